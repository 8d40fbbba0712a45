#!/usr/bin/env bash
# Resource step of the build (run by Maven in generate-sources):
#  - puts the classes of every unpacked aar on the classpath (target/classes; androidx.test:monitor
#    goes to target/test-classes, as Robolectric needs it in tests only),
#  - runs Debian's aapt over the app's and the aars' resources: target/resources.ap_ and R.java,
#  - copies R.java once per package that reads its own R (whatever folders this aapt writes it in),
#  - writes the test_config.properties through which Robolectric finds the resources.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
aars=$target/aars
framework=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$gen"

rm -rf "$aars" && mkdir -p "$aars"
for file in "$target"/aar-files/*.aar; do
    name=$(basename "$file" .aar)
    unzip -qo "$file" -d "$aars/$name"
done

res_args=(-S src/main/res)
packages=()
for dir in "$aars"/*/; do
    name=$(basename "$dir")
    out=$target/classes
    test_only=false
    case "$name" in monitor|espresso-idling-resource) test_only=true; out=$target/test-classes ;; esac
    for jar in "$dir"classes.jar "$dir"libs/*.jar; do
        [ -f "$jar" ] && unzip -qqo "$jar" -x 'META-INF/*' -d "$out"
    done
    [ -d "$dir/res" ] && [ "$test_only" = false ] && res_args+=(-S "$dir/res")
    if [ -f "$dir/AndroidManifest.xml" ] && [ "$test_only" = false ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

tmp=$target/aapt-r
rm -rf "$tmp" && mkdir -p "$tmp"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
    -I "$framework" -J "$tmp" -F "$target/resources.ap_"

app=com.prilavio.shoppingguide
rm -rf "$gen" && mkdir -p "$gen"
for pkg in "$app" "${packages[@]}"; do
    dest=$gen/${pkg//.//}
    mkdir -p "$dest"
    sed "s/^package .*;/package $pkg;/" "$(find "$tmp" -name R.java | head -n 1)" > "$dest/R.java"
done

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$app
PROPS
