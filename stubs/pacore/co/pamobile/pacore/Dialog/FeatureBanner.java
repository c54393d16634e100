// Stand-in for the app maker's own helper library co.pamobile.pacore (not served): one banner entry
// of the home-page banner config, read by Gson from {"url", "destination", "type"}.
package co.pamobile.pacore.Dialog;

public class FeatureBanner {
    /**
     * Image shown as the banner.
     */
    private String url;
    /**
     * Page the banner leads to, and the kind of banner.
     */
    private String destination;
    private String type;

    public String getUrl() {
        return url;
    }
}
