/*
 * Persists app settings in one private SharedPreferences file named by PREFS_NAME, with a getter
 * and a setter for each key. Favorites are kept as a single JSON array of Item, written and read
 * with Gson, so adding or removing one favorite rewrites the whole list. Most methods open the
 * preferences from the Context passed in rather than from the fields set by the Context
 * constructor. saveFavorites overwrites those fields, and the premium methods build a fresh
 * instance. Writes use apply, which updates memory at once and writes to disk in the background
 * without reporting a failure.
 */
package com.talberen.mcpecenter.seeds.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;
import com.talberen.mcpecenter.seeds.Network.Models.Item;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SharedPreference {
    public static final String FAVORITES = "Favorites";
    public static final String NUM_OPEN = "NumOpen";
    public static final String PREMIUM_USER = "PremiumUser";
    public static final String DATA_VERSION = "DataVersion";
    public static final String PREFS_NAME = "MINECRAFT_SEEDS_INSTALLER";
    public static final String VIEW_COUNT = "DownloadCount";
    public static final String PURCHASEDATA = "PurchaseData";
    public static final String LANGUAGE = "language";
    public static final String YEAR_OF_BIRTH = "YearOfBirth";
    public static final String ACCEPT_POLICY = "AcceptPolicy";

    /**
     * Set only by the Context constructor; saveFavorites and getFavorites create their own Gson
     * instead.
     */
    public Gson gson;
    /**
     * Set by the Context constructor and replaced on every saveFavorites call; it stays null after
     * the no-argument constructor.
     */
    public SharedPreferences settings;
    public Editor editor;

    /**
     * Leaves settings, editor and gson null, so an instance made this way must only be used
     * through the methods that take a Context.
     */
    public SharedPreference() {
    }

    public SharedPreference(Context context) {
        // MODE_PRIVATE keeps the file readable by this app alone.
        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        gson = new Gson();
    }

    /**
     * Replaces the whole stored list with its JSON form, so an empty list is stored as an empty
     * JSON array.
     */
    public void saveFavorites(Context context, List<Item> favorites) {
        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(favorites);
        editor.putString(FAVORITES, jsonFavorites);
        editor.apply();
    }

    /**
     * Appends without a duplicate check, so adding the same item twice stores it twice. The first
     * add starts from a new list, because getFavorites returns null until something has been
     * saved.
     */
    public void addFavorite(Context context, Item item) {
        List<Item> favorites = getFavorites(context);
        if (favorites == null)
            favorites = new ArrayList<Item>();
        favorites.add(item);
        saveFavorites(context, favorites);
    }

    /**
     * Matches by item name rather than by object identity and drops only the first match. The
     * break stops the for-each loop right after the removal, avoiding a
     * ConcurrentModificationException. Nothing is written when no list has been stored yet.
     */
    public void removeFavorite(Context context, Item item) {
        ArrayList<Item> favorites = getFavorites(context);
        if (favorites != null) {
            for (Item m :
                    favorites) {
                if (m.getItemName().equals(item.getItemName())) {
                    favorites.remove(m);
                    break;
                }
            }
            saveFavorites(context, favorites);
        }
    }

    /**
     * Returns null rather than an empty list when no favorites have been saved, so callers must
     * check for null.
     */
    public ArrayList<Item> getFavorites(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        List<Item> favorites;
        if (settings.contains(FAVORITES)) {
            String jsonFavorites = settings.getString(FAVORITES, null);
            Gson gson = new Gson();

            Item[] items = gson.fromJson(jsonFavorites, Item[].class);
            favorites = Arrays.asList(items);
            // Arrays.asList returns a fixed-size list that throws on add or remove. Copying it
            // into an ArrayList lets addFavorite and removeFavorite change it, and also makes the
            // cast on return valid.
            favorites = new ArrayList<Item>(favorites);
        } else
            return null;

        return (ArrayList<Item>) favorites;
    }

    /**
     * Stored as text, so a year of 2005 is read back by getYearOfBirth as "2005", and as an empty
     * string if it was never set.
     */
    public void setYearOfBirth(Context context, int yearOfBirth) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Editor e = settings.edit();
        e.putString(YEAR_OF_BIRTH, String.valueOf(yearOfBirth));
        e.apply();
    }

    public String getYearOfBirth(Context context){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(YEAR_OF_BIRTH, "");
    }

    public void setPrivacyPolicyAcceptance(Context context){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Editor e = settings.edit();
        // The acceptance moment is kept as display text formatted in the device locale. No method
        // here parses it back.
        String currentDateTimeString = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date());
        e.putString(ACCEPT_POLICY, currentDateTimeString);
        e.apply();
    }

    public String getPrivacyPolicyAcceptance(Context context){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(ACCEPT_POLICY, "");
    }

    public void saveNum(Context context, int num) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Editor e = settings.edit();
        e.putInt(NUM_OPEN, num);
        e.apply();
    }

    /**
     * Returns 0 until saveNum has run; incrementing the value is left to the caller.
     */
    public int getNum(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getInt(NUM_OPEN, 0);
    }

    public void saveDataVersion(Context context, String dataVersion) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Editor e = settings.edit();
        e.putString(DATA_VERSION, dataVersion);
        e.apply();
    }

    public String getDataVersion(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns null when no version was ever saved, so an unset version can be told apart from
        // any stored string.
        if (settings.contains(DATA_VERSION)) {
            return settings.getString(DATA_VERSION, null);
        } else
            return null;
    }

    /**
     * The value is stored under the key string DownloadCount.
     */
    public void saveViewCount(Context context, int viewCount) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Editor e = settings.edit();
        e.putInt(VIEW_COUNT, viewCount);
        e.apply();
    }

    public int getViewCount(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (settings.contains(VIEW_COUNT)) {
            return settings.getInt(VIEW_COUNT, 0);
        } else
            return 0;
    }

    /**
     * Only ever writes "1", and no method here clears it. A new instance is built to reuse its
     * editor, because this object's own fields may still be null.
     */
    public void savePremiumState(Context context) {
        SharedPreference sharedPreference = new SharedPreference(context);
        sharedPreference.editor.putString(PREMIUM_USER, "1");
        sharedPreference.editor.apply();
    }

    /**
     * Returns the flag as a string, "1" after savePremiumState and "0" otherwise, not as a
     * boolean.
     */
    public String getPremiumState(Context context) {
        SharedPreference sharedPreference = new SharedPreference(context);
        return sharedPreference.settings.getString(PREMIUM_USER, "0");
    }
}
