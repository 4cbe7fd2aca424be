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

import dismiss.Dismiss;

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

import kf.b_2;
import kf.j_2;

import t.c_2;

import ve.m_2;
import ve.r_2;

public final class PluginRouter {

     /**
      * Each pair holds two component classes in a fixed order. The reversed order is a separate
      * pair that appears only where it is listed, as with SourceApp/Sink against
      * Sink/SummaryPlugin.
      */
     public final List<Pair<qf.b_2<? extends Object>,  qf.b_2<? extends Object>>> primaryRoutes;
     public final List<Pair<qf.b_2<Dismiss>,  qf.b_2<? extends Object>>> secondaryRoutes;
     public final List<Pair<qf.b_2<? extends Object>,  qf.b_2<? extends Object>>> fallbackRoutes;

    public PluginRouter() {
        // The size must equal the number of pairs, because an unfilled slot would stay null.
        Pair[] pairArr = new Pair[32];
        b_2 kClassOf = j_2.a(SourceApp.class);
        b_2 kClassOf2 = j_2.a(Sink.class);
        pairArr[0] = new Pair(kClassOf, kClassOf2);
        b_2 kClassOf3 = j_2.a(Reply.class);
        b_2 kClassOf4 = j_2.a(Sink.class);
        Pair pairAt1 = new Pair(kClassOf3, kClassOf4);
        b_2 kClassOf5 = j_2.a(Timed.class);
        b_2 kClassOf6 = j_2.a(Sink.class);
        Pair pairAt2 = new Pair(kClassOf5, kClassOf6);
        b_2 kClassOf7 = j_2.a(Text.class);
        b_2 kClassOf8 = j_2.a(Sink.class);
        Pair pairAt3 = new Pair(kClassOf7, kClassOf8);
        b_2 kClassOf9 = j_2.a(Text.class);
        b_2 kClassOf10 = j_2.a(Dismiss.class);
        // A pair's position comes from its array slot, not from the order the pairs are built. For
        // example, pairAt4 goes into slot 4 even though it is built after slots 1 and 2 are
        // assigned.
        pairArr[1] = pairAt1;
        pairArr[2] = pairAt2;
        Pair pairAt4 = new Pair(kClassOf9, kClassOf10);
        b_2 kClassOf11 = j_2.a(Text.class);
        b_2 kClassOf12 = j_2.a(Target.class);
        Pair pairAt5 = new Pair(kClassOf11, kClassOf12);
        b_2 kClassOf13 = j_2.a(Text.class);
        b_2 kClassOf14 = j_2.a(Recipient.class);
        Pair pairAt6 = new Pair(kClassOf13, kClassOf14);
        b_2 kClassOf15 = j_2.a(Text.class);
        b_2 kClassOf16 = j_2.a(StickyPlugin.class);
        Pair pairAt7 = new Pair(kClassOf15, kClassOf16);
        b_2 kClassOf17 = j_2.a(Timed.class);
        b_2 kClassOf18 = j_2.a(Text.class);
        Pair pairAt8 = new Pair(kClassOf17, kClassOf18);
        b_2 kClassOf19 = j_2.a(Trigger.class);
        b_2 kClassOf20 = j_2.a(Text.class);
        pairArr[3] = pairAt3;
        pairArr[4] = pairAt4;
        pairArr[5] = pairAt5;
        pairArr[6] = pairAt6;
        pairArr[7] = pairAt7;
        pairArr[8] = pairAt8;
        pairArr[9] = new Pair(kClassOf19, kClassOf20);
        b_2 kClassOf21 = j_2.a(ReplyPlugin.class);
        b_2 kClassOf22 = j_2.a(Text.class);
        Pair pairAt10 = new Pair(kClassOf21, kClassOf22);
        b_2 kClassOf23 = j_2.a(Dismiss.class);
        b_2 kClassOf24 = j_2.a(Text.class);
        Pair pairAt11 = new Pair(kClassOf23, kClassOf24);
        b_2 kClassOf25 = j_2.a(Trigger.class);
        b_2 kClassOf26 = j_2.a(Sink.class);
        Pair pairAt12 = new Pair(kClassOf25, kClassOf26);
        b_2 kClassOf27 = j_2.a(Timed.class);
        b_2 kClassOf28 = j_2.a(Trigger.class);
        Pair pairAt13 = new Pair(kClassOf27, kClassOf28);
        b_2 kClassOf29 = j_2.a(SourceApp.class);
        b_2 kClassOf30 = j_2.a(Target.class);
        Pair pairAt14 = new Pair(kClassOf29, kClassOf30);
        b_2 kClassOf31 = j_2.a(SourceApp.class);
        b_2 kClassOf32 = j_2.a(Recipient.class);
        Pair pairAt15 = new Pair(kClassOf31, kClassOf32);
        b_2 kClassOf33 = j_2.a(AlarmPlugin.class);
        b_2 kClassOf34 = j_2.a(SourceApp.class);
         Pair pairAt16 = new Pair(kClassOf33, kClassOf34);
        b_2 kClassOf35 = j_2.a(Text.class);
        b_2 kClassOf36 = j_2.a(SourceApp.class);
        Pair pairAt17 = new Pair(kClassOf35, kClassOf36);
        b_2 kClassOf37 = j_2.a(AlarmPlugin.class);
        b_2 kClassOf38 = j_2.a(Action.class);
        Pair pairAt18 = new Pair(kClassOf37, kClassOf38);
        b_2 kClassOf39 = j_2.a(AlarmPlugin.class);
        b_2 kClassOf40 = j_2.a(Dismiss.class);
        Pair pairAt19 = new Pair(kClassOf39, kClassOf40);
        b_2 kClassOf41 = j_2.a(KeepPlugin.class);
        b_2 kClassOf42 = j_2.a(Dismiss.class);
        Pair pairAt20 = new Pair(kClassOf41, kClassOf42);
        b_2 kClassOf43 = j_2.a(Dismiss.class);
        b_2 kClassOf44 = j_2.a(SecretPlugin.class);
        Pair pairAt21 = new Pair(kClassOf43, kClassOf44);
        b_2 kClassOf45 = j_2.a(Dismiss.class);
        b_2 kClassOf46 = j_2.a(SnoozeButtonPlugin.class);
        Pair pairAt22 = new Pair(kClassOf45, kClassOf46);
        b_2 kClassOf47 = j_2.a(Dismiss.class);
        b_2 kClassOf48 = j_2.a(ShareButtonPlugin.class);
        Pair pairAt23 = new Pair(kClassOf47, kClassOf48);
        b_2 kClassOf49 = j_2.a(Dismiss.class);
        b_2 kClassOf50 = j_2.a(StickyPlugin.class);
        Pair pairAt24 = new Pair(kClassOf49, kClassOf50);
        b_2 kClassOf51 = j_2.a(Rule.class);
        b_2 kClassOf52 = j_2.a(Action.class);
        Pair pairAt25 = new Pair(kClassOf51, kClassOf52);
        b_2 kClassOf53 = j_2.a(SnoozeButtonPlugin.class);
        b_2 kClassOf54 = j_2.a(ShareButtonPlugin.class);
        Pair pairAt26 = new Pair(kClassOf53, kClassOf54);
        b_2 kClassOf55 = j_2.a(Text.class);
        b_2 kClassOf56 = j_2.a(SummaryPlugin.class);
        Pair pairAt27 = new Pair(kClassOf55, kClassOf56);
        b_2 kClassOf57 = j_2.a(Sink.class);
        b_2 kClassOf58 = j_2.a(SummaryPlugin.class);
        Pair pairAt28 = new Pair(kClassOf57, kClassOf58);
        b_2 kClassOf59 = j_2.a(StickyPlugin.class);
        b_2 kClassOf60 = j_2.a(Action.class);
        Pair pairAt29 = new Pair(kClassOf59, kClassOf60);
        b_2 kClassOf61 = j_2.a(StickyPlugin.class);
        b_2 kClassOf62 = j_2.a(SourceApp.class);
        Pair pairAt30 = new Pair(kClassOf61, kClassOf62);
        b_2 kClassOf63 = j_2.a(StickyPlugin.class);
        b_2 kClassOf64 = j_2.a(SummaryPlugin.class);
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
        this.primaryRoutes = c_2.p(pairArr);
        // Every pair here starts with Dismiss, as the field's type requires.
        Pair[] pairArr2 = new Pair[3];
        b_2 kClassOf65 = j_2.a(Dismiss.class);
        b_2 kClassOf66 = j_2.a(Target.class);
        pairArr2[0] = new Pair(kClassOf65, kClassOf66);
        b_2 kClassOf67 = j_2.a(Dismiss.class);
        b_2 kClassOf68 = j_2.a(Recipient.class);
        pairArr2[1] = new Pair(kClassOf67, kClassOf68);
        b_2 kClassOf69 = j_2.a(Dismiss.class);
        b_2 kClassOf70 = j_2.a(Sink.class);
        pairArr2[2] = new Pair(kClassOf69, kClassOf70);
        this.secondaryRoutes = c_2.p(pairArr2);
        // ReplyPlugin appears here with both Dismiss and Reply, and in primaryRoutes only with
        // Text.
        Pair[] pairArr3 = new Pair[5];
        b_2 kClassOf71 = j_2.a(Action.class);
        b_2 kClassOf72 = j_2.a(Target.class);
        pairArr3[0] = new Pair(kClassOf71, kClassOf72);
        b_2 kClassOf73 = j_2.a(Action.class);
        b_2 kClassOf74 = j_2.a(Recipient.class);
        pairArr3[1] = new Pair(kClassOf73, kClassOf74);
        b_2 kClassOf75 = j_2.a(Action.class);
        b_2 kClassOf76 = j_2.a(SpeakPlugin.class);
        pairArr3[2] = new Pair(kClassOf75, kClassOf76);
        b_2 kClassOf77 = j_2.a(ReplyPlugin.class);
        b_2 kClassOf78 = j_2.a(Dismiss.class);
        pairArr3[3] = new Pair(kClassOf77, kClassOf78);
        b_2 kClassOf79 = j_2.a(ReplyPlugin.class);
        b_2 kClassOf80 = j_2.a(Reply.class);
        pairArr3[4] = new Pair(kClassOf79, kClassOf80);
        this.fallbackRoutes = c_2.p(pairArr3);
    }

    // Text extras count as text; actions that dismiss immediately count as dismissals
    public static b_2 resolveKind(ViewModelComponentBase c) {
        b_2 type = j_2.a(c.source.getClass()).equals(j_2.a(TextExtra.class))
                ? j_2.a(Text.class)
                : j_2.a(c.source.getClass());
        return (type.equals(j_2.a(Action.class)) && c.triggers.contains(TriggerAction.DISMISS_IMMEDIATELY))
                ? j_2.a(Dismiss.class)
                : type;
    }

    // AND (or negated OR) sums the clause priorities, capped at 3; OR (or negated AND) takes the highest
    public static int evaluatePriority(KeywordMatching.Combination c) {
        List<KeywordMatching> clauses = c.children;
        boolean negated = c.negated;
        List<Integer> arrayList = new ArrayList<>(m_2.A(clauses, 10));
        for (KeywordMatching m : clauses) {
            int clausePriority;
            if (m instanceof KeywordMatching.Combination) {
                clausePriority = evaluatePriority((KeywordMatching.Combination) m);
            } else if (m instanceof KeywordMatching.Text || m instanceof KeywordMatching.Extra) {
                clausePriority = 1;
            } else {
                // Any other KeywordMatching kind fails here rather than getting a default
                // priority.
                throw new NoWhenBranchMatchedException();
            }
            Integer numValueOf = clausePriority;
            arrayList.add(numValueOf);
        }
        List<Integer> arrayList2 = arrayList;
        // No children gives 0, whatever the operation or negation.
        if (arrayList2.isEmpty()) {
            return 0;
        }
        KeywordMatching.Combination.Operation op = c.operation;
        // && binds tighter than ||, so this reads (AND and not negated) or (OR and negated).
        if (op == KeywordMatching.Combination.Operation.AND && !negated || (op == KeywordMatching.Combination.Operation.OR && negated)) {
            int totalSum = r_2.d0(arrayList2);
            // Results above 3 are capped. For example, AND of four Text clauses gives 4, returned
            // as 3.
            return totalSum > 3 ? 3 : totalSum;
        }
        if ((op == KeywordMatching.Combination.Operation.OR && !negated) || (op == KeywordMatching.Combination.Operation.AND && negated)) {
            Iterator itIterator = arrayList2.iterator();
            if (itIterator.hasNext()) {
                // Keeps the largest clause value. For example, OR of [Text, AND(Text, Text)] gives
                // max(1, 2) = 2.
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
        // Reached only when the operation is neither AND nor OR, for example when it is null.
        throw new IllegalArgumentException();
    }
}
