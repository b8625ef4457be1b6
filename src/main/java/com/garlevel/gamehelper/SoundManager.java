/*
 * Plays the game's effects and music through a lazily created singleton, keyed by integer sound
 * ids that also serve as positions in soundList. initSounds must run with group 0 first: it reads
 * the saved mute flags and creates the SoundPool, the id map and the AudioManager. Later groups
 * register files, with the menu track on a MediaPlayer and the rest as SoundPool samples.
 * playSound checks the screen and mute flags before soundPlay starts a file. SoundPool stream ids
 * are recorded per sound, so stopSound and isPlaying can find them. The mute flags are flipped by
 * the toggle methods and saved through GlobalStorage.
 */
package com.garlevel.gamehelper;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;

import com.braranix.sachinsagalite.MyGameCanvas;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

public class SoundManager implements MediaPlayer.OnCompletionListener{


    /**
     * Sound ids are indexes into soundList, so their values must match the order in which files
     * are added; the menu track is id 0.
     */
    public static  final int SOUND_SPLASH_BG = 0;
    public static final int SOUND_BUTTON_PRESS = 1;
    public static final int SOUND_CARDSELECTION_HUD = 2;
    public static final int SOUND_OPPONENT_FOUND= 3;
    public static final int SOUND_OPPONENT_SEARCH_TIMER= 4;
    
    public static final int SOUND_CARD_COLLECT= 5;
    public static final int SOUND_CARD_UPGRADE= 6;
    public static final int SOUND_COIN_COLLECT= 7;
    public static final int SOUND_COIN_ADD= 8;
    public static final int SOUND_ACHIEVEMENT_UNLOCK= 9;
    public static final int SOUND_COIN_COUNTER= 10;
    /**
     * Ids 0 and 11 are the looping tracks governed by the music flag; every other id is governed
     * by the sound flag.
     */
    public static final int CROWD_LOOP_SOUND= 11;
    public static final int SOUND_CROWD_4= 12;
    public static final int SOUND_CROWD_6= 13;
    public static final int SOUND_CROWD_OUT= 14;
    public static final int SOUND_HIT_SQUARECUT= 15;
    public static final int SOUND_HIT_EDGE= 16;
    public static final int SOUND_HIT_STRIGHT_DRIVE= 17;
    public static final int SOUND_HIT_SMASH= 18;
    public static final int SOUND_HIT_NORMALSHOT= 19;
    public static final int SOUND_RUNNING= 20;
    public static final int SOUND_HIT_PAD= 21;
    public static final int SOUND_HIT_STUMP= 22;
    public static final int SOUND_APPEAL= 23;
    public static final int SOUND_RESULT_LOST= 24;
    public static final int SOUND_RESULT_WIN= 25;
    public static final int SOUND_COMMENT_POPUP= 26;


    /**
     * Mute flags read by playSound and saved by the toggle methods under cricket_isMusic and
     * cricket_isVolume.
     */
    public boolean isSoundOff = false, isMusicOff = false;
    private static SoundManager manager;
    private SoundPool mSoundPool;
    private HashMap<Integer, Integer> mSoundPoolMap;

    private AudioManager mAudioManager;

    private Context mContext;
    /**
     * For each sound id, the SoundPool stream ids that were started and not yet cleared by
     * stopSound.
     */
    private Hashtable<Integer,ArrayList<Integer>> playedSoundIndexes = new Hashtable<Integer, ArrayList<Integer>>();

    private ArrayList<SoundFile> soundList= new ArrayList<SoundFile>();
    private boolean isInited = false;
    /**
     * Backing field of isSoundOff() and setSoundOff(), separate from the public isSoundOff flag
     * that playSound checks.
     */
    private boolean soundOff;
    private boolean isdownloadedSoundLoaded = false;
    private boolean isMultiplayerdownloadedSoundLoaded = false;
    public boolean isInited(){
        return isInited;
    }
    private SoundManager() {
    }

    /**
     * synchronized so that concurrent first calls create a single instance.
     */
    public synchronized static SoundManager getInstance() {
        if (manager == null) {
            manager = new SoundManager();
        }
        return manager;
    }

    /**
     * Only a stored non-null value replaces the default false; the stored object is cast to
     * Boolean.
     */
    public void loadSoundRMS() {
        if (GlobalStorage.getInstance().getValue("cricket_isVolume") != null){
            isSoundOff = (Boolean) GlobalStorage.getInstance().getValue(
                    "cricket_isVolume");
        }

        if (GlobalStorage.getInstance().getValue("cricket_isMusic") != null){
            isMusicOff = (Boolean) GlobalStorage.getInstance().getValue(
                    "cricket_isMusic");
        }
    }

    public void saveMusicRMS() {
        GlobalStorage.getInstance().addValue("cricket_isMusic", isMusicOff);
    }

    public void saveSoundRMS() {
        GlobalStorage.getInstance().addValue("cricket_isVolume", isSoundOff);
    }
    /**
     * The started thread's run body is empty, so this only sets isInited.
     */
    public  void initAllSounds(final Context context) {

        new Thread(new Runnable() {
            @Override
            public void run() {
            }
        }).start();
        isInited = true;
    }
    /**
     * Group 0 sets up the shared objects that every other group relies on. Groups 1, 2 and 3 must
     * then follow in order, because addSound inserts at the id position and ArrayList rejects a
     * position larger than its size. Example: after group 1 the size is 1, so group 2 can insert
     * ids 1 to 5. Group 3 falls through into group 4, so one call registers ids 6 to 26 and sets
     * isInited. Calling 4 right after 2 would insert id 11 at size 6 and throw. Unknown groups do
     * nothing.
     */
    public  void initSounds(Context context, int soundGroup) {

            switch (soundGroup) {
                case 0: {
                    mContext = context;
                    getInstance().loadSoundRMS();
                    // From API 21 the pool is built with SoundPool.Builder instead of the
                    // constructor that takes a stream type.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        createSoundPoolUsingBuilder();
                    } else {
                        createSoundPool();
                    }
                    mSoundPoolMap = new HashMap<Integer, Integer>();
                    mAudioManager = (AudioManager) mContext
                            .getSystemService(Context.AUDIO_SERVICE);

                }
                break;
                case 1: {
                    // The menu track is streamed by a MediaPlayer instead of being loaded into the
                    // pool, and it uses the canvas context instead of the one passed in.
                    addSound(SOUND_SPLASH_BG, SoundFile.TYPE_MEDIA_PAYER, "menu_track.ogg", MyGameCanvas.getContext());

                }
                break;
                case 2: {
                    addSound(SOUND_BUTTON_PRESS, SoundFile.TYPE_SOUND_POOL, "mbutton.wav", context);
                    addSound(SOUND_CARDSELECTION_HUD, SoundFile.TYPE_SOUND_POOL, "cardselection_hud.ogg", context);
                    addSound(SOUND_OPPONENT_FOUND, SoundFile.TYPE_SOUND_POOL, "opponent_found.wav", context);
                    addSound(SOUND_OPPONENT_SEARCH_TIMER, SoundFile.TYPE_SOUND_POOL, "opponent_searchtimer.wav", MyGameCanvas.getContext());
                    addSound(SOUND_CARD_COLLECT, SoundFile.TYPE_SOUND_POOL, "card_collect.wav", context);
                }
                break;
                case 3: {
                    addSound(SOUND_CARD_UPGRADE, SoundFile.TYPE_SOUND_POOL, "card_upgrade.wav", context);
                    addSound(SOUND_COIN_COLLECT, SoundFile.TYPE_SOUND_POOL, "coin_collect.wav", context);
                    addSound(SOUND_COIN_ADD, SoundFile.TYPE_SOUND_POOL, "add_coin.wav", context);
                    addSound(SOUND_ACHIEVEMENT_UNLOCK, SoundFile.TYPE_SOUND_POOL, "achievements_unlock.ogg", context);
                    addSound(SOUND_COIN_COUNTER, SoundFile.TYPE_SOUND_POOL, "coin_counter.wav", context);
                }
                // falls through to the in-game sounds
                case 4: {
                    addSound(CROWD_LOOP_SOUND, SoundFile.TYPE_SOUND_POOL, "crowd_normal.wav", context);
                    addSound(SOUND_CROWD_4, SoundFile.TYPE_SOUND_POOL, "crowd_4.wav", context);
                    addSound(SOUND_CROWD_6, SoundFile.TYPE_SOUND_POOL, "crowd_6.wav", context);
                    addSound(SOUND_CROWD_OUT, SoundFile.TYPE_SOUND_POOL, "crowd_out.wav", context);
                    addSound(SOUND_HIT_SQUARECUT, SoundFile.TYPE_SOUND_POOL, "hit_squarecut.mp3", context);
                    addSound(SOUND_HIT_EDGE, SoundFile.TYPE_SOUND_POOL, "hit_edge.mp3", context);
                    addSound(SOUND_HIT_STRIGHT_DRIVE, SoundFile.TYPE_SOUND_POOL, "hit_straight_drive.mp3", context);
                    addSound(SOUND_HIT_SMASH, SoundFile.TYPE_SOUND_POOL, "hit_smash.mp3", context);
                    addSound(SOUND_HIT_NORMALSHOT, SoundFile.TYPE_SOUND_POOL, "hit_normalshot.mp3", context);
                    addSound(SOUND_RUNNING, SoundFile.TYPE_SOUND_POOL, "running.wav", MyGameCanvas.getContext());
                    addSound(SOUND_HIT_PAD, SoundFile.TYPE_SOUND_POOL, "hit_pad.wav", context);
                    addSound(SOUND_HIT_STUMP, SoundFile.TYPE_SOUND_POOL, "hit_stump.wav", context);
                    addSound(SOUND_APPEAL, SoundFile.TYPE_SOUND_POOL, "appeal_01.mp3", context);
                    addSound(SOUND_RESULT_LOST, SoundFile.TYPE_SOUND_POOL, "result_lost.mp3", context);
                    addSound(SOUND_RESULT_WIN, SoundFile.TYPE_SOUND_POOL, "result_win.mp3", context);
                    addSound(SOUND_COMMENT_POPUP, SoundFile.TYPE_SOUND_POOL, "comment_pop.wav", context);
                    isInited = true;
                }
                break;
                default:
                    break;
            }


    }
    public void createSoundPool() {
        // Up to 10 simultaneous streams on the music stream.
        mSoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

    }
    @android.annotation.TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void createSoundPoolUsingBuilder() {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        mSoundPool =new SoundPool.Builder()
                .setAudioAttributes(attributes)
                .setMaxStreams(10)
                .build();
    }


    /**
     * Unlike the two-argument form, this does nothing until isInited is set.
     */
    public void playSound(final int index) {
    	  if (isInited)
            playSound(index, false);
    }

    /**
     * Nothing plays while GameActivity.wasScreenOn is false. The music flag silences only ids 0
     * and 11, and the sound flag silences only the rest: with isMusicOff true, id 11 returns early
     * while id 1 still plays.
     */
    public void playSound(int index, boolean isLooped) {
        if(!GameActivity.wasScreenOn)
            return;


        if (isMusicOff) {
            if (index == SOUND_SPLASH_BG || index == CROWD_LOOP_SOUND)
                return;
        }
        if (isSoundOff)
            if (index != SOUND_SPLASH_BG && index != CROWD_LOOP_SOUND)
                return;

        soundPlay(index,isLooped);
    }

    private static FileInputStream loadAsssetFromExternalStorage(String name,
                                                                 Context context) throws Exception {
        FileInputStream is = null;

        return is;
    }

    private File getExternalStorageFile(String name, Context context)
            throws Exception {

        return null;
    }

/**
 * Ids beyond the registered files are ignored. A MediaPlayer file is reset and reloaded from
 * assets on every play, so a repeat starts from the beginning. A SoundPool file starts a new
 * stream on each call, overlapping earlier ones.
 */
private void soundPlay(int index, boolean isLooped) {
        if(index < soundList.size()){
            SoundFile file  = soundList.get(index);
            if(file.getType() == 1){
            try {
                MediaPlayer mp = file.getPlayer();
                AssetFileDescriptor descriptor;
                // reset returns the player to its idle state, so setDataSource is accepted even
                // after an earlier play.
                mp.reset();
                try {
                    descriptor = mContext.getAssets().openFd(file.getPath());
                    if(index == SOUND_SPLASH_BG){
                        mp.setOnCompletionListener(this);
                    }
                    // The asset is packed inside the APK, so the offset and length pick its bytes
                    // out of the shared descriptor.
                    mp.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                    descriptor.close();
                } catch (Exception e1) {

                    // Fallback when the asset cannot be opened; any failure here reaches the outer
                    // catch, which prints it and leaves the sound silent.
                    FileInputStream descriptor2 = loadAsssetFromExternalStorage(file.getPath(), mContext);
                    if(index == SOUND_SPLASH_BG){
                        mp.setOnCompletionListener(this);
                    }
                    mp.setDataSource(descriptor2.getFD());
                    descriptor2.close();
                }

                // A synchronous prepare blocks the calling thread until the file is ready.
                mp.prepare();

                if(isLooped)
                    mp.setLooping(true);
                mp.start();
                file.setStop(false);

            } catch (Exception e) {
                e.printStackTrace();

            }

            }else{

                ArrayList<Integer> list  = playedSoundIndexes.get(index);

                if (list == null) {
                    list = new  ArrayList<Integer>();
                    playedSoundIndexes.put(index, list);
                }

                mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

                int streamId = 0;
                // Volume 1 on both channels, priority 1 and rate 1.0; only the loop count differs
                // between the branches.
                if(isLooped)
                    streamId = mSoundPool.play(mSoundPoolMap.get(index), 1, 1, 1, -1, 1f); // looping is -1 for looping
                else
                    streamId = mSoundPool.play(mSoundPoolMap.get(index), 1, 1, 1, 0, 1f); // 0 plays once

                // play returns 0 on failure, so only real streams are recorded for stopSound.
                if(streamId != 0)
                    list.add(streamId);
            }

        }

    }

    /**
     * The MediaPlayer is stopped and reset only while it is playing. For SoundPool sounds, every
     * recorded stream is stopped and removed, which empties the list so isPlaying reports false
     * afterwards.
     */
    public void stopSound(final int index) {
        if(index < soundList.size()){
            if (isInited) {
                SoundFile file  = soundList.get(index);
                if(file.getType() == 1){
                    MediaPlayer mp = file.getPlayer();
                    if (mp != null) {
                        if(mp.isPlaying()){
                            mp.stop();
                            mp.reset();
                            file.setStop(true);

                        }
                    }


                }else{

                    ArrayList<Integer> list = playedSoundIndexes.get(index);

                    if (list != null) {
                        while (list.size() > 0) {
                            try {
                                mSoundPool.stop(list.get(0));
                            } finally {
                                // Removing in finally keeps the loop moving even if stop throws,
                                // so it cannot spin on the same id.
                                list.remove(0);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * For SoundPool sounds, true means a stream was started and not yet cleared by stopSound; a
     * one-shot that has finished still counts until then. Returns false before initialisation or
     * for unregistered ids.
     */
    public boolean isPlaying(int index){
        boolean b = false;

        if(index < soundList.size()){
            if (isInited) {
                SoundFile f  = soundList.get(index);
                if(f.getType() == 1){
                    b =   f.getPlayer().isPlaying();
                }
                else{
                    ArrayList<Integer> list = playedSoundIndexes.get(index);
                    if (list != null) {
                        b = !(list.size()<=0);
                    }

                }
            }
        }
        return b;
    }

    /**
     * Stops the menu track on a new thread, so the call may return before playback has stopped.
     */
    public void stopSound() {
        if (isInited)
            new Thread(new Runnable() {

                @Override
                public void run() {
                    stopSound(0);	// 0th is main sound
                }
            }).start();
    }

    public boolean isSoundOff() {
        return soundOff;
    }

    public void setSoundOff(boolean soundOff) {
        this.soundOff = soundOff;
    }

/**
 * The flag flips before playSound runs, so turning music back on passes the mute check and
 * restarts the menu track looped. Turning it off stops both looping tracks. The new value is saved
 * either way.
 */
public void musicSwitchToggle() {
        isMusicOff = !isMusicOff;
        saveMusicRMS();
        if (isMusicOff) {
            stopSound(SoundManager.SOUND_SPLASH_BG);
            stopSound(SoundManager.CROWD_LOOP_SOUND);

        } else
            playSound(SoundManager.SOUND_SPLASH_BG, true);
}

    /**
     * Only flips and saves the flag; sounds already playing keep playing.
     */
    public void soundSwitchToggle() {
        isSoundOff = !isSoundOff;
        saveSoundRMS();
    }

    /**
     * Prefixes the sound asset folder. The id is also the insertion position in soundList, so ids
     * must be added in ascending order with no gaps.
     */
    private void addSound(int Index, int type, String path, Context c) {
        SoundFile file = new SoundFile(Index, type, "sound/" +path);
        soundList.add(Index,file);
        if(type == SoundFile.TYPE_SOUND_POOL){
            addPoolSound(Index,file.getPath(),c);
        }else{
            file.setPlayer(new MediaPlayer());
        }
    }

    /**
     * Works like addSound but uses the path unprefixed, and exceptions such as an out-of-range
     * position are printed instead of thrown.
     */
    private void addDownloadedSound(int Index, int type, String path, Context c) {

        try {

            SoundFile file = new SoundFile(Index, type, ""+path);
            soundList.add(Index,file);
            if(type == SoundFile.TYPE_SOUND_POOL){
                addPoolSound(Index,file.getPath(),c);
            }else{
                file.setPlayer(new MediaPlayer());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * One registered sound: its asset path, its playback type and, for MediaPlayer files, the
     * player that streams it.
     */
    class SoundFile{
        public static final int TYPE_SOUND_POOL = 0;
        public static final int TYPE_MEDIA_PAYER = 1;


        String path;
        int type;
        MediaPlayer player;
        int index;
        /**
         * Set after a MediaPlayer starts or stops; SoundPool sounds never change it.
         */
        boolean isStop = false;

        public SoundFile(int index,int type, String path) {
            this.type = type;
            this.path = path;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public String getPath() {
            return path;
        }



        public int getType() {
            return type;
        }

        public void setPlayer(MediaPlayer player) {
            this.player = player;
        }

        public MediaPlayer getPlayer() {
            return player;
        }

        public boolean isStop() {
            return isStop;
        }

        public void setStop(boolean isStop) {
            this.isStop = isStop;
        }
    }

    /**
     * Loads the asset into the pool and maps the id to the returned sample id, which play needs.
     * SoundPool loads asynchronously, so a play issued right away may be silent. On failure a file
     * lookup is tried, and both errors are printed.
     */
    private void addPoolSound(int Index, String path, Context conext) {
        try {
            AssetFileDescriptor fd = conext.getAssets().openFd(path);
            int assetId = mSoundPool.load(fd, 1);
            mSoundPoolMap.put(Index, assetId);
            fd.close();
        } catch (Exception e1) {

            try {
                File file = getExternalStorageFile(path, conext);
                int assetId = mSoundPool.load(file.getPath(), 1);
                mSoundPoolMap.put(Index, assetId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            e1.printStackTrace();

        }

    }

    /**
     * Throws IndexOutOfBoundsException for ids that are not yet registered.
     */
    public SoundFile getFile(int Index){
        return soundList.get(Index);
    }


    /**
     * Releases the pool and every MediaPlayer, stopping any player that is still playing first;
     * afterwards none of them can be used.
     */
    public void destroySound() {
        mSoundPool.release();
        for (int i = 0; i < soundList.size(); i++) {
            SoundFile f = soundList.get(i);
            if(f.getType() == SoundFile.TYPE_MEDIA_PAYER){
                if(f.getPlayer().isPlaying()){
                    f.getPlayer().stop();
                    f.setStop(true);

                }
                f.getPlayer().release();

            }



        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    /**
     * All five ids are SoundPool sounds, so each call stops every stream recorded for that id.
     */
    public void stopMediaPlayer() {

        stopSound(SoundManager.SOUND_RUNNING);
        stopSound(SoundManager.SOUND_CROWD_4);
        stopSound(SoundManager.SOUND_CROWD_6);
        stopSound(SoundManager.SOUND_CROWD_OUT);
        stopSound(SoundManager.CROWD_LOOP_SOUND);
    }

    /**
     * Engine state 7 stops the menu track, states 8 and 14 leave it unchanged, and any other state
     * starts it if it is silent.
     */
    public void updateSoundInEngineState(int engineState) {
        switch (engineState) {
            case 7:
                startIngame_StopSplash();
                break;
            case 8:
            case 14:
                break;
            default:
                startSplash_StopIngame();
                break;
        }
    }

    /**
     * Only starts the looping menu track when it is not already playing, so repeated state updates
     * don't restart it.
     */
    public void startSplash_StopIngame() {
        if (!SoundManager.getInstance().isPlaying(
                SoundManager.SOUND_SPLASH_BG))
            SoundManager.getInstance().playSound(
                    SoundManager.SOUND_SPLASH_BG, true);
    }

    /**
     * Stops the menu track if it is playing; it starts no other sound.
     */
    public void startIngame_StopSplash() {
        if (SoundManager.getInstance().isPlaying(
                SoundManager.SOUND_SPLASH_BG))
            SoundManager.getInstance().stopSound(
                    SoundManager.SOUND_SPLASH_BG);
    }

    /**
     * Canvas states 0, 5, 9 and 10 leave the music alone; every other state starts the menu track
     * if it is silent.
     */
    public void updateSoundInCanvasState(int canvasState) {
        switch (canvasState) {
            case 5:
            case 0:
            case 9:
            case 10:
                break;
            default:
                startSplash_StopIngame();
                break;
        }
    }

}
