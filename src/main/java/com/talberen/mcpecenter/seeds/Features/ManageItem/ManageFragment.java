/*
 * Lets the user delete behavior packs (add-ons) or resource packs (textures) from a chosen
 * Minecraft world. A button click stores the kind in nameType and calls remove(), which lists the
 * worlds newest first. Picking a world calls showAddon(), which loads that world's pack folder
 * into addOnList and fills chkArray with one tick flag per pack; the list adapter and the
 * select-all button both use these flags. The remove button calls removeAddon(), which deletes the
 * ticked packs' folders and drops their entries from the world's pack lists on a background task,
 * then writes those lists back as JSON on the main thread. MainActivity.versionV4 decides whether
 * the PackV4 or the Pack lists are used.
 */
package com.talberen.mcpecenter.seeds.Features.ManageItem;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import co.pamobile.pacore.View.FragmentPattern;

import com.google.gson.Gson;
import com.talberen.mcpecenter.seeds.DependencyInjection.Constant;
import com.talberen.mcpecenter.seeds.Entities.PackV4;
import com.talberen.mcpecenter.seeds.Features.Detail.Adapter.ListviewWorldAdapter;
import com.talberen.mcpecenter.seeds.Features.Detail.Adapter.PackAdapter;
import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;
import com.talberen.mcpecenter.seeds.Model.Pack;
import com.talberen.mcpecenter.seeds.Model.World;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ManageFragment extends FragmentPattern {
    /**
     * One tick flag per entry of addOnList, at the same index. It is public and static, so code
     * outside this class can reach it. showAddon() rebuilds it for each world it opens.
     */
    public static List<Boolean> chkArray;
    PackAdapter adapter;
    /**
     * Which way the next select-all click goes: true ticks every entry, false unticks them.
     */
    boolean checkAll = true;
    /**
     * The button handlers set this to "addon" or "texture". It picks the pack folder in
     * showAddon() and decides whether removeAddon() also removes behavior packs.
     */
    String nameType = "";
    /**
     * The world's pack lists, read from its pack JSON files, which removeAddon() trims and writes
     * back. The V4 pair is used when MainActivity.versionV4 is set, and the Pack pair otherwise.
     */
    List<PackV4> listBehaviorV4 = new ArrayList<>();
    List<PackV4> listResourceV4 = new ArrayList<>();
    List<Pack> listBehavior = new ArrayList<>();
    List<Pack> listResource = new ArrayList<>();
    /**
     * Packs found in the chosen world's folder for the current nameType, in the same order as
     * chkArray.
     */
    private ArrayList<Pack> addOnList = new ArrayList<>();
    /**
     * Built on first use by loadProgressBarSelect() and reused by later removals.
     */
    public ProgressDialog mProgressDialogSelect;

    public ManageFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manager, container, false);
        // Connects the remove buttons' click handlers through ManageFragment_ViewBinding.
        ButterKnife.bind(this, view);
        ((MainActivity) getContext()).setBackIcon();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.btnRemoveAddons)
    public void removeAddons() {
        nameType = "addon";
        remove();
    }

    @OnClick(R.id.btnRemoveTextures)
    public void removeTextures() {
        nameType = "texture";
        remove();
    }

    /**
     * Shows the world picker. If no worlds are found, it offers to launch Minecraft to create one,
     * or shows the install prompt when Minecraft is not installed.
     */
    public void remove() {

        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.layout_dialog_remove, null);
        alertDialog.setView(dialogView);

        ListView listWorld = dialogView.findViewById(R.id.lvRemove);

        ArrayList<World> worldList = Utils.getMinecraftWorld(Constant.MINECRAFT_WORLD_DIR);

        // Sorting by date ascending and then reversing puts the newest world first.
        Collections.sort(worldList, new Comparator<World>() {
            @Override
            public int compare(World m1, World m2) {
                return m1.getDate().compareTo(m2.getDate());
            }
        });
        Collections.reverse(worldList);

        if (worldList.size() > 0) {
            ListviewWorldAdapter listviewWorldAdapter = new ListviewWorldAdapter(getActivity(), worldList);
            listWorld.setAdapter(listviewWorldAdapter);

            listWorld.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                    // Picking a world closes the picker and opens the pack list for that world's
                    // folder name.
                    alertDialog.dismiss();
                    World world = (World) parent.getItemAtPosition(i);
                    String folder_world = world.getFolder_name();

                    showAddon(folder_world);

                }
            });

            alertDialog.show();
        } else {
            if (Utils.checkInstallMC(getActivity())) {
                new android.app.AlertDialog.Builder(getActivity())
                        .setMessage(R.string.no_world_found_error)
                        .setCancelable(true)
                        .setPositiveButton(R.string.create_world,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(final DialogInterface dialog, final int id) {
                                        Utils.launchMinecraft(getActivity());
                                    }
                                })
                        .setNegativeButton(R.string.str_Close, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                            }
                        })
                        .show();
            } else {
                Utils.dialogInstallMC(getActivity());
            }
        }
    }

    /**
     * Builds the pack dialog for one world. The folder is behavior_packs for "addon" and
     * resource_packs for "texture". If nameType is neither, the path stays empty and no packs
     * load.
     */
    public void showAddon(String folder_world) {
        final AlertDialog alertAddon = new AlertDialog.Builder(getActivity()).create();
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.layout_dialog_addon, null);
        alertAddon.setView(dialogView);

        ListView listAddon = dialogView.findViewById(R.id.lvAddon);
        Button btnSelectAll = dialogView.findViewById(R.id.btnSelectAll);
        Button btnRemove = dialogView.findViewById(R.id.btnRemove);
        Button btnCancel = dialogView.findViewById(R.id.btnCancel);

        // Cleared first so that a world without the pack folder shows no packs instead of the
        // previous world's packs.
        addOnList = new ArrayList<>();
        String pathAddOn = "";

        if (nameType.equals("addon")) {
            pathAddOn = Constant.MINECRAFT_WORLD_DIR + "/" + folder_world + "/behavior_packs";
        } else if (nameType.equals("texture")) {
            pathAddOn = Constant.MINECRAFT_WORLD_DIR + "/" + folder_world + "/resource_packs";
        }

        // chkArray is rebuilt only when the folder exists, and its size then matches addOnList, so
        // index i means the same pack in both lists.
        if (new File(pathAddOn).exists()) {
            addOnList = Utils.getMinecraftAddOn(pathAddOn);

            chkArray = new ArrayList<>();
            // Fresh ticks start unticked, so the next select-all click ticks them.
            checkAll = true;

            for (int i = 0; i < addOnList.size(); i++) {
                chkArray.add(false);
            }
        }

        // If packs are found, the dialog is shown. Otherwise only a toast appears and the dialog
        // stays hidden.
        if (addOnList != null && addOnList.size() > 0) {
            adapter = new PackAdapter(getActivity(), addOnList);

            listAddon.setAdapter(adapter);

            alertAddon.show();
        } else {
            if (nameType.equals("addon")) {
                Toast.makeText(getActivity(), R.string.no_addons_found, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), R.string.no_textures_found, Toast.LENGTH_SHORT).show();

            }
        }

        // Sets or clears every flag, redraws the list, then flips checkAll and changes the button
        // label to the next action. For example, after the first click every pack is ticked and
        // the label reads uncheck all.
        btnSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkAll) {
                    for (int i = 0; i < addOnList.size(); i++) {
                        chkArray.set(i, true);
                    }
                } else {
                    for (int i = 0; i < addOnList.size(); i++) {
                        chkArray.set(i, false);
                    }
                }
                adapter.notifyDataSetChanged();
                checkAll = !checkAll;
                if (checkAll) {
                    btnSelectAll.setText(R.string.check_all);
                } else {
                    btnSelectAll.setText(R.string.uncheck_all);
                }
            }
        });

        btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion uses the addOnList and chkArray held at this moment, before the dialog
                // closes.
                removeAddon(folder_world);
                alertAddon.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertAddon.dismiss();
            }
        });
    }

    /**
     * Reads the world's pack lists, then deletes the ticked packs' folders and removes their
     * entries on a background thread, and finally saves the lists and reports success.
     */
    public void removeAddon(final String folderWorld) {
        final String worldDir = Constant.MINECRAFT_WORLD_DIR + "/" + folderWorld;

        final Gson gson = new Gson();
        if (MainActivity.versionV4) {
            listBehaviorV4 = Utils.getAllPackV4(worldDir + Constant.WORLD_BEHAVIOR_PACK);
            listResourceV4 = Utils.getAllPackV4(worldDir + Constant.WORLD_RESOURCE_PACK);
        } else {
            listBehavior = Utils.getAllPack(worldDir + Constant.WORLD_BEHAVIOR_PACK);
            listResource = Utils.getAllPack(worldDir + Constant.WORLD_RESOURCE_PACK);
        }
        // The world's resource packs, searched for packs whose name matches a ticked entry.
        final List<Pack> packList = Utils.getMinecraftAddOn(Constant.MINECRAFT_WORLD_DIR + "/" + folderWorld + "/resource_packs");

        final List<Pack> listResourceChecked = new ArrayList<>();
        new AsyncTask<String, Integer, String>() {
            protected void onPreExecute() {
                super.onPreExecute();

                // The progress dialog is created once and shown again on later removals.
                if (mProgressDialogSelect == null) {
                    loadProgressBarSelect();
                    mProgressDialogSelect.show();
                } else
                    mProgressDialogSelect.show();
            }

            //Run ngầm
            @Override
            protected String doInBackground(String... params) {

                // Collects every resource pack whose name equals a ticked entry's name. For
                // textures, these are the ticked packs themselves. For add-ons, they are the
                // resource packs named like the ticked behavior packs.
                for (int i = 0; i < addOnList.size(); i++) {
                    if (chkArray.get(i)) {
                        for (Pack p : packList) {
                            if (addOnList.get(i).getName().equals(p.getName())) {
                                listResourceChecked.add(p);
                            }
                        }
                    }
                }

                if (MainActivity.versionV4) {
                    for (int i = 0; i < listResourceChecked.size(); i++) {
                        for (int j = 0; j < listResourceV4.size(); j++) {
                            // Each match by pack id is removed from the list and its folder is
                            // deleted. The j-- makes the loop check the element that shifted into
                            // slot j. For example, removing index 0 of [A,B,C] moves B to index 0,
                            // and the loop checks index 0 again.
                            if (listResourceV4.get(j).getPack_id().equals(listResourceChecked.get(i).getPack_id())) {
                                listResourceV4.remove(listResourceV4.get(j));
                                j--;
                                File dirDelete = new File(worldDir + "/resource_packs/" + listResourceChecked.get(i).getFolder_name());
                                deleteRecursive(dirDelete);
                            }
                        }
                    }

                    // Behavior packs are removed only for add-ons. They are matched by the ticked
                    // entries' own pack id, and their folders lie in behavior_packs.
                    if (nameType.equals("addon")) {
                        for (int i = 0; i < addOnList.size(); i++) {
                            if (chkArray.get(i)) {

                                for (int j = 0; j < listBehaviorV4.size(); j++) {
                                    if (listBehaviorV4.get(j).getPack_id().equals(addOnList.get(i).getPack_id())) {
                                        listBehaviorV4.remove(listBehaviorV4.get(j));
                                        j--;
                                        File dirDelete = new File(worldDir + "/behavior_packs/" + addOnList.get(i).getFolder_name());
                                        deleteRecursive(dirDelete);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // The same steps as the V4 branch, applied to the Pack lists.
                    for (int i = 0; i < listResourceChecked.size(); i++) {
                        for (int j = 0; j < listResource.size(); j++) {
                            if (listResource.get(j).getPack_id().equals(listResourceChecked.get(i).getPack_id())) {
                                listResource.remove(listResource.get(j));
                                j--;
                                File dirDelete = new File(worldDir + "/resource_packs/" + listResourceChecked.get(i).getFolder_name());
                                deleteRecursive(dirDelete);
                            }
                        }
                    }

                    if (nameType.equals("addon")) {
                        for (int i = 0; i < addOnList.size(); i++) {
                            if (chkArray.get(i)) {

                                for (int j = 0; j < listBehavior.size(); j++) {
                                    if (listBehavior.get(j).getPack_id().equals(addOnList.get(i).getPack_id())) {
                                        listBehavior.remove(listBehavior.get(j));
                                        j--;
                                        File dirDelete = new File(worldDir + "/behavior_packs/" + addOnList.get(i).getFolder_name());
                                        deleteRecursive(dirDelete);
                                    }
                                }
                            }
                        }
                    }
                }
                return null;
            }

            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
                try {
                    mProgressDialogSelect.setIndeterminate(false);
                    mProgressDialogSelect.setMax(100);
                    mProgressDialogSelect.setProgress(values[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //Chạy xong
            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // Runs on the main thread after every deletion has finished. Gson serializes the
                // trimmed lists, and they overwrite the world's behavior and resource pack files.
                mProgressDialogSelect.dismiss();
                if (MainActivity.versionV4) {
                    Utils.writeFile(gson.toJson(listBehaviorV4), worldDir + Constant.WORLD_BEHAVIOR_PACK);
                    Utils.writeFile(gson.toJson(listResourceV4), worldDir + Constant.WORLD_RESOURCE_PACK);
                    Toast.makeText(getActivity(), "Delete successful", Toast.LENGTH_SHORT).show();
                } else {
                    Utils.writeFile(gson.toJson(listBehavior), worldDir + Constant.WORLD_BEHAVIOR_PACK);
                    Utils.writeFile(gson.toJson(listResource), worldDir + Constant.WORLD_RESOURCE_PACK);
                    Toast.makeText(getActivity(), "Delete successful", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    /**
     * A horizontal bar with a fixed message. The user can cancel it with back but not by touching
     * outside it.
     */
    private void loadProgressBarSelect() {
        mProgressDialogSelect = new ProgressDialog(getActivity());
        mProgressDialogSelect.setMessage("Deleting...");
        mProgressDialogSelect.setIndeterminate(true);
        mProgressDialogSelect.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialogSelect.setCancelable(true);
        mProgressDialogSelect.setCanceledOnTouchOutside(false);
    }

    /**
     * Deletes depth first, since a directory can only be removed once its contents are gone.
     */
    public void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            File[] children = fileOrDirectory.listFiles();
            // listFiles() returns null when the directory cannot be read
            if (children != null)
                for (File child : children)
                    deleteRecursive(child);
        }

        // The result of delete() is not checked, so a file that stays in place raises no notice.
        fileOrDirectory.delete();
    }
}
