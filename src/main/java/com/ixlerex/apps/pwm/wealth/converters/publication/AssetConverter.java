/*
 * Turns a list of parsed JSON asset records into Asset model objects, dropping any record that
 * fails validation. fromJsonList is the only public entry: it runs convert on each record, and
 * convert gathers each field through a private helper. Name, type, content type and self link are
 * required, and a missing or unknown one throws InvalidJsonObjectException. The external link and
 * the dimension are optional. An exception from one record is logged and that record is left out,
 * so the others still convert.
 */
package com.ixlerex.apps.pwm.wealth.converters.publication;

import android.text.TextUtils;

import com.ixlerex.apps.pwm.wealth.api.publication.json.JsonAsset;
import com.ixlerex.apps.pwm.wealth.api.publication.json.JsonAssetDimensions;
import com.ixlerex.apps.pwm.wealth.converters.base.BaseConverter;
import com.ixlerex.apps.pwm.wealth.converters.base.InvalidJsonObjectException;
import com.ixlerex.apps.pwm.wealth.model.publication.Asset;
import com.ixlerex.apps.pwm.wealth.model.publication.Asset.Dimension;
import com.ixlerex.apps.pwm.wealth.model.publication.Asset.Media;
import com.ixlerex.apps.pwm.wealth.model.publication.Asset.Type;
import com.ixlerex.apps.pwm.wealth.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class AssetConverter extends BaseConverter {

    /**
     * Fields are read in a fixed order: name, type, media, link. A record with several bad fields
     * therefore reports only the first one, for example "Invalid name" when both the name and the
     * type are missing. externalLink is passed through unchecked and may be null.
     */
    private Asset convert(JsonAsset jsonAsset) throws InvalidJsonObjectException {
        if (jsonAsset == null)
            throw new InvalidJsonObjectException(null, "Empty JSON");

        String name = getStringNotEmpty(jsonAsset, jsonAsset.name, "Invalid name");
        Type type = getType(jsonAsset);
        Media media = getMedia(jsonAsset);
        String link = getLinkSelf(jsonAsset);
        String externalLink = jsonAsset.externalLink;
        Dimension dimension = getDimension(jsonAsset.dimensions);

        return new Asset(name, type, media, link, externalLink, dimension);
    }

    private Type getType(JsonAsset jsonAsset) throws InvalidJsonObjectException {
        // A null from getEnum means no constant matched, and that case is rejected here rather
        // than stored.
        Type type = getEnum(jsonAsset.type, Type.values());
        if (type != null)
            return type;
        throw new InvalidJsonObjectException(jsonAsset, "Invalid type");
    }

    /**
     * Matches by substring, not by exact value, and tests for images first. "image/png" gives
     * IMAGE, "application/pdf; charset=binary" gives PDF, and "text/html" or a null content type
     * throws.
     */
    private Media getMedia(JsonAsset jsonAsset) throws InvalidJsonObjectException {
        if (jsonAsset.contentType == null)
            throw new InvalidJsonObjectException(jsonAsset, "Invalid content type");

        if (jsonAsset.contentType.contains("image/"))
            return Media.IMAGE;
        if (jsonAsset.contentType.contains("application/pdf"))
            return Media.PDF;
        throw new InvalidJsonObjectException(jsonAsset, "Invalid content type");
    }

    private String getLinkSelf(JsonAsset jsonAsset) throws InvalidJsonObjectException {
        // TextUtils.isEmpty rejects both null and "", so an asset with an empty href counts as
        // having no self link.
        if ((jsonAsset._links != null) && (jsonAsset._links.self != null) && !TextUtils.isEmpty(jsonAsset._links.self.href))
            return jsonAsset._links.self.href;
        throw new InvalidJsonObjectException(jsonAsset, "Invalid self link");
    }

    /**
     * Dimension is optional. A missing dimensions object gives null, and an unmatched type gives
     * whatever getEnum returns for no match.
     */
    private Dimension getDimension(JsonAssetDimensions jsonAssetDimensions) {
        if (jsonAssetDimensions == null)
            return null;
        return getEnum(jsonAssetDimensions.type, Dimension.values());
    }

    /**
     * A null input list gives an empty list, not null. Output order follows input order, with
     * failed records skipped, so indices may not line up with the input.
     */
    public List<Asset> fromJsonList(List<JsonAsset> jsons) {
        List<Asset> assets = new ArrayList<>();
        if (jsons != null)
            for (JsonAsset json: jsons) {
                try {
                    assets.add(convert(json));
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        return assets;
    }

}
