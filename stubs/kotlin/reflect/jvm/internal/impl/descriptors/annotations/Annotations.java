// Stand-in for kotlin-reflect's internal (R8-renamed) descriptor types, which the app's jalrotro/, visibility/, type/ and
// translators/ code is written against; kotlin-reflect is not on the class path. Java, because Kotlin sources may not
// declare kotlin.* packages.
// N1 = whether an annotation with the given name is present.
package kotlin.reflect.jvm.internal.impl.descriptors.annotations;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public interface Annotations {
    boolean N1(FqName fqName);
}
