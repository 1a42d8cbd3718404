/*
 * Screen showing the pooja title and text through TextPage's shared layout.
 */
package lorlano.HanumanMantraChalisha;

public class Pooja108Names extends TextPage {
    public Pooja108Names() {
        super(R.string.pooja, R.string.pooja_text);
    }
}
