/*
 * For each of two adapters, initialises with the appId and appKey system properties (demo values
 * otherwise), loads a splash into a FrameLayout content view and then a rewarded video, and idles
 * the main looper ten seconds after each so that posted loads and the ads' end timers run. One
 * Recorder per adapter, named after its class, serves as both listeners.
 */
package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ads.adapter.AdAdapter;
import app.ads.adapter.OnewayAdapter;
import app.ads.adapter.SigmobAdapter;
import config.AdConfigs;

// 示例：扮演应用的广告层，加载开屏和激励视频并打印回调
@RunWith(RobolectricTestRunner.class)
public class AdsExample {
    // 任一监听类型的回调都记录到 calls 并打印
    public static class Recorder implements InvocationHandler {
        /**
         * Each entry is the method name plus Arrays.toString of its arguments, kept in call order;
         * AdapterTestBase compares the whole list.
         */
        public final List<String> calls = new ArrayList<>();
        private final String name;

        public Recorder(String name) {
            this.name = name;
        }

        public <T> T as(Class<T> type) {
            // The proxy implements only the given interface and sends every call to invoke, so one
            // handler fits any listener type.
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this));
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            // A call without arguments gets null args and is logged as the bare name, e.g.
            // onAdLoaded; onError(5, "x") is logged as onError[5, x].
            String call = method.getName() + (args == null ? "" : Arrays.toString(args));
            calls.add(call);
            System.out.println(name + ": " + call);
            // Null fits because every listener method here returns void.
            return null;
        }
    }

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdConfigs.AdSlot slot = new AdConfigs.AdSlot(System.getProperty("slotId", "demo-slot"));
        for (AdAdapter adapter : new AdAdapter[]{new OnewayAdapter(), new SigmobAdapter()}) {
            Recorder recorder = new Recorder(adapter.getClass().getSimpleName());
            adapter.init(activity, new AdConfigs.AdInitConfig(System.getProperty("appId", "demo-app"), System.getProperty("appKey", "demo-key")), false, false);
            adapter.loadSplashAd(activity, slot, container, null, 5000, recorder.as(AdAdapter.SplashAdListener.class));
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            adapter.loadRewardVideoAd(activity, slot, false, new boolean[1], null, recorder.as(AdAdapter.RewardVideoAdListener.class));
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        }
    }
}
