/*
 * Screen showing menu_sundarkand as title and sundarkand_text through TextPage.
 */
package lorlano.HanumanMantraChalisha;

public class SundarkandPage extends TextPage {
    public SundarkandPage() {
        super(R.string.menu_sundarkand, R.string.sundarkand_text);
    }
}
