package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Packs IR codes into byte buffers.
 */
public final class IrCodeEncoder {
    /**
     * A one-byte packet holding 0.
     */
    public static final ImmutableBytes emptyPacket = ImmutableBytes.fromBytes(new byte[]{0});

  /**
   * Header flag value of a dual burst frame.
   */
  private static final int PACK_MODE_DUAL_BURST = 4;

  /**
   * Format an IR code into an encoded byte buffer.
   */
  public static ImmutableBytes encodeFrame(String uint) {
    // A null code yields a new one-byte {0} packet, the same bytes as emptyPacket.
    if ((uint) == null) {
      return ImmutableBytes.fromBytes(new byte[]{0});
    }

    // Check for dual burst frame separated by included comma
    int toggleTokenIndex = uint.indexOf(44);
    if (toggleTokenIndex != -1) {
      String onTokens = uint.substring(0, toggleTokenIndex);
      String offTokens = uint.substring(toggleTokenIndex + 1);
      return encodeDualFrame(onTokens, offTokens);
    } else {
      // Token layout: mode, frequency, on-pair count, off-pair count, then the on pairs followed
      // by the off pairs.
      KeySets values = KeySets.copyOf(CollectionUtils.filterIterable(TokenSplitter.on(" ").split(uint), IntParsers.forFrame));

      // first 2 args are mode word and frequency
      int mode = (Integer) values.get(0);
      boolean validMode = false;
      // Only modes 0 and 256 are accepted; anything else fails Checks.require.
      if (mode == 0) {
        mode = 0;
        validMode = true;
      } else {
        if (mode == 256) {
          validMode = true;
          mode = 256;
        }
      }
      Checks.require(validMode);

      // after that there are pairs of numbers indicating timings.
      // on/off, on/off etc...
      short frequency = frequencyToCode((Integer) values.get(1));
      int onTokens = (Integer) values.get(2);
      int offTokens = (Integer) values.get(3);

      // calculate the number of bytes needed and allocate space for the buffer
      int numWords = 2 + onTokens + offTokens;
      if (offTokens == 0) {
        if (onTokens != 0) {
          numWords += 1;
        }
      } else {
        numWords += 2;
      }
      numWords += onTokens + offTokens;
      ByteBuffer buffer =
              ByteBuffer.allocate((numWords + numWords)).order(ByteOrder.BIG_ENDIAN);

      // write the packet header with flags
      buffer.put(
              (byte)
                      ((onTokens != 0 ? 1 : 0)
                              + // SEND_SEQ_1
                              (offTokens != 0 ? 2 : 0))); // SEND_SEQ_2

      // write the mode byte
      buffer.put(mode == 256 ? (byte) 100 : (byte) 33);

      // write the frequency
      buffer.putShort(frequency);
      if (onTokens != 0) {
        buffer.putShort((short) onTokens);
      }
      if (offTokens != 0) {
        buffer.putShort((short) offTokens);

        // write checksum if on_seq is empty
        if (onTokens == 0) {
          // Short addition wraps, so the checksum is the sum of the off timings modulo 65536.
          short cksum = 0;
          for (int i = 0; i < offTokens + offTokens; ++i) {
            cksum += (Integer) values.get(i + 4);
          }
          buffer.putShort(cksum);
        }
      }

      // write on_seqs and off_seqs data
      for (int i = 0; i < onTokens + onTokens; ++i) {
        // Only the low 16 bits of each timing are written, so values up to 65535 survive
        // unchanged.
        buffer.putShort((short) (int) values.get(i + 4));
      }
      for (int i = 0; i < offTokens + offTokens; ++i) {
        buffer.putShort((short) (int) values.get(i + 4 + onTokens + onTokens));
      }

      // assert that we filled the whole buffer
      Checks.require(buffer.remaining() == 0);

      ((Buffer) buffer).rewind();
      return ImmutableBytes.fromBuffer(buffer);
    }
  }

  /**
   * Write a dual burst IR frame.
   *
   * The first burst is written as on data and the second burst as off data.
   */
  public static ImmutableBytes encodeDualFrame(String onBurst, String offBurst) {
    // Each burst carries its own mode and frequency. Its index 2 must be 0, and its pair count is
    // at index 3.
    KeySets userStart = KeySets.copyOf(CollectionUtils.filterIterable(TokenSplitter.on(" ").split(onBurst), IntParsers.forOnBurst));

    // first 2 args are mode word and frequency
    int mode = (Integer) userStart.get(0);
    boolean validMode = false;
    if (mode == 0) {
      mode = 0;
      validMode = true;
    } else if (mode == 256) {
      validMode = true;
      mode = 256;
    }
    Checks.require(validMode);
    Checks.require((Integer) userStart.get(2) == 0);

    KeySets userEnd = KeySets.copyOf(CollectionUtils.filterIterable(TokenSplitter.on(" ").split(offBurst), IntParsers.forOffBurst));
    // check mode
    Checks.require((Integer) userEnd.get(0) == mode);
    Checks.require((Integer) userEnd.get(2) == 0);

    // after that there are pairs of numbers indicating timings.
    // on/off, on/off etc...
    short frequency = frequencyToCode((Integer) userStart.get(1));
    int onTokens = (Integer) userStart.get(3);
    int offTokens = (Integer) userEnd.get(3);

    // allocate space for the buffer
    int numWords = 4 + onTokens + offTokens;
    numWords += onTokens + offTokens;
    ByteBuffer buffer = ByteBuffer.allocate(numWords * 2).order(ByteOrder.BIG_ENDIAN);

    // write the packet header with flags
    buffer.put((byte) PACK_MODE_DUAL_BURST);

    // write the mode byte
    buffer.put(mode == 256 ? (byte) 100 : (byte) 33);

    // write the frequency
    buffer.putShort(frequency);

    buffer.putShort((short) onTokens);
    buffer.putShort((short) offTokens);

    // write on_seqs and off_seqs data
    for (int i = 0; i < (onTokens + onTokens); i++) {
      buffer.putShort((short) (int) userStart.get(i + 4));
    }

    for (int i = 0; i < (offTokens + offTokens); i++) {
      buffer.putShort((short) (int) userEnd.get(i + 4));
    }

    // assert that we filled the whole buffer
    Checks.require(buffer.remaining() == 0);

    ((Buffer) buffer).rewind();
    return ImmutableBytes.fromBuffer(buffer);
  }

  /**
   * Calculate code value for requested frequency.
   */
  private static short frequencyToCode(int hertz) {
    // Example: 38000 Hz gives 1e6 / 9167.348 = 109.08, then /100 = 1.09, which rounds to 1.
    return (short) (int) Math.round(1e6 / (hertz * 0.241246) / 100);
  }
}
