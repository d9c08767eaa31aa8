// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

public enum CollectorType {
    DeviceDetails, Accounts, Bluetooth, Location, LocationCountry, Contacts, Owner, Software, ExternalSDKDetails, HWAuthenticators, AppPermissions
}
