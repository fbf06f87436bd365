// Stand-in for Minecraft's AdvancementEntry, with its criteria.
package net.minecraft;
public record class_8779(class_2960 comp_1919, java.util.List<String> criteria) { }
