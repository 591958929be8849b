// Stand-in for kotlin-reflect's internal descriptor types under the R8-renamed names that the app's jalrotro/,
// visibility/, type/ and translators/ code is written against; the served kotlin-reflect (on the class path) has them
// only under its own names. Java, because Kotlin sources may not declare kotlin.* packages.
// e1_2 = a visibility: a(other) = compare (positive when this is more visible, null when not comparable),
// b() = display name, d() = the visibility it normalises to.
package kotlin.reflect.jvm.internal.impl.descriptors;

public abstract class e1_2 {
    private final String name;

    /** isPublicAPI is what the subclasses pass; nothing reads it back. */
    protected e1_2(String name, boolean isPublicAPI) {
        this.name = name;
    }

    public abstract Integer a(e1_2 visibility);

    public String b() {
        return name;
    }

    public e1_2 d() {
        return this;
    }

    @Override
    public final String toString() {
        return b();
    }
}
