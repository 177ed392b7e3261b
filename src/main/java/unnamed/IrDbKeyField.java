/*
 * Five constants naming IR-configuration fields; ordinal() follows declaration order, so
 * PROG_CONTROL is 0.
 */
package unnamed;

enum IrDbKeyField {
  PROG_CONTROL,
  KEY_ID,
  CODE,
  IR_SUPPRESS,
  KEY_EVENT;
}
