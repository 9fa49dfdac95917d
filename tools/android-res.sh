#!/usr/bin/env bash
# Prepares Android AAR dependencies and resources for a plain Maven build.
#   usage: android-res.sh <basedir>
# Inputs (made by maven-dependency-plugin:copy-dependencies earlier in the build):
#   target/aar/main/*.aar  - compile/runtime-scope AARs
#   target/aar/test/*.aar  - test-only AARs (e.g. androidx.test:monitor)
# Outputs:
#   target/classes/...             classes of every main AAR (classes.jar + libs/*.jar)
#   target/test-classes/...        classes of every test-only AAR
#   target/generated-sources/r/    R.java for the app package and every library package
#   target/resources.ap_           aapt-linked resources + binary manifest (for Robolectric)
#   target/test-classes/com/android/tools/test_config.properties
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd)
T="$BASE/target"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST="$BASE/src/main/AndroidManifest.xml"
APP_RES="$BASE/src/main/res"

if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FRAMEWORK" ]; then
  echo "[android-res] installing Debian aapt + android-framework-res"
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -q >/dev/null
  apt-get install -y -q aapt android-framework-res >/dev/null
fi

X="$T/aar-exploded"
rm -rf "$X" "$T/generated-sources/r"
mkdir -p "$X" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

explode() { # <aar> <dest-for-classes>
  local aar="$1" dest="$2" name d
  name=$(basename "$aar" .aar)
  d="$X/$name"
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qq -o "$d/classes.jar" -d "$dest" -x 'META-INF/*' 2>/dev/null || true; fi
  if [ -d "$d/libs" ]; then
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$dest" -x 'META-INF/*'; done
  fi
  return 0
}

RES_ARGS=()
LIB_RES=()
PKGS=()
shopt -s nullglob
for aar in "$T"/aar/main/*.aar; do
  explode "$aar" "$T/classes"
  d="$X/$(basename "$aar" .aar)"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 compatibility of AAR values (written for aapt2):
    #  - <id name="x"/>  ->  <item type="id" name="x"/>
    #  - format= on android: attrs inside declare-styleable -> dropped ("already defined")
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    RES_ARGS+=(-S "$d/res"); LIB_RES+=("$d/res")
  fi
  [ -n "$pkg" ] && PKGS+=("$pkg")
done
# target/aar/test holds every AAR of the test class path; only those not already in main go to test-classes
for aar in "$T"/aar/test/*.aar; do
  [ -f "$T/aar/main/$(basename "$aar")" ] && continue
  echo "[android-res] test-only AAR: $(basename "$aar")"
  explode "$aar" "$T/test-classes"
done

# aapt v1 cannot resolve forward references "@id/x" (without +) to ids declared later in a
# layout; aapt2 can. Declare every such id once in a generated values file.
GEN_RES="$T/generated-res"
rm -rf "$GEN_RES"; mkdir -p "$GEN_RES/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '"@id/[A-Za-z0-9_.]+"' "$APP_RES" "${LIB_RES[@]}" \
    | sed -E 's#"@id/([^"]*)"#\1#' | sort -u | sed -E 's#(.*)#  <item type="id" name="\1"/>#'
  echo '</resources>'
} > "$GEN_RES/values/forward_ids.xml"

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
echo "[android-res] ${#PKGS[@]} library packages, ${#RES_ARGS[@]} -S args"

# One aapt v1 run: links app + library resources against framework-res (API 29),
# writes R.java for the app package and every library package, and the resource APK.
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" \
  -S "$APP_RES" "${RES_ARGS[@]}" -S "$GEN_RES" \
  -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" \
  --extra-packages "$EXTRA" \
  -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$MANIFEST
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
PROPS
echo "[android-res] done"
