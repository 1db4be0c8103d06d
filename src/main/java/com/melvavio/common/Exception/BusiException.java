/*
 * Checked base exception for business errors that holds just a message string.
 */
package com.melvavio.common.Exception;

public class BusiException extends Exception {
    private static final long serialVersionUID = 3134909854383064788L;

    public BusiException(String msg) {
        super(msg);
    }

}
