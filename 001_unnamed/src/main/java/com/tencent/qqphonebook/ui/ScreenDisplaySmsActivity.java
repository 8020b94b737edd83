/*
 * Shows the messages held by MessageCenter one per page, in a card that is sized from the screen
 * and centred in an absolute root layout, with paging, reply, mark-read and close. onCreate
 * measures the screen, loads the shared list and inflates the card, then bindMessage fills it for
 * pageIndex. bindMessage also resizes the card from the text length and sets the arrows through
 * updateNavigation. handleTouch reads those arrows to decide whether a swipe is allowed, sets
 * touchLocked, and hands the page change to a SlidePageThread. Stopping the activity clears the
 * shared list and finishes it, so each display starts from a freshly supplied list.
 */
package com.tencent.qqphonebook.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import java.util.List;
import java.util.Timer;

import unnamed.Logger;
import unnamed.ContactEntry;
import unnamed.ContactEngine;
import unnamed.ContactNameCache;
import unnamed.DateUtil;
import unnamed.MarkReadThread;
import unnamed.MessageCenter;
import unnamed.MessageItem;
import unnamed.PhoneFormatter;
import unnamed.PhotoLoader;
import unnamed.ScreenDisplayManager;
import unnamed.ScreenDisplaySmsHandler;
import unnamed.SlidePageThread;
import unnamed.SmsTextFormatter;
import unnamed.StringUtil;

/**
 * Listens to clicks on its own close, reply and read buttons, and to touches on both the body
 * scroll view and the body text.
 */
public class ScreenDisplaySmsActivity extends Activity implements View.OnClickListener, View.OnTouchListener
{

	/** 锁 */
	private static Object lock = new Object();
	/* 会话层大小布局的信息 */
	private int screenWidth = 0;
	/** 全屏时屏幕高 */
	private int screenHeight = 0;
	/** 会话程信息布局的宽度 */
	private int contentWidth = 0;
	/** 会话信息布局的高度 */
	private int contentHeight = 0;
	/** 会话信息布局相对于父控件的x坐标 */
	private int contentX = 0;
	/** 会话信息布局相对于父控件的y坐标 */
	private int contentY = 0;
	/** 页面偏移量 */
	private int bodyOffset = 0;
	/** 初始状态X */
	private int bodyStartX = 0;
	/** 初始状态Y */
	private int bodyStartY = 0;
	/** 会话数据 */
	private List messages = null;

	/**
	 * Message on the current page, set by bindMessage; openCompose reads its thread id and treats
	 * null as having no thread.
	 */
	private MessageItem currentMessage = null;
	/** 当前页面 */
	private int pageIndex = 0;
	/* 控件 */
	/** 会话信息父布局 */
	private RelativeLayout contentView;
	/** 头像 */
	private ImageView photoView;
	/** 名字 */
	private TextView nameView;
	/** 日期 */
	private TextView dateView;
	/** 会话内容 */
	private TextView bodyView;
	/** 会话内容布局 */
	private AbsoluteLayout bodyLayout;
	/** 会话内容父布局 */
	private RelativeLayout bodyRelativeLayout;
	/** 页码 */
	private TextView pageView;
	/** 左翻页 */
	private ImageView leftArrow;
	/** 右翻页 */
	private ImageView rightArrow;
	/** 会话内容滑动窗口 */
	private ScrollView bodyScroll;

	private View closeButton;

	private View replyButton;

	private View readButton;
	/* 主页面框架 */
	/** 框架 */
	private AbsoluteLayout rootLayout;

	/* 参数设置 */
	/** 内容信息布局参数 */
	private AbsoluteLayout.LayoutParams contentParams;
	/** 信息内容布局参数 */
	private AbsoluteLayout.LayoutParams bodyParams;
	/** 触摸滑动锁 */
	private boolean touchLocked = false;
	/** 滑动状态 */
	private boolean swiping = false;
	/** 动画状态 */
	private boolean animating = false;

	final int stateNone = 0;

	final int stateOne = 1;

	final int stateTwo = 2;

	final int stateThree = 3;

	private Timer timer;

	/**
	 * Screen density; initDensity uses it to pick the portrait divisor row.
	 */
	private float density;

	/**
	 * X of the last ACTION_DOWN, compared with the ACTION_UP x to tell a swipe from a tap.
	 */
	private float touchDownX = 0;

	private SmsTextFormatter textFormatter = null;

	/** 头像加载 */
	private PhotoLoader photoLoader;
	/** 1.5dp时的缩放比率 */
	private float[] normalScales = new float[]{2.7f, 2.5f, 2.3f, 2.1f, 1.9f};
	/** 横向模式下的缩放比率 */
	private float[] landscapeScales = new float[]{1.6f, 1.5f, 1.4f, 1.3f, 1.2f};
	/** 主屏方向 */
	private int orientation = Configuration.ORIENTATION_PORTRAIT;
	/** 滑动阀值 */
	private int swipeThreshold = 50;
	/** 页面数偏移设置 */
	private int pageOffset = 1;
	/** 换行长度 */
	private int charsPerLine = 12;

	public Handler handler = new ScreenDisplaySmsHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Any failure during setup is logged and swallowed, which can leave the activity with only
		// some views or resources set.
		try
		{
			super.onCreate(savedInstanceState);
			// Order matters: updateScreenMetrics divides by normalScales[0], which initDensity has
			// already chosen; initViews builds contentParams from those metrics; bindMessage uses
			// the photo loader and formatter that initResources creates.
			initDensity();
			updateScreenMetrics(getResources().getConfiguration());
			loadMessages();
			initViews();
			initResources();
			bindMessage();
		}
		catch (Exception e)
		{
			Logger.error("screen", e);
		}
	}

	private void loadMessages()
	{
		// The list may be null or empty; bindMessage then leaves the card unchanged.
		messages = MessageCenter.getInstance().getMessages();
	}

	private void initViews()
	{
		// 主页布局
		setContentView(R.layout.layout_screendisplaysms_parent);
		rootLayout = (AbsoluteLayout)findViewById(R.id.screendiplay_layoutid);
		// 会话信息布局
		contentView = (RelativeLayout)((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.layout_screendisplaysms, null);
		// Example: a 480x800 portrait screen at density 1.5 gives width 450, height 800/2.7 = 296,
		// x 15 and y (800-296)>>1 = 252.
		contentParams = new AbsoluteLayout.LayoutParams(contentWidth, contentHeight, contentX, contentY);
		rootLayout.addView(contentView, contentParams);
		// 头像
		photoView = (ImageView)contentView.findViewById(R.id.iv_photo);
		// 名字
		nameView = (TextView)contentView.findViewById(R.id.tv_name);
		// 会话日期
		dateView = (TextView)contentView.findViewById(R.id.tv_date);
		// 会话内容
		bodyView = (TextView)contentView.findViewById(R.id.body);
		// 会话内容滑动框
		bodyScroll = (ScrollView)contentView.findViewById(R.id.bodyScroll);
		// 会话内容布局
		bodyLayout = (AbsoluteLayout)contentView.findViewById(R.id.bodylayout);
		// 会话内容父布局相对主页布局
		bodyRelativeLayout = (RelativeLayout)findViewById(R.id.bodyRl);
		// 滑动页面的初始状态
		bodyOffset = bodyStartX;
		bodyParams = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.FILL_PARENT,
				AbsoluteLayout.LayoutParams.FILL_PARENT, bodyStartX, bodyStartY);
		// 设置会话内容父布局初始位置
		bodyLayout.updateViewLayout(bodyRelativeLayout, bodyParams);
		// 当前页面
		pageView = (TextView)contentView.findViewById(R.id.page);
		// 左右移动按钮
		leftArrow = (ImageView)contentView.findViewById(R.id.left);
		rightArrow = (ImageView)contentView.findViewById(R.id.right);
		// 关闭
		closeButton = contentView.findViewById(R.id.close);
		// 回复
		replyButton = contentView.findViewById(R.id.reply);
		// 标记已读
		readButton = contentView.findViewById(R.id.read);

		closeButton.setOnClickListener(this);
		replyButton.setOnClickListener(this);
		readButton.setOnClickListener(this);

		// onTouch consumes events only for the body text, so the scroll view still gets its own
		// events and can scroll.
		bodyScroll.setOnTouchListener(this);
		bodyView.setOnTouchListener(this);
	}

	private void initResources()
	{
		photoLoader = PhotoLoader.getInstance(R.drawable.bg_photo_default);// 默认头像
		textFormatter = SmsTextFormatter.getInstance();
		timer = new Timer();
	}

	public void onConfigurationChanged(Configuration newConfig)
	{
		// Only width and x are copied here, because bindMessage recomputes height and y through
		// adjustBodyHeight. With an empty list, height and y keep their old values.
		updateScreenMetrics(newConfig);
		contentParams.width = contentWidth;
		contentParams.x = contentX;

		bindMessage();
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		// A new intent reloads the shared list and returns to the first page with the touch lock
		// released.
		loadMessages();
		resetState();
		bindMessage();
		super.onNewIntent(intent);
	}

	/**
	 * Clears the swipe, lock and animation flags and puts the body layout back at its start
	 * position.
	 */
	private void resetState()
	{
		swiping = false;
		touchLocked = false;
		animating = false;
		pageIndex = 0;
		bodyOffset = bodyStartX;
		bodyParams = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.FILL_PARENT,
				AbsoluteLayout.LayoutParams.FILL_PARENT, bodyStartX, bodyStartY);
		bodyLayout.updateViewLayout(bodyRelativeLayout, bodyParams);
	}

	private void bindMessage()
	{
		try
		{
			if (messages != null && messages.size() > 0)// 会话不为空
			{
				// pageIndex must be within the list; an index out of range throws, and the catch
				// below logs it.
				currentMessage = (MessageItem)messages.get(pageIndex);// 当前会话内容
				dateView.setText(DateUtil.formatDate(currentMessage.getDate()));// 收件日期
				if (currentMessage.getMsgType() == 0)// 短信
				{
					bodyView.setGravity(Gravity.TOP | Gravity.LEFT);// 短信内容设置在布局顶端
					String body = StringUtil.toDisplayText(currentMessage.getBody());
					bodyView.setText(textFormatter.format(body));// 短信内容
					// The height estimate uses the unformatted display text, not the formatter's
					// output.
					adjustBodyHeight(body);
				}
				else
				// 彩信
				{
					bodyView.setGravity(Gravity.CENTER);
					String body = getString(R.string.str_mms);
					bodyView.setText(body);
					adjustBodyHeight(body);
				}
				// Shown 1-based; for example, index 0 of 3 messages reads "1/3".
				pageView.setText((pageIndex + 1) + "/" + messages.size());// 设置页面
				String address = currentMessage.getAddress();
				nameView.setText(address);
				String code = PhoneFormatter.normalize(address);
				// The default photo is set first so that a failed load never leaves the previous
				// message's photo in place.
				photoView.setImageResource(R.drawable.bg_photo_default);
				// If the photo is found by number, the name comes from the name cache. Otherwise
				// the first contact matching the number supplies both the name and the photo, and
				// the raw address stays shown when nothing matches.
				if (photoLoader.loadByNumber(photoView, code))
				{
					String name = ContactNameCache.getName(code);
					if (!StringUtil.isEmpty(name))
					{
						nameView.setText(name);
					}
				}
				else
				// 按号码查找联系人,设置名字和头像
				{
					List contacts = ContactEngine.getInstance().findContacts(code, true);
					if (contacts != null && contacts.size() > 0)
					{
						nameView.setText(((ContactEntry)contacts.get(0)).getName());
						photoLoader.loadByContactId(photoView, ((ContactEntry)contacts.get(0)).getId().intValue(), 0, null);
					}
				}
				updateNavigation();
			}

		}
		catch (Exception e)
		{
			Logger.error("screen", e);
		}
	}

	/**
	 * A visible arrow means a neighbouring page exists, and handleTouch uses that visibility as
	 * its swipe guard. Every in-range pageIndex matches exactly one branch.
	 */
	private void updateNavigation()
	{
		if (messages != null)
		{
			if (messages.size() == 1)// 页面只有一个
			{
				leftArrow.setVisibility(View.INVISIBLE);
				rightArrow.setVisibility(View.INVISIBLE);
			}
			else if (pageIndex == 0)// 当前是第一页
			{
				leftArrow.setVisibility(View.INVISIBLE);
				rightArrow.setVisibility(View.VISIBLE);
			}
			else if (pageIndex < messages.size() - 1)
			{
				leftArrow.setVisibility(View.VISIBLE);
				rightArrow.setVisibility(View.VISIBLE);
			}
			else if (pageIndex == messages.size() - 1)// 当前是最后一页
			{
				leftArrow.setVisibility(View.VISIBLE);
				rightArrow.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Leaving the screen ends it for good: the list is dropped and the activity finishes.
	 */
	protected void onStop()
	{
		Logger.debug("screen", "onStop");
		closeScreen();
		super.onStop();
	}

	/**
	 * Clears both the local and the shared list, so a later onNewIntent or new launch needs
	 * MessageCenter to be given a list again.
	 */
	private void closeScreen()
	{
		messages = null;
		MessageCenter.getInstance().setMessages((List)null);
		ScreenDisplayManager.getInstance().onClosed();
		finish();
	}

	private void updateScreenMetrics(Configuration conf)
	{
		orientation = conf.orientation;
		final DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		// Leaves a 15-pixel margin on each side.
		contentWidth = screenWidth - 30;
		// Starts with the first, largest divisor, which gives the shortest card; adjustBodyHeight
		// enlarges it for longer text.
		contentHeight = (int)(screenHeight / (orientation == Configuration.ORIENTATION_LANDSCAPE ? landscapeScales[0]
				: normalScales[0]));
		// Subtraction binds tighter than the shift, so this is (screenWidth - contentWidth) / 2.
		contentX = screenWidth - contentWidth >> 1;
		contentY = screenHeight - contentHeight >> 1;
	}

	/**
	 * A higher density keeps larger divisors, so the card takes a smaller share of the screen
	 * height; below density 1.0 the smallest row is used.
	 */
	private void initDensity()
	{
		density = getResources().getDisplayMetrics().density;
		if (density >= 1.5f)
		{
			normalScales = new float[]{2.7f, 2.5f, 2.3f, 2.1f, 1.9f};
		}
		else if (density >= 1.0f)
		{
			normalScales = new float[]{2.4f, 2.2f, 2.0f, 1.8f, 1.7f};
		}
		else
		{
			normalScales = new float[]{2.1f, 1.9f, 1.7f, 1.6f, 1.5f};
		}
	}

	/**
	 * Estimates the line count and picks a divisor from it. For example, 30 portrait characters at
	 * 12 per line give 3 lines; minus pageOffset that is index 2, and 800/2.3 = 347 on a
	 * high-density screen.
	 */
	private void adjustBodyHeight(String body)
	{
		if (body != null)
		{
			int cpl = charsPerLine;
			float[] scales = normalScales;
			if (orientation == Configuration.ORIENTATION_LANDSCAPE)
			{
				// Landscape fits 17 characters per line and uses the flatter landscape divisors.
				cpl += 5;
				scales = landscapeScales;
			}
			// Ceiling of length over cpl, minus pageOffset. A result of 0 or less uses the first
			// divisor, and a result of 5 or more is clamped to the last.
			int lines = body.length() / cpl + (body.length() % cpl == 0 ? 0 : 1) - pageOffset;
			if (lines <= 0)
			{
				contentHeight = (int)(screenHeight / scales[0]);
			}
			else if (lines > 0 && lines < scales.length)
			{
				contentHeight = (int)(screenHeight / scales[lines]);
			}
			else
			{
				contentHeight = (int)(screenHeight / scales[scales.length - 1]);
			}
			contentParams.height = contentHeight;
			// The y offset is recomputed so the resized card stays vertically centred.
			contentParams.y = contentY = screenHeight - contentHeight >> 1;
			rootLayout.updateViewLayout(contentView, contentParams);
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.close:
				closeScreen();
				break;
			case R.id.reply:
				openCompose(true);
				break;
			case R.id.read:
				markRead();
				break;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		handleTouch(event);
		return v.getId() == R.id.body;
	}

	private void handleTouch(MotionEvent event)
	{
		// While the lock is held, all touches are ignored; within this class only resetState
		// releases it after a slide.
		if (!touchLocked)
		{
			float x = event.getX();
			switch (event.getAction())
			{
				case MotionEvent.ACTION_DOWN:
					touchDownX = x;
					break;
				case MotionEvent.ACTION_UP:
					// A finger moving left by more than 50 pixels, for example from 300 to 200,
					// goes to the next page, but only if the right arrow shows that one exists.
					if (touchDownX - x > swipeThreshold && rightArrow.getVisibility() == View.VISIBLE)
					{
						touchLocked = true;
						slidePage(false);
					}
					else if (x - touchDownX > swipeThreshold && leftArrow.getVisibility() == View.VISIBLE)
					{
						touchLocked = true;
						slidePage(true);
					}
					else
					{
						// Only an exactly zero horizontal move counts as a tap and opens compose;
						// moves of 1 to 50 pixels do nothing.
						if (touchDownX - x == 0)
						// 点击屏幕,打开信息撰写界面
						{
							openCompose(false);
						}
						touchLocked = false;
					}
					break;
			}
		}
	}

	private void slidePage(boolean left)
	{
		// left true means moving back to the previous page, as chosen by a rightward swipe.
		new SlidePageThread(this, left).start();
	}

	/**
	 * 开启信息撰写界面
	 * @param addNumber 是否以回复方式打开
	 */
	private void openCompose(boolean addNumber)
	{
		// -1 stands for no current message, and then no compose screen is opened.
		final long thread = currentMessage != null ? currentMessage.getThreadId() : -1;
		if (thread > -1)
		{
			Intent intent = new Intent();
			intent.putExtra("thread_id", thread);
			if (addNumber)
			{
				// Only the reply button adds this flag; a tap on the body opens the thread without
				// it.
				intent.putExtra("reply", true);
			}
			intent.setClass(this, ComposeMsgActivity.class);
			startActivity(intent);
		}
	}

	private void markRead()
	{
		// Marking is done on a separate MarkReadThread given this activity.
		new MarkReadThread(this, "markRead").start();
	}
}
