/*
 * Holds one stored authentication setup row in the els_justauth_config table through MyBatis-Plus,
 * which maps each field to the column named in its TableField annotation. Each row carries an
 * enterprise name, an auth type, client credentials, a redirect address, an optional request class
 * name, suite and app keys, a config data type and five spare fbk columns. Lombok's Data generates
 * getters, setters, toString, equals and hashCode. Accessors with chain set to true makes every
 * setter return this, so calls such as new JustAuthConfig().setClientId(a).setClientSecret(b) can
 * be chained. EqualsAndHashCode with callSuper false makes equals and hashCode compare only the
 * fields declared here and ignore anything inherited from BaseEntity, so two rows that differ only
 * in inherited fields count as equal. companyConfigId and index are marked exist false, so they
 * travel with the object but are never written to or read from the table.
 */
package com.selbelor.modules.justauth.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @desc JustAuthConfig实体类
 */
@Data
@Accessors(chain = true)
@TableName("els_justauth_config")
@ApiModel(value = "els_justauth_config对象", description = "JustAuth配置")
@EqualsAndHashCode(callSuper = false)
public class JustAuthConfig extends BaseEntity {


	/**
	 * The value is fixed rather than computed, so Java serialization keeps accepting stored or
	 * transmitted instances after fields are added; changing it makes older serialized forms fail
	 * to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;


	/**企业名称*/
	@ApiModelProperty(value = "企业名称", position = 2)
	@TableField(value = "enterprise_name")
	@SrmLength(max = 100, scopeTitle = "企业名称", scopeI18key = "i18n_title_enterpriseName")
    private String enterpriseName;


	/**认证类型*/
	@ApiModelProperty(value = "认证类型", position = 3)
	@TableField(value = "auth_type")
	@Dict(dicCode = "authType")
	@SrmLength(max = 100, scopeTitle = "认证类型", scopeI18key = "i18n_field_certificationType")
    private String authType;


	/**认证描述*/
	@ApiModelProperty(value = "认证描述", position = 4)
	@TableField(value = "auth_desc")
	@SrmLength(max = 1000, scopeTitle = "认证描述", scopeI18key = "i18n_field_LiMW_4193675e")
    private String authDesc;


	/**客户端id*/
	@ApiModelProperty(value = "客户端id", position = 5)
	@TableField(value = "client_id")
	@SrmLength(max = 50, scopeTitle = "客户端id", scopeI18key = "i18n_field_qDOWW_39b89d75")
    private String clientId;


	/**agent_id*/
	@ApiModelProperty(value = "agent_id", position = 6)
	@TableField(value = "agent_id")
	@SrmLength(max = 50, scopeTitle = "agent_id", scopeI18key = "i18n_field_WWWWWWWW_5b6b0856")
    private String agentId;


	/**客户端secret*/
	@ApiModelProperty(value = "客户端secret", position = 7)
	@TableField(value = "client_secret")
	@SrmLength(max = 100, scopeTitle = "客户端secret", scopeI18key = "i18n_field_qDOWWWWWW_59e0220a")
    private String clientSecret;


	/**重定向地址*/
	@ApiModelProperty(value = "重定向地址", position = 8)
	@TableField(value = "redirect_uri")
	@SrmLength(max = 1000, scopeTitle = "重定向地址", scopeI18key = "i18n_field_sIdnR_31832354")
    private String redirectUri;


	/**自定义请求类*/
	@ApiModelProperty(value = "自定义请求类", position = 9)
	@TableField(value = "request_class")
	@SrmLength(max = 100, scopeTitle = "自定义请求类", scopeI18key = "i18n_field_JIIVVA_e0fc42b7")
    private String requestClass;


    /**企业ID*/
    @TableField(exist = false)
    @SrmLength(max = 100, scopeTitle = "企业ID", scopeI18key = "i18n_field_AEWW_250f0214")
    private String companyConfigId;


    /**usertype*/
    @TableField(value = "usertype")
    @Dict(dicCode = "thirdUsertype")
    @SrmLength(max = 100, scopeTitle = "usertype", scopeI18key = "i18n_field_WWWWWWWW_f02c9d85")
    private String usertype;


    /**套件ID*/
    @TableField(value = "suite_id")
    @SrmLength(max = 50, scopeTitle = "套件ID", scopeI18key = "i18n_field_KIWW_29c505da")
    private String suiteId;


    /**套件秘钥*/
    @TableField(value = "suites_secret")
    @SrmLength(max = 100, scopeTitle = "套件秘钥", scopeI18key = "i18n_field_KIwZ_29d4528c")
    private String suitesSecret;


    /**套件key*/
    @TableField(value = "custom_app_key")
    @SrmLength(max = 100, scopeTitle = "套件key", scopeI18key = "i18n_field_KIWWW_edc3980")
    private String customAppKey;


    /**套件token*/
    @TableField(value = "custom_app_token")
    @SrmLength(max = 100, scopeTitle = "套件token", scopeI18key = "i18n_field_KIWWWWW_c93710da")
    private String customAppToken;


    /**应用secret*/
    @TableField(value = "permanent_code")
    @SrmLength(max = 100, scopeTitle = "应用secret", scopeI18key = "i18n_field_djWWWWWW_3b118c4")
    private String permanentCode;


    /**配置类型*/
    @TableField(value = "data_type")
    @Dict(dicCode = "justConfigDataType")
    @SrmLength(max = 100, scopeTitle = "配置类型", scopeI18key = "i18n_dict_ERAc_43fa95f1")
    private String dataType;


    /**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 10)
    @TableField(value = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;


    /**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 11)
    @TableField(value = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;


    /**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 12)
    @TableField(value = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;


    /**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 13)
    @TableField(value = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;


    /**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 14)
    @TableField(value = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;

    /**
     * Not a column, so MyBatis-Plus leaves it out of generated inserts, updates and result mapping
     * and it only lives in memory. Being a primitive int it starts at 0, not null, so a value of 0
     * cannot tell "first position" apart from "never set". Lombok's equals, hashCode and toString
     * still include it, so two otherwise identical rows with different index values compare
     * unequal.
     */
    @TableField(exist = false)
    private int index;
}
