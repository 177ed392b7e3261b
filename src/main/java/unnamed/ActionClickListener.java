/*
 * Click handler that passes the key and enabled flag fixed at construction to the owning
 * ResultsAdapter's listener, whatever view was clicked.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

  public final ResultsAdapter owner;
  public final String key;
  public final boolean enabled;

  @Override
  public void onClick(View view) {
    owner.listener.accept(key, enabled);
  }

  public ActionClickListener(ResultsAdapter owner, String key, boolean enabled) {
    this.owner = owner;
    this.key = key;
    this.enabled = enabled;
  }
}
