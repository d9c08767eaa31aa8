/*
 * Groups the optional asset and account metadata of a publication. hasPosition checks both the
 * account and its position, so callers need not test each level.
 */
package com.ixlerex.apps.pwm.wealth.model.publication;

public class PublicationMetadata
{
    private MetadataAsset asset;
    private MetadataAccount account;

    public PublicationMetadata(MetadataAsset asset, MetadataAccount account)
    {
        this.asset = asset;
        this.account = account;
    }

    public MetadataAsset getAsset()
    {
        return asset;
    }

    public MetadataAccount getAccount()
    {
        return account;
    }

    public boolean hasAsset()
    {
        return (asset != null);
    }

    public boolean hasPosition()
    {
        return ((account != null) && (account.getPosition() != null));
    }
}
