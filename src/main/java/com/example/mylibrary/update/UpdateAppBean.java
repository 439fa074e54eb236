/*
 * Serializable description of one update offer. Its fields are filled through setters and read by
 * UpdateManager. The HttpManager field is transient, so it is lost on serialization and must be
 * set again afterwards; UpdateManager uses it only when its builder was given none.
 */
package com.example.mylibrary.update;

import java.io.Serializable;

/**
 * One offered update: whether there is one, whether it is forced, the APK and where it is saved.
 */
public class UpdateAppBean implements Serializable {
    private String update;
    /**
     * Used in the dialog title and the APK file name; when null, the name falls back to
     * update_app.apk.
     */
    private String newVersion;
    private String apkFileUrl;
    private String updateLog;
    /**
     * Defaults to false, so an update is optional unless it is set.
     */
    private boolean constraint;
    /**
     * When null, UpdateManager downloads into the app's cache directory.
     */
    private String targetPath;
    private transient HttpManager httpManager;

    /** "Yes" when there is an update. */
    public boolean isUpdate() {
        // An exact, case-sensitive match: "yes", "YES" or null all mean no update.
        return "Yes".equals(update);
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    public void setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    /** true: the update cannot be skipped. */
    public boolean isConstraint() {
        return constraint;
    }

    public void setConstraint(boolean constraint) {
        this.constraint = constraint;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public HttpManager getHttpManager() {
        return httpManager;
    }

    public void setHttpManager(HttpManager httpManager) {
        this.httpManager = httpManager;
    }
}
