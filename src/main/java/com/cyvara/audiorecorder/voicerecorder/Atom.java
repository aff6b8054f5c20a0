/*
 * Builds a tree of binary atoms and serializes it. Each atom writes a big-endian 4-byte size and a
 * 4-byte type, then an optional version byte with 3 flag bytes, then either its raw data or its
 * children's bytes in order. Sizes are cached: setData and addChild recompute this atom's size,
 * and a parent's size reflects its children as they were at the parent's last updateSize.
 * findChild walks the tree by dotted four-character names.
 */
package com.cyvara.audiorecorder.voicerecorder;

import unnamed.LogAndStringHelpers;

class Atom {
    /**
     * Total serialized length in bytes, header included; 8 is the bare header with no payload.
     */
    public int size = 8;
    public final int type;
    public byte[] data;
    public Atom[] children;
    /**
     * A negative version means no version and flags bytes are written; zero or more adds them,
     * making the header 12 bytes.
     */
    public final byte version;
    public final int flags;

    public Atom(String type) {
        this.type = fourCcToInt(type);
        data = null;
        children = null;
        version = -1;
        flags = 0;
    }

    /**
     * Atom with version 0 whose 12-byte header carries sampleRate in the flags field; toBytes
     * writes only the low 24 bits of flags.
     */
    public Atom(String type, int sampleRate) {
        size = 12;
        this.type = fourCcToInt(type);
        data = null;
        children = null;
        version = 0;
        flags = sampleRate;
    }

    public static int fourCcToInt(String name) {
        // Packs the first four characters big-endian, the first in the top byte: "moov" gives
        // 0x6D6F6F76.
        return ((byte) name.charAt(0)) << 24 | ((byte) name.charAt(1)) << 16 | ((byte) name.charAt(2)) << 8 |
                ((byte) name.charAt(3));
    }

    public final void addChild(Atom child) {
        // Data and children are exclusive: once data is set, addChild does nothing.
        if (data == null) {
            int arrayLen = (children != null) ? children.length + 1 : 1;
            Atom[] newArray = new Atom[arrayLen];
            if (children != null) {
                System.arraycopy(children, 0, newArray, 0, children.length);
            }
            newArray[arrayLen - 1] = child;
            children = newArray;
            // Only this atom's size is refreshed, so a child changed after being added leaves this
            // size stale; build children fully before adding them.
            updateSize();
        }
    }

    public final byte[] toBytes() {
        // Relies on size being current, since the buffer is exactly that long and children are
        // copied into it back to back.
        byte[] array = new byte[size];
        array[0] = (byte) ((size >> 24) & 0xFF);
        array[1] = (byte) ((size >> 16) & 0xFF);
        array[2] = (byte) ((size >> 8) & 0xFF);
        array[3] = (byte) ((size) & 0xFF);
        array[4] = (byte) ((type >> 24) & 0xFF);
        array[5] = (byte) ((type >> 16) & 0xFF);
        array[6] = (byte) ((type >> 8) & 0xFF);
        array[7] = (byte) ((type) & 0xFF);
        int offset = 8;

        if (version >= 0) {
            array[8] = version;
            array[9] = (byte) ((flags >> 16) & 0xFF);
            array[10] = (byte) ((flags >> 8) & 0xFF);
            array[11] = (byte) ((flags) & 0xFF);
            offset = 12;
        }

        if (data != null) {
            System.arraycopy(data, 0, array, offset, data.length);
        } else if (children != null) {
            for (final Atom child : children) {
                final byte[] childArray = child.toBytes();
                System.arraycopy(childArray, 0, array, offset, childArray.length);
                offset += childArray.length;
            }
        }

        return array;
    }

    public final Atom findChild(String path) {
        if (children == null) {
            return null;
        }
        // Limit 2 splits "moov.trak" into "moov" and the rest "trak", which the matching child
        // then resolves recursively.
        String[] parts = path.split("\\.", 2);
        for (Atom child : children) {
            int childType = child.type;
            // Rebuild the four-character name from the packed type
            String childName = LogAndStringHelpers.builderOf(LogAndStringHelpers.builderOf(
                    LogAndStringHelpers.builderOf("" + (char) (byte) ((childType >> 24) & 0xFF))
                            .append((char) (byte) ((childType >> 16) & 0xFF)).toString())
                    .append((char) (byte) ((childType >> 8) & 0xFF)).toString())
                    .append((char) (byte) (childType & 0xFF)).toString();
            if (childName.equals(parts[0])) {
                if (parts.length == 1) {
                    return child;
                } else {
                    // Returns from the first name match, so a later sibling with the same name is
                    // never searched.
                    return child.findChild(parts[1]);
                }
            }
        }
        return null;
    }

    public final void setData(byte[] data) {
        if (children == null) {
            this.data = data;
            updateSize();
        }
    }

    public final void updateSize() {
        // Example: a versioned atom holding 4 data bytes gets 12 + 4 = 16.
        int newSize = (version >= 0) ? 12 : 8;
        if (data != null) {
            newSize += data.length;
        } else if (children != null) {
            for (final Atom child : children) {
                newSize += child.size;
            }
        }
        size = newSize;
    }

    @Override
    public final String toString() {
        String result = "";
        byte[] bytes = toBytes();
        // Hex dump with eight bytes per line, items separated by commas, ending in a newline.
        for (int i = 0; i < bytes.length; ++i) {
            if (i % 8 == 0 && i > 0) {
                result = result + "\n";
            }
            result = LogAndStringHelpers.builderOf(result).append(String.format("0x%02X", bytes[i])).toString();
            if (i < bytes.length - 1) {
                result = result + ",";
                if (i % 8 < 7) {
                    result = result + " ";
                }
            }
        }
        return result + "\n";
    }
}
