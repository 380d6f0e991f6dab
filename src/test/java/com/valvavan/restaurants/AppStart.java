/*
 * Starts the app under Robolectric with native graphics through AppRunner, prints the class of the
 * activity it reaches and the texts that activity shows, writes a screenshot, then stops the
 * runner's backend itself because this class has no @After hook.
 */
package com.valvavan.restaurants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not a test): starts the app as Android would, prints the activity
 * it lands on and the texts it shows, and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        AppRunner runner = new AppRunner();
        runner.launch(10000);
        System.out.println("Activity: " + runner.current.getClass().getName());
        System.out.println("Texts: " + runner.texts());
        runner.screenshot("target/screen.png");
        System.out.println("Screenshot: target/screen.png");
        runner.backend.stop();
    }
}
