// Stand-in for kotlin-reflect's internal (R8-renamed) descriptor types, which the app's jalrotro/, visibility/, type/ and
// translators/ code is written against; kotlin-reflect is not on the class path. Java, because Kotlin sources may not
// declare kotlin.* packages.
// c_2 = a class constructor.
package kotlin.reflect.jvm.internal.impl.descriptors;

public interface c_2 extends a_2 {
}
