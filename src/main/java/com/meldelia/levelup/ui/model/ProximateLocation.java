package com.meldelia.levelup.ui.model;

import com.meldelia.levelup.core.model.Location;

/**
 * A {@link Location} with its distance from a search point.
 */
public final class ProximateLocation {

    /**
     * The location.
     */
    public final Location location;

    /**
     * The distance from the search point, in meters.
     */
    public final float distance;

    /**
     * @param location the location.
     * @param distance the distance from the search point, in meters.
     */
    public ProximateLocation(final Location location, final float distance) {
        // Both values are stored as given. The distance is not checked or recomputed from the
        // location.
        this.location = location;
        this.distance = distance;
    }
}
