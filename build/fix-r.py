"""Puts back into the generated R classes the framework attributes newer than aapt 1's
framework (API 29) that build/fix-res.py took out of the AARs' declare-styleables, so that the
libraries' code finds R.styleable.X_android_Y. The ids come from the android.R of the
android-all jar (SDK 35) that Robolectric runs; each array stays sorted, as Android needs."""
import os, re, sys

ATTRS = dict(line.split() for line in open(sys.argv[1]))  # name -> id, android.R.attr
removed = [line.split() for line in open(sys.argv[2])]    # styleable, attr name
for root, _, files in os.walk(sys.argv[3]):
    if "R.java" not in files:
        continue
    path = os.path.join(root, "R.java")
    s = open(path).read()
    for styleable, attr in removed:
        m = re.search(r"public static final int\[\] %s = \{([^}]*)\};" % styleable, s)
        if not m or ("int %s_android_%s " % (styleable, attr)) in s:
            continue
        ids = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(1))]
        new = int(ATTRS[attr])
        pos = sum(1 for i in ids if i < new)
        ids.insert(pos, new)
        s = s[:m.start(1)] + " " + ", ".join("0x%08x" % i for i in ids) + " " + s[m.end(1):]

        def shift(f):
            n = int(f.group(2))
            return f.group(1) + str(n + 1 if n >= pos else n) + ";"
        s = re.sub(r"(public static final int %s_[A-Za-z0-9_]+ = )(\d+);" % styleable, shift, s)
        s = s.replace("public static final int[] %s = " % styleable,
                      "public static final int %s_android_%s = %d;\n        public static final int[] %s = "
                      % (styleable, attr, pos, styleable), 1)
    open(path, "w").write(s)
