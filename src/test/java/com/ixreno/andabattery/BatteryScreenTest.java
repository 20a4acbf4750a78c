/*
 * Robolectric tests of MainActivity, each driven through the Battery helper: setUp opens the
 * screen for one pack and links it, then tests push frames with send, built by Battery.Frame with
 * one field changed, and check the views, reflected fields, toasts and the hex the screen wrote.
 * Polling and teardown are judged by the mHandler field, the BleManager connection state and the
 * shadow GATT. The code dialog is reached with Battery.enterCode, and each code is judged by the
 * activity it starts or the dialog it leaves showing. Timed steps, such as the first poll, are
 * asserted only after Battery.idleFor has run past them.
 */
package com.ixreno.andabattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.ixreno.andabattery.buiness.EditParmertActivity;
import com.ixreno.andabattery.buiness.Voltage16Activity;
import com.ixreno.andabattery.comm.ObserverManager;
import com.ixreno.andabattery.wight.CompletedView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.UUID;

/** The battery screen: connection, live data, tabs, link loss and the code dialog. */
@RunWith(RobolectricTestRunner.class)
public class BatteryScreenTest {

    /**
     * One pack shared by every test here; its address is matched against the BleDevice handed to
     * the parameter screen.
     */
    private final Battery battery = new Battery("BT-Pack", "00:11:22:33:44:55");
    /**
     * Kept so a test can take the screen through pause, stop and destroy.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity screen;

    @Before
    public void setUp() {
        // link is called only after open, so each test starts on a screen whose connect has
        // already come up, as the success toast in the first test shows.
        Battery.phoneReady();
        controller = battery.open();
        screen = controller.get();
        battery.link();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void connectsPollsAndShowsAJoinedFrameOnTheFirstTab() {
        assertEquals(screen.getString(R.string.ConnectionSuccessful), ShadowToast.getTextOfLatestToast());
        // Half a second is enough for the first poll to be written; REQUEST is that poll as a hex
        // string.
        Battery.idleFor(500);
        assertEquals(Battery.REQUEST, battery.written());

        // A piece before the first ':' is dropped; the rest is joined up to '~'.
        battery.send("noise");
        battery.send(new Battery.Frame().heating("00000001").toString());

        // These values are Frame's defaults; only heating was set, and "00000001" shows the
        // heating icon while "00000002" in the tab 1 test hides it.
        assertEquals("53.00V", text(R.id.voltageTv));
        assertEquals("100.0AH", text(R.id.capacityTv));
        assertEquals(screen.getString(R.string.Perfect), text(R.id.healthTv));
        assertEquals(screen.getString(R.string.Standby), text(R.id.statesTv));
        assertEquals(50, (int) ReflectionHelpers.getField(screen.findViewById(R.id.waterView), "progress"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.isHeating).getVisibility());
        // On FFF0 the first full frame ends polling.
        assertNull(ReflectionHelpers.getField(screen, "mHandler"));
    }

    @Test
    public void withoutFff0TheNordicSetIsUsedAndPollingGoesOn() {
        // A pack without service FFF0 that offers the 6E40FFF0 set instead; the screen must still
        // find where to write the poll and where frames arrive.
        Battery nordic = new Battery("BT-Nordic", "00:11:22:33:44:66",
                UUID.fromString("6e40fff0-b5a3-f393-e0a9-e50e24dcca9e"),
                UUID.fromString("6e40fff2-b5a3-f393-e0a9-e50e24dcca9e"),
                UUID.fromString("6e40fff1-b5a3-f393-e0a9-e50e24dcca9e"));
        screen = nordic.open().get();
        nordic.link();
        Battery.idleFor(500);
        assertEquals(Battery.REQUEST, nordic.written());
        // REQUEST holds two hex characters per byte, so the bytes on the write characteristic are
        // half its length.
        assertEquals(Battery.REQUEST.length() / 2, nordic.write.getValue().length);

        // 0xD2F0 is 54000, shown as 54.00V.
        nordic.send(new Battery.Frame().voltage("D2F0").toString());
        assertEquals("54.00V", text(R.id.voltageTv));
        // Unlike on FFF0, a full frame leaves the handler in place, so polling carries on.
        assertNotNull(ReflectionHelpers.getField(screen, "mHandler"));
    }

    @Test
    public void aFailedConnectToastsAndCloses() {
        // link is never called for this pack, so after ten seconds the connect counts as failed.
        Battery silent = new Battery("BT-Silent", "00:11:22:33:44:77");
        MainActivity other = silent.open().get();
        Battery.idleFor(10_000);
        assertEquals(other.getString(R.string.connect_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(other.isFinishing());
    }

    @Test
    public void tab1RulesForStateHealthAndShortFrames() {
        // Pairs of a work state in hex and the name of the string resource the state text must
        // show.
        String[][] states = {{"F000", "Standby"}, {"F001", "Charging"}, {"F002", "Discharging"}, {"E008", "Alarm"}};
        for (String[] state : states) {
            battery.send(new Battery.Frame().workState(state[0]).toString());
            // Resolves the string resource by its name, so the table can hold names rather than
            // ids.
            int id = screen.getResources().getIdentifier(state[1], "string", screen.getPackageName());
            assertEquals(screen.getString(id), text(R.id.statesTv));
        }
        // 0x07D0 is 2000 cycles and still shows Perfect; 0x07D1, 2001, shows good, so 2000 is the
        // last Perfect count.
        battery.send(new Battery.Frame().cycles("07D0").toString());
        assertEquals(screen.getString(R.string.Perfect), text(R.id.healthTv));
        battery.send(new Battery.Frame().cycles("07D1").heating("00000002").toString());
        assertEquals(screen.getString(R.string.good), text(R.id.healthTv));
        assertEquals(View.GONE, screen.findViewById(R.id.isHeating).getVisibility());

        // A frame shorter than 217 characters, or with another header, is not shown.
        battery.send(new Battery.Frame().voltage("D2F0").toString().substring(0, 200) + "~");
        battery.send(":0155" + new Battery.Frame().voltage("D2F0").toString().substring(5));
        // Still the 53.00V of the earlier default frames, so neither 54.00V frame was taken.
        assertEquals("53.00V", text(R.id.voltageTv));
    }

    @Test
    public void tab2ShowsCurrentTemperatureAndCyclesAndTurnsTheNeedles() {
        // 0x800030D4 has the top bit set and 0x30D4 is 12500, giving -12.50A; 0x41 is 65 and shows
        // as 25.0℃; 0x32 is 50 cycles.
        battery.send(new Battery.Frame().current("800030D4").temperature("41").cycles("0032").toString());
        // The tap switches the pager to tab two; idle lets the switch finish before views are
        // read.
        screen.findViewById(R.id.relTwo).performClick();
        Battery.idle();

        assertEquals("-12.50A", text(R.id.currentTv));
        assertEquals("53.00V", text(R.id.voltageTv));
        assertEquals("25.0℃", text(R.id.temperatureTv));
        assertEquals("50 " + screen.getString(R.string.CYCLES), text(R.id.tvCyclesCount));
        View ring = screen.findViewById(R.id.imageviewSocCycle);
        // The cycle ring takes its fill from percentValue against a fixed maximum of 5000 in
        // percent.
        assertEquals(100f, ReflectionHelpers.getField(ring, "percentValue"), 0f);
        assertEquals(5000f, ReflectionHelpers.getField(ring, "percent"), 0f);
        assertEquals(198.75f, screen.src_degrees1, 0.01f);
        assertEquals(14.125f, screen.src_degrees2, 0.01f);
        assertNotNull(screen.findViewById(R.id.iv_speed_pointe1).getAnimation());
        int track = screen.findViewById(R.id.imageviewSocTemCus).getMeasuredWidth();
        // The temperature bar is sized as a fraction of its track's measured width; the delta of 1
        // covers the int truncation.
        assertEquals((int) (track * 0.4063f), screen.findViewById(R.id.imageviewSocTem).getLayoutParams().width, 1);

        // 0.2 A or less shows as zero; a positive current keeps its sign; the ring stops at 5000.
        battery.send(new Battery.Frame().current("000000C8").cycles("1770").toString());
        assertEquals("0.00A", text(R.id.currentTv));
        assertEquals(5000f, ReflectionHelpers.getField(ring, "percentValue"), 0f);
        assertEquals(0f, screen.src_degrees2, 0f);
        // 0xC350 is 50000, shown as 50.00A with no sign.
        battery.send(new Battery.Frame().current("0000C350").toString());
        assertEquals("50.00A", text(R.id.currentTv));
    }

    @Test
    public void tab3TurnsOnlyTheAlarmOfTheWorkStateRed() {
        // Tab three is shown before the alarm frame arrives.
        screen.findViewById(R.id.relThree).performClick();
        Battery.idle();
        // Of the nine alarm icons only over current discharging must take the red mipmap for work
        // state C040.
        battery.send(new Battery.Frame().workState("C040").toString());

        int[] icons = {R.id.iv1High, R.id.iv2Low, R.id.iv3OverCurrentCharging, R.id.iv4OverCurrentDischarging,
                R.id.iv5LowTempCharging, R.id.iv6LowTempDischarging, R.id.iv7HighTempCharging,
                R.id.iv8HighTempDischarging, R.id.iv9ShortCircuit};
        for (int id : icons) {
            int expected = id == R.id.iv4OverCurrentDischarging ? R.mipmap.icon_baojign_red : R.mipmap.icon_baojing_normal;
            // getCreatedFromResId tells which mipmap the icon's background was loaded from.
            assertEquals(expected, shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId());
        }
        // A later Standby frame turns the icon back to normal, so alarms follow each frame and do
        // not latch.
        battery.send(new Battery.Frame().workState("F000").toString());
        assertEquals(R.mipmap.icon_baojing_normal,
                shadowOf(screen.findViewById(R.id.iv4OverCurrentDischarging).getBackground()).getCreatedFromResId());
    }

    @Test
    public void swipesAndTapsChangeThePageAndTheHighlightedTab() {
        ViewPager pager = screen.findViewById(R.id.viewpager_main);
        assertTrue(screen.findViewById(R.id.relOne).isSelected());

        // Dragging left by 80% of the pager width is enough to settle on page 1.
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth() * 0.8f);
        pager.endFakeDrag();
        Battery.idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(screen.findViewById(R.id.relTwo).isSelected());
        assertFalse(screen.findViewById(R.id.relOne).isSelected());

        // A tap jumps straight to page 3 and moves the highlight off the tab that the swipe
        // selected.
        screen.findViewById(R.id.relFour).performClick();
        Battery.idle();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(screen.findViewById(R.id.relFour).isSelected());
        assertFalse(screen.findViewById(R.id.relTwo).isSelected());
        // The fourth page's fragment has built its view once its tab is shown.
        assertNotNull(screen.getSupportFragmentManager().getFragments().get(3).getView());
    }

    @Test
    public void aDroppedLinkToastsAndClosesTheScreen() {
        // A link lost after connecting shows the disconnected toast and finishes the screen.
        battery.drop();
        assertEquals(screen.getString(R.string.disconnected), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void leavingStopsPollingAndDisconnects() {
        BleDevice device = battery.bleDevice();
        // Destroying the screen disconnects the device, ends polling and closes the GATT.
        controller.pause().stop().destroy();
        assertFalse(BleManager.getInstance().isConnected(device));
        assertNull(ReflectionHelpers.getField(screen, "mHandler"));
        assertTrue(shadowOf(battery.gatt()).isClosed());

        // Left while still connecting: a link that comes up afterwards is dropped, not kept.
        Battery late = new Battery("BT-Late", "00:11:22:33:44:88");
        ActivityController<MainActivity> leaving = late.open();
        leaving.pause().stop().destroy();
        // The link comes up only after the screen is gone.
        late.link();
        assertFalse(BleManager.getInstance().isConnected(late.bleDevice()));
        assertTrue(shadowOf(late.gatt()).isClosed());
        // The destroyed screen no longer sits in ObserverManager's list, so it gets no further
        // events.
        assertFalse(ReflectionHelpers.<List<?>>getField(ObserverManager.getInstance(), "observers").contains(leaving.get()));
    }

    @Test
    public void theCodeDialogOpensEachScreenOrRefuses() {
        // With an empty entry the dialog stays open for typing; a wrong code closes it with the
        // incorrect password toast.
        Dialog dialog = Battery.enterCode(screen, "");
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.tvContent)).setText("1234");
        dialog.findViewById(R.id.tvSure).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(screen.getString(R.string.Incorrect_password), ShadowToast.getTextOfLatestToast());

        // A right code starts its screen: 3689 the cell voltages, 1688 the parameters, which also
        // receive the pack's BleDevice under key_data.
        Battery.enterCode(screen, "3689");
        assertEquals(Voltage16Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        Battery.enterCode(screen, "1688");
        Intent parameters = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditParmertActivity.class.getName(), parameters.getComponent().getClassName());
        assertEquals(battery.address, ((BleDevice) parameters.getParcelableExtra("key_data")).getKey());

        // The editBle button opens the same dialog, and cancel closes it without starting
        // anything.
        screen.findViewById(R.id.editBle).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvCancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void renameWritesTheNameFrameAndRebuildsHome() {
        // A home screen already open, so the test can see rename finish it.
        HomeMainActivity oldHome = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        // 2358 opens a second dialog titled rename instead of starting a screen.
        Battery.enterCode(screen, "2358");
        Dialog rename = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.rename), ((TextView) rename.findViewById(R.id.tip)).getText().toString());
        // Confirming an empty name keeps the dialog open and writes nothing.
        rename.findViewById(R.id.tvSure).performClick();
        assertTrue(rename.isShowing());

        ((EditText) rename.findViewById(R.id.tvContent)).setText("BT-NEW");
        rename.findViewById(R.id.tvSure).performClick();
        Battery.idle();

        // 3A 61, "BT-NEW", then the low byte of 42+54+2D+4E+45+57+61 = 0x20E, then 7E.
        assertEquals("3A61" + "42542D4E4557" + "0E" + "7E", battery.written());
        assertEquals(screen.getString(R.string.修改成功), ShadowToast.getTextOfLatestToast());
        // After the name frame is written, a fresh home screen starts and both the old home and
        // this screen finish.
        assertEquals(HomeMainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(oldHome.isFinishing());
        assertTrue(screen.isFinishing());
    }
}
