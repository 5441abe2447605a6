package com.selbelor.modules.supplier.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 供应商经营申请（拉黑）送 OA 审批的内容：申请单的业务字段，编码已翻译为文字
 */
@Data
public class SupplierOperationApplicationOaVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Every field is a string, dates included (createTimeStr), so OA receives plain text.
     */
    private String toElsAccount;

    private String documentNumber;

    private String documentStatus;

    private String documentType;

    private String supplierCode;

    private String supplierName;

    private String applicant;

    private String supplyCategory;

    /** 供应商分类（多级分类文字，以 / 分隔） */
    private String supplierCategory;

    /** 执行选项（文字，以逗号分隔） */
    private String execution;

    /**
     * Company and purchase organisation are each carried as both code and name.
     */
    private String companyCode;

    private String companyName;

    private String orgCode;

    private String orgName;

    private String requestApplication;

    private String remark;

    /** 申请日期 yyyy-MM-dd */
    private String createTimeStr;

    /** 单据类型：B 拉黑，F 冻结 */
    private String djlx;

    /** 企业性质 */
    private String qyxz;

    /** 来源系统 */
    private String origin;

    /** 附件 */
    private List<SupplierAuditFileVO> purchaseAttachmentList;
}
