package com.baidu.navisdk.ui.navivoice.abstraction;

import android.content.Context;

import com.baidu.navisdk.ui.navivoice.listener.VoiceListListener;

/** A voice page's presenter: its context and its access to the voice manager. */
public class VoiceBasePresenter {
    private final Context context;
    private final VoiceController voiceController;

    /** What the page does with a click on a list item; set by the page's presenter. */
    public VoiceListListener baseItemListener;

    public VoiceBasePresenter(Context context, VoiceListener voiceListener) {
        this.context = context;
        this.voiceController = new VoiceController(voiceListener);
    }

    public Context getContext() {
        return context;
    }

    public VoiceController getVoiceController() {
        return voiceController;
    }

    /** The page's local voices: the same controller. */
    public VoiceController getVoiceManager() {
        return voiceController;
    }

    /** The page's downloaded voices: the same controller. */
    public VoiceController getVoiceDataManager() {
        return voiceController;
    }
}
