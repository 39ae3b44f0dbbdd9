/*
 * Checks that AllDialogShowStrategy asks for both the update dialog and the download dialog, and
 * does not install on its own.
 */
package com.jaldenia.update;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.lzh.framework.updatepluginlib.base.UpdateStrategy;
import org.lzh.framework.updatepluginlib.model.Update;

public class AllDialogShowStrategyTest {

    @Test
    public void showsBothDialogsAndLeavesInstallToTheUser() {
        UpdateStrategy strategy = new AllDialogShowStrategy();
        // An Update with no fields set is already enough to get true here.
        assertTrue(strategy.isShowUpdateDialog(new Update()));
        assertTrue(strategy.isShowDownloadDialog());
        assertFalse(strategy.isAutoInstall());
    }
}
