#!/usr/bin/env python3
"""Android glue for a Maven build; exec-maven-plugin runs it in generate-sources.

  tools/android-prep.py target/aars.txt

1. Reads each AAR listed (colon-separated, in Maven's classpath order, as dependency:build-classpath
   writes them) and unpacks its classes.jar and libs/*.jar into target/classes, where javac, kotlinc
   and surefire see them.
2. Writes the AARs' res/ to target/aar-res/<aar>/ (and assets/ to target/assets/), rewritten for
   Debian's aapt (aapt1) and the API 29 framework-res.apk it compiles against:
     - aapt2-only syntax: <macro> is expanded, <id name=x/> becomes <item type="id" name=x/>,
       <dimen>30%</dimen> becomes a fraction-format dimen item (a unit-less one a float item), a repeated <attr> inside one
       <declare-styleable> is dropped and a format on a framework attr there is removed,
       "@id/x" in XML files becomes "@+id/x" (aapt1 rejects a reference before the declaration);
     - resource folders qualified -v30 and up are dropped (an API 29 device never reads them);
     - framework attributes and resources newer than API 29 are dropped, except that
       android:lStar in a declare-styleable becomes a plain attr named android_lStar (the field
       R.styleable.X_android_lStar that androidx.core reads must exist) and android:lStar="v" in
       colour XML becomes app:lStar="v" (androidx.core's own pre-31 attribute, which
       ColorStateListInflaterCompat reads too).
3. Runs aapt: the app's R.java -> target/generated-sources/r, all symbols -> target/R.txt, compiled
   resources + manifest + assets -> target/resources.ap_. Then an R.java per library package with
   the symbols of that library's R.txt and the app's final ids (what --extra-packages would do,
   without a full copy of every symbol per library: that was 2.6 MB of source per package).
4. Writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
"""
import io, os, re, shutil, subprocess, sys, zipfile
from concurrent.futures import ThreadPoolExecutor

FRAMEWORK = os.environ.get("ANDROID_FRAMEWORK_RES", "/usr/share/android-framework-res/framework-res.apk")
T = "target"
AUTO_NS = "http://schemas.android.com/apk/res-auto"


def framework_public():
    """{'attr/lStar', 'color/white', ...}: the public resources of the framework we compile against."""
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(m.group(1) for m in re.finditer(r"spec resource 0x\w+ android:(\w+/[\w.]+): flags=0x40000000", out))


def too_new(qualifiers):
    m = re.search(r"-v(\d+)$", qualifiers)
    return m is not None and int(m.group(1)) > 29


MACRO = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')


def fix_values(xml, known):
    xml = MACRO.sub("", xml)
    xml = re.sub(r"<id name=", '<item type="id" name=', xml)
    xml = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', xml)
    xml = re.sub(r'<dimen name="([^"]+)">([\d.]+)</dimen>', r'<item name="\1" type="dimen" format="float">\2</item>', xml)

    def styleable(m):
        seen, lines = set(), []
        for line in m.group(0).split("\n"):
            a = re.search(r'<attr [^>]*name="([^"]+)"', line)
            if a:
                name = a.group(1)
                if name in seen:
                    continue
                seen.add(name)
                if name.startswith("android:"):   # aapt1 refuses a format on a framework attr
                    line = re.sub(r' format="[^"]*"', "", line)
                if name.startswith("android:") and "attr/" + name[8:] not in known:
                    if name == "android:lStar":
                        line = line.replace('"android:lStar"', '"android_lStar" format="float"')
                    else:
                        continue
            lines.append(line)
        return "\n".join(lines)
    xml = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, xml, flags=re.S)
    # style items and values that name framework attributes/resources newer than API 29
    xml = re.sub(r'\s*<item name="android:(\w+)"[^>]*?(/>|>.*?</item>)',
                 lambda m: m.group(0) if "attr/" + m.group(1) in known else "", xml, flags=re.S)
    xml = re.sub(r'\s*<(\w[\w-]*) [^>]*?(/>|>[^<]*@android:(\w+/[\w.]+)[^<]*</\1>)',
                 lambda m: "" if m.group(3) and m.group(3) not in known else m.group(0), xml)
    return xml


def fix_xml(xml, known):
    # attributes of framework versions newer than the API 29 framework-res.apk
    def attr(m):
        name = m.group(1)
        if "attr/" + name in known:
            return m.group(0)
        if name == "lStar":
            return m.group(0).replace("android:lStar", "app:lStar")
        return ""
    new = re.sub(r'\s+android:(\w+)="[^"]*"', attr, xml)
    new = new.replace('="@id/', '="@+id/')   # aapt1 wants an id declared before a reference to it
    if "app:lStar" in new and 'xmlns:app="' not in new:
        new = re.sub(r"(<\w[\w.]*)", r'\1 xmlns:app="%s"' % AUTO_NS, new, count=1)
    return new


def write_library_r(lib_symbols, app_pkg):
    """An R class per library package holding the symbols of its R.txt, with the app's final values
    (what aapt --extra-packages would do, but without copying every symbol into every R.java)."""
    values = {}
    for line in open(T + "/R.txt"):
        kind, typ, name, value = line.rstrip("\n").split(" ", 3)
        values[(typ, name)] = (kind, value)
    for pkg, symbols in sorted(lib_symbols.items()):
        if pkg == app_pkg or not symbols:
            continue
        by_type = {}
        for typ, name in sorted(symbols):
            if (typ, name) in values:      # a symbol dropped with a too-new attribute has no value
                kind, value = values[(typ, name)]
                by_type.setdefault(typ, []).append("    public static final %s %s = %s;" % (kind, name, value))
        out = ["package %s;" % pkg, "", "public final class R {"]
        for typ, fields in by_type.items():
            out += ["  public static final class %s {" % typ] + fields + ["  }"]
        out.append("}")
        path = os.path.join(T, "generated-sources/r", *pkg.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, "w").write("\n".join(out) + "\n")


def read_aar(aar):
    """Everything needed from one AAR; its classes go straight into target/classes."""
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        for j in [n for n in names if n == "classes.jar" or re.match(r"libs/[^/]+\.jar$", n)]:
            with zipfile.ZipFile(io.BytesIO(z.read(j))) as jar:
                for e in jar.namelist():
                    if not e.endswith("/"):
                        write(os.path.join(T, "classes", e), jar.read(e))
        pkg = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
        symbols = set(tuple(l.split()[1:3]) for l in z.read("R.txt").decode().splitlines() if l.strip()) \
            if "R.txt" in names else set()
        res = {n[4:]: z.read(n) for n in names if n.startswith("res/") and not n.endswith("/")}
        assets = {n: z.read(n) for n in names if n.startswith("assets/") and not n.endswith("/")}
    return os.path.basename(aar)[:-4], pkg, symbols, res, assets


def write(path, data):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "wb") as f:
        f.write(data)


def copy_sources():
    """Copies src/main/java less the paths in left-out.txt (a file or a folder ending in /, one a
    line, with its reason after the path) to target/src-main, which the compilers read.
    With BUILD_ALL=1 in the environment the files that do not compile yet are copied too."""
    keep = os.environ.get("BUILD_ALL") and "does not compile yet"   # BUILD_ALL=1: try them all
    out = [l.split()[0] for l in open("left-out.txt")
           if l.strip() and not l.startswith("#") and not (keep and keep in l)]
    files = tuple(p for p in out if not p.endswith("/"))
    dirs = tuple(p for p in out if p.endswith("/"))
    shutil.rmtree(T + "/src-main", ignore_errors=True)
    for root, _, names in os.walk("src/main/java"):
        for n in names:
            path = os.path.join(root, n)
            if path in files or path.startswith(dirs):
                continue
            dest = os.path.join(T, "src-main", os.path.relpath(path, "src/main/java"))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copyfile(path, dest)


def main(listfile):
    copy_sources()
    app_pkg = re.search(r'package="([^"]+)"', open("src/main/AndroidManifest.xml").read()).group(1)
    for d in ("aar-res", "assets", "generated-sources/r"):
        shutil.rmtree(os.path.join(T, d), ignore_errors=True)
    aars = [p for p in open(listfile).read().strip().split(os.pathsep) if p]
    with ThreadPoolExecutor(8) as pool:
        libs = list(pool.map(read_aar, aars))        # keeps Maven's order: earlier -S wins in aapt
    known = framework_public()
    macros = {}   # aapt2's <macro>, used across files and libraries: expanded in place
    for _, _, _, res, _ in libs:
        for n, data in res.items():
            if n.startswith("values"):
                macros.update((k, v.strip()) for k, v in MACRO.findall(data.decode("utf-8")))
    res_dirs, lib_symbols = ["src/main/res"], {}
    for name, pkg, symbols, res, assets in libs:
        lib_symbols.setdefault(pkg, set()).update(symbols)
        for n, data in assets.items():
            if not os.path.exists(os.path.join(T, n)):   # the first library wins, as with res
                write(os.path.join(T, n), data)
        for n, data in res.items():
            sub = n.split("/")[0]
            if too_new(sub):
                continue
            if n.endswith(".xml"):
                xml = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], data.decode("utf-8"))
                xml = fix_values(xml, known) if sub.startswith("values") else fix_xml(xml, known)
                data = xml.encode("utf-8")
            write(os.path.join(T, "aar-res", name, n), data)
        if os.path.isdir(os.path.join(T, "aar-res", name)):
            res_dirs.append(os.path.join(T, "aar-res", name))
    if os.path.isdir("src/main/assets"):
        shutil.copytree("src/main/assets", T + "/assets", dirs_exist_ok=True)
    os.makedirs(T + "/generated-sources/r", exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
           "-I", FRAMEWORK, "-J", T + "/generated-sources/r", "--output-text-symbols", T, "-F", T + "/resources.ap_"]
    for r in res_dirs:
        cmd += ["-S", r]
    if os.path.isdir(T + "/assets"):
        cmd += ["-A", T + "/assets"]
    subprocess.run(cmd, check=True)
    write_library_r(lib_symbols, app_pkg)
    write(T + "/test-classes/com/android/tools/test_config.properties", (
        "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n" % (
            os.path.abspath("src/main/AndroidManifest.xml"), os.path.abspath(T + "/resources.ap_"), app_pkg)).encode())


if __name__ == "__main__":
    main(sys.argv[1])
