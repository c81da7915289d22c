/*
 * Checks the MD5 helper on an in-memory stream, which yields a lowercase 32-character hex digest.
 * An IOException raised while reading surfaces as MyInnerException, with the IOException kept as
 * its cause.
 */
package com.gitee.welletra.util.file;

import com.gitee.welletra.exception.MyInnerException;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.*;

class FileUtilTest {

    @Test
    void md5OfStream() {
        InputStream in = new ByteArrayInputStream("abc".getBytes(StandardCharsets.UTF_8));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", FileUtil.fileMd5(in));
    }

    @Test
    void readFailureIsWrapped() {
        // Every read fails, so the first read the digest makes fails.
        InputStream broken = new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("disk gone");
            }
        };
        MyInnerException e = assertThrows(MyInnerException.class, () -> FileUtil.fileMd5(broken));
        assertInstanceOf(IOException.class, e.getCause());
    }
}
