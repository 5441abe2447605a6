/*
 * Maps one row of the purchase_esign_v3_seals table to a MyBatis-Plus entity that describes a
 * single seal. It holds the seal's identity, status, type, image and size data, the owning
 * organisation, and audit and validity fields. Lombok's @Data generates the getters, setters,
 * equals, hashCode and toString, so no accessor code is written here. Each field is bound to its
 * column explicitly through @TableField. Most of these column names are the snake_case form of the
 * field name, but orgAuth is stored in is_org_auth. String fields carry @SrmLength upper bounds,
 * ranging from 50 for orgId up to 65535 for sealFilingMaterials. Several fields also name a
 * dictionary code through @Dict, such as esignV3SealStatus, sealColor and yn.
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

/**
 * @Description: purchase_esign_v3_seals对象
 */
@Data
@TableName("purchase_esign_v3_seals")
@Tag(name="purchase_esign_v3_seals对象", description="E签宝V3（印章）")
public class PurchaseEsignV3Seals extends BaseEntity {
	/**
	 * Fixes the Java serialization version so that instances serialized with this class shape can
	 * still be read back after recompiling. Changing this value makes previously serialized
	 * instances fail to deserialize with an InvalidClassException. Leaving the field out would let
	 * the JVM derive a version from the class structure, which shifts whenever fields are added.
	 */
	private static final long serialVersionUID = 1L;

	/**印章业务受理id*/
	@TableField(value = "seal_id")
	@SrmLength(max = 100)
	private String sealId;

	/**印章业务状态（接口相关状态）*/
	@TableField(value = "seal_status")
	@SrmLength(max = 100)
	@Dict("esignV3SealStatus")
	private String sealStatus;

	/**印章类型*/
	@Schema(description = "印章类型")
	@TableField(value = "seal_type")
	@SrmLength(max = 100)
	@Dict("srmEsignSealsType")
	private String sealType;

	/**机构账号ID*/
	@Schema(description = "机构账号ID")
	@TableField(value = "org_id")
	@SrmLength(max = 50)
	private String orgId;

	/**机构名称*/
	@TableField(value = "org_name")
	@SrmLength(max = 100)
	@KeyWord
	private String orgName;

	/**印章图片的fileKey*/
	@Schema(description = "印章图片的fileKey")
	@TableField(value = "seal_image_file_key")
	@SrmLength(max = 100)
	private String sealImageFileKey;

	/**印章名称*/
	@Schema(description = "印章名称")
	@TableField(value = "seal_name")
	@SrmLength(max = 100)
	@KeyWord
	private String sealName;

	/**印章宽度（单位：mm，上限为100mm）*/
	@Schema(description = "印章宽度（单位：mm，上限为100mm）")
	@TableField(value = "seal_width")
	private Integer sealWidth;

	/**印章高度（单位：mm，上限为100mm）*/
	@Schema(description = "印章高度（单位：mm，上限为100mm）")
	@TableField(value = "seal_height")
	private Integer sealHeight;

	/**印章颜色*/
	@Schema(description = "印章颜色")
	@TableField(value = "seal_color")
	@SrmLength(max = 100)
	@Dict("sealColor")
	private String sealColor;

	/**印章业务类型*/
	@Schema(description = "印章业务类型")
	@TableField(value = "seal_biz_type")
	@Dict("sealBizType")
	@SrmLength(max = 100)
	private String sealBizType;

	/**图片路径*/
	@Schema(description = "图片路径")
	@TableField(value = "file_path")
	private String filePath;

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

	/**驳回原因*/
	@TableField(value = "reject_reason")
	@SrmLength(max = 1000)
	private String rejectReason;

	/**机构是否认证，yes/no*/
	@TableField(value = "is_org_auth")
	@SrmLength(max = 100)
	@Dict("yn")
	private String orgAuth;

	/**过期时间*/
	@TableField(value = "expire_time")
	@SrmLength(max = 100)
	private Date expireTime;

	/**生效时间*/
	@TableField(value = "effective_time")
	private Date effectiveTime;

	/**授权标准版页面签署地址*/
	@TableField(value = "authorization_sign_url")
	private String authorizationSignUrl;

	/**查看账号id*/
	@TableField(value = "psn_id")
	@SrmLength(max = 100)
	private String psnId;

	/**是否人工审核，yes/no*/
	@TableField(value = "manual_audit")
	@SrmLength(max = 100)
	@Dict("yn")
	private String manualAudit;

	/**印章报备资料*/
	@TableField(value = "seal_filing_materials")
	@SrmLength(max = 65535)
	private String sealFilingMaterials;

	/**印章报备资料文件id*/
	@TableField(value = "seal_material_paths")
	private String sealMaterialPaths;

}
