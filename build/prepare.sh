#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml):
#  1. unpacks the AARs that Maven copied to target/aar: their classes onto the class path (target/classes),
#     their resources into aapt's input;
#  2. runs Debian's aapt over src/main/res and the libraries' resources: R.java for the app and each library
#     package, and the resource APK that Robolectric loads (com/android/tools/test_config.properties);
#  3. copies src/main/java to target/src-built less the files that README.md lists under "Not in the build".
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar-x $T/generated-sources/r

res_args=() packages=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -qo "$jar" -d $T/classes -x 'META-INF/*' || [ $? -eq 11 ]; }  # 11: only META-INF
    done
    # framework attributes past API 29 are unknown to Debian's aapt: leave out the newer qualifiers
    if [ -d "$dir/res" ]; then
      find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
      python3 build/aapt1-res.py "$dir/res"
    fi
  fi
  # kotlinc finds a library's top-level functions (Compose's) through its .kotlin_module file
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -qqo "$jar" 'META-INF/*.kotlin_module' -d $T/classes >/dev/null 2>&1 || true; }
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -I "$FRAMEWORK" \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"
# androidx.core's colour-state-list inflater reads android:lStar (API 31, left out above) by its own index:
# point that index at the app-namespace lStar, which it reads when android:lStar is absent
sed -i 's/^\( *\)public static final int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' \
  $T/generated-sources/r/androidx/core/R.java

mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.solvino.buzzkill
PROPS

rm -rf $T/src-built && cp -r src/main/java $T/src-built
sed -n '/^## Not in the build/,/^## [^N]/p' README.md | sed -n 's/^- `src\/main\/java\/\([^`]*\)`.*/\1/p' |
  while IFS= read -r f; do rm -f "$T/src-built/$f"; done
