package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The enterprise server's XML protocol: a request is
 * &lt;Request&gt;&lt;KeyCode&gt;type&lt;/KeyCode&gt;&lt;Body&gt;...&lt;/Body&gt;&lt;/Request&gt;, a reply carries KeyCode, ErrCode and
 * Body. Type 1 sends, 2 registers (reply: a token in Reply), 3 checks an account (reply: the
 * enterprise names), 4 searches users (reply: User elements, RecordCount, Keyword, SeqNo).
 */
public class CompProtocolParser implements XmlResponseHandler {

	private static final String[][] FIELDS = {
		{},
		{ "DestAddr", "Message", "From", "Time" },
		{ "DestAddr", "Message", "From", "Time", "ReplyCode" },
		{ "DestAddr", "Message", "From", "Time", "ReportUrl" },
		{ "DestAddr", "Message", "From", "Time", "ReportUrl", "SeqNo", "Total", "Part", "Keyword" },
	};

	@Override
	public byte[] encodeRequest(int type, Object... value) {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Request><KeyCode>");
		sb.append(type).append("</KeyCode><Body>");
		String[] names = type > 0 && type < FIELDS.length ? FIELDS[type] : new String[0];
		for (int i = 0; i < names.length && i < value.length; i++) {
			sb.append('<').append(names[i]).append('>');
			sb.append(value[i] == null ? "" : escape(String.valueOf(value[i])));
			sb.append("</").append(names[i]).append('>');
		}
		sb.append("</Body></Request>");
		try {
			return sb.toString().getBytes("UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			return sb.toString().getBytes();
		}
	}

	@Override
	public String getRequestUrl(int type, Object... value) {
		return null;
	}

	@Override
	public void onResponse(int type, int retCode, Element body, AtomicReference responseBody, XmlRequestCallback cb) {
		Object result = null;
		if (body != null) {
			switch (type) {
			case 2:
				result = XmlRequestBase.getElementText(body, "Reply");
				break;
			case 3:
				result = new EnterpriseInfo(XmlRequestBase.getElementText(body, "EnterpriseName"),
						XmlRequestBase.getElementText(body, "EnterpriseShortName"));
				break;
			case 4:
				ArrayList users = new ArrayList();
				NodeList list = XmlRequestBase.getElementsByName(body, "User");
				for (int i = 0; list != null && i < list.getLength(); i++) {
					Element e = (Element) list.item(i);
					EnterpriseUserInfo u = new EnterpriseUserInfo();
					u.setUserId(XmlRequestBase.getElementText(e, "UserId"));
					u.setUserName(XmlRequestBase.getElementText(e, "UserName"));
					u.setName(XmlRequestBase.getElementText(e, "Name"));
					u.setEmail(XmlRequestBase.getElementText(e, "Email"));
					u.setGender("1".equals(XmlRequestBase.getElementText(e, "Gender")));
					u.setMobile(XmlRequestBase.getElementText(e, "Mobile"));
					u.setPhone(XmlRequestBase.getElementText(e, "Phone"));
					u.setDept(XmlRequestBase.getElementText(e, "Dept"));
					u.setExPosition(XmlRequestBase.getElementText(e, "ExPosition"));
					users.add(u);
				}
				result = new UserListResult(users,
						ConvertUtil.parseInt(XmlRequestBase.getElementText(body, "RecordCount")),
						XmlRequestBase.getElementText(body, "Keyword"),
						ConvertUtil.parseInt(XmlRequestBase.getElementText(body, "SeqNo")));
				break;
			default:
				break;
			}
		}
		if (responseBody != null)
			responseBody.set(result);
		if (cb != null)
			cb.onResult(type, retCode, result);
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
