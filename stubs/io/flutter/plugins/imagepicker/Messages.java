// Stand-in for the message classes of the image_picker Flutter plugin (a pub package, not served): the
// Dart side's API, its argument types and the registration that puts the app's ImagePickerMessageHandler
// on each of the API's channels.
package io.flutter.plugins.imagepicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

public final class Messages {
    private Messages() {
    }

    /** The pending answer of a call that completes later. */
    public interface Result<T> {
        void success(T result);

        void error(Throwable error);
    }

    /** Where to pick from: "camera" or "gallery"; the Dart side sends {"type": ...}. */
    public static final class SourceSpecification {
        public final boolean camera;

        SourceSpecification(Map<?, ?> map) {
            camera = "camera".equals(map.get("type"));
        }
    }

    /** How picked images are scaled and compressed; each value may be left out. */
    public static final class ImageSelectionOptions {
        public final Double maxWidth;
        public final Double maxHeight;
        public final int quality;

        ImageSelectionOptions(Map<?, ?> map) {
            maxWidth = map.get("maxWidth") == null ? null : ((Number) map.get("maxWidth")).doubleValue();
            maxHeight = map.get("maxHeight") == null ? null : ((Number) map.get("maxHeight")).doubleValue();
            quality = map.get("quality") == null ? 100 : ((Number) map.get("quality")).intValue();
        }
    }

    public static final class VideoSelectionOptions {
        /** The longest recording that the camera may make, or null. */
        public final Integer maxDurationSeconds;

        VideoSelectionOptions(Map<?, ?> map) {
            maxDurationSeconds = map.get("maxDurationSeconds") == null ? null : ((Number) map.get("maxDurationSeconds")).intValue();
        }
    }

    /** Images and videos from the gallery; the images are treated as ImageSelectionOptions say. */
    public static final class MediaSelectionOptions {
        public final ImageSelectionOptions imageSelectionOptions;

        MediaSelectionOptions(Map<?, ?> map) {
            imageSelectionOptions = new ImageSelectionOptions(map.get("imageSelectionOptions") == null
                    ? Map.of() : (Map<?, ?>) map.get("imageSelectionOptions"));
        }
    }

    public static final class GeneralOptions {
        public final boolean allowMultiple;

        GeneralOptions(Map<?, ?> map) {
            allowMultiple = Boolean.TRUE.equals(map.get("allowMultiple"));
        }
    }

    /** The reply of a call that threw: [error class, message, details]. */
    public static ArrayList<Object> wrapError(Throwable error) {
        return new ArrayList<>(Arrays.asList(error.getClass().getSimpleName(), error.getMessage(), null));
    }

    public interface ImagePickerApi {
        void pickImages(SourceSpecification source, ImageSelectionOptions options, GeneralOptions generalOptions,
                Result<List<String>> result);

        void pickVideos(SourceSpecification source, VideoSelectionOptions options, GeneralOptions generalOptions,
                Result<List<String>> result);

        void pickMedia(MediaSelectionOptions options, GeneralOptions generalOptions, Result<List<String>> result);

        /** The paths of a pick that ended after its caller was gone, or null. */
        List<String> retrieveLostResults();

        String CHANNEL = "dev.flutter.pigeon.image_picker_android.ImagePickerApi.";

        /** Puts a handler of the API on each method's channel, or clears them with a null API. */
        static void setUp(BinaryMessenger messenger, ImagePickerApi api) {
            List<MessageCodec<Object>> codecs = List.of(
                    new ArgumentCodec(SourceSpecification::new, ImageSelectionOptions::new, GeneralOptions::new),
                    new ArgumentCodec(SourceSpecification::new, VideoSelectionOptions::new, GeneralOptions::new),
                    new ArgumentCodec(MediaSelectionOptions::new, GeneralOptions::new),
                    new ArgumentCodec());
            String[] methods = {"pickImages", "pickVideos", "pickMedia", "retrieveLostResults"};
            for (int type = 0; type < methods.length; type++) {
                new BasicMessageChannel<>(messenger, CHANNEL + methods[type], codecs.get(type))
                        .setMessageHandler(api == null ? null : new ImagePickerMessageHandler(api, type));
            }
        }
    }

    /** Reads the Dart side's arguments: the i-th reader turns the i-th argument's map into its class. */
    static final class ArgumentCodec implements MessageCodec<Object> {
        private final List<Function<Map<?, ?>, Object>> readers;

        @SafeVarargs
        ArgumentCodec(Function<Map<?, ?>, Object>... readers) {
            this.readers = Arrays.asList(readers);
        }

        @Override
        public Object encodeMessage(Object message) {
            return message;
        }

        @Override
        public Object decodeMessage(Object message) {
            if (message == null) {
                return null;
            }
            ArrayList<Object> arguments = new ArrayList<>((List<?>) message);
            for (int i = 0; i < readers.size() && i < arguments.size(); i++) {
                arguments.set(i, readers.get(i).apply((Map<?, ?>) arguments.get(i)));
            }
            return arguments;
        }
    }
}
