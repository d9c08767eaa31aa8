/*
 * Immutable description of a message attachment, either an image or a PDF, with its file name,
 * size, download URL and thumbnail URL; Message reads it through null-safe wrappers.
 */
package com.ixlerex.apps.pwm.wealth.model.messaging;

public class Asset {

    public enum Type {
        IMAGE, PDF
    }

    private final String filename;
    private final Integer size;
    private final String url;
    private final String thumbnailUrl;
    private final Type type;

    public Asset(Type type, String filename, Integer size, String url,
            String thumbnailUrl) {
        this.type = type;
        this.filename = filename;
        this.size = size;
        this.url = url;
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * A missing file name comes back as an empty string, so callers can display it directly.
     */
    public String getName() {
        return this.filename == null ? "" : this.filename;
    }

    public int getSize() {
        return this.size;
    }

    public boolean isImage() {
        return this.type == Type.IMAGE;
    }

    public boolean isPdf() {
        return this.type == Type.PDF;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getUrl() {
        return url;
    }
}
