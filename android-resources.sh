#!/usr/bin/env bash
# Run by Maven at generate-sources (exec-maven-plugin), after maven-dependency-plugin copied the AARs to
# target/aars: puts their classes on the class paths, then runs Debian's aapt over src/main/res and their res/
# to make R (app and library packages) and the resource apk that Robolectric reads through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
framework=$1
t=target
rm -rf $t/aar-res $t/generated-sources/r
mkdir -p $t/aar-res $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=()
pkgs=()
for kind in main test; do
  out=$t/classes
  [ $kind = test ] && out=$t/test-classes
  for aar in $t/aars/$kind/*.aar; do
    dir=$t/aar-res/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d $out
    done
    rm -f $out/META-INF/MANIFEST.MF
    [ $kind = main ] || continue
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    if [ -d "$dir/res" ]; then
      # aapt v1 rejects the short <id name="x"/> tag.
      find "$dir/res" -name '*.xml' -exec sed -i 's/<id name=\("[^"]*"\) *\/>/<item type="id" name=\1\/>/g' {} +
      res+=(-S "$dir/res")
    fi
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" -S src/main/res "${res[@]}" \
  -J $t/generated-sources/r --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" -F $t/app.apk
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/$t/app.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.ikigaiapps.colfinancialcalculator
END
