// Stand-in for the media-query library's sort order.
package sorting;

public class SortOrder {
    public String column;
    public boolean ascending;
}
