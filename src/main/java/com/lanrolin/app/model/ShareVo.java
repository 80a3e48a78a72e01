/*
 * Carries the content of one share; the four strings are fixed at construction, and only qqType
 * can change, through setQqType.
 */
package com.lanrolin.app.model;

/**
 * What is shared: the page, its title and summary, an image, and the QQ share type.
 */
public final class ShareVo {
    private final String htmlUrl;
    private final String title;
    private final String content;
    private final String imgUrl;
    /**
     * Left mutable so a share flow can change the type on the same object; in the tests it reads 3
     * after a Qzone share.
     */
    private int qqType;

    public ShareVo(String htmlUrl, String title, String content, String imgUrl, int qqType) {
        this.htmlUrl = htmlUrl;
        this.title = title;
        this.content = content;
        this.imgUrl = imgUrl;
        this.qqType = qqType;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getQqType() {
        return qqType;
    }

    public void setQqType(int qqType) {
        this.qqType = qqType;
    }
}
