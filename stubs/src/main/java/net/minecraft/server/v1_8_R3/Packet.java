// Stand-in for a 1.8 NMS (v1_8_R3) class, not the server's code: a network packet.
package net.minecraft.server.v1_8_R3;

public interface Packet {}
