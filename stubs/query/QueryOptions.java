// Stand-in for the media-query library's options.
package query;

public class QueryOptions {
}
