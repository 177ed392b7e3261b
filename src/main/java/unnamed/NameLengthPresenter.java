package unnamed;

import android.text.InputFilter;

/**
 * Caps the editable name at 40 characters, reapplied on every bind.
 */
final class NameLengthPresenter extends ActionPresenter {

  public NameLengthPresenter() {}

  @Override
  public void onBindViewHolder(ActionViewHolder viewHolder, Action pAction) {
    super.onBindViewHolder(viewHolder, pAction);
    viewHolder.getEditableTextView().setFilters(
        new InputFilter[] {new InputFilter.LengthFilter(40)});
  }
}
