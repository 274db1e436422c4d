// Stand-in for the guidance engine's route recommendation: the engine (stand-in) sets the source and
// the tip text of its recommendation; the SDK picks a recommendation and its use.
package com.baidu.navisdk.ui.routeguide.model;

public class RGRouteRecommendModel {
    private static final RGRouteRecommendModel INSTANCE = new RGRouteRecommendModel();

    /** Why the route is recommended (1 congestion, 2 a better route, 6 personal, ...). */
    public int source;
    public String tips = "";
    private int cursor;
    private int usage;

    public static RGRouteRecommendModel getInstance() {
        return INSTANCE;
    }

    public void updateRecommend(int cursor, int flags) {
        this.cursor = cursor;
    }

    public void prepareTips() {
    }

    public void setUsage(int usage) {
        this.usage = usage;
    }

    public String getTips() {
        return tips;
    }
}
