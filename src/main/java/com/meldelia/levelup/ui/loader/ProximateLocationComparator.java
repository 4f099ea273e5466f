package com.meldelia.levelup.ui.loader;

import com.meldelia.levelup.ui.model.ProximateLocation;

import java.util.Comparator;

/**
 * Sorts two {@link ProximateLocation}s ascending by their distance.
 */
public final class ProximateLocationComparator implements Comparator<ProximateLocation> {

    protected ProximateLocationComparator() {
    }

    /**
     * @see Comparator#compare(Object, Object)
     */
    @Override
    public int compare(final ProximateLocation lhs, final ProximateLocation rhs) {
        // Double.compare gives an ascending order by distance.
        return Double.compare(lhs.distance, rhs.distance);
    }

}
