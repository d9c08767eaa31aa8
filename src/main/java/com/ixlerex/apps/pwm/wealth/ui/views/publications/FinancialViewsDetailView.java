/*
 * Renders a publication's detail screen: header text, share and contact buttons, an image pager
 * with a dot indicator, an HTML body and PDF download links. initialize must run first, because it
 * creates the pager adapter that displayImages later fills. hideLoading swaps the loading layout
 * for the content container. displayPublication fills every section and scrolls to the top. User
 * actions go back through the observer interface rather than being handled here.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.publications;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calvetro.androidutils.Connectivity;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.adapters.publications.PublicationDetailAdapter;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.formatters.DateFormat;
import com.ixlerex.apps.pwm.wealth.helpers.ImageHelper;
import com.ixlerex.apps.pwm.wealth.model.publication.ImageInfo;
import com.ixlerex.apps.pwm.wealth.model.publication.PdfInfo;
import com.ixlerex.apps.pwm.wealth.model.publication.Publication;
import com.ixlerex.apps.pwm.wealth.model.settings.SettingFeature;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomCirclePageIndicator;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomTextView;

import java.util.List;

public class FinancialViewsDetailView extends BaseView<FinancialViewsDetailView.FinancialViewsDetailViewObserver, FinancialViewsDetailView.ViewContainer>
{
    public interface FinancialViewsDetailViewObserver
    {
        void onContactRelationshipManager();

        void onPdfDownload(String name, String url);

        void onSharePublication(Publication publication);

        void onImageClick(String imageUrl, String selectedImage, AssetType assetType);
    }

    public enum AssetType
    {
        PHOTO,
        VIDEO
    }

    public static class ViewContainer
    {
        @BindView(R.id.layout_loading)
        public View layoutLoading;

        @BindView(R.id.container)
        public View container;

        @BindView(R.id.scroll)
        public ScrollView scroll;

        @BindView(R.id.pager)
        public ViewPager pager;

        @BindView(R.id.indicator)
        public CustomCirclePageIndicator indicator;

        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.summary)
        public TextView summary;

        @BindView(R.id.time)
        public TextView time;

        @BindView(R.id.content)
        public WebView content;

        @BindView(R.id.button_share)
        public ImageView buttonShare;

        @BindView(R.id.button_contact)
        public View buttonContact;

        @BindView(R.id.layout_pdf)
        public LinearLayout layoutPdf;
    }

    /**
     * Created in initialize and used by displayImages; it stays null until initialize has run.
     */
    private PublicationDetailAdapter adapter;

    public FinancialViewsDetailView(FinancialViewsDetailViewObserver observer)
    {
        super(R.layout.screen_publication_financial_views_detail, observer, new ViewContainer());
    }

    @Override
    public void initialize()
    {
        this.adapter = new PublicationDetailAdapter(context(), ui.pager, observer);
        ui.pager.setAdapter(this.adapter);

        // Colours are ARGB. Alpha 0xCC makes the current dot about 80% opaque white, and 0x80
        // makes the other dots about 50%.
        ui.indicator.setFillColor(0xCCFFFFFF);
        ui.indicator.setStrokeColor(Color.TRANSPARENT);
        ui.indicator.setPageColor(0x80FFFFFF);
        ui.indicator.setStrokeWidth(0f);
        // The radius is 5 dp converted to pixels, for example 10 px on a screen with density 2.0.
        ui.indicator.setRadius(5 * context().getResources().getDisplayMetrics().density);
        ui.indicator.setCentered(true);
        ui.indicator.setViewPager(ui.pager);

        ImageHelper.setHighlightState(ui.buttonShare, 100);

        // Without the messages feature, the contact button gets no listener and is removed from
        // the layout.
        if (Wealth.features().isEnabled(SettingFeature.FeatureType.MESSAGES))
        {
            ui.buttonContact.setOnClickListener(view -> observer.onContactRelationshipManager());
        }
        else
        {
            gone(ui.buttonContact);
        }
    }

    public void hideLoading()
    {
        visible(ui.container);
        gone(ui.layoutLoading);
    }

    /**
     * The five sections are filled in this order, and then the scroll view is moved back to the
     * top.
     */
    public void displayPublication(Publication publication)
    {
        displayHeader(publication);
        displayShare(publication);
        displayImages(publication);
        displayContent(publication);
        displayPdfs(publication);

        ui.scroll.fullScroll(View.FOCUS_UP);
    }

    private void displayHeader(Publication publication)
    {
        ui.title.setText(publication.getTitle());
        ui.summary.setText(publication.getSummary());

        String category = publication.getCategoryName(context());
        String date = DateFormat.formatDateTodayOrElse(publication.getPublicationDate());

        // The date is upper-cased and joined to the category as "DATE - category".
        ui.time.setText(String.format("%s - %s", date.toUpperCase(), category));
    }

    private void displayShare(final Publication publication)
    {
        if (publication.getShareInfo() != null)
        {
            visible(ui.buttonShare);
            ui.buttonShare.setOnClickListener((view) -> observer.onSharePublication(publication));
        }
        else
        {
            invisible(ui.buttonShare);
        }
    }

    private void displayImages(Publication publication)
    {
        List<ImageInfo> imageList = publication.getImageInfoList(context());

        adapter.addImages(imageList);

        // A single page needs no dots, so with zero or one image the indicator is hidden.
        if (imageList.isEmpty() || imageList.size() == 1)
        {
            ui.indicator.setVisibility(View.GONE);
        }
    }

    private void displayContent(Publication publication)
    {
        // With the asset folder as base URL, relative references in the HTML resolve against the
        // app's bundled assets. No history URL is passed.
        ui.content.loadDataWithBaseURL("file:///android_asset/", publication.getHtmlString(), "text/html", "utf-8", null);
    }

    private void displayPdfs(Publication publication)
    {
        // Old links are cleared first, so a repeated call replaces them instead of appending.
        // Without a connection the section is left empty.
        ui.layoutPdf.removeAllViews();

        Connectivity connectivity = new Connectivity(Wealth.context());

        if (connectivity.hasInternetConnection())
        {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            for (PdfInfo pdfInfo : publication.getPdfInfoList())
            {
                // The row shows the localized download label, a space and the PDF name. A click
                // passes the full name and the self link instead.
                String fileName = string(R.string.financialViews_label_download) + ' ' + pdfInfo.getName();

                // The cast requires view_download_asset to inflate to a CustomTextView root; any
                // other root throws ClassCastException.
                CustomTextView textView = (CustomTextView) inflate(R.layout.view_download_asset);
                textView.setLayoutParams(layoutParams);
                textView.setText(fileName);
                textView.setOnClickListener(v -> observer.onPdfDownload(pdfInfo.getFullName(), pdfInfo.getLinkSelf()));
                ui.layoutPdf.addView(textView);
            }
        }
    }
}
