/*
 * Robolectric tests that walk the yes/no question tree of Filteralgorithmus by tapping button1 for
 * J and button2 for N. A finished path hides the buttons and shows the progress bar. Only after
 * the main looper is moved forward does it start SteckbriefScrollable with a position extra and
 * finish. Eight N answers show a message instead and finish without a profile. language is set to
 * 1 before each build so that the German texts can be compared.
 */
package app.hkh.namespace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FilteralgorithmusTest {
	Filteralgorithmus f;

	@Before
	public void open() {
		Bedingungen.language = 1;
		f = Robolectric.buildActivity(Filteralgorithmus.class).setup().get();
	}

	void answer(String answers) {
		// Each character is one tap: 'J' presses button1 and any other character presses button2.
		for (char a : answers.toCharArray()) f.findViewById(a == 'J' ? R.id.button1 : R.id.button2).performClick();
	}

	String text(int id) {
		return ((TextView) f.findViewById(id)).getText().toString();
	}

	@Test
	public void answerPathEndsInProfileAtItsIndex() {
		answer("N");
		assertEquals("Verspüren Sie einen Juckreiz?", text(R.id.textView1));
		// Together with the first N this makes the path NNJNJJ, which is expected to end at
		// profile position 37.
		answer("NJNJJ");
		assertEquals(View.GONE, f.findViewById(R.id.button1).getVisibility());
		assertEquals(View.VISIBLE, f.findViewById(R.id.progressBar1).getVisibility());
		// The profile starts only after a delay, so the looper clock is moved 1500 ms forward
		// before the started intent is read.
		ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
		Intent profile = shadowOf(f).getNextStartedActivity();
		assertEquals(SteckbriefScrollable.class.getName(), profile.getComponent().getClassName());
		assertEquals(37, profile.getIntExtra("position", -1));
		assertTrue(f.isFinishing());
	}

	int onlyProfileAfter(String answers) {
		// open() builds a fresh activity so that each path starts at the first question. The
		// second getNextStartedActivity must be null, which proves that exactly one profile was
		// started.
		open();
		answer(answers);
		ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
		Intent profile = shadowOf(f).getNextStartedActivity();
		assertEquals(null, shadowOf(f).getNextStartedActivity());
		return profile.getIntExtra("position", -1);
	}

	/**
	 * Each path branches differently after the third answer, and each one must still end in a
	 * single profile.
	 */
	@Test
	public void branchesAfterTheThirdAnswerEndInOneProfile() {
		assertEquals(5, onlyProfileAfter("JJJJNJ"));
		assertEquals(8, onlyProfileAfter("JJJNNNJ"));
		assertEquals(20, onlyProfileAfter("NNJJNJ"));
	}

	@Test
	public void allNoEndsInMessageAndCloses() {
		// N to every question reaches the end of the tree without a match.
		answer("NNNNNNNN");
		assertEquals("Sie haben keine der in der Datenbank befindlichen Hautkrankheiten!", text(R.id.textView2));
		ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
		assertEquals(null, shadowOf(f).getNextStartedActivity());
		assertTrue(f.isFinishing());
	}
}
