// Stand-in for the media-query library's default options.
package query;

public class QueryDefaults {
    public static QueryOptions options = new QueryOptions();
}
