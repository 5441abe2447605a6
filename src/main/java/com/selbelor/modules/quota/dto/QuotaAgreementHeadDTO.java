/*
 * Carries the header of a quota agreement as a Lombok data object: template, material, factory,
 * approval and interface-status values, plus an untyped extension field and ten spare string
 * slots. Each field is tagged with a FieldDescribe label, and Lombok generates the accessors,
 * equals, hashCode and toString from these fields.
 */
package com.selbelor.modules.quota.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Equality and hash code compare only the fields declared here, so two instances that differ only
 * in inherited BaseDTO fields count as equal.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@Accessors(chain = true)
public class QuotaAgreementHeadDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;
    @FieldDescribe(name = "模板编号")
    private String templateNumber;
    @FieldDescribe(name = "模板名称")
    private String templateName;
    @FieldDescribe(name = "模板版本")
    private Integer templateVersion;
    @FieldDescribe(name = "模板账号")
    private String templateAccount;
    @FieldDescribe(name = "物料编码")
    private String materialNumber;
    @FieldDescribe(name = "物料名称")
    private String materialName;
    @FieldDescribe(name = "物料描述")
    private String materialDesc;
    @FieldDescribe(name = "物料组编码")
    private String materialGroup;
    @FieldDescribe(name = "物料组名称")
    private String materialGroupName;
    @FieldDescribe(name = "基本计量单位")
    private String baseUnit;
    @FieldDescribe(name = "配额状态")
    private String quotaStatus;
    @FieldDescribe(name = "关联id")
    private String relationId;
    @FieldDescribe(name = "来源类型单号")
    private String sourceNumber;
    @FieldDescribe(name = "物料级别")
    private String materialLevel;
    @FieldDescribe(name = "旧物料号")
    private String oldMaterialNumber;
    @FieldDescribe(name = "审批id")
    private String flowId;
    @FieldDescribe(name = "任务id")
    private String taskId;
    @FieldDescribe(name = "审批状态")
    private String auditStatus;
    @FieldDescribe(name = "工厂编码")
    private String factory;
    @FieldDescribe(name = "工厂名称")
    private String factoryName;
    @FieldDescribe(name = "说明")
    private String remark;
    @FieldDescribe(name = "调用接口状态")
    private String interfaceStatus;
    /**
     * Typed as Object, so any value can be stored here, and the generated equality relies on that
     * value's own equals.
     */
    @FieldDescribe(name = "扩展字段")
    private Object extendFields;

    /**
     * All ten fbk fields carry the same label, so only the field name tells them apart.
     */
    @FieldDescribe(name = "备用字段")
    private String fbk1;
    @FieldDescribe(name = "备用字段")
    private String fbk2;
    @FieldDescribe(name = "备用字段")
    private String fbk3;
    @FieldDescribe(name = "备用字段")
    private String fbk4;
    @FieldDescribe(name = "备用字段")
    private String fbk5;
    @FieldDescribe(name = "备用字段")
    private String fbk6;
    @FieldDescribe(name = "备用字段")
    private String fbk7;
    @FieldDescribe(name = "备用字段")
    private String fbk8;
    @FieldDescribe(name = "备用字段")
    private String fbk9;
    @FieldDescribe(name = "备用字段")
    private String fbk10;

}
