package com.talberen.mcpecenter.seeds.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talberen.mcpecenter.seeds.DependencyInjection.Constant;
import com.talberen.mcpecenter.seeds.Entities.Header;
import com.talberen.mcpecenter.seeds.Entities.ModulesV4;
import com.talberen.mcpecenter.seeds.Entities.PackManifest;
import com.talberen.mcpecenter.seeds.Entities.PackV4;
import com.talberen.mcpecenter.seeds.Model.Pack;
import com.talberen.mcpecenter.seeds.Model.World;
import com.talberen.mcpecenter.seeds.Network.Models.Item;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Service.Interface.ZipListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Static helpers for files, packs and worlds, the game, dialogs and links.
 * <p>
 * Pack formats: a pack_manifest.json (older) has {"header": {"pack_id", "name", "packs_version":
 * "x.y.z", "modules": [{"type": "resources" | "data", "uuid", "version": "x.y.z"}]}} (modules
 * may also sit at the top level, and a version may be written [x, y, z]); a
 * manifest.json has {"format_version", "header": {"name", "uuid", "version": [x, y, z]},
 * "modules": [{"type", "uuid", "version": [x, y, z]}]}. A world's world_*_packs.json lists
 * {"pack_id", "version": "x.y.z"} (older) or {"pack_id", "version": [x, y, z]} (V4).
 */
public class Utils {
    public static final String MINECRAFT_PACKAGE = "com.mojang.minecraftpe";

    // ---- files ----

    /**
     * Copies a file to a file, or a folder's content into a folder (created when missing).
     */
    public static void copyFolder(File source, File target) throws IOException {
        if (source.isDirectory()) {
            if (!target.exists()) {
                target.mkdirs();
            }
            for (String name : source.list()) {
                copyFolder(new File(source, name), new File(target, name));
            }
        } else {
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                copyStream(in, out);
            }
        }
    }

    /** Extracts every entry of zipFile below targetDirectory, creating folders as needed. */
    public static void unzip(File zipFile, File targetDirectory) throws IOException {
        try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile))) {
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                File file = new File(targetDirectory, entry.getName());
                File dir = entry.isDirectory() ? file : file.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("Cannot create " + dir.getAbsolutePath());
                }
                if (!entry.isDirectory()) {
                    try (OutputStream out = new FileOutputStream(file)) {
                        copyStream(zis, out);
                    }
                }
            }
        }
    }

    /** Extracts, then calls listener.onCompleted() (on the calling thread). */
    public static void unzip(File zipFile, File targetDirectory, ZipListener listener) throws IOException {
        unzip(zipFile, targetDirectory);
        listener.onCompleted();
    }

    /**
     * Zips the given files and folders into zipFile, each at the archive root under its own name,
     * then calls listener.onCompleted().
     */
    public static void zip(String[] files, String zipFile, ZipListener listener) throws IOException {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (String path : files) {
                File file = new File(path);
                addToZip(out, file, file.getName());
            }
        }
        listener.onCompleted();
    }

    private static void addToZip(ZipOutputStream out, File file, String entryName) throws IOException {
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                addToZip(out, child, entryName + "/" + child.getName());
            }
        } else {
            out.putNextEntry(new ZipEntry(entryName));
            try (InputStream in = new FileInputStream(file)) {
                copyStream(in, out);
            }
            out.closeEntry();
        }
    }

    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
    }

    /** Replaces the file's content with data (UTF-8); a write error is only logged. */
    public static void writeFile(String data, String path) {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(path), "UTF-8")) {
            writer.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Puts an empty .nomedia file in the folder so galleries skip it. */
    public static void createNoMediaFile(String folder) {
        try {
            new File(folder, ".nomedia").createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Deletes everything inside folder, keeping folder itself. */
    public static void deleteOldData(File folder) {
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteOldData(child);
            child.delete();
        }
    }

    private static Reader reader(String path) throws IOException {
        return new InputStreamReader(new FileInputStream(path), "UTF-8");
    }

    // ---- worlds and packs ----

    /**
     * Every folder below worldsDir is a world: its name is read from levelname.txt (the folder
     * name when that file cannot be read). Empty when worldsDir is missing.
     */
    public static ArrayList<World> getMinecraftWorld(String worldsDir) {
        ArrayList<World> worlds = new ArrayList<>();
        File[] folders = new File(worldsDir).listFiles();
        if (folders == null) {
            return worlds;
        }
        for (File folder : folders) {
            if (!folder.isDirectory()) {
                continue;
            }
            String name = folder.getName();
            try (Reader reader = reader(new File(folder, "levelname.txt").getPath())) {
                StringBuilder text = new StringBuilder();
                char[] buffer = new char[256];
                int read;
                while ((read = reader.read(buffer)) > 0) {
                    text.append(buffer, 0, read);
                }
                name = text.toString().trim();
            } catch (IOException e) {
                e.printStackTrace();
            }
            long size = folderSize(folder);
            String capacity = size < 1024 * 1024
                    ? String.format(Locale.US, "%.2f KB", size / 1024f)
                    : String.format(Locale.US, "%.2f MB", size / (1024f * 1024f));
            worlds.add(new World(folder.getName(), name, new Date(folder.lastModified()), capacity));
        }
        return worlds;
    }

    private static long folderSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += folderSize(child);
        }
        return size;
    }

    /**
     * The packs in the folders below packsDir (a world's behavior_packs or resource_packs), read
     * from pack_manifest.json or else manifest.json. Folders with neither are skipped.
     */
    public static ArrayList<Pack> getMinecraftAddOn(String packsDir) {
        ArrayList<Pack> packs = new ArrayList<>();
        File[] folders = new File(packsDir).listFiles();
        if (folders == null) {
            return packs;
        }
        for (File folder : folders) {
            Pack pack;
            try {
                File packManifest = new File(folder, "pack_manifest.json");
                if (packManifest.exists()) {
                    pack = readPack(packManifest.getPath());
                } else {
                    Header header = readManifest(new File(folder, "manifest.json").getPath()).getHeader();
                    pack = new Pack(header.getUuid(), null, header.getName());
                }
            } catch (Exception e) {
                continue;
            }
            pack.setFolder_name(folder.getName());
            pack.setDate(new Date(folder.lastModified()));
            packs.add(pack);
        }
        return packs;
    }

    private static JsonObject readJson(String path) throws IOException {
        try (Reader reader = reader(path)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** The modules of a pack_manifest.json: inside header, or at the top level. */
    private static JsonArray modulesOf(JsonObject packManifest) {
        JsonObject header = packManifest.getAsJsonObject("header");
        return (header.has("modules") ? header : packManifest).getAsJsonArray("modules");
    }

    /** "1.2.3" or [1, 2, 3] → [1, 2, 3] */
    private static int[] toVersion(JsonElement version) {
        if (version.isJsonArray()) {
            return new Gson().fromJson(version, int[].class);
        }
        String[] parts = version.getAsString().split("\\.");
        int[] numbers = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            numbers[i] = Integer.parseInt(parts[i].trim());
        }
        return numbers;
    }

    /**
     * The type of the first module of a pack_manifest.json ("resources" or "data"), or null when
     * it cannot be read.
     */
    public static String readTypeFile(String packManifestPath) {
        try {
            return modulesOf(readJson(packManifestPath)).get(0).getAsJsonObject().get("type").getAsString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The pack described by a pack_manifest.json: its pack_id, packs_version and name. */
    public static Pack readPack(String packManifestPath) throws IOException {
        JsonObject header = readJson(packManifestPath).getAsJsonObject("header");
        return new Pack(header.get("pack_id").getAsString(), header.get("packs_version").getAsString(),
                header.get("name").getAsString());
    }

    private static PackManifest readManifest(String manifestPath) throws IOException {
        try (Reader reader = reader(manifestPath)) {
            return new Gson().fromJson(reader, PackManifest.class);
        }
    }

    /** The V4 pack list entry for a manifest.json: header uuid and version. */
    public static PackV4 readPackV4(String manifestPath) throws IOException {
        Header header = readManifest(manifestPath).getHeader();
        return new PackV4(header.getUuid(), header.getVersion());
    }

    /** Writes into manifestFile the manifest.json form of a pack_manifest.json. */
    public static void writeFileManifest(File packManifest, File manifestFile) throws IOException {
        JsonObject json = readJson(packManifest.getPath());
        JsonObject header = json.getAsJsonObject("header");
        JsonArray modules = modulesOf(json);
        ModulesV4[] modulesV4 = new ModulesV4[modules.size()];
        for (int i = 0; i < modules.size(); i++) {
            JsonObject module = modules.get(i).getAsJsonObject();
            modulesV4[i] = new ModulesV4(module.get("type").getAsString(), module.get("uuid").getAsString(),
                    toVersion(module.get("version")));
        }
        PackManifest manifest = new PackManifest();
        manifest.setFormat_version(1);
        manifest.setHeader(new Header(header.get("name").getAsString(), header.get("pack_id").getAsString(),
                toVersion(header.get("packs_version"))));
        manifest.setModules(modulesV4);
        writeFile(new Gson().toJson(manifest), manifestFile.getPath());
    }

    /**
     * Makes the extracted resource folder a pack of its own: writes a pack_manifest.json there,
     * named packName, with new ids and version 0.0.1.
     */
    public static void fixResourceNotManifestFile(Activity activity, File resourceFolder, String packName) {
        JsonObject module = new JsonObject();
        module.addProperty("type", "resources");
        module.addProperty("uuid", UUID.randomUUID().toString());
        module.addProperty("version", "0.0.1");
        JsonArray modules = new JsonArray();
        modules.add(module);
        JsonObject header = new JsonObject();
        header.addProperty("pack_id", UUID.randomUUID().toString());
        header.addProperty("name", packName);
        header.addProperty("packs_version", "0.0.1");
        header.add("modules", modules);
        JsonObject packManifest = new JsonObject();
        packManifest.add("header", header);
        writeFile(packManifest.toString(), new File(resourceFolder, "pack_manifest.json").getPath());
    }

    private static <T> List<T> readList(String path, Class<T[]> type) {
        try (Reader reader = reader(path)) {
            T[] entries = new Gson().fromJson(reader, type);
            if (entries != null) {
                return new ArrayList<>(Arrays.asList(entries));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /** The entries of a world_*_packs.json in the older format; empty when missing or empty. */
    public static List<Pack> getAllPack(String path) {
        return readList(path, Pack[].class);
    }

    /** The entries of a world_*_packs.json in the V4 format; empty when missing or empty. */
    public static List<PackV4> getAllPackV4(String path) {
        return readList(path, PackV4[].class);
    }

    public static void addPack(String path, Pack pack) {
        List<Pack> packs = getAllPack(path);
        packs.add(pack);
        writeFile(new Gson().toJson(packs), path);
    }

    public static void addPackV4(String path, PackV4 pack) {
        List<PackV4> packs = getAllPackV4(path);
        packs.add(pack);
        writeFile(new Gson().toJson(packs), path);
    }

    // ---- the game ----

    public static boolean checkAppExists(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean checkInstallMC(Context context) {
        return checkAppExists(context, MINECRAFT_PACKAGE);
    }

    /** True when the installed game is version 0.16 or later (false when not installed). */
    public static boolean checkVersion16(Context context) {
        try {
            String[] version = context.getPackageManager().getPackageInfo(MINECRAFT_PACKAGE, 0).versionName.split("\\.");
            return Integer.parseInt(version[0]) > 0 || Integer.parseInt(version[1]) >= 16;
        } catch (Exception e) {
            return false;
        }
    }

    /** Starts the game; does nothing when it has no launch intent. */
    public static void launchMinecraft(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(MINECRAFT_PACKAGE);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    /** Hands file (.mcpack, .mcaddon, .mcworld) to the game through the app's FileProvider. */
    public static void sendAddonToMinecraft(Activity activity, File file) {
        Uri uri = FileProvider.getUriForFile(activity, Constant.FILE_PROVIDER, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/octet-stream");
        intent.setPackage(MINECRAFT_PACKAGE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** The store page of packageName: the store app, or the web store when there is none. */
    public static void openGooglePlay(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    // ---- dialogs ----

    /** title and message, with a button that opens the game. */
    public static void dialogOpenMCPE(final Activity activity, String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.utils_open_minecraft, (dialog, which) -> launchMinecraft(activity))
                .setNegativeButton(R.string.str_Close, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** Says the game is missing and offers its store page. */
    public static void dialogInstallMC(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.utils_install_minecraft_msg)
                .setPositiveButton(R.string.item_launcher_install, (dialog, which) -> openGooglePlay(activity, MINECRAFT_PACKAGE))
                .setNegativeButton(R.string.item_launcher_cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** Says there is no world and offers to open the game to create one. */
    public static void dialogNoWorldFound(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.no_world_found_error)
                .setPositiveButton(R.string.create_world, (dialog, which) -> launchMinecraft(activity))
                .setNegativeButton(R.string.str_Close, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** message, with a button that opens the launcher app packageName. */
    public static void dialogImport(final Activity activity, final String packageName, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.utils_open_app, (dialog, which) -> {
                    Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                    if (intent != null) {
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.str_Close, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** An indeterminate loading dialog, not yet shown; touching outside does not close it. */
    public static ProgressDialog simpleProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.misc_loading_message));
        dialog.setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static void showMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    // ---- links ----

    /** An email to addresses with subject and text, through a chooser titled chooserTitle. */
    public static void sendEmail(Activity activity, String[] addresses, String chooserTitle, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, addresses);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, chooserTitle));
    }

    /** Opens url in the Facebook app when installed, else in the browser. */
    public static void openFacebookURL(Activity activity, String url) {
        Uri uri = Uri.parse(url);
        if (checkAppExists(activity, "com.facebook.katana")) {
            uri = Uri.parse("fb://facewebmodal/f?href=" + url);
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /** Opens url in the YouTube app when installed, else in the browser. */
    public static void openYouTubeURL(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (checkAppExists(activity, "com.google.android.youtube")) {
            intent.setPackage("com.google.android.youtube");
        }
        activity.startActivity(intent);
    }

    // ---- state ----

    public static boolean isOnline(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True when an item with the same name is among the SharedPreference favourites. */
    public static boolean checkFavorite(Context context, Item item) {
        List<Item> favorites = new SharedPreference().getFavorites(context);
        if (favorites == null) {
            return false;
        }
        for (Item favorite : favorites) {
            if (favorite.getItemName().equals(item.getItemName())) {
                return true;
            }
        }
        return false;
    }
}
