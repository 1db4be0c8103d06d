/*
 * Checked BusiException subtype holding only a message, so callers can catch this kind apart from
 * its siblings.
 */
package com.melvavio.common.Exception;

public class BusiSecurityException extends BusiException {
    private static final long serialVersionUID = -3044742330625732648L;

    public BusiSecurityException(String msg) {
        super(msg);
    }

}
