// Stand-in for the app maker's own helper library co.pamobile.pacore (not served): a RecyclerView
// row holder whose subclass fields are bound by ButterKnife before the subclass constructor body
// runs, so subclasses may use them right after super(itemView).
package co.pamobile.pacore.View;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class ViewHolderPattern extends RecyclerView.ViewHolder {

    public ViewHolderPattern(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
