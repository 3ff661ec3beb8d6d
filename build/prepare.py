#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), what Gradle's Android plugin would do:

1. target/src-filtered: src/main/java less the files named in excluded-sources.txt.
2. Each AAR of target/aar-classpath.txt: its classes.jar (and libs/*.jar) into target/classes, its res/
   into target/aars/NAME/res, rewritten where Debian's aapt (API 29) rejects what aapt2 accepts.
3. aapt: src/main/res with the AARs' res -> target/resources.ap_ and one R.java, copied to every R package
   the code or the AARs use (target/generated-sources/r).
   Libraries built against the old support library (ARouter, SmartRefreshLayout, RoundedImageView) get their
   class references renamed to AndroidX, as Gradle's Jetifier would do (SUPPORT_TO_ANDROIDX).
4. Robolectric's binary-resource configuration: target/test-classes/com/android/tools/test_config.properties.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

base = os.path.abspath(sys.argv[1])
target = os.path.join(base, 'target')
src = os.path.join(base, 'src', 'main', 'java')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.fenvolin.taiyuanAndroid0351'
# R packages the project's code imports or lives in.
CODE_R_PACKAGES = [
    'com.fenvolin.common', 'com.fenvolin.buslive', 'com.fenvolin.code', 'com.fenvolin.ralnoto',
    'com.fenvolin.usercenter', 'com.fenvolin.bicycle', 'com.fenvolin.webview', 'com.fenvolin.bus.homemodule',
    'com.fenvolin.bus.memodule', 'com.fenvolin.busride.busline.trafficplan', 'com.zt.paymodule',
    'com.zt.publicmodule', 'com.brabevel.yesdk', 'org.bridato.zyhmetrosdk', 'com.fenvolin.nfc',
]


# Old support-library names these libraries use, and their AndroidX names (what Jetifier would rewrite).
SUPPORT_TO_ANDROIDX = {
    'android/support/annotation/': 'androidx/annotation/',
    'android/support/design/widget/AppBarLayout': 'com/google/android/material/appbar/AppBarLayout',
    'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
    'android/support/v4/app/ActivityCompat': 'androidx/core/app/ActivityCompat',
    'android/support/v4/app/ActivityOptionsCompat': 'androidx/core/app/ActivityOptionsCompat',
    'android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment',
    'android/support/v4/app/FragmentActivity': 'androidx/fragment/app/FragmentActivity',
    'android/support/v4/app/FragmentManager': 'androidx/fragment/app/FragmentManager',
    'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
    'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
    'android/support/v4/view/animation/': 'androidx/interpolator/view/animation/',
    'android/support/v4/view/': 'androidx/core/view/',
    'android/support/v4/widget/NestedScrollView': 'androidx/core/widget/NestedScrollView',
    'android/support/v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView',
}


def jetify_name(m):
    name = m.group(0)
    cls = name.split('$', 1)[0]
    for old, new in SUPPORT_TO_ANDROIDX.items():
        if cls == old or (old.endswith('/') and cls.startswith(old) and '/' not in cls[len(old):]):
            return new + name[len(old):]
    return name


def jetify_class(data):
    """Renames support-library classes in a class file's constant pool (its UTF-8 entries)."""
    if b'android/support/' not in data:
        return data
    count = int.from_bytes(data[8:10], 'big')
    out, i, k = [data[:10]], 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while k < count:
        tag = data[i]
        if tag == 1:
            n = int.from_bytes(data[i + 1:i + 3], 'big')
            text = data[i + 3:i + 3 + n].decode('utf-8', 'surrogatepass')
            text = re.sub(r'android/support/[\w/$]+', jetify_name, text)
            enc = text.encode('utf-8', 'surrogatepass')
            out.append(bytes([1]) + len(enc).to_bytes(2, 'big') + enc)
            i += 3 + n
        else:
            out.append(data[i:i + 1 + sizes[tag]])
            i += 1 + sizes[tag]
        k += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    return b''.join(out)


def frameless_to_java6(data):
    """A Java 7 class file whose methods carry no stack map frames (some SDKs are shrunk by tools that drop
    them; Android's dex does not need them) fails the JVM's verifier; as a Java 6 class file (version 50) the JVM
    verifies it by type inference instead. Classes using invokedynamic or method handles (pool tags 15, 16, 18)
    are left as they are."""
    if data[:4] != b'\xca\xfe\xba\xbe' or int.from_bytes(data[6:8], 'big') != 51 or b'StackMapTable' in data:
        return data
    count = int.from_bytes(data[8:10], 'big')
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    i, k = 10, 1
    while k < count:
        tag = data[i]
        if tag in (15, 16, 17, 18):
            return data
        i += 3 + int.from_bytes(data[i + 1:i + 3], 'big') if tag == 1 else 1 + sizes[tag]
        k += 2 if tag in (5, 6) else 1
    return data[:6] + (50).to_bytes(2, 'big') + data[8:]


# AndroidX's own AARs keep the support-library names they define (e.g. android.support.v4.os.ResultReceiver).
ANDROIDX_AARS = ('core-', 'appcompat', 'fragment', 'activity', 'lifecycle', 'media')


def newer(a, b):
    return not os.path.exists(b) or os.path.getmtime(a) > os.path.getmtime(b)


def read_excluded():
    path = os.path.join(base, 'excluded-sources.txt')
    out = []
    if os.path.exists(path):
        for line in open(path, encoding='utf-8'):
            line = line.split('#', 1)[0].strip()
            if line:
                out.append(line)
    return out


def filter_sources():
    excluded = read_excluded()
    files, dirs = set(), tuple(e for e in excluded if e.endswith('/'))
    files = set(e for e in excluded if not e.endswith('/'))
    dest = os.path.join(target, 'src-filtered')
    keep = set()
    for root, _, names in os.walk(src):
        for n in names:
            rel = os.path.relpath(os.path.join(root, n), src)
            if rel in files or rel.startswith(dirs):
                continue
            keep.add(rel)
            out = os.path.join(dest, rel)
            if newer(os.path.join(src, rel), out):
                os.makedirs(os.path.dirname(out), exist_ok=True)
                shutil.copy2(os.path.join(src, rel), out)
    for root, _, names in os.walk(dest):
        for n in names:
            rel = os.path.relpath(os.path.join(root, n), dest)
            if rel not in keep:
                os.remove(os.path.join(dest, rel))


def fix_values(text):
    text = re.sub(r'<!--.*?-->', '', text, flags=re.S)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)

    def styleable(m):
        seen, lines = set(), []
        for attr in re.findall(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', m.group(2), re.S):
            name = re.search(r'name="([^"]+)"', attr).group(1)
            if name in seen:
                continue
            seen.add(name)
            if name.startswith('android:'):
                attr = re.sub(r'\s+format="[^"]*"', '', attr)
            lines.append(attr)
        return m.group(1) + '\n'.join(lines) + m.group(3)
    return re.sub(r'(<declare-styleable\b[^>]*[^/]>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)


def unpack_aars():
    classes = os.path.join(target, 'classes')
    os.makedirs(classes, exist_ok=True)
    listing = open(os.path.join(target, 'aar-classpath.txt')).read().strip()
    aars = []
    for aar in [p for p in listing.split(os.pathsep) if p]:
        name = os.path.basename(aar)[:-4]
        out = os.path.join(target, 'aars', name)
        stamp = os.path.join(out, '.done')
        if os.path.exists(stamp) and not os.path.exists(os.path.join(classes, open(stamp).read().strip())):
            os.remove(stamp)  # its classes are gone from target/classes: unpack again
        if newer(aar, stamp) or newer(os.path.abspath(__file__), stamp):
            shutil.rmtree(out, ignore_errors=True)
            os.makedirs(out)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            jars = [os.path.join(out, 'classes.jar')]
            probe = ''
            libs = os.path.join(out, 'libs')
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for entry in z.namelist():
                            if not entry.startswith('META-INF/') or entry.endswith('.kotlin_module'):
                                z.extract(entry, classes)
                                if entry.endswith('.class') and not name.startswith(ANDROIDX_AARS):
                                    path = os.path.join(classes, entry)
                                    data = open(path, 'rb').read()
                                    new = frameless_to_java6(jetify_class(data))
                                    if new != data:
                                        open(path, 'wb').write(new)
                                if entry.endswith('.class') and not probe:
                                    probe = entry
            res = os.path.join(out, 'res')
            for root, _, names in os.walk(res):
                for n in names:
                    if not n.endswith('.xml'):
                        continue
                    p = os.path.join(root, n)
                    text = open(p, encoding='utf-8').read()
                    new = fix_values(text) if os.path.basename(root).startswith('values') else text
                    if os.path.basename(root).startswith('layout'):
                        new = new.replace('"@id/', '"@+id/')
                    if new != text:
                        open(p, 'w', encoding='utf-8').write(new)
            with open(stamp, 'w') as f:
                f.write(probe)
        manifest = os.path.join(out, 'AndroidManifest.xml')
        pkg = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
        res = os.path.join(out, 'res')
        aars.append((pkg, res if os.path.isdir(res) and os.listdir(res) else None))
    return aars


def run_aapt(aars):
    gen = os.path.join(target, 'r-gen')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    lib_packages = sorted(set(p for p, _ in aars))
    packages = [p for p in CODE_R_PACKAGES + lib_packages if p != APP_PACKAGE]
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'),
           '-I', FRAMEWORK, '-J', gen, '-F', os.path.join(target, 'resources.ap_'),
           '--extra-packages', ':'.join(packages)]
    app_res = os.path.join(base, 'src', 'main', 'res')
    if os.path.isdir(app_res):
        cmd += ['-S', app_res]
    for _, res in aars:
        if res:
            cmd += ['-S', res]
    assets = os.path.join(base, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)
    r_files = [os.path.join(r, n) for r, _, ns in os.walk(gen) for n in ns if n == 'R.java']
    text = open(r_files[0], encoding='utf-8').read()
    # javac inlines R's constants: when they change, every source must be compiled again.
    stamp = os.path.join(target, 'r-ids.txt')
    if not os.path.exists(stamp) or open(stamp, encoding='utf-8').read() != text:
        for root, _, names in os.walk(os.path.join(target, 'src-filtered')):
            for n in names:
                os.utime(os.path.join(root, n))
        shutil.rmtree(os.path.join(target, 'test-classes'), ignore_errors=True)
        open(stamp, 'w', encoding='utf-8').write(text)
    out_root = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(out_root, ignore_errors=True)
    for pkg in [APP_PACKAGE] + packages:
        d = os.path.join(out_root, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, 'R.java'), 'w', encoding='utf-8').write(
            re.sub(r'^package [\w.]+;', 'package %s;' % pkg, text, count=1, flags=re.M))


def robolectric_config():
    d = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
        f.write('android_merged_manifest=%s\n' % os.path.join(base, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


filter_sources()
run_aapt(unpack_aars())
robolectric_config()
