// Stand-in for the app maker's own helper library co.pamobile.pacore (not served): one group of a
// GroupAdapter, a header title and the entries its inner list shows.
package co.pamobile.pacore.View.GroupRecycler;

import java.util.ArrayList;

public class GroupItem {
    private String headerTitle;
    private ArrayList<Object> listSingleItem;

    public GroupItem(String headerTitle, ArrayList<Object> listSingleItem) {
        this.headerTitle = headerTitle;
        this.listSingleItem = listSingleItem;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public ArrayList<Object> getListSingleItem() {
        return listSingleItem;
    }

    public void setListSingleItem(ArrayList<Object> listSingleItem) {
        this.listSingleItem = listSingleItem;
    }
}
