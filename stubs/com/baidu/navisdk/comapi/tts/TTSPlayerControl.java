// Stand-in for the navigation engine's TTS player. It speaks nothing: it is always ready, and keeps
// the text it is playing until that is stopped.
package com.baidu.navisdk.comapi.tts;

public class TTSPlayerControl {
    private static String playingText;

    public static boolean hasInitialized() {
        return true;
    }

    public static int playXDTTSText(String text, int type) {
        playingText = text;
        return 0;
    }

    public static void stopVoiceTTSOutput() {
        playingText = null;
    }

    /** The text being played, or null. */
    public static String getPlayingText() {
        return playingText;
    }
}
