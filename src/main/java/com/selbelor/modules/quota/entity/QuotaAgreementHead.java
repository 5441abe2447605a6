/*
 * Holds one row of the quota_agreement_head table as a MyBatis-Plus entity: the class-level table
 * name and each field's column name map this header record's account, template, material, factory,
 * approval and interface-call data onto columns, alongside whatever BaseEntity adds. Lombok
 * generates accessors, equals, hashCode and toString, and chained accessors make each setter
 * return this, so a record fills in one expression such as new
 * QuotaAgreementHead().setQuotaNumber(q).setFactory(f). Swagger reads the ApiModel annotations to
 * describe each field in API docs. No field carries logic or validation; two fields name
 * dictionary codes through Dict.
 */
package com.selbelor.modules.quota.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: 配额协议头对象
 */
@Data
@Accessors(chain = true)
@TableName("quota_agreement_head")
@ToString
@ApiModel(value="quota_agreement_head对象", description="配额协议头")
public class QuotaAgreementHead extends BaseEntity {
    
    /**
     * Java serialization compares this fixed value with the one stored in a serialized instance.
     * Keeping it at 1L lets a serialized instance still be read after fields are added or removed.
     * Changing it makes instances that were serialized earlier fail to deserialize with
     * InvalidClassException. Leaving it out would make the JVM compute a value from the class
     * shape, so almost any edit to the class would break older serialized copies the same way.
     */
    private static final long serialVersionUID = 1L;

    /**业务账号*/
    @TableField(value = "bus_account")
    @ApiModelProperty(value = "业务账号", position = 2)
    private String busAccount;

    /**配额协议编码*/
    @TableField(value = "quota_number")
    @ApiModelProperty(value = "配额协议编码", position = 2)
    private String quotaNumber;

    /**模板编号*/
    @ApiModelProperty(value = "模板编号", position = 2)
    @TableField(value = "template_number")
    @KeyWord
    private String templateNumber;

    /**模板名称*/
    @ApiModelProperty(value = "模板名称", position = 3)
    @TableField(value = "template_name")
    private String templateName;

    /**模板版本*/
    @ApiModelProperty(value = "模板版本", position = 4)
    @TableField(value = "template_version")
    private Integer templateVersion;

    /**模板账号*/
    @ApiModelProperty(value = "模板账号", position = 5)
    @TableField(value = "template_account")
    private String templateAccount;

    /**物料编码*/
    @ApiModelProperty(value = "物料编码", position = 6)
    @TableField(value = "material_number")
    @KeyWord
    private String materialNumber;

    /**物料名称*/
    @ApiModelProperty(value = "物料名称", position = 7)
    @TableField(value = "material_name")
    @KeyWord
    private String materialName;

    /**物料描述*/
    @ApiModelProperty(value = "物料描述", position = 8)
    @TableField(value = "material_desc")
    @KeyWord
    private String materialDesc;

    /**物料组编码*/
    @ApiModelProperty(value = "物料组编码", position = 9)
    @TableField(value = "material_group")
    private String materialGroup;

    /**物料组名称*/
    @ApiModelProperty(value = "物料组名称", position = 10)
    @TableField(value = "material_group_name")
    @KeyWord
    private String materialGroupName;

    /**基本计量单位*/
    @ApiModelProperty(value = "基本计量单位", position = 11)
    @TableField(value = "base_unit")
    private String baseUnit;

    /**配额状态*/
    @ApiModelProperty(value = "配额状态", position = 12)
    @TableField(value = "quota_status")
    private String quotaStatus;

    /**关联id*/
    @ApiModelProperty(value = "关联id", position = 13)
    @TableField(value = "relation_id")
    private String relationId;

    /**来源类型单号*/
    @ApiModelProperty(value = "来源类型单号", position = 14)
    @TableField(value = "source_number")
    private String sourceNumber;

    /**物料级别*/
    @ApiModelProperty(value = "物料级别", position = 15)
    @TableField(value = "material_level")
    @Dict(dicCode = "material_level")
    private String materialLevel;

    /**旧物料号*/
    @ApiModelProperty(value = "旧物料号", position = 16)
    @TableField(value = "old_material_number")
    private String oldMaterialNumber;

    /**审批id*/
    @ApiModelProperty(value = "审批id", position = 17)
    @TableField(value = "flow_id")
    private String flowId;

    /**任务id*/
    @ApiModelProperty(value = "任务id", position = 18)
    @TableField(value = "task_id")
    private String taskId;

    /**审批状态*/
    @ApiModelProperty(value = "审批状态", position = 19)
    @TableField(value = "audit_status")
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;

    /**工厂编码*/
    @ApiModelProperty(value = "工厂编码", position = 20)
    @TableField(value = "factory")
    private String factory;

    /**工厂名称*/
    @ApiModelProperty(value = "工厂名称", position = 21)
    @TableField(value = "factory_name")
    private String factoryName;

    /**说明*/
    @ApiModelProperty(value = "说明", position = 22)
    @TableField(value = "remark")
    private String remark;

    /**调用接口状态*/
    @ApiModelProperty(value = "调用接口状态", position = 23)
    @TableField(value = "interface_status")
    private String interfaceStatus;

    /**扩展字段*/
    @ApiModelProperty(value = "扩展字段", position = 24)
    @TableField(value = "extend_fields")
    private Object extendFields;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 25)
    @TableField(value = "fbk1")
    private String fbk1;

    /**接口报错原因*/
    @ApiModelProperty(value = "接口报错原因", position = 26)
    @TableField(value = "fbk2")
    private String fbk2;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 27)
    @TableField(value = "fbk3")
    private String fbk3;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 28)
    @TableField(value = "fbk4")
    private String fbk4;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 29)
    @TableField(value = "fbk5")
    private String fbk5;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 30)
    @TableField(value = "fbk6")
    private String fbk6;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 31)
    @TableField(value = "fbk7")
    private String fbk7;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 32)
    @TableField(value = "fbk8")
    private String fbk8;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 33)
    @TableField(value = "fbk9")
    private String fbk9;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 34)
    @TableField(value = "fbk10")
    private String fbk10;

}
