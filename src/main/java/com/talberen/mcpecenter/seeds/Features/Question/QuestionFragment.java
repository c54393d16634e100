/*
 * Loads FAQ entries from the raw faq XML resource when the view is created, turns each entry
 * element into a map of question, answer, image URL and link, and shows them through a
 * QuestionAdapter. loadLocalDataFile parses the XML into doc, then showListview rebuilds the
 * shared questionList from doc. The inner dataLoader task can instead fetch XML from a URL into
 * doc and call showListview when it finishes. The floating button opens an email composer through
 * Utils.sendEmail.
 */
package com.talberen.mcpecenter.seeds.Features.Question;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import co.pamobile.pacore.View.FragmentPattern;

import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Utils.Utils;
import com.talberen.mcpecenter.seeds.Utils.XMLParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class QuestionFragment extends FragmentPattern {

    /**
     * Static, so it is shared by every instance of the fragment and outlives them. showListview
     * clears and refills it on each call, and the adapter receives this same list object.
     */
    public static ArrayList<HashMap<String, String>> questionList = new ArrayList<HashMap<String, String>>();

    private ListView list;

    private ProgressDialog mProgressDialog;
    private QuestionAdapter adapter;

    private XMLParser parser = new XMLParser();

    /**
     * An AsyncTask instance can execute at most once, and the progress dialog's cancel listener
     * cancels this particular instance.
     */
    final dataLoader questionLoader = new dataLoader();

    /**
     * Parsed XML shared by both load paths; showListview reads whichever document was assigned
     * last.
     */
    private Document doc;

    /**
     * Entry tag and child element names read from the XML; QuestionAdapter reads the maps with
     * these same keys.
     */
    public static final String KEY_ENTRY = "entry";
    public static final String KEY_QUESTION = "question";
    public static final String KEY_ANSWER = "answer";
    public static final String KEY_IMAGE_URL = "image_url";
    public static final String KEY_LINK = "link";

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_questions, container, false);
        // Binding wires the fab_question click to onClick; list is looked up directly instead.
        ButterKnife.bind(this, view);
        list = view.findViewById(R.id.question_list);

        // Loading runs synchronously on the UI thread before the view is returned.
        loadLocalDataFile();

        ((MainActivity)getContext()).setBackIcon();

        return view;
    }

    @OnClick(R.id.fab_question)
    public void onClick(View view) {
        Utils.sendEmail(getActivity(),
                new String[]{"support@mail.example"},
                getString(R.string.question_email_dialog),
                getString(R.string.question_email_subject),
                getString(R.string.question_email_content)
        );
    }

    // Reads the bundled FAQ xml; on a read error whatever was read so far is parsed.
    protected void loadLocalDataFile(){
        try {
            InputStream is = getResources().openRawResource(R.raw.faq);
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            try {
                while (true) {
                    // read returns -1 at end of stream; any count up to the 1024-byte buffer size
                    // is appended as it is.
                    int read = is.read(buffer);
                    if (read < 0) {
                        break;
                    }
                    buf.write(buffer, 0, read);
                }
            } catch (IOException e) {
                // stop reading and keep the partial content
            } finally {
                try {
                    // The stream is closed even when reading failed, and a close error is ignored
                    // because the content is already in buf.
                    is.close();
                } catch (IOException e) {
                }
            }
            // Decoding happens only after the whole resource is read, so multi-byte UTF-8
            // characters split across 1024-byte chunks stay intact.
            String xml = new String(buf.toByteArray(), "UTF-8");

            // If parsing throws, doc keeps its previous value, which is null on the first load.
            // showListview still runs, and its own catch handles a null doc.
            this.doc = this.parser.getDomElement(xml);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showListview();
    }

    public void showListview() {

        // The list is cleared before parsing, so a failure part way through leaves it empty or
        // partly filled.
        questionList.clear();
        try {
            NodeList nl = doc.getElementsByTagName(KEY_ENTRY);

            // Example: XML with three entry elements yields three maps, each holding the four
            // child values read by parser.getValue.
            for (int i = 0; i < nl.getLength(); i++) {
                HashMap<String, String> question = new HashMap<String, String>();
                Element e = (Element) nl.item(i);
                question.put(KEY_QUESTION, parser.getValue(e, KEY_QUESTION));
                question.put(KEY_ANSWER, parser.getValue(e, KEY_ANSWER));
                question.put(KEY_IMAGE_URL, parser.getValue(e, KEY_IMAGE_URL));
                question.put(KEY_LINK, parser.getValue(e, KEY_LINK));
                questionList.add(question);
            }

            // A new adapter is built on each call, so any filter applied to the previous adapter
            // is dropped.
            adapter = new QuestionAdapter(getActivity(), questionList);
            list.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class dataLoader extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... Urls) {
            // When offline, doc is left unchanged and onPostExecute shows the existing entries
            // again.
            if (Utils.isOnline(getActivity())) {
                try {
                    String xml = parser.getXmlFromUrl(Urls[0]);
                    doc = parser.getDomElement(xml);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is created once and then reused; onPostExecute sets it to null, so the
            // next run creates a new one.
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(getActivity());
                mProgressDialog.setMessage(getString(R.string.misc_loading_message));
                mProgressDialog.setIndeterminate(true);
                mProgressDialog
                        .setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mProgressDialog.setCancelable(true);
                mProgressDialog.setCanceledOnTouchOutside(false);
                mProgressDialog
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                // Cancelling the dialog cancels the task with interruption.
                                // AsyncTask then skips onPostExecute, so showListview does not
                                // run.
                                questionLoader.cancel(true);
                            }
                        });
            }
            mProgressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // The first progress value switches the dialog from indeterminate to a 0 to 100 bar.
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(String result) {

            try {
                // An IllegalArgumentException from dismiss is only logged, and finally clears the
                // dialog reference in every case.
                if ((mProgressDialog != null) && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            } catch (final IllegalArgumentException e) {
                e.printStackTrace();
            } finally {
                mProgressDialog = null;
            }
            // Rebuilds the list from doc, which the background step may have replaced.
            showListview();
        }
    }
}
