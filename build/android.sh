#!/usr/bin/env bash
# The Android steps of the Maven build, run by maven-antrun-plugin in generate-sources from the
# project's root, after maven-dependency-plugin has copied every AAR into target/aar-files:
#   1. copies src/main/java, less the files named in build/excluded.txt, to target/app-src;
#   2. unpacks each AAR's classes.jar and libs/*.jar into target/classes (Maven puts no AAR on a
#      class path, the output folder is on every one);
#   3. runs Debian's aapt over src/main/res and the AARs' res/ to make ru.lanlalix.recipient.R,
#      ru.velrovio.sdk.R, each AAR package's R (its own symbols, the app's ids) and the
#      resource APK target/resources.ap_;
#   4. writes com/android/tools/test_config.properties, which tells Robolectric where the
#      manifest and the resource APK are.
set -euo pipefail

T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=ru.lanlalix.recipient
# Packages of the app's own code whose R classes hold the app's resources.
OWN_PACKAGES=ru.velrovio.sdk

# 1. Sources in the build.
rm -rf "$T/app-src"
mkdir -p "$T/app-src"
cp -r src/main/java/. "$T/app-src/"
sed -e '/^#/d' -e '/^[[:space:]]*$/d' build/excluded.txt | while read -r f; do
    rm -f "$T/app-src/${f#src/main/java/}"
done

# 2. AAR classes.
mkdir -p "$T/classes" "$T/aars"
for aar in "$T"/aar-files/*.aar; do
    dir="$T/aars/$(basename "$aar" .aar)"
    [ "$dir" -nt "$aar" ] && continue
    rm -rf "$dir"
    unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$dir" 2>/dev/null || [ -d "$dir" ]
    mkdir -p "$dir"
done
for jar in "$T"/aars/*/classes.jar "$T"/aars/*/libs/*.jar; do
    [ -f "$jar" ] || continue
    stamp="$jar.unpacked"
    [ "$stamp" -nt "$jar" ] && continue
    # Exit code 11: none of the left-out names was in the jar.
    unzip -qo "$jar" -d "$T/classes" -x 'module-info.class' 'META-INF/versions/*' 'META-INF/MANIFEST.MF' || [ $? -eq 11 ]
    touch "$stamp"
done

# 3. Resources. aapt 10 knows the framework's attributes up to API 29: resources for
# API 30 and later are left out, and so is the one newer attribute that androidx uses in values/.
RES="$T/aar-res"
rm -rf "$RES" "$T/generated-sources/r" "$T/r-txt"
mkdir -p "$RES" "$T/generated-sources/r" "$T/r-txt"
res_args=()
[ -d src/main/res ] && res_args+=(-S src/main/res)
lib_packages=()
for dir in "$T"/aars/*/; do
    name=$(basename "$dir")
    manifest="$dir/AndroidManifest.xml"
    [ -f "$manifest" ] || continue
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
    [ -n "$package" ] || continue
    lib_packages+=("$package:$name")
    [ -d "$dir/res" ] || continue
    cp -r "$dir/res" "$RES/$name"
    find "$RES/$name" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
    perl build/aapt-res.pl "$RES/$name"
    { grep -rl 'android:lStar' "$RES/$name" || true; } | xargs -r sed -i '/android:lStar/d'
    res_args+=(-S "$RES/$name")
done

extra=$(printf '%s\n' "${lib_packages[@]%%:*}" | sort -u | tr '\n' ':')
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml "${res_args[@]}" -I "$FRAMEWORK" \
    -J "$T/generated-sources/r" --custom-package "$APP_PACKAGE" --extra-packages "$OWN_PACKAGES" \
    --output-text-symbols "$T/r-txt" -F "$T/resources.ap_"

# Each library's R class: the symbols of its R.txt, with the ids that the app's R.txt gives them.
for entry in "${lib_packages[@]}"; do
    package=${entry%%:*}
    name=${entry#*:}
    out="$T/generated-sources/r/${package//.//}/R.java"
    symbols="$T/aars/$name/R.txt"
    # An empty R.txt: the library has no resources and no R.
    [ -f "$out" ] && continue
    [ -f "$symbols" ] && [ ! -s "$symbols" ] && continue
    mkdir -p "$(dirname "$out")"
    awk -v package="$package" -v own="$symbols" '
        BEGIN {
            # Without an R.txt of its own the library gets every symbol.
            all = (system("test -s " own) != 0)
            if (!all) while ((getline line < own) > 0) {
                split(line, f, " "); keep[f[2] " " f[3]] = 1
                # The library reads the framework attribute android:lStar (API 31), which aapt 10
                # cannot link: its styleable gets the id of the attribute at the end and the index to it.
                if (f[3] ~ /_android_lStar$/) { lstar[substr(f[3], 1, length(f[3]) - 14)] = 1 }
            }
        }
        all || (($2 " " $3) in keep) {
            type = $2; value = $4
            for (i = 5; i <= NF; i++) value = value " " $i
            if ($1 == "int[]") { gsub(/\{/, "new int[] {", value); decl = "int[]" } else decl = "int"
            if ($1 == "int[]" && ($3 in lstar)) {
                n = (value ~ /\{ *\}/) ? 0 : split(value, items, ",")
                sub(/ *\}$/, (n ? ", " : " ") "0x01010647 }", value)
                body[type] = body[type] "        public static int " $3 "_android_lStar = " n ";\n"
            }
            body[type] = body[type] "        public static " decl " " $3 " = " value ";\n"
        }
        END {
            print "package " package ";\n\npublic final class R {"
            for (type in body) print "    public static final class " type " {\n" body[type] "    }"
            print "}"
        }' "$T/r-txt/R.txt" > "$out"
done

# 4. Where Robolectric finds the manifest and the resources.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
