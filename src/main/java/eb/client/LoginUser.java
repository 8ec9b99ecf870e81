package eb.client;

import eb.user.User;

/**
 * The signed-in user, kept in the static field user.
 */
public class LoginUser {
	public static LoginUser user;

	private User record;

	public LoginUser() {
	}

	public LoginUser(User record) {
		this.record = record;
	}

	public User getUser() {
		return record;
	}

	public String getUserName() {
		return record.username;
	}

	public static String getUserid() {
		return user == null ? null : user.getUser().userid;
	}
}
