/*
 * A MyBatis-Plus entity for one salesperson row in table purchase_salesman, with each field bound
 * to its column through @TableField. It is tied to a qualification record by headId, and it also
 * carries masterId and relationId. The four authorization and filing dates use the yyyy-MM-dd
 * pattern in both directions: Jackson writes them in GMT+8 and Spring parses request values with
 * the same pattern. The @Dict annotations on purchaseOrg and company hold a lookup on
 * purchase_organization_info. Each is filtered by its own org_category_code and shows
 * concat(org_code,'_',org_name), so a code C with name N displays as "C_N". With @Accessors(chain
 * = true) each setter returns this, so calls can be chained.
 */
package com.selbelor.modules.qualification.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 销售员信息
 */
@TableName("purchase_salesman")
@Data
@Accessors(chain = true)
@ApiModel(value="purchase_salesman对象", description="销售员信息")
public class PurchaseSalesman extends BaseEntity {
	/**
	 * The explicit serialVersionUID keeps the serialization version fixed, rather than computed
	 * from the class shape. Adding or removing fields then does not by itself make earlier
	 * serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;


	/**资质准入对应id*/
	@TableField("head_id")
	@ApiModelProperty(value = "资质准入对应id", position = 2)
	private String headId;
	/**主数据对应id*/
    @TableField("master_id")
	@ApiModelProperty(value = "主数据对应id", position = 2)
    private String masterId;
    /**关联ID*/
    @TableField("relation_id")
	@ApiModelProperty(value = "关联ID", position = 2)
    private String relationId;
	/**销售员编号*/
	@TableField("salesman_number")
	@ApiModelProperty(value = "销售员编号", position = 4)
	private String salesmanNumber;
	/**姓名*/
	@TableField("name")
	@ApiModelProperty(value = "姓名", position = 7)
	private String name;
	/**手机号*/
	@TableField("telphone")
	@ApiModelProperty(value = "手机号", position = 8)
	private String telphone;
	/**备注*/
	@TableField("remark")
	@ApiModelProperty(value = "备注", position = 12)
	private String remark;
	/**身份证编号*/
	@TableField("id_card_number")
	@ApiModelProperty(value = "身份证编号", position = 43)
	private String idCardNumber;
	/**授权起始日期*/
	@TableField("authorization_start_date")
	@ApiModelProperty(value = "授权起始日期", position = 43)
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	private Date authorizationStartDate;
	/**授权截止日期*/
	@TableField("authorization_end_date")
	@ApiModelProperty(value = "授权截止日期", position = 43)
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	private Date authorizationEndDate;
	/**备案起始日期*/
	@TableField("start_date_filing")
	@ApiModelProperty(value = "备案起始日期", position = 43)
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	private Date startDateFiling;
	/**备案截止日期*/
	@TableField("end_date_filing")
	@ApiModelProperty(value = "备案截止日期", position = 43)
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	private Date endDateFiling;
	/**采购组织*/
	@ApiModelProperty(value = "采购组织", position = 9)
	@TableField("purchase_org")
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	private String purchaseOrg;
	/**公司*/
	@ApiModelProperty(value = "公司", position = 10)
	@TableField("company")
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	private String company;
}
