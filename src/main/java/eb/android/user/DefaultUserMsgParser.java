package eb.android.user;

import eb.client.ClientLoginUser;
import eb.client.LoginUser;
import eb.user.User;

/**
 * Reads what the sign-in call returned ({User, session id, ...}) into LoginUser.user.
 */
public class DefaultUserMsgParser {

	public void parseUserMsg(String sid, Object obj) {
		Object[] rets = (Object[]) obj;
		LoginUser.user = new ClientLoginUser((User) rets[0]);
	}
}
