// Stand-in for the voice assistant's statistics helper: the statistics parameter of the current
// voice session (empty without one).
package com.baidu.navisdk.ui.routeguide.asr.xdvoice.busi;

public class XDVoiceStatHelper {
    public static final XDVoiceStatHelper INSTANCE = new XDVoiceStatHelper();

    public String getStatParam() {
        return "";
    }
}
