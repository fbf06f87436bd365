// Stand-in for Minecraft's AdvancementProgress.
package net.minecraft;
public class class_167 {
    final java.util.Set<String> ungranted;
    /**
     * Every criterion is required; Minecraft allows alternative criterion groups.
     */
    class_167(java.util.List<String> criteria) { ungranted = new java.util.HashSet<>(criteria); }
    public boolean method_740() { return ungranted.isEmpty(); }
}
