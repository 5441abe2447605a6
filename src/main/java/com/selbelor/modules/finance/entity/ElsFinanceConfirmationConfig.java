/*
 * Holds one finance confirmation configuration row, mapped by MyBatis-Plus to table
 * els_finance_confirmation_config, with each string field bound to the column named in its
 * @TableField. Lombok @Data generates getters, setters, equals, hashCode and toString, the last
 * three using only fields declared here, and @Accessors(chain = true) makes each setter return
 * this so calls can be chained. @SrmLength sets a maximum of 50 for the id columns, 1000 for
 * description and 100 for most others, and extendFields has none. natureCycle and accountGroup
 * carry the @Dict codes srmNatureCycle and srmAccountGroup, ruleNumber is marked @BusinessNumber
 * and ruleName @KeyWord.
 */
package com.selbelor.modules.finance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 配置信息
 */
@Data
@Accessors(chain = true)
@TableName("els_finance_confirmation_config")
@Tag(name = "els_finance_confirmation_config对象", description = "财务确认函配置")
public class ElsFinanceConfirmationConfig extends BaseEntity {


    /**
     * Fixed at 1L so that, where instances go through Java serialization, a stored or transmitted
     * instance still reads back after fields are added or removed; serialization compares this
     * value on read and throws InvalidClassException when it differs from the class's current
     * value. Changing it therefore makes every earlier serialized form unreadable, and leaving it
     * out would let the runtime compute an id from the class shape that shifts with each field
     * change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 规则编号，业务编号
     */
    @Schema(description = "规则编号")
    @TableField("rule_number")
    @SrmLength(max = 100)
    @BusinessNumber
    private String ruleNumber;

    /**
     * 规则名称
     */
    @Schema(description = "规则名称")
    @TableField("rule_name")
    @SrmLength(max = 100)
    @KeyWord
    private String ruleName;

    /**
     * 规则描述
     */
    @Schema(description = "规则描述")
    @TableField("rule_desc")
    @SrmLength(max = 100)
    private String ruleDesc;

    /**
     * 自然周期:srmNatureCycle
     */
    @Schema(description = "自然周期")
    @TableField("nature_cycle")
    @SrmLength(max = 100)
    @Dict("srmNatureCycle")
    private String natureCycle;

    /**
     * 定时任务id
     */
    @Schema(description = "定时任务id")
    @TableField("quartz_job_id")
    @SrmLength(max = 50)
    private String quartzJobId;

    /**
     * 适用供应商 字典:srmAccountGroup
     */
    @Schema(description = "适用供应商")
    @TableField("account_group")
    @SrmLength(max = 100)
    @Dict("srmAccountGroup")
    private String accountGroup;


    /**
     * 说明
     */
    @Schema(description = "说明")
    @TableField("description")
    @SrmLength(max = 1000)
    private String description;


    /**
     * 状态
     */
    @Schema(description = "状态")
    @TableField("status")
    @SrmLength(max = 100)
    private String status;

    /**
     * 创建人ID
     */
    @Schema(description = "创建人ID")
    @TableField("create_by_id")
    @SrmLength(max = 50)
    private String createById;

    /**
     * 修改人ID
     */
    @Schema(description = "修改人ID")
    @TableField("update_by_id")
    @SrmLength(max = 50)
    private String updateById;

    /**
     * 扩展字段
     */
    @Schema(description = "扩展字段")
    @TableField("extend_fields")
    private String extendFields;

    /**
     * 备用字段1
     */
    @Schema(description = "fbk1")
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * 备用字段2
     */
    @Schema(description = "fbk2")
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * 备用字段3
     */
    @Schema(description = "fbk3")
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * 备用字段4
     */
    @Schema(description = "fbk4")
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * 备用字段5
     */
    @Schema(description = "fbk5")
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * 备用字段6
     */
    @Schema(description = "fbk6")
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * 备用字段7
     */
    @Schema(description = "fbk7")
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * 备用字段8
     */
    @Schema(description = "fbk8")
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * 备用字段9
     */
    @Schema(description = "fbk9")
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * 备用字段10
     */
    @Schema(description = "fbk10")
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * 相关模版id
     */
    @Schema(description = "相关模版id")
    @TableField("related_template_id")
    @SrmLength(max = 50)
    private String relatedTemplateId;

}
