package app.evravex;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The touch input. The GL view hands it its touches on the UI thread; the screens take them on
 * the GL thread, once a frame, with getTouchEvents.
 */
public class TouchInput implements ItemTouchListener {
    private final List<TouchEvent> pending = new ArrayList<TouchEvent>();

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int type;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                type = TouchEvent.DOWN;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                type = TouchEvent.UP;
                break;
            case MotionEvent.ACTION_MOVE:
                type = TouchEvent.DRAG;
                break;
            default:
                return false;
        }
        synchronized (pending) {
            if (type == TouchEvent.DRAG) {
                for (int i = 0; i < event.getPointerCount(); i++) {
                    pending.add(new TouchEvent(type, event.getX(i), event.getY(i), event.getPointerId(i)));
                }
            } else {
                // A down or up concerns only the pointer that went down or up.
                int i = event.getActionIndex();
                pending.add(new TouchEvent(type, event.getX(i), event.getY(i), event.getPointerId(i)));
            }
        }
        return true;
    }

    /**
     * The touches gathered and not yet handed on.
     */
    @Override
    public List<TouchEvent> getItems() {
        synchronized (pending) {
            return new ArrayList<TouchEvent>(pending);
        }
    }

    /**
     * Hands on the touches gathered since the last call.
     */
    public List<TouchEvent> getTouchEvents() {
        synchronized (pending) {
            List<TouchEvent> events = new ArrayList<TouchEvent>(pending);
            pending.clear();
            return events;
        }
    }

    /**
     * One touch: type 0 down, 1 up, 2 drag; x and y in screen pixels, y down from the top.
     */
    public static class TouchEvent {
        static final int DOWN = 0;
        static final int UP = 1;
        static final int DRAG = 2;

        public int type;
        public float x;
        public float y;
        public int pointer;

        public TouchEvent(int type, float x, float y, int pointer) {
            this.type = type;
            this.x = x;
            this.y = y;
            this.pointer = pointer;
        }
    }
}
