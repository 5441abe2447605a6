/*
 * Maps one row of table sale_material_flow_item, a material-flow snapshot for sales orders,
 * through MyBatis-Plus: each field is bound to the column named in its @TableField. Lombok @Data
 * generates the accessors, and because callSuper is false, equals and hashCode compare only the
 * fields declared here, not those inherited from BaseEntity. categoryCode carries a @Dict
 * annotation with dictionary code ZZLB_ID. extendFields is typed Object, so how its column value
 * is converted is left to the mapping layer.
 */
package com.selbelor.modules.materialFlow.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 物料流向快照-销售订单
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("sale_material_flow_item")
public class SaleMaterialFlowItem extends BaseEntity  implements Serializable {

    /**单据id*/
    @TableField ("document_id")
    private String documentId;

    /**单据明细Id*/
    @TableField ("document_item_id")
    private String documentItemId;

    /**单据头id*/
    @TableField ("document_parent_id")
    private String documentParentId;

    /**关系id*/
    @TableField ("relation_id")
    private String relationId;

    /**企业Id*/
    @TableField ("to_els_account")
    private String toElsAccount;

    /**数据版本*/
    @TableField ("data_version")
    private Integer dataVersion;

    /**创建人Id*/
    @TableField ("current_by_id")
    private String currentById;

    /**头部id*/
    @TableField ("head_id")
    private String headId;

    /**删除状态*/
    @TableField ("is_deleted")
    private Integer isDeleted;

    /**扩展字段*/
    @TableField ("extend_fields")
    private Object extendFields;

    /**物料编码*/
    @TableField ("material_number")
    private String materialNumber;

    /**物料通用名*/
    @TableField ("common_name")
    private String commonName;

    /**单品描述*/
    @TableField ("single_piece_spec")
    private String singlePieceSpec;

    /**物料类别标记*/
    @TableField ("category_code")
    @Dict (dicCode = "ZZLB_ID")
    private String categoryCode;

    /**流向类型*/
    @TableField ("flow_type")
    private String flowType;

    /**流向级别*/
    @TableField ("flow_level")
    private String flowLevel;

    /**规格*/
    @TableField ("specifications")
    private String specifications;

    /**生产企业*/
    @TableField ("production_unit")
    private String productionUnit;

    /**
     * exist = false tells MyBatis-Plus that this field has no column in sale_material_flow_item.
     */
    @TableField(exist = false)
    private static final long serialVersionUID = 1L;

}
