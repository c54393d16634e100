// Stand-in for the app maker's own helper library co.pamobile.pacore (not served): a holder of a
// screen's views. The constructor binds the subclass's @BindView fields (and @OnClick methods)
// through its generated-style <Subclass>_ViewBinding, which ButterKnife finds by reflection.
package co.pamobile.pacore.View;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;

public class ViewPattern {

    public ViewPattern(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * Binds against the activity's window content.
     */
    public ViewPattern(Activity activity) {
        ButterKnife.bind(this, activity);
    }
}
