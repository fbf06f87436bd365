// Stand-in for Fabric API's Event: the stand-in server calls its listeners.
package net.fabricmc.fabric.api.event;
public abstract class Event<T> {
    /**
     * Fabric's Event exposes invoker() instead of a listener list.
     */
    public final java.util.List<T> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    public void register(T listener) { listeners.add(listener); }
}
