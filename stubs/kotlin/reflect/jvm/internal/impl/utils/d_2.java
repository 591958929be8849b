// Stand-in for kotlin-reflect's internal (R8-renamed) types, which app code is written against; kotlin-reflect is
// not on the class path. Java, because Kotlin sources may not declare kotlin.* packages.
// d_2 = a list optimised for holding few elements; here a plain ArrayList.
package kotlin.reflect.jvm.internal.impl.utils;

import java.util.ArrayList;

public final class d_2<E> extends ArrayList<E> {
    public d_2() {
        super(1);
    }
}
