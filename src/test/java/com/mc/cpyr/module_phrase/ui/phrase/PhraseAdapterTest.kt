/*
 * Drives PhraseAdapter inside a Robolectric RecyclerView with native graphics, so bound rows are
 * real views whose icon bitmaps can be sampled. Each test sets the adapter, forces layout through
 * laidOut, then reads children by row index, assuming every item fits in the 800 px height.
 */
package com.mc.cpyr.module_phrase.ui.phrase

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mc.cpyr.module_phrase.R
import com.mc.cpyr.module_phrase.model.PhraseItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhraseAdapterTest {
    private val list = RecyclerView(RuntimeEnvironment.getApplication()).apply {
        layoutManager = LinearLayoutManager(context)
    }

    /**
     * RecyclerView creates and binds children only during layout, so this is rerun after each
     * adapter change before rows or childCount are read.
     */
    private fun laidOut(): RecyclerView = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 800)
    }

    private fun icon(row: Int): ImageView = list.getChildAt(row).findViewById(R.id.icon)

    private fun text(row: Int): TextView = list.getChildAt(row).findViewById(R.id.text)

    /**
     * Reads the icon drawable's colour from its pixel at (1, 1).
     */
    private fun iconColour(row: Int) = icon(row).drawable.toBitmap().getPixel(1, 1)

    @Test
    fun bindsEachKindOfItem() {
        val items = listOf(
            PhraseItem("plain text", "unused", false),
            PhraseItem("main text", "sub text", true),
            PhraseItem("main text", null, true),
            PhraseItem("", "sub text", true)
        )
        list.adapter = PhraseAdapter(items)
        laidOut()

        // Row 0 is not highlighted: the icon keeps the plain colour and the text shows the main
        // text, ignoring subText.
        assertEquals(View.VISIBLE, icon(0).visibility)
        assertEquals(0xFF607D8B.toInt(), iconColour(0))
        assertEquals(View.VISIBLE, text(0).visibility)
        assertEquals("plain text", text(0).text.toString())

        // A highlighted row switches the icon colour and shows subText instead of the main text.
        assertEquals(0xFFFF9800.toInt(), iconColour(1))
        assertEquals(View.VISIBLE, text(1).visibility)
        assertEquals("sub text", text(1).text.toString())

        // Highlighted with null subText hides the text; an empty main text hides the icon as well.
        assertEquals(View.VISIBLE, icon(2).visibility)
        assertEquals(View.GONE, text(2).visibility)

        assertEquals(View.GONE, icon(3).visibility)
        assertEquals(View.GONE, text(3).visibility)

        // Binding writes each row's adapter position back into its item.
        assertEquals(listOf(0, 1, 2, 3), items.map { it.position })
    }

    @Test
    fun setItemsShowsTheNewList() {
        val adapter = PhraseAdapter(listOf(PhraseItem("one", null, false)))
        list.adapter = adapter
        assertEquals(1, laidOut().childCount)

        // setItems replaces the list, and null leaves it empty.
        adapter.setItems(listOf(PhraseItem("a", null, false), PhraseItem("b", null, false)))
        assertEquals(2, laidOut().childCount)

        adapter.setItems(null)
        assertEquals(0, laidOut().childCount)
    }
}
