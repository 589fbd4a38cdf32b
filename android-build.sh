#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin has
# copied every AAR to target/aars/<groupId>.<artifactId>-<version>.aar
#   $1 = target dir, $2 = framework-res.apk (API 29, Debian android-framework-res)
set -euo pipefail
TARGET=$(cd "$1" && pwd)
FRAMEWORK=$2
BASE=$(cd "$(dirname "$0")" && pwd)
AARS=$TARGET/aars
GEN=$TARGET/generated-sources/r
mkdir -p "$TARGET/classes" "$TARGET/test-classes/com/android/tools" "$GEN"

# 0. unpack each AAR to target/aars/<name>/
for aar in "$AARS"/*.aar; do
  d=${aar%.aar}
  if [ ! "$d" -nt "$aar" ]; then
    rm -rf "$d"; unzip -qo "$aar" -d "$d"
    # aapt v1 fixups for resources written for aapt2:
    #  <id name="x"/>                      -> <item type="id" name="x"/>
    #  <attr format="..." name="android:y"/> inside declare-styleable -> <attr name="android:y"/>
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    fi
  fi
done

# 1. AAR code: classes.jar (+ libs/*.jar) -> target/classes (on compile + test classpath)
for jar in "$AARS"/*/classes.jar "$AARS"/*/libs/*.jar; do
  [ -f "$jar" ] && unzip -qo "$jar" -d "$TARGET/classes"
done

# 2. resources: app res first (highest priority), then every AAR's res/.
# aapt v1 rejects forward references (@id/x before @+id/x, used in material layouts):
# declare every id listed in the AARs' R.txt files up front.
IDS=$TARGET/aar-ids/values
mkdir -p "$IDS"
{ echo '<resources>'
  cat "$AARS"/*/R.txt 2>/dev/null | awk '$1=="int" && $2=="id" {print $3}' | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS/aar-ids.xml"
RES_ARGS=(-S "$BASE/src/main/res" -S "$BASE/stubs/res" -S "$TARGET/aar-ids")
for d in "$AARS"/*/; do
  [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
done
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

rm -rf "$GEN" "$TARGET/r-txt"; mkdir -p "$GEN" "$TARGET/r-txt"
if ! aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$BASE/src/main/AndroidManifest.xml" \
    -I "$FRAMEWORK" \
    "${RES_ARGS[@]}" "${ASSETS[@]}" \
    -J "$GEN" --output-text-symbols "$TARGET/r-txt" \
    -F "$TARGET/resources.ap_" > "$TARGET/aapt.log" 2>&1; then
  grep -v 'nothing matches overlay file' "$TARGET/aapt.log" >&2   # drop aapt v1's noise
  exit 1
fi

# 2b. library R classes: for every AAR with a non-empty R.txt, write <package>.R holding only
# the symbols of that R.txt, with the final ids from the app's R.txt (like AGP's non-transitive R;
# much smaller than aapt's --extra-packages, which copies the whole R into every package).
for d in "$AARS"/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  echo "$pkg $d/R.txt"
done | sort | awk '{f[$1]=f[$1] " " $2} END {for (p in f) print p f[p]}' |
while read -r pkg files; do
  out="$GEN/${pkg//.//}"; mkdir -p "$out"
  sort -u $files | awk -v pkg="$pkg" '
    NR==FNR { v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3]=v; next }
    { k=$2 " " $3; if (!(k in val)) { missing++; next }
      if (!($2 in seen)) { seen[$2]=1; order[++n]=$2 }
      body[$2]=body[$2] "    public static final " $1 " " $3 " = " val[k] ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (i=1; i<=n; i++) { print "  public static final class " order[i] " {"; printf "%s", body[order[i]]; print "  }" }
          print "}"
          if (missing) print "note: " missing " R.txt symbols of " pkg " (from its build-time deps) are not in the final R" > "/dev/stderr" }
  ' "$TARGET/r-txt/R.txt" - > "$out/R.java"
done

# 3. Robolectric binary-resources config (read from the test classpath)
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$TARGET/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=com.app.productive
PROPS
