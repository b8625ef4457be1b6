package com.garlevel.exchangecard;

import java.io.ByteArrayInputStream;

/**
 * The Interface for Objects that can be serialized and deserialised.
 */
public interface Serilizable {
	
	  public byte[] serialize() throws Exception;
	
	  public ByteArrayInputStream deserialize(ByteArrayInputStream bis) throws Exception;
	  
	  /**
	   * Written with the object so a Serilize subclass can build the right instance on read
	   * through getClassObject.
	   */
	  public int getClassCode();
}
