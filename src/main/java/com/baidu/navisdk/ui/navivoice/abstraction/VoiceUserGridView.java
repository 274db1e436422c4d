package com.baidu.navisdk.ui.navivoice.abstraction;

import com.baidu.navisdk.ui.navivoice.model.VoiceItemDataBean;

import java.util.List;

/** A category's voices, loaded page by page. */
public interface VoiceUserGridView extends VoicePublishView {
    PageInfo getPageInfo();

    /** 0 loading, 1 failed, 2 no more, 3 items added. */
    int getLoadState();

    void setLoadState(int state);

    void addVoiceItems(List<VoiceItemDataBean> items);

    void onItemClicked();

    void showLoading();

    void showLoadSuccess();

    void showLoadFailed();

    /** The category, its address and the next page to load (from 1) of pageCount pages. */
    class PageInfo {
        public final int categoryId;
        public final String url;
        public final int pageCount;
        private int page = 1;

        public PageInfo(int categoryId, String url, int pageCount) {
            this.categoryId = categoryId;
            this.url = url;
            this.pageCount = pageCount;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public String getUrl() {
            return url;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public boolean hasMore() {
            return page <= pageCount;
        }
    }
}
