/*
 * Maps each row of the els_third_account table through MyBatis-Plus to an account that ties a
 * local user id to a user id from a third-party login source, along with avatar, real name, status
 * and bus account. Lombok generates the accessors, and its chained setters return this. @SrmLength
 * caps the length of each string column and carries an i18n key and title for the message.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 第三方登录账号表
 */
@TableName("els_third_account")
@ApiModel(value="els_third_account对象", description="第三方登录账号表")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class ThirdAccount extends BaseEntity {
    /**
     * Equality and hash code cover only the seven fields declared here, not those inherited from
     * BaseEntity. So two rows that differ only in inherited fields compare equal. status is the
     * only field with no length rule.
     */
    private static final long serialVersionUID = 1L;

	/**本方系统用户id*/
	@ApiModelProperty(value = "本方系统用户id")
    @SrmLength(max = 50 , scopeI18key = "i18n_field_vCHejDWW_fb4a9cfb", scopeTitle = "本方系统用户id")
	private String userId;
	/**登录来源*/
	@ApiModelProperty(value = "登录来源")
    @SrmLength(max = 100 , scopeI18key = "i18n_field_EHwj_374e8585", scopeTitle = "登录来源")
	private String thirdType;
	/**头像*/
	@ApiModelProperty(value = "头像")
    @SrmLength(max = 1000 , scopeI18key = "i18n_title_portrait", scopeTitle = "头像")
	private String avatar;
	/**状态(1-正常,2-冻结)*/
	@ApiModelProperty(value = "状态(1-正常,2-冻结)")
	private Integer status;
	/**真实姓名*/
	@ApiModelProperty(value = "真实姓名")
    @SrmLength(max = 100 , scopeI18key = "i18n_field_bKcR_37896139", scopeTitle = "真实姓名")
	private String realname;
	/**第三方系统用户id*/
	@ApiModelProperty(value = "第三方系统用户id")
    @SrmLength(max = 50 , scopeI18key = "i18n_field_nICHejDWW_273842aa", scopeTitle = "第三方系统用户id")
	private String thirdUserUuid;
	/**凭证方账号*/
	@SrmLength(max = 50 , scopeI18key = "i18n_field_UiCey_c3922b16", scopeTitle = "凭证方账号")
	private String busAccount;

}
