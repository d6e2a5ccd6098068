// Stand-in for Forge 36 (stubs/, not Forge's code).
package net.minecraftforge.fml.network;

import net.minecraft.entity.player.ServerPlayerEntity;

public class NetworkEvent {
	/** Where a message arrived: its sender on the server, none on the client. Work runs at once. */
	public static class Context {
		private final ServerPlayerEntity sender;

		public Context(ServerPlayerEntity sender) {
			this.sender = sender;
		}

		public ServerPlayerEntity getSender() {
			return sender;
		}

		public void enqueueWork(Runnable work) {
			work.run();
		}

		/**
		 * Ignored here; Forge stores the flag.
		 */
		public void setPacketHandled(boolean handled) {
		}
	}
}
