/*
 * Static file helpers that pass every argument, the extra int and Object included, to
 * FileReadWrite or FileCopyUtils and return their results unchanged.
 */
package io;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public abstract class FileUtilsKt extends FileCopyUtils {
    public static String readText(File file, Charset charset, int i, Object obj) throws IOException {
        return FileReadWrite.readText(file, charset, i, obj);
    }

    public static void writeBytes(File file, byte[] bs) throws IOException {
        FileReadWrite.writeBytes(file, bs);
    }

    public static void writeText(File file, String str, Charset charset, int i, Object obj) throws IOException {
        FileReadWrite.writeText(file, str, charset, i, obj);
    }

    public static File copyTo(File file, File file2, boolean z, int i) throws IOException {
        return FileCopyUtils.copyTo(file, file2, z, i);
    }
}
