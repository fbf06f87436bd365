// Stand-in for Minecraft's LivingEntity.
package net.minecraft;
public abstract class class_1309 { }
