#!/bin/bash
# Does what an Android build would before javac: unpacks the AndroidX AARs, makes R with
# Debian's aapt and the resource table that Robolectric reads. Arguments: target dir, R sources dir.
set -e
target=$1 gen=$2
root=$(cd "$(dirname "$0")/.." && pwd)
rm -rf "$target/aar" "$gen"
mkdir -p "$target/aar" "$target/classes" "$gen" "$target/test-classes/com/android/tools"
res_args=() packages=()
for aar in "$target"/aars/*.aar; do
  [ -e "$aar" ] || continue
  dir="$target/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[^/]*/>#<item name="\1" type="id"/>#g' {} +
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  --extra-packages "${extra:+$extra:}com.beldeno.ad" -F "$target/resources.ap_"
printf 'android_resource_apk=%s\nandroid_custom_package=com.beldeno.finances\n' "$target/resources.ap_" \
  > "$target/test-classes/com/android/tools/test_config.properties"
