package com.fenvivel.aiyiapp.qrcode.camera;

import com.google.zxing.LuminanceSource;

/**
 * ZXing's view of the framing rect's crop of a YUV frame: the luminance of those pixels, read by
 * ZXing's own PlanarYUVLuminanceSource.
 */
public final class PlanarYUVLuminanceSource extends LuminanceSource {

    private final LuminanceSource crop;

    public PlanarYUVLuminanceSource(byte[] yuvData, int dataWidth, int dataHeight, int left, int top,
                                    int width, int height) {
        super(width, height);
        crop = new com.google.zxing.PlanarYUVLuminanceSource(yuvData, dataWidth, dataHeight, left, top,
                width, height, false);
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        return crop.getRow(y, row);
    }

    @Override
    public byte[] getMatrix() {
        return crop.getMatrix();
    }
}
