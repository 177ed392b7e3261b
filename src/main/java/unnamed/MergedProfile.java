package unnamed;

import java.util.EnumMap;

/**
 * The IR profile the remotes carry: the key sets of the devices active for VOLUME, POWER and
 * INPUT merged into one. Its name joins the three key sets' profile ids with "|" (an absent key
 * set gives ""), so a remote whose stored status equals the name already holds these codes.
 */
public final class MergedProfile {
  public final String name;
  public final ItemCollection sources = new ItemCollection();

  public MergedProfile(EnumMap states) {
    StringBuilder joined = new StringBuilder();
    for (RemoteKey key : RemoteKey.values()) {
      CommandArgs args = (CommandArgs) states.get(key);
      // The separator comes before every key but the first, so three keys always give two bars,
      // for example "v1||i3" when POWER has no key set.
      if (key.ordinal() > 0) {
        joined.append('|');
      }
      if (args != null) {
        joined.append(args.getKey());
        // The category is cast to Iterable and each element to InputSource, so any other element
        // type throws ClassCastException.
        for (Object source : (Iterable) (Object) args.getCategory()) {
          sources.add((InputSource) source);
        }
      }
    }
    this.name = joined.toString();
  }
}
