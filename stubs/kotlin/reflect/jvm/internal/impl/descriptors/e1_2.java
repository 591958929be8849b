// Stand-in for kotlin-reflect's internal (R8-renamed) descriptor types, which the app's jalrotro/, visibility/, type/ and
// translators/ code is written against; kotlin-reflect is not on the class path. Java, because Kotlin sources may not
// declare kotlin.* packages.
// e1_2 = a visibility: a(other) = compare (positive when this is more visible, null when not comparable),
// b() = display name, d() = the visibility it normalises to.
package kotlin.reflect.jvm.internal.impl.descriptors;

public abstract class e1_2 {
    private final String name;
    private final boolean isPublicAPI;

    protected e1_2(String name, boolean isPublicAPI) {
        this.name = name;
        this.isPublicAPI = isPublicAPI;
    }

    public String getName() {
        return name;
    }

    public boolean isPublicAPI() {
        return isPublicAPI;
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
