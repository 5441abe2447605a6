/*
 * Enumerates stock state codes, each with a string code, a short state name and a description.
 * isInStock classifies a raw code string by comparing it with the constants' codes rather than
 * looking up a constant.
 */
package com.selbelor.modules.extend.api.mainData.enums;

/**
 * @Description: 京东库存状态
 */
public enum JDStockStateEnum {
    /**
     * 现货-下单立即发货
     */
    INSTOCK("33", "有货", "现货-下单立即发货"),
    /**
     * 在途-正在内部配货，预计2~6天到达本仓库
     */
    INSTOCK_ON_WAY("39", "有货", "在途-正在内部配货，预计 2~6 天到达本仓库"),
    INSTOCK_("40", "有货", "可配货-下单后从有货仓库配货"),
    BOOKING("36", "预定", "预定"),
    OUTSTOCK("34", "无货", "无货"),
    OUTSTOCK_BOOKING("99", "无货开预定", "此时desc返回的数值代表预计到货天数，并且该功能需要依赖合同上有无货开预定权限的用户，到货周期略长，谨慎采用该功能。");

    private String stateId;
    private String stateName;
    private String desc;

    private JDStockStateEnum(String stateId, String stateName, String desc) {
        this.stateId = stateId;
        this.stateName = stateName;
        this.desc = desc;
    }

    public String getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns true for five of the six codes, including the booking codes 36 and 99. Only 34 or an
     * unlisted value gives false, so "34" gives false and "36" gives true. Null gives false
     * because equals on a constant's code never matches null.
     */
    public static boolean isInStock(String stateId) {
        if (!INSTOCK.getStateId().equals(stateId) && !INSTOCK_ON_WAY.getStateId().equals(stateId)
                && !INSTOCK_.getStateId().equals(stateId) && !BOOKING.getStateId().equals(stateId)
                && !OUTSTOCK_BOOKING.getStateId().equals(stateId)
        ) {
            return false;
        }
        return true;
    }

}
