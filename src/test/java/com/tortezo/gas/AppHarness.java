package com.tortezo.gas;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tortezo.baselib.base.app.ActivityManager;
import com.tortezo.baselib.base.http.RetrofitFactory;
import com.valberix.networkmonitor.NetworkLiveData;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Plays the host's part for the app's tests and no more: starts the stub server in-process on a
 * free loopback port, points the app at it, launches the Activity that the manifest names as
 * launcher, follows the Intents that screens start, and runs the main looper while network
 * answers arrive.
 */
public final class AppHarness {
    public final StubServer server;
    private static StubServer current;
    private static final List<Activity> screens = new ArrayList<>();

    public AppHarness() throws IOException {
        server = new StubServer(0);
        current = server;
        RetrofitFactory.BASE_URL = server.baseUrl();
        RetrofitFactory.BASE_IMG_URL = server.baseUrl();
        // one process runs many tests: forget the screens and the network watcher of the last one
        ActivityManager.instance.activities.clear();
        NetworkLiveData.instance = null;
        // nor do its screens hear the process-wide EventBus any more
        for (Activity screen : screens) {
            List<Object> subscribers = new ArrayList<>(Collections.singletonList(screen));
            if (screen instanceof FragmentActivity) {
                subscribers.addAll(((FragmentActivity) screen).getSupportFragmentManager().getFragments());
            }
            for (Object subscriber : subscribers) {
                if (EventBus.getDefault().isRegistered(subscriber)) {
                    EventBus.getDefault().unregister(subscriber);
                }
            }
        }
        screens.clear();
    }

    /** Ends the test once the server has answered all that the screens asked, so that no late answer reaches the next test. */
    public void stop() {
        settle();
        server.stop();
    }

    /** The launcher Activity, created, started and resumed. */
    public Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /** Logs in through the real login form; returns the screen the app opens. */
    public Activity loginAs(String phone, String password) {
        Activity start = launch();
        View form = fragmentView(start, "LoginFragment");
        type(form, R.id.edt_phone_num, phone);
        type(form, R.id.edt_pwd, password);
        click(form, R.id.btn_login);
        return follow(start);
    }

    /** Waits for the next Intent the screen starts and shows the Activity it names. */
    public static Activity follow(Activity from) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return start(shadowOf(from).getNextStartedActivity());
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(type, intent).setup().get();
            screens.add(screen);
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The view of the fragment of that class name that the screen shows. */
    public static View fragmentView(Activity activity, String simpleName) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getSimpleName().equals(simpleName)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + simpleName + " on " + activity);
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Taps the view once the screen has the answers to what it asked before (see settle). */
    public static void click(View root, int id) {
        settle();
        root.findViewById(id).performClick();
        idle();
    }

    /**
     * Waits until the stub server has answered every request and been quiet for 300 ms, and the
     * answers have reached the screens: a list's load-more answered late would otherwise land on
     * top of what the next tap asks for.
     */
    public static void settle() {
        if (current != null) {
            waitUntil(() -> current.quiet(300));
        }
    }

    /**
     * Scrolls the list, laid out a few rows high, from its top to its end as a finger would, with the
     * pages that it asks for on the way, and returns what the view of that id showed in each row as
     * the row came into sight.
     */
    public static List<String> scrollThrough(RecyclerView list, int id) {
        List<String> shown = new ArrayList<>();
        boolean settled = false;
        while (true) {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 300);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (list.getChildAdapterPosition(row) == shown.size()) {
                    shown.add(text(row, id));
                }
            }
            if (list.canScrollVertically(1)) {
                list.scrollBy(0, 40);
                idle();
                settled = false;
            } else if (!settled) {
                settle(); // at the end: a next page asked for on the way may still be coming
                settled = true;
            } else {
                return shown;
            }
        }
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Text of the latest toast, also of one shown with a view of its own (utilcode's ToastUtils). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** The text the QR code shown in the view encodes. */
    public static String qr(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    public static String hint(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getHint());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; fails after thirty seconds (a loaded CI machine answers slowly). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 30 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
