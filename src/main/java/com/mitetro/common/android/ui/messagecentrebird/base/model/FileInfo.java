/*
 * Turns a picked content Uri into a file in the app's cache. fromUri runs the copy on one shared
 * background thread, so picks are copied one at a time in the order asked. It then posts either
 * the FileInfo or an error to the main thread. The copy chooses a name and MIME type from the
 * provider, with fallbacks, and puts the file in a fresh cache folder. It either re-encodes a JPEG
 * or PNG image or copies the bytes as they are. toFileParams gives the send parameters for the
 * finished copy.
 */
package com.mitetro.common.android.ui.messagecentrebird.base.model;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;

import com.mitetro.common.android.ui.messagecentrebird.base.interfaces.OnResultHandler;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.params.FileMessageCreateParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A picked file copied into the app's cache, ready to send: its file, name, MIME type and size in
 * bytes.
 */
public class FileInfo {
    /** The error code of a file that can't be read. */
    private static final int ERROR_FILE_NOT_READ = 5;
    /**
     * The quality argument of Bitmap.compress, on its 0 to 100 scale; PNG is lossless and ignores
     * it.
     */
    private static final int COMPRESSION_QUALITY = 70;
    /**
     * One thread for every call, so two picks never copy at the same time.
     */
    private static final Executor myExecutor = Executors.newSingleThreadExecutor();

    private final File myFile;
    private final String myFileName;
    private final String myMimeType;
    private final int mySize;

    private FileInfo(File file, String fileName, String mimeType) {
        myFile = file;
        myFileName = fileName;
        myMimeType = mimeType;
        // The size is read from the copy in the cache, so a compressed image reports its
        // compressed size.
        mySize = (int) file.length();
    }

    public File getFile() {
        return myFile;
    }

    public String getFileName() {
        return myFileName;
    }

    public String getMimeType() {
        return myMimeType;
    }

    public int getSize() {
        return mySize;
    }

    public FileMessageCreateParams toFileParams() {
        FileMessageCreateParams params = new FileMessageCreateParams(myFile);
        params.setFileName(myFileName);
        params.setMimeType(myMimeType);
        return params;
    }

    /**
     * Copies the content of [uri] into the cache off the main thread, a JPEG or PNG image shrunk
     * when [useImageCompression], and hands the result to [handler] on the main thread.
     */
    public static void fromUri(Context context, Uri uri, boolean useImageCompression, OnResultHandler<FileInfo> handler) {
        // The application context is kept for the background work instead of the caller's context.
        Context appContext = context.getApplicationContext();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        myExecutor.execute(() -> {
            try {
                FileInfo info = copy(appContext, uri, useImageCompression);
                mainHandler.post(() -> handler.onResult(info));
            } catch (Exception e) {
                // Any failure, including a null stream or an image that won't decode, reaches the
                // handler as a SendbirdException with code 5.
                mainHandler.post(() -> handler.onError(new SendbirdException("Could not read " + uri + ": " + e, ERROR_FILE_NOT_READ)));
            }
        });
    }

    private static FileInfo copy(Context context, Uri uri, boolean useImageCompression) throws Exception {
        ContentResolver resolver = context.getContentResolver();
        // The last segment of the Uri is the fallback when the provider gives no display name.
        String name = uri.getLastPathSegment();
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
        }
        if (name != null) {
            // Only the last part of the name is kept, so the file lands directly in its folder:
            // "a/b/c.jpg" becomes "c.jpg".
            name = new File(name).getName();
        }
        // An empty name, ".", or ".." cannot name a file in the folder, so it is replaced by
        // "file".
        if (name == null || name.isEmpty() || name.equals(".") || name.equals("..")) {
            name = "file";
        }
        // The MIME type is taken from the provider first, then guessed from the name, then set to
        // "application/octet-stream".
        String mimeType = resolver.getType(uri);
        if (mimeType == null) {
            mimeType = java.net.URLConnection.guessContentTypeFromName(name);
        }
        if (mimeType == null) {
            mimeType = "application/octet-stream";
        }
        // A new folder per call lets two picks with the same name exist side by side.
        File folder = new File(context.getCacheDir(), "picked-files/" + System.nanoTime());
        folder.mkdirs();
        File file = new File(folder, name);
        Bitmap.CompressFormat format = null;
        if (useImageCompression) {
            // Only JPEG and PNG are re-encoded; any other type, images included, is copied byte
            // for byte.
            format = "image/jpeg".equals(mimeType) ? Bitmap.CompressFormat.JPEG
                    : "image/png".equals(mimeType) ? Bitmap.CompressFormat.PNG : null;
        }
        try (InputStream input = resolver.openInputStream(uri); OutputStream output = new FileOutputStream(file)) {
            if (input == null) {
                throw new java.io.FileNotFoundException(uri.toString());
            }
            // A stream that fails to decode can't be copied afterwards, because decoding has
            // already read it, so that case throws below.
            Bitmap bitmap = format != null ? BitmapFactory.decodeStream(input) : null;
            if (bitmap != null) {
                bitmap.compress(format, COMPRESSION_QUALITY, output);
            } else if (format == null) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
            } else {
                throw new java.io.IOException("Not an image: " + uri);
            }
        }
        return new FileInfo(file, name, mimeType);
    }
}
