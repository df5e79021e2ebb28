package dorlaro.gr.jp.english_cross_word;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * The app's sound effects, all in one SoundPool: loadSound gives the id that playSound takes.
 */
public class Music_Assets {
    static final SoundPool soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);

    public static int loadSound(Context context, int rawId) {
        return soundPool.load(context, rawId, 1);
    }

    public static void playSound(int soundId) {
        soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
    }
}
