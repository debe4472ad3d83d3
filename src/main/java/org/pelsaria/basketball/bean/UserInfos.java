package org.pelsaria.basketball.bean;

/**
 * The user's own profile, data.userInfor of UserApi.getUserInfo: the same userInfor record that
 * TeamMemberDetail carries (realname, age, height, weight, arm_length, jumping as Strings).
 */
public class UserInfos extends TeamMemberDetail.UserInforEntity {
}
