// Stand-in for Google Play services vision (BarcodeDetector; not served by any registry): called members only, plain behaviour.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Finds codes in a frame with zxing. Frames are read as YUV (NV21 and the like), whose first
 * width*height bytes are the luminance plane.
 */
public class BarcodeDetector {

    private final MultiFormatReader mReader = new MultiFormatReader();
    private final int mFormats;

    private BarcodeDetector(int formats) {
        mFormats = formats;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Only the QR bit narrows the search; other format bits are ignored, unlike the real
        // detector.
        if ((formats & Barcode.QR_CODE) != 0) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        }
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        mReader.setHints(hints);
    }

    /**
     * Returns the codes found, keyed from 0; empty when there is none.
     */
    public SparseArray<Barcode> detect(Frame frame) {
        SparseArray<Barcode> found = new SparseArray<>();
        ByteBuffer buffer = frame.getImageData();
        byte[] data = new byte[buffer.remaining()];
        buffer.duplicate().get(data);
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, frame.getWidth(), frame.getHeight(),
                0, 0, frame.getWidth(), frame.getHeight(), false);
        try {
            Result result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            // Reports at most one code, under key 0, where the real detector can report several; a
            // code that is not QR gets the requested format bits instead of its own format.
            found.put(0, new Barcode(result.getBarcodeFormat() == BarcodeFormat.QR_CODE ? Barcode.QR_CODE : mFormats,
                    result.getText()));
        } catch (ReaderException e) {
            // no code in this frame
        } finally {
            mReader.reset();
        }
        return found;
    }

    public void release() {
        mReader.reset();
    }

    public static class Builder {
        private int mFormats;

        public Builder(Context context) {
        }

        public Builder setBarcodeFormats(int formats) {
            mFormats = formats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector(mFormats);
        }
    }
}
