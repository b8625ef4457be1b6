// Stand-in for App42's QueryBuilder: builds the one kind of query the game makes (key in a list of values).
package com.shephertz.app42.paas.sdk.android.storage;

public class QueryBuilder {
	public enum Operator {
		INLIST
	}

	public static Query build(String key, Object value, Operator op) {
		return new Query(key, value);
	}
}
