"""Rewrites the AARs' resources (copied to target/libres) into what Debian's aapt 1 reads:
<id> tags as <item type="id">, <macro>s inlined where they are used, a declare-styleable's
repeated attributes once, framework attributes without a format, percent dimens as
fractions, ids that a layout names before it defines them as new, and no references to
framework attributes newer than API 29."""
import os, re, sys

NEWER = ("lStar", "windowSplashScreen[A-Za-z]*")
removed = []  # (declare-styleable, framework attribute) for build/fix-r.py


def fix(path, macros):
    s = open(path, encoding="utf-8").read()
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)
    t = re.sub(r'"@id/', '"@+id/', t)
    t = re.sub(r"<id ([^>]*?)/>", r'<item type="id" \1/>', t)
    t = re.sub(r"<id ([^>]*?)>\s*</id>", r'<item type="id" \1/>', t)
    for n in re.findall(r'<dimen name="([^"]+)">[0-9.]+%</dimen>', t):
        t = re.sub(r'<dimen name="%s">([0-9.]+%%)</dimen>' % n, r'<item name="%s" type="fraction">\1</item>' % n, t)
        t = t.replace("@dimen/" + n + "<", "@fraction/" + n + "<")
    if "<macro" in t:
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", t)
    for n, v in macros.items():
        t = t.replace("@macro/" + n, v.strip())
    def newer(m):
        name = re.search(r'name="([^"]+)"', m.group(0)).group(1)

        def drop(a):
            removed.append((name, a.group(1)))
            return ""
        return re.sub(r'\s*<attr name="android:(%s)"\s*/>' % "|".join(NEWER), drop, m.group(0))
    t = re.sub(r"<declare-styleable.*?</declare-styleable>", newer, t, flags=re.S)
    t = re.sub(r'\s*<[^>]*android:(%s)"[^>]*/>' % "|".join(NEWER), "", t)
    t = re.sub(r'\s*<item name="android:(%s)"[^>]*>[^<]*</item>' % "|".join(NEWER), "", t)
    t = re.sub(r' android:(%s)="[^"]*"' % "|".join(NEWER), "", t)

    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split("\n"):
            a = re.search(r'<attr name="([^"]+)"', line)
            if a and a.group(1) in seen and line.strip().endswith("/>"):
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return "\n".join(out)
    t = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, t, flags=re.S)
    if t != s:
        open(path, "w", encoding="utf-8").write(t)


paths = [os.path.join(r, f) for r, _, fs in os.walk(sys.argv[1]) for f in fs if f.endswith(".xml")]
macros = {}
for p in paths:
    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(p, encoding="utf-8").read()))
for p in paths:
    fix(p, macros)
open(os.path.join(sys.argv[1], "removed-attrs.txt"), "w").write("".join("%s %s\n" % r for r in sorted(set(removed))))
