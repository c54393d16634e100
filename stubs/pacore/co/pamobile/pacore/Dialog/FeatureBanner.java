// Stand-in for the app maker's own helper library co.pamobile.pacore (not served): one banner entry
// of the home-page banner config, read by Gson; the app reads its "url".
package co.pamobile.pacore.Dialog;

public class FeatureBanner {
    /**
     * Image shown as the banner.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
