package unnamed;

/**
 * One dot of the 3x3 gesture grid, by row and column (0 to 2). Two cells are equal when they stand
 * at the same place, so drawn patterns compare as lists.
 */
public final class Cell {
    private final int row;
    private final int column;

    public Cell(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Cell && ((Cell) other).row == row && ((Cell) other).column == column;
    }

    @Override
    public int hashCode() {
        return row * 3 + column;
    }
}
