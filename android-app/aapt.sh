#!/usr/bin/env bash
# Makes the R classes and the linked resource package of the app with Debian's aapt, from the app's
# res/ and the res/ of every unpacked AAR (android-libs/target/aar). The AARs' res get three mechanical
# rewrites that this aapt needs (see README). Then writes the test_config.properties that Robolectric
# reads to find the resources, the manifest and the assets.
set -euo pipefail
app_dir=$(cd "$(dirname "$0")" && pwd)
root=$(cd "$app_dir/.." && pwd)
target="${1:-$app_dir/target}"
aars="$root/android-libs/target/aar"
framework=/usr/share/android-framework-res/framework-res.apk
app_package=com.gardenor.ccgsocle
# R classes the sources import besides the app's own and the AARs'
own_packages="com.gardenor.core com.gardenor.util com.gardenor.analytics io.didomi.sdk"

rm -rf "$target/aapt"
mkdir -p "$target/aapt/gen" "$target/aapt/res"
res_args=(-S "$root/src/main/res")
packages=($own_packages)
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  cp -r "$dir/res" "$target/aapt/res/$name"
  res_args+=(-S "$target/aapt/res/$name")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
find "$target/aapt/res" -path '*values*' -name '*.xml' -exec sed -i -E \
  's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
find "$target/aapt/res" -path '*layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +

extra=$(printf '%s\n' "${packages[@]}" | grep -vx "$app_package" | sort -u | paste -sd: -)
assets_args=()
[ -d "$root/src/main/assets" ] && assets_args=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  "${res_args[@]}" "${assets_args[@]}" -I "$framework" -M "$root/src/main/AndroidManifest.xml" \
  -J "$target/aapt/gen" -F "$target/aapt/resources.ap_" 2>&1 \
  | grep -v 'nothing matches overlay file' || true
[ -f "$target/aapt/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/aapt/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=$app_package
PROPS
