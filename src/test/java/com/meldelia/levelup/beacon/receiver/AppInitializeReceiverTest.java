/*
 * Checks that AppInitializeReceiver starts BeaconScanService for a plain app-initialize intent and
 * starts nothing when the intent's extras cannot be unparcelled. unreadable() builds such an
 * intent by passing it through a Parcel with a Broken extra, whose creator throws on read.
 */
package com.meldelia.levelup.beacon.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.beacon.service.BeaconScanService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * App initialize starts the beacon scan service, unless the intent guard rejects the intent.
 */
@RunWith(RobolectricTestRunner.class)
public final class AppInitializeReceiverTest {

    private static final String ACTION = "com.meldelia.levelup.core.intent.action.APP_INITIALIZE";

    @Test
    public void startsScanServiceOnlyForReadableIntents() {
        final Application app = RuntimeEnvironment.getApplication();

        new AppInitializeReceiver().onReceive(app, new Intent(ACTION));
        // getNextStartedService removes the intent it returns, so this check also empties the
        // queue that the null check below relies on.
        assertEquals(BeaconScanService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        new AppInitializeReceiver().onReceive(app, unreadable(new Intent(ACTION)));
        assertNull(shadowOf(app).getNextStartedService());
    }

    /**
     * @return a copy of the intent, as another process would send it, whose extra cannot be read.
     */
    private static Intent unreadable(final Intent intent) {
        // putExtra changes the caller's intent; only the parcelled copy is returned.
        intent.putExtra("broken", new Broken());
        final Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds to the start so the copy is read from the first byte written.
        parcel.setDataPosition(0);
        // The extras bundle is unparcelled lazily, so creating the copy succeeds and Broken's
        // creator only throws once the receiver reads the extras.
        final Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** A value that cannot be read back from a parcel. */
    public static final class Broken implements Parcelable {
        public static final Creator<Broken> CREATOR = new Creator<Broken>() {
            @Override
            public Broken createFromParcel(final Parcel in) {
                // Throws on every read, whatever the parcel holds, so no code can read back an
                // intent carrying a Broken extra.
                throw new IllegalStateException("unreadable");
            }

            @Override
            public Broken[] newArray(final int size) {
                return new Broken[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
        }
    }
}
