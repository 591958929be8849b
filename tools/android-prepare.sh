#!/usr/bin/env bash
# Runs in generate-sources, after maven-dependency-plugin copied every AAR into target/aar/{main,all}/.
#  1. classes.jar (+ libs/*.jar) of main AARs -> target/classes, of test-only AARs -> target/test-classes
#  2. aapt (Debian, API 29 framework) -> R.java for the app package and every AAR package, plus a resource apk
#  3. com/android/tools/test_config.properties, which Robolectric reads to find the resource apk and manifest
set -euo pipefail
T=${1:?target dir}; PKG=${2:?app package}
B=$(cd "$T/.." && pwd)
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/aapt"

# 1. unpack each AAR, then its classes.jar (+ libs/*.jar)
X=$T/aar/x; rm -rf "$X"; mkdir -p "$X"
for a in "$T"/aar/all/*.aar; do
  n=$(basename "$a" .aar)
  if [ -f "$T/aar/main/$n.aar" ]; then out="$T/classes"; else out="$T/test-classes"; fi
  unzip -qo "$a" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$X/$n" 2>/dev/null || true
  for j in "$X/$n"/classes.jar "$X/$n"/libs/*.jar; do
    [ -f "$j" ] && unzip -qqo "$j" -d "$out" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*' 2>/dev/null
  done
done

# 2. resources: app res first (highest priority), then each AAR's res (sanitised copy)
RES_ARGS=(-S "$B/src/main/res"); PKGS=()
rm -rf "$T/aar-res"; mkdir -p "$T/aar-res"
for a in "$T"/aar/main/*.aar; do
  n=$(basename "$a" .aar); d=$X/$n
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
  if [ -d "$d/res" ]; then
    cp -r "$d/res" "$T/aar-res/$n"
    RES_ARGS+=(-S "$T/aar-res/$n")
  fi
done
java "$B/tools/AarRes.java" "$T"/aar-res/*
# plus the other packages the app's code reads R from (tools/r-packages.txt)
[ -f "$B/tools/r-packages.txt" ] && while read -r p; do PKGS+=("$p"); done < <(sed 's/#.*//; /^[[:space:]]*$/d' "$B/tools/r-packages.txt")
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$PKG" | paste -sd: -)
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$B/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" -I "$FW" \
  -J "$T/generated-sources/aapt" --extra-packages "$EXTRA" -F "$T/resources.ap_"
java "$B/tools/AarRes.java" --patch-r "$T/aar-res/styleable-aliases.txt" "$T/generated-sources/aapt"

# 3. Robolectric (binary resources mode) finds the app's resources through this file on the test class path
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
