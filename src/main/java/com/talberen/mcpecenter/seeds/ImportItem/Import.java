/*
 * Installs downloaded content items into the game's storage or passes them to other apps. Every
 * path is built from the folder name and base file name given at construction. The seed, skin,
 * map, texture and addon methods each locate a file under Constant.PAMOBILE_MINECRAFT_DIR, then
 * unzip, copy or send it, and show a success dialog. importToWorld unzips a pack and copies it
 * into the global pack directories through copyItemDownloadToGameFolder. After a storage
 * permission request it opens dialogSelectWorld, which installs the packs into a chosen world and
 * registers them in that world's pack list. selectTool offers two launcher apps and sends the
 * texture zip and scripts to the chosen one by intent.
 */
package com.talberen.mcpecenter.seeds.ImportItem;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.talberen.mcpecenter.seeds.DependencyInjection.Constant;
import com.talberen.mcpecenter.seeds.Entities.PackV4;
import com.talberen.mcpecenter.seeds.Features.Detail.Adapter.ListviewWorldAdapter;
import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;
import com.talberen.mcpecenter.seeds.Helper.PermissionHelper;
import com.talberen.mcpecenter.seeds.Helper.PermissionType;
import com.talberen.mcpecenter.seeds.Model.Pack;
import com.talberen.mcpecenter.seeds.Model.World;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Service.Interface.ZipListener;
import com.talberen.mcpecenter.seeds.Utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Import {
    /**
     * Host activity, used for strings, dialogs, toasts, the FileProvider lookup and for starting
     * every intent sent here.
     */
    Activity mActivity;
    /**
     * Subfolder under Constant.PAMOBILE_MINECRAFT_DIR that holds the downloaded item; every source
     * path in this class begins with it.
     */
    private String folderNameExtract;
    /**
     * Base name without extension. Methods append .zip, .png, .mcpack, .mcaddon, .mcworld or .js,
     * or a digit plus .js; with itemFilename "castle", numbered script 3 resolves to castle3.js.
     */
    private String itemFilename;
    /**
     * Written only by copyItemDownloadToGameFolder and read afterwards by importToWorld, so that
     * call must come first; it describes the last entry that method examined.
     */
    boolean hasManifest = false;

    public Import(Activity activity, String folderNameExtract, String itemFilename) {
        mActivity = activity;
        this.folderNameExtract = folderNameExtract;
        this.itemFilename = itemFilename;
    }

    /**
     * Unzips <item>.zip straight into the world directory; on IOException only the stack trace is
     * printed and no dialog appears.
     */
    public void importSeeds() {
        // Each import method calls Utils.createNoMediaFile on the external games folder before
        // touching files under it.
        Utils.createNoMediaFile(Environment.getExternalStorageDirectory() + "/games/");
        File mFileExtract = new File(Constant.PAMOBILE_MINECRAFT_DIR + folderNameExtract + "/" + itemFilename + ".zip");
        try {
            Utils.unzip(mFileExtract, new File(Constant.MINECRAFT_WORLD_DIR + "/"));
            // Reached only if unzip returned without throwing.
            Utils.dialogOpenMCPE(mActivity, mActivity.getString(R.string.dialog_install_title_success), mActivity.getString(R.string.dialog_install_seed_msg));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies <item>.png to two places: the game's custom.png path and Pictures/skin/<item>.png, so
     * the skin also shows in the gallery.
     */
    public void importSkins() {
        Utils.createNoMediaFile(Environment.getExternalStorageDirectory() + "/games/");
        File mFileExtract = new File(Constant.PAMOBILE_MINECRAFT_DIR + folderNameExtract + "/" + itemFilename + ".png");
        try {
            File fileGameCopy = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftpe/custom.png");
            File dirSkinGallery = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "skin/");
            // mkdir creates only the skin folder itself, not missing parents, and its result is
            // not checked before copying.
            if (!dirSkinGallery.isDirectory()) {
                dirSkinGallery.mkdir();
            }
            File fileSkinGalleryCopy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "skin/" + itemFilename + ".png");
            Utils.copyFolder(mFileExtract, fileGameCopy);
            Utils.copyFolder(mFileExtract, fileSkinGalleryCopy);
            // The gallery path is appended in English after the localized message.
            Utils.dialogOpenMCPE(mActivity, mActivity.getString(R.string.dialog_install_title_success), mActivity.getString(R.string.dialog_install_skin_msg) + " .Skin file saved at Gallery/skin/" + itemFilename + ".png");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes one of two routes. If the world directory exists the zip is unpacked directly into it.
     * If the directory is missing, or unzipping throws, the map is repacked as .mcworld and sent
     * to the game through importMCWorld.
     */
    public void importMap() {
        Utils.createNoMediaFile(Environment.getExternalStorageDirectory() + "/games/");
        File mFileExtract = new File(Constant.PAMOBILE_MINECRAFT_DIR + folderNameExtract + "/" + itemFilename + ".zip");
        try {
            File dirMapsCopy = new File(Constant.MINECRAFT_WORLD_DIR + "/");
            if (dirMapsCopy.exists()) {
                Utils.unzip(mFileExtract, dirMapsCopy);
                Utils.dialogOpenMCPE(mActivity, mActivity.getString(R.string.dialog_install_title_success), mActivity.getString(R.string.dialog_install_map_msg));
            } else {
                importMCWorld(mFileExtract);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A failed direct unzip falls back to the .mcworld route instead of ending silently.
            importMCWorld(mFileExtract);
        }
    }

    /**
     * Unzips the map into the item's download folder, zips each world folder found there into
     * <item>.mcworld, and sends that file. Both steps are chained through ZipListener callbacks,
     * so this method returns before either has finished.
     */
    private void importMCWorld(File file) {
        final String locationOfUnzip = Constant.PAMOBILE_MINECRAFT_DIR + folderNameExtract + "/";
        try {
            final File rootMcWorld = new File(locationOfUnzip);
            Utils.unzip(file, rootMcWorld, new ZipListener() {
                @Override
                public void onCompleted() {
                    // The download folder also holds the original <item>.zip, so at least two
                    // entries means something was extracted; castle.zip plus one world folder
                    // gives two and proceeds.
                    if (rootMcWorld.listFiles().length < 2) {
                        return;
                    }
                    for (File mWorldFile : rootMcWorld.listFiles()) {
                        // Skips plain files such as the downloaded zip, and the __MACOSX metadata
                        // folder that macOS archivers add.
                        if (!mWorldFile.isDirectory() || mWorldFile.getName().contains("_MACOSX")) {
                            continue;
                        }
                        // The paths given to Utils.zip are the world folder's direct children, not
                        // the folder itself.
                        List<String> listFile = new ArrayList<>();
                        for (File file : mWorldFile.listFiles()) {
                            listFile.add(file.getPath());
                        }
                        // Every world folder maps to the same <item>.mcworld name.
                        final File mcWorldFile = new File(locationOfUnzip + "/" + itemFilename + ".mcworld");
                        try {
                            // createNewFile returns false when the file already exists. In that
                            // case a second world folder, or a repeated import, is neither zipped
                            // nor sent.
                            if (mcWorldFile.createNewFile()) {
                                Utils.zip(listFile.toArray(new String[0]), mcWorldFile.getPath(), new ZipListener() {
                                    @Override
                                    public void onCompleted() {
                                        // Sent from the zip completion callback rather than right
                                        // after the zip call returns.
                                        Utils.sendAddonToMinecraft(mActivity, mcWorldFile);
                                    }
                                });
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands <item>.mcpack to Utils.sendAddonToMinecraft unchanged; nothing is unzipped or copied
     * here.
     */
    public void importTexture() {
        Utils.createNoMediaFile(Environment.getExternalStorageDirectory() + "/games/");
        File file = new File(Constant.PAMOBILE_MINECRAFT_DIR + folderNameExtract + "/" + itemFilename + ".mcpack");
        Utils.sendAddonToMinecraft(mActivity, file);
    }

    /**
     * Same as importTexture, but for <item>.mcaddon.
     */
    public void importAddon() {
        Utils.createNoMediaFile(Environment.getExternalStorageDirectory() + "/games/");
        File file = new File(Constant.PAMOBILE_MINECRAFT_DIR + folderNameExtract + "/" + itemFilename + ".mcaddon");
        Utils.sendAddonToMinecraft(mActivity, file);
    }

    /**
     * Unzips file into a folder named after the item and copies its packs into the global pack
     * directories. For "resources" it also copies the whole extraction into resource_packs/<item>.
     * It then shows a dialog whose only button requests storage permission and opens the world
     * picker. dialogSelectWorld shows a success message only for "addons" and "resources".
     */
    public void importToWorld(final String type, final File file) {
        try {
            final File mItemExtract = new File(Constant.PAMOBILE_MINECRAFT_DIR + folderNameExtract + "/" + itemFilename + "/");
            Utils.unzip(file, mItemExtract);
            // Must run before the hasManifest check below, because it sets that field.
            copyItemDownloadToGameFolder(mItemExtract);
            if (type.equals("resources")) {
                // On version 16, when the manifest scan left hasManifest false, a manifest is
                // generated in the extraction before it is copied to the game.
                if (Utils.checkVersion16(mActivity) && !hasManifest) {
                    Utils.fixResourceNotManifestFile(mActivity, mItemExtract, itemFilename);
                }
                File gameFolder = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/resource_packs/" + itemFilename);
                if (!gameFolder.isDirectory()) {
                    // Only the final folder is created; resource_packs itself must already exist.
                    gameFolder.mkdir();
                }
                Utils.copyFolder(mItemExtract, gameFolder);
            }
            AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
            // With setCancelable(false), back and outside taps do not close the dialog; the
            // neutral button is the way out.
            dialog.setTitle(R.string.install_dialog_title).setCancelable(false)
                    .setMessage(R.string.install_dialog_message)
                    .setNeutralButton(R.string.select_word_allcap, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // dialogSelectWorld runs from onPermissionConfirmed, not directly from
                            // the button click.
                            PermissionHelper permissionHelper = PermissionHelper.permissionHelper(PermissionType.STORAGE, mActivity, new PermissionHelper.PermissionAffirmativeCallback() {
                                @Override
                                public void onPermissionConfirmed() {
                                    dialogSelectWorld(mItemExtract, type);

                                }
                            });
                            // Held in the static MainActivity.mPermissionHelpers list, so the
                            // helper stays reachable after this click handler returns.
                            MainActivity.mPermissionHelpers.add(permissionHelper);

                        }
                    });
            dialog.show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans each top-level entry of the extraction for pack_manifest.json and reads its type. A
     * "resources" entry is copied into Constant.RESOURCE_PACK_DIR and a "data" entry into
     * Constant.BEHAVIOR_PACK_DIR, under the entry's own name. Any other non-null type is not
     * copied but still sets hasManifest to true.
     */
    public void copyItemDownloadToGameFolder(File mItemExtract) throws IOException {
        // Entries are read by index from repeated listFiles() calls, so the listing must keep the
        // same count and order while the loop copies into other folders.
        for (int i = 0; i < mItemExtract.listFiles().length; i++) {
            final File packManifest = new File(mItemExtract.listFiles()[i].getAbsolutePath() + "/pack_manifest.json");
            if (packManifest.exists()) {
                String type = Utils.readTypeFile(packManifest.getAbsolutePath());
                // A null type ends the scan at once with hasManifest false; entries after this one
                // are not copied at all.
                if (type == null) {
                    hasManifest = false;
                    Toast.makeText(mActivity, "There is a problem with data files. New manifest auto-generated !!", Toast.LENGTH_SHORT).show();
                    return;
                }
                hasManifest = true;
                File fileResourcePack = new File(Constant.RESOURCE_PACK_DIR);
                File fileDataPack = new File(Constant.BEHAVIOR_PACK_DIR);

                // Both target roots are created on first use; mkdir makes only the last level.
                if (!fileResourcePack.isDirectory()) {
                    fileResourcePack.mkdir();
                }
                if (!fileDataPack.isDirectory()) {
                    fileDataPack.mkdir();
                }
                //Copy content item download to game folder
                if (type.equals("resources")) {
                    final File resourceAddon = new File(fileResourcePack.getAbsolutePath() + "/" + mItemExtract.listFiles()[i].getName());
                    if (!resourceAddon.isDirectory()) {
                        resourceAddon.mkdir();
                    }
                    Utils.copyFolder(mItemExtract.listFiles()[i], resourceAddon);
                } else if (type.equals("data")) {
                    final File dataAddon = new File(fileDataPack.getAbsolutePath() + "/" + mItemExtract.listFiles()[i].getName());
                    if (!dataAddon.isDirectory()) {
                        dataAddon.mkdir();
                    }
                    Utils.copyFolder(mItemExtract.listFiles()[i], dataAddon);
                }
            } else {
                // An entry without pack_manifest.json resets the flag, so the final value reflects
                // the last entry listed. If packA (with manifest) is listed before a textures
                // folder, the result is false.
                hasManifest = false;
            }
        }
    }

    /**
     * Lists worlds newest first. When one is tapped, each pack in file is copied into that world's
     * resource_packs or behavior_packs folder and added to the world's pack JSON. If no worlds are
     * found, Utils.dialogNoWorldFound is shown instead.
     */
    public void dialogSelectWorld(final File file, final String type) {
        final ArrayList<World> mData = Utils.getMinecraftWorld(Constant.MINECRAFT_WORLD_DIR);
        // Sorted ascending by date and then reversed, so position 0 is the most recent world.
        Collections.sort(mData, new Comparator<World>() {
            @Override
            public int compare(World item1, World item2) {
                return item1.getDate().compareTo(item2.getDate());
            }
        });
        Collections.reverse(mData);
        if (mData != null && mData.size() > 0) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
            dialog.setTitle(R.string.select_world);
            // The adapter shares the sorted list, so the tapped position maps straight to a World
            // through getItem.
            final ListviewWorldAdapter adapter = new ListviewWorldAdapter(mActivity, mData);


            dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.setAdapter(adapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    final World world = adapter.getItem(which);
                    try {
                        // Only entries containing pack_manifest.json are installed; other files
                        // and folders are passed over.
                        for (int index = 0; index < file.listFiles().length; index++) {
                            final File packManifest = new File(file.listFiles()[index].getAbsolutePath() + "/pack_manifest.json");

                            if (packManifest.exists()) {
                                // manifest.json is created beside pack_manifest.json when missing
                                // and filled by Utils.writeFileManifest, so readPackV4 below reads
                                // the written file.
                                File manifestFile = new File(file.listFiles()[index].getAbsolutePath() + "/manifest.json");
                                if (!manifestFile.exists()) {
                                    manifestFile.createNewFile();
                                }
                                Utils.writeFileManifest(packManifest, manifestFile);

                                // Both pack formats are read each time; MainActivity.versionV4
                                // decides which one is added to the world list.
                                String type_pack = Utils.readTypeFile(packManifest.getAbsolutePath());
                                Pack newPack = Utils.readPack(packManifest.getAbsolutePath());
                                PackV4 newPackV4 = Utils.readPackV4(manifestFile.getAbsolutePath());
                                String worldPackFile_JSON = null;

                                if ("resources".equals(type_pack)) {
                                    File mWorldPath = new File(Constant.MINECRAFT_WORLD_DIR + "/" + world.getFolder_name() + "/resource_packs/");
                                    if (!mWorldPath.isDirectory()) {
                                        mWorldPath.mkdir();
                                    }
                                    final File mPackFolder = new File(mWorldPath.getAbsolutePath() + "/" + file.listFiles()[index].getName());
                                    if (!mPackFolder.isDirectory()) {
                                        mPackFolder.mkdir();
                                    }
                                    Utils.copyFolder(file.listFiles()[index], mPackFolder);

                                    // The parent of resource_packs/ is the world folder itself, so
                                    // the JSON path is <world folder> followed by
                                    // Constant.WORLD_RESOURCE_PACK.
                                    worldPackFile_JSON = mWorldPath.getParentFile().getAbsolutePath() + Constant.WORLD_RESOURCE_PACK;

                                    File resource_packs = new File(worldPackFile_JSON);
                                    if (!resource_packs.exists()) {
                                        // The list file is created empty when missing, before the
                                        // pack entry is added to it.
                                        resource_packs.createNewFile();
                                    }
                                    if (MainActivity.versionV4) {
                                        Utils.addPackV4(worldPackFile_JSON, newPackV4);
                                    } else {
                                        Utils.addPack(worldPackFile_JSON, newPack);
                                    }


                                } else if ("data".equals(type_pack)) {
                                    // Same steps as the resource branch, but under behavior_packs/
                                    // and with Constant.WORLD_BEHAVIOR_PACK.
                                    File mWorldPath = new File(Constant.MINECRAFT_WORLD_DIR + "/" + world.getFolder_name() + "/behavior_packs/");
                                    if (!mWorldPath.isDirectory()) {
                                        mWorldPath.mkdir();
                                    }
                                    final File mPackFolder = new File(mWorldPath.getAbsolutePath() + "/" + file.listFiles()[index].getName());
                                    if (!mPackFolder.isDirectory()) {
                                        mPackFolder.mkdir();
                                    }
                                    Utils.copyFolder(file.listFiles()[index], mPackFolder);
                                    worldPackFile_JSON = mWorldPath.getParentFile().getAbsolutePath() + Constant.WORLD_BEHAVIOR_PACK;

                                    File behavior_packs = new File(worldPackFile_JSON);
                                    if (!behavior_packs.exists()) {
                                        behavior_packs.createNewFile();
                                    }
                                    if (MainActivity.versionV4) {
                                        Utils.addPackV4(worldPackFile_JSON, newPackV4);
                                    } else {
                                        Utils.addPack(worldPackFile_JSON, newPack);
                                    }
                                }

                            }
                        }

                        // The success dialog follows the whole loop; an IOException in any pack
                        // skips it and only prints the trace.
                        String mWorldName = world.getName();
                        if (type.equals("addons")) {
                            Utils.dialogOpenMCPE(mActivity, mActivity.getString(R.string.dialog_install_title_success), mActivity.getString(R.string.dialog_install_addon_msg) + mWorldName + " !!");
                        } else if (type.equals("resources")) {
                            Utils.dialogOpenMCPE(mActivity, mActivity.getString(R.string.dialog_install_title_success), mActivity.getString(R.string.dialog_install_resource_msg) + mWorldName + " !!");
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                }
            });

            dialog.show();
        } else {
            Utils.dialogNoWorldFound(mActivity);
        }
    }

    /**
     * Shows a custom dialog with one button per launcher app. If the app is missing, a store link
     * is offered and the selection dialog stays open. Otherwise an import dialog is shown, the
     * files are sent and the selection dialog is dismissed. isScript must hold at least five
     * flags, one per numbered script.
     */
    public void selectTool(boolean isTexture, boolean[] isScript) {
        LayoutInflater inflater = mActivity.getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_select_tool, null);
        AlertDialog dialog = new AlertDialog.Builder(mActivity).create();
        dialog.setView(dialogLayout);
        dialog.setTitle(mActivity.getString(R.string.select_launcher));
        dialog.show();
        Button goBlockLauncher = dialogLayout.findViewById(R.id.goBlockLauncher);
        Button goMCPEMaster = dialogLayout.findViewById(R.id.goMCPEMaster);

        goBlockLauncher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Either the base package or its .pro variant counts as installed.
                String packageName = "net.zhuoweizhang.mcpelauncher";
                if (!Utils.checkAppExists(mActivity, packageName) && !Utils.checkAppExists(mActivity, packageName + ".pro")) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    builder.setMessage(mActivity.getString(R.string.item_launcher_msg))
                            .setCancelable(true)
                            .setNegativeButton(mActivity.getString(R.string.item_launcher_install), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    Utils.openGooglePlay(mActivity, "net.zhuoweizhang.mcpelauncher");
                                }
                            })
                            .setNeutralButton(mActivity.getString(R.string.item_launcher_cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .show();
                } else {
                    // When the .pro variant is installed it becomes the target, even if the base
                    // package is also present.
                    if (Utils.checkAppExists(mActivity, packageName + ".pro")) {
                        packageName = packageName + ".pro";
                    }
                    if (isTexture) {
                        Utils.dialogImport(mActivity, packageName, mActivity.getString(R.string.item_download_js));
                    } else {
                        Utils.dialogImport(mActivity, packageName, mActivity.getString(R.string.item_download_texture));
                    }
                    // Files are sent before the selection dialog is dismissed.
                    importBlockLauncher(packageName, isTexture, isScript);
                    dialog.dismiss();
                }

            }
        });

        goMCPEMaster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this exact package is checked; unlike the other button, no variant is
                // tried.
                if (Utils.checkAppExists(mActivity, "com.groundhog.mcpemaster")) {
                    if (isTexture) {
                        Utils.dialogImport(mActivity, "com.groundhog.mcpemaster", mActivity.getString(R.string.item_download_js_master));
                    } else {
                        Utils.dialogImport(mActivity, "com.groundhog.mcpemaster", mActivity.getString(R.string.item_download_texture_master));
                    }
                    importMasterMCPE(isTexture, isScript);
                    dialog.dismiss();
                } else {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    builder.setMessage(mActivity.getString(R.string.item_master_msg))
                            .setCancelable(true)
                            .setNegativeButton(mActivity.getString(R.string.item_launcher_install), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    Utils.openGooglePlay(mActivity, "com.groundhog.mcpemaster");
                                }
                            })
                            .setNeutralButton(mActivity.getString(R.string.item_launcher_cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .show();
                }

            }
        });
    }

    /**
     * Sends separate intents to nameLauncher: the texture zip when isTexture is set, then each
     * flagged numbered script, then <item>.js. Each startActivity failure is caught and printed,
     * so a missing handler does not stop the sends that follow.
     */
    private void importBlockLauncher(String nameLauncher, boolean isTexture, boolean[] isScript) {
        Uri mUri;
        if (isTexture) {
            Intent intent = new Intent("net.zhuoweizhang.mcpelauncher.action.SET_TEXTUREPACK").addCategory("android.intent.category.DEFAULT");
            mUri = Uri.fromFile(new File(Constant.PAMOBILE_MINECRAFT_DIR + folderNameExtract + "/" + itemFilename + ".zip"));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                File file = new File(Constant.PAMOBILE_MINECRAFT_DIR + folderNameExtract + "/" + itemFilename + ".zip");
                mUri = FileProvider.getUriForFile(mActivity, Constant.FILE_PROVIDER, file);
            }
            intent.setDataAndType(mUri, "application/zip");
            intent.setClassName(nameLauncher, Constant.BLOCKLAUNCHER_TEXTURE_IMPORT_HANDLER);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                mActivity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Counts down from 5 to 1; isScript[i - 1] controls <item>i.js. With flags {true, false,
        // true, false, false}, <item>3.js is sent before <item>1.js.
        for (int i = 5; i > 0; i--) {
            if (isScript[i - 1]) {
                Intent mIntent = new Intent("net.zhuoweizhang.mcpelauncher.action.IMPORT_SCRIPT").addCategory("android.intent.category.DEFAULT");
                mUri = Uri.fromFile(new File(Constant.PAMOBILE_MINECRAFT_DIR + folderNameExtract + "/" + itemFilename + String.valueOf(i) + ".js"));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    File file = new File(Constant.PAMOBILE_MINECRAFT_DIR + folderNameExtract + "/" + itemFilename + String.valueOf(i) + ".js");
                    mUri = FileProvider.getUriForFile(mActivity, Constant.FILE_PROVIDER, file);
                }
                mIntent.setDataAndType(mUri, "text/plain");
                mIntent.setClassName(nameLauncher, Constant.BLOCKLAUNCHER_SCRIPT_IMPORT_HANDLER);
                mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    mActivity.startActivity(mIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        // The base <item>.js is sent every time, whatever isScript holds.
        Intent intent = new Intent("net.zhuoweizhang.mcpelauncher.action.IMPORT_SCRIPT").addCategory("android.intent.category.DEFAULT");
        mUri = Uri.fromFile(new File(Constant.PAMOBILE_MINECRAFT_DIR + folderNameExtract + "/" + itemFilename + ".js"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File file = new File(Constant.PAMOBILE_MINECRAFT_DIR + folderNameExtract + "/" + itemFilename + ".js");
            mUri = FileProvider.getUriForFile(mActivity, Constant.FILE_PROVIDER, file);
        }
        intent.setDataAndType(mUri, "text/plain");
        intent.setClassName(nameLauncher, Constant.BLOCKLAUNCHER_SCRIPT_IMPORT_HANDLER);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            mActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one intent carrying raw path strings rather than content URIs. It lists the base
     * script first, then the flagged numbered scripts from 5 down to 1, and adds the texture zip
     * path when isTexture is set.
     */
    private void importMasterMCPE(boolean isTexture, boolean[] isScript) {
        try {
            ArrayList<String> sourceList = new ArrayList<>();

            sourceList.add(Constant.PAMOBILE_MINECRAFT_DIR + folderNameExtract + "/" + itemFilename + ".js");
            String[] scripts = new String[5];

            for (int i = 5; i > 0; i--) {
                if (isScript[i - 1]) {
                    scripts[i - 1] = Constant.PAMOBILE_MINECRAFT_DIR + folderNameExtract + "/" + itemFilename + String.valueOf(i) + ".js";
                    sourceList.add(scripts[i - 1]);
                }
            }
            String texZip = "";
            if (isTexture) {
                texZip = Constant.PAMOBILE_MINECRAFT_DIR + folderNameExtract + "/" + itemFilename + ".zip";
            }
            Intent intent = new Intent("com.groundhog.mcpemaster.action.SET_TEXTUREPACK").addCategory("android.intent.category.DEFAULT");
            intent.putStringArrayListExtra("scripts", sourceList);
            // importType is 4 when a texture path was set and 1 otherwise; the empty string marks
            // no texture.
            if (!texZip.equals("")) {
                intent.putExtra("importType", 4);
                intent.putExtra("texture", texZip);
            } else {
                intent.putExtra("importType", 1);
            }

            intent.setClassName("com.groundhog.mcpemaster", Constant.MASTERMCPE_IMPORT_HANDLER);
            // A failure to start the activity is caught below and only printed.
            mActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
