package com.selbelor.modules.contract.vo.nuonuo;

import lombok.Data;

/**
 * 车辆信息
 *
 */
@Data
public class NuoNuoVehicleInfo {


    /**
     * 税务机关代码
     */
    private String taxOfficeCode;
    /**
     * 生产厂家名称
     */
    private String manufacturerName;

    /**
     * 进口证明书编号
     */
    private String importCerNum;
    /**
     * 合格证
     *
     */
    private String certificate;

    /**
     * 发动机号
     */
    private String engineNum;
    /**
     * 税务机关名称
     */
    private String taxOfficeName;
    /**
     * 车辆型号
     */
    private String brandModel;
    /**
     * 车辆产地
     */
    private String productOrigin;
    /**
     * 车辆识别代号
     */
    private String vehicleCode;
    /**
     * 车辆限乘人数
     */
    private String maxCapacity;

    /**
     * 完税证明编号
     */
    private String intactCerNum;

    /**
     * 吨位
     */
    private String tonnage;

    /**
     * 商检单编号
     *
     */
    private String insOddNum;


    /**
     * 身份证号/组织机构代码
     */
    private String idNumOrgCode;
    /**
     * 车辆类型
     */
    private String vehicleType;

}
