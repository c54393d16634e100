// Stand-in for the app maker's own helper library co.pamobile.pacore (not served): a background
// task with a progress dialog. execute() shows the dialog, runs onDoing() on a worker thread, then
// on the main thread closes the dialog and calls onTaskComplete(null).
package co.pamobile.pacore.Process;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

public abstract class ProgressAsyncTask extends AsyncTask<Void, Void, Void> {
    private final Context context;
    private ProgressDialog progressDialog;

    public ProgressAsyncTask(Context context) {
        this.context = context;
    }

    /**
     * Runs on a worker thread: no view work here.
     */
    public abstract void onDoing();

    /**
     * Runs on the main thread once onDoing has returned.
     */
    public abstract void onTaskComplete(Void result);

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading...");
        progressDialog.setIndeterminate(true);
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        onDoing();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        onTaskComplete(result);
    }
}
