/*
 * Maps one row of the table els_finance_reconciliation_config to a Java object through
 * MyBatis-Plus, which pairs each field with the column named in its @TableField. The object
 * describes a reconciliation statement strategy rule: its number, name and description, a natural
 * cycle with start and end values taken from the srmMonth dictionary, a scheduled job id, the
 * applicable account group, a related template id and a business type, plus an extend_fields
 * column and ten spare fbk columns. Lombok @Data generates the getters, setters, equals, hashCode
 * and toString, and @Accessors(chain = true) makes each setter return this, so calls such as
 * setRuleName(x).setStatus(y) can be chained. By Lombok's default, the generated equals and
 * hashCode compare only the fields declared here and not those inherited from BaseEntity.
 * @SrmLength sets an upper bound on string length per field, for example 100 for the cycle fields
 * and 1000 for description. extendFields and ruleName carry no length bound here.
 */
package com.selbelor.modules.finance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.experimental.Accessors;

/**
* @Description: els_finance_reconciliation_config
*/
@Data
@Accessors(chain = true)
@TableName("els_finance_reconciliation_config")
@Tag(name="els_finance_reconciliation_config对象", description="对账单策略配置")
public class ElsFinanceReconciliationConfig extends BaseEntity {

    /**
     * Java serialization compares this fixed value with the one stored in a serialized stream and
     * rejects the stream with InvalidClassException when they differ. It therefore stays at 1L
     * while fields are added or removed, so previously serialized instances of this class can
     * still be read.
     */
    private static final long serialVersionUID = 1L;

    /**规则编号*/
    @Schema(description = "规则编号")
    @TableField(value = "rule_number")
    @SrmLength(max = 100)
    private String ruleNumber;
    /**规则名称*/
    @Schema(description = "规则名称")
    @TableField(value = "rule_name")
    @KeyWord
    private String ruleName;
    /**规则描述*/
    @Schema(description = "规则描述")
    @TableField(value = "rule_desc")
    @SrmLength(max = 100)
    private String ruleDesc;
    /**自然周期*/
    @Schema(description = "自然周期")
    @TableField(value = "nature_cycle")
    @SrmLength(max = 100)
    @Dict("srmReconciliationNatureCycle")
    private String natureCycle;
    /**周期起*/
    @Schema(description = "周期起")
    @TableField(value = "begin_cycle")
    @SrmLength(max = 100)
    @Dict("srmMonth")
    private String beginCycle;
    /**周期止*/
    @Schema(description = "周期止")
    @TableField(value = "end_cycle")
    @SrmLength(max = 100)
    @Dict("srmMonth")
    private String endCycle;
    /**定时任务id*/
    @Schema(description = "定时任务id")
    @TableField(value = "quartz_job_id")
    @SrmLength(max = 50)
    private String quartzJobId;
    /**适用供应商*/
    @Schema(description = "适用供应商")
    @TableField(value = "account_group")
    @SrmLength(max = 100)
    @Dict("srmAccountGroup")
    private String accountGroup;
    /**说明*/
    @Schema(description = "说明")
    @TableField(value = "description")
    @SrmLength(max = 1000)
    private String description;
    /**状态*/
    @Schema(description = "状态")
    @TableField(value = "status")
    @SrmLength(max = 100)
    private String status;
    /**创建人ID*/
    @Schema(description = "创建人ID")
    @TableField(value = "create_by_id")
    @SrmLength(max = 50)
    private String createById;
    /**修改人ID*/
    @Schema(description = "修改人ID")
    @TableField(value = "update_by_id")
    @SrmLength(max = 50)
    private String updateById;
    /**扩展字段*/
    @Schema(description = "扩展字段")
    @TableField(value = "extend_fields")
    private String extendFields;
    /**fbk1*/
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**模版id*/
    @Schema(description = "模版id")
    @TableField(value = "related_template_id")
    @SrmLength(max = 50)
    private String relatedTemplateId;
    /**业务类型*/
    @Schema(description = "业务类型")
    @TableField(value = "business_type")
    @SrmLength(max = 50)
    @Dict("srmBusinessType")
    private String businessType;
}
