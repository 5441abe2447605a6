/*
 * Maps one row of table sale_esign_v3_org_psn, linking an SRM organization ID and person ID to
 * that organization's and person's IDs in the e-signature service, plus the person's role in the
 * organization. The role is a dictionary code under "EsingV3OrgRole", and the entity keeps five
 * spare string columns. Each field caps its length through @SrmLength, and Lombok @Data generates
 * the accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.electronsign.esignv3.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: 机构个人关系关联表
 */
@Data
@TableName("sale_esign_v3_org_psn")
@Tag(name = "sale_esign_v3_org_psn对象", description = "E签宝V3机构个人关系")
public class SaleEsignV3OrgPsn extends BaseEntity {

    /**
     * This version stays fixed at 1, so serialized instances keep deserializing. Changing it makes
     * older serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

	/**srm机构账号ID*/
	@Schema(description = "srm机构账号ID")
	@TableField(value = "org_id")
	@SrmLength(max = 50)
	private String orgId;
	/**srm个人id*/
	@Schema(description = "srm个人id")
	@TableField(value = "psn_id")
	@SrmLength(max = 50)
	private String psnId;
	/**E签宝机构账号ID*/
	@Schema(description = "E签宝机构账号ID")
	@TableField(value = "org_code")
	@SrmLength(max = 100)
	private String orgCode;
	/**E签宝个人id*/
	@Schema(description = "E签宝个人id")
	@TableField(value = "psn_code")
	@SrmLength(max = 100)
	private String psnCode;
	/**员工在此机构的角色*/
	@Schema(description = "员工在此机构的角色")
	@TableField(value = "role")
	@Dict("EsingV3OrgRole")
	@SrmLength(max = 1000)
	private String role;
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

}
