#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into target/aar:
#  - classes.jar (and libs/*.jar) into target/classes, so that this module's jar carries them;
#  - res/ into target/res/<aar>, cleaned of what Debian's aapt (v1, API 29) can't read;
#  - the package of each AAR with resources into target/packages.txt (aapt's --extra-packages).
set -euo pipefail
target="$(cd "$(dirname "$0")" && pwd)/target"
cd "$target"
rm -rf res unpacked
mkdir -p classes res unpacked
: > packages.txt
for aar in aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=unpacked/$name
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d classes -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*' >/dev/null 2>&1
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        cp -r "$dir/res" "res/$name"
        sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> packages.txt
    fi
done

# What aapt v1 rejects in the libraries' resources.
find res -maxdepth 2 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
find res -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr[^>]*name="android:[^"]*"[^>]*)\s+format="[^"]*"#\1#g' \
    -e 's#(<attr[^>]*)\s+format="[^"]*"([^>]*name="android:[^"]*")#\1\2#g' \
    -e 's#<attr name="android:lStar" */>##g' \
    -e 's#(<dimen name="m3_fab_corner_size">)30%(</dimen>)#\116dp\2#' {} +
find res -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
