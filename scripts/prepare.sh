#!/usr/bin/env bash
# Runs at generate-sources (pom.xml): copies the sources that are in the build,
# puts the AARs' classes on the class path and links the resources with aapt.
# $1 = true compiles every file of src/main/java, ignoring out-of-build.txt; $2 = the build folder.
set -euo pipefail
cd "$(dirname "$0")/.."
ALL=${1:-false}
T=$(realpath -m --relative-to=. "${2:-target}")
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. Sources: src/main/java less the files that out-of-build.txt names.
rm -rf $T/src && mkdir -p $T/src $T/classes
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > $T/all-sources.txt
if [ "$ALL" = true ]; then
  cp $T/all-sources.txt $T/in-build.txt
else
  grep -v '^\s*#' out-of-build.txt | sed 's/\s*$//' | grep -v '^$' > $T/out.txt || true
  grep -vxFf $T/out.txt $T/all-sources.txt > $T/in-build.txt || true
fi
(cd src/main/java && xargs -a "$OLDPWD/$T/in-build.txt" cp --parents -t "$OLDPWD/$T/src")
# aapt writes a whole R for the packages of the six committed R.java files, with their ids pinned
find $T/src -name R.java -delete

# 2. AARs: each unpacked in its own folder, its classes into target/classes.
mkdir -p $T/aar
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    # this aapt refuses a format= on the redefinition of android: attributes
    # and reads ids only as <item type="id">
    find "$dir/res" -name 'values*.xml' -exec sed -i -E \
      -e 's/<attr format="[^"]*" name="(android:[A-Za-z]+)"/<attr name="\1"/g' \
      -e 's/(<attr name="android:[A-Za-z]+") format="[^"]*"/\1/g' \
      -e 's/<id name=/<item type="id" name=/g' {} + 2>/dev/null || true
    touch "$dir/.done"
  fi
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes; done
done
# two AARs were built against the old support library: point them at androidx
grep -rlaZ 'android/support/' $T/classes/com/scwang $T/classes/com/alibaba 2>/dev/null \
  | xargs -0 -r python3 scripts/jetify.py

# 3. Resources: one aapt call over the app's res and every AAR's res.
# R is written for the app's package, each AAR's package and each package the code takes R
# from; for the six whose R.java is committed, public_ids.py pins the committed ids.
COMMITTED=$(cd src/main/java && find . -name R.java | sed 's|^\./||; s|/R.java$||; s|/|.|g')
python3 scripts/public_ids.py pin $T/public-res
RES_ARGS=(-S src/main/res -S $T/public-res)
PKGS=()
for dir in $T/aar/*/; do
  [ -d "$dir/res" ] && RES_ARGS+=(-S "$dir/res")
  if [ -f "$dir/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS+=("$p")
  fi
done
# packages that the sources import R from
for p in $(grep -rhoE '\b[a-z][a-z0-9_]*(\.[a-z][a-z0-9_]*)+\.R\b' src/main/java stubs 2>/dev/null | sed 's/\.R$//' | sort -u); do
  PKGS+=("$p")
done
APP=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
EXTRA=$(printf '%s\n' "${PKGS[@]}" $COMMITTED | sort -u | grep -vxF -e "$APP" -e android | paste -sd: -)
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  "${RES_ARGS[@]}" "${ASSETS[@]}" -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$EXTRA"
python3 scripts/public_ids.py merge $T/generated-sources/r
