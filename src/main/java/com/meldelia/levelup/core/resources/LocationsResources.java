/*
 * Holds one fixed integer ID, levelup_locations_list_merchant_id.
 */
package com.meldelia.levelup.core.resources;

public final class LocationsResources {

    public static final int levelup_locations_list_merchant_id = 2131296260;
}
