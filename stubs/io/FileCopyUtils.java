// Stand-in for the file-copy helpers of Kotlin's standard library (its facade base is package-private there), handing on to kotlin.io.FilesKt.
package io;

import java.io.File;
import java.io.IOException;

import kotlin.io.FilesKt;

public abstract class FileCopyUtils {
    public static File copyTo(File source, File target, boolean overwrite, int bufferSize) throws IOException {
        return FilesKt.copyTo(source, target, overwrite, bufferSize);
    }
}
