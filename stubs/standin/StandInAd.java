// Shared part of both ad SDK stand-ins: an ad is a plain solid-colour view; a click calls onClick, its end run.
package standin;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public abstract class StandInAd implements View.OnClickListener, Runnable {
    protected View view;

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    // 在 parent 中显示纯色视图，三秒后结束
    protected void show(ViewGroup parent, int color) {
        view = new View(parent.getContext());
        view.setBackgroundColor(color);
        view.setOnClickListener(this);
        parent.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        new Handler(Looper.getMainLooper()).postDelayed(this, 3000);
    }

    protected void remove() {
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
