#!/usr/bin/env bash
# Run by Maven in the initialize phase (pom.xml), after the AARs are copied to target/aar:
#  1. target/app-sources: src/main/java minus the files and folders named in sources-left-out.txt;
#  2. the AARs unpacked (classes, libs, res, manifest), their classes into target/classes, which
#     is on every class path of the build (Maven puts no AAR on one);
#  3. aapt: R.java for the app and every package whose code names an R, and the resource apk
#     that Robolectric reads (target/resources.ap_);
#  4. the R classes compiled ahead of the code into target/classes (javac resolves a first-commit
#     name like R$id only against compiled classes).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk

# 1. sources
rm -rf "$T/app-sources"; mkdir -p "$T/app-sources"
mapfile -t skip < <(sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' sources-left-out.txt)
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) |
while read -r f; do
  for s in "${skip[@]}"; do
    [[ $f == "$s" || ( $s == *'/**' && $f == "${s%\*\*}"* ) || ( $s == */ && "$(dirname "$f")/" == "$s" ) ]] && continue 2
  done
  mkdir -p "$T/app-sources/$(dirname "$f")"; cp "src/main/java/$f" "$T/app-sources/$f"
done

# 2. AARs
X=$T/aar/x
for aar in "$T"/aar/*.aar; do
  d=$X/$(basename "$aar" .aar)
  [ -d "$d" ] && continue
  mkdir -p "$d"; (cd "$d" && jar xf "$(realpath "../../$(basename "$aar")")")
done
if [ ! -f "$T/aar/.classes-unpacked" ] || [ -n "$(find "$T/aar" -maxdepth 1 -name '*.aar' -newer "$T/aar/.classes-unpacked")" ]; then
  mkdir -p "$T/classes"
  for j in "$X"/*/classes.jar "$X"/*/libs/*.jar; do [ -f "$j" ] && (cd "$T/classes" && jar xf "$(realpath "../../$j")"); done
  touch "$T/aar/.classes-unpacked"
fi
# What aapt 10 (aapt2-era AARs, API 29 framework) can't read: the <id> tag, a format given to a
# framework attribute; and android:lStar (API 31), dropped from core's ColorStateListItem here and
# put back into the generated R below.
sed -i -E -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#' \
  -e '/<attr name="android:lStar"\/>/d' "$X"/*/res/values/values.xml

# 3. aapt
res_args=(-S src/main/res)
for r in "$X"/*/res; do res_args+=(-S "$r"); done
pkgs=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$X"/*/AndroidManifest.xml | tr '\n' ':')
pkgs+=$(sed -e 's/#.*//' -e '/^[[:space:]]*$/d' build/r-packages.txt | tr '\n' ':')
asset_args=(); [ -d src/main/assets ] && asset_args=(-A src/main/assets)
rm -rf "$T/r-src"; mkdir -p "$T/r-src"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" -J "$T/r-src" --extra-packages "${pkgs%:}" -F "$T/resources.ap_"
# android:lStar (0x01010647 from API 31) back into ColorStateListItem, before the app attributes
for r in $(grep -rl 'ColorStateListItem_lStar' "$T/r-src"); do
  sed -i -E -e '/int\[\] ColorStateListItem = \{/,/\};/ s/0x0101031f, /0x0101031f, 0x01010647, /' \
    -e 's/(ColorStateListItem_alpha = )2;/\13;/' -e 's/(ColorStateListItem_lStar = )3;/\14;/' \
    -e 's/^( *)(public static (final )?int ColorStateListItem_android_color = 0;)/\1\2\n\1public static final int ColorStateListItem_android_lStar = 2;/' "$r"
done

# 4. R classes. javac finds an imported pkg.R$type (the first commit's Java form) only where R has
# no member class of that name: those types become top-level classes R$type, the others stay in R.
for r in $(find "$T/r-src" -name R.java); do
  pkg=$(sed -n 's/^package \(.*\);/\1/p' "$r")
  for type in $(grep -rhoE "import ${pkg//./\\.}\.R\\\$[a-z]+;" "$T/app-sources" | sed 's/.*\$\([a-z]*\);/\1/' | sort -u); do
    awk -v type="$type" -v top="$(dirname "$r")/R\$$type.java" -v pkg="$pkg" '
      $0 == "    public static final class " type " {" { print "package " pkg ";\npublic final class R$" type " {" > top; inside = 1; next }
      inside && $0 == "    }" { print "}" > top; inside = 0; next }
      inside { print > top; next }
      { print }' "$r" > "$r.tmp" && mv "$r.tmp" "$r"
  done
done
javac -nowarn -d "$T/classes" $(find "$T/r-src" -name 'R*.java')
