#!/usr/bin/env python3
"""Pins the ids of the six committed R.java files in the resource table.

pin <out>: writes <out>/values/public.xml, a <public> entry for each resource of those R files
that src/main/res defines (every id is defined here too), so that aapt gives it the committed id.
merge <r-dir>: adds to the R.java that aapt wrote for those packages each committed field that
src/main/res does not define yet, with its committed value.
"""
import glob, os, re, sys

mode, out = sys.argv[1], sys.argv[2]
entries = {}
committed = {}
for path in glob.glob('src/main/java/**/R.java', recursive=True):
    kind = None
    committed[path] = {}
    for line in open(path, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
        m = re.search(r'int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
        if m and kind != 'styleable':
            entries[(kind, m.group(1))] = int(m.group(2), 0)
        if m or re.search(r'int\[\] \w+ = \{.*\};', line):
            committed[path].setdefault(kind, []).append(line.strip())

values = ''.join(open(f, encoding='utf-8').read() for f in glob.glob('src/main/res/values*/*.xml'))
files = {(os.path.basename(os.path.dirname(f)).split('-')[0], os.path.basename(f).split('.')[0])
         for f in glob.glob('src/main/res/*/*') if not os.path.basename(os.path.dirname(f)).startswith('values')}


def defined(kind, name):
    # Debian's aapt needs attr as the first type: the committed attr and anim ids (types 4 and 1)
    # can't be kept, so those are left to aapt; no code holds them as numbers.
    if kind in ('attr', 'anim'):
        return False
    if kind == 'id' or (kind, name) in files:
        return True
    tag = 'attr' if kind == 'attr' else '(?:item type="%s"|%s)' % (kind, kind)
    return re.search(r'<%s[^>]* name="%s"' % (tag, re.escape(name)), values) is not None


if mode == 'merge':
    for path, kinds in committed.items():
        target = os.path.join(out, os.path.relpath(path, 'src/main/java'))
        text = open(target, encoding='utf-8').read()
        for kind, lines in kinds.items():
            head = 'public static final class %s {' % kind
            if head not in text:
                text = text.rstrip().rstrip('}') + '    %s\n    }\n}\n' % head
            section = text.split(head, 1)[1].split('public static final class', 1)[0]
            have = set(re.findall(r'int(?:\[\])? (\w+)\s*=', section))
            missing = [l for l in lines if re.search(r'int(?:\[\])? (\w+)\s*=', l).group(1) not in have]
            text = text.replace(head, head + ''.join('\n        ' + l for l in missing), 1)
        open(target, 'w', encoding='utf-8').write(text)
    sys.exit()

os.makedirs(os.path.join(out, 'values'), exist_ok=True)
with open(os.path.join(out, 'values', 'public.xml'), 'w', encoding='utf-8') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (kind, name), value in sorted(entries.items()):
        if kind == 'id':
            f.write('    <item type="id" name="%s"/>\n' % name)
        if defined(kind, name):
            f.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (kind, name, value))
    f.write('</resources>\n')
