package listeners;

import drop.shadow.dropshadow.activity.MainActivity;

import extraction.ColorExtractor;

/** Puts the colours extracted from MainActivity's image at the front of its colour list. */
public final class ExtractionListener {
    public final MainActivity activity;

    public ExtractionListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onExtracted(ColorExtractor extractor) {
        // Removing first keeps each colour once. [a,b,c] with extracted [c,d] becomes [c,d,a,b].
        activity.currentState.colors.removeAll(extractor.colors);
        activity.currentState.colors.addAll(0, extractor.colors);
    }
}
