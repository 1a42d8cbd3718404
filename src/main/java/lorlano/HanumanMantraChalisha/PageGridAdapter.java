/*
 * Binds GridItems to plain TextView tiles, each drawing the item's image above its caption, and on
 * a tap starts the page activity chosen by the item's id. Nothing is inflated from a layout, so
 * the row resource passed to ArrayAdapter goes unused.
 */
package lorlano.HanumanMantraChalisha;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class PageGridAdapter extends ArrayAdapter<GridItem> {
    /** The page that each id opens, from "1" to "6". */
    private static final Class<?>[] PAGES = {MantraPage.class, ChalishaPage.class, AartiPage.class,
            Pooja108Names.class, SundarkandPage.class, BajarangBanPage.class};

    public PageGridAdapter(Context context, List<GridItem> items) {
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled tile is reused as is; the listener is set again on every bind, so the tile
        // opens the item now bound to it.
        TextView tile = view == null ? new TextView(getContext()) : (TextView) view;
        final GridItem item = getItem(position);
        tile.setText(item.title);
        tile.setGravity(Gravity.CENTER);
        tile.setCompoundDrawablesWithIntrinsicBounds(0, item.image, 0, 0);
        tile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids count from 1, so "3" gives index 2, AartiPage. A non-numeric id, or one
                // outside 1 to 6, throws when tapped.
                getContext().startActivity(new Intent(getContext(), PAGES[Integer.parseInt(item.id) - 1]));
            }
        });
        return tile;
    }
}
