package com.meldelia.levelup.app.scan.ui.decode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The decoder reads a QR code from a camera frame's luminance plane, and finds none in a blank
 * frame.
 */
@RunWith(RobolectricTestRunner.class)
public final class QrDecoderTest {

    private static final int SIZE = 240;

    @Test
    public void decodesQrCodeAndNothingFromBlankFrame() throws Exception {
        final QrDecoder decoder = new QrDecoder();
        final byte[] blank = new byte[SIZE * SIZE];
        Arrays.fill(blank, (byte) 255);

        assertNull(decodeOffMainThread(decoder, blank));
        // The same decoder still reads a code after a frame without one.
        assertEquals("LU02000TEST-claim-42",
                decodeOffMainThread(decoder, qrFrame("LU02000TEST-claim-42")).getText());
    }

    /**
     * @return a luminance plane (one byte a pixel, black 0, white 255) showing a QR code of the
     *         text.
     */
    private static byte[] qrFrame(final String text) throws Exception {
        final BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
        final byte[] frame = new byte[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                frame[y * SIZE + x] = matrix.get(x, y) ? 0 : (byte) 255;
            }
        }
        return frame;
    }

    /**
     * Decodes on a worker thread, since the decoder refuses the main thread.
     */
    private static Result decodeOffMainThread(final QrDecoder decoder, final byte[] frame)
            throws Exception {
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(() -> decoder.decode(frame, SIZE, SIZE)).get();
        } finally {
            executor.shutdown();
        }
    }
}
