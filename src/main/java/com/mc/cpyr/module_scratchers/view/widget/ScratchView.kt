/*
 * Draws a scratch card: the src drawable is painted as the bottom layer and a solid-colour mask
 * bitmap on top. Touch strokes are recorded into one Path, and on every draw that path is erased
 * out of the mask, revealing the cover beneath. onMeasure must run before onDraw, because it
 * creates the mask bitmap and its canvas and sets up the paint.
 */
package com.mc.cpyr.module_scratchers.view.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import com.dn.vi.app.cm.log.Logs
import com.mc.cpyr.module_scratchers.R

class ScratchView @JvmOverloads constructor(
    context: Context,
//context：上下文对象
//    attrs：属性集合
//    defStyleAttr：在当前Application或Activity所用的主题中的一个与该View相关的默认style的资源id, 这个默认style应该是用于默认属性的。如果为0，则不适用。这并不是必须的，你也可以提供一个父类中或在该属性集attrs中定义的package中的style，或者系统默认的出现在该view中的style。在你调用该方法的时候View将会继承这个style和它自身的style。当你的主题定义一个连接这里的属性的attribute时，会找到一个默认值。
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var maskCanvas: Canvas? = null

    private val log
        get() = Logs.tag(ScratchView::class.java.simpleName)

    private val paint = Paint()

    // 路径
    private val path = Path()

    // 上次触摸的x
    private var lastX: Int = 0

    // 上次触摸的y
    private var lastY: Int = 0

    private var scratchBitmap: Bitmap? = null

    /**
     * Bitmap of the src attribute, drawn unscaled at the top-left corner under the mask.
     */
    private var coverBitmap: Bitmap? = null


    init {
        attrs.let {
            val typedArray: TypedArray =
                context.obtainStyledAttributes(it, R.styleable.ScratchView)
            coverBitmap = typedArray.getDrawable(R.styleable.ScratchView_src)?.toBitmap()
// 这里释放一个typedArray
            typedArray.recycle()
        }

    }

    /**
     * &#x521D;&#x59CB;&#x5316;&#x753B;&#x7B14;&#x7684;&#x5C5E;&#x6027;
     *
     */
    private fun initPaint() {
// 抗锯齿
        paint.isAntiAlias = true
        paint.isDither = true // 是否使用递色技术，即防抖动（如果设置的话，会使绘制动画时更平滑）
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
        // An 80-pixel stroke with round caps and joins, so each touch clears a wide band with
        // smooth edges.
        paint.strokeWidth = 80f
    }

    /**
     * 画笔擦除效果
     *
     */
    private fun eraseStroke() {
        // DST_OUT clears mask pixels wherever the stroke is drawn; the whole accumulated path is
        // redrawn each time, so earlier strokes stay erased.
        paint.xfermode =
            PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        maskCanvas?.drawPath(path, paint)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawBitmap(
            coverBitmap!!,
            0f, 0f,
            null
        )
        eraseStroke()
        canvas?.drawBitmap(
            scratchBitmap!!,
            0f, 0f,
            null
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Each measure pass replaces the mask with a new bitmap of the measured size, filled with
        // a solid colour again; the retained path erases it again on the next draw.
        scratchBitmap = Bitmap.createBitmap(
            measuredWidth,
            measuredHeight,
            Bitmap.Config.ARGB_8888
        )

        maskCanvas = Canvas(scratchBitmap!!)
        initPaint()
        // 给遮罩画一层颜色
        maskCanvas!!.drawColor(Color.parseColor(o0OO0Ooo.O0000O.oo0ooOo0.ooO0OoO0.ooO0OoO0.ooO0OoO0.ooO0OoO0(byteArrayOf(), 13)))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        val x = event.x.toInt()
        val y = event.y.toInt()
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = x
                lastY = y
                path.moveTo(lastX.toFloat(), lastY.toFloat())
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = Math.abs(x - lastX)
                val dy = Math.abs(y - lastY)
                // Moves of 3 pixels or less on both axes are skipped without updating lastX and
                // lastY, so small moves add up: from (10,10), a move to (12,13) is ignored and a
                // move to (14,10) adds a segment.
                if (dx > 3 || dy > 3) {
                    path.lineTo(x.toFloat(), y.toFloat())
                    lastX = x
                    lastY = y
                }
            }
        }
        invalidate()
        // Returning true keeps this view receiving the MOVE events of the gesture.
        return true
    }
}
