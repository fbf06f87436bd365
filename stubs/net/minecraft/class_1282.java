// Stand-in for Minecraft's DamageSource.
package net.minecraft;
public class class_1282 {
    private final String deathMessage;
    public class_1282(String deathMessage) { this.deathMessage = deathMessage; }
    /**
     * Returns fixed text and ignores killed, unlike Minecraft's.
     */
    public class_2561 method_5506(class_1309 killed) { return deathMessage == null ? null : class_2561.method_30163(deathMessage); }
}
