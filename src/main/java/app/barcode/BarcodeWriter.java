/*
 * Declares how content is encoded into a module matrix of given format and size.
 */
package app.barcode;

import java.util.Map;

import matrix.ModuleMatrix;

public interface BarcodeWriter {
    ModuleMatrix encode(String contents, int format, int width, int height, Map hints);
}
