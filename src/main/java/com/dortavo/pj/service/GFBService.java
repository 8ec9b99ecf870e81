/*
 * Declares a service call that returns a list of Tkmzgxtgfmx records for the given testh, kmh and
 * dth.
 */
package com.dortavo.pj.service;

import com.dortavo.pj.entity.basic.Tkmzgxtgfmx;

import eb.service.Service;

import java.util.List;

public interface GFBService extends Service {

	List<Tkmzgxtgfmx> getGFB(int testh, String kmh, String dth) throws Exception;
}
