/*
 * Resolves the image cache location as a fixed relative path placed under a given directory.
 */
package app.io;

import java.io.File;

import sf.s_2;

import u7.n9_2;

public final class ImageCacheFiles extends n9_2 {

    public static File resolveCacheFile(File dir) {
        File relative = new File("image_cache");
        String path = relative.getPath();
        char separatorChar = File.separatorChar;
        // Length of the cache path's root prefix; a rooted path is returned unchanged.
        int first = s_2.n0(path, separatorChar, 0, 4);
        // Every branch below yields a non-negative rootLength; a positive value returns the
        // relative file itself rather than a path under dir.
        int rootLength;
        if (first == 0) {
            if (path.length() > 1 && path.charAt(1) == separatorChar) {
                int second = s_2.n0(path, separatorChar, 2, 4);
                if (second >= 0) {
                    int third = s_2.n0(path, separatorChar, second + 1, 4);
                    rootLength = third >= 0 ? third + 1 : path.length();
                } else {
                    rootLength = 1;
                }
            } else {
                rootLength = 1;
            }
        } else {
            rootLength = first > 0 && path.charAt(first - 1) == ':' ? first + 1
                    : first == -1 && s_2.i0(path, ':') ? path.length() : 0;
        }
        if (rootLength > 0) {
            return relative;
        } else {
            // Joins dir and the relative path as strings, adding a separator only when base is
            // non-empty and i0 is false for base and the separator, so an empty base gets no
            // leading separator.
            String base = dir.toString();
            return (base.length() != 0) && !s_2.i0(base, separatorChar) ? new File(base + separatorChar + relative) : new File(base + relative);
        }
    }

    protected ImageCacheFiles() {
        super(0);
    }
}
