/*
 * Turns Android touch events into gesture callbacks of five kinds: press, drag, release,
 * pinch-scale and decaying inertial rotation. One finger drives the drag path; two fingers are
 * judged as pan or scale on every move, and a mode acts only when two moves in a row agree. A
 * daemon Timer ticks every 100 ms on its own thread and shrinks the flick vector that a release
 * leaves behind, reporting each step. The flick state is shared between the timer thread and the
 * touch thread under the instance lock. End must be called to stop the timer.
 */
package com.AlsaVan.Util;

import android.view.MotionEvent;

import java.util.Timer;
import java.util.TimerTask;

public class TouchUtil {
    /**
     * Distance in pixels above which one move step counts as a drag, and a press-to-release
     * distance starts inertia.
     */
    static float LimitedDistanceMove=10;
    private Timer m_timerP = null;
    private TimerTask m_timerTaskP = null;

    public static class LWVecrtor2 {
        public float x, y;

        public LWVecrtor2(float _x, float _y) {
            x = _x;
            y = _y;
        }

        public LWVecrtor2() {
            x = 0;
            y = 0;
        }

    }

    /**
     * Last flick velocity in pixels, taken from the press-to-release displacement and decayed by
     * the timer.
     */
    private LWVecrtor2 m_vFlick = new LWVecrtor2(0, 0);
    /**
     * True means no inertia is running; DragUp sets it false to start the timer's decay.
     */
    private boolean _bFlickMove = true;
    private TouchCallBack callBackTouch = null;


    /**
     * Normalises dir in place and returns the same object. A zero vector stays zero, because its
     * length is replaced by 0.000001 before dividing.
     */
    public static LWVecrtor2 normalDir(LWVecrtor2 dir) {
        float l = (float) Math.sqrt(dir.x * dir.x + dir.y * dir.y);
        if (l > -0.000001 && l < 0.000001) {
            l = 0.000001f;
        }
        float lInv = (float) (1.0 / l);
        dir.x *= lInv;
        dir.y *= lInv;
        return dir;
    }

    /**
     * Expects unit vectors, such as from normalDir; a dot product outside [-1, 1] makes acos NaN.
     * The sign comes from the 2D cross term. Example: A=(1,0), B=(0,1) give dot 0, theta π/2 and
     * cross -1, so the result is -90 degrees.
     */
    public static float angleDir(LWVecrtor2 dirA, LWVecrtor2 dirB) {
        float t = dirA.x * dirB.x + dirA.y * dirB.y;
        float theta = (float) Math.acos(t);
        float tt = (float) Math.abs(Math.abs(t) - 1.0);
        if (tt > -0.000001 && tt < 0.000001) {
            theta = 0;
        }
        float f = -1;
        if ((dirA.y * dirB.x - dirA.x * dirB.y) >= 0.0) {
            f = 1;
        }
        return (float) (f * theta * 180.0 / 3.1415926);
    }

    /**
     * Argument use by type: 0 and 2 pass the position; 1 passes position, step dx/dy and a=1 once
     * dragging; 3 passes the cumulative scale as x and the step ratio as bb; 4 passes yaw in bb
     * and pitch in v.
     */
    public static interface TouchCallBack {
        // type 0:按下 1:拖动 2:抬起 3:缩放 4:惯性旋转
        void onTouch(int type, float x, float y, float bb, float v, int a);
    }

    /**
     * The timer starts at once and keeps ticking for the object's life, doing work only while
     * _bFlickMove is false.
     */
    public TouchUtil(TouchCallBack cb) {
        callBackTouch = cb;
        // 惯性旋转的定时器管理
        m_timerTaskP = new TimerTask() {
            @Override
            public void run() {
                synchronized (TouchUtil.this) {
                    if (!_bFlickMove) {
                        // Each tick moves 10% of the flick toward zero, and an axis stops once
                        // that step is under 1, that is, once the flick is under 10. Example:
                        // x=200 gives dYaw 0.08 and leaves 180, then 0.072; after about 29 ticks
                        // it drops below 10 and stops.
                        final float PAN_SPEED_DIV = 0.1f;
                        final float PAN_ROTATE_DIVX = 0.0004f;
                        final float PAN_ROTATE_DIVY = 0.00024f;
                        LWVecrtor2 t = new LWVecrtor2(0, 0);
                        t.x = m_vFlick.x * PAN_SPEED_DIV;
                        t.y = m_vFlick.y * PAN_SPEED_DIV;

                        boolean bStopX = false, bStopY = false;
                        if (Math.abs(t.x) < 1) {
                            bStopX = true;
                        }
                        if (Math.abs(t.y) < 1) {
                            bStopY = true;
                        }
                        float dYaw = 0, dPitch = 0;
                        // 惯性滑动
                        if (!bStopX) {
                            dYaw = m_vFlick.x * PAN_ROTATE_DIVX;
                            m_vFlick.x -= t.x;
                        }
                        if (!bStopY) {
                            dPitch = m_vFlick.y * PAN_ROTATE_DIVY;
                            m_vFlick.y -= t.y;
                        }
                        // 停止滑动
                        if (bStopX && bStopY) {
                            _bFlickMove = true;
                        } else if (null != callBackTouch) {
                            // Called on the timer thread while holding the instance lock, so the
                            // callback must hand UI work to the main thread itself.
                            callBackTouch.onTouch(4, 0, 0, dYaw, dPitch, 0);// 惯性旋转
                        }
                    }
                }
            }
        };
        m_timerP = new Timer(true);
        // 惯性旋转的定时器
        m_timerP.schedule(m_timerTaskP, 100, 100);
    }

    /**
     * Stops any running inertia at once without touching the timer.
     */
    public synchronized void ResetDrift() {
        m_vFlick.x = 0;
        m_vFlick.y = 0;
        _bFlickMove = true;
    }

    /**
     * After this the timer is gone, so a later release can set the flick but nothing will decay or
     * report it.
     */
    public synchronized void End() {
        _bFlickMove = true;
        if (null != m_timerTaskP) {
            m_timerTaskP.cancel();
            m_timerTaskP = null;
        }
        if (null != m_timerP) {
            m_timerP.cancel();
            m_timerP = null;
        }
    }

    //拖动功能
    boolean	m_bDragMove=false;//是否是拖动操作
    /**
     * True until the first move of a drag, which reruns DragDown and resets the baseline.
     */
    boolean	m_bFirstMove=true;
    /**
     * Set when a second finger lands, so the final ACTION_UP is swallowed instead of ending a
     * drag.
     */
    boolean m_bLockUp=false;
    float	m_last_x=0,m_last_y=0;
    /**
     * Press point; DragUp measures the inertia flick from here.
     */
    float	m_down_x=0,m_down_y=0;
    boolean	m_bFirstScale=true;
    boolean	m_bFirstScale2=true;
    int		m_nLastMoveMode=0;//0-无移动 1-移动 2-缩放
    LWVecrtor2 m_LastPt0=new LWVecrtor2(0,0);
    LWVecrtor2 m_LastPt1=new LWVecrtor2(0,0);
    /**
     * Finger spacing when the second finger landed; CalMoveModePointer2 compares against it.
     */
    float	m_BaseValue=0;
    //缩放功能
    boolean	m_bScaleMove=false;
    /**
     * Overwritten by the spacing on the first ScaleMove after each finger change, so its starting
     * 1.0 is never divided by.
     */
    float	m_ScaleLastValue=1.0f;
    /**
     * Product of every applied step ratio; it is never reset here, so it carries over between
     * pinches.
     */
    float	m_ScaleAllValue=1.0f;
    //平移功能
    boolean m_bPanMove=false;
    LWVecrtor2  m_LastPanPt=new LWVecrtor2(0,0);


    //拖动功能
    private synchronized boolean DragDown(MotionEvent event){
        // Also reached from DragMove's first step, so a press can be reported twice and the down
        // point can move to where the first move happened. Any running inertia is cancelled.
        float  x = event.getX(0);
        float  y = event.getY(0);

        //记录TouchDown的位置，判断是否是拖动操作
        m_down_x=x;m_down_y=y;
        //记录上次移动到的位置
        m_last_x=x;m_last_y=y;
        //默认是普通的单击操作，不是拖动操作
        m_bDragMove=false;
        //默认停止状态
        m_vFlick.x=0;m_vFlick.y=0;
        _bFlickMove=true;
        m_bFirstMove=true;

        if (null != callBackTouch) {
            callBackTouch.onTouch(0, x, y, 0, 0, 0);
        }

        int nPointerCount=event.getPointerCount();
        return true;
    }
    /**
     * Step deltas are from the previous move, not from the press, so a slow drag of under 10
     * pixels per event never sets the drag flag.
     */
    private boolean DragMove(MotionEvent event){
        float  x = event.getX(0);
        float  y = event.getY(0);

        if (m_bFirstMove){
            DragDown(event);
            m_bFirstMove=false;
        }

        float dx = x - m_last_x, dy = y - m_last_y;
        m_last_x=x;m_last_y=y;
        float _fDistance = (float) Math.sqrt(dx * dx + dy * dy);
        if(_fDistance>LimitedDistanceMove){
            m_bDragMove=true;
        }

        if (null != callBackTouch) {
            callBackTouch.onTouch(1, x, y, dx, dy,(m_bDragMove)?1:0);
        }
        return true;
    }
    private synchronized boolean DragUp(MotionEvent event){
        float  x = event.getX(0);
        float  y = event.getY(0);

        int nPointerCount=event.getPointerCount();
        // When a second finger lands, onTouchEvent calls this with two pointers, which sets the
        // lock and lets the next move start a fresh drag. The later ACTION_UP clears the lock and
        // returns, so such a gesture ends with no type 2 callback and no inertia.
        if (1<nPointerCount){
            m_bLockUp=true;
            m_bFirstMove=true;
            return true;
        }
        else if (m_bLockUp){
            m_bLockUp=false;
            return true;
        }

        // 惯性滑动
        float dx = x - m_down_x, dy = y - m_down_y;
        float _fDistance = (float) Math.sqrt(dx * dx + dy * dy);
        // Example: press (100,100), release (160,180): distance 100 exceeds 10, so the flick
        // becomes (60,80) and inertia starts.
        if(_fDistance>LimitedDistanceMove){
            m_vFlick.x=dx;
            m_vFlick.y=dy;
            _bFlickMove=false;
        }
        if (null != callBackTouch) {
            callBackTouch.onTouch(2, x, y, 0, 0,(m_bDragMove)?1:0);
        }
        m_bFirstMove=true;
        m_bDragMove=false;
        return true;
    }


    //缩放功能
    private boolean ScaleMove(MotionEvent event){
        // Reports the spacing change since the previous two-finger move as a ratio. Example:
        // spacing 200 then 210 gives 1.05, so the total is multiplied by 1.05 and reported.
        LWVecrtor2 Pt0=new LWVecrtor2(0,0);
        LWVecrtor2 Pt1=new LWVecrtor2(0,0);

        Pt0.x = event.getX(0);
        Pt0.y = event.getY(0);
        Pt1.x = event.getX(1);
        Pt1.y = event.getY(1);
        float dx = Pt1.x - Pt0.x;
        float dy = Pt1.y - Pt0.y;
        float _SpaceDistance = (float) Math.sqrt(dx * dx + dy * dy);
        if(m_bFirstScale2){
            m_ScaleLastValue = _SpaceDistance;
            m_bFirstScale2=false;
        }
        else{
            float _fScale = _SpaceDistance/m_ScaleLastValue;
            m_ScaleLastValue = _SpaceDistance;
            boolean bScale=false;

            // Changes within 1% are not applied, but the stored spacing still moves on, so a pinch
            // under 1% per event never produces a callback.
            if( 0.99f>_fScale || _fScale>1.01f){
                bScale=true;
            }

            //Scale
            if (bScale) {
                m_ScaleAllValue=m_ScaleAllValue*_fScale;

                if (null != callBackTouch){
                    callBackTouch.onTouch(3, m_ScaleAllValue, 0, _fScale, 0, 0);
                }
            }
        }
        return true;

    }

    //平移功能
    private boolean PanBegin(MotionEvent event){
        // Records the midpoint of the first two fingers, only when no pan is active already.
        boolean bPan=false;

        if (m_bPanMove==false){
            m_LastPanPt.x=(event.getX(0)+event.getX(1))*0.5f;
            m_LastPanPt.y=(event.getY(0)+event.getY(1))*0.5f;
            m_bPanMove=true;
            bPan=true;
        }
        return bPan;
    }
    /**
     * Advances the stored midpoint by the move; no callback is made for the pan.
     */
    private boolean PanMove(MotionEvent event){
        boolean bPan=false;

        if (m_bPanMove){
            LWVecrtor2 PtMid=new LWVecrtor2(0,0);
            LWVecrtor2 dxy=new LWVecrtor2(0,0);

            PtMid.x=(event.getX(0)+event.getX(1))*0.5f;
            PtMid.y=(event.getY(0)+event.getY(1))*0.5f;
            dxy.x=PtMid.x-m_LastPanPt.x;
            dxy.y=PtMid.y-m_LastPanPt.y;
            m_LastPanPt.x=PtMid.x;
            m_LastPanPt.y=PtMid.y;
            LWVecrtor2 LastPanVector=new LWVecrtor2(dxy.x,dxy.y);
            bPan=true;
        }
        return bPan;
    }
    private boolean PanEnd(MotionEvent event){
        boolean bPan=false;

        if (m_bPanMove){
            m_LastPanPt=new LWVecrtor2(0,0);
            m_bPanMove=false;
            bPan=true;
        }
        return bPan;
    }

    //多点捕获
    private boolean Pointer2Beigin(MotionEvent event){
        // Stores both finger positions, their spacing as the pan-or-scale reference, and clears
        // the previous mode.
        float dx;
        float dy;
        m_LastPt0.x=event.getX(0);m_LastPt0.y=event.getY(0);
        m_LastPt1.x=event.getX(1);m_LastPt1.y=event.getY(1);
        dx = event.getX(1) - event.getX(0);
        dy = event.getY(1) - event.getY(0);
        m_BaseValue = (float) Math.sqrt(dx * dx + dy * dy);
        m_nLastMoveMode=0;
        return true;
    }
    /**
     * The first call after a finger change only stores the positions and returns 0, which clears
     * the mode so neither pan nor scale acts on that event.
     */
    private int CalMoveModePointer2(MotionEvent event){
        LWVecrtor2 Pt0=new LWVecrtor2(0,0);
        LWVecrtor2 Pt1=new LWVecrtor2(0,0);
        Pt0.x = event.getX(0);
        Pt0.y = event.getY(0);
        Pt1.x = event.getX(1);
        Pt1.y = event.getY(1);

        int nMoveMode=0;//MOVE_EMPTY
        if (m_bFirstScale){
            m_bFirstScale=false;
            m_LastPt0.x=Pt0.x;m_LastPt0.y=Pt0.y;
            m_LastPt1.x=Pt1.x;m_LastPt1.y=Pt1.y;
        }
        else{
            boolean bDirection=false;
            float dx1 = Pt1.x - Pt0.x;
            float dy1 = Pt1.y - Pt0.y;

            LWVecrtor2  Vec0=new LWVecrtor2(0,0);
            LWVecrtor2  Vec1=new LWVecrtor2(0,0);
            Vec0.x=Pt0.x-m_LastPt0.x;Vec0.y=Pt0.y-m_LastPt0.y;
            Vec1.x=Pt1.x-m_LastPt1.x;Vec1.y=Pt1.y-m_LastPt1.y;
            m_LastPt0.x=Pt0.x;m_LastPt0.y=Pt0.y;
            m_LastPt1.x=Pt1.x;m_LastPt1.y=Pt1.y;

            float _Len0 = (float) Math.sqrt(Vec0.x * Vec0.x + Vec0.y * Vec0.y);
            float _Len1 = (float) Math.sqrt(Vec1.x * Vec1.x + Vec1.y * Vec1.y);
            float _DotMul = Vec0.x * Vec1.x + Vec0.y * Vec1.y;
            // If either finger did not move, this is 0/0, which is NaN; NaN compares false, so the
            // event is taken as scale.
            float _cosThetta = _DotMul / _Len0 / _Len1;
            if (_cosThetta > 0){bDirection=true;}

            boolean bSpace=false;
            float _SpaceDistance = (float) Math.sqrt(dx1 * dx1 + dy1 * dy1);
            float _fScale = _SpaceDistance/m_BaseValue;
            // Pan needs both fingers moving in the same general direction and a spacing within 20%
            // of the start. Example: base 200 with spacing 230 passes; 250 gives 1.25 and counts
            // as scale.
            if( 0.8f<_fScale && _fScale<1.2f){
                bSpace=true;
            }

            if(bDirection&&bSpace){
                nMoveMode=1;//MOVE_PAN;
            }
            else{
                nMoveMode=2;//MOVE_SCALE;
            }

        }
        return nMoveMode;

    }
    /**
     * Clears the two-finger reference so the next two-finger start records a fresh one.
     */
    private boolean Pointer2End(MotionEvent event){
        m_LastPt0=new LWVecrtor2(0,0);
        m_LastPt1=new LWVecrtor2(0,0);
        m_BaseValue=0;
        m_nLastMoveMode=0;
        return true;
    }




    /**
     * Always returns true, so the view consumes every event.
     */
    public boolean onTouchEvent(MotionEvent event) {
        int nPointerCount=event.getPointerCount();
        int	_Action=event.getAction();

        switch (_Action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture starts unlocked, also after a cancelled one.
                m_bLockUp=false;
                DragDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (1==nPointerCount){
                    DragMove(event);
                }
                else if (2==nPointerCount){
                    int nMoveMode=CalMoveModePointer2(event);
                    // Requiring the same mode on two moves in a row keeps one noisy event from
                    // switching between pan and scale.
                    if (1==nMoveMode&& 1==m_nLastMoveMode){
                        PanMove(event);
                    }
                    else if (2==nMoveMode&&2==m_nLastMoveMode){
                        ScaleMove(event);
                    }
                    m_nLastMoveMode=nMoveMode;
                }
                break;
            case MotionEvent.ACTION_UP:
                DragUp(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                m_bFirstScale=true;
                m_bFirstScale2=true;
                // The pointer count includes the new finger. With exactly two, the one-finger drag
                // is closed through DragUp, which locks it, and two-finger tracking starts. A
                // third finger only resets the first-step flags.
                if (2==nPointerCount){
                    //将上一次的拖动操作放开，此时又有1点触摸捕获到，触发
                    DragUp(event);
                    Pointer2Beigin(event);
                    PanBegin(event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                m_bFirstScale=true;
                m_bFirstScale2=true;
                // The count still includes the lifted finger, so 2 means one finger remains; its
                // later moves restart a drag through DragMove's first-move path.
                if (2==nPointerCount){
                    PanEnd(event);
                    Pointer2End(event);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
