// Stand-in for kotlin-reflect's internal (R8-renamed) descriptor types, which the app's jalrotro/, visibility/, type/ and
// translators/ code is written against; kotlin-reflect is not on the class path. Java, because Kotlin sources may not
// declare kotlin.* packages.
// j0_2 = a simple (non-flexible) Kotlin type.
package kotlin.reflect.jvm.internal.impl.types;

public abstract class j0_2 extends d0_2 {
}
