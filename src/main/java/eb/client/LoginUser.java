package eb.client;

import eb.user.User;

/**
 * The signed-in user, kept in the static field user.
 */
public class LoginUser {
	public static LoginUser user;

	private User record;
	private String sid;

	public LoginUser() {
	}

	public LoginUser(User record, String sid) {
		this.record = record;
		this.sid = sid;
	}

	public User getUser() {
		return record;
	}

	public String getSid() {
		return sid;
	}

	public String getUserName() {
		return record.username;
	}

	public static String getUserid() {
		return user == null ? null : user.getUser().userid;
	}
}
