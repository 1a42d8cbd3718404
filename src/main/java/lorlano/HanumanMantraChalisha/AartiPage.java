/*
 * Screen showing the aarti title and text through TextPage's shared layout.
 */
package lorlano.HanumanMantraChalisha;

public class AartiPage extends TextPage {
    public AartiPage() {
        super(R.string.aarti, R.string.aarti_text);
    }
}
