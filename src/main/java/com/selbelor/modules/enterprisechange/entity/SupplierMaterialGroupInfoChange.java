package com.selbelor.modules.enterprisechange.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom4;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: supplier_material_group_info_change对象
 */
@Data
@Accessors(chain = true)
@TableName("supplier_material_group_info_change")
@ApiModel(value="supplier_material_group_info_change对象", description="供应商物料组变更")
public class SupplierMaterialGroupInfoChange extends SupplierMasterCustom4 {
	
	/**序列化版本号*/
	private static final long serialVersionUID = 1L;

	/**变更单号*/
    @Excel(name = "变更单号", width = 15)
    @ApiModelProperty(value = "变更单号", position = 44)
    @TableField(value = "change_number")
    private String changeNumber;

    /**是否复制*/
    @Excel(name = "是否复制", width = 15)
    @ApiModelProperty(value = "是否复制", position = 44)
    @TableField(value = "is_copy")
    @Dict(dicCode = "oldAndNew")
    private String isCopy;

    /** 变更前id */
    @ApiModelProperty(value = "变更前id", position = 3)
    @TableField(value = "before_change_id")
    private String beforeChangeId;
}
