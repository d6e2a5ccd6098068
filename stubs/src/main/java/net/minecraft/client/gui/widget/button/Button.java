// Stand-in for Minecraft 1.16.5 (stubs/, not the game's code): a button; drawing it adds a line to the frame.
package net.minecraft.client.gui.widget.button;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.ITextComponent;

/**
 * Drawing only records the button instead of rendering it, and a click inside its bounds presses
 * it whatever mouse button is given, where Minecraft answers only the left one.
 */
public class Button {
	public int field_230690_l_, field_230691_m_, field_230688_j_, field_230689_k_;
	private final ITextComponent message;
	private final IPressable onPress;

	public Button(int x, int y, int width, int height, ITextComponent title, IPressable pressedAction) {
		this.field_230690_l_ = x;
		this.field_230691_m_ = y;
		this.field_230688_j_ = width;
		this.field_230689_k_ = height;
		this.message = title;
		this.onPress = pressedAction;
	}

	public ITextComponent func_230458_i_() {
		return message;
	}

	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		Minecraft.func_71410_x().drawnButtons.add(this);
		Minecraft.func_71410_x().frame.add("button \"" + message.getString() + "\" at " + field_230690_l_ + "," + field_230691_m_);
	}

	public boolean func_231044_a_(double mouseX, double mouseY, int button) {
		if (mouseX < field_230690_l_ || mouseY < field_230691_m_ || mouseX >= field_230690_l_ + field_230688_j_ || mouseY >= field_230691_m_ + field_230689_k_)
			return false;
		onPress.onPress(this);
		return true;
	}

	public interface IPressable {
		void onPress(Button button);
	}
}
