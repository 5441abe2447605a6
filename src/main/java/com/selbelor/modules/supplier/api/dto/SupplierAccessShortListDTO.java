/*
 * Carries one supplier short-list record between layers: an order number, the requisition and item
 * it belongs to, company and department codes with names, access category, quantity and expiry, a
 * purchase programme reference, the approval template and document identifiers, and audit
 * timestamps. It holds no logic of its own; callers fill and read it through the accessors Lombok
 * generates, and the status field carries the dictionary code supplierShortListStatus through its
 * Dict annotation.
 */
package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class SupplierAccessShortListDTO extends BaseDTO {

    /**
     *单号
     */
    private String orderNumber;
    
    /**
     *需求物料名称
     */
    private String requireItemName;

    /**
     *需求单ID
     */
    private String requisitionId;

    /**
     *需求单名称
     */
    private String requisitionName;

    /**
     * 状态值
     */
    @Dict(dicCode = "supplierShortListStatus")
    private String status;

    /**
     *公司编码
     */
    private String companyCode;

    /**
     *公司名称
     */
    private String companyName;

    /**
     *需求部门编码
     */
    private String requireDeptCode;

    /**
     *需求部门名称
     */
    private String requireDeptName;


    /**
     *物料/服务大分类编码
     */
    private String classificationOfMaterialServices;
    
    /**
     * 供应商联系人
     */
    private String contacts;
    /**
     * 供应商联系电话
     */
    private String phone;

    /**
    *准入分类编码
    */
    private String accessCateCode;

    /**
    *准入数量
    */
    private BigDecimal accessQuantity;

    /**
    *ppa ID
    */
    private String purchaseProgrammeId;

    /**
    *ppa 编号
    */
    private String purchaseProgrammeNumber;

    /**
    *准入到期时间
    */
    private Date accessExpiresDate;

    /**
    *备注
    */
    private Object remark;

    /**
    *拓展字段
    */
    private Object extendFields;
    
    /**
     * 审批状态
     */
    private String auditStatus;
    
    /**
     * 模版名称
     */
    private String templateName;
    
    /**
     * 模版编码
     */
    private String templateNumber;
    
    /**
     * 模版版本
     */
    private Integer templateVersion;
    
    /**
     * 模版Account
     */
    private String templateAccount;
    
    /**
     * 单据Id
     */
    public String documentId;
    
    /**
     * 单据父Id
     */
    private String documentParentId;
    
    /**
     * 审批通过时间
     */
    private Date approvalTime;
    
    /**
     * 提交审批时间
     */
    private Date submitApprovalTime;
}
