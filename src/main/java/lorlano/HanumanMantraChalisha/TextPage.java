/*
 * Base class for the text screens: each subclass passes a title and a text string resource, which
 * onCreate puts into the toolbar and the single TextView of activity_page.
 */
package lorlano.HanumanMantraChalisha;

import android.os.Bundle;
import android.widget.TextView;

import lorlano.HanumanMantraChalisha.base.BaseActivity;

public class TextPage extends BaseActivity {
    private final int title;
    private final int text;

    protected TextPage(int title, int text) {
        this.title = title;
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which look up views in this layout.
        setContentView(R.layout.activity_page);
        new ToolbarHelper().setup(this, findViewById(R.id.app_bar), this, getString(title), true, false, getFragmentManager());
        ((TextView) findViewById(R.id.text)).setText(text);
    }
}
