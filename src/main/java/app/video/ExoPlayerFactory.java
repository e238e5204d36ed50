/*
 * Builds an ExoPlayer for a video asset on each get call, installing the MediaSource.Factory that
 * the asset's b method returns for the context. Both kinds run the same steps, so kind does not
 * change the result.
 */
package app.video;

import android.content.Context;

import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.c;
import androidx.media3.exoplayer.source.MediaSource;

import io.flutter.plugins.videoplayer.VideoAsset;
import io.flutter.plugins.videoplayer.VideoPlayer;

public final class ExoPlayerFactory implements VideoPlayer.ExoPlayerProvider {
    public final int kind;
    public final Context context;
    public final VideoAsset asset;

    public ExoPlayerFactory(Context context, VideoAsset asset, int kind) {
        this.kind = kind;
        this.context = context;
        this.asset = asset;
    }

    @Override
    public final ExoPlayer get() {
        switch (kind) {
            case 0:
                return handleKind0(context);
            default:
                return handleKind1(context);
        }
    }

    private ExoPlayer handleKind0(Context context) {
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
        MediaSource.Factory factory = asset.b(context);
        // checkState throws IllegalStateException when builder.w is set, and checkNotNull throws
        // on a null factory, both before builder.d is written.
        Assertions.checkState(!builder.w);
        Assertions.checkNotNull(factory);
        builder.d = new c(5, factory);
        // The builder is local, so every get call starts from a fresh builder.
        return builder.a();
    }

    private ExoPlayer handleKind1(Context context) {
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
        MediaSource.Factory factory = asset.b(context);
        Assertions.checkState(!builder.w);
        Assertions.checkNotNull(factory);
        builder.d = new c(5, factory);
        return builder.a();
    }
}
