package com.dortavo.pj.service;

import com.dortavo.pj.entity.basic.Tpjy;
import com.dortavo.pj.entity.schedule.Tddbnks;

import eb.pub.Ack;
import eb.service.Service;

import java.util.List;

/**
 * All calls declare Exception; results come back as raw lists, Ack or byte arrays.
 */
public interface PJService extends Service {

	List getDtCqPath(int xxid, String ksid, String dtsj) throws Exception;

	Ack commitOneKs(Tpjy pjy,Tddbnks ks,String dy_key,boolean ftb) throws Exception ;

	Ack ddBySys(Tpjy pjy, String menuid) throws Exception;

	String getImageRoot(int xxid, String kmid) throws Exception;

	/**
	 * Returns raw bytes; callers interpret them.
	 */
	byte[] getKsSignData(int xxdm, String ksid, String dtsj, String sign, int ksType, int l) throws Exception;
}
