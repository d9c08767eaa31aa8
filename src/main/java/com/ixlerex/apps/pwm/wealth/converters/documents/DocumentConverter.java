/*
 * Turns document JSON into Document models, rejecting items whose required fields are missing.
 * Metadata is handed to DocumentMetadataConverter. fromJsonList converts a whole batch, logging
 * and dropping each document that fails, so one bad entry does not lose the rest.
 */
package com.ixlerex.apps.pwm.wealth.converters.documents;

import android.text.TextUtils;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;
import com.ixlerex.apps.pwm.wealth.api.documents.json.JsonDocument;
import com.ixlerex.apps.pwm.wealth.api.documents.json.JsonDocuments;
import com.ixlerex.apps.pwm.wealth.converters.base.BaseConverter;
import com.ixlerex.apps.pwm.wealth.converters.base.InvalidJsonObjectException;
import com.ixlerex.apps.pwm.wealth.model.documents.Document;
import com.ixlerex.apps.pwm.wealth.model.documents.DocumentMetadata;
import com.ixlerex.apps.pwm.wealth.model.documents.DocumentType;
import com.ixlerex.apps.pwm.wealth.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class DocumentConverter extends BaseConverter
{
    public DocumentConverter()
    {
    }

    /**
     * The checks run in order: type, id, label, name, content type, link, then metadata. The first
     * failure decides the reported message. A null metadata makes DocumentMetadataConverter throw
     * "Empty JSON", so metadata is effectively required.
     */
    public Document convert(JsonDocument value) throws InvalidJsonObjectException
    {
        if (value != null)
        {
            DocumentType.DocType type = this.getType(value, value.type);
            String id = this.getStringNotEmpty(value, value.id, "Empty id");
            String label = this.getStringNotEmpty(value, value.label, "Invalid label");

            String name = this.getStringNotEmpty(value, value.name, "Invalid name");
            String contentType = this.getStringNotEmpty(value, value.contentType, "Invalid content type");
            String link = this.getLink(value);
            DocumentMetadata metadata = new DocumentMetadataConverter().convert(value.metadata);

            return new Document(id, type, label, name, contentType, link, metadata);
        }
        else
        {
            throw new InvalidJsonObjectException(null, "Empty JSON");
        }
    }

    /**
     * _links, _links.content and a non-empty href must all be present. Any gap gives the same
     * "Invalid content link" error.
     */
    private String getLink(JsonDocument value) throws InvalidJsonObjectException
    {
        if ((value._links != null) && (value._links.content != null) && !TextUtils.isEmpty(value._links.content.href))
        {
            return value._links.content.href;
        }
        else
        {
            throw new InvalidJsonObjectException(value, "Invalid content link");
        }
    }

    /**
     * A null result from fromCode is turned into an exception, so the Document's type is never
     * null.
     */
    private DocumentType.DocType getType(JsonItem jsonItem, String value) throws InvalidJsonObjectException
    {
        DocumentType.DocType result = DocumentType.DocType.fromCode(value);

        if (result == null)
        {
            throw new InvalidJsonObjectException(jsonItem, "Invalid category type");
        }

        return result;
    }

    /**
     * Never returns null: a null wrapper or null documents list gives an empty list. Because the
     * catch is for Exception, runtime failures are also skipped. For example, three documents
     * where the second lacks a label produce a list of two.
     */
    public List<Document> fromJsonList(JsonDocuments jsonValues)
    {
        List<Document> values = new ArrayList<>();

        if (jsonValues != null && jsonValues.documents != null)
        {
            for (JsonDocument jsonValue : jsonValues.documents)
            {
                try
                {
                    Document value = this.convert(jsonValue);
                    values.add(value);
                }
                catch (Exception e)
                {
                    Logger.error(e);
                }
            }
        }

        return values;
    }
}
