/*
 * Walks the spin wheel from signed out to a credited spin. Drawer position 8 starts
 * RotateActivity, which the test then builds from the recorded intent. It checks the sign-in
 * prompt, and that the coin button opens nothing while signed out. It then signs in through
 * LoginActivityTest's helper and spins. The shown message, the coin count and the top winner row
 * must agree, and the coin button must then open the coin-pack dialog.
 */
package com.talberen.mcpecenter.seeds.Features.Rotate;

import android.view.View;
import android.widget.ListView;

import com.talberen.mcpecenter.seeds.AppTestBase;
import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;
import com.talberen.mcpecenter.seeds.Features.Login.LoginActivityTest;
import com.talberen.mcpecenter.seeds.Network.Models.RewardInfo;
import com.talberen.mcpecenter.seeds.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RotateActivityTest extends AppTestBase {
    @Test
    public void wheelAsksToSignInThenShowsTheUserAndCreditsTheSpin() throws Exception {
        MainActivity activity = startApp();
        ((ListView) activity.findViewById(R.id.left_drawer)).performItemClick(null, 8, 8);
        // Robolectric records started activities without launching them, so RotateActivity is
        // built from the intent the drawer click sent.
        RotateActivity rotate = Robolectric.buildActivity(RotateActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RotateView view = rotate.rotateView;
        waitFor(() -> rotate.winnerAdapter.getItemCount() > 0);
        assertEquals(View.VISIBLE, view.ln_message.getVisibility());
        assertEquals(rotate.getString(R.string.rotate_sign_in), view.txt_message.getText().toString());
        // Signed out, "+ Coins" opens no coin packs.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        click(view.more_coin);
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, view.ln_message.getVisibility());

        click(view.ln_message);
        LoginActivityTest.signInThroughTheSignInScreen(rotate, "Wendy Wheel");
        // A fresh account shows 0 coins; waiting on this text also lets the signed-in profile
        // finish loading before the name is checked.
        waitFor(() -> "0".contentEquals(view.txtCoin.getText()));
        assertEquals("Wendy Wheel", view.txtUsername.getText().toString());
        assertEquals(View.GONE, view.ln_message.getVisibility());

        click(view.imgRotate);
        // Starting from 0 coins, a win of N leaves a balance of N, so the message must read N
        // Coins with the same N as the coin count.
        waitFor(() -> view.txt_message.getText().toString().matches("\\d+ Coins")
                && view.txt_message.getText().toString().equals(view.txtCoin.getText() + " Coins"));
        // After the spin, the winners list must be refreshed with this user in the first row.
        waitFor(() -> "Wendy Wheel".equals(((RewardInfo) rotate.winnerAdapter.getDataSource().get(0)).getUserName()));

        click(view.more_coin);
        android.app.Dialog buyCoins = ShadowDialog.getLatestDialog();
        assertTrue(buyCoins.isShowing());
        assertNotNull(buyCoins.findViewById(R.id.buy_099));
    }
}
