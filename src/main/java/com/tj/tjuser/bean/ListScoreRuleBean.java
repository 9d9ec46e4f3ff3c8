package com.tj.tjuser.bean;

/**
 * 签到积分规则（Gson 解析）；规则说明未在界面上展示，没有字段被读取
 */
public class ListScoreRuleBean {
}
