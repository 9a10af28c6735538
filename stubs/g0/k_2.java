// Stand-in: Compose's composer under its shrunk name. A renderer is not rebuilt: the content runs with
// this composer. Remembered values are kept in slots in call order, per restart group (p() to w());
// changed() answers true; replaceable groups and layout-node calls do nothing. Each restart group
// shows the views its content adds in its own vertical LinearLayout, at its place in its parent's,
// and runs again alone (posted to the main looper) when a State it read is written.
package g0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class k_2 implements e_2 {
    public static final a_2 a = new a_2();
    private static k_2 running;

    public final Context context;
    private Group group;

    /** The composer's companion: a() is the marker of an empty slot. */
    public static final class a_2 {
        private static final Object EMPTY = new Object();

        public Object a() {
            return EMPTY;
        }
    }

    /** A state: the groups that read it while they run, run again when it is written. */
    static final class State implements i1_2, f1_2 {
        private Object value;
        private final Set<Group> readers = new LinkedHashSet<>();

        State(Object value) {
            this.value = value;
        }

        @Override
        public Object getValue() {
            if (running != null)
                readers.add(running.group);
            return value;
        }

        @Override
        public void setValue(Object value) {
            if (Objects.equals(this.value, value))
                return;
            this.value = value;
            for (Group reader : readers)
                reader.invalidate();
            readers.clear();
        }

        @Override
        public float b() {
            return (Float) getValue();
        }

        @Override
        public void g(float value) {
            setValue(value);
        }
    }

    private final class Group {
        final Group parent;
        final LinearLayout views;
        final List<Object> slots = new ArrayList<>();
        final List<Group> children = new ArrayList<>();
        int slot, child;
        Function2 update;
        boolean pending;

        Group(Group parent, LinearLayout views) {
            this.parent = parent;
            this.views = views;
            views.setOrientation(LinearLayout.VERTICAL);
        }

        void invalidate() {
            if (pending || update == null)
                return;
            pending = true;
            new Handler(Looper.getMainLooper()).post(() -> {
                pending = false;
                if (update != null)
                    run(() -> {
                        group = parent;
                        parent.child = parent.children.indexOf(this);
                        update.invoke(k_2.this, 1);
                    });
            });
        }

        void dispose() {
            update = null;
            for (Group child : children)
                child.dispose();
        }
    }

    public k_2(LinearLayout root) {
        context = root.getContext();
        group = new Group(null, root);
    }

    /** Ends the composition: no group runs again. */
    public void dispose() {
        group.dispose();
    }

    /** Runs the content into the root view. */
    public void compose(Function2 content) {
        run(() -> content.invoke(this, 0));
    }

    private void run(Runnable body) {
        k_2 outer = running;
        Group current = group;
        running = this;
        try {
            body.run();
        } finally {
            running = outer;
            group = current;
        }
    }

    /** The view group that the running group's views go in. */
    public LinearLayout views() {
        return group.views;
    }

    /** startRestartGroup */
    public k_2 p(int key) {
        Group parent = group;
        if (parent.child == parent.children.size())
            parent.children.add(new Group(parent, new LinearLayout(context)));
        group = parent.children.get(parent.child++);
        if (group.views.getParent() == null)
            parent.views.addView(group.views);
        group.views.removeAllViews();
        group.slot = group.child = 0;
        group.update = null;
        return this;
    }

    /** endRestartGroup: drops what the group no longer holds; the scope takes the block that runs it again */
    public m2_2 w() {
        Group done = group;
        while (done.children.size() > done.child)
            done.children.remove(done.child).dispose();
        done.slots.subList(done.slot, done.slots.size()).clear();
        group = done.parent;
        return block -> done.update = block;
    }

    /** rememberedValue */
    public Object g() {
        if (group.slot == group.slots.size())
            group.slots.add(a.a());
        return group.slots.get(group.slot++);
    }

    /** updateRememberedValue */
    public void G(Object value) {
        group.slots.set(group.slot - 1, value);
    }

    /** changed */
    public boolean Q(Object value) {
        return true;
    }

    /** changed(Int) */
    public boolean i(int value) {
        return true;
    }

    /** changedInstance */
    public boolean l(Object value) {
        return true;
    }

    /** getSkipping */
    public boolean s() {
        return false;
    }

    /** skipToGroupEnd */
    public void y() {
    }

    /** startReplaceableGroup */
    public void e(int key) {
    }

    /** endReplaceableGroup */
    public void N() {
    }

    /** consume: the one composition local held is the configuration */
    public Object H(Object local) {
        return context.getResources().getConfiguration();
    }

    /** getCurrentCompositionLocalMap */
    public v_2 D() {
        return null;
    }

    /** getApplier */
    public e_2 u() {
        return this;
    }

    /** getInserting */
    public boolean m() {
        return false;
    }

    /** startReusableNode */
    public void r() {
    }

    /** createNode */
    public void f(Function0 factory) {
    }

    /** useNode */
    public void F() {
    }

    /** endNode */
    public void O() {
    }

    /** apply */
    public void t(Object value, Function2 block) {
    }
}
