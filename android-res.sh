#!/bin/bash
# Android resource step for a Maven build (no Gradle, no Android SDK); run by exec-maven-plugin
# at generate-sources, after maven-dependency-plugin copied the AARs to target/aar{,-test}/.
#  1. unpack each AAR; put its classes.jar (and libs/*.jar) into target/classes
#     (test-scoped AARs into target/test-classes), so javac, kotlinc and surefire see them;
#  2. patch AAR res/ for aapt v1 (written for aapt2), compile all res with Debian's aapt
#     against the API-29 framework-res.apk: R.java for the app and for every library
#     package whose classes read their own R, plus target/resources.ap_;
#  3. (no step: the app keeps its own binding classes)
#  4. write Robolectric's com/android/tools/test_config.properties onto the test class path.
set -euo pipefail
PKG=$1                       # the app's package, as in AndroidManifest.xml
T=$(cd "${2:-target}" && pwd) # build directory
B=$(pwd)                     # project base directory
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }

x() { # zip-file dir: unzip is much faster than the JDK's jar, which is the fallback
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}
unpack() { # aar-file classes-dir
  local d=${1%.aar} j
  rm -rf "$d"; mkdir -p "$d" "$2"
  x "$1" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && x "$j" "$2"; done
  rm -f "$2/META-INF/MANIFEST.MF"
}
shopt -s nullglob
for a in "$T"/aar-test/*.aar; do unpack "$a" "$T/test-classes"; done
S=(); P=()
for a in "$T"/aar/*.aar; do
  unpack "$a" "$T/classes"
  d=${a%.aar}
  if [ -d "$d/res" ]; then
    S+=(-S "$d/res")
    # aapt v1 knows no <id> tag, no format= on android: attrs, no forward @id/ references, and
    # no android:lStar (API 31): a local attr of that R name stands in for it
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name=#<item type="id" name=#g; s#</id>#</item>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr name="android:lStar"/>#<attr format="float" name="android_lStar"/>#g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
done
for a in "$T"/aar/*.aar; do # library packages with resources whose R some class reads
  d=${a%.aar}
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if grep -rqF "${p//.//}/R\$" "$T/classes"; then P+=("$p"); fi
  fi
done
A=(); [ -d src/main/assets ] && A=(-A src/main/assets)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
IFS=: extra="${P[*]}"; unset IFS
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" "${A[@]}" \
  -I $FW -J "$T/generated-sources/r" ${extra:+--extra-packages "$extra"} -F "$T/resources.ap_"
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
