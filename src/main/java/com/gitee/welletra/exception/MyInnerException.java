/*
 * Unchecked exception that the utilities throw in place of checked reflective or I/O failures,
 * carrying either a message or the original cause.
 */
package com.gitee.welletra.exception;

/**
 * @description 内部异常（非受检），包装工具类中的失败
 * @package com.gitee.welletra.exception
 * @ClassName MyInnerException
 */
public class MyInnerException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public MyInnerException(String message) {
        super(message);
    }

    public MyInnerException(Throwable cause) {
        super(cause);
    }
}
