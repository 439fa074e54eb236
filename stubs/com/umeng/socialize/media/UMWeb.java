/*
 * Stand-in for Umeng share's web link.
 */
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private final String title;
    private final String description;
    private final UMImage thumb;

    public UMWeb(String url, String description, String title, UMImage thumb) {
        this.url = url;
        this.description = description;
        this.title = title;
        this.thumb = thumb;
    }

    public String toUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public UMImage getThumbImage() {
        return thumb;
    }
}
