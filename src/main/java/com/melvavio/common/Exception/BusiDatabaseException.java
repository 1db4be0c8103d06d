/*
 * Checked BusiException subtype holding only a message, so callers can catch this kind apart from
 * its siblings.
 */
package com.melvavio.common.Exception;

public class BusiDatabaseException extends BusiException {
    private static final long serialVersionUID = 8769161783092936375L;

    public BusiDatabaseException(String msg) {
        super(msg);

    }

}
