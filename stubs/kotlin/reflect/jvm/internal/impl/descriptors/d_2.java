// Stand-in for kotlin-reflect's internal descriptor types under the R8-renamed names that the app's jalrotro/,
// visibility/, type/ and translators/ code is written against; the served kotlin-reflect (on the class path) has them
// only under its own names. Java, because Kotlin sources may not declare kotlin.* packages.
// d_2 = a classifier declaration; q() = its default type.
package kotlin.reflect.jvm.internal.impl.descriptors;

import kotlin.reflect.jvm.internal.impl.types.j0_2;

public interface d_2 extends a_2 {
    j0_2 q();
}
