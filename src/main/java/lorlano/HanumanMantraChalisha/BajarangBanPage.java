/*
 * Screen showing menu_bajaranban as title and bajaranban_text through TextPage.
 */
package lorlano.HanumanMantraChalisha;

public class BajarangBanPage extends TextPage {
    public BajarangBanPage() {
        super(R.string.menu_bajaranban, R.string.bajaranban_text);
    }
}
