#!/usr/bin/env python3
"""Builds the resource table with Debian's aapt (v1) and writes R for the app and each library package.

Run by Maven (generate-sources) from the project root. Library res/ folders from the unpacked AARs
(target/aar/<name>/res) are rewritten into target/libres/<name> so that aapt v1 against API 29's
framework-res accepts them; then one aapt run writes R.java into target/src, target/res.ap_, and
the test config that points Robolectric at them.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.cyvara.audiorecorder.voicerecorder'
# Packages whose code reads an R class of their own, all generated from the one resource table.
CODE_PACKAGES = ['com.huawei.hms.audioeditor.ui', 'com.calldorado', 'com.facebook', 'com.core.adslib.sdk',
                 'com.core.adslib.sdk.openbeta', 'com.core.adslib.sdk.rate', 'com.core.adslib.sdk.viewcustom',
                 'unnamed']


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r' android:attr/(\w+):', out))


def rewrite_values(text, known):
    text = re.sub(r'<!--.*?-->', '', text, flags=re.S)
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable(m):
        seen, body = set(), []
        for attr in re.findall(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', m.group(2), re.S):
            name = re.search(r'name="([^"]+)"', attr).group(1)
            if name.startswith('android:'):
                if name[8:] not in known:
                    name = 'android_' + name[8:]
                    extra.add(name)
                attr = '<attr name="%s"/>' % name
            if name not in seen:
                seen.add(name)
                body.append(attr)
        return m.group(1) + '\n'.join(body) + '</declare-styleable>'

    extra = set()
    text = re.sub(r'(<declare-styleable[^>]*>)(.*?)</declare-styleable>', styleable, text, flags=re.S)
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in known else '', text)
    return text, extra


def rewrite_xml(text, known, macros):
    text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)
    text = text.replace('"@id/', '"@+id/')
    return re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else '', text)


def prepare_library(name, known):
    src = os.path.join(TARGET, 'aar', name, 'res')
    dst = os.path.join(TARGET, 'libres', name)
    if os.path.exists(dst + '.done'):
        return dst
    shutil.rmtree(dst, ignore_errors=True)
    extra, macros = set(), {}
    for folder in os.listdir(src):
        for f in os.listdir(os.path.join(src, folder)) if folder.startswith('values') else []:
            with open(os.path.join(src, folder, f), encoding='utf-8') as fh:
                macros.update(re.findall(r'<macro name="([^"]+)">\s*([^<]*?)\s*</macro>', fh.read()))
    for folder in os.listdir(src):
        v = re.search(r'-v(\d+)', folder)
        if v and int(v.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dst, folder))
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            out = os.path.join(dst, folder, f)
            if not f.endswith('.xml'):
                shutil.copy(path, out)
                continue
            with open(path, encoding='utf-8') as fh:
                text = fh.read()
            if folder.startswith('values'):
                text, more = rewrite_values(text, known)
                extra |= more
            text = rewrite_xml(text, known, macros)
            with open(out, 'w', encoding='utf-8') as fh:
                fh.write(text)
    if extra:
        os.makedirs(os.path.join(dst, 'values'), exist_ok=True)
        with open(os.path.join(dst, 'values', 'android_attrs.xml'), 'w') as fh:
            fh.write('<resources>\n%s</resources>\n' % ''.join(
                '<attr name="%s" format="%s"/>\n' % (n, 'float' if n == 'android_lStar' else
                                                    'reference|string|integer|boolean|color|float|dimension')
                for n in sorted(extra)))
    open(dst + '.done', 'w').close()
    return dst


def unpack(aar):
    """Maven copies each AAR as <name>.aar; its classes.jar, res/ and manifest go to <name>/."""
    for f in os.listdir(aar):
        out = os.path.join(aar, f[:-4])
        if f.endswith('.aar') and not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(aar, f)) as z:
                z.extractall(out, [n for n in z.namelist()
                                   if n in ('classes.jar', 'AndroidManifest.xml') or n.startswith('res/')])


def main():
    aar = os.path.join(TARGET, 'aar')
    if sys.argv[1:] == ['unpack']:
        return unpack(aar)
    known = framework_attrs()
    libs, packages = [], []
    for name in sorted(os.listdir(aar)):
        if os.path.isdir(os.path.join(aar, name, 'res')) and os.listdir(os.path.join(aar, name, 'res')):
            libs.append(prepare_library(name, known))
            with open(os.path.join(aar, name, 'AndroidManifest.xml'), encoding='utf-8') as fh:
                packages.append(re.search(r'package="([^"]+)"', fh.read()).group(1))
    gen = os.path.join(TARGET, 'src')
    os.makedirs(gen, exist_ok=True)
    apk = os.path.join(TARGET, 'res.ap_')
    manifest = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '--extra-packages', ':'.join(sorted(set(packages + CODE_PACKAGES))),
           '-J', gen, '-M', manifest, '-S', os.path.join(ROOT, 'src/main/res')]
    for lib in libs:
        cmd += ['-S', lib]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '-F', apk]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode:
        sys.stderr.write(result.stderr)
        sys.exit(result.returncode)
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as fh:
        fh.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                 % (manifest, apk, APP_PACKAGE))


if __name__ == '__main__':
    main()
