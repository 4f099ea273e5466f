package com.meldelia.levelup.app.scan.ui.decode;

import com.google.b.a_2;
import com.google.b.c_2;
import com.google.b.e_2;
import com.google.b.j;
import com.google.b.n;
import com.google.b.p;
import com.google.b.q;
import com.meldelia.levelup.core.util.OperationChecks;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Decodes barcode images.
 */
public final class QrDecoder {
    /**
     * The decoder instance to use.
     */
    private final j mDecoder;
    /**
     * Initializes the decoder.
     */
    public QrDecoder() {
        // Hints limit the reader to QR codes only, so other symbologies in the frame are never
        // reported.
        final Map<e_2, Object> hints = new EnumMap<e_2, Object>(
                e_2.class);

        final Collection<a_2> diffCodeFormats = EnumSet
                .of(a_2.QR_CODE);

        hints.put(e_2.POSSIBLE_FORMATS, diffCodeFormats);

        // The hints are applied once here; every decode call reuses this configured instance.
        final j decoder = new j();
        decoder.a(hints);
        mDecoder = decoder;
    }

    /**
     * Decode the given image bytes.
     *
     * @param pData the image data to decode.
     * @param pWidth the width of the image.
     * @param pHeight the height of the image.
     * @return the decoded result, or null if no code was found.
     */
    public q decode(final byte[] pData,
            final int pWidth, final int pHeight) {
        OperationChecks.check("Decode QR code");
        final n source;
        // The image is treated as a single full crop: data width and height equal the crop area,
        // starting at the origin.
        source = new n(pData, pWidth, pHeight, pWidth, pHeight);

        final c_2 bitmap =
                new c_2(new com.google.b.c.j(source));
        final q rawResult;
        try {
            final j decoder = mDecoder;
            // Set up the readers if the decoder has none yet.
            if (decoder.a == null) {
                // Passing null hints here sets up readers without the QR-only restriction from the
                // constructor.
                decoder.a((Map) null);
            }
            rawResult = decoder.a(bitmap);
            return rawResult;
        } catch (p re) {
            // nothing to decode
        } finally {
            // Runs on success and on failure, so per-image state is cleared before the next frame.
            mDecoder.a();
        }

        // Reached only when the decoder throws p, meaning no code was found in this frame.
        return null;
    }
}
