/*
 * Shows an HTML message for a Wi-Fi error id passed in the launching intent's extras. onCreate
 * reads the id and picks a MessageContentManager subclass for it. That subclass fills a
 * MessageContent with string resource ids on first use. HtmlDocBuilder walks that content in a
 * fixed section order, and HtmlDocument resolves each id with getString and appends the markup to
 * a StringBuilder. The page is loaded into a WebView, and one button closes the activity. colorStr
 * is set in onCreate before the page is built, because every header rule reads it.
 */
package com.lorvoro.net.wifi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.lorvoro.R;

import java.util.ArrayList;

public class NookWifiNotificationDialog extends Activity {
	private static final String TAG = "NookWifiNotificationDialog";
	/**
	 * With LOGD false, log() drops every message; it must be true for the debug lines under TAG to
	 * appear.
	 */
	private static final boolean LOGD = false;

	/**
	 * Intent extra key that onCreate reads the error id from; callers must put the id under this
	 * name.
	 */
	static final String ERROR_ID_TAG = "errorid";
	/**
	 * Fallback id when the intent has no errorid extra; it is passed on to
	 * getMessageContentManager like any other id.
	 */
	static final int UNKNOWN_ERROR = -1;
	/**
	 * Hex color with no '#', written into the hr tag after each header, so it must be set before
	 * createHtmlMessage runs.
	 */
	String colorStr;

	private void log(String log_str) {
		if (LOGD)
			Log.d(TAG, log_str);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		log("OnCreate");
		super.onCreate(savedInstanceState);
		setContentView(17367151);

		// Color for the header rule, without the leading '#' and alpha part
		String colorStrTemp = getResources().getString(
				android.R.color.system_neutral2_700).replace("#", "");
		if (colorStrTemp == null) {
			colorStr = "33b5e5";
		} else if (colorStrTemp.length() > 6) {
			// A value longer than six characters loses its first two, e.g. "ff33b5e5" (eight
			// characters) becomes "33b5e5".
			colorStr = colorStrTemp.substring(2);
		} else {
			colorStr = new String(colorStrTemp);
		}

		// Get relevant data
		Intent intent = getIntent();
		int errorId = intent.getIntExtra(ERROR_ID_TAG, UNKNOWN_ERROR);
		log("errorId is " + Integer.toString(errorId));

		// Built after colorStr is set, since addHtmlHeader embeds it in the page.
		String htmlSource = createHtmlMessage(errorId);
		log("HTML content: " + htmlSource);

		WebView webView = (WebView) findViewById(R.id.dialog_message_web_view);
		// The markup is passed inline as UTF-8 text/html with no base URL, so nothing is fetched
		// to build the page.
		webView.loadDataWithBaseURL(null, htmlSource, "text/html", "utf-8", "");

		Button btnClose = (Button) findViewById(R.id.button_layout_single_btn);
		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The only exit path reports RESULT_CANCELED to a caller that started this
				// activity for a result.
				setResult(RESULT_CANCELED);
				finish();
			}
		});
	}

	/**
	 * Returns the complete markup for the id, built through the manager, builder and document
	 * chain.
	 */
	private String createHtmlMessage(int errorId) {
		MessageContentManager contentManager = getMessageContentManager(errorId);
		// An id without a manager gets an empty page rather than a crash.
		if (contentManager == null) {
			return "";
		}
		HtmlDocBuilder docBuilder = new HtmlDocBuilder(contentManager);
		HtmlDocument htmlDoc = docBuilder.getDocument();
		return htmlDoc.toString();
	}

	/**
	 * Compares the id against seven NookCmConstants values and creates a new manager for a match;
	 * any other id returns null.
	 */
	private MessageContentManager getMessageContentManager(int errorId) {
		MessageContentManager contentManager = null;
		if (errorId == NookCmConstants.NOOK_RESPONSE__AUTHENTICATION_FAILURE) {
			contentManager = new ApAuthMessageContentManager();
		} else if (errorId == NookCmConstants.NOOK_RESPONSE__POSSIBLE_WRONG_PASSWORD) {
			contentManager = new PasswordMessageContentManager();
		} else if (errorId == NookCmConstants.NOOK_RESPONSE__DHCP_ERROR) {
			contentManager = new DhcpMessageContentManager();
		} else if (errorId == NookCmConstants.NOOK_RESPONSE__8021X_AUTHENTICATION_FAILURE) {
			contentManager = new BnAuthMessageContentManager();
		} else if (errorId == NookCmConstants.NOOK_RESPONSE__WAN_NOT_AVAILABLE) {
			contentManager = new NoWanMessageContentManager();
		} else if (errorId == NookCmConstants.NOOK_RESPONSE__POSSIBLE_WRONG_WEP_KEY) {
			contentManager = new WepMessageContentManager();
		} else if (errorId == NookCmConstants.NOOK_RESPONSE__CERT_509_FAILURE) {
			contentManager = new CertMessageContentManager();
		}
		return contentManager;
	}

	/**
	 * Holds resource ids for each page section, with INVALID_ID meaning unset. Setters return this
	 * so managers can chain them. Only advice and advice items are checked before use. Title,
	 * description and error are read unchecked, so each manager sets all three.
	 */
	private class MessageContent {
		public static final int INVALID_ID = -1;
		private int title = INVALID_ID;
		private int desc = INVALID_ID;
		private int advice = INVALID_ID;
		private int error = INVALID_ID;
		/**
		 * Advice items keep insertion order, which becomes their numbering in the rendered list.
		 */
		private ArrayList<Integer> adviceItems = new ArrayList<Integer>();

		public MessageContent setTitle(int resId) {
			title = resId;
			return this;
		}

		public MessageContent setDescription(int resId) {
			desc = resId;
			return this;
		}

		public MessageContent setAdvice(int resId) {
			advice = resId;
			return this;
		}

		public MessageContent setError(int resId) {
			error = resId;
			return this;
		}

		public MessageContent addAdviceItem(int resId) {
			adviceItems.add(resId);
			return this;
		}

		public int getTitle() {
			return title;
		}

		public int getDescription() {
			return desc;
		}

		public int getAdvice() {
			return advice;
		}

		public int getError() {
			return error;
		}

		/**
		 * Returns the live list rather than a copy, so changes by a caller show up in the content.
		 */
		public ArrayList<Integer> getAdviceItems() {
			return adviceItems;
		}

		public boolean hasAdvice() {
			return advice != INVALID_ID;
		}

		public boolean hasAdviceItems() {
			return adviceItems.size() > 0;
		}
	}

	/**
	 * getContent creates and fills mMessage once and returns the same object on later calls.
	 * Subclasses write into mMessage in populateMessage.
	 */
	private abstract class MessageContentManager {
		protected MessageContent mMessage;

		public MessageContent getContent() {
			if (mMessage == null) {
				mMessage = new MessageContent();
				// Runs after mMessage is assigned, because every populateMessage calls setters on
				// mMessage directly.
				populateMessage();
			}
			return mMessage;
		}

		protected abstract void populateMessage();
	}

	private class ApAuthMessageContentManager extends MessageContentManager {
		@Override
		protected void populateMessage() {
			mMessage.setTitle(17040629)
					.setDescription(17040630)
					.addAdviceItem(17040631)
					.addAdviceItem(17040632)
					.addAdviceItem(17040633)
					.setError(17040634);
		}
	}

	/**
	 * Sets no advice line and no items, so the page has only the header, description and error
	 * paragraphs.
	 */
	private class PasswordMessageContentManager extends MessageContentManager {
		@Override
		protected void populateMessage() {
			mMessage.setTitle(17040635)
					.setDescription(17040636)
					.setError(17040637);
		}
	}

	private class DhcpMessageContentManager extends MessageContentManager {
		@Override
		protected void populateMessage() {
			// Sets an advice paragraph but no items, so no ordered list is written.
			mMessage.setTitle(17040638)
					.setDescription(17040639)
					.setAdvice(17040640)
					.setError(17040641);
		}
	}

	private class BnAuthMessageContentManager extends MessageContentManager {
		@Override
		protected void populateMessage() {
			mMessage.setTitle(17040642)
					.setDescription(17040643)
					.setAdvice(17040644)
					.setError(17040645);
		}
	}

	private class NoWanMessageContentManager extends MessageContentManager {
		@Override
		protected void populateMessage() {
			// Sets both an advice paragraph and one item, so the paragraph comes first and a
			// one-entry list follows it.
			mMessage.setTitle(17040646)
					.setDescription(17040647)
					.setAdvice(17040648)
					.addAdviceItem(17040649)
					.setError(17040650);
		}
	}

	private class WepMessageContentManager extends MessageContentManager {
		@Override
		protected void populateMessage() {
			mMessage.setTitle(17040651)
					.setDescription(17040652)
					.addAdviceItem(17040653)
					.addAdviceItem(17040654)
					.setError(17040655);
		}
	}

	private class CertMessageContentManager extends MessageContentManager {
		@Override
		protected void populateMessage() {
			mMessage.setTitle(17040656)
					.setDescription(17040657)
					.addAdviceItem(17040658)
					.setError(17040659);
		}
	}

	/**
	 * The constructor pulls the content, which populates it at that point. getDocument builds the
	 * markup once, so repeated calls return the same document instead of appending twice.
	 */
	private class HtmlDocBuilder {

		private MessageContent content;
		private HtmlDocument htmlDoc;

		public HtmlDocBuilder(MessageContentManager contentManager) {
			content = contentManager.getContent();
		}

		public HtmlDocument getDocument() {
			if (htmlDoc == null) {
				htmlDoc = new HtmlDocument();
				// Called only after htmlDoc is assigned, since every process step appends to it.
				buildHtml();
			}
			return htmlDoc;
		}

		/**
		 * Sections always come out in this order: header, description, advice paragraph, advice
		 * list, then the error paragraph.
		 */
		private void buildHtml() {
			htmlDoc.addHtmlBegin();
			htmlDoc.addHtmlBodyBegin();
			processTitle();
			processDescription();
			processAdvice();
			processError();
			htmlDoc.addHtmlBodyEnd();
			htmlDoc.addHtmlEnd();
		}

		private void processTitle() {
			htmlDoc.addHtmlHeader(content.getTitle());
		}

		private void processDescription() {
			htmlDoc.addHtmlParagraph(content.getDescription());
		}

		private void processAdvice() {
			processAdviceLine();
			processAdviceListItems();
		}

		private void processAdviceLine() {
			if (content.hasAdvice())
				htmlDoc.addHtmlParagraph(content.getAdvice());
		}

		private void processAdviceListItems() {
			if (content.hasAdviceItems()) {
				ArrayList<Integer> adviceList = content.getAdviceItems();
				// ApAuth's three items, for example, produce an ol element holding three li
				// entries in the order they were added.
				htmlDoc.addHtmlOrderedListBegin();
				for (int i = 0; i < adviceList.size(); ++i) {
					final Integer ref = adviceList.get(i);
					htmlDoc.addHtmlOrderedListItem(ref);
				}
				htmlDoc.addHtmlOrderedListEnd();
			}
		}

		private void processError() {
			htmlDoc.addHtmlParagraphError(content.getError());
		}
	}

	/**
	 * Accumulates markup in sb. Each int-taking method resolves its id through the enclosing
	 * activity's getString before appending.
	 */
	private class HtmlDocument {
		private StringBuilder sb = new StringBuilder();

		public String toString() {
			return sb.toString();
		}

		public void addHtmlBegin() {
			sb.append("<html>");
		}

		public void addHtmlEnd() {
			sb.append("</html>");
		}

		public void addHtmlBodyBegin() {
			sb.append("<body>");
		}

		public void addHtmlBodyEnd() {
			sb.append("</body>");
		}

		public void addHtmlHeader(int res) {
			// The header is followed by a full-width horizontal rule in colorStr.
			sb.append("<h3>").append(getString(res)).append("</h3>");

			// add hr material in the accent color
			sb.append("<hr color=\"" + colorStr + "\" width=\"100%\">");
		}

		public void addHtmlParagraph(int res) {
			addHtmlParagraph(getString(res));
		}

		public void addHtmlParagraphError(int res) {
			String errorCode = getString(res);
			// The error id is resolved to text first, then passed as the format argument of a
			// second string resource, so the error code appears inside that template.
			addHtmlParagraph(getString(17040628, errorCode));
		}

		public void addHtmlOrderedListBegin() {
			sb.append("<ol>");
		}

		public void addHtmlOrderedListEnd() {
			sb.append("</ol>");
		}

		public void addHtmlOrderedListItem(int res) {
			// Items open li without closing it, which HTML allows. The list's closing tag ends the
			// last item.
			sb.append("<li>").append(getString(res));
		}

		/**
		 * The int overload resolves the resource and delegates here, so every paragraph is wrapped
		 * the same way.
		 */
		private void addHtmlParagraph(String s) {
			sb.append("<p>").append(s).append("</p>");
		}
	}
}
