// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;
public class class_3222 extends class_1309 {
    private final String name;
    public class_3222(String name) { this.name = name; }
    public class_2561 method_5477() { return class_2561.method_30163(name); }
    /**
     * Prints to standard output; Minecraft sends the text to the player.
     */
    public void method_64398(class_2561 text) { System.out.println("[" + name + " sees] " + text.getString()); }
    public void method_6078(class_1282 source) { }
}
