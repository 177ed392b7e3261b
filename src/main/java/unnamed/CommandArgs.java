/*
 * Interface giving a command's key, its value and its key-set category.
 */
package unnamed;

public interface CommandArgs {
  String getKey();

  String getValue();

  KeySets getCategory();
}
