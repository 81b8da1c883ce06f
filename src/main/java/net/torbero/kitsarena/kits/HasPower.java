package net.torbero.kitsarena.kits;

/**
 * Marks a kit that has a power.
 **/
public interface HasPower {

}
