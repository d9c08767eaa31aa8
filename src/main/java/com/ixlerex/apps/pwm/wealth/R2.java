/*
 * Declares fixed integer identifiers, grouped by kind into the nested holders id, plurals, string,
 * style and styleable, so other code can name an item as R2.string.app_name instead of writing a
 * bare number. No code runs here: every member is a static final int set from a literal, so it is
 * a compile-time constant, and javac copies the number into each class that reads it. A changed
 * value therefore reaches a caller only after that caller is recompiled. The holders use separate
 * number bands: id 1600 to 2143, plurals 2551, string 2552 to 3185, style 3186 to 3759, and
 * styleable 3760 to 4094 plus 4445 to 4567. No two constants in the file share a value, so a
 * number alone picks out one constant. Several simple names recur in more than one holder, and
 * only the holder qualifier tells those apart.
 */
package com.ixlerex.apps.pwm.wealth;

/**
 * Final, with no declared constructor, so only the implicit public no-argument constructor exists.
 * Every member is static, so an instance carries no state and all access goes through the nested
 * holders. Because every holder uses its own band, a switch whose case labels mix constants from
 * different holders still compiles with no duplicate-label error.
 */
public final class R2 {
    /**
     * Holds 544 constants whose values run from 1600 through 2143 with no gap. Going down the
     * lines, each value is one more than the one above, with a single exception around
     * row_filter_item_radio. Adding a constant in the middle and keeping that one-step pattern
     * would shift every later number, and with it every caller that has the old number compiled
     * in.
     */
    public static final class id {
        /**
         * 1600 is the lowest value anywhere in the file, so a number below it matches none of
         * these constants.
         */
        public static final int chart_no_data = 1600;
        public static final int chart_tabs = 1601;
        /**
         * check at 1602 starts a run of check names up to check_validation_requests at 1618, and
         * checkbox continues at 1619. A shared prefix shows only that the names sort together.
         * Nothing in the numbers marks where one group ends and the next begins.
         */
        public static final int check = 1602;
        public static final int check_accept_terms = 1603;
        public static final int check_activate_notifications = 1604;
        /**
         * check_fingerprint is 1605 and item_fingerprint is 1750, a gap of 145. The same gap of
         * 145 links most check_ names to their item_ namesakes, but nothing here enforces it, so
         * look each one up by its name.
         */
        public static final int check_fingerprint = 1605;
        /**
         * The suffix investment_insights_new_publication appears under three prefixes with three
         * unrelated numbers: check_ is 1606, item_ is 1751 and section_ is 2021. Passing one where
         * another is meant compiles, because all three are plain ints, yet it names a different
         * item.
         */
        public static final int check_investment_insights_new_publication = 1606;
        /**
         * The five check_language_ constants take 1607 to 1611, in the same order as
         * item_language_ at 1752 to 1756 and language_ in the string holder at 2862 to 2866. The
         * three sets are independent numbers that only share their suffixes.
         */
        public static final int check_language_deutsch = 1607;
        public static final int check_language_english = 1608;
        public static final int check_language_espanol = 1609;
        public static final int check_language_francais = 1610;
        public static final int check_language_italiano = 1611;
        /**
         * check_messaging_alerts at 1612 pairs with item_messaging_alerts at 1757, another 145
         * step. There is no formula that derives one from the other.
         */
        public static final int check_messaging_alerts = 1612;
        /**
         * The four check_portfolio_ constants run 1613 to 1616, and the item_portfolio_ names with
         * the same suffixes run 1758 to 1761, in the same order.
         */
        public static final int check_portfolio_deposits = 1613;
        public static final int check_portfolio_income = 1614;
        public static final int check_portfolio_investments = 1615;
        public static final int check_portfolio_securities = 1616;
        /**
         * The singular check_settings_publication (1617) pairs with the plural
         * item_settings_publications (1762). The two spellings differ, so a name built by swapping
         * the prefix alone does not compile.
         */
        public static final int check_settings_publication = 1617;
        /**
         * check_validation_requests is 1618, but item_validation_requests is 1764, 146 higher
         * rather than 145. item_touch_helper_previous_elevation takes 1763 between them, which
         * shows that arithmetic on these numbers breaks as soon as an unrelated name sorts in
         * between.
         */
        public static final int check_validation_requests = 1618;
        /**
         * checkbox (1619) and checked (1620) carry on straight after the check_ run, so the number
         * tells nothing about which prefix family a constant belongs to.
         */
        public static final int checkbox = 1619;
        public static final int checked = 1620;
        public static final int chronometer = 1621;
        /**
         * clickRemove at 1622 uses camelCase among snake_case neighbours. Java names are
         * case-sensitive, so callers must match each name exactly as written, whatever style it
         * uses.
         */
        public static final int clickRemove = 1622;
        public static final int clip_horizontal = 1623;
        public static final int clip_vertical = 1624;
        public static final int collapseActionView = 1625;
        public static final int contact_location = 1626;
        public static final int contact_name = 1627;
        public static final int contacts_container = 1628;
        public static final int container = 1629;
        /**
         * content at 1630, contentPanel at 1631 and content_frame at 1632 are three distinct
         * constants whose names differ only in their ending.
         */
        public static final int content = 1630;
        public static final int contentPanel = 1631;
        public static final int content_frame = 1632;
        public static final int conversation_file_name = 1633;
        public static final int conversation_file_size = 1634;
        public static final int conversation_message = 1635;
        /**
         * coordinator is 1636, and cumulative_performance at 1637 has a namesake with a prefix,
         * label_cumulative_performance, at 1766.
         */
        public static final int coordinator = 1636;
        public static final int cumulative_performance = 1637;
        public static final int currencies_container = 1638;
        public static final int currency_name = 1639;
        public static final int custom = 1640;
        public static final int customPanel = 1641;
        /**
         * dark is 1642 and light is 1820. The two are unrelated numbers even though the names read
         * as a pair.
         */
        public static final int dark = 1642;
        public static final int date = 1643;
        public static final int decor_content_parent = 1644;
        /**
         * default_activity_button at 1645 sits inside a run of design_ and dialog_ names that
         * continue with no gap through 1677.
         */
        public static final int default_activity_button = 1645;
        public static final int description = 1646;
        /**
         * The design_ names fill 1647 to 1651. Because the values are consecutive, a new design_
         * name could only keep the one-step pattern by moving every constant after it.
         */
        public static final int design_bottom_sheet = 1647;
        public static final int design_menu_item_action_area = 1648;
        public static final int design_menu_item_action_area_stub = 1649;
        public static final int design_menu_item_text = 1650;
        public static final int design_navigation_view = 1651;
        /**
         * details (1652) and its two suffixed forms at 1653 and 1654 are separate constants. Code
         * that picks between them must choose by name.
         */
        public static final int details = 1652;
        public static final int details_instrument_funds = 1653;
        public static final int details_instrument_normal = 1654;
        public static final int device = 1655;
        public static final int device_container = 1656;
        /**
         * dialog_button at 1657 opens the id holder's dialog_button_ run, which ends with
         * dialog_button_yes at 1673. The style holder also declares a constant named
         * dialog_button, at 3716, so a static import of both holders would make the bare name
         * ambiguous.
         */
        public static final int dialog_button = 1657;
        /**
         * The dialog_button_ names here are ordered by character code, not by meaning:
         * dialog_button_addToWatchlist at 1658 comes before dialog_button_call_al at 1659 because
         * an upper-case letter sorts before a lower-case one only when the letters before it are
         * equal.
         */
        public static final int dialog_button_addToWatchlist = 1658;
        public static final int dialog_button_call_al = 1659;
        /**
         * The id holder's dialog_button_cancel is 1660, while the string holder's
         * dialog_button_cancel is 2686. R2.id.dialog_button_cancel and
         * R2.string.dialog_button_cancel are therefore never interchangeable.
         */
        public static final int dialog_button_cancel = 1660;
        public static final int dialog_button_cancel_al = 1661;
        public static final int dialog_button_cancel_sc = 1662;
        public static final int dialog_button_detailedBookings = 1663;
        public static final int dialog_button_download = 1664;
        public static final int dialog_button_historicalEvolution = 1665;
        public static final int dialog_button_later_or_close = 1666;
        /**
         * dialog_button_ok here is 1667. The string holder's dialog_button_ok is 2692, a
         * difference of 1025 that follows no rule.
         */
        public static final int dialog_button_ok = 1667;
        public static final int dialog_button_photo_library = 1668;
        public static final int dialog_button_reject = 1669;
        public static final int dialog_button_settings = 1670;
        public static final int dialog_button_settings_sc = 1671;
        public static final int dialog_button_take_photo = 1672;
        public static final int dialog_button_yes = 1673;
        /**
         * dialog_message appears in the id holder at 1674 and in the style holder at 3717, with
         * the same name and different numbers.
         */
        public static final int dialog_message = 1674;
        public static final int dialog_message_al = 1675;
        public static final int dialog_message_sc = 1676;
        /**
         * dialog_title is 1677 here and 3718 in the style holder. Only the holder prefix separates
         * them.
         */
        public static final int dialog_title = 1677;
        public static final int disableHome = 1678;
        public static final int document_type_container = 1679;
        /**
         * drag_handle (1680) and drawer_layout (1681) take adjacent numbers only because their
         * names sort next to each other.
         */
        public static final int drag_handle = 1680;
        public static final int drawer_layout = 1681;
        public static final int edit_conversation_message = 1682;
        public static final int edit_query = 1683;
        public static final int emptyLabel = 1684;
        public static final int end = 1685;
        public static final int end_padder = 1686;
        public static final int enroll_device_section = 1687;
        /**
         * enterAlways (1688) and enterAlwaysCollapsed (1689) have the longer name directly after
         * the shorter one, as sorting by characters puts a prefix first.
         */
        public static final int enterAlways = 1688;
        public static final int enterAlwaysCollapsed = 1689;
        public static final int error = 1690;
        public static final int exitUntilCollapsed = 1691;
        public static final int expand_activities_button = 1692;
        public static final int expanded_menu = 1693;
        /**
         * expiration_times_stamp is 1694. Code must spell the name exactly as declared for the
         * reference to compile.
         */
        public static final int expiration_times_stamp = 1694;
        public static final int fill = 1695;
        public static final int fill_horizontal = 1696;
        public static final int fill_vertical = 1697;
        public static final int filled = 1698;
        public static final int filter = 1699;
        /**
         * filter (1699) and filter_button (1700) are distinct. The suffix creates a new constant
         * rather than a variant of the first.
         */
        public static final int filter_button = 1700;
        /**
         * The fingerprint_ names take 1701 to 1705, ahead of fixed at 1706, because underscore
         * sorts before the letter x.
         */
        public static final int fingerprint_container = 1701;
        public static final int fingerprint_description = 1702;
        public static final int fingerprint_icon = 1703;
        public static final int fingerprint_section = 1704;
        public static final int fingerprint_status = 1705;
        public static final int fixed = 1706;
        /**
         * flingRemove at 1707 and clickRemove at 1622 share a suffix but lie 85 apart, since each
         * one's place depends only on how its name sorts.
         */
        public static final int flingRemove = 1707;
        public static final int forever = 1708;
        public static final int formatted = 1709;
        /**
         * fragment_container_view_tag is 1710. The tag_ names later in this holder, from 2076, are
         * a separate run, and this one does not join them.
         */
        public static final int fragment_container_view_tag = 1710;
        public static final int fromTo = 1711;
        public static final int ghost_view = 1712;
        public static final int glide_custom_view_target_tag = 1713;
        public static final int grayscale = 1714;
        public static final int group_divider = 1715;
        public static final int high_quality = 1716;
        public static final int hints_text_view = 1717;
        /**
         * holding1 at 1718 has a digit in its name, which Java allows after the first character.
         * not_holding sits far away at 1891.
         */
        public static final int holding1 = 1718;
        /**
         * home (1719) and homeAsUp (1720) are adjacent. The style holder also reuses names of this
         * kind, so always qualify by holder.
         */
        public static final int home = 1719;
        public static final int homeAsUp = 1720;
        public static final int icon = 1721;
        public static final int icon_group = 1722;
        public static final int icon_only = 1723;
        public static final int ifRoom = 1724;
        /**
         * The image_ names fill 1725 to 1736. image_arrow at 1726 and img_arrow at 1737 are
         * different constants despite their near-identical names.
         */
        public static final int image = 1725;
        public static final int image_arrow = 1726;
        public static final int image_asset = 1727;
        public static final int image_camera_preview = 1728;
        public static final int image_contact = 1729;
        public static final int image_conversation_contact = 1730;
        public static final int image_conversation_content = 1731;
        public static final int image_dialog = 1732;
        public static final int image_intro_content = 1733;
        public static final int image_loading = 1734;
        public static final int image_qrcode = 1735;
        public static final int image_token = 1736;
        /**
         * img_arrow, img_arrow_down and img_arrow_up take 1737 to 1739. The short img_ prefix
         * sorts after every image_ name because the letter g follows a in image.
         */
        public static final int img_arrow = 1737;
        public static final int img_arrow_down = 1738;
        public static final int img_arrow_up = 1739;
        public static final int in_use = 1740;
        public static final int indexer_bar = 1741;
        public static final int indicator = 1742;
        public static final int info = 1743;
        /**
         * The input_ names fill 1744 to 1748, in alphabetical order: confirmation_password,
         * new_password, password, token, username.
         */
        public static final int input_confirmation_password = 1744;
        public static final int input_new_password = 1745;
        public static final int input_password = 1746;
        public static final int input_token = 1747;
        public static final int input_username = 1748;
        public static final int italic = 1749;
        /**
         * The item_ names run from 1750 to 1764. Subtract 145 from item_fingerprint (1750) and you
         * reach check_fingerprint (1605), but that step breaks at 1763.
         */
        public static final int item_fingerprint = 1750;
        public static final int item_investment_insights_new_publication = 1751;
        public static final int item_language_deutsch = 1752;
        public static final int item_language_english = 1753;
        public static final int item_language_espanol = 1754;
        public static final int item_language_francais = 1755;
        public static final int item_language_italiano = 1756;
        public static final int item_messaging_alerts = 1757;
        public static final int item_portfolio_deposits = 1758;
        public static final int item_portfolio_income = 1759;
        public static final int item_portfolio_investments = 1760;
        public static final int item_portfolio_securities = 1761;
        public static final int item_settings_publications = 1762;
        /**
         * item_touch_helper_previous_elevation at 1763 is the entry that pushes
         * item_validation_requests to 1764, one place later than the 145-gap pattern would put it.
         */
        public static final int item_touch_helper_previous_elevation = 1763;
        public static final int item_validation_requests = 1764;
        public static final int justified = 1765;
        /**
         * The label_ names take 1766 to 1772. label_date at 1767 and text_date at 2111 share a
         * suffix but are unrelated numbers.
         */
        public static final int label_cumulative_performance = 1766;
        public static final int label_date = 1767;
        public static final int label_empty_performance = 1768;
        public static final int label_performance = 1769;
        public static final int label_previous_close = 1770;
        public static final int label_target = 1771;
        public static final int label_value = 1772;
        public static final int labeled = 1773;
        public static final int largeLabel = 1774;
        public static final int lastPadding = 1775;
        public static final int lay_down = 1776;
        /**
         * The layout_ names fill 1777 to 1795. layout_loading at 1784 is followed by its longer
         * forms layout_loading_consolidating at 1785 and layout_loading_normal at 1786, as
         * prefix-first sorting gives.
         */
        public static final int layout_accrued_interests_account_currency = 1777;
        public static final int layout_accrued_interests_negative_position_currency = 1778;
        public static final int layout_accrued_interests_positive_position_currency = 1779;
        public static final int layout_asset = 1780;
        public static final int layout_content = 1781;
        public static final int layout_edit = 1782;
        public static final int layout_info = 1783;
        public static final int layout_loading = 1784;
        public static final int layout_loading_consolidating = 1785;
        public static final int layout_loading_normal = 1786;
        public static final int layout_market_data = 1787;
        public static final int layout_pdf = 1788;
        public static final int layout_position = 1789;
        public static final int layout_position_cash = 1790;
        public static final int layout_position_security = 1791;
        public static final int layout_save = 1792;
        public static final int layout_sections = 1793;
        public static final int layout_settings_publications = 1794;
        public static final int layout_setup_desc = 1795;
        public static final int left = 1796;
        public static final int left_drawer = 1797;
        /**
         * lexicon_1 to lexicon_3 take 1798 to 1800. The digit suffixes happen to match the order
         * of the values.
         */
        public static final int lexicon_1 = 1798;
        public static final int lexicon_2 = 1799;
        public static final int lexicon_3 = 1800;
        /**
         * The eighteen lib_ names here run from 1801 to 1818. The string holder declares the same
         * eighteen names in the same order at 2867 to 2884, each exactly 1066 higher. Code that
         * turns an id-holder constant into a string-holder one must still go by name, since
         * nothing fixes that offset.
         */
        public static final int lib_androidUtils = 1801;
        public static final int lib_blurBehind = 1802;
        public static final int lib_countly = 1803;
        public static final int lib_dragSortListView = 1804;
        public static final int lib_eventBus = 1805;
        public static final int lib_gson = 1806;
        public static final int lib_javaUtils = 1807;
        public static final int lib_jodaTime = 1808;
        public static final int lib_mpAndroidChart = 1809;
        public static final int lib_okHttp = 1810;
        public static final int lib_retrofit = 1811;
        public static final int lib_stickyListHeaders = 1812;
        public static final int lib_streams = 1813;
        public static final int lib_swipeLayout = 1814;
        public static final int lib_textJustify = 1815;
        public static final int lib_touchImageView = 1816;
        public static final int lib_universalImageLoader = 1817;
        /**
         * lib_viewPagerIndicator at 1818 ends the lib_ run, and licence_content continues at 1819.
         */
        public static final int lib_viewPagerIndicator = 1818;
        public static final int licence_content = 1819;
        public static final int light = 1820;
        /**
         * line1 is 1821 and line3 is 1822. The digits in these names have no arithmetic link to
         * the values.
         */
        public static final int line1 = 1821;
        public static final int line3 = 1822;
        public static final int linear_layout_row_filter = 1823;
        /**
         * list at 1824 is followed by listMode at 1825 and then list_contact at 1826, because
         * capital M sorts before underscore.
         */
        public static final int list = 1824;
        public static final int listMode = 1825;
        public static final int list_contact = 1826;
        public static final int list_conversation = 1827;
        public static final int list_item = 1828;
        public static final int list_view = 1829;
        public static final int list_view_location = 1830;
        public static final int live_rect = 1831;
        /**
         * loading (1832), loading_footer (1833) and loading_more (1834) form one short run.
         * layout_loading at 1784 is unrelated.
         */
        public static final int loading = 1832;
        public static final int loading_footer = 1833;
        public static final int loading_more = 1834;
        public static final int logo = 1835;
        public static final int low_quality = 1836;
        /**
         * marketClosingPrice at 1837 has a string-holder counterpart,
         * portfolio_label_marketClosingPrice, at 2969. The two numbers are independent.
         */
        public static final int marketClosingPrice = 1837;
        public static final int market_chart = 1838;
        public static final int market_chart_layout = 1839;
        public static final int market_loading = 1840;
        public static final int masked = 1841;
        public static final int media_actions = 1842;
        public static final int menu_list = 1843;
        /**
         * message (1844) and messageScroll (1845) come before the message_ names from 1846, again
         * because a capital letter sorts before underscore.
         */
        public static final int message = 1844;
        public static final int messageScroll = 1845;
        public static final int message_all_publications_disabled = 1846;
        public static final int message_category_not_selected = 1847;
        public static final int message_contact_disabled = 1848;
        public static final int message_container = 1849;
        public static final int message_no_categories_selected = 1850;
        public static final int message_type_image = 1851;
        public static final int message_type_pdf = 1852;
        public static final int message_type_text = 1853;
        public static final int messages_pending = 1854;
        public static final int middle = 1855;
        public static final int mini = 1856;
        public static final int mtrl_child_content_container = 1857;
        public static final int mtrl_internal_children_alpha_tag = 1858;
        public static final int multiply = 1859;
        /**
         * name at 1860 is a one-word constant. Because it is qualified by its holder, R2.id.name
         * and any other holder's name never clash.
         */
        public static final int name = 1860;
        public static final int navigation_header_container = 1861;
        /**
         * The navigation_item_ names run from 1862 to 1875. navigation_more_container at 1876 then
         * separates them from navigation_section_ at 1877 to 1883.
         */
        public static final int navigation_item_about = 1862;
        public static final int navigation_item_approvals = 1863;
        public static final int navigation_item_documents = 1864;
        public static final int navigation_item_glossary = 1865;
        public static final int navigation_item_help = 1866;
        public static final int navigation_item_login = 1867;
        public static final int navigation_item_logout = 1868;
        public static final int navigation_item_markets = 1869;
        public static final int navigation_item_messaging = 1870;
        public static final int navigation_item_more = 1871;
        public static final int navigation_item_portfolio = 1872;
        public static final int navigation_item_publications = 1873;
        public static final int navigation_item_settings = 1874;
        public static final int navigation_item_timeline = 1875;
        public static final int navigation_more_container = 1876;
        /**
         * Seven navigation_section_ constants (1877 to 1883) have navigation_item_ namesakes with
         * matching suffixes. Each section value is 14 or more above its item value, with no fixed
         * step.
         */
        public static final int navigation_section_approvals = 1877;
        public static final int navigation_section_documents = 1878;
        public static final int navigation_section_markets = 1879;
        public static final int navigation_section_messaging = 1880;
        public static final int navigation_section_portfolio = 1881;
        public static final int navigation_section_publications = 1882;
        public static final int navigation_section_timeline = 1883;
        /**
         * never (1884) and none (1889) are separated by three container names that sort between
         * them.
         */
        public static final int never = 1884;
        public static final int no_accounts_container = 1885;
        public static final int no_cache = 1886;
        public static final int no_categories_container = 1887;
        public static final int no_contacts_container = 1888;
        public static final int none = 1889;
        public static final int normal = 1890;
        public static final int not_holding = 1891;
        /**
         * The three notification_ names take 1892 to 1894. The string holder's
         * status_bar_notification_info_overflow, at 3167, has no numeric link to them.
         */
        public static final int notification_background = 1892;
        public static final int notification_main_column = 1893;
        public static final int notification_main_column_container = 1894;
        /**
         * off at 1895 and on at 1896 are adjacent only by name sorting. Their values carry no
         * on-or-off meaning.
         */
        public static final int off = 1895;
        public static final int on = 1896;
        /**
         * onDown, onLongPress and onMove take 1897 to 1899, ordered by character code after the
         * shared prefix on.
         */
        public static final int onDown = 1897;
        public static final int onLongPress = 1898;
        public static final int onMove = 1899;
        /**
         * optionLicenses, optionTelekurs and optionTerms take 1900 to 1902. These camelCase names
         * must be used exactly as written.
         */
        public static final int optionLicenses = 1900;
        public static final int optionTelekurs = 1901;
        public static final int optionTerms = 1902;
        public static final int outline = 1903;
        public static final int overview_date = 1904;
        public static final int padding = 1905;
        /**
         * pager is 1906 and parallax 1907. Short names like these hold an ordinary place in the id
         * run, with no reserved range.
         */
        public static final int pager = 1906;
        public static final int parallax = 1907;
        public static final int parentPanel = 1908;
        public static final int parent_matrix = 1909;
        public static final int pattern_container_view = 1910;
        public static final int pattern_input_view = 1911;
        public static final int pdf_conversation_icon = 1912;
        /**
         * performance at 1913 opens a performance_ run that ends at 1917. The
         * portfolio_performance_ names from 1924 form a separate run.
         */
        public static final int performance = 1913;
        public static final int performance_chart = 1914;
        public static final int performance_header = 1915;
        public static final int performance_loading = 1916;
        public static final int performance_section = 1917;
        public static final int pin = 1918;
        public static final int plain = 1919;
        public static final int pointer = 1920;
        public static final int popupCard = 1921;
        /**
         * The portfolio_ names fill 1922 to 1931. portfolio_performances_current_year at 1930
         * differs from portfolio_performance_currentYear_block at 1926 by one letter s and by the
         * case of its words.
         */
        public static final int portfolio_content = 1922;
        public static final int portfolio_header_background = 1923;
        public static final int portfolio_performance_chart = 1924;
        public static final int portfolio_performance_chart_layout = 1925;
        public static final int portfolio_performance_currentYear_block = 1926;
        public static final int portfolio_performance_pastYear_block = 1927;
        public static final int portfolio_performance_percent = 1928;
        public static final int portfolio_performance_title = 1929;
        public static final int portfolio_performances_current_year = 1930;
        public static final int portfolio_performances_past_year = 1931;
        public static final int position_filter = 1932;
        public static final int preview = 1933;
        public static final int price_date = 1934;
        public static final int price_value = 1935;
        /**
         * progress_circular is 1936 and progress_horizontal 1937. The style holder's ProgressBar
         * names start with a capital letter and have different numbers.
         */
        public static final int progress_circular = 1936;
        public static final int progress_horizontal = 1937;
        public static final int pull_out = 1938;
        public static final int qr_code_button_section = 1939;
        public static final int qrcode_image = 1940;
        public static final int qrcode_progress = 1941;
        public static final int radio = 1942;
        public static final int ratingBar = 1943;
        /**
         * register_fingerprint (1944) sorts before registration_more_help_content (1945), since
         * the letter e in register comes before the letter a in registration at the same position.
         */
        public static final int register_fingerprint = 1944;
        public static final int registration_more_help_content = 1945;
        public static final int remember_me = 1946;
        public static final int remove = 1947;
        public static final int right = 1948;
        public static final int right_icon = 1949;
        public static final int right_side = 1950;
        /**
         * rootOverlay at 1951 is followed by row_ names that are not numbered in line order, as
         * the next entries show.
         */
        public static final int rootOverlay = 1951;
        /**
         * row_filter_item_radio is 1955 but is declared before row_item_document (1952),
         * row_market_search_item (1953) and row_menu_item (1954). It is the only entry in this
         * holder whose value is not one more than the line above. Code that assumes the values
         * rise with declaration order fails here.
         */
        public static final int row_filter_item_radio = 1955;
        public static final int row_item_document = 1952;
        public static final int row_market_search_item = 1953;
        public static final int row_menu_item = 1954;
        /**
         * row_position_all_positions at 1956 resumes the one-step pattern after 1955, so the
         * out-of-order entry reuses no number and leaves none unused.
         */
        public static final int row_position_all_positions = 1956;
        public static final int row_position_by_asset_class = 1957;
        public static final int row_position_by_currency = 1958;
        public static final int row_setting_item_check = 1959;
        public static final int row_setting_item_text = 1960;
        public static final int row_total_cost = 1961;
        public static final int rules = 1962;
        public static final int save_image_matrix = 1963;
        public static final int save_non_transition_alpha = 1964;
        public static final int save_scale_type = 1965;
        /**
         * screen at 1966 opens a run of screen_ names up to 1997. That run contains two separate
         * alphabetical sequences.
         */
        public static final int screen = 1966;
        /**
         * screen_about at 1967 starts the first alphabetical sequence, which ends with
         * screen_thirdPartyLicenses_detail at 1990.
         */
        public static final int screen_about = 1967;
        public static final int screen_documents = 1968;
        public static final int screen_glossary = 1969;
        public static final int screen_help = 1970;
        public static final int screen_intro = 1971;
        public static final int screen_markets_detail = 1972;
        public static final int screen_markets_search = 1973;
        public static final int screen_markets_watchlist = 1974;
        public static final int screen_menu = 1975;
        public static final int screen_messaging_conversation = 1976;
        public static final int screen_registration_help_login = 1977;
        public static final int screen_registration_help_password = 1978;
        public static final int screen_registration_help_scan = 1979;
        public static final int screen_registration_help_token = 1980;
        public static final int screen_registration_help_username = 1981;
        public static final int screen_registration_options = 1982;
        public static final int screen_registration_tac = 1983;
        public static final int screen_registration_username = 1984;
        public static final int screen_settings_notifications = 1985;
        public static final int screen_setup = 1986;
        public static final int screen_splash = 1987;
        public static final int screen_telekurs = 1988;
        public static final int screen_thirdPartyLicenses = 1989;
        public static final int screen_thirdPartyLicenses_detail = 1990;
        /**
         * screen_login at 1991 starts a second alphabetical sequence that ends at 1997, so name
         * order and value order differ within the screen_ names. For example, screen_login has a
         * higher value than screen_telekurs (1988) even though it sorts before it by name.
         */
        public static final int screen_login = 1991;
        public static final int screen_registration_change_password = 1992;
        public static final int screen_registration_enter_fingerprint = 1993;
        public static final int screen_registration_fingerprint = 1994;
        public static final int screen_registration_password = 1995;
        public static final int screen_registration_token = 1996;
        /**
         * screen_registration_token_banker at 1997 closes the second screen_ sequence. scroll
         * continues at 1998.
         */
        public static final int screen_registration_token_banker = 1997;
        public static final int scroll = 1998;
        public static final int scrollIndicatorDown = 1999;
        public static final int scrollIndicatorUp = 2000;
        public static final int scrollView = 2001;
        public static final int scroll_block = 2002;
        public static final int scrollable = 2003;
        public static final int scrren_investment = 2004;
        /**
         * The search_ names take 2005 to 2016. search_query at 2014 sits between search_plate and
         * search_src_text, purely by name order.
         */
        public static final int search_badge = 2005;
        public static final int search_bar = 2006;
        public static final int search_button = 2007;
        public static final int search_close_btn = 2008;
        public static final int search_edit_frame = 2009;
        public static final int search_go_btn = 2010;
        public static final int search_input = 2011;
        public static final int search_mag_icon = 2012;
        public static final int search_plate = 2013;
        public static final int search_query = 2014;
        public static final int search_src_text = 2015;
        public static final int search_voice_btn = 2016;
        /**
         * section_or, section_qrcode and section_token take 2017 to 2019. section_access_requests
         * follows at 2020 and begins a second alphabetical group, so section_ values do not follow
         * name order.
         */
        public static final int section_or = 2017;
        public static final int section_qrcode = 2018;
        public static final int section_token = 2019;
        public static final int section_access_requests = 2020;
        public static final int section_investment_insights_new_publication = 2021;
        public static final int section_location = 2022;
        public static final int section_messages_alert = 2023;
        /**
         * section_past_year at 2024 ends the second section_ group. sections_content continues at
         * 2025 because the letter s sorts after underscore.
         */
        public static final int section_past_year = 2024;
        public static final int sections_content = 2025;
        public static final int sections_title = 2026;
        public static final int security_content = 2027;
        public static final int select_dialog_listview = 2028;
        public static final int selected = 2029;
        public static final int selection = 2030;
        public static final int separator = 2031;
        /**
         * settings_content at 2032 and the settings_ names after it, up to 2035, are unrelated to
         * the string holder's settings_ names from 3128.
         */
        public static final int settings_content = 2032;
        public static final int settings_enroll_generate_qr_code = 2033;
        public static final int settings_publication_desc = 2034;
        public static final int settings_publication_title = 2035;
        /**
         * The setup_ names take 2036 to 2039. The string holder's setup_ names, from 3155 to 3166,
         * are separate numbers.
         */
        public static final int setup_desc = 2036;
        public static final int setup_image = 2037;
        public static final int setup_title = 2038;
        public static final int setup_warning = 2039;
        public static final int shortcut = 2040;
        public static final int showCustom = 2041;
        public static final int showHome = 2042;
        public static final int showTitle = 2043;
        public static final int show_details = 2044;
        public static final int smallLabel = 2045;
        public static final int small_separator = 2046;
        /**
         * snackbar_action (2047) and snackbar_text (2048) are a pair in this holder only. The
         * style holder's Snackbar names start with a capital letter.
         */
        public static final int snackbar_action = 2047;
        public static final int snackbar_text = 2048;
        public static final int snap = 2049;
        public static final int snapMargins = 2050;
        public static final int sortable_list_view = 2051;
        public static final int source = 2052;
        public static final int spacer = 2053;
        public static final int special_effects_controller_view_tag = 2054;
        public static final int split_action_bar = 2055;
        /**
         * src_atop, src_in and src_over take 2056 to 2058 by name order alone.
         */
        public static final int src_atop = 2056;
        public static final int src_in = 2057;
        public static final int src_over = 2058;
        public static final int standard = 2059;
        /**
         * start (2060) is followed by start_conversation (2061) and start_conversationSupport
         * (2062). The string holder's secureMessaging_startConversation names are separate
         * numbers.
         */
        public static final int start = 2060;
        public static final int start_conversation = 2061;
        public static final int start_conversationSupport = 2062;
        public static final int status = 2063;
        public static final int status_bar_latest_event_content = 2064;
        public static final int step_indicator = 2065;
        /**
         * stockAverageCost at 2066 has a string-holder counterpart,
         * portfolio_label_stockAverageCost, at 2978.
         */
        public static final int stockAverageCost = 2066;
        public static final int stretch = 2067;
        public static final int strikeThru = 2068;
        public static final int submenuarrow = 2069;
        public static final int submit_area = 2070;
        public static final int subtitle = 2071;
        public static final int summary = 2072;
        public static final int swipe_layout = 2073;
        public static final int swipe_refresh_layout = 2074;
        public static final int tabMode = 2075;
        /**
         * The eight tag_ names take 2076 to 2083. They are plain int constants like every other,
         * with no separate type to tell them apart.
         */
        public static final int tag_accessibility_actions = 2076;
        public static final int tag_accessibility_clickable_spans = 2077;
        public static final int tag_accessibility_heading = 2078;
        public static final int tag_accessibility_pane_title = 2079;
        public static final int tag_screen_reader_focusable = 2080;
        public static final int tag_transition_group = 2081;
        public static final int tag_unhandled_key_event_manager = 2082;
        public static final int tag_unhandled_key_listeners = 2083;
        public static final int terms_content = 2084;
        /**
         * text at 2085 and text2 at 2086 are separate constants. The digit 2 is part of the name
         * only.
         */
        public static final int text = 2085;
        public static final int text2 = 2086;
        public static final int textSpacerNoButtons = 2087;
        public static final int textSpacerNoTitle = 2088;
        public static final int textStart = 2089;
        /**
         * text_account at 2090 begins the longest prefix run in this holder, which goes on to the
         * end at 2143.
         */
        public static final int text_account = 2090;
        public static final int text_accrued_interests_account_currency = 2091;
        public static final int text_amount = 2092;
        public static final int text_asset = 2093;
        public static final int text_asset_name = 2094;
        public static final int text_bic = 2095;
        public static final int text_cash_account = 2096;
        public static final int text_cash_name = 2097;
        public static final int text_cash_quantity = 2098;
        /**
         * The text_cash_ names take 2096 to 2099. text_cash_account at 2096 and text_account at
         * 2090 are distinct.
         */
        public static final int text_cash_valuation = 2099;
        public static final int text_contact_message = 2100;
        public static final int text_contact_name = 2101;
        public static final int text_contact_time = 2102;
        public static final int text_contact_unread = 2103;
        public static final int text_conversation_content = 2104;
        public static final int text_conversation_time = 2105;
        public static final int text_cost = 2106;
        public static final int text_credit = 2107;
        public static final int text_credited_account = 2108;
        public static final int text_currency = 2109;
        public static final int text_currency_gain_percent = 2110;
        public static final int text_date = 2111;
        public static final int text_debit = 2112;
        public static final int text_debited_account = 2113;
        public static final int text_description = 2114;
        public static final int text_exchange_rate = 2115;
        public static final int text_face_amount = 2116;
        public static final int text_help = 2117;
        public static final int text_iban = 2118;
        public static final int text_input_password_toggle = 2119;
        public static final int text_instrument_title = 2120;
        public static final int text_intro = 2121;
        public static final int text_isin_code = 2122;
        public static final int text_location = 2123;
        public static final int text_location_name = 2124;
        /**
         * The text_market_ names fill 2125 to 2143, which is 19 consecutive values that close the
         * id holder.
         */
        public static final int text_market_absolute_performance = 2125;
        public static final int text_market_bid_ask = 2126;
        public static final int text_market_date = 2127;
        public static final int text_market_desc_extra = 2128;
        public static final int text_market_dividend = 2129;
        public static final int text_market_dividend_date = 2130;
        public static final int text_market_fund_size = 2131;
        public static final int text_market_gain_percent = 2132;
        public static final int text_market_group = 2133;
        public static final int text_market_isin_code = 2134;
        public static final int text_market_low_high = 2135;
        public static final int text_market_mtd_performance = 2136;
        public static final int text_market_name = 2137;
        public static final int text_market_number_units = 2138;
        public static final int text_market_open_close = 2139;
        public static final int text_market_pl = 2140;
        public static final int text_market_previous_quote = 2141;
        public static final int text_market_price = 2142;
        /**
         * text_market_price_2 at 2143 is the highest id value. Nothing in the file uses 2144
         * through 2550, and the next value taken is 2551 in plurals.
         */
        public static final int text_market_price_2 = 2143;
    }

/**
 * Integer identifiers for string and plural resources.
 */
  public static final class plurals {
    /**
     * The plurals holder's only constant, 2551, sits directly below the string band that starts at
     * 2552, so plurals and string together cover 2551 to 3185 without a break. Its name differs
     * from the string holder's alp_42447968_ts_msg_connect_4dots (2613), and the two are not
     * interchangeable.
     */
    public static final int alp_42447968_ts_pmsg_connect_x_dots=2551;
  }

  /**
   * Holds 634 constants from 2552 through 3185. Each line's value is exactly one more than the one
   * above, with no exception, so in this holder declaration order is value order, while name order
   * holds only in part, as the notes below show.
   */
  public static final class string {
    /**
     * The names that start with an underscore, such as _TS_biometric_prompt_description at 2552,
     * lead the holder because underscore sorts before lower-case letters. They run to 2575.
     */
    public static final int _TS_biometric_prompt_description=2552;

    public static final int _TS_biometric_prompt_negative_button_title=2553;

    public static final int _TS_biometric_prompt_subtitle=2554;

    public static final int _TS_biometric_prompt_title=2555;

    public static final int _TS_cancel_button_title=2556;

    /**
     * The _TS_faceauth_capture_hint_ names take 2557 to 2566 in alphabetical order by their last
     * word, so the order of the values says nothing about when each hint is shown.
     */
    public static final int _TS_faceauth_capture_hint_look_left=2557;

    public static final int _TS_faceauth_capture_hint_look_right=2558;

    public static final int _TS_faceauth_capture_hint_look_straight=2559;

    public static final int _TS_faceauth_capture_hint_move_face=2560;

    public static final int _TS_faceauth_capture_hint_no_face=2561;

    public static final int _TS_faceauth_capture_hint_not_centered=2562;

    public static final int _TS_faceauth_capture_hint_too_close=2563;

    public static final int _TS_faceauth_capture_hint_too_far=2564;

    public static final int _TS_faceauth_capture_hint_waiting_for_blink=2565;

    public static final int _TS_faceauth_capture_hint_zoom_face=2566;

    public static final int _TS_faceauth_cognitec_frsdk_template_file_name=2567;

    public static final int _TS_fingerauth_button_cancel_text=2568;

    /**
     * The _TS_fingerprint_dialog_ names take 2569 to 2573, with _TS_fingerauth_button_cancel_text
     * at 2568 just before them, because the a of fingerauth sorts before the p of fingerprint.
     */
    public static final int _TS_fingerprint_dialog_bad_fingerprint_hint=2569;

    public static final int _TS_fingerprint_dialog_locked_description=2570;

    public static final int _TS_fingerprint_dialog_locked_hint=2571;

    public static final int _TS_fingerprint_dialog_touch_description=2572;

    public static final int _TS_fingerprint_dialog_touch_hint=2573;

    public static final int _TS_otpauth_view_qr_hint_not_detected=2574;

    public static final int _TS_parameters_table_param_value_column=2575;

    /**
     * The abc_ names run from 2576 to 2602. They are ordinary members of this holder and have no
     * band of their own.
     */
    public static final int abc_action_bar_home_description=2576;

    public static final int abc_action_bar_up_description=2577;

    public static final int abc_action_menu_overflow_description=2578;

    public static final int abc_action_mode_done=2579;

    public static final int abc_activity_chooser_view_see_all=2580;

    public static final int abc_activitychooserview_choose_application=2581;

    public static final int abc_capital_off=2582;

    public static final int abc_capital_on=2583;

    /**
     * The abc_menu_*_shortcut_label names take 2584 to 2592 alphabetically by the key word, and
     * abc_prepend_shortcut_label follows at 2593.
     */
    public static final int abc_menu_alt_shortcut_label=2584;

    public static final int abc_menu_ctrl_shortcut_label=2585;

    public static final int abc_menu_delete_shortcut_label=2586;

    public static final int abc_menu_enter_shortcut_label=2587;

    public static final int abc_menu_function_shortcut_label=2588;

    public static final int abc_menu_meta_shortcut_label=2589;

    public static final int abc_menu_shift_shortcut_label=2590;

    public static final int abc_menu_space_shortcut_label=2591;

    public static final int abc_menu_sym_shortcut_label=2592;

    public static final int abc_prepend_shortcut_label=2593;

    public static final int abc_search_hint=2594;

    public static final int abc_searchview_description_clear=2595;

    public static final int abc_searchview_description_query=2596;

    public static final int abc_searchview_description_search=2597;

    public static final int abc_searchview_description_submit=2598;

    public static final int abc_searchview_description_voice=2599;

    public static final int abc_shareactionprovider_share_with=2600;

    public static final int abc_shareactionprovider_share_with_application=2601;

    public static final int abc_toolbar_collapse_description=2602;

    /**
     * The about_ names take 2603 to 2607. about_section_markets is 2605, unrelated to markets_ at
     * 2885 and up.
     */
    public static final int about_footer_applicationVersion=2603;

    public static final int about_footer_copyright_one=2604;

    public static final int about_section_markets=2605;

    public static final int about_section_termsAndConditions=2606;

    public static final int about_section_thirdPartyLicenses=2607;

    /**
     * The alp_42447968_ts_ names fill 2608 to 2627. The plural at 2551 and the style names with
     * the same prefix, at 3189 to 3203 and 3709 to 3710, carry different numbers.
     */
    public static final int alp_42447968_ts_cmd_confirm=2608;

    public static final int alp_42447968_ts_cmd_continue=2609;

    public static final int alp_42447968_ts_cmd_forgot_pattern=2610;

    public static final int alp_42447968_ts_cmd_retry=2611;

    public static final int alp_42447968_ts_loading=2612;

    public static final int alp_42447968_ts_msg_connect_4dots=2613;

    public static final int alp_42447968_ts_msg_draw_an_unlock_pattern=2614;

    public static final int alp_42447968_ts_msg_draw_pattern_to_unlock=2615;

    public static final int alp_42447968_ts_msg_pattern_recorded=2616;

    public static final int alp_42447968_ts_msg_redraw_pattern_to_confirm=2617;

    public static final int alp_42447968_ts_msg_release_finger_when_done=2618;

    public static final int alp_42447968_ts_msg_try_again=2619;

    public static final int alp_42447968_ts_msg_your_new_unlock_pattern=2620;

    /**
     * The alp_42447968_ts_pkey_ names take 2621 to 2627 and close the prefix run.
     * android_dialogError_camera continues at 2628.
     */
    public static final int alp_42447968_ts_pkey_display_captcha_wired_dots=2621;

    public static final int alp_42447968_ts_pkey_display_max_retries=2622;

    public static final int alp_42447968_ts_pkey_display_min_wired_dots=2623;

    public static final int alp_42447968_ts_pkey_display_stealth_mode=2624;

    public static final int alp_42447968_ts_pkey_sys_auto_save_pattern=2625;

    public static final int alp_42447968_ts_pkey_sys_encrypter_class=2626;

    public static final int alp_42447968_ts_pkey_sys_pattern=2627;

    /**
     * The android_dialogError_ names take 2628 to 2637. android_dialogError_noKeystoreMessage
     * (2633) comes before its Title form (2634), because M sorts before T.
     */
    public static final int android_dialogError_camera=2628;

    public static final int android_dialogError_dial=2629;

    public static final int android_dialogError_email=2630;

    public static final int android_dialogError_gallery=2631;

    public static final int android_dialogError_genericTitle=2632;

    public static final int android_dialogError_noKeystoreMessage=2633;

    public static final int android_dialogError_noKeystoreTitle=2634;

    public static final int android_dialogError_openFile=2635;

    public static final int android_dialogError_shareFile=2636;

    public static final int android_dialogError_webpage=2637;

    public static final int android_label_exitConfirmation=2638;

    public static final int androidx_startup=2639;

    /**
     * app_name is 2640 and application_name is 2642, with appbar_scrolling_view_behavior at 2641
     * between them, so the two similar names are separate constants two apart.
     */
    public static final int app_name=2640;

    public static final int appbar_scrolling_view_behavior=2641;

    public static final int application_name=2642;

    /**
     * The approval_ names take 2643 to 2647. The dialog_approval_ names at 2679 to 2685 form a
     * separate run.
     */
    public static final int approval_activateNotifications=2643;

    public static final int approval_push_title=2644;

    public static final int approval_reject=2645;

    public static final int approval_title_validation=2646;

    public static final int approval_validate=2647;

    public static final int asOf_label=2648;

    public static final int bottom_sheet_behavior=2649;

    public static final int character_counter_content_description=2650;

    public static final int character_counter_pattern=2651;

    public static final int close_icon=2652;

    /**
     * The fifteen common_google_play_services_ names take 2653 to 2667, ordered by the words after
     * the prefix: enable, install, notification, unknown, unsupported, update, updating, wear.
     */
    public static final int common_google_play_services_enable_button=2653;

    public static final int common_google_play_services_enable_text=2654;

    public static final int common_google_play_services_enable_title=2655;

    public static final int common_google_play_services_install_button=2656;

    public static final int common_google_play_services_install_text=2657;

    public static final int common_google_play_services_install_title=2658;

    public static final int common_google_play_services_notification_channel_name=2659;

    public static final int common_google_play_services_notification_ticker=2660;

    public static final int common_google_play_services_unknown_issue=2661;

    public static final int common_google_play_services_unsupported_text=2662;

    public static final int common_google_play_services_update_button=2663;

    public static final int common_google_play_services_update_text=2664;

    public static final int common_google_play_services_update_title=2665;

    public static final int common_google_play_services_updating_text=2666;

    public static final int common_google_play_services_wear_update_text=2667;

    public static final int common_open_on_phone=2668;

    public static final int common_signin_button_text=2669;

    public static final int common_signin_button_text_long=2670;

    public static final int copy_toast_msg=2671;

    public static final int customFilter_label_display=2672;

    public static final int customFilter_label_done=2673;

    public static final int customFilter_label_filter=2674;

    public static final int customFilter_label_sort=2675;

    /**
     * deep_link_host is 2676. Like every string constant here it holds only a number, and the text
     * itself is not in this file.
     */
    public static final int deep_link_host=2676;

    public static final int dialog_addDevice_error_message=2677;

    public static final int dialog_addDevice_error_title=2678;

    /**
     * The dialog_approval_ names take 2679 to 2685.
     * dialog_approval_qr_code_expiration_time_message at 2679 sorts first because q comes before
     * r.
     */
    public static final int dialog_approval_qr_code_expiration_time_message=2679;

    public static final int dialog_approval_rejection_cancel=2680;

    public static final int dialog_approval_rejection_message=2681;

    public static final int dialog_approval_rejection_reject=2682;

    public static final int dialog_approval_rejection_title=2683;

    public static final int dialog_approval_timeout_message=2684;

    public static final int dialog_approval_timeout_title=2685;

    /**
     * The string holder's dialog_button_ run covers 2686 to 2695 (ten names). Of these,
     * dialog_button_cancel and dialog_button_ok reuse names from the id holder, where they are
     * 1660 and 1667.
     */
    public static final int dialog_button_cancel=2686;

    public static final int dialog_button_close=2687;

    public static final int dialog_button_copy=2688;

    public static final int dialog_button_delete=2689;

    public static final int dialog_button_dismiss=2690;

    public static final int dialog_button_later=2691;

    public static final int dialog_button_ok=2692;

    public static final int dialog_button_retry=2693;

    public static final int dialog_button_save=2694;

    public static final int dialog_button_update=2695;

    /**
     * The three dialog_checkVersion_ names take 2696 to 2698. expired sorts before expiring,
     * because d comes before i.
     */
    public static final int dialog_checkVersion_expired=2696;

    public static final int dialog_checkVersion_expiring=2697;

    public static final int dialog_checkVersion_title=2698;

    public static final int dialog_clearConversation_message=2699;

    public static final int dialog_clearConversation_title=2700;

    /**
     * The dialog_error_ names run from 2701 to 2744, forty-four values in a row. Within them each
     * _message or _description name comes before its _title partner by name order, for example
     * account_locked_message at 2702 and account_locked_title at 2703.
     */
    public static final int dialog_error_account_locked_call=2701;

    public static final int dialog_error_account_locked_message=2702;

    public static final int dialog_error_account_locked_title=2703;

    public static final int dialog_error_cameraPermission_buttonSettings=2704;

    public static final int dialog_error_cameraPermission_description=2705;

    public static final int dialog_error_cameraPermission_title=2706;

    public static final int dialog_error_deviceCompromised_message=2707;

    public static final int dialog_error_deviceCompromised_title=2708;

    public static final int dialog_error_forbidden_message=2709;

    public static final int dialog_error_forbidden_title=2710;

    public static final int dialog_error_lockScreenPermission_buttonSettings=2711;

    public static final int dialog_error_lockScreenPermission_description=2712;

    public static final int dialog_error_lockScreenPermission_title=2713;

    public static final int dialog_error_network_noConnectionMessage=2714;

    public static final int dialog_error_network_noConnectionTitle=2715;

    public static final int dialog_error_network_otherMessage=2716;

    public static final int dialog_error_network_otherTitle=2717;

    public static final int dialog_error_newTermsAndConditions_message=2718;

    public static final int dialog_error_newTermsAndConditions_title=2719;

    public static final int dialog_error_noAccounts_message=2720;

    public static final int dialog_error_noAccounts_title=2721;

    public static final int dialog_error_noManager_message=2722;

    public static final int dialog_error_noManager_title=2723;

    /**
     * The dialog_error_password_invalid_ names take 2724 to 2729. tooGeneric, tooLong and tooShort
     * follow one another by their letters, not by any length order.
     */
    public static final int dialog_error_password_invalid_consecutiveChars=2724;

    public static final int dialog_error_password_invalid_differentUsername=2725;

    public static final int dialog_error_password_invalid_invalidChars=2726;

    public static final int dialog_error_password_invalid_tooGeneric=2727;

    public static final int dialog_error_password_invalid_tooLong=2728;

    public static final int dialog_error_password_invalid_tooShort=2729;

    /**
     * dialog_error_password_notMatch_ and dialog_error_password_notValid_title take 2730 to 2732.
     * notMatch has both message and title, while notValid has only title.
     */
    public static final int dialog_error_password_notMatch_message=2730;

    public static final int dialog_error_password_notMatch_title=2731;

    public static final int dialog_error_password_notValid_title=2732;

    public static final int dialog_error_savingSettings_message=2733;

    public static final int dialog_error_savingSettings_title=2734;

    /**
     * dialog_error_serverUnavailableMessage (2735) and dialog_error_serverUnavailableTitle (2736)
     * join the words without the underscore used by the other dialog_error_ pairs, so a name built
     * by pattern would not compile.
     */
    public static final int dialog_error_serverUnavailableMessage=2735;

    public static final int dialog_error_serverUnavailableTitle=2736;

    public static final int dialog_error_sessionExpired_message=2737;

    public static final int dialog_error_sessionExpired_title=2738;

    public static final int dialog_error_tokenInvalid_message=2739;

    public static final int dialog_error_tokenInvalid_title=2740;

    public static final int dialog_error_unauthorized_message=2741;

    public static final int dialog_error_unauthorized_title=2742;

    public static final int dialog_error_unknown_message=2743;

    public static final int dialog_error_unknown_title=2744;

    public static final int dialog_info_accounts_message=2745;

    public static final int dialog_info_title=2746;

    public static final int dialog_info_transactions_message=2747;

    public static final int dialog_invalid_instrument_message=2748;

    public static final int dialog_login_registered=2749;

    /**
     * The four dialog_registration_invalid_ names take 2750 to 2753, alphabetically by
     * credentials, password, qrcode and token.
     */
    public static final int dialog_registration_invalid_credentials_message=2750;

    public static final int dialog_registration_invalid_password_message=2751;

    public static final int dialog_registration_invalid_qrcode_message=2752;

    public static final int dialog_registration_invalid_token_message=2753;

    public static final int dialog_removeDevice_message=2754;

    public static final int dialog_removeDevice_title=2755;

    public static final int dialog_setup_registered=2756;

    public static final int dialog_share_video=2757;

    /**
     * The dialog_success_ names take 2758 to 2762. dialog_success_login (2760) and
     * dialog_success_logout (2761) are adjacent because in comes before out.
     */
    public static final int dialog_success_addToWatchlist=2758;

    public static final int dialog_success_approval=2759;

    public static final int dialog_success_login=2760;

    public static final int dialog_success_logout=2761;

    public static final int dialog_success_passwordChanged=2762;

    public static final int dialog_teaser_content=2763;

    public static final int dialog_teaser_more=2764;

    public static final int dialog_teaser_title=2765;

    /**
     * The dialog_wait_ names take 2766 to 2770, alphabetically: authenticating, consolidating,
     * downloading, loading, saving.
     */
    public static final int dialog_wait_authenticating=2766;

    public static final int dialog_wait_consolidating=2767;

    public static final int dialog_wait_downloading=2768;

    public static final int dialog_wait_loading=2769;

    public static final int dialog_wait_saving=2770;

    /**
     * The four documents_type_ names take 2771 to 2774. Their order is bankReports after advices,
     * and taxReporting after letters, which is plain letter order.
     */
    public static final int documents_type_advices=2771;

    public static final int documents_type_bankReports=2772;

    public static final int documents_type_letters=2773;

    public static final int documents_type_taxReporting=2774;

    /**
     * dummy_text is 2775. It is an ordinary member whose value follows the same one-step pattern
     * as its neighbours.
     */
    public static final int dummy_text=2775;

    public static final int fab_transformation_scrim_behavior=2776;

    public static final int fab_transformation_sheet_behavior=2777;

    public static final int fallback_menu_item_copy_link=2778;

    public static final int fallback_menu_item_open_in_browser=2779;

    public static final int fallback_menu_item_share_link=2780;

    public static final int fcm_fallback_notification_channel_label=2781;

    /**
     * The financialViews_ names run from 2782 to 2814, thirty-three values. They split into
     * category_ (2782 to 2794), label_ (2795 to 2809), message_ (2810 to 2812) and type_ (2813 to
     * 2814).
     */
    public static final int financialViews_category_all=2782;

    public static final int financialViews_category_assetClass=2783;

    public static final int financialViews_category_currency=2784;

    public static final int financialViews_category_equity=2785;

    public static final int financialViews_category_financialViews=2786;

    public static final int financialViews_category_fixedIncome=2787;

    public static final int financialViews_category_fund=2788;

    public static final int financialViews_category_general=2789;

    public static final int financialViews_category_investmentTheme=2790;

    public static final int financialViews_category_preciousMetal=2791;

    public static final int financialViews_category_strategyAndMacro=2792;

    public static final int financialViews_category_structuredSolution=2793;

    public static final int financialViews_category_thematic=2794;

    public static final int financialViews_label_defineSettings=2795;

    public static final int financialViews_label_details=2796;

    public static final int financialViews_label_download=2797;

    public static final int financialViews_label_holdings_message=2798;

    public static final int financialViews_label_investmentCase=2799;

    public static final int financialViews_label_latestNews=2800;

    public static final int financialViews_label_noHoldings_message=2801;

    public static final int financialViews_label_previousClose=2802;

    public static final int financialViews_label_profitLoss=2803;

    public static final int financialViews_label_takeAway=2804;

    public static final int financialViews_label_targetIn=2805;

    public static final int financialViews_label_targetPrice=2806;

    public static final int financialViews_label_upside=2807;

    public static final int financialViews_label_yourHoldings=2808;

    public static final int financialViews_label_yourHoldings_noHoldingsMessage=2809;

    public static final int financialViews_message_allCategoriesDisabled=2810;

    public static final int financialViews_message_categoryNotEnabled=2811;

    public static final int financialViews_message_noCategoriesSelected=2812;

    public static final int financialViews_type_corporateWatch=2813;

    public static final int financialViews_type_flashNote=2814;

    /**
     * firebase_database_url through google_storage_bucket take 2815 to 2820. They hold only
     * numbers here, and whatever text they map to is not in this file.
     */
    public static final int firebase_database_url=2815;

    public static final int gcm_defaultSenderId=2816;

    public static final int google_api_key=2817;

    public static final int google_app_id=2818;

    public static final int google_crash_reporting_api_key=2819;

    public static final int google_storage_bucket=2820;

    public static final int hidden_password=2821;

    public static final int hide_bottom_view_on_scroll_behavior=2822;

    /**
     * intro_button_continue (2823) and intro_button_skip (2824) come before the intro_screen_
     * names.
     */
    public static final int intro_button_continue=2823;

    public static final int intro_button_skip=2824;

    /**
     * intro_screen_five is 2825, four 2826, one 2827, six 2828, three 2829 and two 2830. Sorting
     * by name puts the number words out of counting order, so these values cannot give the order
     * of the screens. For example, intro_screen_one is higher than intro_screen_five.
     */
    public static final int intro_screen_five=2825;

    public static final int intro_screen_four=2826;

    public static final int intro_screen_one=2827;

    public static final int intro_screen_six=2828;

    public static final int intro_screen_three=2829;

    public static final int intro_screen_two=2830;

    /**
     * The ios_ names run from 2831 to 2861, thirty-one values. They are plain int constants like
     * the rest, with no flag or type setting them apart.
     */
    public static final int ios_alternateIcon_custom=2831;

    public static final int ios_alternateIcon_custom_description=2832;

    public static final int ios_alternateIcon_description=2833;

    public static final int ios_alternateIcon_error_description=2834;

    public static final int ios_alternateIcon_error_title=2835;

    public static final int ios_alternateIcon_normal=2836;

    public static final int ios_alternateIcon_normal_description=2837;

    public static final int ios_alternateIcon_title=2838;

    public static final int ios_button_finishSetup=2839;

    public static final int ios_dialog_error_keychain_message=2840;

    public static final int ios_dialog_error_keychain_title=2841;

    public static final int ios_faceid_dialogError_message=2842;

    public static final int ios_faceid_dialogError_title=2843;

    public static final int ios_faceid_dialog_hint=2844;

    /**
     * The ios_fingerprint_dialogError_ names take 2845 to 2848, and ios_fingerprint_dialog_hint
     * follows at 2849, because capital E sorts before underscore.
     */
    public static final int ios_fingerprint_dialogError_buttonRegularDialog=2845;

    public static final int ios_fingerprint_dialogError_buttonRetry=2846;

    public static final int ios_fingerprint_dialogError_message=2847;

    public static final int ios_fingerprint_dialogError_title=2848;

    public static final int ios_fingerprint_dialog_hint=2849;

    public static final int ios_ipad_disclaimer=2850;

    public static final int ios_notification_error_message=2851;

    public static final int ios_notification_error_title=2852;

    public static final int ios_registration_faceid_description=2853;

    public static final int ios_registration_fingerprint_button_no=2854;

    public static final int ios_registration_fingerprint_button_yes=2855;

    public static final int ios_registration_fingerprint_description=2856;
    /**
     * From here the lines are no longer separated by blank lines, but the one-step numbering goes
     * on: ios_registration_login_faceId is 2857, one above the line before.
     */
    public static final int ios_registration_login_faceId=2857;
    public static final int ios_share_video=2858;
    public static final int ios_timeline_label_noMoreData=2859;
    public static final int ios_timeline_label_pullToRefresh=2860;
    public static final int ios_timeline_label_release=2861;
    /**
     * language_deutsch through language_italiano take 2862 to 2866, in the same order as
     * check_language_ (1607 to 1611) and item_language_ (1752 to 1756) in the id holder.
     */
    public static final int language_deutsch=2862;
    public static final int language_english=2863;
    public static final int language_espanol=2864;
    public static final int language_francais=2865;
    public static final int language_italiano=2866;
    /**
     * The string holder's eighteen lib_ names run from 2867 to 2884. Each is 1066 above its
     * id-holder namesake, for example lib_gson is 1806 there and 2872 here, but the file has no
     * code that relies on that offset.
     */
    public static final int lib_androidUtils=2867;
    public static final int lib_blurBehind=2868;
    public static final int lib_countly=2869;
    public static final int lib_dragSortListView=2870;
    public static final int lib_eventBus=2871;
    public static final int lib_gson=2872;
    public static final int lib_javaUtils=2873;
    public static final int lib_jodaTime=2874;
    public static final int lib_mpAndroidChart=2875;
    public static final int lib_okHttp=2876;
    public static final int lib_retrofit=2877;
    public static final int lib_stickyListHeaders=2878;
    public static final int lib_streams=2879;
    public static final int lib_swipeLayout=2880;
    public static final int lib_textJustify=2881;
    public static final int lib_touchImageView=2882;
    public static final int lib_universalImageLoader=2883;
    public static final int lib_viewPagerIndicator=2884;
    /**
     * The markets_ names run from 2885 to 2920. markets_button_addStock at 2885 comes first
     * because a sorts before d, e and s.
     */
    public static final int markets_button_addStock=2885;
    public static final int markets_button_done=2886;
    public static final int markets_button_edit=2887;
    public static final int markets_button_search=2888;
    /**
     * markets_chart_fiveY is 2889, oneM 2890, oneY 2891, threeM 2892 and threeY 2893. The values
     * follow letter order, not the length of the periods, so a lower number does not mean a
     * shorter range.
     */
    public static final int markets_chart_fiveY=2889;
    public static final int markets_chart_oneM=2890;
    public static final int markets_chart_oneY=2891;
    public static final int markets_chart_threeM=2892;
    public static final int markets_chart_threeY=2893;
    public static final int markets_copyrightParagraph_one=2894;
    public static final int markets_copyrightParagraph_two=2895;
    /**
     * The markets_detail_ names take 2896 to 2911. ytdLowHigh (2910) and ytdPerformance (2911)
     * close the run because y sorts last.
     */
    public static final int markets_detail_bidAsk=2896;
    public static final int markets_detail_dividend=2897;
    public static final int markets_detail_dividendDate=2898;
    public static final int markets_detail_fundSize=2899;
    public static final int markets_detail_historic=2900;
    public static final int markets_detail_intraday=2901;
    public static final int markets_detail_isinCode=2902;
    public static final int markets_detail_lowHigh=2903;
    public static final int markets_detail_mtdPerformance=2904;
    public static final int markets_detail_numberUnits=2905;
    public static final int markets_detail_openClose=2906;
    public static final int markets_detail_previousQuote=2907;
    public static final int markets_detail_volume=2908;
    public static final int markets_detail_weekLowHigh=2909;
    public static final int markets_detail_ytdLowHigh=2910;
    public static final int markets_detail_ytdPerformance=2911;
    public static final int markets_graph_date=2912;
    public static final int markets_graph_value=2913;
    /**
     * The markets_type_ names take 2914 to 2918, alphabetical from all to stocks. markets_type_all
     * is not a special value, just the first in letter order.
     */
    public static final int markets_type_all=2914;
    public static final int markets_type_currencies=2915;
    public static final int markets_type_funds=2916;
    public static final int markets_type_indexes=2917;
    public static final int markets_type_stocks=2918;
    public static final int markets_watchlist_empty_one=2919;
    public static final int markets_watchlist_empty_two=2920;
    /**
     * missing_value at 2921 has an ordinary number, so it cannot stand in for a real constant by
     * value.
     */
    public static final int missing_value=2921;
    public static final int mtrl_chip_close_icon_content_description=2922;
    /**
     * The navigationMenu_ names take 2923 to 2937. The id holder's navigation_item_ names (1862 to
     * 1875) use a different spelling and different numbers.
     */
    public static final int navigationMenu_about=2923;
    public static final int navigationMenu_approvals=2924;
    public static final int navigationMenu_documents=2925;
    public static final int navigationMenu_glossary=2926;
    public static final int navigationMenu_help=2927;
    public static final int navigationMenu_investmentInsights=2928;
    public static final int navigationMenu_login=2929;
    public static final int navigationMenu_logout=2930;
    public static final int navigationMenu_markets=2931;
    public static final int navigationMenu_more=2932;
    public static final int navigationMenu_portfolio=2933;
    public static final int navigationMenu_secureMessaging=2934;
    public static final int navigationMenu_security=2935;
    public static final int navigationMenu_settings=2936;
    public static final int navigationMenu_timeline=2937;
    /**
     * The password_toggle_ and path_password_ names take 2938 to 2942. The four path_ names differ
     * only in their endings.
     */
    public static final int password_toggle_content_description=2938;
    public static final int path_password_eye=2939;
    public static final int path_password_eye_mask_strike_through=2940;
    public static final int path_password_eye_mask_visible=2941;
    public static final int path_password_strike_through=2942;
    public static final int percentage=2943;
    public static final int phone_help=2944;
    /**
     * This constant and the next (2945 and 2946) break alphabetical order, since they follow
     * phone_help, yet their values still go up by one per line. This is the clearest sign that in
     * this holder value order is line order, not name order.
     */
    public static final int ixlerex_wealth_popup_button_got_it=2945;
    public static final int ixlerex_wealth_popup_message=2946;
    /**
     * portfolio_accountDetails_currency at 2947 opens the portfolio_ run, which ends with
     * portfolio_transactions_yesterday at 3028, eighty-two values in all.
     */
    public static final int portfolio_accountDetails_currency=2947;
    public static final int portfolio_accountDetails_iban=2948;
    public static final int portfolio_accountDetails_swift=2949;
    public static final int portfolio_category_accountDetails=2950;
    public static final int portfolio_category_overview=2951;
    public static final int portfolio_category_performance=2952;
    public static final int portfolio_category_positions=2953;
    public static final int portfolio_category_transactions=2954;
    public static final int portfolio_currencyDialog_message=2955;
    public static final int portfolio_currencyDialog_title=2956;
    public static final int portfolio_label_account=2957;
    public static final int portfolio_label_accountGroup=2958;
    public static final int portfolio_label_amount=2959;
    public static final int portfolio_label_asset=2960;
    public static final int portfolio_label_bookingDate=2961;
    /**
     * portfolio_label_bookingDate (2961) and portfolio_label_bookingReversed (2962) share a stem.
     * The capital letters D and R decide their order.
     */
    public static final int portfolio_label_bookingReversed=2962;
    public static final int portfolio_label_credit=2963;
    public static final int portfolio_label_creditedAccount=2964;
    public static final int portfolio_label_debit=2965;
    public static final int portfolio_label_debitedAccount=2966;
    public static final int portfolio_label_faceAmount=2967;
    public static final int portfolio_label_isinCode=2968;
    public static final int portfolio_label_marketClosingPrice=2969;
    /**
     * portfolio_label_pl_unrealizedOnCurrency (2970) and OnMarket (2971) sit between
     * marketClosingPrice and premium, because the lower-case p of pl is compared letter by letter
     * with pr.
     */
    public static final int portfolio_label_pl_unrealizedOnCurrency=2970;
    public static final int portfolio_label_pl_unrealizedOnMarket=2971;
    public static final int portfolio_label_premium=2972;
    public static final int portfolio_label_price=2973;
    /**
     * portfolio_label_quantity (2974) comes before quantityCash, quantityNew and quantityOld (2975
     * to 2977), since a name that is a prefix of another sorts first.
     */
    public static final int portfolio_label_quantity=2974;
    public static final int portfolio_label_quantityCash=2975;
    public static final int portfolio_label_quantityNew=2976;
    public static final int portfolio_label_quantityOld=2977;
    public static final int portfolio_label_stockAverageCost=2978;
    public static final int portfolio_label_valuation=2979;
    public static final int portfolio_message_noTransactionsAvailable=2980;
    public static final int portfolio_message_selectAccount=2981;
    public static final int portfolio_overview_chartNoData=2982;
    public static final int portfolio_overview_monthToDate=2983;
    public static final int portfolio_overview_performance=2984;
    public static final int portfolio_overview_showDetails=2985;
    public static final int portfolio_overview_yearToDate=2986;
    /**
     * The portfolio_performanceDetailLabel_ names take 2987 to 2993. totalDepWith, totalIncome,
     * totalValBegPer and totalValEndPer are ordered by their capital letters.
     */
    public static final int portfolio_performanceDetailLabel_capitalVariation=2987;
    public static final int portfolio_performanceDetailLabel_cumulativePerformance=2988;
    public static final int portfolio_performanceDetailLabel_performance=2989;
    public static final int portfolio_performanceDetailLabel_totalDepWith=2990;
    public static final int portfolio_performanceDetailLabel_totalIncome=2991;
    public static final int portfolio_performanceDetailLabel_totalValBegPer=2992;
    public static final int portfolio_performanceDetailLabel_totalValEndPer=2993;
    /**
     * portfolio_performance_chart_fiveY is 2994, oneY 2995, threeY 2996 and ytd 2997. As with the
     * markets_chart_ names, these values follow letters, not period lengths.
     */
    public static final int portfolio_performance_chart_fiveY=2994;
    public static final int portfolio_performance_chart_oneY=2995;
    public static final int portfolio_performance_chart_threeY=2996;
    public static final int portfolio_performance_chart_ytd=2997;
    public static final int portfolio_performance_current_year=2998;
    public static final int portfolio_performance_detail_from_to=2999;
    /**
     * portfolio_performance_fiveYRolling (3000), oneYRolling (3001) and threeYRolling (3003) are
     * not consecutive, because past_years takes 3002 between them.
     */
    public static final int portfolio_performance_fiveYRolling=3000;
    public static final int portfolio_performance_oneYRolling=3001;
    public static final int portfolio_performance_past_years=3002;
    public static final int portfolio_performance_threeYRolling=3003;
    public static final int portfolio_performance_valuation_variation=3004;
    public static final int portfolio_performance_yearToDate=3005;
    public static final int portfolio_position_accruedInterests=3006;
    public static final int portfolio_position_advancedOption=3007;
    public static final int portfolio_position_byAllPositions=3008;
    public static final int portfolio_position_byAssetClass=3009;
    public static final int portfolio_position_byCurrency=3010;
    public static final int portfolio_position_cost=3011;
    public static final int portfolio_position_currencyGain=3012;
    /**
     * portfolio_position_detailedBooking_labelEmpty_one (3013) and _two (3014) happen to follow
     * counting order, because o sorts before t.
     */
    public static final int portfolio_position_detailedBooking_labelEmpty_one=3013;
    public static final int portfolio_position_detailedBooking_labelEmpty_two=3014;
    public static final int portfolio_position_exchangeRate=3015;
    public static final int portfolio_position_marketGain=3016;
    public static final int portfolio_position_marketPrice=3017;
    public static final int portfolio_position_options_addToWatchlist=3018;
    public static final int portfolio_position_options_alreadyInWatchlist=3019;
    public static final int portfolio_position_options_detailedBooking=3020;
    public static final int portfolio_position_options_marketData=3021;
    /**
     * portfolio_position_sortBy_Alphabetical (3022) and sortBy_Valuation (3023) differ only in the
     * final word.
     */
    public static final int portfolio_position_sortBy_Alphabetical=3022;
    public static final int portfolio_position_sortBy_Valuation=3023;
    public static final int portfolio_position_totalCost=3024;
    public static final int portfolio_position_totalGain=3025;
    public static final int portfolio_title_selectAccount=3026;
    public static final int portfolio_transactions_today=3027;
    public static final int portfolio_transactions_yesterday=3028;
    /**
     * project_id is 3029. Its number places it between the portfolio_ and registration_ runs, with
     * no link to either.
     */
    public static final int project_id=3029;
    /**
     * registration_cancel at 3030 opens the registration_ run, which ends with
     * registration_username_title at 3101, seventy-two values.
     */
    public static final int registration_cancel=3030;
    public static final int registration_changePassword_confirm=3031;
    public static final int registration_changePassword_hint_confirmation=3032;
    public static final int registration_changePassword_hint_new=3033;
    /**
     * registration_changePassword_tip_four is 3034, one 3035, three 3036 and two 3037. The tip
     * number words are out of counting order, so display order cannot be taken from the values.
     */
    public static final int registration_changePassword_tip_four=3034;
    public static final int registration_changePassword_tip_one=3035;
    public static final int registration_changePassword_tip_three=3036;
    public static final int registration_changePassword_tip_two=3037;
    public static final int registration_changePassword_title=3038;
    public static final int registration_fingerprint_description_android=3039;
    public static final int registration_fingerprint_skip=3040;
    public static final int registration_fingerprint_title=3041;
    public static final int registration_generateQrCode_scan=3042;
    /**
     * registration_generateQrCode_step_five is 3043, four 3044, one 3045, three 3046 and two 3047.
     * Step one has a higher value than step five.
     */
    public static final int registration_generateQrCode_step_five=3043;
    public static final int registration_generateQrCode_step_four=3044;
    public static final int registration_generateQrCode_step_one=3045;
    public static final int registration_generateQrCode_step_three=3046;
    public static final int registration_generateQrCode_step_two=3047;
    public static final int registration_generateQrCode_title=3048;
    public static final int registration_help_button=3049;
    public static final int registration_help_login_title=3050;
    public static final int registration_help_needMore_description=3051;
    public static final int registration_help_needMore_title=3052;
    public static final int registration_help_password_description=3053;
    public static final int registration_help_password_title=3054;
    /**
     * registration_help_title here is 3055. The style holder has its own registration_help_title
     * at 3744.
     */
    public static final int registration_help_title=3055;
    /**
     * registration_help_token_step_one is 3056, three 3057 and two 3058. Step two gets the highest
     * value of the three.
     */
    public static final int registration_help_token_step_one=3056;
    public static final int registration_help_token_step_three=3057;
    public static final int registration_help_token_step_two=3058;
    public static final int registration_help_token_title=3059;
    public static final int registration_help_username_description=3060;
    public static final int registration_help_username_title=3061;
    public static final int registration_login_confirm=3062;
    public static final int registration_login_fingerprint=3063;
    public static final int registration_login_rememberMe=3064;
    public static final int registration_login_selectCountry=3065;
    public static final int registration_login_whereLogging=3066;
    public static final int registration_option_description=3067;
    public static final int registration_option_description_token=3068;
    public static final int registration_option_help_others=3069;
    public static final int registration_option_or=3070;
    public static final int registration_option_qrcode=3071;
    public static final int registration_option_title=3072;
    public static final int registration_option_token=3073;
    public static final int registration_others_description=3074;
    public static final int registration_others_emergency=3075;
    public static final int registration_others_registeredDevice=3076;
    public static final int registration_others_title=3077;
    public static final int registration_password_confirm=3078;
    public static final int registration_password_description=3079;
    public static final int registration_password_hint=3080;
    public static final int registration_password_title=3081;
    public static final int registration_password_title_noUser=3082;
    public static final int registration_qrcode_confirm=3083;
    public static final int registration_qrcode_description=3084;
    public static final int registration_qrcode_hint_token=3085;
    public static final int registration_qrcode_title=3086;
    public static final int registration_scan_qrcode_description=3087;
    public static final int registration_scan_qrcode_title=3088;
    /**
     * The registration_tac_ names take 3089 to 3091. registration_tac_accept and
     * registration_tac_check are separate constants with no numeric link.
     */
    public static final int registration_tac_accept=3089;
    public static final int registration_tac_check=3090;
    public static final int registration_tac_title=3091;
    public static final int registration_token_web_description=3092;
    public static final int registration_token_web_title=3093;
    public static final int registration_upgraded_button=3094;
    public static final int registration_upgraded_description=3095;
    public static final int registration_upgraded_header=3096;
    public static final int registration_upgraded_title=3097;
    public static final int registration_username_confirm=3098;
    public static final int registration_username_description=3099;
    public static final int registration_username_hint=3100;
    public static final int registration_username_title=3101;
    /**
     * search_empty (3102) and search_menu_title (3103) are independent of the id holder's search_
     * names (2005 to 2016).
     */
    public static final int search_empty=3102;
    public static final int search_menu_title=3103;
    /**
     * The secureMessaging_ names take 3104 to 3113. startConversation (3112) and
     * startConversationSupport (3113) mirror the id holder's start_conversation names at 2061 and
     * 2062.
     */
    public static final int secureMessaging_archives=3104;
    public static final int secureMessaging_clearConversation=3105;
    public static final int secureMessaging_contactLocation=3106;
    public static final int secureMessaging_contactNotAvailable=3107;
    public static final int secureMessaging_image=3108;
    public static final int secureMessaging_menuCamera_photoLibrary=3109;
    public static final int secureMessaging_menuCamera_takePhoto=3110;
    public static final int secureMessaging_send=3111;
    public static final int secureMessaging_startConversation=3112;
    public static final int secureMessaging_startConversationSupport=3113;
    /**
     * security_add_device_expiration_qr_code is 3114. The steps then follow: five 3115, four 3116,
     * one 3117, seven 3118, six 3119, three 3120, two 3121. So step seven lies below step six, and
     * step one lies in the middle.
     */
    public static final int security_add_device_expiration_qr_code=3114;
    public static final int security_add_device_step_five=3115;
    public static final int security_add_device_step_four=3116;
    public static final int security_add_device_step_one=3117;
    public static final int security_add_device_step_seven=3118;
    public static final int security_add_device_step_six=3119;
    public static final int security_add_device_step_three=3120;
    public static final int security_add_device_step_two=3121;
    /**
     * security_add_device_title at 3122 comes after the step_ names because t sorts after s.
     */
    public static final int security_add_device_title=3122;
    public static final int security_devices_add=3123;
    public static final int security_devices_inUse=3124;
    public static final int security_devices_remove=3125;
    public static final int security_section_access=3126;
    public static final int security_section_devices=3127;
    /**
     * The settings_ names run from 3128 to 3154. settings_menu_ entries take 3134 to 3149 and
     * settings_section_ entries take 3150 to 3154.
     */
    public static final int settings_enroll_new_device_title=3128;
    public static final int settings_location_mostPopular=3129;
    public static final int settings_login_faceId_description=3130;
    public static final int settings_login_faceId_title=3131;
    public static final int settings_login_fingerprint_description=3132;
    public static final int settings_login_fingerprint_title=3133;
    public static final int settings_menu_documents_title=3134;
    public static final int settings_menu_financialViews_title=3135;
    public static final int settings_menu_language_title=3136;
    public static final int settings_menu_location_title=3137;
    public static final int settings_menu_mainContact_title=3138;
    public static final int settings_menu_otherNotifications_investmentInsights=3139;
    public static final int settings_menu_otherNotifications_messages=3140;
    public static final int settings_menu_otherNotifications_title=3141;
    public static final int settings_menu_otherNotifications_validations=3142;
    public static final int settings_menu_password_title=3143;
    public static final int settings_menu_portfolioAccounts_title=3144;
    public static final int settings_menu_portfolioNotifications_deposits=3145;
    public static final int settings_menu_portfolioNotifications_income=3146;
    public static final int settings_menu_portfolioNotifications_investment=3147;
    public static final int settings_menu_portfolioNotifications_securities=3148;
    public static final int settings_menu_portfolioNotifications_title=3149;
    public static final int settings_section_investmentInsights=3150;
    public static final int settings_section_language=3151;
    public static final int settings_section_login=3152;
    public static final int settings_section_notifications=3153;
    public static final int settings_section_secureMessaging=3154;
    /**
     * The setup_ names take 3155 to 3166. setup_button_back (3156) and setup_button_next (3157)
     * are adjacent only through letter order.
     */
    public static final int setup_acceptedCategories=3155;
    public static final int setup_button_back=3156;
    public static final int setup_button_next=3157;
    public static final int setup_contact=3158;
    public static final int setup_location=3159;
    public static final int setup_notification_document_message=3160;
    public static final int setup_notification_investmentInsight_message=3161;
    public static final int setup_notification_portfolio_message=3162;
    public static final int setup_notification_secureMessage_message=3163;
    public static final int setup_notification_title=3164;
    public static final int setup_pushNotification_content=3165;
    public static final int setup_pushNotification_title=3166;
    /**
     * status_bar_notification_info_overflow is 3167. Its position comes from name order, between
     * setup_ and timeline_.
     */
    public static final int status_bar_notification_info_overflow=3167;
    /**
     * The three timeline_filter_ names take 3168 to 3170 in letter order: financialViews,
     * messages, transactions.
     */
    public static final int timeline_filter_financialViews=3168;
    public static final int timeline_filter_messages=3169;
    public static final int timeline_filter_transactions=3170;
    /**
     * The ts_ names take 3171 to 3181. They differ from the _TS_ names at the top of this holder
     * in both case and leading underscore, so they are different identifiers.
     */
    public static final int ts_authenticator_pattern_accessibility_cell_added=3171;
    public static final int ts_authenticator_pattern_accessibility_cleared=3172;
    public static final int ts_authenticator_pattern_accessibility_description=3173;
    public static final int ts_authenticator_pattern_accessibility_detected=3174;
    public static final int ts_authenticator_pattern_accessibility_start=3175;
    public static final int ts_authenticator_security_questions_answer=3176;
    public static final int ts_authenticator_security_questions_answer_here=3177;
    public static final int ts_scan_qr_dialog_authenticate_with_qr=3178;
    public static final int ts_scan_qr_format=3179;
    public static final int ts_scan_qr_hint=3180;
    public static final int ts_scan_qr_title=3181;
    /**
     * The four tutorial_ names, 3182 to 3185, close the string band. tutorial_positionDropdown at
     * 3185 is its last value, and the style holder picks up directly at 3186.
     */
    public static final int tutorial_gotIt=3182;
    public static final int tutorial_menu=3183;
    public static final int tutorial_portfolioDropdown=3184;
    public static final int tutorial_positionDropdown=3185;
  }

    /**
     * Holds 574 constants covering 3186 through 3759 with no gap. The values mostly rise with
     * declaration order, but three places break that: the ThemeOverlay_ names, the
     * Widget_AppCompat_ButtonBar pair and dialog_theme.
     */
    public static final class style {
        /**
         * AOSP_DialogWindowTitle at 3186 comes first because every capital letter sorts before
         * every lower-case one, so the upper-case style names come ahead of lower-case ones such
         * as app_theme at 3711.
         */
        public static final int AOSP_DialogWindowTitle = 3186;
        public static final int AlertDialog_AppCompat = 3187;
        public static final int AlertDialog_AppCompat_Light = 3188;
        /**
         * Alp_42447968_ts_ names take 3189 to 3203. The lower-case alp_42447968_ts_ style names at
         * 3709 and 3710 are different identifiers, because Java names are case-sensitive.
         */
        public static final int Alp_42447968_ts_BaseTheme_Dark = 3189;
        public static final int Alp_42447968_ts_BaseTheme_Dialog_Dark = 3190;
        public static final int Alp_42447968_ts_BaseTheme_Dialog_Light = 3191;
        public static final int Alp_42447968_ts_BaseTheme_Light = 3192;
        public static final int Alp_42447968_ts_BaseTheme_Light_DarkActionBar = 3193;
        public static final int Alp_42447968_ts_BaseThemeHelper_Dark = 3194;
        public static final int Alp_42447968_ts_BaseThemeHelper_Dialog_Dark = 3195;
        public static final int Alp_42447968_ts_BaseThemeHelper_Dialog_Light = 3196;
        public static final int Alp_42447968_ts_BaseThemeHelper_Light = 3197;
        public static final int Alp_42447968_ts_BaseThemeHelper_Light_DarkActionBar = 3198;
        public static final int Alp_42447968_ts_Theme_Dark = 3199;
        public static final int Alp_42447968_ts_Theme_Dialog_Dark = 3200;
        public static final int Alp_42447968_ts_Theme_Dialog_Light = 3201;
        public static final int Alp_42447968_ts_Theme_Light = 3202;
        public static final int Alp_42447968_ts_Theme_Light_DarkActionBar = 3203;
        /**
         * The four Animation_ names take 3204 to 3207. Base_Animation_ names, further down at 3210
         * to 3212, are separate constants.
         */
        public static final int Animation_AppCompat_Dialog = 3204;
        public static final int Animation_AppCompat_DropDownUp = 3205;
        public static final int Animation_AppCompat_Tooltip = 3206;
        public static final int Animation_Design_BottomSheetDialog = 3207;
        /**
         * Base_ names start at 3208 and run to 3396, the largest prefix run in the holder.
         */
        public static final int Base_AlertDialog_AppCompat = 3208;
        public static final int Base_AlertDialog_AppCompat_Light = 3209;
        public static final int Base_Animation_AppCompat_Dialog = 3210;
        public static final int Base_Animation_AppCompat_DropDownUp = 3211;
        public static final int Base_Animation_AppCompat_Tooltip = 3212;
        public static final int Base_CardView = 3213;
        public static final int Base_DialogWindowTitle_AppCompat = 3214;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 3215;
        /**
         * Base_TextAppearance_AppCompat names run from 3216 to 3260. TextAppearance_AppCompat
         * without Base_ starts at 3431, and the two families share suffixes but no numbers.
         */
        public static final int Base_TextAppearance_AppCompat = 3216;
        public static final int Base_TextAppearance_AppCompat_Body1 = 3217;
        public static final int Base_TextAppearance_AppCompat_Body2 = 3218;
        public static final int Base_TextAppearance_AppCompat_Button = 3219;
        public static final int Base_TextAppearance_AppCompat_Caption = 3220;
        public static final int Base_TextAppearance_AppCompat_Display1 = 3221;
        public static final int Base_TextAppearance_AppCompat_Display2 = 3222;
        public static final int Base_TextAppearance_AppCompat_Display3 = 3223;
        public static final int Base_TextAppearance_AppCompat_Display4 = 3224;
        public static final int Base_TextAppearance_AppCompat_Headline = 3225;
        public static final int Base_TextAppearance_AppCompat_Inverse = 3226;
        public static final int Base_TextAppearance_AppCompat_Large = 3227;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 3228;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 3229;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 3230;
        public static final int Base_TextAppearance_AppCompat_Medium = 3231;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 3232;
        public static final int Base_TextAppearance_AppCompat_Menu = 3233;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 3234;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 3235;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 3236;
        public static final int Base_TextAppearance_AppCompat_Small = 3237;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 3238;
        public static final int Base_TextAppearance_AppCompat_Subhead = 3239;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 3240;
        public static final int Base_TextAppearance_AppCompat_Title = 3241;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 3242;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 3243;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 3244;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 3245;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 3246;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 3247;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 3248;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 3249;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 3250;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 3251;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 3252;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 3253;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 3254;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 3255;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 3256;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 3257;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 3258;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 3259;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 3260;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 3261;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 3262;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 3263;
        public static final int Base_Theme_AppCompat = 3264;
        public static final int Base_Theme_AppCompat_CompactMenu = 3265;
        public static final int Base_Theme_AppCompat_Dialog = 3266;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 3267;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 3268;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 3269;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 3270;
        public static final int Base_Theme_AppCompat_Light = 3271;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 3272;
        public static final int Base_Theme_AppCompat_Light_Dialog = 3273;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 3274;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 3275;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 3276;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 3277;
        public static final int Base_Theme_MaterialComponents = 3278;
        public static final int Base_Theme_MaterialComponents_Bridge = 3279;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 3280;
        public static final int Base_Theme_MaterialComponents_Dialog = 3281;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 3282;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 3283;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 3284;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 3285;
        public static final int Base_Theme_MaterialComponents_Light = 3286;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 3287;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 3288;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 3289;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 3290;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 3291;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 3292;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 3293;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 3294;
        public static final int Base_ThemeOverlay_AppCompat = 3295;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 3296;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 3297;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 3298;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 3299;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 3300;
        public static final int Base_ThemeOverlay_AppCompat_Light = 3301;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 3302;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 3303;
        /**
         * Base_V14_ through Base_V28_ names take 3304 to 3326, and Base_V7_ follows at 3327 to
         * 3334. Digits are compared as characters, so V7 sorts after V28 and gets higher numbers
         * than V21, V22, V23, V26 and V28.
         */
        public static final int Base_V14_Theme_MaterialComponents = 3304;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 3305;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 3306;
        public static final int Base_V14_Theme_MaterialComponents_Light = 3307;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 3308;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 3309;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 3310;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 3311;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 3312;
        public static final int Base_V21_Theme_AppCompat = 3313;
        public static final int Base_V21_Theme_AppCompat_Dialog = 3314;
        public static final int Base_V21_Theme_AppCompat_Light = 3315;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 3316;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 3317;
        public static final int Base_V22_Theme_AppCompat = 3318;
        public static final int Base_V22_Theme_AppCompat_Light = 3319;
        public static final int Base_V23_Theme_AppCompat = 3320;
        public static final int Base_V23_Theme_AppCompat_Light = 3321;
        public static final int Base_V26_Theme_AppCompat = 3322;
        public static final int Base_V26_Theme_AppCompat_Light = 3323;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 3324;
        public static final int Base_V28_Theme_AppCompat = 3325;
        public static final int Base_V28_Theme_AppCompat_Light = 3326;
        /**
         * Base_V7_Theme_AppCompat is 3327, above Base_V28_Theme_AppCompat_Light at 3326. The
         * version digits in these names do not order their values.
         */
        public static final int Base_V7_Theme_AppCompat = 3327;
        public static final int Base_V7_Theme_AppCompat_Dialog = 3328;
        public static final int Base_V7_Theme_AppCompat_Light = 3329;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 3330;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 3331;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 3332;
        public static final int Base_V7_Widget_AppCompat_EditText = 3333;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 3334;
        /**
         * Base_Widget_AppCompat_ names run from 3335 to 3392, after every Base_V name, because the
         * capital W sorts after V.
         */
        public static final int Base_Widget_AppCompat_ActionBar = 3335;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 3336;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 3337;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 3338;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 3339;
        public static final int Base_Widget_AppCompat_ActionButton = 3340;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 3341;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 3342;
        public static final int Base_Widget_AppCompat_ActionMode = 3343;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 3344;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 3345;
        public static final int Base_Widget_AppCompat_Button = 3346;
        public static final int Base_Widget_AppCompat_Button_Borderless = 3347;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 3348;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 3349;
        public static final int Base_Widget_AppCompat_Button_Colored = 3350;
        public static final int Base_Widget_AppCompat_Button_Small = 3351;
        public static final int Base_Widget_AppCompat_ButtonBar = 3352;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 3353;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 3354;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 3355;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 3356;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 3357;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 3358;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 3359;
        public static final int Base_Widget_AppCompat_EditText = 3360;
        public static final int Base_Widget_AppCompat_ImageButton = 3361;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 3362;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 3363;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 3364;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 3365;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 3366;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 3367;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 3368;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 3369;
        public static final int Base_Widget_AppCompat_ListMenuView = 3370;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 3371;
        public static final int Base_Widget_AppCompat_ListView = 3372;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 3373;

        /**
         * From here the lines are separated by blank lines, but the values still rise by one:
         * Base_Widget_AppCompat_ListView_Menu is 3374, right after 3373.
         */
        public static final int Base_Widget_AppCompat_ListView_Menu = 3374;

        public static final int Base_Widget_AppCompat_PopupMenu = 3375;

        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 3376;

        public static final int Base_Widget_AppCompat_PopupWindow = 3377;

        public static final int Base_Widget_AppCompat_ProgressBar = 3378;

        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 3379;

        public static final int Base_Widget_AppCompat_RatingBar = 3380;

        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 3381;

        public static final int Base_Widget_AppCompat_RatingBar_Small = 3382;

        public static final int Base_Widget_AppCompat_SearchView = 3383;

        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 3384;

        public static final int Base_Widget_AppCompat_SeekBar = 3385;

        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 3386;

        public static final int Base_Widget_AppCompat_Spinner = 3387;

        public static final int Base_Widget_AppCompat_Spinner_Underlined = 3388;

        public static final int Base_Widget_AppCompat_TextView = 3389;

        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 3390;

        public static final int Base_Widget_AppCompat_Toolbar = 3391;

        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 3392;

        /**
         * Base_Widget_Design_TabLayout (3393) and the three Base_Widget_MaterialComponents_ names
         * (3394 to 3396) close the Base_ run.
         */
        public static final int Base_Widget_Design_TabLayout = 3393;

        public static final int Base_Widget_MaterialComponents_Chip = 3394;

        public static final int Base_Widget_MaterialComponents_TextInputEditText = 3395;

        public static final int Base_Widget_MaterialComponents_TextInputLayout = 3396;

        /**
         * CardView as a style name is 3397, and CardView_Dark and CardView_Light are 3398 and
         * 3399. The styleable holder's CardView_ names at 4021 to 4033 share the prefix but are
         * unrelated numbers.
         */
        public static final int CardView = 3397;

        public static final int CardView_Dark = 3398;

        public static final int CardView_Light = 3399;

        /**
         * Platform_ names take 3400 to 3413, including Platform_V21_ and Platform_V25_ pairs whose
         * numbers follow letter order.
         */
        public static final int Platform_AppCompat = 3400;

        public static final int Platform_AppCompat_Light = 3401;

        public static final int Platform_MaterialComponents = 3402;

        public static final int Platform_MaterialComponents_Dialog = 3403;

        public static final int Platform_MaterialComponents_Light = 3404;

        public static final int Platform_MaterialComponents_Light_Dialog = 3405;

        public static final int Platform_ThemeOverlay_AppCompat = 3406;

        public static final int Platform_ThemeOverlay_AppCompat_Dark = 3407;

        public static final int Platform_ThemeOverlay_AppCompat_Light = 3408;

        public static final int Platform_V21_AppCompat = 3409;

        public static final int Platform_V21_AppCompat_Light = 3410;

        public static final int Platform_V25_AppCompat = 3411;

        public static final int Platform_V25_AppCompat_Light = 3412;

        public static final int Platform_Widget_AppCompat_Spinner = 3413;

        /**
         * RtlOverlay_ names take 3414 to 3428, and the two RtlUnderlay_ names follow at 3429 and
         * 3430, because O sorts before U.
         */
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 3414;

        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 3415;

        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 3416;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 3417;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 3418;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 3419;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 3420;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 3421;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 3422;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 3423;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 3424;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 3425;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 3426;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 3427;

        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 3428;

        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 3429;

        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 3430;

        /**
         * TextAppearance_AppCompat at 3431 starts the TextAppearance_ family, which runs to 3514.
         * The styleable holder's TextAppearance_ attributes at 4480 to 4495 are a separate set.
         */
        public static final int TextAppearance_AppCompat = 3431;

        public static final int TextAppearance_AppCompat_Body1 = 3432;

        public static final int TextAppearance_AppCompat_Body2 = 3433;

        public static final int TextAppearance_AppCompat_Button = 3434;

        public static final int TextAppearance_AppCompat_Caption = 3435;

        public static final int TextAppearance_AppCompat_Display1 = 3436;

        public static final int TextAppearance_AppCompat_Display2 = 3437;

        public static final int TextAppearance_AppCompat_Display3 = 3438;

        public static final int TextAppearance_AppCompat_Display4 = 3439;

        public static final int TextAppearance_AppCompat_Headline = 3440;

        public static final int TextAppearance_AppCompat_Inverse = 3441;

        public static final int TextAppearance_AppCompat_Large = 3442;

        public static final int TextAppearance_AppCompat_Large_Inverse = 3443;

        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 3444;

        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 3445;

        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 3446;

        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 3447;

        public static final int TextAppearance_AppCompat_Medium = 3448;

        public static final int TextAppearance_AppCompat_Medium_Inverse = 3449;

        public static final int TextAppearance_AppCompat_Menu = 3450;

        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 3451;

        public static final int TextAppearance_AppCompat_SearchResult_Title = 3452;

        public static final int TextAppearance_AppCompat_Small = 3453;

        public static final int TextAppearance_AppCompat_Small_Inverse = 3454;

        public static final int TextAppearance_AppCompat_Subhead = 3455;

        public static final int TextAppearance_AppCompat_Subhead_Inverse = 3456;

        public static final int TextAppearance_AppCompat_Title = 3457;

        public static final int TextAppearance_AppCompat_Title_Inverse = 3458;

        public static final int TextAppearance_AppCompat_Tooltip = 3459;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 3460;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 3461;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 3462;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 3463;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 3464;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 3465;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 3466;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 3467;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 3468;

        public static final int TextAppearance_AppCompat_Widget_Button = 3469;

        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 3470;

        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 3471;

        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 3472;

        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 3473;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 3474;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 3475;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 3476;

        public static final int TextAppearance_AppCompat_Widget_Switch = 3477;

        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 3478;

        /**
         * TextAppearance_Compat_Notification_ names take 3479 to 3488. Each _Media form follows
         * its plain form, for example Info at 3480 and Info_Media at 3481.
         */
        public static final int TextAppearance_Compat_Notification = 3479;

        public static final int TextAppearance_Compat_Notification_Info = 3480;

        public static final int TextAppearance_Compat_Notification_Info_Media = 3481;

        public static final int TextAppearance_Compat_Notification_Line2 = 3482;

        public static final int TextAppearance_Compat_Notification_Line2_Media = 3483;

        public static final int TextAppearance_Compat_Notification_Media = 3484;

        public static final int TextAppearance_Compat_Notification_Time = 3485;

        public static final int TextAppearance_Compat_Notification_Time_Media = 3486;

        public static final int TextAppearance_Compat_Notification_Title = 3487;

        public static final int TextAppearance_Compat_Notification_Title_Media = 3488;

        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 3489;

        public static final int TextAppearance_Design_Counter = 3490;

        public static final int TextAppearance_Design_Counter_Overflow = 3491;

        public static final int TextAppearance_Design_Error = 3492;

        public static final int TextAppearance_Design_HelperText = 3493;

        public static final int TextAppearance_Design_Hint = 3494;

        public static final int TextAppearance_Design_Snackbar_Message = 3495;

        public static final int TextAppearance_Design_Tab = 3496;

        /**
         * TextAppearance_MaterialComponents_Headline1 to Headline6 take 3502 to 3507. Here single
         * digits do sort in counting order, unlike the V7 and V28 case above.
         */
        public static final int TextAppearance_MaterialComponents_Body1 = 3497;

        public static final int TextAppearance_MaterialComponents_Body2 = 3498;

        public static final int TextAppearance_MaterialComponents_Button = 3499;

        public static final int TextAppearance_MaterialComponents_Caption = 3500;

        public static final int TextAppearance_MaterialComponents_Chip = 3501;

        public static final int TextAppearance_MaterialComponents_Headline1 = 3502;

        public static final int TextAppearance_MaterialComponents_Headline2 = 3503;

        public static final int TextAppearance_MaterialComponents_Headline3 = 3504;

        public static final int TextAppearance_MaterialComponents_Headline4 = 3505;

        public static final int TextAppearance_MaterialComponents_Headline5 = 3506;

        public static final int TextAppearance_MaterialComponents_Headline6 = 3507;

        public static final int TextAppearance_MaterialComponents_Overline = 3508;

        public static final int TextAppearance_MaterialComponents_Subtitle1 = 3509;

        public static final int TextAppearance_MaterialComponents_Subtitle2 = 3510;

        public static final int TextAppearance_MaterialComponents_Tab = 3511;

        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 3512;

        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 3513;

        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 3514;

        /**
         * ThemeOverlay_AppCompat is 3564, yet it is declared before Theme_AppCompat at 3515.
         * Sorted by character code, O (ThemeOverlay) comes before underscore (Theme_), which sets
         * the order of the lines, while the values put the Theme_ names first. So from here to
         * TooltipDialog, the line order and the value order disagree.
         */
        public static final int ThemeOverlay_AppCompat = 3564;

        public static final int ThemeOverlay_AppCompat_ActionBar = 3565;

        public static final int ThemeOverlay_AppCompat_Dark = 3566;

        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 3567;

        public static final int ThemeOverlay_AppCompat_DayNight = 3568;

        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 3569;

        public static final int ThemeOverlay_AppCompat_Dialog = 3570;

        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 3571;

        public static final int ThemeOverlay_AppCompat_Light = 3572;

        public static final int ThemeOverlay_MaterialComponents = 3573;

        public static final int ThemeOverlay_MaterialComponents_ActionBar = 3574;

        public static final int ThemeOverlay_MaterialComponents_Dark = 3575;

        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 3576;

        public static final int ThemeOverlay_MaterialComponents_Dialog = 3577;

        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 3578;

        public static final int ThemeOverlay_MaterialComponents_Light = 3579;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 3580;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 3581;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 3582;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 3583;

        /**
         * ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense at 3584 ends the
         * ThemeOverlay_ block. The next line jumps back down to 3515.
         */
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 3584;

        /**
         * Theme_AppCompat at 3515 starts the block of Theme_ names, 3515 to 3563. This block fits
         * exactly into the gap left below the ThemeOverlay_ block, so no number is used twice or
         * left unused.
         */
        public static final int Theme_AppCompat = 3515;

        public static final int Theme_AppCompat_CompactMenu = 3516;

        public static final int Theme_AppCompat_DayNight = 3517;

        public static final int Theme_AppCompat_DayNight_DarkActionBar = 3518;

        public static final int Theme_AppCompat_DayNight_Dialog = 3519;

        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 3520;

        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 3521;

        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 3522;

        public static final int Theme_AppCompat_DayNight_NoActionBar = 3523;

        public static final int Theme_AppCompat_Dialog = 3524;

        public static final int Theme_AppCompat_Dialog_Alert = 3525;

        public static final int Theme_AppCompat_Dialog_MinWidth = 3526;

        public static final int Theme_AppCompat_DialogWhenLarge = 3527;

        public static final int Theme_AppCompat_Empty = 3528;

        public static final int Theme_AppCompat_Light = 3529;

        public static final int Theme_AppCompat_Light_DarkActionBar = 3530;

        public static final int Theme_AppCompat_Light_Dialog = 3531;

        public static final int Theme_AppCompat_Light_Dialog_Alert = 3532;

        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 3533;

        public static final int Theme_AppCompat_Light_DialogWhenLarge = 3534;

        public static final int Theme_AppCompat_Light_NoActionBar = 3535;

        public static final int Theme_AppCompat_NoActionBar = 3536;

        /**
         * Theme_Design names take 3537 to 3542. Theme_Design_Light_NoActionBar (3541) comes before
         * Theme_Design_NoActionBar (3542), because L sorts before N.
         */
        public static final int Theme_Design = 3537;

        public static final int Theme_Design_BottomSheetDialog = 3538;

        public static final int Theme_Design_Light = 3539;

        public static final int Theme_Design_Light_BottomSheetDialog = 3540;

        public static final int Theme_Design_Light_NoActionBar = 3541;

        public static final int Theme_Design_NoActionBar = 3542;

        /**
         * Theme_MaterialComponents names take 3543 to 3563. The _Bridge forms get their own
         * numbers next to the names they extend, for example Theme_MaterialComponents_Bridge is
         * 3545.
         */
        public static final int Theme_MaterialComponents = 3543;

        public static final int Theme_MaterialComponents_BottomSheetDialog = 3544;

        public static final int Theme_MaterialComponents_Bridge = 3545;

        public static final int Theme_MaterialComponents_CompactMenu = 3546;

        public static final int Theme_MaterialComponents_Dialog = 3547;

        public static final int Theme_MaterialComponents_Dialog_Alert = 3548;

        public static final int Theme_MaterialComponents_Dialog_MinWidth = 3549;

        public static final int Theme_MaterialComponents_DialogWhenLarge = 3550;

        public static final int Theme_MaterialComponents_Light = 3551;

        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 3552;

        public static final int Theme_MaterialComponents_Light_Bridge = 3553;

        public static final int Theme_MaterialComponents_Light_DarkActionBar = 3554;

        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 3555;

        public static final int Theme_MaterialComponents_Light_Dialog = 3556;

        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 3557;

        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 3558;

        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 3559;

        public static final int Theme_MaterialComponents_Light_NoActionBar = 3560;

        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 3561;

        public static final int Theme_MaterialComponents_NoActionBar = 3562;

        /**
         * Theme_MaterialComponents_NoActionBar_Bridge at 3563 ends the Theme_ block, one below
         * ThemeOverlay_AppCompat at 3564.
         */
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 3563;

        /**
         * TooltipDialog at 3585 continues from the ThemeOverlay_ block's last value, 3584, so the
         * swapped blocks rejoin the one-step sequence here.
         */
        public static final int TooltipDialog = 3585;

        public static final int Widget_AppCompat_ActionBar = 3586;

        public static final int Widget_AppCompat_ActionBar_Solid = 3587;

        public static final int Widget_AppCompat_ActionBar_TabBar = 3588;

        public static final int Widget_AppCompat_ActionBar_TabText = 3589;

        public static final int Widget_AppCompat_ActionBar_TabView = 3590;

        public static final int Widget_AppCompat_ActionButton = 3591;

        public static final int Widget_AppCompat_ActionButton_CloseMode = 3592;

        public static final int Widget_AppCompat_ActionButton_Overflow = 3593;

        public static final int Widget_AppCompat_ActionMode = 3594;

        public static final int Widget_AppCompat_ActivityChooserView = 3595;

        public static final int Widget_AppCompat_AutoCompleteTextView = 3596;

        /**
         * Widget_AppCompat_Button is 3597. The next two lines carry 3603 and 3604, and the Button_
         * variants return to 3598.
         */
        public static final int Widget_AppCompat_Button = 3597;

        /**
         * Widget_AppCompat_ButtonBar is 3603 and its _AlertDialog form is 3604, but both are
         * declared before Widget_AppCompat_Button_Borderless at 3598. Capital B sorts before
         * underscore in the names, while the values put the Button_ variants first.
         */
        public static final int Widget_AppCompat_ButtonBar = 3603;

        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 3604;

        /**
         * Widget_AppCompat_Button_Borderless through Button_Small take 3598 to 3602, filling the
         * numbers skipped by the ButtonBar pair above.
         */
        public static final int Widget_AppCompat_Button_Borderless = 3598;

        public static final int Widget_AppCompat_Button_Borderless_Colored = 3599;

        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 3600;

        public static final int Widget_AppCompat_Button_Colored = 3601;

        public static final int Widget_AppCompat_Button_Small = 3602;

        /**
         * Widget_AppCompat_CompoundButton_CheckBox at 3605 follows ButtonBar_AlertDialog at 3604,
         * so the one-step sequence is back in step.
         */
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 3605;

        public static final int Widget_AppCompat_CompoundButton_RadioButton = 3606;

        public static final int Widget_AppCompat_CompoundButton_Switch = 3607;

        public static final int Widget_AppCompat_DrawerArrowToggle = 3608;

        public static final int Widget_AppCompat_DropDownItem_Spinner = 3609;

        public static final int Widget_AppCompat_EditText = 3610;

        public static final int Widget_AppCompat_ImageButton = 3611;

        /**
         * The Widget_AppCompat_Light_ names take 3612 to 3633. Their _Inverse forms sit right
         * after the plain ones, for example Solid at 3613 and Solid_Inverse at 3614.
         */
        public static final int Widget_AppCompat_Light_ActionBar = 3612;

        public static final int Widget_AppCompat_Light_ActionBar_Solid = 3613;

        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 3614;

        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 3615;

        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 3616;

        public static final int Widget_AppCompat_Light_ActionBar_TabText = 3617;

        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 3618;

        public static final int Widget_AppCompat_Light_ActionBar_TabView = 3619;

        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 3620;

        public static final int Widget_AppCompat_Light_ActionButton = 3621;

        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 3622;

        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 3623;

        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 3624;

        public static final int Widget_AppCompat_Light_ActivityChooserView = 3625;

        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 3626;

        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 3627;

        public static final int Widget_AppCompat_Light_ListPopupWindow = 3628;

        public static final int Widget_AppCompat_Light_ListView_DropDown = 3629;

        public static final int Widget_AppCompat_Light_PopupMenu = 3630;

        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 3631;

        public static final int Widget_AppCompat_Light_SearchView = 3632;

        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 3633;

        public static final int Widget_AppCompat_ListMenuView = 3634;

        public static final int Widget_AppCompat_ListPopupWindow = 3635;

        public static final int Widget_AppCompat_ListView = 3636;

        public static final int Widget_AppCompat_ListView_DropDown = 3637;

        public static final int Widget_AppCompat_ListView_Menu = 3638;

        public static final int Widget_AppCompat_PopupMenu = 3639;

        public static final int Widget_AppCompat_PopupMenu_Overflow = 3640;

        public static final int Widget_AppCompat_PopupWindow = 3641;

        public static final int Widget_AppCompat_ProgressBar = 3642;

        public static final int Widget_AppCompat_ProgressBar_Horizontal = 3643;

        public static final int Widget_AppCompat_RatingBar = 3644;

        public static final int Widget_AppCompat_RatingBar_Indicator = 3645;

        public static final int Widget_AppCompat_RatingBar_Small = 3646;

        public static final int Widget_AppCompat_SearchView = 3647;

        public static final int Widget_AppCompat_SearchView_ActionBar = 3648;

        public static final int Widget_AppCompat_SeekBar = 3649;

        public static final int Widget_AppCompat_SeekBar_Discrete = 3650;

        public static final int Widget_AppCompat_Spinner = 3651;

        public static final int Widget_AppCompat_Spinner_DropDown = 3652;

        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 3653;

        public static final int Widget_AppCompat_Spinner_Underlined = 3654;

        public static final int Widget_AppCompat_TextView = 3655;

        public static final int Widget_AppCompat_TextView_SpinnerItem = 3656;

        public static final int Widget_AppCompat_Toolbar = 3657;

        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 3658;

        /**
         * Widget_Compat_NotificationActionContainer (3659) and NotificationActionText (3660) come
         * between the AppCompat and Design widgets, because C sorts before D.
         */
        public static final int Widget_Compat_NotificationActionContainer = 3659;

        public static final int Widget_Compat_NotificationActionText = 3660;

        /**
         * Widget_Design_ names take 3661 to 3670. Widget_Design_TextInputLayout at 3670 is
         * distinct from the styleable TextInputLayout_ attributes at 4496 to 4523.
         */
        public static final int Widget_Design_AppBarLayout = 3661;

        public static final int Widget_Design_BottomNavigationView = 3662;

        public static final int Widget_Design_BottomSheet_Modal = 3663;

        public static final int Widget_Design_CollapsingToolbar = 3664;

        public static final int Widget_Design_FloatingActionButton = 3665;

        public static final int Widget_Design_NavigationView = 3666;

        public static final int Widget_Design_ScrimInsetsFrameLayout = 3667;

        public static final int Widget_Design_Snackbar = 3668;

        public static final int Widget_Design_TabLayout = 3669;

        public static final int Widget_Design_TextInputLayout = 3670;

        /**
         * Widget_MaterialComponents_BottomAppBar (3671) and _Colored (3672) start the
         * MaterialComponents widgets, which run on past the change of indentation below.
         */
        public static final int Widget_MaterialComponents_BottomAppBar = 3671;

        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 3672;
// Resource identifier constants.
    public static final int Widget_MaterialComponents_BottomNavigationView=3673;

    /**
     * Still a member of the style holder despite the shallower indentation: the holder closes only
     * after transparent_v_theme. This line is 3674 and continues straight on from 3673 above.
     */
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored=3674;

    public static final int Widget_MaterialComponents_BottomSheet_Modal=3675;

    public static final int Widget_MaterialComponents_Button=3676;

    public static final int Widget_MaterialComponents_Button_Icon=3677;

    /**
     * Widget_MaterialComponents_Button_OutlinedButton (3678) and its _Icon form (3679) follow
     * Button_Icon at 3677. Each _Icon name comes right after its base name.
     */
    public static final int Widget_MaterialComponents_Button_OutlinedButton=3678;

    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon=3679;

    public static final int Widget_MaterialComponents_Button_TextButton=3680;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog=3681;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon=3682;

    public static final int Widget_MaterialComponents_Button_TextButton_Icon=3683;

    public static final int Widget_MaterialComponents_Button_UnelevatedButton=3684;

    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon=3685;

    public static final int Widget_MaterialComponents_CardView=3686;

    /**
     * The Widget_MaterialComponents_Chip_ names take 3687 to 3690, and ChipGroup follows at 3691,
     * because underscore sorts after capital G only when the letters before it match.
     */
    public static final int Widget_MaterialComponents_Chip_Action=3687;

    public static final int Widget_MaterialComponents_Chip_Choice=3688;

    public static final int Widget_MaterialComponents_Chip_Entry=3689;

    public static final int Widget_MaterialComponents_Chip_Filter=3690;

    public static final int Widget_MaterialComponents_ChipGroup=3691;

    public static final int Widget_MaterialComponents_FloatingActionButton=3692;

    public static final int Widget_MaterialComponents_NavigationView=3693;

    public static final int Widget_MaterialComponents_Snackbar=3694;

    public static final int Widget_MaterialComponents_Snackbar_FullWidth=3695;

    public static final int Widget_MaterialComponents_TabLayout=3696;

    public static final int Widget_MaterialComponents_TabLayout_Colored=3697;

    /**
     * The TextInputEditText_ and TextInputLayout_ box styles take 3698 to 3705 in pairs, each
     * _Dense form directly after its base.
     */
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=3698;

    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=3699;

    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=3700;

    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=3701;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=3702;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=3703;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=3704;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=3705;

    public static final int Widget_MaterialComponents_Toolbar=3706;

    /**
     * Widget_Support_CoordinatorLayout at 3707 is the last upper-case style name. Lower-case and
     * underscore-led names follow.
     */
    public static final int Widget_Support_CoordinatorLayout=3707;

    /**
     * _TS_overlayActivity at 3708 starts with an underscore like the string holder's _TS_ names.
     * It is a separate constant whose number is unrelated to theirs.
     */
    public static final int _TS_overlayActivity=3708;

    /**
     * alp_42447968_ts_button_bar_button_style (3709) and alp_42447968_ts_button_bar_style (3710)
     * are the lower-case namesakes of the Alp_ styles at 3189 to 3203.
     */
    public static final int alp_42447968_ts_button_bar_button_style=3709;

    public static final int alp_42447968_ts_button_bar_style=3710;

    /**
     * app_theme is 3711 and base is 3712. Both hold ordinary places in the one-step sequence.
     */
    public static final int app_theme=3711;

    public static final int base=3712;

    public static final int contact_manager_button=3713;

    /**
     * dialog_bottom_message is 3715, one above contact_manager_button at 3713. The skipped 3714
     * belongs to dialog_theme, declared three lines further down.
     */
    public static final int dialog_bottom_message=3715;

    /**
     * The style holder's dialog_button is 3716. The id holder has a dialog_button at 1657, so the
     * holder qualifier decides which one a reference means.
     */
    public static final int dialog_button=3716;

    /**
     * dialog_message in this holder is 3717, and the id holder's dialog_message is 1674.
     */
    public static final int dialog_message=3717;

    /**
     * dialog_theme is 3714, below the three dialog_ names declared above it. It is the third place
     * in this holder where line order and value order disagree.
     */
    public static final int dialog_theme=3714;

    /**
     * dialog_title is 3718, which picks up the one-step sequence after the 3717 above. The id
     * holder's dialog_title is 1677.
     */
    public static final int dialog_title=3718;

    /**
     * licensesIcon, licensesRow and licensesText take 3719 to 3721. The id holder's
     * optionLicenses, at 1900, is unrelated.
     */
    public static final int licensesIcon=3719;

    public static final int licensesRow=3720;

    public static final int licensesText=3721;

    public static final int main_theme=3722;

    /**
     * The market_ names take 3723 to 3726. market_button at 3723 has no numeric link to the id
     * holder's market_ names.
     */
    public static final int market_button=3723;

    public static final int market_label_data=3724;

    public static final int market_row_data=3725;

    public static final int market_value_data=3726;

    /**
     * navigation_item_big (3727) and navigation_item_small (3728) share their prefix with the id
     * holder's navigation_item_ run (1862 to 1875), but they are style constants.
     */
    public static final int navigation_item_big=3727;

    public static final int navigation_item_small=3728;

    /**
     * The position_ names take 3729 to 3733. Each _total form follows its plain name, for example
     * position_value_data at 3732 and position_value_data_total at 3733.
     */
    public static final int position_label_data=3729;

    public static final int position_label_data_total=3730;

    public static final int position_row_data=3731;

    public static final int position_value_data=3732;

    public static final int position_value_data_total=3733;

    /**
     * The publication_ names take 3734 to 3737. publication_session_label (3736) sits between
     * row_data and value_data by letter order.
     */
    public static final int publication_label_data=3734;

    public static final int publication_row_data=3735;

    public static final int publication_session_label=3736;

    public static final int publication_value_data=3737;

    /**
     * The registration_ style names run from 3738 to 3748. They have no numeric link to the string
     * holder's registration_ names.
     */
    public static final int registration_button=3738;

    public static final int registration_button_back=3739;

    public static final int registration_button_cancel=3740;

    public static final int registration_button_help=3741;

    public static final int registration_description=3742;

    public static final int registration_help_content=3743;

    /**
     * registration_help_title here is 3744. The string holder's registration_help_title is 3055,
     * so an unqualified use of the name would be ambiguous under static imports of both holders.
     */
    public static final int registration_help_title=3744;

    public static final int registration_input=3745;

    public static final int registration_logo=3746;

    public static final int registration_screen=3747;

    public static final int registration_title=3748;

    /**
     * The settings_list_ names take 3749 to 3753, and settings_publications_ follows at 3754 to
     * 3756, because l sorts before p.
     */
    public static final int settings_list_header=3749;

    public static final int settings_list_header_text=3750;

    public static final int settings_list_item_check=3751;

    public static final int settings_list_item_row=3752;

    public static final int settings_list_item_text=3753;

    public static final int settings_publications_group=3754;

    public static final int settings_publications_item_description=3755;

    public static final int settings_publications_item_title=3756;

    /**
     * toolbar_theme (3757) and transparent_theme (3758) are followed by transparent_v_theme at
     * 3759. These are the last three style values.
     */
    public static final int toolbar_theme=3757;

    public static final int transparent_theme=3758;

    /**
     * transparent_v_theme at 3759 is the highest style value. The styleable holder starts at 3760,
     * so style and styleable meet with no gap.
     */
    public static final int transparent_v_theme=3759;
    }

  /**
   * Holds 456 constants: 3760 through 4091, then 4094, then 4445 through 4567. Each name is an
   * owner prefix, an underscore and an attribute name. Within each owner the values fill one
   * block, but the lines follow name order, so the first line of an owner is not always its lowest
   * value.
   */
  public static final class styleable {
    /**
     * The ActionBar_ names take 3760 to 3788 in name order. ActionBar_title here (3787) has
     * namesakes in CollapsingToolbarLayout_title (4087) and Toolbar_title (4548).
     */
    public static final int ActionBar_background = 3760;
    public static final int ActionBar_backgroundSplit = 3761;
    public static final int ActionBar_backgroundStacked = 3762;
    /**
     * ActionBar_contentInsetEnd is 3763. Toolbar_contentInsetEnd is a separate constant at 4532,
     * so the owner prefix decides which one is meant.
     */
    public static final int ActionBar_contentInsetEnd = 3763;
    public static final int ActionBar_contentInsetEndWithActions = 3764;
    public static final int ActionBar_contentInsetLeft = 3765;
    public static final int ActionBar_contentInsetRight = 3766;
    public static final int ActionBar_contentInsetStart = 3767;
    public static final int ActionBar_contentInsetStartWithNavigation = 3768;
    public static final int ActionBar_customNavigationLayout = 3769;
    public static final int ActionBar_displayOptions = 3770;
    public static final int ActionBar_divider = 3771;
    public static final int ActionBar_elevation = 3772;
    public static final int ActionBar_height = 3773;
    public static final int ActionBar_hideOnContentScroll = 3774;
    public static final int ActionBar_homeAsUpIndicator = 3775;
    public static final int ActionBar_homeLayout = 3776;
    public static final int ActionBar_icon = 3777;
    public static final int ActionBar_indeterminateProgressStyle = 3778;
    public static final int ActionBar_itemPadding = 3779;
    public static final int ActionBar_logo = 3780;
    public static final int ActionBar_navigationMode = 3781;
    public static final int ActionBar_popupTheme = 3782;
    public static final int ActionBar_progressBarPadding = 3783;
    public static final int ActionBar_progressBarStyle = 3784;
    public static final int ActionBar_subtitle = 3785;
    public static final int ActionBar_subtitleTextStyle = 3786;
    public static final int ActionBar_title = 3787;
    public static final int ActionBar_titleTextStyle = 3788;
    /**
     * ActionBarLayout_android_layout_gravity (3789) and ActionMenuItemView_android_minWidth (3790)
     * are owners with a single attribute each, placed between the ActionBar_ and ActionMode_
     * blocks.
     */
    public static final int ActionBarLayout_android_layout_gravity = 3789;
    public static final int ActionMenuItemView_android_minWidth = 3790;
    /**
     * The ActionMode_ names take 3791 to 3796. ActionMode_height is 3794, unrelated to
     * ActionBar_height at 3773.
     */
    public static final int ActionMode_background = 3791;
    public static final int ActionMode_backgroundSplit = 3792;
    public static final int ActionMode_closeItemLayout = 3793;
    public static final int ActionMode_height = 3794;
    public static final int ActionMode_subtitleTextStyle = 3795;
    public static final int ActionMode_titleTextStyle = 3796;
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 3797;
    public static final int ActivityChooserView_initialActivityCount = 3798;
    /**
     * The AlertDialog_ attributes take 3799 to 3806. AlertDialog_AppCompat in the style holder is
     * 3187 and is a different constant.
     */
    public static final int AlertDialog_android_layout = 3799;
    public static final int AlertDialog_buttonIconDimen = 3800;
    public static final int AlertDialog_buttonPanelSideLayout = 3801;
    public static final int AlertDialog_listItemLayout = 3802;
    public static final int AlertDialog_listLayout = 3803;
    public static final int AlertDialog_multiChoiceItemLayout = 3804;
    public static final int AlertDialog_showTitle = 3805;
    public static final int AlertDialog_singleChoiceItemLayout = 3806;
    /**
     * The eight Alp_42447968_ts_LockPatternView_ attributes take 3807 to 3814, in name order from
     * aspect to successFillColor.
     */
    public static final int Alp_42447968_ts_LockPatternView_aspect = 3807;
    public static final int Alp_42447968_ts_LockPatternView_errorColor = 3808;
    public static final int Alp_42447968_ts_LockPatternView_errorFillColor = 3809;
    public static final int Alp_42447968_ts_LockPatternView_pathColor = 3810;
    public static final int Alp_42447968_ts_LockPatternView_regularColor = 3811;
    public static final int Alp_42447968_ts_LockPatternView_regularFillColor = 3812;
    public static final int Alp_42447968_ts_LockPatternView_successColor = 3813;
    public static final int Alp_42447968_ts_LockPatternView_successFillColor = 3814;
    /**
     * AnimatedStateListDrawableCompat_ fills 3815 to 3820, but not in line order: android_dither
     * is the lowest at 3815 although it is declared second, and android_constantSize, declared
     * first, is 3818. Read each value from its own line, not from its position.
     */
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 3818;
    public static final int AnimatedStateListDrawableCompat_android_dither = 3815;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 3819;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 3820;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 3817;
    public static final int AnimatedStateListDrawableCompat_android_visible = 3816;
    /**
     * AnimatedStateListDrawableItem_android_drawable is 3822 and android_id is 3821, so within
     * this two-member owner the lines and values run in opposite directions.
     */
    public static final int AnimatedStateListDrawableItem_android_drawable = 3822;
    public static final int AnimatedStateListDrawableItem_android_id = 3821;
    /**
     * AnimatedStateListDrawableTransition_ covers 3823 to 3826 in the order drawable 3823, fromId
     * 3825, reversible 3826, toId 3824. toId, declared last, is the second-lowest.
     */
    public static final int AnimatedStateListDrawableTransition_android_drawable = 3823;
    public static final int AnimatedStateListDrawableTransition_android_fromId = 3825;
    public static final int AnimatedStateListDrawableTransition_android_reversible = 3826;
    public static final int AnimatedStateListDrawableTransition_android_toId = 3824;
    /**
     * AppBarLayout_ covers 3827 to 3832. android_keyboardNavigationCluster is 3829 although it is
     * declared before android_touchscreenBlocksFocus at 3828.
     */
    public static final int AppBarLayout_android_background = 3827;
    public static final int AppBarLayout_android_keyboardNavigationCluster = 3829;
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 3828;
    public static final int AppBarLayout_elevation = 3830;
    public static final int AppBarLayout_expanded = 3831;
    public static final int AppBarLayout_liftOnScroll = 3832;
    /**
     * The AppBarLayoutStates_ names take 3833 to 3836, and the AppBarLayout_Layout_ names follow
     * at 3837 and 3838. Each owner is a block of its own despite the shared start.
     */
    public static final int AppBarLayoutStates_state_collapsed = 3833;
    public static final int AppBarLayoutStates_state_collapsible = 3834;
    public static final int AppBarLayoutStates_state_liftable = 3835;
    public static final int AppBarLayoutStates_state_lifted = 3836;
    public static final int AppBarLayout_Layout_layout_scrollFlags = 3837;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 3838;
    /**
     * The AppCompatImageView_ and AppCompatSeekBar_ attributes take 3839 to 3846 in line order.
     * AppCompatImageView_tint at 3841 is unrelated to drawableTint elsewhere.
     */
    public static final int AppCompatImageView_android_src = 3839;
    public static final int AppCompatImageView_srcCompat = 3840;
    public static final int AppCompatImageView_tint = 3841;
    public static final int AppCompatImageView_tintMode = 3842;
    public static final int AppCompatSeekBar_android_thumb = 3843;
    public static final int AppCompatSeekBar_tickMark = 3844;
    public static final int AppCompatSeekBar_tickMarkTint = 3845;
    public static final int AppCompatSeekBar_tickMarkTintMode = 3846;
    /**
     * AppCompatTextHelper_ covers 3847 to 3853 out of line order: android_textAppearance, declared
     * last, is the lowest at 3847, and android_drawableTop is 3848. For example, drawableBottom is
     * 3849 although it is declared first.
     */
    public static final int AppCompatTextHelper_android_drawableBottom = 3849;
    public static final int AppCompatTextHelper_android_drawableEnd = 3853;
    public static final int AppCompatTextHelper_android_drawableLeft = 3850;
    public static final int AppCompatTextHelper_android_drawableRight = 3851;
    public static final int AppCompatTextHelper_android_drawableStart = 3852;
    public static final int AppCompatTextHelper_android_drawableTop = 3848;
    public static final int AppCompatTextHelper_android_textAppearance = 3847;
    /**
     * AppCompatTextView_ covers 3854 to 3874 in line order. Its fontFamily (3869) differs from
     * TextAppearance_fontFamily (4492) and TextAppearance_android_fontFamily (4490).
     */
    public static final int AppCompatTextView_android_textAppearance = 3854;
    public static final int AppCompatTextView_autoSizeMaxTextSize = 3855;
    public static final int AppCompatTextView_autoSizeMinTextSize = 3856;
    public static final int AppCompatTextView_autoSizePresetSizes = 3857;
    public static final int AppCompatTextView_autoSizeStepGranularity = 3858;
    public static final int AppCompatTextView_autoSizeTextType = 3859;
    public static final int AppCompatTextView_drawableBottomCompat = 3860;
    public static final int AppCompatTextView_drawableEndCompat = 3861;
    public static final int AppCompatTextView_drawableLeftCompat = 3862;
    public static final int AppCompatTextView_drawableRightCompat = 3863;
    public static final int AppCompatTextView_drawableStartCompat = 3864;
    public static final int AppCompatTextView_drawableTint = 3865;
    public static final int AppCompatTextView_drawableTintMode = 3866;
    public static final int AppCompatTextView_drawableTopCompat = 3867;
    public static final int AppCompatTextView_firstBaselineToTopHeight = 3868;
    public static final int AppCompatTextView_fontFamily = 3869;
    public static final int AppCompatTextView_fontVariationSettings = 3870;
    public static final int AppCompatTextView_lastBaselineToBottomHeight = 3871;
    public static final int AppCompatTextView_lineHeight = 3872;
    public static final int AppCompatTextView_textAllCaps = 3873;
    public static final int AppCompatTextView_textLocale = 3874;
    /**
     * AppCompatTheme_ is the largest owner block, 3875 to 3999, which is 125 values. The block's
     * two lowest values are declared in the middle, not at its first line, which is 3877.
     */
    public static final int AppCompatTheme_actionBarDivider = 3877;
    public static final int AppCompatTheme_actionBarItemBackground = 3878;
    public static final int AppCompatTheme_actionBarPopupTheme = 3879;
    public static final int AppCompatTheme_actionBarSize = 3880;
    public static final int AppCompatTheme_actionBarSplitStyle = 3881;
    public static final int AppCompatTheme_actionBarStyle = 3882;
    public static final int AppCompatTheme_actionBarTabBarStyle = 3883;
    public static final int AppCompatTheme_actionBarTabStyle = 3884;
    public static final int AppCompatTheme_actionBarTabTextStyle = 3885;
    public static final int AppCompatTheme_actionBarTheme = 3886;
    public static final int AppCompatTheme_actionBarWidgetTheme = 3887;
    public static final int AppCompatTheme_actionButtonStyle = 3888;
    public static final int AppCompatTheme_actionDropDownStyle = 3889;
    public static final int AppCompatTheme_actionMenuTextAppearance = 3890;
    public static final int AppCompatTheme_actionMenuTextColor = 3891;
    public static final int AppCompatTheme_actionModeBackground = 3892;
    public static final int AppCompatTheme_actionModeCloseButtonStyle = 3893;
    public static final int AppCompatTheme_actionModeCloseDrawable = 3894;
    public static final int AppCompatTheme_actionModeCopyDrawable = 3895;
    public static final int AppCompatTheme_actionModeCutDrawable = 3896;
    public static final int AppCompatTheme_actionModeFindDrawable = 3897;
    public static final int AppCompatTheme_actionModePasteDrawable = 3898;
    public static final int AppCompatTheme_actionModePopupWindowStyle = 3899;
    public static final int AppCompatTheme_actionModeSelectAllDrawable = 3900;
    public static final int AppCompatTheme_actionModeShareDrawable = 3901;
    public static final int AppCompatTheme_actionModeSplitBackground = 3902;
    public static final int AppCompatTheme_actionModeStyle = 3903;
    public static final int AppCompatTheme_actionModeWebSearchDrawable = 3904;
    public static final int AppCompatTheme_actionOverflowButtonStyle = 3905;
    public static final int AppCompatTheme_actionOverflowMenuStyle = 3906;
    public static final int AppCompatTheme_activityChooserViewStyle = 3907;
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 3908;
    public static final int AppCompatTheme_alertDialogCenterButtons = 3909;
    public static final int AppCompatTheme_alertDialogStyle = 3910;
    public static final int AppCompatTheme_alertDialogTheme = 3911;
    /**
     * AppCompatTheme_android_windowAnimationStyle (3876) and android_windowIsFloating (3875) are
     * declared after alertDialogTheme (3911), yet they hold the two lowest values of the block.
     * That is why actionBarDivider starts at 3877.
     */
    public static final int AppCompatTheme_android_windowAnimationStyle = 3876;
    public static final int AppCompatTheme_android_windowIsFloating = 3875;
    /**
     * AppCompatTheme_autoCompleteTextViewStyle at 3912 continues from alertDialogTheme at 3911,
     * passing over the two android_ lines just above.
     */
    public static final int AppCompatTheme_autoCompleteTextViewStyle = 3912;
    public static final int AppCompatTheme_borderlessButtonStyle = 3913;
    public static final int AppCompatTheme_buttonBarButtonStyle = 3914;
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 3915;
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 3916;
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 3917;
    public static final int AppCompatTheme_buttonBarStyle = 3918;
    public static final int AppCompatTheme_buttonStyle = 3919;
    public static final int AppCompatTheme_buttonStyleSmall = 3920;
    public static final int AppCompatTheme_checkboxStyle = 3921;
    public static final int AppCompatTheme_checkedTextViewStyle = 3922;
    /**
     * The AppCompatTheme_color names take 3923 to 3932. colorPrimary (3930) and colorPrimaryDark
     * (3931) are adjacent because a prefix sorts before its longer form.
     */
    public static final int AppCompatTheme_colorAccent = 3923;
    public static final int AppCompatTheme_colorBackgroundFloating = 3924;
    public static final int AppCompatTheme_colorButtonNormal = 3925;
    public static final int AppCompatTheme_colorControlActivated = 3926;
    public static final int AppCompatTheme_colorControlHighlight = 3927;
    public static final int AppCompatTheme_colorControlNormal = 3928;
    public static final int AppCompatTheme_colorError = 3929;
    public static final int AppCompatTheme_colorPrimary = 3930;
    public static final int AppCompatTheme_colorPrimaryDark = 3931;
    public static final int AppCompatTheme_colorSwitchThumbNormal = 3932;
    public static final int AppCompatTheme_controlBackground = 3933;
    public static final int AppCompatTheme_dialogCornerRadius = 3934;
    public static final int AppCompatTheme_dialogPreferredPadding = 3935;
    public static final int AppCompatTheme_dialogTheme = 3936;
    public static final int AppCompatTheme_dividerHorizontal = 3937;
    public static final int AppCompatTheme_dividerVertical = 3938;
    public static final int AppCompatTheme_dropDownListViewStyle = 3939;
    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 3940;
    public static final int AppCompatTheme_editTextBackground = 3941;
    public static final int AppCompatTheme_editTextColor = 3942;
    public static final int AppCompatTheme_editTextStyle = 3943;
    public static final int AppCompatTheme_homeAsUpIndicator = 3944;
    public static final int AppCompatTheme_imageButtonStyle = 3945;
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 3946;
    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 3947;
    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 3948;
    public static final int AppCompatTheme_listDividerAlertDialog = 3949;
    public static final int AppCompatTheme_listMenuViewStyle = 3950;
    public static final int AppCompatTheme_listPopupWindowStyle = 3951;
    public static final int AppCompatTheme_listPreferredItemHeight = 3952;
    public static final int AppCompatTheme_listPreferredItemHeightLarge = 3953;
    public static final int AppCompatTheme_listPreferredItemHeightSmall = 3954;
    public static final int AppCompatTheme_listPreferredItemPaddingEnd = 3955;
    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 3956;
    public static final int AppCompatTheme_listPreferredItemPaddingRight = 3957;
    public static final int AppCompatTheme_listPreferredItemPaddingStart = 3958;
    public static final int AppCompatTheme_panelBackground = 3959;
    public static final int AppCompatTheme_panelMenuListTheme = 3960;
    public static final int AppCompatTheme_panelMenuListWidth = 3961;
    public static final int AppCompatTheme_popupMenuStyle = 3962;
    public static final int AppCompatTheme_popupWindowStyle = 3963;
    public static final int AppCompatTheme_radioButtonStyle = 3964;
    public static final int AppCompatTheme_ratingBarStyle = 3965;
    public static final int AppCompatTheme_ratingBarStyleIndicator = 3966;
    public static final int AppCompatTheme_ratingBarStyleSmall = 3967;
    public static final int AppCompatTheme_searchViewStyle = 3968;
    public static final int AppCompatTheme_seekBarStyle = 3969;
    public static final int AppCompatTheme_selectableItemBackground = 3970;
    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 3971;
    public static final int AppCompatTheme_spinnerDropDownItemStyle = 3972;
    public static final int AppCompatTheme_spinnerStyle = 3973;
    public static final int AppCompatTheme_switchStyle = 3974;
    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 3975;
    public static final int AppCompatTheme_textAppearanceListItem = 3976;
    public static final int AppCompatTheme_textAppearanceListItemSecondary = 3977;
    public static final int AppCompatTheme_textAppearanceListItemSmall = 3978;
    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 3979;
    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 3980;
    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 3981;
    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 3982;
    public static final int AppCompatTheme_textColorAlertDialogListItem = 3983;
    public static final int AppCompatTheme_textColorSearchUrl = 3984;
    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 3985;
    public static final int AppCompatTheme_toolbarStyle = 3986;
    public static final int AppCompatTheme_tooltipForegroundColor = 3987;
    public static final int AppCompatTheme_tooltipFrameBackground = 3988;
    public static final int AppCompatTheme_viewInflaterClass = 3989;
    public static final int AppCompatTheme_windowActionBar = 3990;
    public static final int AppCompatTheme_windowActionBarOverlay = 3991;
    public static final int AppCompatTheme_windowActionModeOverlay = 3992;
    public static final int AppCompatTheme_windowFixedHeightMajor = 3993;
    public static final int AppCompatTheme_windowFixedHeightMinor = 3994;
    public static final int AppCompatTheme_windowFixedWidthMajor = 3995;
    public static final int AppCompatTheme_windowFixedWidthMinor = 3996;
    public static final int AppCompatTheme_windowMinWidthMajor = 3997;
    public static final int AppCompatTheme_windowMinWidthMinor = 3998;
    /**
     * AppCompatTheme_windowNoTitle at 3999 closes the AppCompatTheme_ block. BottomAppBar_ starts
     * at 4000.
     */
    public static final int AppCompatTheme_windowNoTitle = 3999;
    /**
     * BottomAppBar_ covers 4000 to 4005, and BottomNavigationView_ follows at 4006 to 4015. Each
     * owner's values rise with its lines.
     */
    public static final int BottomAppBar_backgroundTint = 4000;
    public static final int BottomAppBar_fabAlignmentMode = 4001;
    public static final int BottomAppBar_fabCradleMargin = 4002;
    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 4003;
    public static final int BottomAppBar_fabCradleVerticalOffset = 4004;
    public static final int BottomAppBar_hideOnScroll = 4005;
    /**
     * BottomNavigationView_elevation is 4006. ActionBar_elevation (3772) and
     * AppBarLayout_elevation (3830) are separate constants with the same attribute word.
     */
    public static final int BottomNavigationView_elevation = 4006;
    public static final int BottomNavigationView_itemBackground = 4007;
    public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 4008;
    public static final int BottomNavigationView_itemIconSize = 4009;
    public static final int BottomNavigationView_itemIconTint = 4010;
    public static final int BottomNavigationView_itemTextAppearanceActive = 4011;
    public static final int BottomNavigationView_itemTextAppearanceInactive = 4012;
    public static final int BottomNavigationView_itemTextColor = 4013;
    public static final int BottomNavigationView_labelVisibilityMode = 4014;
    public static final int BottomNavigationView_menu = 4015;
    /**
     * The four BottomSheetBehavior_Layout_behavior_ names take 4016 to 4019, and
     * ButtonBarLayout_allowStacking, a single-member owner, is 4020.
     */
    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 4016;
    public static final int BottomSheetBehavior_Layout_behavior_hideable = 4017;
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 4018;
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 4019;
    public static final int ButtonBarLayout_allowStacking = 4020;
    /**
     * CardView_android_minHeight is 4022 but is declared before CardView_android_minWidth at 4021.
     * The rest of CardView_ runs 4023 to 4033 in line order.
     */
    public static final int CardView_android_minHeight = 4022;
    public static final int CardView_android_minWidth = 4021;
    public static final int CardView_cardBackgroundColor = 4023;
    public static final int CardView_cardCornerRadius = 4024;
    public static final int CardView_cardElevation = 4025;
    public static final int CardView_cardMaxElevation = 4026;
    public static final int CardView_cardPreventCornerOverlap = 4027;
    public static final int CardView_cardUseCompatPadding = 4028;
    public static final int CardView_contentPadding = 4029;
    public static final int CardView_contentPaddingBottom = 4030;
    public static final int CardView_contentPaddingLeft = 4031;
    public static final int CardView_contentPaddingRight = 4032;
    public static final int CardView_contentPaddingTop = 4033;
    /**
     * Chip_ covers 4034 to 4067, with the android_ attributes out of line order:
     * android_textAppearance, declared fourth, is the lowest at 4034. android_ellipsize is 4035
     * and android_checkable is 4038.
     */
    public static final int Chip_android_ellipsize = 4035;
    public static final int Chip_android_maxWidth = 4036;
    public static final int Chip_android_text = 4037;
    public static final int Chip_android_textAppearance = 4034;
    /**
     * Chip_android_checkable at 4038 is declared after the other android_ attributes, and the
     * remaining Chip_ names then rise one per line up to Chip_textStartPadding at 4067.
     */
    public static final int Chip_android_checkable = 4038;
    public static final int Chip_checkedIcon = 4039;
    public static final int Chip_checkedIconEnabled = 4040;
    public static final int Chip_checkedIconVisible = 4041;
    public static final int Chip_chipBackgroundColor = 4042;
    public static final int Chip_chipCornerRadius = 4043;
    public static final int Chip_chipEndPadding = 4044;
    public static final int Chip_chipIcon = 4045;
    public static final int Chip_chipIconEnabled = 4046;
    public static final int Chip_chipIconSize = 4047;
    public static final int Chip_chipIconTint = 4048;
    public static final int Chip_chipIconVisible = 4049;
    public static final int Chip_chipMinHeight = 4050;
    public static final int Chip_chipStartPadding = 4051;
    public static final int Chip_chipStrokeColor = 4052;
    public static final int Chip_chipStrokeWidth = 4053;
    public static final int Chip_closeIcon = 4054;
    public static final int Chip_closeIconEnabled = 4055;
    public static final int Chip_closeIconEndPadding = 4056;
    public static final int Chip_closeIconSize = 4057;
    public static final int Chip_closeIconStartPadding = 4058;
    public static final int Chip_closeIconTint = 4059;
    public static final int Chip_closeIconVisible = 4060;
    public static final int Chip_hideMotionSpec = 4061;
    public static final int Chip_iconEndPadding = 4062;
    public static final int Chip_iconStartPadding = 4063;
    public static final int Chip_rippleColor = 4064;
    public static final int Chip_showMotionSpec = 4065;
    public static final int Chip_textEndPadding = 4066;
    public static final int Chip_textStartPadding = 4067;
    /**
     * ChipGroup_ takes 4068 to 4073. ChipGroup_checkedChip differs from Chip_checkedIcon at 4039,
     * both in owner and in number.
     */
    public static final int ChipGroup_checkedChip = 4068;
    public static final int ChipGroup_chipSpacing = 4069;
    public static final int ChipGroup_chipSpacingHorizontal = 4070;
    public static final int ChipGroup_chipSpacingVertical = 4071;
    public static final int ChipGroup_singleLine = 4072;
    public static final int ChipGroup_singleSelection = 4073;
    /**
     * CollapsingToolbarLayout_ covers 4074 to 4089, and CollapsingToolbarLayout_Layout_ follows at
     * 4090 and 4091.
     */
    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 4074;
    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 4075;
    public static final int CollapsingToolbarLayout_contentScrim = 4076;
    public static final int CollapsingToolbarLayout_expandedTitleGravity = 4077;
    public static final int CollapsingToolbarLayout_expandedTitleMargin = 4078;
    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 4079;
    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 4080;
    public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 4081;
    public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 4082;
    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 4083;
    public static final int CollapsingToolbarLayout_scrimAnimationDuration = 4084;
    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 4085;
    public static final int CollapsingToolbarLayout_statusBarScrim = 4086;
    /**
     * CollapsingToolbarLayout_title is 4087. The same attribute word exists under ActionBar_
     * (3787) and Toolbar_ (4548), each with its own number.
     */
    public static final int CollapsingToolbarLayout_title = 4087;
    public static final int CollapsingToolbarLayout_titleEnabled = 4088;
    public static final int CollapsingToolbarLayout_toolbarId = 4089;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 4090;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 4091;
    /**
     * ColorStateListItem_alpha is 4094. No constant in this file holds 4092 or 4093. The next line
     * jumps to 4445, so no constant holds 4095 through 4444 either, and a lookup by a value in
     * those ranges finds nothing here.
     */
    public static final int ColorStateListItem_alpha = 4094;
        /**
         * Still a member of the styleable holder despite the deeper indentation: the holder closes
         * only after View_theme. SwitchCompat_switchTextAppearance at 4445 starts the upper part
         * of its values.
         */
        public static final int SwitchCompat_switchTextAppearance = 4445;
        public static final int SwitchCompat_thumbTextPadding = 4446;
        public static final int SwitchCompat_thumbTint = 4447;
        public static final int SwitchCompat_thumbTintMode = 4448;
        public static final int SwitchCompat_track = 4449;
        public static final int SwitchCompat_trackTint = 4450;
        public static final int SwitchCompat_trackTintMode = 4451;
        /**
         * TabItem_ takes 4452 to 4454, and TabLayout_ follows at 4455 to 4479. The two owners are
         * separate blocks even though TabItem sorts next to TabLayout.
         */
        public static final int TabItem_android_icon = 4452;
        public static final int TabItem_android_layout = 4453;
        public static final int TabItem_android_text = 4454;
        /**
         * The TabLayout_ attributes rise one per line from tabBackground (4455) to
         * tabUnboundedRipple (4479), twenty-five values.
         */
        public static final int TabLayout_tabBackground = 4455;
        public static final int TabLayout_tabContentStart = 4456;
        public static final int TabLayout_tabGravity = 4457;
        public static final int TabLayout_tabIconTint = 4458;
        public static final int TabLayout_tabIconTintMode = 4459;
        public static final int TabLayout_tabIndicator = 4460;
        public static final int TabLayout_tabIndicatorAnimationDuration = 4461;
        public static final int TabLayout_tabIndicatorColor = 4462;
        public static final int TabLayout_tabIndicatorFullWidth = 4463;
        public static final int TabLayout_tabIndicatorGravity = 4464;
        public static final int TabLayout_tabIndicatorHeight = 4465;
        public static final int TabLayout_tabInlineLabel = 4466;
        public static final int TabLayout_tabMaxWidth = 4467;
        public static final int TabLayout_tabMinWidth = 4468;
        public static final int TabLayout_tabMode = 4469;
        public static final int TabLayout_tabPadding = 4470;
        public static final int TabLayout_tabPaddingBottom = 4471;
        public static final int TabLayout_tabPaddingEnd = 4472;
        public static final int TabLayout_tabPaddingStart = 4473;
        public static final int TabLayout_tabPaddingTop = 4474;
        public static final int TabLayout_tabRippleColor = 4475;
        public static final int TabLayout_tabSelectedTextColor = 4476;
        public static final int TabLayout_tabTextAppearance = 4477;
        public static final int TabLayout_tabTextColor = 4478;
        public static final int TabLayout_tabUnboundedRipple = 4479;
        /**
         * TextAppearance_ covers 4480 to 4495 out of line order. android_fontFamily, declared
         * first, is 4490. android_textSize, declared tenth, is the lowest at 4480, and
         * android_typeface, declared twelfth, is 4481.
         */
        public static final int TextAppearance_android_fontFamily = 4490;
        public static final int TextAppearance_android_shadowColor = 4486;
        public static final int TextAppearance_android_shadowDx = 4487;
        public static final int TextAppearance_android_shadowDy = 4488;
        public static final int TextAppearance_android_shadowRadius = 4489;
        public static final int TextAppearance_android_textColor = 4483;
        public static final int TextAppearance_android_textColorHint = 4484;
        public static final int TextAppearance_android_textColorLink = 4485;
        public static final int TextAppearance_android_textFontWeight = 4491;
        /**
         * TextAppearance_android_textSize is 4480, the lowest in its owner block. The non-android
         * attributes that follow, from fontFamily, take 4492 to 4495.
         */
        public static final int TextAppearance_android_textSize = 4480;
        public static final int TextAppearance_android_textStyle = 4482;
        public static final int TextAppearance_android_typeface = 4481;
        public static final int TextAppearance_fontFamily = 4492;
        public static final int TextAppearance_fontVariationSettings = 4493;
        public static final int TextAppearance_textAllCaps = 4494;
        public static final int TextAppearance_textLocale = 4495;
        /**
         * TextInputLayout_android_hint is 4497, and android_textColorHint, declared second, is
         * 4496. From boxBackgroundColor at 4498 the values follow line order up to 4523.
         */
        public static final int TextInputLayout_android_hint = 4497;
        public static final int TextInputLayout_android_textColorHint = 4496;
        public static final int TextInputLayout_boxBackgroundColor = 4498;
        public static final int TextInputLayout_boxBackgroundMode = 4499;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 4500;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 4501;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 4502;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 4503;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 4504;
        public static final int TextInputLayout_boxStrokeColor = 4505;
        public static final int TextInputLayout_boxStrokeWidth = 4506;
        public static final int TextInputLayout_counterEnabled = 4507;
        public static final int TextInputLayout_counterMaxLength = 4508;
        public static final int TextInputLayout_counterOverflowTextAppearance = 4509;
        public static final int TextInputLayout_counterTextAppearance = 4510;
        public static final int TextInputLayout_errorEnabled = 4511;
        public static final int TextInputLayout_errorTextAppearance = 4512;
        public static final int TextInputLayout_helperText = 4513;
        public static final int TextInputLayout_helperTextEnabled = 4514;
        public static final int TextInputLayout_helperTextTextAppearance = 4515;
        public static final int TextInputLayout_hintAnimationEnabled = 4516;
        public static final int TextInputLayout_hintEnabled = 4517;
        public static final int TextInputLayout_hintTextAppearance = 4518;
        /**
         * The four TextInputLayout_passwordToggle names take 4519 to 4522, and
         * TextInputLayout_passwordToggleTintMode at 4523 ends the owner block.
         */
        public static final int TextInputLayout_passwordToggleContentDescription = 4519;
        public static final int TextInputLayout_passwordToggleDrawable = 4520;
        public static final int TextInputLayout_passwordToggleEnabled = 4521;
        public static final int TextInputLayout_passwordToggleTint = 4522;
        public static final int TextInputLayout_passwordToggleTintMode = 4523;
        /**
         * The three ThemeEnforcement_ attributes take 4524 to 4526, between TextInputLayout_ and
         * Toolbar_.
         */
        public static final int ThemeEnforcement_android_textAppearance = 4524;
        public static final int ThemeEnforcement_enforceMaterialTheme = 4525;
        public static final int ThemeEnforcement_enforceTextAppearance = 4526;
        /**
         * Toolbar_ covers 4527 to 4556 in line order, thirty values. Toolbar_title is 4548, and
         * the titleMargin names after it take 4549 to 4554.
         */
        public static final int Toolbar_android_gravity = 4527;
        public static final int Toolbar_android_minHeight = 4528;
        public static final int Toolbar_buttonGravity = 4529;
        public static final int Toolbar_collapseContentDescription = 4530;
        public static final int Toolbar_collapseIcon = 4531;
        public static final int Toolbar_contentInsetEnd = 4532;
        public static final int Toolbar_contentInsetEndWithActions = 4533;
        public static final int Toolbar_contentInsetLeft = 4534;
        public static final int Toolbar_contentInsetRight = 4535;
        public static final int Toolbar_contentInsetStart = 4536;
        public static final int Toolbar_contentInsetStartWithNavigation = 4537;
        public static final int Toolbar_logo = 4538;
        public static final int Toolbar_logoDescription = 4539;
        public static final int Toolbar_maxButtonHeight = 4540;
        public static final int Toolbar_menu = 4541;
        public static final int Toolbar_navigationContentDescription = 4542;
        public static final int Toolbar_navigationIcon = 4543;
        public static final int Toolbar_popupTheme = 4544;
        public static final int Toolbar_subtitle = 4545;
        public static final int Toolbar_subtitleTextAppearance = 4546;
        public static final int Toolbar_subtitleTextColor = 4547;
        public static final int Toolbar_title = 4548;
        public static final int Toolbar_titleMargin = 4549;
        public static final int Toolbar_titleMarginBottom = 4550;
        public static final int Toolbar_titleMarginEnd = 4551;
        public static final int Toolbar_titleMarginStart = 4552;
        public static final int Toolbar_titleMarginTop = 4553;
        public static final int Toolbar_titleMargins = 4554;
        public static final int Toolbar_titleTextAppearance = 4555;
        public static final int Toolbar_titleTextColor = 4556;
        /**
         * ViewBackgroundHelper_ takes 4562 to 4564, above the View_ block at 4557 to 4561 even
         * though it is declared earlier: the names put ViewB and ViewS before View_, while the
         * values put View_ first.
         */
        public static final int ViewBackgroundHelper_android_background = 4562;
        public static final int ViewBackgroundHelper_backgroundTint = 4563;
        public static final int ViewBackgroundHelper_backgroundTintMode = 4564;
        /**
         * ViewStubCompat_android_id is 4565, android_inflatedId is 4567 and android_layout is
         * 4566. android_inflatedId holds the highest value in the whole file although it is not
         * the last line.
         */
        public static final int ViewStubCompat_android_id = 4565;
        public static final int ViewStubCompat_android_inflatedId = 4567;
        public static final int ViewStubCompat_android_layout = 4566;
        /**
         * View_android_focusable is 4558 and View_android_theme, declared next, is 4557.
         * View_paddingEnd, View_paddingStart and View_theme then follow at 4559 to 4561.
         */
        public static final int View_android_focusable = 4558;
        public static final int View_android_theme = 4557;
        public static final int View_paddingEnd = 4559;
        public static final int View_paddingStart = 4560;
        /**
         * View_theme is 4561 and View_android_theme is 4557. The two names differ only by the
         * android_ part, yet they are separate constants four apart.
         */
        public static final int View_theme = 4561;
  }
}
