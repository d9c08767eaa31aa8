/*
 * Holds the relative REST endpoint paths, grouped by feature area into nested classes of string
 * constants. The Retrofit service interfaces use these constants in their HTTP method annotations,
 * which is why each one must stay a compile-time constant expression. Brace segments such as
 * {accountIds} or {threadId} are filled at call time from path parameters of the same name.
 * Several constants resolve to the same path and are told apart only by the HTTP method of the
 * service that uses them.
 */
package com.ixlerex.apps.pwm.wealth.api;

public class Api
{
	public static class Authentication
	{
		/**
		 * Queried with platform and version parameters by the version check.
		 */
		public static final String CHECK_VERSION_PATH = "v1/apps/pwm/version";
		/**
		 * Same path as EXCHANGE_TOKEN_PATH: logout sends DELETE to it while the token exchange
		 * sends POST, so changing one path without the other splits session handling across two
		 * resources.
		 */
		public static final String LOGOUT_PATH = "auth/v1/sessions";
		public static final String EXCHANGE_TOKEN_PATH = "auth/v1/sessions";
	}

	public static class Publications
	{
		public static final String GET_PUBLICATION_CATEGORIES_PATH = "v2/publication-categories";
		public static final String GET_PUBLICATIONS_V2_PATH = "v2/publications";
	}

	public static class Settings
	{
		// global settings
		public static final String GET_SETTINGS_GLOBAL_PATH = "v1/settings";
		/**
		 * Aliasing the setter to the getter keeps both in step if the settings path ever moves;
		 * the read and the write differ only in HTTP method.
		 */
		public static final String SET_SETTINGS_GLOBAL_PATH = GET_SETTINGS_GLOBAL_PATH;

		public static final String GET_SETTINGS_NOTIFICATIONS_PATH = "v1/settings/notifications";
		public static final String SET_SETTINGS_NOTIFICATIONS_PATH = GET_SETTINGS_NOTIFICATIONS_PATH;

		public static final String GET_FEATURES_PATH = "v1/features";

		/**
		 * The access request path has no auth/ prefix, whereas the access code path below uses the
		 * same auth/ prefix as the session paths.
		 */
		public static final String GET_ACCESS_REQUEST_PATH = "v1/auth-events";
		public static final String GET_QR_CODE_PATH = "auth/v1/auth/access-codes";
		public static final String SET_PUSH_TOKEN_PATH = "v1/pushtoken";
		/**
		 * Registering and removing the push token share one path and differ only in HTTP method.
		 */
		public static final String DEL_PUSH_TOKEN_PATH = "v1/pushtoken";
	}

	public static class Portfolio
	{
		public static final String GET_ACCOUNTS_PATH = "v1/accounts";
		/**
		 * Every consolidation path starts with the {accountIds} segment, so all of them need that
		 * value as a path parameter, and the breakdown path also needs {classScheme}.
		 */
		public static final String GET_SUMMARY_PATH = "v1/consolidations/{accountIds}/summary";
		public static final String GET_PERFORMANCE_PATH = "v1/consolidations/{accountIds}/performances";
		public static final String GET_BREAKDOWN_PATH = "v1/consolidations/{accountIds}/breakdowns/{classScheme}";
		public static final String GET_BOOKINGS_BY_ACCOUNT_PATH = "v1/consolidations/{accountIds}/bookings";
		public static final String GET_BOOKINGS_BY_TRANSACTION_PATH = "v1/bookings";
		/**
		 * Position paths use the singular {accountId}, unlike the consolidation paths above.
		 */
		public static final String GET_POSITION_BY_ID_PATH = "v1/accounts/{accountId}/positions/{positionId}";
		public static final String GET_BOOKINGS_BY_POSITION_PATH = "v1/accounts/{accountId}/positions/{positionId}/bookings";
	}

	public static class Messaging
	{
		public static final String GET_THREADS_PATH = "v1/threads";
		public static final String GET_THREAD_PATH = "v1/threads/{threadId}";
		public static final String GET_MESSAGES_PATH = "v1/threads/{threadId}/messages";
		public static final String SEND_MESSAGE_PATH = "v1/messages";
		public static final String GET_CONTACTS_PATH = "v1/contacts";
		public static final String GET_CONTACT_PATH = "v1/contacts/{contactId}";
		/**
		 * Clearing a thread, marking its messages and reading them all target the same messages
		 * path of one thread.
		 */
		public static final String CLEAR_THREAD_PATH = "v1/threads/{threadId}/messages";
		public static final String MARK_ALL_MESSAGES_PATH = "v1/threads/{threadId}/messages";
	}

	public static class Timeline
	{
		public static final String GET_TIMELINE_CATEGORIES_PATH = "v1/timeline-categories";
		public static final String GET_TIMELINE_PATH = "v2/timeline";
	}

	public static class Markets
	{
		public static final String SEARCH_INSTRUMENTS_PATH = "v1/marketdata/instruments";
		/**
		 * The query prefix is part of the constant, so the caller appends the value straight after
		 * the colon instead of passing it as a separate query parameter.
		 */
		public static final String GET_OPTIONS_LINKS_PATH = SEARCH_INSTRUMENTS_PATH + "?q=isin:";
		public static final String GET_WATCHLIST_PATH = "v1/marketdata/watchlist";
		public static final String SET_WATCHLIST_PATH = GET_WATCHLIST_PATH;
		public static final String ADD_WATCHLIST_PATH = "v1/marketdata/watchlist/instruments";
	}

	public static class Documents
	{
		public static final String GET_DOCUMENTS_PATH = "v1/documents";
		public static final String GET_DOCUMENT_TYPE_PATH = "v1/documents/types";
	}

	public static class Help
	{
		/**
		 * Help and Glossary use the same layout: a per-language page chosen by {html}, plus a
		 * fixed index.json for that language.
		 */
		public static final String GET_CONTENT_PATH = "v1/help/{language}/{html}";
		public static final String GET_INDEX_PATH = "v1/help/{language}/index.json";
	}

	public static class Glossary
	{
		public static final String GET_CONTENT_PATH = "v1/glossary/{language}/{html}";
		public static final String GET_INDEX_PATH = "v1/glossary/{language}/index.json";
	}

	public static class Terms
	{
		public static final String GET_DEFAULT_TERMS_PATH = "v2/terms/t&c";
		public static final String GET_TERMS_AGREEMENTS_PATH = "v2/terms/t&c/agreements";
		/**
		 * Reading and accepting the default terms agreements share one path.
		 */
		public static final String ACCEPT_TERMS_PATH = "v2/terms/t&c/agreements";

		public static final String GET_PUBLICATION_TERMS_PATH = "v1/settings/publications";
		public static final String GET_TERMS_DOCUMENT_PATH = "v2/terms/{termsId}";
		/**
		 * Refusing and accepting publication terms share one path keyed by {termsType}, while the
		 * document itself is fetched by {termsId}.
		 */
		public static final String REFUSE_PUBLICATION_TERMS_PATH = "v2/terms/{termsType}/agreements";
		public static final String ACCEPT_PUBLICATION_TERMS_PATH = "v2/terms/{termsType}/agreements";
	}

	public static class Countries
	{
		public static final String GET_COUNTRIES = "v1/countries";
	}
}
