package com.selbelor.modules.material.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("purchase_material_category_company_head")
public class PurchasMaterialCategoryCompanyHead extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String company;

	/**模板编号*/
	@TableField("template_number")
	private String templateNumber;

	/**模板名称*/
	@TableField("template_name")
	private String templateName;

	/**模板版本*/
	@TableField("template_version")
	private Integer templateVersion;

	/**模板账号*/
	@TableField("template_account")
	private String templateAccount;
}
