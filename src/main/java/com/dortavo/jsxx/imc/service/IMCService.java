package com.dortavo.jsxx.imc.service;

import com.dortavo.jsxx.imc.bean.IM_Group;

import eb.service.Service;

import java.util.List;

public interface IMCService extends Service {

	/** The ids of the user's friends who are online. */
	List<String> listOnlineFriend(String userId) throws Exception;

	/** The user's friend groups, with their subgroups. */
	List<IM_Group> listFriend(String userId) throws Exception;
}
