# Fetches the library AARs, puts their classes into target/classes and runs aapt once.
set -e
cd "$(dirname "$0")"
for a in com.google.android.material:material:1.2.1 androidx.{appcompat:appcompat{,-resources}:1.1.0,core:core:1.2.0,cardview:cardview:1.0.0} \
    androidx.{coordinatorlayout:coordinatorlayout:1.1.0,recyclerview:recyclerview:1.0.0,customview:customview:1.0.0,vectordrawable:vectordrawable:1.1.0} \
    androidx.{interpolator:interpolator:1.0.0,test:monitor:1.8.0}; do
    n=${a#*:}
    d=target/aar/${n/:/-}
    [ -f $d.aar ] || mvn -q dependency:copy -Dartifact=$a:aar -DoutputDirectory=target/aar
    unzip -qo $d.aar -d $d
    unzip -qn $d/classes.jar -d target/classes
    [ -d $d/res ] && res+=" -S $d/res"
    pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages ${pkgs#:} -J target/generated-sources/r -F target/resources.ap_
