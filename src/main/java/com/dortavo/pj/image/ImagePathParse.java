/*
 * Turns file-name patterns into image paths. getKsImagePaths walks the shared AndroidLoginUser.vCq
 * list and keeps the Tkmzgcqk entries whose dth matches the requested one, or the one xzt maps it
 * to. It expands each kept entry's getFn pattern through parsePath and parseVar, widens '.*' and
 * '{p}', and prefixes AndroidLoginUser.imageAccessRoot. Placeholders sit between % signs and are
 * filled from the Tkm, the dth, the kno or a zero-padded slice of ksh. The log and over paths are
 * fixed directory layouts built straight from their arguments.
 */
package com.dortavo.pj.image;

import com.dortavo.pj.android.user.AndroidLoginUser;
import com.dortavo.pj.entity.basic.Tkm;
import com.dortavo.pj.entity.basic.Tkmzgcqk;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ImagePathParse {
    private static final char COLON = ',';
    private static final char DOT = '.';
    /**
     * % opens and closes each placeholder in a getFn pattern; t, k, d and c are the names parseVar
     * matches, and COLON, DOT and FLEN are the comma, dot and minus of its ksh format.
     */
    private static final char VAR = '%';
    private static final char FLEN = '-';
    private static final String TESTH = "t";
    private static final String KMH = "k";
    private static final String DTH = "d";
    private static final String KNO = "c";
    /**
     * Page token: each occurrence becomes a page number, and its three characters are why the scan
     * resumes at idx+3.
     */
    private static final String PAGES="{p}";
    public static boolean isRightFile(String f) {
        return true;
    }
    public static String getSeperator() {
        return File.separator;
    }
    public static String formatPath(String path) {
        return path.replace('/',File.separatorChar);
    }
    public static String getSignDataSuffix(int testh, String kmh) {
        return ".sign";
    }
    
    /**
     * Builds testh, kmh, ss_<ssh>, log, ksh and fn joined by File.separator; 3, "01", 2, "123",
     * "a.jpg" gives 3/01/ss_2/log/123/a.jpg, with '/' standing for the separator. The result is
     * relative, with no root.
     */
    public static String getKsLogImagePath(int testh, String kmh, int ssh,
            String ksh, String fn) {
        StringBuffer sb = new StringBuffer(24);
        sb.append(testh).append(getSeperator()).append(kmh).append(getSeperator());
        sb.append("ss_").append(ssh).append(getSeperator()).append("log").append(getSeperator());
        sb.append(ksh).append(getSeperator()).append(fn);
        return sb.toString();
    }

    /**
     * Same layout with "over" in place of "log".
     */
    public static String getKsOverImagePath(int testh, String kmh, int ssh,
            String ksh, String fn) {
        StringBuffer sb = new StringBuffer(24);
        sb.append(testh).append(getSeperator()).append(kmh).append(getSeperator());
        sb.append("ss_").append(ssh).append(getSeperator()).append("over").append(getSeperator());
        sb.append(ksh).append(getSeperator()).append(fn);
        return sb.toString();
    }
    public static String[] getKsImagePaths(int testh, String kmh, String dth,
            String ksh,String xzt) {
        // Reads the static AndroidLoginUser.vCq list directly and casts each element to Tkmzgcqk,
        // so that list must be filled before this call.
        List vCq=AndroidLoginUser.vCq;
        List vUrl = new ArrayList();
        Iterator iter = vCq.iterator();
        Tkm km = new Tkm(testh, kmh);
        while (iter.hasNext()) {
            Tkmzgcqk cqk = (Tkmzgcqk) iter.next();
            String dth2=dth;
            if(xzt!=null){
                //获取实际选中的大题号
                int idx=xzt.indexOf("D"+dth+"-");
                // For dth "3" and xzt "D3-5;D4-6;", idx is 0, the '-' is at 2 and the ';' at 4, so
                // dth2 becomes "5"; with no ';' after the match, dth stays.
                if(idx>=0){
                    int idx1=xzt.indexOf("-",idx);
                    int idx2=xzt.indexOf(";",idx);
                    if(idx1>0 && idx2>0){
                        dth2=xzt.substring(idx1+1,idx2);
                    }
                }
            }
            // Matching uses equals, so "3" and "03" count as different questions.
            if (!dth2.equals(cqk.getDth()))
                continue;
            try {
                String url = parsePath(km, cqk.getDth(), ksh, cqk
                        .getFn(), String.valueOf(cqk.getKno()));
                if(url!=null){
                    int len=url.length();
                    // A pattern ending in ".*" takes its extension from the entry; only the '*' is
                    // cut, so "a/123.*" with fntype "jpg" becomes "a/123.jpg".
                    if(url.endsWith(".*")){
                        String ext=cqk.getFntype();
                        url=url.substring(0, len-1)+ext;
                    }
                }
                // Each {p} is replaced by the page numbers 1 to getDtkface(), giving one url per
                // page: "a{p}_b{p}.jpg" with two faces gives "a1_b1.jpg" and "a2_b2.jpg"; zero
                // faces add no url.
                if(url.indexOf(PAGES)>=0){
                    for(int i=0;i<km.getDtkface();i++){
                        String tmp=url;
                        StringBuffer sb=new StringBuffer();
                        int idx=tmp.indexOf(PAGES);
                        while(idx>=0){
                            sb.append(tmp.substring(0,idx));
                            sb.append(i+1);
                            tmp=tmp.substring(idx+3);
                            idx=tmp.indexOf(PAGES);
                            if(idx<0){
                                sb.append(tmp);
                            }
                        }
                        vUrl.add(sb.toString());
                    }
                }else{
                    vUrl.add(url);
                }
            } catch (Exception e) {
                // Only the failing entry is dropped; later entries still yield paths.
                e.printStackTrace();
            }
        }
        // Urls keep vCq order and page order, and each is prefixed with imageAccessRoot and the
        // separator.
        String[] urls = new String[vUrl.size()];
        for (int i = 0; i < urls.length; i++) {
            urls[i] = AndroidLoginUser.imageAccessRoot
                    + File.separator
                    + vUrl.get(i);
        }
        return urls;
    }
    /**
     * Copies the text outside %...% pairs and swaps each pair for parseVar's value. With testh 3,
     * kmh "01", dth "5" and kno "7", "%t%_%k%/%d%-%c%.jpg" becomes "3_01/5-7.jpg". A pattern
     * without % comes back as given, and an unpaired % throws.
     */
    public static String parsePath(Tkm km, String dth, String ksh,
            String pattern, String kno) throws Exception {
        StringBuffer sb = new StringBuffer();
        int m = -1;
        int n = pattern.indexOf(VAR);
        if (n != -1) {
            while (n != -1) {
                sb.append(pattern.substring(m + 1, n));
                m = pattern.indexOf(VAR, n + 1);
                if (m == -1)
                    throw new Exception(
                            "error! contain invalid character '%'!");
                sb.append(parseVar(pattern.substring(n + 1, m), km, dth, ksh,
                        kno));
                n = pattern.indexOf(VAR, m + 1);
            }
            // Appends the tail after the last closing %, unless that % ends the pattern.
            if(m<pattern.length()-1){
                sb.append(pattern.substring(m+1));
            }
            pattern = sb.toString();
        }
        return pattern;
    }

    /**
     * t gives testh, k gives kmh, d gives the dth argument unchanged, and c gives kno, or "*" if
     * kno is null; the dth parameter holds the result. Any other name must be a ksh format: N pads
     * ksh with zeros to N digits, N.B keeps it from index B, and N.B,E keeps it from B to E. A '-'
     * before B or E counts that index from the end.
     */
    public static String parseVar(String varString, Tkm km, String dth,
            String ksh, String kno) throws Exception {
        if (varString.equals(TESTH)) {
            dth = String.valueOf(km.getTesth());
        }else if (varString.equals(KMH)) {
            dth = km.getKmh();
        }else if (varString.equals(DTH)) {
            // 大题号保持传入值
        }else if (varString.equals(KNO)) {
            if (kno != null)
                dth = kno;
            else
                dth = "*";
        }else {
            int i = 0;
            char c = varString.charAt(i++);
            int length = 0;// 考生号补齐后的位数
            int beginIndex = 0;// 截取的起始位
            int endIndex = 0;// 截取的结束位
            boolean fbegin = false;
            boolean fend = false;
            // The width must start with 1-9, so "0" or a letter reaches the exception at the end.
            if (c > '0' && c <= '9') {
                boolean isChg = false;
                do {
                    length = length * 10 + (c - '0');
                    if (i < varString.length()) {
                        c = varString.charAt(i++);
                        isChg = true;
                    } else {
                        isChg = false;
                    }
                } while (i < varString.length() && c >= '0' && c <= '9');
                // The last digit is added here because the loop exits once the final character has
                // been read; a final character that is no digit fails below.
                if (i == varString.length() && c >= '0' && c <= '9') {
                    if (isChg)
                        length = length * 10 + (c - '0');
                    // For "8" and ksh "1234" this gives "00001234"; a longer ksh is kept whole.
                    dth = toFixLength(ksh, length);
                    return dth;
                } else if (c == DOT) {
                    beginIndex = 0;
                    c = varString.charAt(i++);
                    // The start is '-' or a single digit below the width; after '-', a digit from
                    // 1 to the width must follow.
                    if (c == FLEN || c >= '0' && c - '0' < length) {
                        if (c == FLEN) {
                            fbegin = true;
                            c = varString.charAt(i++);
                            if (c > '0' && c - '0' <= length) {
                            } else {
                                throw new Exception("字符非法:" + c + ",位置:" + i);
                            }
                        }
                        do {
                            beginIndex = beginIndex * 10 + (c - '0');
                            if (i < varString.length()) {
                                c = varString.charAt(i++);
                                isChg = true;
                            } else {
                                isChg = false;
                            }
                        } while (i < varString.length() && c >= '0' && c <= '9'
                                && beginIndex < length);
                        if (i == varString.length() && c >= '0' && c <= '9') {
                            if (isChg)
                                beginIndex = beginIndex * 10 + (c - '0');
                            String fixksh = toFixLength(ksh, length);
                            if (fbegin) {
                                // For "8.-4" and ksh "1234", the padded "00001234" has length 8,
                                // so beginIndex becomes 4 and the result is "1234".
                                beginIndex = fixksh.length() - beginIndex;
                            }
                            dth = fixksh.substring(beginIndex);
                            return dth;
                        } else if (c == COLON) {
                            c = varString.charAt(i++);
                            if (c == FLEN || (c > '0' && c - '0' <= length)) {
                                if (c == FLEN) {
                                    c = varString.charAt(i++);
                                    fend = true;
                                    if (c > '0' && c - '0' <= length) {
                                    } else {
                                        throw new Exception("字符非法:" + c + ",位置:"
                                                + i);
                                    }
                                }
                                endIndex = 0;
                                do {
                                    endIndex = endIndex * 10 + (c - '0');
                                    if (i < varString.length()) {
                                        c = varString.charAt(i++);
                                        isChg = true;
                                    } else {
                                        isChg = false;
                                    }
                                } while (i < varString.length() && c >= '0'
                                        && c <= '9' && beginIndex <= length);
                                if (i == varString.length() && c >= '0' && c <= '9') {
                                    if (isChg)
                                        endIndex = endIndex * 10 + (c - '0');
                                    String fixksh = toFixLength(ksh, length);
                                    if (fbegin)
                                        beginIndex = fixksh.length()
                                                - beginIndex;
                                    if (fend)
                                        endIndex = fixksh.length() - endIndex;
                                    // For "8.2,6" and ksh "1234" this is "00001234".substring(2,
                                    // 6), giving "0012"; indices outside the padded text make
                                    // substring throw.
                                    dth = fixksh.substring(beginIndex, endIndex);
                                    return dth;
                                }
                            }
                        }
                    }
                }
            }
            // Every format that does not end on a digit in one of the three shapes above ends
            // here.
            throw new Exception("error! contain invalid character '%'!");
        }
        return dth;
    }

    /**
     * Left-pads with '0' up to length, so "45" at 5 gives "00045"; a string already that long or
     * longer comes back unchanged.
     */
    private static String toFixLength(String s, int length) {
        if (s.length() > length) {
            // longer than length: left as is
        } else if (s.length() >= length) {
            // already the given length
        } else {
            // pad with leading zeros
            int l = s.length();
            for (int i = 0; i < (length - l); i++) {
                s = "0" + s;
            }
        }
        return s;
    }

}
