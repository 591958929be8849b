// Stand-in for kotlin-reflect's internal (R8-renamed) descriptor types, which the app's jalrotro/, visibility/, type/ and
// translators/ code is written against; kotlin-reflect is not on the class path. Java, because Kotlin sources may not
// declare kotlin.* packages.
package kotlin.reflect.jvm.internal.impl.name;

/** A class named by its package and its (possibly nested) name within the package. */
public final class ClassId {
    private final FqName packageFqName;
    private final FqName relativeClassName;

    public ClassId(FqName packageFqName, FqName relativeClassName) {
        this.packageFqName = packageFqName;
        this.relativeClassName = relativeClassName;
    }

    public FqName getPackageFqName() {
        return packageFqName;
    }

    public FqName getRelativeClassName() {
        return relativeClassName;
    }

    public String asString() {
        String pkg = packageFqName.asString();
        return pkg.isEmpty() ? relativeClassName.asString() : pkg.replace('.', '/') + "/" + relativeClassName.asString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ClassId && ((ClassId) o).packageFqName.equals(packageFqName)
                && ((ClassId) o).relativeClassName.equals(relativeClassName);
    }

    @Override
    public int hashCode() {
        return 31 * packageFqName.hashCode() + relativeClassName.hashCode();
    }

    @Override
    public String toString() {
        return asString();
    }
}
