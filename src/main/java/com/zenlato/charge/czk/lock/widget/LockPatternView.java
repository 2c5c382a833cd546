/*
 * Draws a 3 by 3 grid of dots and turns a touch drag into an ordered list of cells. onTouchEvent
 * hit-tests each touch point with hitCell, including the points batched into a move event, and
 * addCell appends the cell to both the pattern list and the drawn table. It also adds any cell
 * jumped over on a straight line. The listener hears the start on touch-down, each addition, and
 * on lift either the finished pattern or a cleared one, and the lists it gets are always copies.
 * onDraw paints the line and the dots from this shared state in the colour of the current display
 * mode.
 */
package com.zenlato.charge.czk.lock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 gesture grid. Reports the start, each added cell, a cleared grid and the finished pattern to
 * its PatternListener; shows the drawn pattern as correct or wrong.
 */
public class LockPatternView extends View {

    /**
     * One cell of the grid. Instances are shared (one per row and column), so patterns compare
     * with equals.
     */
    public static class PatternCell {
        private static final PatternCell[][] CELLS = new PatternCell[3][3];

        static {
            for (int row = 0; row < 3; row++) {
                for (int column = 0; column < 3; column++) {
                    CELLS[row][column] = new PatternCell(row, column);
                }
            }
        }

        public final int row;
        public final int column;

        private PatternCell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        /**
         * This indexes the table directly, so a row or column outside 0-2 throws
         * ArrayIndexOutOfBoundsException.
         */
        public static PatternCell of(int row, int column) {
            return CELLS[row][column];
        }

        /**
         * Index 0-8, row by row.
         */
        public int getIndex() {
            // Example: row 2, column 1 gives 2*3+1 = 7, so the top-left cell is 0 and the
            // bottom-right cell is 8.
            return row * 3 + column;
        }

        @Override
        public String toString() {
            return "(row=" + row + ",clmn=" + column + ")";
        }
    }

    public enum DisplayMode {
        Correct, Animate, Wrong
    }

    public interface PatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<PatternCell> pattern);

        void onPatternDetected(List<PatternCell> pattern);
    }

    private static final int COLOR_REGULAR = Color.parseColor("#90A4AE");
    private static final int COLOR_CORRECT = Color.parseColor("#2196F3");
    private static final int COLOR_WRONG = Color.parseColor("#F44336");

    /**
     * Holds cells in the order they were added. The capacity is 9 because drawn keeps each cell
     * from appearing more than once.
     */
    private final ArrayList<PatternCell> pattern = new ArrayList<>(9);
    /**
     * drawn[row][column] is true exactly for the cells in pattern. hitCell uses it to refuse a
     * cell a second time, and addCell uses it to skip a middle cell that is already drawn.
     */
    private final boolean[][] drawn = new boolean[3][3];
    private final Paint cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private PatternListener listener;
    private DisplayMode displayMode = DisplayMode.Correct;
    private boolean inputEnabled = true;
    private boolean tactileFeedbackEnabled = false;
    private boolean hideLine = false;
    /**
     * inProgress is true from a touch-down until its lift or cancel. inProgressX and inProgressY
     * hold the last finger position, which is where the trailing line segment in onDraw ends.
     */
    private boolean inProgress = false;
    private float inProgressX = -1;
    private float inProgressY = -1;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnPatternListener(PatternListener listener) {
        this.listener = listener;
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileFeedbackEnabled = enabled;
    }

    /**
     * Hides the line and the highlighted cells while drawing (the pattern is still reported).
     */
    public void setIshideline(boolean hide) {
        hideLine = hide;
        invalidate();
    }

    public void enableInput() {
        inputEnabled = true;
    }

    /**
     * While input is off, onTouchEvent returns false, so a pattern on screen stays unchanged until
     * enableInput or a reset.
     */
    public void disableInput() {
        inputEnabled = false;
    }

    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
        invalidate();
    }

    public List<PatternCell> getPattern() {
        return new ArrayList<>(pattern);
    }

    public void clearPattern() {
        resetPattern();
    }

    /**
     * Same as clearPattern.
     */
    public void reset() {
        resetPattern();
    }

    /**
     * This also sets the display mode back to Correct and ends any drag in progress. A touch-down
     * calls it first, so a Wrong pattern shown after an attempt disappears with the next touch.
     * The listener is not told about this reset.
     */
    private void resetPattern() {
        pattern.clear();
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                drawn[row][column] = false;
            }
        }
        displayMode = DisplayMode.Correct;
        inProgress = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        // Keeps the view square at its smaller side: a width of 600 with a height limit of 400
        // gives 400 by 400. When the height is UNSPECIFIED, the width alone sets both sides.
        int size = Math.min(width, height);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = width;
        }
        setMeasuredDimension(size, size);
    }

    /**
     * Each cell is a third of the padded content area. Before layout the width is 0, so this gives
     * 0 or less, which hitCell checks for.
     */
    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int column) {
        return getPaddingLeft() + column * cellWidth() + cellWidth() / 2f;
    }

    private float centerY(int row) {
        return getPaddingTop() + row * cellHeight() + cellHeight() / 2f;
    }

    private PatternCell hitCell(float x, float y) {
        float w = cellWidth();
        float h = cellHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        // The cast truncates toward zero, so a point slightly left of or above the padding maps to
        // index 0 rather than -1. The radius test below then rejects it as too far from that
        // cell's centre.
        int column = (int) ((x - getPaddingLeft()) / w);
        int row = (int) ((y - getPaddingTop()) / h);
        if (row < 0 || row > 2 || column < 0 || column > 2) {
            return null;
        }
        // Only the inner part of a cell counts, so diagonal moves do not catch neighbours.
        float radius = Math.min(w, h) * 0.35f;
        float dx = x - centerX(column);
        float dy = y - centerY(row);
        // In a 300 by 300 view without padding, a cell is 100 wide and the radius is 35. A touch
        // at (150, 60) is 10 from the centre of row 0, column 1 and counts. A touch at (190, 10)
        // is more than 35 away and does not.
        if (dx * dx + dy * dy > radius * radius) {
            return null;
        }
        // A cell that is already drawn gives null, so dragging back across it adds nothing.
        return drawn[row][column] ? null : PatternCell.of(row, column);
    }

    private void addCell(PatternCell cell) {
        if (!pattern.isEmpty()) {
            // A cell jumped over on a straight line is added first, as on a phone's lock screen.
            PatternCell last = pattern.get(pattern.size() - 1);
            int dRow = cell.row - last.row;
            int dColumn = cell.column - last.column;
            // Only a step of 0 or 2 in both directions has one cell in the middle. (0,0) to (0,2)
            // adds (0,1), and (0,0) to (2,2) adds (1,1). (0,0) to (2,1) has a column step of 1 and
            // adds nothing.
            if (Math.abs(dRow) != 1 && Math.abs(dColumn) != 1) {
                int midRow = last.row + dRow / 2;
                int midColumn = last.column + dColumn / 2;
                // A middle cell that is already drawn is passed over without being added again.
                if (!drawn[midRow][midColumn]) {
                    drawn[midRow][midColumn] = true;
                    pattern.add(PatternCell.of(midRow, midColumn));
                }
            }
        }
        drawn[cell.row][cell.column] = true;
        pattern.add(cell);
        if (tactileFeedbackEnabled) {
            // The FLAG_IGNORE flags make the feedback play even when the view or system haptic
            // setting is off, so only setTactileFeedbackEnabled decides.
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING
                            | HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        if (listener != null) {
            // A middle cell added above reaches the listener in this same callback, together with
            // the touched cell, rather than in a callback of its own.
            listener.onPatternCellAdded(new ArrayList<>(pattern));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for the touch-down means the view does not take the gesture, so its
        // later move and lift events are not delivered here.
        if (!inputEnabled || !isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Each touch-down starts from an empty grid, and onPatternStart comes before the
                // first cell is added.
                resetPattern();
                inProgress = true;
                if (listener != null) {
                    listener.onPatternStart();
                }
                PatternCell cell = hitCell(x, y);
                if (cell != null) {
                    addCell(cell);
                }
                inProgressX = x;
                inProgressY = y;
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                // Moves are ignored unless this view began the gesture with a touch-down.
                if (!inProgress) {
                    return true;
                }
                // Points batched into one move event are tested in order before the current point,
                // so a fast drag still catches each cell it passes over.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    PatternCell cell = hitCell(event.getHistoricalX(i), event.getHistoricalY(i));
                    if (cell != null) {
                        addCell(cell);
                    }
                }
                PatternCell cell = hitCell(x, y);
                if (cell != null) {
                    addCell(cell);
                }
                inProgressX = x;
                inProgressY = y;
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP: {
                if (!inProgress) {
                    return true;
                }
                inProgress = false;
                invalidate();
                if (listener != null) {
                    // A drag that touched no cell ends as onPatternCleared, never as an empty
                    // detected pattern. After the lift, the pattern stays on screen until the next
                    // touch-down or a reset.
                    if (pattern.isEmpty()) {
                        listener.onPatternCleared();
                    } else {
                        listener.onPatternDetected(new ArrayList<>(pattern));
                    }
                }
                performClick();
                return true;
            }
            case MotionEvent.ACTION_CANCEL: {
                // A cancelled drag throws away the partial pattern and reports the grid as
                // cleared.
                if (inProgress) {
                    resetPattern();
                    if (listener != null) {
                        listener.onPatternCleared();
                    }
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Sizes derive from the cell: with a 100-pixel cell, a dot has radius 12, a drawn dot
        // 16.8, and the line is 7.2 wide.
        float radius = Math.min(cellWidth(), cellHeight()) * 0.12f;
        int activeColor = displayMode == DisplayMode.Wrong ? COLOR_WRONG : COLOR_CORRECT;
        // With hideLine on, nothing of the pattern shows during the drag or after a correct
        // result. Only Wrong mode reveals it.
        boolean showDrawn = !hideLine || displayMode == DisplayMode.Wrong;

        if (showDrawn && !pattern.isEmpty()) {
            linePaint.setColor(activeColor);
            linePaint.setAlpha(160);
            linePaint.setStrokeWidth(radius * 0.6f);
            path.rewind();
            for (int i = 0; i < pattern.size(); i++) {
                PatternCell cell = pattern.get(i);
                if (i == 0) {
                    path.moveTo(centerX(cell.column), centerY(cell.row));
                } else {
                    path.lineTo(centerX(cell.column), centerY(cell.row));
                }
            }
            // During a drag the path continues to the finger. After the lift it ends at the last
            // cell.
            if (inProgress) {
                path.lineTo(inProgressX, inProgressY);
            }
            canvas.drawPath(path, linePaint);
        }

        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                boolean active = showDrawn && drawn[row][column];
                cellPaint.setColor(active ? activeColor : COLOR_REGULAR);
                canvas.drawCircle(centerX(column), centerY(row), active ? radius * 1.4f : radius, cellPaint);
            }
        }
    }
}
