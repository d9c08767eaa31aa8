/*
 * Holds the optional text sections of a publication and returns each one as a full HTML page.
 * Every getter returns null for a null or empty section, so null signals a section with no text.
 */
package com.ixlerex.apps.pwm.wealth.model.publication;

import android.text.TextUtils;

public class PublicationSections
{
    private String news;
    private String investmentCase;
    private String details;
    private String takeAway;

    public PublicationSections(String news, String investmentCase, String details, String takeAway)
    {
        this.news = news;
        this.investmentCase = investmentCase;
        this.details = details;
        this.takeAway = takeAway;
    }

    public String getNews()
    {
        return (TextUtils.isEmpty(news) ? null : getHtmlString(news));
    }

    public String getInvestmentCase()
    {
        return (TextUtils.isEmpty(investmentCase) ? null : getHtmlString(investmentCase));
    }

    public String getDetails()
    {
        return (TextUtils.isEmpty(details) ? null : getHtmlString(details));
    }

    public String getTakeAway()
    {
        return (TextUtils.isEmpty(takeAway) ? null : getHtmlString(takeAway));
    }

    /**
     * Uses the same page markup and relative stylesheet as Publication.getHtmlString. The text is
     * inserted as is, without escaping, so it must already be HTML.
     */
    private String getHtmlString(String text)
    {
        return "<html>" +
                    "<head>" +
                        "<meta charset=\"utf-8\">" +
                        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                        "<link rel=\"stylesheet\" href=\"stylecss/style.css\">" +
                    "</head>" +
                    "<body>" +
                        text +
                    "<body>" +
                "</html>";
    }
}
