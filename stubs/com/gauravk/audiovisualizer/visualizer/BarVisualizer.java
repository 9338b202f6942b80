package com.gauravk.audiovisualizer.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in written for this project for the unavailable AudioVisualizer library: a row of bars
 * standing on the bottom edge, each as tall as the peak of its share of the latest waveform
 * that an android.media.audiofx.Visualizer captured from the given audio session.
 */
public class BarVisualizer extends View {

    private static final int BARS = 32;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Visualizer visualizer;
    private byte[] waveform;

    public BarVisualizer(Context context) {
        super(context);
        paint.setColor(0xB0FFFFFF);
    }

    public BarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xB0FFFFFF);
    }

    /**
     * Starts capturing the session's waveform. Without the RECORD_AUDIO permission, or when the
     * session can't be captured, the bars stay flat.
     */
    public void setAudioSessionId(int audioSessionId) {
        release();
        try {
            visualizer = new Visualizer(audioSessionId);
            visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[0]);
            visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
                @Override
                public void onWaveFormDataCapture(Visualizer v, byte[] bytes, int samplingRate) {
                    waveform = bytes.clone();
                    postInvalidate();
                }

                @Override
                public void onFftDataCapture(Visualizer v, byte[] bytes, int samplingRate) {
                }
            }, Visualizer.getMaxCaptureRate() / 2, true, false);
            visualizer.setEnabled(true);
        } catch (RuntimeException e) {
            visualizer = null;
        }
    }

    /** Stops capturing and frees the Visualizer. */
    public void release() {
        if (visualizer != null) {
            visualizer.release();
            visualizer = null;
        }
        waveform = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        byte[] data = waveform;
        if (data == null || data.length < BARS) {
            return;
        }
        float barWidth = getWidth() / (float) BARS;
        int chunk = data.length / BARS;
        for (int i = 0; i < BARS; i++) {
            // Waveform samples are unsigned 8-bit with silence at 128; a bar shows its peak.
            int peak = 0;
            for (int j = i * chunk; j < (i + 1) * chunk; j++) {
                peak = Math.max(peak, Math.abs((data[j] & 0xFF) - 128));
            }
            float level = Math.min(1f, peak / 128f);
            float left = i * barWidth + barWidth * 0.15f;
            canvas.drawRect(left, getHeight() * (1 - level), left + barWidth * 0.7f, getHeight(), paint);
        }
    }
}
