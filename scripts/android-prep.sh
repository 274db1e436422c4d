#!/usr/bin/env bash
# Unpacks the resolved AARs and runs Debian's aapt over the app's resources and theirs.
# Called by Maven (antrun, phase generate-sources) from the project's root:
#   scripts/android-prep.sh <framework-res.apk>
# Reads target/aars.txt and target/aars-test.txt (written by dependency:build-classpath),
# writes target/aars/<group.artifact>/ (runtime), target/aars-test/<group.artifact>/ (test only),
# target/generated-sources/aapt (R.java files) and target/resources.ap_.
set -euo pipefail

framework=$1
repo=${MAVEN_REPO:-$HOME/.m2/repository}
out=target
gen=$out/generated-sources/aapt

# <group.artifact> of an AAR path under the local repository
aar_name() {
    local rel=${1#"$repo"/}
    local dir=${rel%/*/*}          # group path / artifact
    local artifact=${dir##*/}
    local group=${dir%/*}
    echo "${group//\//.}.$artifact"
}

entries() {   # the paths of a class-path list file, one a line
    tr ':' '\n' < "$1"; echo
}

unpack() {   # <list file> <target dir> [skip list file]
    local list=$1 dest=$2 skip=${3:-}
    mkdir -p "$dest"
    entries "$list" | while read -r aar; do
        [ -n "$aar" ] || continue
        if [ -n "$skip" ] && entries "$skip" | grep -xF "$aar" >/dev/null; then
            continue
        fi
        local name; name=$(aar_name "$aar")
        if [ ! -f "$dest/$name/.done" ] || [ "$aar" -nt "$dest/$name/.done" ]; then
            rm -rf "${dest:?}/$name"
            mkdir -p "$dest/$name"
            unzip -DD -o -q "$aar" -d "$dest/$name"
            touch "$dest/$name/.done"
        fi
    done
}

unpack $out/aars.txt $out/aars
unpack $out/aars-test.txt $out/aars-test $out/aars.txt

# aapt, only when the manifest, the resources, the assets or the AAR list changed
stamp=$( { cat src/main/AndroidManifest.xml $out/aars.txt;
           find src/main/res src/main/assets -type f -exec md5sum {} + 2>/dev/null | sort -k2 || true; } | md5sum | cut -d' ' -f1)
if [ -f $out/aapt.stamp ] && [ "$(cat $out/aapt.stamp)" = "$stamp" ] && [ -f $out/resources.ap_ ]; then
    exit 0
fi

args=(-S src/main/res)
packages=(com.tortezo.baselib com.baidu.navisdk com.baidu.navisdk.commute)
assets=()
[ -d src/main/assets ] && assets+=(-A src/main/assets)
for dir in $(entries $out/aars.txt | while read -r aar; do [ -n "$aar" ] && echo "$out/aars/$(aar_name "$aar")"; done); do
    [ -d "$dir/res" ] && args+=(-S "$dir/res")
    [ -d "$dir/assets" ] && assets+=(-A "$dir/assets")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

rm -rf "$gen"
mkdir -p "$gen"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$framework" \
    -J "$gen" -F $out/resources.ap_ --extra-packages "$extra" \
    "${args[@]}" "${assets[@]}"
echo "$stamp" > $out/aapt.stamp
