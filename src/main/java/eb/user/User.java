package eb.user;

import eb.io.Serializable;

/**
 * The record of a user as the sign-in call returns it.
 */
public class User implements Serializable {
	private static final long serialVersionUID = 1L;

	public String userid;
	public String username;
	public short userType;

	public int getUty() {
		return userType;
	}
}
