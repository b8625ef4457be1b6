/*
 * Keeps coin and gem amounts in an encoded form, (35 * x + 73) * 64 + 25, and turns them back into
 * plain amounts. A caller encodes a starting amount with setAtStart, then passes that stored value
 * to getGoldCoinsByAdd or getGoldCoinsBySub, which decode it, apply the change, re-encode the
 * result and keep it in goldCoinsAtLevel.
 */
package com.braranix.sachinsagalite;

public class CurrencyCoins {
    private long goldCoinsAtLevel;
    private int firstOperationFactor = 35;
    private int secondOperationFactor = 73;
    private int thirdOperationFactor = 64;
    private int fourthOperationFactor = 25;


    public long getOriginal(long gemsOrCoins) {
        return get(gemsOrCoins);
    }

    public long setAtStart(long gems) {
        return add(gems);
    }

    public long getGoldCoinsByAdd(long actual, long addgoldcCoins) {
        // Example: stored 27097 decodes to 10; adding 5 gives 15, stored as (35 * 15 + 73) * 64 +
        // 25 = 38297.
        goldCoinsAtLevel = add(get(actual) + addgoldcCoins);
        return goldCoinsAtLevel;
    }

    public long getGoldCoinsBySub(long actual, long addgoldcCoins) {

        goldCoinsAtLevel = add(get(actual) - addgoldcCoins);
        return goldCoinsAtLevel;
    }


    // Decodes a stored value back to the plain amount; reverses add().
    private long get(long gemsOrCoins) {
        long result = 0;
        long factor;
        factor = gemsOrCoins - fourthOperationFactor;
        // Negative middle results decode to 0. For example, subtracting 13 from 10 encodes -3 as
        // -2023, which decodes to 0.
        if (factor >= 0) {
            long fact;
            fact = (factor / thirdOperationFactor) - secondOperationFactor;
            if (fact >= 0) {
                result = fact / firstOperationFactor;
            }
        }
        return result;
    }

    // Encodes a plain amount into its stored form.
    private long add(long gemsOrCoins) {
        return ((firstOperationFactor * gemsOrCoins) + secondOperationFactor) * thirdOperationFactor + fourthOperationFactor;
    }

}
