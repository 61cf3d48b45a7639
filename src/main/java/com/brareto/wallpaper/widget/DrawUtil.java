/*
 * Static geometry helpers for drawing code that share no state. They work with plain float
 * coordinates, PointF, Path and CurvePoint lists. One group measures: point distances, a segment's
 * signed projection onto a line, and a point's distance to a segment. Another group locates:
 * points at a given distance along a direction, and the nearest sampled spot on a Path within a
 * tolerance. createContrlPoints writes smooth closed-curve Bezier controls into the CurvePoint
 * objects it is given.
 */
package com.brareto.wallpaper.widget;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import com.brareto.effectui.normalview.colorcurve.CurvePoint;

import java.util.List;

/**
 * Describe：画图相关工具
 */
public class DrawUtil {
    /**
     * 计算两点间距离
     */
    public static float getTwoPointDistance(float x1, float y1, float x2, float y2) {
        float vx = x1 - x2;
        float vy = y1 - y2;
        return (float) Math.sqrt(vx * vx + vy * vy);
    }

    /**
     * 求点在一条直线上的投影大小
     * xOy为基准坐标系
     */
    public static float getTwoLineProjection(PointF referLinePoint1, PointF referLinePoint2, float x1, float y1, float x2, float y2) {
        // Multiplies the segment length by the cosine of the angle between the segment and the
        // reference line, giving a signed length. Example: a reference along +x and a segment
        // (0,0)->(3,4) give 5*0.6 = 3; the reversed segment gives -3.
        float projection = getTwoPointDistance(x1, y1, x2, y2);
        //xy坐标系中求参考直线与xOy的夹角
        float referLineAngle = (float) Math.atan2((referLinePoint2.y - referLinePoint1.y), (referLinePoint2.x - referLinePoint1.x));
        float testLineAngle = (float) Math.atan2((y2 - y1), (x2 - x1));
        float f = testLineAngle - referLineAngle;
        return (float) (projection * Math.cos(f));
    }

    /**
     * 以(startX, startY)为基准，获取距离为distance的两个点，
     * 方向由(endX, endY)与(distanceX, distanceY)的连线决定
     */
    public static float[] getTwoPoints(float distance, float startX, float startY, float endX, float endY, float distanceX, float distanceY) {
        float[] outPoint = new float[4];
        float x1 = 0f, y1 = 0f, x2 = 0f, y2 = 0f;
        // The first point lies distance from start in the direction from (distanceX,distanceY)
        // toward (endX,endY), and the second lies the opposite way. Each abs-over-difference
        // factor is just a sign of +1 or -1.
        if (endX == distanceX) {
            //垂直于X轴
            x1 = startX;
            y1 = startY + Math.abs(endY - distanceY) * distance / (endY - distanceY);
            x2 = startX;
            y2 = startY + distance * Math.abs(distanceY - endY) / (distanceY - endY);
        } else if (endY == distanceY) {
            //垂直于Y轴
            x1 = startX + Math.abs(endX - distanceX) * distance / (endX - distanceX);
            y1 = startY;
            x2 = distance * Math.abs(distanceX - endX) / (distanceX - endX) + startX;
            y2 = startY;
        } else {
            //中间变量
            float x0 = 0f, y0 = 0f;
            // cos(atan(..)) is never negative and y0 is made absolute, so x0 and y0 are unsigned
            // components and the lines below add the signs. Example: start (0,0), distance 5, end
            // (3,4) and direction point (0,0) give x0 3, y0 4 and the points (3,4) and (-3,-4).
            x0 = (float) (distance * Math.cos(Math.atan((endY - distanceY) / (distanceX - endX))));
            y0 = (float) Math.abs(distance * Math.sin(Math.atan((endY - distanceY) / (distanceX - endX))));
            x1 = startX + Math.abs(endX - distanceX) * x0 / (endX - distanceX);
            y1 = startY + Math.abs(endY - distanceY) * y0 / (endY - distanceY);
            x2 = x0 * Math.abs(distanceX - endX) / (distanceX - endX) + startX;
            y2 = startY + y0 * Math.abs(distanceY - endY) / (distanceY - endY);
        }
        outPoint[0] = x1;
        outPoint[1] = y1;
        outPoint[2] = x2;
        outPoint[3] = y2;
        return outPoint;
    }

    /**
     * 检查给定的路径中是否包含指定的点
     *
     * @param path        需要判断的路径
     * @param x           指定点的x坐标
     * @param y           指定点的y坐标
     * @param maxDistance 可接受的最大距离
     * @return 指定点最匹配的位置（x,y,距离path百分比）
     * null为没有找到
     */
    public static float[] checkPointIsInPath(Path path, float x, float y, float maxDistance) {
        // Starts above any acceptable distance; only samples closer than maxDistance can replace
        // it.
        float nearDistance = 10000;
        float nearPercent = -1;
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float[] nearPoint = new float[]{0, 0};
        float pathLength = pathMeasure.getLength();
        if (pathLength == 0) return null;
        //调整遍历精度
        float percentStep = 3f;
        if (pathLength < 50) {
            percentStep = 1;
        } else if (pathLength < 150) {
            percentStep = 2;
        }
        percentStep /= pathLength;
        for (float i = 0; i < 1; i += percentStep) {
            pathMeasure.getPosTan(i * pathLength, nearPoint, null);
            float distance = getDistance(x, y, nearPoint[0], nearPoint[1]);
            // A sample within 1px is taken at once and ends the scan.
            if (distance <= 1) {
                nearPercent = i;
                break;
            } else {
                // Inside maxDistance the nearest sample is tracked, and the first sample farther
                // than it ends the scan. The result is therefore the first local minimum within
                // range, which may not be the closest point overall.
                if (distance < maxDistance) {
                    //在可接受的范围之内
                    if (distance < nearDistance) {
                        nearDistance = distance;
                        nearPercent = i;
                    } else if (distance > nearDistance) {
                        //找到等于范围后再变大，退出查找
                        break;
                    }
                }
            }
        }
        // Position is looked up again because nearPoint holds the last sample taken, not the
        // chosen one. Null means that no sample came within maxDistance.
        if (nearPercent >= 0 && nearPercent < 1) {
            pathMeasure.getPosTan(nearPercent * pathLength, nearPoint, null);
            return new float[]{nearPoint[0], nearPoint[1], nearPercent};
        } else {
            return null;
        }
    }

    /**
     * 根据首尾坐标 计算每个点的每个方向的控制点
     *
     * @param points 关键点集合
     */
    public static void createContrlPoints(List<CurvePoint> points) {
        //此处控制点通过外接三角进行
        //1、第一步获取关键点的平均点集合
        int count = points.size();
        // Indices wrap, so the key points form a closed loop: averagePoints[i] is the midpoint of
        // point i and point i+1, with the last point paired with the first.
        CurvePoint[] averagePoints = new CurvePoint[points.size()];
        for (int i = 0; i < count; i++) {
            int index = (i + 1) % count;
            if (averagePoints[i] == null) {
                averagePoints[i] = new CurvePoint();
            }
            averagePoints[i].x = (points.get(i).x + points.get(index).x) / 2;
            averagePoints[i].y = (points.get(i).y + points.get(index).y) / 2;
        }
        //2、通过关键点和平均点获取控制点
        CurvePoint[] allContrlPoints = new CurvePoint[count * 2];
        for (int i = 0; i < count; i++) {
            int addIndex = (i + 1) % count;
            int minusIndex = (i + count - 1) % count;
            CurvePoint point1 = points.get(i);
            CurvePoint average1 = new CurvePoint();
            // Shifting both adjacent midpoints by the key point minus their average moves that
            // midpoint segment through the key point without turning it. Both controls of a key
            // point therefore lie on one line through it.
            average1.x = (averagePoints[i].x + averagePoints[minusIndex].x) / 2;
            average1.y = (averagePoints[i].y + averagePoints[minusIndex].y) / 2;
            //相邻平均点差
            float distanceX = point1.x - average1.x;
            float distanceY = point1.y - average1.y;
            //获取相邻平均点差在关键点上面的位置P1
            int index = i * 2;
            if (allContrlPoints[index] == null) {
                allContrlPoints[index] = new CurvePoint();
            }
            // Example: neighbours (0,0) and (4,0) around key (2,2) give midpoints (1,1) and (3,1),
            // average (2,1) and shift (0,1). That yields (1,2) and (3,2), which are pulled in to
            // 60% as (1.4,2) and (2.6,2), a flat tangent at the peak.
            allContrlPoints[index].x = averagePoints[minusIndex].x + distanceX;
            allContrlPoints[index].y = averagePoints[minusIndex].y + distanceY;
            //算得P1与关键点的大小和位置，算出P1的贝塞尔控制点1的位置
            float qDistanceX = (allContrlPoints[index].x - point1.x) * 0.6f;
            float qDistanceY = (allContrlPoints[index].y - point1.y) * 0.6f;
            allContrlPoints[index].x = point1.x + qDistanceX;
            allContrlPoints[index].y = point1.y + qDistanceY;
            //获取平均点差在关键点上面的位置P2
            if (allContrlPoints[index + 1] == null) {
                allContrlPoints[index + 1] = new CurvePoint();
            }
            allContrlPoints[index + 1].x = averagePoints[i].x + distanceX;
            allContrlPoints[index + 1].y = averagePoints[i].y + distanceY;
            //算得P2与关键点的大小和位置，算出P2的贝塞尔控制点2的位置
            float uDistanceX = (allContrlPoints[index + 1].x - point1.x) * 0.6f;
            float uDistanceY = (allContrlPoints[index + 1].y - point1.y) * 0.6f;
            allContrlPoints[index + 1].x = point1.x + uDistanceX;
            allContrlPoints[index + 1].y = point1.y + uDistanceY;
        }
        //3、给关键点赋值控制点
        //4个点为一组
        CurvePoint[] temp = new CurvePoint[4];
        for (int i = 0; i < count; i++) {
            // For segment i to i+1, the outgoing control of point i goes into its
            // controlPoints[2..3] and the incoming control of point i+1 into that point's
            // controlPoints[0..1]. The modulo joins the last segment to the first, and the points
            // are changed in place.
            temp[0] = points.get(i);
            temp[0].checkCtrPoints();
            temp[1] = allContrlPoints[i * 2 + 1];
            temp[0].controlPoints[2] = temp[1].x;
            temp[0].controlPoints[3] = temp[1].y;
            temp[2] = allContrlPoints[(i * 2 + 2) % (count * 2)];
            temp[3] = points.get((i + 1) % count);
            temp[3].checkCtrPoints();
            temp[3].controlPoints[0] = temp[2].x;
            temp[3].controlPoints[1] = temp[2].y;
        }
    }

    /**
     * 两点间距离
     */
    public static float getDistance(float startX, float startY, float endX, float endY) {
        float dx = startX - endX;
        float dy = startY - endY;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }


    /**
     * 获取某个点到某条线段的距离
     *
     * @param pX point x
     * @param pY point y
     * @param aX line point A x
     * @param aY line point A y
     * @param bX line point B x
     * @param bY line point B y
     * @return point-line distance
     */
    public static float getPointToLineDistance(float pX, float pY, float aX, float aY, float bX, float bY) {

        // Works only from the side lengths of triangle P-A-B.
        float ad = getDistance(pX, pY, aX, aY);

        float bd = getDistance(pX, pY, bX, bY);

        float cd = getDistance(aX, aY, bX, bY);

        // When A and B coincide, the segment is a point and the result is the distance to A.
        if (cd <= 0.000001) {
            return ad;
        }

        if (bd <= 0.000001) {
            return 0;
        }

        if (ad <= 0.000001) {
            return 0;
        }

        // A right or obtuse angle at B puts the segment's nearest point at B. The next check
        // handles A the same way.
        if (ad * ad >= bd * bd + cd * cd) {
            return bd;
        }

        if (bd * bd >= ad * ad + cd * cd) {
            return ad;
        }

        // Otherwise the perpendicular foot falls inside the segment, and the height from Heron's
        // area is 2s/cd. Example: P (0,3), A (-4,0), B (4,0) give sides 5, 5 and 8, p 9, s 12 and
        // a distance of 3.
        float p = (ad + bd + cd) / 2;

        float s = (float) Math.sqrt((p - ad) * p * (p - bd) * (p - cd));

        return s * 2 / cd;

    }

    /**
     * 通过两点，获得一条直线方程系数
     *
     * @param x0 点A的x
     * @param y0 点A的y
     * @param x1 点B的x
     * @param y1 点B的y
     * @return A, B
     */
    private static float[] getLine(float x0, float y0, float x1, float y1) {

        // {A, B} is a normal to the line, and every point on it satisfies A*x + B*y = A*x0 + B*y0.
        // For example, (0,0) and (1,1) give {1,-1}, so x - y = 0.
        return new float[]{y1 - y0, x0 - x1, };
    }

}
