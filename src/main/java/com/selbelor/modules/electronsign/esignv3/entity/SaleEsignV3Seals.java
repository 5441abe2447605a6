/*
 * Holds one seal record for electronic signing, stored by MyBatis-Plus in the table
 * sale_esign_v3_seals with one column per field through @TableField. A record gathers the
 * organisation and personal account ids, the seal's id, name, image key, path, size, colour and
 * type codes, its status, and the authorization window with its signing URL and any reject reason.
 * Lombok @Data generates the getters, setters and toString that other code uses to read and fill
 * these fields. Columns tagged @Dict hold dictionary codes such as yn, not display text. Sizes are
 * Integer, so a missing value stays null rather than 0, and fbk1 to fbk5 are spare string columns
 * of up to 100 characters.
 */
package com.selbelor.modules.electronsign.esignv3.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper set to false, the generated equals and hashCode compare only the fields declared
 * in this class and ignore everything inherited from BaseEntity. For example, two instances with
 * the same seal fields but different inherited values count as equal, and one of them is dropped
 * when both are added to a HashSet, so keep this in mind before using records as map keys or set
 * members.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@TableName("sale_esign_v3_seals")
@Tag(name = "sale_esign_v3_seals对象", description = "(e签宝v3)销售印章")
public class SaleEsignV3Seals extends BaseEntity {

    /**
     * Fixed serialization version id; keep it at 1L, since changing it makes Java deserialization
     * reject instances that were serialized with the old value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 采购ELS账号
     */
    @Schema(description = "采购ELS账号")
    @TableField("bus_account")
    @SrmLength(max = 50)
    private String busAccount;
    /**
     * 印章类型
     */
    @Schema(description = "印章类型")
    @TableField("seal_type")
    @SrmLength(max = 100)
    @Dict("srmEsignSealsType")
    private String sealType;
    /**
     * 机构账号ID
     */
    @Schema(description = "机构账号ID")
    @TableField("org_id")
    @SrmLength(max = 50)
    private String orgId;
    /**
     * 机构名称
     */
    @Schema(description = "机构名称")
    @TableField("org_name")
    @SrmLength(max = 100)
    @KeyWord
    private String orgName;
    /**
     * 印章状态
     */
    @Schema(description = "印章状态")
    @TableField("seal_status")
    @SrmLength(max = 100)
    @Dict("esignV3SealStatus")
    private String sealStatus;
    /**
     * 印章id
     */
    @Schema(description = "印章id")
    @TableField("seal_id")
    @SrmLength(max = 100)
    private String sealId;
    /**
     * 印章图片的fileKey
     */
    @Schema(description = "印章图片的fileKey")
    @TableField("seal_image_file_key")
    @SrmLength(max = 100)
    private String sealImageFileKey;
    /**
     * 印章名称
     */
    @Schema(description = "印章名称")
    @TableField("seal_name")
    @SrmLength(max = 100)
    @KeyWord
    private String sealName;
    /**
     * 印章宽度（单位：mm，上限为100mm）
     */
    @Schema(description = "印章宽度（单位：mm，上限为100mm）")
    @TableField("seal_width")
    private Integer sealWidth;
    /**
     * 印章高度（单位：mm，上限为100mm）
     */
    @Schema(description = "印章高度（单位：mm，上限为100mm）")
    @TableField("seal_height")
    private Integer sealHeight;
    /**
     * 印章颜色
     */
    @Schema(description = "印章颜色")
    @TableField("seal_color")
    @SrmLength(max = 100)
    @Dict("sealColor")
    private String sealColor;
    /**
     * 印章业务类型
     */
    @Schema(description = "印章业务类型")
    @TableField("seal_biz_type")
    @SrmLength(max = 100)
    @Dict("sealBizType")
    private String sealBizType;
    /**
     * 图片路径
     */
    @Schema(description = "图片路径")
    @TableField("file_path")
    @SrmLength(max = 65535)
    private String filePath;
    /**
     * fbk1
     */
    @Schema(description = "fbk1")
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @Schema(description = "fbk2")
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @Schema(description = "fbk3")
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @Schema(description = "fbk4")
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @Schema(description = "fbk5")
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * 驳回原因
     */
    @TableField("reject_reason")
    @SrmLength(max = 1000)
    private String rejectReason;
    /**
     * 机构是否完成授权
     */
    @TableField("is_org_auth")
    @SrmLength(max = 100)
    @Dict("yn")
    private String orgAuth;
    /**
     * 授权过期时间
     */
    @TableField("expire_time")
    @SrmLength(max = 100)
    private Date expireTime;
    /**
     * 授权生效时间
     */
    @TableField("effective_time")
    private Date effectiveTime;
    /**
     * 授权签署地址
     */
    @TableField("authorization_sign_url")
    private String authorizationSignUrl;
    /**
     * E签宝个人账号ID
     */
    @TableField("psn_id")
    @SrmLength(max = 100)
    private String psnId;
    /**
     * 是否手动审核
     */
    @TableField("manual_audit")
    @Dict("yn")
    @SrmLength(max = 100)
    private String manualAudit;
    /**
     * 印章审核备案材料
     */
    @TableField("seal_filing_materials")
    @SrmLength(max = 65535)
    private String sealFilingMaterials;
    /**
     * 印章材料路径
     */
    @TableField("seal_material_paths")
    private String sealMaterialPaths;
}
