/*
 * Builds, once per instance, an Android UriMatcher that maps each table path under the provider's
 * authority, and that path followed by a numeric row ID, to a pair of integer codes. matchUri then
 * turns a URI into an AppUriMatch holding the table's base content URI, its table name, its MIME
 * type and whether a row ID was present. Each table's row-ID code is paired with its collection
 * code, and the switch in matchUri relies on that pairing: the ID case sets a flag and falls
 * through to the shared branch. The context kept by the constructor is reused on every match to
 * fetch each table's cached content URI. Adding a table takes a new code pair, two addURI
 * registrations and a new switch branch.
 */
package com.meldelia.levelup.core.storage.provider;

import android.content.Context;
import android.content.UriMatcher;
import android.net.Uri;

import java.util.Locale;

/**
 * Matches content URIs against the known set of LevelUp tables.
 */
final class AppUriMatcher {

    /*
     * Codes returned by the URI matcher.
     */
    private static final int PREFERENCE = 1;
    /**
     * Each odd code names a whole table and the even code right after it names one row of that
     * table. All values must stay distinct, because UriMatcher returns whichever code was
     * registered for a pattern, and none may equal UriMatcher.NO_MATCH, which is -1.
     */
    private static final int PREFERENCE_ID = 2;
    private static final int OAUTH = 3;
    private static final int OAUTH_ID = 4;
    private static final int USER = 5;
    private static final int USER_ID = 6;
    private static final int CAMPAIGN = 7;
    private static final int CAMPAIGN_ID = 8;
    private static final int LOCATION = 9;
    private static final int LOCATION_ID = 10;
    private static final int LOYALTY = 11;
    private static final int LOYALTY_ID = 12;
    private static final int CLAIM = 13;
    private static final int CLAIM_ID = 14;
    private static final int CREDIT_CARD = 15;
    private static final int CREDIT_CARD_ID = 16;
    private static final int SCAN = 17;
    private static final int SCAN_ID = 18;
    private static final int ORDER = 19;
    private static final int ORDER_ID = 20;
    private static final int CAUSE_AFFILIATION = 21;
    private static final int CAUSE_AFFILIATION_ID = 22;
    private static final int CATEGORY = 23;
    private static final int CATEGORY_ID = 24;
    private static final int PAYMENT_TOKEN = 25;
    private static final int PAYMENT_TOKEN_ID = 26;
    private static final int LAST_UPDATE = 27;
    private static final int LAST_UPDATE_ID = 28;
    private static final int APP = 29;
    private static final int APP_ID = 30;
    private static final int CAMPAIGNV15 = 31;
    private static final int CAMPAIGNV15_ID = 32;
    private static final int USER_STATE = 33;
    private static final int USER_STATE_ID = 34;
    private static final int WEB_LINK = 35;
    private static final int WEB_LINK_ID = 36;
    private static final int APP_CONSTANTS = 37;
    private static final int APP_CONSTANTS_ID = 38;
    private static final int PUSH_PAYMENT_TOKEN = 39;
    private static final int PUSH_PAYMENT_TOKEN_ID = 40;

    /**
     * The context used to construct content URIs.
     */
    private final Context context;

    /**
     * The LevelUp URI matcher.
     */
    private final MatcherHolder matcher;

    /**
     * Basic constructor.
     *
     * @param ctx used to build {@link Uri}s for this class.
     */
    public AppUriMatcher(final Context ctx) {
        // The context is kept because matchUri needs it later to build content URIs; the
        // constructor also uses it right away to find the authority.
        context = ctx;

        // Using NO_MATCH as the root code means any URI that was never registered comes back as
        // NO_MATCH, which matchUri turns into an IllegalArgumentException.
        final UriMatcher m = new UriMatcher(UriMatcher.NO_MATCH);

        // The authority comes from the same base URI that the column classes use in getContentUri,
        // so URIs built by those classes match the patterns registered here.
        final String authority = BaseLevelUpProvider.getBaseUri(context).getAuthority();

        // In UriMatcher, "#" matches one path segment made only of digits. So "preferences/5"
        // gives PREFERENCE_ID, while "preferences/abc" and "preferences/5/x" give no match and end
        // in an exception.
        m.addURI(authority, "preferences", PREFERENCE);
        m.addURI(authority, "preferences/#", PREFERENCE_ID);

        // Some tables take their path from a column class's TABLE_NAME and others use a literal
        // string. Each literal is repeated as the table name in matchUri, so renaming a path means
        // changing both places.
        m.addURI(authority, OauthColumns.TABLE_NAME, OAUTH);
        m.addURI(authority, OauthColumns.TABLE_NAME + "/#", OAUTH_ID);

        m.addURI(authority, UserColumns.TABLE_NAME, USER);
        m.addURI(authority, UserColumns.TABLE_NAME + "/#", USER_ID);

        m.addURI(authority, "campaigns", CAMPAIGN);
        m.addURI(authority, "campaigns/#", CAMPAIGN_ID);

        m.addURI(authority, "locations", LOCATION);
        m.addURI(authority, "locations/#", LOCATION_ID);

        m.addURI(authority, "loyalties", LOYALTY);
        m.addURI(authority, "loyalties/#", LOYALTY_ID);

        m.addURI(authority, "claims", CLAIM);
        m.addURI(authority, "claims/#", CLAIM_ID);

        m.addURI(authority, "credit_cards", CREDIT_CARD);
        m.addURI(authority, "credit_cards/#", CREDIT_CARD_ID);

        m.addURI(authority, ScanColumns.TABLE_NAME, SCAN);
        m.addURI(authority, ScanColumns.TABLE_NAME + "/#", SCAN_ID);

        m.addURI(authority, "orders", ORDER);
        m.addURI(authority, "orders/#", ORDER_ID);

        m.addURI(authority, "cause_affiliations", CAUSE_AFFILIATION);
        m.addURI(authority, "cause_affiliations/#", CAUSE_AFFILIATION_ID);

        m.addURI(authority, "categories", CATEGORY);
        m.addURI(authority, "categories/#", CATEGORY_ID);

        m.addURI(authority, "payment_tokens", PAYMENT_TOKEN);
        m.addURI(authority, "payment_tokens/#", PAYMENT_TOKEN_ID);

        m.addURI(authority, "last_updates", LAST_UPDATE);
        m.addURI(authority, "last_updates/#", LAST_UPDATE_ID);

        m.addURI(authority, AppColumns.TABLE_NAME, APP);
        m.addURI(authority, AppColumns.TABLE_NAME + "/#", APP_ID);

        m.addURI(authority, "campaigns_v15", CAMPAIGNV15);
        m.addURI(authority, "campaigns_v15/#", CAMPAIGNV15_ID);

        m.addURI(authority, UserStateColumns.TABLE_NAME, USER_STATE);
        m.addURI(authority, UserStateColumns.TABLE_NAME + "/#", USER_STATE_ID);

        m.addURI(authority, WebLinkColumns.TABLE_NAME, WEB_LINK);
        m.addURI(authority, WebLinkColumns.TABLE_NAME + "/#", WEB_LINK_ID);

        m.addURI(authority, AppConstantsColumns.TABLE_NAME, APP_CONSTANTS);
        m.addURI(authority, AppConstantsColumns.TABLE_NAME + "/#", APP_CONSTANTS_ID);

        m.addURI(authority, PushPaymentTokenContract.TABLE_NAME, PUSH_PAYMENT_TOKEN);
        m.addURI(authority, PushPaymentTokenContract.TABLE_NAME + "/#", PUSH_PAYMENT_TOKEN_ID);

        // The configured matcher is kept in the holder, whose uriMatcher field matchUri queries;
        // no patterns are added after this point.
        matcher = new MatcherHolder(m);
    }

    /**
     * Matches a URI against the known set of LevelUp URIS.
     *
     * @param uri the input URI to match.
     * @return the result of the match.
     * @throws IllegalArgumentException if the given URI isn't in the set
     *         of LevelUp URIs.
     */
    @java.lang.SuppressWarnings({ "PMD.MissingBreakInSwitch", "PMD.UnnecessaryDefaultInEnumSwitch" })
    public AppUriMatch matchUri(final Uri uri) {
        // isIdUri stays false unless an ID case sets it. Each matched branch assigns the other
        // three locals before its break, and every other path throws, so they are never returned
        // unassigned.
        boolean isIdUri = false;
        Uri baseUri = null;
        String tableName = null;
        String mimeType = null;

        // The returned code selects a case below; for unregistered URIs it is NO_MATCH.
        switch (matcher.uriMatcher.match(uri)) {
            // An ID case only sets the flag and falls through to its collection case, which builds
            // the MIME type from that flag. For example, "preferences/5" gives
            // "vnd.android.cursor.item/vnd.levelup.preference", while "preferences" gives
            // "vnd.android.cursor.dir/vnd.levelup.preference".
            case PREFERENCE_ID:
                isIdUri = true;
                // $FALL-THROUGH$
            case PREFERENCE:
                // baseUri is the table's content URI without the row ID, even for an ID match, so
                // a caller needing the ID must read it from the URI it passed in.
                baseUri = PreferenceColumns.getContentUri(context);
                tableName = "preferences";
                mimeType = "vnd.android.cursor." + (isIdUri ? "item" : "dir")
                        + "/vnd.levelup.preference";
                break;
            case OAUTH_ID:
                isIdUri = true;
                // $FALL-THROUGH$
            case OAUTH:
                baseUri = OauthColumns.getContentUri(context);
                // EncryptingLevelUpProvider compares this table name with OauthColumns.TABLE_NAME
                // to decide whether to encrypt and decrypt the oauth token column.
                tableName = OauthColumns.TABLE_NAME;
                mimeType = "vnd.android.cursor." + (isIdUri ? "item" : "dir")
                        + "/vnd.levelup.oauth";
                break;
            case USER_ID:
                isIdUri = true;
                // $FALL-THROUGH$
            case USER:
                baseUri = UserColumns.getContentUri(context);
                tableName = UserColumns.TABLE_NAME;
                mimeType = "vnd.android.cursor." + (isIdUri ? "item" : "dir") + "/vnd.levelup.user";
                break;
            case CAMPAIGN_ID:
                isIdUri = true;
                // $FALL-THROUGH$
            case CAMPAIGN:
                baseUri = CampaignColumns.getContentUri(context);
                tableName = "campaigns";
                mimeType = "vnd.android.cursor." + (isIdUri ? "item" : "dir") + "/vnd.levelup.campaign";
                break;
            // Cases need not follow code order: CAMPAIGNV15 is placed next to CAMPAIGN even though
            // its codes are 31 and 32, because the codes are distinct and each case ends in a
            // break.
            case CAMPAIGNV15_ID:
                isIdUri = true;
                // $FALL-THROUGH$
            case CAMPAIGNV15:
                baseUri = CampaignV15Columns.getContentUri(context);
                tableName = "campaigns_v15";
                mimeType = "vnd.android.cursor." + (isIdUri ? "item" : "dir")
                        + "/vnd.levelup.campaignv15";
                break;
            case LOCATION_ID:
                isIdUri = true;
                // $FALL-THROUGH$
            case LOCATION:
                baseUri = LocationColumns.getContentUri(context);
                tableName = "locations";
                mimeType = "vnd.android.cursor." + (isIdUri ? "item" : "dir")
                        + "/vnd.levelup.location";
                break;
            case LOYALTY_ID:
                isIdUri = true;
                // $FALL-THROUGH$
            case LOYALTY:
                baseUri = LoyaltyColumns.getContentUri(context);
                tableName = "loyalties";
                mimeType = "vnd.android.cursor." + (isIdUri ? "item" : "dir") + "/vnd.levelup.loyalty";
                break;
            case CLAIM_ID:
                isIdUri = true;
                // $FALL-THROUGH$
            case CLAIM:
                baseUri = ClaimColumns.getContentUri(context);
                tableName = "claims";
                mimeType = "vnd.android.cursor." + (isIdUri ? "item" : "dir") + "/vnd.levelup.claim";
                break;
            case CREDIT_CARD_ID:
                isIdUri = true;
                // $FALL-THROUGH$
            case CREDIT_CARD:
                baseUri = CreditCardColumns.getContentUri(context);
                tableName = "credit_cards";
                mimeType = "vnd.android.cursor." + (isIdUri ? "item" : "dir")
                        + "/vnd.levelup.credit_card";
                break;
            case SCAN_ID:
                isIdUri = true;
                // $FALL-THROUGH$
            case SCAN:
                baseUri = ScanColumns.getContentUri(context);
                tableName = ScanColumns.TABLE_NAME;
                mimeType = "vnd.android.cursor." + (isIdUri ? "item" : "dir") + "/vnd.levelup.scan";
                break;
            case ORDER_ID:
                isIdUri = true;
                // $FALL-THROUGH$
            case ORDER:
                baseUri = OrderColumns.getContentUri(context);
                tableName = "orders";
                mimeType = "vnd.android.cursor." + (isIdUri ? "item" : "dir") + "/vnd.levelup.order";
                break;
            case CAUSE_AFFILIATION_ID:
                isIdUri = true;
                // $FALL-THROUGH$
            case CAUSE_AFFILIATION:
                baseUri = CauseAffiliationColumns.getContentUri(context);
                tableName = "cause_affiliations";
                mimeType = "vnd.android.cursor." + (isIdUri ? "item" : "dir")
                        + "/vnd.levelup.cause_affiliation";
                break;
            case CATEGORY_ID:
                isIdUri = true;
                // $FALL-THROUGH$
            case CATEGORY:
                baseUri = CategoryColumns.getContentUri(context);
                tableName = "categories";
                mimeType = "vnd.android.cursor." + (isIdUri ? "item" : "dir")
                        + "/vnd.levelup.category";
                break;
            case PAYMENT_TOKEN_ID:
                isIdUri = true;
                // $FALL-THROUGH$
            case PAYMENT_TOKEN:
                baseUri = PaymentTokenColumns.getContentUri(context);
                // EncryptingLevelUpProvider compares table names with the literal "payment_tokens"
                // to encrypt the "data" column, so this string must stay in step with that check.
                tableName = "payment_tokens";
                mimeType = "vnd.android.cursor." + (isIdUri ? "item" : "dir")
                        + "/vnd.levelup.payment_token";
                break;
            case LAST_UPDATE_ID:
                isIdUri = true;
                // $FALL-THROUGH$
            case LAST_UPDATE:
                baseUri = LastUpdateColumns.getContentUri(context);
                tableName = "last_updates";
                mimeType = "vnd.android.cursor." + (isIdUri ? "item" : "dir")
                        + "/vnd.levelup.last_update";
                break;
            case APP_ID:
                isIdUri = true;
                // $FALL-THROUGH$
            case APP:
                baseUri = AppColumns.getContentUri(context);
                tableName = AppColumns.TABLE_NAME;
                mimeType = "vnd.android.cursor." + (isIdUri ? "item" : "dir") + "/vnd.levelup.app";
                break;
            case USER_STATE_ID:
                isIdUri = true;
                // $FALL-THROUGH$
            case USER_STATE:
                baseUri = UserStateColumns.getContentUri(context);
                tableName = UserStateColumns.TABLE_NAME;
                mimeType = "vnd.android.cursor." + (isIdUri ? "item" : "dir")
                        + "/vnd.levelup.user_state";
                break;
            case WEB_LINK_ID:
                isIdUri = true;
                // $FALL-THROUGH$
            case WEB_LINK:
                baseUri = WebLinkColumns.getContentUri(context);
                tableName = WebLinkColumns.TABLE_NAME;
                // Only this table adds a plural suffix for collections: "web_link/3" gives
                // "vnd.android.cursor.item/vnd.levelup.web_link", while "web_link" gives
                // "vnd.android.cursor.dir/vnd.levelup.web_links".
                mimeType = "vnd.android.cursor." + (isIdUri ? "item" : "dir") + "/vnd.levelup.web_link"
                        + (isIdUri ? "" : "s");
                break;
            case APP_CONSTANTS_ID:
                isIdUri = true;
                // $FALL-THROUGH$
            case APP_CONSTANTS:
                baseUri = AppConstantsColumns.getContentUri(context);
                tableName = AppConstantsColumns.TABLE_NAME;
                mimeType = "vnd.android.cursor." + (isIdUri ? "item" : "dir")
                        + "/vnd.levelup.app_constants";
                break;
            case PUSH_PAYMENT_TOKEN_ID:
                isIdUri = true;
                // $FALL-THROUGH$
            case PUSH_PAYMENT_TOKEN:
                baseUri = PushPaymentTokenContract.getContentUri(context);
                tableName = PushPaymentTokenContract.TABLE_NAME;
                mimeType = "vnd.android.cursor." + (isIdUri ? "item" : "dir")
                        + "/vnd.levelup.push_payment_token";
                break;
            // The default case also catches a code that was registered in the constructor but
            // given no case here, so a new table left out of this switch fails loudly instead of
            // returning null fields.
            case UriMatcher.NO_MATCH:
            default:
                throw new IllegalArgumentException(String.format(Locale.US,
                    "URI(%s) isn't recognized by the URI matcher.", uri));
        }

        // The constructor's parameter order is URI, name, type, flag, which differs from the order
        // of the locals above; swapping name and type would still compile, since both are Strings.
        return new AppUriMatch(baseUri, tableName, mimeType, isIdUri);
    }
}
