/*
 * Holds the key code and encoded IR frame for one button. It is built either from a bare
 * ButtonKey, which gives an empty packet, or from a ButtonProto, whose primary code and optional
 * secondary code are encoded into the frame.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class IrButton implements InputSource {
    private final ImmutableBytes command;
    private final int buttonCode;

    public IrButton(ButtonKey buttonKey) {
        this.buttonCode = LocaleHelper.mapKeyCode(buttonKey);
        this.command = IrCodeEncoder.emptyPacket;
    }

    public IrButton(ButtonProto button) {
        // Key numbers with no matching ButtonKey fall back to BUTTON_UNSPECIFIED instead of
        // leaving a null key.
        ButtonKey key = ButtonKey.forNumber(button.buttonKey);
        if (key == null) {
            key = ButtonKey.BUTTON_UNSPECIFIED;
        }
        this.buttonCode = LocaleHelper.mapKeyCode(key);
        // ISO-8859-1 maps each byte to one char, so the code bytes reach the encoder unchanged.
        String code = button.primaryCode.toString(StandardCharsets.ISO_8859_1);
        // A dual frame needs both presence bit 2 and a non-empty secondary code; otherwise only
        // the primary code is encoded, and an empty primary is passed as null.
        if ((button.bitField0 & 2) != 0 && button.secondaryCode.size() > 0) {
            this.command = IrCodeEncoder.encodeDualFrame(code, button.secondaryCode.toString(StandardCharsets.ISO_8859_1));
        } else if (code.length() > 0) {
            this.command = IrCodeEncoder.encodeFrame(code);
        } else {
            this.command = IrCodeEncoder.encodeFrame(null);
        }
    }

    @Override
    public final int getKeyCode() {
        return this.buttonCode;
    }

    @Override
    public final ImmutableBytes getIrCode() {
        return this.command;
    }
}
