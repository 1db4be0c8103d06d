/*
 * Checked BusiException subtype holding only a message, so callers can catch this kind apart from
 * its siblings.
 */
package com.melvavio.common.Exception;

public class BusiValidateException extends BusiException {

    private static final long serialVersionUID = 8279566183360229460L;

    public BusiValidateException(String msg) {
        super(msg);
    }

}
