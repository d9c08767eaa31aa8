// Stand-in for Google Play services vision (Frame; not served by any registry): called members only, plain behaviour.
package com.google.android.gms.vision;

import java.nio.ByteBuffer;

/**
 * One camera image: its bytes in an android.graphics.ImageFormat, and its size.
 */
public class Frame {

    private ByteBuffer mData;
    private int mWidth;
    private int mHeight;
    private int mFormat;

    public ByteBuffer getImageData() {
        return mData;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getFormat() {
        return mFormat;
    }

    public static class Builder {
        private final Frame mFrame = new Frame();

        public Builder setImageData(ByteBuffer data, int width, int height, int format) {
            mFrame.mData = data;
            mFrame.mWidth = width;
            mFrame.mHeight = height;
            mFrame.mFormat = format;
            return this;
        }

        public Frame build() {
            return mFrame;
        }
    }
}
