#!/bin/sh
# Run by the build: unpacks the AARs in target/aar, puts their classes on the class path, links all
# resources into target/app.apk with appcompat's R, and makes the config host stub's keystore.
set -e
cd target
for a in aar/*.aar; do unzip -oq $a -d ${a%.aar}; unzip -oq ${a%.aar}/classes.jar -d classes; done
mkdir -p gen
aapt package -f --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $(printf ' -S %s' aar/*/res) \
  -I /usr/share/android-framework-res/framework-res.apk -F app.apk -J gen --custom-package androidx.appcompat
javac -d classes gen/R.java
rm -f stub.p12
keytool -genkeypair -keyalg RSA -dname CN=config-host.example -keystore stub.p12 -storepass changeit
