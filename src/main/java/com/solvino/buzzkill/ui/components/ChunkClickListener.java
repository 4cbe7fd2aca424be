/*
 * Turns a click on one chunk of a keyword-phrase dialog into a dropdown menu of labels anchored to
 * the clicked view. The clicked object is cast to the dialog's Chunks enum, and its ordinal picks
 * the menu: 0 lists a label for every KeywordScope and 1 lists one for every KeywordType. Labels
 * come from the dialog's scopeLabels or typeLabels map. Each menu's selection listener is built
 * from the dialog and the same list the labels were read from, so menu items and list entries
 * share one order.
 */
package com.solvino.buzzkill.ui.components;

import android.view.Gravity;
import android.view.View;

import com.solvino.buzzkill.data.model.KeywordMatching;

import app.dao.DaoAction;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.lambdas.StateUpdater;

import menu.DropdownMenu;

import selector.ChunkSelector;

import ve.l_2;

public final class ChunkClickListener implements ChunkSelector.ClickListener {

    public final KeywordPhraseDialog dialog;

    public ChunkClickListener(KeywordPhraseDialog keywordPhraseDialog) {
        this.dialog = keywordPhraseDialog;
    }

    @Override
    public final void onClickedChunk(View view, Object obj) {
        // Any object that is not a Chunks value makes this cast throw ClassCastException before
        // the null check runs.
        KeywordPhraseDialog.Chunks chunks = (KeywordPhraseDialog.Chunks) obj;
        Intrinsics.checkNotNullParameter(chunks, "chunk");
        int ordinal = chunks.ordinal();
        KeywordPhraseDialog keywordPhraseDialog = this.dialog;
        // Ordinal 0 skips this block and falls through to the scope menu at the end of the method.
        if (ordinal != 0) {
            if (ordinal == 1) {
                Iterable list = l_2.N(KeywordMatching.Combination.KeywordType.values());
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Object str = keywordPhraseDialog.typeLabels.get((KeywordMatching.Combination.KeywordType) it.next());
                    // Every KeywordType value must have an entry in typeLabels; a missing label
                    // throws here and no menu is shown.
                    Intrinsics.checkNotNull(str);
                    arrayList.add((String) str);
                }
                // The menu anchors to the end edge of the clicked view.
                DropdownMenu dropdownMenu = new DropdownMenu(view, Gravity.END);
                // The listener gets the dialog and the same list the labels were built from, in
                // the same order as the menu items.
                dropdownMenu.setItems(arrayList, new DaoAction(keywordPhraseDialog, 7, list));
                dropdownMenu.show();
                return;
            }
            // Any ordinal above 1 ends in this exception, so a new Chunks value needs its own
            // branch.
            throw new NoWhenBranchMatchedException();
        }
        Iterable list2 = l_2.N(KeywordMatching.Combination.KeywordScope.values());
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
        Iterator it2 = list2.iterator();
        while (it2.hasNext()) {
            Object str2 = keywordPhraseDialog.scopeLabels.get((KeywordMatching.Combination.KeywordScope) it2.next());
            // As with types, every KeywordScope value must have a label in scopeLabels or this
            // check throws.
            Intrinsics.checkNotNull(str2);
            arrayList2.add((String) str2);
        }
        DropdownMenu dropdownMenu2 = new DropdownMenu(view, Gravity.END);
        dropdownMenu2.setItems(arrayList2, new StateUpdater(keywordPhraseDialog, 4, list2));
        dropdownMenu2.show();
    }
}
