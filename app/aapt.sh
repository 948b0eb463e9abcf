#!/usr/bin/env bash
# Makes R (for the app and for every library package) and the resource apk with Debian's aapt, from
# src/main/res and the libraries' cleaned res that android-libs unpacked, and tells Robolectric where they are.
set -euo pipefail
app="$(cd "$(dirname "$0")" && pwd)"
libs="$app/../android-libs/target"
target="$app/target"
framework=/usr/share/android-framework-res/framework-res.apk
rdir="$target/generated-sources/r"
rm -rf "$rdir"
mkdir -p "$rdir" "$target/test-classes/com/android/tools"

resdirs=(-S "$app/src/main/res")
for dir in "$libs"/res/*; do resdirs+=(-S "$dir"); done
extra=$( (cat "$libs/packages.txt"; echo pl.teldator.autopay.sdk) | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$app/src/main/AndroidManifest.xml" "${resdirs[@]}" -I "$framework" \
    -J "$rdir" --extra-packages "$extra" -F "$target/resources.ap_"

# aapt v1 can't keep <attr name="android:lStar"/>; the libraries still read its styleable index.
find "$rdir" -name R.java -exec sed -i -E \
    's/^(\s*public static (final )?int ColorStateListItem_)lStar(\s*=\s*[0-9]+;)/&\n\1android_lStar\3/' {} +

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$app/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=pl.garrofen
PROPS
