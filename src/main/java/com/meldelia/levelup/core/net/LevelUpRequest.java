package com.meldelia.levelup.core.net;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonParser;
import com.meldelia.levelup.core.resources.ApiConfigResources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A call to the web API at {@code <levelup_api_scheme>://<levelup_api_authority>/<version>/<path>},
 * sent over {@link HttpURLConnection} with a JSON body and, when it has a token retriever, the
 * cached access token in an {@code Authorization: token <token>} header.
 */
public final class LevelUpRequest extends AbstractRequest {

    /**
     * Finds the next page in a {@code Link} header.
     */
    private static final Pattern NEXT_LINK = Pattern.compile("<([^>]*)>\\s*;\\s*rel=\"next\"");

    /**
     * The method.
     */
    private final HttpMethod method;

    /**
     * The absolute URL.
     */
    private final String url;

    /**
     * The body, or null.
     */
    private final JsonElementRequestBody body;

    /**
     * Reads the token when the request is sent; null to send none.
     */
    private final AccessTokenCacheRetriever retriever;

    /**
     * @param context the context, to read the API's scheme and authority.
     * @param method the method.
     * @param apiVersion the API version, e.g. "v15".
     * @param path the path below the version, with no leading slash.
     * @param query the query parameters, or null.
     * @param body the body, or null.
     * @param retriever reads the access token to send, or null to send none.
     */
    public LevelUpRequest(final Context context, final HttpMethod method, final String apiVersion,
            final String path, final Map<String, String> query, final JsonElementRequestBody body,
            final AccessTokenCacheRetriever retriever) {
        // The URL is built once, from the scheme and authority in the resources at construction
        // time.
        this(method, buildUri(context, apiVersion, path, query).toString(), body, retriever);
    }

    /**
     * Builds a request that sends no access token.
     *
     * @param context the context, to read the API's scheme and authority.
     * @param method the method.
     * @param apiVersion the API version, e.g. "v15".
     * @param path the path below the version, with no leading slash.
     * @param query the query parameters, or null.
     * @param body the body, or null.
     */
    public LevelUpRequest(final Context context, final HttpMethod method, final String apiVersion,
            final String path, final Map<String, String> query, final JsonElementRequestBody body) {
        this(context, method, apiVersion, path, query, body, null);
    }

    /**
     * Builds a request for an absolute URI that the server gave, such as a next-page link.
     *
     * @param context the context.
     * @param method the method.
     * @param uri the absolute URI.
     * @param retriever reads the access token to send, or null to send none.
     */
    public LevelUpRequest(final Context context, final HttpMethod method, final Uri uri,
            final AccessTokenCacheRetriever retriever) {
        // A server-given URI is used as it stands, and no body is sent.
        this(method, uri.toString(), null, retriever);
    }

    /**
     * @param method the method.
     * @param url the absolute URL.
     * @param body the body, or null.
     * @param retriever reads the access token to send, or null to send none.
     */
    private LevelUpRequest(final HttpMethod method, final String url,
            final JsonElementRequestBody body, final AccessTokenCacheRetriever retriever) {
        this.method = method;
        this.url = url;
        this.body = body;
        this.retriever = retriever;
    }

    /**
     * @param in a parcel written by {@link #writeToParcel(Parcel, int)}.
     */
    private LevelUpRequest(final Parcel in) {
        // Fields are read in the order writeToParcel writes them; changing one side means changing
        // the other.
        this.method = HttpMethod.valueOf(in.readString());
        this.url = in.readString();
        // A null string marks a request without a body.
        final String json = in.readString();
        this.body = null == json ? null : new JsonElementRequestBody(JsonParser.parseString(json));
        // Only a flag crosses the parcel; a new retriever is made here, and it reads the token
        // again at send time.
        this.retriever = 1 == in.readInt() ? new AccessTokenCacheRetriever() : null;
    }

    /**
     * @param context the context.
     * @param apiVersion the API version.
     * @param path the path below the version.
     * @param query the query parameters, or null.
     * @return the absolute URI.
     */
    private static Uri buildUri(final Context context, final String apiVersion, final String path,
            final Map<String, String> query) {
        final Uri.Builder builder = new Uri.Builder()
                .scheme(context.getString(ApiConfigResources.levelup_api_scheme))
                .encodedAuthority(context.getString(ApiConfigResources.levelup_api_authority))
                .appendEncodedPath(apiVersion).appendEncodedPath(path);
        if (null != query) {
            for (final Map.Entry<String, String> entry : query.entrySet()) {
                // Unlike the path, query keys and values are percent-encoded here.
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    @Override
    public LevelUpResponse send(final Context context) {
        HttpURLConnection connection = null;
        // An IOException at any step below, including a malformed URL, becomes a status 0
        // response.
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method.name());
            connection.setRequestProperty("Accept", "application/json");
            // The token is read when the request is sent, so a request built or parcelled before
            // login sends the token stored later.
            final String token = null == retriever ? null : retriever.getAccessToken(context);
            if (null != token) {
                connection.setRequestProperty("Authorization", "token " + token);
            }
            if (null != body) {
                // setDoOutput has to come before getOutputStream; requests without a body never
                // open an output stream.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.json.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Sends the request if it has not gone yet and blocks until the status arrives.
            final int status = connection.getResponseCode();
            // For statuses 400 and up the body is on the error stream; getInputStream would throw
            // for them.
            final String text = read(status < 400 ? connection.getInputStream()
                    : connection.getErrorStream());
            final String link = connection.getHeaderField("Link");
            // A missing header is matched as empty text, so find() fails and there is no next
            // page. For `<next-url>; rel="next"`, group 1 is next-url.
            final Matcher next = NEXT_LINK.matcher(null == link ? "" : link);
            return new LevelUpResponse(status, text, next.find() ? Uri.parse(next.group(1)) : null);
        } catch (final IOException e) {
            // Status 0 maps to ERROR_NETWORK; body and next link are null.
            return new LevelUpResponse(0, null, null);
        } finally {
            // Runs on success and failure; connection is null only when opening it threw.
            if (null != connection) {
                connection.disconnect();
            }
        }
    }

    /**
     * @param in a stream, or null.
     * @return its text, or null when there is none.
     * @throws IOException if reading fails.
     */
    private static String read(final InputStream in) throws IOException {
        // getErrorStream can return null when the answer had no body.
        if (null == in) {
            return null;
        }
        try (InputStream stream = in) {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[4096];
            // read returns -1 at end of stream; a read of 0 bytes just loops again.
            for (int n = stream.read(buffer); n >= 0; n = stream.read(buffer)) {
                out.write(buffer, 0, n);
            }
            // An empty body is reported as null, never as an empty string.
            return 0 == out.size() ? null : out.toString("UTF-8");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The write order must match the read order in the parcel constructor.
        dest.writeString(method.name());
        dest.writeString(url);
        // null marks no body, which the parcel constructor checks for.
        dest.writeString(null == body ? null : body.json);
        // The retriever itself is not written; 1 tells the other side to make a new one.
        dest.writeInt(null == retriever ? 0 : 1);
    }

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<LevelUpRequest> CREATOR =
            new Parcelable.Creator<LevelUpRequest>() {

        @Override
        public LevelUpRequest createFromParcel(final Parcel in) {
            return new LevelUpRequest(in);
        }

        @Override
        public LevelUpRequest[] newArray(final int size) {
            return new LevelUpRequest[size];
        }
    };
}
