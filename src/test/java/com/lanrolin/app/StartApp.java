/*
 * Starts the launcher activity under Robolectric and prints a text dump of the settings screen,
 * the share sheet, the agreement dialog and the ages list; AppTest reuses the shows and ages
 * helpers.
 */
package com.lanrolin.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.*;

import com.lanrolin.app.model.*;
import com.lanrolin.app.ui.dashboard.SettingsActivity;
import com.lanrolin.app.ui.dialog.*;

import java.util.Arrays;
import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Starts the app in Robolectric and prints what it shows (README: mvn test -Dtest=StartApp). */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Flattens a view tree to text, depth first: a hidden view and its children give nothing, a
     * CompoundButton gives "[label: on]" or "[label: off]", any other TextView gives "[text]", and
     * a container joins its children's text. CompoundButton is tested first because it is also a
     * TextView.
     */
    static String shows(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof CompoundButton) {
            return "[" + ((TextView) view).getText() + (((CompoundButton) view).isChecked() ? ": on]" : ": off]");
        }
        if (view instanceof TextView) {
            return "[" + ((TextView) view).getText() + "]";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(shows(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /** The adapter with the ages bound to a laid-out RecyclerView that fills the activity. */
    static RecyclerView ages(SettingsActivity activity, AgesAdapter adapter, AgeModel... ages) {
        adapter.setList(Arrays.asList(ages));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Measuring and laying out by hand at 480 by 800 pixels makes the RecyclerView create its
        // rows at once, so getChildAt works without waiting for a frame.
        list.measure(View.MeasureSpec.EXACTLY | 480, View.MeasureSpec.EXACTLY | 800);
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void start() throws ClassNotFoundException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.lanrolin.app");
        // The launcher must be SettingsActivity or a subclass of it; otherwise asSubclass throws
        // ClassCastException.
        Class<? extends SettingsActivity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(SettingsActivity.class);
        SettingsActivity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Settings screen: " + shows(activity.findViewById(android.R.id.content)));

        new ShareDialog(new ShareVo("https://a.example/p", "Title", "Sum", "", 1))
                .onShow(activity.getSupportFragmentManager().beginTransaction());
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Share sheet: " + shows(activity.getSupportFragmentManager().findFragmentByTag("ShareDialog").getView()));

        AboutUserDialog about = new AboutUserDialog(activity, (agreed) -> Unit.INSTANCE);
        about.show();
        System.out.println("Agreement dialog: " + shows(about.getWindow().getDecorView()));

        // A click callback that does nothing and two ages are enough to print the list.
        RecyclerView list = ages(activity, new AgesAdapter((position) -> { }), new AgeModel("18-24"), new AgeModel("25-30"));
        System.out.println("Ages list: " + shows(list));
    }
}
