package com.pgyersdk.feedback;

import android.app.Activity;

/**
 * The SDK's feedback screen. Its screen code is not in this program; the upload task only needs
 * the type, to close the screen once the feedback is sent.
 */
public class FeedbackActivity extends Activity {
}
