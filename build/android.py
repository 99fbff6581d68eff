#!/usr/bin/env python3
"""The Android steps that Maven has no plugin for here.

unpack TARGET           (module build/libs) merges the classes of every AAR and jar that
                        maven-dependency-plugin copied to TARGET/aars into TARGET/classes, those of
                        TARGET/test-aars into TARGET/test-lib-classes, and keeps each AAR's res/ and
                        package name under TARGET/aar-res/<name>/.
aapt TARGET LIBS ROOT   (module build/app) runs Debian's aapt over ROOT/src/main/res and the
                        libraries' res (copied with the rewrites aapt v1 needs), writing the R sources
                        to TARGET/generated-sources/r, the resources apk to TARGET/resources.ap_ and
                        Robolectric's test_config.properties to TARGET/generated-test-resources.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "com.dornenix.enjoyvpnapp"
# Libraries whose resources the app's views never reach; their classes are kept.
SKIP_RES = {"preference", "support-v4", "work-runtime", "viewpager2", "slidingpanelayout"}


def merge_zip(src, dest, services):
    with zipfile.ZipFile(src) as z:
        for entry in z.infolist():
            name = entry.filename
            if entry.is_dir() or name == "module-info.class" or name.endswith("MANIFEST.MF") \
                    or re.search(r"META-INF/[^/]+\.(SF|RSA|DSA)$", name):
                continue
            if name.startswith("META-INF/services/"):
                services.setdefault(name, []).append(z.read(name).decode())
                continue
            path = os.path.join(dest, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as out:
                out.write(z.read(name))


def unpack_dir(src, dest, res_root=None):
    services = {}
    os.makedirs(dest, exist_ok=True)
    for file in sorted(os.listdir(src)) if os.path.isdir(src) else []:
        path = os.path.join(src, file)
        name = re.sub(r"-\d.*$", "", file)
        if file.endswith(".jar"):
            merge_zip(path, dest, services)
            continue
        with zipfile.ZipFile(path) as aar:
            work = os.path.join(src, "_" + name)
            aar.extractall(work)
        if os.path.exists(os.path.join(work, "classes.jar")):
            merge_zip(os.path.join(work, "classes.jar"), dest, services)
        libs = os.path.join(work, "libs")
        for jar in sorted(os.listdir(libs)) if os.path.isdir(libs) else []:
            merge_zip(os.path.join(libs, jar), dest, services)
        res = os.path.join(work, "res")
        if res_root and os.path.isdir(res) and os.listdir(res) and name not in SKIP_RES:
            out = os.path.join(res_root, name)
            shutil.rmtree(out, ignore_errors=True)
            shutil.copytree(res, os.path.join(out, "res"))
            manifest = open(os.path.join(work, "AndroidManifest.xml")).read()
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            open(os.path.join(out, "package"), "w").write(package)
        shutil.rmtree(work)
    for name, parts in services.items():
        path = os.path.join(dest, name)
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, "w").write("\n".join(parts))


def unpack(target):
    unpack_dir(os.path.join(target, "aars"), os.path.join(target, "classes"),
               os.path.join(target, "aar-res"))
    unpack_dir(os.path.join(target, "test-aars"), os.path.join(target, "test-lib-classes"))


def rewrite_values(text):
    """The forms aapt v1 refuses, written in forms it takes."""
    text = re.sub(r"<id name=\"([^\"]+)\"\s*(/>|>\s*</id>)", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                  r'<item type="dimen" name="\1">\2</item>', text)
    text = re.sub(r"<attr\b[^>]*name=\"android:[^>]*", lambda m: re.sub(r'\s+format="[^"]*"', "",
                                                                    m.group(0)), text)

    def dedupe(match):
        seen = set()

        def keep(attr):
            name = re.search(r'name="([^"]+)"', attr.group(0)).group(1)
            if name in seen:
                return ""
            seen.add(name)
            return attr.group(0)
        return re.sub(r"<attr\b[^>]*?(/>|>.*?</attr>)", keep, match.group(0), flags=re.S)
    return re.sub(r"<declare-styleable\b.*?</declare-styleable>", dedupe, text, flags=re.S)


def aapt(target, libs, root):
    work = os.path.join(target, "aapt")
    shutil.rmtree(work, ignore_errors=True)
    app_res = os.path.join(root, "src", "main", "res")
    res_dirs, packages, ids = [app_res], [], set()
    lib_root = os.path.join(libs, "aar-res")
    for name in sorted(os.listdir(lib_root)):
        res = os.path.join(work, "lib", name)
        shutil.copytree(os.path.join(lib_root, name, "res"), res)
        for folder, _, files in os.walk(res):
            for file in files:
                if not file.endswith(".xml"):
                    continue
                path = os.path.join(folder, file)
                text = open(path, encoding="utf-8").read()
                if os.path.basename(folder).startswith("values"):
                    text = rewrite_values(text)
                open(path, "w", encoding="utf-8").write(text)
        res_dirs.append(res)
        packages.append(open(os.path.join(lib_root, name, "package")).read().strip())
    for res in res_dirs:
        for folder, _, files in os.walk(res):
            for file in files:
                if file.endswith(".xml"):
                    ids.update(re.findall(r"@id/([\w.]+)", open(os.path.join(folder, file),
                                                                 encoding="utf-8").read()))
    values = os.path.join(work, "ids", "values")
    os.makedirs(values)
    with open(os.path.join(values, "ids.xml"), "w") as out:
        out.write("<resources>\n%s</resources>\n" % "".join(
            '    <item type="id" name="%s"/>\n' % i for i in sorted(ids)))
    res_dirs.insert(1, os.path.dirname(values))
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
    apk = os.path.join(target, "resources.ap_")
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", manifest, "-I", FRAMEWORK, "-J", gen, "-F", apk,
               "--extra-packages", ":".join(sorted(set(packages)))]
    for res in res_dirs:
        command += ["-S", res]
    subprocess.run(command, check=True)
    assets = os.path.join(root, "src", "main", "assets")
    if not os.path.isdir(assets):
        assets = os.path.join(work, "assets")
        os.makedirs(assets)
    config = os.path.join(target, "generated-test-resources", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as out:
        out.write("android_merged_manifest=%s\nandroid_merged_resources=%s\n"
                  "android_merged_assets=%s\nandroid_resource_apk=%s\n"
                  "android_custom_package=%s\n" % (manifest, app_res, assets, apk, PACKAGE))


if __name__ == "__main__":
    if sys.argv[1] == "unpack":
        unpack(sys.argv[2])
    else:
        aapt(*sys.argv[2:5])
