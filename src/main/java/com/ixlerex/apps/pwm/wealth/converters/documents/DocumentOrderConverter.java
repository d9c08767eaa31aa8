/*
 * Copies order type and description into a DocumentOrder without checking them. It rejects only a
 * null input, and unlike the other converters it does not extend BaseConverter.
 */
package com.ixlerex.apps.pwm.wealth.converters.documents;

import com.ixlerex.apps.pwm.wealth.api.documents.json.JsonDocumentOrder;
import com.ixlerex.apps.pwm.wealth.converters.base.InvalidJsonObjectException;
import com.ixlerex.apps.pwm.wealth.model.documents.DocumentOrder;

public class DocumentOrderConverter
{
    public DocumentOrderConverter()
    {
    }

    public DocumentOrder convert(JsonDocumentOrder value) throws InvalidJsonObjectException
    {
        if (value != null)
        {
            String code = value.orderType;
            String description = value.description;

            return new DocumentOrder(code, description);
        }
        else
        {
            // value is null on this branch, so the exception carries no item.
            throw new InvalidJsonObjectException(value, "Empty JSON");
        }
    }
}
