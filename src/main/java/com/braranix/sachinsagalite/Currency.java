/*
 * Stores coin and gem amounts in an encoded form, (35n + 73) × 64 + 25, and recovers n by undoing
 * those steps in reverse order. The add and subtract helpers decode the stored value, apply the
 * change, re-encode it and keep the result in goldCoinsAtLevel. Amounts above roughly 958,000
 * overflow int when encoded.
 */
package com.braranix.sachinsagalite;

public class Currency {

	private int firstOperationFactor = 35;
	private int secondOperationFactor = 73;
	private int thirdOperationFactor = 64;
	private int fourthOperationFactor = 25;
	private int goldCoinsAtLevel;

	public int getOriginal(int gemsOrCoins) {
		return get(gemsOrCoins);
	}
	
	public int setAtStart(int gems) {
	return add(gems);
	}

	public int getGoldCoinsByAdd(int actual, int addgoldcCoins){
		// For example, n = 2 encodes as (70 + 73) × 64 + 25 = 9177, and decoding gives (9177 − 25)
		// / 64 = 143, then (143 − 73) / 35 = 2.
		goldCoinsAtLevel = add(get(actual)+addgoldcCoins);
		return goldCoinsAtLevel;
	}
	public int getGoldCoinsBySub(int actual, int addgoldcCoins){
		// Subtracting more than is held encodes a negative amount. For example, −3 encodes as
		// −2023, which decodes to 0.
		goldCoinsAtLevel = add(get(actual)-addgoldcCoins);
		return goldCoinsAtLevel;
	}
	
	// decodes a value stored by add(); invalid values decode to 0
	private int get(int gemsOrCoins) {
		int first = gemsOrCoins- fourthOperationFactor;
		if(first>=0){
			first = first/thirdOperationFactor;
			first = first- secondOperationFactor;
			if(first>=0){
				first = first/firstOperationFactor;
			}else {
				first = 0;
			}
		}else {
			first = 0;
		}
		
		
		return first;
		
	}
	
	// encodes a plain amount into its stored form
	private int add(int gemsOrCoins) {
			int first = firstOperationFactor* gemsOrCoins + secondOperationFactor;
			int second = first* thirdOperationFactor+ fourthOperationFactor;
			return second;

	}
}
