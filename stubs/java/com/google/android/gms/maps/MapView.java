/*
 * Stand-in for Google's map widget, which no registry serves: a plain view that draws one dot
 * per marker it is given, placed within the bounds that the camera was last moved to. Written
 * from the app's calls; only those members.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A map that shows markers.
 */
public final class MapView extends View {

    /**
     * The markers shown, each as latitude and longitude in degrees.
     */
    private final List<double[]> markers = new ArrayList<>();

    /**
     * The camera's bounds: south, west, north, east.
     */
    private double[] camera = { -90, -180, 90, 180 };

    /**
     * Paints the markers.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param context the context.
     */
    public MapView(final Context context) {
        super(context);
        setBackgroundColor(Color.rgb(220, 235, 220));
        this.paint.setColor(Color.RED);
    }

    /**
     * Removes every marker.
     */
    public void clear() {
        this.markers.clear();
        invalidate();
    }

    /**
     * @param latitude latitude in degrees.
     * @param longitude longitude in degrees.
     */
    public void addMarker(final double latitude, final double longitude) {
        this.markers.add(new double[] { latitude, longitude });
        invalidate();
    }

    /**
     * Shows the given bounds, in degrees.
     *
     * @param south the south edge.
     * @param west the west edge.
     * @param north the north edge.
     * @param east the east edge.
     */
    public void moveCamera(final double south, final double west, final double north,
            final double east) {
        this.camera = new double[] { south, west, north, east };
        invalidate();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final double height = Math.max(this.camera[2] - this.camera[0], 1e-6);
        final double width = Math.max(this.camera[3] - this.camera[1], 1e-6);
        for (final double[] marker : this.markers) {
            final float x = (float) (getWidth() * (marker[1] - this.camera[1]) / width);
            // Latitude maps linearly onto the height here, unlike Google Maps, whose Mercator
            // projection stretches it toward the poles.
            final float y = (float) (getHeight() * (this.camera[2] - marker[0]) / height);
            canvas.drawCircle(x, y, 8, this.paint);
        }
    }
}
