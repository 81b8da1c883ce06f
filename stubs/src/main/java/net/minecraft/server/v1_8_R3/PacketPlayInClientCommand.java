// Stand-in for a 1.8 NMS (v1_8_R3) class, not the server's code: the client's respawn request.
package net.minecraft.server.v1_8_R3;

public class PacketPlayInClientCommand implements Packet {
	public enum EnumClientCommand { PERFORM_RESPAWN }
	public PacketPlayInClientCommand(EnumClientCommand c) {}
}
