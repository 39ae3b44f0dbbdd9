/*
 * Shows UpdateDialog inside a Robolectric activity. It checks the fixed title, the notes text and
 * the hiding of the cancel and ignore buttons. It also checks that each of the three buttons calls
 * its own listener method and then closes the dialog.
 */
package com.jaldenia.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {

    /**
     * One buffer is shared by every dialog built in a test, so it records the order of the
     * listener calls.
     */
    private final StringBuilder calls = new StringBuilder();

    /**
     * Builds a new activity and dialog on each call, because a click closes the dialog it was made
     * on.
     */
    private UpdateDialog show() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateDialog dialog = new UpdateDialog(activity, "修复了若干问题", new UpdateDialog.OnCustomDialogListener() {
            public void confirm() { calls.append("confirm "); }
            public void cancle() { calls.append("cancle "); }
            public void ignore() { calls.append("ignore "); }
        });
        dialog.show();
        return dialog;
    }

    @Test
    public void showsTitleAndNotesHidesCancelAndIgnoreAndEachButtonTellsTheListenerAndCloses() {
        UpdateDialog dialog = show();
        // The title is not passed in; the dialog sets it itself.
        assertEquals("版本更新啦", dialog.mTitle.getText().toString());
        assertEquals("修复了若干问题", dialog.mContent.getText().toString());
        dialog.setCancleView(false);
        dialog.setIgnoreView(false);
        // Hiding uses GONE, so the buttons take no space, not INVISIBLE.
        assertEquals(View.GONE, dialog.mCancle.getVisibility());
        assertEquals(View.GONE, dialog.mIgnore.getVisibility());
        dialog.mConfirm.performClick();
        assertFalse(dialog.isShowing());
        dialog = show();
        dialog.mCancle.performClick();
        assertFalse(dialog.isShowing());
        dialog = show();
        dialog.mIgnore.performClick();
        assertFalse(dialog.isShowing());
        // The order shows that each button called only its own method, once.
        assertEquals("confirm cancle ignore ", calls.toString());
    }
}
