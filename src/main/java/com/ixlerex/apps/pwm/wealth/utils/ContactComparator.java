/*
 * Orders contacts so that those with a last message come first, newest message first; contacts
 * without one sort after them and tie with each other.
 */
package com.ixlerex.apps.pwm.wealth.utils;

import com.ixlerex.apps.pwm.wealth.model.messaging.Contact;

import java.util.Comparator;

public class ContactComparator implements Comparator<Contact> {

    @Override
    public int compare(Contact lhs, Contact rhs) {
        // Compare contacts by their last message (newest messages first)
        if (lhs.hasLastMessage() && rhs.hasLastMessage()) {
            // Subtracting lhs from rhs makes a newer rhs sort first: lhs sent at 1000 and rhs at
            // 2000 gives 1000, which returns 1.
            long delta = rhs.getLastMessage().getSentAtAsMilliseconds() - lhs.getLastMessage().getSentAtAsMilliseconds();
            if(delta > 0) return 1;
            if(delta < 0) return -1;
            if(delta == 0) return 0;
        }
        else if(lhs.hasLastMessage() && !rhs.hasLastMessage()) return -1;
        else if(!lhs.hasLastMessage() && rhs.hasLastMessage()) return 1;
        return 0;
    }
}
