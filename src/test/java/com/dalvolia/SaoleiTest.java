/*
 * Exercises Saolei under Robolectric by presetting the static Options.fir fields, building the
 * activity and tapping grid buttons found through the MineField table. startKnown swaps in a fixed
 * mine layout after the random one, so counts and flood fills are predictable. idle advances the
 * main looper to drive the timer. The tests cover building from settings, winning, marking, losing
 * with a reset, and the menu.
 */
package com.dalvolia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaoleiTest {
    private Saolei game;

    private void start(int chosen, int bg, String canshu) {
        // Set before building, since onCreate reads chosen and bg.
        Options.fir.chosen = chosen;
        Options.fir.bg = bg;
        game = Robolectric.buildActivity(Saolei.class, new Intent().putExtra("canshu", canshu)).setup().get();
    }

    /** Starts the default game with its 15 mines on row 0 and the first five cells of row 8. */
    private void startKnown() {
        start(0, 0, null);
        // Replaces the random mines that newGame placed; the cell buttons are left as they are.
        game.mines = new boolean[9][10];
        // Values of i from 0 to 9 fill row 0, and 10 to 14 fill row 8, columns 0 to 4.
        for (int i = 0; i < 15; i++)
            game.mines[i < 10 ? 0 : 8][i % 10] = true;
    }

    private View cell(int r, int c) {
        return ((TableRow) ((TableLayout) game.findViewById(R.id.MineField)).getChildAt(r)).getChildAt(c);
    }

    private String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private String text(int id) {
        return text(game.findViewById(id));
    }

    private int face(View view) {
        // Reports which drawable resource the background came from, to tell the grey, red and face
        // images apart.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private void idle(int seconds) {
        shadowOf(game.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void assertNewField(int rows, int columns, int mines) {
        assertEquals(rows, ((TableLayout) game.findViewById(R.id.MineField)).getChildCount());
        assertEquals(columns, ((TableRow) cell(0, 0).getParent()).getChildCount());
        // Checks that integer division kept the whole row within the screen width.
        assertTrue(cell(0, 0).getLayoutParams().width * columns <= game.getResources().getDisplayMetrics().widthPixels);
        assertEquals(R.drawable.square_grey, face(cell(rows - 1, columns - 1)));
        assertEquals("" + mines, text(R.id.MineCount));
        // Subtracts each mined cell, so zero means exactly that many mines were placed.
        for (boolean[] row : game.mines)
            for (boolean mine : row)
                mines -= mine ? 1 : 0;
        assertEquals(0, mines);
        assertEquals("0", text(R.id.Timer));
    }

    @Test
    public void optionsSettingsBuildTheField() {
        start(1, 2, "121440");
        assertNewField(12, 14, 40);
        assertEquals(R.drawable.back2, face(game.findViewById(R.id.MineField)));
    }

    @Test
    public void openingEverySafeCellWinsAndStopsTheTimer() {
        startKnown();
        // (1,0) touches mines (0,0) and (0,1); (7,5) touches only (8,4) among the row 8 mines.
        cell(1, 0).performClick();
        cell(7, 5).performClick();
        assertEquals("2", text(cell(1, 0)));
        assertEquals("1", text(cell(7, 5)));
        // (1,0) had a nonzero count, so no flood fill reached (2,0).
        assertNotNull(cell(2, 0).getBackground());
        idle(2);
        assertEquals("2", text(R.id.Timer));
        // (4,0) has no mine around, so the flood fill opens all 75 safe cells, including (8,9),
        // and wins.
        cell(4, 0).performClick();
        assertEquals("", text(cell(4, 0)));
        assertNull(cell(8, 9).getBackground());
        // (1,5) touches mines (0,4), (0,5) and (0,6).
        assertEquals("3", text(cell(1, 5)));
        assertEquals(R.drawable.cool, face(game.findViewById(R.id.Smiley)));
        // The timer stays at 2 because stop removed the tick.
        idle(2);
        assertEquals("2", text(R.id.Timer));
    }

    @Test
    public void markedMineIgnoresTapsTillUnmarked() {
        startKnown();
        cell(0, 0).performLongClick();
        assertEquals("14", text(R.id.MineCount));
        // Taps on a marked cell are ignored, so the mine stays grey.
        cell(0, 0).performClick();
        assertEquals(R.drawable.square_grey, face(cell(0, 0)));
        cell(0, 0).performLongClick();
        assertEquals("15", text(R.id.MineCount));
        cell(0, 0).performClick();
        assertEquals(R.drawable.square_red, face(cell(0, 0)));
    }

    @Test
    public void mineLosesAndStopsAllTillTheSmileyStartsAnew() {
        startKnown();
        cell(8, 4).performClick();
        assertEquals(R.drawable.square_red, face(cell(8, 4)));
        assertEquals(R.drawable.sad, face(game.findViewById(R.id.Smiley)));
        for (int i = 0; i < 90; i++)
            assertEquals(game.mines[i / 10][i % 10], text(cell(i / 10, i % 10)).equals("雷"));
        idle(2);
        // The tick posted by this first tap was removed by stop, so the timer never advanced.
        assertEquals("0", text(R.id.Timer));
        // Both taps are ignored after the loss, so the cell stays closed and the counter
        // unchanged.
        cell(8, 9).performClick();
        cell(8, 9).performLongClick();
        assertNotNull(cell(8, 9).getBackground());
        assertEquals("15", text(R.id.MineCount));

        // A new game with the launcher's defaults.
        game.findViewById(R.id.Smiley).performClick();
        assertEquals(R.drawable.smiley_button_states, face(game.findViewById(R.id.Smiley)));
        // The field keeps the defaults because chosen was 0.
        assertNewField(9, 10, 15);
    }

    @Test
    public void menuOpensOptions() {
        start(0, 0, null);
        // Menu.FIRST is the id Saolei gave its only menu item.
        shadowOf(game).clickMenuItem(Menu.FIRST);
        assertEquals(Options.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(game.isFinishing());
    }
}
