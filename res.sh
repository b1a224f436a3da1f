#!/bin/bash
# Builds target/resources.ap_ with Debian's aapt2: each resource keeps the id that R.java gives it,
# the assets go in with their folders, and Robolectric finds the app through test_config.properties.
set -e
cd "$(dirname "$0")"
mkdir -p target/aar target/test-classes/com/android/tools
awk '/static final class/ { type = $5 }
     $4 == "int" && $5 ~ /=0x/ { sub(";", "", $5); split($5, kv, "=");
                                 print "garvabex.hDcit_PresCN:" type "/" kv[1] " = " kv[2] }' \
    src/main/java/garvabex/hDcit_PresCN/R.java > target/ids.txt
rm -f target/res.zip
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
    --stable-ids target/ids.txt -o target/resources.ap_ target/res.zip
jar --update --no-manifest --file target/resources.ap_ -C src/main assets
(cd target/aar && jar xf monitor.aar classes.jar)
cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=garvabex.hDcit_PresCN
EOF
