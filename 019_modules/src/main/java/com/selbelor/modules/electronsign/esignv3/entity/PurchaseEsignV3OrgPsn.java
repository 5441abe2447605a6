/*
 * Maps one row of table purchase_esign_v3_org_psn, which links an SRM organization account and
 * person (orgId, psnId, each capped at 50 characters) to their E签宝 account ids (orgCode, psnCode,
 * each capped at 100). The person's role in that organization is translated through dictionary
 * code "EsingV3OrgRole" and may hold up to 1000 characters. Lombok generates chained setters and
 * an equals that ignores fields inherited from BaseEntity.
 */
package com.selbelor.modules.electronsign.esignv3.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: E签宝V3机构个人关系
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_esign_v3_org_psn")
@ApiModel(value="purchase_esign_v3_org_psn对象", description="E签宝V3机构个人关系")
public class PurchaseEsignV3OrgPsn extends BaseEntity {
	
	/**
	 * Fixed serialization version id. Any change to it breaks the deserialization of copies stored
	 * under the old id. The fbk1 to fbk5 fields below are untyped spare string columns, each
	 * capped at 100 characters.
	 */
	private static final long serialVersionUID = 1L;

	/**srm机构账号ID*/
    @ApiModelProperty(value = "srm机构账号ID", position = 2)
    @TableField(value = "org_id")
    @SrmLength(max = 50)
	private String orgId;

	/**srm个人id*/
    @ApiModelProperty(value = "srm个人id", position = 3)
    @TableField(value = "psn_id")
    @SrmLength(max = 50)
	private String psnId;

	/**E签宝机构账号ID*/
    @ApiModelProperty(value = "E签宝机构账号ID", position = 4)
    @TableField(value = "org_code")
    @SrmLength(max = 100)
    private String orgCode;

	/**E签宝个人id*/
    @ApiModelProperty(value = "E签宝个人id", position = 5)
    @TableField(value = "psn_code")
    @SrmLength(max = 100)
    private String psnCode;

	/**员工在此机构的角色*/
    @ApiModelProperty(value = "员工在此机构的角色", position = 6)
    @TableField(value = "role")
	@Dict(dicCode = "EsingV3OrgRole")
    @SrmLength(max = 1000)
    private String role;

	/**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 7)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
	private String fbk1;

	/**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 8)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
	private String fbk2;

	/**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 9)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
	private String fbk3;

	/**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 10)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
	private String fbk4;

	/**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 11)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
	private String fbk5;

	
}
