/*
 * Pages through one category's voice grid. handleConfigError loads with the view's loading state,
 * and initMediaPlayer loads the next page only when the view's load state is 3 or 1, setting it to
 * 0 while the request runs. Both send category_id and the current page from the view's page info,
 * and both successes go through startNaviVoiceTask, which appends items, advances the page and
 * sets state 3, or sets 2 when the response is empty or the page info reports no more pages. Item
 * clicks tell the view first and are then forwarded to the base listener.
 */
package com.baidu.navisdk.ui.navivoice.control;

import android.content.Context;

import com.baidu.navisdk.ui.navivoice.abstraction.VoiceListener;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceUserGridView;
import com.baidu.navisdk.ui.navivoice.listener.VoiceListListener;
import com.baidu.navisdk.ui.navivoice.model.VoiceItemDataBean;
import com.baidu.navisdk.ui.navivoice.utils.VoiceHttpUtils;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.http.center.BasicHttpParam;
import com.baidu.navisdk.util.http.center.HttpParam;

import java.util.ArrayList;
import java.util.List;

public class VoiceUserGridPresenter extends VoiceBaseNormalPresenter {

    public VoiceUserGridView view;

    public VoiceUserGridPresenter(Context context, VoiceListener voiceListener, VoiceUserGridView
            view) {
        super(context, voiceListener, view);
        this.view = view;
    }

    /**
     * The page is read at call time, so each request sends the page as advanced by earlier
     * successes.
     */
    private List<HttpParam> buildRequestParams() {
        List<HttpParam> params = new ArrayList<>();
        params.add(new BasicHttpParam("category_id", String.valueOf(view.getPageInfo().getCategoryId())));
        params.add(new BasicHttpParam("page", String.valueOf(view.getPageInfo().getPage())));
        return params;
    }

    public void handleConfigError() {
        // Without page info there is no request and no loading state.
        if (view.getPageInfo() == null) {
            return;
        }

        view.showLoading();

        VoiceHttpUtils.get(view.getPageInfo().getUrl(), new VoiceHttpUtils.VoiceHttpCallback() {
            @Override
            public void onSuccess(String data) {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("voice_pageVoiceUserGridPresenter", "requestNet() data = " + data);
                }
                view.showLoadSuccess();
                startNaviVoiceTask(data);
            }

            @Override
            public void onFailure(String responseString) {
                view.showLoadFailed();
            }
        }, buildRequestParams());
    }

    public void initMediaPlayer() {
        // State 0 (a load in flight) and 2 (no more data) block this call, so at most one
        // load-more runs; after a failure, state 1 allows a retry.
        if (view.getLoadState() != 3 && view.getLoadState() != 1) {
            return;
        }
        view.setLoadState(0);
        VoiceHttpUtils.get(view.getPageInfo().getUrl(), new VoiceHttpUtils.VoiceHttpCallback() {
            @Override
            public void onSuccess(String data) {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("voice_pageVoiceUserGridPresenter", "loadMore() data = " + data);
                }
                startNaviVoiceTask(data);
            }

            @Override
            public void onFailure(String responseString) {
                setErrorState(responseString);
            }
        }, buildRequestParams());
    }

    /**
     * The response text is not used; the state only moves to 1 so that initMediaPlayer can retry.
     */
    private void setErrorState(String data) {
        view.setLoadState(1);
    }

    private void startNaviVoiceTask(String data) {
        List<VoiceItemDataBean> dataList = VoiceItemDataBean.listFromJson(data);
        // An empty or unparseable response sets state 2 and leaves the page unchanged.
        if (dataList == null || dataList.size() == 0) {
            view.setLoadState(2);
        } else {
            view.addVoiceItems(dataList);
            view.setLoadState(3);
            // Example: page 1 returns 20 items, so they are appended, the state becomes 3 and the
            // next request asks for page 2.
            int page = view.getPageInfo().getPage() + 1;// 增加page
            view.getPageInfo().setPage(page);
        }
        // Checked after the branch above, so state 2 replaces 3 even when this response had items.
        if (!view.getPageInfo().hasMore()) {// 没有更多了
            view.setLoadState(2);
        }
    }

    /**
     * 列表item点击事件回调
     */
    public VoiceListListener itemListener = new VoiceListListener() {
        @Override
        public void onItemClick(VoiceItemDataBean item) {
            view.onItemClicked();
            baseItemListener.onItemClick(item);
        }

        @Override
        public void onItemAction(VoiceItemDataBean item) {
            baseItemListener.onItemAction(item);
        }
    };
}
