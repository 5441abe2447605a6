/*
 * Stores a seal record in the purchase_esign_v3_seals table through MyBatis-Plus, with each field
 * bound to its column by @TableField. Lombok generates the getters, setters and no-arg
 * constructor, and with chain = true each setter returns this, so calls can be chained, as in new
 * PurchaseEsignV3Seals().setSealId(id).setSealName(name). Because equals and hashCode are built
 * with callSuper = false, they compare only the fields declared here and ignore whatever
 * BaseEntity holds, so two records with the same seal data but different inherited values count as
 * equal. @SrmLength puts a maximum length on most fields, @Dict links the status, type, color,
 * business-type and org-auth fields to named dictionary codes, and @KeyWord marks the organization
 * name and seal name.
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

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * @Description: E签宝V3（印章）
 */
@Data
@NoArgsConstructor
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_esign_v3_seals")
@ApiModel(value = "purchase_esign_v3_seals对象", description = "E签宝V3（印章）")
public class PurchaseEsignV3Seals extends BaseEntity {
    /**
     * Pinned to 1L so the serialized form does not rely on a computed UID; changing it stops
     * instances serialized with the old value from being read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 印章ID
     */
    @TableField(value = "seal_id")
    @SrmLength(max = 100)
    private String sealId;

    /**
     * 状态
     */
    @TableField(value = "seal_status")
    @SrmLength(max = 100)
    @Dict(dicCode = "esignV3SealStatus")
    private String sealStatus;

    /**
     * 印章类型
     */
    @ApiModelProperty(value = "印章类型", position = 2)
    @TableField(value = "seal_type")
    @SrmLength(max = 100)
    @Dict(dicCode = "srmEsignSealsType")
    private String sealType;

    /**
     * 机构账号ID
     */
    @ApiModelProperty(value = "机构账号ID", position = 3)
    @TableField(value = "org_id")
    @SrmLength(max = 50)
    private String orgId;

    /**
     * 机构名称
     */
    @TableField(value = "org_name")
    @SrmLength(max = 100)
    @KeyWord
    private String orgName;

    /**
     * 印章图片的fileKey
     */
    @ApiModelProperty(value = "印章图片的fileKey", position = 4)
    @TableField(value = "seal_image_file_key")
    @SrmLength(max = 100)
    private String sealImageFileKey;

    /**
     * 印章名称
     */
    @ApiModelProperty(value = "印章名称", position = 5)
    @TableField(value = "seal_name")
    @SrmLength(max = 100)
    @KeyWord
    private String sealName;

    /**
     * 印章宽度
     */
    @ApiModelProperty(value = "印章宽度（单位：mm，上限为100mm）", position = 6)
    @TableField(value = "seal_width")
    private Integer sealWidth;

    /**
     * 印章高度
     */
    @ApiModelProperty(value = "印章高度（单位：mm，上限为100mm）", position = 7)
    @TableField(value = "seal_height")
    private Integer sealHeight;

    /**
     * 印章颜色
     */
    @ApiModelProperty(value = "印章颜色", position = 8)
    @TableField(value = "seal_color")
    @SrmLength(max = 100)
    @Dict(dicCode = "sealColor")
    private String sealColor;

    /**
     * 印章业务类型
     */
    @ApiModelProperty(value = "印章业务类型", position = 9)
    @TableField(value = "seal_biz_type")
    @Dict(dicCode = "sealBizType")
    @SrmLength(max = 100)
    private String sealBizType;

    /**
     * 图片路径
     */
    @ApiModelProperty(value = "图片路径", position = 11)
    @TableField("file_path")
    private String filePath;

    /**
     * fbk1
     */
    @ApiModelProperty(value = "fbk1", position = 12)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @ApiModelProperty(value = "fbk2", position = 13)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @ApiModelProperty(value = "fbk3", position = 14)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4", position = 15)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5", position = 16)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * Holds the rejection reason in reject_reason and allows up to 1000 characters, ten times the
     * 100-character cap on most other string fields here, so a longer free-text explanation fits
     * without tripping the length check.
     */
    @TableField(value = "reject_reason")
    @SrmLength(max = 1000)
    private String rejectReason;

    /**
     * 是否已进行机构认证
     */
    @TableField(value = "is_org_auth")
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
    private String orgAuth;

    /**
     * 印章过期时间
     */
    @TableField(value = "expire_time")
    @SrmLength(max = 100)
    private Date expireTime;

    /**
     * 印章生效时间
     */
    @TableField(value = "effective_time")
    private Date effectiveTime;

    /**
     * 授权签署url
     */
    @TableField(value = "authorization_sign_url")
    private String authorizationSignUrl;

    /**
     * Mapped to the psn_id column with a 100-character cap; unlike the status and type fields it
     * has no dictionary code, so the value is stored as given.
     */
    @TableField(value = "psn_id")
    @SrmLength(max = 100)
    private String psnId;
}
