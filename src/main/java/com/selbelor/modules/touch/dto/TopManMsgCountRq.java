/*
 * Daily message statistics for one supervisor within a tenant: contact count, replies, reply rate
 * kept as text, the contact cap and a notification content string.
 */
package com.selbelor.modules.touch.dto;

import lombok.Data;

/**
 * Lombok supplies getters, setters, equals, hashCode and toString; counts are boxed Integers, so
 * they may be null.
 */
@Data
public class TopManMsgCountRq {

    /**
     * 租户
     */
    private String elsAccount;

    /**
     * 指定账户 - 管理账号
     */
    private String subAccount;

    /**
     * 主管员工姓名
     */
    private String employeeName;

    /**
     * 主管员工账号 -> 工号
     */
    private String employeeNo;

    /**
     * 主管机构代码
     */
    private String deptNo;

    /**
     * 主管机构名称
     */
    private String deptName;

    /**
     * 今日联系人数量
     */
    private Integer contactsNum;

    /**
     * 今日联系人回复人数
     */
    private Integer replyNum;

    /**
     * 今日联系人回复率
     */
    private String replyRate;

    /**
     * 当前TooManMsg最大可联系人数
     */
    private Integer maxNum;

    /**
     * 消息通知消息
     */
    private String content;
}
