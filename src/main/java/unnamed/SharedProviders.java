/*
 * Holds the one provider from ValueHolder.of(AbsentValue.INSTANCE) that AxelComponent aliases
 * under many field names.
 */
package unnamed;

public final class SharedProviders {
  public static final ObjectProvider contextProvider = ValueHolder.of(AbsentValue.INSTANCE);
}
