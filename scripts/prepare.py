#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): prepare.py <target dir> <framework-res.apk>

1. Unpacks every AAR the build names (target/aars-main.txt, target/aars-test.txt): its classes into
   target/classes (test-only AARs into target/test-aar-classes), its res/ into target/aar-res with the
   rewrites Debian's aapt v1 needs against the API 29 framework.
2. Links src/main/res with the library res into R.java (app package plus every extra package) and
   target/android/resources.ap_ for Robolectric, and writes Robolectric's test_config.properties.
3. Copies the source files that sources.list names (globs under src/main/java, '!' excludes) to
   target/src, which both compilers read with stubs/ and the generated R.
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

target, framework = sys.argv[1], sys.argv[2]
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
app_package = "com.garlario.tools"
# packages whose R class the project's own code reads, beside the libraries' packages
own_r_packages = ["com.tuya.ota", "com.tuya.smart.ipc.camera.ui", "com.tuya.smart.alarm",
                  "com.tuya.smart.pushcenter", "com.tuya.smart.panel", "com.tuya.smart.utils",
                  "com.tuya.smart.qrlogin", "com.tuya.smart.bluemesh", "com.tuya.evaluation", "com.tuya.smart.rnplugin.tyrctlocalsigmeshmanager",
                  "com.tuya.smart.lighting.baselib", "com.example.lint.library"]


def read_list(name):
    path = os.path.join(target, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p]


def unpack(aar, classes_dir, aar_dir):
    """Unpacks one AAR once; returns (res folder or None, manifest package)."""
    name = os.path.basename(aar)[:-4]
    out = os.path.join(aar_dir, name)
    stamp = os.path.join(out, ".done-" + os.path.basename(classes_dir))
    if not os.path.exists(stamp):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if entry.endswith(".class"):
                            z.extract(entry, classes_dir)
        open(stamp, "w").close()
    package = None
    manifest = os.path.join(out, "AndroidManifest.xml")
    if os.path.exists(manifest):
        m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
        package = m and m.group(1)
    res = os.path.join(out, "res")
    return (res if os.path.isdir(res) and os.listdir(res) else None), package


def styleable_fix(match):
    body = re.sub(r'<attr\b[^>]*name="android:[^"]*"[^>]*>',
                  lambda a: re.sub(r'\s+format="[^"]*"', "", a.group(0)), match.group(0))
    seen = set()

    def dedupe(attr):
        if attr.group(1) in seen:
            return ""
        seen.add(attr.group(1))
        return attr.group(0)
    return re.sub(r'<attr\s+name="([^"]+)"[^>]*?/>', dedupe, body)


def rewrite_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", styleable_fix, text, flags=re.S)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    if "android:lStar" in text:
        text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar"/>')
        text = re.sub(r"(<resources[^>]*>)", r'\1\n    <attr name="android_lStar" format="float"/>', text, 1)
    macros = dict(re.findall(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>', text))
    if macros:
        text = re.sub(r'\s*<macro\s+name="[^"]+"\s*>[^<]*</macro>', "", text)
        for k, v in macros.items():
            text = text.replace(">@macro/%s<" % k, ">%s<" % v)
    return text


def copy_library_res(src, dst):
    if os.path.exists(dst + ".done"):
        return
    shutil.rmtree(dst, ignore_errors=True)
    for folder in os.listdir(src):
        m = re.search(r"-v(\d+)$", folder)
        if m and int(m.group(1)) > 29:
            continue
        for path in glob.glob(os.path.join(src, folder, "*")):
            out = os.path.join(dst, folder, os.path.basename(path))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if path.endswith(".xml"):
                text = open(path, encoding="utf-8").read()
                if folder.startswith("values"):
                    text = rewrite_values(text)
                else:
                    text = text.replace('"@id/', '"@+id/').replace("android:lStar", "app:android_lStar")
                    if "app:android_lStar" in text and "xmlns:app=" not in text:
                        text = re.sub(r"(<\w+)", r'\1 xmlns:app="http://schemas.android.com/apk/res-auto"', text, 1)
                open(out, "w", encoding="utf-8").write(text)
            else:
                shutil.copy(path, out)
    open(dst + ".done", "w").close()


def link_resources(lib_res, packages):
    app_res = os.path.join(root, "src/main/res")
    os.makedirs(app_res, exist_ok=True)
    gen = os.path.join(target, "generated-sources/r")
    apk = os.path.join(target, "android/resources.ap_")
    os.makedirs(os.path.dirname(apk), exist_ok=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = [p for p in dict.fromkeys(packages + own_r_packages) if p != app_package]
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
           "-M", os.path.join(root, "src/main/AndroidManifest.xml"), "-I", framework, "-S", app_res]
    for res in lib_res:
        cmd += ["-S", res]
    assets = os.path.join(root, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-J", gen, "--extra-packages", ":".join(extra), "-F", apk]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stderr)
        sys.exit("aapt failed")
    for r in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        text = open(r, encoding="utf-8").read()
        text = re.sub(r"/\*\*.*?\*/\s*", "", text, flags=re.S)
        open(r, "w", encoding="utf-8").write(text)
    config = os.path.join(target, "test-config/com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(root, "src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=%s\n" % app_package)


def copy_sources():
    base = os.path.join(root, "src/main/java")
    chosen = set()
    for line in open(os.path.join(root, "sources.list"), encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if not line:
            continue
        exclude = line.startswith("!")
        pattern = os.path.join(base, line.lstrip("!"))
        matches = {os.path.relpath(p, base) for p in glob.glob(pattern, recursive=True)
                   if os.path.isfile(p) and p.endswith((".kt", ".java"))}
        if not matches and not exclude:
            sys.exit("sources.list: nothing matches " + line)
        chosen = chosen - matches if exclude else chosen | matches
    out = os.path.join(target, "src")
    for dirpath, _, files in os.walk(out):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), out)
            if rel not in chosen:
                os.remove(os.path.join(dirpath, f))
    for rel in chosen:
        src, dst = os.path.join(base, rel), os.path.join(out, rel)
        if not os.path.exists(dst) or open(src, "rb").read() != open(dst, "rb").read():
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(src, dst)
    print("sources.list: %d files in the build" % len(chosen))


def main():
    main_aars, test_aars = read_list("aars-main.txt"), read_list("aars-test.txt")
    classes = os.path.join(target, "classes")
    test_classes = os.path.join(target, "test-aar-classes")
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    lib_res, packages = [], []
    for aar in main_aars:
        res, package = unpack(aar, classes, os.path.join(target, "aar"))
        if res:
            dst = os.path.join(target, "aar-res", os.path.basename(aar)[:-4])
            copy_library_res(res, dst)
            lib_res.append(dst)
            packages.append(package)
    for aar in test_aars:
        if aar not in main_aars:
            unpack(aar, test_classes, os.path.join(target, "aar-test"))
    # dependents before dependencies: Maven lists the declared order, which pom.xml keeps that way
    link_resources(lib_res, packages)
    copy_sources()


main()
