package com.selbelor.modules.electronsign.fadada.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * <p>
 * 法大大印章
 * </p>
 *
 */
@Data
@TableName("fadada_seal_purchase")
@Tag(name = "fadada_seal_purchase对象", description = "法大大印章（采方）")
public class PurchaseFadadaSeal extends BaseHeadEntity {
	
	/**
	 * Fixes the Java serialization version id at 1 rather than letting the runtime compute one
	 * from the class's shape. Adding or removing fields therefore does not by itself change the
	 * id. Changing this value makes any instance serialized under the old id fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 法大大机构Id
	 */
	@Schema(description = "法大大机构Id")
	@TableField(value = "open_corp_id")
	@SrmLength(max = 50)
	private String openCorpId;
	/**
	 * 印章创建时免密登入用户
	 */
	@Schema(description = "印章创建时免密登入用户")
	@TableField(value = "client_user_id")
	@SrmLength(max = 50)
	private String clientUserId;
	/**
	 * 印章创建人姓名
	 */
	@Schema(description = "印章创建人姓名")
	@TableField(value = "user_name")
	@SrmLength(max = 100)
	private String userName;
	/**
	 * 印章创建时序列号（用于回调时映射使用）
	 */
	@Schema(description = "印章创建时序列号（用于回调时映射使用）")
	@TableField(value = "create_serial_no")
	@SrmLength(max = 50)
	private String createSerialNo;
	/**
	 * 法大大印章Id
	 */
	@Schema(description = "法大大印章Id")
	@TableField(value = "seal_id")
	@SrmLength(max = 50)
	private String sealId;
	/**
	 * 印章名称
	 */
	@Schema(description = "印章名称")
	@TableField(value = "seal_name")
	@SrmLength(max = 100)
	@KeyWord
	private String sealName;
	/**
	 * 印章标签
	 */
	@Schema(description = "印章标签")
	@TableField(value = "seal_tag")
	@SrmLength(max = 100)
	private String sealTag;
	/**
	 * 印章类型
	 */
	@Schema(description = "印章类型")
	@TableField(value = "category_type")
	@SrmLength(max = 100)
	@Dict("fadadaCategoryType")
	private String categoryType;
	/**
	 * 印章图片地址
	 */
	@Schema(description = "印章图片地址")
	@TableField(value = "pic_file_url")
	@SrmLength(max = 1000)
	private String picFileUrl;
	/**
	 * 印章状态
	 */
	@Schema(description = "印章状态")
	@TableField(value = "seal_status")
	@SrmLength(max = 100)
	@Dict("fadadaSealStatus")
	private String sealStatus;
	/**
	 * 证书颁发机构
	 */
	@Schema(description = "证书颁发机构")
	@TableField(value = "certca_org")
	@SrmLength(max = 100)
	private String certcaOrg;
	/**
	 * 证书加密算法类型
	 */
	@Schema(description = "证书加密算法类型")
	@TableField(value = "cert_encrypt_type")
	@SrmLength(max = 100)
	private String certEncryptType;
	/**
	 * 创建印章的页面链接
	 */
	@Schema(description = "创建印章的页面链接")
	@TableField(value = "seal_create_url")
	@SrmLength(max = 1000)
	private String sealCreateUrl;
	/**
	 * 印章审核工单ID
	 */
	@Schema(description = "印章审核工单ID")
	@TableField(value = "verify_id")
	@SrmLength(max = 50)
	private String verifyId;
	/**
	 *重定向地址
	 */
	@Schema(description = "重定向地址")
	@TableField(value = "redirect_url")
	@SrmLength(max = 100)
	private String redirectUrl;
	/**
	 *免签标识
	 */
	@Schema(description = "免签标识")
	@TableField(value = "visa_free")
	@SrmLength(max = 100)
	@Dict("yn")
	private String visaFree;
	/**
	 * 印章设置免验证签链接
	 */
	@Schema(description = "印章设置免验证签链接")
	@TableField(value = "free_sign__url")
	@SrmLength(max = 100)
	private String freeSignUrl;
	/**
	 * 	免签重定向地址
	 */
	@Schema(description = "免签重定向地址")
	@TableField(value = "visa_free_redirect_url")
	@SrmLength(max = 100)
	private String visaFreeRedirectUrl;
	/**
	 * 	免签场景码
	 */
	@Schema(description = "免签场景码")
	@TableField(value = "scene_code")
	@SrmLength(max = 100)
	private String sceneCode;
	/**
	 * 免签授权有效期
	 */
	@Schema(description = "免签授权有效期")
	@TableField(value = "expires_time")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd" )
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	private Date expiresTime;
	/**
	 * 通知邮箱，用于每日10点接收昨天在该场景下的免确认签任务详情
	 */
	@Schema(description = "通知邮箱，用于每日10点接收昨天在该场景下的免确认签任务详情")
	@TableField(value = "email")
	@SrmLength(max = 100)
	private String email;
	/**
	 * fbk1
	 */
	@Schema(description = "fbk1")
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**
	 * fbk2
	 */
	@Schema(description = "fbk2")
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**
	 * fbk3
	 */
	@Schema(description = "fbk3")
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**
	 * fbk4
	 */
	@Schema(description = "fbk4")
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**
	 * fbk5
	 */
	@Schema(description = "fbk5")
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**
	 * 机构名称
	 */
	@Schema(description = "机构名称")
	@TableField(value = "org_name")
	@SrmLength(max = 100)
	private String orgName;
	/**
	 * 审核状态
	 */
	@Schema(description = "审核状态")
	@TableField(value = "audited")
	private String audited;
}
