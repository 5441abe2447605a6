/*
 * Maps one management coefficient record to the purchase_management_classify table through
 * MyBatis-Plus, with each field bound to its column by @TableField. A record carries template
 * identity, document number and status, a coefficient category, name and BigDecimal value,
 * free-text remark and price basis, twenty generic fbk string slots and an extend field.
 * participateQuantity is marked exist = false, so it is never read from or written to the table
 * and has to be filled in by whatever code loads the record. Lombok @Data generates the accessors,
 * and its generated equals and hashCode compare only the fields declared here, not those inherited
 * from BaseHeadEntity. Each @SrmLength sets a maximum length for its field, and @JSONField pins
 * the fastjson property names for remark, the fbk slots and extend_field.
 */
package com.selbelor.modules.priceEvaluationManagement.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: purchase_management_classify对象
 */
@Data
@TableName("purchase_management_classify")
@Tag(name="purchase_management_classify对象", description = "管理系数")
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseManagementClassify extends BaseHeadEntity {

    /**
     * Java serialization compares this number with the one stored in a serialized record and
     * throws InvalidClassException when they differ. Keeping it at 1L lets records serialized
     * before a compatible field change still be read back. Changing it makes every previously
     * serialized instance unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**模板编号*/
    @Schema(description = "模板编号")
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    private String templateNumber;

    /**模板名称*/
    @Schema(description = "模板名称")
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    private String templateName;

    /**模板版本*/
    @Schema(description = "模板版本")
    @TableField(value = "template_version")
    @SrmLength(max = 100)
    private String templateVersion;

    /**模板账号*/
    @Schema(description = "模板账号")
    @TableField(value = "template_account")
    @SrmLength(max = 50)
    private String templateAccount;

    /**联查id*/
    @Schema(description = "联查id")
    @TableField(value = "document_id")
    @SrmLength(max = 50)
    private String documentId;

    /**父节点id*/
    @Schema(description = "父节点id")
    @TableField(value = "document_parent_id")
    private String documentParentId;

    /**业务账号*/
    @Schema(description = "业务账号")
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    private String busAccount;

    /**单据状态0新建1启用2禁用*/
    @Schema(description = "单据状态0新建1启用2禁用")
    @TableField(value = "document_status")
    @SrmLength(max = 100)
    private String documentStatus;

    /**单据编号*/
    @Schema(description = "单据编号")
    @TableField(value = "document_number")
    @KeyWord
    @SrmLength(max = 100)
    private String documentNumber;

    /**系数分类*/
    @Schema(description = "系数分类")
    @TableField(value = "coefficient_classify")
    @SrmLength(max = 100)
    private String coefficientClassify;

    /**系数名称*/
    @Schema(description = "系数名称")
    @TableField(value = "coefficient_name")
    @SrmLength(max = 100)
    private String coefficientName;

    /**系数值*/
    @Schema(description = "系数值")
    @TableField(value = "coefficient_value")
    @SrmLength(max = 12)
    private BigDecimal coefficientValue;

    /**备注*/
    @Schema(description = "备注")
    @TableField(value = "remark")
    @JSONField(name = "remark")
    @SrmLength(max = 1000)
    private String remark;

    /**价格依据*/
    @Schema(description = "价格依据")
    @TableField(value = "price_reason")
    @SrmLength(max = 1000)
    private String priceReason;

    /**fbk1*/
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @JSONField(name = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**fbk2*/
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @JSONField(name = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**fbk3*/
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @JSONField(name = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**fbk4*/
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @JSONField(name = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**fbk5*/
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @JSONField(name = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**fbk6*/
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @JSONField(name = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**fbk7*/
    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @JSONField(name = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**fbk8*/
    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @JSONField(name = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**fbk9*/
    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @JSONField(name = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**fbk10*/
    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @JSONField(name = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**fbk11*/
    @Schema(description = "fbk11")
    @TableField(value = "fbk11")
    @JSONField(name = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    /**fbk12*/
    @Schema(description = "fbk12")
    @TableField(value = "fbk12")
    @JSONField(name = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    /**fbk13*/
    @Schema(description = "fbk13")
    @TableField(value = "fbk13")
    @JSONField(name = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    /**fbk14*/
    @Schema(description = "fbk14")
    @TableField(value = "fbk14")
    @JSONField(name = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    /**fbk15*/
    @Schema(description = "fbk15")
    @TableField(value = "fbk15")
    @JSONField(name = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    /**fbk16*/
    @Schema(description = "fbk16")
    @TableField(value = "fbk16")
    @JSONField(name = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    /**fbk17*/
    @Schema(description = "fbk17")
    @TableField(value = "fbk17")
    @JSONField(name = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    /**fbk18*/
    @Schema(description = "fbk18")
    @TableField(value = "fbk18")
    @JSONField(name = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    /**fbk19*/
    @Schema(description = "fbk19")
    @TableField(value = "fbk19")
    @JSONField(name = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    /**fbk20*/
    @Schema(description = "fbk20")
    @TableField(value = "fbk20")
    @JSONField(name = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /**扩展字段*/
    @Schema(description = "扩展字段")
    @TableField(value = "extend_field")
    @JSONField(name = "extend_field")
    @SrmLength(max = 100)
    private String extendField;

    /**参与数量*/
    @TableField(exist = false)
    @Schema(description = "参与数量")
    private Integer participateQuantity;
}
