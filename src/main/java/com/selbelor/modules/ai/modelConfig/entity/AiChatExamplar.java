/*
 * Maps one row of table ai_chat_examplar to an object through MyBatis-Plus, with each field bound
 * to its column by TableField and described for the Swagger API docs. A row ties a template
 * (number, name, version, account) and an application (code, name) to a sample question, its
 * schema or data, extra information and the result, the last three held as Markdown text. Lombok
 * generates the accessors, and its chained setters return this so fields can be set in one
 * expression.
 */
package com.selbelor.modules.ai.modelConfig.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: ai_chat_examplar
 */
@Data
@TableName("ai_chat_examplar")
@Accessors(chain = true)
@ApiModel(value = "ai_chat_examplar对象", description = "AI应用样例")
public class AiChatExamplar extends BaseEntity {

    /**
     * Fixed serialization version, so adding or reordering fields does not change the id on its
     * own.
     */
    private static final long serialVersionUID = 1L;
    
    /*模板编号*/
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号",position = 2)
    private String templateNumber;
    
    /*模板名称*/
	@TableField(value = "template_name")
	@ApiModelProperty(value = "模板名称",position = 3)
    private String templateName;
    
    /*模板版本*/
	@TableField(value = "template_version")
	@ApiModelProperty(value = "模板版本",position = 4)
    private String templateVersion;
    
    /*模板账号*/
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号",position = 6)
    private String templateAccount;

    /**应用编码*/
    @KeyWord
    @ApiModelProperty(value = "应用编码",position = 2)
    @TableField(value = "app_code")
    private String  appCode;

    /**应用名称*/
    @KeyWord
    @ApiModelProperty(value = "应用名称",position = 2)
    @TableField(value = "app_name")
    private String  appName;

    /**问题*/
    @KeyWord
    @ApiModelProperty(value = "问题",position = 3)
    @TableField(value = "question")
    private String  question;
    
    /*问题规约*/
	@ApiModelProperty(value = "问题规约/数据(markDown)",position = 4)
	@TableField(value = "question_schema")
    private String questionSchema;
    
    /*附加信息*/
	@TableField(value = "side_info")
	@ApiModelProperty(value = "附加信息(markDown)",position = 5)
    private String sideInfo;
	
	/**
	 * Result of the question as Markdown, stored in column question_result.
	 */
	@ApiModelProperty(value = "问题结果(markDown)",position = 6)
	@TableField(value = "question_result")
    private String questionResult;
	
}
