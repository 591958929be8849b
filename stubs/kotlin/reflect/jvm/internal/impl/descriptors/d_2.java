// Stand-in for kotlin-reflect's internal (R8-renamed) descriptor types, which the app's jalrotro/, visibility/, type/ and
// translators/ code is written against; kotlin-reflect is not on the class path. Java, because Kotlin sources may not
// declare kotlin.* packages.
// d_2 = a classifier declaration; q() = its default type.
package kotlin.reflect.jvm.internal.impl.descriptors;

import kotlin.reflect.jvm.internal.impl.types.j0_2;

public interface d_2 extends a_2 {
    j0_2 q();
}
