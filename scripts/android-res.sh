#!/usr/bin/env bash
# Android "library project" emulation for a Maven build (run by exec-maven-plugin in generate-sources).
#  1. explodes every AAR copied by maven-dependency-plugin and puts classes.jar (+ libs/*.jar) on the class path
#     (main AARs -> target/classes, test-only AARs -> target/test-classes)
#  2. makes AAR resources digestible for Debian's aapt (aapt1) + the API 29 framework-res.apk (AarResFix.java)
#  3. builds a tiny "android" extension package holding the framework attrs newer than API 29 at their real IDs
#     (taken from android-all's android.R$attr), used as a second -I so styleables such as
#     androidx.core.R.styleable.ColorStateListItem_android_lStar exist
#  4. merges app res + every AAR res (overlay, app first), generates R.java for the app package and every
#     library package (--extra-packages, like Ant library projects) and writes a binary resource apk
#  5. writes com/android/tools/test_config.properties so Robolectric loads that apk (binary resources)
# usage: android-res.sh <basedir> <builddir> <framework-res.apk> <android-all.jar>
set -euo pipefail
BASE=$1; OUT=$2; FRAMEWORK=$3; ANDROID_ALL=$4
AAPT=${AAPT:-aapt}
JBIN=${JAVA_HOME:+$JAVA_HOME/bin/}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: apt-get install unzip" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
[ -f "$ANDROID_ALL" ] || { echo "$ANDROID_ALL missing (declare org.robolectric:android-all as a provided dependency)" >&2; exit 1; }

MAIN_AARS=$OUT/aar/main; TEST_AARS=$OUT/aar/test
CLASSES=$OUT/classes; TEST_CLASSES=$OUT/test-classes
GEN=$OUT/generated-sources/r; RES_OUT=$OUT/android
MANIFEST=$BASE/src/main/AndroidManifest.xml
mkdir -p "$CLASSES" "$TEST_CLASSES" "$GEN" "$RES_OUT"

# ---- 1. explode each copied .aar into <dir>/x/<file-name>/ and unzip its classes into a class folder
explode() { # $1 = folder with *.aar (filled by copy-dependencies), $2 = class folder
  [ -d "$1" ] || return 0
  mkdir -p "$1/x"
  local aar d name jar
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar); d=$1/x/$name
    if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ] || [ ! -f "$2/.aar-classes-$name" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -qo "$aar" -d "$d"
      for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        # keep META-INF: the *.kotlin_module files are needed by kotlinc for top-level/extension functions
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
      done
      [ -d "$d/res" ] && fresh_res+=("$d/res")
      touch "$d/.done" "$2/.aar-classes-$name"
    fi
  done
}
fresh_res=()
explode "$MAIN_AARS" "$CLASSES"
explode "$TEST_AARS" "$TEST_CLASSES"

# ---- 3. framework attrs: public ones of framework-res.apk (API 29) + the newer ones from android-all
FW_ATTRS=$RES_OUT/framework-public-attrs.txt      # names
ALL_ATTRS=$RES_OUT/android-all-attrs.txt          # "name decimal-id"
EXT=$RES_OUT/android-ext
if [ ! -f "$EXT/ext.apk" ] || [ "$ANDROID_ALL" -nt "$EXT/ext.apk" ] || [ "$FRAMEWORK" -nt "$EXT/ext.apk" ]; then
  "$AAPT" dump resources "$FRAMEWORK" \
    | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\): flags=0x40000000.*/\1/p' > "$FW_ATTRS"
  "${JBIN}javap" -constants -cp "$ANDROID_ALL" 'android.R$attr' \
    | sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \([0-9]*\);.*/\1 \2/p' > "$ALL_ATTRS"
  rm -rf "$EXT"; mkdir -p "$EXT/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$EXT/AndroidManifest.xml"
  awk 'NR==FNR { known[$1] = 1; next }
       !($1 in known) {
         printf "  <attr name=\"%s\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n", $1 > attrs
         printf "  <public type=\"attr\" name=\"%s\" id=\"0x%08x\"/>\n", $1, $2 > pub
       }' attrs="$EXT/res/values/attrs.body" pub="$EXT/res/values/public.body" "$FW_ATTRS" "$ALL_ATTRS"
  { echo '<resources>'; cat "$EXT/res/values/attrs.body"; echo '</resources>'; } > "$EXT/res/values/attrs.xml"
  { echo '<resources>'; cat "$EXT/res/values/public.body"; echo '</resources>'; } > "$EXT/res/values/public.xml"
  rm "$EXT"/res/values/*.body
  "$AAPT" package -f -x -M "$EXT/AndroidManifest.xml" -S "$EXT/res" -F "$EXT/ext.apk"
  [ -n "${fresh_res[*]}" ] || fresh_res=("$MAIN_AARS"/x/*/res)   # attr lists changed: re-check every AAR
fi

# ---- 2. fix freshly exploded AAR resources (see AarResFix.java)
if [ ${#fresh_res[@]} -gt 0 ]; then
  cut -d' ' -f1 "$ALL_ATTRS" | cat - "$FW_ATTRS" | sort -u > "$RES_OUT/known-android-attrs.txt"
  "${JBIN}java" "$BASE/scripts/AarResFix.java" "$RES_OUT/known-android-attrs.txt" "${fresh_res[@]}"
fi

# ---- 4. aapt: app res first (highest priority), then libraries
res_args=()
[ -d "$BASE/src/main/res" ] && res_args+=(-S "$BASE/src/main/res")
[ -d "$BASE/src/main/assets" ] && res_args+=(-A "$BASE/src/main/assets")   # fonts, about page: into the resource apk
pkgs=()
for d in "$MAIN_AARS"/x/*/; do
  d=${d%/}
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    # androidx.drawerlayout and androidx.swiperefreshlayout keep the R classes that stand in the tree
    case "$p" in ""|androidx.drawerlayout|androidx.swiperefreshlayout) ;; *) pkgs+=("$p") ;; esac
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")

rm -rf "$GEN"; mkdir -p "$GEN"
# aapt1 prints "ResourceType W ... entry index beyond type entryCount" for the extension package: harmless
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK" -I "$EXT/ext.apk" "${res_args[@]}" \
  --extra-packages "$extra:com.mitetro.common.android" -J "$GEN" -F "$RES_OUT/resources.ap_" 2> "$RES_OUT/aapt.log" \
  || { cat "$RES_OUT/aapt.log" >&2; exit 1; }
grep -v -E 'ResourceType W|Package not found for resource #010' "$RES_OUT/aapt.log" >&2 || true

# ---- 5. Robolectric binary-resources config (read from the test class path)
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$RES_OUT/resources.ap_
android_custom_package=$app_pkg
PROPS
echo "android-res: $(ls "$MAIN_AARS"/*.aar | wc -l) main AARs, $(ls "$TEST_AARS"/*.aar 2>/dev/null | wc -l) test AARs, R for $app_pkg + ${#pkgs[@]} library packages"
