#!/usr/bin/env bash
# Build step run by Maven in generate-sources (see pom.xml):
#  1. copies src/main/java into target/main-sources, less the files pom.xml leaves out;
#  2. unpacks each library AAR (classes into target/classes, resources compiled with aapt2);
#  3. links the app's resources and assets with the libraries' into target/app.ap_ and writes R.java
#     for the app and for every library package into target/generated-sources/r; with its second
#     argument true (mvn -Dlite.mode=true), R.bool.lite_mode is true: the lite variant;
#  4. tells Robolectric where the resources and the manifest are (test_config.properties);
#  5. compiles the stand-in for the native wall correction (stubs/native) into target/native.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk
app_package=cc.popin.aladdin.assistant

src="$target/main-sources"
rm -rf "$src"
cp -r "$base/src/main/java" "$src"
shopt -s globstar nullglob
set -f
for pattern in $1; do
  (set +f; cd "$src" && rm -rf -- $pattern)
done
set +f

mkdir -p "$target/classes" "$target/aar" "$target/res-zip"
packages=()
links=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qq -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
    for jar in "$dir"/libs/*.jar; do unzip -qq -o "$jar" -d "$target/classes" -x 'META-INF/*'; done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o "$target/res-zip/$name.zip"
    fi
    touch "$dir/.done"
  fi
  # Kotlin finds a library's top-level functions (viewModelScope, viewModels) only through its
  # META-INF/*.kotlin_module, which the unzip above leaves out.
  [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -f "$target/res-zip/$name.zip" ] && links+=(-R "$target/res-zip/$name.zip")
done

rm -f "$target/app-res.zip"
if [ -d "$base/src/main/res" ]; then
  aapt2 compile --dir "$base/src/main/res" -o "$target/app-res.zip"
  links+=(-R "$target/app-res.zip")
fi
if [ "${2:-false}" = true ]; then
  mkdir -p "$target/lite-res/values"
  echo '<resources><bool name="lite_mode">true</bool></resources>' > "$target/lite-res/values/lite.xml"
  aapt2 compile --dir "$target/lite-res" -o "$target/lite-res.zip"
  links+=(-R "$target/lite-res.zip")
fi
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx "$app_package" | paste -sd: -)
[ -d "$base/src/main/assets" ] && links+=(-A "$base/src/main/assets")
aapt2 link --auto-add-overlay -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" \
  "${links[@]}" --extra-packages "$extra" --java "$target/generated-sources/r" -o "$target/app.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/app.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=$app_package
PROPS

java_home=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$target/native"
gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
  -o "$target/native/libcorrectWallDistortion-lib.so" "$base/stubs/native/correctWallDistortion.c"
