/*
 * Declares lookups of images and sign data. Each takes a testh and kmh plus further keys such as
 * ksh, dth, ssh or a file name. Each returns an untyped Collection and may throw any Exception.
 */
package com.dortavo.pj.image;

import java.util.Collection;

public interface IGetImage {
    
    Collection getKsImage(int testh,String kmh,String ksh)throws Exception;

    Collection getBlankImage(String scanerid,int testh,String kmh,boolean withDmk)throws Exception;

    Collection getKsImage(int testh,String kmh,String dth,String ksh,String xzt)throws Exception;

    Collection getKsLogImage(int testh,String kmh,int ssh,String ksh,String fn)throws Exception;

    Collection getKsOverImage(int testh,String kmh,int ssh,String ksh,String fn1,String fn2)throws Exception;

    Collection getKsSignData(int testh,String kmh,String dth,String ksh)throws Exception;
    
}
