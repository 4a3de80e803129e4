package ta;

/** What a reply on the instance manager channel concerns: kind 1 is the identifier of a removeStrongReference call. */
public class Arg {
    public final long identifier;
    public final int kind;

    public Arg(long identifier, int kind) {
        this.identifier = identifier;
        this.kind = kind;
    }
}
