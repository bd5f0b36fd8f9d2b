#!/usr/bin/env python3
"""Usage, from the project's root: python3 build/converge.py
Compiles (mvn -o compile) and puts every file with an error back on build/excluded.txt, repeating
until the build passes. Files that compile at main's HEAD are never put back on the list: an error
in one of them stops the loop and is printed, and the file that caused it must stay out.
The compiler's messages for each file put back are written to target/converge-errors.txt."""
import os, re, subprocess, sys, time
root = os.getcwd()
ex = os.path.join(root, 'build/excluded.txt')
base = set(l.strip() for l in subprocess.run(['git', 'show', os.environ.get('CONVERGE_BASE', 'main') + ':build/excluded.txt'], capture_output=True, text=True).stdout.splitlines() if l.strip() and not l.startswith('#'))
allsrc = set(os.path.relpath(os.path.join(d, f), root) for d, _, fs in os.walk(os.path.join(root, 'src/main/java')) for f in fs)
protected = allsrc - base
errlog = {}
env = dict(os.environ, MAVEN_OPTS=os.environ.get('MAVEN_OPTS', '-Xmx4g'))
for it in range(40):
    t = time.time()
    r = subprocess.run(['mvn', '-B', '-o', 'compile'], cwd=root, capture_output=True, text=True, env=env)
    bad = {}
    for l in r.stdout.splitlines():
        if not (l.startswith('[ERROR]') or 'File being compiled' in l or 'While analysing' in l):
            continue
        for m in re.finditer(re.escape(root) + r'/target/app-src/([^\s:\[]+?\.(?:kt|java))', l):
            bad.setdefault('src/main/java/' + m.group(1), []).append(l)
        for m in re.finditer(re.escape(root) + r'/stubs/([^\s:\[]+?\.(?:kt|java))', l):
            bad.setdefault('stubs/' + m.group(1), []).append(l)
    cur = [l.strip() for l in open(ex) if l.strip() and not l.startswith('#')]
    new = sorted(set(bad) - set(cur))
    print(f'round {it}: rc={r.returncode} files with errors={len(new)} ({time.time()-t:.0f}s)', flush=True)
    if r.returncode == 0:
        print('BUILD PASSES')
        break
    hit = [n for n in new if n in protected or n.startswith('stubs/')]
    if hit:
        print('ERRORS IN FILES THAT MUST STAY IN THE BUILD (find which un-excluded file causes them and keep that one out):')
        for h in hit:
            print('  ' + h)
            for l in bad[h][:5]: print('     ' + l[:300])
        break
    if not new:
        open(os.path.join(root, 'target/converge-stuck.log'), 'w').write(r.stdout)
        print('build fails without file errors; see target/converge-stuck.log')
        break
    with open(ex, 'a') as f:
        for n in new:
            f.write(n + '\n'); errlog[n] = bad[n]; print('  back on the list: ' + n)
with open(os.path.join(root, 'target/converge-errors.txt'), 'w') as f:
    for n, ls in errlog.items():
        f.write(n + '\n' + ''.join('    ' + l + '\n' for l in ls[:40]))
