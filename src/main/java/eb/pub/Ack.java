package eb.pub;

import eb.io.Serializable;

/**
 * A server's answer: errcode 0 is success, else errmsg tells why; obj carries the result.
 */
public class Ack implements Serializable {
	private static final long serialVersionUID = 1L;

	public int errcode;
	public String errmsg;
	public Object obj;
}
