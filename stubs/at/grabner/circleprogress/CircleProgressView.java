/*
 * Stand-in for at.grabner.circleprogress.CircleProgressView of the Circle-Progress-View library
 * (not served by Maven Central). Only the members the app calls: a rim circle, a bar arc for
 * value / max value, and a centred text.
 */
package at.grabner.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private float value;
    private float maxValue = 100f;
    private String text = "";

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        // attrs reaches only View here. The library's own view also reads its styled attributes,
        // such as colours and values, which this stub never applies.
        super(context, attrs);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setColor(Color.LTGRAY);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    /** The library takes a colour gradient; one colour draws a plain bar. */
    public void setBarColor(int... barColors) {
        if (barColors.length > 0) {
            barPaint.setColor(barColors[0]);
        }
        invalidate();
    }

    public void setRimColor(int rimColor) {
        rimPaint.setColor(rimColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10f;
        rimPaint.setStrokeWidth(stroke);
        barPaint.setStrokeWidth(stroke);
        textPaint.setTextSize(size / 4f);
        // Padding is ignored here, unlike the library's view, which keeps its circle inside the
        // padding.
        arcBounds.set(stroke, stroke, size - stroke, size - stroke);
        canvas.drawOval(arcBounds, rimPaint);
        float sweep = maxValue > 0f ? 360f * Math.min(value, maxValue) / maxValue : 0f;
        canvas.drawArc(arcBounds, -90f, sweep, false, barPaint);
        canvas.drawText(text, size / 2f, size / 2f - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
    }
}
