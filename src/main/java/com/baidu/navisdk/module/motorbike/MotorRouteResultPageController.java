/*
 * Controls the motorbike route result page and is kept as a lazily created, process-wide instance.
 * It forwards toolbox item updates to its view panel. As a message listener, it resets that item
 * info whenever a MessageBean3 arrives.
 */
package com.baidu.navisdk.module.motorbike;

import android.app.Activity;

import com.baidu.navisdk.framework.message.MessageCenter;
import com.baidu.navisdk.framework.message.bean.MessageBean3;
import com.baidu.navisdk.module.motorbike.logic.maplayer.MotorMapLayer;
import com.baidu.navisdk.module.motorbike.model.MotorRouteResultModel;
import com.baidu.navisdk.module.motorbike.view.MotorRouteResultView;
import com.baidu.navisdk.module.routeresultbase.RouteResultBaseController;
import com.baidu.navisdk.module.routeresultbase.view.support.module.toolbox.model.ItemInfo;

public class MotorRouteResultPageController extends RouteResultBaseController<MotorRouteResultView, Object, MotorRouteResultModel> implements MessageCenter.MessageListener {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * controller to other threads.
     */
    public static volatile MotorRouteResultPageController instance;
    public MotorMapLayer mapLayer = null;


    public static MotorRouteResultPageController getInstance() {
        if (instance == null) {
            synchronized (MotorRouteResultPageController.class) {
                if (instance == null) {
                    instance = new MotorRouteResultPageController();
                }
            }
        }
        return instance;
    }


    public Activity getActivity(){
        return activity;
    }

    @Override
    public String getPageName(){
        return "MotorRouteResultPageController";
    }

    public MotorRouteResultPageController(){
        // Passes 2 to the base controller, the same value MotorUtil hands to AppConfig's module
        // switches.
        super(2);
    }



    public void updateItemInfo(ItemInfo data){
        // Does nothing while no panel is attached, so updates sent before the view exists are
        // dropped.
        if (panel != null) {
            ((MotorRouteResultView) panel).updateItemInfo(data);
        }
    }

    @Override
    public void onMessage(Object message) {
        if (message instanceof MessageBean3) {
            updateItemInfo(null);
        }
    }
}
