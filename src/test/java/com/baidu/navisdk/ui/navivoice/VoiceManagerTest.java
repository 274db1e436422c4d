/*
 * Tests the voice manager as the host app would drive it, with Tts answering as the speech engine
 * and engine messages fed through EngineMessageRegistry. Downloads are started on the manager,
 * progress and completion arrive as engine messages, and each download event the manager sends out
 * is recorded from the MessageCenter as "taskId eventType param". A switch to a package reaches
 * the TTS as "type taskId" and completes only when the test calls handleVoiceDataSwitchResult. The
 * engine instance is static and shared, so each test clears its task maps and running task first,
 * and the handlers are unregistered after each test.
 */
package com.baidu.navisdk.ui.navivoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.baidu.navisdk.comapi.tts.TTSPlayerControl;
import com.baidu.navisdk.framework.ContextProvider;
import com.baidu.navisdk.framework.interfaces.voice.TTSFuncCallback;
import com.baidu.navisdk.framework.interfaces.voice.VoiceShareItem;
import com.baidu.navisdk.framework.message.MessageBus;
import com.baidu.navisdk.framework.message.MessageCenter;
import com.baidu.navisdk.framework.message.bean.NetworkChangeEvent;
import com.baidu.navisdk.jni.nativeif.JNIVoicePersonalityControl;
import com.baidu.navisdk.module.voice.VoiceSwitchData;
import com.baidu.navisdk.ui.navivoice.model.DownloadBean;
import com.baidu.navisdk.ui.navivoice.model.VoiceDownloadEvent;
import com.baidu.navisdk.ui.voice.model.VoiceDataStatus;
import com.baidu.navisdk.vi.EngineMessageRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Plays the host map app: it hands download events on to the manager and is the TTS engine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoiceManagerTest {
    /**
     * The engine's single instance; tests read its running task and fill its status and info maps
     * directly.
     */
    static final JNIVoicePersonalityControl ENGINE = JNIVoicePersonalityControl.sInstance;

    final List<String> events = new ArrayList<>();
    /**
     * Registered only for VoiceDownloadEvent, so the cast holds; each event becomes "taskId
     * eventType param".
     */
    final MessageCenter.MessageListener eventListener = new MessageCenter.MessageListener() {
        @Override
        public void onEvent(Object event) {
            VoiceDownloadEvent e = (VoiceDownloadEvent) event;
            events.add(e.taskId + " " + e.eventType + " " + e.param);
        }
    };
    final Tts tts = new Tts();
    VoiceManager manager;

    /** The host's TTS engine: it takes each switch and answers later. */
    static class Tts implements TTSFuncCallback {
        /**
         * When false the TTS reports that it cannot switch now, which makes the manager hold the
         * switch back.
         */
        boolean canSwitch = true;
        final List<String> switches = new ArrayList<>();

        @Override
        public boolean onVoiceDataSwitch(VoiceSwitchData data) {
            // Records the switch as "type taskId" and accepts it; the result comes later through
            // handleVoiceDataSwitchResult.
            switches.add(data.type + " " + data.taskId);
            return true;
        }

        @Override
        public boolean onVoiceDataSwitchSync(VoiceSwitchData data) {
            // The synchronous switch is recorded the same way, so both paths show up in one list.
            return onVoiceDataSwitch(data);
        }

        @Override
        public boolean isCanSwitchVoice() {
            return canSwitch;
        }

        @Override
        public boolean onLoadCustom(VoiceSwitchData data) {
            return false;
        }

        @Override
        public boolean onFreeCustom(VoiceSwitchData data) {
            return false;
        }

        @Override
        public int getSpeechSampleRate(String path) {
            // The same rate is given for every path.
            return 16000;
        }

        @Override
        public int getDomainSampleRate(String path) {
            return 16000;
        }

        @Override
        public String getNormalVoicePath() {
            return null;
        }

        @Override
        public boolean isGlobalVoiceExist() {
            return false;
        }

        @Override
        public boolean isLoadedEnglish() {
            return false;
        }
    }

    @Before
    public void setUp() {
        ContextProvider.getInstance().setContext(RuntimeEnvironment.getApplication());
        // The engine state is static, so leftovers from an earlier test are cleared before the new
        // manager reads it.
        ENGINE.taskStatus.clear();
        ENGINE.taskInfo.clear();
        ENGINE.runningTaskId = null;
        manager = new VoiceManager();
        manager.setTTSFuncCallback(tts);
        // The manager's own download events are routed back into it, the way the host hands them
        // on.
        manager.addVoiceDataCallback(manager::handleVoiceDownEvent);
        MessageCenter.getInstance().register(eventListener, VoiceDownloadEvent.class);
    }

    @After
    public void tearDown() {
        // The registries are global; without unregistering, this test's manager and listener would
        // still receive the next test's messages.
        EngineMessageRegistry.unregister(manager.downloadMessageHandler);
        ((MessageBus) MessageCenter.getInstance()).unregister(manager.networkChangeListener);
        ((MessageBus) MessageCenter.getInstance()).unregister(eventListener);
    }

    /** The engine sends a message (value in arg2). */
    static void engine(int what, int value) {
        // arg1 is 0 here; the main looper is then idled so whatever the manager posted there has
        // run before the test asserts.
        EngineMessageRegistry.dispatch(what, 0, value, null);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The engine has the package downloaded, with what the voice server told of it. */
    static void downloaded(String taskId, String name) {
        // Marks the task as fully downloaded and stores the info bundle the manager reads, keyed
        // by TASKID, with the NAME and SHARE_URL the share test checks.
        ENGINE.taskStatus.put(taskId, VoiceDataStatus.VOICE_DATA_DOWN_END);
        Bundle info = new Bundle();
        info.putString("TASKID", taskId);
        info.putString("NAME", name);
        info.putString("SHARE_URL", "http://voice.test/share/" + taskId);
        ENGINE.taskInfo.put(taskId, info);
    }

    @Test
    public void downloadReportsProgressAndEndThenSwitchesThroughTheTts() {
        // Starting a download makes its id the engine's running task.
        assertTrue(manager.downloadVoice("2-100", "navi"));
        assertEquals("2-100", ENGINE.runningTaskId);
        // The values sent with 4166 and then 4163 give a progress of 25, which is 500 * 100 /
        // 2000, and the bean reports status 1 meanwhile.
        engine(4166, 2000);
        engine(4163, 500);
        DownloadBean bean = manager.getDownloadBean("2-100");
        assertEquals(25, bean.getProgress());
        assertEquals(1, bean.getStatus());

        downloaded("2-100", "小明");
        engine(4165, 0);
        // The events arrive in order with types 5, 1, 4 and 16; the type 1 event carries the
        // progress of 25.
        assertEquals("[2-100 5 0, 2-100 1 25, 2-100 4 -1, 2-100 16 -1]", events.toString());
        // A "2-" package without secondary data runs as type 3.
        assertEquals("[3 2-100]", tts.switches.toString());

        // The switch result makes the package current, shows a toast with its name and speaks the
        // same text through TTSPlayerControl, then sends a type 6 event.
        manager.handleVoiceDataSwitchResult(true);
        idle();
        assertEquals("2-100", manager.getCurrentVoiceTaskId());
        assertEquals("小明，设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小明，设置成功", TTSPlayerControl.getPlayingText());
        assertTrue(events.contains("2-100 6 -1"));
    }

    @Test
    public void aSwitchWhileTheTtsIsBusyWaitsAndGoesFirstNextTime() {
        downloaded("2-1", "甲");
        downloaded("2-2", "乙");
        // With the TTS busy the switch to 2-1 returns false but is kept; the later switch to 2-2
        // lets the waiting 2-1 go first, so only 2-1 reaches the TTS.
        tts.canSwitch = false;
        assertFalse(manager.switchVoiceTask("2-1"));
        tts.canSwitch = true;
        manager.switchVoiceTask("2-2");
        assertEquals("[3 2-1]", tts.switches.toString());

        // The result of 2-1 lets the waiting 2-2 switch.
        manager.handleVoiceDataSwitchResult(true);
        idle();
        assertEquals("[3 2-1, 3 2-2]", tts.switches.toString());
        // The second result completes 2-2 with nothing left waiting, so the count stays at 2.
        manager.handleVoiceDataSwitchResult(true);
        idle();
        assertEquals("2-2", manager.getCurrentVoiceTaskId());
        assertEquals(2, tts.switches.size());
    }

    @Test
    public void fallsBackToTheDefaultVoiceAndRefusesAPackageNotDownloaded() {
        downloaded("2-1", "甲");
        manager.switchVoiceTask("2-1");
        manager.handleVoiceDataSwitchResult(true);
        idle();
        assertFalse(manager.isDefaultVoice());

        // putonghua99 goes to the TTS with type 0, and after its result the manager reports the
        // default voice.
        manager.switchVoiceTask("putonghua99");
        assertEquals("[3 2-1, 0 putonghua99]", tts.switches.toString());
        manager.handleVoiceDataSwitchResult(true);
        idle();
        assertTrue(manager.isDefaultVoice());
        assertEquals("默认语音包，设置成功", ShadowToast.getTextOfLatestToast());

        // No data for 2-9: the switch fails at once and the TTS is not asked.
        assertFalse(manager.switchVoiceTask("2-9"));
        idle();
        assertEquals(2, tts.switches.size());
        // The refused switch sends a type 7 event and a failure toast naming the still current
        // default voice.
        assertTrue(events.contains("2-9 7 -1"));
        assertEquals("默认语音包，设置失败", ShadowToast.getTextOfLatestToast());
        assertTrue(manager.isDefaultVoice());
    }

    @Test
    public void sharesAPackageOnceTheServerToldOfIt() {
        List<VoiceShareItem> shared = new ArrayList<>();
        manager.voiceShareListener = shared::addAll;
        // Before the engine has info for the package, the request returns null and the listener
        // gets nothing.
        assertNull(manager.requestVoiceInfo("2-1"));
        assertTrue(shared.isEmpty());

        // The voice server's answer reaches the engine, which reports it.
        downloaded("2-1", "甲");
        // Message 4183 makes the manager read the info bundle and pass on one share item, whose
        // title and url come from NAME and SHARE_URL.
        EngineMessageRegistry.dispatch(4183, 0, 0, null);
        idle();
        assertEquals(1, shared.size());
        assertEquals("甲", shared.get(0).title);
        assertEquals("http://voice.test/share/2-1", shared.get(0).url);

        // Once the info is there, a request both returns it and passes the listener a second item.
        assertNotNull(manager.requestVoiceInfo("2-1"));
        assertEquals(2, shared.size());
    }

    @Test
    public void networkChangesPauseDownloadsAndTheUserResumes() {
        manager.downloadVoice("2-1", "navi");
        engine(4166, 1000);
        engine(4163, 400);
        manager.downloadVoice("2-2", "navi");
        // The second download waits behind the first, and both ids are listed in start order.
        assertEquals("[2-1, 2-2]", manager.getVoiceTaskIds().toString());

        NetworkChangeEvent mobile = new NetworkChangeEvent();
        // A change event with the default type pauses the running download: the engine has no
        // running task, and 2-1 has status 2 at 40 percent, 400 of 1000.
        MessageCenter.getInstance().post(mobile);
        assertNull(ENGINE.runningTaskId);
        DownloadBean paused = manager.getDownloadBean("2-1");
        assertEquals(2, paused.getStatus());
        assertEquals(40, paused.getProgress());

        NetworkChangeEvent lost = new NetworkChangeEvent();
        // Type 1 empties the task list and sends a type 2 event for each task.
        lost.type = 1;
        MessageCenter.getInstance().post(lost);
        assertEquals("[2-1 5 0, 2-1 1 40, 2-2 8 0, 2-1 2 261, 2-2 2 262]", events.toString());
        assertTrue(manager.getVoiceTaskIds().isEmpty());

        // Starting 2-1 again makes it the running task; 1000 of the earlier total of 1000 gives
        // 100.
        manager.downloadVoice("2-1", "navi");
        assertEquals("2-1", ENGINE.runningTaskId);
        engine(4163, 1000);
        assertEquals(100, manager.getDownloadBean("2-1").getProgress());
    }
}
