// Stand-in for the app maker's own helper library co.pamobile.pacore (not served): click on a row
// of a list adapter.
package co.pamobile.pacore.Listener;

public interface AdapterOnItemClick {
    /**
     * position is the row's index, item the data-source entry at that index.
     */
    void OnClick(int position, Object item);
}
