/*
 * Holds one inspection-template row for a material category: the template's identity, the category
 * code and name, and the node, item part and check item the row covers.
 */
package com.selbelor.modules.material.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class PurchaseMaterialCodeNodeItemDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;

    @FieldDescribe(name = "模板编号")
    private String templateNumber;

    @FieldDescribe(name = "模板名称")
    private String templateName;

    @FieldDescribe(name = "模板版本")
    private String templateVersion;

    @FieldDescribe(name = "模板账号")
    private String templateAccount;

    @FieldDescribe(name = "物料分类编码")
    private String cateCode;

    @FieldDescribe(name = "物料分类名称")
    private String cateName;

    @FieldDescribe(name = "节点")
    private String node;

    @FieldDescribe(name = "分项部件")
    private String itemPart;

    @FieldDescribe(name = "检验项")
    private String checkItem;
}
