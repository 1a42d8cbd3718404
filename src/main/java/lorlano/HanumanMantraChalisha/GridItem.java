/*
 * Fixed tile data for the home grid: caption, drawable resource id, and the id string
 * PageGridAdapter parses.
 */
package lorlano.HanumanMantraChalisha;

public class GridItem {
    final String title;
    final int image;
    final String id;

    public GridItem(String title, int image, String id) {
        this.title = title;
        this.image = image;
        this.id = id;
    }
}
