package editor.preset;

import java.util.List;

/**
 * One page of the templates API reply: {"page": n, "data": [{"name": ..., "url": ...}, ...]}.
 */
public final class TextureResponse {
    public int page;
    /**
     * The templates on this page, in the reply's order.
     */
    public List<Texture> data;

    public static final class Texture {
        public String name;
        public String url;
    }
}
