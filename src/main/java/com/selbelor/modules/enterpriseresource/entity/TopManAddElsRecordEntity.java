/*
 * MyBatis-Plus entity for table mcn_topMan_add_els_record, holding one record of adding a top-man
 * to an enterprise. It stores the owning sub-account, the amateur account, the platform and
 * top-man id, contact details, status codes, the company, a confirmation time and ten spare string
 * columns. Each field maps to its column through @TableField, and Lombok supplies the accessors.
 */
package com.selbelor.modules.enterpriseresource.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

@Data
@Accessors(chain = true)
@TableName("mcn_topMan_add_els_record")
@ApiModel(value="mcn_topMan_add_els_record 对象", description="添加企业达人记录表")
public class TopManAddElsRecordEntity extends BaseEntity{
    /**
     * One shared instance whose fields all start null; since the setters are public, a write to it
     * is seen by every caller that reads it.
     */
    public static final TopManAddElsRecordEntity emptyBean=new TopManAddElsRecordEntity();
    /**
     * Fixed id for Java serialization; changing it stops earlier serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 4531643400432941054L;
	/**子账号或负责人*/
	@ApiModelProperty(value = "子账号或负责人")
	@TableField(value = "sub_account")
	private String subAccount;

	/**素人elsAccount*/
	@ApiModelProperty(value = "素人elsAccount")
	@TableField(value = "amateur_els_account")
	private String amateurElsAccount;

	/**平台*/
	@ApiModelProperty(value = "平台")
	@TableField(value = "platform")
	private String platform;

	/**达人id*/
	@ApiModelProperty(value = "达人ID")
	@TableField(value = "topman_id")
	private String topmanId;

	/**联系人*/
	@ApiModelProperty(value = "联系人")
	@TableField(value = "contact_person")
	private String contactPerson;

	/**联系电话*/
	@ApiModelProperty(value = "联系电话")
	@TableField(value = "contact_phone")
	private String contactPhone;

	/**微信*/
	@ApiModelProperty(value = "微信")
	@TableField(value = "wechat")
	private String wechat;

	/**
	 * Source, status and decideStatus are held as strings such as "1", so any check must compare
	 * strings rather than numbers.
	 */
	@ApiModelProperty(value = "来源：内部拓展(1)、外部推荐(2)、精选联盟(3)")
	@TableField(value = "source")
	private String source;
	/**状态：精选联盟、意向、合作、战略**/
	@ApiModelProperty(value = "状态：精选联盟、意向、合作、战略")
	@TableField(value = "status")
	private String status;
	/**达人状态*/
	@ApiModelProperty(value = "达人状态：1:已确认 2:待确认 5:已冻结 6:已移除")
	@TableField(value = "decide_status")
	private String decideStatus;

	/**备注*/
	@ApiModelProperty(value = "备注")
	@TableField(value = "remark")
	private String remark;

	/**备份字段 */
	@ApiModelProperty(value = "备份字段")
	@TableField(value = "fbk1")
	private String fbk1;
	/**备份字段 */
	@ApiModelProperty(value = "备份字段")
	@TableField(value = "fbk2")
	private String fbk2;
	/**备份字段*/
	@ApiModelProperty(value = "备份字段")
	@TableField(value = "fbk3")
	private String fbk3;
	/**备份字段*/
	@ApiModelProperty(value = "备份字段")
	@TableField(value = "fbk4")
	private String fbk4;
	/**备份字段 */
	@ApiModelProperty(value = "备份字段")
	@TableField(value = "fbk5")
	private String fbk5;
	/**备份字段 */
	@ApiModelProperty(value = "备份字段")
	@TableField(value = "fbk6")
	private String fbk6;
	/**备份字段 */
	@ApiModelProperty(value = "备份字段")
	@TableField(value = "fbk7")
	private String fbk7;
	/**备份字段*/
	@ApiModelProperty(value = "备份字段")
	@TableField(value = "fbk8")
	private String fbk8;
	/**备份字段*/
	@ApiModelProperty(value = "备份字段")
	@TableField(value = "fbk9")
	private String fbk9;
	/**备份字段*/
	@ApiModelProperty(value = "备份字段")
	@TableField(value = "fbk10")
	private String fbk10;
	@ApiModelProperty(value = "公司")
	@Dict(dictTable = "purchase_organization_info",
			dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
			dicText = "concat(org_code,'_',org_name)")
	@TableField(value = "company")
	private String company;

	/**公司名称*/
	@ApiModelProperty(value = "公司名称")
	@TableField(value = "company_name")
	private String companyName;
	/** 确认时间 */
	@TableField(value = "confirmed_time")
	private Date confirmedTime;

}
