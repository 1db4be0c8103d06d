/*
 * Serializable type with no fields.
 */
package com.melvavio.common.tools.config;

import java.io.Serializable;

/**
 * 预留的扩展参数，目前调用方传空值即可。
 */
public class Config implements Serializable {

	private static final long serialVersionUID = 1L;
}
