#!/usr/bin/env bash
# Stages src/main/java into target/build-src (hard links), less every file named in left-out.txt.
# left-out.txt: one path (relative to src/main/java) a line, then "#" and the reason; blank and "#" lines are skipped.
set -euo pipefail
T=${1:?target dir}
B=$(cd "$T/.." && pwd)
rm -rf "$T/build-src"; mkdir -p "$T"
cp -al "$B/src/main/java" "$T/build-src"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$B/left-out.txt" | { grep -v "^$" || true; } | while read -r f; do
  rm -f "$T/build-src/$f"
done
