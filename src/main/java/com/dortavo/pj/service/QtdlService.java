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

/**
 * Every call declares Exception, so callers handle failure around each remote call.
 */
public interface QtdlService extends Service {

	List<Object[]> getDxj(String kmId) throws Exception;

	List<ConstantEntity> getDxjty() throws Exception;

	int bjdxj(int xxId, String pjyId, String id, short i, String dh,
			String userId, short sort, String py) throws Exception;

	List<ConstantEntity> getChty() throws Exception;

	/**
	 * Each list element maps a string key to its own list of Tddbnks.
	 */
	List<Hashtable<String, List<Tddbnks>>> queryDdbnks(int xxId, String kmid,
			String pyId, String id, String dtsj) throws Exception;

	List<Tkm> getListKm(String key) throws Exception;

	/**
	 * Results come back as one ResultSetData page, chosen by pageno.
	 */
	ResultSetData getListKmDt(String xxid, int pageno, String ksid)
			throws Exception;

	List<TloginUser> getLoginUser(String bj) throws Exception;

	Tpjy getPjy(String userId, int xxid, String dtid, String id,
			short flag) throws Exception;

	/**
	 * Returns an array of untyped lists.
	 */
	List[] getPjyStsByGf(int xxid, String kmid, String ksid, String userid)
			throws Exception;

	Object[] getPjyGzlAvg(String xklb, String sfkc) throws Exception;

	List<Object[]> getChsj(String dtid) throws Exception;

	int chsj(Tddbnks ks, String chsj, String dxjid, short state, String userid)
			throws Exception;
}
