/*
 * Lists the reverb presets, from none through room and hall sizes to plate.
 */
package com.obvirix.common.Equalizer;

public enum ReverbPreset {
    NONE,
    SMALL_ROOM,
    MEDIUM_ROOM,
    LARGE_ROOM,
    MEDIUM_HALL,
    LARGE_HALL,
    PLATE,
}
