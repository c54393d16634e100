// Stand-in for the app maker's own helper library co.pamobile.pacore (not served): base of one
// titled entry of a group.
package co.pamobile.pacore.View.GroupRecycler;

public class SingleItem {
    protected String title;

    public SingleItem(String title) {
        this.title = title;
    }
}
