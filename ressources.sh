#!/bin/bash
# Run by Maven before compiling: puts the classes of each AAR that Maven copied into target/aar on
# the class path (target/classes), then compiles the app's resources with appcompat's into R.java
# and target/resources.ap_ with Debian's aapt.
set -e
mkdir -p target/classes target/generated-sources/r
for aar in target/aar/*.aar; do
	dossier="${aar%.aar}"
	rm -rf "$dossier" && unzip -qo "$aar" -d "$dossier"
	if [ -f "$dossier/classes.jar" ]; then unzip -qo "$dossier/classes.jar" -d target/classes; fi
done
aapt package -f -m --auto-add-overlay --custom-package com.brameLia.Coeur \
	-M src/main/AndroidManifest.xml -S src/main/res \
	-S target/aar/com.android.support.appcompat-v7-28.0.0/res \
	-S target/aar/com.android.support.support-compat-28.0.0/res \
	-S target/aar/com.android.support.coordinatorlayout-28.0.0/res \
	--extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout \
	-I /usr/share/android-framework-res/framework-res.apk \
	-J target/generated-sources/r -F target/resources.ap_
