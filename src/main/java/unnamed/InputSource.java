package unnamed;

public interface InputSource {
  int getPriority();

  ImmutableBytes getDescriptor();
}
