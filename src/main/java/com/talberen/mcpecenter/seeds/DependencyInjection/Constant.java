/*
 * Holds shared path and name strings as public static fields. The directory paths are built once,
 * when the class is first loaded, by joining the external storage root with fixed subfolders under
 * games, so later changes to that root are not picked up.
 */
package com.talberen.mcpecenter.seeds.DependencyInjection;

import android.os.Environment;

public class Constant {
    public static String GAMES_DIR      = Environment.getExternalStorageDirectory() + "/games/";
    /**
     * MINECRAFT_WORLD_DIR and MINECRAFT_GAMES_DIR end without a slash while the other directory
     * paths end with one, so callers must add the separator themselves for these two.
     */
    public static String MINECRAFT_WORLD_DIR = Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftWorlds";
    public static String MINECRAFT_GAMES_DIR = Environment.getExternalStorageDirectory() + "/games/com.mojang";
    public static String PAMOBILE_MINECRAFT_DIR = Environment.getExternalStorageDirectory() + "/games/pamobile/";
    public static String RESOURCE_PACK_DIR = Environment.getExternalStorageDirectory() + "/games/com.mojang/resource_packs/";
    public static String BEHAVIOR_PACK_DIR = Environment.getExternalStorageDirectory() + "/games/com.mojang/behavior_packs/";
    /**
     * These two file names begin with a slash, so they can be appended directly to a folder path
     * that has no trailing slash.
     */
    public static String WORLD_BEHAVIOR_PACK = "/world_behavior_packs.json";
    public static String WORLD_RESOURCE_PACK = "/world_resource_packs.json";
    public static String FILE_PROVIDER = "com.talberen.mcpecenter.seeds.fileprovider";
    public static String BLOCKLAUNCHER_TEXTURE_IMPORT_HANDLER = "net.zhuoweizhang.mcpelauncher.api.ImportTexturepackActivity";
    public static String BLOCKLAUNCHER_SCRIPT_IMPORT_HANDLER = "net.zhuoweizhang.mcpelauncher.api.ImportScriptActivity";
    public static String MASTERMCPE_IMPORT_HANDLER = "com.groundhog.mcpemaster.activity.base.ImportActivity";

}
