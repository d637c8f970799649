#!/usr/bin/env python3
"""Copy SRC to OUT, less the files that EXCLUDES names (one glob a line, relative to SRC; '#' starts a comment).
usage: main_src.py SRC EXCLUDES OUT"""
import sys, os, shutil, fnmatch
src, excl, out = sys.argv[1:4]
pats = [l.split('#')[0].strip() for l in open(excl)] if os.path.exists(excl) else []
pats = [p for p in pats if p]
n = 0
for root, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src)
        if any(fnmatch.fnmatch(rel, p) for p in pats):
            continue
        os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
        shutil.copy2(os.path.join(root, f), os.path.join(out, rel))
        n += 1
print(f'main_src: {n} files, {len(pats)} exclusions', file=sys.stderr)
