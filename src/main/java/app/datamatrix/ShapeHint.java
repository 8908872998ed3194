/*
 * Shape constraint handed to SymbolInfo.lookup when choosing a symbol.
 */
package app.datamatrix;

public enum ShapeHint {
    FORCE_NONE,
    FORCE_SQUARE,
    FORCE_RECTANGLE,
}
