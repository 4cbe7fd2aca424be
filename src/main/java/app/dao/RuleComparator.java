package app.dao;

import com.solvino.buzzkill.data.model.Rule;
import com.solvino.buzzkill.plugins.Plugin;

import java.util.Comparator;

import kotlin.NoWhenBranchMatchedException;

import resolver.PluginResolver;

import t9.pSS.kKpsBaFWxW;

/**
 * Orders rules by priority ordinal, then nickname, then plugin order and id.
 */
public final class RuleComparator implements Comparator {

    public final PluginResolver pluginResolver;

    public RuleComparator(PluginResolver resolver) {
        kf.g_2.e(resolver, kKpsBaFWxW.krOzHeaHOczW);
        this.pluginResolver = resolver;
    }

    @Override
    public int compare(Object o1, Object o2) {
        Rule rule1 = (Rule) o1;
        Rule rule2 = (Rule) o2;
        kf.g_2.e(rule1, "rule1");
        kf.g_2.e(rule2, "rule2");

        String str1 = rule1.nickname;
        String str2 = rule2.nickname;

        // Only ordinals 0 to 2 are accepted; a fourth priority value throws
        // NoWhenBranchMatchedException.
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

        int i6 = kf.g_2.f(i3, i5);

        if (i6 != 0) return i6;

        // Rules with a nickname sort before rules without one.
        if (str1 != null && str2 == null) {
            return -1;
        }

        if (str1 == null && str2 != null) {
            return 1;
        }

        if (str1 != null && str2 != null) {
            // Nicknames compare by String.compareTo, which is case-sensitive.
            return str1.compareTo(str2);
        }

        // Plugins are resolved only when both nicknames are null.
        Plugin plugin1 = pluginResolver.resolve(rule1.configuration);
        Plugin plugin2 = pluginResolver.resolve(rule2.configuration);


        int order1 = plugin1.meta.order;
        int order2 = plugin2.meta.order;

        if (order1 != order2) {
            return kf.g_2.f(order1, order2);
        }

        return kf.g_2.f(plugin1.meta.id, plugin2.meta.id);
    }
}
