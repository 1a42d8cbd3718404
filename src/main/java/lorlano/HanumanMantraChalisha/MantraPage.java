/*
 * Screen showing the mantra title and text through TextPage's shared layout.
 */
package lorlano.HanumanMantraChalisha;

public class MantraPage extends TextPage {
    public MantraPage() {
        super(R.string.mantra, R.string.mantra_text);
    }
}
