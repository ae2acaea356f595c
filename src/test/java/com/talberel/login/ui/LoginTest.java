package com.talberel.login.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.talberel.homecomponent.HomeActivity;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void goodLoginReachesHome() throws Exception {
        Activity screen = AppHost.start(true);
        assertEquals(LoginActivity.class, screen.getClass());
        assertEquals(HomeActivity.class, AppHost.login(screen, "alice", "Alice@2024").getClass());
    }
}
