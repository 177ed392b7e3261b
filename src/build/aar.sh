#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aar, puts its classes.jar into target/classes and compiles the app's resources
# together with the AARs' into the app's R (and one R per library package) and target/axel.ap_,
# the resource package that Robolectric loads (target/test-classes/com/android/tools/test_config.properties).
set -euo pipefail
target=target
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res_args=() packages=()
for aar in "$target"/aar/*.aar; do
  dir="${aar%.aar}"
  [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$target/classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$target"/aar-test/*.aar; do  # test-only AARs (androidx.test) go on the test class path
  [ -f "$aar" ] && [ ! -f "$target/aar/${aar##*/}" ] && unzip -p "$aar" classes.jar > "$target/test-aar.jar" && unzip -qo "$target/test-aar.jar" -x 'META-INF/*' -d "$target/test-classes"
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/axel.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(pwd)/$target/axel.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.google.android.tv.axel
PROPS
