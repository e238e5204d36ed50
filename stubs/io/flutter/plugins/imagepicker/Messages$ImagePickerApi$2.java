// Stand-in for the image_picker plugin's pending reply of a pick (a pub package, not served): the same
// answer as Messages$ImagePickerApi$1, for another method of the API.
package io.flutter.plugins.imagepicker;

import java.util.ArrayList;

import io.flutter.plugin.common.BasicMessageChannel;

public final class Messages$ImagePickerApi$2 extends Messages$ImagePickerApi$1 {
    public Messages$ImagePickerApi$2(ArrayList<Object> wrapped, BasicMessageChannel.Reply<?> reply) {
        super(wrapped, reply);
    }
}
