// Stand-in for ZXingLite's BeepManager: beeps and vibrates when a code is read.
package com.king.zxing.manager;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

public class BeepManager {
    public boolean playBeep;
    public boolean vibrate;
    private final Context context;
    private ToneGenerator tone;

    public BeepManager(Context context) {
        this.context = context;
    }

    public void playBeepSoundAndVibrate() {
        if (playBeep) {
            // Plays a generated tone here, unlike ZXingLite, which plays a bundled beep sound
            // file.
            if (tone == null) tone = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
        if (vibrate) ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
    }
}
