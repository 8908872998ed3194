/*
 * Symbol layout whose data is split over ten interleaved blocks that do not all hold the same
 * amount.
 */
package app.datamatrix;

public final class SquareSymbolInfo extends SymbolInfo {

    public SquareSymbolInfo(int symbolWidth, int symbolHeight,
                            int horizontalDataRegions, int verticalDataRegions,
                            int dataCapacity, int errorCodewords,
                            int rsBlockData, boolean isDongleUsed) {
        super(symbolWidth, symbolHeight, horizontalDataRegions, verticalDataRegions,
                dataCapacity, errorCodewords, rsBlockData, isDongleUsed);
    }

    @Override
    public final int interleaveCount() {
        return 10;
    }

    @Override
    public final int dataCapacity(int blockIndex) {
        // Indices up to 8 hold 156 and later ones 155, so indices 0–9 total 9 × 156 + 155 = 1559.
        return blockIndex <= 8 ? 156 : 155;
    }
}
