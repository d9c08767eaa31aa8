/*
 * Builds Publication model objects from parsed JSON publications, checking the fields a
 * publication must have and filling optional parts with null or defaults. convert validates one
 * record and delegates assets to AssetConverter. Metadata, sections and links go to private
 * helpers. Id, title, summary, category, publication date and self link are required, and a
 * failure in any of them throws InvalidJsonObjectException for the whole publication. fromJsonList
 * applies convert to a list and logs and skips records that throw. Bad assets inside a publication
 * are dropped silently and never reject the publication.
 */
package com.ixlerex.apps.pwm.wealth.converters.publication;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;
import com.ixlerex.apps.pwm.wealth.api.publication.json.JsonPublication;
import com.ixlerex.apps.pwm.wealth.api.publication.json.JsonPublicationLinks;
import com.ixlerex.apps.pwm.wealth.api.publication.json.JsonPublicationMetadata;
import com.ixlerex.apps.pwm.wealth.api.publication.json.JsonPublicationSections;
import com.ixlerex.apps.pwm.wealth.converters.base.BaseConverter;
import com.ixlerex.apps.pwm.wealth.converters.base.InvalidJsonObjectException;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Percentage;
import com.ixlerex.apps.pwm.wealth.model.publication.Asset;
import com.ixlerex.apps.pwm.wealth.model.publication.MetadataAccount;
import com.ixlerex.apps.pwm.wealth.model.publication.MetadataAsset;
import com.ixlerex.apps.pwm.wealth.model.publication.MetadataPosition;
import com.ixlerex.apps.pwm.wealth.model.publication.Publication;
import com.ixlerex.apps.pwm.wealth.model.publication.PublicationMetadata;
import com.ixlerex.apps.pwm.wealth.model.publication.PublicationSections;
import com.ixlerex.apps.pwm.wealth.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class PublicationConverter extends BaseConverter {

    /**
     * Checks run in field order, so the reported error names the first bad field: a record missing
     * both id and title fails with "Invalid id". type, content, contentRestricted, the quotes URL,
     * metadata and sections may all end up null without failing.
     */
    public Publication convert(JsonPublication jsonPublication) throws InvalidJsonObjectException {
        if (jsonPublication == null)
            throw new InvalidJsonObjectException(null, "Empty JSON");

        String id = getStringNotEmpty(jsonPublication, jsonPublication.id, "Invalid id");
        String type = getStringAcceptNull(jsonPublication.type);
        Publication.CategoryType categoryType = getType(jsonPublication, jsonPublication.category);
        String title = getStringNotEmpty(jsonPublication, jsonPublication.title, "Invalid title");
        String summary = getStringNotEmpty(jsonPublication, jsonPublication.summary, "Invalid summary");
        String content = jsonPublication.content;
        // A missing flag is stored as false, whereas contentRestricted below keeps a null as is.
        Boolean disclaimerRequired = (jsonPublication.disclaimerRequired != null) ? jsonPublication.disclaimerRequired : false;
        DateTime publicationDate = getPublicationDate(jsonPublication);
        // Asset errors are caught inside AssetConverter, so this step never throws. A publication
        // whose assets are all invalid gets an empty list.
        List<Asset> assets = getAssets(jsonPublication);
        String link = getSelfLink(jsonPublication, jsonPublication._links);
        String quotesUrl = getQuotesUrl(jsonPublication._links);
        Boolean contentRestricted = jsonPublication.contentRestricted;
        PublicationMetadata meta = getMetadata(jsonPublication.metadata);
        PublicationSections publicationSections = getSections(jsonPublication.sections);

        return new Publication(id, type, categoryType, title, summary, content,
                disclaimerRequired, publicationDate, assets, link, contentRestricted, meta, publicationSections, quotesUrl);
    }

    /**
     * Missing sections give null. A present sections object is copied field by field, and any of
     * its four strings may be null.
     */
    private PublicationSections getSections(JsonPublicationSections jsonPublicationSections) {
        if (jsonPublicationSections == null)
            return null;

        String news = jsonPublicationSections.news;
        String investmentCase = jsonPublicationSections.investmentCase;
        String details = jsonPublicationSections.details;
        String takeAway = jsonPublicationSections.takeAway;

        return new PublicationSections(news, investmentCase, details, takeAway);
    }

    /**
     * The asset and account parts are independent, and either may be null. A metadata object with
     * neither part still yields a PublicationMetadata holding two nulls, not null.
     */
    private PublicationMetadata getMetadata(JsonPublicationMetadata jsonPublicationMetadata) {
        if (jsonPublicationMetadata == null)
            return null;

        MetadataAsset metadataAsset = null;
        if (jsonPublicationMetadata.asset != null) {
            String assetName = jsonPublicationMetadata.asset.name;
            Double closingPrice = jsonPublicationMetadata.asset.closingPrice;
            DateTime closingPriceDate = jsonPublicationMetadata.asset.getClosingPriceDate();
            Double targetPrice = jsonPublicationMetadata.asset.targetPrice;
            // The raw upside value goes to Percentage without a null check here, as do the three
            // profit/loss values below.
            Percentage upside = new Percentage(jsonPublicationMetadata.asset.upside);
            String currency = jsonPublicationMetadata.asset.currency;
            DateTime referenceDate = jsonPublicationMetadata.asset.getReferenceDate();

            metadataAsset = new MetadataAsset(assetName, referenceDate, currency, closingPrice, closingPriceDate, targetPrice, upside);
        }

        MetadataAccount metadataAccount = null;
        // The account is used only when its position is also present. An account without a
        // position gives a null MetadataAccount.
        if (jsonPublicationMetadata.account != null && jsonPublicationMetadata.account.position != null) {
            String currency = jsonPublicationMetadata.account.position.currency;
            String name = jsonPublicationMetadata.account.position.name;
            Double quantity = jsonPublicationMetadata.account.position.quantity;
            Double valuation = jsonPublicationMetadata.account.position.valuation;
            Percentage unrealizedProfitLoss = new Percentage(jsonPublicationMetadata.account.position.unrealizedProfitLoss);
            Percentage unrealizedProfitLossMarket = new Percentage(jsonPublicationMetadata.account.position.unrealizedProfitLossMarket);
            Percentage unrealizedProfitLossCurrency = new Percentage(jsonPublicationMetadata.account.position.unrealizedProfitLossCurrency);

            MetadataPosition position = new MetadataPosition(name, currency, quantity, valuation, unrealizedProfitLoss, unrealizedProfitLossMarket, unrealizedProfitLossCurrency);
            metadataAccount = new MetadataAccount(position);
        }
        return new PublicationMetadata(metadataAsset, metadataAccount);
    }

    /**
     * Optional: any missing link level gives null instead of an error.
     */
    private String getQuotesUrl(JsonPublicationLinks jsonPublicationLinks) {
        if (jsonPublicationLinks != null && jsonPublicationLinks.quotes != null && jsonPublicationLinks.quotes.href != null)
            return jsonPublicationLinks.quotes.href;
        return null;
    }

    /**
     * A null from CategoryType.fromCode, meaning no code matched, rejects the publication and
     * carries the original JSON item in the exception.
     */
    private Publication.CategoryType getType(JsonItem jsonItem, String category) throws InvalidJsonObjectException {
        Publication.CategoryType res = Publication.CategoryType.fromCode(category);
        if (res == null)
            throw new InvalidJsonObjectException(jsonItem, "Invalid category type");

        return res;
    }

    /**
     * The date comes from the JSON object's own accessor, and a null result makes the date
     * required.
     */
    private DateTime getPublicationDate(JsonPublication jsonPublication) throws InvalidJsonObjectException {
        DateTime res = jsonPublication.getPublicationDate();

        if (res == null)
            throw new InvalidJsonObjectException(jsonPublication, "Invalid publication date");

        return res;
    }

    private List<Asset> getAssets(JsonPublication jsonPublication) {
        return new AssetConverter().fromJsonList(jsonPublication.assets);
    }

    /**
     * Only null is rejected here, so an empty href is accepted as the self link, unlike
     * AssetConverter's TextUtils.isEmpty check.
     */
    private String getSelfLink(JsonItem jsonItem, JsonPublicationLinks jsonPublicationLinks) throws InvalidJsonObjectException {
        if ((jsonPublicationLinks != null) && (jsonPublicationLinks.self != null) && (jsonPublicationLinks.self.href != null))
            return jsonPublicationLinks.self.href;
        throw new InvalidJsonObjectException(jsonItem, "Invalid self link");
    }

    /**
     * A null list gives an empty list. Each failing publication is logged and skipped, so the
     * result can be shorter than the input.
     */
    public List<Publication> fromJsonList(List<JsonPublication> jsons) {
        List<Publication> publicationList = new ArrayList<>();
        if (jsons != null)
            for (JsonPublication json: jsons) {
                try {
                    publicationList.add(convert(json));
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        return publicationList;
    }

}
