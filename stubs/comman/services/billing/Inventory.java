// Stand-in for the in-app billing helper's Inventory: the purchases a query found.
package comman.services.billing;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
	private final Map<String, Purchase> purchases = new HashMap<>();

	public Inventory() {
	}

	public Purchase getPurchase(String sku) {
		return purchases.get(sku);
	}

	void addPurchase(Purchase p) {
		purchases.put(p.getSku(), p);
	}
}
