package com.baidu.navisdk.adapter;

/**
 * Stand-in for the navigation engine's route point (engine not rebuilt; see
 * BaiduNaviManagerFactory): a position with a name, built by its Builder.
 */
public class BNRoutePlanNode {
    double latitude;
    double longitude;
    String name;

    public static class Builder {
        private final BNRoutePlanNode node = new BNRoutePlanNode();

        public Builder latitude(double latitude) {
            node.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            node.longitude = longitude;
            return this;
        }

        public Builder name(String name) {
            node.name = name;
            return this;
        }

        public Builder description(String description) {
            return this;
        }

        /** The stand-in measures straight lines, for which the datum makes no difference. */
        public Builder coordinateType(int coordinateType) {
            return this;
        }

        public BNRoutePlanNode build() {
            return node;
        }
    }
}
