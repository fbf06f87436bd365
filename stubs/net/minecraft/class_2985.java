// Stand-in for Minecraft's PlayerAdvancementTracker.
package net.minecraft;
public class class_2985 {
    private class_3222 field_13391;
    private final java.util.Map<String, class_167> progress = new java.util.HashMap<>();
    public class_2985(class_3222 owner) { field_13391 = owner; }
    /**
     * Only removes the criterion; Minecraft also grants rewards and announces the completion.
     */
    public boolean method_12878(class_8779 entry, String criterion) { return method_12882(entry).ungranted.remove(criterion); }
    public class_167 method_12882(class_8779 entry) { return progress.computeIfAbsent(entry.comp_1919().toString(), id -> new class_167(entry.criteria())); }
}
