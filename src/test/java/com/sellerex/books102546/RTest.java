/*
 * Walks every nested class of R by reflection and checks that each id's top byte, second byte and
 * full value follow one shared layout.
 */
package com.sellerex.books102546;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void eachIdCarriesThePackageAndItsClassTypeAndIsUnique() throws Exception {
        Set<Integer> typeBytes = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getDeclaredFields();
            // Bits 16 to 23 of the first field's id set the type byte every field in this class
            // must match; for example, 0x7f0b0001 gives 0x0b.
            int typeByte = fields[0].getInt(null) >>> 16 & 0xff;
            assertTrue(type.getSimpleName() + " shares its type byte", typeBytes.add(typeByte));
            for (Field field : fields) {
                int value = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name + " package byte", 0x7f, value >>> 24);
                assertEquals(name + " type byte", typeByte, value >>> 16 & 0xff);
                // A single set spans all classes, so equal ids in two different classes also fail.
                assertTrue(name + " repeats an id", ids.add(value));
            }
        }
    }
}
