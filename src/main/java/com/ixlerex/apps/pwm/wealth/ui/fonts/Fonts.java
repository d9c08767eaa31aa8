/*
 * Loads the app's typefaces from assets once into a static map, keyed by three-digit code strings,
 * and pairs each typeface with a pixel size read from dimension resources. It then applies a
 * chosen typeface and size to TextViews. The constructor fills the shared map only while it is
 * empty, so the first instance does all the asset and resource work and later instances reuse it.
 * The XML path of apply reads a code from a styled attribute and ends in font(). Both apply and
 * font() fall back to defaultFont() (code "201") when the code is missing, empty or unknown.
 */
package com.ixlerex.apps.pwm.wealth.ui.fonts;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.ixlerex.apps.pwm.wealth.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Wrapper for the fonts used. After being loaded, can be used to quickly get a font and size and apply them to a view.
 * Fonts are identified using the following format: {@code "FNN"} where
 * {@code F = FONT} is the identifier for the font family, and
 * {@code NN = VARIANT} is a font variant that follows the style:
 *
 * {@code LEXICON_1}         = 1st font variant of the Lexicon family.
 * {@code TRADE_GOTHIC_32}   = 32nd font variant of the Trade Gothic family.
 */
public class Fonts {

    /**
     * Pairs a typeface with a size in pixels, as returned by Resources.getDimension. The
     * constructor is private, so only Fonts builds these. There is no getter for size: Fonts.apply
     * reads the field directly, which Java allows from the enclosing class.
     */
    public static class FontType {

        private final Typeface typeface;

        private final float size;

        private FontType(Typeface typeface, float size) {
            this.typeface = typeface;
            this.size = size;
        }

        public Typeface typeface(){
            return typeface;
        }
    }

    /**
     * Asset file names, which loadTypeface resolves under the "fonts/" folder of the app's assets.
     */
    private static final String FILE_LEXICON = "lexicon_ttw_no2_roman_a.ttf";

    private static final String FILE_TRADE_GOTHIC_LIGHT = "trade_gothic_light.otf";

    private static final String FILE_TRADE_GOTHIC_MEDIUM = "trade_gothic_medium.otf";

    private static final String FILE_TRADE_GOTHIC_BOLD = "trade_gothic_bold_no2.otf";

    /**
     * These strings are the keys of the fonts map, and a layout attribute must match one exactly.
     * For example "205" finds the TRADE_GOTHIC_5 entry, while "250" matches nothing and font()
     * returns the default.
     */
    public static final String LEXICON_1 = "101";

    public static final String LEXICON_2 = "102";

    public static final String LEXICON_3 = "103";

    /**
     * The 32 Trade Gothic codes share three typefaces (light, medium, bold) and differ in size;
     * loadFonts decides which weight each code gets.
     */
    public static final String TRADE_GOTHIC_1 = "201";

    public static final String TRADE_GOTHIC_2 = "202";

    public static final String TRADE_GOTHIC_3 = "203";

    public static final String TRADE_GOTHIC_4 = "204";

    public static final String TRADE_GOTHIC_5 = "205";

    public static final String TRADE_GOTHIC_6 = "206";

    public static final String TRADE_GOTHIC_7 = "207";

    public static final String TRADE_GOTHIC_8 = "208";

    public static final String TRADE_GOTHIC_9 = "209";

    public static final String TRADE_GOTHIC_10 = "210";

    public static final String TRADE_GOTHIC_11 = "211";

    public static final String TRADE_GOTHIC_12 = "212";

    public static final String TRADE_GOTHIC_13 = "213";

    public static final String TRADE_GOTHIC_14 = "214";

    public static final String TRADE_GOTHIC_15 = "215";

    public static final String TRADE_GOTHIC_16 = "216";

    public static final String TRADE_GOTHIC_17 = "217";

    public static final String TRADE_GOTHIC_18 = "218";

    public static final String TRADE_GOTHIC_19 = "219";

    public static final String TRADE_GOTHIC_20 = "220";

    public static final String TRADE_GOTHIC_21 = "221";

    public static final String TRADE_GOTHIC_22 = "222";

    public static final String TRADE_GOTHIC_23 = "223";

    public static final String TRADE_GOTHIC_24 = "224";

    public static final String TRADE_GOTHIC_25 = "225";

    public static final String TRADE_GOTHIC_26 = "226";

    public static final String TRADE_GOTHIC_27 = "227";

    public static final String TRADE_GOTHIC_28 = "228";

    public static final String TRADE_GOTHIC_29 = "229";

    public static final String TRADE_GOTHIC_30 = "230";

    public static final String TRADE_GOTHIC_31 = "231";

    public static final String TRADE_GOTHIC_32 = "232";

    /**
     * Static, so it is shared by every Fonts instance and outlives any single Context; only the
     * first constructor call that finds it empty fills it.
     */
    private final static Map<String, FontType> fonts = new HashMap<>();

    /**
     * The Context is needed only on the first load, for its assets and resources; later
     * constructions skip loading entirely.
     */
    public Fonts(Context context) {
        if (fonts.isEmpty()) {
            loadFonts(context);
        }
    }

    /**
     * Used by views inflated from XML. attr is an index into styleableResource, and the font code
     * is read as a string. For example, "203" gives medium Trade Gothic at font_trade_3_size,
     * while a null attrs, a missing attribute or "" gives code "201".
     */
    public void apply(TextView view, Context context, AttributeSet attrs, int attr, int[] styleableResource) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, styleableResource);
            String fontName = typedArray.getString(attr);
            // The string has already been read out, so the TypedArray can go back to the framework
            // before the font is applied.
            typedArray.recycle();
            if (!TextUtils.isEmpty(fontName)) {
                // font() falls back too, so an unknown code still yields the default FontType
                // rather than null.
                apply(view, font(fontName));
            } else {
                apply(view, defaultFont());
            }
        } else {
            apply(view, defaultFont());
        }
    }

    /**
     * getDimension has already turned dp or sp into pixels, so the size is set in COMPLEX_UNIT_PX.
     * The plain setTextSize(float) treats its value as sp and would scale it a second time.
     */
    public void apply(TextView view, FontType font) {
        view.setTypeface(font.typeface);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, font.size);
    }

    /**
     * Each font file is opened once and the resulting Typeface is shared by every key that uses
     * that weight; only the size differs per key.
     */
    private void loadFonts(Context context) {

        Resources resources = context.getResources();

        // The three Lexicon codes share this single typeface.
        Typeface lexicon = loadTypeface(context, FILE_LEXICON);

        loadFont(resources, LEXICON_1, lexicon, R.dimen.font_lexicon_1_size);
        loadFont(resources, LEXICON_2, lexicon, R.dimen.font_lexicon_2_size);
        loadFont(resources, LEXICON_3, lexicon, R.dimen.font_lexicon_3_size);

        Typeface tgLight = loadTypeface(context, FILE_TRADE_GOTHIC_LIGHT);
        Typeface tgMedium = loadTypeface(context, FILE_TRADE_GOTHIC_MEDIUM);
        Typeface tgBold = loadTypeface(context, FILE_TRADE_GOTHIC_BOLD);

        // To change a code's weight, change only its typeface argument here; its size still comes
        // from its own dimension resource.
        loadFont(resources, TRADE_GOTHIC_1, tgBold, R.dimen.font_trade_1_size);
        loadFont(resources, TRADE_GOTHIC_2, tgLight, R.dimen.font_trade_2_size);
        loadFont(resources, TRADE_GOTHIC_3, tgMedium, R.dimen.font_trade_3_size);
        loadFont(resources, TRADE_GOTHIC_4, tgLight, R.dimen.font_trade_4_size);
        loadFont(resources, TRADE_GOTHIC_5, tgLight, R.dimen.font_trade_5_size);
        loadFont(resources, TRADE_GOTHIC_6, tgBold, R.dimen.font_trade_6_size);
        loadFont(resources, TRADE_GOTHIC_7, tgBold, R.dimen.font_trade_7_size);
        loadFont(resources, TRADE_GOTHIC_8, tgMedium, R.dimen.font_trade_8_size);
        loadFont(resources, TRADE_GOTHIC_9, tgMedium, R.dimen.font_trade_9_size);
        loadFont(resources, TRADE_GOTHIC_10, tgMedium, R.dimen.font_trade_10_size);
        loadFont(resources, TRADE_GOTHIC_11, tgMedium, R.dimen.font_trade_11_size);
        loadFont(resources, TRADE_GOTHIC_12, tgMedium, R.dimen.font_trade_12_size);
        loadFont(resources, TRADE_GOTHIC_13, tgBold, R.dimen.font_trade_13_size);
        loadFont(resources, TRADE_GOTHIC_14, tgMedium, R.dimen.font_trade_14_size);
        loadFont(resources, TRADE_GOTHIC_15, tgBold, R.dimen.font_trade_15_size);
        loadFont(resources, TRADE_GOTHIC_16, tgMedium, R.dimen.font_trade_16_size);
        loadFont(resources, TRADE_GOTHIC_17, tgBold, R.dimen.font_trade_17_size);
        loadFont(resources, TRADE_GOTHIC_18, tgLight, R.dimen.font_trade_18_size);
        loadFont(resources, TRADE_GOTHIC_19, tgLight, R.dimen.font_trade_19_size);
        loadFont(resources, TRADE_GOTHIC_20, tgLight, R.dimen.font_trade_20_size);
        loadFont(resources, TRADE_GOTHIC_21, tgLight, R.dimen.font_trade_21_size);
        loadFont(resources, TRADE_GOTHIC_22, tgLight, R.dimen.font_trade_22_size);
        loadFont(resources, TRADE_GOTHIC_23, tgBold, R.dimen.font_trade_23_size);
        loadFont(resources, TRADE_GOTHIC_24, tgLight, R.dimen.font_trade_24_size);
        loadFont(resources, TRADE_GOTHIC_25, tgBold, R.dimen.font_trade_25_size);
        loadFont(resources, TRADE_GOTHIC_26, tgLight, R.dimen.font_trade_26_size);
        loadFont(resources, TRADE_GOTHIC_27, tgBold, R.dimen.font_trade_27_size);
        loadFont(resources, TRADE_GOTHIC_28, tgLight, R.dimen.font_trade_28_size);
        loadFont(resources, TRADE_GOTHIC_29, tgLight, R.dimen.font_trade_29_size);
        loadFont(resources, TRADE_GOTHIC_30, tgBold, R.dimen.font_trade_30_size);
        loadFont(resources, TRADE_GOTHIC_31, tgLight, R.dimen.font_trade_31_size);
        loadFont(resources, TRADE_GOTHIC_32, tgBold, R.dimen.font_trade_32_size);
    }

    private Typeface loadTypeface(Context context, String typeFace) {
        return Typeface.createFromAsset(context.getAssets(), String.format("fonts/%s", typeFace));
    }

    /**
     * getDimension returns a float scaled for the current display metrics. If a key is loaded
     * twice, the later put replaces the earlier entry.
     */
    private void loadFont(Resources resources, String key, Typeface typeface, int resDimen) {
        FontType font = new FontType(typeface, resources.getDimension(resDimen));
        fonts.put(key, font);
    }

    /**
     * Code "201", which loadFonts maps to bold Trade Gothic. This returns null only if the map was
     * never filled.
     */
    public FontType defaultFont() {
        return fonts.get(TRADE_GOTHIC_1);
    }

    /**
     * HashMap.get accepts null and returns null for it, so a null or unknown code also falls
     * through to defaultFont().
     */
    public FontType font(String value){
        FontType font = fonts.get(value);
        return (font==null) ? defaultFont() : font;
    }
}
