#!/usr/bin/env python3
"""Rewrites left-out.txt: the files of src/main/java that don't compile yet, each with its first error.

Starts from an empty list, compiles everything as the build does (kotlinc over src/main/java, R and stubs/, then javac
over the Java files, with Dagger's annotation processor as the build runs it), leaves out each file that has an error and compiles again, until the rest compiles.
Run from the project's root after `mvn -B -q generate-sources` (which unpacks the AARs and writes R):
    python3 tools/left-out.py
A stubs/ file with an error is reported and stops the run: stubs/ is never left out.
"""
import collections, glob, os, re, shutil, subprocess, sys

T = os.path.abspath('target/left-out')
M2 = os.path.expanduser('~/.m2/repository')
KOTLIN = '2.2.21'


def sh(*args, **kw):
    return subprocess.run(args, capture_output=True, text=True, **kw)


def setup():
    os.makedirs(T, exist_ok=True)
    aar = f'{T}/aarclasses'
    if not os.path.isdir(aar):
        os.makedirs(aar)
        for a in glob.glob('target/aar/main/*.aar'):
            x = f'{T}/x'
            shutil.rmtree(x, ignore_errors=True)
            sh('unzip', '-qo', a, 'classes.jar', 'libs/*', '-d', x)
            for j in glob.glob(f'{x}/classes.jar') + glob.glob(f'{x}/libs/*.jar'):
                sh('unzip', '-qqo', j, '-d', aar, '-x', 'META-INF/MANIFEST.MF', 'META-INF/*.SF', 'META-INF/*.RSA', 'META-INF/*.DSA',
                   'META-INF/versions/*', 'module-info.class')  # keeps META-INF/*.kotlin_module: top-level functions
    if not os.path.exists(f'{T}/cp.txt'):
        sh('mvn', '-B', '-q', 'dependency:build-classpath', f'-Dmdep.outputFile={T}/cp.txt', '-Dmdep.includeScope=compile')
    jars = [j for j in open(f'{T}/cp.txt').read().strip().split(':') if j.endswith('.jar')]
    if not os.path.exists(f'{T}/kc.txt'):
        pom = (f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId>'
               f'<artifactId>x</artifactId><version>1</version><dependencies><dependency><groupId>org.jetbrains.kotlin</groupId>'
               f'<artifactId>kotlin-compiler-embeddable</artifactId><version>{KOTLIN}</version></dependency></dependencies></project>')
        os.makedirs(f'{T}/kc', exist_ok=True)
        open(f'{T}/kc/pom.xml', 'w').write(pom)
        sh('mvn', '-B', '-q', '-f', f'{T}/kc/pom.xml', 'dependency:build-classpath', f'-Dmdep.outputFile={T}/kc.txt')
    if not os.path.exists(f'{T}/dagger.txt'):
        os.makedirs(f'{T}/dg', exist_ok=True)
        open(f'{T}/dg/pom.xml', 'w').write(
            '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId>'
            '<artifactId>x</artifactId><version>1</version><dependencies><dependency><groupId>com.google.dagger</groupId>'
            '<artifactId>dagger-compiler</artifactId><version>2.50</version></dependency></dependencies></project>')
        sh('mvn', '-B', '-q', '-f', f'{T}/dg/pom.xml', 'dependency:build-classpath', f'-Dmdep.outputFile={T}/dagger.txt')
    dagger = open(f'{T}/dagger.txt').read().strip()
    # dagger-compiler 2.50 reads the kotlin.Metadata type from javac's class path and accepts only an older one (pom.xml)
    meta = f'{T}/kotlin-metadata'
    if not os.path.isdir(meta):
        std = [j for j in dagger.split(':') if j.endswith('/kotlin-stdlib-1.9.20.jar')][0]
        sh('unzip', '-qo', std, 'kotlin/Metadata*.class', '-d', meta)
    return ':'.join([aar] + jars), open(f'{T}/kc.txt').read().strip(), dagger, meta


def errors(log, ext, stage):
    found = collections.OrderedDict()
    pat = re.compile(r'^(?:e: )?(?:file://)?(\S+?\.' + ext + r'):(\d+)(?::\d+)?: error: (.*)$')
    for line in log.splitlines():
        m = pat.match(line.strip())
        if m:
            path = m.group(1)
            for prefix in (stage + '/', os.path.relpath(stage) + '/'):
                path = path[len(prefix):] if path.startswith(prefix) else path
            found.setdefault(path, f'{m.group(3)[:150]} (line {m.group(2)})')
    return found


def main():
    cp, kc, dagger, meta = setup()
    plugin = f'{M2}/org/jetbrains/kotlin/kotlin-compose-compiler-plugin-embeddable/{KOTLIN}/kotlin-compose-compiler-plugin-embeddable-{KOTLIN}.jar'
    stage, out = f'{T}/src', f'{T}/classes'
    left = collections.OrderedDict()
    while True:
        shutil.rmtree(stage, ignore_errors=True)
        shutil.rmtree(out, ignore_errors=True)
        shutil.copytree('src/main/java', stage, copy_function=os.link)
        for p in left:
            os.remove(f'{stage}/{p}')
        r = sh('java', '-Xmx12g', '-Xss8m', '-cp', kc, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-d', out, '-cp', cp,
               '-jvm-target', '17', '-language-version', '2.0', '-no-stdlib', '-no-reflect', '-nowarn', '-Xnullability-annotations=@android.annotation:ignore',
               f'-Xplugin={plugin}', stage, 'target/generated-sources/aapt', *glob.glob('stubs'))
        step, found = 'kotlinc', errors(r.stdout + r.stderr, 'kt', stage)
        if r.returncode == 0:
            files = [str(p) for d in (stage, 'target/generated-sources/aapt', *glob.glob('stubs')) for p in glob.glob(f'{d}/**/*.java', recursive=True)]
            open(f'{T}/java.txt', 'w').write('\n'.join(files))
            r = sh('javac', '-d', out, '-cp', f'{meta}:{out}:{cp}', '-processorpath', dagger, '-s', out, '-XDshould-stop.ifError=FLOW', '-Xmaxerrs', '100000',
                   '-nowarn', '-encoding', 'UTF-8', '--release', '17', f'@{T}/java.txt')
            step, found = 'javac', errors(r.stdout + r.stderr, 'java', stage)
            if r.returncode == 0:
                break
        outside = [k for k in found if k.startswith(('stubs/', 'target/', '/'))]
        if outside or not found:
            sys.exit(f'{step} failed outside src/main/java:\n' + '\n'.join(f'{k}: {found[k]}' for k in outside) + (r.stdout + r.stderr)[-3000:])
        for k, v in found.items():
            left[k] = f'{step}: {v}'
        print(f'{step}: {len(found)} more files left out', flush=True)
    with open('left-out.txt', 'w') as f:
        f.write('# Files of src/main/java that the build leaves out (tools/stage-sources.sh), each with the first error that\n'
                '# keeps it out. Made by tools/left-out.py.\n')
        for p in sorted(left):
            f.write(f'{p}  # {left[p]}\n')
    print(f'{len(left)} files left out')


if __name__ == '__main__':
    main()
