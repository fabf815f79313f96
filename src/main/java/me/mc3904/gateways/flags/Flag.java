/*
 * Holds a labelled value of a fixed type that can be copied and reset from text; setValue picks
 * its parser from that type.
 */
package me.mc3904.gateways.flags;

/** A labelled setting of one type **/
public class Flag<T> {

	private final String label;
	private final Class<T> type;
	private T value;

	public Flag(String label, Class<T> type, T value) {
		this.label = label;
		this.type = type;
		this.value = value;
	}

	/**
	 * A copy is a separate Flag, so setting its value leaves the GateFlag default it came from
	 * unchanged.
	 */
	public Flag<T> copy() {
		return new Flag<T>(label, type, value);
	}

	public String getLabel() {
		return label;
	}

	public T getValue() {
		return value;
	}

	/** Parse by type; false when it can't **/
	public boolean setValue(String s) {
		try {
			if (type.isEnum()) {
				for (T c : type.getEnumConstants()) {
					if (c.toString().equalsIgnoreCase(s)) {
						value = c;
						return true;
					}
				}
				return false;
			} else if (type == Boolean.class) {
				// Only "true" or "false", in any case, are accepted; Boolean.valueOf alone would
				// read "yes" as false.
				if (!s.equalsIgnoreCase("true") && !s.equalsIgnoreCase("false")) {
					return false;
				}
				value = type.cast(Boolean.valueOf(s));
			} else if (type == Double.class) {
				value = type.cast(Double.valueOf(s));
			} else if (type == Integer.class) {
				value = type.cast(Integer.valueOf(s));
			} else {
				value = type.cast(s);
			}
		} catch (NumberFormatException e) {
			return false;
		}
		return true;
	}
}
