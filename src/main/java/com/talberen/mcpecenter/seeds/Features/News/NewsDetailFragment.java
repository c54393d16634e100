/*
 * Shows one news item. On view creation it builds a NewsDetailView for the item given earlier
 * through setData and injects the Volley service. It then sends two POST requests: one loads the
 * item's HTML body into the view's WebView, and one fetches its comments so their count can go on
 * the comment button. Each request is queued inside a ProgressAsyncTask's onDoing, and its result
 * arrives later in a Volley listener. setData must run before the view is created, because the
 * view and both requests read newsItem.
 */
package com.talberen.mcpecenter.seeds.Features.News;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import co.pamobile.pacore.Process.ProgressAsyncTask;
import co.pamobile.pacore.Utilities.JsonConvert;
import co.pamobile.pacore.View.FragmentPattern;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.talberen.mcpecenter.seeds.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;
import com.talberen.mcpecenter.seeds.Network.Models.NewsComment;
import com.talberen.mcpecenter.seeds.Network.Models.NewsItem;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Service.Interface.IVolleyService;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetailFragment extends FragmentPattern{
    NewsDetailView newsDetailView;
    static final String TAG = "NewsDetailFragment";
    /**
     * Points at whichever instance last ran onCreateView; it is set there and not cleared in this
     * class.
     */
    public static NewsDetailFragment newsDetailFragment;
    NewsItem newsItem;

    @Inject
    IVolleyService volleyService;

    /**
     * Replaced by each comment response; its length is the number put on the comment button.
     */
    NewsComment[] itemComments;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_detail, container, false);
        newsDetailFragment = this;
        // The view captures newsItem as it is at this moment, so a later setData does not change
        // what the comment button opens.
        newsDetailView = new NewsDetailView(view, getActivity(), newsItem);

        ((MineCraftApp) getActivity().getApplication()).getGeneralComponent().Inject(this);

        //Insert html to webview
        loadContent();

        //Count comment in Title
        countComment();

        ((MainActivity)getContext()).setBackIcon();
        return view;
    }

    public void changeBtnCommentCount(int countComment)
    {
        newsDetailView.changeBtnCommentName(countComment);
    }

    public void countComment()
    {
        //Count number comments display on button comment
        new ProgressAsyncTask(getContext()) {
            @Override
            public void onDoing() {
                // The queue is fetched for this fragment's context each time the task runs.
                RequestQueue requestQueue = volleyService.getRequestQueue(NewsDetailFragment.this.getContext());
                StringRequest stringRequest = new StringRequest(Request.Method.POST,
                        "https://server.example/mine-craft-sv/index.php/news/get_news_comment", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The button shows how many comments came back in this response, e.g. 7
                        // parsed entries give a label ending in "(7)".
                        itemComments = JsonConvert.getArray(response, NewsComment[].class);
                        changeBtnCommentCount(itemComments.length);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure only a line is printed, and the button keeps whatever text
                        // the layout gave it.
                        System.out.println("Error");
                    }
                }){
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        params.put("news_id", newsItem.getNewsId());
                        // Sent as the string "20" because Volley form params are strings.
                        params.put("limit_count", "20");
                        return params;
                    }
                };
                // Caching is turned off so every visit fetches the current comments rather than a
                // stored response.
                stringRequest.setShouldCache(false);
                requestQueue.add(stringRequest);

            }

            @Override
            public void onTaskComplete(Void result) {

            }
        }.execute();
    }

    //Insert html to  webview

    public void loadContent() {
        new ProgressAsyncTask(getContext()) {
            @Override
            public void onDoing() {
                RequestQueue requestQueue = volleyService.getRequestQueue(NewsDetailFragment.this.getContext());
                StringRequest stringRequest = new StringRequest(Request.Method.POST,
                        "https://server.example/mine-craft-sv/index.php/MainHome/get_html_content", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e( TAG,response);
                        try {
                            // The body must be a JSON array whose first object has html_content.
                            // An empty array or a missing key throws JSONException, which is
                            // caught below and leaves the WebView empty.
                            JSONArray jArr = new JSONArray(response);
                            JSONObject jOb = jArr.getJSONObject(0);
                            String html_content = jOb.getString("html_content");
                            Log.e( TAG,Html.fromHtml(html_content).toString());

                            // Html.fromHtml(...).toString() decodes entities and strips tags, e.g.
                            // "&lt;b&gt;Hi&lt;/b&gt;" becomes "<b>Hi</b>". That decoded text is
                            // what loadData then renders as markup.
                            String text = Html.fromHtml(html_content).toString();
                            // These settings are applied on each response, before loadData, so the
                            // page runs with JavaScript and the wide viewport already on.
                            newsDetailView.webView.getSettings().setJavaScriptEnabled(true);
                            newsDetailView.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                            newsDetailView.webView.getSettings().setUseWideViewPort(true);
                            newsDetailView.webView.loadData(text, "text/html", null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        System.out.println("Error");
                    }
                }){
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        // The content is looked up by the item's content id, not by its news id as
                        // in the comment request.
                        params.put("html_content_id", newsItem.getNewsContentId());
                        return params;
                    }
                };
                stringRequest.setShouldCache(false);
                requestQueue.add(stringRequest);
            }

            @Override
            public void onTaskComplete(Void result) {

            }
        }.execute();
    }

    /**
     * Scales the display width against 300 and returns it as a percentage, truncated. For example,
     * 1080 px gives 1080/300 = 3.6, times 100 = 360.
     */
    private int getScale(){
        Display display = ((WindowManager)getActivity().getSystemService(getActivity().WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();
        Double val = new Double(width)/new Double(300);
        val = val * 100d;
        return val.intValue();
    }

    /**
     * The argument must be a NewsItem; any other type throws ClassCastException here.
     */
    public void setData(Object item) {
        newsItem = (NewsItem) item;
    }
}
