/*
 * Builds one group item per contact conversation that has more than one message for its address,
 * and delivers the list to the caller's handler. startWorker creates a ConversationDataLoadHelper
 * bound to the internal ConvBuildHandler and the shared engine. When the helper posts what==1, the
 * handler calls buildConvItems once and sends the result to notifyHandler. buildSearchHits turns
 * one group's numbers into match keys.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class RecipientsBatchGroupLoader {
	final Handler notifyHandler;
	ConversationDataLoadHelper worker;
	boolean started = false;
	/**
	 * Handler() binds to the Looper of the constructing thread. RecipientsBatchGroupLoader must therefore be
	 * created on a thread with a Looper, and its messages are handled there.
	 */
	private final Handler handler = new ConvBuildHandler(RecipientsBatchGroupLoader.this);

	public RecipientsBatchGroupLoader(Handler uiHandler) {
		notifyHandler = uiHandler;
	}

	/**
	 * Must run before stopWorker, which uses worker; lock mode is switched on before the listeners
	 * are registered.
	 */
	public void startWorker() {
		worker = new ConversationDataLoadHelper(handler,MatchStrategy.getInstance());
		worker.setLockMode(true);
		worker.registerListeners();
	}

	public void stopWorker() {
		worker.release();
	}

	List buildConvItems(final ConversationList cl) {
		if (cl == null) {
			return null;
		}
		final int count = cl.getCount();
		final List result = new ArrayList();
		for (int i = 0; i < count; i++) {
			BackgroundQuery query = (BackgroundQuery) cl.getItemAt(i);
			if (query == null || query.getThreadId() == null
					|| (!query.getThreadId().isContact())) {
				continue;
			}
			List msgs = MatchStrategy.getEngine().queryByAddress(query.getAddress());
			// A group needs at least two messages: an address with 1 message is skipped, and one
			// with 3 messages gives count and times of 3.
			if (msgs == null || msgs.size() <= 1) {
				continue;
			}
			IdGroup dummyItem = new IdGroup();
			dummyItem.setGroupId(query.getThreadId());
			dummyItem.setItems(msgs);
			String names = MsgUtil.getRecipients(msgs, true, false);
			dummyItem.setName(names);
			int groupCount = msgs.size();
			dummyItem.setCount(groupCount);
			dummyItem.setTimes(groupCount);
			int lastId = (int) query.getThreadId().getId();
			dummyItem.setLastId(lastId);
			result.add(dummyItem);
		}
		return result;
	}

	public ArrayList buildSearchHits(final IdGroup item) {
		if(item == null || item.getItems() == null){
			return null;
		}
		final ArrayList hints = new ArrayList();
		final List list = item.getItems();
		int frequency;
		String rawNumber;
		String number;
		ContactItem ci;
		List numbers;
		TagItem tagItem;
		// Each group item is taken as a raw number string. frequency stays -1 for a number with no
		// contact. For a contact it is the contact's times-contacted count, and the number becomes
		// the contact's stored form of it, with the last matching entry winning.
		for (final Object tuple : list) {
			rawNumber = (String) tuple;
			frequency = -1;
			number = PhoneFormatter.normalize(rawNumber);
			// 联系人按原始号码查找
			ci = ContactCallUtils.findContactByNumber(rawNumber, true, false);
			if(ci != null){
				frequency = ci.getTimesContacted();
				numbers = ci.getNumbers();
				if(numbers != null){
					for(final Object ni : numbers){
						tagItem = (TagItem)ni;
						if(PhoneFormatter.isSameNumber(number, tagItem.text)){
							number = tagItem.text;
						}
					}
				}
			}
			hints.add(ContactMatcher.makeKey(frequency, number,false));
		}
		return hints;
	}
}
