/*
 * Shows the feedback history for the current token as a paged list with pull-to-refresh, load-more
 * and per-row delete. initData wires the adapter, the refresh and load-more listeners and the item
 * clicks, and getNetworkRequest starts the first load. getDatas posts the token and a page index,
 * then fills the list that the adapter also holds, so rows change by mutating that list and
 * notifying. Deleting from the adapter posts the row's id and, on success, reloads from page 1.
 * Clicking a row opens FeedbackrecordActivity with that row's id, type and name.
 */
package com.example.nzkjcdz.ui.feedback.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.feedback.activity.FeedbackrecordActivity;
import com.example.nzkjcdz.ui.feedback.adapter.feedbacklistAdapter;
import com.example.nzkjcdz.ui.feedback.bean.JsonDeleteReord;
import com.example.nzkjcdz.ui.feedback.bean.Jsonfeedbacklist;
import com.example.nzkjcdz.ui.feedback.util.SlideListView;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：反馈列表
 */
public class FeedbackListFragment extends BaseFragment {


    /**
     * Package-private so FeedbackListFragment_ViewBinding can assign it; the binding sets it to
     * null again in unbind.
     */
    @BindView(R.id.listview)
    SlideListView listview;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    private feedbacklistAdapter adapter;
    /**
     * Last page requested, starting at 1. Load-more increments it, refresh and a successful delete
     * reset it to 1, and a failed request above page 1 steps it back by one.
     */
    private int pageIndx=1;
    /**
     * The adapter receives this same list object, so it has to be changed in place and never
     * reassigned, or the adapter would keep showing the old rows.
     */
    private List<Jsonfeedbacklist.DataBean.DataListBean> list=new ArrayList<>();


    @Override
    protected int getLayoutResource() {

        return R.layout.fragment_feedbacklist;
    }

    @Override
    protected void initData() {
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setTitle("反馈列表");
        titleBar.setBackOnClick(this);
        // deletedataClickListener is a field initializer, so it already exists when initData hands
        // it to the adapter.
        adapter = new feedbacklistAdapter(getContext(),list,deletedataClickListener);
        listview.setAdapter(adapter);
        //处理刷新和加载
        mRefreshLayout.setEnableLoadMore(false);//禁止加载更多
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                    // Starting again at page 1 makes the response replace the rows instead of
                    // appending to them.
                    pageIndx = 1;
                    getDatas(pageIndx);

            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The field advances before the request is sent; a connection failure steps it back.
                pageIndx++;
                getDatas(pageIndx);
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Re-requests the page in pageIndx before opening the record screen; the screen
                // opens without waiting for the reply.
                getDatas(pageIndx);
                Intent intent=new Intent(getActivity(), FeedbackrecordActivity.class);
                // All three extras are built by concatenating with an empty string, so each
                // arrives as a String and a null value arrives as "null".
                intent.putExtra("feedbackId",""+list.get(position).getId());
                intent.putExtra("collectTypeEnum",""+list.get(position).getCollectTypeEnum());
                intent.putExtra("generalName",""+list.get(position).getGeneralName());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void getNetworkRequest() {
        // The wait dialog shown here is dismissed by both getDatas callbacks.
        LoadUtils.showWaitProgress(getActivity(),"");
        getDatas(pageIndx);
    }

    /**
     * Posts the token and page index. When failReason is 0, page 1 replaces the rows (an empty one
     * clears them) and later non-empty pages are appended. Items whose isDisplay() is true are
     * skipped.
     */
    private void getDatas(int pageIndx) {
        // The parameter shadows the field, so the callbacks compare against the page actually
        // requested even if the field changes before the reply arrives.
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("pageIndex", pageIndx);
        HttpSocket socket = new HttpSocket();
        socket
                .setInterfaceName(RequestURL.getHistoryInformationFeedback)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        try {
                            LoadUtils.dissmissWaitProgress();
                            // Example: a load-more from page 2 asks for page 3; if it fails, the
                            // field goes back to 2, so the next load-more asks for page 3 again. A
                            // failed page 1 leaves the field at 1.
                            if (pageIndx > 1) {
                                FeedbackListFragment.this.pageIndx = pageIndx - 1;
                            }
                            // The binding's unbind sets this field to null, so a reply arriving
                            // after the view is torn down would otherwise throw here.
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.finishLoadMore();
                                mRefreshLayout.finishRefresh(false);
                            }
                            showToast("连接失败,请稍后再试!");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onPostResponse(String response) {
                        Utils.out("获取反馈列表成功",response);
                        try {
                            if (!TextUtils.isEmpty(response)) {
                               // Malformed JSON throws and lands in the catch below, leaving the
                               // list unchanged while the finally block still ends the progress
                               // and refresh indicators.
                               Jsonfeedbacklist json = new Gson()
                                       .fromJson(response.trim()
                                                .toString(), new TypeToken<Jsonfeedbacklist>() {
                                       }.getType());
                              // A nonzero failReason changes nothing on screen and shows no
                              // message.
                              if (json.getFailReason()==0){
                                  // An empty page 1 clears the rows; any other empty page leaves
                                  // them, and the load-more state, unchanged.
                                  if (json.getData().getDataList().size()==0){
                                      if (pageIndx==1){
                                          list.clear();
                                          adapter.notifyDataSetChanged();
                                      }
                                  }else {
                                      if (pageIndx==1){
                                          list.clear();
                                      }
                                      // Example: a page of 5 rows where 2 report isDisplay() true
                                      // adds 3 rows.
                                      for (Jsonfeedbacklist.DataBean.DataListBean dataListBean : json.getData().getDataList()) {
                                          if (!dataListBean.isDisplay()){
                                              list.add(dataListBean);
                                          }
                                      }
                                      // getActivity() returns null once the fragment is detached;
                                      // the exception that follows is caught below.
                                      getActivity().runOnUiThread(new Runnable() {
                                          @Override
                                          public void run() {
                                              adapter.notifyDataSetChanged();
                                          }
                                      });
                                      // Example: pageCount 3 with page 3 requested turns load-more
                                      // off; with page 2 requested it stays on.
                                      if (json.getData().getPageCount() == pageIndx){
                                          mRefreshLayout.setEnableLoadMore(false);
                                      }else {
                                          mRefreshLayout.setEnableLoadMore(true);
                                      }
                                  }

                              }
                            } else {
                                // A blank response body only produces a toast; the list is left as
                                // it was.
                                showToast(  "当前数据为空!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Runs on every reply path, parse errors included, so the dialog and
                            // the refresh and load-more animations always end.
                            LoadUtils.dissmissWaitProgress();
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                    }
                }).star(socket);


    }
    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        // The only case is the back arrow, bound through @OnClick and the ViewBinding, which
        // closes the hosting activity.
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
        }
    }


    feedbacklistAdapter.DeletedataClickListener deletedataClickListener=new feedbacklistAdapter.DeletedataClickListener(){
        @Override
        public void onDelete(int position, List<Jsonfeedbacklist.DataBean.DataListBean> dataBeans) {
                    // position indexes the list the adapter passes in, which is the fragment's own
                    // list, so the id belongs to the row that was swiped or tapped.
                    int id = dataBeans.get(position).getId();
                    //删除记录
                    DeleteCord(id);
        }


    };

    /**
     * On failReason 0 this reloads from page 1 and then shows the server message; any other value
     * only shows the message.
     */
    private void DeleteCord(int id) {
        LoadUtils.showWaitProgress(getContext(),"正在删除,请稍后...");
       JsonObject object=new JsonObject();
       // Only feedbackId goes into this request body; the list request additionally sends the
       // token.
       object.addProperty("feedbackId",id);
       HttpSocket socket = new HttpSocket();
       socket
               .setInterfaceName(RequestURL.deleteFeedback)
               .setContentJson(object.toString())
               .setPostCallback(new HttpSocket.SocketPostCallback() {
                   @Override
                   public void onPostFailure() {
                       try {
                           // Same cleanup as a failed list request, except that pageIndx is left
                           // alone because no page was requested.
                           LoadUtils.dissmissWaitProgress();
                           if (mRefreshLayout != null) {
                               mRefreshLayout.finishRefresh();
                               mRefreshLayout.finishLoadMore();
                               mRefreshLayout.finishRefresh(false);
                           }
                           showToast("连接失败,请稍后再试!");
                       } catch (Exception e) {
                           e.printStackTrace();
                       }

                   }

                   @Override
                   public void onPostResponse(String response) {
                       Utils.out("删除成功",response);
                       try {
                           if (!TextUtils.isEmpty(response)) {
                             JsonDeleteReord jsonDeleteReord = new Gson()
                                       .fromJson(response.trim()
                                                .toString(), new TypeToken<JsonDeleteReord>() {
                                       }.getType());
                              if (jsonDeleteReord.failReason==0){
                                  // Back to page 1, so the reloaded rows replace the list.
                                  pageIndx = 1;
                                  getDatas(pageIndx);
                                  // Concatenating an empty string turns a null message into the
                                  // text "null" rather than throwing; both branches show the
                                  // server's message.
                                  showToast(jsonDeleteReord.message+"");
                              }else {
                                  showToast(jsonDeleteReord.message+"");
                              }
                            } else {
                                showToast(  "当前数据为空!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // The reload started above runs asynchronously, so this dismisses the
                            // dialog before it returns; its own callbacks dismiss again when it
                            // does.
                            LoadUtils.dissmissWaitProgress();
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                   }
               }
               )
               .star(socket);

    }

}
