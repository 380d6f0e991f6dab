package com.valvavan.restaurants;

import static org.junit.Assert.assertEquals;

import com.valvavan.restaurants.presentation.screens.login.view.LoginActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final AppRunner runner = new AppRunner();

    @After
    public void stop() {
        runner.backend.stop();
    }

    @Test
    public void withoutSessionTheAppLandsOnLogin() throws Exception {
        runner.stopAt = LoginActivity.class;
        runner.launch(10000);
        assertEquals(LoginActivity.class, runner.current.getClass());
    }
}
