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

# Debian's aapt v1 knows no "navigation" resource type: the graphs go in as xml resources, and R gets a
# navigation class with their ids (NavInflater reads any xml resource).
appres="$target/app-res"
rm -rf "$appres"
cp -r "$app/src/main/res" "$appres"
graphs=()
if [ -d "$appres/navigation" ]; then
    mkdir -p "$appres/xml"
    for graph in "$appres"/navigation/*.xml; do graphs+=("$(basename "$graph" .xml)"); mv "$graph" "$appres/xml/"; done
    rmdir "$appres/navigation"
    grep -rl '@navigation/' "$appres" | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
# aapt v1 takes no forward reference to an id that only "@id/" names.
find "$appres" -path '*/layout*' -o -path '*/xml*' | grep '\.xml$' | xargs -r sed -i 's#"@id/#"@+id/#g'


resdirs=(-S "$appres")
for dir in "$libs"/res/*; do resdirs+=(-S "$dir"); done
# The libraries' assets (threetenabp's time zone data) go into the resource apk.
assetdirs=()
for dir in "$libs"/unpacked/*/assets; do [ -d "$dir" ] && assetdirs+=(-A "$dir"); done
extra=$( (cat "$libs/packages.txt"; echo pl.teldator.autopay.sdk) | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$app/src/main/AndroidManifest.xml" "${resdirs[@]}" -I "$framework" \
    ${assetdirs[@]+"${assetdirs[@]}"} -J "$rdir" --extra-packages "$extra" -F "$target/resources.ap_"

# aapt v1 can't keep <attr name="android:lStar"/>; the libraries still read its styleable index.
find "$rdir" -name R.java -exec sed -i -E \
    's/^(\s*public static (final )?int ColorStateListItem_)lStar(\s*=\s*[0-9]+;)/&\n\1android_lStar\3/' {} +

if [ ${#graphs[@]} -gt 0 ]; then
    for r in $(find "$rdir" -name R.java); do
        entries=""
        for graph in "${graphs[@]}"; do
            id=$(sed -n "/public static final class xml {/,/}/s/.*int $graph=\\(0x[0-9a-f]*\\);/\\1/p" "$r")
            entries+="        public static final int $graph=$id;\n"
        done
        sed -i "0,/public static final class xml {/s//public static final class navigation {\n$entries    }\n    public static final class xml {/" "$r"
    done
fi

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$app/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=pl.garrofen
PROPS
