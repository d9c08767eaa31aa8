/*
 * Immutable view of one downloadable document that turns its category, content type and metadata
 * into display strings, a date and an icon resource. Most getters delegate to DocumentMetadata,
 * whose fallbacks ("n/a", the current time, an empty list) are the values Document's branches test
 * against. The DocType decides which metadata fields are used.
 */
package com.ixlerex.apps.pwm.wealth.model.documents;

import android.text.TextUtils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.formatters.DateFormat;
import com.ixlerex.apps.pwm.wealth.model.documents.DocumentType.DocType;

import java.util.List;

import org.joda.time.DateTime;

public class Document {

    private final String id;
    private final DocType type;
    private final String label;
    private final String name;
    private final String contentType;
    private final String contentLink;
    private final DocumentMetadata metadata;

    public Document(String id, DocType type, String label, String name, String contentType, String contentLink, DocumentMetadata metadata) {
        this.id = id;
        this.type = type;
        this.label = label;
        this.name = name;
        this.contentType = contentType;
        this.contentLink = contentLink;
        this.metadata = metadata;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Letters are dated by publication date and the other four listed categories by effective
     * date; the trailing now() is reached only when the type matches none of the cases.
     */
    public DateTime getValidDate() {
        switch (type) {
            case LETTER:
                return getPublicationDate();
            case BANK_REPORT:
                return getEffectiveDate();
            case ARCHIVED_DOC:
                return getEffectiveDate();
            case TAX_REPORTING:
                return getEffectiveDate();
            case ADVICE:
                return getEffectiveDate();
        }
        return DateTime.now();
    }

    /**
     * Formats whichever date getValidDate chose as day, month and year through DateFormat.
     */
    public String getDate() {
        return DateFormat.formatDateDayMonthYear(getValidDate());
    }

    public String getTitle() {
        return !TextUtils.isEmpty(label) ? label : "n/a";
    }

    /**
     * getInstruments never returns null, so this emptiness check also covers a missing list.
     */
    public String getAssetName() {
        if (metadata.getInstruments().isEmpty()) {
            return "n/a";
        }

        return buildAssetName(metadata.getInstruments());
    }

    /**
     * Letters, bank reports and archived docs prefer the account name, then the relationship
     * number. Tax reports reverse that order. Advice shows amount and account, e.g. "CHF <amount>
     * - <account>", or "n/a - n/a" when both are missing.
     */
    public String getDescription() {
        switch (type) {
            case LETTER:
            case BANK_REPORT:
            case ARCHIVED_DOC:
                // Compares with the literal "n/a" because DocumentMetadata.getAccount returns that
                // string, not null, when no account is set.
                return !"n/a".equals(getAccount())
                        ? getAccount()
                        : !TextUtils.isEmpty(metadata.getBankingRelationshipNumber())
                        ? metadata.getBankingRelationshipNumber()
                        : "n/a";
            case TAX_REPORTING:
                return !TextUtils.isEmpty(metadata.getBankingRelationshipNumber())
                        ? metadata.getBankingRelationshipNumber()
                        : getAccount();
            case ADVICE:
                return String.format("%s - %s", getAmount(), getAccount());
            default:
                return "n/a";
        }
    }

    /**
     * Maps the MIME type to a file icon, using the plain set on a white background and the red
     * variants otherwise. Any unlisted or null content type gets the generic data icon, since
     * TextUtils.equals tolerates null.
     */
    public int getIcon(boolean whiteBackGround) {
        if (whiteBackGround) {
            if (TextUtils.equals(contentType, "application/pdf")) {
                return R.drawable.icon_files_pdf;
            } else if (TextUtils.equals(contentType, "application/vnd.ms-excel")) {
                return R.drawable.icon_files_xls;
            } else if (TextUtils.equals(contentType, "text/csv")) {
                return R.drawable.icon_files_csv;
            } else if (TextUtils.equals(contentType, "application/msword")) {
                return R.drawable.icon_files_doc;
            } else if (TextUtils.equals(contentType, "application/vnd.ms-powerpointtd")) {
                return R.drawable.icon_files_ppt;
            }
            return R.drawable.icon_files_data;
        } else {
            if (TextUtils.equals(contentType, "application/pdf")) {
                return R.drawable.icon_files_pdf_red;
            } else if (TextUtils.equals(contentType, "application/vnd.ms-excel")) {
                return R.drawable.icon_files_xls_red;
            } else if (TextUtils.equals(contentType, "text/csv")) {
                return R.drawable.icon_files_csv_red;
            } else if (TextUtils.equals(contentType, "application/msword")) {
                return R.drawable.icon_files_doc_red;
            } else if (TextUtils.equals(contentType, "application/vnd.ms-powerpointtd")) {
                return R.drawable.icon_files_ppt_red;
            }
            return R.drawable.icon_files_data_red;
        }
    }

    public String getUrl() {
        return contentLink;
    }

    public String getContentType() {
        return contentType;
    }

    public DocType getType() {
        return type;
    }

    private DateTime getEffectiveDate() {
        return metadata.getEffectiveDate();
    }

    private DateTime getPublicationDate() {
        return metadata.getPublicationDate();
    }

    private String getAccount() {
        return metadata.getAccount();
    }

    private String getAmount() {
        return metadata.getAmount();
    }

    /**
     * Joins the instruments with ", ", preferring each name and using isinCode only when the name
     * is null; an instrument named "A" followed by an unnamed one with code "X1" gives "A, X1".
     */
    private String buildAssetName(List<DocumentInstrument> listInstruments) {
        String[] stringArray = new String[listInstruments.size()];

        for (int i = 0; i < listInstruments.size(); i++) {
            if(listInstruments.get(i).getName() != null) {
                stringArray[i] = listInstruments.get(i).getName();
            } else {
                stringArray[i] = listInstruments.get(i).getIsinCode();
            }
        }
        return TextUtils.join(", ", stringArray);
    }
}
