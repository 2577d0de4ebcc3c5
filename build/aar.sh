#!/usr/bin/env bash
# Unpacks the AndroidX AARs that Maven copied into target/aar/{main,test}: their classes go into
# target/classes (test-only ones into target/test-classes), and aapt builds R for the app and every
# AAR from all their res/ folders together, with the app's first.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/aar/x"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

unpack() { # $1 aar, $2 classes dir
    local name d
    name=$(basename "$1" .aar)
    d="$T/aar/x/$name"
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$1" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$2"; fi
}

main_names=" "
for a in "$T"/aar/main/*.aar; do
    [ -e "$a" ] || continue
    unpack "$a" "$T/classes"
    main_names="$main_names$(basename "$a") "
done
for a in "$T"/aar/test/*.aar; do
    [ -e "$a" ] || continue
    case "$main_names" in *" $(basename "$a") "*) continue ;; esac
    name=$(basename "$a" .aar)
    d="$T/aar/t/$name"; rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$a" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$T/test-classes"; fi
done

# aapt v1 cannot read a few newer forms in the AARs' values: rewrite them.
res_args=(-S src/main/res)
packages=()
for d in "$T"/aar/x/*; do
    [ -d "$d/res" ] || continue
    for f in "$d"/res/values*/*.xml; do
        [ -e "$f" ] || continue
        sed -i -E \
            -e 's/<id name=/<item type="id" name=/g' \
            -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
            -e 's#<dimen name="([^"]*)">([0-9.]+)%</dimen>#<item name="\1" type="dimen" format="fraction">\2%</item>#g' \
            "$f"
    done
    ids=$(grep -rhoE '@\+id/[A-Za-z0-9_]+' "$d/res" 2>/dev/null | sed 's#@+id/##' | sort -u || true)
    if [ -n "$ids" ]; then
        mkdir -p "$d/res/values"
        { echo '<?xml version="1.0" encoding="utf-8"?><resources>'
          for i in $ids; do echo "<item type=\"id\" name=\"$i\"/>"; done
          echo '</resources>'; } > "$d/res/values/zz_aar_ids.xml"
    fi
    res_args+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
        packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --max-res-version 30 \
    -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${res_args[@]}" -A src/main/assets \
    ${extra:+--extra-packages "$extra"} -J "$T/generated-sources/r" -F "$T/app.apk"
rm -rf "$T/aar/main" "$T/aar/test"
