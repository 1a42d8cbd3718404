/*
 * Shows a single-choice list of three languages on the shared text page and checks the saved
 * index. A tap writes the index and language code into two preference files. When the screen was
 * opened from the home screen's drawer, it then starts that screen again in a new task and
 * finishes.
 */
package lorlano.HanumanMantraChalisha;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/** The app's one setting, its language, stored as the home screen's dialog stores it. */
public class Settings extends TextPage {
    /**
     * The order matches the list rows: row 0 is en, row 1 hi and row 2 gu, and the tapped position
     * indexes this array.
     */
    private static final String[] LANGUAGE_CODES = {"en", "hi", "gu"};

    public Settings() {
        super(R.string.menu_settings, R.string.language_Settings);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SharedPreferences indexPrefs = getSharedPreferences("MY_SHARED_PREF", MODE_PRIVATE);
        ListView languages = findViewById(R.id.languages);
        languages.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice,
                new String[]{getString(R.string.btn_en), getString(R.string.btn_hi), getString(R.string.btn_GUJ)}));
        // Row 0 is checked when no index has been saved yet.
        languages.setItemChecked(indexPrefs.getInt("SAVED_RADIO_BUTTON_INDEX", 0), true);
        languages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // commit() writes at once, so the home screen started below already reads the new
                // language.
                indexPrefs.edit().putInt("SAVED_RADIO_BUTTON_INDEX", position).putString("lanname", LANGUAGE_CODES[position]).commit();
                getSharedPreferences("Language_Change", MODE_PRIVATE).edit().putString("language", LANGUAGE_CODES[position]).commit();
                // Only a start carrying activityname "navi" restarts home; from anywhere else a
                // tap saves and the screen stays.
                if ("navi".equals(getIntent().getStringExtra("activityname"))) {
                    // Replaces the home screen below, which shows the old language.
                    startActivity(new Intent(Settings.this, NavigationDrawerActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    finish();
                }
            }
        });
    }
}
