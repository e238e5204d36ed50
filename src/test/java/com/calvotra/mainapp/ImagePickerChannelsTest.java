/*
 * Drives the image picker's channel methods through a DartSide script and reads the lines it
 * prints into out. Each test sends a pick, answers the picker with a 'result' line naming files
 * (or nothing), then checks the reply. replyPaths parses the first printed line into paths, so a
 * test can open the files the reply names and compare their bytes or, for images, their decoded
 * size. Each run call clears out first, and the list it returns is out itself, so a test must
 * check it before its next run.
 */
package com.calvotra.mainapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** The image_picker plugin's channels, as MainActivity's engine registers them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePickerChannelsTest {
    /**
     * Prefix shared by every channel here; the method name is appended, e.g. API + "pickImages"
     * gives the full channel name used in send lines and replies.
     */
    private static final String API = "dev.flutter.pigeon.image_picker_android.ImagePickerApi.";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Every line DartSide prints lands here through out::add; run and replyPaths both read it.
     */
    private final List<String> out = new ArrayList<>();

    /**
     * Runs the lines in order on one DartSide; clearing first means the returned list holds only
     * this call's output.
     */
    private List<String> run(DartSide dart, String... lines) throws Exception {
        out.clear();
        for (String line : lines) {
            dart.run(line);
        }
        return out;
    }

    /** The paths of the reply in the first printed line. */
    private List<Path> replyPaths(String method) {
        // Expected form is 'reply <channel>: [p1, p2]'; if the first line is anything else, e.g.
        // an error line, the assert fails with that line as its message.
        String prefix = "reply " + API + method + ": [";
        assertTrue(out.get(0), out.get(0).startsWith(prefix));
        List<Path> paths = new ArrayList<>();
        // Cuts off the prefix and the closing bracket, then splits on ', ', so '[/a/x.png,
        // /b/y.png]' gives two paths in reply order.
        for (String path : out.get(0).substring(prefix.length(), out.get(0).length() - 1).split(", ")) {
            paths.add(Paths.get(path));
        }
        return paths;
    }

    /**
     * Creates the file in the per-test temporary folder with known bytes, so a reply's file can be
     * compared byte for byte.
     */
    private File file(String name, byte[] content) throws Exception {
        File file = folder.newFile(name);
        Files.write(file.toPath(), content);
        return file;
    }

    @Test
    public void pickedGalleryImageIsCopiedAndScaledToTheMaximumWidth() throws Exception {
        // An 8x6 bitmap saved as a real PNG, so the picker has a decodable image to scale.
        Bitmap image = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        File png = folder.newFile("photo.png");
        try (OutputStream stream = Files.newOutputStream(png.toPath())) {
            image.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        // The send starts a gallery pick limited to width 4; the 'result' line answers it with the
        // PNG's path.
        run(DartSide.start(out::add), "send " + API + "pickImages [{\"type\":\"gallery\"},{\"maxWidth\":4},{}]", "result " + png);
        Bitmap picked;
        try (InputStream stream = Files.newInputStream(replyPaths("pickImages").get(0))) {
            picked = BitmapFactory.decodeStream(stream);
        }
        // Width 8 capped at 4 halves the image, so height 6 becomes 3 and the ratio is kept.
        assertEquals(4, picked.getWidth());
        assertEquals(3, picked.getHeight());
    }

    @Test
    public void cameraVideoIsTheFileThatTheCameraWrote() throws Exception {
        File video = file("clip.mp4", new byte[] {1, 2, 3});
        run(DartSide.start(out::add), "send " + API + "pickVideos [{\"type\":\"camera\"},{\"maxDurationSeconds\":10},{}]",
                "result " + video);
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(replyPaths("pickVideos").get(0)));
    }

    @Test
    public void pickMediaAnswersEveryPickedFile() throws Exception {
        File first = file("a.txt", new byte[] {1});
        File second = file("b.txt", new byte[] {2});
        // allowMultiple is true and the result line names two files separated by a space; the
        // reply keeps their order.
        run(DartSide.start(out::add), "send " + API + "pickMedia [{},{\"allowMultiple\":true}]", "result " + first + " " + second);
        List<Path> paths = replyPaths("pickMedia");
        assertEquals(2, paths.size());
        assertArrayEquals(new byte[] {1}, Files.readAllBytes(paths.get(0)));
        assertArrayEquals(new byte[] {2}, Files.readAllBytes(paths.get(1)));
    }

    @Test
    public void secondPickWhileOneIsOpenIsRefusedAndACancelledPickAnswersNoPaths() throws Exception {
        // One DartSide across both runs, so the first pick is still open when the second send and
        // the final result arrive.
        DartSide dart = DartSide.start(out::add);
        String pick = "send " + API + "pickImages [{\"type\":\"gallery\"},{},{}]";
        // The first pick prints nothing while it waits for a result; only the refused second pick
        // prints.
        assertEquals(List.of("error " + API + "pickImages: [IllegalStateException, Image picker is already active, null]"),
                run(dart, pick, pick));
        // A bare 'result' line cancels the open pick: the reply is an empty list, followed by the
        // cancelled line.
        assertEquals(List.of("reply " + API + "pickImages: []", "result cancelled"), run(dart, "result"));
    }

    @Test
    public void pickThatEndsAfterTheActivityWasRecreatedIsALostResult() throws Exception {
        File image = file("lost.png", new byte[] {7});
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        run(new DartSide(controller, out::add), "send " + API + "pickImages [{\"type\":\"gallery\"},{},{}]");
        // The request code is taken before recreating, because the result must be delivered with
        // it to the new activity.
        ShadowActivity.IntentForResult started = shadowOf(controller.get()).getNextStartedActivityForResult();
        controller.recreate();
        shadowOf(controller.get()).callOnActivityResult(started.requestCode, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image)));
        // A new DartSide on the recreated activity asks for lost results; the reply names the file
        // delivered after recreation.
        run(new DartSide(controller, out::add), "send " + API + "retrieveLostResults");
        assertArrayEquals(new byte[] {7}, Files.readAllBytes(replyPaths("retrieveLostResults").get(0)));
    }
}
