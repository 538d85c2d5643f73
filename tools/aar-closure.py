#!/usr/bin/env python3
"""Compute the Gradle-style (highest version wins) dependency closure of a set of
AndroidX / Kotlin roots from their POMs, and print a flat Maven <dependencies> block
where every artifact has its real type (aar or jar) and a wildcard exclusion.

Why: Gradle-published AndroidX POMs often name AAR dependencies without <type>aar</type>,
so plain Maven asks for a .jar that does not exist. Run this only when versions change
(it reads POMs from Maven Central: set MAVEN_REPO_URL to its base address); it rewrites pom.xml between the BEGIN/END GENERATED markers.

Usage: python3 tools/aar-closure.py tools/aar-roots.txt pom.xml
aar-roots.txt lines: "scope group:artifact:version"  (scope = compile | test); '#' comments.
"""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET

REPO = os.environ["MAVEN_REPO_URL"]  # the Maven Central base address, set by whoever runs this
CACHE = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "target", "pom-cache")
# never put on the class path (Kotlin metadata-only or Gradle-only artifacts)
SKIP = {"org.jetbrains.kotlin:kotlin-stdlib-common", "org.jetbrains.kotlin:kotlin-test-common",
        "org.jetbrains.kotlin:kotlin-test-annotations-common", "org.jetbrains.kotlin:kotlin-stdlib-jdk7",
        "org.jetbrains.kotlin:kotlin-stdlib-jdk8",
        # Dexter names them untyped and needs neither
        "androidx.appcompat:appcompat", "com.google.android.material:material"}
NS = "{http://maven.apache.org/POM/4.0.0}"
EXCL = "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"


def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ""))
        else:
            q = p.lower()
            rank = {"alpha": -4, "beta": -3, "rc": -2, "snapshot": -5}
            r = next((val for k, val in rank.items() if q.startswith(k)), -1)
            num = int(re.sub(r"\D", "", q) or 0)
            out.append((r, num, q))
    while out and out[-1] == (2, 0, ""):
        out.pop()
    return out


def vmax(a, b):
    if a is None:
        return b
    return a if vkey(a) >= vkey(b) else b


def fetch(path, binary=False):
    local = os.path.join(CACHE, path)
    if os.path.exists(local):
        return open(local, "rb").read()
    try:
        data = urllib.request.urlopen(REPO + "/" + path, timeout=60).read()
    except Exception as e:  # noqa
        return None
    os.makedirs(os.path.dirname(local), exist_ok=True)
    open(local, "wb").write(data)
    return data


def exists(path):
    req = urllib.request.Request(REPO + "/" + path, method="HEAD")
    try:
        return urllib.request.urlopen(req, timeout=60).status == 200
    except Exception:
        return False


def clean_version(v):
    v = v.strip()
    m = re.match(r"^[\[(]([^,\])]*)", v)
    if m:
        v = m.group(1)
    return v


def text(el, tag, props=None):
    x = el.find(NS + tag)
    if x is None or x.text is None:
        return None
    t = x.text.strip()
    if props:
        t = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), t)
    return t


POMS = {}


def pom(g, a, v):
    key = (g, a, v)
    if key in POMS:
        return POMS[key]
    data = fetch(f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom")
    if data is None:
        raise SystemExit(f"MISSING POM {g}:{a}:{v}")
    root = ET.fromstring(data)
    props = {"project.version": v, "pom.version": v, "project.groupId": g}
    pr = root.find(NS + "properties")
    if pr is not None:
        for p in pr:
            props[p.tag.replace(NS, "")] = (p.text or "").strip()
    packaging = text(root, "packaging") or "jar"
    deps, constraints = [], []
    ds = root.find(NS + "dependencies")
    for d in (ds if ds is not None else []):
        scope = text(d, "scope") or "compile"
        if scope not in ("compile", "runtime") or text(d, "optional") == "true":
            continue
        dv = text(d, "version", props)
        if dv is None or "${" in dv:
            raise SystemExit(f"unresolvable version for {text(d,'groupId')}:{text(d,'artifactId')} in {g}:{a}:{v}")
        deps.append((text(d, "groupId", props), text(d, "artifactId", props), clean_version(dv)))
    dm = root.find(NS + "dependencyManagement")
    if dm is not None:
        for d in dm.iter(NS + "dependency"):
            dv = text(d, "version", props)
            if dv and "${" not in dv and (text(d, "scope") or "") != "import":
                constraints.append((text(d, "groupId", props), text(d, "artifactId", props), clean_version(dv)))
    POMS[key] = (packaging, deps, constraints)
    return POMS[key]


def main():
    roots = []
    for line in open(sys.argv[1]):
        line = line.split("#")[0].strip()
        if not line:
            continue
        scope, coord = line.split()
        g, a, v = coord.split(":")
        roots.append((scope, g, a, v))
    want = {}  # ga -> version (max of all requests)
    for _, g, a, v in roots:
        want[(g, a)] = vmax(want.get((g, a)), v)
    for _ in range(30):
        before = dict(want)
        constraints = {}
        seen = set()
        stack = [(g, a) for _, g, a, _ in roots]
        while stack:
            ga = stack.pop()
            if ga in seen:
                continue
            seen.add(ga)
            packaging, deps, cons = pom(ga[0], ga[1], want[ga])
            for c in cons:
                constraints[(c[0], c[1])] = vmax(constraints.get((c[0], c[1])), c[2])
            for dg, da, dv in deps:
                if f"{dg}:{da}" in SKIP:
                    continue
                want[(dg, da)] = vmax(want.get((dg, da)), dv)
                stack.append((dg, da))
        for ga, v in constraints.items():
            if ga in seen:
                want[ga] = vmax(want[ga], v)
        if want == before:
            break
    # reachability from compile roots -> compile scope, else test
    def reach(rootset):
        out, stack = set(), list(rootset)
        while stack:
            ga = stack.pop()
            if ga in out:
                continue
            out.add(ga)
            for dg, da, _ in pom(ga[0], ga[1], want[ga])[1]:
                if f"{dg}:{da}" not in SKIP:
                    stack.append((dg, da))
        return out
    main_set = reach([(g, a) for s, g, a, _ in roots if s == "compile"])
    all_set = reach([(g, a) for _, g, a, _ in roots])
    rows = []
    for ga in sorted(all_set):
        g, a = ga
        v = want[ga]
        packaging, deps, _ = pom(g, a, v)
        # KMP root publications (ui -> ui-android, collection -> collection-jvm) are only followed
        names = {d[1] for d in deps if d[0] == g}
        if f"{a}-android" in names or f"{a}-jvm" in names:
            kind = "kmp-root"
        elif packaging == "pom":
            kind = "pom"
        elif packaging == "aar":
            kind = "aar"
        else:
            kind = "jar"
        rows.append((g, a, v, kind, "compile" if ga in main_set else "test"))
    import io
    out = io.StringIO()
    out.write("    <!-- generated by tools/aar-closure.py from tools/aar-roots.txt: do not edit by hand -->\n")
    for g, a, v, kind, scope in rows:
        if kind in ("kmp-root", "pom"):
            out.write(f"    <!-- {g}:{a}:{v} ({kind}, followed only) -->\n")
            continue
        path = f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{kind}"
        if not exists(path):
            sys.stderr.write(f"WARNING: {path} not served\n")
        t = "<type>aar</type>" if kind == "aar" else ""
        sc = "<scope>test</scope>" if scope == "test" else ""
        out.write(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}{sc}{EXCL}</dependency>\n")
    pom_path = sys.argv[2]
    text = open(pom_path).read()
    b, e = "    <!-- BEGIN GENERATED -->\n", "    <!-- END GENERATED -->"
    i, j = text.index(b) + len(b), text.index(e)
    open(pom_path, "w").write(text[:i] + out.getvalue() + text[j:])
    sys.stderr.write(f"{sum(1 for r in rows if r[3]=='aar')} aar, {sum(1 for r in rows if r[3]=='jar')} jar, "
                     f"{sum(1 for r in rows if r[4]=='test' and r[3] in ('aar','jar'))} test-only\n")


if __name__ == "__main__":
    main()
