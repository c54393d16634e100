/*
 * Covers installing and importing each item type into a game set up in Robolectric's storage.
 * setUp points the app's path constants at that storage, installs the game at a chosen version,
 * grants storage writing and starts MainActivity. item fetches the first search hit for a type and
 * name through the shared backend helper. The first test checks where each type ends up. The
 * second picks worlds in the import dialogs and compares the pack lists written for an older game
 * and for a version-4 game.
 */
package com.talberen.mcpecenter.seeds.ImportItem;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;

import com.google.gson.Gson;
import com.talberen.mcpecenter.seeds.AppTestBase;
import com.talberen.mcpecenter.seeds.DependencyInjection.Constant;
import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;
import com.talberen.mcpecenter.seeds.Network.Models.Item;
import com.talberen.mcpecenter.seeds.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.UUID;

import static com.talberen.mcpecenter.seeds.Features.ItemDetail.FragmentItemDetailInstallTest.backend;
import static com.talberen.mcpecenter.seeds.Features.ItemDetail.FragmentItemDetailInstallTest.installGame;
import static com.talberen.mcpecenter.seeds.Features.ItemDetail.FragmentItemDetailInstallTest.pointConstantsAtStorage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ImportTest extends AppTestBase {

    @Test
    public void eachItemTypeIsImportedItsOwnWay() throws Exception {
        MainActivity activity = setUp("1.20.0");
        String root = Environment.getExternalStorageDirectory().getPath();

        // Map with no worlds folder: repackaged as a .mcworld and handed to the game.
        new Install(activity, item(3, "Castle Escape")).beginInstallation();
        // With no worlds folder the map is not unzipped; the game gets a .mcworld named after the
        // item, with spaces turned into underscores.
        assertEquals("Castle_Escape.mcworld", sentToGame(activity));
        // Map with the worlds folder: unzipped into it.
        new File(Constant.MINECRAFT_WORLD_DIR).mkdirs();
        // Same map again, now that the worlds folder exists; its levelname.txt appears later, so
        // the test waits for it instead of asserting at once.
        new Install(activity, item(3, "Castle Escape")).beginInstallation();
        waitFor(() -> new File(Constant.MINECRAFT_WORLD_DIR + "/Castle_Escape/levelname.txt").exists());

        // Skin: the png becomes the game's custom.png and is kept in Pictures/skin.
        new File(root + "/games/com.mojang/minecraftpe").mkdirs();
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
        new Install(activity, item(4, "Ranger Skin")).beginInstallation();
        waitFor(() -> new File(root + "/games/com.mojang/minecraftpe/custom.png").length() > 0);
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "skin/Ranger_Skin.png").isFile());

        // Texture (.mcpack) and add-on (.mcaddon) go to the game as they are.
        new Install(activity, item(5, "Dark Cave Textures")).beginInstallation();
        assertEquals("Dark_Cave_Textures.mcpack", sentToGame(activity));
        new Install(activity, item(1, "Survival Tools AddOn")).beginInstallation();
        assertEquals("Survival_Tools_AddOn.mcaddon", sentToGame(activity));
    }

    @Test
    public void importToWorldAddsThePacksToThePickedWorldInTheGamesListFormat() throws Exception {
        MainActivity activity = setUp("0.16.0");
        // Two worlds with different modified times; the picker lists the newest first, so position
        // 0 is beta here, and later, once alpha is touched, position 0 is alpha.
        File alpha = world("alpha", "Alpha", 1_000_000_000_000L);
        File beta = world("beta", "Beta", 1_600_000_000_000L);
        File addon = new File(activity.getCacheDir(), "addon.zip");
        // Downloads the add-on archive once into the cache; both picks import this same file.
        try (InputStream in = new URL("https://seeds-server.example/mine-craft-sv/files/37/a.mcaddon").openStream()) {
            Files.copy(in, addon.toPath());
        }

        // Older game: {"pack_id", "version": "x.y.z"}; the newest world is listed first.
        assertFalse(MainActivity.versionV4);
        pickWorld(activity, addon, 0);
        String behaviors = read(beta, "world_behavior_packs.json");
        // Expects a single entry: a 36-character pack id of hex digits and dashes, and version
        // 1.0.0 given as a string.
        assertTrue(behaviors, behaviors.matches("\\[\\{\"pack_id\":\"[-0-9a-f]{36}\",\"version\":\"1.0.0\"}]"));
        assertTrue(read(beta, "world_resource_packs.json").contains("\"version\":\"1.0.0\""));
        assertTrue(new File(beta, "behavior_packs/Survival_Tools_AddOn_BP/manifest.json").isFile());
        // Besides the world's copy, the pack is also placed in the game's shared behavior pack
        // folder with its pack_manifest.json.
        assertTrue(new File(Constant.BEHAVIOR_PACK_DIR + "Survival_Tools_AddOn_BP/pack_manifest.json").isFile());
        // The closing alert names the chosen world, so its message ends with Beta.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().endsWith("Beta !!"));

        // V4 game: {"pack_id", "version": [x, y, z]}, same pack id.
        MainActivity v4 = setUp("1.2.0");
        assertTrue(MainActivity.versionV4);
        pickWorld(v4, addon, 1);
        String behaviorsV4 = read(alpha, "world_behavior_packs.json");
        // Only the version form differs between the game versions: the pack id is the same, and
        // the 1.0.0 string becomes the array [1,0,0].
        assertEquals(behaviors.replace("\"1.0.0\"", "[1,0,0]"), behaviorsV4);
        assertTrue(read(alpha, "world_resource_packs.json").contains("\"version\":[1,0,0]"));

        // A pack whose manifest names no module type is left out; the world still gets the other pack.
        File extracted = new File(v4.getCacheDir(), "extracted");
        // Broken_BP has an empty modules list, so no module type can be read from it.
        pack(extracted, "Broken_BP", "[]");
        pack(extracted, "Glow_RP", "[{\"type\":\"resources\",\"uuid\":\"" + UUID.randomUUID() + "\",\"version\":\"1.0.0\"}]");
        // Makes alpha newer than beta, so position 0 of the picker picks it.
        alpha.setLastModified(2_000_000_000_000L);
        // Hands the folder of already extracted packs straight to the world picker, with resources
        // as the kind.
        new Import(v4, "38", "Glow").dialogSelectWorld(extracted, "resources");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(new File(alpha, "resource_packs/Glow_RP/manifest.json").isFile());
        assertFalse(new File(alpha, "behavior_packs/Broken_BP").exists());
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().endsWith("Alpha !!"));
    }

    /**
     * Writes folder/pack_manifest.json with a header holding the folder name, a random pack_id and
     * packs_version 1.0.0, followed by the given raw modules JSON.
     */
    private static void pack(File extracted, String folder, String modules) throws Exception {
        File pack = new File(extracted, folder);
        pack.mkdirs();
        String header = "{\"name\":\"" + folder + "\",\"pack_id\":\"" + UUID.randomUUID() + "\",\"packs_version\":\"1.0.0\"}";
        Files.write(new File(pack, "pack_manifest.json").toPath(), ("{\"header\":" + header + ",\"modules\":" + modules + "}").getBytes("UTF-8"));
    }

    /** MainActivity started with the game of that version installed. */
    private MainActivity setUp(String gameVersion) {
        pointConstantsAtStorage();
        installGame(RuntimeEnvironment.getApplication(), gameVersion);
        // Storage writing is granted before the activity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Item item(int type, String name) {
        // Searches by type id and name and takes the first hit; an empty answer array fails here
        // with an index error.
        return new Gson().fromJson(backend("MainHome/search_items_by_type", "type_id=" + type + "&search_keyword=" + name), Item[].class)[0];
    }

    /** Waits for the next intent to the game and gives the name of the file it carries. */
    private static String sentToGame(MainActivity activity) throws InterruptedException {
        Intent[] sent = new Intent[1];
        // The one-slot array lets the lambda keep the intent it polled; each
        // getNextStartedActivity call takes one intent off Robolectric's queue.
        waitFor(() -> (sent[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals("com.mojang.minecraftpe", sent[0].getPackage());
        assertEquals(Intent.ACTION_VIEW, sent[0].getAction());
        return sent[0].getData().getLastPathSegment();
    }

    /**
     * Creates a world folder with a levelname.txt holding the display name. The modified time is
     * set last because writing the file changes the folder's time, and the picker orders worlds by
     * that time.
     */
    private static File world(String folder, String name, long modified) throws Exception {
        File world = new File(Constant.MINECRAFT_WORLD_DIR, folder);
        world.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(world, "levelname.txt"))) {
            out.write(name.getBytes("UTF-8"));
        }
        world.setLastModified(modified);
        return world;
    }

    /** importToWorld, then its SELECT WORLD button, then the world at position in the picker. */
    private static void pickWorld(MainActivity activity, File addon, int position) {
        new Import(activity, "37", "Survival_Tools_AddOn").importToWorld("addons", addon);
        // The import dialog's neutral button opens the world picker, whose title is checked next.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL));
        assertEquals(activity.getString(R.string.select_world), String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(position);
    }

    private static String read(File world, String name) throws Exception {
        // Reads a file inside the world folder as UTF-8 text.
        return new String(Files.readAllBytes(new File(world, name).toPath()), "UTF-8");
    }
}
