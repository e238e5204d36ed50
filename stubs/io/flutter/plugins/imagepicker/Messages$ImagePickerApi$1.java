// Stand-in for the image_picker plugin's pending reply of a pick (a pub package, not served): it answers
// the Dart side with the picked files' paths once the pick ends.
package io.flutter.plugins.imagepicker;

import java.util.ArrayList;
import java.util.List;

import io.flutter.plugin.common.BasicMessageChannel;

public class Messages$ImagePickerApi$1 implements Messages.Result<List<String>> {
    private final ArrayList<Object> wrapped;
    private final BasicMessageChannel.Reply<Object> reply;

    @SuppressWarnings("unchecked")
    public Messages$ImagePickerApi$1(ArrayList<Object> wrapped, BasicMessageChannel.Reply<?> reply) {
        this.wrapped = wrapped;
        this.reply = (BasicMessageChannel.Reply<Object>) reply;
    }

    @Override
    public void success(List<String> paths) {
        wrapped.add(0, paths);
        reply.reply(wrapped);
    }

    @Override
    public void error(Throwable error) {
        reply.reply(Messages.wrapError(error));
    }
}
