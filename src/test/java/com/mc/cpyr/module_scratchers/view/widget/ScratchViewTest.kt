/*
 * Renders ScratchView to a bitmap under Robolectric's native graphics and checks how touch drags
 * wipe its opaque mask to reveal the cover drawable beneath. Each test samples pixels before and
 * after a down then move event.
 */
package com.mc.cpyr.module_scratchers.view.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import com.mc.cpyr.module_scratchers.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScratchViewTest {
    // The cover is the 24 px "plain" square at the top left; the view is 200 px square.
    private val cover = 0xFF607D8B.toInt()

    private val view = ScratchView(
        RuntimeEnvironment.getApplication(),
        Robolectric.buildAttributeSet().addAttribute(R.attr.src, "@drawable/plain").build()
    ).apply {
        val size = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY)
        measure(size, size)
        layout(0, 0, 200, 200)
    }

    /**
     * A fresh ARGB_8888 bitmap starts transparent, so wiped pixels outside the cover read 0.
     */
    private fun drawn() = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    private fun touch(action: Int, x: Float, y: Float) =
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))

    @Test
    fun dragWipesTheMaskAlongItsPath() {
        val before = drawn()
        val mask = before.getPixel(150, 150)
        // The mask is fully opaque and spans the whole view, over the cover and beyond it.
        assertEquals(0xFF, mask ushr 24)
        assertNotEquals(cover, mask)
        assertEquals(mask, before.getPixel(12, 12))
        assertEquals(mask, before.getPixel(150, 12))

        touch(MotionEvent.ACTION_DOWN, 12f, 12f)
        touch(MotionEvent.ACTION_MOVE, 150f, 12f)
        val after = drawn()

        // The stroke from (12, 12) to (150, 12) reveals the cover at its start and bare
        // transparency past it, while (150, 150), off the path, keeps the mask.
        assertEquals(cover, after.getPixel(12, 12))
        assertEquals(0, after.getPixel(150, 12))
        assertEquals(mask, after.getPixel(150, 150))
    }

    @Test
    fun movesOfThreePixelsOrLessDrawOnlyOnceTheyAddUp() {
        val mask = drawn().getPixel(12, 12)

        // A move of 3 px on each axis leaves the mask; the next move is only 2 px further but 5 px
        // from the down point, so it draws.
        touch(MotionEvent.ACTION_DOWN, 12f, 12f)
        touch(MotionEvent.ACTION_MOVE, 15f, 15f)
        assertEquals(mask, drawn().getPixel(12, 12))

        touch(MotionEvent.ACTION_MOVE, 17f, 17f)
        assertEquals(cover, drawn().getPixel(12, 12))
    }
}
