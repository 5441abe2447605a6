/*
 * Carries one material category common code record: its code, name, status, level code, parent
 * code and name, source flag, remark and a free-form extension object; Lombok generates accessors,
 * both constructors, toString, and equals/hashCode that ignore fields inherited from BaseDTO.
 */
package com.selbelor.modules.extend.mainData.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * @Description: 物料分类公共编码
 */
@EqualsAndHashCode(callSuper = false)
@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class PurchaseMaterialCommonCodeDTO extends BaseDTO {

    /**
     * Kept fixed so serialized instances still read back after recompiling; change it only when
     * the field layout changes incompatibly.
     */
    private static final long serialVersionUID = 1L;

	/**物料分类编码*/
    @FieldDescribe(name = "物料分类编码")
    private java.lang.String cateCode;
	/**物料分类名称*/
    @FieldDescribe(name = "物料分类名称")
    private java.lang.String cateName;
	/**物料分类状态：1：正常；2：冻结；3：作废*/
    @FieldDescribe(name = "物料分类状态：1：正常；2：冻结；3：作废")
    private java.lang.String cateStatus;
	/**物料分类级别编码*/
    @FieldDescribe(name = "物料分类级别编码")
    private java.lang.String cateLevelCode;
	/**上级物料分类编码*/
    @FieldDescribe(name = "上级物料分类编码")
    private java.lang.String upCateCode;
	/**上级物料分类名称*/
    @FieldDescribe(name = "上级物料分类名称")
    private java.lang.String upCateName;
	/**来源标识:1-ERP；2-SRM用户创建*/
    @FieldDescribe(name = "来源标识:1-ERP；2-SRM用户创建")
    private java.lang.String sourceType;
	/**备注*/
    @FieldDescribe(name = "备注")
    private java.lang.String remark;
	/**扩展字段*/
	private Object extendFields;

}
