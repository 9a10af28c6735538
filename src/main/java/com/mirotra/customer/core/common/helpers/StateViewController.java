/*
 * Switches a screen between its loading, content and error views. The Builder fills a controller's
 * fields, and build returns that same object. Each show call makes one view visible and hides the
 * others, and showContent and showReady both show the content view.
 */
package com.mirotra.customer.core.common.helpers;

import android.view.View;
import android.view.animation.AnimationUtils;

/** Shows one of a screen's loading, content and error views, fading between them when animated. */
public class StateViewController {
    private View loadingView, contentView, errorView;
    private int inAnimation, outAnimation;
    private boolean animate;

    public void showContent() {
        show(contentView);
    }

    /** A result or the balance is ready: the content shows. */
    public void showReady() {
        show(contentView);
    }

    public void showError() {
        show(errorView);
    }

    private void show(View shown) {
        for (View view : new View[]{loadingView, contentView, errorView}) {
            boolean visible = view == shown;
            // Views that are null or already in the wanted state are skipped, so repeating a call
            // neither animates nor changes anything.
            if (view == null || (view.getVisibility() == View.VISIBLE) == visible) {
                continue;
            }
            if (animate) {
                // The in animation plays on the view being shown, and the out animation on each
                // view being hidden.
                view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), visible ? inAnimation : outAnimation));
            }
            // Hidden views become GONE, not INVISIBLE, so they take no room in the layout.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static class Builder {
        private final StateViewController controller = new StateViewController();

        public Builder loadingView(View view) {
            controller.loadingView = view;
            return this;
        }

        public Builder contentView(View view) {
            controller.contentView = view;
            return this;
        }

        public Builder errorView(View view) {
            controller.errorView = view;
            return this;
        }

        public Builder inAnimation(int animation) {
            controller.inAnimation = animation;
            return this;
        }

        public Builder outAnimation(int animation) {
            controller.outAnimation = animation;
            return this;
        }

        public Builder setAnimate(boolean animate) {
            controller.animate = animate;
            return this;
        }

        /**
         * Returns the same object each time, so a setter called after build still changes that
         * controller.
         */
        public StateViewController build() {
            return controller;
        }
    }
}
