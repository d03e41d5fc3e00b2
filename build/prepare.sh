#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (pom.xml), once maven-dependency-plugin has unpacked each
# AAR under target/aar: lays out the sources to compile (src/main/java less build/left-out.tsv) and
# has aapt make R and the resource APK that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 2. Sources: hard links of src/main/java, less the files on the left-out list. Classes of an earlier
#    build go too, so that a left-out file's old class can't stand in for it.
rm -rf $T/classes $T/src && mkdir -p $T && cp -al src/main/java $T/src
{ grep -v '^#' build/left-out.tsv || true; } | cut -f1 | sed '/^$/d' | sed "s|^|$T/src/|" | xargs -r rm -f

# 3. Resources: R for the app, the packages that share its R, and each AAR's package.
#    The R.java files that the first commit holds for some library packages stay theirs, unless left out.
OWN_R=$(cd $T/src && find . -name R.java | sed 's|^\./||; s|/R.java$||; s|/|.|g')
PKGS="es.braratra.comments:shared.app.tags:com.comscore:com.facebook"
RES=()
rm -rf $T/aar-res && mkdir -p $T/aar-res
for d in $T/aar/*/; do
  n=$(basename "$d")
  # the old support library's resources clash with AndroidX's; its classes need none of them
  case $n in com-android-support-*|android-arch-*) continue ;; esac
  if [ -d "$d/res" ]; then cp -r "$d/res" $T/aar-res/$n && RES+=(-S $T/aar-res/$n); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ] && ! grep -qx "$p" <<<"$OWN_R"; then PKGS="$PKGS:$p"; fi
done
# Debian's aapt is older than these AARs: it wants <item type="id">, knows no <macro> (its value is
# put in place), and refuses an attribute listed twice in one styleable or a new format for android:'s.
find $T/aar-res -maxdepth 2 -type d -regex '.*-v3[0-9].*' -exec rm -rf {} +
aapt d resources $FRAMEWORK | grep -o 'android:attr/[A-Za-z_]*' | sort -u > $T/framework-attrs.txt
python3 - $T/aar-res $T/framework-attrs.txt <<'PY'
import glob, re, sys
files = glob.glob(sys.argv[1] + "/*/*/*.xml")
known = {l.strip().split("/")[1] for l in open(sys.argv[2])}
macros = {}
for f in files:
    if "/values" in f:
        for name, value in re.findall(r'<macro name="([^"]*)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[name] = value.strip()
for f in files:
    s = open(f, encoding="utf-8").read()
    t = s.replace('"@id/', '"@+id/') if "/layout" in f else s
    t = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
    t = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'<macro\b.*?</macro>', '', t, flags=re.S)
    t = re.sub(r'<dimen name="([^"]*)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"', r'<attr name="\1"', t)
    t = re.sub(r'\s*<attr name="android:(\w+)"\s*/>', lambda m: m.group(0) if m.group(1) in known else "", t)
    t = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>', lambda m: m.group(0) if m.group(1) in known else "", t)
    def dedupe(m):
        seen = set()
        def one(a):
            if a.group(1) in seen: return ""
            seen.add(a.group(1)); return a.group(0)
        return re.sub(r'<attr name="([^"]*)"(?:\s*/>|[^/]*?>.*?</attr>)', one, m.group(0), flags=re.S)
    t = re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe, t, flags=re.S)
    if t != s: open(f, "w", encoding="utf-8").write(t)
PY
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${RES[@]}" -I $FRAMEWORK \
  --extra-packages "$PKGS" -J $T/generated-sources/r -F $T/resources.ap_
# android:lStar (API 31) is unknown to this aapt, so its styleable index is missing, and androidx.core
# reads it for every colour state list (any Button): it takes the index of the app's own lStar.
find $T/generated-sources/r -name R.java -exec sed -i \
  's/^\( *\)public static final int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' {} +

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=es.eltavia.prisacom.as
PROPS
