// Stand-in for Minecraft's CompoundTag (host class): named values (bytes, strings, nested tags).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    /** contains */
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    /** put */
    public void m_128365_(String key, Tag value) { tags.put(key, value); }
    /** putByte */
    public void m_128344_(String key, byte value) { tags.put(key, value); }
    /** putString */
    public void m_128359_(String key, String value) { tags.put(key, value); }
    /** getByte: 0 when absent */
    public byte m_128445_(String key) { return tags.get(key) instanceof Byte b ? b : 0; }
    /** getString: empty when absent */
    public String m_128461_(String key) { return tags.get(key) instanceof String s ? s : ""; }
    /** getCompound: a new empty compound when absent */
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    /** getList: the list under key, or a new empty one when absent or of another kind */
    public ListTag m_128437_(String key, int elementType) {
        return tags.get(key) instanceof ListTag list ? list : new ListTag();
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v instanceof Tag t ? t.m_6426_() : v));
        return copy;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    @Override public String toString() { return tags.toString(); }
}
