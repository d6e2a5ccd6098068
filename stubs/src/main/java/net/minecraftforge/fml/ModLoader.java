// Stand-in for Forge 36 (stubs/, not Forge's code): loads the mods of the class path folders that hold a META-INF/mods.toml.
package net.minecraftforge.fml;

import com.google.common.io.Resources;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.particles.ParticleType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class ModLoader {
	private static boolean loaded;

	/**
	 * Constructs each Mod class whose id its mods.toml lists, registers the EventBusSubscriber classes on the game's bus,
	 * hands the CapabilityInject fields to the capability manager, then fires the registry events, common setup and client
	 * setup on the mod bus. The game does this once; later calls do nothing.
	 */
	public static synchronized void loadMods() {
		if (loaded)
			return;
		loaded = true;
		try {
			ClassLoader loader = Thread.currentThread().getContextClassLoader();
			for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
				String mods = Resources.toString(modsToml, StandardCharsets.UTF_8);
				Path root = Paths.get(modsToml.toURI()).getParent().getParent();
				List<Path> files;
				try (Stream<Path> walk = Files.walk(root)) {
					files = walk.filter(file -> file.toString().endsWith(".class")).collect(Collectors.toList());
				}
				List<Class<?>> modClasses = new ArrayList<>();
				for (Path file : files) {
					String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
					Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false, loader);
					Mod mod = type.getAnnotation(Mod.class);
					if (mod != null && !mods.contains("modId=\"" + mod.value() + "\""))
						throw new IllegalStateException("mods.toml lists no mod " + mod.value());
					if (mod != null)
						modClasses.add(type);
					if (type.isAnnotationPresent(Mod.EventBusSubscriber.class))
						MinecraftForge.EVENT_BUS.register(type);
					for (Field field : type.getDeclaredFields())
						if (field.isAnnotationPresent(CapabilityInject.class) && Modifier.isStatic(field.getModifiers()))
							CapabilityManager.INSTANCE.injectInto(field);
				}
				for (Class<?> type : modClasses)
					type.getConstructor().newInstance();
			}
		} catch (IOException | URISyntaxException | ReflectiveOperationException e) {
			throw new IllegalStateException("mod loading failed", e);
		}
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		// Register events go out for these three registries only, where Forge fires one for each
		// registry, blocks and entity types among them.
		modBus.post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
		modBus.post(new RegistryEvent.Register<>(ContainerType.class, ForgeRegistries.CONTAINERS));
		modBus.post(new RegistryEvent.Register<>(ParticleType.class, ForgeRegistries.PARTICLE_TYPES));
		modBus.post(new FMLCommonSetupEvent());
		// Client setup is posted on every run, where Forge fires it only on the client and the
		// dedicated server gets its own setup event.
		modBus.post(new FMLClientSetupEvent());
	}
}
