#!/bin/bash
# Compiles src/main/res + the res/ of every unpacked AAR with Debian's aapt (aapt1, API 29 framework)
# into target/res.apk and generates R.java for the app and for every AAR package.
# Called by exec-maven-plugin in generate-sources; args: <project.basedir> <project.build.directory> <app package>
set -euo pipefail
shopt -s nullglob
BASE=$1; OUT=$2; PKG=$3
AARS=$OUT/aars
CLASSES=$OUT/classes
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f $FRAMEWORK ]; then
  echo "aapt / framework-res.apk missing: run setup.sh (apt-get install -y aapt android-framework-res)" >&2; exit 1
fi

# 0. unpack target/aar-files/<artifactId>.aar -> target/aars/<artifactId>/ and put the AAR's
#    classes.jar + libs/*.jar contents into target/classes (= on the compile and test classpath).
#    Done only when the .aar is newer than its unpack marker.
#    unzip when present (≈ 20x faster than one `jar` JVM per archive: 84 AARs = 3 s instead of 70 s), else JDK's jar.
unz() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }
mkdir -p "$AARS" "$CLASSES"
for f in "$OUT"/aar-files/*.aar; do
  a=$(basename "$f" .aar); d=$AARS/$a
  [ -f "$d/.unpacked" ] && [ "$d/.unpacked" -nt "$f" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  unz "$f" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unz "$j" "$CLASSES" && rm -f "$CLASSES/META-INF/MANIFEST.MF"
  done
  touch "$d/.unpacked"
done

# 1. aapt2-only syntax in library values/*.xml -> aapt1 syntax (idempotent, in place)
#    <id name="x"/>                        -> <item type="id" name="x"/>
#    <attr format="float" name="android:alpha"/> inside declare-styleable -> <attr name="android:alpha"/>
find "$AARS" -path '*/res/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g'

# 2. aapt1 cannot resolve @id/x when x is only created by a later @+id/x (aapt2 can):
#    declare every id used anywhere as <item type="id"> in one extra overlay res dir
IDS=$OUT/aapt1-ids/res/values; mkdir -p $IDS
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  { grep -rhoE '@\+?id/[A-Za-z0-9_]+' "$BASE/src/main/res" "$AARS"/*/res --include='*.xml' || true; } \
    | sed -E 's#@\+?id/##' | sort -u | sed -E 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > $IDS/ids.xml

# 3. -S order = precedence (first wins): app, material, appcompat, then the other libraries
S=(-S "$BASE/src/main/res")
for first in material appcompat; do [ -d "$AARS/$first/res" ] && S+=(-S "$AARS/$first/res"); done
EXTRA=()
for d in "$AARS"/*/; do
  a=$(basename "$d")
  p=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -s "$d/R.txt" ] && EXTRA+=("$p")        # library R class only where the AAR has symbols
  [ "$a" = material ] || [ "$a" = appcompat ] && continue
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && S+=(-S "$d/res")
done
S+=(-S "$OUT/aapt1-ids/res")

A=(); [ -d "$BASE/src/main/assets" ] && A=(-A "$BASE/src/main/assets")   # assets go inside res.apk

GEN=$OUT/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${S[@]}" ${A[@]+"${A[@]}"} \
  -I $FRAMEWORK -J "$GEN" -F "$OUT/res.apk" \
  --custom-package "$PKG" --extra-packages "$(IFS=:; echo "${EXTRA[*]}")"
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java files, $OUT/res.apk"
