// Stand-in for Mojang's InputConstants (host class): keys by type and code.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type {
        KEYSYM;

        /** getOrCreate */
        public Key m_84895_(int value) { return new Key(this, value); }
    }

    public record Key(Type type, int value) { }
}
