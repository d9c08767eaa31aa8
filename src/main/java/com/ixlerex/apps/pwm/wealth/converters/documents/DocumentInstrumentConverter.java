/*
 * Converts instrument JSON into DocumentInstrument, requiring only a non-empty ISIN code.
 * fromJsonList converts a list and drops each entry that fails.
 */
package com.ixlerex.apps.pwm.wealth.converters.documents;

import com.ixlerex.apps.pwm.wealth.api.documents.json.JsonDocumentInstrument;
import com.ixlerex.apps.pwm.wealth.converters.base.BaseConverter;
import com.ixlerex.apps.pwm.wealth.converters.base.InvalidJsonObjectException;
import com.ixlerex.apps.pwm.wealth.model.documents.DocumentInstrument;
import com.ixlerex.apps.pwm.wealth.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class DocumentInstrumentConverter extends BaseConverter
{
    public DocumentInstrumentConverter()
    {
    }

    /**
     * The ISIN code is required, but name is copied as it is and may be null or empty.
     */
    public DocumentInstrument convert(JsonDocumentInstrument value) throws InvalidJsonObjectException
    {
        if (value != null)
        {
            String ISINCode = this.getStringNotEmpty(value, value.isinCode, "Empty ISIN");
            String name = value.name;

            return new DocumentInstrument(ISINCode, name);
        }
        else
        {
            // value is null on this branch, so the exception carries no item.
            throw new InvalidJsonObjectException(value, "Empty JSON");
        }
    }

    /**
     * A null input gives an empty list. Null elements or ones without an ISIN are logged and
     * skipped, so the result can be shorter than the input.
     */
    public List<DocumentInstrument> fromJsonList(List<JsonDocumentInstrument> jsonValues)
    {
        List<DocumentInstrument> values = new ArrayList<>();

        if (jsonValues != null)
        {
            for (JsonDocumentInstrument jsonValue : jsonValues)
            {
                try
                {
                    DocumentInstrument value = this.convert(jsonValue);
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
