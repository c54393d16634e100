/*
 * Shows and posts comments for one news item. onCreateView binds the views and injects the
 * services, then setupView builds the adapter and calls loadComment. loadComment posts the news id
 * with a limit of 50, reports the count to NewsDetailFragment's static instance, and feeds the
 * reversed list to the adapter. The send button checks the login state before Comment posts the
 * text and reloads on success. setData must run before the view is created, because both requests
 * cast item to NewsItem while building their parameters.
 */
package com.talberen.mcpecenter.seeds.Features.News.Comment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.pamobile.pacore.Process.ProgressAsyncTask;
import co.pamobile.pacore.Utilities.ArrayConvert;
import co.pamobile.pacore.Utilities.JsonConvert;
import co.pamobile.pacore.View.FragmentPattern;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.talberen.mcpecenter.seeds.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.seeds.Features.News.NewsDetailFragment;
import com.talberen.mcpecenter.seeds.Network.Models.NewsComment;
import com.talberen.mcpecenter.seeds.Network.Models.NewsItem;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Service.Interface.IAuthenticationService;
import com.talberen.mcpecenter.seeds.Service.Interface.IVolleyService;
import com.talberen.mcpecenter.seeds.Utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class NewsCommentFragment extends FragmentPattern {
    /**
     * Holds the news item passed to setData; both getParams methods cast it to NewsItem, so any
     * other type throws there.
     */
    public Object item;
    ArrayList commentList;
    @Inject
    IVolleyService volleyService;
    @Inject
    IAuthenticationService authenticationService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news_comment, container, false);
        ButterKnife.bind(this, rootView);
        ((MineCraftApp)getActivity().getApplication()).getGeneralComponent().Inject(this);
        // setupView runs only after binding and injection because it uses rcComment and
        // volleyService.
        setupView();

        return rootView;
    }

    @BindView(R.id.rcComment)
    RecyclerView rcComment;
    @BindView(R.id.edtComment)
    EditText edtComment;
    NewsCommentAdapter adapter;
    private void setupView() {
        // commentList is still null on first creation; the list is supplied later through
        // setDataSource when the response arrives.
        adapter = new NewsCommentAdapter(getContext(),volleyService,commentList);
        rcComment.setAdapter(adapter);

        DividerItemDecoration divider = new DividerItemDecoration(
                getContext(),
                DividerItemDecoration.VERTICAL);
        divider.setDrawable(getContext().getResources().getDrawable(R.drawable.decoration));
        rcComment.addItemDecoration(divider);

        // The RecyclerView's own size does not depend on its content, so adapter changes skip a
        // full relayout of it.
        rcComment.setHasFixedSize(true);
        // A grid with a span count of 1 gives a plain single-column vertical list.
        rcComment.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false));
        loadComment();
    }
    NewsComment[] itemComments;
    public void loadComment()
    {

        new ProgressAsyncTask(getContext()) {
            @Override
            public void onDoing() {
                final RequestQueue requestQueue = volleyService.getRequestQueue(NewsCommentFragment.this.getContext());
                StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/mine-craft-sv/index.php/news/get_news_comment",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                itemComments = JsonConvert.getArray(response, NewsComment[].class);
                                // The count is taken from the full parsed array, so the detail
                                // screen's comment button matches what the server returned; this
                                // needs NewsDetailFragment.newsDetailFragment to be set.
                                NewsDetailFragment.newsDetailFragment.changeBtnCommentCount(itemComments.length);
                                List<NewsComment> listComments = Arrays.asList(itemComments);
                                // Arrays.asList is backed by itemComments, so reversing the list
                                // reorders that array too. For a response of [c1, c2, c3], the
                                // list becomes [c3, c2, c1].
                                Collections.reverse(listComments);
                                commentList = ArrayConvert.toArrayList(listComments);
                                adapter.setDataSource(commentList);
                                // Jumps to the last row, which is the first comment the server
                                // sent; with three comments that is position 2.
                                rcComment.scrollToPosition(adapter.getDataSource().size()-1);
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The fragment may already be detached when the error arrives, so a
                        // message is shown only while an activity is present.
                        if (getActivity() != null) Utils.showMessage(getActivity(), "Loading comments failed !!");
                    }
                }){
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        params.put("news_id", ((NewsItem)item).getNewsId());
                        // Volley form parameters are strings, so the limit is sent as "50".
                        params.put("limit_amount", "50");
                        return params;
                    }
                };
                // Caching is off so that each load, including the reload after posting, goes to
                // the server and can see the new comment.
                stringRequest.setShouldCache(false);
                requestQueue.add(stringRequest);
            }

            @Override
            public void onTaskComplete(Void param) {

            }
        }.execute();
    }

    @OnClick(R.id.btnSendComment)
    public void sendComment()
    {
        // The auth state is refreshed first, and a comment is sent only if isLogin then reports a
        // signed-in user; otherwise nothing is posted.
        authenticationService.CheckAuthState(getActivity());
            if(authenticationService.isLogin())
            {
                Comment();
            }
    }
    private void Comment()
    {
        // The text is read and the field cleared before validation, so whitespace-only input is
        // dropped and the field still ends up empty.
        final String comment = edtComment.getText().toString();
        edtComment.setText("");
        if(!comment.trim().equals("")){
            new ProgressAsyncTask(getContext()) {
                @Override
                public void onDoing() {
                    final RequestQueue requestQueue = volleyService.getRequestQueue(NewsCommentFragment.this.getContext());
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/mine-craft-sv/index.php/news/create_news_comment",
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    com.talberen.mcpecenter.seeds.Network.Models.Response[] responses = JsonConvert.getArray(response, com.talberen.mcpecenter.seeds.Network.Models.Response[].class);
                                    // Only a response code of 200 in the first element triggers a
                                    // reload; any other code leaves the list as it was.
                                    if(responses[0].getResponseCode() == 200)
                                        loadComment();
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // The comment goes back into the field so it is not lost.
                            if (getActivity() == null) return;
                            edtComment.setText(comment);
                            Utils.showMessage(getActivity(), "Sending comment failed !!");
                        }
                    }){
                        @Override
                        protected Map<String, String> getParams() {
                            Map<String, String> params = new HashMap<>();
                            params.put("news_id",((NewsItem)item).getNewsId());
                            // The poster is identified by the uid of the current Firebase user.
                            params.put("user_id", authenticationService.getFireBaseUser().getUid());
                            params.put("comment_message", comment);
                            return params;
                        }
                    };
                    stringRequest.setShouldCache(false);
                    requestQueue.add(stringRequest);
                }

                @Override
                public void onTaskComplete(Void param) {

                }
            }.execute();
        }
    }
    Boolean isLogin = false;
    /**
     * Must be called before the view is created; the object is kept as is and cast to NewsItem
     * only when a request is built.
     */
    public void setData(Object newsItem) {
        item = newsItem;
    }
}
