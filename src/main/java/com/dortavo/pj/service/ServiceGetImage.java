package com.dortavo.pj.service;

import eb.service.Service;

import java.util.List;

/**
 * Declares a call that returns a list of raw image byte arrays for one ksh.
 */
public interface ServiceGetImage extends Service {

	List<byte[]> getKsImage(int testh, String kmh, String dth, String ksh, String xzt) throws Exception;
}
