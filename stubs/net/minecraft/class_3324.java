// Stand-in for Minecraft's PlayerManager.
package net.minecraft;
public class class_3324 {
    private final java.util.List<class_3222> players = new java.util.concurrent.CopyOnWriteArrayList<>();
    public java.util.List<class_3222> method_14571() { return players; }
}
