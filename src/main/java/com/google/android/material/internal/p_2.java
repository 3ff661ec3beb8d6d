package com.google.android.material.internal;

import a1.f1_2;
import a1.i0_2;
import a1.x_2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.R;

/**
 * Static helpers for views: window content lookup, overlays, layout direction, keyboard, insets
 * padding, elevation, tint modes and dp.
 */
public class p_2 {
    // Content view of the view's window, else its root view when that is a view group.
    public static ViewGroup d(View v) {
        if (v == null) {
            return null;
        }
        View rootView = v.getRootView();
        ViewGroup viewById = (ViewGroup) rootView.findViewById(android.R.id.content);
        if (viewById != null) {
            return viewById;
        }
        // A view that is its own root, such as one with no parent, gets null here rather than
        // itself.
        if (rootView != v) {
            if (rootView instanceof ViewGroup) {
                return (ViewGroup) rootView;
            }
        }
        return null;
    }

    // Overlay on the content view that holds the given view.
    public static o_2 e(View contentView) {
        return f(d(contentView));
    }

    /**
     * A null view gives null; otherwise every call returns a new n_2.
     */
    public static o_2 f(View v) {
        if (v == null) {
            return null;
        }
        return new n_2(v);
    }

    // True when the view's layout direction is right to left.
    public static boolean h(View v) {
        // 1 equals View.LAYOUT_DIRECTION_RTL; any other value counts as left to right.
        return i0_2.A(v) == 1;
    }

    // Focuses the view and then shows the soft keyboard for it.
    public static void k(View view) {
        view.requestFocus();
        // Posted so the keyboard is requested after the focus change has been handled; flag 1 is
        // InputMethodManager.SHOW_IMPLICIT.
        view.post(new Runnable() {
            public void run() {
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 1);
            }
        });
    }

    // Passes a copy of the view's initial relative padding to the listener on every insets dispatch.
    public static void b(View view, final e_2 insetsListener) {
        // Captured once, so every later dispatch starts from the original padding instead of
        // adding insets on top of insets already applied.
        final f_2 initialPadding = new f_2(i0_2.G(view), view.getPaddingTop(), i0_2.F(view), view.getPaddingBottom());
        i0_2.K0(view, new x_2() {
            @Override
            public f1_2 a(View v, f1_2 insets) {
                // A fresh copy per dispatch keeps one dispatch's changes out of the next.
                return insetsListener.a(v, insets, new f_2(initialPadding));
            }
        });
        // Requests insets so the listener runs even if insets were dispatched before it was set.
        j(view);
    }

    // Requests insets now, or as soon as the view is attached to a window.
    public static void j(View view) {
        if (i0_2.Y(view)) {
            i0_2.s0(view);
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewDetachedFromWindow(View v) {
                }

                @Override
                public void onViewAttachedToWindow(View v) {
                    // Removed on first attach, so insets are requested only once.
                    v.removeOnAttachStateChangeListener(this);
                    i0_2.s0(v);
                }
            });
        }
    }

    // Adds the system window insets chosen in the Insets attributes to the view's padding.
    public static void a(View view, AttributeSet attrs, int styleAttr, int styleRes, final e_2 insetsListener) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.Insets, styleAttr, styleRes);
        final boolean paddingBottom = a.getBoolean(R.styleable.Insets_paddingBottomSystemWindowInsets, false);
        final boolean paddingLeft = a.getBoolean(R.styleable.Insets_paddingLeftSystemWindowInsets, false);
        final boolean paddingRight = a.getBoolean(R.styleable.Insets_paddingRightSystemWindowInsets, false);
        // All three flags are read before recycling; the array must not be used afterwards.
        a.recycle();
        b(view, new e_2() {
            @Override
            public f1_2 a(View v, f1_2 insets, f_2 padding) {
                if (paddingBottom) {
                    padding.d = padding.d + insets.f();
                }
                // In RTL the left inset goes to end padding and the right inset to start; a left
                // inset of 24 over start 8 and end 8 gives end 32 in RTL, start 32 in LTR.
                boolean isRtl = p_2.h(v);
                if (paddingLeft) {
                    if (isRtl) {
                        padding.c = padding.c + insets.g();
                    } else {
                        padding.a = padding.a + insets.g();
                    }
                }
                if (paddingRight) {
                    if (isRtl) {
                        padding.a = padding.a + insets.h();
                    } else {
                        padding.c = padding.c + insets.h();
                    }
                }
                // Padding is applied before the caller's listener runs; with no listener the
                // insets are returned unconsumed.
                padding.a(v);
                return insetsListener != null ? insetsListener.a(v, insets, padding) : insets;
            }
        });
    }

    public interface e_2 {
        f1_2 a(View view, f1_2 insetsCompat, f_2 relativePadding);
    }

    // Padding given as start, top, end and bottom.
    public static class f_2 {
        // bottom
        public int d;
        // start
        public int a;
        // end
        public int c;
        // top
        public int b;

        public f_2(int start, int top, int end, int bottom) {
            this.a = start;
            this.b = top;
            this.c = end;
            this.d = bottom;
        }

        public f_2(f_2 other) {
            this.a = other.a;
            this.b = other.b;
            this.c = other.c;
            this.d = other.d;
        }

        /**
         * Relative padding, so a and c follow the layout direction.
         */
        public void a(View view) {
            i0_2.L0(view, this.a, this.b, this.c, this.d);
        }
    }

    // Sum of the z values of all ancestor views.
    public static float g(View view) {
        float elevation = 0.0f;
        // Stops at the first parent that is not a View and leaves out the view's own z; a view
        // with no parent gives 0.
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            elevation += i0_2.v((View) parent);
        }
        return elevation;
    }

    // Maps a tint mode attribute value to a PorterDuff mode.
    public static PorterDuff.Mode i(int mode, PorterDuff.Mode defaultMode) {
        if (mode == 3) {
            return PorterDuff.Mode.SRC_OVER;
        }
        if (mode == 5) {
            return PorterDuff.Mode.SRC_IN;
        }
        if (mode == 9) {
            return PorterDuff.Mode.SRC_ATOP;
        }
        // Any other value, including an unset one, falls back to defaultMode.
        switch (mode) {
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }

    // Converts dp to pixels.
    public static float c(Context context, int dp) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP; 16 dp at density 2.0 gives 32.0 px.
        return TypedValue.applyDimension(1, (float) dp, context.getResources().getDisplayMetrics());
    }
}
