package eb.user;

import eb.service.Service;

public interface UserService extends Service {

	/**
	 * Signs a user in: returns {User, session id, ResultSetData of the user's marker record};
	 * a wrong user id or password throws with the reason.
	 */
	Object[] login(String userid, String password) throws Exception;

	/**
	 * @return 0 when the change failed, else success
	 */
	int changePassword(String userid, String oldPw, String newPw) throws Exception;
}
