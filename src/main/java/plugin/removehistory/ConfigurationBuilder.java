/*
 * Provides one builder for four configuration types, selected by the integer kind given at
 * construction. Kind 0 builds a remove-history configuration, 1 a share-button one, 2 a summarize
 * one, and any other value a pocket-check one. No kind exposes sentence chunks and every kind
 * reports itself complete, so build can be called at once. setChunkValue and set only null-check
 * their arguments and keep nothing.
 */
package plugin.removehistory;

import com.solvino.buzzkill.data.model.PocketCheckConfiguration;
import com.solvino.buzzkill.data.model.RemoveHistoryConfiguration;
import com.solvino.buzzkill.data.model.ShareButtonConfiguration;
import com.solvino.buzzkill.data.model.SummarizeConfiguration;
import com.solvino.buzzkill.utils.sentences.SentenceChunk;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

import builders.ChunkConfigurable;

public final class ConfigurationBuilder implements ChunkConfigurable {
    /**
     * Drives every switch below; any value other than 0, 1 and 2 takes the pocket-check branch.
     */
    public final int kind;

    public ConfigurationBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public final List buildChunks() {
        // Kind 0 returns a new mutable empty list and the other kinds return the shared immutable
        // Kotlin empty list; in every case there are no chunks to configure.
        switch (this.kind) {
            case 0:
                return new ArrayList();
            case 1:
                return EmptyList.INSTANCE;
            case 2:
                return EmptyList.INSTANCE;
            default:
                return EmptyList.INSTANCE;
        }
    }

    @Override
    public void setChunkValue(SentenceChunk sentenceChunk, Object obj) {
        switch (this.kind) {
            default:
                // Only the chunk is null-checked; the value is ignored and nothing is recorded.
                Intrinsics.checkNotNullParameter(sentenceChunk, "chunk");
                return;
        }
    }

    @Override
    public Object build() {
        // Each call returns a new instance, so two builds from the same builder never share a
        // configuration object.
        switch (this.kind) {
            case 0:
                return new RemoveHistoryConfiguration();
            case 1:
                return new ShareButtonConfiguration();
            case 2:
                return new SummarizeConfiguration();
            default:
                return new PocketCheckConfiguration();
        }
    }

    @Override
    public boolean isComplete() {
        // Every branch is true because no kind has chunks left to fill.
        switch (this.kind) {
            case 0:
                return true;
            case 1:
                return true;
            case 2:
                return true;
            default:
                return true;
        }
    }

    @Override
    public void set(Object configuration) {
        // The cast runs before the null check, so a configuration of the wrong class for this kind
        // throws ClassCastException, while null fails the check; a valid object is not stored.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((RemoveHistoryConfiguration) configuration, "built");
                return;
            case 1:
                Intrinsics.checkNotNullParameter((ShareButtonConfiguration) configuration, "built");
                return;
            case 2:
                Intrinsics.checkNotNullParameter((SummarizeConfiguration) configuration, "built");
                return;
            default:
                Intrinsics.checkNotNullParameter((PocketCheckConfiguration) configuration, "built");
                return;
        }
    }
}
