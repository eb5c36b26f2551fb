#!/usr/bin/env bash
# Fills <out> with links to every file of src/main/java except those named in staging.txt
# (one path a line, relative to the project, then a reason; '#' starts a comment).
# usage: stage-sources.sh <basedir> <out>
set -euo pipefail
BASE=$1; OUT=$2
rm -rf "$OUT"; mkdir -p "$OUT"
skip=$(mktemp)
echo "-" > "$skip"   # never empty: awk reads the first file as the list
[ -f "$BASE/staging.txt" ] && sed -e 's/#.*//' "$BASE/staging.txt" | awk 'NF { print $1 }' | sort -u >> "$skip"
cd "$BASE/src/main/java"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort \
  | awk -v p="src/main/java/" 'NR==FNR { s[$1]=1; next } !((p $0) in s)' "$skip" - \
  | while read -r f; do mkdir -p "$OUT/$(dirname "$f")"; ln -s "$BASE/src/main/java/$f" "$OUT/$f"; done
rm -f "$skip"
echo "stage-sources: $(find "$OUT" -type l | wc -l) files to compile"
