# One-off helper (not shipped): writes a ViewBinding class in the style of the module's others.
import sys, re
out, cls, layout, root = sys.argv[1:5]
views = [v.split(':') for v in sys.argv[5:]]  # id:Type:fqcn
def camel(i): return re.sub(r'_([a-z])', lambda m: m.group(1).upper(), i)
imps = set(['android.view.LayoutInflater', 'android.view.View', 'android.view.ViewGroup', 'androidx.annotation.NonNull',
            'androidx.annotation.Nullable', 'androidx.viewbinding.ViewBinding', 'androidx.viewbinding.ViewBindings', 'com.fenvolin.code.R'])
rootfq = root.split(':')
imps.add(rootfq[1]); root = rootfq[0]
for v in views: imps.add(v[2])
imps.discard('android.view.View')
L = ['package com.fenvolin.code.databinding;', '']
L += ['import %s;' % i for i in sorted(imps | {'android.view.View'})]
L += ['', '/** Binding for %s. */' % layout, 'public final class %s implements ViewBinding {' % cls,
      '  @NonNull', '  private final %s rootView;' % root, '']
for i, t, _ in views: L += ['  @NonNull', '  public final %s %s;' % (t, camel(i)), '']
args = ', '.join(['@NonNull %s rootView' % root] + ['@NonNull %s %s' % (t, camel(i)) for i, t, _ in views])
L += ['  private %s(%s) {' % (cls, args), '    this.rootView = rootView;']
L += ['    this.%s = %s;' % (camel(i), camel(i)) for i, t, _ in views]
L += ['  }', '', '  @Override', '  @NonNull', '  public %s getRoot() {' % root, '    return rootView;', '  }', '',
      '  @NonNull', '  public static %s inflate(@NonNull LayoutInflater inflater) {' % cls, '    return inflate(inflater, null, false);', '  }', '',
      '  @NonNull', '  public static %s inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,' % cls,
      '      boolean attachToParent) {', '    View root = inflater.inflate(R.layout.%s, parent, false);' % layout,
      '    if (attachToParent) {', '      parent.addView(root);', '    }', '    return bind(root);', '  }', '',
      '  @NonNull', '  public static %s bind(@NonNull View rootView) {' % cls, '    int id;', '    missingId: {']
for i, t, _ in views:
    L += ['      id = R.id.%s;' % i, '      %s %s = ViewBindings.findChildViewById(rootView, id);' % (t, camel(i)),
          '      if (%s == null) {' % camel(i), '        break missingId;', '      }', '']
L += ['      return new %s((%s) rootView%s);' % (cls, root, ''.join(', ' + camel(i) for i, t, _ in views)), '    }',
      '    String missingId = rootView.getResources().getResourceName(id);',
      '    throw new NullPointerException("Missing required view with ID: ".concat(missingId));', '  }', '}']
open('%s/%s.java' % (out, cls), 'w').write('\n'.join(L) + '\n')
