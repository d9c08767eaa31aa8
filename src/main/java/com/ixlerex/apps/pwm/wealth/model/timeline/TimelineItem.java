/*
 * Wraps one timeline entry that is exactly one of a message, booking, publication or document,
 * with the other three references left null. Each constructor fixes the Type from the kind of
 * object passed in, and the is* checks compare against that Type, so callers should test the type
 * before reading the matching public field.
 */
package com.ixlerex.apps.pwm.wealth.model.timeline;

import android.text.TextUtils;

import com.ixlerex.apps.pwm.wealth.model.documents.Document;
import com.ixlerex.apps.pwm.wealth.model.messaging.Message;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Booking;
import com.ixlerex.apps.pwm.wealth.model.publication.Publication;

public class TimelineItem {

    public enum Type {
        SECUREMESSAGE("SECUREMESSAGE"),
        BOOKING("BOOKING"),
        INVESTMENT_INSIGHTS("INVESTMENT_INSIGHTS"),
        DOCUMENT("DOCUMENT"),
        FINANCIAL_VIEWS("FINANCIAL_VIEWS");

        /**
         * Each code equals its constant's name and is the text the timeline filter persists.
         */
        private final String code;

        Type(String code) {
            this.code = code;
        }

        public String code() {
            return code;
        }

        public static Type fromCode(String type) {
            for (Type enumType: values()) {
                if (TextUtils.equals(type, enumType.code)) {
                    return enumType;
                }
            }
            // Returns null for unknown or null codes; TimelineFilterState relies on this to skip
            // unrecognised categories.
            return null;
        }
    }

    private final String date;
    private final Type type;

    public final Publication publication;
    public final Document document;
    public final Message message;
    public final Booking booking;

    public TimelineItem(String date, Message message) {

        type = Type.SECUREMESSAGE;
        this.date = date;
        this.message = message;
        this.document = null;
        this.booking = null;
        this.publication = null;
    }

    public TimelineItem(String date, Booking booking) {

        type = Type.BOOKING;
        this.date = date;
        this.booking = booking;
        this.document = null;
        this.message = null;
        this.publication = null;
    }

    public TimelineItem(String date, Publication publication) {

        // Publications split into two types: FINANCIAL_VIEWS when the publication's category level
        // says so, and INVESTMENT_INSIGHTS for every other level. The publication must not be
        // null, since its method is called before it is stored.
        type = publication.getCategoryTypeLevel() == Publication.CategoryTypeLevel.FINANCIAL_VIEWS ? Type.FINANCIAL_VIEWS : Type.INVESTMENT_INSIGHTS;
        this.date = date;
        this.publication = publication;
        this.document = null;
        this.message = null;
        this.booking = null;
    }

    public TimelineItem(String date, Document document) {

        type = Type.DOCUMENT;
        this.date = date;
        this.publication = null;
        this.document = document;
        this.message = null;
        this.booking = null;
    }

    public Type getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public boolean isMessage() {
        return type == Type.SECUREMESSAGE;
    }

    public boolean isTransaction() {
        return type == Type.BOOKING;
    }

    public boolean isFinancialViews() {
        return type == Type.FINANCIAL_VIEWS;
    }

    public boolean isInvestmentInsights() {
        return type == Type.INVESTMENT_INSIGHTS;
    }

    public boolean isDocument() {
        return type == Type.DOCUMENT;
    }
}
