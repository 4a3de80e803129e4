package handlers;

/** Points a playlist refresher at its tracker. */
public class TrackerRef {
    public Object owner;
}
