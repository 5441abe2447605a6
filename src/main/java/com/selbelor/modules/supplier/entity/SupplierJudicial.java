/*
 * Holds one judicial-assistance record of the supplier_judicial table. MyBatis-Plus maps each
 * field to its column through @TableField, and the class inherits whatever BaseEntity adds. Lombok
 * @Data generates accessors, toString, equals and hashCode; by default equals and hashCode compare
 * only the fields declared here, not those of BaseEntity. Every value is a String, including the
 * equity amount and the execution date, so nothing here parses or compares numbers or dates.
 * @SrmLength caps lengths at 50 for ids, the person hgid, the template account and the date, and
 * at 100 for other text. extendField has no cap. @Dict ties executedPersonType to the
 * legalPersonType dictionary, whose documented codes are 2 for a person and 1 for a company.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: supplier_judicial
 */
@Data
@TableName("supplier_judicial")
@Tag(name = "supplier_judicial对象", description = "司法协助")
public class SupplierJudicial extends BaseEntity {

    /**
     * Java serialization compares this value with the one recorded in a serialized stream, and it
     * matters only if the class is serializable through its superclass. While it stays 1,
     * instances serialized before a field was added can still be read, and the added fields come
     * back null. Changing the value makes every older stream fail to deserialize with
     * InvalidClassException. So leave it as is when adding columns, unless old serialized copies
     * are meant to be rejected.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 对应企业信息表id
     */
    @TableField(value = "head_id")
    @Schema(description = "对应企业信息表id")
    @SrmLength(max = 50)
    private String headId;
    
    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;
    
    /**
     * 股权数额
     */
    @TableField(value = "equity_amount")
    @Schema(description = "股权数额")
    @SrmLength(max = 100)
    private String equityAmount;
    
    /**
     * 类型|状态
     */
    @TableField(value = "type_state")
    @Schema(description = "类型|状态")
    @SrmLength(max = 100)
    private String typeState;
    
    /**
     * 被执行人hgid
     */
    @TableField(value = "executed_person_hid")
    @Schema(description = "被执行人hgid")
    @SrmLength(max = 50)
    private String executedPersonHid;
    
    /**
     * 执行法院
     */
    @TableField(value = "executive_court")
    @Schema(description = "执行法院")
    @SrmLength(max = 100)
    private String executiveCourt;
    
    /**
     * 执行人
     */
    @TableField(value = "executive_person")
    @Schema(description = "执行人")
    @SrmLength(max = 100)
    private String executivePerson;
    
    /**
     * 执行通知书文号
     */
    @TableField(value = "execute_notice_num")
    @Schema(description = "执行通知书文号")
    @SrmLength(max = 100)
    private String executeNoticeNum;
    
    /**
     * 被执行人公司id
     */
    @TableField(value = "executed_person_cid")
    @Schema(description = "被执行人公司id")
    @SrmLength(max = 50)
    private String executedPersonCid;
    
    /**
     * 司法协助基本信息id
     */
    @TableField(value = "ass_id")
    @Schema(description = "司法协助基本信息id")
    @SrmLength(max = 50)
    private String assId;
    
    /**
     * 执行人类型，2-人，1-公司
     */
    @TableField(value = "executed_person_type")
    @Schema(description = "执行人类型，2-人，1-公司")
    @Dict(value = "legalPersonType")
    @SrmLength(max = 100)
    private String executedPersonType;
    
    /**
     * 新/旧(0-新数据,1-历史数据)
     */
    @TableField(value = "distinction")
    @Schema(description = "新/旧(0-新数据,1-历史数据)")
    @SrmLength(max = 100)
    private String distinction;
    
    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    private String extendField;
    
    /**
     * 模板编号
     */
    @TableField(value = "template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private String templateNumber;
    
    /**
     * 版本
     */
    @TableField(value = "template_version")
    @Schema(description = "版本")
    @SrmLength(max = 100)
    private String templateVersion;
    
    /**
     * 模板名称
     */
    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;
    
    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;
    
    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    
    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    
    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    
    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    
    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    
    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    
    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    
    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    
    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    
    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * 执行日期
     */
    @TableField(value = "exec_date")
    @Schema(description = "执行日期")
    @SrmLength(max = 50)
    private String execDate;
}
