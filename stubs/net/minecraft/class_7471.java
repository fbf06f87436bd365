// Stand-in for Minecraft's SignedMessage.
package net.minecraft;
public record class_7471(String text) {
    public class_2561 method_46291() { return class_2561.method_30163(text); }
}
