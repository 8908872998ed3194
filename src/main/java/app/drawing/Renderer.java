/*
 * A single-method callback that performs one rendering pass.
 */
package app.drawing;

public interface Renderer
{
    void render();
}
