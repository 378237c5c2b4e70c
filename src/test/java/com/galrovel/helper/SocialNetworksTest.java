/*
 * Checks the account flow in GalrovelSocialNetworks as Unity sees it. Login opens a name dialog
 * whose answer sends the sign-in result, and some login types then open a real-name dialog whose
 * answer sends age, open id and an AuthenticatedType name. Dialogs are answered with Game.type and
 * Game.press, and each assertion on Game.sent covers only messages since the previous read.
 * GetIsSigin is read after the steps to show which answers leave the player signed in.
 */
package com.galrovel.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.galrovel.helper.SocialNetworking.GalrovelSocialNetworks;
import com.galrovel.mergepool.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The sign-in state is static: each test sets it before it reads it. */
@RunWith(RobolectricTestRunner.class)
public class SocialNetworksTest {

    /**
     * Both prefixes stop before the closing parenthesis, so tests append the value: true or false
     * for sign-in, age,openId,result for the check.
     */
    private static final String SIGN_IN = "U3dPlugin.Android_SocialNetworkingSignInCallBack(";
    private static final String AUTHENTICATED = "U3dPlugin.Android_AuthenticatedCallBack(";

    @Test
    public void gameScreenStartsTheAccountSdkAndLoginGoesOnToTheRealNameCheck() {
        UnityPlayerActivity game = Game.start();
        GalrovelSocialNetworks.Login("NONE", game);
        Game.type("Alice");
        Game.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(List.of(SIGN_IN + "true)"), Game.sent());
        // The typed name is kept in _usrName.
        assertEquals("Alice", GalrovelSocialNetworks._usrName);

        Game.type("20");
        Game.press(AlertDialog.BUTTON_POSITIVE);
        // Age 20 with the positive button is a success and leaves the player signed in.
        assertEquals(List.of(AUTHENTICATED + "20," + GalrovelSocialNetworks._openId + ",AuthenticatedSucceed)"), Game.sent());
        assertTrue(GalrovelSocialNetworks.GetIsSigin());
    }

    @Test
    public void onlyTheAntiAddictionAndNoneLoginTypesAskForTheRealName() {
        UnityPlayerActivity game = Game.start();
        // AntiAddic_tag, like NONE, follows the login with a real-name dialog, so the latest
        // dialog changes. Guest does not, so its login dialog stays the latest.
        GalrovelSocialNetworks.Login("AntiAddic_tag", game);
        AlertDialog login = Game.dialog();
        Game.press(AlertDialog.BUTTON_POSITIVE);
        assertNotSame(login, Game.dialog());
        Game.type("16");
        // The neutral button gives AuthenticatedAgain and keeps the typed age of 16.
        Game.press(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(List.of(SIGN_IN + "true)", AUTHENTICATED + "16," + GalrovelSocialNetworks._openId + ",AuthenticatedAgain)"),
                Game.sent());

        GalrovelSocialNetworks.Login("Guest", game);
        login = Game.dialog();
        Game.press(AlertDialog.BUTTON_POSITIVE);
        assertSame(login, Game.dialog());
        assertEquals(List.of(SIGN_IN + "true)"), Game.sent());
    }

    @Test
    public void cancelAndLogoutSignOutAndReportFailure() {
        UnityPlayerActivity game = Game.start();
        // The negative and neutral buttons on the login dialog each sign out, sending sign-in
        // false and then a failure with age 0.
        for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
            // Signs in first through a passed check, so the sign-out that follows can be seen.
            check(game, "NONE", "30", AlertDialog.BUTTON_POSITIVE);
            assertTrue(GalrovelSocialNetworks.GetIsSigin());
            GalrovelSocialNetworks.Login("NONE", game);
            Game.press(button);
            assertEquals(List.of(SIGN_IN + "false)", AUTHENTICATED + "0," + GalrovelSocialNetworks._openId + ",AuthenticatedFailure)"),
                    Game.sent());
            assertFalse(GalrovelSocialNetworks.GetIsSigin());
        }
    }

    @Test
    public void realNameCheckSendsAgeOpenIdAndResult() {
        UnityPlayerActivity game = Game.start();
        String openId = GalrovelSocialNetworks._openId;
        // Positive gives Succeed at 18 and Underage at 17. Negative gives Failure with age 0 and
        // signs out. Neutral gives Again for Anti_Again but Failure for NONE, keeping the age 25,
        // and neither neutral case signs out.
        assertEquals(AUTHENTICATED + "18," + openId + ",AuthenticatedSucceed)", check(game, "NONE", "18", AlertDialog.BUTTON_POSITIVE));
        assertTrue(GalrovelSocialNetworks.GetIsSigin());
        assertEquals(AUTHENTICATED + "0," + openId + ",AuthenticatedFailure)", check(game, "NONE", "18", AlertDialog.BUTTON_NEGATIVE));
        assertFalse(GalrovelSocialNetworks.GetIsSigin());
        assertEquals(AUTHENTICATED + "17," + openId + ",AuthenticatedUnderage)", check(game, "NONE", "17", AlertDialog.BUTTON_POSITIVE));
        assertTrue(GalrovelSocialNetworks.GetIsSigin());
        assertEquals(AUTHENTICATED + "17," + openId + ",AuthenticatedAgain)", check(game, "Anti_Again", "17", AlertDialog.BUTTON_NEUTRAL));
        assertTrue(GalrovelSocialNetworks.GetIsSigin());
        assertEquals(AUTHENTICATED + "25," + openId + ",AuthenticatedFailure)", check(game, "NONE", "25", AlertDialog.BUTTON_NEUTRAL));
        assertTrue(GalrovelSocialNetworks.GetIsSigin());
    }

    @Test
    public void exitDialogFinishesTheGameOnlyWhenConfirmed() {
        UnityPlayerActivity game = Game.start();
        // ExitGame returns true and opens a confirm dialog. Negative leaves the game running;
        // positive finishes the activity.
        assertTrue(GalrovelSocialNetworks.ExitGame(game));
        Game.press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(game.isFinishing());
        GalrovelSocialNetworks.ExitGame(game);
        Game.press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
    }

    /** Runs the real-name check, answers its dialog and gives the one message sent. */
    private static String check(UnityPlayerActivity game, String certification, String age, int button) {
        GalrovelSocialNetworks.CheckAuthentication(certification, game);
        Game.type(age);
        Game.press(button);
        List<String> sent = Game.sent();
        // Exactly one message, because a check on its own sends no sign-in callback.
        assertEquals(1, sent.size());
        return sent.get(0);
    }
}
