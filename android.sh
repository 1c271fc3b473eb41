#!/bin/sh
# What the Android build does before compiling: puts each AAR's classes on the class path,
# makes the R classes and the resources apk, and tells Robolectric where they are.
set -e
t=target; pk=com.mc.cpyr.module_phrase:com.mc.cpyr.module_scratchers; res=
mkdir -p $t/gen $t/classes/com/android/tools
for a in $t/aar/*.aar; do
  d=${a%.aar}; rm -rf $d; unzip -q $a -d $d
  unzip -qo $d/classes.jar -d $t/classes
  [ -d $d/res ] && res="$res -S $d/res"
  pk=$pk:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages $pk -J $t/gen -F $t/resources.apk
javac -nowarn -d $t/classes $(find $t/gen -name R.java)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.apk" > $t/classes/com/android/tools/test_config.properties
