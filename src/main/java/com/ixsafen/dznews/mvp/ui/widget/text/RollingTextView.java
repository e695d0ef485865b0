/*
 * Cycles through a list of items in a TextSwitcher, bringing each new text in with a slide or a 3D
 * flip. setData copies the items and shows the first one. The text of an item is read by
 * reflection from the first field marked with TitleTxtAnim, through that field's getter. startAnim
 * posts a delayed message, and the handler advances the index, shows the next text and posts
 * again, so the text changes every intervalTime ms while there are two or more items. Detaching
 * pauses the loop and attaching resumes it only if it was running; a click reports the item
 * currently shown.
 */
package com.ixsafen.dznews.mvp.ui.widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.ixsafen.dznews.R;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class RollingTextView<T> extends TextSwitcher implements ViewSwitcher.ViewFactory {
    /**
     * The animations read this on every frame, so setRollingType takes effect on the next switch
     * without rebuilding them.
     */
    private int type             = ROLLING_MOVE; // 动画类型

    public static final int ROLLING_3D   = 0; // 3D类型翻页动画
    public static final int ROLLING_MOVE = 1; // 移动类型翻页动画

    private Context mContext;
    /**
     * The distance in camera units the text slides during a switch, also used as the pivot height.
     * Each animation copies it when it is initialized.
     */
    private       int persent      = 80;		// 间距系数，即:上下文文字自己间距
    private       int animTime     = 600;		// 动画间距时间，单位为ms 
    private       int intervalTime = 3000;	// 间隔播放时间,单位为ms
    private       int valueIndex   = 0; 	// 文字索引值
    private       int                 txtColor  = Color.parseColor("#000000");
    private       int                 txtSize   = 15;
    private       int                 linesNum  = 1;				// 行数
    private       int                 lineSpace = 0;				// 间距
    private       ArrayList<T>        values    = new ArrayList<T>();
    /**
     * Any message advances the index and wraps at the end: with 3 items, index 2 becomes 3 and is
     * reset to 0. The new text is then set and the next tick is posted. With one item or none
     * nothing happens, and no further tick is queued.
     */
    private Handler handle   = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if(values.size()>1){
                ++valueIndex;
                if(valueIndex==values.size()){
                    valueIndex = 0;
                }
                setTxtValue();
                startAnim();
            }
        }
    };
    private RollingTextView<T>.MoveAnimation mInDown;
    private RollingTextView<T>.MoveAnimation mInUp;
    private RollingTextView<T>.MoveAnimation mOutDown;
    private RollingTextView<T>.MoveAnimation mOutUp;
    private OnRollingItemClickListener clickListener;
    private boolean rollingOnDetach;

    private float mHeight;

    /**
     * Moves one text view. An in animation goes from an offset back to rest, an out animation goes
     * from rest to the offset, and turnUp picks the sign of the offset.
     */
    class MoveAnimation extends Animation {
        private final float   mFromDegrees;
        private final float   mToDegrees;
        private final boolean mTurnIn;
        private final boolean mTurnUp;
        private float  mCenterX;
        private float  mCenterY;
        private Camera mCamera;

        public MoveAnimation(float fromDegrees, float toDegrees, boolean turnIn, boolean turnUp) {
            mFromDegrees = fromDegrees;
            mToDegrees = toDegrees;
            mTurnIn = turnIn;
            mTurnUp = turnUp;
        }


        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            mCamera = new Camera();
            // mCenterY is the travel distance and mCenterX is half the switcher's width, using
            // integer division. Both are fixed at initialize, so a later persent change applies
            // from the next initialize.
            mCenterY = persent;
            mCenterX = getWidth() / 2;

        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Maps progress linearly onto the degree range, e.g. from -90 to 0 at time 0.5 gives
            // -45.
            float degrees = mFromDegrees + ((mToDegrees - mFromDegrees) * interpolatedTime);
            final float centerX = mCenterX;
            final float centerY = mCenterY;
            final Camera camera = mCamera;
            int direction = -1;
            if (mTurnUp) {
                direction = 1;
            }
            Matrix matrix = t.getMatrix();
            camera.save();
            if (mTurnIn) {
                // Incoming text starts at minus direction times mCenterY and reaches 0 at the end.
                // With the default 80 and turning up, time 0.5 gives -40.
                camera.translate(0.0f, direction * mCenterY * (interpolatedTime - 1.0f),0.0f);
            } else {
                // Outgoing text starts at 0 and ends at direction times mCenterY, on the side
                // opposite to where incoming text starts.
                camera.translate(0.0f, direction * mCenterY * interpolatedTime , 0.0f);
            }
            // 3D类型时额外绕X轴旋转
            if (type == ROLLING_3D) {
                camera.rotateX(degrees);
            }
            camera.getMatrix(matrix);
            camera.restore();
            // The pre and post translations make the camera transform act around the pivot
            // (centerX, centerY) instead of the top left corner.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
    }

    public RollingTextView(Context context) {
        this(context, null);
    }

	/* 构造方法 */

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Reads attributes by their position in the RollingTextView styleable array: 2 is color, 3
        // is size, 1 is line count and 0 is line spacing. Each falls back to the field default.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RollingTextView);
        txtColor = ta.getColor(2, txtColor);
        txtSize = ta.getInteger(3, txtSize);
        linesNum = ta.getInteger(1, linesNum);
        lineSpace = ta.getDimensionPixelSize(0, lineSpace);
        ta.recycle();
        init();
    }

    /* 设置翻页动画类型 */
    public void setRollingType(int type) {
        this.type = type;
    }

    /* 设置数据源 */
    public void setData(ArrayList<T> data) {
        // A call with an ArrayList argument resolves to this overload. It shows the first item
        // but, unlike the List overload, does not schedule rolling, so callers start it with
        // startAnim.
        valueIndex = 0;
        values.clear();
        values.addAll(data);
        if(values.size()>0){
            setTxtValue();
        }
    }

    public void setData(List<T> data) {
        valueIndex = 0;
        values.clear();
        values.addAll(data);
        if(values.size()>0){
            setTxtValue();
            startAnim();
        }
    }

    /* 开始动画 */
    public void startAnim() {
        // Removing any pending tick first keeps at most one in the queue, so repeated calls do not
        // speed up the rolling.
        if(values.size()>1){
            handle.removeMessages(0);
            handle.sendEmptyMessageDelayed(0, intervalTime);
        }
    }

    /* 停止动画 */
    public void stopAnim() {
        handle.removeMessages(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rollingOnDetach) {
            rollingOnDetach = false;
            startAnim();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The pending state must be read before the messages are removed. Otherwise the flag would
        // always be false and rolling would never resume on attach.
        rollingOnDetach = handle.hasMessages(0);
        handle.removeMessages(0);
        super.onDetachedFromWindow();
    }

    /* 设置动画时间 */
    public void setAnimTime(int animTime) {
        this.animTime = animTime;
        // All four animations are built in init during construction, and each one gets the new
        // duration.
        mInUp.setDuration(animTime);
        mOutUp.setDuration(animTime);
        mInDown.setDuration(animTime);
        mOutDown.setDuration(animTime);
    }

    /* 设置上下文文字间距 */
    public void setTxtMarginPersent(int persent) {
        this.persent = persent;
    }

    /* 设置切换时间间隔 */
    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    /* 设置数据初始化 */
    private void init() {
        // 设置ViewFactory
        setFactory(this);
        // 设置切换动画
        mInUp = createAnim(-90, 0, true, true);
        // Each direction has an in and an out animation: up uses -90 to 0 in and 0 to 90 out, and
        // down mirrors these. The up pair is installed as the switch animations.
        mOutUp = createAnim(0, 90, false, true);
        mInDown = createAnim(90, 0, true, false);
        mOutDown = createAnim(0, -90, false, false);
        setInAnimation(mInUp);
        setOutAnimation(mOutUp);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click is reported only when the index points inside the current list, so an
                // empty list reports nothing.
                if(clickListener!=null && values.size()>0){
                    if(values.size()>valueIndex){
                        clickListener.onRollingItemClick(values.get(valueIndex));
                    }
                }
            }
        });
    }

    /* 装置切换动画 */
    private RollingTextView<T>.MoveAnimation createAnim(float start, float end, boolean turnIn, boolean turnUp) {
        RollingTextView<T>.MoveAnimation rotation = new MoveAnimation(start, end, turnIn, turnUp);
        rotation.setDuration(animTime);
        // With fillAfter false the view drops the transform once the animation ends.
        rotation.setFillAfter(false);
        rotation.setInterpolator(new AccelerateInterpolator());
        return rotation;
    }

    public void setLineNum(int lines) {
        linesNum = lines;
    }

    @Override
    public View makeView() {
        final TextView textView = new TextView(mContext);
        // Multi-line text is left aligned and vertically centered; a single line is right aligned.
        if (linesNum > 1) {
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        } else {
            textView.setGravity(Gravity.RIGHT);
        }
        // setTextSize takes the value in sp, and setLineSpacing adds lineSpace pixels with a
        // multiplier of 1.
        textView.setTextSize(txtSize);
        textView.setTextColor(txtColor);
        textView.setBackgroundColor(
                mContext.getResources().getColor(R.color.all_transparent));
        textView.setLines(linesNum);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setLineSpacing(lineSpace, 1);
        return textView;
    }

	/* 文字值 */

    private void setTxtValue() {
        // Finds the annotated field of the item's runtime class and calls its getter, e.g. a field
        // named title leads to getTitle, then shows the result as a String. If there is no
        // annotated field, no matching getter, or the getter returns something other than a
        // String, the exception is printed and the shown text stays unchanged.
        T aType = values.get(valueIndex);
        String feildName =getValue(aType.getClass());
        try {
            Field filed = aType.getClass().getDeclaredField(feildName);
            String name = filed.getName();
            Method m = aType.getClass().getMethod("get"+getMethodName(name));//getXxx
            String value = (String)m.invoke(aType);
            setText(value);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private static String getMethodName(String name)throws Exception{
        byte[] items = name.getBytes();
        // The ASCII offset turns a lowercase first letter into its capital, so title becomes
        // Title.
        items[0] = (byte) ((char)items[0]-'a'+'A');
        return new String(items);
    }

    // 返回带有TitleTxtAnim注解的第一个字段名，没有则返回空串
    private String getValue(Class<?> aType){
        String feildName = "";
        // getDeclaredFields sees only fields declared in this class, not in its superclasses. The
        // first marked field in that array is the one used.
        Field [] fileds = aType.getDeclaredFields();
        if(fileds!=null){
            for(Field filed:fileds){
                if(filed.getAnnotation(TitleTxtAnim.class)!=null){
                    feildName = filed.getName();
                    return feildName;
                }
            }
        }
        return feildName;
    }

    /**
     * 用于设置值为自定义文本类型如文本、提示等
     * @param txt
     */

    public void setTextValue (String txt){
        setText(txt);
    }


    @Target({ElementType.FIELD})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface TitleTxtAnim {
        String title() default "";
    }

    /**
     * Receives the item currently shown, typed as Object.
     */
    public interface OnRollingItemClickListener{
        void onRollingItemClick(Object object);
    }

    /**
     * 点击某一项监听器设置
     */

    public void setOnRollingItemClickListener(OnRollingItemClickListener listener){
        clickListener = listener;
    }

}
