/*
 * Maps one row of the material_info_change_item table through MyBatis-Plus, binding each field to
 * its column with @TableField and taking further columns from BaseEntity. A row links to its
 * header through headId and changeNumber, and records one change as three JSON strings: the data
 * before, the data after and the changed fields. Those three have no length cap, while the other
 * text fields carry SrmLength maxima of 50, 100 or 1000. Lombok's @Data generates the accessors,
 * and @Accessors(chain = true) makes each setter return this, so calls such as
 * setHeadId(id).setRemark(text) chain. The ApiModelProperty positions, 2 to 20 with 4 skipped,
 * order the fields in the generated Swagger docs.
 */
package com.selbelor.modules.material.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 供应商信息变更行表
 */
@Data
@Accessors(chain = true)
@TableName("material_info_change_item")
@ApiModel(value = "material_info_change_item对象", description = "供应商信息变更行表")
public class MaterialInfoChangeItem extends BaseEntity {
    /**
     * Fixed at 1 so that Java serialization sees the same version whatever fields are added later.
     * Serialization compares this value with the one stored in a stream and rejects the stream
     * when they differ. Leaving it out would let the compiler derive a value from the class shape,
     * so any field edit would break older streams.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 对应供应商信息变更头表id
     */
    @TableField("head_id")
    @ApiModelProperty(value = "对应供应商信息变更头表id", position = 2)
    @SrmLength(max = 50)
    private String headId;

    /**
     * 变更单号
     */
    @TableField("change_number")
    @ApiModelProperty(value = "变更单号", position = 3)
    @SrmLength(max = 100)
    private String changeNumber;

    /**
     * 供应商ELS账号
     */
    @TableField("to_els_account")
    @ApiModelProperty(value = "供应商ELS账号", position = 5)
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 发起方：创建人所属的企业ELS账号，以此区分大小B的发起
     */
    @TableField("initiator_els_account")
    @ApiModelProperty(value = "发起方：创建人所属的企业ELS账号，以此区分大小B的发起", position = 6)
    @SrmLength(max = 50)
    private String initiatorElsAccount;

    /**
     * 修改前数据json字符串
     */
    @TableField("update_before_data")
    @ApiModelProperty(value = "修改前数据json字符串", position = 7)
    private String updateBeforeData;

    /**
     * 修改后数据json字符串
     */
    @TableField("update_after_data")
    @ApiModelProperty(value = "修改后数据json字符串", position = 8)
    private String updateAfterData;

    /**
     * 修改字段数据json字符串
     */
    @TableField("update_field_data")
    @ApiModelProperty(value = "修改字段数据json字符串", position = 9)
    private String updateFieldData;

    /**
     * 修改说明
     */
    @TableField("remark")
    @ApiModelProperty(value = "修改说明", position = 10)
    @SrmLength(max = 1000)
    private String remark;

    /**
     * fbk1
     */
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 11)
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 12)
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 13)
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 14)
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 15)
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 16)
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 17)
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 18)
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 19)
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 20)
    @SrmLength(max = 100)
    private String fbk10;

}
