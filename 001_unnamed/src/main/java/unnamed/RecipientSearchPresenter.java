/*
 * Drives recipient search while the user types. A text watcher on the recipient editor calls
 * startSearch, which debounces through a Timer. The timer task queries the matching service on the
 * timer thread and posts message 11 to a main-looper handler, which shows or hides the results and
 * the number hint. The matching service is created on a background thread, so searches are skipped
 * until it exists. The searching and searchPending flags are shared with the timer task to merge
 * input that arrives during a search. A keypad controller is wired in only when both pad views are
 * supplied, and its mode is kept in settings.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.views.edittext.RecipientEditorViewGroup;

import java.util.Timer;

public class RecipientSearchPresenter
    implements DialPadCallback, DataLoader
{

    public RecipientSearchPresenter(Context context, RecipientSearchViews views)
    {
        this.keypadController = null;
        this.hasResults = false;
        textWatcher = new SearchTextWatcher(this);
        initHandler(context);
        searchList = views.searchList;
        emptyHint = views.emptyHint;
        recipientEditor = views.recipientEditor;
        hintView = views.clearButton;
        // Starts the background load of searchService; until it completes, startSearch returns at
        // once.
        loadSearchService();
        recipientEditor.addInputTextWatcher(textWatcher);
        searchAdapter = new RecipientSearchAdapter(context);
        // searchList may be null, but emptyHint and recipientEditor are used directly and must be
        // supplied.
        if(searchList != null)
        {
            searchList.setAdapter(searchAdapter);
            searchList.setOnItemClickListener(new SearchItemClickListener(this));
        }
        emptyHint.setOnClickListener(new RecipientEmptyHintClickListener(this));
        // Both pad views are needed, otherwise keypadController stays null and the null-checked
        // keypad methods do nothing.
        if(views.inputPad != null && views.inputPadFull != null)
        {
            keypadController = new KeypadController(views.inputPad, views.inputPadFull);
            keypadController.setDialPadCallback(this);
            keypadController.setConfirmCallback(views.callback);
            views.inputPadFull.setRootView(views.inputPadFull.getRootView());
            views.inputPad.setMode(1);
            applyKeypadMode();
        }
    }

    private void initHandler(Context context)
    {
        // The handler is bound to the context's main looper, so result handling runs on the UI
        // thread even when messages come from the timer thread.
        uiHandler = new SearchResultHandler(this, context.getMainLooper(), context);
    }

    private void loadSearchService()
    {
        (new Thread(new SearchServiceLoader(this))).start();
    }

    public void setListener(SearchListener listener)
    {
        this.listener = listener;
    }

    public void applyKeypadMode()
    {
        if(keypadController != null)
        {
            // The saved mode defaults to 0 and is applied to both the controller and the editor.
            // In the timer task, mode 0 selects view type 0 and any other mode selects view type
            // 1.
            int mode = ConfigManager.getInstance().getSettings().getInt("SEARCH_KEYPAD_MODE_NEW", 0);
            keypadController.setMode(mode);
            recipientEditor.setInputPadMode(mode);
        }
    }

    public void setKeypadEnabled(boolean enabled)
    {
        if(keypadController != null)
        {
            keypadController.setEnabled(enabled);
        }
    }

    final void startSearch()
    {
        Logger.d("devtag", "getDataFromSearchList");
        // Input that arrives before the matching service is loaded is dropped; nothing runs until
        // the next text change.
        if(searchService == null)
        {
            return;
        }
        // A change during an active search only sets searchPending. For example, typing "a" then
        // "b" quickly: "a" schedules a task 500 ms out, and "b" just sets the flag. The task then
        // reads "ab", finds the text unchanged after its pass, and stops.
        if(searching)
        {
            Logger.d("search", "mSearching");
            searchPending = true;
            return;
        }
        searching = true;
        if(searchTimer == null)
        {
            // A single Timer is created lazily and reused for every search.
            searchTimer = new Timer();
        }
        // Debounce input before running the search
        searchTimer.schedule(new RecipientSearchTimerTask(this), 500L);
    }

    public void onCleared()
    {
    }

    @Override
    public void onInputEnd(int keyCode)
    {
        // Key events are replayed to the input field as a down/up pair, but only while the editor
        // is expanded.
        if(recipientEditor.isExpanded())
        {
            recipientEditor.getInputField().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
            recipientEditor.getInputField().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        }
    }

    @Override
    public void onInputStart(int keyCode)
    {
        // Pound or delete clears the whole input, and 0 sends a plus key instead; other keys do
        // nothing at input start.
        if(KeyEvent.KEYCODE_POUND == keyCode || KeyEvent.KEYCODE_DEL == keyCode)
        {
            recipientEditor.getInputField().setText(null);
        } else
        {
            if(KeyEvent.KEYCODE_0 == keyCode)
            {
                recipientEditor.getInputField().onKeyDown(KeyEvent.KEYCODE_PLUS, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PLUS));
                return;
            }
        }
    }

    public void onPrepared()
    {
    }

    public void onStarted()
    {
    }

    public void onStopped()
    {
    }

    public void saveKeypadMode()
    {
        if(keypadController != null)
        {
            // The keypad is disabled before its mode is written under the same key that
            // applyKeypadMode reads.
            keypadController.setEnabled(false);
            ConfigManager.getInstance().getSettings().putInt("SEARCH_KEYPAD_MODE_NEW", keypadController.getMode());
        }
    }

    public boolean isKeypadShown()
    {
        return keypadController.isShown();
    }

    private final TextWatcher textWatcher;
    final TextView emptyHint;
    /**
     * Set by startSearch and cleared by the timer task after each pass.
     */
    boolean searching;
    /**
     * Marks input that arrived while a search was in progress.
     */
    boolean searchPending;
    /**
     * Tracks whether results are showing, so onSearchShown fires only on the change from hidden to
     * shown.
     */
    boolean hasResults;
    private Timer searchTimer;
    Handler uiHandler;
    final ListView searchList;
    /**
     * Written by the loader thread and read by startSearch and the timer task.
     */
    ContactMatcher searchService;
    SearchListener listener;
    final RecipientSearchAdapter searchAdapter;
    KeypadController keypadController;
    final RecipientEditorViewGroup recipientEditor;
    final View hintView; 
}
