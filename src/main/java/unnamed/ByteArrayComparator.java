/*
 * Orders byte arrays by length first, then by the first differing byte compared as a signed value;
 * equal arrays give 0.
 */
package unnamed;

import java.util.Comparator;

public final class ByteArrayComparator implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        byte[] bArr = (byte[]) obj;
        byte[] bArr2 = (byte[]) obj2;
        if (bArr.length != bArr2.length) {
            return bArr.length - bArr2.length;
        }
        for (int i = 0; i < bArr.length; i++) {
            byte b = bArr[i];
            byte b2 = bArr2[i];
            if (b != b2) {
                // The difference is signed: 127 against (byte) 0x80, which is -128, returns 255,
                // so the second array sorts first.
                return b - b2;
            }
        }
        return 0;
    }
}
