package com.dortavo.oa.im.entity;

import eb.io.Serializable;

/**
 * An instance of an OA process that a message may refer to.
 */
public class OAProcessInst implements Serializable {
	private static final long serialVersionUID = 1L;
}
