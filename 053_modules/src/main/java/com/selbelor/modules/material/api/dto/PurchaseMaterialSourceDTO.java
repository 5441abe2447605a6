/*
 * Carries one purchase source-list record (a material or material group linked to a supplier,
 * factory, purchasing organisation and company, with quota, status, validity dates and approval
 * data) between layers. Lombok's @Data generates the getters, setters, equals, hashCode and
 * toString, so the class holds state only and has no behaviour of its own. Its equals and hashCode
 * compare only the fields declared here, not those inherited from BaseDTO.
 */
package com.selbelor.modules.material.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 采购货源清单数据传输对象。
 */
@Data
public class PurchaseMaterialSourceDTO extends BaseDTO {

    /**
     * A fixed version id keeps serialized instances readable after recompiling, as long as the
     * field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    @FieldDescribe(name = "模板编号")
    private String templateNumber;

    @FieldDescribe(name = "模板名称")
    private String templateName;

    @FieldDescribe(name = "模板版本")
    private String templateVersion;

    @FieldDescribe(name = "模板账号")
    private String templateAccount;

    @FieldDescribe(name = "业务账号")
    private String busAccount;

    @FieldDescribe(name = "货源清单id")
    private String sourceId;

    /**
     * Per its label, this tells whether the record targets a single material or a whole material
     * group, so materialNumber or materialGroup is the key field.
     */
    @FieldDescribe(name = "货源类型：物料或物料组")
    private String materialSourceType;

    @FieldDescribe(name = "来源类型")
    private String sourceType;

    @FieldDescribe(name = "排除标识")
    private String exclusionMark;

    @FieldDescribe(name = "物料编码")
    private String materialNumber;

    @FieldDescribe(name = "物料描述")
    private String materialDesc;

    @FieldDescribe(name = "供应商物料编号")
    private String saleMaterialNumber;

    @FieldDescribe(name = "工厂")
    private String factory;

    @FieldDescribe(name = "工厂名称")
    private String factoryName;

    @FieldDescribe(name = "订货单位")
    private String orderUnit;

    @FieldDescribe(name = "原产地")
    private String countryOfOrigin;

    @FieldDescribe(name = "原产地证书编号")
    private String certificateOfOrigin;

    @FieldDescribe(name = "制造商")
    private String manufacturer;

    @FieldDescribe(name = "品牌")
    private String brand;

    /**
     * Stored as the string "Y" or "N", not as a boolean.
     */
    @FieldDescribe(name = "首选供应商(Y/N)")
    private String preferredSupplier;

    @FieldDescribe(name = "供应商ELS账号")
    private String toElsAccount;

    @FieldDescribe(name = "供应商ERP编码")
    private String supplierCode;

    @FieldDescribe(name = "供应商ELS名称")
    private String toElsDesc;

    @FieldDescribe(name = "物料组")
    private String materialGroup;

    @FieldDescribe(name = "物料组描述")
    private String materialGroupDesc;

    @FieldDescribe(name = "物料类别")
    private String materialCategory;

    @FieldDescribe(name = "物料类别描述")
    private String materialCategoryDesc;

    @FieldDescribe(name = "采购组织")
    private String purchaseOrg;

    @FieldDescribe(name = "采购组织描述")
    private String purchaseOrgName;

    @FieldDescribe(name = "公司代码")
    private String company;

    @FieldDescribe(name = "公司名称")
    private String companyName;

    /**
     * BigDecimal keeps the quota exact, avoiding binary floating-point rounding.
     */
    @FieldDescribe(name = "配额")
    private BigDecimal quota;

    /**
     * A string code, not a number or enum: "1" normal, "2" frozen, "3" void.
     */
    @FieldDescribe(name = "状态 1：正常；2：冻结；3：作废")
    private String status;

    /**
     * Nothing in this class checks that the start date comes before expiryDate.
     */
    @FieldDescribe(name = "有效开始日期")
    private Date effectiveDate;

    @FieldDescribe(name = "有效结束日期")
    private Date expiryDate;

    /**
     * Holds a y/n string, which controls whether flowId and auditStatus apply.
     */
    @FieldDescribe(name = "是否需要审批（yn）")
    private String needAudit;

    @FieldDescribe(name = "审批流程编号")
    private String flowId;

    @FieldDescribe(name = "审批状态")
    private String auditStatus;

    @FieldDescribe(name = "备注")
    private String remark;

    private String extendFields;
    private String fbk1;
    private String fbk2;
    private String fbk3;
    private String fbk4;
    private String fbk5;
    private String fbk6;
    private String fbk7;
    private String fbk8;
    private String fbk9;
    private String fbk10;
    private String fbk11;
    private String fbk12;
    private String fbk13;
    private String fbk14;
    private String fbk15;
    private String fbk16;
    private String fbk17;
    private String fbk18;
    private String fbk19;
    private String fbk20;
    /**
     * This sits after the numbered fields and has no label.
     */
    private String materialId;
}
