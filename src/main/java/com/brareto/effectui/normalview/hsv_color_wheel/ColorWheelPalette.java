/*
 * Draws an HSV color wheel as two filled circles with the same centre and radius. The first circle
 * uses a sweep gradient for hue around the centre. The second lies on top with a radial gradient
 * that is opaque white at the centre and fades toward the rim to show saturation. onSizeChanged
 * builds both shaders from the padded size, and onDraw reuses the stored centre, radius and
 * paints. A later setBorderColor only takes effect the next time the size changes.
 */
package com.brareto.effectui.normalview.hsv_color_wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

public class ColorWheelPalette extends View {

    private int borderColor = 0;
    //色相
    private Paint huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    //饱和度
    private Paint saturationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float centerX;
    private float centerY;
    private float radius;

    public ColorWheelPalette(Context context) {
        this(context, null);
    }

    public ColorWheelPalette(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorWheelPalette(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Half the smaller padded dimension, e.g. 300x200 with no padding gives 100; the circle is
        // centred on the whole view, not on the padded area.
        radius = 0.5f * Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        // Negative means padding exceeds the size; the centre and shaders then keep their earlier
        // values.
        if (radius < 0) {
            return;
        }
        // RadialGradient throws on a radius of zero or less, so zero is raised to 1.
        if (radius == 0) {
            radius = 1;
        }
        centerX = 0.5f * w;
        centerY = 0.5f * h;

        // SweepGradient starts at three o'clock and goes clockwise; the list ends on red again so
        // the seam joins without a jump.
        int[] colors = new int[] {
                0xFFFF0000,	//红
                0xFFFF00FF,	//品红、洋红
                0xFF0000FF,	//蓝
                0xFF00FFFF,	//青：青色、蓝绿色
                0xFF00ff00,//绿
                0xFFFFFF00,//黄
                0xFFFF0000, //红
        };
        SweepGradient sweepGradient = new SweepGradient(centerX, centerY, colors, null);
        huePaint.setShader(sweepGradient);

        //实心圆，从圆心向外白色逐渐透明
        int[] gradientColors = new int[] { //->半径
                0xffffffff,  //纯白  实心不透明    0
                0xEEffffff,  //白色  实心透明度   1  30%
                0xAAffffff,  //白色  实心透明度  2  60%
                0x22ffffff,   //白色  实心透明度  3  86%
                borderColor //底色
        };
        // Each stop is a fraction of the radius where its color applies, and borderColor sits at
        // the rim (1.0).
        RadialGradient radialGradient = new RadialGradient(centerX, centerY, radius,
                gradientColors, new float[] {  0f,  0.3f,  0.6f, 0.86f, 1f, }, Shader.TileMode.CLAMP);
        saturationPaint.setShader(radialGradient);
    }

    /**
     * Only stored here; onSizeChanged reads it when it rebuilds the shaders.
     */
    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(centerX, centerY, radius, huePaint);//色相
        canvas.drawCircle(centerX, centerY, radius, saturationPaint); //把饱和度渐变压在上面
    }

}
