package com.baidu.navisdk.module.nearbysearch.model;

import android.text.TextUtils;

import com.baidu.nplatform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

/** The via nodes that the nearby search added to the route, newest first. */
public class ViaNodeRepository {
    public static final ViaNodeRepository INSTANCE = new ViaNodeRepository();

    private final ArrayList<ViaNodeModel> viaNodes = new ArrayList<>();

    public ArrayList<ViaNodeModel> getViaNodes() {
        return viaNodes;
    }

    /** The via node at the given node's point, or null. */
    public ViaNodeModel findViaNode(ViaNodeModel node) {
        for (ViaNodeModel viaNode : viaNodes) {
            if (samePoint(viaNode.mGeoPoint, node.mGeoPoint)) {
                return viaNode;
            }
        }
        return null;
    }

    /** The via node of that name at that point, or null. */
    public ViaNodeModel findViaNode(String name, GeoPoint point) {
        for (ViaNodeModel viaNode : viaNodes) {
            if (TextUtils.equals(viaNode.mName, name) && samePoint(viaNode.mGeoPoint, point)) {
                return viaNode;
            }
        }
        return null;
    }

    private static boolean samePoint(GeoPoint a, GeoPoint b) {
        return a != null && b != null && a.getLongitudeE6() == b.getLongitudeE6() && a.getLatitudeE6() == b.getLatitudeE6();
    }
}
