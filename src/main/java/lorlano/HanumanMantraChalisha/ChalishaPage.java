/*
 * Screen showing the chalisa title and text through TextPage's shared layout.
 */
package lorlano.HanumanMantraChalisha;

public class ChalishaPage extends TextPage {
    public ChalishaPage() {
        super(R.string.chalisa, R.string.chalisa_text);
    }
}
