// Stand-in for Minecraft 1.16.5 (stubs/, not the game's code): named doubles, booleans and compounds, written in the NBT layout.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Unlike Minecraft's compound, only doubles, bytes and nested compounds are handled, with no ints,
 * strings, lists or other tag types.
 */
public class CompoundNBT implements INBT {
	private static final int END = 0, BYTE = 1, DOUBLE = 6, COMPOUND = 10;
	private final Map<String, Object> tags = new LinkedHashMap<>();

	public void func_74780_a(String key, double value) {
		tags.put(key, value);
	}

	public double func_74769_h(String key) {
		Object value = tags.get(key);
		return value instanceof Double ? (Double) value : 0;
	}

	public void func_74757_a(String key, boolean value) {
		tags.put(key, (byte) (value ? 1 : 0));
	}

	public boolean func_74767_n(String key) {
		Object value = tags.get(key);
		return value instanceof Byte && (Byte) value != 0;
	}

	public void func_218657_a(String key, INBT value) {
		tags.put(key, value);
	}

	public CompoundNBT func_74775_l(String key) {
		Object value = tags.get(key);
		return value instanceof CompoundNBT ? (CompoundNBT) value : new CompoundNBT();
	}

	public Set<String> func_150296_c() {
		return tags.keySet();
	}

	/** Each tag as its type, name and value; a zero byte ends the compound. */
	public void write(DataOutput out) throws IOException {
		for (Map.Entry<String, Object> tag : tags.entrySet()) {
			Object value = tag.getValue();
			out.writeByte(value instanceof Double ? DOUBLE : value instanceof Byte ? BYTE : COMPOUND);
			out.writeUTF(tag.getKey());
			if (value instanceof Double)
				out.writeDouble((Double) value);
			else if (value instanceof Byte)
				out.writeByte((Byte) value);
			else
				((CompoundNBT) value).write(out);
		}
		out.writeByte(END);
	}

	public static CompoundNBT read(DataInput in) throws IOException {
		CompoundNBT nbt = new CompoundNBT();
		for (int type = in.readByte(); type != END; type = in.readByte()) {
			String key = in.readUTF();
			nbt.tags.put(key, type == DOUBLE ? (Object) in.readDouble() : type == BYTE ? (Object) in.readByte() : read(in));
		}
		return nbt;
	}
}
