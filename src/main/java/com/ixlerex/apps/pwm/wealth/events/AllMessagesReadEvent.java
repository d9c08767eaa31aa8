/*
 * Posted on the UniversalBus, so paused screens and screens in the back stack also get the contact
 * id.
 */
package com.ixlerex.apps.pwm.wealth.events;

/**
 * Every message of the contact's conversation was marked read on the server.
 */
public class AllMessagesReadEvent
{
    public final String contactId;

    private AllMessagesReadEvent(String contactId)
    {
        this.contactId = contactId;
    }

    public static void post(String contactId)
    {
        UniversalBus.post(new AllMessagesReadEvent(contactId));
    }
}
