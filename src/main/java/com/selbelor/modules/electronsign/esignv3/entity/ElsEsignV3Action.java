/*
 * Maps one row of the els_esign_v3_action table to a MyBatis-Plus entity, with Lombok's @Data
 * generating accessors, equals, hashCode and toString, and with whatever BaseEntity declares
 * inherited. Each field is a String bound to a column by @TableField and capped by @SrmLength.
 * Some fields also carry a @Dict code naming a dictionary for their values. The class holds data
 * only and has no logic of its own.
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
 * @Description: els_esign_v3_action
 */
@Data
@TableName("els_esign_v3_action")
@Tag(name = "els_esign_v3_action对象", description = "E签宝V3签署动作")
public class ElsEsignV3Action extends BaseEntity {
    /**
     * This value only matters if BaseEntity makes the class Serializable. Changing it makes
     * instances serialized under the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * headId
     */
    @Schema(description = "headId")
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;
    /**
     * flow_id
     */
    @Schema(description = "flow_id")
    @TableField(value = "flow_id")
    @SrmLength(max = 50)
    private String flowId;
    /**
     * 签署文件名称
     */
    @Schema(description = "签署文件名称")
    @TableField(value = "files_name")
    @SrmLength(max = 50)
    private String filesName;
    /**
     * 文件id(e签宝返回值)
     */
    @Schema(description = "文件id(e签宝返回值)")
    @TableField(value = "files_id")
    @SrmLength(max = 50)
    private String filesId;
    /**
     * 印章ids
     */
    @Schema(description = "印章ids")
    @TableField(value = "seal_ids")
    @SrmLength(max = 50)
    private String sealIds;
    /**
     * 关键字
     */
    @Schema(description = "关键字")
    @TableField(value = "sign_word")
    @SrmLength(max = 100)
    private String signWord;
    /**
     * 签署区域(X_Y)
     */
    @Schema(description = "签署区域(X_Y)")
    @TableField(value = "sign_area")
    @SrmLength(max = 100)
    private String signArea;
    /**
     * The explicit column name is needed here. MyBatis-Plus's default camel-case-to-underscore
     * mapping would turn autoSign into auto_sign, not is_auto_sign. The value is a code from the
     * "yn" dictionary, stored as text.
     */
    @Schema(description = "是否平台自动签署")
    @TableField(value = "is_auto_sign")
    @SrmLength(max = 100)
    @Dict("yn")
    private String autoSign;
    /**
     * Holds a code from the esignV3SignFieldStyle dictionary, kept as a string of up to 100
     * characters.
     */
    @Schema(description = "签章区样式")
    @TableField(value = "sign_field_style")
    @SrmLength(max = 100)
    @Dict("esignV3SignFieldStyle")
    private String signFieldStyle;
    @Schema(description = "角色（0-采购，1-销售）")
    @TableField(value = "role_type")
    @SrmLength(max = 100)
    private String roleType;
    /**
     * fbk1
     */
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 50)
    private String fbk1;
    /**
     * fbk2
     */
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 50)
    private String fbk2;
    /**
     * fbk3
     */
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 50)
    private String fbk3;
    /**
     * fbk4
     */
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 50)
    private String fbk4;
    /**
     * fbk5
     */
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 50)
    private String fbk5;
    /**
     * fbk6
     */
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 50)
    private String fbk6;
    /**
     * fbk7
     */
    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 50)
    private String fbk7;
    /**
     * fbk8
     */
    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 50)
    private String fbk8;
    /**
     * fbk9
     */
    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 50)
    private String fbk9;
    /**
     * fbk10
     */
    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 50)
    private String fbk10;
    @Schema(description = "是否自动落章")
    @TableField(value = "is_auto_archive")
    @SrmLength(max = 100)
    @Dict("yn")
    private String autoArchive;
    /**
     * Holds a code from the esignV3SignerType dictionary, with a length cap of 100.
     */
    @Schema(description = "签署方类型")
    @TableField(value = "signer_type")
    @SrmLength(max = 100)
    @Dict("esignV3SignerType")
    private String signerType;

}
