// Stand-in for the voice assistant of the host: its search handler takes the POI that the user chose
// by voice and keeps it, as the assistant's next turn would read it.
package com.baidu.navisdk.ui.routeguide.asr.xdvoice.busi;

import com.baidu.navisdk.ui.search.model.SearchItem;

public class XdVoiceBusiness {
    private static final XdVoiceBusiness INSTANCE = new XdVoiceBusiness();

    private final SearchHandler searchHandler = new SearchHandler();

    public static XdVoiceBusiness getInstance() {
        return INSTANCE;
    }

    public SearchHandler getSearchHandler() {
        return searchHandler;
    }

    public static class SearchHandler {
        public SearchItem selectedPoi;
        public int selectedIndex;

        public void onPoiSelected(SearchItem poi, int index) {
            selectedPoi = poi;
            selectedIndex = index;
        }
    }
}
