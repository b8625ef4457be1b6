/*
 * Numbers the six languages 0 to 5; Text uses the same ids plus 96.
 */
package com.garlevel.loacalization;

public interface Textinitial {

	int HINDI = 0;
	int ENGLISH = 1;
	int TAMIL = 2;
	int MARATHI = 3;
	int BENGALI = 4;
	int TELUGU = 5;

}
