/*
 * Describes one attachment of a publication by kind, media and size. It answers the classification
 * questions Publication uses to pick images, PDFs, headlines and share targets.
 */
package com.ixlerex.apps.pwm.wealth.model.publication;

import android.text.TextUtils;

public class Asset
{
    private final String name;
    private final Type type;
    private final Media media;
    private final String linkSelf;
    private final String linkExternal;
    private final Dimension dimension;

    public Asset(String name, Type type, Media media, String linkSelf, String linkExternal, Dimension dimension)
    {
        this.name = name;
        this.type = type;
        this.media = media;
        this.linkSelf = linkSelf;
        this.linkExternal = linkExternal;
        this.dimension = dimension;
    }

    /**
     * A headline must also be an image, so a HEADLINE asset with PDF media is neither a headline
     * nor an image.
     */
    public boolean isHeadline()
    {
        return (isImage() && (type == Type.HEADLINE));
    }

    /**
     * Both ASSET and HEADLINE types count, so every headline image is also returned by image
     * filters.
     */
    public boolean isImage()
    {
        return (((type == Type.ASSET) || (type == Type.HEADLINE)) && (media == Media.IMAGE));
    }

    /**
     * Only the ASSET type qualifies; a HEADLINE or SUMMARY asset with PDF media is not treated as
     * a PDF here.
     */
    public boolean isPdf()
    {
        return ((type == Type.ASSET) && (media == Media.PDF));
    }

    public boolean isSummary()
    {
        return (type == Type.SUMMARY);
    }


    /**
     * Null and empty links both count as absent.
     */
    public boolean hasExternalLink()
    {
        return !TextUtils.isEmpty(linkExternal);
    }

    public boolean isDimension(Dimension dimension)
    {
        return this.dimension == dimension;
    }


    public String getName()
    {
        return name;
    }

    public String getLinkExternal()
    {
        return linkExternal;
    }

    public String getLinkSelf()
    {
        return linkSelf;
    }


    public enum Type
    {
        HEADLINE,
        ASSET,
        SUMMARY
    }

    public enum Media
    {
        IMAGE,
        PDF
    }

    public enum Dimension
    {
        ASSET_DIMENSIONS_LARGE("large"),
        ASSET_DIMENSIONS_MEDIUM("medium"),
        ASSET_DIMENSIONS_SMALL("small"),
        ASSET_DIMENSIONS_TINY("tiny"),
        ;

        private final String value;

        Dimension(String value)
        {
            this.value = value;
        }

        /**
         * Returns the lowercase label, for example "large" for ASSET_DIMENSIONS_LARGE, rather than
         * the constant name.
         */
        @Override
        public String toString()
        {
            return value;
        }
    }
}
