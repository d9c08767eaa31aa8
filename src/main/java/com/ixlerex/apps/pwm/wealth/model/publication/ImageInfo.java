/*
 * Pairs a publication id with an image link and an optional video link. Publication builds these
 * from image assets of the current screen dimension, and each asset's external link becomes the
 * video link.
 */
package com.ixlerex.apps.pwm.wealth.model.publication;

import android.text.TextUtils;

public class ImageInfo
{
    private final String publicationId;
    private final String imageLink;
    private final String videoLink;

    public ImageInfo(String publicationId, String imageLink, String videoLink)
    {
        this.publicationId = publicationId;
        this.imageLink = imageLink;
        this.videoLink = videoLink;
    }

    /**
     * Null and empty video links both count as absent.
     */
    public boolean hasVideoLink()
    {
        return !TextUtils.isEmpty(videoLink);
    }

    public String getPublicationId()
    {
        return publicationId;
    }

    public String getImageLink()
    {
        return imageLink;
    }

    public String getVideoLink()
    {
        return videoLink;
    }
}
