package cc.popin.aladdin.assistant.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import cc.popin.aladdin.assistant.R;

import java.util.Calendar;

import app.util.BitmapUtils;

/**
 * Draws a border bitmap with a center bitmap on top, both rotated by the same angle. A drag that
 * starts on the handle at (flowX, flowY) sets that angle, and on release the listener gets the
 * center bitmap at that angle.
 */
public class RotateView extends View {
    private Bitmap centerBitmap;
    private Bitmap borderBitmap;
    private float centerX = 0; // view에서의 중심 x좌표
    private float centerY = 0; // view에서의 중심 y좌표

    private int measured = 0;
    private int angle = 0; // bitmap이 그려진 각도
    private int flowOffset = 135; // flow 버튼의 위치
    private int baseAngle = 135; // 회전 각도 계산의 Base 각도
    private int touchAngle = 135; // 현재 터치하고 있는 각도
    Calendar touchCalendar;
    private String logTag = "NewView";
    int imageRes = R.drawable.ic_launcher;
    boolean touching = false;
    int viewWidth = 0;
    int viewHeight = 0;

    public interface BitmapReadyListener {
        void onBitmapReady(Bitmap bitmap);
    }

    private boolean dragging = false;

    public RotateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBitmaps(context);
    }

    private float flowX = 0; // flow 버튼의 x좌표
    private float flowY = 0; // flow 버튼의 y좌표

    public RotateView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBitmaps(context);
    }

    // 특정 각도로 bitmap을 회전시켜 리턴
    private Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        // At zero degrees the same instance is returned, not a copy.
        if (degrees == 0) return bitmap;

        Matrix matrix = new Matrix();
        matrix.setRotate(degrees, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);

        try {
            Bitmap targetBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            return targetBitmap;
        } catch (OutOfMemoryError oom) {
            return null;
        }
    }

    // 현재 touch 각도를 계산
    private int computeTouchAngle(float x, float y) {
        // acos gives 0..180 from the horizontal offset over the distance. Screen y grows downward,
        // so points above the center are negated and then wrapped into 0..359. Straight below the
        // center gives 90; straight above gives -90, which becomes 270.
        float hypotenuse = (float) Math.sqrt((x - this.centerX) * (x - this.centerX) + (y - this.centerY) * (y - this.centerY));
        int degree = (int) (Math.acos((x - this.centerX) / hypotenuse) * 180 / Math.PI);
        if (y < this.centerY) degree = -degree;
        if (degree < 0) degree += 360;

        Log.i("RoundSpinView", "x:" + x + ",y:" + y + ",degree:" + degree);
        return degree;
    }

    // 지정한 Bitmap을 View에서 지정한 좌표에 위치하도록 그린다.
    // 정확하게는 canvas의 기준점이 bmp의 좌측최상단에 놓이게 된다.
    private void drawCentered(Canvas canvas, Bitmap bitmap, float posX, float posY, String displayTag) {
        // 해당 bitmap의 중심점을 기준으로 x축으로 절반크기만큼 -, y축으로 절반크기만큼 -한 위치로 그려지게 된다.
        // 그래서 만일 bitmap의 width가 홀수일경우 반반으로 나눠떨어지지 않으므로 몇 pixel정도 벗어나게 될 것임
        canvas.drawBitmap(bitmap, posX - bitmap.getWidth() / 2, posY - bitmap.getHeight() / 2, null);
    }


    /**
     * Both bitmaps are decoded, then copied to mutable ARGB_8888.
     */
    public void initBitmaps(Context context) {
        centerBitmap = BitmapFactory.decodeResource(getResources(), imageRes)
                .copy(Bitmap.Config.ARGB_8888, true);

        borderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fish_edit_border)
                .copy(Bitmap.Config.ARGB_8888, true);

        setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {

        // The mask strips the pointer index. Any action other than down, move or up returns false.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchCalendar = Calendar.getInstance();
                long downTime = touchCalendar.getTimeInMillis(); // ms 단위
                // The handle position is the one computed in the last onDraw. A drag only starts
                // within 50 px of it.
                float distance1 = (float) Math.sqrt((flowX - event.getX()) * (flowX - event.getX()) + (flowY - event.getY()) * (flowY - event.getY()));
                if (distance1 < 50) {
                    touching = true;
                    dragging = true;
                } else {
                    touching = false;
                    dragging = false;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Moves are ignored unless the down landed on the handle.
                if (!touching) {
                    break;
                }
                int angle = computeTouchAngle(event.getX(), event.getY());
                // Only the touch angle is stored here; onDraw derives this.angle from it.
                this.touchAngle = angle;
                this.invalidate();
                break;

            case MotionEvent.ACTION_UP:
                if (dragging){
                    dragging = false;
                    if (listener != null) {
                        // The listener gets a new bitmap at the angle last drawn. createBitmap
                        // enlarges the bounds to fit the rotation, so the size differs from
                        // centerBitmap except at multiples of 180.
                        listener.onBitmapReady(getRotatedBitmap(this.angle));
                    }
                }
                break;
            default:
                return false;
        }

        return true;
    }

    // 현재 회전된 bitmap을 새로 생성 후 리턴
    public Bitmap getDegreeBitmap() {
        int angleToDraw = angle;
        return getRotatedBitmap(angleToDraw);
    }

    public Bitmap getDegreePic() {
        // 현재 회전된 bitmap을 새로 생성 후 리턴
        int angleToDraw = angle;
        return getRotatedBitmap(angleToDraw);
    }

    private Bitmap getRotatedBitmap(int angleToDraw) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angleToDraw);
        return Bitmap.createBitmap(centerBitmap, 0, 0, centerBitmap.getWidth(), centerBitmap.getHeight(), matrix, true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The center is fixed once, and only after the view has a nonzero measured size on both
        // axes. Until then everything draws around (0, 0).
        if (centerX == 0 && centerY == 0) {
            if (viewWidth != 0 && viewHeight != 0) {
                centerX = viewWidth / 2;
                centerY = viewHeight / 2;
                // The starting handle sits at the border's lower-left corner. For a square border,
                // this matches the circle point at 135 degrees.
                flowX = centerX - borderBitmap.getWidth() / 2f;
                flowY = centerY + borderBitmap.getHeight() / 2f;
            }
        }


        // 최초 drawing은 초기 각도를 기준으로만 들어가고 차후 잡아당기거나 손을 통한 스와이프 시
        // 현재 손가락이 위치한 각도에 따라서 bitmap의 각도를 바꿔주게 됨.
        this.angle = this.touchAngle - this.baseAngle;

        Bitmap bitmap = borderBitmap;
        drawCentered(canvas, rotateBitmap(bitmap, this.angle), centerX, centerY, logTag);

        Bitmap pic = centerBitmap;
        drawCentered(canvas, rotateBitmap(pic, this.angle), centerX, centerY, logTag);


        // angle 값은 현재 선택한(스와이프) 각도를 의미한다.
        int normalizedAngle = angle < 0 ? angle + 360 : angle;

        // 내부 바퀴의 회전각에 flowOffset을 플러스했을 때 360도를 넘기지 않으면 더해주면 되고, 넘기게 된다면 360을 제외시키주면 된다.
        int tempPo = normalizedAngle + flowOffset;
        if (tempPo > 360) {
            tempPo -= 360;
        }

        // 반지름 구하기
        float radius = (float) Math.sqrt((borderBitmap.getWidth()/2f * borderBitmap.getWidth()/2f) + (borderBitmap.getHeight()/2f * borderBitmap.getHeight()/2f));
        // Because y points down, growing angles move the handle clockwise on screen.
        flowX = (float) (centerX + Math.cos(Math.toRadians(tempPo)) * radius);
        flowY = (float) (centerY + radius * Math.sin(Math.toRadians(tempPo)));

        Log.e(logTag, "onDraw: mAngle=" + angle + ",flowX=" + flowX + ",flowY=" + flowY + ",angle=" + tempPo);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Size is captured only on the first pass with a nonzero width. Later measure passes leave
        // viewWidth and viewHeight unchanged.
        if (measured == 0) {
            viewWidth = MeasureSpec.getSize(widthMeasureSpec);
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);
            measured = viewWidth / 2;
            Log.e(logTag, "onMeasure: ---widthSize" + viewWidth + ",heightSize=" + viewHeight);
        }
    }

    /**
     * The given bitmap replaces the center bitmap as is. The border is rescaled to 580 by 580 on
     * every call, and the handle radius follows it.
     */
    public void setBitmapBig(Bitmap bitmap) {
        centerBitmap = bitmap;
        borderBitmap = BitmapUtils.scaleBitmap(borderBitmap, 580, 580);
        invalidate();
    }

    BitmapReadyListener listener;

    public void setListener(BitmapReadyListener listener) {
        this.listener = listener;
    }
}
