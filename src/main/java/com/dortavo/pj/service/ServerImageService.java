package com.dortavo.pj.service;

import eb.service.Service;

import java.util.List;

/**
 * Declares a call that loads raw image bytes for several paths at once.
 */
public interface ServerImageService extends Service {

	List<byte[]> getImage(String[] paths) throws Exception;

}
