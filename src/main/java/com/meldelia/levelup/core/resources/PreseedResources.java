/*
 * Two fixed integer IDs; levelup_sandbox_enabled matches the SandboxResources value.
 */
package com.meldelia.levelup.core.resources;

public final class PreseedResources {

    public static final int levelup_sandbox_enabled = 2131230730;
    public static final int levelup_should_preseed_database = 2131230731;
}
