/*
 * Lets the user edit eye outlines drawn as groups of cubic Bézier curves over a preview, and
 * exports them as evenly sampled, size-normalised point lists. Each group stores two shared end
 * points at indices 0 and 1, followed by one control-point pair per curve; every curve runs from
 * point 0 to point 1. Layout centres a template on previewView and rebuilds the groups. Touch
 * handling drags end points, the selected curve's handles or a whole group, and the listener hears
 * when points are rebuilt or edited. Getters and setters divide or multiply by previewView's size,
 * so it should be set and laid out before points are exchanged.
 */
package com.brareto.wallpaper.widget.eyeline

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.brareto.engine.avu.ext.copyPoints
import com.brareto.engine.avu.ext.scale
import com.brareto.utils_standard.util.SizeUtils
import com.brareto.wallpaper.widget.DrawUtil
import java.util.Collections
import kotlin.math.abs

/**
 * Selection is tracked by three indices. curTouchLineTypeIndex and curTouchLineIndex pick the
 * highlighted curve, whose handles become draggable. curMoveLineTypeIndex picks the group that a
 * near-line drag shifts.
 */
@SuppressLint("ClickableViewAccessibility")
class EyeLinesView : View {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    /**
     * Picks the template: 0 builds four curves per group and 1 builds six. Any other value adds no
     * control points, so a group keeps only its two end points and draws no curves.
     */
    private var mode=0
    private val normalLinePaint=Paint()
    private val controlLinePaint=Paint()
    private val controlPointFillPaint=Paint()
    /**
     * Drawn radius of end points and handles; isTouchControlPoint also uses 1.4 times this value
     * as its hit radius. setPointDrawSize rescales it.
     */
    private var controlPointRadio= SizeUtils.dp2px(4f).toFloat()
    /**
     * One list per eye, in view pixels. Pairs (2,3), (4,5) and so on each hold one curve's two
     * control points.
     */
    var allControlPointList=ArrayList<ArrayList<PointF>>()
    /**
     * Group that holds the tapped curve, or -1 when nothing is selected; set only by isTouchLine.
     */
    var curTouchLineTypeIndex=-1
    /**
     * Group shifted by moveEyeLine. isTouchMoveLine sets it on a hit and never clears it.
     */
    var curMoveLineTypeIndex=-1
    /**
     * Selected curve as its pair number i/2, so 1 means control points 2 and 3; -1 when none.
     */
    var curTouchLineIndex=-1
    /**
     * Eyes are placed two per row by createControlPointList and getReferencePoints.
     */
    var eysNum=2
    /**
     * Overwritten on every onLayout to centre the template on previewView.
     */
    var startX=100f
    var startY=300f
    val eyeWidth=150f
    val eyeMargin=150f
    /**
     * Number of samples taken along each curve when exporting.
     */
    val linePointCount=20
    /**
     * Drawn scaled by this view's own width and height, so entries are expected as fractions of
     * the view.
     */
    private val autoEyesPoints = ArrayList<PointF>()
    init {
        normalLinePaint.color= Color.WHITE
        normalLinePaint.strokeWidth= SizeUtils.dp2px(1f).toFloat()
        normalLinePaint.style=Paint.Style.STROKE
        normalLinePaint.isAntiAlias=true
        controlLinePaint.color=Color.BLUE
        controlLinePaint.strokeWidth= SizeUtils.dp2px(1f).toFloat()
        controlLinePaint.style=Paint.Style.STROKE
        controlLinePaint.isAntiAlias=true
        controlPointFillPaint.color=Color.parseColor("#99000000")
        controlPointFillPaint.style=Paint.Style.FILL
        controlPointFillPaint.isAntiAlias=true
    }
    /**
     * Stores the mode and notifies with true but leaves the points untouched. Groups are built
     * with the new mode on the next onLayout or changeMode.
     */
    fun initModel(mode:Int){
        this.mode=mode
        listener?.onPointsReCreated(true)
    }
    /**
     * With no groups yet, builds the template. Otherwise it converts the existing groups, keeping
     * the user's shared curves.
     */
    fun changeMode(mode:Int){
        this.mode=mode
        if(allControlPointList.isEmpty()){
            createControlPointList(true)
        }else{
            changeControlPoints(mode)
        }
        postInvalidate()
    }
    /**
     * Sizing reference for centring and for normalising exported points. When it is null the sizes
     * fall back to 0.
     */
    var previewView:View?=null
    /**
     * Column i%2 shifts x by eyeWidth+eyeMargin = 300 and row i/2 shifts y by 2*eyeWidth+60 = 360.
     * So eye 3 starts at (startX+300, startY+360) and ends 150 to the right. Control points sit
     * straight above or below the ends, giving flat curves at fixed heights.
     */
    private fun createControlPointList(resetPoints:Boolean=false){
        allControlPointList.clear()
        val gapX=eyeWidth+eyeMargin
        val gapY=eyeWidth*2+60f
        for (i in 0 until eysNum){
            val pointList=ArrayList<PointF>()
            val point1=PointF(startX+gapX*(i%2),startY+gapY*(i/2))
            val point2=PointF(startX+eyeWidth+gapX*(i%2),startY+gapY*(i/2))
            pointList.add(point1)
            pointList.add(point2)
            when(mode){
                0->{
                    pointList.add(PointF(point1.x,point1.y-150f))
                    pointList.add(PointF(point2.x,point2.y-150f))

                    pointList.add(PointF(point1.x,point1.y-100f))
                    pointList.add(PointF(point2.x,point2.y-100f))

                    pointList.add(PointF(point1.x,point1.y-50f))
                    pointList.add(PointF(point2.x,point2.y-50f))

                    pointList.add(PointF(point1.x,point1.y+50f))
                    pointList.add(PointF(point2.x,point2.y+50f))
                }
                1->{
                    pointList.add(PointF(point1.x,point1.y-150f))
                    pointList.add(PointF(point2.x,point2.y-150f))

                    pointList.add(PointF(point1.x,point1.y-130f))
                    pointList.add(PointF(point2.x,point2.y-130f))

                    pointList.add(PointF(point1.x,point1.y-80f))
                    pointList.add(PointF(point2.x,point2.y-80f))

                    pointList.add(PointF(point1.x,point1.y+80f))
                    pointList.add(PointF(point2.x,point2.y+80f))

                    pointList.add(PointF(point1.x,point1.y+130f))
                    pointList.add(PointF(point2.x,point2.y+130f))

                    pointList.add(PointF(point1.x,point1.y+150f))
                    pointList.add(PointF(point2.x,point2.y+150f))
                }
            }
            allControlPointList.add(pointList)
        }
        // onLayout passes false, while setEyeCount and changeMode pass true.
        listener?.onPointsReCreated(resetPoints)
    }
    /**
     * Works on a copy of the groups and rebuilds allControlPointList from it, so the list is never
     * mutated while being iterated.
     */
    private fun changeControlPoints(mode:Int){
        val list=allControlPointList.copyPoints()
        allControlPointList.clear()
        for (pointList in list){
            val point1=pointList[0]
            val point2=pointList[1]
            when(mode){
                0->{
                    // The first four curves occupy the same slots (2..9) in both modes, so
                    // trimming to 10 points keeps exactly those.
                    while (pointList.size>10){
                        pointList.removeLast()
                    }
                }
                1->{
                    // Only a 10-point group is extended. It gets two curves with handles 130 and
                    // 150 below the ends, matching the last two of mode 1's template.
                    if(pointList.size==10){
                        pointList.add(PointF(point1.x,point1.y+130f))
                        pointList.add(PointF(point2.x,point2.y+130f))
                        pointList.add(PointF(point1.x,point1.y+150f))
                        pointList.add(PointF(point2.x,point2.y+150f))
                    }
                }
            }
            allControlPointList.add(pointList)
        }
        listener?.onPointsReCreated(true)
    }
    /**
     * Builds fixed template shapes for the current mode, independent of the user's edits. It then
     * samples and orders them exactly as getPathPointList does, so both outputs line up curve for
     * curve.
     */
    fun getReferencePoints():ArrayList<ArrayList<PointF>>{
        val list=ArrayList<ArrayList<PointF>>()
        val gapX=eyeWidth+eyeMargin
        val gapY=eyeWidth*2+60f
        for (i in 0 until eysNum){
            val pointList=ArrayList<PointF>()
            when(mode){
                0->{
                    val point1=PointF(startX+gapX*(i%2),startY+gapY*(i/2))
                    val point2=PointF(startX+eyeWidth+gapX*(i%2),startY+gapY*(i/2))
                    pointList.add(point1)
                    pointList.add(point2)
                    pointList.add(PointF(point1.x-50f,point1.y-200f))
                    pointList.add(PointF(point2.x+50f,point2.y-200f))

                    pointList.add(PointF(point1.x+30f,point1.y-100f))
                    pointList.add(PointF(point2.x-30f,point2.y-100f))

                    pointList.add(PointF(point1.x+50f,point1.y-30f))
                    pointList.add(PointF(point2.x-50f,point2.y-30f))

                    pointList.add(PointF(point1.x,point1.y+100f))
                    pointList.add(PointF(point2.x,point2.y+100f))
                }
                1->{
                    // horizontally centered in the preview
                    val offsetX=((previewView?.width?.toFloat()?:0f)-(eyeWidth*2+eyeMargin))/2
                    val point1=PointF(offsetX+gapX*(i%2),startY+gapY*(i/2))
                    val point2=PointF(offsetX+eyeWidth+gapX*(i%2),startY+gapY*(i/2))
                    pointList.add(point1)
                    pointList.add(point2)
                    pointList.add(PointF(point1.x-200f,point1.y-120f))
                    pointList.add(PointF(point2.x+200f,point2.y-120f))

                    pointList.add(PointF(point1.x-85f,point1.y-90f))
                    pointList.add(PointF(point2.x+85f,point2.y-90f))

                    pointList.add(PointF(point1.x,point1.y-50f))
                    pointList.add(PointF(point2.x,point2.y-50f))

                    pointList.add(PointF(point1.x,point1.y+50f))
                    pointList.add(PointF(point2.x,point2.y+50f))

                    pointList.add(PointF(point1.x-85f,point1.y+90f))
                    pointList.add(PointF(point2.x+85f,point2.y+90f))

                    pointList.add(PointF(point1.x-200f,point1.y+120f))
                    pointList.add(PointF(point2.x+200f,point2.y+120f))
                }
            }
            list.add(pointList)
        }
        val finalList=ArrayList<ArrayList<PointF>>()
        val path= Path()
        for (index in list.indices){
            val tempList=ArrayList<Pair<Float, ArrayList<PointF>>>()
            // Steps over control pairs, so i and i+1 are one curve's handles.
            for (i in 2 until list[index].size step 2){
                path.reset()
                path.moveTo(list[index][0].x,list[index][0].y)
                path.cubicTo(list[index][i].x,list[index][i].y,list[index][i+1].x,list[index][i+1].y,list[index][1].x,list[index][1].y)
                // Sort key is the handles' summed y. In mode 0 eye 0 at (100,300), the keys are
                // 200, 400, 540 and 800.
                tempList.add(Pair(list[index][i].y+list[index][i+1].y,createPathPointList(linePointCount,path)))
            }
            // order the curves by the summed y of their control points
            Collections.sort(tempList) { a, b -> (a.first-b.first).toInt() }
            for (item in tempList){
                finalList.add(item.second)
            }
        }
        // Groups are concatenated into one flat list. Two eyes in mode 0 give eight lists of
        // linePointCount points.
        return finalList
    }
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs on every layout pass, and each pass rebuilds the groups from the template. A
        // 1080x1920 preview gives startX 315 and startY 960.
        startX=((previewView?.width?.toFloat()?:0f)-(eyeWidth*2+eyeMargin)).div(2f)
        startY=(previewView?.height?:0)/2f
        createControlPointList()
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (index in allControlPointList.indices) {
            if(allControlPointList[index].size>0){
                for (i in 2 until allControlPointList[index].size step 2){
                    // Highlights the curve whose pair number matches the selection; i/2 maps
                    // indices 2,4,6 to 1,2,3.
                    val checkLine=curTouchLineTypeIndex==index&&curTouchLineIndex==i/2
                    drawPath(canvas,allControlPointList[index][0],allControlPointList[index][1],allControlPointList[index][i],allControlPointList[index][i+1],checkLine)
                }
                // Each end point is drawn as a translucent fill, then a white outline over it.
                canvas.drawCircle(allControlPointList[index][0].x,allControlPointList[index][0].y,controlPointRadio,controlPointFillPaint)
                canvas.drawCircle(allControlPointList[index][0].x,allControlPointList[index][0].y,controlPointRadio,normalLinePaint)
                canvas.drawCircle(allControlPointList[index][1].x,allControlPointList[index][1].y,controlPointRadio,controlPointFillPaint)
                canvas.drawCircle(allControlPointList[index][1].x,allControlPointList[index][1].y,controlPointRadio,normalLinePaint)
            }
        }
        for(point in autoEyesPoints){
            // Scales by this view's size, unlike the exported points, which are scaled by
            // previewView.
            canvas.drawCircle(point.x*width,point.y*height, SizeUtils.dp2px(2f).toFloat(),controlPointFillPaint)
        }
    }
    /**
     * Draws one curve from nodePoint1 to nodePoint2. When selected, it is drawn in the control
     * paint with handle lines and circles, making its control points visible and draggable.
     */
    private fun drawPath(canvas: Canvas,nodePoint1:PointF,nodePoint2:PointF,controlPoint1:PointF,controlPoint2:PointF,isDrawControlLine:Boolean){
        val path= Path()
        path.moveTo(nodePoint1.x,nodePoint1.y)
        path.cubicTo(controlPoint1.x,controlPoint1.y,controlPoint2.x,controlPoint2.y,nodePoint2.x,nodePoint2.y)
        canvas.drawPath(path,if(isDrawControlLine) controlLinePaint else normalLinePaint)
        if(isDrawControlLine){
            canvas.drawLine(nodePoint1.x,nodePoint1.y,controlPoint1.x,controlPoint1.y,controlLinePaint)
            canvas.drawLine(nodePoint2.x,nodePoint2.y,controlPoint2.x,controlPoint2.y,controlLinePaint)
            canvas.drawCircle(controlPoint1.x,controlPoint1.y,controlPointRadio,controlPointFillPaint)
            canvas.drawCircle(controlPoint1.x,controlPoint1.y,controlPointRadio,controlLinePaint)
            canvas.drawCircle(controlPoint2.x,controlPoint2.y,controlPointRadio,controlPointFillPaint)
            canvas.drawCircle(controlPoint2.x,controlPoint2.y,controlPointRadio,controlLinePaint)
        }
    }
    var downX=0f
    var downY=0f
    /**
     * Previous pointer position. Moves are applied as deltas from it, then it advances to the
     * current event.
     */
    var lastX=0f
    var lastY=0f
    var curTouchPoint:PointF?=null
    /**
     * Set once this gesture has dragged a point, so the release is not treated as a tap.
     */
    var isMovePoint=false
    var isMoveLines=false
    /**
     * Starts at 0, so any nonzero movement counts as a drag.
     */
    var TouchSlop=0
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when(event.actionMasked){
            MotionEvent.ACTION_DOWN->{
                downX=event.x
                downY=event.y
                lastX=event.x
                lastY=event.y
                isMovePoint=false
                isMoveLines=false
            }
            MotionEvent.ACTION_MOVE->{
                val distanceX=event.x-lastX
                val distanceY=event.y-lastY
                if(((abs(distanceX)>TouchSlop)||(abs(distanceY)>TouchSlop))){
                    // Hit-tests at the previous position. Moving the point by the same delta keeps
                    // it under the finger for the next event. Points are checked before lines, so
                    // handles win over group drags.
                    if(isTouchControlPoint(lastX,lastY)){
                        curTouchPoint?.let {
                            it.x+=distanceX
                            it.y+=distanceY
                        }
                        isMovePoint=true
                    }else{
                        if(isTouchMoveLine(lastX,lastY)){
                            moveEyeLine(distanceX,distanceY)
                            isMoveLines=true
                        }
                    }
                }
                // Redraws on every move, including moves below the slop.
                invalidate()
                lastX=event.x
                lastY=event.y
            }
            MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL->{
                // A release with no drag is a tap. It selects the curve under the finger or clears
                // the selection.
                if(!isMovePoint&&!isMoveLines){
                    isTouchLine(event.x,event.y)
                }else{
                    // Notifies only after a drag, once per gesture.
                    listener?.onPointsChanged()
                }
                invalidate()
            }
        }
        return true
    }
    /**
     * Shifts every point of the group, ends and handles alike, so its shape is unchanged.
     */
    private fun moveEyeLine(moveX:Float,moveY:Float){
        if(curMoveLineTypeIndex>=0&&curMoveLineTypeIndex<=allControlPointList.size){
            for (point in allControlPointList[curMoveLineTypeIndex]){
                point.x+=moveX
                point.y+=moveY
            }
        }
    }
    /**
     * A hit is within 24dp of a curve but not within 8dp. Touching the line itself is left to
     * selection, and the band around it drags the group. The first matching curve wins and sets
     * curMoveLineTypeIndex.
     */
    private fun isTouchMoveLine(downX:Float,downY:Float):Boolean{
        val slop= SizeUtils.dp2px(24f).toFloat()
        val slopInner= SizeUtils.dp2px(8f).toFloat()
        val path= Path()
        for (index in allControlPointList.indices) {
            for (i in 2 until allControlPointList[index].size step 2){
                path.reset()
                path.moveTo(allControlPointList[index][0].x,allControlPointList[index][0].y)
                path.cubicTo(allControlPointList[index][i].x,allControlPointList[index][i].y,
                    allControlPointList[index][i+1].x,allControlPointList[index][i+1].y,
                    allControlPointList[index][1].x,allControlPointList[index][1].y)
                // near the curve, but not directly on it
                val outer=DrawUtil.checkPointIsInPath(path,downX,downY,slop)
                val inner=DrawUtil.checkPointIsInPath(path,downX,downY,slopInner)
                if(outer!=null&&inner==null){
                    curMoveLineTypeIndex=index
                    return true
                }
            }
        }
        return false
    }
    /**
     * Only end points of every group, plus the two handles of the selected curve, are eligible.
     * With a 4dp radius, a touch within 5.6dp grabs the point. The first match is stored in
     * curTouchPoint for the move.
     */
    private fun isTouchControlPoint(downX:Float,downY:Float):Boolean{
        for(index in allControlPointList.indices){
            for ((i,point) in allControlPointList[index].withIndex()){
                if(i==0||i==1||(curTouchLineTypeIndex==index&&(i==curTouchLineIndex*2||i==curTouchLineIndex*2+1))){
                    if(DrawUtil.getDistance(downX,downY,point.x,point.y)<=controlPointRadio*1.4f){
                        curTouchPoint=point
                        return true
                    }
                }
            }
        }
        curTouchPoint=null
        return false
    }
    /**
     * Picks the first curve, in group and pair order, that lies within 8dp of the point. On a miss
     * it resets both selection indices to -1.
     */
    private fun isTouchLine(downX:Float,downY:Float):Boolean{
        val slop= SizeUtils.dp2px(8f).toFloat()
        val path= Path()
        for (index in allControlPointList.indices){
            for(i in 2 until allControlPointList[index].size step 2){
                path.reset()
                path.moveTo(allControlPointList[index][0].x,allControlPointList[index][0].y)
                path.cubicTo(allControlPointList[index][i].x,allControlPointList[index][i].y,
                    allControlPointList[index][i+1].x,allControlPointList[index][i+1].y,
                    allControlPointList[index][1].x,allControlPointList[index][1].y)
                if(DrawUtil.checkPointIsInPath(path,downX,downY,slop)!=null){
                    curTouchLineTypeIndex=index
                    curTouchLineIndex=i/2
                    return true
                }
            }
        }
        curTouchLineTypeIndex=-1
        curTouchLineIndex=-1
        return false
    }
    /**
     * Rebuilds from the template only when the count changes, discarding edits.
     */
    fun setEyeCount(size:Int){
        if(size!=eysNum){
            eysNum=size
            createControlPointList(true)
            postInvalidate()
        }
    }
    /**
     * Returns new points divided by previewView's size. For example, (540,960) in a 1080x1920
     * preview becomes (0.5,0.5).
     */
    fun getControlPointList():ArrayList<ArrayList<PointF>>{
        val arrayList=ArrayList<ArrayList<PointF>>()
        for (index in allControlPointList.indices){
            val powerList=ArrayList<PointF>()
            for (i in allControlPointList[index].indices){
                powerList.add(PointF(allControlPointList[index][i].x.div(previewView?.width?:0),allControlPointList[index][i].y.div(previewView?.height?:0)))
            }
            arrayList.add(powerList)
        }
        return arrayList
    }
    /**
     * Inverse of getControlPointList. It replaces all groups with new PointF objects in pixels and
     * does not notify the listener.
     */
    fun setControlPointList(controlPointList:ArrayList<ArrayList<PointF>>){
        val arrayList=ArrayList<ArrayList<PointF>>()
        for (index in controlPointList.indices){
            val powerList=ArrayList<PointF>()
            for (i in controlPointList[index].indices){
                powerList.add(PointF(controlPointList[index][i].x*((previewView?.width?:0)),controlPointList[index][i].y*((previewView?.height?:0))))
            }
            arrayList.add(powerList)
        }
        allControlPointList.clear()
        allControlPointList.addAll(arrayList)
        invalidate()
    }
    /**
     * Samples the user's current curves. Within each group they are ordered by summed handle y,
     * like getReferencePoints, then all groups are flattened into one list.
     */
    fun getPathPointList():ArrayList<ArrayList<PointF>>{
        val list=ArrayList<ArrayList<PointF>>()
        val path= Path()
        for (index in allControlPointList.indices){
            val tempList=ArrayList<Pair<Float, ArrayList<PointF>>>()
            for (i in 2 until allControlPointList[index].size step 2){
                path.reset()
                path.moveTo(allControlPointList[index][0].x,allControlPointList[index][0].y)
                path.cubicTo(allControlPointList[index][i].x,allControlPointList[index][i].y,allControlPointList[index][i+1].x,allControlPointList[index][i+1].y,allControlPointList[index][1].x,allControlPointList[index][1].y)
                tempList.add(Pair(allControlPointList[index][i].y+allControlPointList[index][i+1].y,createPathPointList(linePointCount,path)))
            }
            Collections.sort(tempList) { a, b -> (a.first-b.first).toInt() }
            for (item in tempList){
                list.add(item.second)
            }
        }
        return list
    }
    /**
     * Samples pointSize points spaced evenly by arc length along the path, normalised by
     * previewView's size. With a length of 190 and 20 points, the spacing is 10. Fewer than 3
     * points yields an empty list.
     */
    private fun createPathPointList(pointSize:Int,path:Path):ArrayList<PointF>{
        val list=ArrayList<PointF>()
        if(pointSize<3) return list
        val pathMeasure= PathMeasure(path,false)
        val length=pathMeasure.length
        val oneLength=length/(pointSize-1)
        for (j in 0 until pointSize){
            val pos = floatArrayOf(0f, 0f)
            // The last sample uses the exact length, so rounding in j*oneLength cannot stop short
            // of the curve's end.
            pathMeasure.getPosTan(if(j==pointSize-1) length else j*oneLength,pos,null)
            list.add(PointF(pos[0].div(previewView?.width?:0),pos[1].div(previewView?.height?:0)))
        }
        // Clears the caller's path; both callers reset it again before reuse.
        path.reset()
        return list
    }
    /**
     * The size is taken relative to 50. At 50 the radius is 4dp and strokes 1dp; at 100 they are
     * 8dp and 2dp.
     */
    fun setPointDrawSize(size:Float){
        val mSize=size/50
        controlPointRadio= SizeUtils.dp2px(4f*mSize).toFloat()
        normalLinePaint.strokeWidth= SizeUtils.dp2px(1f*mSize).toFloat()
        controlLinePaint.strokeWidth= SizeUtils.dp2px(1f*mSize).toFloat()
        invalidate()
    }
    /**
     * Passes each point and the midpoint of its group's two ends to scale, so every group resizes
     * about its own centre.
     */
    fun setEyeSize(size: Float) {
        for(linePoints in allControlPointList){
            val center=PointF((linePoints[0].x+linePoints[1].x)/2f,(linePoints[0].y+linePoints[1].y)/2f)
            for(point in linePoints){
                point.scale(size,center)
            }
        }
        invalidate()
    }
    /**
     * Replaces, rather than appends to, the previous markers.
     */
    fun setFindEyesPoints(points:ArrayList<PointF>){
        autoEyesPoints.clear()
        autoEyesPoints.addAll(points)
        postInvalidate()
    }
    private var listener:OnEyeViewListener?=null
    fun setListener(listener:OnEyeViewListener){
        this.listener=listener
    }
    /**
     * onPointsReCreated gets false from onLayout and true from initModel, changeMode,
     * changeControlPoints and setEyeCount. onPointsChanged fires once at the end of a drag.
     */
    interface OnEyeViewListener{
        fun onPointsReCreated(resetPoints:Boolean)
        fun onPointsChanged()
    }
}
