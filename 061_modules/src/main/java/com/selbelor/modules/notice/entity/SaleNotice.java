/*
 * Maps one row of the sale_notice table to an object that MyBatis-Plus reads and writes, adding
 * notice columns to whatever BaseEntity already holds. Each field names its column explicitly
 * through TableField, so renaming a Java field leaves the column unchanged; the field top, for
 * example, still maps to is_top. Lombok generates the getters and setters, makes setters return
 * this so calls can be chained, and builds equals and hashCode from this class's fields only,
 * leaving out the inherited ones. The three Date fields are written to JSON as "yyyy-MM-dd
 * HH:mm:ss" in GMT+8 and parsed from request parameters with the same pattern. businessType and
 * noticeScope carry Dict annotations naming the dictionary codes srmNoticeSourceType and
 * srmNoticeScope.
 */
package com.selbelor.modules.notice.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/** 
 * @Description: 采购公告
 */
@SuppressWarnings("serial")
@TableName("sale_notice")
@EqualsAndHashCode(callSuper = false)
@Data
@Accessors(chain = true)
@ApiModel(value = "sale_notice对象", description = "采购公告")
public class SaleNotice extends BaseEntity {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable across builds as long as this
	 * value is left unchanged; the class-level SuppressWarnings("serial") only silences compiler
	 * warnings about serialization.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Maps the notice_supplier_id column; its only documentation is the Swagger label, which
	 * repeats the one used for busAccount. Swagger positions only order how properties appear in
	 * the API docs. Several fields here share position 2, so among those fields Swagger decides
	 * the order.
	 */
	@TableField(value = "notice_supplier_id")
	@ApiModelProperty(value = "业务账号",position = 2)
	private String noticeSupplierId;
	/**业务账号*/
	@TableField(value = "bus_account")
	@ApiModelProperty(value = "业务账号",position = 3)
	private String busAccount;
	/**采购方账号*/
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "采购方账号",position = 4)
	private String toElsAccount;
	/**来源类型*/
	@Dict(dicCode = "srmNoticeSourceType")
	@TableField(value = "business_type")
	@ApiModelProperty(value = "业务类型",position = 2)
	private String businessType;
	/**来源id*/
	@TableField(value = "business_id")
	@ApiModelProperty(value = "业务id",position = 2)
	private java.lang.String businessId;
	/**模板编码*/
	@TableField(value = "template_number")
	@ApiModelProperty(value = "模板编码",position = 2)
	private String templateNumber;
	/**模板版本*/
	@TableField(value = "template_version")
	@ApiModelProperty(value = "模板版本",position = 2)
	private Integer templateVersion;
	/**模板账号*/
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号",position = 3)
	private String templateAccount;
	/**通知单号*/
	@TableField(value = "notice_number")
	@ApiModelProperty(value = "通知单号",position = 5)
	private java.lang.String noticeNumber;
	/**标题*/
	@TableField(value = "notice_title")
	@ApiModelProperty(value = "标题",position = 6)
	private java.lang.String noticeTitle;
	/**内容*/
	@TableField(value = "notice_content")
	@ApiModelProperty(value = "内容",position = 7)
	private java.lang.String noticeContent;
	/**类型*/
	@TableField(value = "notice_type")
	@ApiModelProperty(value = "类型：1:紧急通知、2:常规公告",position = 8)
	private String noticeType;
	/**状态*/
	@TableField(value = "notice_status")
	@ApiModelProperty(value = "状态：1：新建、2：已发布、3：作废",position = 9)
	private String noticeStatus;
	/**通知范围*/
	@TableField(value = "notice_scope")
	@ApiModelProperty(value = "通知范围：1:内部公开、2:对内公开、3:对外公开、4:指定供应商",position = 8)
	@Dict(dicCode = "srmNoticeScope")
	private String noticeScope;
	/**置顶*/
	@TableField(value = "is_top")
	@ApiModelProperty(value = "是否置顶：0：否、1：是",position = 10)
	private String top;
	/**生效时间*/
	@TableField(value = "effective_time")
	@ApiModelProperty(value = "生效时间",position = 11)
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	private Date effectiveTime;
	/**失效时间*/
	@TableField(value = "expiry_time")
	@ApiModelProperty(value = "失效时间",position = 12)
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	private Date expiryTime;
	/**发布时间*/
	@TableField(value = "publish_time")
	@ApiModelProperty(value = "发布时间",position = 13)
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	private Date publishTime;
	/**发布人*/
	@TableField(value = "publish_user")
	@ApiModelProperty(value = "发布人",position = 14)
	private java.lang.String publishUser;
	/**发布人id*/
	@TableField(value = "publish_user_id")
	@ApiModelProperty(value = "发布人id",position = 15)
	private java.lang.String publishUserId;

	/**
	 * fbk1 through fbk20 each map to the column of the same name as plain Strings, with no type,
	 * format or dictionary attached. Their Swagger positions run from 16 to 35 in step with the
	 * number: fbkN sits at position N + 15, so fbk1 is 16 and fbk20 is 35.
	 */
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 16)
	private java.lang.String fbk1;
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 17)
	private java.lang.String fbk2;
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 18)
	private java.lang.String fbk3;
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 19)
	private java.lang.String fbk4;
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 20)
	private java.lang.String fbk5;
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 21)
	private java.lang.String fbk6;
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 22)
	private java.lang.String fbk7;
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 23)
	private java.lang.String fbk8;
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 24)
	private java.lang.String fbk9;
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 25)
	private java.lang.String fbk10;
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11", position = 26)
	private java.lang.String fbk11;
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "fbk12", position = 27)
	private java.lang.String fbk12;
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "fbk13", position = 28)
	private java.lang.String fbk13;
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "fbk14", position = 29)
	private java.lang.String fbk14;
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "fbk15", position = 30)
	private java.lang.String fbk15;
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "fbk16", position = 31)
	private java.lang.String fbk16;
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "fbk17", position = 32)
	private java.lang.String fbk17;
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18", position = 33)
	private java.lang.String fbk18;
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "fbk19", position = 34)
	private java.lang.String fbk19;
	/**
	 * fbk20 takes position 35, the last one in the fbk run. A field added after it would take
	 * position 36, which extendField already uses, so extendField's position would need to move up
	 * to keep the docs ordered.
	 */
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "fbk20", position = 35)
	private java.lang.String fbk20;

	/**
	 * Maps the extend_field column as a single String and holds position 36, the last property in
	 * the generated docs. Nothing in this class reads or parses its contents.
	 */
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段", position = 36)
	private java.lang.String extendField;

}
