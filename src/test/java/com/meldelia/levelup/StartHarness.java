/*
 * Starts a logged-in session, finds the activity the manifest marks as launcher, builds it through
 * its whole Robolectric lifecycle, then polls its window's view tree. Each poll rebuilds the shown
 * list from scratch through collect, and polling stops once a QR code has been decoded or ten
 * seconds have passed, so the printout is the last full snapshot.
 */
package com.meldelia.levelup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelia.levelup.ui.activity.PayScreenTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (not part of the test run; `mvn -B test -Dtest=StartHarness`): serves the web API
 * stand-in, logs the seed user in, launches the manifest's launcher activity and prints its title
 * and what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public final class StartHarness {

    @Test
    public void start() throws Exception {
        TestSession.start();
        final Context context = RuntimeEnvironment.getApplication();
        final Intent launcher = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // Resolving the implicit launcher intent yields the class name without naming it here;
        // with no launcher declared, resolveActivity returns null and this line throws.
        final String name = context.getPackageManager().resolveActivity(launcher, 0)
                .activityInfo.name;
        final Activity activity = Robolectric.buildActivity(
                Class.forName(name).asSubclass(Activity.class), launcher).setup().get();
        final List<String> shown = new ArrayList<>();
        // Ten seconds is shorter than await's 30-second limit, so a screen that never shows a code
        // ends the wait normally and still gets printed.
        final long end = System.currentTimeMillis() + 10000;
        StartedServices.await(() -> {
            shown.clear();
            collect(activity.getWindow().getDecorView(), shown);
            return System.currentTimeMillis() > end
                    || shown.stream().anyMatch(line -> line.startsWith("[QR code"));
        });
        System.out.println("Launcher: " + name + "\nTitle: " + activity.getTitle());
        shown.forEach(line -> System.out.println("  " + line));
    }

    /**
     * Adds the texts and QR codes that a view tree shows.
     */
    private static void collect(final View view, final List<String> shown) {
        // A hidden view is skipped with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // A TextView with text wins; a decoded image counts only otherwise, and a group is
        // searched only when neither applies.
        final String code = view instanceof ImageView ? PayScreenTest.decode(view) : null;
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            shown.add(((TextView) view).getText().toString());
        } else if (null != code) {
            shown.add("[QR code: " + code + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
