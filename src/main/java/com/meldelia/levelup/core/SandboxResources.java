/*
 * Single integer ID for the sandbox-enabled flag, with the same value as in PreseedResources.
 */
package com.meldelia.levelup.core;

public final class SandboxResources {

    public static final int levelup_sandbox_enabled = 2131230730;
}
