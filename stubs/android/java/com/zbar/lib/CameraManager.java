package com.zbar.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

/**
 * Stand-in for CameraManager of the ZBar scanner code (package com.zbar.lib, copied into apps as
 * source, served by no registry). The camera is a device: here it sees a picture, the image file
 * given to setPicture, as if it were pointed at it; the torch is a state. Its preview frames come
 * as a phone's camera gives them: landscape, NV21 (luminance first), with the picture fitted into
 * the upright view and turned as the sensor sits.
 */
public final class CameraManager {

    /** The frame size, landscape as the sensor gives it. */
    private static final Point RESOLUTION = new Point(640, 480);

    private static CameraManager cameraManager;
    private static String picture;

    private boolean open;
    private boolean previewing;
    private boolean light;

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /** Points the camera at the image file; null points it at nothing. */
    public static void setPicture(String path) {
        picture = path;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        open = true;
    }

    public void closeDriver() {
        open = false;
        previewing = false;
        light = false;
    }

    public Point getCameraResolution() {
        return RESOLUTION;
    }

    public void startPreview() {
        previewing = open;
    }

    public void stopPreview() {
        previewing = false;
    }

    public void openLight() {
        light = true;
    }

    public void offLight() {
        light = false;
    }

    public boolean isLightOn() {
        return light;
    }

    /** Sends the next preview frame to the handler: message, arg1 width, arg2 height, obj the data. */
    public void requestPreviewFrame(Handler handler, int message) {
        if (previewing) {
            handler.obtainMessage(message, RESOLUTION.x, RESOLUTION.y, frame()).sendToTarget();
        }
    }

    private static byte[] frame() {
        int width = RESOLUTION.y;
        int height = RESOLUTION.x;
        Bitmap view = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(view);
        canvas.drawColor(Color.GRAY);
        Bitmap seen = null;
        if (picture != null) {
            try (RandomAccessFile file = new RandomAccessFile(picture, "r")) {
                byte[] bytes = new byte[(int) file.length()];
                file.readFully(bytes);
                seen = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (IOException e) {
                // nothing to see
            }
        }
        if (seen != null) {
            float scale = Math.min((float) width / seen.getWidth(), (float) height / seen.getHeight());
            int w = Math.round(seen.getWidth() * scale);
            int h = Math.round(seen.getHeight() * scale);
            canvas.drawBitmap(seen, null, new Rect((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2), null);
        }
        int[] pixels = new int[width * height];
        view.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] data = new byte[width * height * 3 / 2];
        Arrays.fill(data, width * height, data.length, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = pixels[y * width + x];
                // the upright view's (x, y) lies at (y, width - 1 - x) of the sensor's frame
                data[y + (width - 1 - x) * height] = (byte) ((Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000);
            }
        }
        return data;
    }
}
