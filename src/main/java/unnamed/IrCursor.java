/*
 * Steps through command arguments one at a time and takes a yes/no feedback result.
 */
package unnamed;

public interface IrCursor {
    int getRemaining();

    CommandArgs next() throws IrDbException;

    void submitFeedback(boolean result);
}
