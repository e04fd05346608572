/*
 * Robolectric tests of Quiz, run with German texts and with the database installed by building
 * Hauptmenue. They read Quiz's fields directly. Column 0 of cursor c at row richtignr must equal
 * the text of button buttonrichtignr, which counts from 1, and punkte is the score. Every answer
 * is followed by one second of looper time so that the next question appears. The tests check
 * scoring over ten rounds, that extra taps count nothing, and that the last row can be drawn.
 */
package app.hkh.namespace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
	Quiz quiz;
	Button[] buttons;

	@Before
	public void open() {
		Bedingungen.language = 1;
		Robolectric.buildActivity(Hauptmenue.class).setup();
		quiz = Robolectric.buildActivity(Quiz.class).setup().get();
		buttons = new Button[] {quiz.button1, quiz.button2, quiz.button3, quiz.button4};
	}

	@Test
	public void tenRoundsScoreRightAnswersThenShowDialogAndClose() {
		for (int round = 1; round <= 10; round++) {
			assertEquals("Frage " + round + "/10", ((TextView) quiz.findViewById(R.id.textView2)).getText().toString());
			quiz.c.moveToPosition(quiz.richtignr);
			assertEquals(quiz.c.getString(0), buttons[quiz.buttonrichtignr - 1].getText().toString());
			// rounds 1 to 6 are answered right, 7 to 10 wrong
			buttons[round <= 6 ? quiz.buttonrichtignr - 1 : quiz.buttonrichtignr % 4].performClick();
			assertEquals(Math.min(round, 6), quiz.punkte);
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		}
		// After ten rounds a dialog titled with the score shows, here 6 of 10. The activity
		// finishes only two seconds later.
		assertEquals("6/10 erreicht", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
		assertFalse(quiz.isFinishing());
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertTrue(quiz.isFinishing());
	}

	@Test
	public void furtherTapsBeforeTheNextQuestionCountNothing() {
		// A second tap on the right button and a tap on a wrong one, both before the next
		// question, leave the score at 1.
		buttons[quiz.buttonrichtignr - 1].performClick();
		buttons[quiz.buttonrichtignr - 1].performClick();
		buttons[quiz.buttonrichtignr % 4].performClick();
		assertEquals(1, quiz.punkte);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals("Frage 2/10", ((TextView) quiz.findViewById(R.id.textView2)).getText().toString());
	}

	@Test
	public void theLastRowIsDrawnToo() throws Exception {
		// from here every draw takes the highest number below its bound, then the next lower ones
		Field ra = Quiz.class.getField("ra");
		// getField finds only public fields, so ra is public; the replacement Random is set into
		// this quiz instance.
		ra.setAccessible(true);
		ra.set(quiz, new Random() {
			int k;

			@Override
			public int nextInt(int bound) {
				// Counts down from bound-1. With a bound of 49 the draws are 48, 47, 46 and so on,
				// so the first draw takes the last row.
				return bound - 1 - k++ % bound;
			}
		});
		// Answering and then waiting one second makes Quiz draw the next question with the
		// replaced Random.
		quiz.button1.performClick();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(1, quiz.benutzt[48]);
	}
}
