// Stand-in for kotlin-reflect's internal (R8-renamed) descriptor types, which the app's jalrotro/, visibility/, type/ and
// translators/ code is written against; kotlin-reflect is not on the class path. Java, because Kotlin sources may not
// declare kotlin.* packages.
// v0_2 = a type substitution.
package kotlin.reflect.jvm.internal.impl.types;

public abstract class v0_2 {
}
