#!/usr/bin/env python3
"""Build step, run by Maven before compiling: unpacks the AAR dependencies (their classes into the class
folders, their res into target/aar-res, made readable for Debian's aapt v1), builds the resource package
and the R classes with aapt, and writes Robolectric's test config.
usage: resources.py BASEDIR TARGET"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.calvotra.mainapp'
# Packages whose R the sources hold (their numeric ids stay as written) or that get no R.
OWN_R = {APP_PACKAGE, 'androidx.activity', 'androidx.asynclayoutinflater'}
# Packages of the project without an AAR of their own that read resources through their R.
PROJECT_PACKAGES = ['com.sp.shuftipro_sdk']

basedir, target = sys.argv[1], sys.argv[2]
aar_res = os.path.join(target, 'aar-res')
gen = os.path.join(target, 'generated-sources', 'r')


def unpack_jar(data, into):
    with zipfile.ZipFile(data) as jar:
        jar.extractall(into)


def rewrite_res(res):
    """Rewrites the parts of newer AAR res that aapt v1 (API 29) rejects."""
    for d in os.listdir(res):
        if re.search(r'-v3\d$', d):
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
        text = open(f, encoding='utf-8').read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value
    for f in glob.glob(os.path.join(res, '*', '*.xml')):
        folder = os.path.basename(os.path.dirname(f))
        text = old = open(f, encoding='utf-8').read()
        if folder.startswith('values'):
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
            text = re.sub(r'<attr (?:format="[^"]*" )?name="(android:[^"]+)"(?: format="[^"]*")?\s*/>',
                          r'<attr name="\1"/>', text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
        elif not folder.startswith('raw'):
            text = text.replace('"@id/', '"@+id/')
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
        if text != old:
            open(f, 'w', encoding='utf-8').write(text)


def unpack_aars(folder, classes):
    """Returns (package, res folder or None) for each AAR in the folder."""
    found = []
    for aar in sorted(glob.glob(os.path.join(folder, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(aar_res, name)
        stamp = os.path.join(out, '.stamp')
        with zipfile.ZipFile(aar) as z:
            package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
            if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar):
                shutil.rmtree(out, ignore_errors=True)
                os.makedirs(out)
                for entry in z.namelist():
                    if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                        unpack_jar(z.open(entry), classes)
                    elif entry.startswith('res/') and not entry.endswith('/'):
                        z.extract(entry, out)
                if os.path.isdir(os.path.join(out, 'res')):
                    rewrite_res(os.path.join(out, 'res'))
                open(stamp, 'w').close()
        res = os.path.join(out, 'res')
        found.append((package, res if os.path.isdir(res) else None))
    return found


def main():
    libraries = unpack_aars(os.path.join(target, 'aars'), os.path.join(target, 'classes'))
    unpack_aars(os.path.join(target, 'test-aars'), os.path.join(target, 'test-classes'))
    manifest = os.path.join(basedir, 'src', 'main', 'AndroidManifest.xml')
    apk = os.path.join(target, 'resources.ap_')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--non-constant-id', '--auto-add-overlay', '-M', manifest,
           '-I', FRAMEWORK, '-J', gen, '-F', apk]
    for res in [os.path.join(basedir, 'src', 'main', 'res')] + [r for _, r in libraries if r]:
        if os.path.isdir(res):
            cmd += ['-S', res]
    assets = os.path.join(basedir, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)

    app_r = os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java')
    text = open(app_r, encoding='utf-8').read().replace('public static final class ', 'public static class ')
    open(app_r, 'w', encoding='utf-8').write(text)
    types = re.findall(r'public static class (\w+) \{', text)
    for package in sorted({p for p, _ in libraries} | set(PROJECT_PACKAGES)):
        if package in OWN_R:
            continue
        folder = os.path.join(gen, *package.split('.'))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, 'R.java'), 'w', encoding='utf-8') as r:
            r.write(f'package {package};\n\npublic final class R {{\n')
            for t in types:
                r.write(f'    public static final class {t} extends {APP_PACKAGE}.R.{t} {{ }}\n')
            r.write('}\n')

    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as c:
        c.write(f'android_merged_manifest={manifest}\nandroid_resource_apk={apk}\n'
                f'android_custom_package={APP_PACKAGE}\n')


main()
