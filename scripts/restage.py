#!/usr/bin/env python3
"""Keeps staging.txt true: compiles with no stale class files and puts every file that fails back on the list with
its first error, until the build is green. To take files off, delete their lines first and run this.
usage: python3 scripts/restage.py [project dir]"""
import glob, os, re, subprocess, sys

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
os.chdir(base)
staged = base + '/target/staged-sources/'
for it in range(60):
    # AAR classes keep their archive dates, so only what a build compiled is newer than the unpack markers
    marks = glob.glob('target/classes/.aar-classes-*')
    if marks:
        subprocess.run(['find', 'target/classes', '-name', '*.class', '-newer', marks[0], '-delete'])
        subprocess.run(['rm', '-rf', 'target/maven-status'])
    else:
        subprocess.run(['rm', '-rf', 'target/classes', 'target/maven-status'])
    r = subprocess.run(['mvn', '-B', '-q', '-o', 'compile'], capture_output=True, text=True)
    out = r.stdout + r.stderr
    if r.returncode == 0:
        print('green after', it)
        break
    fails = {}
    for m in re.finditer(r'\[ERROR\] (?:file://)?(/\S+?\.(?:kt|java)):\[?(\d+)[:,]\d+\]?\s*(.*)', out):
        path, msg = m.group(1), m.group(3)
        if path.startswith(staged):
            path = 'src/main/java/' + path[len(staged):]
        elif path.startswith(base + '/'):
            path = path[len(base) + 1:]
        if path.startswith('src/main/java/') and path not in fails:
            fails[path] = msg.strip()[:150]
    if not fails:
        print(out[-3000:])
        sys.exit(1)
    with open('staging.txt') as f:
        lines = f.read().splitlines()
    head = [l for l in lines if l.startswith('#')]
    body = sorted(set(l for l in lines if l and not l.startswith('#')) | {f'{p}  # {m}' for p, m in fails.items()})
    with open('staging.txt', 'w') as f:
        f.write('\n'.join(head + body) + '\n')
    print('iteration', it, 'staged', len(fails), flush=True)
