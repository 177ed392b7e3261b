/*
 * Holds one static StaticFactory, added to AxelComponent's logging set.
 */
package unnamed;

final class BackgroundExecutorHolder {

  public static final StaticFactory executor = new StaticFactory(5);
}
