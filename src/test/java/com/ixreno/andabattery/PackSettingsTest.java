/*
 * Robolectric tests of Voltage16Activity and EditParmertActivity, each built from the intent that
 * MainActivity starts when Battery.enterCode gets its code. setUp opens and links the battery
 * screen, and code() returns the intent that entry started, with the pack's BleDevice extra, so
 * the test builds the target screen from it. The cell screen shows the frame sent before it opens,
 * and parameter writes are read back as hex from battery.written.
 */
package com.ixreno.andabattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ixreno.andabattery.buiness.EditParmertActivity;
import com.ixreno.andabattery.buiness.Voltage16Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Cell voltages and parameters, reached through the battery screen's code dialog. */
@RunWith(RobolectricTestRunner.class)
public class PackSettingsTest {

    private final Battery battery = new Battery("BT-Pack", "00:11:22:33:44:55");
    private MainActivity screen;

    @Before
    public void setUp() {
        Battery.phoneReady();
        screen = battery.open().get();
        battery.link();
    }

    /**
     * Returns the intent the code started, or null if the code started nothing.
     */
    private Intent code(String entry) {
        Battery.enterCode(screen, entry);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void cellVoltagesShowInVoltsWithTheChargeOnLiveCells() {
        // 0x0CE4 is 3300 and 0x0D05 is 3333, shown as 3.30V and 3.33V; cell index 15 is tvCell16
        // at 0.00V; the charge 0x4B, 75, fills cell 1 while the dead cell 16 stays at 0.
        battery.send(new Battery.Frame().cell(0, "0CE4").cell(1, "0D05").cell(15, "0000").soc("4B").toString());
        Voltage16Activity cells = Robolectric.buildActivity(Voltage16Activity.class, code("3689")).setup().get();

        assertEquals("3.30V", ((TextView) cells.findViewById(R.id.tvCell1)).getText().toString());
        assertEquals("3.33V", ((TextView) cells.findViewById(R.id.tvCell2)).getText().toString());
        assertEquals("0.00V", ((TextView) cells.findViewById(R.id.tvCell16)).getText().toString());
        assertEquals(75f, ReflectionHelpers.getField(cells.findViewById(R.id.iv1), "percentValue"), 0f);
        assertEquals(0f, ReflectionHelpers.getField(cells.findViewById(R.id.iv16), "percentValue"), 0f);

        cells.findViewById(R.id.tvBack).performClick();
        assertTrue(cells.isFinishing());
    }

    @Test
    public void aParameterIsSentWithItsCodeAndChecksumAndTheFieldCleared() {
        EditParmertActivity parameters = Robolectric.buildActivity(EditParmertActivity.class, code("1688")).setup().get();
        // Lets the first poll be written so the empty send below can be told apart from a write.
        Battery.idleFor(500);
        EditText field = parameters.findViewById(R.id.OverCurrentDischarging1DelayTime);

        field.setText("");
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Battery.idle();
        // An empty field sends nothing, so the last write is still the poll.
        assertEquals(Battery.REQUEST, battery.written());

        field.setText("100");
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Battery.idle();
        // 3A 4A, "100", then the low byte of 31+30+30+4A = 0xDB, then 7E.
        assertEquals("3A4A" + "313030" + "DB" + "7E", battery.written());
        // After a send the field is cleared and the success toast shown.
        assertEquals("", field.getText().toString());
        assertEquals(parameters.getString(R.string.修改成功), ShadowToast.getTextOfLatestToast());

        parameters.findViewById(R.id.tvBack).performClick();
        assertTrue(parameters.isFinishing());
    }

    @Test
    public void aDroppedLinkClosesTheParameterScreenOnSend() {
        EditParmertActivity parameters = Robolectric.buildActivity(EditParmertActivity.class, code("1688")).setup().get();
        // The link is dropped before sending, so the send toasts connect_fail and closes the
        // parameter screen.
        battery.drop();
        EditText field = parameters.findViewById(R.id.OverCharging);
        field.setText("3650");
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);

        assertEquals(parameters.getString(R.string.connect_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(parameters.isFinishing());
    }
}
