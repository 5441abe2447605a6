/*
 * Holds one rule for generating reconciliation statements automatically, with its billing cycle,
 * linked scheduled job, account group, status, creator and updater ids, extension data and related
 * template. Lombok generates the accessors, and setters return this so calls can be chained.
 */
package com.selbelor.modules.finance.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 对账单自动生成配置
 */
@Data
@Accessors(chain = true)
public class ElsFinanceConfirmationConfigDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

    /**规则编号*/
    private String ruleNumber;
    /**规则名称*/
    private String ruleName;
    /**规则描述*/
    private String ruleDesc;
    /**账期*/
    private String natureCycle;
    /**定时任务id*/
    private String quartzJobId;
    /**账户组*/
    private String accountGroup;
    /**描述*/
    private String description;
    /**状态*/
    private String status;
    /**创建人ID*/
    private String createById;
    /**更新人ID*/
    private String updateById;
    /**扩展字段*/
    private String extendFields;

    /**
     * fbk1 to fbk10 are plain string slots that this class attaches no rule or meaning to.
     */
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
    /**关联模板ID*/
    private String relatedTemplateId;
}
