package com.meldelia.levelup.app.scan.ui.decode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.meldelia.levelup.core.util.ThreadUtil;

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
    private final MultiFormatReader mDecoder;
    /**
     * Initializes the decoder.
     */
    public QrDecoder() {
        // Hints limit the reader to QR codes only, so other symbologies in the frame are never
        // reported.
        final Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(
                DecodeHintType.class);

        final Collection<BarcodeFormat> decodeFormats = EnumSet
                .of(BarcodeFormat.QR_CODE);

        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);

        // The hints are applied once here; every decode call reuses this configured instance.
        final MultiFormatReader decoder = new MultiFormatReader();
        decoder.setHints(hints);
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
    public Result decode(final byte[] pData,
            final int pWidth, final int pHeight) {
        ThreadUtil.assertNotMainThread("Decode QR code");
        final PlanarYUVLuminanceSource source;
        // The image is treated as a single full crop: data width and height equal the crop area,
        // starting at the origin.
        source = new PlanarYUVLuminanceSource(pData, pWidth, pHeight, 0, 0, pWidth, pHeight, false);

        final BinaryBitmap bitmap =
                new BinaryBitmap(new HybridBinarizer(source));
        try {
            return mDecoder.decodeWithState(bitmap);
        } catch (NotFoundException re) {
            // nothing to decode
        } finally {
            // Runs on success and on failure, so per-image state is cleared before the next frame.
            mDecoder.reset();
        }

        // Reached only when the decoder throws NotFoundException: no code was found in this frame.
        return null;
    }
}
