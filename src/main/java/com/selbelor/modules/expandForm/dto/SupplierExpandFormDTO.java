/*
 * Holds the extended supplier form fields as strings, except the Integer template version, each
 * with a FieldDescribe display label. Lombok generates accessors, toString, equals and hashCode,
 * and chained setters that return this, so several fields can be set in one expression. The
 * template-code label ends in a non-breaking space.
 */
package com.selbelor.modules.expandForm.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * With callSuper false, equals and hashCode compare only the fields declared here, so two objects
 * that differ only in fields inherited from BaseDTO compare equal.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@Accessors(chain = true)
public class SupplierExpandFormDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;
/**授权代理品牌*/
    @FieldDescribe(name = "授权代理品牌")
    private String authorizedBrand;
/**准入品类*/
    @FieldDescribe(name = "准入品类")
    private String accessCategory;
/**供应商分类*/
    @FieldDescribe(name = "供应商分类")
    private String supplierClassify;
/**模板编码 */
    @FieldDescribe(name = "模板编码\u00a0")
    private String templateNumber;
/**模板版本*/
    @FieldDescribe(name = "模板版本")
    private Integer templateVersion;
/**模板名称*/
    @FieldDescribe(name = "模板名称")
    private String templateName;
/**模板账号*/
    @FieldDescribe(name = "模板账号")
    private String templateAccount;
/**是否协同*/
    @FieldDescribe(name = "是否协同")
    private String needCoordination;
/**采购负责人*/
    @FieldDescribe(name = "采购负责人")
    private String principal;
/**供应商分类档案*/
    @FieldDescribe(name = "供应商分类档案")
    private String supplierFileTypeName;
/**供应商分类档案id*/
    @FieldDescribe(name = "供应商分类档案id")
    private String supplierFileTypeId;
/**供应商颜色等级*/
    @FieldDescribe(name = "供应商颜色等级")
    private String fbk20;
/**供应商绩效等级*/
    @FieldDescribe(name = "供应商绩效等级")
    private String fbk19;
/**结算方式*/
    @FieldDescribe(name = "结算方式")
    private String fbk18;
/**信用期限*/
    @FieldDescribe(name = "信用期限")
    private String fbk17;
/**供应商资质及供货范围描述*/
    @FieldDescribe(name = "供应商资质及供货范围描述")
    private String fbk16;
/**法律实体*/
    @FieldDescribe(name = "法律实体")
    private String fbk1;
/**税号类别*/
    @FieldDescribe(name = "税号类别")
    private String fbk2;
/**供应商主数据对应id */
    @FieldDescribe(name = "供应商主数据对应id")
    private String headId;

    /**
     * The fields from here down have only their annotation labels as descriptions.
     */
    @FieldDescribe(name = "采购Els账号")
    private String toElsAccount;
    @FieldDescribe(name = "行号")
    private String itemNumber;
    @FieldDescribe(name = "语言")
    private String language;

    @FieldDescribe(name = "索项（1/2)(创建人）")
    private String searchKey;

    /**
     * With chained setters, a call such as setBusAccount(a).setLanguage(b) sets both fields in one
     * statement.
     */
    @FieldDescribe(name = "业务账号")
    private String busAccount;

}
