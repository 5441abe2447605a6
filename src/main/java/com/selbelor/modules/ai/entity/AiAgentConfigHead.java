/*
 * Maps one row of table ai_agent_config_head, covering an agent's name, code and description, its
 * template identifiers and an enable flag, with MyBatis-Plus binding each field to a column and
 * Lombok generating accessors and constructors.
 */
package com.selbelor.modules.ai.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@TableName("ai_agent_config_head")
@AllArgsConstructor
@NoArgsConstructor
public class AiAgentConfigHead extends BaseEntity {

    @TableField(value = "agent_name")
    @KeyWord
    private String agentName;
    @TableField(value = "agent_code")
    @KeyWord
    private String agentCode;
    @TableField(value = "agent_desc")
    private String agentDesc;

    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号",position = 2)
    @SrmLength(max = 100)
    private String templateNumber; // 模板编号

    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称",position = 3)
    @SrmLength(max = 100)
    private String templateName; // 模板名称

    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本",position = 4)
    @SrmLength(max = 100)
    private String templateVersion; // 模板版本

    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号",position = 6)
    @SrmLength(max = 50)
    private String templateAccount; // 模板账号

    /**
     * Holds a code from dictionary yn as a String rather than a boolean.
     */
    @TableField(value = "enable")
    @Dict(dicCode = "yn")
    private String enable;
}
