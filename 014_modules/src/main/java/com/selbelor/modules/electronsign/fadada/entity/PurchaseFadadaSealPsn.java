/*
 * Holds one row of the purchaser-side table that records a member's seal authorization.
 * MyBatis-Plus maps each field to the column named in its @TableField, except flag, which is
 * marked exist = false and so is never read from or written to the table. Lombok @Data generates
 * the accessors. Jackson writes grantTime with seconds but grantStartTime and grantEndTime as
 * dates only, all in GMT+8, so any time of day on the two range bounds is dropped when they pass
 * through JSON. @DateTimeFormat applies the same patterns when these values are bound from request
 * parameters, so a client must send start and end as yyyy-MM-dd and grantTime as yyyy-MM-dd
 * HH:mm:ss. categoryType and grantStatus carry @Dict with the codes fadadaCategoryType and
 * fadadaGrantStatus. memberName and sealName are the only fields marked @KeyWord.
 */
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
 * @Description: fadada_seal_psn
 */
@Data
@TableName("fadada_seal_psn_purchase")
@Tag(name="fadada_seal_psn_purchase对象", description="法大大成员用印（采方）")
public class PurchaseFadadaSealPsn extends BaseHeadEntity {
	
	/**
	 * The value is fixed by hand, so Java serialization does not derive a version from the class
	 * shape. Streams written before a field is added or removed still carry version 1 and still
	 * match. This value only needs to change if a change to the fields must make older serialized
	 * instances fail to load.
	 */
	private static final long serialVersionUID = 1;
	/**法大大机构Id*/
	@Schema(description = "法大大机构Id")
    @TableField(value = "open_corp_id")
    @SrmLength(max = 50)
	private String openCorpId;
	/**机构名称*/
	@Schema(description = "机构名称")
    @TableField(value = "corp_name")
    @SrmLength(max = 100)
	private String corpName;
	/**成员ID*/
	@Schema(description = "成员ID")
    @TableField(value = "member_id")
    @SrmLength(max = 50)
	private String memberId;
	/**员工姓名*/
	@Schema(description = "员工姓名")
    @TableField(value = "member_name")
    @SrmLength(max = 100)
	@KeyWord
	private String memberName;
	/**法大大印章Id*/
	@Schema(description = "法大大印章Id")
    @TableField(value = "seal_id")
    @SrmLength(max = 50)
	private String sealId;
	/**印章名称*/
	@Schema(description = "印章名称")
    @TableField(value = "seal_name")
    @SrmLength(max = 100)
	@KeyWord
	private String sealName;
	/**印章类型*/
	@Schema(description = "印章类型")
    @TableField(value = "category_type")
    @SrmLength(max = 100)
	@Dict("fadadaCategoryType")
	private String categoryType;
	/**印章图片地址*/
	@Schema(description = "印章图片地址")
    @TableField(value = "pic_file_url")
    @SrmLength(max = 1000)
	private String picFileUrl;
	/**证书颁发机构*/
	@Schema(description = "证书颁发机构")
    @TableField(value = "certca_org")
    @SrmLength(max = 100)
	private String certcaOrg;
	/**证书加密算法类型*/
	@Schema(description = "证书加密算法类型")
    @TableField(value = "cert_encrypt_type")
    @SrmLength(max = 100)
	private String certEncryptType;
	/**授权时间*/
	@Schema(description = "授权时间")
    @TableField(value = "grant_time")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	private Date grantTime;
	/**授权开始时间*/
	@Schema(description = "授权开始时间")
    @TableField(value = "grant_start_time")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	private Date grantStartTime;
	/**授权结束时间*/
	@Schema(description = "授权结束时间")
    @TableField(value = "grant_end_time")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	private Date grantEndTime;
	/**授权状态*/
	@Schema(description = "授权状态")
    @TableField(value = "grant_status")
    @SrmLength(max = 100)
	@Dict("fadadaGrantStatus")
	private String grantStatus;
	/**fbk1*/
	@Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
	private String fbk5;
	/**印章成员授权的页面链接*/
	@Schema(description = "印章成员授权的页面链接")
    @TableField(value = "seal_grant_url")
    @SrmLength(max = 1000)
	private String sealGrantUrl;
	/**状态标识*/
	@TableField(exist = false)
	private String flag;

}
