/*
 * Mapped by MyBatis-Plus to the sale_inspection_score_group table, each row holding one inspection
 * group member: role, account, user name, assigned classification, score status and remark, plus
 * twenty spare string columns and an extend field. Lombok @Data generates the accessors, and
 * @Accessors(chain = true) makes each setter return this, so new
 * SaleInspectionScoreGroup().setHeadId(h).setGroupRole(r) configures one object in a single
 * expression.
 */
package com.selbelor.modules.siteInspection.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 供应商考察单考察小组
 */
@TableName("sale_inspection_score_group")
@ApiModel(value = "sale_inspection_socre_group对象", description = "供应商考察单考察小组")
@Data
@Accessors(chain = true)
public class SaleInspectionScoreGroup extends BaseEntity {

    /**
     * Pins the serialization version instead of letting Java derive one from the class shape.
     */
    private static final long serialVersionUID = 1L;

    @TableField("bus_account")
    @SrmLength(max = 50)
	private String busAccount;
    @TableField("head_id")
    @SrmLength(max = 50)
	private String headId;
    /**
     * Stored as a plain string with no typed link to any other entity.
     */
    @TableField("relation_id")
    @SrmLength(max = 50)
	private String relationId;
    /**
     * Kept as text rather than a numeric key, matching the other id fields.
     */
    @TableField("source_id")
    @SrmLength(max = 50)
	private String sourceId;
	/**小组角色*/
	@TableField("group_role")
	@ApiModelProperty(value = "小组角色", position = 5)
	@Dict(dicCode = "site_inspection_group_role")
	@SrmLength(max = 100)
	private String groupRole;
	/**账号*/
	@TableField("els_sub_account")
	@ApiModelProperty(value = "账号", position = 6)
	@SrmLength(max = 50)
	private String elsSubAccount;
	/**人员名称*/
	@TableField("user_name")
	@ApiModelProperty(value = "人员名称", position = 7)
	@SrmLength(max = 100)
	private String userName;
	/**负责的考察分类*/
	@TableField("inspection_classify")
	@ApiModelProperty(value = "负责的考察分类", position = 8)
	@Dict(dicCode = "inspection_item_classify")
	@SrmLength(max = 100)
	private String inspectionClassify;
	/**评分状态*/
	@TableField("score_type")
	@ApiModelProperty(value = "评分状态", position = 9)
	@Dict(dicCode = "site_inspection_score_type")
	@SrmLength(max = 100)
	private String scoreType;
	/**备注*/
	@TableField("remark")
	@ApiModelProperty(value = "备注", position = 10)
	@SrmLength(max = 1000)
	private String remark;
	/**
	 * Generic spare columns fbk1 through fbk20 share one pattern: a string mapped to a same-named
	 * column with a 100-character limit.
	 */
	@TableField("fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	@TableField("fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	@TableField("fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	@TableField("fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	@TableField("fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	@TableField("fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	@TableField("fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	@TableField("fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	@TableField("fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	@TableField("fbk10")
	@SrmLength(max = 100)
	private String fbk10;
	@TableField("fbk11")
	@SrmLength(max = 100)
	private String fbk11;
	@TableField("fbk12")
	@SrmLength(max = 100)
	private String fbk12;
	@TableField("fbk13")
	@SrmLength(max = 100)
	private String fbk13;
	@TableField("fbk14")
	@SrmLength(max = 100)
	private String fbk14;
	@TableField("fbk15")
	@SrmLength(max = 100)
	private String fbk15;
	@TableField("fbk16")
	@SrmLength(max = 100)
	private String fbk16;
	@TableField("fbk17")
	@SrmLength(max = 100)
	private String fbk17;
	@TableField("fbk18")
	@SrmLength(max = 100)
	private String fbk18;
	@TableField("fbk19")
	@SrmLength(max = 100)
	private String fbk19;
	/**
	 * The last spare column; extend_field below allows 1000 characters instead.
	 */
	@TableField("fbk20")
	@SrmLength(max = 100)
	private String fbk20;
	/**extend_field*/
    @TableField("extend_field")
    @SrmLength(max = 1000)
	private String extendField;

}
