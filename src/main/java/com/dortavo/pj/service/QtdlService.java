/*
 * Declares remote query and update operations keyed by a user id, a kmh or the testh, kmh and dth
 * values. They return entity and constant lists, one ResultSetData, raw Object[] rows and plain
 * int results. Every method may throw Exception.
 */
package com.dortavo.pj.service;

import com.dortavo.pj.entity.TloginUser;
import com.dortavo.pj.entity.basic.Tkm;
import com.dortavo.pj.entity.basic.Tpjy;
import com.dortavo.pj.entity.schedule.Tddbnks;

import eb.dao.ResultSetData;
import eb.entity.ConstantEntity;
import eb.service.Service;

import java.util.Hashtable;
import java.util.List;

public interface QtdlService extends Service {

	List<Object[]> getDxj(String kmh) throws Exception;

	List<ConstantEntity> getDxjty() throws Exception;

	int bjdxj(int testh, String pjy, String ksh, short type, String dth,
			String userId, short sort, String note) throws Exception;

	List<ConstantEntity> getChty() throws Exception;

	/**
	 * Each element of the result maps string keys to lists of Tddbnks.
	 */
	List<Hashtable<String, List<Tddbnks>>> queryDdbnks(int testh, String kmh,
			String dth, String pjy, String pjz) throws Exception;

	List<Tkm> getListKm(String userId) throws Exception;

	/**
	 * Results come back as one ResultSetData, a row per question group.
	 */
	ResultSetData getListKmDt(String userId, int testh, String kmh)
			throws Exception;

	List<TloginUser> getLoginUser(String bj) throws Exception;

	Tpjy getPjy(String userId, int testh, String kmh, String dth,
			short type) throws Exception;

	/**
	 * Returns a raw array of untyped lists, one array for the whole result.
	 */
	List[] getPjyStsByGf(int testh, String kmh, String dth, String pjy)
			throws Exception;

	Object[] getPjyGzlAvg(String pjy, String pjz) throws Exception;

	List<Object[]> getChsj(String pjy) throws Exception;

	int chsj(Tddbnks ks, String pjy, String pjz, short type, String note)
			throws Exception;
}
