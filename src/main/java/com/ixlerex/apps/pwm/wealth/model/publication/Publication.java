/*
 * Models one research publication and derives what its screens need from its fields. Several
 * methods scan the asset list: for images matching the dimension chosen for this screen size, for
 * PDFs with their extensions stripped, for a headline link, and for share info that prefers a
 * headline image with an external link over a summary asset. Text bodies are wrapped in the same
 * HTML page with a relative stylesheet. CategoryType maps server category codes to string
 * resources and to a CategoryTypeLevel.
 */
package com.ixlerex.apps.pwm.wealth.model.publication;

import android.content.Context;
import android.text.TextUtils;

import com.calvetro.androidutils.Screen;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.api.publication.endpoints.GetPublications;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class Publication
{
    /**
     * Type codes recognized by getPublicationType; any other type gets an empty label.
     */
    private static final String TYPE_FLASHNOTE = "FLASHNOTE";
    private static final String TYPE_CORPORATE_WATCH = "CORPORATE_WATCH";

    private final String id;
    private final String type;
    private final CategoryType category;
    private final String title;
    private final String summary;
    private final String content;
    private final Boolean disclaimerRequired;
    private final DateTime publicationDate;
    private final List<Asset> assets;
    private final String selfUrl;
    private final Boolean contentRestricted;
    private final PublicationMetadata metadata;
    private final PublicationSections sections;
    private final String quotesUrl;

    public Publication(String id, String type, CategoryType category, String title, String summary, String content, Boolean disclaimerRequired, DateTime publicationDate, List<Asset> assets, String selfUrl, Boolean contentRestricted, PublicationMetadata metadata, PublicationSections sections, String quotesUrl)
    {
        this.id = id;
        this.type = type;
        this.category = category;
        this.title = title;
        this.summary = summary;
        this.content = content;
        this.disclaimerRequired = disclaimerRequired;
        this.publicationDate = publicationDate;
        this.assets = assets;
        this.selfUrl = selfUrl;
        this.contentRestricted = contentRestricted;
        this.metadata = metadata;
        this.sections = sections;
        this.quotesUrl = quotesUrl;
    }


    public String getId()
    {
        return id;
    }

    public String getTitle()
    {
        return title;
    }

    public String getType()
    {
        return type;
    }

    public String getCategoryName(Context context)
    {
        return category.getName(context);
    }

    /**
     * Compares with TextUtils.equals, so a null type falls through to the empty string.
     */
    public String getPublicationType(Context context)
    {
        if (TextUtils.equals(type, TYPE_FLASHNOTE))
        {
            return context.getString(R.string.financialViews_type_flashNote);
        }
        else if (TextUtils.equals(type, TYPE_CORPORATE_WATCH))
        {
            return context.getString(R.string.financialViews_type_corporateWatch);
        }
        return "";
    }

    public CategoryType getCategoryType()
    {
        return category;
    }

    public DateTime getPublicationDate()
    {
        return publicationDate;
    }

    /**
     * The screen size picks one Asset.Dimension via GetPublications.Parameters, and only image
     * assets of exactly that dimension are kept, in asset order. Each ImageInfo takes the asset's
     * self link as its image and its external link as its video.
     */
    public List<ImageInfo> getImageInfoList(Context context)
    {
        List<ImageInfo> list = new ArrayList<>();
        Screen screen = new Screen(context);
        Asset.Dimension currentDimensionType = GetPublications.Parameters.getAssetDimensionsType(screen.size());
        for (Asset asset : assets)
        {
            if (asset.isImage() && asset.isDimension(currentDimensionType))
            {
                list.add(new ImageInfo(id, asset.getLinkSelf(), asset.getLinkExternal()));
            }
        }
        return list;
    }

    /**
     * An asset is kept only when it is a PDF and its stripped name is non-empty. The stripped name
     * becomes the file name and the full name is passed as the second argument; for example
     * "fund.notes.pdf" gives the file name "fund.notes".
     */
    public List<PdfInfo> getPdfInfoList()
    {
        List<PdfInfo> list = new ArrayList<>();
        for (Asset asset : assets)
        {
            if (asset.isPdf())
            {
                String fileName = getFileName(asset.getName());
                if (!TextUtils.isEmpty(fileName))
                {
                    list.add(new PdfInfo(fileName, asset.getName(), asset.getLinkSelf()));
                }
            }
        }
        return list;
    }

    private String getFileName(String name)
    {
        if (TextUtils.isEmpty(name))
        {
            return null;
        }
        else
        {
            // lastIndexOf strips only the final extension, and a name without a dot is returned
            // unchanged. A name whose only dot comes first, such as ".pdf", yields an empty string
            // and is then dropped by getPdfInfoList.
            int position = name.lastIndexOf(".");
            return (position == -1 ? name : name.substring(0, position));
        }
    }

    /**
     * The first choice is the first headline image with an external link, shared by that link with
     * the flag false. Otherwise the first SUMMARY asset is shared by its self link with the flag
     * true. With neither, the result is null.
     */
    public ShareInfo getShareInfo()
    {
        Asset headlineVideo = getHeadlineVideoAsset();
        if (headlineVideo != null)
        {
            String linkExternal = headlineVideo.getLinkExternal();
            return new ShareInfo(headlineVideo.getName(), linkExternal == null ? "" : linkExternal, false);
        }
        else
        {
            for (Asset asset : assets)
            {
                if (asset.isSummary())
                {
                    return new ShareInfo(asset.getName(), asset.getLinkSelf(), true);
                }
            }
            return null;
        }
    }

    private Asset getHeadlineVideoAsset()
    {
        for (Asset asset : assets)
        {
            if (asset.isHeadline() && asset.hasExternalLink())
            {
                return asset;
            }
        }
        return null;
    }

    /**
     * Depends on the self link of the first headline, so a first headline with a null self link
     * counts as no headline even if a later headline has one.
     */
    public boolean hasHeadline()
    {
        return getHeadlineUrl() != null;
    }

    public String getHeadlineUrl()
    {
        for (Asset asset : assets)
        {
            if (asset.isHeadline())
            {
                return asset.getLinkSelf();
            }
        }
        return null;
    }


    /**
     * Unboxes the Boolean, so the constructor must receive a non-null value.
     */
    public boolean disclaimerRequired()
    {
        return disclaimerRequired;
    }


    /**
     * Builds a full page around the body content, and getContent returns the same markup. The
     * stylesheet href is relative, so it resolves against whatever base URL the page is loaded
     * with.
     */
    public String getHtmlString()
    {
        return "<html>" +
                    "<head>" +
                        "<meta charset=\"utf-8\">" +
                        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                        "<link rel=\"stylesheet\" href=\"stylecss/style.css\">" +
                    "</head>" +
                    "<body>" +
                        content +
                    "<body>" +
                "</html>";
    }

    public String getSummary()
    {
        return summary;
    }

    public String getContent()
    {
        return "<html>" +
                "<head>" +
                    "<meta charset=\"utf-8\">" +
                    "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                    "<link rel=\"stylesheet\" href=\"stylecss/style.css\">" +
                "</head>" +
                "<body>" +
                        content +
                "<body>" +
                "</html>";
    }

    public String selfUrl()
    {
        return selfUrl;
    }

    public boolean hasMetadata()
    {
        return (metadata != null);
    }

    public PublicationMetadata getMetadata()
    {
        return metadata;
    }

    public PublicationSections getSections()
    {
        return sections;
    }

    /**
     * True for any non-empty quotes URL; null and "" both give false.
     */
    public Boolean isQuotable()
    {
        return !TextUtils.isEmpty(quotesUrl);
    }

    public String getQuotesUrl()
    {
        return quotesUrl;
    }

    /**
     * A null flag is treated as not restricted.
     */
    public boolean hasContentRestricted()
    {
        return ((contentRestricted != null) && (contentRestricted));
    }

    /**
     * The level comes from whether metadata is present, not from the category: any metadata means
     * OTHERS, none means FINANCIAL_VIEWS.
     */
    public CategoryTypeLevel getCategoryTypeLevel()
    {
        return (hasMetadata() ? CategoryTypeLevel.OTHERS : CategoryTypeLevel.FINANCIAL_VIEWS);
    }

    // news/content publications have categories
    public enum CategoryType
    {
        /**
         * Each constant has a server code, a string resource for its label and a level. ALL's code
         * is empty, so fromCode("") maps to it.
         */
        ALL("", R.string.financialViews_category_all, CategoryTypeLevel.VIRTUAL),
        STRATMACRO("STRATMACRO", R.string.financialViews_category_strategyAndMacro, CategoryTypeLevel.FINANCIAL_VIEWS),
        ASSETCLASS("ASSETCLASS", R.string.financialViews_category_assetClass, CategoryTypeLevel.FINANCIAL_VIEWS),
        THEMATIC("THEMATIC", R.string.financialViews_category_thematic, CategoryTypeLevel.FINANCIAL_VIEWS),
        GENERALBANK("GENERALBANK", R.string.financialViews_category_general, CategoryTypeLevel.FINANCIAL_VIEWS),

        EQUITY("EQUITY",R.string.financialViews_category_equity,CategoryTypeLevel.OTHERS),
        FIXED_INCOME("FIXED_INCOME",R.string.financialViews_category_fixedIncome,CategoryTypeLevel.OTHERS),
        /**
         * The code here is "FUND", not the constant name, so lookups must go through fromCode
         * rather than valueOf.
         */
        FUNDS("FUND",R.string.financialViews_category_fund,CategoryTypeLevel.OTHERS),
        CURRENCY("CURRENCY",R.string.financialViews_category_currency,CategoryTypeLevel.OTHERS),
        PRECIOUS_METAL("PRECIOUS_METAL",R.string.financialViews_category_preciousMetal,CategoryTypeLevel.OTHERS),
        STRUCTURED_SOLUTION("STRUCTURED_SOLUTION",R.string.financialViews_category_structuredSolution,CategoryTypeLevel.OTHERS),
        INVESTMENT_THEME("INVESTMENT_THEME",R.string.financialViews_category_investmentTheme,CategoryTypeLevel.OTHERS),

        FINANCIAL_VIEWS("FINANCIAL_VIEWS", R.string.financialViews_category_financialViews, CategoryTypeLevel.VIRTUAL),
        ;

        private final String code;
        private final int name;
        private final CategoryTypeLevel level;

        CategoryType(String code, int name, CategoryTypeLevel level)
        {
            this.code = code;
            this.name = name;
            this.level = level;
        }

        public String code()
        {
            return code;
        }

        public CategoryTypeLevel level()
        {
            return level;
        }

        public String getName(Context context)
        {
            return context.getString(name);
        }

        /**
         * Scans linearly in declaration order. A null or unknown code falls back to ALL instead of
         * null, so every input yields a usable value.
         */
        public static CategoryType fromCode(String code)
        {
            for (CategoryType value : CategoryType.values())
            {
                if (TextUtils.equals(code, value.code))
                {
                    return value;
                }
            }
            return CategoryType.ALL;
        }
    }

    /**
     * ALL and FINANCIAL_VIEWS are VIRTUAL, the four general categories are FINANCIAL_VIEWS, and
     * the asset-class categories from EQUITY onwards are OTHERS.
     */
    public enum CategoryTypeLevel
    {
        VIRTUAL,
        FINANCIAL_VIEWS,
        OTHERS
    }
}
