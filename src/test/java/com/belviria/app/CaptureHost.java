package com.belviria.app;

import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.audiopolicy.AudioPolicy;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IInterface;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.util.ReflectionHelpers;

/**
 * What the Android host gives capture and Robolectric does not: an audio output that takes 16-bit
 * writes and a preferred device, an audio service that accepts a playback-capture policy, input
 * devices (and outputs with their role), a microphone that hears one sound across reads, and the
 * token that the system's screen-capture consent hands back.
 */
public final class CaptureHost {
    private CaptureHost() {
    }

    /** The sound the microphone hears, on every channel: a sine plus Gaussian noise (16-bit units). */
    static volatile double hz = 1000;
    static volatile double amplitude;
    static volatile double noise;
    private static double phase; // outlives each source: Robolectric asks for one on every read
    private static final Random RANDOM = new Random(7);

    /** The audio output: takes every write and any device; keeps the largest sample last written. */
    @Implements(AudioTrack.class)
    public static class Track extends ShadowAudioTrack {
        static volatile int peak;

        @Implementation
        protected int native_write_short(short[] data, int offset, int count, int format, boolean blocking) {
            int max = 0;
            for (int i = offset; i < offset + count; i++) max = Math.max(max, Math.abs(data[i]));
            peak = max;
            return count;
        }

        @Implementation
        protected boolean native_setOutputDevice(int deviceId) {
            return true;
        }
    }

    /** The audio service: registers the playback-capture policy that system audio sets up. */
    @Implements(AudioManager.class)
    public static class Policy extends ShadowAudioManager {
        @Implementation
        protected static int registerAudioPolicyStatic(AudioPolicy policy) {
            ReflectionHelpers.callInstanceMethod(policy, "setRegistration", ReflectionHelpers.ClassParameter.from(String.class, "test"));
            return 0;
        }
    }

    /** Every record reads the sound above (silence until a test sets it), in real time. */
    static void listen() {
        hz = 1000;
        amplitude = 0;
        noise = 0;
        Track.peak = 0;
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int count, boolean blocking) {
                int channels = record.getChannelCount();
                int frames = count / channels;
                for (int i = 0; i < frames; i++) {
                    short sample = (short) Math.round(amplitude * Math.sin(phase) + noise * RANDOM.nextGaussian());
                    phase += 2 * Math.PI * hz / record.getSampleRate();
                    Arrays.fill(data, offset + i * channels, offset + (i + 1) * channels, sample);
                }
                try {
                    Thread.sleep(Math.max(1, frames * 1000L / record.getSampleRate()));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return frames * channels;
            }
        });
    }

    /** An input device of an internal type: the builder makes outputs only. */
    static AudioDeviceInfo input(int internalType) {
        AudioDeviceInfo device = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).setProfiles(new ArrayList<>()).build();
        Object port = ReflectionHelpers.getField(device, "mPort");
        ReflectionHelpers.setField(port, "mType", internalType);
        ReflectionHelpers.setField(port, "mRole", 1); // a source
        for (String formats : new String[] {"mSamplingRates", "mChannelMasks", "mChannelIndexMasks", "mFormats"}) {
            if (ReflectionHelpers.getField(port, formats) == null) ReflectionHelpers.setField(port, formats, new int[0]);
        }
        return device;
    }

    /** An output device: the builder leaves its role unset, and an output is a sink. */
    static AudioDeviceInfo output(int type) {
        AudioDeviceInfo device = AudioDeviceInfoBuilder.newBuilder().setType(type).build();
        ReflectionHelpers.setField(ReflectionHelpers.getField(device, "mPort"), "mRole", 2);
        return device;
    }

    /** The consent screen's result data: a projection token whose every check passes. */
    static Intent projectionConsent() {
        Binder token = new Binder();
        Object projection = Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(), new Class<?>[] {IMediaProjection.class}, (self, method, args) -> {
            switch (method.getName()) {
                case "asBinder": return token;
                case "equals": return self == args[0];
                case "hashCode": return 1;
                case "toString": return "projection";
                default:
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? Boolean.TRUE : type == int.class ? (Object) 0 : type == long.class ? (Object) 0L : null;
            }
        });
        token.attachInterface((IInterface) projection, IMediaProjection.class.getName());
        Bundle extras = new Bundle();
        extras.putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, token);
        return new Intent().putExtras(extras);
    }
}
