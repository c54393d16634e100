// Stand-in for the app maker's own helper library co.pamobile.pacore (not served): result of a
// network call, the raw response text or an error message.
package co.pamobile.pacore.Listener;

public interface NetworkAsyncListener {
    void OnSuccess(String message);

    void OnError(String message);
}
