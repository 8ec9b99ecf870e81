/*
 * Part of the stand-in marking server (see MarkServer): com.dortavo.jsxx.imc.service.IMCService,
 * a user's friend groups and who is online, from the data file.
 */
package stub;

import com.dortavo.jsxx.imc.bean.IM_Friend;
import com.dortavo.jsxx.imc.bean.IM_Group;

import java.util.ArrayList;
import java.util.List;

public class IMHandler {
	private final Data data;

	IMHandler(Data data) {
		this.data = data;
	}

	public List<String> listOnlineFriend(String userId) {
		List<String> v = new ArrayList<String>();
		for (String[] r : data.all("online")) {
			v.add(r[0]);
		}
		return v;
	}

	public List<IM_Group> listFriend(String userId) {
		return groups(userId, "-");
	}

	/** The user's groups under a parent, each with its subgroups (null when none) and friends. */
	private List<IM_Group> groups(String userId, String parent) {
		List<IM_Group> v = new ArrayList<IM_Group>();
		for (String[] g : data.select("group", userId)) {
			if (g[2].equals(parent)) {
				List<IM_Friend> friends = new ArrayList<IM_Friend>();
				for (String[] f : data.select("friend", userId, g[1])) {
					friends.add(new IM_Friend(f[2], f[3]));
				}
				List<IM_Group> sub = groups(userId, g[1]);
				v.add(new IM_Group(g[1], g[3], sub.isEmpty() ? null : sub, friends));
			}
		}
		return v;
	}
}
