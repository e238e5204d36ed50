// Stand-in for the image_picker Flutter plugin (a pub package, not served). It starts Android's picker
// intents (the gallery's content picker, the camera's capture) from the activity that shows the Flutter
// view, copies what comes back into the app's cache, scales images as the options say, and answers with
// the files' paths. The camera writes to a file in the cache whose file URI it is given.
package io.flutter.plugins.imagepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

/**
 * Serves the picker API over the messenger once attached to the engine, and registers an
 * activity-result launcher when attached to a ComponentActivity. Each pick call builds a content
 * or capture intent and starts it, holding one pending pick at a time; a second call, or a call
 * with no launcher, is answered with an error. The result callback turns the returned URIs or the
 * camera file into cache paths, rescales images when size or quality options ask for it, and
 * answers the pending caller, or keeps the paths for retrieveLostResults when no pick is pending.
 */
public final class ImagePickerPlugin implements FlutterPlugin, ActivityAware, Messages.ImagePickerApi {
    /** A started pick: who waits for it, how its images are treated, and the camera's output file. */
    private static final class Pick {
        final Messages.Result<List<String>> result;
        final Messages.ImageSelectionOptions imageOptions;
        final File cameraOutput;

        Pick(Messages.Result<List<String>> result, Messages.ImageSelectionOptions imageOptions, File cameraOutput) {
            this.result = result;
            this.imageOptions = imageOptions;
            this.cameraOutput = cameraOutput;
        }
    }

    private Context context;
    private ActivityResultLauncher<Intent> launcher;
    private Pick pending;
    private List<String> lostResults;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        context = binding.getApplicationContext();
        Messages.ImagePickerApi.setUp(binding.getBinaryMessenger(), this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        Messages.ImagePickerApi.setUp(binding.getBinaryMessenger(), null);
    }

    /** A pick started before the activity was recreated comes back here under the same key. */
    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        if (binding.getActivity() instanceof ComponentActivity) {
            launcher = ((ComponentActivity) binding.getActivity()).getActivityResultRegistry()
                    .register("image_picker", new ActivityResultContracts.StartActivityForResult(), this::onPicked);
        }
    }

    @Override
    public void pickImages(Messages.SourceSpecification source, Messages.ImageSelectionOptions options,
            Messages.GeneralOptions generalOptions, Messages.Result<List<String>> result) {
        if (source.camera) {
            File output = newCacheFile(".jpg");
            // The camera gets a plain file URI in this stub, whereas the real plugin hands it a
            // content URI from its FileProvider.
            start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output)),
                    new Pick(result, options, output));
        } else {
            start(contentIntent(generalOptions, "image/*"), new Pick(result, options, null));
        }
    }

    @Override
    public void pickVideos(Messages.SourceSpecification source, Messages.VideoSelectionOptions options,
            Messages.GeneralOptions generalOptions, Messages.Result<List<String>> result) {
        if (source.camera) {
            File output = newCacheFile(".mp4");
            Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
            if (options.maxDurationSeconds != null) {
                capture.putExtra(MediaStore.EXTRA_DURATION_LIMIT, options.maxDurationSeconds);
            }
            start(capture, new Pick(result, null, output));
        } else {
            start(contentIntent(generalOptions, "video/*"), new Pick(result, null, null));
        }
    }

    @Override
    public void pickMedia(Messages.MediaSelectionOptions options, Messages.GeneralOptions generalOptions,
            Messages.Result<List<String>> result) {
        start(contentIntent(generalOptions, "image/*", "video/*"), new Pick(result, options.imageSelectionOptions, null));
    }

    @Override
    public List<String> retrieveLostResults() {
        List<String> lost = lostResults;
        lostResults = null;
        return lost;
    }

    private static Intent contentIntent(Messages.GeneralOptions generalOptions, String... mimeTypes) {
        return new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, generalOptions.allowMultiple);
    }

    private void start(Intent intent, Pick pick) {
        if (launcher == null) {
            pick.result.error(new IllegalStateException("image_picker needs a foreground activity"));
        } else if (pending != null) {
            pick.result.error(new IllegalStateException("Image picker is already active"));
        } else {
            pending = pick;
            launcher.launch(intent);
        }
    }

    /** A cancelled pick answers with no paths. */
    private void onPicked(ActivityResult activityResult) {
        Pick pick = pending;
        pending = null;
        List<String> paths = new ArrayList<>();
        try {
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                if (pick != null && pick.cameraOutput != null) {
                    paths.add(pick.cameraOutput.getPath());
                } else {
                    for (Uri uri : uris(activityResult.getData())) {
                        paths.add(copyToCache(uri));
                    }
                }
                if (pick != null && pick.imageOptions != null) {
                    for (int i = 0; i < paths.size(); i++) {
                        paths.set(i, scaled(paths.get(i), pick.imageOptions));
                    }
                }
            }
        } catch (IOException e) {
            if (pick != null) {
                pick.result.error(e);
            }
            return;
        }
        if (pick == null) {
            lostResults = paths;
        } else {
            pick.result.success(paths);
        }
    }

    private static List<Uri> uris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private File newCacheFile(String suffix) {
        File dir = new File(context.getCacheDir(), "image_picker");
        dir.mkdirs();
        return new File(dir, "picked_" + System.nanoTime() + suffix);
    }

    private String copyToCache(Uri uri) throws IOException {
        String name = uri.getLastPathSegment() == null ? "" : uri.getLastPathSegment();
        File file = newCacheFile(name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
                OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Can't read " + uri);
            }
            in.transferTo(out);
        }
        return file.getPath();
    }

    /** The image scaled down to fit the maximum size and compressed at the quality, or the file itself. */
    private String scaled(String path, Messages.ImageSelectionOptions options) throws IOException {
        if (options.maxWidth == null && options.maxHeight == null && options.quality >= 100) {
            return path;
        }
        Bitmap image;
        try (InputStream in = new FileInputStream(path)) {
            image = BitmapFactory.decodeStream(in);
        }
        if (image == null) {
            return path;
        }
        double scale = Math.min(1, Math.min(
                options.maxWidth == null ? 1 : options.maxWidth / image.getWidth(),
                options.maxHeight == null ? 1 : options.maxHeight / image.getHeight()));
        Bitmap result = Bitmap.createScaledBitmap(image, Math.max(1, (int) Math.round(image.getWidth() * scale)),
                Math.max(1, (int) Math.round(image.getHeight() * scale)), true);
        File file = newCacheFile(".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            result.compress(Bitmap.CompressFormat.JPEG, options.quality, out);
        }
        return file.getPath();
    }
}
