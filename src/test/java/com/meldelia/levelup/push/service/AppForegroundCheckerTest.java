package com.meldelia.levelup.push.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.meldelia.levelup.ui.activity.BaseLevelUpActivity;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app counts as in the foreground exactly while one of its activities is resumed.
 */
@RunWith(RobolectricTestRunner.class)
public final class AppForegroundCheckerTest {

    @Test
    public void activityAnswersOnlyWhileResumed() {
        final ActivityController<BaseLevelUpActivity> controller =
                Robolectric.buildActivity(BaseLevelUpActivity.class).create().start();
        assertFalse(check());

        controller.resume().postResume();
        assertTrue(check());

        controller.pause();
        assertFalse(check());
    }

    /**
     * @return whether the checker saw the app in the foreground.
     */
    private static boolean check() {
        final CountDownLatch latch = new CountDownLatch(1);
        final AppForegroundChecker checker =
                new AppForegroundChecker(RuntimeEnvironment.getApplication(), latch);
        checker.run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, latch.getCount());
        return checker.inForeground;
    }
}
