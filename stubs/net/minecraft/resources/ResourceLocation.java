// Stand-in for Minecraft's ResourceLocation (host class): a namespace:path id, checked as the
// game checks it.
package net.minecraft.resources;

public class ResourceLocation {
    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
        if (!namespace.chars().allMatch(c -> isAllowed((char) c) && c != '/' && c != ':')
                || !path.chars().allMatch(c -> isAllowed((char) c) && c != ':')) {
            throw new IllegalArgumentException("Non [a-z0-9_.-] character in id: " + this);
        }
    }

    public ResourceLocation(String id) {
        // An id that starts with ':' gets an empty namespace here, whereas Minecraft uses
        // minecraft.
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft",
             id.substring(id.indexOf(':') + 1));
    }

    /** isAllowedInResourceLocation */
    public static boolean m_135816_(char c) { return isAllowed(c); }

    private static boolean isAllowed(char c) {
        return c >= '0' && c <= '9' || c >= 'a' && c <= 'z' || c == '_' || c == ':' || c == '/' || c == '.' || c == '-';
    }

    @Override public String toString() { return namespace + ":" + path; }
    @Override public boolean equals(Object o) { return o instanceof ResourceLocation r && r.toString().equals(toString()); }
    @Override public int hashCode() { return toString().hashCode(); }
}
