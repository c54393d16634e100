/*
 * Removes packs from worlds through the drawer's Manage Packs screen. It works on real folders
 * under Constant.MINECRAFT_WORLD_DIR once pointConstantsAtStorage and installGame from the install
 * test have set up storage and a game version. world, pack, write and read build a world folder
 * with levelname.txt, pack folders with pack_manifest.json and the world_*_packs.json lists.
 * removeTicked drives the picker and pack dialogs. Each test sets the static
 * MainActivity.versionV4 to match the version form in its JSON: strings when false, number arrays
 * when true.
 */
package com.talberen.mcpecenter.seeds.Features.ManageItem;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.ListView;

import com.talberen.mcpecenter.seeds.AppTestBase;
import com.talberen.mcpecenter.seeds.DependencyInjection.Constant;
import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;
import com.talberen.mcpecenter.seeds.Model.Pack;
import com.talberen.mcpecenter.seeds.Model.World;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Utils.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static com.talberen.mcpecenter.seeds.Features.ItemDetail.FragmentItemDetailInstallTest.installGame;
import static com.talberen.mcpecenter.seeds.Features.ItemDetail.FragmentItemDetailInstallTest.pointConstantsAtStorage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ManageFragmentTest extends AppTestBase {

    @Test
    public void removesTheTickedAddOnFromTheNewestWorld() throws Exception {
        MainActivity activity = openManage();
        // No world yet: the dialog offering to create one.
        click(activity.findViewById(R.id.btnRemoveAddons));
        // Before any world folder exists, the remove button shows this alert instead of the world
        // picker.
        assertEquals(activity.getString(R.string.no_world_found_error),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        File old = world("old", "Old World", 1_300_000_000_000L);
        // The new world starts with an older time than the old one, but its time is set again once
        // its files are written.
        File world = world("new", "New World", 1_000_000_000_000L);
        pack(world, "behavior_packs/A", "aaa", "Pack A");
        pack(world, "behavior_packs/B", "bbb", "Pack B");
        // This resource pack has the same name, "Pack A", as behaviour pack A, which is what ties
        // it to that add-on.
        pack(world, "resource_packs/RA", "rrr", "Pack A");
        write(world, "world_behavior_packs.json", "[{\"pack_id\":\"aaa\",\"version\":\"1.0.0\"},{\"pack_id\":\"bbb\",\"version\":\"1.0.0\"}]");
        write(world, "world_resource_packs.json", "[{\"pack_id\":\"rrr\",\"version\":\"1.0.0\"}]");
        // Writing into the folder updates its modified time, so the final time is set last; at
        // 1.6e12 it is newer than the old world's 1.3e12 and comes first in the picker.
        world.setLastModified(1_600_000_000_000L);

        // An add-on takes the resource pack of the same name with it; unticked packs stay.
        MainActivity.versionV4 = false;
        removeTicked(activity, R.id.btnRemoveAddons, "New World", "Pack A");
        waitFor(() -> !new File(world, "behavior_packs/A").exists());
        // Removing Pack A drops "aaa" from the behaviour list and "rrr" from the resource list,
        // which leaves the resource list empty.
        waitFor(() -> read(world, "world_resource_packs.json").equals("[]"));
        assertFalse(new File(world, "resource_packs/RA").exists());
        assertTrue(new File(world, "behavior_packs/B/pack_manifest.json").exists());
        // Pack B was not ticked, so its folder and its entry in world_behavior_packs.json stay.
        assertEquals("[{\"pack_id\":\"bbb\",\"version\":\"1.0.0\"}]", read(world, "world_behavior_packs.json"));

        // A world without textures: only a toast.
        removeTicked(activity, R.id.btnRemoveTextures, "Old World", null);
        assertEquals(activity.getString(R.string.no_textures_found), ShadowToast.getTextOfLatestToast());
        assertTrue(old.isDirectory());
    }

    @Test
    public void textureRemovalOnAV4WorldLeavesTheBehaviorPacks() throws Exception {
        MainActivity activity = openManage();
        File world = world("v4", "V4 World", 1_600_000_000_000L);
        pack(world, "behavior_packs/A", "aaa", "Pack A");
        pack(world, "resource_packs/RA", "rrr", "Pack A");
        pack(world, "resource_packs/RB", "sss", "Pack B");
        write(world, "world_behavior_packs.json", "[{\"pack_id\":\"aaa\",\"version\":[1,0,0]}]");
        write(world, "world_resource_packs.json", "[{\"pack_id\":\"rrr\",\"version\":[1,0,0]},{\"pack_id\":\"sss\",\"version\":[2,0,0]}]");

        MainActivity.versionV4 = true;
        // Texture removal works on resource packs only: RA goes, while behaviour pack A stays even
        // though it is also called "Pack A".
        removeTicked(activity, R.id.btnRemoveTextures, "V4 World", "Pack A");
        waitFor(() -> !new File(world, "resource_packs/RA").exists());
        // Only the "rrr" entry leaves world_resource_packs.json, and the "sss" entry keeps its
        // array version.
        waitFor(() -> read(world, "world_resource_packs.json").equals("[{\"pack_id\":\"sss\",\"version\":[2,0,0]}]"));
        assertTrue(new File(world, "resource_packs/RB").isDirectory());
        assertTrue(new File(world, "behavior_packs/A").isDirectory());
        assertEquals("[{\"pack_id\":\"aaa\",\"version\":[1,0,0]}]", read(world, "world_behavior_packs.json"));
    }

    /** The drawer's "Manage Packs" row, with the game installed. */
    private MainActivity openManage() throws InterruptedException {
        pointConstantsAtStorage();
        MainActivity activity = startApp();
        installGame(activity, "1.20.0");
        ListView drawer = activity.findViewById(R.id.left_drawer);
        drawer.performItemClick(null, 3, 3);
        // Waiting for both the fragment and its button covers the gap between the transaction and
        // the inflated view.
        waitFor(() -> content(activity) instanceof ManageFragment && activity.findViewById(R.id.btnRemoveAddons) != null);
        return activity;
    }

    /** Remove button → world picker (newest first) → that world → tick pack (if any) → remove. */
    private static void removeTicked(MainActivity activity, int button, String worldName, String packName) {
        click(activity.findViewById(button));
        ListView worlds = ShadowDialog.getLatestDialog().findViewById(R.id.lvRemove);
        for (int i = 1; i < worlds.getAdapter().getCount(); i++) {
            // Each world's date must not be after the one above it, so the picker lists the newest
            // first.
            assertTrue(!((World) worlds.getAdapter().getItem(i)).getDate().after(((World) worlds.getAdapter().getItem(i - 1)).getDate()));
        }
        int w = 0;
        while (!((World) worlds.getAdapter().getItem(w)).getName().equals(worldName)) w++;
        worlds.performItemClick(null, w, w);
        if (packName == null) return;
        Dialog packsDialog = ShadowDialog.getLatestDialog();
        ListView packs = packsDialog.findViewById(R.id.lvAddon);
        for (int i = 0; i < packs.getAdapter().getCount(); i++) {
            if (((Pack) packs.getAdapter().getItem(i)).getName().equals(packName)) {
                ((CheckBox) packs.getAdapter().getView(i, null, packs).findViewById(R.id.cbAddon)).setChecked(true);
            }
        }
        click(packsDialog.findViewById(R.id.btnRemove));
    }

    private static File world(String folder, String name, long modified) throws Exception {
        File world = new File(Constant.MINECRAFT_WORLD_DIR, folder);
        world.mkdirs();
        write(world, "levelname.txt", name);
        // The folder's modified time is what the picker sorts by.
        world.setLastModified(modified);
        return world;
    }

    private static void pack(File world, String folder, String id, String name) {
        new File(world, folder).mkdirs();
        // The manifest's header carries the pack_id that the world_*_packs.json entries refer to
        // and the name that removeTicked matches.
        write(world, folder + "/pack_manifest.json", "{\"header\":{\"pack_id\":\"" + id + "\",\"name\":\"" + name
                + "\",\"packs_version\":\"1.0.0\",\"modules\":[{\"type\":\"data\",\"uuid\":\"m\",\"version\":\"1.0.0\"}]}}");
    }

    private static void write(File world, String name, String text) {
        Utils.writeFile(text, new File(world, name).getPath());
    }

    private static String read(File world, String name) {
        try {
            return new String(Files.readAllBytes(new File(world, name).toPath()), "UTF-8");
        } catch (Exception e) {
            // A missing or unreadable file reads as an empty string, so the waitFor checks keep
            // polling until the file holds the expected text.
            return "";
        }
    }
}
