/*
 * Value object for fields read from a display sink, with equals, hashCode and toString covering
 * all seven fields. The full constructor requires pnpId and productId, while name and the three
 * Integer fields may be null and are compared null-safely. equals, hashCode and toString call
 * methods on type, so type must be set before any of them runs; the no-argument constructor leaves
 * every field null.
 */
package unnamed;

public final class EdidData {
  /**
   * All fields are public and mutable, so writing one after the object is stored as a hash key
   * changes its hashCode.
   */
  public String name;
  public DeviceType type;
  public String pnpId;
  public String productId;
  public Integer modelYear;
  public Integer manufactureYear;
  public Integer manufactureWeek;

  public EdidData() {
  }

  public EdidData(final String name, final DeviceType type, final String pnpId, final String productId, final Integer modelYear, final Integer manufactureYear, final Integer manufactureWeek) {
    this.name = name;
    this.type = type;
    if (pnpId == null) {
      throw new NullPointerException("Null pnpId");
    }
    this.pnpId = pnpId;
    if (productId == null) {
      throw new NullPointerException("Null productId");
    }
    this.productId = productId;
    this.modelYear = modelYear;
    this.manufactureYear = manufactureYear;
    this.manufactureWeek = manufactureWeek;
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EdidData) {
      final EdidData edidData = (EdidData)o;
      final String name1 = this.name;
      final String otherName = edidData.name;
      if (name1 == null) {
        if (otherName != null) {
          return false;
        }
      }
      else if (!name1.equals(otherName)) {
        return false;
      }
      // type, pnpId and productId are compared by calling equals on this object's values, which
      // must be non-null; the remaining Integers go through null-safe checks, and true is returned
      // only when manufactureWeek also matches.
      if (this.type.equals(edidData.type) && this.pnpId.equals(edidData.pnpId) && this.productId.equals(edidData.productId)) {
        final Integer modelYear = this.modelYear;
        final Integer modelYear2 = edidData.modelYear;
        if (modelYear == null) {
          if (modelYear2 != null) {
            return false;
          }
        }
        else if (!modelYear.equals(modelYear2)) {
          return false;
        }
        final Integer manufactureYear = this.manufactureYear;
        final Integer manufactureYear2 = edidData.manufactureYear;
        if (manufactureYear == null) {
          if (manufactureYear2 != null) {
            return false;
          }
        }
        else if (!manufactureYear.equals(manufactureYear2)) {
          return false;
        }
        final Integer manufactureWeek = this.manufactureWeek;
        final Integer manufactureWeek2 = edidData.manufactureWeek;
        if (manufactureWeek == null) {
          if (manufactureWeek2 == null) {
            return true;
          }
        }
        else {
          if (manufactureWeek.equals(manufactureWeek2)) {
            return true;
          }
        }
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    int n1;
    final String nameValue = this.name;
    if (nameValue == null) {
      n1 = 0;
    }
    else {
      n1 = nameValue.hashCode();
    }
    final String pnpId = this.pnpId;
    final String productId = this.productId;
    int hashCode = 0;
    int n3;
    if (this.modelYear == null) {
      n3 = 0;
    }
    else {
      n3 = this.modelYear.hashCode();
    }
    int n4 = 0;
    if (this.manufactureYear == null) {
      n4 = 0;
    }
    else {
      n4 = this.manufactureYear.hashCode();
    }
    if (this.manufactureWeek != null) {
      hashCode = this.manufactureWeek.hashCode();
    }
    // Each step multiplies by 1000003 and XORs in the next field's hash, starting from n1 ^
    // 0xF4243, where 0xF4243 is 1000003. For example, a null name gives 0 ^ 1000003 = 1000003
    // before the first multiply, and each null Integer contributes 0.
    return ((((((n1 ^ 0xF4243) * 1000003 ^ this.type.hashCode()) * 1000003 ^ pnpId.hashCode()) * 1000003 ^ productId.hashCode()) * 1000003 ^ n3) * 1000003 ^ n4) * 1000003 ^ hashCode;
  }

  @Override
  public String toString() {
    final String name = this.name;
    final String string = this.type.toString();
    final String pnpId = this.pnpId;
    final String productId = this.productId;
    final Integer modelYear = this.modelYear;
    final Integer manufactureYear = this.manufactureYear;
    final Integer manufactureWeek = this.manufactureWeek;
    // StringBuilder.append writes a null field as the text null, so a missing name shows as
    // name=null.
    final StringBuilder sb = new StringBuilder("EdidData{name=");
    sb.append(name);
    sb.append(", type=");
    sb.append(string);
    sb.append(", pnpId=");
    sb.append(pnpId);
    sb.append(", productId=");
    sb.append(productId);
    sb.append(", modelYear=");
    sb.append(modelYear);
    sb.append(", manufactureYear=");
    sb.append(manufactureYear);
    sb.append(", manufactureWeek=");
    sb.append(manufactureWeek);
    sb.append("}");
    return sb.toString();
  }
}
