/*
 * Orders rules by priority ordinal, then by nickname, then by the order and name of the plugin
 * that each rule's configuration resolves to. Named rules sort before unnamed ones, and two
 * unnamed rules of equal priority fall back to plugin metadata, which needs pluginResolver to
 * resolve both configurations.
 */
package app.dao;

import com.solvino.buzzkill.data.model.Rule;
import com.solvino.buzzkill.plugins.Plugin;

import java.util.Comparator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import resolver.PluginResolver;

import t9.pSS.kKpsBaFWxW;

public final class RuleComparator implements Comparator {

    public final PluginResolver pluginResolver;

    public RuleComparator(PluginResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, kKpsBaFWxW.krOzHeaHOczW);
        this.pluginResolver = resolver;
    }

    @Override
    public int compare(Object o1, Object o2) {
        Rule rule1 = (Rule) o1;
        Rule rule2 = (Rule) o2;
        Intrinsics.checkNotNullParameter(rule1, "rule1");
        Intrinsics.checkNotNullParameter(rule2, "rule2");

        String str1 = rule1.nickname;
        String str2 = rule2.nickname;

        // Only ordinals 0 to 2 are accepted, and each maps to itself; a priority with a fourth
        // constant would throw NoWhenBranchMatchedException.
        int i1 = rule1.priority.ordinal();
        int i3 = 0;

        if (i1 != 0) {
            if (i1 == 1) {
                i3 =1;
            } else
            if (i1 == 2) {
                i3 = 2;
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }

        int i4 = rule2.priority.ordinal();
        int i5 = 0;

        if (i4 != 0) {
            if (i4 == 1) {
                i5 =1;
            } else
            if (i4 == 2) {
                i5 = 2;
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }

        // Lower ordinals sort first, so a rule with ordinal 0 comes before one with ordinal 2.
        int i6 = Intrinsics.compare(i3, i5);

        if (i6 != 0) return i6;

        if (str1 != null && str2 == null) {
            return -1;
        }

        if (str1 == null && str2 != null) {
            return 1;
        }

        // Nicknames compare case-sensitively with String.compareTo, so "Zed" sorts before "abc".
        if (str1 != null && str2 != null) {
            return str1.compareTo(str2);
        }

        // The plugin lookup runs only when both nicknames are null.
        Plugin plugin1 = pluginResolver.resolve(rule1.configuration);
        Plugin plugin2 = pluginResolver.resolve(rule2.configuration);


        int order1 = plugin1.getMeta().getOrder();
        int order2 = plugin2.getMeta().getOrder();

        if (order1 != order2) {
            return Intrinsics.compare(order1, order2);
        }

        return Intrinsics.compare(plugin1.getMeta().getName(), plugin2.getMeta().getName());
    }
}
