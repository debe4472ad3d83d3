/*
 * Builds avatar image URLs on the ucserver/avatar.php endpoint under ConstantUrl.BASIC for the
 * many member beans the app receives, and also offers a percent formatter and a set of role
 * constants. Each getUserUrl overload puts the user id after uid= and then joins the team id and
 * the role flag values, with no separators, after group=. The overloads differ in which flags they
 * read and in the literal suffix they append ("100", "00" or none). So the length of the group
 * value, and where each flag sits in it, depends on the overload. All members are static and share
 * no state.
 */
package org.pelsaria.basketball.utils;

import org.pelsaria.basketball.bean.HomeData;
import org.pelsaria.basketball.bean.MatchFirst;
import org.pelsaria.basketball.bean.MatchMember;
import org.pelsaria.basketball.bean.MsgMemberInfo;
import org.pelsaria.basketball.bean.TeamApply;
import org.pelsaria.basketball.bean.TeamDetail;
import org.pelsaria.basketball.bean.TeamMember;
import org.pelsaria.basketball.bean.UnionMemberNew;
import org.pelsaria.basketball.bean.UnionMemberRanking;
import org.pelsaria.basketball.api.ConstantUrl;

public class HelpUtil {
    /**
     * Reads only the boss, manager and trainer flags, with no member flag, and then appends "100".
     * For example, user 7 on team 3 with flags 1,0,0 gives uid=7&group=3100 and then
     * group=3100100.
     */
    public static String  getUserUrl(UnionMemberRanking.RankingInforEntity teamMember){
         String  user_url = ConstantUrl.BASIC + "ucserver/avatar.php?uid="
                 +teamMember.getUser_id()+"&group="+teamMember.getTeam_id()+teamMember.getIs_boss()+teamMember.getIs_manager()+teamMember.getIs_trainer();
        // The suffix lands inside the group value, because group is the last parameter in the
        // query.
        user_url = user_url+"100";
        return  user_url;
    }

    /**
     * Reads the member flag as well and appends "00". So team 3 with flags 1,0,0,1 also gives a
     * seven-character group=3100100 when the team id is one digit.
     */
    public static String  getUserUrl(TeamApply teamMember){
        String  user_url = ConstantUrl.BASIC + "ucserver/avatar.php?uid="
                +teamMember.getUser_id()+"&group="+teamMember.getTeam_id()+teamMember.getIs_boss()+teamMember.getIs_manager()+teamMember.getIs_trainer()+teamMember.getIs_member();
        user_url = user_url+"00";
        return  user_url;
    }
    /**
     * Same layout and "100" suffix as the ranking-entity overload.
     */
    public static String  getUserUrl(UnionMemberNew teamMember){
        String  user_url = ConstantUrl.BASIC + "ucserver/avatar.php?uid="
                +teamMember.getUser_id()+"&group="+teamMember.getTeam_id()+teamMember.getIs_boss()+teamMember.getIs_manager()+teamMember.getIs_trainer();
        user_url = user_url+"100";
        return  user_url;
    }
    /**
     * Same four-flag layout and "00" suffix as the TeamApply overload.
     */
    public static String  getUserUrl(MatchFirst teamMember){
        String  user_url = ConstantUrl.BASIC + "ucserver/avatar.php?uid="
                +teamMember.getUser_id()+"&group="+teamMember.getTeam_id()+teamMember.getIs_boss()+teamMember.getIs_manager()+teamMember.getIs_trainer()+teamMember.getIs_member();
        user_url = user_url+"00";
        return  user_url;
    }
    /**
     * Same four-flag layout and "00" suffix as the TeamApply overload.
     */
    public static String  getUserUrl(MatchMember teamMember){
        String  user_url = ConstantUrl.BASIC + "ucserver/avatar.php?uid="
                +teamMember.getUser_id()+"&group="+teamMember.getTeam_id()+teamMember.getIs_boss()+teamMember.getIs_manager()+teamMember.getIs_trainer()+teamMember.getIs_member();
        user_url = user_url+"00";
        return  user_url;
    }
    /**
     * Same four-flag layout and "00" suffix as the TeamApply overload.
     */
    public static String  getUserUrl(MsgMemberInfo teamMember){
        String  user_url = ConstantUrl.BASIC + "ucserver/avatar.php?uid="
                +teamMember.getUser_id()+"&group="+teamMember.getTeam_id()+teamMember.getIs_boss()+teamMember.getIs_manager()+teamMember.getIs_trainer()+teamMember.getIs_member();
        user_url = user_url+"00";
        return  user_url;
    }


    /**
     * Takes the id from getUid rather than getUser_id, but otherwise follows the four-flag "00"
     * layout.
     */
    public static String  getUserUrl(TeamMember teamMember){
        String  user_url = ConstantUrl.BASIC + "ucserver/avatar.php?uid="
                +teamMember.getUid()+"&group="+teamMember.getTeam_id()+teamMember.getIs_boss()+teamMember.getIs_manager()+teamMember.getIs_trainer()+teamMember.getIs_member();
        user_url = user_url+"00";
        return  user_url;
    }
    /**
     * Adds the referee and scorer flags after the member flag and appends no suffix, so six flag
     * values follow the team id directly.
     */
    public static String getUserUrl(HomeData.UsersPictureEntity usersPictureEntity){
        String  user_url = ConstantUrl.BASIC + "ucserver/avatar.php?uid="
                +usersPictureEntity.getUid()+"&group="+usersPictureEntity.getTeam_id()+usersPictureEntity.getIs_boss()+usersPictureEntity.getIs_manager()+usersPictureEntity.getIs_trainer()+usersPictureEntity.getIs_member()+usersPictureEntity.getIs_referee()+usersPictureEntity.getIs_scorer();
        return user_url;
    }


    /** A rate such as "0.529" as "52.9%"; a missing or non-numeric rate shows blank. */
    public static String formatRate(String value) {
        // This check is required. Double.valueOf(null) throws NullPointerException, which the
        // NumberFormatException catch below would not handle.
        if (value == null) {
            return "";
        }
        try {
            // "0.529" becomes 52.9 and then "52.9%". String.format uses the default locale, so
            // some locales show a comma as the decimal separator.
            return String.format("%.1f", Double.valueOf(value) * 100) + "%";
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * Distinct role codes from 0 to 5. They are separate from the flag order used in the URLs
     * (boss, manager, trainer, member).
     */
    public static class Contants{
        public static final int MANAGER = 0;
        public static final int TRAINER = 1;
        public static final int SCORER = 2;
        public static final int REFREE = 3;
        public static final int MEMBER = 4;
        public static final int BOSS = 5;
    }
    /**
     * The team id comes from the caller rather than the entity. This overload and the three after
     * it share the four-flag layout and the "00" suffix.
     */
    public static String getUserUrl(TeamDetail.HgDateEntity.ZgwEntity member,int team_id){
        String  user_url = ConstantUrl.BASIC + "ucserver/avatar.php?uid="
                +member.getUser_id()+"&group="+team_id+member.getIs_boss()+member.getIs_manager()+member.getIs_trainer()+member.getIs_member();
        user_url = user_url+"00";
        return  user_url;
    }
    public static String getUserUrl(TeamDetail.HgDateEntity.DfwEntity member,int team_id){
        String  user_url = ConstantUrl.BASIC + "ucserver/avatar.php?uid="
                +member.getUser_id()+"&group="+team_id+member.getIs_boss()+member.getIs_manager()+member.getIs_trainer()+member.getIs_member();
        user_url = user_url+"00";
        return  user_url;
    }
    public static String getUserUrl(TeamDetail.HgDateEntity.LbwEntity member,int team_id){
        String  user_url = ConstantUrl.BASIC + "ucserver/avatar.php?uid="
                +member.getUser_id()+"&group="+team_id+member.getIs_boss()+member.getIs_manager()+member.getIs_trainer()+member.getIs_member();
        user_url = user_url+"00";
        return  user_url;
    }
    public static String getUserUrl(TeamDetail.HgDateEntity.QdwEntity member,int team_id){
        String  user_url = ConstantUrl.BASIC + "ucserver/avatar.php?uid="
                +member.getUser_id()+"&group="+team_id+member.getIs_boss()+member.getIs_manager()+member.getIs_trainer()+member.getIs_member();
        user_url = user_url+"00";
        return  user_url;
    }
}
