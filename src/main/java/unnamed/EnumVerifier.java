/*
 * Decides whether an int is a defined number under one of twenty-one checks, for use wherever a
 * ValueVerifier is expected. Each instance carries a kind fixed at construction. The twenty-one
 * shared instances are built once during class initialization with kinds 0 through 20, so callers
 * pick a ready-made constant. isDefined walks a chain of kind tests to a single branch. Some
 * branches accept a fixed range starting at 0, and others defer to a lookup or validity check on
 * another class. The constructor is private, so no other instances can be created.
 */
package unnamed;

public final class EnumVerifier implements ValueVerifier {
    /**
     * The first seven verifiers are package-private and the rest public; visibility is the only
     * difference, since every one is a final instance of this class assigned once in the static
     * block.
     */
    static final ValueVerifier valueVerifier1;
    static final ValueVerifier valueVerifier2;
    static final ValueVerifier valueVerifier3;
    static final ValueVerifier valueVerifier4;
    static final ValueVerifier valueVerifier5;
    static final ValueVerifier valueVerifier6;
    static final ValueVerifier valueVerifier7;
    /**
     * valueVerifier0 gets kind 1, whose check defers to ChannelCodes.isValid.
     */
    public static final ValueVerifier valueVerifier0;
    public static final ValueVerifier valueVerifier8;
    public static final ValueVerifier valueVerifier9;
    public static final ValueVerifier valueVerifier10;
    public static final ValueVerifier valueVerifier11;
    public static final ValueVerifier valueVerifier12;
    public static final ValueVerifier valueVerifier13;
    public static final ValueVerifier valueVerifier14;
    public static final ValueVerifier valueVerifier15;
    public static final ValueVerifier valueVerifier16;
    public static final ValueVerifier valueVerifier17;
    public static final ValueVerifier valueVerifier18;
    public static final ValueVerifier valueVerifier19;
    // Selects which enum's values this instance accepts.
    private final int verifierKind;
    /**
     * Kind 0 accepts 0 through 6; this field is set in its declaration, which runs before the
     * static block below because static initializers execute in textual order.
     */
    static final ValueVerifier valueVerifier = new EnumVerifier(0);
    static {
        // Each valueVerifierN receives kind N+1, so valueVerifier6 has kind 7 and accepts only 0
        // to 3, while valueVerifier19 has kind 20, which matches no explicit test in isDefined and
        // so falls to the NameCodes lookup.
        valueVerifier0 = new EnumVerifier(1);
        valueVerifier1 = new EnumVerifier(2);
        valueVerifier2 = new EnumVerifier(3);
        valueVerifier3 = new EnumVerifier(4);
        valueVerifier4 = new EnumVerifier(5);
        valueVerifier5 = new EnumVerifier(6);
        valueVerifier6 = new EnumVerifier(7);
        valueVerifier7 = new EnumVerifier(8);
        valueVerifier8 = new EnumVerifier(9);
        valueVerifier9 = new EnumVerifier(10);
        valueVerifier10 = new EnumVerifier(11);
        valueVerifier11 = new EnumVerifier(12);
        valueVerifier12 = new EnumVerifier(13);
        valueVerifier13 = new EnumVerifier(14);
        valueVerifier14 = new EnumVerifier(15);
        valueVerifier15 = new EnumVerifier(16);
        valueVerifier16 = new EnumVerifier(17);
        valueVerifier17 = new EnumVerifier(18);
        valueVerifier18 = new EnumVerifier(19);
        valueVerifier19 = new EnumVerifier(20);
    }

    /**
     * Kinds are tested in ascending order, 0 first, and the branch of the first matching kind
     * returns. Code placed after a nested if runs only when that if's kind matched, so the check
     * for kind k sits just after the closing brace of the test i != k. Negative values always
     * return false in the switch branches, and the delegating branches return whatever the other
     * class decides.
     */
    @Override
    public final boolean isDefined(int val) {
        // Every accepting switch case returns this flag, which is never reassigned, so those cases
        // return true.
        boolean defined = true;
        int i = this.verifierKind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i != 5) {
                                if (i != 6) {
                                    if (i != 7) {
                                        if (i != 8) {
                                            if (i != 9) {
                                                if (i != 10) {
                                                    if (i != 11) {
                                                        if (i != 12) {
                                                            if (i != 13) {
                                                                if (i != 14) {
                                                                    if (i != 15) {
                                                                        if (i != 16) {
                                                                            if (i != 17) {
                                                                                if (i != 18) {
                                                                                    if (i != 19) {
                                                                                        // Reached for kind 20 or any kind outside 0 to 19; a
                                                                                        // value is defined when NameCodes.forNumber maps it
                                                                                        // to a non-null constant.
                                                                                        return NameCodes.forNumber(val) != null;
                                                                                    }
                                                                                    // Kind 19: the int result of ToggleCodes.isValid is
                                                                                    // treated as a boolean, with nonzero meaning
                                                                                    // defined.
                                                                                    return ToggleCodes.isValid(val) != 0;
                                                                                }
                                                                                // Kind 18 accepts exactly 0 through 9, e.g. 9
                                                                                // returns true and 10 returns false.
                                                                                switch (val) {
                                                                                    case 0:
                                                                                    case 1:
                                                                                    case 2:
                                                                                    case 3:
                                                                                    case 4:
                                                                                    case 5:
                                                                                    case 6:
                                                                                    case 7:
                                                                                    case 8:
                                                                                    case 9:
                                                                                        return defined;
                                                                                    default:
                                                                                        return false;
                                                                                }
                                                                            }
                                                                            // Kinds 17, 16 and 15 each delegate to a separate
                                                                            // int-returning check, where nonzero means defined.
                                                                            return ProtoCodes.isValidState(val) != 0;
                                                                        }
                                                                        return StatusCodes.isValid(val) != 0;
                                                                    }
                                                                    return PowerCodes.isValid(val) != 0;
                                                                }
                                                                // Kind 14 accepts 0 through 4.
                                                                switch (val) {
                                                                    case 0:
                                                                    case 1:
                                                                    case 2:
                                                                    case 3:
                                                                    case 4:
                                                                        return defined;
                                                                    default:
                                                                        return false;
                                                                }
                                                            }
                                                            // Kind 13 accepts 0 through 3.
                                                            switch (val) {
                                                                case 0:
                                                                case 1:
                                                                case 2:
                                                                case 3:
                                                                    return defined;
                                                                default:
                                                                    return false;
                                                            }
                                                        }
                                                        // Kind 12 uses ProtoCodes.isValidMode, kind 11 a
                                                        // non-null DeviceCodes lookup, kind 10
                                                        // ProtoCodes.isValid and kind 9 InputCodes.isValid,
                                                        // so the one ProtoCodes class backs three different
                                                        // kinds, counting kind 17.
                                                        return ProtoCodes.isValidMode(val) != 0;
                                                    }
                                                    return DeviceCodes.forNumber(val) != null;
                                                }
                                                return ProtoCodes.isValid(val) != 0;
                                            }
                                            return InputCodes.isValid(val) != 0;
                                        }
                                        // Kinds 8 and 7 both accept 0 through 3; OobeState
                                        // registers kind 8 and OobeSettings registers kind 7.
                                        switch (val) {
                                            case 0:
                                            case 1:
                                            case 2:
                                            case 3:
                                                return defined;
                                            default:
                                                return false;
                                        }
                                    }
                                    switch (val) {
                                        case 0:
                                        case 1:
                                        case 2:
                                        case 3:
                                            return defined;
                                        default:
                                            return false;
                                    }
                                }
                                // Kind 6 accepts 0 through 4; kind 5 just below defers to
                                // ErrorCode.fromNumber being non-null.
                                switch (val) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                        return defined;
                                    default:
                                        return false;
                                }
                            }
                            return ErrorCode.fromNumber(val) != null;
                        }
                        // Kind 4 accepts 0 through 4.
                        switch (val) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                return defined;
                            default:
                                return false;
                        }
                    }
                    // Kind 3 defers to OobeStep.forNumber, which maps only 0 to 4, so it accepts
                    // exactly those; OobeStep.internalValueVerifier returns this kind's instance.
                    return OobeStep.forNumber(val) != null;
                }
                // Kind 2 accepts 0 through 16 and is used by OobeState through valueVerifier1.
                switch (val) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                        return defined;
                    default:
                        return false;
                }
            }
            // Kind 1 delegates to ChannelCodes.isValid, treating a nonzero result as defined.
            return ChannelCodes.isValid(val) != 0;
        }
        // Kind 0 accepts 0 through 6; OobeSettings registers it as the second verifier in its
        // message info.
        switch (val) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return defined;
            default:
                return false;
        }
    }

    /**
     * No range check is done here, and a kind outside 0 to 19 would take the NameCodes branch of
     * isDefined.
     */
    private EnumVerifier(int type) {
        this.verifierKind = type;
    }
}
