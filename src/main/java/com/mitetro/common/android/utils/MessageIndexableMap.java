package com.mitetro.common.android.utils;

import com.mitetro.common.android.pojo.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps myList and myKeysIndexes in step: for every stored id, myKeysIndexes maps it to that
 * message's index in myList. Messages whose id is already stored are ignored.
 */
public class MessageIndexableMap implements Iterable<Message> {
	public static final int MESSAGE_NOT_FOUND = -1;

	// The list that holds all the mappings. the position (index) of a message in
	// this list is it's key
	ArrayList<Message> myList = new ArrayList<>();

	// a map from the String Id of the message to the position (index in the
	// list)
	// i.e. for message "muk3e" that will be inserted into position 6, (6, muk3e)
	Map<String, Integer> myKeysIndexes = new HashMap<>();

	public MessageIndexableMap() {
	}

	public MessageIndexableMap(Message[] msgs) {
		this();
		addAll(msgs);
	}

	/**
	 * Every later index shifts by one, so the id map is rebuilt by re-adding the list. For
	 * example, inserting m at 1 into [a, b] moves b from 1 to 2. If m's id already exists, only
	 * the earlier copy survives.
	 */
	public void insert(int pos, Message m) {
		myList.add(pos, m);

		ArrayList<Message> oldList = myList;
		myList = new ArrayList<>();
		myKeysIndexes.clear();

		addAll(oldList);
	}

	public void add(Message m) {
		String msgId = m.getId();

		if (!myKeysIndexes.containsKey(msgId)) {
			int pos = myList.size();
			myKeysIndexes.put(msgId, pos);
			myList.add(m);
		}
	}

	public void addAll(Message[] msgs) {
		for (Message m : msgs) {
			add(m);
		}
	}

	public void addAll(List<Message> msgs) {
		for (Message m : msgs) {
			add(m);
		}
	}

	public int size() {
		return myList.size();
	}

	public void remove(Message m) {
		String msgId = m.getId();

		// The id must be present; unboxing a missing entry throws NullPointerException.
		int pos = myKeysIndexes.remove(msgId);
		// An int argument selects the index overload of remove, not removal by object.
		myList.remove(pos);

		// Rebuild the index map since the positions after the removed message shifted
		ArrayList<Message> oldList = myList;
		myList = new ArrayList<>();
		myKeysIndexes.clear();

		addAll(oldList);
	}

	public void update(Message msg) {
		String msgId = msg.getId();

		if (myKeysIndexes.containsKey(msgId)) {
			int pos = myKeysIndexes.get(msg.getId());
			myList.set(pos, msg);
		}
	}

	public void updatePos(Message msg, int pos) {
		if (pos < 0 || pos >= myList.size()) {
			throw new ArrayIndexOutOfBoundsException("The position " + pos + " is out of bounds. it should be "
					+ "between 0 and " + myList.size());
		}

		Message oldMsg = myList.get(pos);
		myKeysIndexes.remove(oldMsg.getId());

		myKeysIndexes.put(msg.getId(), pos);
		myList.set(pos, msg);
	}

	/**
	 * Returns the position of Message with Id = id.
	 * 
	 * @param id the message id
	 * @return -1 if such message does not exists
	 */
	public int getMessagePos(String id) {
		if (myKeysIndexes.containsKey(id)) {
			return myKeysIndexes.get(id);
		}

		return MESSAGE_NOT_FOUND;
	}

	@Override
	public Iterator<Message> iterator() {
		return myList.iterator();
	}

}
