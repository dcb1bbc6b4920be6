#!/usr/bin/env bash
# Puts the Android libraries (AARs) that Maven copied into target/aar/<scope> onto the class path
# (their classes.jar and libs/*.jar unpacked into target/classes or target/test-classes), and for
# "main" runs aapt: R.java for the app and every library package, and target/resources.ap_, the
# resource package that Robolectric reads.
set -euo pipefail
scope=$1
target=target
if [ "$scope" = main ]; then out=$target/classes; else out=$target/test-classes; fi
mkdir -p "$out"
res=()
packages=()
while IFS= read -r aar; do
  rel=${aar#$target/aar/$scope/}
  [ "$scope" = test ] && [ -f "$target/aar/main/$rel" ] && continue
  dir=$target/aar-unpacked/$scope/$rel
  dir=${dir%.aar}
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done < <(find "$target/aar/$scope" -name '*.aar' 2>/dev/null | sort)

[ "$scope" = main ] || exit 0
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$2" -S src/main/res "${res[@]}" \
  "${assets[@]}" -J "$target/generated-sources/r" ${extra:+--extra-packages "$extra"} -F "$target/resources.ap_"
