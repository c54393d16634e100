/*
 * Lists the languages from the raw XML resource `language` and handles a tap on one.
 * `loadLanguageList` reads the resource into a string and parses it into a DOM. `showListview`
 * then turns every `entry` element into a name/code map in the static `langList` and shows them
 * through `LanguageAdapter`. A tap resets the row styling, stores the code under the preference
 * key "language" when it differs, bolds the tapped row, restarts `MainActivity` and shows a toast.
 * The host must be a `MainActivity`, since `onCreateView` casts its context to call `setBackIcon`.
 */
package com.talberen.mcpecenter.seeds.Features.Language;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import co.pamobile.pacore.View.FragmentPattern;

import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Utils.XMLParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class LanguageFragment extends FragmentPattern {
    /**
     * Helper that builds the DOM and reads child values for `showListview`.
     */
    private XMLParser parser = new XMLParser();
    private Document doc;
    private ListView list;
    /**
     * Static, so every instance shares one list; `showListview` clears it before refilling.
     */
    public static ArrayList<HashMap<String, String>> langList = new ArrayList<>();
    private LanguageAdapter adapter;
    /**
     * XML tag names: one `entry` element per language, with `name` and `code` children.
     */
    public static final String KEY_ENTRY = "entry";
    public static final String KEY_NAME = "name";
    public static final String KEY_CODE = "code";




    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_language, container, false);
        list = rootView.findViewById(R.id.list_language);


        loadLanguageList();
        ((MainActivity) getContext()).setBackIcon();
        return rootView;
    }

    protected void loadLanguageList() {
        try {
            // Bytes are gathered into a buffer in 1024-byte chunks until `read` returns -1.
            InputStream is = getResources().openRawResource(R.raw.language);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            try {
                int read;
                do {
                    // A `read` that throws `IOException` ends the loop, and whatever bytes were
                    // already gathered are still parsed.
                    read = is.read(buffer);
                    if (read < 0) {
                        break;
                    }
                    out.write(buffer, 0, read);
                } while (true);
            } catch (IOException x) {
            } finally {
                try {
                    // The stream is closed whether reading finished or failed.
                    is.close();
                } catch (IOException ignored) {
                }
            }


            // Decoded once, so a character split across two reads stays whole.
            String xml = out.toString("UTF-8");
            // If anything above throws, `doc` keeps its earlier value, which is null on the first
            // call.
            doc = parser.getDomElement(xml);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after a failure; with a null `doc` its own catch swallows the error, and the
        // list is left empty.
        showListview();
    }


    private void showListview() {
        // clear arraylist
        langList.clear();


        try {
            // Returns every `entry` element in document order, so the list order follows the file.
            NodeList nl = doc.getElementsByTagName(KEY_ENTRY);

            for (int i = 0; i < nl.getLength(); i++) {
                // creating new HashMap
                HashMap<String, String> map = new HashMap<String, String>();
                Element e = (Element) nl.item(i);
                // adding each child node to HashMap key => value

                map.put(KEY_NAME, parser.getValue(e, KEY_NAME));
                // Each map holds exactly two keys; for an `entry` with a name and a code, the map
                // holds those same two strings under `KEY_NAME` and `KEY_CODE`.
                map.put(KEY_CODE, parser.getValue(e, KEY_CODE));


                // adding HashList to ArrayList
                langList.add(map);

            }


            // The adapter is given the shared static list itself.
            adapter = new LanguageAdapter(getActivity(), langList);
            list.setAdapter(adapter);


            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    try {
                        // change selected language from listview

                        clearLanguageSelection();
                        HashMap<String, String> selectedLanguage = new HashMap<String, String>();

                        selectedLanguage = (HashMap<String, String>) adapter.getItem(position);

                        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getActivity());

                        // A missing preference reads as the default, so the code is written unless
                        // it equals the stored one.
                        String prefLang = settings.getString("language", "");

                        String languageName = selectedLanguage.get(KEY_NAME);
                        String code = selectedLanguage.get(KEY_CODE);


                        if (!prefLang.equals(code)) {

                            SharedPreferences.Editor editor = settings.edit();

                            editor.putString("language", code);

                            // `commit` writes synchronously, so the new code is saved before
                            // `MainActivity` is relaunched below.
                            editor.commit();

                        }
                        ((TextView) view.findViewById(R.id.tv_title)).setTypeface(null, Typeface.BOLD);


                        // Relaunches `MainActivity` with `FLAG_ACTIVITY_CLEAR_TOP`, which removes
                        // activities stacked above an existing instance.
                        changeLanguage(code);

                        Toast.makeText(getActivity().getApplicationContext(),
                                languageName + " selected !!",
                                Toast.LENGTH_SHORT).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void changeLanguage(final String code) {

        Intent i = new Intent(getActivity(), MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Removing highlight listview item to normal one
     */
    private void clearLanguageSelection() {
        try {
            // Goes through every row the list reports and sets each title back to normal weight;
            // any exception stops the loop and is printed.
            for (int i = 0; i < list.getCount(); i++) {
                View view = list.getChildAt(i);
                ((TextView) view.findViewById(R.id.tv_title)).setTypeface(null, Typeface.NORMAL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
