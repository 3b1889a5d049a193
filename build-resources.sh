#!/usr/bin/env bash
# Unpacks the support library AARs onto the class paths and runs aapt to make R and the resource
# .ap_ that Robolectric reads. Called by Maven: build-resources.sh BASEDIR BUILDDIR
set -euo pipefail
base=$1
build=$2
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$build/aar" "$build/classes" "$build/test-classes" "$build/generated-sources/r" "$build/tmp"

res_args=()
packages=(com.jaldevex.app.wisevestor com.valmetec.app.krishnafinstock)
unpack() { # folder of AARs, class output folder, whether its resources go to aapt
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$build/aar/$(basename "$aar" .aar)"
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
    [ "$3" = yes ] || continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_args+=(-S "$dir/res")
    fi
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)
    if [ -e "$dir/classes.jar" ] && [ "$(unzip -p "$dir/classes.jar" | grep -ac "${pkg//.//}/R\\$" || true)" -gt 0 ]; then
      packages+=("$pkg")
    fi
  done
}
unpack "$build/aar-files" "$build/classes" yes
unpack "$build/test-aar-files" "$build/test-classes" no

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res_args[@]}" --extra-packages "$extra" \
  -J "$build/generated-sources/r" -F "$build/resources.ap_"
