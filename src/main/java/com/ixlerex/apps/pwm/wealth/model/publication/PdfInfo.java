/*
 * Immutable holder of three strings set once in the constructor and only read afterwards. No value
 * is checked, so any of them may be null.
 */
package com.ixlerex.apps.pwm.wealth.model.publication;

/**
 * A downloadable PDF asset of a publication: the label name (without extension), the file name to
 * save and share it under, and its download link.
 */
public class PdfInfo
{
    private final String name;
    private final String fullName;
    private final String linkSelf;

    public PdfInfo(String name, String fullName, String linkSelf)
    {
        this.name = name;
        this.fullName = fullName;
        this.linkSelf = linkSelf;
    }

    public String getName()
    {
        return name;
    }

    public String getFullName()
    {
        return fullName;
    }

    public String getLinkSelf()
    {
        return linkSelf;
    }
}
