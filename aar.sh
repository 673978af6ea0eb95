# Unzips the library AARs, puts their classes into target/classes and runs aapt once for R.
set -e
cd "$(dirname "$0")/target"
for aar in aar/*.aar; do
    unzip -qo "$aar" -d "${aar%.aar}"
    unzip -qn "${aar%.aar}/classes.jar" -d classes -x 'META-INF/*'
    [ -d "${aar%.aar}/res" ] && res+=" -S ${aar%.aar}/res"
    pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${aar%.aar}/AndroidManifest.xml")
done
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages ${pkgs#:} -J generated-sources/r -F resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=dahuk.teacherapp.goldenfutureacademy\n' \
    "$PWD/../src/main/AndroidManifest.xml" "$PWD/resources.ap_" > test-classes/com/android/tools/test_config.properties
