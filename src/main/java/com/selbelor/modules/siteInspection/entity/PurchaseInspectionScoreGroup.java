package com.selbelor.modules.siteInspection.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.tags.Tag;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * @Description: purchase_inspection_socre_group对象
 */
@Data
@TableName("purchase_inspection_score_group")
@Tag(name = "purchase_inspection_socre_group对象", description = "采购方考察单考察小组")
public class PurchaseInspectionScoreGroup extends BaseEntity {

	/**bus_account*/
    @TableField(value = "bus_account")
	@SrmLength(max = 50)
	private java.lang.String busAccount;
	/**head_id*/
    @TableField(value = "head_id")
	@SrmLength(max = 50)
	private java.lang.String headId;
	/**relation_id*/
    @TableField(value = "relation_id")
	@SrmLength(max = 50)
	private java.lang.String relationId;
	/**to_sale_id*/
    @TableField(value = "to_sale_id")
	@SrmLength(max = 50)
	private java.lang.String toSaleId;
	/**小组角色*/
    @TableField(value = "group_role")
    @NotBlank(message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::GROUP_ROLE_NOT_NULL")
    @Dict("site_inspection_group_role")
	@SrmLength(max = 100)
	private java.lang.String groupRole;
	/**SRM系统用户*/
    @TableField(value = "els_sub_account")
    @NotBlank(message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::ELS_SUB_ACCOUNT_NOT_NULL")
	@SrmLength(max = 50)
	private java.lang.String elsSubAccount;
	/**用户名*/
    @TableField(value = "user_name")
	@SrmLength(max = 100)
	private java.lang.String userName;
	/**考察分类*/
    @TableField(value = "inspection_classify")
    @NotBlank(message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::INSPECTION_CLASSIFY_NOT_NULL")
    @Dict("inspection_item_classify")
	@SrmLength(max = 100)
	private java.lang.String inspectionClassify;
	/**打分类型*/
    @TableField(value = "score_type")
    @Dict("site_inspection_score_type")
	@SrmLength(max = 100)
	private java.lang.String scoreType;
	/**remark*/
    @TableField(value = "remark")
	@SrmLength(max = 1000)
	private java.lang.String remark;
	/**fbk1*/
    @TableField(value = "fbk1")
	@SrmLength(max = 100)
	private java.lang.String fbk1;
	/**fbk2*/
    @TableField(value = "fbk2")
	@SrmLength(max = 100)
	private java.lang.String fbk2;
	/**fbk3*/
    @TableField(value = "fbk3")
	@SrmLength(max = 100)
	private java.lang.String fbk3;
	/**fbk4*/
    @TableField(value = "fbk4")
	@SrmLength(max = 100)
	private java.lang.String fbk4;
	/**fbk5*/
    @TableField(value = "fbk5")
	@SrmLength(max = 100)
	private java.lang.String fbk5;
	/**fbk6*/
    @TableField(value = "fbk6")
	@SrmLength(max = 100)
	private java.lang.String fbk6;
	/**fbk7*/
    @TableField(value = "fbk7")
	@SrmLength(max = 100)
	private java.lang.String fbk7;
	/**fbk8*/
    @TableField(value = "fbk8")
	@SrmLength(max = 100)
	private java.lang.String fbk8;
	/**fbk9*/
    @TableField(value = "fbk9")
	@SrmLength(max = 100)
	private java.lang.String fbk9;
	/**fbk10*/
    @TableField(value = "fbk10")
	@SrmLength(max = 100)
	private java.lang.String fbk10;
	/**fbk11*/
    @TableField(value = "fbk11")
	@SrmLength(max = 100)
	private java.lang.String fbk11;
	/**fbk12*/
    @TableField(value = "fbk12")
	@SrmLength(max = 100)
	private java.lang.String fbk12;
	/**fbk13*/
    @TableField(value = "fbk13")
	@SrmLength(max = 100)
	private java.lang.String fbk13;
	/**fbk14*/
    @TableField(value = "fbk14")
	@SrmLength(max = 100)
	private java.lang.String fbk14;
	/**fbk15*/
    @TableField(value = "fbk15")
	@SrmLength(max = 100)
	private java.lang.String fbk15;
	/**fbk16*/
    @TableField(value = "fbk16")
	@SrmLength(max = 100)
	private java.lang.String fbk16;
	/**fbk17*/
    @TableField(value = "fbk17")
	@SrmLength(max = 100)
	private java.lang.String fbk17;
	/**fbk18*/
    @TableField(value = "fbk18")
	@SrmLength(max = 100)
	private java.lang.String fbk18;
	/**fbk19*/
    @TableField(value = "fbk19")
	@SrmLength(max = 100)
	private java.lang.String fbk19;
	/**fbk20*/
    @TableField(value = "fbk20")
	@SrmLength(max = 100)
	private java.lang.String fbk20;
	/**extend_field*/
    @TableField(value = "extend_field")
	@SrmLength(max = 1000)
	private java.lang.String extendField;
}
