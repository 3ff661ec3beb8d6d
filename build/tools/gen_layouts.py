# One-off helper (not shipped): writes a plain layout for each ViewBinding class of the code module.
import re, os, sys, glob
src = sys.argv[1]; out = sys.argv[2]
binding_layout = {}
files = glob.glob(os.path.join(src, '*.java'))
for f in files:
    s = open(f).read()
    m = re.search(r'R\.layout\.([a-z0-9_]+)', s)
    binding_layout[os.path.basename(f)[:-5]] = m.group(1)
for f in files:
    s = open(f).read()
    name = os.path.basename(f)[:-5]
    layout = binding_layout[name]
    imports = dict((i.split('.')[-1], i) for i in re.findall(r'^import ([\w.]+);', s, re.M))
    def tag(t):
        full = imports.get(t, t)
        if full.startswith('android.widget.') or full.startswith('android.view.'):
            return t
        return full
    root_t = re.search(r'new \w+Binding\(\((\w+)\) rootView', s).group(1)
    root_field = re.search(r'(\w+) (\w+) = \(\w+\) rootView;', s)
    body = s[s.find('public static ' + name + ' bind('):]
    views = []
    for m in re.finditer(r'id = R\.id\.(\w+);\s*(?://[^\n]*\n\s*)*(\w+) (\w+) = (?:\(\w+\) )?(?:ViewBindings\.findChildViewById\(rootView, id\)|rootView\.findViewById\(id\))', body):
        rid, t, var = m.groups()
        nested = re.search(r'(\w+Binding) \w+ = \1\.bind\(' + var + r'\)', body)
        if nested:
            views.append(('include', rid, binding_layout[nested.group(1)]))
        else:
            views.append((t, rid, None))
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             '<%s xmlns:android="http://schemas.android.com/apk/res/android"' % tag(root_t)]
    if root_field:
        lines.append('    android:id="@+id/%s"' % re.sub(r'([A-Z])', lambda x: '_' + x.group(1).lower(), root_field.group(2)))
    lines.append('    android:layout_width="match_parent"')
    lines.append('    android:layout_height="%s"' % ('match_parent' if layout.startswith(('activity', 'fragment')) else 'wrap_content'))
    if root_t == 'LinearLayout':
        lines.append('    android:orientation="vertical"')
    lines[-1] += '>'
    wrap = root_t != 'LinearLayout' and views
    if wrap:
        lines.append('    <LinearLayout android:layout_width="match_parent" android:layout_height="wrap_content" android:orientation="vertical">')
    for t, rid, inc in views:
        if t == 'include':
            lines.append('    <include android:id="@+id/%s" layout="@layout/%s"\n        android:layout_width="match_parent" android:layout_height="wrap_content" />' % (rid, inc))
            continue
        big = t in ('RecyclerView', 'ViewPager2', 'SmartRefreshLayout') 
        lines.append('    <%s android:id="@+id/%s"\n        android:layout_width="%s" android:layout_height="%s"%s />' % (
            tag(t), rid, 'match_parent' if big or t in ('LinearLayout', 'FrameLayout', 'RelativeLayout', 'ConstraintLayout', 'View') else 'wrap_content',
            'match_parent' if big else 'wrap_content', ''))
    if wrap:
        lines.append('    </LinearLayout>')
    lines.append('</%s>' % tag(root_t))
    p = os.path.join(out, layout + '.xml')
    if not os.path.exists(p):
        open(p, 'w').write('\n'.join(lines) + '\n')
        print('wrote', p, len(views))
