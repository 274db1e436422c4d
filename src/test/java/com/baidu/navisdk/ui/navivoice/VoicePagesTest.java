/*
 * Drives the voice pages' presenters against the voice manager, answering HTTP requests from a
 * loopback server and recording view calls through dynamic proxies. Each test puts JSON answers
 * into answers keyed by path, points URL keys of HttpUrlManager at the server, builds a presenter
 * on a proxy view and then triggers clicks or loads. It then checks the requests the server logged
 * and the view calls the proxy recorded. Server answers arrive on other threads, so tests poll
 * with waitUntil, which keeps idling the main looper until a condition holds. The engine and TTS
 * helpers come from VoiceManagerTest and share its static engine state.
 */
package com.baidu.navisdk.ui.navivoice;

import static com.baidu.navisdk.ui.navivoice.VoiceManagerTest.ENGINE;
import static com.baidu.navisdk.ui.navivoice.VoiceManagerTest.downloaded;
import static com.baidu.navisdk.ui.navivoice.VoiceManagerTest.engine;
import static com.baidu.navisdk.ui.navivoice.VoiceManagerTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.navisdk.framework.ContextProvider;
import com.baidu.navisdk.framework.FrameworkAccount;
import com.baidu.navisdk.framework.message.MessageBus;
import com.baidu.navisdk.framework.message.MessageCenter;
import com.baidu.navisdk.module.cloudconfig.CloudConfigManager;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceSquareView;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceUserGridView;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceUserView;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceView;
import com.baidu.navisdk.ui.navivoice.control.CurrentVoiceHolder;
import com.baidu.navisdk.ui.navivoice.control.VoiceDownloadsPresenter;
import com.baidu.navisdk.ui.navivoice.control.VoiceSquarePresenter;
import com.baidu.navisdk.ui.navivoice.control.VoiceUserGridPresenter;
import com.baidu.navisdk.ui.navivoice.control.VoiceUserPresenter;
import com.baidu.navisdk.ui.navivoice.model.VoiceItemDataBean;
import com.baidu.navisdk.util.http.HttpUrlManager;
import com.baidu.navisdk.vi.EngineMessageRegistry;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Plays the host's voice pages (views that record what the presenters show) and the voice server
 * (JSON answers given here, on loopback).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoicePagesTest {
    /**
     * Answer bodies keyed by path, or by path plus "?page=N" for paged requests; a key with no
     * answer gets a 404. It is a concurrent map because the server's thread reads it.
     */
    final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Each request as its path, a space and its decoded parameters, added from the server's
     * thread, hence the synchronized list.
     */
    final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * View calls the proxy could not answer from state, each as the method name with its
     * arguments, for example "showNotWifiDialog[2-1]", or just "showLoading" for a call without
     * arguments.
     */
    final List<String> calls = new ArrayList<>();
    /**
     * Values kept by the proxy's setters and returned by its getters, keyed by the name after
     * "set" or "get"; tests also seed it, as with Activity, PageInfo and AuditionUrl.
     */
    final Map<String, Object> state = new HashMap<>();
    /**
     * The argument array of the latest recorded call of each method name, used to check lists
     * passed to the view.
     */
    final Map<String, Object[]> lastArgs = new HashMap<>();
    final VoiceManagerTest.Tts tts = new VoiceManagerTest.Tts();
    Application app;
    HttpServer server;
    String base;
    VoiceManager manager;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        ContextProvider.getInstance().setContext(app);
        // Same static engine reset as in VoiceManagerTest, since both classes share that state.
        ENGINE.taskStatus.clear();
        ENGINE.taskInfo.clear();
        ENGINE.runningTaskId = null;
        manager = new VoiceManager();
        manager.setTTSFuncCallback(tts);
        manager.addVoiceDataCallback(manager::handleVoiceDownEvent);
        // Seeded so a view getter named getActivity returns a real started activity to host the
        // dialogs.
        state.put("Activity", Robolectric.buildActivity(Activity.class).setup().get());
        // Port 0 lets the system pick a free port, which is read back below into base.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            // GET parameters come from the query and POST ones from the body, and both are logged
            // the same way.
            String sent = query != null ? query : read(exchange.getRequestBody());
            String path = exchange.getRequestURI().getPath();
            requests.add(path + " " + URLDecoder.decode(sent, "UTF-8"));
            Matcher page = Pattern.compile("\\bpage=(\\d+)").matcher(sent);
            // A page parameter such as page=2 turns the lookup key into "/grid?page=2", so each
            // page of a list can have its own answer.
            String answer = answers.get(page.find() ? path + "?page=" + page.group(1) : path);
            byte[] body = (answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body, which covers the 404; a 0 there
            // would start a chunked body instead.
            exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        // Stops the server and undoes the global changes, namely the login flag, the cloud
        // categories and the manager's registrations, so the next test starts clean.
        server.stop(0);
        FrameworkAccount.userLoggedIn = false;
        CloudConfigManager.getInstance().getVoiceConfig().categories = null;
        EngineMessageRegistry.unregister(manager.downloadMessageHandler);
        ((MessageBus) MessageCenter.getInstance()).unregister(manager.networkChangeListener);
    }

    /**
     * Reads the stream to its end in 4096-byte chunks and decodes it as UTF-8.
     */
    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** A page's view: setX/getX keep and give state X; other calls are recorded. */
    @SuppressWarnings("unchecked")
    <T> T view(Class<T> type) {
        // Setters with one argument store into state. A getter returns the stored value when there
        // is one. Every other call, including a getter with nothing stored, is recorded in calls
        // and lastArgs and returns false, 0 or null according to its return type.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            String name = method.getName();
            if (name.startsWith("set") && args.length == 1) {
                state.put(name.substring(3), args[0]);
                return null;
            }
            Object value = name.startsWith("get") ? state.get(name.substring(3)) : null;
            if (value == null) {
                calls.add(name + (args == null ? "" : Arrays.toString(args)));
                lastArgs.put(name, args);
            }
            Class<?> returns = method.getReturnType();
            return value != null ? value : returns == boolean.class ? false : returns == int.class ? 0 : null;
        });
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms for up to 5 seconds, idling the main looper each round so work posted
        // there runs between checks, and fails the test if the condition never holds.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
        }
        fail("timed out");
    }

    /**
     * Makes the connectivity shadow report a connected Wi-Fi network, which the square test needs
     * before a package download starts.
     */
    void wifi() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Clicks the row of the dialog that shows the text. */
    static void click(Dialog dialog, String text) {
        // Fails with the text as message if no visible view shows it, then clicks and idles so the
        // click's posted work runs.
        View row = find(dialog.getWindow().getDecorView(), text);
        assertTrue(text, row != null && row.getVisibility() == View.VISIBLE);
        row.performClick();
        idle();
    }

    static View find(View view, String text) {
        // Depth-first search returning the first TextView whose text equals the given text, or
        // null.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void squareLoadsTheListThenDownloadsPausesResumesAndSwitches() throws Exception {
        // One package comes in recommend and one in more, so the presenter's lists can be told
        // apart.
        answers.put("/square", "{\"errno\":0,\"data\":{\"recommend\":[{\"id\":\"2-1\",\"name\":\"甲\"}],"
                + "\"more\":[{\"id\":\"2-2\",\"name\":\"乙\"}]}}");
        HttpUrlManager.getInstance().setUrl("iceSquareIndex", base + "/square");
        VoiceSquarePresenter square = new VoiceSquarePresenter(app, view(VoiceSquareView.class), manager);
        square.registerListeners();
        // handleConfigError sets the list request going, as the wait for voiceData shows.
        square.handleConfigError();
        waitUntil(() -> square.voiceData != null);
        assertEquals("甲", square.voiceData.getRecommendList().get(0).getName());
        // Starting a task is accepted for 2-2, which is in the list, and refused for 2-9, which is
        // not.
        assertTrue(square.startNaviVoiceTask("2-2"));
        assertFalse(square.startNaviVoiceTask("2-9"));
        assertTrue(calls.containsAll(Arrays.asList("showLoading", "showLoadSuccess")));
        // The list request carries a sign parameter.
        assertTrue(requests.get(0), requests.get(0).contains("sign="));

        // A "2-" package waits for Wi-Fi.
        square.voiceItemListener.onClickDownload("2-1");
        // Without Wi-Fi the click only asks the view for the not-Wi-Fi dialog, and the engine runs
        // nothing.
        assertTrue(calls.contains("showNotWifiDialog[2-1]"));
        assertNull(ENGINE.runningTaskId);
        wifi();
        square.voiceItemListener.onClickDownload("2-1");
        engine(4166, 1000);
        engine(4163, 500);
        square.voiceItemListener.onClickPause("2-1");
        assertNull(ENGINE.runningTaskId);
        // 500 of 1000 shows as progress 50, first with state 1 while running and then state 2
        // after the pause.
        assertTrue(calls.containsAll(Arrays.asList("updateDownloadState[2-1, 1, 50]", "updateDownloadState[2-1, 2, 50]")));
        square.voiceItemListener.onClickResume("2-1");
        assertEquals("2-1", ENGINE.runningTaskId);

        downloaded("2-1", "甲");
        engine(4165, 0);
        // Completion starts the switch, and the view shows the switching text in its loading state
        // until the result arrives.
        assertTrue(calls.contains("showLoading[切换中...]"));
        manager.handleVoiceDataSwitchResult(true);
        idle();
        // The switch result hides the loading, refreshes the data and reports the finished
        // download.
        assertTrue(calls.containsAll(Arrays.asList("hideLoading", "refreshData", "onDownloadFinished")));

        downloaded("2-0", "丙");
        square.voiceItemListener.onClickSwitch("2-0");
        // Clicking switch on another downloaded package sends it straight to the TTS after 2-1.
        assertEquals("[3 2-1, 3 2-0]", tts.switches.toString());
        square.release();
    }

    @Test
    public void categoryGridLoadsPageByPage() throws Exception {
        answers.put("/grid?page=1", "{\"errno\":0,\"data\":[{\"id\":\"3-1\"},{\"id\":\"3-2\"}]}");
        answers.put("/grid?page=2", "{\"errno\":0,\"data\":[{\"id\":\"3-3\"}]}");
        // The seeded PageInfo carries the category id 7, the grid's URL and the value 2; the
        // requests below show category_id=7 with pages 1 and 2.
        state.put("PageInfo", new VoiceUserGridView.PageInfo(7, base + "/grid", 2));
        VoiceUserGridPresenter grid = new VoiceUserGridPresenter(app, manager, view(VoiceUserGridView.class));
        grid.handleConfigError();
        // Load state 3 follows the first page of two items, and 2 follows the second page of one
        // item.
        waitUntil(() -> Integer.valueOf(3).equals(state.get("LoadState")));
        assertEquals(2, ((List<?>) lastArgs.get("addVoiceItems")[0]).size());

        // Calling initMediaPlayer here is what asks for page 2, as the logged requests show.
        grid.initMediaPlayer();
        waitUntil(() -> Integer.valueOf(2).equals(state.get("LoadState")));
        assertEquals("3-3", ((List<VoiceItemDataBean>) lastArgs.get("addVoiceItems")[0]).get(0).getId());
        assertEquals("[/grid category_id=7&page=1, /grid category_id=7&page=2]", sorted(requests));
        // No more pages: nothing is asked.
        grid.initMediaPlayer();
        // No state changes when nothing is asked, so a short sleep gives any stray request time to
        // arrive before the count is checked.
        Thread.sleep(100);
        assertEquals(2, requests.size());
    }

    /**
     * Sorts each request's parameters so checks do not depend on their order: "/grid
     * page=1&category_id=7" becomes "/grid category_id=7&page=1". Each logged request has the
     * space this split needs.
     */
    static String sorted(List<String> requests) {
        List<String> sorted = new ArrayList<>();
        for (String request : requests) {
            String[] parts = request.split(" ", 2);
            List<String> params = Arrays.asList(parts[1].split("&"));
            Collections.sort(params);
            sorted.add(parts[0] + " " + String.join("&", params));
        }
        return sorted.toString();
    }

    @Test
    public void downloadsPageListsTheDownloadedVoicesAndFetchesOneByItsId() throws Exception {
        downloaded("2-1", "甲");
        downloaded("2-2", "乙");
        // Seeded so the view returns this URL as the audition URL, which the downloaded items take
        // as their playable URL.
        state.put("AuditionUrl", base + "/clip.mp3");
        VoiceDownloadsPresenter downloads = new VoiceDownloadsPresenter(app, view(VoiceView.class), manager);
        List<VoiceItemDataBean> data = downloads.getData();
        // The default voice putonghua99 comes first with status 6, and 2-2, downloaded last, comes
        // before 2-1.
        assertEquals("putonghua99", data.get(0).getId());
        assertEquals(6, data.get(0).getDownload().getStatus());
        assertEquals("2-2", data.get(1).getId());
        assertEquals(base + "/clip.mp3", data.get(1).getAudition().getPlayableUrl());

        answers.put("/once", "{\"errno\":0,\"data\":{\"id\":\"2-5\",\"name\":\"戊\"}}");
        HttpUrlManager.getInstance().setUrl("voiceOnceInfo", base + "/once");
        wifi();
        // An id the device lacks is looked up at the once-info URL and then downloaded, as the
        // wait on the engine's running task shows; the new item then takes place 1 in the data.
        downloads.downloadVoiceById("2-5", false);
        waitUntil(() -> "2-5".equals(ENGINE.runningTaskId));
        assertEquals("2-5", downloads.getData().get(1).getId());
        assertTrue(calls.contains("refresh"));
        // A voice already on the device is switched to at once.
        downloads.downloadVoiceById("2-1", false);
        // The only switch the TTS has seen is 2-1, so the 2-5 download sent none.
        assertEquals("[3 2-1]", tts.switches.toString());
    }

    @Test
    public void userRecordsListDeleteAndPublishThroughTheCategoryDialog() throws Exception {
        // The user page is tested logged in; tearDown clears the flag again.
        FrameworkAccount.userLoggedIn = true;
        answers.put("/records", "{\"errno\":0,\"data\":[{\"id\":\"4-1\",\"name\":\"我的\"}]}");
        answers.put("/del", "{\"errno\":0,\"data\":\"4-1\"}");
        answers.put("/publish", "{\"errno\":0,\"data\":{}}");
        // The revoke answer carries errno 1, so the server refuses it.
        answers.put("/revoke", "{\"errno\":1,\"errmsg\":\"稍后\"}");
        for (String key : new String[] {"voiceUserRecord:/records", "voiceMeRecordDel:/del", "voicePublish:/publish",
                "voicePublishCancel:/revoke"}) {
            HttpUrlManager.getInstance().setUrl(key.split(":")[0], base + key.split(":")[1]);
        }
        // The cloud config's categories JSON supplies the choices of the publish dialog.
        CloudConfigManager.getInstance().getVoiceConfig().categories = "[{\"id\":11,\"name\":\"搞笑\"},{\"id\":12,\"name\":\"方言\"}]";
        VoiceUserPresenter user = new VoiceUserPresenter(app, manager, view(VoiceUserView.class));
        user.registerListeners();
        user.handleConfigError();
        waitUntil(() -> lastArgs.containsKey("showUserVoices"));
        VoiceItemDataBean mine = ((List<VoiceItemDataBean>) lastArgs.get("showUserVoices")[0]).get(0);
        assertEquals("我的", mine.getName());

        downloaded("4-1", "我的");
        // For this downloaded record, startNaviVoiceTask leads to the delete request, with a
        // loading dialog, a success toast, the voice removed from the view and the holder no
        // longer counting it as downloaded.
        user.startNaviVoiceTask("4-1");
        waitUntil(() -> calls.contains("removeVoice[4-1]"));
        assertTrue(calls.containsAll(Arrays.asList("showLoadingDialog[正在删除]", "showToast[删除成功]", "dismissLoadingDialog")));
        assertFalse(CurrentVoiceHolder.getInstance().isVoiceDownloaded("4-1"));

        // Publish: pick a category, then the button.
        user.voiceItemListener.onClickPublish(mine, true);
        Dialog categories = ShadowDialog.getLatestDialog();
        // Picking a category leaves the dialog open; only the publish button sends the request,
        // carrying category_id 12 of the picked entry.
        click(categories, "方言");
        assertTrue(categories.isShowing());
        click(categories, "发布语音");
        waitUntil(() -> calls.contains("updatePublishState[4-1, 1, true]"));
        assertTrue(calls.contains("showToast[发布成功]"));
        assertTrue(sorted(requests).contains("/publish category_id=12&id=4-1"));

        // Revoke: confirmed in the message dialog; the server refuses.
        user.voiceItemListener.onClickPublish(mine, false);
        click(ShadowDialog.getLatestDialog(), "确认");
        // The refusal still reports the publish state, now false, together with a failure toast.
        waitUntil(() -> calls.contains("updatePublishState[4-1, 1, false]"));
        assertTrue(calls.contains("showToast[取消发布失败]"));
        assertTrue(sorted(requests).contains("/revoke id=4-1"));
        user.release();
    }

    @Test
    public void actionDialogOffersThePackagesActionsAndReportsThroughTheReportDialog() throws Exception {
        answers.put("/report", "{\"errno\":0,\"data\":\"\"}");
        HttpUrlManager.getInstance().setUrl("voiceReport", base + "/report");
        downloaded("2-1", "甲");
        VoiceItemDataBean item = VoiceItemDataBean.fromJson("{\"id\":\"2-1\",\"name\":\"甲\"}");
        VoiceSquarePresenter square = new VoiceSquarePresenter(app, view(VoiceSquareView.class), manager);
        // The operation dialog lists the name first and then share, report and delete, all as
        // TextViews in one parent group.
        square.voiceOperationListener.showOperationDialog(item, 1);
        Dialog actions = ShadowDialog.getLatestDialog();
        ViewGroup rows = (ViewGroup) find(actions.getWindow().getDecorView(), "甲").getParent();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            labels.add(((TextView) rows.getChildAt(i)).getText().toString());
        }
        assertEquals("[甲, 分享, 举报, 删除]", labels.toString());

        // Choosing report closes this dialog and opens the report dialog, whose choice is sent as
        // reason together with the id.
        click(actions, "举报");
        assertFalse(actions.isShowing());
        click(ShadowDialog.getLatestDialog(), "图片");
        waitUntil(() -> calls.contains("showToast[举报成功]"));
        assertEquals("[/report id=2-1&reason=图片]", sorted(requests));

        // The delete row hands the id and the type 1 given to the dialog on to the view's
        // deleteVoice.
        square.voiceOperationListener.showOperationDialog(item, 1);
        click(ShadowDialog.getLatestDialog(), "删除");
        assertTrue(calls.contains("deleteVoice[2-1, 1]"));
    }

    @Test
    public void auditionDownloadsTheClipAndPlaysPausesResumesAndCompletes() throws Exception {
        answers.put("/clip.mp3", "clip");
        // The media player shadow reports every clip as 1000 ms long and prepared with no delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        String url = base + "/clip.mp3";
        VoiceItemDataBean item = VoiceItemDataBean.fromJson("{\"id\":\"2-1\",\"listen_url\":\"" + url + "\"}");
        VoiceSquarePresenter square = new VoiceSquarePresenter(app, view(VoiceSquareView.class), manager);
        // Start fetches the clip from the server before playing, and the view sees state 1 and
        // then state 2 with the clip's URL.
        square.playControlListener.onClickStart(item);
        waitUntil(() -> square.mediaPlayer.mediaPlayer.isPlaying());
        assertTrue(calls.containsAll(Arrays.asList("updatePlayState[1, " + url + "]", "updatePlayState[2, " + url + "]")));

        // Stop halts playback at once and reports state 3.
        square.playControlListener.onClickStop(item);
        assertFalse(square.mediaPlayer.mediaPlayer.isPlaying());
        assertTrue(calls.contains("updatePlayState[3, " + url + "]"));
        // Starting again plays within 20 ms of looper time.
        square.playControlListener.onClickStart(item);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue(square.mediaPlayer.mediaPlayer.isPlaying());

        // Running the looper past the 1000 ms length completes playback, which clears the started
        // flag and the current URL and leaves state 0 with null as the last view call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(square.mediaPlayer.started);
        assertNull(square.mCurrentPlayVoiceUrl);
        assertEquals("updatePlayState[0, null]", calls.get(calls.size() - 1));
        square.release();
        assertNull(square.mediaPlayer);
    }
}
