package com.talberen.mcpecenter.seeds.Utils;

import android.content.Context;

import com.google.gson.Gson;
import com.talberen.mcpecenter.seeds.AppTestBase;
import com.talberen.mcpecenter.seeds.Network.Models.Item;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The favourites store behind the list and search stars. */
public class SharedPreferenceTest extends AppTestBase {

    @Test
    public void favouritesStartEmptyAndAreMatchedAndRemovedByName() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreference preference = new SharedPreference();
        assertNull(preference.getFavorites(context));
        preference.removeFavorite(context, item("1", "Lost Temple Valley"));
        assertNull(preference.getFavorites(context));

        preference.addFavorite(context, item("1", "Lost Temple Valley"));
        preference.addFavorite(context, item("19", "Skyblock Start"));
        assertEquals(2, preference.getFavorites(context).size());
        assertTrue(Utils.checkFavorite(context, item("99", "Skyblock Start")));

        preference.removeFavorite(context, item("99", "Lost Temple Valley"));
        assertEquals("19", preference.getFavorites(context).get(0).getItemId());
        preference.removeFavorite(context, item("19", "Skyblock Start"));
        assertEquals(new ArrayList<Item>(), preference.getFavorites(context));
        assertFalse(Utils.checkFavorite(context, item("19", "Skyblock Start")));
    }

    private static Item item(String id, String name) {
        return new Gson().fromJson("{\"item_id\":\"" + id + "\",\"item_name\":\"" + name + "\"}", Item.class);
    }
}
