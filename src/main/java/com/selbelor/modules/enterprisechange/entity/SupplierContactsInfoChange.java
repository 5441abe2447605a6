package com.selbelor.modules.enterprisechange.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: supplier_contacts_info_change对象
 */
@Data
@Accessors(chain = true)
@TableName("supplier_contacts_info_change")
@ApiModel(value="supplier_contacts_info_change对象", description="供应商联系人信息变更")
public class SupplierContactsInfoChange extends SupplierContactsInfo {
	
	/**序列化版本号*/
	private static final long serialVersionUID = 1L;

	/**变更单号*/
    @Excel(name = "变更单号", width = 15)
    @ApiModelProperty(value = "变更单号", position = 44)
    @TableField(value = "change_number")
    private String changeNumber;
}
