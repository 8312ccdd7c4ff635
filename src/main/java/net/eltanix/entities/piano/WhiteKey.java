/*
 * A PianoKey type for the naturals, adding no members.
 */
package net.eltanix.entities.piano;

public class WhiteKey extends PianoKey {

    public WhiteKey(ButtonStyle buttonStyle) {
        super(buttonStyle);
    }
}
