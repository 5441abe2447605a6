package com.selbelor.modules.material.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * An attachment row of a material head. Only the head link is declared here; the other fields come
 * from BaseEntity.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("purchase_material_head_extend_attachments")
public class PurchaseMaterialHeadExtendAttachments extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 商品首营头id */
    private String headId;
}
