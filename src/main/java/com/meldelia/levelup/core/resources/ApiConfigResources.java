/*
 * Holds the same fixed integer IDs as LevelUpStringResources, plus
 * levelup_content_provider_authority. Being compile-time constants, they are inlined into callers,
 * so both classes must be kept in step.
 */
package com.meldelia.levelup.core.resources;

public final class ApiConfigResources {

    public static final int levelup_api_authority = 2131099749;
    public static final int levelup_api_authority_production = 2131099750;
    public static final int levelup_api_authority_sandbox = 2131099751;
    public static final int levelup_api_key = 2131099752;
    public static final int levelup_api_scheme = 2131099753;
    public static final int levelup_braintree_clientside_encryption_key = 2131099766;
    public static final int levelup_braintree_clientside_encryption_key_production = 2131099767;
    public static final int levelup_braintree_clientside_encryption_key_sandbox = 2131099768;
    /**
     * The only entry here that is absent from LevelUpStringResources.
     */
    public static final int levelup_content_provider_authority = 2131099818;
    public static final int levelup_monetary_value_format = 2131099943;
    public static final int levelup_monetary_value_no_decimal_format = 2131099944;
    public static final int levelup_oauth_view_suspicious_touch = 2131099975;
}
