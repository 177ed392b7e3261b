package unnamed;

public interface InputSource {
  int getPriority();

  cak getDescriptor();
}
