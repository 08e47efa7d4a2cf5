# Builds and runs the test; arguments go to java
set -e
npm install
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -warn -retrieve 'build/lib/[artifact]-[revision].[ext]'
cap=node_modules/@capacitor/android/capacitor/src/main
res="-S src/main/res -S $cap/res" pkgs=com.getcapacitor.android
for a in build/lib/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d
  pkgs=$pkgs:$(grep -Po 'package="\K[^"]+' $d/AndroidManifest.xml)
  [ -d $d/res ] && res="$res -S $d/res"
done
sed -i 's/<id name=/<item type="id" name=/' build/lib/*/res/values/values.xml
mkdir -p build/gen build/classes/com/android/tools
aapt package -f --auto-add-overlay --debug-mode -M src/main/AndroidManifest.xml -I build/lib/android-all-*.jar $res \
  -A src/main/assets -A $cap/assets -m -J build/gen --extra-packages $pkgs -F build/app.apk
rm -r build/gen/com/sylarex
cp=$(echo build/lib/*.jar build/lib/*/classes.jar | tr ' ' :)
javac -d build/classes -cp $cp $(find src/*/java $cap/java build/gen -name '*.java')
echo android_resource_apk=$PWD/build/app.apk > build/classes/com/android/tools/test_config.properties
java "$@" -cp build/classes:$cp org.junit.runner.JUnitCore com.sylarex.fabrizia_bastino.MainActivityTest
