/*
 * Computes the MD5 digest of everything an input stream yields, as lowercase hex, and rethrows any
 * read failure as the unchecked MyInnerException.
 */
package com.gitee.welletra.util.file;

import com.gitee.welletra.exception.MyInnerException;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * @description 文件工具类
 * @package com.gitee.welletra.util.file
 * @ClassName FileUtil
 */
public final class FileUtil {

    private FileUtil() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * @description 流文件转md5
     * @param inputStream
     * @return String
     */
    public static String fileMd5(InputStream inputStream) {
        try {
            // Reads the stream through to its end, so it cannot be read again afterwards.
            return DigestUtils.md5Hex(inputStream);
        } catch (IOException e) {
            throw new MyInnerException(e);
        }
    }

}
