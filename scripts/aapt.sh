#!/usr/bin/env bash
# Puts the AARs that Maven resolved onto the class path and compiles the resources with aapt.
# Reads target/aar-main.txt and target/aar-test.txt (written by maven-dependency-plugin),
# unpacks each AAR's classes into target/classes (test-only AARs into target/test-classes),
# then runs one aapt over the app's res/ and every AAR's res/, writing R.java into $1
# and the resource package (with the assets) into target/app.ap_.
set -e
gen=$1
cd "$(dirname "$0")/.."
work=target/aar
rm -rf "$work" && mkdir -p "$work" target/classes target/test-classes "$gen"

main=$(tr ':' '\n' < target/aar-main.txt)
res_args=()
packages=com.prilania.commonlibrary
for aar in $(tr ':' '\n' < target/aar-test.txt); do
  dir=$work/$(basename "$aar" .aar)
  mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  dest=target/test-classes
  grep -qxF "$aar" <<< "$main" && dest=target/classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
  done
  if [ -d "$dir/res" ]; then
    # aapt1 does not know three aapt2-era forms
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
      packages=$packages:$pkg
    fi
  fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" --extra-packages "$packages" -F target/app.ap_
