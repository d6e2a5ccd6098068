// Stand-in for Minecraft 1.16.5 (stubs/, not the game's code): binds a texture read from assets/<namespace>/<path> on the class path.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;

import javax.imageio.ImageIO;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
	public ResourceLocation bound;
	/** The bound texture's image, null where there is none. */
	public BufferedImage image;

	public void func_110577_a(ResourceLocation location) {
		URL url = TextureManager.class.getClassLoader().getResource("assets/" + location.func_110624_b() + "/" + location.func_110623_a());
		try {
			this.bound = location;
			// Missing files give null, not the game's placeholder.
			this.image = url == null ? null : ImageIO.read(url);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
