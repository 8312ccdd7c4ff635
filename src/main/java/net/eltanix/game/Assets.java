/*
 * Registers every texture, texture atlas, sound effect and music track the game uses with one
 * libGDX AssetManager, and releases them all together. A caller constructs Assets, calls load() to
 * queue the files, then must drive the manager with update() or finishLoading() before reading
 * anything through manager.get(). load() only queues paths and does not read files itself.
 * dispose() frees everything the manager holds, so no asset taken from it may be used after that
 * call.
 */
package net.eltanix.game;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Disposable;

public class Assets implements Disposable
{
    /**
     * Exposed directly so screens can poll loading progress and fetch assets by path and class;
     * final so the manager that owns the loaded assets stays the same for this object's lifetime.
     */
    final public AssetManager manager;
    public Assets()
    {
        manager = new AssetManager();
    }
    /**
     * Each call here only adds an entry to the manager's queue; the files are read later while the
     * caller updates the manager. A later get() must use exactly the same path string and class as
     * the entry queued here, or the asset is not found.
     */
    public void load()
    {
        // Both .atlas and .pack files are loaded as TextureAtlas; each atlas file names its page
        // images, which the manager loads as dependencies, so those pages must sit in the same
        // folder as the atlas file.
        manager.load("playscreen/piano/keys_w.atlas", TextureAtlas.class);
        manager.load("playscreen/piano/keynotes.pack", TextureAtlas.class);
        manager.load("playscreen/lights.pack", TextureAtlas.class);

        manager.load("settings/onoff.pack", TextureAtlas.class);

        manager.load("choosesong/newsongbutton.pack", TextureAtlas.class);

        manager.load("playscreen/fighter/lifebar.pack", TextureAtlas.class);
        manager.load("playscreen/fighter/fighter_stand.pack", TextureAtlas.class);
        manager.load("playscreen/fighter/fighter_attack.pack", TextureAtlas.class);
        manager.load("playscreen/fighter/fighter_kick.pack", TextureAtlas.class);
        manager.load("playscreen/fighter/fighter_hit.pack", TextureAtlas.class);
        manager.load("playscreen/fighter/fighter_headhit.pack", TextureAtlas.class);
        manager.load("playscreen/fighter/fighter_lowdie.pack", TextureAtlas.class);
        manager.load("playscreen/fighter/fighter_middie.pack", TextureAtlas.class);
        manager.load("playscreen/fighter/fighter_topdie.pack", TextureAtlas.class);
        manager.load("playscreen/note/note.pack", TextureAtlas.class);
        manager.load("playscreen/back_btn.pack", TextureAtlas.class);
        manager.load("playscreen/statuses.pack", TextureAtlas.class);
        // Single images that are not packed into an atlas are loaded as separate Texture objects,
        // each holding its own GPU texture.
        manager.load("playscreen/retry.png", Texture.class);
        manager.load("playscreen/retry_yes.png", Texture.class);
        manager.load("playscreen/retry_no.png", Texture.class);
        manager.load("choosesong/blacklamp.png", Texture.class);
        manager.load("choosesong/window.png", Texture.class);
        manager.load("choosesong/toohard.png", Texture.class);
        manager.load("choosesong/background_bar.png", Texture.class);
        manager.load("choosesong/preplay.png", Texture.class);
        manager.load("choosesong/preplayrandom.png", Texture.class);
        manager.load("choosesong/randomtraining.png", Texture.class);
        manager.load("choosesong/downarrow.png", Texture.class);
        manager.load("choosesong/names.png", Texture.class);
        manager.load("choosesong/payment.png", Texture.class);
        manager.load("choosesong/chooseinstrument_bar.png", Texture.class);
        manager.load("choosesong/preplaybuttons.pack", TextureAtlas.class);
        manager.load("choosecarol/background.png", Texture.class);
        manager.load("choosecarol/rate_us_overlay.png", Texture.class);
        manager.load("chooseinstrument/background.png", Texture.class);
        manager.load("chooseinstrument/title.png", Texture.class);
        manager.load("chooseinstrument/underline.png", Texture.class);
        manager.load("chooseinstrument/speaker.png", Texture.class);
        manager.load("chooseinstrument/pricemask.png", Texture.class);
        manager.load("chooseinstrument/snow_bottom_bar.png", Texture.class);
        manager.load("menu/trybiki_buttony.pack", TextureAtlas.class);
        manager.load("menu/start.pack", TextureAtlas.class);
        manager.load("menu/button_carols.png", Texture.class);
        manager.load("menu/winterdecorations.pack", TextureAtlas.class);
        manager.load("howtoplay/screen1n.png", Texture.class);
        manager.load("howtoplay/screen2n.png", Texture.class);
        manager.load("howtoplay/screen3n.png", Texture.class);
        manager.load("howtoplay/shadow.png", Texture.class);
        manager.load("howtoplay/background.png", Texture.class);
        manager.load("howtoplay/arrow1.png", Texture.class);
        manager.load("howtoplay/arrow2.png", Texture.class);


        manager.load("menu/menu_bg.png", Texture.class);
        manager.load("settings/bg_bars.png", Texture.class);
        manager.load("settings/restore.png", Texture.class);
        manager.load("playscreen/bg.png", Texture.class);
        manager.load("playscreen/bg_bars.png", Texture.class);
        manager.load("playscreen/bg_bars_batman.png", Texture.class);
        manager.load("playscreen/bg_bars_box.png", Texture.class);
        manager.load("playscreen/treble-clef.png", Texture.class);
        manager.load("choosesong/popupvignette.png", Texture.class);
        manager.load("choosesong/background.png", Texture.class);
        manager.load("choosesong/topbar.png", Texture.class);
        manager.load("playscreen/note/sharp.png", Texture.class);
        manager.load("playscreen/note/dot.png", Texture.class);
        manager.load("playscreen/note/line.png", Texture.class);


        // Sound loads the whole clip into memory, which suits short effects that may be played
        // repeatedly.
        manager.load("playscreen/fighter/sound/gethit.mp3", Sound.class);
        // Music is streamed rather than fully loaded, which suits the one long track; this is the
        // only Music entry and the only file at the asset root.
        manager.load("nfmusic.mp3", Music.class);
        manager.load("settings/switch.mp3", Sound.class);
        manager.load("playscreen/sound/gameover.mp3", Sound.class);
        manager.load("playscreen/sound/win.mp3", Sound.class);

        manager.load("choosesong/plop.mp3", Sound.class);
    }
    /**
     * Ends the lifetime of every asset loaded through this object in one call.
     */
    @Override
    public void dispose()
    {
        // Disposing the AssetManager disposes every asset it has loaded, including atlas page
        // textures, so references held by screens become invalid.
        manager.dispose();
    }
}
