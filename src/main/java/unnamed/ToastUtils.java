/*
 * Shows a short toast whose whole view is the registered layout, inflated fresh on each call, with
 * the text set on it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import com.autonavi.amap.app.AMapAppGlobal;

/**
 * Short toasts drawn with the layout that the registered ActivityConfigProvider names.
 */
public final class ToastUtils {

    public static void showToast(String text) {
        Context context = AMapAppGlobal.getApplication();
        // Throws NullPointerException when no ActivityConfigProvider is registered, because
        // getService then returns null.
        int layout = ServiceManager.Holder.getInstance().getService(ActivityConfigProvider.class).getLayoutResId();
        // The layout's root must be a TextView or this cast fails; with a null parent, its root
        // layout params are not applied.
        TextView view = (TextView) LayoutInflater.from(context).inflate(layout, null);
        view.setText(text);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
