/*
 * Serves IGetImage's five-argument getKsImage by handing its arguments unchanged to
 * com.dortavo.pj.service.ServiceGetImage, obtained from ClientFactory.createService, and returning
 * that call's Collection. Exceptions from either step reach the caller.
 */
package com.dortavo.pj.image;

import eb.client.ClientFactory;

import java.util.Collection;

public class ServiceGetImage implements IGetImage {

    @Override
    public Collection getBlankImage(String scanerid, int testh, String kmh,boolean withDmk)
    throws Exception {
        return null;
    }

    @Override
    public Collection getKsImage(int testh, String kmh, String dth,String ksh,String xzt)
            throws Exception {
        // The service is requested anew on every call and nothing is kept in fields, so this class
        // holds no state between calls.
        com.dortavo.pj.service.ServiceGetImage ss = ClientFactory.createService(com.dortavo.pj.service.ServiceGetImage.class);
        return ss.getKsImage(testh, kmh, dth, ksh, xzt);
    }

    @Override
    public Collection getKsImage(int testh, String kmh,String ksh)
            throws Exception {
        return null;
    }

    @Override
    public Collection getKsLogImage(int testh, String kmh,int ssh, String ksh, String fn)
            throws Exception {
        return null;
    }

    @Override
    public Collection getKsOverImage(int testh, String kmh,int ssh, String ksh,String fn1,String fn2)
            throws Exception {
        return null;
    }

    @Override
    public Collection getKsSignData(int testh, String kmh, String dth,
            String ksh) throws Exception {
        return null;
    }

}
