package com.selbelor.modules.workflow.dto;

import lombok.Data;

@Data
public class OaSupplierAccessMgmtMainDataDTO {
    /**接入单号*/
    private String accessNumber;
    /**派生供应商号*/
    private String toElsAccount;
    /**供应商名称*/
    private String supplierName;
    /**品类编码*/
    private String cateCode;
    /**品类名称*/
    private String cateName;
    /**接入环节*/
    private String accessLink;
    /**采购负责人*/
    private String purchasePrincipal;
    /**接入申请原因*/
    private String accessApplyReason;
    /**发布审核状态*/
    private String pubishAuditStatus;
    /**不接入原因/退回原因*/
    private String remark;
    /**申请人*/
    private String createBy;
    /**申请时间*/
    private String createTime;
    /**业务主体*/
    private String bm;
    /**附件*/
    private String attachmentName;
}
