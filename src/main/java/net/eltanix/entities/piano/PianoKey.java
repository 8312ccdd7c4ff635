/*
 * Abstract scene2d Button that each piano key extends, judging presses against the
 * WorldController's shared note state. handlePianoClick reads actualNearestNote and notesOnScreen,
 * may rewrite actualNearestNote to the note being judged, plays the key sound through
 * KeySoundManager, then calls checkForActualNote. That method identifies this key by reference
 * against the controller's key fields and either triggers the attack or damages the fighter.
 * simulateClick presses a key from code by firing touch events.
 */
package net.eltanix.entities.piano;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.utils.Timer;

import net.eltanix.EltaNixGame;
import net.eltanix.game.WorldController;
import net.eltanix.utils.KeySoundManager;

/**
 * This is base button class model.
 * All White and Black Keys should extends this class.
 */
public abstract class PianoKey extends Button {

    public Sound sound1;
    public Sound sound2;
    public Sound sound3;
    public Sound sound4;

    public PianoKey(ButtonStyle buttonStyle) {
        super(buttonStyle);
    }

    public void handlePianoClick(KeySoundManager ksm, WorldController controller) {

        // Press window on the x axis: a note is judged only while its x is below this value, 340
        // by default, and difficulty 2 or higher swaps in EASY_CLICK_DISTANE.
        int clickDistane = 340;
        if (controller.getDifficulty() >= 2) {
            clickDistane = EltaNixGame.EASY_CLICK_DISTANE;
        }

        // The comparison is strict: with 340, a note at x 339 is judged and one at x 340 goes to
        // the too-early branch, as does any press while no nearest note is set.
        if (controller.actualNearestNote != null && controller.actualNearestNote.getX() < clickDistane) {

            // prevent game crush if note don`t exist, or a pause has no note after it
            if (controller.notesOnScreen.size > (controller.actualNearestNote.isPause ? 1 : 0)) {

                // pause handling code
                if (controller.actualNearestNote.isPause) {
                    // A pause cannot be played, so the second note on screen becomes the target;
                    // the size check above guarantees that at least two notes exist here.
                    controller.actualNearestNote = controller.notesOnScreen.get(1);
                } else {
                    controller.actualNearestNote = controller.notesOnScreen.get(0);
                }

                // Runs before the match check, so the key sounds even when the press turns out to
                // be wrong.
                ksm.playKeySound(controller.actualNearestNote, this);//enable sound and animation

                checkForActualNote(controller);
            }

        } else {// too early click
            // An early press is punished only while more than one note is on screen; otherwise it
            // does nothing.
            if (controller.notesOnScreen.size > 1) {
                ksm.playKeySound(controller.actualNearestNote, this);
                controller.damageFighterAndDestroyNote();
                controller.setEasyIndicatorBasedOnRandomNumber();

                controller.statusDisplayer.showTooEarly();
            }
        }
    }

    /**
     * Pairs each key field with one noteForPianoKey value, and 0 through 11 each appear once:
     * whites take 0, 2, 3, 5, 7, 8, 10 and blacks 1, 4, 6, 9, 11. Matching uses identity, so a key
     * instance the controller does not hold always falls to the last branch. Example: whiteC on a
     * note with value 3 attacks, while whiteC on value 4 is a hit.
     */
    private void checkForActualNote(WorldController controller) {
        if (this == controller.whiteA && controller.actualNearestNote.noteForPianoKey == 0) {
            controller.handleStickmanAttackAndNoteDying();
        } else if (this == controller.whiteB && controller.actualNearestNote.noteForPianoKey == 2) {
            controller.handleStickmanAttackAndNoteDying();
        } else if (this == controller.whiteC && controller.actualNearestNote.noteForPianoKey == 3) {
            controller.handleStickmanAttackAndNoteDying();
        } else if (this == controller.whiteD && controller.actualNearestNote.noteForPianoKey == 5) {
            controller.handleStickmanAttackAndNoteDying();
        } else if (this == controller.whiteE && controller.actualNearestNote.noteForPianoKey == 7) {
            controller.handleStickmanAttackAndNoteDying();
        } else if (this == controller.whiteF && controller.actualNearestNote.noteForPianoKey == 8) {
            controller.handleStickmanAttackAndNoteDying();
        } else if (this == controller.whiteG && controller.actualNearestNote.noteForPianoKey == 10) {
            controller.handleStickmanAttackAndNoteDying();
        } else if (this == controller.blackA && controller.actualNearestNote.noteForPianoKey == 1) {
            controller.handleStickmanAttackAndNoteDying();
        } else if (this == controller.blackC && controller.actualNearestNote.noteForPianoKey == 4) {
            controller.handleStickmanAttackAndNoteDying();
        } else if (this == controller.blackD && controller.actualNearestNote.noteForPianoKey == 6) {
            controller.handleStickmanAttackAndNoteDying();
        } else if (this == controller.blackF && controller.actualNearestNote.noteForPianoKey == 9) {
            controller.handleStickmanAttackAndNoteDying();
        } else if (this == controller.blackG && controller.actualNearestNote.noteForPianoKey == 11) {
            controller.handleStickmanAttackAndNoteDying();
        } else {
            controller.damageFighterAndDestroyNote();
            controller.setEasyIndicatorBasedOnRandomNumber();

            controller.statusDisplayer.showGetHit();
        }
    }

    /**
     * Fires touchDown to this button's listeners at once and touchUp 0.15 seconds later on
     * libGDX's Timer, so a scripted press stays down for that long instead of ending in the same
     * frame.
     */
    public void simulateClick() {
        InputEvent eventDown = new InputEvent();
        eventDown.setType(InputEvent.Type.touchDown);
        final InputEvent eventUp = new InputEvent();
        eventUp.setType(InputEvent.Type.touchUp);
        fire(eventDown);
        float delay = .15f; //seconds

        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                fire(eventUp);
            }
        }, delay);
    }
}
