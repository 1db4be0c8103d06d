/*
 * Checked BusiException subtype holding only a message, so callers can catch this kind apart from
 * its siblings.
 */
package com.melvavio.common.Exception;

public class BusiTransException extends BusiException {

    private static final long serialVersionUID = 8575921423386567472L;

    public BusiTransException(String msg) {
        super(msg);
    }
}
