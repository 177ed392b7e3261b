/*
 * Provider whose get builds a new MembersInjectorFactoryImpl on each call, translating its own
 * kind code into a factory kind. The sixteen codes map one-to-one onto factory kinds 0 to 15, so
 * each target type has exactly one provider code.
 */
package unnamed;

final class MembersInjectorFactoryProvider implements ObjectProvider {
  private final int kind;
  final AxelComponent component;

  public MembersInjectorFactoryProvider(AxelComponent component, int kind) {
    this.kind = kind;
    this.component = component;
  }

  /**
   * Example: kind 0 yields factory kind 8 (OobeLoadingFragment) and kind 13 yields factory kind 0
   * (AddDeviceActivity). Kind 15 and any out-of-range value fall to the default, kind 6
   * (OobeActivity). Passes component.self rather than component.
   */
  @Override public final Object get() {
    switch (kind) {
      case 0:
        return new MembersInjectorFactoryImpl(this.component.self, 8);
      case 1:
        return new MembersInjectorFactoryImpl(this.component.self, 7);
      case 2:
        return new MembersInjectorFactoryImpl(this.component.self, 10);
      case 3:
        return new MembersInjectorFactoryImpl(this.component.self, 11);
      case 4:
        return new MembersInjectorFactoryImpl(this.component.self, 15);
      case 5:
        return new MembersInjectorFactoryImpl(this.component.self, 14);
      case 6:
        return new MembersInjectorFactoryImpl(this.component.self, 13);
      case 7:
        return new MembersInjectorFactoryImpl(this.component.self, 1);
      case 8:
        return new MembersInjectorFactoryImpl(this.component.self, 5);
      case 9:
        return new MembersInjectorFactoryImpl(this.component.self, 2);
      case 10:
        return new MembersInjectorFactoryImpl(this.component.self, 12);
      case 11:
        return new MembersInjectorFactoryImpl(this.component.self, 9);
      case 12:
        return new MembersInjectorFactoryImpl(this.component.self, 4);
      case 13:
        return new MembersInjectorFactoryImpl(this.component.self, 0);
      case 14:
        return new MembersInjectorFactoryImpl(this.component.self, 3);
      default:
        return new MembersInjectorFactoryImpl(this.component.self, 6);
    }
  }
}
