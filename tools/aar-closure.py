#!/usr/bin/env python3
"""Flatten the dependency closure of Android libraries as Maven Central serves them.

Why: the POMs of AndroidX / Material on Maven Central often omit <type>aar</type>
(Maven then looks for a .jar that does not exist), use exact ranges like [1.7.0]
that Maven refuses to reconcile, and Central holds only some versions. Gradle copes
through its module metadata; Maven cannot. This tool resolves like Gradle (highest
requested version wins, group alignment constraints honoured), moves each version up
to the nearest one that Central serves, skips Kotlin-multiplatform root modules, and
prints one <dependency> line per artifact, each with all transitives excluded.

usage: tools/aar-closure.py [--pin g:a:v ...] g:a:v [g:a:v ...] > deps.xml
POMs and maven-metadata come through `mvn` itself (into the local repository).
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

REPO = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"
SKIP_GROUPS = ("org.jetbrains.kotlin",)          # the pom declares kotlin-stdlib itself
SKIP = {"org.jetbrains:annotations"}             # compile-only, harmless to drop


def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ""))
        else:
            q = {"alpha": 0, "beta": 1, "rc": 2}.get(re.sub(r"\d+", "", p).lower(), -1)
            n = int(re.sub(r"\D", "", p) or 0)
            out.append((1, q, n))          # qualifiers sort below a release
    return out + [(1.5, 0, 0)]


def floor_version(spec):
    spec = spec.strip()
    if spec[:1] in "[(":
        return spec.strip("[]()").split(",")[0].strip() or None
    return spec


def path(g, a, v=None):
    p = os.path.join(REPO, *g.split("."), a)
    return os.path.join(p, v) if v else p


def mvn_fetch(coords):
    """Download POMs (or, with version '[0,)', metadata) for g:a:v coords in one mvn run."""
    coords = sorted(set(coords))
    if not coords:
        return
    deps = "".join(
        "<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>"
        "<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
        "</exclusion></exclusions></dependency>" % tuple(c.split(":", 2)) for c in coords)
    pom = ("<project xmlns='http://maven.apache.org/POM/4.0.0'><modelVersion>4.0.0</modelVersion>"
           "<groupId>x</groupId><artifactId>x</artifactId><version>1</version>"
           "<dependencies>%s</dependencies></project>" % deps)
    with tempfile.TemporaryDirectory() as d:
        open(os.path.join(d, "pom.xml"), "w").write(pom)
        r = subprocess.run(["mvn", "-B", "-q", "-f", d, "dependency:resolve", "-Dmaven.repo.local=" + REPO],
                           capture_output=True, text=True)
        if r.returncode:
            print("<!-- batch fetch failed: %s -->" % r.stdout[-400:].replace("--", "- -"), file=sys.stderr)
            # fall back to one by one, so that one missing POM does not hide the rest
            for c in coords:
                r = subprocess.run(["mvn", "-B", "-q", "dependency:get", "-Dtransitive=false",
                                    "-Dmaven.repo.local=" + REPO, "-Dartifact=%s:pom" % c],
                                   capture_output=True, text=True)
                if r.returncode:
                    print("<!-- mvn could not fetch %s -->" % c, file=sys.stderr)


versions_cache = {}


def available(g, a):
    if (g, a) not in versions_cache:
        meta = [f for f in (os.listdir(path(g, a)) if os.path.isdir(path(g, a)) else [])
                if f.startswith("maven-metadata") and f.endswith(".xml")]
        vs = set()
        for f in meta:
            vs |= set(re.findall(r"<version>([^<]+)</version>", open(os.path.join(path(g, a), f)).read()))
        versions_cache[(g, a)] = sorted(vs, key=vkey)
    return versions_cache[(g, a)]


def pom_tree(g, a, v):
    f = os.path.join(path(g, a, v), "%s-%s.pom" % (a, v))
    return ET.parse(f).getroot() if os.path.exists(f) else None


def text(e, tag):
    x = e.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None


def main(argv):
    pins, roots = {}, []
    it = iter(argv)
    for x in it:
        if x == "--pin":
            g, a, v = next(it).split(":")
            pins[(g, a)] = v
        else:
            roots.append(x)
    want = {}        # (g,a) -> requested floor version (max over requests)
    for r in roots:
        g, a, v = r.split(":")
        want[(g, a)] = v
    want.update((k, v) for k, v in pins.items() if k in want)
    done = {}        # (g,a) -> version whose POM was processed
    edges = {}       # (g,a) -> its dependencies, for the output order
    info = {}        # (g,a) -> (packaging, kmp_root)
    constraints = {}
    while True:
        todo = [k for k in want if k not in done or done[k] != want[k]]
        if not todo:
            # apply Gradle-style alignment constraints (published as <dependencyManagement>)
            bumped = False
            for (g, a), v in constraints.items():
                for k in ((g, a), (g, a + "-android"), (g, a + "-jvm")):
                    if k in want and k not in pins and vkey(v) > vkey(want[k]):
                        want[k] = v
                        bumped = True
            if not bumped:
                break
            continue
        mvn_fetch("%s:%s:[0,)" % k for k in todo if not available(*k))
        for k in todo:
            versions_cache.pop(k, None)
            vs = available(*k)
            req = pins.get(k, want[k])
            if k not in pins and vs and req not in vs:
                up = [x for x in vs if vkey(x) >= vkey(req) and not re.search(r"alpha|beta|rc", x)]
                if up:
                    print("<!-- %s:%s %s is not on Central: took %s -->" % (k[0], k[1], req, up[0]), file=sys.stderr)
                    req = up[0]
            want[k] = req
        chosen = {k: want[k] for k in todo}
        mvn_fetch("%s:%s:%s" % (k[0], k[1], v) for k, v in chosen.items() if pom_tree(k[0], k[1], v) is None)
        for k in todo:
            g, a = k
            v = chosen[k]
            done[k] = v
            root = pom_tree(g, a, v)
            if root is None:
                print("<!-- MISSING POM %s:%s:%s -->" % (g, a, v), file=sys.stderr)
                info[k] = ("jar", False)
                continue
            packaging = text(root, "packaging") or "jar"
            deps = root.findall("%sdependencies/%sdependency" % (NS, NS))
            names = [text(d, "artifactId") for d in deps]
            kmp_root = "published-with-gradle-metadata" in open(
                os.path.join(path(g, a, v), "%s-%s.pom" % (a, v))).read() and \
                any(n in (a + "-android", a + "-jvm") for n in names)
            info[k] = (packaging, kmp_root)
            edges[k] = []
            for d in root.findall("%sdependencyManagement/%sdependencies/%sdependency" % (NS, NS, NS)):
                dk, dv = (text(d, "groupId"), text(d, "artifactId")), text(d, "version")
                if dv and "$" not in dv and text(d, "scope") != "import":
                    if dk not in constraints or vkey(dv) > vkey(constraints[dk]):
                        constraints[dk] = floor_version(dv)
            for d in deps:
                dg, da, dv = text(d, "groupId"), text(d, "artifactId"), text(d, "version")
                if text(d, "scope") in ("test", "provided", "system") or text(d, "optional") == "true":
                    continue
                if not dv or "$" in dv or dg in SKIP_GROUPS or "%s:%s" % (dg, da) in SKIP:
                    continue
                dv = floor_version(dv)
                edges[k].append((dg, da))
                if (dg, da) in pins:
                    want[(dg, da)] = pins[(dg, da)]
                elif (dg, da) not in want or vkey(dv) > vkey(want[(dg, da)]):
                    want[(dg, da)] = dv
    # dependents before their dependencies (Maven keeps this order on the classpath; the build
    # passes res folders to aapt in it, and aapt lets the first one win, as Gradle lets a library
    # override the resources of what it depends on)
    order, seen = [], set()

    def visit(k):
        if k not in seen:
            seen.add(k)
            for c in sorted(edges.get(k, [])):
                if c in want:
                    visit(c)
            order.append(k)
    for r in roots:
        visit(tuple(r.split(":")[:2]))
    for k in sorted(want):
        visit(k)
    for (g, a) in reversed(order):
        v = want[(g, a)]
        packaging, kmp_root = info.get((g, a), ("jar", False))
        if kmp_root or packaging == "pom":
            continue
        typ = "aar" if packaging == "aar" else "jar"
        t = "<type>aar</type>" if typ == "aar" else ""
        print("    <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>%s"
              "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
              % (g, a, v, t))


if __name__ == "__main__":
    main(sys.argv[1:])
