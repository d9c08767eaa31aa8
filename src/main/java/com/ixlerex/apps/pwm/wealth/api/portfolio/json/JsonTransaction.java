/*
 * Describes a transaction through its parts: a trigger, an asset, credit and debit cash sides, and
 * a corpac pairing of old and new assets.
 */
package com.ixlerex.apps.pwm.wealth.api.portfolio.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

public class JsonTransaction implements JsonItem
{
    public JsonTrigger trigger;
    public JsonAsset asset;
    public JsonCreditDebit credit;
    public JsonCreditDebit debit;
    public JsonCorpac corpac;
}
