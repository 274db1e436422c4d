package com.tortezo.gas.ui.main.scan;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The QR scanner that the scan entries hand to IntentIntegrator.setCaptureActivity: the
 * embedded scanner's capture screen as it is; the result goes back to the caller's
 * onActivityResult.
 */
public class ScanActivity extends CaptureActivity {
}
