package unnamed;

/** What ViewHelper.updateBounds is given; nothing calls it, so the type holds nothing. */
public interface LayoutTarget {
}
