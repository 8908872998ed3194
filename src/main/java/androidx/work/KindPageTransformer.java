package androidx.work;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Small object whose behaviour is picked by a kind number. Kind 7 is the page transformer
 * of the more-apps pagers (settings and share screens): a page shrinks and fades as it moves away
 * from the centre. The trackers and task runners only read kind.
 */
public final class KindPageTransformer implements ViewPager.PageTransformer {
    public final int kind;

    public KindPageTransformer(int kind) {
        this.kind = kind;
    }

    @Override
    public void transformPage(View page, float position) {
        switch (kind) {
            case 7:
                // position is 0 for the centred page and ±1 one page away; beyond that the effect
                // stays at its limit.
                float offset = Math.min(1f, Math.abs(position));
                // For example, one page off gives scale 0.85 and alpha 0.5; half a page off gives
                // 0.925 and 0.75.
                float scale = 1f - 0.15f * offset;
                page.setScaleX(scale);
                page.setScaleY(scale);
                page.setAlpha(1f - 0.5f * offset);
                return;
            default:
                return;
        }
    }
}
