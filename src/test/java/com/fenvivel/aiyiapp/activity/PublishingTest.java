package com.fenvivel.aiyiapp.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.fenvivel.aiyiapp.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.njcool.lzccommon.photo.com.PhotoPickerActivity;

import org.robolectric.RuntimeEnvironment;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** What the publishing screens' tests share: the title bar's button, list rows, the picker and the server's messages. */
abstract class PublishingTest extends ScreenTest {

    /** Taps the title bar's right button (发布, 下一步, 确定). */
    void confirm() {
        driver.current().findViewById(com.njcool.lzccommon.R.id.cool_tv_right).performClick();
        driver.step();
    }

    /**
     * The row at the position of the list, laid out as the screen shows it, once it holds a row of
     * the list's own adapter (while a page loads, the place may hold the load-more footer, whose
     * view types start at 100000).
     */
    View row(int list, int position) {
        RecyclerView rows = driver.current().findViewById(list);
        driver.until("row " + position, () -> rows.findViewHolderForAdapterPosition(position) != null
                && rows.findViewHolderForAdapterPosition(position).getItemViewType() < 100000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Leaves the screen on top with the back key. */
    void back() {
        driver.current().onBackPressed();
        driver.step();
    }

    void tap(int view) {
        LoginActivityTest.tap(driver, view);
    }

    void type(int view, String text) {
        LoginActivityTest.type(driver.current(), view, text);
    }

    /** Taps what opens the picker, chooses there and confirms; returns to the screen that opened it. */
    void chooseIn(int opener, Class<? extends Activity> picker, Runnable choose) {
        Class<? extends Activity> screen = driver.current().getClass();
        tap(opener);
        driver.untilOnTop(picker);
        choose.run();
        confirm();
        driver.untilOnTop(screen);
    }

    /** Taps the row, as the list's item click. */
    void tapRow(int list, int position) {
        row(list, position).performClick();
        driver.step();
    }

    /** Taps the view of the row. */
    void tapIn(int list, int position, int view) {
        row(list, position).findViewById(view).performClick();
        driver.step();
    }

    /** In the picker the popup's album item opens, selects the pictures at these places and confirms. */
    void pickFromAlbum(int... pictures) {
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_photo).performClick();
        PhotoPickerActivity picker = driver.untilOnTop(PhotoPickerActivity.class);
        ViewGroup content = picker.findViewById(android.R.id.content);
        for (int picture : pictures) {
            ((GridView) content.getChildAt(0)).performItemClick(null, picture + 1, picture + 1);
        }
        content.getChildAt(1).performClick();
        driver.step();
    }

    /** The popup's album item opens the picker, and the user leaves it with the back key. */
    void backOutOfAlbum() {
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_photo).performClick();
        driver.untilOnTop(PhotoPickerActivity.class);
        back();
    }

    /** The popup's camera item opens the camera, and the user leaves it without taking a photo. */
    void backOutOfCamera() {
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_camera).performClick();
        PhotoPickerActivity picker = driver.untilOnTop(PhotoPickerActivity.class);
        shadowOf(picker).receiveResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_CANCELED, null);
        driver.step();
    }

    /**
     * On the screen of the class, two photos picked from the album stay when the user then opens
     * the album, and the camera, and leaves each without picking.
     */
    void backingOutKeepsThePhotos(Class<? extends Activity> screenClass) throws IOException {
        photosOnDevice(0xC0392B, 0x2980B9);
        Activity screen = driver.start(new Intent(app, screenClass));
        tapIn(R.id.rcv_photos, 0, R.id.img_pic);
        pickFromAlbum(0, 1);
        RecyclerView tiles = screen.findViewById(R.id.rcv_photos);
        assertEquals("two photos and the add tile", 3, tiles.getAdapter().getItemCount());
        tapIn(R.id.rcv_photos, 2, R.id.img_pic);
        backOutOfAlbum();
        assertEquals("still two photos and the add tile", 3, tiles.getAdapter().getItemCount());
        tapIn(R.id.rcv_photos, 2, R.id.img_pic);
        backOutOfCamera();
        assertTrue(driver.current() == screen);
        assertEquals("still two photos and the add tile", 3, tiles.getAdapter().getItemCount());
    }

    /**
     * Puts pictures of these colours in the Pictures folder, newest first as the picker lists them,
     * and grants the camera and storage.
     */
    static File[] photosOnDevice(int... colors) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertTrue(folder.isDirectory() || folder.mkdirs());
        File[] photos = new File[colors.length];
        for (int i = 0; i < colors.length; i++) {
            BufferedImage image = new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB);
            Graphics graphics = image.getGraphics();
            graphics.setColor(new Color(colors[i]));
            graphics.fillRect(0, 0, 80, 60);
            photos[i] = new File(folder, "photo" + i + ".png");
            ImageIO.write(image, "png", photos[i]);
            photos[i].setLastModified(System.currentTimeMillis() - 1000L * i);
        }
        return photos;
    }

    /** A message of the type the user has published, with its name field. */
    JsonObject published(JsonObject user, String type, String nameField, String name) {
        JsonObject message = new JsonObject();
        int last = 0;
        for (JsonElement stored : server.content().getAsJsonArray("messages")) {
            last = Math.max(last, stored.getAsJsonObject().get("id").getAsInt());
        }
        message.addProperty("id", String.valueOf(last + 1));
        message.add("customerId", user.get("customerId"));
        message.addProperty("messageType", type);
        message.addProperty(nameField, name);
        message.addProperty("publishTime", "2018-05-01 09:30:00");
        server.content().getAsJsonArray("messages").add(message);
        return message;
    }

    /** The user's last message on the server, once there is one. */
    JsonObject lastMessageOf(JsonObject user) {
        JsonObject[] found = new JsonObject[1];
        driver.until("the message", () -> {
            for (JsonElement message : server.content().getAsJsonArray("messages")) {
                if (message.getAsJsonObject().get("customerId").equals(user.get("customerId"))) found[0] = message.getAsJsonObject();
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Each address serves the bytes of the file at the same place. */
    static void servedInOrder(JsonArray urls, File... files) throws IOException {
        assertEquals(files.length, urls.size());
        for (int i = 0; i < files.length; i++) {
            assertArrayEquals(Files.readAllBytes(files[i].toPath()), PersonnalInfoActivityTest.served(urls.get(i).getAsString()));
        }
    }
}
