/*
 * Holds one contract row for export, with every field as a String, the sign time included, so any
 * formatting happens before values are set.
 */
package com.selbelor.modules.electronsign.contractlock.vo;

import lombok.Data;

@Data
public class ContractExportVO {

    /**
     * 签章类型
     */
    private String sealName;
    /**
     * 签约状态
     */
    private String contractStatus;

    /**
     * 合同主题
     */
    private String theme;
    /**
     * 创建时间
     */
    private String signTime;
    /**
     * 签署类型
     */
    private String signType;
    /**
     * 签约方
     */
    private String signatory;
    /**
     * 联系人+身份证号
     */
    private String contact;
    /**
     * 文件类型
     */
    private String fileType;
}
