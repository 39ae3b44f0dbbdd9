/*
 * Update strategy that shows the update dialog for every update and the download dialog, and
 * disables automatic install.
 */
package com.jaldenia.update;

import org.lzh.framework.updatepluginlib.base.UpdateStrategy;
import org.lzh.framework.updatepluginlib.model.Update;

public class AllDialogShowStrategy extends UpdateStrategy{
    public AllDialogShowStrategy() {
    }

    @Override
    public boolean isShowUpdateDialog(Update update) {
        // Returns true whatever the update holds.
        return true;
    }

    @Override
    public boolean isAutoInstall() {
        return false;
    }

    @Override
    public boolean isShowDownloadDialog() {
        return true;
    }
}
