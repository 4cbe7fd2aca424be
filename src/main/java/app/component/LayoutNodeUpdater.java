/*
 * Walks a LayoutNode tree depth first. For each node whose M is positive it may call J0 on
 * matching v1.l_2 modifier nodes, then clears L and recurses into the children. The instance side
 * only holds two untyped slots set by the constructors, and a() forwards to the jf.p_2 kept in
 * first.
 */
package app.component;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.LayoutNode;

import java.util.LinkedHashMap;

public final class LayoutNodeUpdater implements t0.g_2 {
    public Object first;
    public Object second;

    /**
     * Kind 5 puts an m0.c_2 over a new 16-slot LayoutNode array in first; any other kind puts two
     * empty LinkedHashMaps in first and second.
     */
    public LayoutNodeUpdater(int kind) {
        switch (kind) {
            case 5:
                this.first = new m0.c_2<>(new LayoutNode[16]);
                return;
            default:
                this.first = new LinkedHashMap<>();
                this.second = new LinkedHashMap<>();
                return;
        }
    }

    public LayoutNodeUpdater(Object obj1, Object obj2) {
        this.first = obj1;
        this.second = obj2;
    }

    public LayoutNodeUpdater() {
    }

    @Override
    public Object a(t0.h_2 scope, Object obj) {
        // first must hold a jf.p_2, as the two-argument constructor allows; otherwise the cast
        // throws.
        return ((jf.p_2) this.first).invoke(scope, obj);
    }

    // Visits the matching modifier nodes (and their delegates) of this node, then recurses into the children.
    public static void updateNodeTree(LayoutNode layoutNode) {
        if (layoutNode.M > 0) {
            LayoutNode.LayoutState layoutState = layoutNode.G.c;
            LayoutNode.LayoutState idle = LayoutNode.LayoutState.Idle;
            int i = 0;
            // Modifier nodes are visited only in the Idle state with the other four checks
            // passing; the children are recursed into either way.
            if (layoutState == idle && !layoutNode.y() && !layoutNode.z() && !layoutNode.N && layoutNode.h()) {
                Modifier.Node node = layoutNode.F.f;
                if ((node.g & 256) != 0) {
                    // The chain through i starts at F.f. g is tested before the walk and again
                    // after each node, and the walk stops once g lacks the 256 bit.
                    for (; node != null; node = node.i) {
                        if ((node.f & 256) != 0) {
                            Modifier.Node each = node;
                            m0.c_2 pending = null;
                            while (each != null) {
                                if (each instanceof v1.l_2) {
                                    v1.l_2 matchingNode = (v1.l_2) each;
                                    matchingNode.J0(v1.f_2.d(matchingNode, 256));
                                } else if ((each.f & 256) != 0 && each instanceof v1.g_2) {
                                    Modifier.Node delegate = ((v1.g_2) each).s_3;
                                    int matches = 0;
                                    // A single matching delegate becomes the next node visited
                                    // directly. With more, the current node and each later match
                                    // go into pending; for matches D1, D2 and D3, each ends null
                                    // and pending holds D1, D2 and D3.
                                    for (; delegate != null; delegate = delegate.i) {
                                        if ((delegate.f & 256) != 0) {
                                            if (++matches == 1) {
                                                each = delegate;
                                            } else {
                                                if (pending == null) {
                                                    pending = new m0.c_2<>(new Modifier.Node[16]);
                                                }
                                                if (each != null) {
                                                    pending.f(each);
                                                    each = null;
                                                }
                                                pending.f(delegate);
                                            }
                                        }
                                    }
                                    if (matches == 1) {
                                        continue;
                                    }
                                }
                                // Reached after a visit, after a non-matching node, or after a
                                // scan with zero or several matches; each then takes whatever
                                // v1.f_2.b returns for pending.
                                each = v1.f_2.b(pending);
                            }
                        }
                        if ((node.g & 256) == 0) {
                            break;
                        }
                    }
                }
            }
            layoutNode.L = false;
            m0.c_2 children = layoutNode.F();
            Object[] items = children.d;
            int size = children.f;
            for (; i < size; i++) {
                updateNodeTree((LayoutNode) items[i]);
            }
        }
    }
}
