/*
 * Static wrappers that each make one Android API call. They set a builder's notification channel,
 * create a channel at default importance, write a configuration's color mode, and create a bitmap
 * or a camera output configuration, keeping no state.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;

public final class NotificationApi {

    public static void setChannelId(Notification.Builder builder, String channelId) {
        builder.setChannelId(channelId);
    }

    public static NotificationChannel createNotificationChannel(String channelId, String channelName) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        return channel;
    }

    public static void setColorMode(Configuration config, int colorMode) {
        // Writes the public field directly; this method does no check on colorMode.
        config.colorMode = colorMode;
    }

    public static Bitmap createBitmap(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
        // With null DisplayMetrics the bitmap is not tied to a display's density.
        Bitmap bitmap = Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
        return bitmap;
    }

    public static OutputConfiguration createOutputConfiguration(Size surfaceSize, Class klass) {
        // This constructor takes only a size and a source class, with no Surface yet.
        OutputConfiguration outConfig = new OutputConfiguration(surfaceSize, klass);
        return outConfig;
    }
}
