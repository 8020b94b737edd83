/*
 * Sends an XML protocol request over a pooled HTTP connection and parses the reply. fetchAndParse
 * opens a stream, either a GET to a given URL or a body uploaded to baseUrl, and hands it to
 * parseResponse. parseResponse reads KeyCode, ErrCode and Body and forwards them to
 * responseHandler. The stream is always closed and the connection returned to the pool afterwards.
 * A null responseHandler makes parsing yield false.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class XmlRequestBase {
	/**
	 * Target of every body request; URL requests ignore it, and it starts empty.
	 */
	protected static String baseUrl = "";
	XmlResponseHandler responseHandler;

	protected InputStream openStreamForUrl(String requestUrl,
			AtomicReference<HttpHelper> connReference) {
		return openStream(null, requestUrl, connReference);
	}

	protected InputStream openStreamForBody(byte[] requestBody,
			AtomicReference<HttpHelper> connReference) {
		return openStream(requestBody, null, connReference);
	}

	protected InputStream openStream(byte[] requestBody, String requestUrl,
			AtomicReference<HttpHelper> connReference) {
		String url;
		InputStream stream;
		// A null body selects GET on requestUrl; otherwise the body is uploaded to baseUrl with an
		// explicit Content-length header.
		boolean z = requestBody == null;
		String str = baseUrl;
		if (!z) {
			url = str;
		} else {
			url = requestUrl;
		}
		HttpHelper conn = ConnectionPool.getInstance().acquire(
				AppContext.context, url, "Mode_Type_XMLProtocol");
		// The connection is published before any use, so the caller can release it even when setup
		// fails or no stream results.
		connReference.set(conn);
		if (conn == null) {
			return null;
		}
		try {
			conn.configureRequest(7);
			if (z) {
				conn.useGetMethod();
			} else {
				conn.setRequestHeader("Content-length", "" + requestBody.length);
				conn.upload(requestBody);
			}
			// Only HTTP 200 yields a stream; any other code or any exception gives null.
			if (200 == conn.getResponseCode()) {
				stream = conn.getResponse();
			} else {
				stream = null;
			}
		} catch (Exception e2) {
			e2.printStackTrace();
			stream = null;
		}
		return stream;
	}

	protected void closeConnection(HttpHelper conn) {
		if (conn != null) {
			conn.disconnect();
			ConnectionPool.getInstance().release(conn);
		}
	}

	/**
	 * Returns false only when no stream opened or parseResponse returned false; SAX,
	 * parser-configuration and I/O exceptions are printed and return true. The finally block runs
	 * on every path, the early return included.
	 */
	protected boolean fetchAndParse(boolean isUrlRequest, byte[] requestBody,
			String requestUrl, AtomicInteger keyCode,
			AtomicInteger errorResultType, AtomicReference responseBody,
			XmlRequestCallback responseCallback) {
		boolean result = true;
		AtomicReference<HttpHelper> connReference = new AtomicReference<HttpHelper>();
		InputStream inputStream = null;
		try {
			try {
				if (isUrlRequest) {
					inputStream = openStreamForUrl(requestUrl, connReference);
				} else {
					inputStream = openStreamForBody(requestBody,
							connReference);
				}
				if (inputStream == null) {
					result = false;
					return result;
				}
				result = parseResponse(inputStream, this.responseHandler,
						keyCode, errorResultType, responseBody,
						responseCallback);
			} catch (SAXException e) {
				e.printStackTrace();
				result = true;
			} catch (ParserConfigurationException e2) {
				e2.printStackTrace();
				result = true;
			} catch (IOException e3) {
				e3.printStackTrace();
				result = true;
			}
			return result;
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e4) {
					e4.printStackTrace();
				}
			}
			closeConnection(connReference.get());
		}
	}

	/**
	 * Needs a stream, a handler and a callback. If any is null, or the reply lacks KeyCode or
	 * ErrCode, it returns false without calling the handler. Otherwise onResponse gets the codes
	 * and a Body that may be null.
	 */
	public boolean parseResponse(InputStream stream,
			XmlResponseHandler handler, AtomicInteger keyCode,
			AtomicInteger errorResultType, AtomicReference responseBody,
			XmlRequestCallback responseCallback)
			throws IOException, ParserConfigurationException, SAXException {
		boolean result = false;
		if (stream != null && handler != null && responseCallback != null) {
			AtomicReference<Element> bodyReference = new AtomicReference<Element>();
			if (parseBody(stream, keyCode, errorResultType, bodyReference)) {
				handler.onResponse(keyCode.get(), errorResultType.get(),
						bodyReference.get(), responseBody,
						responseCallback);
				return true;
			}
			return false;
		}
		return result;
	}

	private boolean parseBody(InputStream inputStream, AtomicInteger keyCode,
			AtomicInteger errorResultType, AtomicReference<Element> body)
			throws IOException, ParserConfigurationException, SAXException {
		boolean result = false;
		if (inputStream != null) {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// External general and parameter entities and external DTD loading are switched off
			// wherever the parser supports it, so no outside content is fetched.
			setFeatureIfSupported(factory,
					"http://xml.org/sax/features/external-general-entities", false);
			setFeatureIfSupported(factory,
					"http://xml.org/sax/features/external-parameter-entities", false);
			setFeatureIfSupported(factory,
					"http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			Document document = factory.newDocumentBuilder().parse(inputStream);
			Element root = document.getDocumentElement();
			String keyCodeStr = getElementText(root, "KeyCode");
			String errorResultTypeStr = getElementText(root, "ErrCode");
			// Both codes must be present, and Body is optional. Example:
			// <R><KeyCode>5</KeyCode><ErrCode>0</ErrCode></R> sets 5 and 0, leaves body null and
			// returns true. Values are narrowed from long to int.
			if (keyCodeStr != null && errorResultTypeStr != null) {
				keyCode.set((int) ConvertUtil.parseLong(keyCodeStr));
				errorResultType.set((int) ConvertUtil
						.parseLong(errorResultTypeStr));
				NodeList list = getElementsByName(root, "Body");
				if (list != null) {
					if (list.getLength() > 0) {
						body.set((Element) list.item(0));
						return true;
					}
					return true;
				}
				return true;
			}
			return result;
		}
		return result;
	}

	private static void setFeatureIfSupported(DocumentBuilderFactory factory,
			String name, boolean value) {
		try {
			factory.setFeature(name, value);
		} catch (ParserConfigurationException e) {
			// feature not recognised by this parser implementation
		}
	}

	/**
	 * Searches all descendants, not only direct children, and returns null instead of an empty
	 * list when nothing matches or an argument is null.
	 */
	public static NodeList getElementsByName(Element element, String name) {
		NodeList nodeList;
		if (element == null || name == null) {
			return null;
		}
		NodeList list = element.getElementsByTagName(name);
		if (list.getLength() > 0) {
			nodeList = list;
		} else {
			nodeList = null;
		}
		return nodeList;
	}

	/**
	 * Takes the first match in document order and returns its first child's node value. That value
	 * is null when the child is an element rather than text, or when the element has no children.
	 */
	public static String getElementText(Element element, String name) {
		String valueOf;
		NodeList list = getElementsByName(element, name);
		if (list == null) {
			return null;
		}
		Element ele = (Element) list.item(0);
		if (ele == null) {
			return null;
		}
		if (ele.getFirstChild() == null) {
			valueOf = null;
		} else {
			valueOf = ele.getFirstChild().getNodeValue();
		}
		return valueOf;
	}
}
