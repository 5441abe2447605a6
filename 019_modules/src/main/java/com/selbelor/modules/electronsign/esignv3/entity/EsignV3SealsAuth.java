/*
 * Maps one row of table els_esign_v3_seals_auth, recording a seal authorization that ties a seal
 * id to an organization account and a person, with the authorization window given by effectiveTime
 * and expireTime. Lombok generates the accessors. Setters return this, so calls can be chained.
 * equals and hashCode compare only the fields declared here, not those inherited from BaseEntity.
 * sealStatus and sealRole carry @Dict codes for dictionary translation. Both dates are written to
 * JSON in the GMT+8 zone as "yyyy-MM-dd HH:mm:ss" and are bound from request parameters in that
 * same pattern. For example, 2024-01-31 18:00:00 comes back out unchanged. @SrmLength caps most
 * strings at 100 characters and orgId at 50. psnName, subAccount and roleType have no length cap,
 * and sealName and orgName have no Swagger description.
 */
package com.selbelor.modules.electronsign.esignv3.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: E签宝V3印章授权
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
@TableName("els_esign_v3_seals_auth")
@ApiModel(value="els_esign_v3_seals_auth对象", description="E签宝V3印章授权")
public class EsignV3SealsAuth extends BaseEntity {
	
	/**
	 * Fixed version id for Java serialization. If it is changed, instances that were serialized
	 * under the old value can no longer be deserialized.
	 */
	private static final long serialVersionUID = 1L;

	/**印章id*/
    @ApiModelProperty(value = "印章id", position = 2)
    @TableField(value = "seal_id")
    @SrmLength(max = 100)
    private String sealId;
	
	/**机构账号ID*/
    @ApiModelProperty(value = "机构账号ID", position = 3)
    @TableField(value = "org_id")
    @SrmLength(max = 50)
    private String orgId;

	/**个人id*/
    @ApiModelProperty(value = "个人id", position = 4)
    @TableField(value = "psn_id")
    @SrmLength(max = 100)
    private String psnId;

	/**印章状态*/
    @ApiModelProperty(value = "印章状态", position = 5)
    @TableField(value = "seal_status")
    @SrmLength(max = 100)
    @Dict(dicCode = "esignV3SealAuthStatus")
    private String sealStatus;

	/**指定印章角色*/
    @ApiModelProperty(value = "指定印章角色", position = 6)
    @TableField(value = "seal_role")
	@Dict(dicCode = "esignV3SealRole")
    @SrmLength(max = 100)
    private String sealRole;

	/**授权生效时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @org.springframework.format.annotation.DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "授权生效时间", position = 7)
    @TableField(value = "effective_time")
    private Date effectiveTime;

	/**授权失效时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @org.springframework.format.annotation.DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "授权失效时间", position = 8)
    @TableField(value = "expire_time")
    private Date expireTime;

	/**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 9)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
	private String fbk1;

	/**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 10)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
	private String fbk2;

	/**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 11)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
	private String fbk3;

	/**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 12)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
	private String fbk4;

	/**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 13)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
	private String fbk5;

	/** 员工姓名 */
	@ApiModelProperty(value = "员工姓名", position = 14)
	@TableField(value = "psn_name")
	private String psnName;

	/** 员工srm账号 */
	@ApiModelProperty(value = "员工srm账号", position = 15)
	@TableField(value = "sub_account")
	private String subAccount;

	/** 角色类型 */
	@ApiModelProperty(value = "员工srm账号", position = 16)
	@TableField(value = "role_type")
	private String roleType;

	/** 印章类型 */
	@ApiModelProperty(value = "印章类型", position = 17)
	@SrmLength(max = 100)
	@TableField(value = "seal_type")
	private String sealType;

	/** 印章名称 */
	@TableField(value = "seal_name")
	@SrmLength(max = 100)
	private String sealName;

	/** 归属组织 */
	@TableField(value = "org_name")
	@SrmLength(max = 100)
	private String orgName;


}
