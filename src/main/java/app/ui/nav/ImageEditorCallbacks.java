/*
 * Serves as one listener object for ImageEditorActivity, covering load completion, seekbar drags,
 * colour dialog picks, image-picker results and texture-page JSON. Mode 2 makes the seekbar drive
 * texture opacity, while any other mode makes it drive background blur. onActivityResult reloads
 * the picked image and rebuilds the current preset's bitmap. parseJson deserializes one page of
 * textures, appends their URLs to the editor's list and advances the page counter.
 */
package app.ui.nav;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.ToNumberPolicy;
import com.google.gson.ToNumberStrategy;
import com.google.gson.internal.Excluder;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import seekbar.OnSeekChangeListener;
import seekbar.SeekParams;

import util.BitmapHelper;

import support.AppInitializer;

import dialogs.EditorDialogListener;

import drop.shadow.dropshadow.activity.ImageEditorActivity;
import drop.shadow.dropshadow.comman.IndicatorSeekBar;

import editor.preset.Preset;
import editor.preset.TextureResponse;

import loader.LoadCallback;

import utils.AppUtils;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ImageEditorCallbacks implements LoadCallback, ActivityResultCallback<ActivityResult>, OnSeekChangeListener, EditorDialogListener {

    /**
     * Only the value 2 is singled out. It selects the opacity branch in onSeeking and turns
     * onComplete and onStopTrackingTouch into no-ops, while every other value selects the blur
     * branch. The remaining callbacks ignore mode.
     */
    public final int mode;

    public final ImageEditorActivity editor;

    public ImageEditorCallbacks(ImageEditorActivity editor, int mode) {
        this.mode = mode;
        this.editor = editor;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onComplete() {
        switch (mode) {
            case 2:
                break;
            default:
                // onStopTrackingTouch clears this same flag before it applies a blur.
                editor.isImageLoaded = true;
                break;
        }
    }

    @Override
    public void onStartTrackingTouch() {
    }

    @Override
    public void onSeeking(SeekParams pt) {
        switch (mode) {
            case 2: {
                int position = pt.progress;
                editor.showToolbar();
                // Float division maps progress to a 0–1 opacity, so progress 35 gives 0.35. The
                // value is written both to the shared editorState and to the current preset's
                // seekPoint before the canvas redraws.
                float opacity = position / 100.0F;
                ImageEditorActivity.editorState.textureAmount = opacity;
                Preset preset = editor.currentPreset;
                preset.seekPoint.amount = opacity;
                editor.binding.canvasView.setPreset(preset);
                return;
            }
            default: {
                // Blur drags are ignored entirely while presetChanged is false.
                if (!editor.presetChanged) {
                    return;
                }
                int progress = pt.progress;
                // The blurred preview is redrawn on every seek step, but
                // editorState.backgroundBlur is only written when the touch ends.
                editor.defaultProgress = progress;
                editor.showBlurredBackground(progress);
                return;
            }
        }
    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
        switch (mode) {
            case 2:
                break;
            default:
                if (!editor.presetChanged) {
                    return;
                }
                // The flag is cleared before markPresetApplied. A later onComplete in a non-2 mode
                // sets it back to true.
                editor.isImageLoaded = false;
                ImageEditorActivity.editorState.backgroundBlur = seekBar.getProgress();
                editor.markPresetApplied();
                break;
        }
    }

    @Override
    public void onDialogClick(DialogInterface dialog, int which) {
        // useDefaultColor decides whether the chosen index goes to the background colour or the
        // outline colour. The matching adapter's selection is then reset to -1 before the dialog
        // closes.
        if (editor.useDefaultColor) {
            editor.onColorPicked(which);
            editor.backgroundColorAdapter.setSelection(-1);
        } else {
            editor.applyOutlineColor(which);
            editor.shadowColorAdapter.setSelection(-1);
        }
        dialog.dismiss();
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Result code 121 is skipped entirely. Any other code, a cancel included, reloads the
        // image whenever AppUtils.selectedImagePath is set.
        if (result.getResultCode() != 121) {
            String selectedImage = AppUtils.selectedImagePath;
            if (selectedImage != null) {
                editor.imagePath = selectedImage;
                editor.originalBitmap = editor.bitmapLoader.loadBitmapUpright(selectedImage);
                editor.baseBitmap = editor.originalBitmap;
                // Size progress becomes a blend factor, so 60 gives 0.6. At exactly 1.0 (progress
                // 100) the filtered bitmap is used as is. Otherwise it is first blended with the
                // unfiltered base by that factor.
                float intensity = editor.binding.sizeSeekBar.getProgress() / 100.0F;
                Bitmap softBitmap = editor.filterRenderer.applyFilter(editor.baseBitmap, editor.filterId);
                if (intensity == 1.0F) {
                    // circleMode 0 adds a shadow using the preset's blur, and any other value
                    // crops to a circle instead. The same rule applies in the blended branch
                    // below.
                    if (editor.circleMode == 0) {
                        softBitmap = BitmapHelper.createShadow(editor, softBitmap, editor.currentPreset.shadow.blur);
                    } else {
                        softBitmap = BitmapHelper.toCircle(softBitmap);
                    }
                    editor.currentPreset.image = softBitmap;
                } else {
                    Bitmap shadowBitmap = AppInitializer.blend(editor.baseBitmap, softBitmap, null, intensity);
                    if (editor.circleMode == 0) {
                        softBitmap = BitmapHelper.createShadow(editor, shadowBitmap, editor.currentPreset.shadow.blur);
                    } else {
                        softBitmap = BitmapHelper.toCircle(shadowBitmap);
                    }
                    editor.currentPreset.image = softBitmap;
                }
                editor.binding.canvasView.setPreset(editor.currentPreset);
            }
        }
    }

    @Override
    public void parseJson(JSONObject jsonData) {
        // deserializes the JSON with a default-configured Gson
        Excluder excluder = Excluder.DEFAULT;
        FieldNamingStrategy namingStrategy = FieldNamingPolicy.IDENTITY;
        Map instanceCreators = Collections.emptyMap();
        List factories = Collections.emptyList();
        List hierarchyFactories = Collections.emptyList();
        List extraFactories = Collections.emptyList();
        ToNumberStrategy objectToNumber = ToNumberPolicy.DOUBLE;
        ToNumberStrategy numberToNumber = ToNumberPolicy.LAZILY_PARSED_NUMBER;
        List reflectionFilters = Collections.emptyList();
        Gson gson = new Gson();
        String json = jsonData.toString();
        Class type = TextureResponse.class;
        TypeToken<TextureResponse> typeToken = TypeToken.get(TextureResponse.class);
        Object parsed;
        if (json == null) {
            parsed = null;
        } else {
            // The reader is made lenient for the parse, and its earlier setting is restored in
            // finally whether parsing succeeds or throws.
            JsonReader reader = new JsonReader(new StringReader(json));
            boolean lenient = reader.isLenient();
            boolean isEmpty = true;
            reader.setLenient(true);
            try {
                // peek comes first so that empty input can be told apart. An EOFException while
                // isEmpty is still true means no content and yields null. One after the first
                // token means truncated JSON and becomes a JsonSyntaxException.
                reader.peek();
                isEmpty = false;
                parsed = gson.getAdapter(typeToken).read(reader);
            } catch (EOFException e) {
                if (!isEmpty) {
                    throw new JsonSyntaxException(e);
                }
                parsed = null;
            } catch (IllegalStateException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonSyntaxException(e);
            } catch (AssertionError e) {
                String message = "AssertionError (GSON 2.10.1): " + e.getMessage();
                throw new AssertionError(message, e);
            } finally {
                reader.setLenient(lenient);
            }
            // Any token left after the parsed value makes the whole document invalid, and I/O
            // trouble while checking is rethrown as JsonIOException.
            try {
                // END_DOCUMENT marks the end of the document
                if (parsed != null && reader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonSyntaxException("JSON document was not fully consumed.");
                }
            } catch (MalformedJsonException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
        }
        // wrap primitive types into their boxed classes
        if (type == int.class) {
            type = Integer.class;
        } else if (type == float.class) {
            type = Float.class;
        } else if (type == byte.class) {
            type = Byte.class;
        } else if (type == double.class) {
            type = Double.class;
        } else if (type == long.class) {
            type = Long.class;
        } else if (type == char.class) {
            type = Character.class;
        } else if (type == boolean.class) {
            type = Boolean.class;
        } else if (type == short.class) {
            type = Short.class;
        } else if (type == void.class) {
            type = Void.class;
        }
        // Class.cast accepts null, so an empty document gives a null response here instead of an
        // exception.
        TextureResponse response = (TextureResponse) type.cast(parsed);
        // The page's textures are appended to the texture list and the next request asks for the
        // following page.
        if (editor.textureAdapter != null && response != null && response.data != null) {
            for (TextureResponse.Texture texture : response.data) {
                editor.textureNames.add(texture.url);
            }
            // The adapter is refreshed once, after every URL of the page has been added.
            editor.textureAdapter.refreshAll();
            // The page advances by one whenever a non-null data list arrives, even an empty one.
            editor.page = editor.page + 1;
        }
    }
}
