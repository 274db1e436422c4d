package com.baidu.navisdk.framework.interfaces.voice;

/** What is shared of a voice package. */
public class VoiceShareItem {
    public final String title;
    public final String imageUrl;
    public final String url;

    public VoiceShareItem(String title, String imageUrl, String url) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.url = url;
    }
}
