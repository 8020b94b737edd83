/*
 * Handler contract: onResponse takes the parsed KeyCode, ErrCode and Body, while encodeRequest and
 * getRequestUrl build a request body or URL for each type.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import org.w3c.dom.Element;

public abstract interface XmlResponseHandler
{
	abstract public void onResponse(int type, int retCode, Element body, AtomicReference responseBody, XmlRequestCallback cb) ;

	abstract public byte[] encodeRequest(int type, Object... value);

	abstract public String getRequestUrl(int type, Object... value);
}
