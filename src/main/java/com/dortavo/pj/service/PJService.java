/*
 * Declares five remote operations. They return an untyped list, an Ack for the two commit and dd
 * calls, a root path string, and raw signature bytes. Every method may throw Exception.
 */
package com.dortavo.pj.service;

import com.dortavo.pj.entity.basic.Tpjy;
import com.dortavo.pj.entity.schedule.Tddbnks;

import eb.pub.Ack;
import eb.service.Service;

import java.util.List;

public interface PJService extends Service {

	List getDtCqPath(int testh, String kmh, String dth) throws Exception;

	Ack commitOneKs(Tpjy pjy,Tddbnks ks,String menuid,boolean isNew) throws Exception ;

	Ack ddBySys(Tpjy pjy, String menuid) throws Exception;

	String getImageRoot(int testh, String kmh) throws Exception;

	byte[] getKsSignData(int testh, String kmh, String dth, String ksh, int bh, int ddh) throws Exception;
}
