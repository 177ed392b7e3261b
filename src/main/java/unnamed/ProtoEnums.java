/*
 * Maps stored device type codes to one-based lookup results.
 */
package unnamed;

/** Number lookups of the stored enums: 1 + the number for a known number, 0 for an unknown one. */
final class ProtoEnums {
  /** The stored device type code; EnumVerifier.valueVerifier accepts 0 to 6. */
  static int deviceTypeIndex(int number) {
    // For example, 3 gives 4, while -1 or 7 give 0.
    return number >= 0 && number <= 6 ? number + 1 : 0;
  }
}
