/*
 * Holds a second-hand car's vehicle details and its seller's details as plain strings, each null
 * until set.
 */
package com.selbelor.modules.contract.vo.nuonuo;

import lombok.Data;

@Data
public class NuoNuoSecondHandCarInfo {
    /**
     * 单位类型
     */
    private String organizeType;
    /**
     * 车管所名称
     */
    private String vehicleManagementName;
    /**
     * 卖方电话号码
     */
    private String sellerPhone;
    /**
     * 卖方名称
     */
    private String sellerName;
    /**
     * 厂牌型号
     */
    private String brandModel;
    /**
     * VIN码
     */
    private String vehicleCode;
    /**
     * 车牌号
     */
    private String licenseNumber;
    /**
     * 登记证书号
     */
    private String registerCertNo;
    /**
     * 卖方地址
     */
    private String sellerAddress;
    /**
     * 车辆类型
     */
    private String vehicleType;
    /**
     * 合格证编号
     */
    private String intactCerNum;
    /**
     * 卖方税号
     */
    private String sellerTaxnum;
}
