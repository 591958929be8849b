// Stand-in for kotlin-reflect's internal descriptor types under the R8-renamed names that the app's jalrotro/,
// visibility/, type/ and translators/ code is written against; the served kotlin-reflect (on the class path) has them
// only under its own names. Java, because Kotlin sources may not declare kotlin.* packages.
// r0_2 = a simple function.
package kotlin.reflect.jvm.internal.impl.descriptors;

public interface r0_2 extends a_2 {
}
