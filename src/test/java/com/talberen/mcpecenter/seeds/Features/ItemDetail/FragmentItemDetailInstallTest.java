/*
 * Runs the seed install and premium flows on the item detail screen, with the game folders pointed
 * at this test's storage. The install test walks through the storage permission, a missing game,
 * and then a successful install. That install writes the world folder and a zip file and raises
 * the item's download count on the backend. The static helpers are reused by other tests: backend
 * sends synchronous POSTs, installGame registers a fake game package, and pointConstantsAtStorage
 * redirects Constant's paths.
 */
package com.talberen.mcpecenter.seeds.Features.ItemDetail;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;

import com.talberen.mcpecenter.seeds.AppTestBase;
import com.talberen.mcpecenter.seeds.DependencyInjection.Constant;
import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;
import com.talberen.mcpecenter.seeds.Helper.PermissionHelper;
import com.talberen.mcpecenter.seeds.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FragmentItemDetailInstallTest extends AppTestBase {

    @Test
    public void installButtonDownloadsTheSeedIntoTheGameWorldsAndCountsIt() throws Exception {
        MainActivity activity = openDetail("Ocean Monument Spawn");
        // The count is read before installing so the later check expects exactly one more
        // download.
        int before = downloadCount("Ocean Monument Spawn");
        View install = activity.findViewById(R.id.btnInstall);
        assertTrue(install.isShown());

        // No storage permission yet: it is asked; the answer goes through MainActivity to the helper.
        click(install);
        // The first click only asks for write-storage permission.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The shadow grants the permission, but the result callback is delivered by hand so that
        // MainActivity passes it on to the helper.
        activity.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Game missing: only the install-game dialog.
        assertEquals(activity.getString(R.string.utils_install_minecraft_msg),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // With no game installed, nothing is written under folder "2".
        assertFalse(new File(Constant.PAMOBILE_MINECRAFT_DIR + "2").exists());

        installGame(activity, "1.20.0");
        // The permission is granted and the game is present, so this click runs the install.
        click(install);
        // The world folder uses the item name with spaces replaced by underscores.
        File world = new File(Constant.MINECRAFT_WORLD_DIR + "/Ocean_Monument_Spawn/levelname.txt");
        waitFor(world::exists);
        waitFor(() -> activity.getString(R.string.dialog_install_title_success)
                .equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        assertTrue(new File(Constant.PAMOBILE_MINECRAFT_DIR + "2/Ocean_Monument_Spawn.zip").isFile());
        // The download count is raised asynchronously, so the test polls the backend until it has
        // gone up by one.
        waitFor(() -> downloadCount("Ocean Monument Spawn") == before + 1);
    }

    @Test
    public void premiumPanelAsksBillingAndTheUnpaidItemStaysLocked() throws Exception {
        // isPremium is static and keeps its value between tests, so it is reset before opening the
        // item.
        MainActivity.isPremium = false;
        MainActivity activity = openDetail("Stranded Island");
        View premium = activity.findViewById(R.id.fr_Premium);
        assertTrue(premium.isShown());
        assertFalse(activity.findViewById(R.id.btnInstall).isShown());

        click(premium);
        // This gives the billing flow time to act; no purchase completes, so the item stays
        // locked.
        settle(300);
        assertFalse(MainActivity.isPremium);
        assertTrue(premium.isShown());
        assertFalse(activity.findViewById(R.id.btnInstall).isShown());
    }

    /** Starts the app with the game folders on this test's storage and opens the home tile named name. */
    private MainActivity openDetail(String name) throws InterruptedException {
        pointConstantsAtStorage();
        MainActivity.mPermissionHelpers.clear(); // helpers of earlier tests' activities
        MainActivity activity = startApp();
        View tile = findText(activity.getWindow().getDecorView(), name);
        while (!tile.hasOnClickListeners()) tile = (View) tile.getParent();
        click(tile);
        // The test waits for both the detail fragment and its view pager, since the pager appears
        // after the fragment.
        waitFor(() -> content(activity) instanceof FragmentItemDetail && activity.findViewById(R.id.viewPager) != null);
        return activity;
    }

    /** Constant's paths are fixed when the class loads; each Robolectric test has its own storage folder. */
    public static void pointConstantsAtStorage() {
        // Every path below hangs off this test's external storage root.
        String root = Environment.getExternalStorageDirectory().getPath();
        Constant.GAMES_DIR = root + "/games/";
        Constant.MINECRAFT_GAMES_DIR = root + "/games/com.mojang";
        Constant.MINECRAFT_WORLD_DIR = root + "/games/com.mojang/minecraftWorlds";
        Constant.PAMOBILE_MINECRAFT_DIR = root + "/games/pamobile/";
        Constant.RESOURCE_PACK_DIR = root + "/games/com.mojang/resource_packs/";
        Constant.BEHAVIOR_PACK_DIR = root + "/games/com.mojang/behavior_packs/";
    }

    public static void installGame(Context context, String version) {
        PackageInfo game = new PackageInfo();
        game.packageName = "com.mojang.minecraftpe";
        game.versionName = version;
        // Registers a package with the game's name and the given version in the shadow package
        // manager.
        shadowOf(context.getPackageManager()).installPackage(game);
    }

    private static int downloadCount(String name) {
        String answer = backend("MainHome/search_items_by_type", "type_id=6&search_keyword=" + name);
        // The leading .* is greedy, so if several items match the search, the last download_count
        // in the answer is returned.
        return Integer.parseInt(answer.replaceAll("(?s).*\"download_count\":\"(\\d+)\".*", "$1"));
    }

    /** One POST to the backend stand-in, answered synchronously. */
    public static String backend(String endpoint, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("https://app-backend.example/mine-craft-sv/index.php/" + endpoint).openConnection();
            // Enabling output makes HttpURLConnection send a POST.
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                // Only spaces are encoded, as "+". Every other character of the form is sent as
                // written.
                out.write(form.replace(" ", URLEncoder.encode(" ", "UTF-8")).getBytes("UTF-8"));
            }
            try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
                // The \A delimiter reads the whole body as one token. An empty body throws, and
                // that exception is wrapped below.
                return scanner.useDelimiter("\\A").next();
            }
        } catch (Exception e) {
            // Checked exceptions are wrapped so that callers and lambdas need not declare them.
            throw new IllegalStateException(e);
        }
    }
}
