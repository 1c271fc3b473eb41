/*
 * Checks that PlayStateHolder behaves as a value: holders of the same state are equal with equal
 * hash codes, different states differ, and toString names the state.
 */
package com.mc.cpyr.module_player

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PlayStateHolderTest {
    @Test
    fun holdersCompareByState() {
        val playing = PlayStateHolder(PlayState.PLAYING)

        assertEquals(playing, PlayStateHolder(PlayState.PLAYING))
        assertEquals(playing.hashCode(), PlayStateHolder(PlayState.PLAYING).hashCode())
        assertNotEquals(playing, PlayStateHolder(PlayState.PAUSED))
        assertTrue(playing.toString().contains("PLAYING"))
    }
}
