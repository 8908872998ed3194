package androidx.work;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Small object whose behaviour is picked by a kind number (goto_). Kind 7 is the page transformer
 * of the more-apps pagers (settings and share screens): a page shrinks and fades as it moves away
 * from the centre. The trackers and task runners only read goto_.
 */
public final class lpt2 implements ViewPager.PageTransformer {
    public final int goto_;

    public lpt2(int kind) {
        this.goto_ = kind;
    }

    @Override
    public void transformPage(View page, float position) {
        switch (goto_) {
            case 7:
                float offset = Math.min(1f, Math.abs(position));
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
