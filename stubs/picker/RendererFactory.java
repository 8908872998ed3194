// Stand-in for the colour picker library's renderer builder (not served from Maven Central).
package picker;

import core.ColorRenderer;

public final class RendererFactory {
    private RendererFactory() {
    }

    /**
     * 0 gives the flower wheel, any other kind the circle wheel.
     */
    public static ColorRenderer create(int kind) {
        return new ColorRenderer(kind == 0 ? 0 : 1);
    }
}
