// Stand-in for kotlin-reflect's internal (R8-renamed) types, which app code is written against; kotlin-reflect is
// not on the class path. Java, because Kotlin sources may not declare kotlin.* packages.
// Only the version requirement messages of the Kotlin metadata protobuf schema.
package kotlin.reflect.jvm.internal.impl.metadata;

import java.util.Collections;
import java.util.List;

public final class ProtoBuf {
    private ProtoBuf() {
    }

    /** One requirement: the encoded version and the kind of version it applies to. */
    public static final class VersionRequirement {
        private final int version;
        private final int versionKind;

        public VersionRequirement(int version, int versionKind) {
            this.version = version;
            this.versionKind = versionKind;
        }

        public int getVersion() {
            return version;
        }

        public int getVersionKind() {
            return versionKind;
        }
    }

    /** The table of requirements a declaration refers to by index. */
    public static final class VersionRequirementTable {
        private final List<VersionRequirement> requirements;

        public VersionRequirementTable(List<VersionRequirement> requirements) {
            this.requirements = Collections.unmodifiableList(requirements);
        }

        public int getRequirementCount() {
            return requirements.size();
        }

        public List<VersionRequirement> getRequirementList() {
            return requirements;
        }
    }
}
