/*
 * Wraps a single PlayState so that two holders are equal, and hash alike, exactly when their
 * states are equal; toString puts the state between two strings returned by a helper call.
 */
package com.mc.cpyr.module_player

class PlayStateHolder(
    val state: PlayState
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayStateHolder) return false

        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }

    override fun toString(): String {
        return o0OO0Ooo.O0000O.oo0ooOo0.ooO0OoO0.ooO0OoO0.ooO0OoO0.ooO0OoO0(byteArrayOf(), 248) + state +
            o0OO0Ooo.O0000O.oo0ooOo0.ooO0OoO0.ooO0OoO0.ooO0OoO0.ooO0OoO0(byteArrayOf(), 187)
    }


}
