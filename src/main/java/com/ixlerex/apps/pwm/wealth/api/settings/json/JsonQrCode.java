/*
 * JSON item with two public fields, a QR code string and a number of seconds, both nullable.
 */
package com.ixlerex.apps.pwm.wealth.api.settings.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

public class JsonQrCode implements JsonItem {
    public String qrCodeBase64PNG;
    public Integer ttlInSeconds;
}
