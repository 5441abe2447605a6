/*
 * Maps one row of the mcn_product_pricing_head table to a MyBatis-Plus entity. Each field is bound
 * to its column by @TableField and described for Swagger by @ApiModelProperty. Lombok generates
 * the getters, setters, equals, hashCode and toString, so the class itself holds only field
 * declarations. Most string fields carry an @SrmLength cap, several status-like fields carry @Dict
 * codes, and busNumber alone is marked @KeyWord. Quantity is the one field kept out of the table.
 */
package com.selbelor.modules.productpricing.entity;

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
import lombok.experimental.Accessors;

/**
 * With chained accessors, each generated setter returns this, so calls such as
 * setBusNumber(n).setBusStatus(s) can be strung together on one object. Because callSuper is
 * false, equals and hashCode compare only the fields declared here and ignore everything inherited
 * from BaseEntity. Two heads that differ only in inherited fields therefore count as equal.
 */
@Data
@TableName("mcn_product_pricing_head")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="mcn_product_pricing_head对象", description="产品核价表头")
public class ProductPricingHead extends BaseEntity {

    /**
     * Fixed version number that Java serialization checks when instances are serialized. Keeping
     * it at 1L lets data written before a compatible field change still load. Changing it makes
     * previously serialized data fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

	/**模板编号*/
    @TableField(value = "template_number")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "模板编号",position = 2)
	private java.lang.String templateNumber;
	/**模板名称*/
    @TableField(value = "template_name")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "模板名称",position = 3)
	private java.lang.String templateName;
	/**模板版本*/
    @TableField(value = "template_version")
	@ApiModelProperty(value = "模板版本",position = 4)
	private java.lang.Integer templateVersion;
	/**模板账号*/
    @TableField(value = "template_account")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "模板账号",position = 5)
	private java.lang.String templateAccount;
	/**业务账号*/
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
	@ApiModelProperty(value = "业务账号",position = 6)
	private java.lang.String busAccount;
	/**单据编号*/
    @TableField(value = "bus_number")
    @SrmLength(max = 100)
    @KeyWord
	@ApiModelProperty(value = "单据编号",position = 7)
	private java.lang.String busNumber;
	/**单据状态*/
    @SrmLength(max = 100)
    @TableField(value = "bus_status")
    @Dict(dicCode = "productPricingStatus")
	@ApiModelProperty(value = "单据状态",position = 8)
	private java.lang.String busStatus;
	/**公司*/
    @TableField(value = "company")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "公司",position = 9)
	private java.lang.String company;
	/**公司名称*/
    @TableField(value = "company_name")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "公司名称",position = 10)
	private java.lang.String companyName;
	/**品牌*/
    @TableField(value = "brand")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "品牌",position = 11)
	private java.lang.String brand;
	/**投放项目名称*/
    @TableField(value = "project_name")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "投放项目名称",position = 12)
	private java.lang.String projectName;
	/**项目负责人*/
    @TableField(value = "project_admin")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "项目负责人",position = 13)
	private java.lang.String projectAdmin;
	/**合作方公司*/
    @TableField(value = "partner_company")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "合作方公司",position = 14)
	private java.lang.String partnerCompany;
	/**达人昵称*/
    @TableField(value = "topman_name")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "达人昵称",position = 15)
	private java.lang.String topmanName;
	/**姓名*/
    @TableField(value = "name")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "姓名",position = 16)
	private java.lang.String name;
	/**区域*/
    @TableField(value = "region")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "区域",position = 17)
	private java.lang.String region;
	/**微信号*/
    @TableField(value = "wechat")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "微信号",position = 18)
	private java.lang.String wechat;
	/**手机号*/
    @TableField(value = "phone")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "手机号",position = 19)
	private java.lang.String phone;
	/**邮箱*/
    @TableField(value = "email")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "邮箱",position = 20)
	private java.lang.String email;
	/**邮寄地址*/
    @TableField(value = "mail_address")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "邮寄地址",position = 21)
	private java.lang.String mailAddress;
	/**结果审批策略*/
    @TableField(value = "result_audit")
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
	@ApiModelProperty(value = "结果审批策略",position = 22)
	private java.lang.String resultAudit;
	/**结果审批状态*/
    @TableField(value = "result_audit_status")
    @SrmLength(max = 100)
    @Dict(dicCode = "srmAuditStatus")
	@ApiModelProperty(value = "结果审批状态",position = 23)
	private java.lang.String resultAuditStatus;
	/**结果审批流程ID*/
    @TableField(value = "result_flow_id")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "结果审批流程ID",position = 24)
	private java.lang.String resultFlowId;
	/**备注*/
    @TableField(value = "remark")
    @SrmLength(max = 255)
	@ApiModelProperty(value = "备注",position = 25)
	private java.lang.String remark;

    /**
     * Together with sourceNo, this records the document the pricing head came from. sourceType
     * holds a code tagged with the productPricingSourceType dictionary, and sourceNo holds that
     * document's number. Both allow up to 255 characters, unlike the 100-character cap on most
     * strings here.
     */
    @TableField(value = "source_type")
    @SrmLength(max = 255)
    @Dict(dicCode = "productPricingSourceType")
    @ApiModelProperty(value = "来源单据类型",position = 26)
    private java.lang.String sourceType;

    @TableField(value = "source_no")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "来源单据编号", position = 26)
    private java.lang.String sourceNo;

    // 数量
    @TableField(exist = false)
    private int quantity;
}
