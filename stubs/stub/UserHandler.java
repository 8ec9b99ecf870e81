/*
 * Part of the stand-in marking server (see MarkServer): eb.user.UserService.
 */
package stub;

import com.dortavo.pj.entity.basic.Tpjy;

import eb.dao.ResultSetData;
import eb.user.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserHandler {
	private final Data data;
	private final Map<String, String> passwords = new HashMap<String, String>();
	private int sessions;

	UserHandler(Data data) {
		this.data = data;
		for (String[] u : data.all("user")) {
			passwords.put(u[0], u[1]);
		}
	}

	public Object[] login(String userid, String password) throws Exception {
		String[] u = data.find("user", userid);
		if (u == null || !passwords.get(userid).equals(password)) {
			throw new Exception("用户名或密码错误");
		}
		User user = new User();
		user.userid = u[0];
		user.username = u[2];
		user.userType = Short.parseShort(u[3]);
		String[] cols = { "pjy", "testh", "kmh", "dth", "pjz", "jb", "xm", "alias", "zcbl",
				"pjylb", "ccmode", "zzmm", "yjdesc", "unit", "deftddnum", "xxh" };
		List<Object[]> rows = new ArrayList<Object[]>();
		String[] r = data.find("pjy", userid);
		if (r != null) {
			Tpjy p = data.pjy(r);
			rows.add(new Object[] { p.getPjy(), p.getTesth(), p.getKmh(), p.getDth(), p.getPjz(),
					p.getJb(), p.getXm(), null, null, 0, 0, 0, null, null, p.getDeftddnum(),
					p.getXxh() });
		}
		return new Object[] { user, "s" + (++sessions), new ResultSetData(cols, rows) };
	}

	public int changePassword(String userid, String oldPw, String newPw) {
		if (oldPw == null || !oldPw.equals(passwords.get(userid))) {
			return 0;
		}
		passwords.put(userid, newPw);
		return 1;
	}
}
