/* Stand-in for LitePal 1.x's ClusterQuery (not served by any registry): a where-clause waiting for its model class. */
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {
	private final String[] conditions;

	ClusterQuery(String[] conditions) {
		this.conditions = conditions;
	}

	public <T> List<T> find(Class<T> modelClass) {
		return DataSupport.find(modelClass, conditions);
	}

	public int count(Class<?> modelClass) {
		return DataSupport.count(modelClass, conditions);
	}
}
