#!/usr/bin/env bash
# Called by maven-antrun-plugin in generate-sources:
#   android-prepare.sh BASEDIR TARGETDIR APP_R_PACKAGES JAVA_HOME NOT_BUILT
# 0. lays src/main/java, less the NOT_BUILT files (the pom's list), out as links in target/src-built;
# 1. explodes the AARs that maven-dependency-plugin copied to target/aar/{main,test}
#    and unzips each classes.jar (+ libs/*.jar) into target/classes or target/test-classes,
#    so javac, kotlinc and surefire all see them;
# 2. runs aapt v1 over src/main/res + every AAR's res (app first: first -S wins):
#    target/app-res.apk, target/R.txt, full R.java for the manifest package and for
#    APP_R_PACKAGES (colon separated); then an R.java per AAR package holding only the
#    symbols of that AAR's R.txt, with the ids of the app's table;
# 3. writes com/android/tools/test_config.properties for Robolectric (binary resources);
# 4. compiles every stubs/native/*.c into target/native/lib<name>.so.
set -euo pipefail
base=$1; target=$2; app_pkgs=$3; jhome=$4; not_built=${5:-}
# ---- 0. the sources that are built ----------------------------------------------
src=$base/src/main/java; built=$target/src-built
printf '%s\n' "$not_built" | sed -e 's/^[[:space:]]*//' -e 's/[[:space:]]*$//' | grep -v '^$' | sort -u > "$target/not-built.txt" || true
( cd "$src" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort ) > "$target/all-sources.txt"
# Maven reads "$$" in the pom as "$": compare the names with "$$" folded to "$"
awk 'FNR == NR { skip[$0] = 1; next } { k = $0; gsub(/[$][$]/, "$", k); if (!(k in skip)) print }' \
  "$target/not-built.txt" "$target/all-sources.txt" > "$target/built-sources.txt.new"
if ! cmp -s "$target/built-sources.txt.new" "$target/built-sources.txt" || [ ! -d "$built" ]; then
  rm -rf "$built"; mkdir -p "$built"
  while read -r f; do mkdir -p "$built/$(dirname "$f")"; ln -s "$src/$f" "$built/$f"; done < "$target/built-sources.txt.new"
fi
mv "$target/built-sources.txt.new" "$target/built-sources.txt"
aar=$target/aar
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw missing: apt-get install android-framework-res" >&2; exit 1; }

# ---- 1. AAR classes --------------------------------------------------------
explode() { # $1 = folder with .aar files, $2 = classes destination
  local f n d j
  mkdir -p "$2/META-INF/aars"
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar); d=$aar/exploded/$n
    if [ ! -f "$d/.done" ] || [ "$f" -nt "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
      # aapt v1 reads neither the <id name=".."/> shorthand nor a format on an android: attr
      # inside <declare-styleable>; rewrite both to their equivalent long forms
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
      fi
      touch "$d/.done"
    fi
    if [ ! -f "$2/META-INF/aars/$n" ] || [ "$d/.done" -nt "$2/META-INF/aars/$n" ]; then
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -q -o "$j" -d "$2"
      done
      rm -rf "$2/module-info.class" "$2/META-INF/versions"
      touch "$2/META-INF/aars/$n"
    fi
  done
}
explode "$aar/main" "$target/classes"
explode "$aar/test" "$target/test-classes"

# ---- 2. aapt -----------------------------------------------------------------
res_args=(); [ -d "$base/src/main/res" ] && res_args+=(-S "$base/src/main/res")
libs=()   # "package R.txt" of every AAR whose R.txt lists symbols (its classes use its R)
for f in "$aar"/main/*.aar; do
  d=$aar/exploded/$(basename "$f" .aar)
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -s "$d/R.txt" ] && libs+=("$pkg $d/R.txt")
done
# aapt v1 rejects an @id/x used before the @+id/x that declares it in the same file:
# declare every @+id of the AARs up front
ids=$aar/ids-res/values; mkdir -p "$ids"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$aar"/exploded/*/res 2>/dev/null | sort -u | sed -E 's#@\+id/(.*)#  <item type="id" name="\1"/>#'
  echo '</resources>'; } > "$ids/aar_ids.xml.new"
cmp -s "$ids/aar_ids.xml.new" "$ids/aar_ids.xml" && rm "$ids/aar_ids.xml.new" || mv "$ids/aar_ids.xml.new" "$ids/aar_ids.xml"
res_args+=(-S "$aar/ids-res")
# the numbers of the R.java files in the tree, as public.xml (build/pin_ids.py); first, so that it is the base
python3 "$base/build/pin_ids.py" "$src" "$target/pin-res" $(printf '%s\n' "${res_args[@]}" | grep -vx -- -S)
res_args=(-S "$target/pin-res" "${res_args[@]}")
gen=$target/generated-sources/r
# skip aapt when no resource input changed since the last run
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
stamp=$( { echo "$app_pkgs"; find "$base/src/main/AndroidManifest.xml" $(printf '%s\n' "${res_args[@]}" | grep -vx -- -S) ${assets[1]} -type f -printf '%p %T@\n' | sort; } | md5sum | cut -d' ' -f1)
if [ "$stamp" != "$(cat "$target/aapt.stamp" 2>/dev/null)" ] || [ ! -f "$target/app-res.apk" ] || [ ! -d "$gen" ]; then
  rm -rf "$gen"; mkdir -p "$gen"
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" -I "$fw" \
    -J "$gen" ${app_pkgs:+--extra-packages "$app_pkgs"} --output-text-symbols "$target" -F "$target/app-res.apk"
  # R of each library: only the symbols of its own R.txt, with the ids of the app's table (as AGP does)
  for l in "${libs[@]}"; do
    set -- $l
    out=$gen/${1//.//}/R.java
    [ -f "$out" ] && continue
    mkdir -p "$(dirname "$out")"
    awk -v pkg="$1" '
      FNR == NR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; next }
      { k = $2 " " $3
        if (!(k in val)) { miss++; next }
        cls[$2] = 1
        body[$2] = body[$2] "        public static final " $1 " " $3 " = " ($1 == "int[]" ? "new int[] " : "") val[k] ";\n" }
      END { printf "package %s;\n\npublic final class R {\n    private R() {}\n", pkg
            for (c in cls) printf "    public static final class %s {\n        private %s() {}\n%s    }\n", c, c, body[c]
            print "}"
            if (miss) printf "warning: %d symbols of %s are not in the app table\n", miss, pkg > "/dev/stderr" }
    ' "$target/R.txt" "$2" > "$out"
  done
  echo "$stamp" > "$target/aapt.stamp"
fi

# ---- 3. Robolectric binary resources ----------------------------------------
mkdir -p "$target/test-classes/com/android/tools"
pkg=$(grep -o 'package="[^"]*"' "$base/src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/app-res.apk
android_custom_package=$pkg
EOF

# ---- 4. JNI stand-ins ------------------------------------------------------------
mkdir -p "$target/native"
for c in "$base"/stubs/native/*.c; do
  [ -e "$c" ] || continue
  so=$target/native/lib$(basename "$c" .c).so
  if [ ! -f "$so" ] || [ "$c" -nt "$so" ]; then
    gcc -shared -fPIC -O2 -I"$jhome/include" -I"$jhome/include/linux" -o "$so" "$c" -lz
  fi
done
echo "android-prepare: ${#libs[@]} AAR R packages, $(ls "$target/native" | wc -l) native stubs"
