#!/usr/bin/env bash
# Android build steps that Maven has no plugin for: unpacks the AARs onto the class paths,
# links the resources with aapt (R.java and the resource apk Robolectric loads) and runs aidl.
# Usage: android-gen.sh <project dir> <build dir> <app package>
set -euo pipefail
base=$1; out=$2; pkg=$3
stamp=$out/android-gen.stamp
if [ -f "$stamp" ] && [ -z "$(find "$out/aar-files" "$base/src/main/AndroidManifest.xml" "$base/src/main/res" \
      "$base/src/main/aidl" "$base/src/main/assets" "$0" -newer "$stamp" 2>/dev/null | head -1)" ]; then
  echo "android-gen: up to date"; exit 0
fi
rm -rf "$out/aars" "$out/aar-res" "$out/generated-sources/r" "$out/generated-sources/aidl"
mkdir -p "$out/aars" "$out/aar-res" "$out/generated-sources/r" "$out/generated-sources/aidl" \
  "$out/classes" "$out/test-classes" "$out/generated-test-resources/robolectric/com/android/tools"

res_dirs=(); extra=()
for scope in compile runtime provided test; do
  [ -d "$out/aar-files/$scope" ] || continue
  for aar in "$out/aar-files/$scope"/*.aar; do
    name=$(basename "$aar" .aar); dir=$out/aars/$name
    mkdir -p "$dir/classes"; (cd "$dir" && jar xf "$aar")
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$j" ] && (cd "$dir/classes" && jar xf "$j")
    done
    rm -rf "$dir/classes/META-INF"
    if [ "$scope" = test ]; then cp -a "$dir/classes/." "$out/test-classes/"; else cp -a "$dir/classes/." "$out/classes/"; fi
    lib_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -n "$lib_pkg" ] && grep -rqaF "${lib_pkg//.//}/R\$" "$dir/classes" 2>/dev/null; then extra+=("$lib_pkg"); fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      cp -a "$dir/res" "$out/aar-res/$name"
      # Debian's aapt (API 29) knows no android:lStar and no <id name=".."/> tag
      find "$out/aar-res/$name" -name '*.xml' -exec sed -i -E \
        -e '/<attr name="android:lStar"\s*\/>/d' -e 's/\s+android:lStar="[^"]*"//g' \
        -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
      res_dirs+=(-S "$out/aar-res/$name")
    fi
  done
done

if [ -d "$base/src/main/aidl" ]; then
  find "$base/src/main/aidl" -name '*.aidl' -print0 | xargs -0 aidl --lang=java -I"$base/src/main/aidl" -o "$out/generated-sources/aidl"
fi

assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra_arg=(); [ ${#extra[@]} -gt 0 ] && extra_arg=(--extra-packages "$(IFS=:; echo "${extra[*]}" | tr ' ' ':')")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_dirs[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" "${extra_arg[@]}" -F "$out/resources.ap_"

# androidx.core reads ColorStateListItem_android_lStar, which the dropped attribute took away
find "$out/generated-sources/r" -name R.java -exec sed -i -E \
  's/^(\s*public static (final )?int ColorStateListItem_lStar\s*=\s*([0-9]+);)/\1 public static final int ColorStateListItem_android_lStar = \3;/' {} +

cat > "$out/generated-test-resources/robolectric/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$pkg
PROPS
touch "$stamp"
