// Stand-in for Forge 36 (stubs/, not Forge's code): registers capabilities and fills the fields that wait for them.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public enum CapabilityManager {
	INSTANCE;

	private final List<Field> injectInto = new ArrayList<>();

	public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
		// Registering a type twice injects again here; Forge rejects a second registration.
		Capability<T> capability = new Capability<>(storage, factory);
		for (Field field : injectInto)
			if (field.getAnnotation(CapabilityInject.class).value() == type)
				try {
					field.setAccessible(true);
					field.set(null, capability);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
	}

	/** The mod loader hands in each static field it found annotated with CapabilityInject. */
	public void injectInto(Field field) {
		injectInto.add(field);
	}
}
