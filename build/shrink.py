"""Keeps build/outside.txt in step with the build: compiles, adds each first-commit source file
(and each test) that has an error to the list, and repeats until the build compiles. With --retry, first takes
every listed file back in, so that files whose gaps are filled come back. Run from the root."""
import re, subprocess, sys

LIST = "build/outside.txt"


def read():
    lines = open(LIST).read().splitlines()
    return [l for l in lines if l.startswith("#")], {l for l in lines if l and not l.startswith("#")}


def write(head, files):
    open(LIST, "w").write("\n".join(head + sorted(files)) + "\n")


head, out = read()
if "--retry" in sys.argv:
    out = set()
    write(head, out)
for round in range(40):
    run = subprocess.run(["mvn", "-q", "-o", "test-compile"], capture_output=True, text=True)
    log = re.sub(r"\x1b\[[0-9;]*m", "", run.stdout + run.stderr)
    bad = set(re.findall(r"target/(?:test)?src/([^\s:\[]+\.(?:kt|java))", log))
    if run.returncode == 0:
        print("compiles;", len(out), "files outside")
        break
    if not bad:
        print(log[-3000:])
        sys.exit(1)
    print("round", round, "errors in", len(bad), "files", flush=True)
    out |= bad
    write(head, out)
