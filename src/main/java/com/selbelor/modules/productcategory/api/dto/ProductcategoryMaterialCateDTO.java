/*
 * Holds one material-category record tied to a product-category template: the template's number,
 * name, version and account, the product category, the material category with its status, level
 * and parent, the record's source, a remark, and fifteen string spare fields.
 */
package com.selbelor.modules.productcategory.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Lombok generates getters, setters and toString, and the chained accessors make each setter
 * return this. Equality and hashCode compare only the fields declared here and ignore anything
 * inherited from BaseDTO.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class ProductcategoryMaterialCateDTO extends BaseDTO {

    private  static  final  long  serialVersionUID = 1L;

    @FieldDescribe(name = "模板编号")
    private String templateNumber;
    @FieldDescribe(name = "模板名称")
    private String templateName;
    @FieldDescribe(name = "模板版本")
    private Integer templateVersion;
    @FieldDescribe(name = "模板账号")
    private String templateAccount;
    @FieldDescribe(name = "品类编码")
    private String pcCode;
    @FieldDescribe(name = "品类名称")
    private String pcName;
    @FieldDescribe(name = "物料分类编码")
    private String cateCode;
    @FieldDescribe(name = "物料分类名称")
    private String cateName;
    @FieldDescribe(name = "物料分类状态")
    private String cateStatus;
    @FieldDescribe(name = "物料分类级别编码")
    private String cateLevelCode;
    @FieldDescribe(name = "上级物料分类编码")
    private String upCateCode;
    @FieldDescribe(name = "上级物料分类名称")
    private String upCateName;
    /**
     * The label maps "1" to ERP and "2" to records created by SRM users. The value is a String, so
     * compare it with "1" or "2", not with numbers.
     */
    @FieldDescribe(name = "来源标识:1-ERP；2-SRM用户创建")
    private String sourceType;
    @FieldDescribe(name = "备注")
    private String remark;
    /**
     * The labels mark fbk1 to fbk15 as spare fields.
     */
    @FieldDescribe(name = "备用字段")
    private String fbk1;
    @FieldDescribe(name = "备用字段")
    private String fbk2;
    @FieldDescribe(name = "备用字段")
    private String fbk3;
    @FieldDescribe(name = "备用字段")
    private String fbk4;
    @FieldDescribe(name = "备用字段")
    private String fbk5;
    @FieldDescribe(name = "备用字段")
    private String fbk6;
    @FieldDescribe(name = "备用字段")
    private String fbk7;
    @FieldDescribe(name = "备用字段")
    private String fbk8;
    @FieldDescribe(name = "备用字段9")
    private String fbk9;
    @FieldDescribe(name = "备用字段10")
    private String fbk10;
    @FieldDescribe(name = "备用字段")
    private String fbk11;
    @FieldDescribe(name = "备用字段")
    private String fbk12;
    @FieldDescribe(name = "备用字段")
    private String fbk13;
    @FieldDescribe(name = "备用字段")
    private String fbk14;
    @FieldDescribe(name = "备用字段")
    private String fbk15;

}
