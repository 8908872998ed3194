#!/usr/bin/env python3
"""Build step: unpacks the AARs, makes R and the resources .ap_ with Debian's aapt.

Called by Maven (generate-sources) as `resources.py <target dir> <project dir>`. It
1. unzips each AAR that dependency:copy-dependencies put in target/aars (main) and
   target/test-aars (tests), and their classes.jar / libs/*.jar into target/classes or
   target/test-classes, so that javac and surefire see them;
2. copies each AAR's res with the plain text rewrites aapt v1 needs;
3. runs aapt on the app's res (first, so it wins), then the AARs' res, writing the app's
   R.java, R.txt and target/resources.ap_ (what Robolectric loads);
4. writes each library's R with only the names in its own R.txt, valued from the app's R.txt.
"""
import os, re, shutil, subprocess, sys, zipfile

APP = 'drop.shadow.dropshadow'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unpack(aar_dir, classes_dir):
    libs = []
    if not os.path.isdir(aar_dir):
        return libs
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith('.aar'):
            continue
        out = os.path.join(aar_dir, name[:-4])
        if not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(aar_dir, name)) as z:
                z.extractall(out)
        jars = [os.path.join(out, 'classes.jar')]
        if os.path.isdir(os.path.join(out, 'libs')):
            jars += [os.path.join(out, 'libs', j) for j in os.listdir(os.path.join(out, 'libs')) if j.endswith('.jar')]
        for jar in jars:
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if not entry.startswith('META-INF') and not entry.endswith('/'):
                            z.extract(entry, classes_dir)
        libs.append(out)
    return libs


def fixed_res(lib, res_root):
    src = os.path.join(lib, 'res')
    if not os.path.isdir(src) or not os.listdir(src):
        return None
    dst = os.path.join(res_root, os.path.basename(lib))
    if os.path.isdir(dst):
        shutil.rmtree(dst)
    shutil.copytree(src, dst)
    for folder, _, files in os.walk(dst):
        for f in files:
            kind = folder.split(os.sep)[-1]
            if not f.endswith('.xml') or not kind.startswith(('values', 'layout')):
                continue
            path = os.path.join(folder, f)
            text = open(path, encoding='utf-8').read()
            if kind.startswith('layout'):
                new = text.replace('"@id/', '"@+id/')
            else:
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', new)
                new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)
    return dst


def package_of(lib):
    manifest = open(os.path.join(lib, 'AndroidManifest.xml'), encoding='utf-8').read()
    return re.search(r'package="([^"]+)"', manifest).group(1)


def symbols(path):
    """R.txt lines: 'int type name value' or 'int[] styleable name { ... }'."""
    table = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def write_library_r(lib, app_symbols, gen):
    rtxt = os.path.join(lib, 'R.txt')
    if not os.path.isfile(rtxt) or os.path.getsize(rtxt) == 0:
        return
    pkg = package_of(lib)
    if pkg == APP:
        return
    by_type = {}
    for (kind, name) in symbols(rtxt):
        if (kind, name) in app_symbols:
            by_type.setdefault(kind, []).append(name)
    path = os.path.join(gen, *pkg.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    lines = ['package %s;' % pkg, '', 'public final class R {']
    for kind in sorted(by_type):
        lines.append('    public static final class %s {' % kind)
        for name in sorted(by_type[kind]):
            java_type, value = app_symbols[(kind, name)]
            lines.append('        public static %s %s = %s;' % (java_type, name, value))
        lines.append('    }')
    lines.append('}')
    open(path, 'w', encoding='utf-8').write('\n'.join(lines) + '\n')


def main():
    target = os.path.abspath(sys.argv[1])
    base = os.path.abspath(sys.argv[2])
    gen = os.path.join(target, 'generated-sources', 'r')
    libs = unpack(os.path.join(target, 'aars'), os.path.join(target, 'classes'))
    unpack(os.path.join(target, 'test-aars'), os.path.join(target, 'test-classes'))
    res_root = os.path.join(target, 'aar-res')
    lib_res = [r for r in (fixed_res(lib, res_root) for lib in libs) if r]
    symbols_dir = os.path.join(target, 'r-symbols')
    os.makedirs(symbols_dir, exist_ok=True)
    os.makedirs(gen, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', os.path.join(base, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
           '-S', os.path.join(base, 'src/main/res')]
    for r in lib_res:
        cmd += ['-S', r]
    assets = os.path.join(base, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-J', gen, '--output-text-symbols', symbols_dir, '-F', os.path.join(target, 'resources.ap_')]
    subprocess.run(cmd, check=True)
    app_symbols = symbols(os.path.join(symbols_dir, 'R.txt'))
    for lib in libs:
        write_library_r(lib, app_symbols, gen)


if __name__ == '__main__':
    main()
