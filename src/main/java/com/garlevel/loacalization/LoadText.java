/*
 * Reads localized strings from a binary resource. The layout is a 1-byte language count, a 2-byte
 * text count, the name length and name of each language, an 8-byte data offset per language, one
 * table of 2-byte text lengths per language, and then the text data. Both loadText methods walk
 * this header to the chosen language's length table and data start, then skip to one text or read
 * all of them. Each character takes two bytes, and readString depends on tmpData and
 * textReaderBuffer, which loadText creates before reading and nulls afterwards.
 */
package com.garlevel.loacalization;

import com.garlevel.gamehelper.GameActivity;
import com.garlevel.gtantra.GTantra;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Vector;

public class LoadText {

	/**
	 * Set on each load: locale index 0 means left-to-right, and any other index means
	 * right-to-left.
	 */
	private static boolean isRTLText = false;

	public static boolean isIsRTLText() {
		return isRTLText;
	}

	private StringBuffer textReaderBuffer;

	byte[] tmpData;

	/**
	 * Returns the text with id textId in the given locale. If anything throws, including a textId
	 * outside the table, it returns the fixed error string.
	 */
	public String loadText(String resourcePath, int textId, int currentLocaleIndex) {

		InputStream inputstream = null;
		DataInputStream datainputstream = null;

		int noOfLanguages;
		int totalTextCodes;

		long lang_readerPositions[];
		try {
			if (currentLocaleIndex == 0) {
				isRTLText = false;
			} else {
				isRTLText = true;
			}
			inputstream = new ByteArrayInputStream(GTantra.getFileByteData(resourcePath, GameActivity.getInstance()));
			datainputstream = new DataInputStream(inputstream);
			tmpData = new byte[2];
			textReaderBuffer = new StringBuffer();

			// reading the no of language in the file and length of each text..
			noOfLanguages = (byte) read(datainputstream, 1);
			// Both counts are cast to signed types, so a language count above 127 becomes negative
			// and the array allocation below throws into the error path.
			totalTextCodes = (short) read(datainputstream, 2);

			if (noOfLanguages == 0 || totalTextCodes == 0) {
				throw new Exception("no languages or text id's are present in the file");
			}

			byte[] repLengths = new byte[noOfLanguages];
			for (int index = 0; index < noOfLanguages; index++) {
				repLengths[index] = (byte) read(datainputstream, 1);
			}

			// The language names are read only to move the stream past them.
			String[] reps = new String[noOfLanguages];
			for (int index = 0; index < noOfLanguages; index++) {
				reps[index] = readString(datainputstream, (repLengths[index] & 0xff));
			}

			byte currentLanguage = 0;

			currentLanguage = (byte) currentLocaleIndex;

			// read the reader positions of each language...
			lang_readerPositions = new long[1 * noOfLanguages];
			for (int index = 0; index < noOfLanguages; index++) {
				lang_readerPositions[index] = read(datainputstream);
			}

			// skiping the text id's to get to the text..
			if (currentLanguage != 0) {
				// Skips the length tables of earlier languages, 2 bytes per text in each.
				datainputstream.skip(currentLanguage * totalTextCodes * 2);
			}
			short tmpBytes[] = new short[totalTextCodes];

			for (int index = 0; index < totalTextCodes; index++) {
				tmpBytes[index] = (short) read(datainputstream, 2);
			}

			// skipping the readers to gettin position..
			int bytesToSkip = (totalTextCodes * noOfLanguages * 2) - (currentLanguage * totalTextCodes * 2) - (totalTextCodes * 2);
			// Skips the length tables after the current one. For example, with 3 languages, 10
			// texts and language 1, this is 60 - 20 - 20 = 20 bytes. For the last language the
			// result is 0 and nothing is skipped.
			if (bytesToSkip > 0)
				datainputstream.skip(bytesToSkip);

			// The stored offset counts from the start of the text data, so a language with offset
			// 0 starts reading right here.
			if (lang_readerPositions[currentLanguage] > 0) {
				datainputstream.skip(lang_readerPositions[currentLanguage]);
			}

			// Each earlier text is skipped by its byte length, so textId 2 skips the lengths of
			// texts 0 and 1.
			for (int index = 0; index < textId; index++) {
				datainputstream.skip(tmpBytes[index]);
			}
			// The length is masked to the range 0 to 65535 bytes, and readString turns it into
			// half as many characters.
			String text = readString(datainputstream, tmpBytes[textId] & 0xFFFF);

			try {
				datainputstream.close();
				inputstream.close();

			} catch (Exception e) {

			}
			textReaderBuffer = null;
			tmpData = null;

			return text;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "Error while loading text";
	}

	/**
	 * Appends every text of the locale to arrayList in id order. On failure the error is printed
	 * and the vector keeps whatever was added before it.
	 */
	public void loadText(Vector arrayList, String resourcePath, int currentLocaleIndex) {

		InputStream inputstream = null;
		DataInputStream datainputstream = null;

		int noOfLanguages;
		int totalTextCodes;

		long lang_readerPositions[];

		try {
			if(currentLocaleIndex==0){
				isRTLText = false;
			} else {
				isRTLText = true;
			}
			inputstream = new ByteArrayInputStream(GTantra.getFileByteData(resourcePath, GameActivity.getInstance()));
			datainputstream = new DataInputStream(inputstream);
			tmpData = new byte[2];
			textReaderBuffer = new StringBuffer();

			// reading the no of language in the file and length of each text..
			noOfLanguages = (byte) read(datainputstream, 1);
			totalTextCodes = (short) read(datainputstream, 2);

			if (noOfLanguages == 0 || totalTextCodes == 0) {
				throw new Exception("no languages or text id's are present in the file");
			}

			byte[] repLengths = new byte[noOfLanguages];
			for (int index = 0; index < noOfLanguages; index++) {
				repLengths[index] = (byte) read(datainputstream, 1);
			}

			String[] reps = new String[noOfLanguages];
			for (int index = 0; index < noOfLanguages; index++) {
				reps[index] = readString(datainputstream, (repLengths[index] & 0xff));
			}

			byte currentLanguage = 0;

			currentLanguage = (byte) currentLocaleIndex;

			// read the reader positions of each language...
			lang_readerPositions = new long[1 * noOfLanguages];
			for (int index = 0; index < noOfLanguages; index++) {
				lang_readerPositions[index] = read(datainputstream);
			}

			// skiping the text id's to get to the text..
			if (currentLanguage != 0) {
				datainputstream.skip(currentLanguage * totalTextCodes * 2);
			}
			short tmpBytes[] = new short[totalTextCodes];

			for (int index = 0; index < totalTextCodes; index++) {
				tmpBytes[index] = (short) read(datainputstream, 2);
			}

			// skipping the readers to gettin position..
			int bytesToSkip = (totalTextCodes * noOfLanguages * 2) - (currentLanguage * totalTextCodes * 2) - (totalTextCodes * 2);
			if (bytesToSkip > 0)
				datainputstream.skip(bytesToSkip);

			if (lang_readerPositions[currentLanguage] > 0) {
				datainputstream.skip(lang_readerPositions[currentLanguage]);
			}

			for (int index = 0; index < totalTextCodes; index++) {
				arrayList.addElement(readString(datainputstream, tmpBytes[index] & 0xFFFF));
			}

			inputstream.close();
			datainputstream.close();

			textReaderBuffer = null;
			tmpData = null;

		} catch (Exception e){
			e.printStackTrace();
		}
		
	}

	/**
	 * Gets the index of the given language, gives -1 incase of error or language not found
	 */
	private int getLanguageIndex(String langArray[], String language) {
		// A null or empty name gives -1 without scanning; matching ignores case and returns the
		// first hit.
		if (language == null || language.length() == 0)
			return -1;

		for (int index = 0; index < langArray.length; index++) {
			if (language.toLowerCase().equals(langArray[index].toLowerCase())) {
				return index;
			}
		}
		return -1;
	}

	/**
	 * 
	 * Method reading the lenth number of bytes from the bytearrayinputstream..
	 */

	private String readString(DataInputStream dataInputStream, int length) throws Exception {
		if (textReaderBuffer.length() > 0) {
			textReaderBuffer.delete(0, textReaderBuffer.length());
		}

		// Each step consumes two bytes as one character, low byte first: bytes 0x41 then 0x00 give
		// 65, which is 'A'. An odd length reads one extra pair.
		for (int i = 0; i < length; i = i + 2) {
			dataInputStream.read(tmpData);
			int c = (tmpData[1] & 0xFF) * 256;
			c = c + (tmpData[0] & 0xFF);
			textReaderBuffer.append((char) (c));
		}
		return textReaderBuffer.toString();
	}

	public int getItemIndex(String[] array, String item) {
		for (int index = 0; index < array.length; index++) {
			if (array[index].toLowerCase().equals(item.toLowerCase())) {
				return index;
			}
		}
		return -1;
	}

	/**
	 * 
	 * Method used to read a little-endian value of the given number of bytes from the stream
	 */
	private int read(InputStream inputstream, int byteToRead) throws Exception {
		int temp = 0;

		for (int i = 0; i < byteToRead; i++) {
			// Bytes are combined low byte first: 0x34 then 0x12 with byteToRead 2 gives 0x34 +
			// 0x1200 = 4660. At end of stream read() returns -1, which the mask turns into 255.
			temp += (inputstream.read() & 0xff) << (8 * i);
		}
		return temp;
	}

	/**
	 * 
	 * Method used to read an 8 byte little-endian value from the stream
	 */
	private long read(InputStream inputstream) throws Exception {
		long temp = 0;
		for (int i = 0; i < 8; i++) {
			// Eight bytes are consumed here, and each is shifted by 8*i in int arithmetic before
			// being added to the long.
			temp += (inputstream.read() & 0xff) << (8 * i);
		}
		return temp;
	}

}
