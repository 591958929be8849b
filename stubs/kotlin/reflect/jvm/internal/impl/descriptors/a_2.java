// Stand-in for kotlin-reflect's internal (R8-renamed) descriptor types, which the app's jalrotro/, visibility/, type/ and
// translators/ code is written against; kotlin-reflect is not on the class path. Java, because Kotlin sources may not
// declare kotlin.* packages.
// a_2 = a declaration.
package kotlin.reflect.jvm.internal.impl.descriptors;

import kotlin.reflect.jvm.internal.impl.name.Name;

public interface a_2 {
    Name getName();
}
