/*
 * Holds an image format and flags pair used as a hash-map key for frames. equals accepts only this
 * class, checks the cached hash first and then compares both fields through matches. hashCode
 * computes the hash once under double-checked locking on the instance.
 */
package app.image;

import androidx.compose.runtime.strings.MVRsVTxAH;

import com.solvino.buzzkill.plugins.keep.GpVf.ASWSQA;

/** Image format and flags of a frame, with a lazily computed hash. */
public final class MpImageProperties extends ImageProperties {
    public final int imageFormat;
    public final int flags;
    /**
     * Both cache fields are volatile and the flag is set after the hash is written, so a reader
     * that sees true also sees the stored hash.
     */
    public transient volatile boolean hashComputed;
    public transient volatile int hash;

    public MpImageProperties(int imageFormat, int flags) {
        this.imageFormat = imageFormat;
        this.flags = flags;
    }

    @Override
    public final int getImageFormat() {
        return imageFormat;
    }

    @Override
    public final int getFlags() {
        return flags;
    }

    /**
     * Accepts any ImageProperties subclass, so it is looser than equals, which also requires
     * MpImageProperties.
     */
    public final boolean matches(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ImageProperties)) {
            return false;
        }
        ImageProperties that = (ImageProperties) other;
        if (imageFormat != that.getImageFormat()) {
            return false;
        }
        if (flags != that.getFlags()) {
            return false;
        }
        return true;
    }

    /**
     * Int multiplication wraps. For format 0 and flags 0: 1 × 1000003 = 1000003, then 1000003 ×
     * 1000003 = 1000006000009, which wraps to -721379959.
     */
    public final int computeHash() {
        int hash = 1;
        hash *= 1000003;
        hash ^= (imageFormat);
        hash *= 1000003;
        hash ^= (flags);
        return hash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MpImageProperties)) return false;
        // A hash mismatch rejects quickly; matches settles equal-hash cases by comparing the
        // fields.
        return hashCode() == other.hashCode() && matches(other);
    }

    @Override
    public final int hashCode() {
        if (!hashComputed) {
            synchronized (this) {
                if (!hashComputed) {
                    hash = computeHash();
                    hashComputed = true;
                }
            }
        }
        return hash;
    }

    @Override
    public final String toString() {
        // The separator after the format and the closing text come from external string constants.
        return "MPImageProperties{"
                + "imageFormat="
                + imageFormat
                + ASWSQA.YjEMNiiG
                + flags
                + MVRsVTxAH.jnbTNII;
    }
}
