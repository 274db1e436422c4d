package com.tortezo.gas.ui.announcer.container;

import android.content.DialogInterface;

/**
 * The button index is ignored, so any button that reaches this listener triggers performLogout.
 */
public class AnnouncerContainerActivity$1 implements DialogInterface.OnClickListener {
    public final AnnouncerContainerActivity activity;

    public AnnouncerContainerActivity$1(AnnouncerContainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AnnouncerContainerActivity.performLogout(activity);
    }
}
