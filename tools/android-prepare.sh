#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources). Turns target/aar-files/*.aar into:
#  target/classes/...            classes.jar (+ libs/*.jar) of every AAR, unzipped (compile + test class path)
#  target/generated-sources/r    R.java for every library package (aapt v1 --extra-packages), app R.java removed
#  target/res.ap_                resource apk (app res + sanitized library res), read by Robolectric
#  target/test-classes/com/android/tools/test_config.properties
#  target/main-src               src/main/java less the files that build-excludes.txt names
set -euo pipefail
B="$1"; T="${2:-$B/target}"; EXCL="${3:-$B/build-excludes.txt}"; RESDIR="${4:-$B/src/main/res}"; TOOLS="$B/tools"
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf "$T/aars" "$T/aar-res" "$T/app-res-gen" "$T/generated-sources/r" "$T/main-src"
python3 "$TOOLS/main_src.py" "$B/src/main/java" "$EXCL" "$T/main-src"
mkdir -p "$T/aars" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
for f in "$T"/aar-files/*.aar; do unzip -q -o "$f" -d "$T/aars/$(basename "$f" .aar)"; done
for d in "$T"/aars/*/; do
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$T/classes"; fi
  for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes"; fi; done
done
rm -f "$T/classes/META-INF/MANIFEST.MF"
RES=(); for d in "$T"/aars/*/res; do [ -n "$(ls -A "$d")" ] && RES+=("$d"); done
python3 "$TOOLS/sanitize_res.py" "$T/aar-res" "${RES[@]}"
python3 "$TOOLS/gen_app_res.py" "$B/src/main/java/tech/selrilin/sunrent/R.java" "$RESDIR" "$T/app-res-gen"
PKGS=$(for d in "$T"/aars/*/; do [ -s "$d/R.txt" ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1; done | sort -u | paste -sd: -)
S=(-S "$RESDIR" -S "$T/app-res-gen"); for d in "$T"/aar-res/*/res; do S+=(-S "$d"); done
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" "${S[@]}" -I "$FW" \
     -J "$T/generated-sources/r" --extra-packages "$PKGS" -F "$T/res.ap_"
rm -f "$T/generated-sources/r/tech/selrilin/sunrent/R.java"     # the app's committed R.java wins
python3 "$TOOLS/fix_r.py" "$T/generated-sources/r" "$T/aars"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/res.ap_
android_custom_package=tech.selrilin.sunrent
PROPS
