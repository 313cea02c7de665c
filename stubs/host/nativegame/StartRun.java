// The start run, standing in for the native game's side of a session: it starts MagicPoker under
// Robolectric, makes each nativeJava call listed in the file named by -Dcalls (one a line: the
// method name and its arguments, "quoted" where they hold spaces; an int may be a nativeJava
// constant's name) and prints what came of it. The native reports show as NativeGame log lines.
package nativegame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;

import com.bralabex.magic.nativeJava;
import com.dorriria.MagicPoker.Global.MagicPoker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class StartRun {
	private static final Pattern ARG = Pattern.compile("\"([^\"]*)\"|(\\S+)");
	private int m_Toasts, m_Notes;

	/** Lets the main thread, the started services and what they post run. */
	public static void settle() throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null;) {
			Class<? extends IntentService> type = Class.forName(service.getComponent().getClassName())
					.asSubclass(IntentService.class);
			Robolectric.buildIntentService(type, service).create().handleIntent();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Calls the nativeJava method that a line names, with its arguments converted. */
	public static void call(String line) throws Exception {
		List<String> words = new ArrayList<String>();
		for (Matcher m = ARG.matcher(line); m.find();) {
			words.add(m.group(1) != null ? m.group(1) : m.group(2));
		}
		for (Method method : nativeJava.class.getMethods()) {
			Class<?>[] types = method.getParameterTypes();
			if (!method.getName().equals(words.get(0)) || types.length != words.size() - 1) continue;
			Object[] args = new Object[types.length];
			for (int i = 0; i < types.length; i++) {
				String word = words.get(i + 1);
				args[i] = types[i] != int.class ? word
						: word.matches("-?\\d+") ? Integer.parseInt(word) : nativeJava.class.getField(word).getInt(null);
			}
			method.invoke(null, args);
			return;
		}
		throw new IllegalArgumentException("no nativeJava method for: " + line);
	}

	/** Prints what the last call, or the start, came to beside the log lines. */
	private void report(MagicPoker activity) throws Exception {
		settle();
		Application app = RuntimeEnvironment.getApplication();
		for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null;) {
			System.out.println("=> activity started: " + started + " " + started.getExtras());
		}
		if (shadowOf(app).getShownToasts().size() > m_Toasts) {
			m_Toasts = shadowOf(app).getShownToasts().size();
			System.out.println("=> toast: " + ShadowToast.getTextOfLatestToast());
		}
		List<Notification> notes = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		for (; m_Notes < notes.size(); m_Notes++) {
			Bundle extras = notes.get(m_Notes).extras;
			System.out.println("=> notification: " + extras.getString(Notification.EXTRA_TITLE) + " / "
					+ extras.getCharSequence(Notification.EXTRA_TEXT) + " (" + extras.getString(Notification.EXTRA_TEMPLATE) + ")");
		}
		Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
		if (shadowOf(vibrator).isVibrating()) {
			System.out.println("=> vibrating " + shadowOf(vibrator).getMilliseconds() + " ms");
			vibrator.cancel();
		}
		if (activity.isFinishing()) {
			System.out.println("=> MagicPoker finished");
		}
	}

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		System.out.println("=> starting MagicPoker");
		MagicPoker activity = Robolectric.buildActivity(MagicPoker.class).setup().get();
		report(activity);
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
			if (line.trim().isEmpty() || line.startsWith("#")) continue;
			System.out.println("=> call: " + line);
			call(line);
			report(activity);
		}
	}
}
