// Stand-in for the app maker's own helper library co.pamobile.pacore (not served): holds the row
// click callback that the single-list adapters report through.
package co.pamobile.pacore.View;

import android.view.View;

public class RecyclerItemClickListener {

    public interface OnItemClickListener {
        /**
         * view is the clicked row, position its index in the adapter's data source.
         */
        void onItemClick(View view, int position);
    }
}
