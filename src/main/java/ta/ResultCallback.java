package ta;

/** The instance manager's name for the pigeon reply callback. */
public class ResultCallback extends async.ReplyLambda {
    public ResultCallback(int kind, Object captured) {
        super(kind, captured);
    }
}
