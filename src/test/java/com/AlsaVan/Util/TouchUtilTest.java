/*
 * Feeds built MotionEvents into TouchUtil, records every callback as a {type, x, y, bb, v, a}
 * float array, and filters the records by type. In the first test a 5 pixel move gives type 2 with
 * a at 0 and no type 4. A 60 pixel drag gives type 1 with bb 60 and type 2 with a at 1, and then,
 * over 400 ms, type 4 calls whose bb shrinks. The second test covers a two-finger pinch and one
 * that is cancelled. tearDown calls End after each test.
 */
package com.AlsaVan.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TouchUtilTest {
    /**
     * Every add and read is locked on this list, because records keep arriving after ACTION_UP
     * while the test thread sleeps.
     */
    private final List<float[]> calls = new ArrayList<float[]>();
    private final TouchUtil touch = new TouchUtil(new TouchUtil.TouchCallBack() {
        @Override
        public void onTouch(int type, float x, float y, float bb, float v, int a) {
            synchronized (calls) {
                calls.add(new float[] {type, x, y, bb, v, a});
            }
        }
    });

    @After
    public void tearDown() {
        touch.End();
    }

    /**
     * Builds one pointer for each x,y pair, with ids 0, 1 and so on; for example (100, 100, 300,
     * 100) makes two pointers. The event is recycled once TouchUtil has handled it.
     */
    private void send(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        MotionEvent event = MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        touch.onTouchEvent(event);
        event.recycle();
    }

    private List<float[]> calls(int type) {
        List<float[]> found = new ArrayList<float[]>();
        synchronized (calls) {
            for (float[] c : calls) {
                if (c[0] == type) {
                    found.add(c);
                }
            }
        }
        return found;
    }

    @Test
    public void aSmallMoveIsATapAndALongOneADragThatFlings() throws Exception {
        send(MotionEvent.ACTION_DOWN, 100, 100);
        send(MotionEvent.ACTION_MOVE, 105, 100);
        send(MotionEvent.ACTION_UP, 105, 100);
        assertEquals(0f, calls(2).get(0)[5], 0);
        assertTrue(calls(4).isEmpty());

        send(MotionEvent.ACTION_DOWN, 100, 100);
        send(MotionEvent.ACTION_MOVE, 101, 100);
        // From 101 to 161 is 60 pixels, and the last type 1 call reports that in bb.
        send(MotionEvent.ACTION_MOVE, 161, 100);
        send(MotionEvent.ACTION_UP, 161, 100);
        List<float[]> moves = calls(1);
        assertEquals(60f, moves.get(moves.size() - 1)[3], 0.001f);
        assertEquals(1f, calls(2).get(1)[5], 0);
        // Real time, not looper time, brings the type 4 calls, and the second has a smaller bb
        // than the first.
        Thread.sleep(400);
        List<float[]> flings = calls(4);
        assertTrue(flings.size() >= 2);
        assertTrue(flings.get(1)[3] < flings.get(0)[3]);
    }

    @Test
    public void twoFingersEndWithoutATapAndPinchesReportScaleSteps() {
        send(MotionEvent.ACTION_DOWN, 100, 100);
        send(MotionEvent.ACTION_MOVE, 100, 100);
        // A second pointer goes down, with its index 1 shifted into the action.
        send(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 300, 100);
        send(MotionEvent.ACTION_MOVE, 100, 100, 300, 100);
        send(MotionEvent.ACTION_MOVE, 90, 100, 310, 100);
        send(MotionEvent.ACTION_MOVE, 80, 100, 320, 100);
        send(MotionEvent.ACTION_MOVE, 70, 100, 330, 100);
        send(MotionEvent.ACTION_MOVE, 69.9f, 100, 330.1f, 100);
        send(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 70, 100, 330, 100);
        // the finger left after the pinch drags from where it is
        send(MotionEvent.ACTION_MOVE, 75, 100);
        List<float[]> moves = calls(1);
        // After the second finger lifts, the remaining finger moves from 70 to 75 and reports bb
        // 0, so the drag restarts where that finger is.
        assertEquals(0f, moves.get(moves.size() - 1)[3], 0);
        send(MotionEvent.ACTION_UP, 75, 100);

        // A gesture that had two fingers ends with no type 2.
        assertTrue(calls(2).isEmpty());
        List<float[]> scales = calls(3);
        assertEquals(1, scales.size());
        // The finger spreads run 200, 220, 240, 260 and 260.2. Only one type 3 call comes,
        // carrying 260/240 in both x and bb.
        assertEquals(260f / 240f, scales.get(0)[3], 0.0001f);
        assertEquals(260f / 240f, scales.get(0)[1], 0.0001f);

        // a pinch the system cancels leaves the next tap its up
        send(MotionEvent.ACTION_DOWN, 100, 100);
        send(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 300, 100);
        // ACTION_CANCEL ends the second pinch, and the next one-finger down and up must give
        // exactly one type 2, the first since the earlier pinch.
        send(MotionEvent.ACTION_CANCEL, 100, 100, 300, 100);
        send(MotionEvent.ACTION_DOWN, 100, 100);
        send(MotionEvent.ACTION_UP, 100, 100);
        assertEquals(1, calls(2).size());
    }
}
