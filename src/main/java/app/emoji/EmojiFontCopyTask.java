/*
 * Loads the emoji font off the main thread: the background step opens a font stream from the first
 * Context passed in and hands that stream to the emoji loader. The outcome is returned as a
 * Boolean, which onPostExecute then logs as success or failure on the main thread.
 */
package app.emoji;

import android.content.Context;
import android.os.AsyncTask;

import com.facebook.appevents.DebugLog;

import java.io.FileInputStream;

import fonts.EmojiLoader;

public final class EmojiFontCopyTask extends AsyncTask {
    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        FileInputStream fileInputStream;
        // Only the first Context is used, so the task must be started with at least one.
        Context[] contexts = (Context[]) params;
        System.currentTimeMillis();
        try {
            fileInputStream = EmojiFileCopier.openFontStream(contexts[0]);
        } catch (Exception e) {
            e.getMessage();
            DebugLog.logError("con");
            fileInputStream = null;
        }
        System.currentTimeMillis();
        Boolean loaded;
        if (fileInputStream != null) {
            EmojiLoader.load(fileInputStream);
            loaded = Boolean.TRUE;
        } else {
            loaded = Boolean.FALSE;
        }
        return loaded;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        // Unboxes the Boolean returned by doInBackground.
        if ((Boolean) obj) {
            DebugLog.log("con", "onPostExecute: upate done");
        } else {
            DebugLog.logError("con");
        }
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
    }

    @Override // android.os.AsyncTask
    public final void onProgressUpdate(Object[] values) {
        Integer[] progress = (Integer[]) values;
        DebugLog.log("con", "onProgressUpdate");
    }
}
