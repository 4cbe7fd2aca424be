/*
 * Packs ten unrelated single-argument functions into one class: kind chooses the branch and
 * captured holds the one object that branch closes over. invoke casts both captured and the
 * argument to the types its branch expects, so a caller must pair each kind with matching objects
 * or get ClassCastException. Kind 0 fills a torch picker state with option labels. Kind 6 reads
 * every rule together with its packages from the database. Kind 5 fills a polymorphic serial
 * descriptor, kind 2 updates a text substitution and its layout cache, and the other kinds forward
 * their argument to another object.
 */
package ui.create.torch;

import common.Strategy;

import android.os.Build;

import androidx.compose.ui.layout.j_2;
import androidx.compose.ui.text.font.e_2;

import com.airbnb.epoxy.databinding.QoMk.RelfQhzF;
import com.google.crypto.tink.shaded.protobuf.l0_2;
import com.solvino.buzzkill.data.model.AppType;
import com.solvino.buzzkill.data.model.RulePriority;
import com.solvino.buzzkill.ui.create.torch.TorchPickerViewModel;

import d1.e0_2;

import d2.h0_2;

import g0.f_2;
import g0.k_2;

import g2.p_2;

import ig.h_2;
import ig.i_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.dao.RuleDao_Impl;

import jf.l_2;

import k0.s2_2;

import kf.g_2;

import kg.i1_2;

import kotlin.Unit;

import kotlinx.serialization.descriptors.SerialDescriptor;

import lg.qWJ.FxJLQ;

import org.threeten.bp.Instant;

import entities.RuleEntity;
import entities.RulePackageEntity;
import entities.RuleWithKeywords;

import sf.s_2;

import ve.r_2;

public final class ViewModelFunction implements l_2 {
    /**
     * Values 0 to 8 select their own branch; any other value reaches the default branch.
     */
    public final int kind;
    /**
     * Interpreted differently per kind, for example as the torch view model for kind 0 and the
     * rule DAO for kind 6.
     */
    public final Object captured;

    public ViewModelFunction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                TorchPickerViewModel viewModel = (TorchPickerViewModel) this.captured;
                TorchPickerState torchPickerState = (TorchPickerState) obj;
                g_2.e(torchPickerState, "$this$setState");
                // Seven label resources in fixed order; the loop reads indexes 0 to 6, so
                // durationLabels matches this order exactly.
                Integer[] durationLabelIds = {
                        Integer.valueOf(com.solvino.buzzkill.R.string.shortest),
                        Integer.valueOf(com.solvino.buzzkill.R.string.tiny),
                        Integer.valueOf(com.solvino.buzzkill.R.string.short_word),
                        Integer.valueOf(com.solvino.buzzkill.R.string.medium),
                        Integer.valueOf(com.solvino.buzzkill.R.string.long_word),
                        Integer.valueOf(com.solvino.buzzkill.R.string.very_long),
                        Integer.valueOf(com.solvino.buzzkill.R.string.supersize)
                };
                ArrayList durationLabels = new ArrayList(7);
                for (int index = 0; index < 7; index++) {
                    durationLabels.add(viewModel.resourceProvider.getString(durationLabelIds[index].intValue()));
                }
                // Preset and intensity names come from the key sets of the view model's maps,
                // converted by r_2.j0; a map with no entries gives no options.
                Set<String> presetKeys = viewModel.presets.keySet();
                g_2.d(presetKeys, "<get-keys>(...)");
                List presetNames = r_2.j0((Iterable) presetKeys);
                viewModel.deviceInfo.getClass();
                // True only on API level 33 (Android 13) or higher and stored as intensityEnabled.
                // The getClass call on deviceInfo only makes a null deviceInfo throw.
                boolean canShortenSounds = Build.VERSION.SDK_INT >= 33;
                Set<String> intensityKeys = viewModel.intensities.keySet();
                g_2.d(intensityKeys, "<get-keys>(...)");
                // Mask 799 keeps enabled, undo, reset, off, pattern and highlight from the current
                // state, so the false and null arguments in those positions are ignored.
                return TorchPickerState.copy(torchPickerState, false, false, false, false, durationLabels, presetNames, r_2.j0((Iterable) intensityKeys), null, false, canShortenSounds, 799);
            case 1:
                j_2 placeable = (j_2) this.captured;
                // Calls j_2.a_2.s with the argument, the captured object and two zero ints, and
                // returns Unit.
                j_2.a_2.s((j_2.a_2) obj, placeable, 0, 0);
                return Unit.INSTANCE;
            case 2:
                k_2 textNode = (k_2) this.captured;
                // The new text is field e of the argument; when it equals the current substitution
                // text, the cache is left untouched.
                String newText = ((d2.b_2) obj).e;
                k_2.a_2 substitution = textNode.C;
                // Existing substitution: it takes the new text and, if it has a layout cache, that
                // cache receives the node's current style, font resolver, overflow, soft-wrap and
                // line limits before b() runs.
                if (substitution != null) {
                    if (!g_2.a(newText, substitution.b)) {
                        substitution.b = newText;
                        f_2 layoutCache = substitution.d;
                        if (layoutCache != null) {
                            h0_2 style = textNode.s;
                            e_2.a_2 fontResolver = textNode.t_3;
                            int overflow = textNode.u;
                            boolean softWrap = textNode.v;
                            int maxLines = textNode.w;
                            int minLines = textNode.x;
                            layoutCache.a = newText;
                            layoutCache.b = style;
                            layoutCache.c = fontResolver;
                            layoutCache.d = overflow;
                            layoutCache.e = softWrap;
                            layoutCache.f = maxLines;
                            layoutCache.g = minLines;
                            // Earlier q bits move up by two and bit 1 is set; for example q = 1
                            // becomes (1 << 2) | 2 = 6.
                            layoutCache.q = (layoutCache.q << 2) | 2;
                            layoutCache.b();
                        }
                    }
                } else {
                    // No substitution yet: one is created from textNode.r and the new text, and a
                    // new layout cache is built from the node's settings, passed textNode.h1().i,
                    // and attached.
                    k_2.a_2 newSubstitution = new k_2.a_2(textNode.r, newText);
                    f_2 newLayoutCache = new f_2(newText, textNode.s, textNode.t_3, textNode.u, textNode.v, textNode.w, textNode.x);
                    newLayoutCache.c(textNode.h1().i);
                    newSubstitution.d = newLayoutCache;
                    textNode.C = newSubstitution;
                }
                // Runs on every path, including unchanged text, and the branch always returns
                // true.
                v1.f_2.f(textNode).M();
                v1.f_2.f(textNode).K();
                v1.k_2.a(textNode);
                return Boolean.TRUE;
            case 3:
                androidx.compose.ui.text.font.g_2 typefaceResolver = (androidx.compose.ui.text.font.g_2) this.captured;
                p_2 request = (p_2) obj;
                // Rebuilds the request with its first field set to null and the other four copied,
                // so requests that differ only in that field resolve identically.
                g2.j_2 fontWeight = request.b;
                int fontStyle = request.c;
                int fontSynthesis = request.d;
                Object resourceKey = request.e;
                return typefaceResolver.b(new p_2(null, fontWeight, fontStyle, fontSynthesis, resourceKey)).getValue();
            case 4:
                s2_2 animatedValue = (s2_2) this.captured;
                e0_2 scope = (e0_2) obj;
                g_2.e(scope, RelfQhzF.XUOQwekLCvNGzoB);
                // The captured value is read on each call and must be a Number; its float is
                // passed to scope.d.
                scope.d(((Number) animatedValue.getValue()).floatValue());
                return Unit.INSTANCE;
            case 5:
                gg.b_2 serializer = (gg.b_2) this.captured;
                ig.a_2 descriptorBuilder = (ig.a_2) obj;
                g_2.e(descriptorBuilder, "$this$buildSerialDescriptor");
                // Adds a "type" element and a "value" element whose descriptor name wraps
                // serializer.a.c(); if that returned "Foo", the name would be
                // kotlinx.serialization.Polymorphic<Foo>. The serializer's annotation list is then
                // set on the builder.
                ig.a_2.a(descriptorBuilder, "type", i1_2.b);
                ig.a_2.a(descriptorBuilder, "value", h_2.c("kotlinx.serialization.Polymorphic<" + serializer.a.c() + '>', i_2.a_2.a, new SerialDescriptor[0]));
                List annotations = serializer.b;
                g_2.e(annotations, "<set-?>");
                descriptorBuilder.b_4 = annotations;
                return Unit.INSTANCE;
            case 6:
                RuleDao_Impl ruleDao = (RuleDao_Impl) this.captured;
                f5.a_2 connection = (f5.a_2) obj;
                ruleDao.getClass();
                // The statement is read twice, newest rule first by createdAt. The first pass
                // gathers ids as keys with empty lists and hands the map to populateRulePackages.
                // After reset, the second pass builds the rules.
                f5.c_2 statement = connection.B0("SELECT * FROM rules ORDER BY createdAt DESC");
                try {
                    // Column indexes are resolved once from column names before any row is read.
                    int idIndex = ua.b_2.t(statement, "id");
                    int nicknameIndex = ua.b_2.t(statement, "nickname");
                    int appTypeIndex = ua.b_2.t(statement, "appType");
                    int keywordsIndex = ua.b_2.t(statement, "keywords");
                    int createdAtIndex = ua.b_2.t(statement, "createdAt");
                    int lastEditedIndex = ua.b_2.t(statement, "lastEdited");
                    int configurationIndex = ua.b_2.t(statement, "configuration");
                    int enabledIndex = ua.b_2.t(statement, "enabled");
                    int enabledOverrideIndex = ua.b_2.t(statement, "enabledOverride");
                    int enabledOverrideUntilIndex = ua.b_2.t(statement, "enabledOverrideUntil");
                    int deletedIndex = ua.b_2.t(statement, "deleted");
                    int textColumnIndex = ua.b_2.t(statement, FxJLQ.auhwszfh);
                    int priorityIndex = ua.b_2.t(statement, "priority");
                    int locationIndex = ua.b_2.t(statement, "location");
                    int bluetoothIndex = ua.b_2.t(statement, "bluetooth");
                    int screenStateIndex = ua.b_2.t(statement, "screenState");
                    int callStateIndex = ua.b_2.t(statement, "callState");
                    int dndStateIndex = ua.b_2.t(statement, "dndState");
                    int ringerStateIndex = ua.b_2.t(statement, "ringerState");
                    int proximityStateIndex = ua.b_2.t(statement, "proximityState");
                    int tableStateIndex = ua.b_2.t(statement, "tableState");
                    s.a_2<String, ArrayList<RulePackageEntity>> packagesByRule = new s.a_2<>();
                    while (true) {
                        boolean hasRow = statement.r0();
                        if (!hasRow) {
                            break;
                        }
                        String ruleKey = statement.isNull(idIndex) ? null : statement.q(idIndex);
                        // An id seen again keeps its first list, and rows with a null id get no
                        // entry.
                        if (ruleKey != null && !packagesByRule.containsKey(ruleKey)) {
                            packagesByRule.put(ruleKey, new ArrayList<>());
                        }
                    }
                    statement.reset();
                    ruleDao.populateRulePackages(connection, packagesByRule);
                    ArrayList rules = new ArrayList();
                    while (statement.r0()) {
                        String id = statement.isNull(idIndex) ? null : statement.q(idIndex);
                        String nickname = statement.isNull(nicknameIndex) ? null : statement.q(nicknameIndex);
                        String appTypeName = statement.isNull(appTypeIndex) ? null : statement.q(appTypeIndex);
                        // appType and priority must hold non-null enum constant names: null fails
                        // the check, and an unknown name makes valueOf throw
                        // IllegalArgumentException.
                        g_2.e(appTypeName, "name");
                        AppType appType = AppType.valueOf(appTypeName);
                        String keywords = statement.isNull(keywordsIndex) ? null : statement.q(keywordsIndex);
                        // Timestamps are read as longs and converted by Strategy.toInstant, with
                        // null passed through for an empty column.
                        Instant createdAt = Strategy.toInstant(statement.isNull(createdAtIndex) ? null : Long.valueOf(statement.getLong(createdAtIndex)));
                        Instant lastEdited = Strategy.toInstant(statement.isNull(lastEditedIndex) ? null : Long.valueOf(statement.getLong(lastEditedIndex)));
                        String configuration = statement.isNull(configurationIndex) ? null : statement.q(configurationIndex);
                        // 0 reads as false and any other value as true. enabledOverride
                        // additionally keeps null, giving three possible states.
                        boolean enabled = ((int) statement.getLong(enabledIndex)) != 0;
                        Integer enabledOverrideValue = statement.isNull(enabledOverrideIndex) ? null : Integer.valueOf((int) statement.getLong(enabledOverrideIndex));
                        Boolean enabledOverride = enabledOverrideValue == null ? null : Boolean.valueOf(enabledOverrideValue.intValue() != 0);
                        Instant enabledOverrideUntil = Strategy.toInstant(statement.isNull(enabledOverrideUntilIndex) ? null : Long.valueOf(statement.getLong(enabledOverrideUntilIndex)));
                        boolean deleted = ((int) statement.getLong(deletedIndex)) != 0;
                        String textColumn = statement.isNull(textColumnIndex) ? null : statement.q(textColumnIndex);
                        String priorityName = statement.isNull(priorityIndex) ? null : statement.q(priorityIndex);
                        g_2.e(priorityName, "priority");
                        RulePriority priority = RulePriority.valueOf(priorityName);
                        RuleEntity ruleEntity = new RuleEntity(id, nickname, appType, keywords, createdAt, lastEdited, configuration, enabled, enabledOverride, enabledOverrideUntil, deleted, textColumn, priority, statement.isNull(locationIndex) ? null : statement.q(locationIndex), statement.isNull(bluetoothIndex) ? null : statement.q(bluetoothIndex), statement.isNull(screenStateIndex) ? null : statement.q(screenStateIndex), statement.isNull(callStateIndex) ? null : statement.q(callStateIndex), statement.isNull(dndStateIndex) ? null : statement.q(dndStateIndex), statement.isNull(ringerStateIndex) ? null : statement.q(ringerStateIndex), statement.isNull(proximityStateIndex) ? null : statement.q(proximityStateIndex), statement.isNull(tableStateIndex) ? null : statement.q(tableStateIndex));
                        String rowKey = statement.isNull(idIndex) ? null : statement.q(idIndex);
                        // A row with a null id gets a new empty list; otherwise it gets the list
                        // gathered for its id, shared with any other row that has the same id.
                        ArrayList packages = rowKey != null ? packagesByRule.get(rowKey) : new ArrayList<>();
                        rules.add(new RuleWithKeywords(ruleEntity, packages));
                    }
                    return rules;
                } finally {
                    // Closes the statement on return and on any exception, including the enum
                    // lookup failures above.
                    statement.close();
                }
            case 7:
                String current = (String) this.captured;
                String candidate = (String) obj;
                g_2.e(candidate, "it");
                // When s_2.q0(candidate) is true, the longer string wins and ties go to candidate;
                // for example, current "ab" and candidate "xyz" give "xyz". Otherwise the result
                // comes from l0_2.e(current, candidate).
                return s_2.q0(candidate) ? candidate.length() >= current.length() ? candidate : current : l0_2.e(current, candidate);
            case 8:
                l_2 function1 = (l_2) this.captured;
                ((Long) obj).longValue();
                // The unboxing just before makes a null argument throw NullPointerException;
                // otherwise the same Long goes to the captured function and its result is
                // returned.
                return function1.invoke((Long) obj);
            default:
                androidx.compose.foundation.gestures.k_2 gestureState = (androidx.compose.foundation.gestures.k_2) this.captured;
                // Passes gestureState's k, the argument's a and gestureState's j to
                // gestureState.c, and wraps the result in a new c1.b_2.
                return new c1.b_2(gestureState.c(gestureState.k, ((c1.b_2) obj).a, gestureState.j));
        }
    }
}
