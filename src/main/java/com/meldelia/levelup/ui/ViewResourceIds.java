package com.meldelia.levelup.ui;

/**
 * View id resources of the connected apps screen (numbers pinned in res/values/frame.xml).
 */
public final class ViewResourceIds {

    /**
     * Id of the requesting app's description.
     */
    public static final int levelup_connected_apps_permissions_app_description = 0x7f0a0033;

    /**
     * Id of the requesting app's image.
     */
    public static final int levelup_connected_apps_permissions_app_image = 0x7f0a0034;

    /**
     * Id of the request's description.
     */
    public static final int levelup_connected_apps_permissions_description = 0x7f0a0035;

    /**
     * Id of the list of requested permissions.
     */
    public static final int levelup_connected_apps_permissions_list = 0x7f0a0036;

    /**
     * Id of one permission's text.
     */
    public static final int levelup_connected_apps_permissions_permission_item = 0x7f0a0037;

    /**
     * Id of the countdown view.
     */
    public static final int levelup_connected_apps_permissions_timeout = 0x7f0a0038;
}
