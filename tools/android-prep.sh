#!/bin/bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after
# maven-dependency-plugin:copy-dependencies has copied every AAR (all scopes) to target/aars.
#  1. unpack each AAR; put its classes.jar (and libs/*.jar) classes into target/classes,
#     so kotlinc, javac and surefire all see them (Maven never puts an .aar on a class path);
#  2. filter each AAR's res/ for Debian's aapt2 (API 29 framework-res), compile it;
#  3. link library + app resources into target/resources.ap_ (for Robolectric) and R.txt;
#  4. write R.java for the app package(s) and for every AAR package (gen_r.py).
#  0. copy the sources that build (src/main/java and stubs/java, less the files and folders listed in
#     EXCLUDED, one path below src/main/java a line) to BUILD_DIR/java-src, which Kotlin and javac compile;
#     likewise src/test/java to BUILD_DIR/test-src.
# usage: android-prep.sh BASEDIR BUILD_DIR APP_PKG[,MORE_APP_PKGS] EXCLUDED
set -euo pipefail
BASE=$1; T=$2; APP_PKGS=$3; EXCLUDED=${4:-/dev/null}
for kind in main test; do
SRC=$T/java-src; [ $kind = test ] && SRC=$T/test-src
rm -rf "$SRC"; mkdir -p "$SRC"
[ $kind = main ] && cp -r "$BASE/stubs/java/." "$SRC/"
[ -d "$BASE/src/$kind/java" ] && (cd "$BASE/src/$kind/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' \
  | python3 -c 'import sys; ex=[l.strip().rstrip("/") for l in open(sys.argv[1]) if l.strip() and not l.startswith("#")]; [print(p, end="") for p in sys.stdin if not any(p.strip()==e or p.startswith(e+"/") for e in ex)]' "$EXCLUDED" \
  | xargs -r cp --parents -t "$SRC")
done
TOOLS=$BASE/tools
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt2 >/dev/null && [ -f "$FW" ] || { echo "android-prep: need Debian packages aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2; exit 1; }
A=$T/android            # work dir
mkdir -p "$A/aar" "$A/res" "$A/flat" "$T/classes"
GEN=$T/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN"

# framework attribute names known to framework-res (API 29)
[ -s "$A/fw-resources.txt" ] || aapt dump resources "$FW" 2>/dev/null \
  | grep -oE 'spec resource 0x[0-9a-f]+ android:[a-z]+/[A-Za-z0-9_.]+' | awk '{print $4}' | sort -u > "$A/fw-resources.txt"

# 1. unpack AARs, classes into target/classes
for f in "$T"/aars/*.aar; do
  n=$(basename "$f" .aar)
  d=$A/aar/$n
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"; touch "$d/.done"
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes"
  done
done

# 2. filter + compile library res, in dependency order (tools/aar-order.txt: dependencies first)
pkg_of() { grep -m1 -oE 'package="[^"]+"' "$1/AndroidManifest.xml" | sed 's/package="//;s/"$//'; }
LIBS=(); RARGS=(); FLATS=()
ordered=""
if [ -f "$TOOLS/aar-order.txt" ]; then
  while read -r ga; do
    for m in "$A/aar/${ga/:/.}-"[0-9]*; do [ -d "$m" ] && ordered="$ordered $m"; break; done
  done < "$TOOLS/aar-order.txt"
fi
for d in $ordered $(ls -d "$A"/aar/*/); do
  d=${d%/}; n=$(basename "$d")
  case " ${LIBS[*]:-} " in *" $n "*) continue;; esac
  LIBS+=("$n")
  pkg=$(pkg_of "$d")
  [ -s "$d/R.txt" ] && RARGS+=("$pkg=$d/R.txt")
  if [ -d "$d/res" ]; then
    fl=$A/flat/$n.flata
    if [ ! -f "$fl" ] && [ ! -f "$fl.empty" ]; then
      rm -rf "$A/res/$n"
      python3 "$TOOLS/filter_res.py" "$A/fw-resources.txt" "$d/res" "$A/res/$n"
      if [ -n "$(find "$A/res/$n" -type f | head -1)" ]; then aapt2 compile --dir "$A/res/$n" -o "$fl"; else : > "$fl.empty"; fi
    fi
    [ -f "$fl" ] && FLATS+=(-R "$fl")
  fi
done

# 3. app res + link
rm -f "$A/app.flata"
aapt2 compile --dir "$BASE/src/main/res" -o "$A/app.flata"
aapt2 link -I "$FW" --manifest "$BASE/src/main/AndroidManifest.xml" --auto-add-overlay \
  "${FLATS[@]}" -R "$A/app.flata" \
  -o "$T/resources.ap_" --output-text-symbols "$A/R.txt"

# 4. R.java for app package(s) and each library package
python3 "$TOOLS/gen_r.py" "$A/R.txt" "$GEN" "$APP_PKGS" "${RARGS[@]}"
echo "android-prep: ${#LIBS[@]} AARs, $(( ${#FLATS[@]} / 2 )) with resources, $(find "$GEN" -name R.java | wc -l) R classes"
