// Stand-in for App42's Social: a Facebook friends list.
package com.shephertz.app42.paas.sdk.android.social;

import com.shephertz.app42.paas.sdk.android.App42Response;

import java.util.ArrayList;

public class Social extends App42Response {
	private final ArrayList<Friends> friendList = new ArrayList<>();

	public ArrayList<Friends> getFriendList() {
		return friendList;
	}

	public static class Friends {
		private final String id;
		private final String name;

		Friends(String id, String name) {
			this.id = id;
			this.name = name;
		}

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}
	}
}
