/*
 * Hosts the multi-page setup flow. initialize builds a SetupPageAdapter on the given
 * FragmentManager, attaches it to the parallax pager and the step indicator, and wires the next
 * and back buttons. currentPage follows the pager's position: the button handlers change it, and
 * the page-change listener sets it, toggles the back button and asks the adapter to reload the
 * shown page. The observer's onSetupDone fires when next is pressed on the last page or when the
 * pager reports its end page change. initialize must run before the navigation methods, which use
 * the pager and adapter it sets up.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.setup;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.adapters.setup.SetupPageAdapter;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomCirclePageIndicator;
import com.ixlerex.apps.pwm.wealth.ui.widgets.ParallaxViewPager;

public class SetupView extends BaseView<SetupView.SetupViewObserver, SetupView.ViewContainer> implements ParallaxViewPager.OnEndPageChange {

    /**
     * Index of the shown page. It starts at 0, and the button handlers keep it between 0 and the
     * page count minus one.
     */
    private int currentPage = 0;
    private SetupPageAdapter adapter;

    /**
     * vue permettant de definir les attributs de style et d'interaction de la page de configuration
     *
     * @param observer gestion interaction
     */
    public SetupView(SetupViewObserver observer) {
        super(R.layout.screen_setup, observer, new ViewContainer());
    }

    /**
     * Initialisation du controleur css
     * @param supportFragmentManager gestion des fragments
     *
     */
    public void initialize(FragmentManager supportFragmentManager) {
        adapter = new SetupPageAdapter(supportFragmentManager);
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            private boolean first = true;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ViewPager does not report its first page through onPageSelected. So the first
                // settled scroll callback (zero offset) forwards a selection of page 0 once. This
                // hides the back button and reloads the first page.
                if (first && positionOffset == 0 && positionOffsetPixels == 0) {
                    onPageSelected(0);
                    first = false;
                }

            }

            @Override
            public void onPageSelected(int position) {
                onViewPagerSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        ui.pager.addOnPageChangeListener(pageChangeListener);
        ui.pager.setAdapter(adapter);
        ui.pager.setOverlapPercentage(1f);
        ui.pager.setOnEndPageChange(this);
        // Keeps every page alive off screen. For example, with 5 pages the limit is 5, so no page
        // fragment is torn down while the user moves between steps.
        ui.pager.setOffscreenPageLimit(adapter.getCount());

        ui.stepIndicator.setFillColor(color(R.color.color_red_2));
        ui.stepIndicator.setStrokeColor(0);
        ui.stepIndicator.setPageColor(0x80FFFFFF);
        ui.stepIndicator.setStrokeWidth(0);
        // The radius is 5 density-independent pixels converted to pixels, so it is 10 px on a
        // screen of density 2.
        ui.stepIndicator.setRadius(5 * context().getResources().getDisplayMetrics().density);
        ui.stepIndicator.setCentered(true);
        ui.stepIndicator.setOnPageChangeListener(ui.pager.getOnPageChangeListener());
        ui.stepIndicator.setViewPager(ui.pager);

        ui.buttonNext.setOnClickListener(view -> nextPage());
        ui.buttonBack.setOnClickListener(view -> previousPage());

    }

    /**
     * Modifie la visibilité du bouton page précédente en fonction de la page affichée
     * @param page page courante
     */
    private void onViewPagerSelected(int page){
        currentPage = page;
        if(currentPage == 0)
            gone(ui.buttonBack);
        else
            visible(ui.buttonBack);

        // This runs on each selection, so the adapter reloads the current page whenever the user
        // arrives on it by button or by swipe.
        adapter.reload(currentPage);
    }

    /**
     * Affiche la page suivante si ce n'est pas la derniere
     *
     * sinon termine la page de configuration
     *
     */
    public void nextPage(){
        int pageCount = ui.pager.getAdapter().getCount();
        // On the last page (index 3 of 4 pages), next finishes setup instead of moving. Otherwise
        // the counter advances first and the pager scrolls to it, and the listener then stores the
        // same value again.
        if (currentPage == pageCount - 1) {
            onDone();
        } else {
            currentPage++;
            ui.pager.setCurrentItem(currentPage, true);
        }
    }

    /**
     * Affiche la page précédente
     */
    public void previousPage() {
        // On page 0, back does nothing, which matches isCanBackPreviousPage returning false there.
        if (currentPage > 0) {
            currentPage--;
            ui.pager.setCurrentItem(currentPage, true);
        }
    }

    /**
     * verifie si la vue est capable de revenir à la precedente page
     * @return Boolean
     */
    public boolean isCanBackPreviousPage() {
        return currentPage > 0;
    }

    /**
     * Modifie la visibilité du bouton page suivante
     * @param enabled visibilité bouton
     */
    public void setNextEnabled(boolean enabled) {
        // Hiding next also limits swiping to the left direction only. Showing it restores every
        // direction, so the button and swipe rules change together.
        if (enabled){
            visible(ui.buttonNext);
            ui.pager.setAllowedSwipeDirection(ParallaxViewPager.SwipeDirection.all);
        }
        else{
            gone(ui.buttonNext);
            ui.pager.setAllowedSwipeDirection(ParallaxViewPager.SwipeDirection.left);
        }
    }

    private void onDone(){
        observer.onSetupDone();
    }

    /**
     * When the pager reports its end, setup exits the same way as pressing next on the last page.
     */
    @Override
    public void onEndPageChange() {
        onDone();
    }

    public static class ViewContainer{
        @BindView(R.id.view_pager) public ParallaxViewPager pager;

        @BindView(R.id.step_indicator) public CustomCirclePageIndicator stepIndicator;

        @BindView(R.id.button_next) public View buttonNext;
        @BindView(R.id.button_back) public View buttonBack;
    }

    public interface SetupViewObserver{
        void onSetupDone();
    }

}
