package com.selbelor.modules.organ.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * @Description: PurchaserOrganHeadDTO
 */
@Data
@Accessors(chain = true)
public class PurchaserOrganHeadDTO extends BaseDTO {

	/**
	 *模版编号
	 */
	private String templateNumber;
	/**
	 *模版名称
	 */
	private String templateName;
	/**
	 *模版版本号
	 */
	private String templateVersion;
	/**
	 *模版账户代码
	 */
	private String templateAccount;
	/**
	 *所属平台
	 */
	private String platform;
	/**
	 *Logo
	 */
	private String logo;
	/**
	 *机构编号
	 */
	private String organCode;
	/**
	 *机构名称
	 */
	private String organName;
	/**
	 *入驻日期
	 */
	private Date settledDate;
	/**
	 *入驻时长
	 */
	private String settledDays;
	/**
	 *官方认证企业
	 */
	private String authenEnterprise;
	/**
	 *机构类型
	 */
	 @Dict(dicCode = "industryOrganType")
	private String organType;
	/**
	 *联系人
	 */
	private String link;
	/**
	 *联系方式
	 */
	private String linkInformation;
	/**
	 *微信号
	 */
	private String wechat;
	/**
	 *备注
	 */
	private String remark;

	 /**
	  *字段1
      */
     private String fbk1;
	 /**
	  *字段2
      */
     private String fbk2;
	 /**
	  *字段3
      */
     private String fbk3;
	 /**
	  *字段4
      */
     private String fbk4;
	 /**
	  *字段5
      */
     private String fbk5;
	 /**
	  *字段6
      */
     private String fbk6;
	 /**
	  *字段7
      */
     private String fbk7;
	 /**
	  *字段8
      */
     private String fbk8;
	 /**
	  *字段9
      */
     private String fbk9;
	 /**
	  *字段10
      */
     private String fbk10;
	 /**
	  *绑定的els账号
      */
     private String orgElsAccount;
}
