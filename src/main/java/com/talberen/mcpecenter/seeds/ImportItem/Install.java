/*
 * beginInstallation derives the target file from the URL and shows a non-cancelable horizontal
 * progress dialog. It then downloads on a plain background thread, posting progress and the final
 * result back with runOnUiThread. On success, an Import built from the item id and file name runs
 * the one method that importFile picks by the item's type id. On failure a message is shown
 * instead. A type id outside the switch imports nothing.
 */
package com.talberen.mcpecenter.seeds.ImportItem;

import android.app.Activity;
import android.app.ProgressDialog;

import com.talberen.mcpecenter.seeds.DependencyInjection.Constant;
import com.talberen.mcpecenter.seeds.Network.Models.Item;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the item's file to PAMOBILE_MINECRAFT_DIR + <item id> + "/" + <file name> +
 * <extension>, name and extension taken from the end of its URL, then hands it to Import by the
 * item's type. A .mcpack texture or .mcaddon add-on goes to the game as is; any other archive of
 * those kinds is added to a world.
 */
public class Install {
    Activity activity;
    Item item;

    public Install(Activity activity, Item item) {
        this.activity = activity;
        this.item = item;
    }

    public void beginInstallation() {
        String url = item.getFileUrl();
        // Keeps the last path segment: a URL ending in /files/castle.mcpack gives castle.mcpack.
        String name = url.substring(url.lastIndexOf('/') + 1);
        // castle.mcpack gives fileName castle; a name without a dot keeps the whole name, which
        // leaves extension empty.
        String fileName = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        // Everything after fileName, dot included, e.g. .mcpack.
        String extension = name.substring(fileName.length());
        // Each item gets its own folder under its id, so two items with the same file name don't
        // overwrite each other.
        File file = new File(Constant.PAMOBILE_MINECRAFT_DIR + item.getItemId() + "/" + fileName + extension);

        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.misc_loading_message));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The download thread never checks for cancellation, so the dialog stays up until the
        // download finishes.
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Network I/O runs off the main thread, where Android does not allow it.
        new Thread(() -> {
            boolean done = download(url, file, progressDialog);
            // Dismissing the dialog and importing touch the UI, so both run back on the UI thread.
            activity.runOnUiThread(() -> {
                progressDialog.dismiss();
                if (done) {
                    importFile(new Import(activity, item.getItemId(), fileName), extension, file);
                } else {
                    Utils.showMessage(activity, "Download failed !!");
                }
            });
        }).start();
    }

    private boolean download(String url, File file, ProgressDialog progressDialog) {
        try {
            // Creates the item folder; a folder that already exists is fine.
            file.getParentFile().mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Any status other than 200 counts as failure, and the output file is never opened.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            // -1 when the server sends no length; progress then stays at 0.
            int length = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long total = 0;
                // read returns -1 at end of stream; the > 0 test also ends the loop on a 0 read.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    total += n;
                    if (length > 0) {
                        // total is a long, so total * 100 can't overflow: 5,000,000 of 20,000,000
                        // bytes gives 25.
                        final int percent = (int) (total * 100 / length);
                        // Each chunk read posts one progress update.
                        activity.runOnUiThread(() -> progressDialog.setProgress(percent));
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void importFile(Import anImport, String extension, File file) {
        // Type ids arrive as strings; one not listed matches no case, and nothing is imported.
        switch (item.getTypeId()) {
            case "6":
                anImport.importSeeds();
                break;
            case "3":
                anImport.importMap();
                break;
            case "4":
                anImport.importSkins();
                break;
            case "5":
                // A .mcpack goes to importTexture whole; any other extension is passed to
                // importToWorld under "resources".
                if (extension.equals(".mcpack")) anImport.importTexture();
                else anImport.importToWorld("resources", file);
                break;
            case "1":
                // A .mcaddon goes to importAddon whole; any other extension is passed to
                // importToWorld under "addons".
                if (extension.equals(".mcaddon")) anImport.importAddon();
                else anImport.importToWorld("addons", file);
                break;
        }
    }
}
