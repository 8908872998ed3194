/*
 * Persists the editor's preset through the preset DAO on whatever thread runs this task, then
 * hands the follow-up to handler's thread. preset is also updated in place, so the editor keeps
 * describing the stored row.
 */
package tasks;

import android.os.Handler;

import app.ui.nav.SaveImageRunnable;

import dao.GrsCacheHolder;

import drop.shadow.dropshadow.activity.ImageEditorActivity;
import drop.shadow.dropshadow.database.PresetDatabase;

import editor.preset.NewPreset;

/**
 * Writes a preset on a worker thread: kind 10 saves the preset under its name as a new row, kind 3
 * renames the stored preset to name. Then SaveImageRunnable step 1 (list refresh and toast) is
 * posted to handler.
 */
public final class EditorTask implements Runnable {
    public final ImageEditorActivity editor;
    public final String name;
    public final NewPreset preset;
    public final Handler handler;
    public final int kind;

    public EditorTask(ImageEditorActivity editor, String name, NewPreset preset, Handler handler, int kind) {
        this.editor = editor;
        this.name = name;
        this.preset = preset;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The database calls below run on the thread executing this task, not on handler's thread.
        GrsCacheHolder dao = PresetDatabase.getInstance(editor).getPresetDao();
        if (kind == 10) {
            // A copy is stored, so later edits of the editor state do not change the saved row.
            NewPreset copy = copyOf(preset);
            // An id of 0 lets the autoincrement preset_id assign a fresh row, so saving adds a
            // preset instead of overwriting the one the copy came from.
            copy.id = 0;
            copy.presetName = name;
            // The new row id goes back into the live preset, so the editor's preset now refers to
            // the inserted row; the long id is narrowed to int.
            preset.id = (int) dao.insert(copy);
        } else {
            // Any kind other than 10 renames. The current presetName is read here, before the next
            // line overwrites it, so the DAO still receives the old name.
            dao.rename(name, preset.presetName);
            preset.presetName = name;
        }
        // Posted only after the write returns, so the follow-up on handler's thread sees the
        // inserted or renamed row.
        handler.post(new SaveImageRunnable(editor, 1));
    }

    /**
     * Copies field by field; any NewPreset field not assigned here keeps its default in the copy
     * and would be missing from a saved row.
     */
    public static NewPreset copyOf(NewPreset source) {
        NewPreset copy = new NewPreset();
        copy.id = source.id;
        copy.presetName = source.presetName;
        copy.backgroundData = source.backgroundData;
        copy.textureAmount = source.textureAmount;
        copy.hasBackground = source.hasBackground;
        copy.shadowSize = source.shadowSize;
        copy.offsetX = source.offsetX;
        copy.offsetY = source.offsetY;
        copy.shadowStylePos = source.shadowStylePos;
        copy.textureId = source.textureId;
        copy.shadowColor = source.shadowColor;
        copy.shadowBlur = source.shadowBlur;
        copy.shadowSpread = source.shadowSpread;
        copy.shadowOpacity = source.shadowOpacity;
        copy.shadowPosition = source.shadowPosition;
        copy.bitmapPosition = source.bitmapPosition;
        copy.filterIntensity = source.filterIntensity;
        copy.filterId = source.filterId;
        copy.filterPosition = source.filterPosition;
        copy.texturePosition = source.texturePosition;
        copy.colorPosition = source.colorPosition;
        copy.backgroundBlur = source.backgroundBlur;
        copy.circleMode = source.circleMode;
        copy.borderWidth = source.borderWidth;
        copy.borderColor = source.borderColor;
        copy.backgroundColor = source.backgroundColor;
        copy.outlineSize = source.outlineSize;
        copy.outlineColor = source.outlineColor;
        return copy;
    }
}
