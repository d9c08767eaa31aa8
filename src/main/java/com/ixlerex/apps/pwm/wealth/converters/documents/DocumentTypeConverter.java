/*
 * Converts document type JSON into DocumentType models, requiring a known type code and a
 * non-empty label. fromJsonList converts a list and drops each failing entry after logging it.
 */
package com.ixlerex.apps.pwm.wealth.converters.documents;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;
import com.ixlerex.apps.pwm.wealth.api.documents.json.JsonDocumentType;
import com.ixlerex.apps.pwm.wealth.converters.base.BaseConverter;
import com.ixlerex.apps.pwm.wealth.converters.base.InvalidJsonObjectException;
import com.ixlerex.apps.pwm.wealth.model.documents.DocumentType;
import com.ixlerex.apps.pwm.wealth.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class DocumentTypeConverter extends BaseConverter
{
    public DocumentTypeConverter()
    {
    }

    public DocumentType convert(JsonDocumentType value) throws InvalidJsonObjectException
    {
        if (value != null)
        {
            DocumentType.DocType type = this.getType(value, value.type);
            String label = this.getStringNotEmpty(value, value.label, "Invalid label");

            // Every converted type gets false as its third constructor argument.
            return new DocumentType(type, label, false);
        }
        else
        {
            throw new InvalidJsonObjectException(null, "Empty JSON");
        }
    }

    /**
     * Same lookup as in DocumentConverter, but it reports "Invalid type" instead of "Invalid
     * category type".
     */
    private DocumentType.DocType getType(JsonItem jsonItem, String value) throws InvalidJsonObjectException
    {
        DocumentType.DocType result = DocumentType.DocType.fromCode(value);

        if (result == null)
        {
            throw new InvalidJsonObjectException(jsonItem, "Invalid type");
        }

        return result;
    }

    /**
     * A null list gives an empty result, and entries that fail, including null ones, are logged
     * and left out.
     */
    public List<DocumentType> fromJsonList(List<JsonDocumentType> jsonValues)
    {
        List<DocumentType> values = new ArrayList<>();

        if (jsonValues != null)
        {
            for (JsonDocumentType jsonValue : jsonValues)
            {
                try
                {
                    DocumentType value = this.convert(jsonValue);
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
