package eb.client;

import eb.user.User;

public class ClientLoginUser extends LoginUser {
	/** The signed-in user's own folder. */
	public static String userDir;

	public ClientLoginUser() {
	}

	public ClientLoginUser(User record) {
		super(record);
	}
}
