set -e
command -v aapt >/dev/null || { apt-get update -qq && apt-get install -yqq aapt android-framework-res unzip; }
mkdir -p target/gen && cd target/aar
for f in *.aar; do unzip -qo $f -d $f.d; done
for f in *.jar */classes.jar; do unzip -qo $f -d ../classes; done
sed -i 's/<id /<item type="id" /;/android:lStar/d' */res/values*/*.xml
aapt p -fm -J ../gen -M ../../src/main/AndroidManifest.xml -F ../res.apk --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk $(for d in */res; do echo -S $d; done) \
  --extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' */AndroidManifest.xml | paste -sd:)
javac -nowarn -d ../classes $(find ../gen -name R.java)
