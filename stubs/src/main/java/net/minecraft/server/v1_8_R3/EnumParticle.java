// Stand-in for a 1.8 NMS (v1_8_R3) class, not the server's code: the particles the plugin sends.
package net.minecraft.server.v1_8_R3;

public enum EnumParticle { VILLAGER_HAPPY, HEART }
