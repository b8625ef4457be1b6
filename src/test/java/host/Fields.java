package host;

import com.garlevel.miniframework.Container;

import java.lang.reflect.Field;

/** Reads what a game screen holds but does not hand out: its menu container, or the value a control shows. */
public final class Fields {
	private Fields() {
	}

	/** The menu (layout container) of a screen object such as ShareCards or LeaderBoard. */
	public static Container menu(Object screen) {
		return (Container) get(screen, "container");
	}

	@SuppressWarnings("unchecked")
	public static <T> T get(Object o, String name) {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(o);
			} catch (NoSuchFieldException e) {
				// declared further up
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException("no field " + name + " in " + o.getClass());
	}
}
