/*
 * Turns a ProfileProto into CommandArgs. The value is the first button's name, or "Empty Profile"
 * when there are no buttons, and the key is the profile id. The category is the set of IrButtons
 * made from the profile's buttons, with missing volume buttons filled in when the profile has
 * nothing else.
 */
package unnamed;

import java.util.HashSet;

public final class IrProfile implements CommandArgs {
    /**
     * Volume buttons that are filled in when a profile holds only some of them and no other button.
     */
    private static final KeySets volumeButtons = KeySets.of(ButtonKey.BUTTON_VOLUME_UP, ButtonKey.BUTTON_VOLUME_DOWN, ButtonKey.BUTTON_MUTE);
    private final String name;
    private final String profileId;
    private final KeySets buttons;

    @Override
    public final KeySets getCategory() {
        return this.buttons;
    }

    @Override
    public final String getKey() {
        return this.profileId;
    }

    @Override
    public final String getValue() {
        return this.name;
    }

    public IrProfile(ProfileProto profile) {
        if (profile.buttons.size() == 0) {
            this.name = "Empty Profile";
        } else {
            // Only the first button's name is used as the profile's display value.
            this.name = ((ButtonProto) profile.buttons.get(0)).name;
        }
        this.profileId = profile.id;
        KeySetBuilder setBuilder = KeySets.builderWithSize(profile.buttons.size());
        // Starts as a copy of all three volume keys; the loop removes each one it meets and
        // empties the set on any other key.
        HashSet volumeButtonKeys = new HashSet<>(volumeButtons);
        for (ButtonProto button : (Iterable<ButtonProto>) profile.buttons) {
            ButtonKey key = ButtonKey.forNumber(button.buttonKey);
            if (key == null) {
                key = ButtonKey.BUTTON_UNSPECIFIED;
            }
            // Any button other than a not yet seen volume button cancels the fill-in
            if (!volumeButtonKeys.remove(key)) {
                volumeButtonKeys.clear();
            }
            setBuilder.add(new IrButton(button));
        }
        // Worked cases: [VOLUME_UP] adds VOLUME_DOWN and MUTE; [VOLUME_UP, POWER] adds nothing;
        // [VOLUME_UP, VOLUME_UP] adds nothing, because the second remove fails; a profile with no
        // buttons gets all three.
        setBuilder.addAll(CompatHelper.transform(volumeButtonKeys, KeyMappers.TO_BUTTON));
        this.buttons = setBuilder.build();
    }
}
