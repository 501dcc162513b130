// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart (v2 API), written
// for this project: the library can't be had here. A plain view that holds the LineData it is given
// and draws each data set as straight lines with a dot at each value, the x labels under them, the
// value range on an axis whose labels are on, and the description; animateXY just redraws.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {

    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private String description = "Description";

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    public String getDescription() {
        return description;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textSize = 10 * getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(textSize);
        float left = textSize * 3;
        float right = getWidth() - textSize * 3;
        float top = textSize;
        float bottom = getHeight() - textSize * 3;

        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description, getWidth() - textSize / 2, getHeight() - textSize / 2, paint);
        // With no data or no x labels, only the description is drawn; MPAndroidChart instead shows
        // its no-data text in this case.
        if (data == null || data.getXVals().isEmpty()) {
            return;
        }

        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                min = Math.min(min, set.getEntryForIndex(j).getVal());
                max = Math.max(max, set.getEntryForIndex(j).getVal());
            }
        }
        if (min > max) {
            return;
        }
        if (max == min) {
            max = min + 1;
        }
        int count = data.getXVals().size();
        float stepX = count > 1 ? (right - left) / (count - 1) : 0;

        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            canvas.drawText(data.getXVals().get(i), left + i * stepX, bottom + textSize * 1.5f, paint);
        }
        // Each axis whose labels are on gets just two labels, the max and the min, and no grid
        // lines or legend are drawn, whereas MPAndroidChart by default draws several axis labels,
        // grid lines and a legend.
        if (axisLeft.isDrawLabelsEnabled()) {
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(String.valueOf(max), 0, top + textSize, paint);
            canvas.drawText(String.valueOf(min), 0, bottom, paint);
        }
        if (axisRight.isDrawLabelsEnabled()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(String.valueOf(max), getWidth(), top + textSize, paint);
            canvas.drawText(String.valueOf(min), getWidth(), bottom, paint);
        }

        paint.setStrokeWidth(textSize / 5);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            float lastX = 0;
            float lastY = 0;
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry entry = set.getEntryForIndex(j);
                float x = left + entry.getXIndex() * stepX;
                float y = bottom - (entry.getVal() - min) / (max - min) * (bottom - top);
                if (j > 0) {
                    paint.setColor(set.getColor());
                    canvas.drawLine(lastX, lastY, x, y, paint);
                }
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, set.getCircleRadius() * getResources().getDisplayMetrics().density, paint);
                lastX = x;
                lastY = y;
            }
        }
    }
}
