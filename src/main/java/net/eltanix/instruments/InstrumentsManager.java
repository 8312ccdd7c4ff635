/*
 * Holds the selected instrument as static state and controls which mp3 samples sit in the game's
 * asset manager. init stores the game and restores the saved choice. loadAllSamples queues the
 * three demo notes for every instrument plus the full note set for the current one, then drains
 * the queue on a background thread. setCurrentInstrument moves the full set over to another
 * instrument and saves the choice. getSample blocks on finishLoading when a sample isn't ready,
 * while playDemo plays its notes on its own thread and ducks the menu music.
 */
package net.eltanix.instruments;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.HashMap;
import java.util.Map;

import net.eltanix.EltaNixGame;
import net.eltanix.iap.InAppId;
import net.eltanix.iap.PurchasesManager;
import net.eltanix.utils.SavePrefsHelper;

public class InstrumentsManager {
	
	public enum Instrument {
		PIANO, CROTALES, ELECTRIC_GUITAR, PIPE_ORGAN, VIOLIN, CHOIR
	}
	
	/**
	 * Reads back the key saved under the "instr" preference, so it must stay the exact inverse of
	 * InstrumentToString.
	 */
	public static Map<String, Instrument> stringToInstrument = new HashMap<String, Instrument>();
	static {
		stringToInstrument.put("piano", Instrument.PIANO);
		stringToInstrument.put("crotales", Instrument.CROTALES);
		stringToInstrument.put("electricguitar", Instrument.ELECTRIC_GUITAR);
		stringToInstrument.put("pipeorgan", Instrument.PIPE_ORGAN);
		stringToInstrument.put("violin", Instrument.VIOLIN);
		stringToInstrument.put("choir", Instrument.CHOIR);
	};

	/**
	 * These keys differ from the sample folder names, e.g. "electricguitar" here against
	 * "electric_guitar" in getSamplesDirectory.
	 */
	public static Map<Instrument, String> InstrumentToString = new HashMap<Instrument, String>();
	static {
		InstrumentToString.put(Instrument.PIANO, "piano");
		InstrumentToString.put(Instrument.CROTALES, "crotales");
		InstrumentToString.put(Instrument.ELECTRIC_GUITAR, "electricguitar");
		InstrumentToString.put(Instrument.PIPE_ORGAN, "pipeorgan");		
		InstrumentToString.put(Instrument.VIOLIN, "violin");
		InstrumentToString.put(Instrument.CHOIR, "choir");		
	};

	private static Instrument currentInstrument = Instrument.PIANO;
	
	/**
	 * Set by init and used by nearly every other method, so init must run first.
	 */
	private static EltaNixGame game;
	
	/**
	 * 34 notes; c4, e4 and g4 are absent because loadAllSamples queues them for every instrument
	 * through demoNotesToLoad, and setCurrentInstrument never unloads them.
	 */
	private static String[] allNotesToLoad = new String[] {
		"c3", "c3_sharp", "d3", "d3_sharp", "e3", "f3_sharp", "f3", "g3", "g3_sharp", "a3", "a3_sharp",
		"b3", "c4_sharp", "d4", "d4_sharp", "f4_sharp", "f4", "g4_sharp", "a4", "a4_sharp", "b4", "c5", "c5_sharp", "d5", "d5_sharp", "e5", "f5_sharp", "f5", "g5", "g5_sharp", "a5", "a5_sharp", "b5", "c6"};
	
	private static String[] demoNotesToLoad = new String[] { "c4", "e4", "g4" };
	
	/**
	 * Makes playDemo ignore new requests until the running demo's thread clears it.
	 */
	private static boolean demoIsPlaying = false;

	public static void init(EltaNixGame eltaNixGame){
		game = eltaNixGame;
		loadDefaultInstrument();
	}	
	
	public static Instrument getCurrentInstrument(){
		return currentInstrument;
	}

	/**
	 * New samples are queued before the old ones are unloaded: AssetManager counts references per
	 * file, so choosing the same instrument again raises then lowers each count and the samples
	 * stay loaded. With updateAssetsManager false the new files are only queued.
	 */
	public static void setCurrentInstrument(Instrument newInstrument, Boolean updateAssetsManager){
		loadInstrumentSamples(newInstrument, allNotesToLoad);
		unloadInstrumentSamples(currentInstrument, allNotesToLoad);
		currentInstrument = newInstrument;
		SavePrefsHelper.saveStringInPrefs(game, InstrumentToString.get(newInstrument),"instr");
		if(updateAssetsManager)
			loadQueuedAssetsAsync(false);
	}

	/**
	 * Only violin and electric guitar need a purchase; every other instrument returns true.
	 */
	public static boolean checkIfInstrumentAvailable(Instrument instrument){
		if(instrument == Instrument.VIOLIN)
			return (PurchasesManager.checkIfPurchased(InAppId.INSTRUMENT_VIOLIN));
		else if (instrument == Instrument.ELECTRIC_GUITAR)
			return (PurchasesManager.checkIfPurchased(InAppId.INSTRUMENT_ELECTRIC_GUITAR));
		else 
			return true;
	}

	public static void purchaseInstrument(Instrument instrument){
		if (instrument == InstrumentsManager.Instrument.VIOLIN)
			PurchasesManager.purchaseInApp(InAppId.INSTRUMENT_VIOLIN);
		else if (instrument == InstrumentsManager.Instrument.ELECTRIC_GUITAR)
			PurchasesManager.purchaseInApp(InAppId.INSTRUMENT_ELECTRIC_GUITAR);
	}

	/**
	 * The sleeps run on a new thread so rendering isn't stalled. Each note fades in over 9 steps
	 * of 40 ms (0.2 to 1.0), holds 300 ms and fades out over 8 steps (1.0 to 0.3), about 0.98 s
	 * per note.
	 */
	public static void playDemo(final Instrument instrument){
		
		if(demoIsPlaying == false){
			demoIsPlaying = true;

			Thread t = new Thread(){
			    public void run(){

			    	float musicVolume;
					if(game.menuMusic!=null){
						musicVolume = game.menuMusic.getVolume(); 
						// Ten steps 40 ms apart. Each step subtracts a tenth of (starting
						// volume - 0.05), e.g. 0.095 per step when the music started at 1.0.
						for(int j=0; j<10; j++){ 				// wyciszenie bgrnd music
							// After the ten steps the volume lands at 0.05, whatever it started
							// at.
							game.menuMusic.setVolume(game.menuMusic.getVolume()-(musicVolume-0.05f)/10);
							try { sleep(40); } catch (InterruptedException e) { }
						}
					}	    		
					
					try {
					for(int i=0; i<demoNotesToLoad.length; ++i){
						// Uses get directly, so a sample that is still queued throws here instead
						// of blocking.
						Sound sound = game.assets.manager.get("playscreen/piano/sound/" + getSamplesDirectory(instrument) + "/" + demoNotesToLoad[i] + ".mp3", Sound.class);
						long id = sound.play();
						
						for(int j=2; j<=10; j++){	      	// fade in
							sound.setVolume(id, j*0.1f);
							try { sleep(40); } catch (InterruptedException e) { }
					    }
						
						try { sleep(300); } catch (InterruptedException e) { }
				         
						for(int j=10; j>=3; j--){	// fade out
							sound.setVolume(id, j*0.1f);
							try { sleep(40); } catch (InterruptedException e) { }
					    }
						
						sound.stop();
					}
					} finally {
					// Also when a sample is not loaded yet and get throws.
					if(game.menuMusic!=null){
						// Ten equal steps from this reading end at 1.0, e.g. from 0.05 each step
						// adds 0.095.
						musicVolume = game.menuMusic.getVolume();
						for(int j=0; j<10; j++){
							// Each of the ten steps adds a tenth of the gap between 1.0 and the
							// volume read after the demo.
							game.menuMusic.setVolume(game.menuMusic.getVolume() + (1f-musicVolume)/10 );
							try { sleep(40); } catch (InterruptedException e) { }
						}
					}
					demoIsPlaying = false;
					}
			    }   

			  };

			  t.start();
			
		}
			
	}
	
	/**
	 * 18 demo loads plus 34 full-note loads gives 52 queued files; only this caller records the
	 * loading time.
	 */
	public static void loadAllSamples(){
		loadInstrumentSamples(Instrument.PIANO, demoNotesToLoad);
		loadInstrumentSamples(Instrument.CROTALES, demoNotesToLoad);
		loadInstrumentSamples(Instrument.ELECTRIC_GUITAR, demoNotesToLoad);
		loadInstrumentSamples(Instrument.PIPE_ORGAN, demoNotesToLoad);
		loadInstrumentSamples(Instrument.VIOLIN, demoNotesToLoad);
		loadInstrumentSamples(Instrument.CHOIR, demoNotesToLoad);
		loadInstrumentSamples(currentInstrument, allNotesToLoad);
		loadQueuedAssetsAsync(true);
	}
	
	private static void loadDefaultInstrument(){
		// Defaults to "piano" when nothing is saved; a saved paid instrument that isn't purchased
		// is reset to piano and the reset is written back.
		String pref = SavePrefsHelper.getStringFromPrefs(game, "instr", InstrumentToString.get(Instrument.PIANO));
		currentInstrument = stringToInstrument.get(pref);
		if (!checkIfInstrumentAvailable(currentInstrument)){
			currentInstrument = Instrument.PIANO;
			SavePrefsHelper.saveStringInPrefs(game, InstrumentToString.get(currentInstrument), "instr");			
		}
	}
	
	/**
	 * Calls update until it reports the queue done, off the calling thread. The elapsed
	 * milliseconds are stored only when saveLoadingTime is true; an exception ends the thread with
	 * no time stored.
	 */
	private static void loadQueuedAssetsAsync(final Boolean saveLoadingTime) {
	  Thread t = new Thread(){
	    public void run(){
	    	try{
		    	long start = System.currentTimeMillis();
			    while(!game.assets.manager.update());
			    if(saveLoadingTime)
			    	game.SamplesLoadingTime = (int) (System.currentTimeMillis() - start);
	    	}
	    	catch(Exception e){
	    		
	    	}
		}
	  };
	  t.start();
	}
		
	/**
	 * Paths take the form playscreen/piano/sound/<folder>/<note>.mp3, e.g. violin with c3_sharp
	 * gives playscreen/piano/sound/violin/c3_sharp.mp3. The load call only queues the file.
	 */
	private static void loadInstrumentSamples(Instrument instrument, String[] notes){
		String samplesDirectory = getSamplesDirectory(instrument);
		for(int i=0; i<notes.length; ++i)
			game.assets.manager.load("playscreen/piano/sound/" + samplesDirectory + "/" + notes[i] + ".mp3", Sound.class);
	}
	
	private static void unloadInstrumentSamples(Instrument instrument, String[] notes){
		String samplesDirectory = getSamplesDirectory(instrument);
		for(int i=0; i<notes.length; ++i)
			game.assets.manager.unload("playscreen/piano/sound/" + samplesDirectory + "/" + notes[i] + ".mp3");
	}
	
	/**
	 * The initial "piano" is returned only for an enum value that has no case.
	 */
	private static String getSamplesDirectory(Instrument instrument){
		String samplesDirectory = "piano";
		
		switch (instrument) {
		case CROTALES:
			samplesDirectory = "crotales";		break;
		case ELECTRIC_GUITAR:
			samplesDirectory = "electric_guitar";		break;
		case CHOIR:
			samplesDirectory = "choir";		break;
		case PIANO:
			samplesDirectory = "piano";		break;
		case PIPE_ORGAN:
			samplesDirectory = "pipe_organ";		break;
		case VIOLIN:
			samplesDirectory = "violin";		break;
		}
		
		return samplesDirectory;
	}
	
	public static String getInstrumentName(InstrumentsManager.Instrument instrument){
		String instrumentName = "";
		
		switch (instrument) {
		case CROTALES:
			instrumentName = "C r o t a l e s";		break;
		case ELECTRIC_GUITAR:
			instrumentName = "E l e c t r i c   g u i t a r";		break;
		case CHOIR:
			instrumentName = "C h o i r";		break;
		case PIANO:
			instrumentName = "P i a n o";		break;
		case PIPE_ORGAN:
			instrumentName = "P i p e   o r g a n";		break;
		case VIOLIN:
			instrumentName = "V i o l i n";		break;
		}
		
		return instrumentName;
	}

	public static Sound getSampleForCurrentInstrument(String sampleName) {
		Sound sound;
		try {
			sound = getSample(currentInstrument, sampleName);
		} catch (GdxRuntimeException e) {
			game.assets.manager.finishLoading();
			sound = getSample(currentInstrument, sampleName);
		}
		return sound;
	}

	/**
	 * A get on a file that isn't loaded yet throws, so finishLoading blocks the caller until the
	 * whole queue is done and the lookup is repeated. A file that was never queued still throws on
	 * the second get.
	 */
	public static Sound getSample(Instrument instrument, String sampleName) {
		Sound sound;
		try {
			sound = game.assets.manager.get("playscreen/piano/sound/" + getSamplesDirectory(instrument) + "/" + sampleName + ".mp3", Sound.class);
		} catch (GdxRuntimeException e) {
			game.assets.manager.finishLoading();
			sound = game.assets.manager.get("playscreen/piano/sound/" + getSamplesDirectory(instrument) + "/" + sampleName + ".mp3", Sound.class);
		}
		return sound;
	}
	
}
