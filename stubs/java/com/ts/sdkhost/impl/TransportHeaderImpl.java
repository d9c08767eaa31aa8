// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.sdkhost.impl;

import com.ts.mobile.sdk.TransportHeader;

public class TransportHeaderImpl extends TransportHeader {
}
