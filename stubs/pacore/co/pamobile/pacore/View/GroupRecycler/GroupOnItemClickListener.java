// Stand-in for the app maker's own helper library co.pamobile.pacore (not served): click on an
// entry inside a group of a GroupAdapter.
package co.pamobile.pacore.View.GroupRecycler;

public interface GroupOnItemClickListener {
    /**
     * groupPosition indexes the adapter's groups, childPosition the entries of that group.
     */
    void OnGroupItemClick(int groupPosition, int childPosition);
}
