package com.garlevel.exchangecard;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

/**
 * Binary codec for values kept in local storage. Each value is a tag byte followed by its data:
 * null; Integer (int); String (modified UTF-8); Boolean; Vector (size, then each element as a
 * value); Serilizable (class code, then the element's own serialize() bytes). A subclass maps
 * class codes back to objects through getClassObject, and each element reads its fields from the
 * same stream.
 */
public abstract class Serilize {

	private static final int TYPE_NULL = 0;
	private static final int TYPE_INTEGER = 1;
	private static final int TYPE_STRING = 2;
	private static final int TYPE_BOOLEAN = 3;
	private static final int TYPE_VECTOR = 4;
	private static final int TYPE_OBJECT = 5;

	public abstract Serilizable getClassObject(int classcode, int id, int additionalData);

	public static void serialize(Object value, ByteArrayOutputStream out) throws Exception {
		DataOutputStream dos = new DataOutputStream(out);
		if (value == null) {
			dos.writeByte(TYPE_NULL);
		} else if (value instanceof Integer) {
			dos.writeByte(TYPE_INTEGER);
			dos.writeInt((Integer) value);
		} else if (value instanceof String) {
			dos.writeByte(TYPE_STRING);
			dos.writeUTF((String) value);
		} else if (value instanceof Boolean) {
			dos.writeByte(TYPE_BOOLEAN);
			dos.writeBoolean((Boolean) value);
		} else if (value instanceof Vector) {
			Vector<?> vector = (Vector<?>) value;
			dos.writeByte(TYPE_VECTOR);
			dos.writeInt(vector.size());
			dos.flush();
			for (int i = 0; i < vector.size(); i++) {
				serialize(vector.elementAt(i), out);
			}
		} else if (value instanceof Serilizable) {
			Serilizable element = (Serilizable) value;
			dos.writeByte(TYPE_OBJECT);
			dos.writeInt(element.getClassCode());
			dos.write(element.serialize());
		} else {
			throw new Exception("Cannot serialize " + value.getClass().getName());
		}
		dos.flush();
	}

	/**
	 * factory builds the elements of a stored object or vector; it may be null when only scalars
	 * are read.
	 */
	public static Object deserialize(ByteArrayInputStream in, Serilize factory) throws Exception {
		DataInputStream dis = new DataInputStream(in);
		int type = dis.readByte();
		switch (type) {
		case TYPE_NULL:
			return null;
		case TYPE_INTEGER:
			return dis.readInt();
		case TYPE_STRING:
			return dis.readUTF();
		case TYPE_BOOLEAN:
			return dis.readBoolean();
		case TYPE_VECTOR: {
			int size = dis.readInt();
			Vector<Object> vector = new Vector<Object>(size);
			for (int i = 0; i < size; i++) {
				vector.addElement(deserialize(in, factory));
			}
			return vector;
		}
		case TYPE_OBJECT: {
			int classCode = dis.readInt();
			Serilizable element = factory == null ? null : factory.getClassObject(classCode, 0, 0);
			if (element == null) {
				throw new Exception("Unknown class code " + classCode);
			}
			element.deserialize(in);
			return element;
		}
		default:
			throw new Exception("Unknown type tag " + type);
		}
	}
}
