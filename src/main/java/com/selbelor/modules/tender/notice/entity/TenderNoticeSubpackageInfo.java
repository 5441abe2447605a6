/*
 * Maps one row of table tender_notice_subpackage_info, tying a notice id to a tender project id
 * and a subpackage id, and carries ten spare string columns fbk1 to fbk10. Lombok @Data generates
 * getters, setters, equals, hashCode and toString, and @Accessors(chain = true) makes each setter
 * return this, so setters can be chained. Each @TableField binds a field to its column for
 * MyBatis-Plus, and @ApiModelProperty positions order the fields in Swagger output. Every field
 * except noticeId also carries @Excel, with a column width of 15.
 */
package com.selbelor.modules.tender.notice.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 公告分包关联信息
 */
@Data
@Accessors(chain = true)
@TableName("tender_notice_subpackage_info")
@ApiModel(value = "tender_notice_subpackage_info对象", description = "公告分包关联信息")
public class TenderNoticeSubpackageInfo extends BaseEntity {
	
    /**
     * If instances are serialized, Java compares this value when reading them back; changing it
     * makes objects written under the old value fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

	/**公告id*/
	@TableField(value = "notice_id")
	@ApiModelProperty(value = "公告id",position = 2)
	private java.lang.String noticeId;
	/**招标项目id*/
	@Excel(name = "招标项目id", width = 15)
	@TableField(value = "tender_project_id")
	@ApiModelProperty(value = "招标项目id",position = 3)
	private java.lang.String tenderProjectId;
	/**分包id*/
	@Excel(name = "分包id", width = 15)
    @TableField(value = "subpackage_id")
    @ApiModelProperty(value = "分包id",position = 3)
    private java.lang.String subpackageId;
	/**备用字段*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "备用字段",position = 4)
	private java.lang.String fbk1;
	/**备用字段*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "备用字段",position = 5)
	private java.lang.String fbk2;
	/**备用字段*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "备用字段",position = 6)
	private java.lang.String fbk3;
	/**备用字段*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "备用字段",position = 7)
	private java.lang.String fbk4;
	/**备用字段*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "备用字段",position = 8)
	private java.lang.String fbk5;
	/**备用字段*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "备用字段",position = 9)
	private java.lang.String fbk6;
	/**备用字段*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "备用字段",position = 10)
	private java.lang.String fbk7;
	/**备用字段*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "备用字段",position = 11)
	private java.lang.String fbk8;
	/**备用字段*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "备用字段",position = 12)
	private java.lang.String fbk9;
	/**备用字段*/
    @Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "备用字段",position = 13)
	private java.lang.String fbk10;
}
