/*
 * Lombok data holder for a member's current level, remaining time, package ID and a tip that stays
 * hidden unless needTips is set.
 */
package com.selbelor.modules.member.vo;

import lombok.Data;

@Data
public class CurrentMemberVo {
    /**
     * 提示语
     */
    private String tips;
    /**
     * 会员等级
     */
    private Integer memberLv;
    /**
     * 剩余时间
     */
    private long day;
    /**
     * 套餐ID
     */
    private String memberMealId;
    /**
     * 是否显示提示语
     */
    private boolean needTips = false;
}
