// Stand-in for kotlin-reflect's internal (R8-renamed) types, which app code is written against; kotlin-reflect is
// not on the class path. Java, because Kotlin sources may not declare kotlin.* packages.
// MemberScope.a_2.b = the empty scope.
package kotlin.reflect.jvm.internal.impl.resolve.scopes;

public interface MemberScope {

    final class a_2 implements MemberScope {
        public static final a_2 b = new a_2();

        private a_2() {
        }

        @Override
        public String toString() {
            return "EMPTY";
        }
    }
}
