/*
 * Runs the builder's colour extraction on a background thread, and AsyncTask's onPostExecute then
 * hands the result to the listener on the main thread.
 */
package extraction;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import listeners.ExtractionListener;

/** Runs a ColorExtractor.Builder off the main thread and hands the result to the listener. */
public final class ExtractTask extends AsyncTask<Bitmap, Void, ColorExtractor> {
    public final ColorExtractor.Builder builder;
    public final ExtractionListener listener;

    public ExtractTask(ColorExtractor.Builder builder, ExtractionListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    protected ColorExtractor doInBackground(Bitmap... bitmaps) {
        return builder.generate();
    }

    @Override
    protected void onPostExecute(ColorExtractor result) {
        // Called on the main thread once generate returns, so the listener can update views
        // directly.
        listener.onExtracted(result);
    }
}
