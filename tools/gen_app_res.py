#!/usr/bin/env python3
"""Pin the app's resource ids to the committed R.java.
usage: gen_app_res.py R.java RESDIR OUTRES
 writes OUTRES/values/public.xml (and ids.xml for the ids that layouts declare) with <public type name id> for every field of R.java whose resource
 RESDIR holds (aapt v1 refuses a public name with no resource). R field names map to resource
 names 1:1, except style names, whose dots R turns into '_' (Theme_NewKickApp -> Theme.NewKickApp)."""
import sys, os, re, glob
rjava, res, out = sys.argv[1], sys.argv[2], sys.argv[3]
have, layout_ids = set(), set()
for f in glob.glob(f'{res}/*/*'):
    d = os.path.basename(os.path.dirname(f)).split('-')[0]
    if d == 'values':
        txt = open(f, encoding='utf-8').read()
        for t, n in re.findall(r'<(color|string|style|dimen|bool|integer|array|string-array|integer-array|plurals)\s[^>]*name="([^"]+)"', txt):
            have.add(({'string-array': 'array', 'integer-array': 'array'}.get(t, t), n.replace('.', '_')))
        for t, n in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', txt) + re.findall(r'<item\s+name="([^"]+)"\s+type="(\w+)"', txt)[::-1]:
            have.add((t, n))
    else:
        have.add((d, os.path.basename(f).split('.')[0]))
        if d == 'layout':
            for n in re.findall(r'@\+id/(\w+)', open(f, encoding='utf-8').read()):
                have.add(('id', n))
                layout_ids.add(n)
src = open(rjava).read()
entries = []
for cls in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', src, re.S):
    t = cls.group(1)
    for f in re.finditer(r'public static (?:final )?int (\w+) = (0x[0-9a-fA-F]+);', cls.group(2)):
        if (t, f.group(1)) not in have:
            continue
        n = f.group(1)
        if t == 'style':
            n = next(s for s in re.findall(r'<style\s+name="([^"]+)"', ''.join(open(v, encoding='utf-8').read() for v in glob.glob(f'{res}/values*/*.xml'))) if s.replace('.', '_') == n)
        entries.append((t, n, f.group(2)))
os.makedirs(f'{out}/values', exist_ok=True)
with open(f'{out}/values/public.xml', 'w') as o:
    o.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for t, n, i in entries:
        o.write(f'  <public type="{t}" name="{n}" id="{i}"/>\n')
    o.write('</resources>\n')
with open(f'{out}/values/ids.xml', 'w') as o:   # aapt v1 pins an id only where a values item defines it
    o.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for t, n, i in entries:
        if t == 'id' and n in layout_ids:
            o.write(f'  <item type="id" name="{n}"/>\n')
    o.write('</resources>\n')
print(f'gen_app_res: {len(entries)} public ids', file=sys.stderr)
