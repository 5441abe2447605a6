/*
 * Maps one row of the els_seals table to an object through MyBatis-Plus, each field bound to its
 * column by @TableField, with Lombok generating getters, setters that return the object so calls
 * can chain, and toString. The Lombok equals/hashCode compare only the fields declared here, so
 * two objects that differ only in fields inherited from BaseEntity count as equal. @SrmLength caps
 * each string field's length, for example 50 for the id and account fields, 100 for the ten spare
 * columns fbk1 to fbk10, and 1 for transparentFlag. @KeyWord marks companyName and alias, and
 * @Dict ties transparentFlag to the yn dictionary.
 */
package com.selbelor.modules.electronsign.esign.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: els_seals
 */
@Data
@TableName("els_seals")
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "els_seals对象", description = "签章管理")
@Accessors(chain = true)
@ToString
public class ElsSeals extends BaseEntity {
    /**
     * Java serialization compares this fixed value with the one recorded in a serialized instance
     * when reading it back; while it stays 1, fields can be added to or removed from the class and
     * stored objects still load, whereas changing it makes objects serialized under the old value
     * fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**业务账号*/
    @ApiModelProperty(value = "业务账号", position = 2)
    @TableField("bus_account")
    @SrmLength(max = 50, scopeTitle = "业务账号", scopeI18key = "i18n_field_busAccount")
    private String busAccount;
	/**业务关联id*/
    @ApiModelProperty(value = "业务关联id", position = 3)
    @TableField("relation_id")
    @SrmLength(max = 50, scopeTitle = "业务关联id", scopeI18key = "i18n_title_businessAssociationID")
    private String relationId;
	/**公司名称*/
    @ApiModelProperty(value = "公司名称", position = 4)
    @TableField("company_name")
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "公司名称", scopeI18key = "i18n_field_companyName")
    private String companyName;
	/**印章别名*/
    @ApiModelProperty(value = "印章别名", position = 5)
    @TableField("alias")
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "印章别名", scopeI18key = "i18n_column_sMURgjgo")
    private String alias;
	/**印章高度*/
    @ApiModelProperty(value = "印章高度", position = 6)
    @TableField("height")
    @SrmLength(max = 100, scopeTitle = "印章高度", scopeI18key = "i18n_field_height")
    private String height;
	/**印章宽度*/
    @ApiModelProperty(value = "印章宽度", position = 7)
    @TableField("width")
    @SrmLength(max = 100, scopeTitle = "印章宽度", scopeI18key = "i18n_field_width")
    private String width;
	/**是否对图片进行透明化处理*/
    @ApiModelProperty(value = "是否对图片进行透明化处理", position = 8)
    @Dict(dicCode = "yn")
    @TableField("is_transparent_flag")
    @SrmLength(max = 1, scopeTitle = "是否对图片进行透明化处理", scopeI18key = "i18n_field_transparentFlag")
    private String transparentFlag;
	/**图片路径*/
    @ApiModelProperty(value = "图片路径", position = 9)
    @TableField("file_path")
    private Object filePath;
	/**印章id*/
    @ApiModelProperty(value = "印章id", position = 10)
    @TableField("seal_id")
    @SrmLength(max = 50, scopeTitle = "印章id", scopeI18key = "i18n_field_sealId")
    private String sealId;
	/**机构id*/
    @ApiModelProperty(value = "机构id", position = 11)
    @TableField("org_id")
    @SrmLength(max = 50, scopeTitle = "机构id", scopeI18key = "i18n_column_yVy933rH")
    private String orgId;
	/**个人账号id*/
    @ApiModelProperty(value = "个人账号id", position = 12)
    @TableField("account_id")
    @SrmLength(max = 50, scopeTitle = "个人账号id", scopeI18key = "i18n_field_mLeyWW_f877363c")
    private String accountId;
	/**账号*/
    @ApiModelProperty(value = "账号", position = 13)
    @TableField("sub_account")
    @SrmLength(max = 50, scopeTitle = "账号", scopeI18key = "i18n_field_busAccount")
    private String subAccount;
	/**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 14)
    @TableField("fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;
	/**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 15)
    @TableField("fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;
	/**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 16)
    @TableField("fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;
	/**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 17)
    @TableField("fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;
	/**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 18)
    @TableField("fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;
	/**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 19)
    @TableField("fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;
	/**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 20)
    @TableField("fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;
	/**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 21)
    @TableField("fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;
	/**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 22)
    @TableField("fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;
	/**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 23)
    @TableField("fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;
	/**创建账号(采购账号)*/
    @ApiModelProperty(value = "创建账号(采购账号)", position = 14)
    @TableField("created_account")
    @SrmLength(max = 50, scopeTitle = "创建账号", scopeI18key = "i18n_column_ZjSujW3cSLbNiv5E")
    private String createdAccount;

}
