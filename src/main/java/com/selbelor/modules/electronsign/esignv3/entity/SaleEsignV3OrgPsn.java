/*
 * Maps one row of table sale_esign_v3_org_psn, linking an organization to a person by both the SRM
 * ids and the e-signature service ids, plus the person's role in that organization and five spare
 * string columns. Lombok generates getters, setters that return this for chaining, and toString.
 * Its equals and hashCode compare only the fields declared here and skip BaseEntity's, so two rows
 * with the same link data are equal whatever their base fields hold. Each column carries an
 * SrmLength maximum, and role is tied to the dictionary code EsingV3OrgRole.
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
 * @Description: sale_esign_v3_org_psn
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
@TableName("sale_esign_v3_org_psn")
@ApiModel(value = "sale_esign_v3_org_psn对象", description = "E签宝V3机构个人关系")
public class SaleEsignV3OrgPsn extends BaseEntity {
    /**
     * Fixed at 1 so Java serialization does not rely on a compiler-computed id; changing it stops
     * older serialized instances from being read back.
     */
    private static final long serialVersionUID = 1L;


    /** srm机构账号ID */
    @ApiModelProperty(value = "srm机构账号ID", position = 2)
    @TableField("org_id")
    @SrmLength(max =50)
    private String orgId;

    /** srm个人id */
    @ApiModelProperty(value = "srm个人id", position = 3)
    @TableField("psn_id")
    @SrmLength(max =50)
    private String psnId;

    /** E签宝机构账号ID */
    @ApiModelProperty(value = "E签宝机构账号ID", position = 4)
    @TableField("org_code")
    @SrmLength(max =100)
    private String orgCode;

    /** E签宝个人id */
    @ApiModelProperty(value = "E签宝个人id", position = 5)
    @TableField("psn_code")
    @SrmLength(max =100)
    private String psnCode;

    /** 员工在此机构的角色 */
    @ApiModelProperty(value = "员工在此机构的角色", position = 6)
    @TableField("role")
    @Dict(dicCode = "EsingV3OrgRole")
    @SrmLength(max =1000)
    private String role;

    /** fbk1 */
    @ApiModelProperty(value = "fbk1", position = 7)
    @TableField("fbk1")
    @SrmLength(max =100)
    private String fbk1;

    /** fbk2 */
    @ApiModelProperty(value = "fbk2", position = 8)
    @TableField("fbk2")
    @SrmLength(max =100)
    private String fbk2;

    /** fbk3 */
    @ApiModelProperty(value = "fbk3", position = 9)
    @TableField("fbk3")
    @SrmLength(max =100)
    private String fbk3;

    /** fbk4 */
    @ApiModelProperty(value = "fbk4", position = 10)
    @TableField("fbk4")
    @SrmLength(max =100)
    private String fbk4;

    /** fbk5 */
    @ApiModelProperty(value = "fbk5", position = 11)
    @TableField("fbk5")
    @SrmLength(max =100)
    private String fbk5;



}
