#!/bin/bash
# Runs in generate-sources (pom.xml). Maven resolves AARs but puts none on a class path, and the
# first commit has sources that do not compile yet; so this script
#  1. unzips each AAR's classes into target/classes, which both compilers and the tests read;
#  2. copies src/main/java and stubs/src, less the files that build/outside.txt lists, into
#     target/src, and src/test/java likewise into target/testsrc (tests that wait on them);
#  3. runs Debian's aapt over the manifest, src/main/res and the AARs' res/ into the R classes
#     and target/resources.ap_, the resource package that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk

mkdir -p $T/classes
if [ ! -f $T/aars.done ]; then
  for f in $T/aarfiles/*.aar; do
    n=$(basename "$f" .aar); mkdir -p $T/aars/$n && unzip -qo "$f" -d $T/aars/$n
  done
  for d in $T/aars/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
    done
  done
  rm -f $T/classes/META-INF/*.SF $T/classes/META-INF/*.RSA $T/classes/module-info.class
  touch $T/aars.done
fi

rm -rf $T/src $T/testsrc && cp -r src/main/java $T/src && cp -r stubs/src/. $T/src/ && cp -r src/test/java $T/testsrc
cat build/outside.txt build/duplicates.txt | sed '/^#/d;/^$/d' | (cd $T/src && xargs -r rm -rf)
sed '/^#/d;/^$/d' build/outside.txt | (cd $T/testsrc && xargs -r rm -rf)

# Library resources: aapt from Android 10 doesn't know the attributes added after API 29, so
# the qualifiers past v29 are left out and references to newer framework attributes dropped.
if [ ! -f $T/libres.done ]; then
  rm -rf $T/libres && mkdir -p $T/libres
  for d in $T/aars/*/; do
    n=$(basename "$d")
    [ -d "$d/res" ] || continue
    [ -n "$(ls -A "$d/res")" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    cp -r "$d/res" $T/libres/$n
    find $T/libres/$n -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    echo "$pkg" >> $T/libres/packages.txt
  done
  python3 build/fix-res.py $T/libres
  touch $T/libres.done
fi
S_ARGS=(-S src/main/res)
for d in $T/libres/*/; do S_ARGS+=(-S "$d"); done
# R classes for the libraries, and for the app's other modules whose R the code names
EXTRA=$( (sort -u $T/libres/packages.txt; echo jp.jaldavel.app.core; echo com.jaldavel.app.kabocha) | grep -vx 'jp.jaldavel.app.player' | paste -sd: -)
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${S_ARGS[@]}" \
  -A src/main/assets -I $FW -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$EXTRA" \
  --min-sdk-version 24 --target-sdk-version 34 >$T/aapt.log 2>&1 || { cat $T/aapt.log; exit 1; }
javap -cp "$1" -constants 'android.R$attr' | sed -n 's/.* int \([A-Za-z_]*\) = \([0-9]*\);/\1 \2/p' > $T/android-attrs.txt
python3 build/fix-r.py $T/android-attrs.txt $T/libres/removed-attrs.txt $T/generated-sources/r

mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=jp.jaldavel.app.player
P
