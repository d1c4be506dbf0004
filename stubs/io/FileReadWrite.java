// Stand-in for the file read and write helpers of Kotlin's standard library (its facade base is package-private there), called with their defaults mask and
// handed on to kotlin.io.FilesKt.
package io;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlin.io.FilesKt;

public final class FileReadWrite {
    /**
     * Bit 1 of defaults takes UTF-8 for the charset.
     */
    public static String readText(File file, Charset charset, int defaults, Object marker) {
        return FilesKt.readText(file, (defaults & 1) != 0 ? StandardCharsets.UTF_8 : charset);
    }

    public static void writeBytes(File file, byte[] bytes) {
        FilesKt.writeBytes(file, bytes);
    }

    /**
     * Bit 2 of defaults takes UTF-8 for the charset.
     */
    public static void writeText(File file, String text, Charset charset, int defaults, Object marker) {
        FilesKt.writeText(file, text, (defaults & 2) != 0 ? StandardCharsets.UTF_8 : charset);
    }
}
