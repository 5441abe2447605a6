/*
 * Holds the header data of a supplier qualification application as a plain value object with no
 * logic of its own. It groups the supplier and template identity, the company, factory, purchasing
 * organization and category, and the document number, type and status. It also carries approval
 * fields, a remark, and fifteen spare String fields, fbk1 to fbk15. Every field is a String except
 * templateVersion, which is an Integer. Each field has a @FieldDescribe label that repeats its
 * Chinese Javadoc text, so a renamed field should keep both in step.
 */
package com.selbelor.modules.qualification.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Lombok generates the getters, setters, toString, equals and hashCode at compile time. With chain
 * = true, each setter returns this, so calls can be chained, as in new
 * SupplierPurchaseQuaHeadDTO().setApplyNumber(n).setApplyStatus(s). Because callSuper = false,
 * equals and hashCode compare only the fields declared here and ignore the BaseDTO fields. Two
 * headers that differ only in inherited fields therefore count as equal.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class SupplierPurchaseQuaHeadDTO extends BaseDTO {

    /**
     * Java serialization checks this value when it reads a stored object back. Changing it makes
     * copies serialized before the change fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**业务ELS账号*/
    @FieldDescribe(name = "业务ELS账号")
    private String busAccount;
    /**供应商账号*/
    @FieldDescribe(name = "供应商账号")
    private String toElsAccount;
    /**供应商名称*/
    @FieldDescribe(name = "供应商名称")
    private String supplierName;
    /**供应商分类*/
    @FieldDescribe(name = "供应商分类")
    private String supplierClassify;
    /**模板编号*/
    @FieldDescribe(name = "模板编号")
    private String templateNumber;
    /**模板名称*/
    @FieldDescribe(name = "模板名称")
    private String templateName;
    /**模板版本*/
    @FieldDescribe(name = "模板版本")
    private Integer templateVersion;
    /**模板账号*/
    @FieldDescribe(name = "模板账号")
    private String templateAccount;
    /**附件类型 数据字典*/
    @FieldDescribe(name = "附件类型 数据字典")
    private String attachmentType;
    /**公司代码*/
    @FieldDescribe(name = "公司代码")
    private String companyCode;
    /**公司名称*/
    @FieldDescribe(name = "公司名称")
    private String companyName;
    /**所属工厂编码*/
    @FieldDescribe(name = "所属工厂编码")
    private String factoryCode;
    /**所属工厂名称*/
    @FieldDescribe(name = "所属工厂名称")
    private String factoryName;
    /**采购组织编码*/
    @FieldDescribe(name = "采购组织编码")
    private String purchaseOrg;
    /**采购组织名称*/
    @FieldDescribe(name = "采购组织名称")
    private String purchaseOrgName;
    /**品类编码*/
    @FieldDescribe(name = "品类编码")
    private String categoryCode;
    /**品类名称*/
    @FieldDescribe(name = "品类名称")
    private String categoryName;
    /**准入单号*/
    @FieldDescribe(name = "准入单号")
    private String applyNumber;
    /**单据类型*/
    @FieldDescribe(name = "单据类型")
    private String applyType;
    /**单据类型名称*/
    @FieldDescribe(name = "单据类型名称")
    private String applyTypeName;
    /**单据状态*/
    @FieldDescribe(name = "单据状态")
    private String applyStatus;
    /**是否自动发送*/
    @FieldDescribe(name = "是否自动发送")
    private String isAudit;
    /**审批状态*/
    @FieldDescribe(name = "审批状态")
    private String auditStatus;
    /**流程id*/
    @FieldDescribe(name = "流程id")
    private String flowId;
    /**拒绝原因*/
    @FieldDescribe(name = "拒绝原因")
    private String rejectReason;
    /**备注*/
    @FieldDescribe(name = "备注")
    private String remark;
    /**备用字段*/
    @FieldDescribe(name = "备用字段")
    private String fbk1;
    /**备用字段*/
    @FieldDescribe(name = "备用字段")
    private String fbk2;
    /**备用字段*/
    @FieldDescribe(name = "备用字段")
    private String fbk3;
    /**备用字段*/
    @FieldDescribe(name = "备用字段")
    private String fbk4;
    /**备用字段*/
    @FieldDescribe(name = "备用字段")
    private String fbk5;
    /**备用字段*/
    @FieldDescribe(name = "备用字段")
    private String fbk6;
    /**备用字段*/
    @FieldDescribe(name = "备用字段")
    private String fbk7;
    /**备用字段*/
    @FieldDescribe(name = "备用字段")
    private String fbk8;
    /**备用字段*/
    @FieldDescribe(name = "备用字段")
    private String fbk9;
    /**备用字段*/
    @FieldDescribe(name = "备用字段")
    private String fbk10;
    /**备用字段*/
    @FieldDescribe(name = "备用字段")
    private String fbk11;
    /**备用字段*/
    @FieldDescribe(name = "备用字段")
    private String fbk12;
    /**备用字段*/
    @FieldDescribe(name = "备用字段")
    private String fbk13;
    /**备用字段*/
    @FieldDescribe(name = "备用字段")
    private String fbk14;
    /**备用字段*/
    @FieldDescribe(name = "备用字段")
    private String fbk15;
}
