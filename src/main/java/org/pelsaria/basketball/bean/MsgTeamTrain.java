/*
 * Holds one team notice record as plain mutable state: a set of text fields, a nested
 * NoticeDataEntity with match details, and the ishave flag. Callers fill an instance through the
 * setters and read it back through the getters. No method reads or changes another field, checks
 * its input or copies the value, so each getter returns exactly the reference that was last passed
 * in. Fields never set stay null, the flag stays false, and the nested entity's two team ids stay
 * 0.
 */
package org.pelsaria.basketball.bean;

public class MsgTeamTrain {

        /**
         * The id is kept as text, unlike NoticeSystem whose id is an int, so a missing id reads as
         * null rather than 0.
         */
        private String id;
        private String notice_title;
        private String notice_subject;
        private String notice_body;
        private String notice_type;
        private String notice_url;
        private String notice_pic;
        private String addtime;
        private String team_id;
        private String creater_id;
        private String confirmed;

        /**
         * Stays null until setNotice_data is called, so getNotice_data can return null and callers
         * must check before reading any match field from it.
         */
        private NoticeDataEntity notice_data;
        /**
         * A primitive boolean, so it starts false; with the is-prefixed getter isIshave, JavaBeans
         * introspection reports it as a boolean property named ishave.
         */
        private boolean ishave;

        public void setId(String id) {
            this.id = id;
        }

        public void setNotice_title(String notice_title) {
            this.notice_title = notice_title;
        }

        public void setNotice_subject(String notice_subject) {
            this.notice_subject = notice_subject;
        }

        public void setNotice_body(String notice_body) {
            this.notice_body = notice_body;
        }

        public void setNotice_type(String notice_type) {
            this.notice_type = notice_type;
        }

        public void setNotice_url(String notice_url) {
            this.notice_url = notice_url;
        }

        public void setNotice_pic(String notice_pic) {
            this.notice_pic = notice_pic;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public void setCreater_id(String creater_id) {
            this.creater_id = creater_id;
        }

        public void setConfirmed(String confirmed) {
            this.confirmed = confirmed;
        }

        public void setNotice_data(NoticeDataEntity notice_data) {
            this.notice_data = notice_data;
        }

        public void setIshave(boolean ishave) {
            this.ishave = ishave;
        }

        public String getId() {
            return id;
        }

        /**
         * Under the JavaBeans naming rule the underscore survives, so this getter exposes a
         * property named notice_title that matches the field name; the other underscored accessors
         * in these classes map the same way.
         */
        public String getNotice_title() {
            return notice_title;
        }

        public String getNotice_subject() {
            return notice_subject;
        }

        public String getNotice_body() {
            return notice_body;
        }

        public String getNotice_type() {
            return notice_type;
        }

        public String getNotice_url() {
            return notice_url;
        }

        public String getNotice_pic() {
            return notice_pic;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getTeam_id() {
            return team_id;
        }

        public String getCreater_id() {
            return creater_id;
        }

        public String getConfirmed() {
            return confirmed;
        }

        public NoticeDataEntity getNotice_data() {
            return notice_data;
        }

        public boolean isIshave() {
            return ishave;
        }

        /**
         * A static nested class, so an instance needs no enclosing MsgTeamTrain and can be built
         * and filled on its own before being passed to setNotice_data.
         */
        public static class NoticeDataEntity {
            private String address;
            private String starttime;
            /**
             * The two team ids are ints that start at 0, so an unset id cannot be told apart from
             * a real id of 0; match_id, by contrast, is text and starts null.
             */
            private int team01_id;
            private int team02_id;
            private String team01_name;
            private String team02_name;
            private String match_id;

            public String getMatch_id() {
                return match_id;
            }

            public void setMatch_id(String match_id) {
                this.match_id = match_id;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }

            public void setTeam01_id(int team01_id) {
                this.team01_id = team01_id;
            }

            public void setTeam02_id(int team02_id) {
                this.team02_id = team02_id;
            }

            public void setTeam01_name(String team01_name) {
                this.team01_name = team01_name;
            }

            public void setTeam02_name(String team02_name) {
                this.team02_name = team02_name;
            }

            public String getAddress() {
                return address;
            }

            public String getStarttime() {
                return starttime;
            }

            public int getTeam01_id() {
                return team01_id;
            }

            public int getTeam02_id() {
                return team02_id;
            }

            public String getTeam01_name() {
                return team01_name;
            }

            public String getTeam02_name() {
                return team02_name;
            }
        }



}
