/*
 * Describes the app version data for both platforms: an outer object holding one AndroidBean and
 * one IosBean, each a plain holder of strings plus a Recommend list. The Android side adds a
 * download URL and a size that the iOS side lacks, so code reading update details must branch on
 * platform rather than share one path.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

import java.util.List;

public class VersionEntity {

    /**
     * Either bean stays null until it is set, so callers need a null check before reading nested
     * fields.
     */
    private AndroidBean Android;
    private IosBean Ios;

    public AndroidBean getAndroid() {
        return Android;
    }

    public void setAndroid(AndroidBean android) {
        Android = android;
    }

    public IosBean getIos() {
        return Ios;
    }

    public void setIos(IosBean ios) {
        Ios = ios;
    }

    public static class AndroidBean {

        /**
         * Force, Current and Audit are Strings, so any comparison made on them is textual unless
         * the caller parses them; e.g. "10" sorts before "9" under String.compareTo.
         */
        private String Force;
        private String Current;
        private String URL;
        private String Size;
        private String Describes;
        private String Audit;
        private List<String> Recommend;

        public String getForce() {
            return Force;
        }

        public void setForce(String Force) {
            this.Force = Force;
        }

        public String getCurrent() {
            return Current;
        }

        public void setCurrent(String Current) {
            this.Current = Current;
        }

        public String getURL() {
            return URL;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }

        public String getSize() {
            return Size;
        }

        public void setSize(String Size) {
            this.Size = Size;
        }

        public String getDescribes() {
            return Describes;
        }

        public void setDescribes(String Describes) {
            this.Describes = Describes;
        }

        public String getAudit() {
            return Audit;
        }

        public void setAudit(String Audit) {
            this.Audit = Audit;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it show up in
         * this bean.
         */
        public List<String> getRecommend() {
            return Recommend;
        }

        public void setRecommend(List<String> Recommend) {
            this.Recommend = Recommend;
        }
    }

    public static class IosBean {

        private String Audit;
        private String Force;
        private String Current;
        private String Describes;

        public String getAudit() {
            return Audit;
        }

        public void setAudit(String Audit) {
            this.Audit = Audit;
        }

        public String getForce() {
            return Force;
        }

        public void setForce(String Force) {
            this.Force = Force;
        }

        public String getCurrent() {
            return Current;
        }

        public void setCurrent(String Current) {
            this.Current = Current;
        }

        public String getDescribes() {
            return Describes;
        }

        public void setDescribes(String Describes) {
            this.Describes = Describes;
        }

        /**
         * Declared after the iOS accessors, but field position has no effect on behaviour; it
         * mirrors the Android Recommend field.
         */
        private List<String> Recommend;

        public List<String> getRecommend() {
            return Recommend;
        }

        public void setRecommend(List<String> Recommend) {
            this.Recommend = Recommend;
        }
    }
}
