/*
 * Installs a Toolbar as an activity's action bar and sets its title; TextPage calls it after
 * setContentView.
 */
package lorlano.HanumanMantraChalisha;

import android.app.FragmentManager;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class ToolbarHelper {
    /** Makes the toolbar the action bar with this title; nothing needs the other arguments yet. */
    public void setup(AppCompatActivity activity, Toolbar toolbar, Context context, String title,
                      boolean firstFlag, boolean secondFlag, FragmentManager fragmentManager) {
        activity.setSupportActionBar(toolbar);
        // This reads the bar installed just above, so it must follow setSupportActionBar.
        activity.getSupportActionBar().setTitle(title);
    }
}
