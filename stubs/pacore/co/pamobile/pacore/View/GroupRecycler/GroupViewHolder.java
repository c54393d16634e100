// Stand-in for the app maker's own helper library co.pamobile.pacore (not served): holder of one
// group row of a GroupAdapter; its subclass fields are bound by ButterKnife in the constructor.
package co.pamobile.pacore.View.GroupRecycler;

import android.view.View;

import co.pamobile.pacore.View.ViewHolderPattern;

public class GroupViewHolder extends ViewHolderPattern {

    public GroupViewHolder(View itemView) {
        super(itemView);
    }
}
