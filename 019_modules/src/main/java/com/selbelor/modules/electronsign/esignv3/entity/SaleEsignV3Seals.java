/*
 * Represents one row of the sale_esign_v3_seals table as a MyBatis-Plus entity: each field maps to
 * the column named in its @TableField, and Lombok generates getters, setters that return this for
 * chaining, toString, and an equals/hashCode that ignores the fields inherited from BaseEntity.
 */
package com.selbelor.modules.electronsign.esignv3.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: sale_esign_v3_seals
 */
@Data
@TableName("sale_esign_v3_seals")
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper=false)
@ApiModel(value="sale_esign_v3_seals对象", description="(e签宝v3)销售印章")
public class SaleEsignV3Seals extends BaseEntity {

	/**
	 * Keeps serialized instances readable after the class changes; altering it makes Java
	 * deserialization of older serialized forms fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**采购ELS账号*/
	@ApiModelProperty(value = "采购ELS账号", position = 2)
	@SrmLength(max = 50)
	@TableField(value = "bus_account")
	private String busAccount;
	/**印章类型*/
	@ApiModelProperty(value = "印章类型", position = 3)
	@SrmLength(max = 100)
	@TableField(value = "seal_type")
	@Dict(dicCode = "srmEsignSealsType")
	private String sealType;
	/**机构账号ID*/
	@ApiModelProperty(value = "机构账号ID", position = 4)
	@SrmLength(max = 50)
	@TableField(value = "org_id")
	private String orgId;
	/**机构名称*/
	@ApiModelProperty(value = "机构名称", position = 5)
	@SrmLength(max = 100)
	@TableField(value = "org_name")
	@KeyWord
	private String orgName;
	/**印章状态*/
	@ApiModelProperty(value = "印章状态", position = 6)
	@SrmLength(max = 100)
	@TableField(value = "seal_status")
	@Dict(dicCode = "esignV3SealStatus")
	private String sealStatus;
	/**印章id*/
	@ApiModelProperty(value = "印章id", position = 7)
	@SrmLength(max = 100)
	@TableField(value = "seal_id")
	private String sealId;
	/**印章图片的fileKey*/
	@ApiModelProperty(value = "印章图片的fileKey", position = 8)
	@SrmLength(max = 100)
	@TableField(value = "seal_image_file_key")
	private String sealImageFileKey;
	/**印章名称*/
	@ApiModelProperty(value = "印章名称", position = 9)
	@SrmLength(max = 100)
	@TableField(value = "seal_name")
	@KeyWord
	private String sealName;
	/**印章宽度（单位：mm，上限为100mm）*/
	@ApiModelProperty(value = "印章宽度（单位：mm，上限为100mm）", position = 10)
	@TableField(value = "seal_width")
	private Integer sealWidth;
	/**印章高度（单位：mm，上限为100mm）	*/
	@ApiModelProperty(value = "印章高度（单位：mm，上限为100mm）", position = 11)
	@TableField(value = "seal_height")
	private Integer sealHeight;
	/**印章颜色*/
	@ApiModelProperty(value = "印章颜色", position = 12)
	@SrmLength(max = 100)
	@TableField(value = "seal_color")
	@Dict(dicCode = "sealColor")
	private String sealColor;
	/**印章业务类型*/
	@ApiModelProperty(value = "印章业务类型", position = 13)
	@SrmLength(max = 100)
	@TableField(value = "seal_biz_type")
	@Dict(dicCode = "sealBizType")
	private String sealBizType;
	/**图片路径*/
	@ApiModelProperty(value = "图片路径", position = 14)
	@SrmLength(max = 65535)
	@TableField(value = "file_path")
	private String filePath;
	/**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 15)
	@SrmLength(max = 100)
	@TableField(value = "fbk1")
	private String fbk1;
	/**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 16)
	@SrmLength(max = 100)
	@TableField(value = "fbk2")
	private String fbk2;
	/**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 17)
	@SrmLength(max = 100)
	@TableField(value = "fbk3")
	private String fbk3;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 18)
	@SrmLength(max = 100)
	@TableField(value = "fbk4")
	private String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 19)
	@SrmLength(max = 100)
	@TableField(value = "fbk5")
	private String fbk5;

	@TableField(value = "reject_reason")
	@SrmLength(max = 1000)
	private String rejectReason;

	/**
	 * The Java name orgAuth differs from the column is_org_auth, so the explicit column name is
	 * required, because MyBatis-Plus would otherwise map it to org_auth; the value is a String
	 * code, not a boolean.
	 */
	@TableField(value = "is_org_auth")
	@SrmLength(max = 100)
	@Dict(dicCode = "yn")
	private String orgAuth;

	/**
	 * A java.util.Date, so it holds a time of day as well as a date.
	 */
	@TableField(value = "expire_time")
	@SrmLength(max = 100)
	private Date expireTime;

	/**
	 * Another Date column; nothing in this class relates it to expireTime, so any ordering between
	 * the two is up to the code that sets them.
	 */
	@TableField(value = "effective_time")
	private Date effectiveTime;

	@TableField(value = "authorization_sign_url")
	private String authorizationSignUrl;

	/**
	 * Mapped explicitly to psn_id; because setters are chained, setPsnId returns this entity so
	 * further setters can follow in one expression.
	 */
	@TableField(value = "psn_id")
	@SrmLength(max = 100)
	private String psnId;
}
