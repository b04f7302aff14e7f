/*
 * Draws a circular directional pad and reports presses to a ClickListener. onSizeChanged builds
 * five Paths with matching Regions and Paints in parallel lists, indexed 0 up, 1 right, 2 down, 3
 * left and 4 for the centre circle. onDraw paints them around the view centre and overlays a
 * bitmap, while onTouchEvent hit-tests the same Regions. A press posts repeatRunnable, which calls
 * the listener at once and then every 200 ms; on release it reports once more with pressed false.
 * The view starts disabled at 40% alpha and ignores touches until setEnabled(true).
 */
package cc.popin.aladdin.assistant.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;

import androidx.annotation.Nullable;

import cc.popin.aladdin.assistant.R;

import app.util.DisplayUtil;

import res.StyleAttrs;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link View} class for Remote Controller. Use it as any other view element in a layout.
 */
public class RemoteControllerView extends View {

    /** parameters */
    private boolean compact = false;
    /**
     * sweepAngle is derived from gapAngle when that attribute is read; the others come straight
     * from styled attributes.
     */
    private int sweepAngle, gapAngle, ringInset, textSize, centerColor, pressedColor, strokeColor;
    private boolean enabled = true;
    private float radiusRatio, innerRatio, defaultSize;

    /** resources */
    private Resources resources;
    private Handler handler;
    /**
     * Parallel lists rebuilt on every size change; entry i of each list describes the same button,
     * so their order must match the indices used in onTouchEvent and repeatRunnable.
     */
    private List<Path> paths;
    private List<Region> regions;
    private List<Paint> paints;
    private RectF arcBounds;
    private Rect drawRect;
    private Point center;
    private Paint okPaint;
    private Bitmap selectedBitmap;
    private Bitmap normalBitmap;

    /**
     * Set on each ACTION_DOWN; -1 when the touch hit no region, which matches no listener case.
     */
    private int selectedIndex;
    private int ringWidth;
    private int outerRadius;
    /**
     * True from a hitting ACTION_DOWN until ACTION_UP or ACTION_CANCEL; repeatRunnable keeps
     * rescheduling itself while it holds.
     */
    private boolean pressed;
    /**
     * Set by a centre touch and cleared after each draw; it picks which bitmap onDraw shows.
     */
    private boolean centerPressed = false;

    private ClickListener listener;
    private int height;
    private int size;

    /**
     * Constructor for constructing {@link RemoteControllerView}, same as
     * @see RemoteControllerView#RemoteControllerView(Context, AttributeSet)
     * @param context context
     * @param attrs attribute set
     * @param defStyleAttr style
     */
    public RemoteControllerView(Context context,
                                @Nullable AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleAttrs.remoteControllerBase);
        defaultSize         = DisplayUtil.getScaledValue(context, 300);
        radiusRatio         = DisplayUtil.getScaledValue(context, 0.125f);
        DisplayUtil.getScaledValue(context, 0.9f);
        innerRatio          = DisplayUtil.getScaledValue(context, 0.3125f);
        handler             = new Handler();
        // Attributes are read before paints and resources are built, because initPaints uses
        // centerColor and textSize and loadResources uses compact.
        readAttributes(context, attrs, defStyleAttr);
        initPaints();
        loadResources();
        // Starts disabled whatever the XML says, so touches are ignored until setEnabled(true).
        enabled = false;
        setAlpha(0.4f);
    }

    /**
     * Constructor for constructing {@link RemoteControllerView}, same as
     * @see RemoteControllerView#RemoteControllerView(Context, AttributeSet, int)
     * @param context context
     * @param attrs attribute set
     */
    public RemoteControllerView(Context context,
                                @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /* creates a paint with given settings */
    private Paint createPaint(int color,
                              int textSize,
                              Paint.Style style,
                              int strokeWidth){
        Paint p = new Paint();
        p.setColor(color);
        p.setAntiAlias(true);
        p.setStrokeWidth(strokeWidth);
        p.setDither(true);
        p.setTextSize(textSize);
        p.setStyle(style);
        // Round caps and joins affect only stroked shapes; the button paints use FILL.
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeJoin(Paint.Join.ROUND);
        return p;
    }


    /**
     * calculates the point for drawing given text (the origin).
     * Uses given text, centred horizontally and vertically.
     * @see Paint#measureText(String) measureText
     *
     * @param paint paint for text
     * @param text text for size calculation
     * @param maxWidth max width
     * @param height height
     * @return origin point
     */
    private Point getTextPoint(Paint paint,
                               String text,
                               int maxWidth,
                               int height) {
        if (text == null) {
            return null;
        }
        Point point = new Point();
        int textWidth = (int) paint.measureText(text);
        // Example: maxWidth 100 and a 40 px text give x = 30; a 20 px text height and height 100
        // give y = 50 + 10 - 5 = 55, a baseline a quarter of the text height below the vertical
        // centre.
        int x = (maxWidth - textWidth) / 2;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The height spans from the font's top to its descent, so it is taller than the visible
        // glyphs.
        int textHeight = (int) Math.ceil(fm.descent - fm.top);
        int y = (height / 2) + (textHeight / 2) - (textHeight / 4);
        point.set(x, y);
        return point;
    }

    /* reads attributes */
    private void readAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        // The def_remote_controller style supplies values not set in XML or the theme. The loop
        // visits only indices that have a value, so fields with no value anywhere keep their Java
        // defaults.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, StyleAttrs.remoteController, defStyleAttr, R.style.def_remote_controller);
        for (int i = 0, N = a.getIndexCount(); i < N; ++i) {
            int attr = a.getIndex(i);
            switch (attr) {
                case 0:
                    compact = a.getBoolean(attr, false);
                    break;
                case 1:
                    gapAngle = a.getInt(attr, 0);
                    // Two gaps and two sweeps fill 360 degrees: gap 40 gives (360 - 80) / 2 = 140.
                    // If the gap attribute never appears, sweepAngle stays 0.
                    sweepAngle = (int) ((360 - 2 * gapAngle) / 2f);
                    break;
                case 2:
                    pressedColor = a.getColor(attr, Color.BLACK);
                    break;
                case 3:
                    strokeColor = a.getColor(attr, Color.BLACK);
                    break;
                case 4:
                    ringInset = a.getDimensionPixelOffset(attr, 0);
                    break;
                case 5:
                    centerColor = a.getColor(attr, Color.BLACK);
                    break;
                case 6:
                    textSize = a.getDimensionPixelSize(attr, 0);
                    break;
            }
        }
        a.recycle();
    }

    /* loads images for drawing */
    private void loadResources(){
        resources = getResources();
        // These drawables must be BitmapDrawables, or the casts throw.
        selectedBitmap = ((BitmapDrawable)resources.getDrawable(R.drawable.icon_remote_controller_dirction_selected)).getBitmap();
        normalBitmap = ((BitmapDrawable)resources.getDrawable(R.drawable.icon_remote_controller_dirction)).getBitmap();
        // drawRect is centred on the origin because onDraw translates the canvas to the view
        // centre; its side is 168 dp in compact mode and 217.5 dp otherwise.
        if (compact) {
            drawRect = new Rect(-DisplayUtil.dp2px(getContext(), 168) / 2, -DisplayUtil.dp2px(getContext(), 168) / 2, DisplayUtil.dp2px(getContext(), 168) / 2, DisplayUtil.dp2px(getContext(), 168) / 2);
        } else {
            drawRect = new Rect(-DisplayUtil.dp2px(getContext(), 217.5f) / 2, -DisplayUtil.dp2px(getContext(), 217.5f) / 2, DisplayUtil.dp2px(getContext(), 217.5f) / 2, DisplayUtil.dp2px(getContext(), 217.5f) / 2);
        }
    }

    /* inits paints */
    private void initPaints(){
        // okPaint is kept for text measurement in onSizeChanged; the button paints are created
        // there on each size change.
        okPaint     = createPaint(centerColor, textSize, Paint.Style.FILL, 0);
        createPaint(pressedColor, 0, Paint.Style.FILL, 0);
        createPaint(strokeColor, 0, Paint.Style.STROKE, 0);
        createPaint(Color.WHITE, 0, Paint.Style.FILL, 0);
    }
    /* reset paints to white */
    private void resetPaintColors(){
        // Needs the paints list from onSizeChanged; every button goes back to white before one is
        // highlighted.
        for (Paint pa : paints) {
            pa.setColor(Color.WHITE);
        }
    }

    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
        // Paths and drawRect are built around the origin, so this translation places them at the
        // view centre; onSizeChanged must have set center and the lists first.
        canvas.translate(center.x, center.y);
        for (int i = 0; i < regions.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
        Log.e("ovalRegions.size()", "" + regions.size());
        // A centre press shows normalBitmap, and every other frame shows selectedBitmap. The flag
        // is cleared after drawing, so the next redraw, such as the one ACTION_UP triggers, goes
        // back to selectedBitmap.
        if (centerPressed) {
            canvas.drawBitmap(normalBitmap, null, drawRect, new Paint());
        }
        else{
            canvas.drawBitmap(selectedBitmap, null, drawRect, new Paint());
        }
        centerPressed = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode   = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode  = MeasureSpec.getMode(heightMeasureSpec);
        // Any non-exact spec is replaced by an exact defaultSize, converted from dp to pixels, so
        // wrap_content gets that square size; exact sizes pass through to super.
        if (widthMode  == MeasureSpec.AT_MOST || widthMode  == MeasureSpec.UNSPECIFIED){
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultSize, getResources().getDisplayMetrics()), MeasureSpec.EXACTLY);
        }

        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED){
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultSize, getResources().getDisplayMetrics()), MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // The lists are replaced rather than cleared, so geometry from a previous size is dropped.
        center      = new Point(w/2, h/2);
        paths       = new ArrayList<>();
        regions     = new ArrayList<>();
        paints      = new ArrayList<>();

        height = h;
        size = h;

        // The arc box and ring width follow the height h; w enters only outerRadius, through
        // Math.min.
        outerRadius = (int)(Math.min(w, h)*radiusRatio);
        ringWidth   = height - outerRadius;

        Point p = getTextPoint(okPaint, "OK", 0, 0);
        // The arc box is a square whose side is h minus twice ringInset, centred on the origin.
        arcBounds = new RectF(-height/2 + ringInset, -height/2 + ringInset, size/2 - ringInset, size/2 - ringInset);
        for (int i = 0; i < 4; i++) {
            Region region = new Region();
            Path path = new Path();
            int offset;
            float fOffset;
            // Even sectors span gapAngle and odd ones span sweepAngle. Angles run clockwise from
            // the top (-90, since addArc's 0 is the positive x axis). With gap 40 the sectors are
            // -110..-70, -70..70, 70..110 and 110..250, which tile the full circle.
            float sweep = (i % 2 == 0) ? gapAngle : sweepAngle;
            switch (i) {
                case 0: // up
                    offset  = -(gapAngle / 2);
                    fOffset = offset;
                    break;
                case 1: // right
                    offset  = gapAngle / 2;
                    fOffset = offset;
                    break;
                case 2: // down
                    offset  = gapAngle / 2 + sweepAngle;
                    fOffset = offset;
                    break;
                case 3: // left
                    offset  = gapAngle / 2 + sweepAngle + gapAngle;
                    fOffset = offset;
                    break;
                default:
                    fOffset = 0;
            }
            // addArc starts a new contour, so the leading segment along the x axis encloses
            // nothing. The filled area is the arc, a line back to the origin and the close back to
            // the arc's start, which forms a pie slice.
            path.moveTo(0, 0);
            path.lineTo(ringWidth/2, 0);
            path.addArc(arcBounds, fOffset - 90, sweep);
            path.lineTo(0, 0);
            path.close();
            RectF bounds = new RectF();
            path.computeBounds(bounds, true);
            // The clip is the path's bounding box, so the region keeps exactly the filled slice.
            region.setPath(path, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
            paths.add(path);
            regions.add(region);
            // Each button gets its own white paint, so one can be recoloured on press without
            // touching the others.
            paints.add(createPaint(Color.WHITE, 0, Paint.Style.FILL, 0));
        }
        Region okRegion = new Region();
        Path path = new Path();
        path.moveTo(0, 0);
        // As with the wedges, only the closed contour has area: the circle 85.5 dp across, which
        // becomes region 4.
        path.lineTo(Math.min(height, size) * innerRatio / 2f, 0);
        path.addCircle(0, 0, DisplayUtil.dp2px(getContext(), 85.5f) / 2, Path.Direction.CW);
        path.lineTo(0, 0);
        path.close();
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        okRegion.setPath(path, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
        paths.add(path);
        regions.add(okRegion);
        paints.add(createPaint(Color.WHITE, 0, Paint.Style.FILL, 0));
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // A disabled view still returns true, consuming the gesture without feedback or callbacks.
        if (!enabled) {
            return true;
        }
        int action = e.getAction();
        switch (action){
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Posting once more with pressed false makes repeatRunnable report the release for
                // the last selected button and then stop repeating; after a missed touch, index -1
                // matches no callback.
                pressed = false;
                handler.post(repeatRunnable);
                resetPaintColors();
                invalidate();
                break;
            case MotionEvent.ACTION_DOWN:
                playSoundEffect(SoundEffectConstants.CLICK);
                // Touch coordinates are moved into the same centre-based space as the regions.
                int x = (int) (e.getX() - center.x);
                int y = (int) (e.getY() - center.y);
                // Later regions win. The centre circle is last, so a touch on it selects 4 even
                // where it overlaps a wedge. A touch outside all regions selects nothing.
                selectedIndex = -1;
                for (int i = 0; i < regions.size(); i++) {
                    if (regions.get(i).contains(x, y)) {
                        selectedIndex = i;
                    }
                }
                // A miss consumes the touch without highlighting anything or calling the listener.
                if (selectedIndex < 0) {
                    return true;
                }
                resetPaintColors();

                // index 4 is the centre button
                if (selectedIndex == 4) {
                    // The centre is not recoloured; onDraw swaps its bitmap instead.
                    centerPressed = true;
                }
                else {
                    paints.get(selectedIndex).setColor(pressedColor);
                }
                pressed = true;
                // The first report runs on the next handler turn, and repeats follow every 200 ms
                // while pressed.
                handler.post(repeatRunnable);
                invalidate();
                break;
        }
        return true;
    }

    @Override
    public void setEnabled(boolean enable) {
        // Only the internal flag and alpha change; super.setEnabled is not called, so the View's
        // own enabled state stays as it was.
        if (enable) {
            enabled = true;
            setAlpha(1f);
        }
        else {
            enabled = false;
            setAlpha(0.4f);
        }
    }

    /* reports the selected button and repeats every 200 ms while pressed */
    private Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            // With no listener the runnable returns before rescheduling, so nothing repeats.
            if (listener == null) {
                return;
            }
            // The index order matches the sectors built in onSizeChanged: 0 up, 1 right, 2 down, 3
            // left, 4 centre.
            switch (selectedIndex) {
                case 0:
                    listener.onUp(pressed);
                    break;
                case 3:
                    listener.onLeft(pressed);
                    break;
                case 1:
                    listener.onRight(pressed);
                    break;
                case 2:
                    listener.onDown(pressed);
                    break;
                case 4:
                    listener.onCenter(pressed);
            }
            if (!pressed) {
                // Removing callbacks drops any repeat still queued from the press.
                handler.removeCallbacks(this);
            }
            else {
                handler.postDelayed(this, 200);
            }
        }
    };

    public void setRemoteControllerClickListener(ClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each method gets pressed true on the press and on each 200 ms repeat, then false once at
     * release.
     */
    public interface ClickListener {

        void onUp(boolean pressed);
        void onDown(boolean pressed);
        void onCenter(boolean pressed);
        void onRight(boolean pressed);
        void onLeft(boolean pressed);
    }
}
