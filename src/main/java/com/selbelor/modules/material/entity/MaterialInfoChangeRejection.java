package com.selbelor.modules.material.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * The rejection opinion on a material information change, keyed by the change's headId and
 * changeNumber.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("material_info_change_rejection")
public class MaterialInfoChangeRejection extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String headId;

    private String changeNumber;

    private String toElsAccount;

    private String opinion;
}
