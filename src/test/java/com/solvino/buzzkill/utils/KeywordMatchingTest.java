/*
 * Evaluates keyword trees with a real Matcher against one fixed notification: title "Your bank",
 * text "Login code 1234". Each assertion isolates one rule: scope, operation, negation or the
 * empty tree.
 */
package com.solvino.buzzkill.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.buzzkill.core.utils.NotificationUtils;

import com.solvino.buzzkill.data.model.KeywordMatching;
import com.solvino.buzzkill.data.model.KeywordMatching.Combination;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Keyword trees: AND needs every child, OR one, and a negated combination inverts its result. */
@RunWith(RobolectricTestRunner.class)
public class KeywordMatchingTest {
    private final Matcher matcher = new Matcher(new NotificationUtils(), new RegexMatcher());

    private boolean matches(KeywordMatching keyword) {
        // The title and text are also passed as the list of all strings, which is where ANY scope
        // can find either.
        return matcher.matchesKeyword(keyword, "Your bank", "Login code 1234",
                Arrays.asList("Your bank", "Login code 1234"), new Matcher.Props(false));
    }

    private static Combination combination(Combination.Operation operation, boolean negated,
                                           KeywordMatching... children) {
        return new Combination(operation, negated, Arrays.asList(children));
    }

    @Test
    public void andOrAndNot() {
        KeywordMatching bankInTitle = new KeywordMatching.Text("bank", Combination.KeywordScope.TITLE);
        KeywordMatching codeInTitle = new KeywordMatching.Text("code", Combination.KeywordScope.TITLE);
        // The uppercase "CODE" still matches "code" in the text at 453, so matching ignores case.
        KeywordMatching codeAnywhere = new KeywordMatching.Text("CODE", Combination.KeywordScope.ANY);

        assertTrue(matches(combination(Combination.Operation.AND, false, bankInTitle, codeAnywhere)));
        // "code" appears only in the text, so the TITLE-scoped child fails and the AND fails with
        // it.
        assertFalse(matches(combination(Combination.Operation.AND, false, bankInTitle, codeInTitle)));
        assertTrue(matches(combination(Combination.Operation.OR, false, codeInTitle, bankInTitle)));
        // Negation inverts the whole combination: the OR that matched above fails here, and on the
        // next line the AND that failed now matches.
        assertFalse(matches(combination(Combination.Operation.OR, true, codeInTitle, bankInTitle)));
        assertTrue(matches(combination(Combination.Operation.AND, true, bankInTitle, codeInTitle)));
        // A rule without keywords lets everything through.
        assertTrue(matches(Combination.EMPTY));
    }
}
