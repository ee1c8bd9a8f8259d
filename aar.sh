#!/bin/sh
# Run by the build, as Maven puts no AAR on a class path: unpacks them into target/classes, links
# all resources into target/app.apk with appcompat's R, and makes the config stub's keystore.
set -e
cd target
for a in aar/*.aar; do unzip -oq $a -d ${a%.aar}; unzip -oq ${a%.aar}/classes.jar -d classes; done
mkdir -p gen
aapt package -f --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $(printf ' -S %s' aar/*/res) \
  -I /usr/share/android-framework-res/framework-res.apk -F app.apk -J gen --custom-package androidx.appcompat
javac -d classes gen/R.java
rm -f stub.jks
keytool -genkeypair -keyalg RSA -storetype jks -dname CN=config-host.example -keystore stub.jks -storepass changeit
