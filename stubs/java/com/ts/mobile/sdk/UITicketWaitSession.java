// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

/**
 * The UI of a ticket-wait session; the code calls none of its members.
 */
public interface UITicketWaitSession {
}
