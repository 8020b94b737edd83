/*
 * Finds the class name configured for each DAO kind on this device model. It reads a private cache
 * file when that file has a usable entry, and otherwise reads XML from the app assets. load()
 * tries the cache first. If the cache fails, it clears the fields, picks an asset file by
 * manufacturer, parses that file's block for this model and writes the result back as the new
 * cache. Both sources go through parseDaoNodes, which fills the eight string fields; read them
 * through the getters only after load() returns.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 解析适配配置, 并缓存到应用的私有文件
 * 
 */
@TargetApi(Build.VERSION_CODES.DONUT)
public class ConfigLoader {

	/**
	 * 缓存的配置文件名
	 */
	private static final String ADAPTIVE_CONFIG_CACHE_FILE_NAME = "adaptive_config_cache.wxm";

	/**
	 * True only when the cache was opened, a version was read and parseCache stopped on the
	 * closing tag of this model's dao element; false makes load() fall back to the assets.
	 */
	private boolean configLoaded = false;

	/**
	 * Read from the verson element of the cache; -1 means none was read. load() accepts the cache
	 * only when this is 1, the number writeCache writes.
	 */
	private int version = -1;

	/**
	 * 上下文
	 */
	private Context context;

	/**
	 * 机器型号和制造商
	 */
	private String model, manufacturer;

	/**
	 * 联系人字符串内容
	 */
	private String contactXml;
	/**
	 * 群组字符串内容
	 */
	private String groupXml;
	/**
	 * SMS的String内容
	 */
	private String smsXml;
	/**
	 * 通话记录的String内容
	 */
	private String calllogXml;
	/**
	 * 书签String内容
	 */
	private String bookmarkXml;
	/**
	 * UtilsDao String内容
	 */
	private String utilsXml;

	/**
	 * 拓展DAO
	 */
	private String exXml;
	
	/**
	 * 编辑DAO
	 */
	private String editXml;

	/**
	 * 选中的默认配置文件
	 */
	private String defaultConfigName;

	/**
	 * 花费多长时间
	 */
	private long durationTime = 0;

	public ConfigLoader(Context context) {
		this.context = context;
		// Empty build strings become null, so load() skips all parsing when no model is known. The
		// manufacturer is lower-cased to match parseConfigName's lower-cased attributes, while the
		// model keeps its case and must equal the dao attribute exactly.
		this.model = TextUtils.isEmpty(android.os.Build.MODEL) ? null : android.os.Build.MODEL;
		this.manufacturer = TextUtils.isEmpty(android.os.Build.MANUFACTURER) ? null : android.os.Build.MANUFACTURER
				.toLowerCase();
	}

	/**
	 * 解析
	 */
	public void load() {
		// 没有型号时不解析
		if (model != null) {
			// 记录开始时间
			long start = System.currentTimeMillis();
			// A missing cache file makes openFileInput throw; it is caught here and handled as an
			// invalid cache.
			try {
				readCache();
			} catch (Exception e) {
				configLoaded = false;
				FileLogger.error("ConfigLoader", "start2ParseXML()" + e.toString());
			}
			// 缓存无效或版本不符时重新解析
			if (!configLoaded || version != 1) {
				// A cache read that failed part way may already have set some fields. Clearing
				// them keeps stale cache values from mixing with the asset results.
				clearDaoStrings();
				// 　解析的配置文件的字符串内容
				parseDaoConfig();
				// 缓存String到本地文件
				writeCache();
			}
			// 计算耗时
			durationTime = System.currentTimeMillis() - start;
		}
	}

	/**
	 * 把解析出来的String保存到LocalFile
	 */
	private void writeCache() {
		// Writes the verson element, then one dao element for the current model with a child only
		// for each non-empty field. Any failure is logged, and nothing is thrown to load().
		FileOutputStream fileOutput = null;
		try {
			// 内容
			StringBuilder rawString = new StringBuilder();
			rawString.append("<?xml version=\"1.0\" encoding=\"utf-8\"?> \n");
			// This number must agree with the version != 1 check in load(), or every launch parses
			// the assets again.
			rawString.append("<verson num=\"").append(1).append("\"></verson> \n");
			rawString
					.append("<!-- please do not delete this file, this file can let your app launching very fast --> \n");
			// parseCache compares this attribute with the current model, so a cache written under
			// another model ends on END_DOCUMENT and is rejected.
			rawString.append("<dao model = \"").append(model).append("\"> \n");
			if (!TextUtils.isEmpty(contactXml)) {
				rawString.append("<contact>").append(contactXml).append("</contact> \n");
			}
			if (!TextUtils.isEmpty(groupXml)) {
				rawString.append("<group>").append(groupXml).append("</group> \n");
			}
			if (!TextUtils.isEmpty(smsXml)) {
				rawString.append("<sms>").append(smsXml).append("</sms> \n");
			}
			if (!TextUtils.isEmpty(bookmarkXml)) {
				rawString.append("<bookmark>").append(bookmarkXml).append("</bookmark> \n");
			}
			if (!TextUtils.isEmpty(calllogXml)) {
				rawString.append("<calllog>").append(calllogXml).append("</calllog> \n");
			}
			if (!TextUtils.isEmpty(utilsXml)) {
				rawString.append("<utils>").append(utilsXml).append("</utils> \n");
			}
			if (!TextUtils.isEmpty(exXml)) {
				rawString.append("<ex>").append(exXml).append("</ex> \n");
			}
			if (!TextUtils.isEmpty(editXml)) {
				rawString.append("<edit>").append(editXml).append("</edit> \n");
			}
			rawString.append("</dao>");
			// MODE_PRIVATE without append replaces any earlier cache file.
			fileOutput = context.openFileOutput(ADAPTIVE_CONFIG_CACHE_FILE_NAME, Context.MODE_PRIVATE);
			try {
				fileOutput.write(rawString.toString().getBytes("UTF-8"));
			} catch (Exception e) {
				// Fallback when UTF-8 encoding throws: the same text is written in the platform
				// default charset.
				fileOutput.write(rawString.toString().getBytes());
				FileLogger.error("ConfigLoader", "daoString2LocalFile():" + e.toString());
			}
			fileOutput.flush();
		} catch (Throwable e) {
			FileLogger.error("ConfigLoader", "daoString2LocalFile():" + e.toString());
		} finally {
			if (fileOutput != null) {
				try {
					fileOutput.close();
				} catch (IOException e) {
					FileLogger.error("ConfigLoader", "daoString2LocalFile():" + e.toString());
				}
			}
		}
	}

	/**
	 * 先尝试从本地读取
	 */
	private void readCache() throws FileNotFoundException {
		// 打开文件看是否存在
		FileInputStream is = context.openFileInput(ADAPTIVE_CONFIG_CACHE_FILE_NAME);
		if (is != null) {
			configLoaded = true;
			// 解析
			parseCache(is);
		} else {
			configLoaded = false;
			version = -1;
		}
		// 没有读到版本号时视为缓存无效
		if (version == -1) {
			configLoaded = false;
		}
	}

	/**
	 * 清空本类中接Dao的配置的所有成员变量的数值
	 */
	private void clearDaoStrings() {
		contactXml = null;
		groupXml = null;
		smsXml = null;
		calllogXml = null;
		bookmarkXml = null;
		utilsXml = null;
		exXml = null;
		editXml = null;
	}

	/**
	 * Chooses the asset file for parseDaoConfig: adaptive_config_default.xml, unless a
	 * manufacturer is known and config.xml names another file for it.
	 */
	private void selectDefaultConfig() {
		// 默认的配置文件
		defaultConfigName = "adaptive_config_default.xml";
		if (manufacturer != null) {
			parseConfigName();
		}
	}

	/**
	 * 解析config.xml中的所有config struct
	 */
	private void parseConfigName() {
		// Scans config.xml for config elements. The first one whose lower-cased first attribute
		// occurs inside the manufacturer gives the file name as its text. Example: manufacturer
		// "abcphone" matches an attribute "ABC" and also "abcp", so element order decides between
		// overlapping entries. Errors are logged and keep the default name.
		String nodeText = null;
		InputStream is = null;
		InputStreamReader reader = null;
		try {
			XmlPullParser xmlPullParser = null;
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			xmlPullParser = factory.newPullParser();
			// 读取assets中的config.xml
			is = context.getAssets().open("config.xml");
			if (is != null) {
				try {
					// If the parser rejects the stream with an explicit encoding, the stream is
					// read through a reader in the default charset instead.
					xmlPullParser.setInput(is, "UTF-8");
				} catch (Exception ex) {
					reader = new InputStreamReader(is);
					xmlPullParser.setInput(reader);
					FileLogger.error("ConfigLoader", "parseXMLName():" + ex.toString());
				}
				int eventType = xmlPullParser.getEventType();
				while (XmlPullParser.END_DOCUMENT != eventType) {
					if (XmlPullParser.START_TAG == eventType) {
						nodeText = xmlPullParser.getName();
						if ("config".equals(nodeText)) {
							nodeText = xmlPullParser.getAttributeValue(0).toLowerCase();
							if (!TextUtils.isEmpty(nodeText) && manufacturer.indexOf(nodeText) != -1) {
								nodeText = getNodeText(xmlPullParser);
								if (!TextUtils.isEmpty(nodeText)) {
									defaultConfigName = nodeText;
								}
								// The first match ends the search even when its text is empty, and
								// then the default name stays.
								break;
							}
						}
					}
					eventType = xmlPullParser.next();
				}
			}
		} catch (XmlPullParserException e) {
			FileLogger.error("ConfigLoader", "parseXMLName()" + e.toString());
		} catch (Exception e) {
			FileLogger.error("ConfigLoader", "parseXMLName()" + e.toString());
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				FileLogger.error("ConfigLoader", "parseXMLName():" + e.toString());
			}
		}
	}

	/**
	 * 读取assets的配置文件，以Struct形式区分，抓取当前model为model=""的下的config
	 */
	private void parseDaoConfig() {
		// Opens the chosen asset and finds the first dao element whose first attribute equals the
		// model. It then passes the parser to parseDaoNodes. With no such element, the fields stay
		// null as clearDaoStrings left them. Failures, including a missing asset, are logged and
		// keep whatever fields were set before the failure.
		InputStream is = null;
		// 按厂商选择配置文件
		selectDefaultConfig();
		InputStreamReader reader = null;
		try {
			XmlPullParser xmlPullParser = null;
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			xmlPullParser = factory.newPullParser();
			// 获取到配置文件的文件名后执行，把assets文件加载到内存
			is = context.getAssets().open(defaultConfigName);
			if (is != null) {
				try {
					xmlPullParser.setInput(is, "UTF-8");
				} catch (Exception ex) {
					reader = new InputStreamReader(is);
					xmlPullParser.setInput(reader);
					FileLogger.error("ConfigLoader", "parse()" + ex.toString());
				}
				boolean ok = false;
				// 起始位置
				int eventType = xmlPullParser.getEventType();
				while (XmlPullParser.END_DOCUMENT != eventType) {
					if (XmlPullParser.START_TAG == eventType && "dao".equals(xmlPullParser.getName()) && model.equals(xmlPullParser.getAttributeValue(0))) {
						// 是我想要的型号
						ok = true;
						break;
					}
					eventType = xmlPullParser.next();
				}
				if (ok) {
					parseDaoNodes(xmlPullParser);
				}
			}
		} catch (XmlPullParserException e) {
			FileLogger.error("ConfigLoader", "parse():" + e.toString());
		} catch (Exception e) {
			FileLogger.error("ConfigLoader", "parse():" + e.toString());
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				FileLogger.error("ConfigLoader", "parse():" + e.toString());
			}
		}
	}

	/**
	 * 解析本地缓存的配置文件
	 * 
	 * @param is
	 */
	private void parseCache(InputStream is) {
		// writeCache puts verson before dao, so the version is read before the dao match stops the
		// scan. This method closes the stream it is given.
		InputStreamReader reader = null;
		try {
			XmlPullParser xmlPullParser = null;
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			xmlPullParser = factory.newPullParser();

			try {
				xmlPullParser.setInput(is, "UTF-8");
			} catch (Exception ex) {
				reader = new InputStreamReader(is);
				xmlPullParser.setInput(reader);
				FileLogger.error("ConfigLoader", "parse():" + ex.toString());
			}
			String nodeText = null;
			// Stays false when no dao element names this model. The parser then ends on
			// END_DOCUMENT, which sets configLoaded to false below.
			boolean ok = false;
			// 解析开始位置
			int eventType = xmlPullParser.getEventType();
			// 如果没有到the End document
			while (XmlPullParser.END_DOCUMENT != eventType) {
				if (XmlPullParser.START_TAG != eventType) {
					eventType = xmlPullParser.next();
					continue;
				}
				// 开始位置
				nodeText = xmlPullParser.getName();
				// 比较model, 相等说明这是根dao
				if ("dao".equals(nodeText) && model.equals(xmlPullParser.getAttributeValue(0))) {
					ok = true;
					break;
				} else {
					if ("verson".equals(nodeText)) {
						try {
							// A non-numeric num attribute is logged, and version keeps its earlier
							// value.
							version = Integer.parseInt(xmlPullParser.getAttributeValue(0));
						} catch (Exception e) {
							FileLogger.error("ConfigLoader", "parse():" + e.toString());
						}
					}
				}
				eventType = xmlPullParser.next();
			}
			if (ok) {
				// 当前是dao, 开始捕获所有下面的内容
				parseDaoNodes(xmlPullParser);
			}
			// A cache cut short before its </dao> is not loaded, so load() parses the assets again.
			configLoaded = XmlPullParser.END_TAG == xmlPullParser.getEventType();
		} catch (XmlPullParserException e) {
			configLoaded = false;
			FileLogger.error("ConfigLoader", "parse():" + e.toString());
		} catch (Exception e) {
			configLoaded = false;
			FileLogger.error("ConfigLoader", "parse():" + e.toString());
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				FileLogger.error("ConfigLoader", "parse():" + e.toString());
			}
		}
	}

	/**
	 * 解析<dao>下的所有基本节点内容
	 * 
	 * @param xmlPullParser
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	private void parseDaoNodes(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
		// Reads events from just after the dao start tag and sends each known child's text to its
		// setter. Unknown children are skipped, and a repeated child overwrites the earlier value.
		// It stops on the first dao end tag, where parseCache checks the event, or on END_DOCUMENT
		// if no dao end tag comes.
		int eventType = xmlPullParser.next();
		while (XmlPullParser.END_DOCUMENT != eventType) {
			if (XmlPullParser.END_TAG == eventType && "dao".equals(xmlPullParser.getName())) {
				break;
				// </dao>
			} else if (XmlPullParser.START_TAG != eventType) {
				// 跳过非开始节点
				eventType = xmlPullParser.next();
				continue;
			}

			// getNodeText moves onto the child's text, so the next() below lands on the child's
			// end tag and no sibling is skipped.
			if ("contact".equals(xmlPullParser.getName())) {
				setContact(getNodeText(xmlPullParser));
			} else if ("group".equals(xmlPullParser.getName())) {
				setGroup(getNodeText(xmlPullParser));
			} else if ("sms".equals(xmlPullParser.getName())) {
				setSms(getNodeText(xmlPullParser));
			} else if ("bookmark".equals(xmlPullParser.getName())) {
				setBookmark(getNodeText(xmlPullParser));
			} else if ("calllog".equals(xmlPullParser.getName())) {
				setCalllog(getNodeText(xmlPullParser));
			} else if ("utils".equals(xmlPullParser.getName())) {
				setUtils(getNodeText(xmlPullParser));
				// <ex>
			} else if ("ex".equals(xmlPullParser.getName())) {
				setEx(getNodeText(xmlPullParser));
				// <edit>编辑dao
			} else if ("edit".equals(xmlPullParser.getName())) {
				setEdit(getNodeText(xmlPullParser));
			}
			eventType = xmlPullParser.next();
		}
	}

 
	/**
	 * durationTime stays 0 when load() skipped parsing because there was no model.
	 */
	@Override
	public String toString() {
		StringBuilder s = new StringBuilder();
		s.append("model= ").append(this.model);
		s.append("--contactDaoString= ").append(this.contactXml);
		s.append("--groupDaoString= ").append(this.groupXml);
		s.append("--sMSDaoString= ").append(this.smsXml);
		s.append("--calllogDaoString= ").append(this.calllogXml);
		s.append("--bookMarkDaoString= ").append(this.bookmarkXml);
		s.append("--utilsDaoString= ").append(this.utilsXml);
		s.append("--exDaoString= ").append(this.exXml);
		s.append("--editDaoString= ").append(this.editXml);
		s.append("--verson= ").append(this.version);
		s.append("--durationTime= ").append(durationTime);
		return s.toString();
	}

	/**
	 * 获取文本
	 * 
	 * @param p
	 * @return
	 */
	private final String getNodeText(XmlPullParser p) {
		// Returns trimmed text only when the very next event is text, so <sms> a.b.C </sms> gives
		// "a.b.C". An empty element, one that opens with a child tag, or an error gives null.
		String s = null;
		try {
			if (XmlPullParser.TEXT == p.next()) {
				s = p.getText().trim();
			}
		} catch (Exception e) {
			FileLogger.error("ConfigLoader", "getNodeText():" + e.toString());
		}
		return s;
	}

	/**
	 * Getters return null before load(), when the model is null, and for any kind missing from the
	 * chosen source.
	 */
	public String getUtils() {
		return utilsXml;
	}

	/**
	 * @return the editDaoString
	 */
	public String getEdit() {
		return editXml;
	}

	/**
	 * @return the exDaoString
	 */
	public String getEx() {
		return exXml;
	}

	/**
	 * @param editDaoString
	 *            the editDaoString to set
	 */
	public void setEdit(String editDaoString) {
		this.editXml = editDaoString;
	}

	public void setUtils(String utilsDao) {
		this.utilsXml = utilsDao;
	}

	/**
	 * @return the contactDaoString
	 */
	public String getContact() {
		return contactXml;
	}

	/**
	 * @param contactDaoString
	 *            the contactDaoString to set
	 */
	public void setContact(String contactDaoString) {
		this.contactXml = contactDaoString;
	}

	/**
	 * @return the groupDaoString
	 */
	public String getGroup() {
		return groupXml;
	}

	/**
	 * @param groupDaoString
	 *            the groupDaoString to set
	 */
	public void setGroup(String groupDaoString) {
		this.groupXml = groupDaoString;
	}

	/**
	 * @return the sMSDaoString
	 */
	public String getSms() {
		return smsXml;
	}

	/**
	 * @param sMSDaoString
	 *            the sMSDaoString to set
	 */
	public void setSms(String sMSDaoString) {
		this.smsXml = sMSDaoString;
	}

	/**
	 * @return the calllogDaoString
	 */
	public String getCalllog() {
		return calllogXml;
	}

	/**
	 * @param calllogDaoString
	 *            the calllogDaoString to set
	 */
	public void setCalllog(String calllogDaoString) {
		this.calllogXml = calllogDaoString;
	}

	/**
	 * @return the bookMarkDaoString
	 */
	public String getBookmark() {
		return bookmarkXml;
	}

	/**
	 * @param bookMarkDaoString
	 *            the bookMarkDaoString to set
	 */
	public void setBookmark(String bookMarkDaoString) {
		this.bookmarkXml = bookMarkDaoString;
	}

	/**
	 * @param exDaoString
	 *            the exDaoString to set
	 */
	public void setEx(String exDaoString) {
		this.exXml = exDaoString;
	}
}
