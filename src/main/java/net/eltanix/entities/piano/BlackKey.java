/*
 * A PianoKey type for the sharps, adding no members.
 */
package net.eltanix.entities.piano;

public class BlackKey extends PianoKey {

    public BlackKey(ButtonStyle buttonStyle) {
        super(buttonStyle);
    }
}
