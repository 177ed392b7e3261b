/*
 * Leanback actions stylist that binds each action normally, then limits its editable title to 40
 * characters; setFilters replaces any filters the default binding set.
 */
package unnamed;

import android.text.InputFilter;

import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;

final class NameLengthPresenter extends GuidedActionsStylist {

  public NameLengthPresenter() {}

  @Override
  public void onBindViewHolder(GuidedActionsStylist.ViewHolder viewHolder, GuidedAction pAction) {
    super.onBindViewHolder(viewHolder, pAction);
    viewHolder.getEditableTitleView().setFilters(
        new InputFilter[] {new InputFilter.LengthFilter(40)});
  }
}
