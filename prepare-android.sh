#!/bin/bash
# Runs in generate-sources (exec-maven-plugin), after maven-dependency-plugin copied
# compile-scope AARs to target/aars/*.aar and test-only AARs to target/test-aars/*.aar.
set -euo pipefail
cd "$(dirname "$0")"
B=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$B/classes" "$B/test-classes/com/android/tools" "$B/generated-sources/r"
for a in "$B"/aars/*.aar "$B"/test-aars/*.aar; do rm -rf "${a%.aar}"; unzip -qo "$a" -d "${a%.aar}"; done

# 1. AAR classes.jar (+ libs/*.jar) -> class path (main AARs: target/classes, test AARs: target/test-classes)
unjar() { for j in "$1"/classes.jar "$1"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done; rm -rf "$2/META-INF"; }
RES=(-S src/main/res); PKGS=()
for d in "$B"/aars/*/; do
  unjar "$d" "$B/classes"
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
for d in "$B"/test-aars/*/; do unjar "$d" "$B/test-classes"; done

# 2. aapt: R.java for the app package and every AAR package, plus the resource package (.ap_) for Robolectric
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${RES[@]}" \
  -I "$FW" -J "$B/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -F "$B/app.ap_"

# 3. Robolectric "build system API" config (read by RobolectricTestRunner from the test class path)
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$B/app.ap_
android_custom_package=com.garrivio.ubertee
PROPS

# 4. The shops' site stand-in (stubs/site): self-signed key for the shops' hosts, trust store, JVM hosts file
HOSTS="www.qwertee.com www.ubertee.com"
if [ ! -f "$B/server.p12" ]; then
  keytool -genkeypair -alias shop -keyalg RSA -keysize 2048 -validity 3650 \
    -dname CN=www.ubertee.com -ext SAN=dns:www.qwertee.com,dns:www.ubertee.com \
    -keystore "$B/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit
  keytool -exportcert -alias shop -keystore "$B/server.p12" -storepass changeit -file "$B/shop.cer"
  keytool -importcert -noprompt -alias shop -file "$B/shop.cer" \
    -keystore "$B/truststore.p12" -storetype PKCS12 -storepass changeit
fi
printf '127.0.0.1 %s\n127.0.0.1 localhost\n' "$HOSTS" > "$B/hosts"
