/*
 * Drives Options under Robolectric. It taps three radio choices and the toggle, checks the link in
 * tv5, the difficulty label and the chosen background, then taps the start button and checks the
 * intent that launches Saolei.
 */
package com.dalvolia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
    @Test
    public void choicesStartTheGame() {
        Options options = Robolectric.setupActivity(Options.class);
        for (int id : new int[] {R.id.r3, R.id.r6, R.id.r9, R.id.tb1})
            options.findViewById(id).performClick();
        TextView tv5 = options.findViewById(R.id.tv5);
        assertEquals("http://www.publisher.example", tv5.getUrls()[0].getURL());
        assertTrue(tv5.getMovementMethod() instanceof LinkMovementMethod);
        assertEquals("难度选择 决定雷的数量  40颗", ((TextView) options.findViewById(R.id.tv1)).getText().toString());
        // The static Options.fir keeps this choice, and Saolei uses bg 2 to pick its third
        // background.
        assertEquals(2, Options.fir.bg);

        options.findViewById(R.id.b1).performClick();
        Intent intent = shadowOf(options).getNextStartedActivity();
        assertEquals(Saolei.class.getName(), intent.getComponent().getClassName());
        // Saolei reads this as 12 rows, 14 columns and 40 mines.
        assertEquals("121440", intent.getStringExtra("canshu"));
        assertEquals(1, Options.fir.chosen);
        assertTrue(options.isFinishing());

        options.findViewById(R.id.tb1).performClick();
        assertEquals("", tv5.getText().toString());
    }
}
