#!/usr/bin/env python3
"""Writes OUT/values/public.xml so that aapt v1 gives the resources named in the R.java files of the
tree the numbers written there, and OUT/values/r_ids.xml declaring every id those R.java files name.

  pin_ids.py SRC_JAVA OUT RES_DIR...

aapt v1 needs attr as the lowest type id ("First type is not attr!"), so every other type present in
any RES_DIR gets one entry pinned above attr (the anim ids of common/R.java are written with type 0x16).
"""
import os
import re
import sys
import xml.etree.ElementTree as ET

src, out, res_dirs = sys.argv[1], sys.argv[2], sys.argv[3:]

# type ids that the hand-written R.java files use, then free ones for the types only the libraries have
TYPE_IDS = {'attr': 0x04, 'color': 0x06, 'dimen': 0x07, 'drawable': 0x08, 'id': 0x0a, 'layout': 0x0d,
            'mipmap': 0x0f, 'string': 0x12, 'style': 0x13, 'xml': 0x15}
FREE = {'bool': 0x05, 'font': 0x09, 'integer': 0x0b, 'interpolator': 0x0c, 'menu': 0x0e, 'plurals': 0x10,
        'raw': 0x11, 'transition': 0x14, 'anim': 0x16, 'animator': 0x17, 'array': 0x18, 'fraction': 0x19}
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'attr': 'attr',
              'bool': 'bool', 'integer': 'integer', 'array': 'array', 'string-array': 'array',
              'integer-array': 'array', 'plurals': 'plurals', 'id': 'id', 'fraction': 'fraction',
              'drawable': 'drawable'}

# 1. what the resource directories define
defined = {}
for res in res_dirs:
    if not os.path.isdir(res):
        continue
    for d in sorted(os.listdir(res)):
        full = os.path.join(res, d)
        if not os.path.isdir(full):
            continue
        kind = d.split('-')[0]
        for f in sorted(os.listdir(full)):
            if kind != 'values':
                defined.setdefault(kind, {})[f.split('.')[0]] = f.split('.')[0]
                continue
            if not f.endswith('.xml'):
                continue
            try:
                root = ET.parse(os.path.join(full, f)).getroot()
            except ET.ParseError:
                continue
            for e in root:
                name = e.get('name')
                if not name:
                    continue
                t = e.get('type') if e.tag == 'item' else VALUE_TAGS.get(e.tag)
                if e.tag == 'declare-styleable':
                    for a in e.iter('attr'):
                        if not a.get('name', '').startswith('android:'):
                            defined.setdefault('attr', {})[a.get('name')] = a.get('name')
                    continue
                if t:
                    defined.setdefault(t, {})[name.replace('.', '_')] = name

# 2. what the R.java files of the tree number
pins = {}
decl = re.compile(r'public static final int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;')
for dirpath, _, files in os.walk(src):
    if 'R.java' not in files:
        continue
    kind = None
    for line in open(os.path.join(dirpath, 'R.java'), encoding='utf-8'):
        m = re.search(r'public static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = decl.search(line)
        if m and kind != 'styleable':
            pins[(kind, m.group(1))] = int(m.group(2), 0)

ids = sorted(n for (t, n) in pins if t == 'id')
lines = []
missing = []
used_types = set()
for (t, n), v in sorted(pins.items(), key=lambda kv: kv[1]):
    if t != 'id' and n not in defined.get(t, ()):
        missing.append(f'{t}/{n}')
        continue
    used_types.add(t)
    lines.append(f'    <public type="{t}" name="{defined.get(t, {}).get(n, n)}" id="0x{v:08x}"/>')
# 3. one entry of every other type above attr
for t in sorted(defined):
    if t in TYPE_IDS or t in used_types or t == 'values' or not defined[t]:
        continue
    tid = FREE.get(t)
    if tid is None:
        sys.exit(f'pin_ids: no type id for resource type {t}: add it to FREE')
    lines.append(f'    <public type="{t}" name="{defined[t][sorted(defined[t])[0]]}" id="0x7f{tid:02x}0000"/>')
for t, tid in TYPE_IDS.items():
    if t not in used_types and defined.get(t):
        lines.append(f'    <public type="{t}" name="{defined[t][sorted(defined[t])[0]]}" id="0x7f{tid:02x}0000"/>')

os.makedirs(os.path.join(out, 'values'), exist_ok=True)
def write(name, body):
    text = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + body + '</resources>\n'
    path = os.path.join(out, 'values', name)
    if not os.path.exists(path) or open(path, encoding='utf-8').read() != text:
        open(path, 'w', encoding='utf-8').write(text)
write('public.xml', ''.join(l + '\n' for l in lines))
write('r_ids.xml', ''.join(f'    <item type="id" name="{n}"/>\n' for n in ids))
if missing:
    print(f'pin_ids: {len(missing)} names of the R.java files have no resource yet: ' + ' '.join(missing[:20])
          + (' ...' if len(missing) > 20 else ''), file=sys.stderr)
