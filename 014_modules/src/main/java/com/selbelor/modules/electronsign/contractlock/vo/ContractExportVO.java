package com.selbelor.modules.electronsign.contractlock.vo;

import lombok.Data;

/**
 * Every field, including status and creation time, is a String, so values are export-ready text
 * rather than typed data.
 */
@Data
public class ContractExportVO {

    /** 印章名称 */
    private String sealName;

    /** 合同状态 1签署中 2已完成 3已拒绝 4已撤销 5已过期 */
    private String contractStatus;

    /** 合同主题 */
    private String theme;

    /** 合同创建时间  */
    private String signTime;

    /** 印章类型  */
    private String signType;

    /** 签约方  */
    private String signatory;

    /** 联系人账号  */
    private String contact;

    /** 合同类型  */
    private String fileType;

}
