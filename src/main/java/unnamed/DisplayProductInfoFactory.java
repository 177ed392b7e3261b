package unnamed;

public class DisplayProductInfoFactory extends TvSystemCompat {
    @Override
    public DisplayProductInfoSource createDisplayInfoSource() {
        return new DisplayProductInfoReader(0);
    }
}
