package com.tortezo.gas.ui.main.webview;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the page at the Intent's "url"; the user's "token" goes along in the header the app's
 * requests use.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        Map<String, String> headers = new HashMap<>();
        String token = getIntent().getStringExtra("token");
        if (token != null) {
            headers.put("token", token);
        }
        webView.loadUrl(getIntent().getStringExtra("url"), headers);
    }
}
