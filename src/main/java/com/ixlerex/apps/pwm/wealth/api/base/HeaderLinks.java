/*
 * Parses an HTTP Link header into a map holding at most the "next" and "prev" URLs, so a paginated
 * response can give its neighbouring pages. A missing header, or a parse failure, leaves those
 * keys absent.
 */
package com.ixlerex.apps.pwm.wealth.api.base;

import android.text.TextUtils;

import com.ixlerex.apps.pwm.wealth.utils.Logger;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("serial")
public class HeaderLinks extends HashMap<String, String>
{
    public HeaderLinks(String header)
    {
        try
        {
            if (!TextUtils.isEmpty(header))
            {
                extractLinkByRel("next", header);
                extractLinkByRel("prev", header);
            }
        }
        catch (Exception e)
        {
            Logger.error(e);
        }
    }

    private void extractLinkByRel(String rel, String header)
    {
        String link = getLinkByRel(rel, header);

        if (link != null)
        {
            put(rel, link);
        }
    }

    private String getLinkByRel(String rel, String header)
    {
        Pattern pattern = Pattern.compile("[^<>]*(?=>; *rel=\\\"" + rel + "\\\")");
        Matcher matcher = pattern.matcher(header);

        if (matcher.find())
        {
            return matcher.group().split(";")[0];
        }

        return null;
    }

    public String prev()
    {
        return get("prev");
    }

    public String next()
    {
        return get("next");
    }
}
