#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aar, puts its classes.jar into target/classes, and compiles the
# app's resources together with the AARs' (Debian's aapt2, against Debian's framework-res.apk) into the app's R,
# one R per library package, and target/axel.ap_, the resource package that Robolectric loads
# (target/test-classes/com/android/tools/test_config.properties). Test-only AARs go to target/test-classes.
set -euo pipefail
target=target
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/res"
rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
overlays=() packages=()
for aar in "$target"/aar/*.aar; do
  dir="${aar%.aar}" name=$(basename "${aar%.aar}")
  [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$target/classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$target/res/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$target/res/$name.zip"
    overlays+=(-R "$target/res/$name.zip")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# The first commit carries its own copies of a few library classes: the copy stands in place of the library's.
(cd src/main/java && find com -name '*.java') | while read -r copy; do rm -f "$target/classes/${copy%.java}.class"; done
for aar in "$target"/aar-test/*.aar; do
  [ -f "$aar" ] && [ ! -f "$target/aar/${aar##*/}" ] && unzip -p "$aar" classes.jar > "$target/test-aar.jar" \
    && unzip -qo "$target/test-aar.jar" -x 'META-INF/*' -d "$target/test-classes"
done
rm -f "$target/res/app.zip"
aapt2 compile --dir src/main/res -o "$target/res/app.zip"
aapt2 link -o "$target/axel.ap_" -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml --java "$target/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" --auto-add-overlay "${overlays[@]}" "$target/res/app.zip"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(pwd)/$target/axel.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.google.android.tv.axel
PROPS
