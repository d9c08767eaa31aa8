/*
 * Converts JSON messages into display Message entries, expanding each JSON message into one entry
 * per attachment plus one for its text. Sender and recipient ids are looked up in a
 * caller-supplied map of known contacts, with a bare placeholder Contact used when the map is null
 * or lacks the id. Attachments are converted through AssetConverter. The list entry points log and
 * skip messages that fail and flatten the expansions in input order.
 */
package com.ixlerex.apps.pwm.wealth.converters.messaging;

import android.text.TextUtils;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;
import com.ixlerex.apps.pwm.wealth.api.messaging.json.JsonAsset;
import com.ixlerex.apps.pwm.wealth.api.messaging.json.JsonInterlocutor;
import com.ixlerex.apps.pwm.wealth.api.messaging.json.JsonMessage;
import com.ixlerex.apps.pwm.wealth.api.messaging.json.JsonMessages;
import com.ixlerex.apps.pwm.wealth.converters.base.BaseConverter;
import com.ixlerex.apps.pwm.wealth.converters.base.InvalidJsonObjectException;
import com.ixlerex.apps.pwm.wealth.model.messaging.Asset;
import com.ixlerex.apps.pwm.wealth.model.messaging.Contact;
import com.ixlerex.apps.pwm.wealth.model.messaging.Message;
import com.ixlerex.apps.pwm.wealth.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class MessageConverter extends BaseConverter {
    /**
     * Requires a thread id, both interlocutors and a sent date. The output order is fixed: all
     * image assets, then all PDF assets, then the text if it is non-empty, each sharing thread,
     * sender, recipient and time. For example, content 'Hi' with a PDF and an image yields three
     * entries (image, PDF, text), and no content with no assets yields an empty list.
     */
    public List<Message> convert(JsonMessage jsonMessage,
                                 Map<String, Contact> allContacts)
            throws InvalidJsonObjectException {
        if (jsonMessage == null) {
            throw new InvalidJsonObjectException(null, "Empty JSON");
        }

        String threadId = getStringNotEmpty(jsonMessage, jsonMessage.threadId, "Invalid thread id");
        Contact sender = getInterlocutor(jsonMessage, jsonMessage.sender, allContacts);
        Contact recipient = getInterlocutor(jsonMessage, jsonMessage.recipient, allContacts);
        DateTime sentAt = getDateNotEmpty(jsonMessage, jsonMessage.sentAt);
        String content = jsonMessage.content;

        List<Asset> assets = getAssets(jsonMessage.assets);

        List<Message> messages = new ArrayList<>();

        for (Asset asset : assets) {
            if (asset.isImage()) {
                messages.add(new Message(threadId, sender, recipient, sentAt, null, asset));
            }
        }

        for (Asset asset : assets) {
            if (asset.isPdf()) {
                messages.add(new Message(threadId, sender, recipient, sentAt, null, asset));
            }
        }

        if (!TextUtils.isEmpty(content)) {
            messages.add(new Message(threadId, sender, recipient, sentAt, content, null));
        }

        return messages;
    }

    /**
     * Throws when the interlocutor object is missing, with the same 'Invalid recipient' message
     * used for a missing sender. The id is not checked, so a null id goes on to the map lookup.
     */
    private Contact getInterlocutor(JsonItem jsonMessage, JsonInterlocutor jsonInterlocutor,
                                    Map<String, Contact> allContacts)
            throws InvalidJsonObjectException {
        if (jsonInterlocutor == null) {
            throw new InvalidJsonObjectException(jsonMessage, "Invalid recipient");
        }

        String id = jsonInterlocutor.id;

        return getContact(id, allContacts);
    }

    /**
     * A known contact comes from the map. Otherwise a new Contact is built with the given id,
     * empty names, inactive, with no phone, picture or location, and not support, so each call
     * creates a separate placeholder.
     */
    private Contact getContact(String contactId, Map<String, Contact> allContacts) {
        return allContacts != null && allContacts.containsKey(contactId)
                ? allContacts.get(contactId)
                : new Contact(contactId, "", "", false, null, null, null, null, false);
    }

    /**
     * A null list gives an empty list. If the conversion throws, assets keeps its initial empty
     * list, so the message loses its attachments instead of failing.
     */
    private List<Asset> getAssets(List<JsonAsset> jsonAssets) {
        List<Asset> assets = new ArrayList<>();

        if (jsonAssets == null) {
            return assets;
        }

        try {
            AssetConverter converter = new AssetConverter();
            assets = converter.fromJsonList(jsonAssets);
        } catch (Exception e) {
            // do nothing
        }

        return assets;
    }

    /**
     * Each JSON message contributes zero or more entries; a message that throws is logged and
     * contributes none.
     */
    public List<Message> fromJsonList(List<JsonMessage> jsonMessages,
                                      Map<String, Contact> allContacts) {
        List<Message> messages = new ArrayList<>();
        if (jsonMessages == null) {
            return messages;
        }

        for (JsonMessage jsonMessage : jsonMessages) {
            try {
                List<Message> expandedMessages = convert(jsonMessage, allContacts);
                messages.addAll(expandedMessages);
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        return messages;
    }

    /**
     * Unwraps the holder; a null holder or a null message list gives an empty list.
     */
    public List<Message> fromJsonList(JsonMessages jsonMessagesHolder,
                                      Map<String, Contact> allContacts) {
        if (jsonMessagesHolder == null || jsonMessagesHolder.messages == null) {
            return new ArrayList<>();
        }

        return fromJsonList(jsonMessagesHolder.messages, allContacts);
    }
}
