/*
 * Serializable user entity with no fields of its own.
 */
package com.dortavo.pj.entity;

import eb.io.Serializable;

public class TloginUser implements Serializable {
	private static final long serialVersionUID = 1L;
}
