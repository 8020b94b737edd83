package unnamed;

import android.graphics.drawable.ShapeDrawable;

/**
 * One point of the 3x3 lock pattern grid. of() hands out one shared instance per point, so the
 * dots the pattern view hangs on a cell are found again through of().
 */
public class Cell {
    private static final Cell[][] cells = new Cell[3][3];

    static {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                cells[i][j] = new Cell(i, j);
            }
        }
    }

    public final int row;
    public final int column;
    public ShapeDrawable outerDot;
    public ShapeDrawable innerDot;
    public ShapeDrawable smallDot;

    private Cell(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public static Cell of(int row, int column) {
        if (row < 0 || row > 2 || column < 0 || column > 2) {
            throw new IllegalArgumentException("row and column must be 0 to 2");
        }
        return cells[row][column];
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public String toString() {
        return "(row=" + row + ",clmn=" + column + ")";
    }
}
