#!/usr/bin/env bash
# The aapt step, run by Maven in generate-sources: scripts/aapt.sh BUILD_DIR
# Unzips the AARs Maven resolved (classes to BUILD_DIR/aar-classes, test-only ones to aar-test-classes),
# compiles src/main/res with the libraries' res/ (rewritten for aapt1) into BUILD_DIR/resources.ap_,
# keeps the libraries' R.java (not com/torneno/R.java: the committed one is the app's R) and writes
# Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
B=$(realpath -m "$1"); cd "$(dirname "$0")/.."
A=$B/aar; main=$(cat "$B/aar-main.txt"); all=$(cat "$B/aar-test.txt")
if [ "$(cat "$A/list" 2>/dev/null)" != "$all" ]; then
  rm -rf "$A" "$B/aar-classes" "$B/aar-test-classes"; mkdir -p "$A" "$B/aar-classes" "$B/aar-test-classes"
  for f in ${all//:/ }; do
    d=$A/$(basename "$f" .aar); python3 -m zipfile -e "$f" "$d"
    case ":$main:" in *":$f:"*) c=aar-classes; echo "$d" >> "$A/main" ;; *) c=aar-test-classes ;; esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && python3 -m zipfile -e "$j" "$B/$c"; done
    [ -d "$d/res" ] || continue
    # aapt1: <id> items, android: attrs with a format, @id/x used before its @+id/x
    find "$d/res" -path '*/values*/*.xml' -exec perl -0pi -e \
      's#<id\s+name="([^"]+)"\s*(/>|>\s*</id>)#<item type="id" name="$1"/>#g; s{<attr\s[^>]*?name="android:[^>]*>}{$& =~ s/\s+format="[^"]*"//r}ge' {} +
    ids=$(grep -rhoP '@\+id/\K\w+' "$d/res" | sort -u | comm -23 - <(grep -rhoP '<item type="id" name="\K\w+' "$d/res" | sort -u) || true)
    mkdir -p "$d/res/values"
    { echo '<resources>'; for i in $ids; do echo "<item type=\"id\" name=\"$i\"/>"; done; echo '</resources>'; } > "$d/res/values/aapt1-ids.xml"
  done
  echo "$all" > "$A/list"
fi
S=(-S src/main/res); P=()
while read -r d; do
  [ -d "$d/res" ] && S+=(-S "$d/res")
  P+=("$(grep -oP 'package="\K[^"]+' "$d/AndroidManifest.xml")")
done < "$A/main"
rm -rf "$B/r" "$B/generated-sources/r"; mkdir -p "$B/r" "$B/generated-sources/r" "$B/pins/values"
# public.xml pins attr to type 0x03; aapt1 then wants every other type pinned too (type 0x01 stays empty)
python3 - "$B/pins/values/pins.xml" "${S[@]}" <<'PY'
import os, re, sys
dirs = sys.argv[3::2]; pub = open(dirs[0] + '/values/public.xml').read()
rj = open('src/main/java/com/torneno/R.java').read()
R = {t: max(int(v) for v in re.findall(r'= (\d+);', b)) for t, b in re.findall(r'class (\w+) \{(.*?)private', rj, re.S) if '= 2' in b}
pinned = set(re.findall(r'type="(\w+)"', pub)); used = {v >> 16 & 0xff for v in R.values()} | {int(x, 16) for x in re.findall(r'id="0x7f(..)', pub)}
found = {}
for r in dirs:
    for d in sorted(os.listdir(r)):
        t = d.split('-')[0]
        for f in sorted(os.listdir(os.path.join(r, d))):
            if t != 'values':
                found.setdefault(t, f.split('.')[0])
                continue
            x = open(os.path.join(r, d, f), encoding='utf-8').read()
            for tag, n in re.findall(r'<(bool|integer|plurals|fraction|array|string-array|integer-array|string|color|dimen|style|drawable)\s[^>]*?name="([^"]+)"', x):
                found.setdefault(tag.split('-')[-1], n)
            for t2, n in re.findall(r'<item type="(\w+)" name="([^"]+)"', x):
                found.setdefault(t2, n)
free = (i for i in range(2, 0x80) if i not in used)
out = []
for t, n in sorted(found.items()):
    if t not in pinned:
        out.append(f'<public type="{t}" name="{n}" id="0x{R[t] + 1 if t in R else 0x7f000000 | next(free) << 16:08x}"/>')
open(sys.argv[1], 'w').write('<resources>\n' + '\n'.join(out) + '\n</resources>\n')
PY
S=("${S[@]:0:2}" -S "$B/pins" "${S[@]:2}")
aapt package -f -m -I /usr/share/android-framework-res/framework-res.apk "${S[@]}" --auto-add-overlay --no-version-vectors \
  --extra-packages "$(printf '%s\n' "${P[@]}" | sort -u | paste -sd:)" --non-constant-id \
  -M src/main/AndroidManifest.xml -J "$B/r" -F "$B/resources.ap_"
cp -r "$B/r/." "$B/generated-sources/r/"; rm "$B/generated-sources/r/com/torneno/R.java"
T=$B/generated-test-resources/com/android/tools; mkdir -p "$T"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.torneno\n' \
  "$B/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > "$T/test_config.properties"
