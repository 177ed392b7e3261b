package unnamed;

public interface CommandArgs {
  String getKey();

  String getValue();

  bpp getCategory();
}
