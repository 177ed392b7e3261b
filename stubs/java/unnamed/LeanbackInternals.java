/*
 * Stand-in for the compiled-in (shrunk) copy of leanback's SearchBar, DatePicker, Picker,
 * PickerColumn, GridLayoutManager and VerticalGridView that the merged-lambda class TaskRunner
 * (kinds 2-6) reaches: it uses their package-private fields under shrunk names (SearchBar.a/b/c/e,
 * DatePicker.a-g), which the served androidx.leanback does not have (its GridLayoutManager is not
 * even public). Nothing in the app builds those kinds: only the members TaskRunner calls are here.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import java.util.Calendar;
import java.util.List;

/** A search bar: its text field (a), its speech button (b), its query (c) and a focus flag (e). */
abstract class SearchBar {
    EditText a;
    View b;
    String c;
    boolean e;
}

/** A callback of a search bar. */
abstract class SearchBarCallback {
    Object owner;
}

/** One column of a picker: the current value and the smallest and largest values. */
final class ColumnRange {
    int currentValue;
    int minValue;
    int maxValue;
}

/** A picker of several columns, each shown in its own list. */
abstract class ColumnPicker {
    List columns;
    List columnViews;

    abstract ColumnRange getColumnAt(int index);

    abstract void setColumnAt(int index, ColumnRange column);
}

/**
 * A date picker: the Calendar field of each column (a), the column index of month (b), day (c) and
 * year (d), the earliest (e), latest (f) and current (g) date.
 */
abstract class DatePicker extends ColumnPicker {
    static int[] a;
    int b;
    int c;
    int d;
    Calendar e;
    Calendar f;
    Calendar g;

    /** Sets the column's smallest value; whether it changed. */
    static boolean e(ColumnRange column, int value) {
        if (column.minValue == value) {
            return false;
        }
        column.minValue = value;
        return true;
    }

    /** Sets the column's largest value; whether it changed. */
    static boolean d(ColumnRange column, int value) {
        if (column.maxValue == value) {
            return false;
        }
        column.maxValue = value;
        return true;
    }
}

/** A list that can select a position. */
abstract class RecyclingListView {
    abstract void selectPosition(int position);
}

/** A vertical grid of a picker column. */
abstract class VerticalGridView extends RecyclingListView {
}

/** A list's layout manager. */
abstract class RecyclerLayoutManager {
    abstract void requestLayout();
}

/** A grid's layout manager. */
abstract class GridLayoutManager extends RecyclerLayoutManager {
}
