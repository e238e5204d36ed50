/*
 * Feeds camera input to a screen under Robolectric by reaching into CameraX use cases through
 * reflection. frame finds the first non-null ImageAnalysis field on the top activity's fragments
 * or their children, stretches a decoded picture to 720x1280, turns it into planar YUV in
 * YuvFrame, wraps it in FrameProxy and runs the screen's subscribed analyzer on its own executor.
 * record finds a VideoCapture the same way, copies a clip over the pending recording's output file
 * and swaps the recording's event listener for a wrapper that rewrites a no-valid-data Finalize
 * into an error-free one built through made. Both entry points need the screen to have set up its
 * use case first, and record must run before the screen stops the recording.
 */
package com.calvotra.mainapp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;
import android.net.Uri;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;
import androidx.camera.video.AudioStats;
import androidx.camera.video.FileOutputOptions;
import androidx.camera.video.OutputResults;
import androidx.camera.video.RecordingStats;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.VideoRecordEvent;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Executor;

/**
 * The device's camera, which Robolectric doesn't play (it has no camera hardware, so CameraX binds none):
 * a frame made from a picture file goes to the image analysis that the shown screen set up, as CameraX
 * hands it over, a YUV_420_888 image of the camera's resolution with the picture filling it; a clip from a
 * video file is what the screen's video recording gets.
 */
final class CameraDevice {
    /** The camera's analysis resolution, portrait. */
    private static final int WIDTH = 720, HEIGHT = 1280;

    /**
     * The private constructor keeps the class static-only.
     */
    private CameraDevice() {
    }

    /** The camera sees the picture in the file: one frame to the shown screen's image analysis. */
    static void frame(Activity top, String file) throws Exception {
        // Keeps the first non-null ImageAnalysis found across the top activity's fragments in
        // manager order; later fragments are still visited but cannot replace it. A
        // non-FragmentActivity leaves it null and ends in the exception below.
        ImageAnalysis analysis = null;
        if (top instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) top).getSupportFragmentManager().getFragments()) {
                analysis = analysis != null ? analysis : used(fragment, ImageAnalysis.class);
            }
        }
        if (analysis == null) {
            throw new IllegalStateException("no screen is using the camera");
        }
        // The analyzer and its executor are read from CameraX's private fields by their declared
        // names; field throws NoSuchFieldException if the runtime class declares no field of that
        // name.
        ImageAnalysis.Analyzer analyzer = (ImageAnalysis.Analyzer) field(analysis, "mSubscribedAnalyzer");
        Executor executor = (Executor) field(analysis, "mSubscribedAnalyzerExecutor");
        if (analyzer == null) {
            throw new IllegalStateException("the image analysis has no analyzer");
        }
        Bitmap picture = BitmapFactory.decodeFile(file);
        Bitmap frame = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        // A null source rectangle draws the whole picture, stretched to the full frame whatever
        // its aspect ratio, so a 1000x1000 picture is scaled by 0.72 across and 1.28 down.
        new Canvas(frame).drawBitmap(picture, null, new Rect(0, 0, WIDTH, HEIGHT), null);
        YuvFrame image = new YuvFrame(frame);
        // The analyzer runs on the executor the screen subscribed with, so frame can return before
        // analysis happens; the tests follow each camera line with a wait.
        executor.execute(() -> analyzer.analyze(new FrameProxy(image)));
    }

    /** The use case of that type that the fragment (or one inside it) set up. */
    private static <T> T used(Fragment fragment, Class<T> useCase) throws IllegalAccessException {
        // Walks the fragment's class and its superclasses up to, but not including, Fragment,
        // matching only fields whose declared type is exactly useCase; a field typed as a subclass
        // or interface is not matched, and null fields are skipped.
        for (Class<?> type = fragment.getClass(); type != Fragment.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == useCase) {
                    field.setAccessible(true);
                    if (field.get(fragment) != null) {
                        return useCase.cast(field.get(fragment));
                    }
                }
            }
        }
        // Child fragments are searched, depth first, only when the fragment's own fields gave
        // nothing; the first hit is returned, and null means no fragment in this subtree holds
        // one.
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            T found = used(child, useCase);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Looks the field up on the owner's runtime class only, not its superclasses, and reads it
     * with access checks turned off.
     */
    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * The camera records the clip in the file for the recording that the shown screen started: CameraX's
     * Recorder, which gets no frames here, keeps it pending; the clip is written to the recording's output
     * file, and when the screen stops the recording, the Recorder's Finalize (no valid data, as no frame
     * came) reaches the screen as CameraX gives it for a recording that got the clip: that file, no error.
     */
    static void record(Activity top, String file) throws Exception {
        // As in frame, the first fragment holding a non-null VideoCapture wins; here the top
        // activity is cast to FragmentActivity without a check.
        VideoCapture<?> capture = null;
        for (Fragment fragment : ((FragmentActivity) top).getSupportFragmentManager().getFragments()) {
            capture = capture != null ? capture : used(fragment, VideoCapture.class);
        }
        // The output's pending-recording field is read by name; null there, like a missing
        // VideoCapture, ends in the exception below.
        Object record = capture == null ? null : field(capture.getOutput(), "mPendingRecordingRecord");
        if (record == null) {
            throw new IllegalStateException("no screen is recording");
        }
        FileOutputOptions options = (FileOutputOptions) field(record, "getOutputOptions");
        // The clip overwrites whatever already sits at the recording's output file, so the screen
        // later finds the clip at the path it chose.
        Files.copy(Paths.get(file), options.getFile().toPath(), StandardCopyOption.REPLACE_EXISTING);
        @SuppressWarnings("unchecked")
        Consumer<VideoRecordEvent> screen = (Consumer<VideoRecordEvent>) field(record, "getEventListener");
        Consumer<VideoRecordEvent> camera = event -> {
            // Only a Finalize carrying ERROR_NO_VALID_DATA is replaced; all other events, and a
            // Finalize with any other error, pass through unchanged.
            if (event instanceof VideoRecordEvent.Finalize
                    && ((VideoRecordEvent.Finalize) event).getError() == VideoRecordEvent.Finalize.ERROR_NO_VALID_DATA) {
                try {
                    Object audio = made(AudioStats.class, "of", AudioStats.AUDIO_STATE_DISABLED, null, 0.0, 0L);
                    // The stats report zero recorded duration and a byte count equal to the copied
                    // clip's length, so a 2,000,000-byte clip shows as 2,000,000 bytes.
                    Object stats = made(RecordingStats.class, "of", 0L, options.getFile().length(), audio);
                    Object results = made(OutputResults.class, "of", Uri.fromFile(options.getFile()));
                    // The factory call without an error argument yields a Finalize reporting no
                    // error, with the clip's options, stats and file URI.
                    event = (VideoRecordEvent) made(VideoRecordEvent.class, "finalize", options, stats, results);
                } catch (ReflectiveOperationException e) {
                    // Rethrown unchecked because a Consumer cannot throw checked exceptions.
                    throw new IllegalStateException(e);
                }
            }
            screen.accept(event);
        };
        // The wrapper replaces the listener on the pending record itself, so events sent after
        // this call go through it; events already delivered are not replayed.
        Field listener = record.getClass().getDeclaredField("getEventListener");
        listener.setAccessible(true);
        listener.set(record, camera);
    }

    /** CameraX's own factory of an event or its parts (package-private in camera-video). */
    private static Object made(Class<?> type, String factory, Object... args) throws ReflectiveOperationException {
        // Takes the first declared method with the factory's name and as many parameters as args;
        // overloads are told apart only by count, and reflection unboxes the boxed arguments for
        // primitive parameters.
        for (Method method : type.getDeclaredMethods()) {
            if (method.getName().equals(factory) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                // Invoked with no receiver, as a static factory.
                return method.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(type.getName() + "." + factory);
    }

    /** A YUV_420_888 image of a bitmap: the full Y plane, then U and V at half resolution. */
    private static final class YuvFrame extends Image {
        /**
         * Dimensions and planes are fixed at construction; the image owns no native buffers, so
         * close does nothing.
         */
        private final int width, height;
        private final Plane[] planes;

        YuvFrame(Bitmap bitmap) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            int[] argb = new int[width * height];
            bitmap.getPixels(argb, 0, width, 0, 0, width, height);
            // U and V each hold one sample per 2x2 block: at 720x1280 that is 921,600 Y bytes and
            // 230,400 bytes per chroma plane.
            byte[] y = new byte[width * height], u = new byte[width * height / 4], v = new byte[width * height / 4];
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int c = argb[row * width + col], r = Color.red(c), g = Color.green(c), b = Color.blue(c);
                    // Fixed-point luma with +128 rounding, shifted as a whole because >> binds
                    // looser than +: white gives 56,228 >> 8 = 219, plus 16 is 235; black gives
                    // 16.
                    y[row * width + col] = (byte) Math.max(0, Math.min(255, (66 * r + 129 * g + 25 * b + 128 >> 8) + 16));
                    // Chroma comes from the top-left pixel of each 2x2 block, not an average of
                    // the four.
                    if (row % 2 == 0 && col % 2 == 0) {
                        // Half-resolution index: row 4, col 6 at width 720 gives 2 * 360 + 3 =
                        // 723.
                        int at = row / 2 * (width / 2) + col / 2;
                        // The U and V coefficients each sum to zero, so any grey pixel gets 128 in
                        // both planes.
                        u[at] = (byte) Math.max(0, Math.min(255, (-38 * r - 74 * g + 112 * b + 128 >> 8) + 128));
                        v[at] = (byte) Math.max(0, Math.min(255, (112 * r - 94 * g - 18 * b + 128 >> 8) + 128));
                    }
                }
            }
            // Row strides match the packed arrays: the full width for Y, half of it for U and V.
            planes = new Plane[] {plane(y, width), plane(u, width / 2), plane(v, width / 2)};
        }

        /**
         * Pixel stride 1 makes each plane planar rather than interleaved.
         */
        private static Plane plane(byte[] bytes, int rowStride) {
            return new Plane() {
                @Override
                public int getRowStride() {
                    return rowStride;
                }

                @Override
                public int getPixelStride() {
                    return 1;
                }

                @Override
                public ByteBuffer getBuffer() {
                    // Each call wraps the same array in a new buffer at position 0, so one
                    // reader's position never moves another's.
                    return ByteBuffer.wrap(bytes);
                }
            };
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            // The timestamp is read anew on every call, so two reads of one frame can differ.
            return System.nanoTime();
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        @Override
        public void close() {
        }
    }

    /** The frame as CameraX's image analysis hands it over. */
    private static final class FrameProxy implements ImageProxy, ImageInfo {
        /**
         * The crop starts as the whole image and changes only through setCropRect.
         */
        private final Image image;
        private Rect crop;

        FrameProxy(Image image) {
            this.image = image;
            crop = new Rect(0, 0, image.getWidth(), image.getHeight());
        }

        /**
         * Delegates to YuvFrame, whose close does nothing, so a closed frame stays readable.
         */
        @Override
        public void close() {
            image.close();
        }

        @Override
        public Rect getCropRect() {
            return crop;
        }

        @Override
        public void setCropRect(Rect rect) {
            crop = rect;
        }

        @Override
        public int getFormat() {
            return image.getFormat();
        }

        @Override
        public int getHeight() {
            return image.getHeight();
        }

        @Override
        public int getWidth() {
            return image.getWidth();
        }

        @Override
        public PlaneProxy[] getPlanes() {
            // Builds three new proxies on every call, one per Y, U and V plane, each forwarding to
            // the image's plane.
            PlaneProxy[] planes = new PlaneProxy[3];
            for (int i = 0; i < 3; i++) {
                Image.Plane plane = image.getPlanes()[i];
                planes[i] = new PlaneProxy() {
                    @Override
                    public int getRowStride() {
                        return plane.getRowStride();
                    }

                    @Override
                    public int getPixelStride() {
                        return plane.getPixelStride();
                    }

                    @Override
                    public ByteBuffer getBuffer() {
                        return plane.getBuffer();
                    }
                };
            }
            return planes;
        }

        @Override
        public ImageInfo getImageInfo() {
            // The proxy is its own ImageInfo, so timestamp, rotation and tags come from the
            // methods below.
            return this;
        }

        @Override
        public Image getImage() {
            return image;
        }

        @Override
        public TagBundle getTagBundle() {
            return TagBundle.emptyBundle();
        }

        @Override
        public long getTimestamp() {
            return image.getTimestamp();
        }

        @Override
        public int getRotationDegrees() {
            // Zero rotation tells the analyzer the buffer is already upright.
            return 0;
        }

        @Override
        public Matrix getSensorToBufferTransformMatrix() {
            // An identity matrix maps sensor coordinates straight onto buffer coordinates.
            return new Matrix();
        }

        @Override
        public void populateExifData(ExifData.Builder exifBuilder) {
        }
    }

    /** YuvImage's JPEG encoder, which Robolectric's graphics lack: NV21 to colours, then the JPEG codec. */
    @Implements(YuvImage.class)
    public static class ShadowYuvImage {
        /**
         * Robolectric injects the YuvImage being shadowed.
         */
        @RealObject
        private YuvImage real;

        @Implementation
        protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
            int width = real.getWidth(), height = real.getHeight();
            // NV21 layout: width*height Y bytes, then interleaved V,U pairs, one pair per 2x2
            // block.
            byte[] nv21 = real.getYuvData();
            // Output pixels cover only the crop rectangle.
            int[] argb = new int[rect.width() * rect.height()];
            for (int row = rect.top; row < rect.bottom; row++) {
                for (int col = rect.left; col < rect.right; col++) {
                    int y = (nv21[row * width + col] & 255) - 16;
                    // Each chroma row is width bytes, V then U per pair: at width 4, height 4, row
                    // 3, col 3 reads index 16 + 1*4 + 1*2 = 22 for V and 23 for U.
                    int at = width * height + row / 2 * width + col / 2 * 2;
                    int v = (nv21[at] & 255) - 128, u = (nv21[at + 1] & 255) - 128;
                    // Inverse fixed-point conversion: Y 235 with neutral chroma gives (298*219 +
                    // 128) >> 8 = 255 per channel, matching the white that YuvFrame encodes.
                    int r = (298 * y + 409 * v + 128) >> 8, g = (298 * y - 100 * u - 208 * v + 128) >> 8, b = (298 * y + 516 * u + 128) >> 8;
                    // Channels are clamped to 0..255 before packing; the index is relative to the
                    // crop's top-left.
                    argb[(row - rect.top) * rect.width() + col - rect.left] = Color.rgb(clamp(r), clamp(g), clamp(b));
                }
            }
            // Returns whatever the JPEG compress call returns, written to the caller's stream at
            // the given quality.
            return Bitmap.createBitmap(argb, rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }

        private static int clamp(int value) {
            return Math.max(0, Math.min(255, value));
        }
    }
}
