/*
 * Turns a system message code string into a localized message through a StringResolver. The code
 * is parsed to an int, and a parse failure is logged and treated as 0. Codes 19 through 35 each
 * map to their own sys string resource. Any other code, including input that cannot be parsed,
 * yields an empty string.
 */
package app.interop;

import es.braratra.comments.R;
import logging.Logger;

public final class SysMessageMapper {

    public static String getSysMessage(String code , StringResolver stringResolver) {
        String sysMsg = "";
        int sysCode = 0;
        // Any exception is caught, so a null code or text such as "abc" is logged and sysCode
        // stays 0.
        try{
            // A sign is accepted, so "-5" parses but matches no case; " 20" with a leading space
            // fails to parse.
            sysCode = Integer.parseInt(code);
        }catch (Exception ex){
            Logger.log(ex);
        }
        // Case order has no effect on a switch, and each case resolves exactly one resource and
        // then breaks.
        switch(sysCode){
            case 19:
                sysMsg = stringResolver.getString(R.string.sys19);
                break;
            case 22:
                sysMsg = stringResolver.getString(R.string.sys22);
                break;
            case 21:
                sysMsg = stringResolver.getString(R.string.sys21);
                break;
            case 20:
                sysMsg = stringResolver.getString(R.string.sys20);
                break;
            case 31:
                sysMsg = stringResolver.getString(R.string.sys31);
                break;
            case 30:
                sysMsg = stringResolver.getString(R.string.sys30);
                break;
            case 29:
                sysMsg = stringResolver.getString(R.string.sys29);
                break;
            case 28:
                sysMsg = stringResolver.getString(R.string.sys28);
                break;
            case 27:
                sysMsg = stringResolver.getString(R.string.sys27);
                break;
            case 26:
                sysMsg = stringResolver.getString(R.string.sys26);
                break;
            case 33:
                sysMsg = stringResolver.getString(R.string.sys33);
                break;
            case 34:
                sysMsg = stringResolver.getString(R.string.sys34);
                break;
            case 35:
                sysMsg = stringResolver.getString(R.string.sys35);
                break;
            case 24:
                sysMsg = stringResolver.getString(R.string.sys24);
                break;
            case 25:
                sysMsg = stringResolver.getString(R.string.sys25);
                break;
            case 23:
                sysMsg = stringResolver.getString(R.string.sys23);
                break;
            case 32:
                sysMsg = stringResolver.getString(R.string.sys32);
                break;
            // The 0 left by a failed parse ends here too, so the empty initial sysMsg is returned.
            default:
                break;
        }
        return sysMsg;
    }
}
