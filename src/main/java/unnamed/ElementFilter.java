/*
 * As a single-method interface, it lets lambdas such as DeviceFunctions.DEVICE_ADDRESS implement
 * it.
 */
package unnamed;

/** A function from one element to another, applied by the views in CompatHelper and CollectionUtils. */
public interface ElementFilter {
  Object apply(Object element);
}
