/*
 * Routes one incoming channel message to the image picker API, with the call chosen by the type
 * fixed at construction. Types 0 to 2 unpack a positional argument list and hand a fresh list and
 * the channel reply to a callback object, so they answer later. Every other type calls
 * retrieveLostResults and answers at once with a one-element list or a wrapped error.
 */
package io.flutter.plugins.imagepicker;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

public final class ImagePickerMessageHandler implements BasicMessageChannel.MessageHandler {
    // Selects which API call this handler dispatches to.
    public final int type;

    public final Messages.ImagePickerApi api;

    public ImagePickerMessageHandler(Messages.ImagePickerApi pigeonApi, int i) {
        type = i;
        api = pigeonApi;
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Type 0 picks images, 1 picks videos and 2 picks media; any other value, negative ones
        // included, falls to the lost-results branch.
        switch (type) {
            case 0:
                ArrayList imageReply = new ArrayList();
                // The message must be a list whose positions match the parameters: source at 0,
                // selection options at 1, general options at 2. The casts run before the API call
                // and outside any try block.
                ArrayList imageArgs = (ArrayList) obj;
                // onMessage never calls reply in this branch; the new callback object receives
                // both the empty list and the channel reply, and answering is left to it.
                api.pickImages((Messages.SourceSpecification) imageArgs.get(0), (Messages.ImageSelectionOptions) imageArgs.get(1), (Messages.GeneralOptions) imageArgs.get(2), new Messages$ImagePickerApi$1(imageReply, reply));
                return;
            case 1:
                ArrayList videoReply = new ArrayList();
                ArrayList videoArgs = (ArrayList) obj;
                api.pickVideos((Messages.SourceSpecification) videoArgs.get(0), (Messages.VideoSelectionOptions) videoArgs.get(1), (Messages.GeneralOptions) videoArgs.get(2), new Messages$ImagePickerApi$2(videoReply, reply));
                return;
            case 2:
                ArrayList mediaReply = new ArrayList();
                ArrayList mediaArgs = (ArrayList) obj;
                // Media selection takes no source, so this list has only two positions: media
                // options at 0 and general options at 1.
                api.pickMedia((Messages.MediaSelectionOptions) mediaArgs.get(0), (Messages.GeneralOptions) mediaArgs.get(1), new Messages$ImagePickerApi$3(mediaReply, reply));
                return;
            default:
                ArrayList lostResultReply = new ArrayList();
                try {
                    // The result, even a null one, goes in at index 0. If the call throws, the
                    // list is replaced by what wrapError builds, so exactly one reply is sent
                    // either way.
                    lostResultReply.add(0, api.retrieveLostResults());
                } catch (Throwable error) {
                    lostResultReply = Messages.wrapError(error);
                }
                reply.reply(lostResultReply);
                return;
        }
    }
}
