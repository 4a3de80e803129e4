package w;

/** Holds the instance manager's Dart API. */
public class ApiHolder {
    public Object api;
}
