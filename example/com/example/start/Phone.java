package com.example.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.stubserver.StubServer;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part, played under Robolectric: starts the stub server, points the app's hosts at it
 * (http.proxyHost/http.proxyPort), launches the manifest's launcher activity and runs the activities
 * it starts, as a phone would. main() reads typed commands; the tests drive the same methods.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {
	private static StubServer server;
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	private final List<Integer> requestCodes = new ArrayList<>();
	private Intent camera;
	private int cameraCode;
	private Toast lastToast;

	public static void main(String[] args) {
		System.exit(new JUnitCore().run(Request.method(Phone.class, "run")).wasSuccessful() ? 0 : 1);
	}

	/** Starts a fresh stub server, sets the proxy setting and launches the app. */
	public static Phone start() {
		if (server != null) server.stop();
		try {
			server = StubServer.start();
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
		System.setProperty("http.nonProxyHosts", "");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		RuntimeEnvironment.setQualifiers("w360dp-h640dp"); // a common phone screen (the default is 320x470)
		Phone phone = new Phone();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		phone.launch(launch, -1);
		phone.settle();
		return phone;
	}

	public static StubServer server() {
		return server;
	}

	@Test
	public void run() throws Exception {
		Phone phone = start();
		phone.print();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			String[] w = line.trim().split("\\s+", 3);
			if (w[0].isEmpty() || w[0].startsWith("#")) continue;
			System.out.println("> " + line.trim());
			if (w[0].equals("quit")) break;
			try {
				phone.command(w);
			} catch (RuntimeException e) {
				System.out.println("! " + e);
			}
			phone.print();
		}
	}

	private void command(String[] w) {
		String a = w.length > 1 ? w[1] : null, b = w.length > 2 ? w[2] : null;
		switch (w[0]) {
		case "type": type(a, b == null ? "" : b); break;
		case "tap": tap(a, b == null ? 0 : Integer.parseInt(b)); break;
		case "row": row(Integer.parseInt(a), b); break;
		case "pull": pull("up".equals(a), b); break;
		case "scroll": scroll(a); break;
		case "page": page(Integer.parseInt(a), b); break;
		case "back": back(); break;
		case "camera": camera(); break;
		case "turn": turn(); break;
		case "pick": tapText(b == null ? a : a + " " + b); break;
		case "seek": seek(a, Float.parseFloat(b)); break;
		default: System.out.println("commands: type ID TEXT | tap ID [N] | pick TEXT | seek ID F | row N [ID] | pull up|down [ID]"
				+ " | scroll [ID] | page N [ID] | back | camera | turn | quit");
		}
	}

	// ---- what a person does ----

	public Phone type(String id, String text) {
		((TextView) view(id, 0)).setText(text);
		return settle();
	}

	public Phone tap(String id) {
		return tap(id, 0);
	}

	public Phone tap(String id, int n) {
		View v = view(id, n);
		if (!v.performClick() && !(v instanceof CompoundButton)) throw new IllegalStateException(id + " does nothing when tapped");
		return settle();
	}

	/** Taps the visible view showing that text (e.g. an item of a wheel picker, which has no id). */
	public Phone tapText(String text) {
		View v = showing(root(), text);
		if (v == null) throw new IllegalStateException("nothing shows " + text);
		v.performClick();
		return settle();
	}

	/** Whether some visible view on the top screen or its dialog shows that text. */
	public boolean shows(String text) {
		return showing(root(), text) != null;
	}

	/** Drags a seek bar's thumb with a finger to that fraction (0 to 1) of its track. */
	public Phone seek(String id, float fraction) {
		android.widget.SeekBar bar = (android.widget.SeekBar) view(id, 0);
		int left = bar.getPaddingLeft(), track = bar.getWidth() - left - bar.getPaddingRight();
		float from = left + track * bar.getProgress() / (float) bar.getMax(), to = left + track * fraction;
		float y = bar.getHeight() / 2f;
		long t = android.os.SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
		for (int i = 1; i <= 4; i++)
			bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, from + (to - from) * i / 4, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, y, 0));
		return settle();
	}

	public Phone row(int n, String id) {
		View list = find(id, AdapterView.class, RecyclerView.class);
		if (list instanceof AdapterView) {
			AdapterView<?> av = (AdapterView<?>) list;
			av.setSelection(n);
			settle();
			View child = av.getChildAt(n - av.getFirstVisiblePosition());
			av.performItemClick(child, n, av.getItemIdAtPosition(n));
		} else {
			RecyclerView rv = (RecyclerView) list;
			swipeTo(rv, n);
			rv.findViewHolderForAdapterPosition(n).itemView.performClick();
		}
		return settle();
	}

	/** Pulls a pull-to-refresh list with a finger: up (at its end) loads the next page, down refreshes. */
	public Phone pull(boolean up, String id) {
		View list = find(id, com.example.library.PullToRefreshBase.class,
				com.example.gongju.xlist.XListView.class);
		View inner = list instanceof com.example.library.PullToRefreshBase
				? ((com.example.library.PullToRefreshBase<?>) list).getRefreshableView() : list;
		if (up && inner instanceof RecyclerView) {
			swipeTo((RecyclerView) inner, Integer.MAX_VALUE); // to its end
		} else if (up) {
			((AbsListView) inner).setSelection(((AbsListView) inner).getCount() - 1);
		}
		settle();
		float from = up ? 400 : 100, to = up ? 100 : 400;
		long t = android.os.SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, from, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, (from + to) / 2, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, to, 0));
		// the lists start loading a little after the finger lets go (up to 2 s): wait that long
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		return settle();
	}

	/** Swipes a RecyclerView a screen at a time (its rows bind in order, as under a finger) until row n shows. */
	private void swipeTo(RecyclerView rv, int n) {
		for (int i = 0; i < 100 && rv.findViewHolderForAdapterPosition(n) == null && rv.canScrollVertically(1); i++) {
			rv.scrollBy(0, Math.max(1, rv.getHeight() / 2));
			settle();
		}
		settle();
	}

	public Phone scroll(String id) {
		View v = find(id, ScrollView.class, AbsListView.class);
		if (v instanceof ScrollView) {
			v.scrollTo(0, ((ScrollView) v).getChildAt(0).getHeight()); // the view stops it at its end
			settle();
			// the finger's last push up at the bottom, which screens listening to the touch see
			long t = android.os.SystemClock.uptimeMillis();
			float y = v.getHeight() * 3 / 4f;
			v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
			for (int i = 1; i <= 3; i++)
				v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30 * i, MotionEvent.ACTION_MOVE, 50, y - 40 * i, 0));
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, y - 120, 0));
		} else {
			AbsListView l = (AbsListView) v;
			// the last row that can be selected: a list's footer (e.g. "load more") can't
			l.setSelection(l.getCount() - 1 - (l instanceof ListView ? ((ListView) l).getFooterViewsCount() : 0));
		}
		return settle();
	}

	public Phone page(int n, String id) {
		((ViewPager) find(id, ViewPager.class)).setCurrentItem(n);
		return settle();
	}

	public Phone back() {
		Activity top = top();
		top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return settle();
	}

	/** The phone is turned: the top screen is destroyed and made again from its saved state. */
	public Phone turn() {
		stack.get(stack.size() - 1).recreate();
		return settle();
	}

	/** The host's camera app answers the pending request with a made-up photo. */
	public Phone camera() {
		if (camera == null) throw new IllegalStateException("no camera request");
		Bitmap photo = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.rgb(70, 130, 180));
		Intent data = new Intent().putExtra("data", photo);
		camera = null;
		shadowOf(top()).callOnActivityResult(cameraCode, Activity.RESULT_OK, data);
		return settle();
	}

	// ---- the phone's part ----

	public Activity top() {
		return stack.get(stack.size() - 1).get();
	}

	/** Whether the app has no screen left (e.g. the person went back from its last one). */
	public boolean closed() {
		return stack.isEmpty();
	}

	/** The person waits that long by the wall clock (e.g. while a countdown ticks each second on its own thread). */
	public Phone idle(long millis) {
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			sleep(20);
		}
		return settle();
	}

	/** Lets the main looper run until replies and started or finished activities are handled. */
	public Phone settle() {
		int quiet = 0;
		for (int i = 0; i < 1500 && quiet < 4; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			boolean changed = handleActivities();
			if (!stack.isEmpty() && paging(top().getWindow().getDecorView())) {
				quiet = 0;
			} else if (changed || busy()) {
				quiet = 0;
				sleep(10);
			} else {
				quiet++;
			}
		}
		return this;
	}

	/** Moves pagers on in their page-change animation (a screen does it as it draws); true while one is moving. */
	private static boolean paging(View v) {
		boolean moving = false;
		if (v instanceof ViewPager) {
			ViewPager p = (ViewPager) v;
			p.computeScroll();
			moving = p.getScrollX() != p.getCurrentItem() * (p.getWidth() + p.getPageMargin());
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) moving |= paging(g.getChildAt(i));
		}
		return moving;
	}

	private static boolean busy() {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.isAlive() && t.getName().startsWith("HttpUtils ")) return true;
		}
		return false;
	}

	private boolean handleActivities() {
		boolean changed = false;
		ShadowActivity.IntentForResult started;
		while (!stack.isEmpty() && (started = shadowOf(top()).getNextStartedActivityForResult()) != null) {
			if (started.intent.getComponent() == null) {
				camera = started.intent;
				cameraCode = started.requestCode;
			} else {
				launch(started.intent, started.requestCode);
			}
			changed = true;
		}
		for (int i = stack.size() - 1; i >= 0; i--) {
			Activity a = stack.get(i).get();
			if (!a.isFinishing() && !a.isDestroyed()) continue;
			ActivityController<? extends Activity> c = stack.remove(i);
			int code = requestCodes.remove(i);
			if (i == stack.size()) {
				c.pause();
				if (i > 0) {
					ActivityController<? extends Activity> below = stack.get(i - 1);
					below.restart();
					if (code != -1) {
						shadowOf(below.get()).callOnActivityResult(code, shadowOf(a).getResultCode(),
								shadowOf(a).getResultIntent());
					}
					below.resume();
				}
			}
			if (!a.isDestroyed()) c.stop().destroy();
			changed = true;
		}
		return changed;
	}

	@SuppressWarnings("unchecked")
	private void launch(Intent intent, int requestCode) {
		try {
			Class<? extends Activity> cls = (Class<? extends Activity>) Class
					.forName(intent.getComponent().getClassName());
			if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
			stack.add(Robolectric.buildActivity(cls, intent).setup());
			requestCodes.add(requestCode);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	// ---- finding and printing views ----

	/** The n-th visible view (counting from 0) with that id name on the top screen or its dialog. */
	public View view(String id, int n) {
		List<View> found = new ArrayList<>();
		collect(root(), id, found);
		if (found.size() <= n) throw new IllegalStateException("no view " + id + (n > 0 ? " #" + n : ""));
		return found.get(n);
	}

	public String text(String id) {
		return ((TextView) view(id, 0)).getText().toString();
	}

	public List<String> texts(String id) {
		List<View> found = new ArrayList<>();
		collect(root(), id, found);
		List<String> out = new ArrayList<>();
		for (View v : found) out.add(((TextView) v).getText().toString());
		return out;
	}

	/** The person looks at the screen until the pictures it fetches are shown (a few seconds at most). */
	public Phone look() {
		for (int i = 0; i < 300 && loading(root()); i++) {
			sleep(10);
			settle();
		}
		return this;
	}

	private static boolean loading(View v) {
		if (v instanceof ImageView && ImageLoader.getInstance().isInited()
				&& ImageLoader.getInstance().getLoadingUriForView((ImageView) v) != null) return true;
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) if (loading(g.getChildAt(i))) return true;
		}
		return false;
	}

	public String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	private View root() {
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing() && !(d instanceof android.app.ProgressDialog)) {
			return d.getWindow().getDecorView();
		}
		return top().getWindow().getDecorView();
	}

	private void collect(View v, String id, List<View> out) {
		if (!v.isShown()) return;
		if (v.getId() > 0 && id.equals(name(v))) out.add(v);
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) if (onPage(g, i)) collect(g.getChildAt(i), id, out);
		}
	}

	private View find(String id, Class<?>... types) {
		if (id != null) return view(id, 0);
		View v = first(root(), types);
		if (v == null) throw new IllegalStateException("nothing of that kind on the screen");
		return v;
	}

	private View first(View v, Class<?>... types) {
		if (!v.isShown()) return null;
		for (Class<?> t : types) if (t.isInstance(v)) return v;
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				View f = onPage(g, i) ? first(g.getChildAt(i), types) : null;
				if (f != null) return f;
			}
		}
		return null;
	}

	private View showing(View v, String text) {
		if (!v.isShown()) return null;
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				View f = onPage(g, i) ? showing(g.getChildAt(i), text) : null;
				if (f != null) return f;
			}
		}
		return null;
	}

	/** A pager shows only its current page. */
	private static boolean onPage(ViewGroup g, int i) {
		View c = g.getChildAt(i);
		return !(g instanceof ViewPager) || c.getLeft() < g.getScrollX() + g.getWidth() && c.getRight() > g.getScrollX();
	}

	private static String name(View v) {
		try {
			return v.getResources().getResourceEntryName(v.getId());
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** Prints the screen: the activity, a new Toast, each visible view that has an id, and labels. */
	public void print() {
		System.out.println("== " + (stack.isEmpty() ? "(app closed)" : top().getClass().getName()));
		Toast t = ShadowToast.getLatestToast();
		if (t != null && t != lastToast) System.out.println("  [toast] " + ShadowToast.getTextOfLatestToast());
		lastToast = t;
		if (camera != null) System.out.println("  [camera app is waiting: type camera]");
		if (!stack.isEmpty()) print(root(), "  ");
	}

	private void print(View v, String indent) {
		if (!v.isShown()) return;
		String name = v.getId() > 0 ? name(v) : null;
		if (name != null) {
			StringBuilder s = new StringBuilder(indent).append(name).append(' ')
					.append(v.getClass().getSimpleName());
			if (v instanceof TextView) {
				TextView tv = (TextView) v;
				CharSequence text = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
				if (text != null && text.length() > 0) s.append(" \"").append(text).append('"');
			}
			if (v instanceof CompoundButton) s.append(((CompoundButton) v).isChecked() ? " [x]" : " [ ]");
			System.out.println(s);
		} else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			System.out.println(indent + "\"" + ((TextView) v).getText() + '"');
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			boolean rows = v instanceof AdapterView || v instanceof RecyclerView;
			for (int i = 0; i < g.getChildCount(); i++) {
				if (!onPage(g, i)) continue;
				if (rows) System.out.println(indent + "  row " + rowIndex(g, i) + ":");
				print(g.getChildAt(i), indent + (rows ? "    " : "  "));
			}
		}
	}

	private static int rowIndex(ViewGroup list, int child) {
		if (list instanceof AdapterView) return ((AdapterView<?>) list).getFirstVisiblePosition() + child;
		return ((RecyclerView) list).getChildAdapterPosition(list.getChildAt(child));
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
