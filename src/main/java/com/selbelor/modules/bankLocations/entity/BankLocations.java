/*
 * Maps one row of bank_view to a MyBatis-Plus entity holding a bank's code, names, area, active
 * flag and last-modified time, with Swagger metadata for the API docs. Lombok generates the
 * accessors and chainable setters, and equals/hashCode ignore fields inherited from
 * BaseHeadEntity. lastmodifiedon is written to JSON as yyyy-MM-dd HH:mm:ss in GMT+8 and parsed
 * from request parameters with the same pattern, while isactive is held as a string, not a
 * boolean.
 */
package com.selbelor.modules.bankLocations.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 银行主数据
 */
@TableName("bank_view")
@ApiModel(value = "bank_view对象", description = "银行主数据")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class BankLocations extends BaseHeadEntity {
	private static final long serialVersionUID = 1L;

	/**联行号*/
	@ApiModelProperty(value = "联行号",position = 2)
	@TableField("code")
	private String code;
	/**银行名称*/
	@ApiModelProperty(value = "银行名称",position = 3)
	@TableField("name")
	private String name;
	/**(1生效，0失效）*/
	@ApiModelProperty(value = "(1生效，0失效）",position = 4)
	@TableField("isactive")
	private String isactive;
	/**bankname*/
	@ApiModelProperty(value = "bankname",position = 5)
	@TableField("bankname")
	private String bankname;
	/**areaname*/
	@ApiModelProperty(value = "areaname",position = 6)
	@TableField("areaname")
	private String areaname;
	/**lastmodifiedon*/
	@ApiModelProperty(value = "lastmodifiedon",position = 7)
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField("lastmodifiedon")
	private Date lastmodifiedon;

}
