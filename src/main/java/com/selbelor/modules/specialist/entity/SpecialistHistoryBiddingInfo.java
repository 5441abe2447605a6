/*
 * Maps one row of table specialist_history_bidding_info, a specialist's past sourcing record, onto
 * a MyBatis-Plus entity, with each field bound to its column by @TableField. It links to a parent
 * through headId and carries the tender's number, name, purchaser, company, dates, status,
 * evaluation leader and remark, plus twenty spare string columns fbk1 to fbk20. The @SrmLength
 * annotations declare length limits: 50 for headId and subAccount, 1000 for remark, and 100 for
 * every other string. The two @Dict annotations name lookups: company against
 * purchase_organization_info rows whose org_code equals the company value and whose
 * org_category_code is companyCode, and biddingStatus against code srmBiddingStatus. The
 * @ApiModelProperty positions run from 2 to 33 and set the order in which Swagger lists the
 * fields.
 */
package com.selbelor.modules.specialist.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@TableName("specialist_history_bidding_info")
@ApiModel(value="specialist_history_bidding_info对象", description="专家历史寻源信息")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class SpecialistHistoryBiddingInfo extends BaseEntity {
    /**
     * Fixes the serialization version at 1L rather than letting the JVM compute one from the class
     * layout. Added or removed fields then leave older serialized forms readable.
     */
    private static final long serialVersionUID = 1L;

    /**头id*/
	@TableField("head_id")
	@ApiModelProperty(value = "头id", position = 2)
    @SrmLength(max = 50)
	private String headId;
	/**绑定子账号*/
	@TableField("sub_account")
	@ApiModelProperty(value = "绑定子账号", position = 3)
    @SrmLength(max = 50)
	private String subAccount;
	/**招标单号*/
	@TableField("bidding_number")
	@ApiModelProperty(value = "招标单号", position = 4)
    @SrmLength(max = 100,scopeTitle = "招标单号",scopeI18key = "i18n_field_biddingNumber")
	private String biddingNumber;
	/**招标名称*/
	@TableField("bidding_name")
	@ApiModelProperty(value = "招标名称", position = 5)
    @SrmLength(max = 100,scopeTitle = "招标名称",scopeI18key = "i18n_title_nameTheTender")
	private String biddingName;
	/**采购方名称*/
	@TableField("purchase_name")
	@ApiModelProperty(value = "采购方名称", position = 6)
    @SrmLength(max = 100,scopeTitle = "采购方名称",scopeI18key = "i18n_title_purchaserAccountName")
	private String purchaseName;
	/**公司代码*/
	@TableField("company")
	@ApiModelProperty(value = "公司代码", position = 7)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'" ,dictTable = "purchase_organization_info" ,dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100,scopeTitle = "公司代码",scopeI18key = "i18n_field_company")
	private String company;
	/**公司名称*/
	@TableField("company_name")
	@ApiModelProperty(value = "公司名称", position = 8)
    @SrmLength(max = 100,scopeTitle = "公司名称",scopeI18key = "i18n_field_companyName")
	private String companyName;
	/**招标日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("bidding_date")
	@ApiModelProperty(value = "招标日期", position = 9)
	private Date biddingDate;
	/**评标日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("evaluation_bidding_date")
	@ApiModelProperty(value = "评标日期", position = 10)
	private Date evaluationBiddingDate;
	/**招标单状态*/
	@TableField("bidding_status")
	@ApiModelProperty(value = "招标单状态", position = 11)
    @Dict(dicCode = "srmBiddingStatus")
    @SrmLength(max = 100)
	private String biddingStatus;
	/**评标组长*/
	@TableField("evaluation_leader")
	@ApiModelProperty(value = "评标组长", position = 12)
    @SrmLength(max = 100,scopeTitle = "评标组长",scopeI18key = "i18n_title_evaluationTeamLeader")
	private String evaluationLeader;
	/**备注*/
	@TableField("remark")
	@ApiModelProperty(value = "备注", position = 13)
    @SrmLength(max = 1000,scopeTitle = "备注",scopeI18key = "i18n_PurchaseMassProdHeadList_remark")
	private String remark;
	/**备用字段1*/
	@TableField("fbk1")
	@ApiModelProperty(value = "备用字段1", position = 14)
    @SrmLength(max = 100)
	private String fbk1;
	/**备用字段2*/
	@TableField("fbk2")
	@ApiModelProperty(value = "备用字段2", position = 15)
    @SrmLength(max = 100)
	private String fbk2;
	/**备用字段3*/
	@TableField("fbk3")
	@ApiModelProperty(value = "备用字段3", position = 16)
    @SrmLength(max = 100)
	private String fbk3;
	/**备用字段4*/
	@TableField("fbk4")
	@ApiModelProperty(value = "备用字段4", position = 17)
    @SrmLength(max = 100)
	private String fbk4;
	/**备用字段5*/
	@TableField("fbk5")
	@ApiModelProperty(value = "备用字段5", position = 18)
    @SrmLength(max = 100)
	private String fbk5;
	/**备用字段6*/
	@TableField("fbk6")
	@ApiModelProperty(value = "备用字段6", position = 19)
    @SrmLength(max = 100)
	private String fbk6;
	/**备用字段7*/
	@TableField("fbk7")
	@ApiModelProperty(value = "备用字段7", position = 20)
    @SrmLength(max = 100)
	private String fbk7;
	/**备用字段8*/
	@TableField("fbk8")
	@ApiModelProperty(value = "备用字段8", position = 21)
    @SrmLength(max = 100)
	private String fbk8;
	/**备用字段9*/
	@TableField("fbk9")
	@ApiModelProperty(value = "备用字段9", position = 22)
    @SrmLength(max = 100)
	private String fbk9;
	/**备用字段10*/
	@TableField("fbk10")
	@ApiModelProperty(value = "备用字段10", position = 23)
    @SrmLength(max = 100)
	private String fbk10;
	/**备用字段11*/
	@TableField("fbk11")
	@ApiModelProperty(value = "备用字段11", position = 24)
    @SrmLength(max = 100)
	private String fbk11;
	/**备用字段12*/
	@TableField("fbk12")
	@ApiModelProperty(value = "备用字段12", position = 25)
    @SrmLength(max = 100)
	private String fbk12;
	/**备用字段13*/
	@TableField("fbk13")
	@ApiModelProperty(value = "备用字段13", position = 26)
    @SrmLength(max = 100)
	private String fbk13;
	/**备用字段14*/
	@TableField("fbk14")
	@ApiModelProperty(value = "备用字段14", position = 27)
    @SrmLength(max = 100)
	private String fbk14;
	/**备用字段15*/
	@TableField("fbk15")
	@ApiModelProperty(value = "备用字段15", position = 28)
    @SrmLength(max = 100)
	private String fbk15;
	/**备用字段16*/
	@TableField("fbk16")
	@ApiModelProperty(value = "备用字段16", position = 29)
    @SrmLength(max = 100)
	private String fbk16;
	/**备用字段17*/
	@TableField("fbk17")
	@ApiModelProperty(value = "备用字段17", position = 30)
    @SrmLength(max = 100)
	private String fbk17;
	/**备用字段18*/
	@TableField("fbk18")
	@ApiModelProperty(value = "备用字段18", position = 31)
    @SrmLength(max = 100)
	private String fbk18;
	/**备用字段19*/
	@TableField("fbk19")
	@ApiModelProperty(value = "备用字段19", position = 32)
    @SrmLength(max = 100)
	private String fbk19;
	/**备用字段20*/
	@TableField("fbk20")
	@ApiModelProperty(value = "备用字段20", position = 33)
    @SrmLength(max = 100)
	private String fbk20;

}
