/*
 * Maps one row of table ai_chat_model_config through MyBatis-Plus, holding the settings for
 * calling a chat model under a template (number, name, version, account). These are the provider,
 * base URL, API key and secret key, model name and version, endpoint, and the tuning values
 * temperature, topP, timeout and maximum retries. The logRequests, logResponses, enableSearch and
 * store flags are Strings tagged with the yn dictionary code, not booleans, and provider is tagged
 * with the AiProvider code. Lombok generates the accessors, and its chained setters return this,
 * so a whole configuration can be built in one expression before it is saved.
 */
package com.selbelor.modules.ai.modelConfig.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: AI模型配置
 */
@Data
@TableName("ai_chat_model_config")
@Accessors(chain = true)
@ApiModel(value = "ai_chat_model_config对象", description = "AI模型配置")
public class AiChatModelConfig extends BaseEntity {

    /**
     * Fixed serialization version, so adding or reordering fields does not change the id on its
     * own.
     */
    private static final long serialVersionUID = 1L;
    
    /*模板编号*/
	@ApiModelProperty(value = "模板编号",position = 2)
    @TableField(value = "template_number")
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
    
    /*模型协议*/
    @ApiModelProperty(value = "模型协议",position = 2)
    @TableField(value = "provider")
    @Dict(dicCode = "AiProvider")
    private String provider;

    /*模型入口地址*/
    @ApiModelProperty(value = "模型入口地址",position = 3)
    @TableField(value = "base_url")
    private String baseUrl;

    /*模型key*/
    @ApiModelProperty(value = "模型key",position = 4)
    @TableField(value = "api_key")
    private String apiKey;

    /*secretKey*/
    @ApiModelProperty(value = "secretKey",position = 5)
    @TableField(value = "secret_key")
    private String secretKey;

    /*模型名称*/
    @ApiModelProperty(value = "模型名称",position = 6)
    @TableField(value = "model_name")
    private String modelName;

    /*模型版本*/
    @ApiModelProperty(value = "模型版本",position = 7)
    @TableField(value = "api_version")
    private String apiVersion;

    /*temperature*/
    @ApiModelProperty(value = "temperature",position = 8)
    @TableField(value = "temperature")
    private Double temperature;

    /*超时时间*/
    @ApiModelProperty(value = "超时时间",position = 9)
    @TableField(value = "time_out")
    private Integer timeOut;
    
	/*endpoint*/
	@ApiModelProperty(value = "endpoint",position = 10)
    @TableField(value = "endpoint")
    private String endpoint;
	
	/*topP*/
	@ApiModelProperty(value = "topP",position = 11)
    @TableField(value = "top_pn")
    private String topPn;
    
	/*最大重试次数*/
	@ApiModelProperty(value = "最大重试次数",position = 12)
    @TableField(value = "max_retries")
    private Integer maxRetries;
	
	/*是否记录请求*/
	@ApiModelProperty(value = "是否记录请求",position = 13)
    @TableField(value = "log_requests")
    @Dict(dicCode = "yn")
    private String logRequests;
	
	/*是否记录返回*/
	@ApiModelProperty(value = "是否记录返回",position = 14)
    @TableField(value = "log_responses")
    @Dict(dicCode = "yn")
    private String logResponses;

    /*是否记录搜索*/
    @ApiModelProperty(value = "是否记录搜索",position = 15)
    @TableField(value = "enable_search")
    @Dict(dicCode = "yn")
    private String enableSearch;
	
	/**
	 * Unlike the other fields, it has no ApiModelProperty, so the API docs show it without a
	 * description or position. Its value is a yn dictionary code kept as a String in column store.
	 */
	@TableField(value = "store")
	@Dict(dicCode = "yn")
    private String store;
	
}
