/*
 * A plain mutable holder of one page's data; the boxed Integer lets the image resource be null.
 */
package app.ads.vendor.util;

/**
 * One onboarding page: its image resource, title and content text.
 */
public class GuideItem {
    public Integer imageResId;
    public String title;
    public String content;

    public GuideItem(Integer imageResId, String title, String content) {
        this.imageResId = imageResId;
        this.title = title;
        this.content = content;
    }
}
