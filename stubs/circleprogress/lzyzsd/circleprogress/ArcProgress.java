// Stand-in for the CircleProgress ArcProgress view: a 270-degree arc gauge whose finished part shows the
// progress (0 to 100) in the finished stroke colour, with the percentage written in the middle.
package lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;
    private int finishedStrokeColor = Color.rgb(30, 60, 150);

    public ArcProgress(Context context) { super(context); }

    public ArcProgress(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Kept as given: the library view wraps a value above its max, while here max is fixed at 100
     * and larger values sweep past the 270-degree track.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getFinishedStrokeColor() { return finishedStrokeColor; }

    public void setFinishedStrokeColor(int color) {
        finishedStrokeColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()), stroke = size / 12;
        rect.set(0, 0, size - stroke, size - stroke);
        rect.offset((getWidth() - rect.width()) / 2, (getHeight() - rect.height()) / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(rect, 135, 270, false, paint);
        paint.setColor(finishedStrokeColor);
        canvas.drawArc(rect, 135, 270 * progress / 100f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 4);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(progress + "%", rect.centerX(), rect.centerY() + size / 12, paint);
    }
}
