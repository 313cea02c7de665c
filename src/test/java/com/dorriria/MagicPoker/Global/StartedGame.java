package com.dorriria.MagicPoker.Global;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import nativegame.ShadowNativeJava;
import nativegame.StartRun;

/** Starts MagicPoker as the program does; tests then call nativeJava as the native game would. */
@RunWith(RobolectricTestRunner.class)
public abstract class StartedGame {
	protected MagicPoker activity;

	@Before
	public void startGame() throws Exception {
		activity = Robolectric.buildActivity(MagicPoker.class).setup().get();
		StartRun.settle();
		ShadowLog.clear();
	}

	/** What was logged under the tag since the start, once pending work has run. */
	protected static List<String> logs(String tag) throws Exception {
		StartRun.settle();
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** The native game's reports, as "Method[arguments]". */
	protected static List<String> reports() throws Exception {
		return logs(ShadowNativeJava.TAG);
	}
}
