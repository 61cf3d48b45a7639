/*
 * Extension functions for geometry on PointF lists: scaling about a center with a Matrix, 3D
 * rotation with android.graphics.Camera, reshaping between flat lists and rows, and text output.
 * The Camera transforms flatten points with toFloatArray, map them through the camera's matrix,
 * and rebuild them with toPointList. The center-point variants copy the points and shift them so
 * the center sits at the origin. They then transform the copies and shift the result back, so
 * rotation happens about that center.
 */
package com.brareto.engine.avu.ext

import android.graphics.Camera
import android.graphics.Matrix
import android.graphics.PointF
import com.brareto.engine.extens.dp

fun List<PointF>.pointScale(
    scaleX: Float,
    scaleY: Float,
    centerPoint: PointF = PointF(0f, 0f)
): List<PointF> {
    val out = arrayListOf<PointF>()
    val matrix = Matrix()
    forEach {
        matrix.reset()
        // On a reset matrix, preTranslate stores the point in the translation slots, and postScale
        // scales that translation about the center, so MTRANS_X/Y hold the mapped point; e.g.
        // (2,3) scaled by 2 about (1,1) gives (1+1*2, 1+2*2) = (3,5).
        matrix.preTranslate(it.x, it.y)
        matrix.postScale(scaleX, scaleY, centerPoint.x, centerPoint.y)
        val mapArray = FloatArray(9)
        matrix.getValues(mapArray)
        out.add(PointF(mapArray[Matrix.MTRANS_X], mapArray[Matrix.MTRANS_Y]))
    }
    return out
}

fun PointF.scale(
    scaleX: Float,
    scaleY: Float,
    centerPoint: PointF = PointF(0f, 0f)
) {
    val matrix = Matrix()
    val mapArray = FloatArray(9)
    matrix.reset()
    // Same translation-slot trick as pointScale, but the result overwrites this point in place
    // instead of producing a new one.
    matrix.preTranslate(x, y)
    matrix.postScale(scaleX, scaleY, centerPoint.x, centerPoint.y)
    matrix.getValues(mapArray)
    x = mapArray[Matrix.MTRANS_X]
    y = mapArray[Matrix.MTRANS_Y]
}
fun PointF.scale(scale: Float, centerPoint: PointF = PointF(0f, 0f)) {
    val matrix = Matrix()
    val mapArray = FloatArray(9)
    matrix.reset()
    matrix.preTranslate(x, y)
    matrix.postScale(scale, scale, centerPoint.x, centerPoint.y)
    matrix.getValues(mapArray)
    x = mapArray[Matrix.MTRANS_X]
    y = mapArray[Matrix.MTRANS_Y]
}


/**
 * The angle is passed unchanged to Camera.rotateX, which takes degrees.
 */
fun List<PointF>.pointRotateX(
    angle: Float,
    centerPoint: PointF = PointF(0f, 0f)
) = pointCameraTransformByCenterPoint(centerPoint) {
    it.rotateX(angle)
}

fun List<PointF>.pointRotateY(
    angle: Float,
    centerPoint: PointF = PointF(0f, 0f)
) = pointCameraTransformByCenterPoint(centerPoint) {
    it.rotateY(angle)
}

fun List<PointF>.pointRotateZ(
    angle: Float,
    centerPoint: PointF = PointF(0f, 0f)
) = pointCameraTransformByCenterPoint(centerPoint) {
    it.rotateZ(angle)
}

fun List<PointF>.pointCameraTransformByCenterPoint(centerPoint: PointF, changeAction: (Camera) -> Unit): MutableList<PointF> {
    // Copies each point before offsetting so the caller's list is not shifted; only the returned
    // list is moved back by the center.
    val originPointList = map { PointF(it.x, it.y).apply { offset(-centerPoint.x, -centerPoint.y) } }
    return originPointList.pointCameraTransform(changeAction).apply {
        offset(centerPoint.x, centerPoint.y)
    }
}

/**
 * 顶点通过Camera变换
 * @param changeAction 变换逻辑
 */
fun List<PointF>.pointCameraTransform(changeAction: (Camera) -> Unit): MutableList<PointF> {
    val matrix = Matrix()
    val camera = Camera()
    // The camera is placed at z = -8 dp before changeAction runs, so the action's rotation is
    // applied with that location and may still override it; getMatrix must come after the action
    // to capture it.
    camera.setLocation(0f, 0f, -8.dp.toFloat())
    changeAction(camera)
    camera.getMatrix(matrix)
    val array =  FloatArray(size * 2)
    // mapPoints reads the source as x,y pairs and writes mapped pairs into array, which is sized
    // to two floats per point.
    matrix.mapPoints(array, toFloatArray())
    return array.toPointList()
}

/**
 * 顶点通过Camera变换
 * @param cameraFactory 提供变换用的Camera
 * @return 新的PointF列表
 */
fun List<PointF>.pointTransformByCamera(cameraFactory: () -> Camera): MutableList<PointF> {
    val matrix = Matrix()
    // The factory's camera is used as given; unlike pointCameraTransform, no location is set here.
    val camera = cameraFactory()
    camera.getMatrix(matrix)
    val array =  FloatArray(size * 2)
    matrix.mapPoints(array, toFloatArray())
    return array.toPointList()
}

fun List<PointF>.pointTransformByCamera(centerPoint: PointF, cameraFactory: () -> Camera): MutableList<PointF> {
    val originPointList = map { PointF(it.x, it.y).apply { offset(-centerPoint.x, -centerPoint.y) } }

    return originPointList.pointTransformByCamera(cameraFactory).apply {
        offset(centerPoint.x, centerPoint.y)
    }
}

fun List<PointF>.toFloatArray():FloatArray {
    val floats = FloatArray(size * 2)
    // Even indices hold x and odd indices hold y, e.g. index 5 reads the y of point 2.
    for (i in floats.indices) {
        val pointIndex = i / 2
        val pointPlace = i % 2
        floats[i] = if (pointPlace == 0) {
            get(pointIndex).x
        } else {
            get(pointIndex).y
        }
    }
    return floats
}

fun FloatArray.toPointList(size:Int = this.size / 2): ArrayList<PointF> {
    val out = arrayListOf<PointF>()
    // A length mismatch yields an empty list; with the default size, a 5-float array gives size 2,
    // 4 ≠ 5, so nothing is returned.
    if (size * 2 == this.size) {
        for (i in 0 until size) {
            val index = i * 2
            out.add(PointF(get(index), get(index + 1)))
        }
    }
    return out
}

fun List<PointF>.offset(offsetX: Float, offsetY: Float){
    forEach {
        it.offset(offsetX, offsetY)
    }
}


/**
 * Rows are flattened in order, and each point is copied, so edits to the result leave the rows
 * untouched.
 */
fun ArrayList<ArrayList<PointF>>.expansion(): ArrayList<PointF> {
    val pointFList: ArrayList<PointF> = arrayListOf<PointF>()
    forEach {
        it.forEach {
            val pointF = PointF()
            pointF.x = it.x
            pointF.y = it.y
            pointFList.add(pointF)
        }
    }
    return pointFList
}

fun List<PointF>.fold(rows: Int, cols: Int): ArrayList<ArrayList<PointF>> {
    val out = arrayListOf<ArrayList<PointF>>()
    // If rows*cols differs from the list size, an empty list is returned; otherwise row i, column
    // j comes from index i*cols+j, e.g. rows 2, cols 3: (1,2) reads index 5.
    if (rows * cols == this.size) {
        for (i in 0 until rows) {
            val one = arrayListOf<PointF>()
            for (j in 0 until cols) {
                val pointF = PointF()
                pointF.x = this[i * cols + j].x
                pointF.y = this[i * cols + j].y
                one.add(pointF)
            }
            out.add(one)
        }
    }
    return out
}

/**
 * 获取中心点
 */
internal fun List<PointF>.getCenterPoint(): PointF? {
    // Lists with fewer than two points give null; otherwise the result is the arithmetic mean of x
    // and y.
    if (this.size < 2) {
        return null
    }
    var averageX = 0f
    var averageY = 0f
    forEach {
        averageX += it.x
        averageY += it.y
    }
    return PointF(averageX / this.size, averageY / this.size)
}

/**
 * 拷贝一份PointString
 */
fun List<List<PointF>>.copyPoints(): ArrayList<ArrayList<PointF>>{
    val pointStrings = arrayListOf<ArrayList<PointF>>()
    for (pointList in this) {
        pointStrings.add(pointList.copy())
    }
    return pointStrings
}

/**
 * 拷贝一份PointList
 */
fun List<PointF>.copy(): ArrayList<PointF>{
    val pointList = arrayListOf<PointF>()
    forEach {
        pointList.add(PointF(it.x, it.y))
    }
    return pointList
}

/**
 * 转换成String
 */
internal fun List<PointF>.transformPointsToString():String{
    val accuracy = 100000.0f
    // Scaling by 100000 and toInt truncates toward zero, keeping five decimals: 1.234567 becomes
    // 123456, then 1.23456.
    return joinToString(":") { "${((it.x * accuracy).toInt())/accuracy},${((it.y * accuracy).toInt())/accuracy}" }
}
internal fun ArrayList<ArrayList<PointF>>.transformToString():String{
    val accuracy = 100000.0f
    // Rows are joined with "," and points within a row with ":", using the same five-decimal
    // truncation.
    return joinToString(",") { list ->
        list.joinToString(":") { "${((it.x * accuracy).toInt())/accuracy},${((it.y * accuracy).toInt())/accuracy}" } }
}
