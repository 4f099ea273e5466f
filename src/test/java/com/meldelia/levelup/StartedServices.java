package com.meldelia.levelup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.function.BooleanSupplier;

/**
 * Runs the services the app starts, as the system would (Robolectric only records the starts).
 */
public final class StartedServices {

    /** Hidden constructor. */
    private StartedServices() {
    }

    /**
     * Waits for the next start of a service (dropping the starts of others), creates the service,
     * hands it the intent and waits until it has stopped itself.
     *
     * @param type the service's class.
     */
    public static void run(final Class<? extends Service> type) {
        final Application app = RuntimeEnvironment.getApplication();
        final Intent[] next = new Intent[1];
        await(() -> {
            // Each start is taken off the queue, so starts of other services are dropped for good.
            final Intent intent = shadowOf(app).getNextStartedService();
            // Explicit intents name their class; implicit ones are resolved through the manifest.
            if (null != intent && type.getName().equals(null != intent.getComponent()
                    ? intent.getComponent().getClassName()
                    : app.getPackageManager().resolveService(intent, 0).serviceInfo.name)) {
                next[0] = intent;
            }
            // The wait goes on until a matching start has been found.
            return null != next[0];
        });
        final ServiceController<? extends Service> service =
                Robolectric.buildService(type, next[0]).create().startCommand(0, 1);
        // This finishes only once the service has called stopSelf; meanwhile the looper keeps
        // idling so that its posted work can run.
        await(() -> shadowOf(service.get()).isStoppedBySelf());
    }

    /**
     * Idles the main looper until the condition holds.
     *
     * @param condition the condition.
     * @throws AssertionError after 30 seconds.
     */
    public static void await(final BooleanSupplier condition) {
        final long end = System.currentTimeMillis() + 30000;
        while (true) {
            // The looper is idled first, so that posted work runs before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // A short sleep gives other threads time to progress between checks.
                Thread.sleep(5);
            } catch (final InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
