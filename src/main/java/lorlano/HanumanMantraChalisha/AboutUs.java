/*
 * Screen showing the about_us title and text through TextPage's shared layout.
 */
package lorlano.HanumanMantraChalisha;

public class AboutUs extends TextPage {
    public AboutUs() {
        super(R.string.about_us, R.string.about_us_text);
    }
}
