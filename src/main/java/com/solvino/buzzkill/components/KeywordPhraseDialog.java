/*
 * Builds a dialog where the user types a keyword and uses two tappable chunks in its title to pick
 * where it applies and how it matches. The constructor fills ordered label maps for scope and
 * type. It also wires a chunk listener that opens a menu of those labels and hooks the cancel and
 * confirm buttons to ButtonClickListener. Each menu choice updates the scope or type field and
 * rebuilds the title through updateTitle, and the confirm path reads these fields. The listener
 * field must be assigned before confirm is pressed.
 */
package com.solvino.buzzkill.components;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.core.ui.components.spans.ChunkSpan;
import app.core.ui.databinding.ComponentKeywordDialogBinding;
import app.util.ext.ContextUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.solvino.buzzkill.R;
import com.solvino.buzzkill.data.model.KeywordMatching.Combination.KeywordScope;
import com.solvino.buzzkill.data.model.KeywordMatching.Combination.KeywordType;
import com.solvino.buzzkill.utils.MenuBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class KeywordPhraseDialog {

  public interface OnPhraseSelectedListener {
    void onPhraseSelected(String keyword, KeywordScope scope, KeywordType type);
  }

  public final AlertDialog dialog;
  public final ComponentKeywordDialogBinding binding;
  public final Activity activity;
  /**
   * Insertion-ordered, so menu entries follow enum declaration order; SENDER gets no entry.
   */
  public final Map<KeywordScope, String> scopeOptions;
  public final Map<KeywordType, String> typeOptions;
  /**
   * These defaults need labels in the maps, because updateTitle requires a non-null label for the
   * current scope and type.
   */
  public KeywordScope scope = KeywordScope.ANY;
  public KeywordType type = KeywordType.CONTAINS;
  public OnPhraseSelectedListener listener;
  public final ChunkSpan.OnChunkClickListener chunkListener;

  public KeywordPhraseDialog(Activity activity) {

    this.activity = activity;
    binding = ComponentKeywordDialogBinding.inflate(activity.getLayoutInflater());

    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
    builder.setView(binding.getRoot());
    dialog = builder.create();

    Map<KeywordScope, String> scopeMap = new LinkedHashMap<>();
    for (KeywordScope keywordScope : KeywordScope.values()) {
      int resId;
      // Labels are picked by constant; the dialog offers the three scopes it has labels for, not the sender.
      switch (keywordScope) {
        case TITLE:
          resId = R.string.title;
          break;
        case CONTENT:
          resId = R.string.description;
          break;
        case ANY:
          resId = R.string.notification;
          break;
        case SENDER:
          continue;
        default:
          throw new NoWhenBranchMatchedException();
      }
      scopeMap.put(keywordScope, this.activity.getString(resId));
    }
    scopeOptions = scopeMap;

    Map<KeywordType, String> typeMap = new LinkedHashMap<>();
    for (KeywordType keywordType : KeywordType.values()) {
      int resId;
      // Labels go by ordinal position, so a KeywordType with more than three constants makes the
      // constructor throw.
      switch (keywordType.ordinal()) {
        case 0:
          resId = R.string.is_exactly;
          break;
        case 1:
          resId = R.string.contains;
          break;
        case 2:
          resId = R.string.matches_regex;
          break;
        default:
          throw new NoWhenBranchMatchedException();
      }
      typeMap.put(keywordType, this.activity.getString(resId));
    }
    typeOptions = typeMap;

    chunkListener = new ChunkSpan.OnChunkClickListener() {
      @Override
      public void onClickedChunk(View v, Object o) {
        Chunks chunk = (Chunks) o;
        switch (chunk) {
          case SCOPE: {
            // Menu indices map back through this key list, so the picked index selects the scope
            // whose label was shown at that position.
            final List<KeywordScope> scopeValues = new ArrayList<>(scopeOptions.keySet());
            final List<String> options = new ArrayList<>(scopeValues.size());
            for (KeywordScope item : scopeValues) {
              options.add(Objects.requireNonNull(scopeOptions.get(item)));
            }
            // The menu aligns to the end of the tapped chunk.
            MenuBuilder builder = new MenuBuilder(v, Gravity.END);
            builder.addItems(options, index -> {
              scope = scopeValues.get(index);
              updateTitle();
              return Unit.INSTANCE;
            });
            builder.show();
            break;
          }

          case TYPE: {
            // Unlike scopes, every type constant is listed, in values() order, which matches the
            // order in which labels were put into typeOptions.
            final List<KeywordType> typeValues = Arrays.asList(KeywordType.values());
            final List<String> options = new ArrayList<>(typeValues.size());
            for (KeywordType item : typeValues) {
              options.add(Objects.requireNonNull(typeOptions.get(item)));
            }
            MenuBuilder builder = new MenuBuilder(v, Gravity.END);
            builder.addItems(options, index -> {
              type = typeValues.get(index);
              updateTitle();
              return Unit.INSTANCE;
            });
            builder.show();
            break;
          }
        }
      }
    };

    // Codes 0 and 1 select the cancel and confirm branches in ButtonClickListener.
    binding.cancelButton.setOnClickListener(new ButtonClickListener(0, this));
    binding.confirmButton.setOnClickListener(new ButtonClickListener(1, this));
    // Runs last so the chunk listener it attaches has already been assigned.
    updateTitle();
  }

  public enum Chunks {
    SCOPE,
    TYPE
  }

  public final void updateTitle() {
    SpannableStringBuilder builder = new SpannableStringBuilder();
    // The title reads as the scope label, a space, then the type label, each appended through
    // appendChunk with its Chunks value.
    ContextUtils.appendChunk(builder,
        activity,
        Chunks.SCOPE,
        Objects.requireNonNull(scopeOptions.get(scope)),
        true,
        false);
    builder.append(" ");
    ContextUtils.appendChunk(builder,
        activity,
        Chunks.TYPE,
        Objects.requireNonNull(typeOptions.get(type)),
        true,
        false);
    // Every ChunkSpan found in the fresh builder is given the shared chunk listener, which is how
    // taps on either label reach the menu code.
    ChunkSpan[] spans = builder.getSpans(0, builder.length(), ChunkSpan.class);

    for (ChunkSpan element : spans) {
      element.setListener(chunkListener);
    }

    TextView textView = binding.title;
    textView.setText(builder);
  }
}
