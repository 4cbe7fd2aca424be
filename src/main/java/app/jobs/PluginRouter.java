/*
 * Builds three fixed lists of ordered class pairs once per instance and provides two static
 * helpers that hold no state. resolveKind reduces a matched rule to a single class, folding
 * TextExtra into Text and an Action that dismisses immediately into DismissPlugin.
 * evaluatePriority scores a keyword combination by recursing into nested combinations and giving
 * each text or extra leaf 1. It then sums the scores or takes the largest, depending on the
 * operation and its negation. The lists and the helpers share no state.
 */
package app.jobs;

import com.solvino.buzzkill.background.utils.TriggerAction;
import com.solvino.buzzkill.data.model.KeywordMatching;
import com.solvino.buzzkill.plugins.alarm.AlarmPlugin;
import com.solvino.buzzkill.plugins.keep.KeepPlugin;
import com.solvino.buzzkill.plugins.reply.ReplyPlugin;
import com.solvino.buzzkill.plugins.secret.SecretPlugin;
import com.solvino.buzzkill.plugins.share_button.ShareButtonPlugin;
import com.solvino.buzzkill.plugins.snooze_button.SnoozeButtonPlugin;
import com.solvino.buzzkill.plugins.speak.SpeakPlugin;
import com.solvino.buzzkill.plugins.sticky.StickyPlugin;
import com.solvino.buzzkill.plugins.summary.SummaryPlugin;

import com.solvino.buzzkill.plugins.dismiss.DismissPlugin;
import u9.MatchedRule;

import sourceapp.SourceApp;
import sink.Sink;
import reply.Reply;
import timed.Timed;
import text.Text;
import text.TextExtra;
import target.Target;
import recipient.Recipient;
import trigger.Trigger;
import action.Action;
import rule.Rule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlin.collections.CollectionsKt;

public final class PluginRouter {

     /**
      * 32 pairs with no duplicates. Some classes appear on both sides; for example Text pairs with
      * Sink, Target, Recipient, StickyPlugin, SourceApp and SummaryPlugin, while Timed and Trigger
      * both pair with Text.
      */
     public final List<Pair<KClass<? extends Object>,  KClass<? extends Object>>> primaryRoutes;
     /**
      * The type fixes the first element to DismissPlugin. The three entries pair it with Target,
      * Recipient and Sink.
      */
     public final List<Pair<KClass<DismissPlugin>,  KClass<? extends Object>>> secondaryRoutes;
     /**
      * Five pairs: Action with Target, Recipient and SpeakPlugin, and ReplyPlugin with
      * DismissPlugin and Reply.
      */
     public final List<Pair<KClass<? extends Object>,  KClass<? extends Object>>> fallbackRoutes;

    public PluginRouter() {
        // Every slot from 0 to 31 is assigned exactly once below. The pairs are created out of
        // order but stored by index, so list order follows the index. Adding a route needs a
        // larger array and a new assignment, otherwise a null entry reaches the list.
        Pair[] pairArr = new Pair[32];
        KClass kClassOf = Reflection.getOrCreateKotlinClass(SourceApp.class);
        KClass kClassOf2 = Reflection.getOrCreateKotlinClass(Sink.class);
        // Separate getOrCreateKotlinClass calls for the same Java class yield KClass values that
        // compare equal, which the equals checks in resolveKind depend on.
        pairArr[0] = new Pair(kClassOf, kClassOf2);
        KClass kClassOf3 = Reflection.getOrCreateKotlinClass(Reply.class);
        KClass kClassOf4 = Reflection.getOrCreateKotlinClass(Sink.class);
        Pair pairAt1 = new Pair(kClassOf3, kClassOf4);
        KClass kClassOf5 = Reflection.getOrCreateKotlinClass(Timed.class);
        KClass kClassOf6 = Reflection.getOrCreateKotlinClass(Sink.class);
        Pair pairAt2 = new Pair(kClassOf5, kClassOf6);
        KClass kClassOf7 = Reflection.getOrCreateKotlinClass(Text.class);
        KClass kClassOf8 = Reflection.getOrCreateKotlinClass(Sink.class);
        Pair pairAt3 = new Pair(kClassOf7, kClassOf8);
        KClass kClassOf9 = Reflection.getOrCreateKotlinClass(Text.class);
        // DismissPlugin is the second element for Text, AlarmPlugin and KeepPlugin (indexes 4, 19,
        // 20). It is the first element at index 11 and at 21 to 24.
        KClass kClassOf10 = Reflection.getOrCreateKotlinClass(DismissPlugin.class);
        pairArr[1] = pairAt1;
        pairArr[2] = pairAt2;
        Pair pairAt4 = new Pair(kClassOf9, kClassOf10);
        KClass kClassOf11 = Reflection.getOrCreateKotlinClass(Text.class);
        KClass kClassOf12 = Reflection.getOrCreateKotlinClass(Target.class);
        Pair pairAt5 = new Pair(kClassOf11, kClassOf12);
        KClass kClassOf13 = Reflection.getOrCreateKotlinClass(Text.class);
        KClass kClassOf14 = Reflection.getOrCreateKotlinClass(Recipient.class);
        Pair pairAt6 = new Pair(kClassOf13, kClassOf14);
        KClass kClassOf15 = Reflection.getOrCreateKotlinClass(Text.class);
        KClass kClassOf16 = Reflection.getOrCreateKotlinClass(StickyPlugin.class);
        Pair pairAt7 = new Pair(kClassOf15, kClassOf16);
        KClass kClassOf17 = Reflection.getOrCreateKotlinClass(Timed.class);
        KClass kClassOf18 = Reflection.getOrCreateKotlinClass(Text.class);
        Pair pairAt8 = new Pair(kClassOf17, kClassOf18);
        KClass kClassOf19 = Reflection.getOrCreateKotlinClass(Trigger.class);
        KClass kClassOf20 = Reflection.getOrCreateKotlinClass(Text.class);
        pairArr[3] = pairAt3;
        pairArr[4] = pairAt4;
        pairArr[5] = pairAt5;
        pairArr[6] = pairAt6;
        pairArr[7] = pairAt7;
        pairArr[8] = pairAt8;
        pairArr[9] = new Pair(kClassOf19, kClassOf20);
        KClass kClassOf21 = Reflection.getOrCreateKotlinClass(ReplyPlugin.class);
        KClass kClassOf22 = Reflection.getOrCreateKotlinClass(Text.class);
        Pair pairAt10 = new Pair(kClassOf21, kClassOf22);
        KClass kClassOf23 = Reflection.getOrCreateKotlinClass(DismissPlugin.class);
        KClass kClassOf24 = Reflection.getOrCreateKotlinClass(Text.class);
        Pair pairAt11 = new Pair(kClassOf23, kClassOf24);
        KClass kClassOf25 = Reflection.getOrCreateKotlinClass(Trigger.class);
        KClass kClassOf26 = Reflection.getOrCreateKotlinClass(Sink.class);
        Pair pairAt12 = new Pair(kClassOf25, kClassOf26);
        KClass kClassOf27 = Reflection.getOrCreateKotlinClass(Timed.class);
        KClass kClassOf28 = Reflection.getOrCreateKotlinClass(Trigger.class);
        Pair pairAt13 = new Pair(kClassOf27, kClassOf28);
        KClass kClassOf29 = Reflection.getOrCreateKotlinClass(SourceApp.class);
        KClass kClassOf30 = Reflection.getOrCreateKotlinClass(Target.class);
        Pair pairAt14 = new Pair(kClassOf29, kClassOf30);
        KClass kClassOf31 = Reflection.getOrCreateKotlinClass(SourceApp.class);
        KClass kClassOf32 = Reflection.getOrCreateKotlinClass(Recipient.class);
        Pair pairAt15 = new Pair(kClassOf31, kClassOf32);
        KClass kClassOf33 = Reflection.getOrCreateKotlinClass(AlarmPlugin.class);
        KClass kClassOf34 = Reflection.getOrCreateKotlinClass(SourceApp.class);
         // Index 16 pairs AlarmPlugin with SourceApp. Index 18 pairs it with Action, and index 19
         // with DismissPlugin.
         Pair pairAt16 = new Pair(kClassOf33, kClassOf34);
        KClass kClassOf35 = Reflection.getOrCreateKotlinClass(Text.class);
        KClass kClassOf36 = Reflection.getOrCreateKotlinClass(SourceApp.class);
        Pair pairAt17 = new Pair(kClassOf35, kClassOf36);
        KClass kClassOf37 = Reflection.getOrCreateKotlinClass(AlarmPlugin.class);
        KClass kClassOf38 = Reflection.getOrCreateKotlinClass(Action.class);
        Pair pairAt18 = new Pair(kClassOf37, kClassOf38);
        KClass kClassOf39 = Reflection.getOrCreateKotlinClass(AlarmPlugin.class);
        KClass kClassOf40 = Reflection.getOrCreateKotlinClass(DismissPlugin.class);
        Pair pairAt19 = new Pair(kClassOf39, kClassOf40);
        KClass kClassOf41 = Reflection.getOrCreateKotlinClass(KeepPlugin.class);
        KClass kClassOf42 = Reflection.getOrCreateKotlinClass(DismissPlugin.class);
        Pair pairAt20 = new Pair(kClassOf41, kClassOf42);
        KClass kClassOf43 = Reflection.getOrCreateKotlinClass(DismissPlugin.class);
        KClass kClassOf44 = Reflection.getOrCreateKotlinClass(SecretPlugin.class);
        Pair pairAt21 = new Pair(kClassOf43, kClassOf44);
        KClass kClassOf45 = Reflection.getOrCreateKotlinClass(DismissPlugin.class);
        KClass kClassOf46 = Reflection.getOrCreateKotlinClass(SnoozeButtonPlugin.class);
        Pair pairAt22 = new Pair(kClassOf45, kClassOf46);
        KClass kClassOf47 = Reflection.getOrCreateKotlinClass(DismissPlugin.class);
        KClass kClassOf48 = Reflection.getOrCreateKotlinClass(ShareButtonPlugin.class);
        Pair pairAt23 = new Pair(kClassOf47, kClassOf48);
        KClass kClassOf49 = Reflection.getOrCreateKotlinClass(DismissPlugin.class);
        KClass kClassOf50 = Reflection.getOrCreateKotlinClass(StickyPlugin.class);
        Pair pairAt24 = new Pair(kClassOf49, kClassOf50);
        // Rule appears only here, paired with Action at index 25.
        KClass kClassOf51 = Reflection.getOrCreateKotlinClass(Rule.class);
        KClass kClassOf52 = Reflection.getOrCreateKotlinClass(Action.class);
        Pair pairAt25 = new Pair(kClassOf51, kClassOf52);
        KClass kClassOf53 = Reflection.getOrCreateKotlinClass(SnoozeButtonPlugin.class);
        KClass kClassOf54 = Reflection.getOrCreateKotlinClass(ShareButtonPlugin.class);
        Pair pairAt26 = new Pair(kClassOf53, kClassOf54);
        KClass kClassOf55 = Reflection.getOrCreateKotlinClass(Text.class);
        KClass kClassOf56 = Reflection.getOrCreateKotlinClass(SummaryPlugin.class);
        Pair pairAt27 = new Pair(kClassOf55, kClassOf56);
        // Sink is the first element only in this pair (index 28). Elsewhere it is always the
        // second.
        KClass kClassOf57 = Reflection.getOrCreateKotlinClass(Sink.class);
        KClass kClassOf58 = Reflection.getOrCreateKotlinClass(SummaryPlugin.class);
        Pair pairAt28 = new Pair(kClassOf57, kClassOf58);
        KClass kClassOf59 = Reflection.getOrCreateKotlinClass(StickyPlugin.class);
        KClass kClassOf60 = Reflection.getOrCreateKotlinClass(Action.class);
        Pair pairAt29 = new Pair(kClassOf59, kClassOf60);
        KClass kClassOf61 = Reflection.getOrCreateKotlinClass(StickyPlugin.class);
        KClass kClassOf62 = Reflection.getOrCreateKotlinClass(SourceApp.class);
        Pair pairAt30 = new Pair(kClassOf61, kClassOf62);
        KClass kClassOf63 = Reflection.getOrCreateKotlinClass(StickyPlugin.class);
        KClass kClassOf64 = Reflection.getOrCreateKotlinClass(SummaryPlugin.class);
        Pair pairAt31 = new Pair(kClassOf63, kClassOf64);
        pairArr[10] = pairAt10;
        pairArr[11] = pairAt11;
        pairArr[12] = pairAt12;
        pairArr[13] = pairAt13;
        pairArr[14] = pairAt14;
        pairArr[15] = pairAt15;
        pairArr[16] = pairAt16;
        pairArr[17] = pairAt17;
        pairArr[18] = pairAt18;
        pairArr[19] = pairAt19;
        pairArr[20] = pairAt20;
        pairArr[21] = pairAt21;
        pairArr[22] = pairAt22;
        pairArr[23] = pairAt23;
        pairArr[24] = pairAt24;
        pairArr[25] = pairAt25;
        pairArr[26] = pairAt26;
        pairArr[27] = pairAt27;
        pairArr[28] = pairAt28;
        pairArr[29] = pairAt29;
        pairArr[30] = pairAt30;
        pairArr[31] = pairAt31;
        // The list is built from the array in index order, so entry 4 is Text→DismissPlugin and
        // entry 11 is DismissPlugin→Text.
        this.primaryRoutes = CollectionsKt.listOf(pairArr);
        Pair[] pairArr2 = new Pair[3];
        KClass kClassOf65 = Reflection.getOrCreateKotlinClass(DismissPlugin.class);
        KClass kClassOf66 = Reflection.getOrCreateKotlinClass(Target.class);
        pairArr2[0] = new Pair(kClassOf65, kClassOf66);
        KClass kClassOf67 = Reflection.getOrCreateKotlinClass(DismissPlugin.class);
        KClass kClassOf68 = Reflection.getOrCreateKotlinClass(Recipient.class);
        pairArr2[1] = new Pair(kClassOf67, kClassOf68);
        KClass kClassOf69 = Reflection.getOrCreateKotlinClass(DismissPlugin.class);
        KClass kClassOf70 = Reflection.getOrCreateKotlinClass(Sink.class);
        pairArr2[2] = new Pair(kClassOf69, kClassOf70);
        this.secondaryRoutes = CollectionsKt.listOf(pairArr2);
        // Five slots, all assigned below before the list is built.
        Pair[] pairArr3 = new Pair[5];
        KClass kClassOf71 = Reflection.getOrCreateKotlinClass(Action.class);
        KClass kClassOf72 = Reflection.getOrCreateKotlinClass(Target.class);
        pairArr3[0] = new Pair(kClassOf71, kClassOf72);
        KClass kClassOf73 = Reflection.getOrCreateKotlinClass(Action.class);
        KClass kClassOf74 = Reflection.getOrCreateKotlinClass(Recipient.class);
        pairArr3[1] = new Pair(kClassOf73, kClassOf74);
        KClass kClassOf75 = Reflection.getOrCreateKotlinClass(Action.class);
        KClass kClassOf76 = Reflection.getOrCreateKotlinClass(SpeakPlugin.class);
        pairArr3[2] = new Pair(kClassOf75, kClassOf76);
        KClass kClassOf77 = Reflection.getOrCreateKotlinClass(ReplyPlugin.class);
        KClass kClassOf78 = Reflection.getOrCreateKotlinClass(DismissPlugin.class);
        pairArr3[3] = new Pair(kClassOf77, kClassOf78);
        KClass kClassOf79 = Reflection.getOrCreateKotlinClass(ReplyPlugin.class);
        KClass kClassOf80 = Reflection.getOrCreateKotlinClass(Reply.class);
        pairArr3[4] = new Pair(kClassOf79, kClassOf80);
        this.fallbackRoutes = CollectionsKt.listOf(pairArr3);
    }

    // Text extras count as text; actions that dismiss immediately count as dismissals
    public static KClass resolveKind(MatchedRule c) {
        // Compares the plugin's exact runtime class, so only TextExtra itself becomes Text, not a
        // subclass of it. TextExtra is in none of the tables, and this never returns it.
        KClass type = Reflection.getOrCreateKotlinClass(c.getPlugin().getClass()).equals(Reflection.getOrCreateKotlinClass(TextExtra.class))
                ? Reflection.getOrCreateKotlinClass(Text.class)
                : Reflection.getOrCreateKotlinClass(c.getPlugin().getClass());
        // Only a rule whose class is exactly Action and whose actions contain DISMISS_IMMEDIATELY
        // becomes DismissPlugin. An Action without it stays Action, and a TextExtra turned into
        // Text never reaches this branch.
        return (type.equals(Reflection.getOrCreateKotlinClass(Action.class)) && c.getActions().contains(TriggerAction.DISMISS_IMMEDIATELY))
                ? Reflection.getOrCreateKotlinClass(DismissPlugin.class)
                : type;
    }

    // AND (or negated OR) sums the clause priorities, capped at 3; OR (or negated AND) takes the highest
    public static int evaluatePriority(KeywordMatching.Combination c) {
        // The result always lies in 0 to 3. An empty combination scores 0, leaves score 1, sums
        // are capped at 3 and a maximum never exceeds its largest input.
        List<KeywordMatching> clauses = c.children;
        boolean negated = c.negated;
        // Presized to the number of clauses, because clauses is a List and so a Collection.
        List<Integer> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(clauses, 10));
        for (KeywordMatching m : clauses) {
            int clausePriority;
            if (m instanceof KeywordMatching.Combination) {
                clausePriority = evaluatePriority((KeywordMatching.Combination) m);
            } else if (m instanceof KeywordMatching.Text || m instanceof KeywordMatching.Extra) {
                clausePriority = 1;
            } else {
                // Any KeywordMatching subtype other than Combination, Text or Extra throws, so a
                // new subtype must be handled here.
                throw new NoWhenBranchMatchedException();
            }
            Integer numValueOf = clausePriority;
            arrayList.add(numValueOf);
        }
        List<Integer> arrayList2 = arrayList;
        // Returns 0 for a combination with no clauses, whatever its operation or negation, before
        // the operation is examined.
        if (arrayList2.isEmpty()) {
            return 0;
        }
        KeywordMatching.Combination.Operation op = c.operation;
        // AND, or a negated OR, sums the clause scores. Example: AND(Text, Text, OR(Text, Extra))
        // gives 1 + 1 + 1 = 3, and AND over four Text leaves gives 4, capped to 3.
        if (op == KeywordMatching.Combination.Operation.AND && !negated || (op == KeywordMatching.Combination.Operation.OR && negated)) {
            int totalSum = CollectionsKt.sumOfInt(arrayList2);
            return totalSum > 3 ? 3 : totalSum;
        }
        // OR, or a negated AND, takes the largest clause score. Example: OR(Text, AND(Text, Text))
        // gives max(1, 2) = 2, and a negated AND(Text, Text) gives 1.
        if ((op == KeywordMatching.Combination.Operation.OR && !negated) || (op == KeywordMatching.Combination.Operation.AND && negated)) {
            Iterator itIterator = arrayList2.iterator();
            // The list is non-empty here, so the iterator always yields a first element to start
            // the maximum.
            if (itIterator.hasNext()) {
                Comparable comparable = (Comparable) itIterator.next();
                while (itIterator.hasNext()) {
                    Comparable comparable2 = (Comparable) itIterator.next();
                    if (comparable.compareTo(comparable2) < 0) {
                        comparable = comparable2;
                    }
                }
                return ((Number) comparable).intValue();
            }
            throw new NoSuchElementException();
        }
        // Reached when the operation is neither AND nor OR, for example null.
        throw new IllegalArgumentException();
    }
}
