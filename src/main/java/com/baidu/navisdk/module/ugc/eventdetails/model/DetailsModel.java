package com.baidu.navisdk.module.ugc.eventdetails.model;

/** The details of a reported road event. */
public class DetailsModel {
    /** Who reported the event. */
    public static class SourceInfo {
        public String name;

        public void reset() {
            name = null;
        }

        @Override
        public String toString() {
            return "SourceInfo{name=" + name + '}';
        }
    }
}
