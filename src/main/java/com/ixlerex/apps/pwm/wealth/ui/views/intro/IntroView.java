/*
 * Runs a six-page intro carousel with a page indicator and a skip button. initialize sets up the
 * pager's adapter, background and end-of-pages callback, styles the indicator and registers a page
 * listener. The listener passes scroll events to the indicator and keeps a one-based page number.
 * The skip button reports that number to the observer. Reaching the end of the pager reports page
 * six.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.intro;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomCirclePageIndicator;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomTextView;
import com.ixlerex.apps.pwm.wealth.ui.widgets.ParallaxViewPager;

public class IntroView extends BaseView<IntroView.IntroViewObserver, IntroView.ViewContainer>
										implements ParallaxViewPager.OnEndPageChange {

	/**
	 * Both the page count returned by the adapter and the page reported when the user goes past
	 * the last page.
	 */
	private static final int MAX_PAGE = 6;
	/**
	 * One-based: pager position 0 is stored as 1, so a skip on the first screen reports 1.
	 */
	private int currentPage = 1;

	public IntroView(@NonNull IntroViewObserver observer) {
		super(R.layout.screen_intro, observer, new ViewContainer());
	}
	
	@Override
	public void initialize() {
		ui.pager.setAdapter(new IntroPagerAdapter());
		ui.pager.setBackgroundResource(R.drawable.background_intro);
		ui.pager.setOverlapPercentage(1f);
		// The pager calls onEndPageChange on this view, which ends the intro as if skipped from
		// the last page.
		ui.pager.setOnEndPageChange(this);

		ui.stepIndicator.setFillColor(0xCCFFFFFF);
		ui.stepIndicator.setStrokeColor(0x00000000);
		ui.stepIndicator.setPageColor(0x80FFFFFF);
		ui.stepIndicator.setStrokeWidth(0f);
		// Converts a 5 dp radius to pixels; at density 2.0 the radius is 10 px.
		ui.stepIndicator.setRadius(5 * context().getResources().getDisplayMetrics().density);
		ui.stepIndicator.setCentered(true);
		ui.stepIndicator.setViewPager(ui.pager);

		ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				ui.stepIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}

			@Override
			public void onPageSelected(int position) {
				// Converts the zero-based position to the one-based number that onSkip expects,
				// e.g. position 5 becomes 6.
				currentPage = position + 1;
				ui.stepIndicator.onPageSelected(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				ui.stepIndicator.onPageScrollStateChanged(state);
			}
		};
		ui.pager.addOnPageChangeListener(pageListener);

		ui.buttonSkip.setOnClickListener(view -> observer.onSkip(currentPage));
	}

	@Override
	public void onEndPageChange() {
		// Reports MAX_PAGE rather than currentPage, so finishing the carousel always reads as page
		// 6.
		observer.onSkip(MAX_PAGE);
	}

	/**
	 * Builds each page from one shared layout, picking the image and text by position.
	 */
	private class IntroPagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return MAX_PAGE;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// A fresh layout is inflated for every page the pager requests and removed again in
			// destroyItem.
			final View layout = inflate(R.layout.view_intro);
			
			ImageView image = (ImageView) layout.findViewById(R.id.image_intro_content);
			CustomTextView text = (CustomTextView) layout.findViewById(R.id.text_intro);
			
			// Only positions 0 to 5 are handled, which matches getCount returning MAX_PAGE.
			switch (position) {
				case 0:
					image.setImageResource(R.drawable.image_intro_1);
					text.setText(R.string.intro_screen_one);
					break;
				case 1:
					image.setImageResource(R.drawable.image_intro_2);
					text.setText(R.string.intro_screen_two);
					break;
				case 2:
					image.setImageResource(R.drawable.image_intro_3);
					text.setText(R.string.intro_screen_three);
					break;
				case 3:
					image.setImageResource(R.drawable.image_intro_4);
					text.setText(R.string.intro_screen_four);
					break;
				case 4:
					image.setImageResource(R.drawable.image_intro_5);
					text.setText(R.string.intro_screen_five);
					break;
				case 5:
					image.setImageResource(R.drawable.image_intro_6);
					text.setText(R.string.intro_screen_six);
					break;
			}

			// The page must be added to the container here, because the pager only shows views
			// that the adapter attaches itself.
			container.addView(layout);
			
			return layout;
		}
		
		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The view itself is the key returned by instantiateItem, so identity comparison
			// matches a page to its view.
			return view == object;
		}
	}

	public interface IntroViewObserver {
		void onSkip(int position);
	}

	public static class ViewContainer {
		@BindView(R.id.view_pager) public ParallaxViewPager pager;
		@BindView(R.id.step_indicator) public CustomCirclePageIndicator stepIndicator;
		@BindView(R.id.button_skip) public View buttonSkip;
	}

}
