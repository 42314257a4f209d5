package com.miranda.icontrol.beans;

/**
 * Stand-in for the panel host's grid constraint: the first cell and the cells spanned, rows first.
 */
public class MTGridLayoutConstraint {

    final int row;
    final int col;
    final int rowSpan;
    final int colSpan;

    public MTGridLayoutConstraint(int row, int col, int rowSpan, int colSpan) {
        this.row = row;
        this.col = col;
        this.rowSpan = rowSpan;
        this.colSpan = colSpan;
    }

}
