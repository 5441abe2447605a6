/*
 * Maps one row of the purchase_material_flow_item table to a MyBatis-Plus entity, with @TableId
 * binding the id column as primary key and @TableField binding each other field to its column. A
 * row links to a head record through headId, to documents through the document, item, parent and
 * relation ids, and to a buyer and supplier account. It also records a material with its flow type
 * and level. The category code carries @Dict with dictionary code ZZLB_ID.
 */
package com.selbelor.modules.materialFlow.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
@TableName("purchase_material_flow_item")
public class PurchaseMaterialFlowItem implements Serializable {

    /**
     * exist = false declares that this constant has no column in the table. Keeping it at 1L keeps
     * serialized instances readable; changing it makes previously serialized data fail to
     * deserialize.
     */
    @TableField(exist = false)
    private static final long serialVersionUID = 1L;

    /**
     * 唯一标识
     */
    @TableId("id")
    private String id;
    /**
     * 单据id(主题单据)
     */
    @TableField("document_id")
    private String documentId;
    /**
     * 单据明细id(主题单据)
     */
    @TableField("document_item_id")
    private String documentItemId;
    /**
     * 上级单据id
     */
    @TableField("document_parent_id")
    private String documentParentId;
    /**
     * 关联id
     */
    @TableField("relation_id")
    private String relationId;
    /**
     * 采购商账号
     */
    @TableField("els_account")
    private String elsAccount;
    /**
     * 供应商账号
     */
    @TableField("to_els_account")
    private String toElsAccount;
    /**
     * 数据版本
     */
    @TableField("data_version")
    private Integer dataVersion;
    /**
     * 当前登录人id
     */
    @TableField("current_by_id")
    private String currentById;
    /**
     * 创建人
     */
    @TableField("create_by")
    private String createBy;
    /**
     * 创建人id
     */
    @TableField("create_by_id")
    private String createById;
    /**
     * 更新时间
     */
    @TableField("update_time")
    private Date updateTime;
    /**
     * 更新人
     */
    @TableField("update_by")
    private String updateBy;
    /**
     * 更新人id
     */
    @TableField("update_by_id")
    private String updateById;
    /**
     * head表id
     */
    @TableField("head_id")
    private String headId;
    /**
     * 是否删除
     */
    @TableField("is_deleted")
    private Integer isDeleted;
    /**
     * 拓展字段
     */
    @TableField("extend_fields")
    private Object extendFields;
    /**
     * 物料编码
     */
    @TableField("material_number")
    private String materialNumber;
    /**
     * 品名
     */
    @TableField("common_name")
    private String commonName;
    /**
     * 单件规格
     */
    @TableField("single_piece_spec")
    private String singlePieceSpec;
    /**
     * 物料分组
     */
    @TableField("category_code")
    @Dict(dicCode = "ZZLB_ID")
    private String categoryCode;
    /**
     * 物料流向类别
     */
    @TableField("flow_type")
    private String flowType;
    /**
     * 流向层级
     */
    @TableField("flow_level")
    private String flowLevel;
    /**
     * 规格型号
     */
    @TableField("specifications")
    private String specifications;
    /**
     * 生产单位
     */
    @TableField("production_unit")
    private String productionUnit;

}
