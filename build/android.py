#!/usr/bin/env python3
"""Android build step for Maven (generate-sources): unpacks the AARs that maven-dependency-plugin
copied, links the app's and the libraries' res with Debian's aapt into R classes and a resources
apk, and writes the test config from which Robolectric reads the manifest and that apk.

Usage: android.py <target dir>"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
target = os.path.abspath(sys.argv[1])
root = os.path.dirname(target)
manifest = os.path.join(root, "src/main/AndroidManifest.xml")
unpacked = os.path.join(target, "aar-unpacked")
r_sources = os.path.join(target, "generated-sources/r")


def unpack(aar, classes_dir):
    """Unzips an AAR, puts its classes.jar and libs/*.jar into classes_dir; returns the folder."""
    folder = os.path.join(unpacked, os.path.basename(aar)[:-4])
    with zipfile.ZipFile(aar) as z:
        z.extractall(folder)
    for jar in [os.path.join(folder, "classes.jar")] + glob.glob(os.path.join(folder, "libs/*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes_dir, [n for n in z.namelist() if not n.startswith("META-INF/")])
    return folder


def clean_res(src, dst):
    """Copies a library's res into a form aapt v1 reads: ids as items, no format on android: attrs."""
    for dirpath, _, names in os.walk(src):
        out_dir = os.path.join(dst, os.path.relpath(dirpath, src))
        os.makedirs(out_dir, exist_ok=True)
        for name in names:
            path = os.path.join(dirpath, name)
            if not name.endswith(".xml") or not os.path.basename(dirpath).startswith("values"):
                shutil.copy(path, out_dir)
                continue
            text = open(path, encoding="utf-8").read()
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr (format="[^"]*" )?(name="android:[^"]+")( format="[^"]*")?', r'<attr \2', text)
            open(os.path.join(out_dir, name), "w", encoding="utf-8").write(text)


def xml_texts(res_dirs):
    for res in res_dirs:
        for path in glob.glob(os.path.join(res, "**/*.xml"), recursive=True):
            yield open(path, encoding="utf-8").read()


def main():
    shutil.rmtree(unpacked, ignore_errors=True)
    shutil.rmtree(r_sources, ignore_errors=True)
    for aar in sorted(glob.glob(os.path.join(target, "aar/test/*.aar"))):
        unpack(aar, os.path.join(target, "test-classes"))

    libraries = []  # (package, R.txt, cleaned res or None)
    for aar in sorted(glob.glob(os.path.join(target, "aar/main/*.aar"))):
        folder = unpack(aar, os.path.join(target, "classes"))
        package = re.search(r'package="([^"]+)"', open(os.path.join(folder, "AndroidManifest.xml")).read()).group(1)
        res = os.path.join(folder, "res")
        cleaned = None
        if os.path.isdir(res) and os.listdir(res):
            cleaned = folder + "-res"
            clean_res(res, cleaned)
        libraries.append((package, os.path.join(folder, "R.txt"), cleaned))

    # aapt v1 does not see an id that one overlay's layout creates (@+id/x) from another's @id/x:
    # every referenced id is declared.
    res_dirs = [os.path.join(root, "src/main/res")] + [lib[2] for lib in libraries if lib[2]]
    used = set()
    for text in xml_texts(res_dirs):
        used.update(re.findall(r'@id/([\w.]+)', text))
    ids = os.path.join(unpacked, "missing-ids/values")
    os.makedirs(ids)
    with open(os.path.join(ids, "ids.xml"), "w") as out:
        out.write("<resources>\n")
        for name in sorted(used):
            out.write('    <item type="id" name="%s"/>\n' % name)
        out.write("</resources>\n")

    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest]
    for res in res_dirs + [os.path.dirname(ids)]:
        command += ["-S", res]
    symbols = os.path.join(target, "r-txt")
    os.makedirs(symbols, exist_ok=True)
    os.makedirs(r_sources)
    command += ["-I", FRAMEWORK, "-J", r_sources, "-F", os.path.join(target, "resources.ap_"),
                "--output-text-symbols", symbols]
    subprocess.run(command, check=True)

    # Each library gets its own R with the app's ids, for the entries its R.txt lists.
    values = {}
    for line in open(os.path.join(symbols, "R.txt")):
        kind, type_, name, value = line.rstrip("\n").split(" ", 3)
        values[(type_, name)] = (kind, value)
    by_package = {}
    for package, r_txt, _ in libraries:
        if not os.path.exists(r_txt):
            continue
        entries = by_package.setdefault(package, {})
        for line in open(r_txt):
            parts = line.split(" ", 3)
            if len(parts) == 4 and (parts[1], parts[2]) in values:
                entries.setdefault(parts[1], {})[parts[2]] = values[(parts[1], parts[2])]
    for package, entries in by_package.items():
        folder = os.path.join(r_sources, package.replace(".", "/"))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, "R.java"), "w") as out:
            out.write("package %s;\n\npublic final class R {\n" % package)
            for type_, fields in sorted(entries.items()):
                out.write("    public static final class %s {\n" % type_)
                for name, (kind, value) in sorted(fields.items()):
                    out.write("        public static %s %s = %s;\n" % (kind, name, value.replace("{", "new int[] {")))
                out.write("    }\n")
            out.write("}\n")

    config = os.path.join(target, "test-classes/com/android/tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as out:
        out.write("android_merged_manifest=%s\n" % manifest)
        out.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        out.write("android_custom_package=com.melvalia.withtenor\n")


main()
