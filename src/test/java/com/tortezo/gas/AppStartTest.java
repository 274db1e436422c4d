/*
 * Launches the manifest's launcher Activity against a freshly started stub server and prints what
 * the first screen shows. The printout covers the server address, the screen's class, its tab
 * titles, and the login form's hints and labels. The test then asserts that the screen is
 * UserContainerActivity with two tabs, login then register, and that the login form opens in
 * password mode. setUp builds a new AppHarness for each test, which points the app at its own
 * server. tearDown stops the harness, which first waits for outstanding requests.
 */
package com.tortezo.gas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.tortezo.gas.ui.user.container.UserContainerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start, as the README's start command runs it: the stub server comes up on a free
 * loopback port, the app is pointed at it, and the host launches the manifest's launcher Activity.
 * Prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private AppHarness harness;

    @Before
    public void setUp() throws Exception {
        harness = new AppHarness();
    }

    @After
    public void tearDown() {
        harness.stop();
    }

    @Test
    public void launcherShowsLoginAndRegisterTabsAndTheLoginForm() {
        Activity screen = harness.launch();
        assertTrue(screen instanceof UserContainerActivity);

        TabLayout tabs = screen.findViewById(R.id.tab);
        View login = AppHarness.fragmentView(screen, "LoginFragment");
        // The printout is for someone running the start command; no assertion reads it, so its
        // format can change freely.
        StringBuilder shown = new StringBuilder("Backend stand-in: " + harness.server.baseUrl() + "\n"
                + "First screen: " + screen.getClass().getSimpleName() + "\nTabs:");
        // Tab titles go in tab order, each in brackets, so the output also shows whether the order
        // is wrong.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            shown.append(" [").append(tabs.getTabAt(i).getText()).append(']');
        }
        shown.append("\nLogin form: ")
                .append(AppHarness.hint(login, R.id.edt_phone_num)).append(" | ")
                .append(AppHarness.hint(login, R.id.edt_pwd)).append(" | ")
                .append(AppHarness.text(login, R.id.btn_login)).append(" | ")
                .append(AppHarness.text(login, R.id.tv_switch_login));
        System.out.println(shown);

        assertEquals(2, tabs.getTabCount());
        assertEquals(screen.getString(R.string.login), tabs.getTabAt(0).getText().toString());
        assertEquals(screen.getString(R.string.user_register), tabs.getTabAt(1).getText().toString());
        // A visible password field and a hidden verify-code row together mean the form starts in
        // password mode; switching modes reverses both.
        assertEquals(View.VISIBLE, login.findViewById(R.id.edt_pwd).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.ll_verify_code).getVisibility());
    }
}
