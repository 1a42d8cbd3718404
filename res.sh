#!/bin/bash
# Unpacks the AARs' classes into target/classes and links all resources with aapt into R sources
# (target/r) and target/app.ap_, which Robolectric loads.
set -e
cd target
mkdir -p aar-x r classes
for a in aar/*.aar; do
  d=aar-x/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
  [ -s "$d/R.txt" ] && pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -d "$d/res" ] && res+=" -S $d/res"
done
# aapt v1 can't read three forms that aapt2 accepts.
find aar-x -path '*/res/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' -e 's/"@id\//"@+id\//g' {} +
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S ../src/main/res $res -J r -F app.ap_ --extra-packages ${pkgs#:}
