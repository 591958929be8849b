// Stand-in for kotlin-reflect's internal descriptor types under the R8-renamed names that the app's jalrotro/,
// visibility/, type/ and translators/ code is written against; the served kotlin-reflect (on the class path) has them
// only under its own names. Java, because Kotlin sources may not declare kotlin.* packages.
// d1_2 = the built-in visibilities: b_2 = internal, g_2 = protected; a.b(v) = whether v is private.
package kotlin.reflect.jvm.internal.impl.descriptors;

public final class d1_2 {
    public static final d1_2 a = new d1_2();

    private d1_2() {
    }

    public boolean b(e1_2 visibility) {
        return visibility == Private.c;
    }

    /** Order from most to least visible; equal ranks compare as 0. */
    static Integer rank(e1_2 self, e1_2 other) {
        int mine = order(self);
        int theirs = order(other);
        if (mine < 0 || theirs < 0) return null;
        return Integer.compare(mine, theirs);
    }

    private static int order(e1_2 v) {
        if (v == Public.c) return 3;
        if (v == g_2.c || v == b_2.c) return 2;
        if (v == Private.c) return 0;
        return -1;
    }

    public static final class Public extends e1_2 {
        public static final Public c = new Public();

        private Public() {
            super("public", true);
        }

        @Override
        public Integer a(e1_2 visibility) {
            return rank(this, visibility);
        }
    }

    public static final class g_2 extends e1_2 {
        public static final g_2 c = new g_2();

        private g_2() {
            super("protected", true);
        }

        @Override
        public Integer a(e1_2 visibility) {
            if (visibility == b_2.c) return null;
            return rank(this, visibility);
        }
    }

    public static final class b_2 extends e1_2 {
        public static final b_2 c = new b_2();

        private b_2() {
            super("internal", false);
        }

        @Override
        public Integer a(e1_2 visibility) {
            if (visibility == g_2.c) return null;
            return rank(this, visibility);
        }
    }

    public static final class Private extends e1_2 {
        public static final Private c = new Private();

        private Private() {
            super("private", false);
        }

        @Override
        public Integer a(e1_2 visibility) {
            return rank(this, visibility);
        }
    }
}
