/*
 * Turns JSON message attachments into Asset models typed as image or PDF from their content type,
 * each with a full image URL and a thumbnail URL. The thumbnail falls back to the full URL, and
 * the full URL comes from the required self link, so an asset without that link is rejected.
 * fromJsonList converts a whole list and logs, then drops, every asset that fails.
 */
package com.ixlerex.apps.pwm.wealth.converters.messaging;

import android.text.TextUtils;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;
import com.ixlerex.apps.pwm.wealth.api.messaging.json.JsonAsset;
import com.ixlerex.apps.pwm.wealth.api.messaging.json.JsonAssetLinks;
import com.ixlerex.apps.pwm.wealth.converters.base.BaseConverter;
import com.ixlerex.apps.pwm.wealth.converters.base.InvalidJsonObjectException;
import com.ixlerex.apps.pwm.wealth.model.messaging.Asset;
import com.ixlerex.apps.pwm.wealth.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class AssetConverter extends BaseConverter {
    /**
     * Reads the type first, then the size, thumbnail URL and image URL, and any of these steps may
     * throw. The file name is the only field copied without a check.
     */
    private Asset convert(JsonAsset jsonAsset)
            throws InvalidJsonObjectException {
        if (jsonAsset == null) {
            throw new InvalidJsonObjectException(null, "Empty JSON");
        }

        Asset.Type type = getType(jsonAsset, jsonAsset.contentType);
        String fileName = jsonAsset.filename;
        Integer size = getInt(jsonAsset, jsonAsset.size, "Invalid size");
        String thumbnailUrl = getThumbnailUrl(jsonAsset, jsonAsset._links);
        String imageUrl = getImageUrl(jsonAsset, jsonAsset._links);

        return new Asset(type, fileName, size, imageUrl, thumbnailUrl);
    }

    /**
     * Splits the content type on '/' and classifies it. For example, 'image/png' gives IMAGE
     * because the first part is tested first, 'application/pdf' gives PDF from its second part,
     * and 'text/plain' or a value with no slash such as 'pdf' throws.
     */
    private Asset.Type getType(JsonItem jsonAsset, String contentType)
            throws InvalidJsonObjectException {
        String[] splitContentType = contentType.split("/");
        if (splitContentType.length <= 1) {
            throw new InvalidJsonObjectException(jsonAsset, "Invalid content type");
        }
        if (TextUtils.equals(splitContentType[0], "image")) {
            return Asset.Type.IMAGE;
        } else if (TextUtils.equals(splitContentType[1], "pdf")) {
            return Asset.Type.PDF;
        } else {
            throw new InvalidJsonObjectException(jsonAsset, "Invalid content type");
        }
    }

    /**
     * Prefers a non-empty thumb_small href and otherwise reuses the self href through getImageUrl.
     * A missing self link therefore already fails here, before the image URL is read.
     */
    private String getThumbnailUrl(JsonItem jsonAsset, JsonAssetLinks jsonAssetLinks)
            throws InvalidJsonObjectException {
        if (jsonAssetLinks != null
                && jsonAssetLinks.thumb_small != null
                && !TextUtils.isEmpty(jsonAssetLinks.thumb_small.href)) {
            return jsonAssetLinks.thumb_small.href;
        } else {
            return getImageUrl(jsonAsset, jsonAssetLinks);
        }
    }

    /**
     * Requires a non-empty self href; null links, a null self entry and an empty href all throw
     * 'Invalid url'.
     */
    private String getImageUrl(JsonItem jsonAsset, JsonAssetLinks jsonAssetLinks)
            throws InvalidJsonObjectException {
        if (jsonAssetLinks == null
                || jsonAssetLinks.self == null
                || TextUtils.isEmpty(jsonAssetLinks.self.href)) {
            throw new InvalidJsonObjectException(jsonAsset, "Invalid url");
        }

        return jsonAssetLinks.self.href;
    }

    /**
     * A null input gives an empty list. Any asset that throws an Exception, including one with an
     * unexpected content type, is logged and left out.
     */
    public List<Asset> fromJsonList(List<JsonAsset> jsonAssets) {
        List<Asset> assets = new ArrayList<>();
        if (jsonAssets == null) {
            return assets;
        }

        for (JsonAsset jsonAsset : jsonAssets) {
            try {
                Asset asset = convert(jsonAsset);
                assets.add(asset);
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        return assets;
    }
}
