package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: ERP联系人信息 (contacts synced from the ERP, matched by name and telephone)
 */
@Data
@TableName("erp_contacts_info")
@ApiModel(value = "erp_contacts_info对象", description = "ERP联系人信息")
@EqualsAndHashCode(callSuper = false)
public class ErpContactsInfo extends BaseEntity {

    /**
     * Kept fixed so instances serialized earlier still deserialize. equals and hashCode compare
     * only name and telphone, not BaseEntity fields.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "联系人名字")
    private String name;

    @ApiModelProperty(value = "联系人电话")
    private String telphone;
}
