/*
 * Holds one material product's attribute row for a purchase, tied to a header record through
 * headId. The numbered fields fbk1 to fbk34 each carry one attribute, and the Javadoc and
 * FieldDescribe label on each field say which. Examples are the product code, old code,
 * prescription status, cold-storage flag, patent number and remaining shelf life. Every value,
 * flags and dates included, is stored as a String, so this class does no parsing or validation. A
 * free-text remark closes the record.
 */
package com.selbelor.modules.materialProduct.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok generates getters, setters, toString, equals and hashCode here. Because of chain = true,
 * each setter returns this, so a caller can write new
 * PurchaseMaterialProductQtDTO().setHeadId(id).setFbk1(code). Without callSuper, equals and
 * hashCode compare only the fields declared in this class, not those inherited from BaseDTO.
 */
@Data
@Accessors(chain = true)
public class PurchaseMaterialProductQtDTO extends BaseDTO {
    /**
     * When instances are Java-serialized, this fixed value lets recompiled versions of the class
     * still read the stored bytes. Changing it makes those existing bytes fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**头id*/
    @FieldDescribe(name = "头id")
    private String headId;
    /**商品编码*/
    @FieldDescribe(name = "商品编码")
    private String fbk1;
    /**旧编码*/
    @FieldDescribe(name = "旧编码")
    private String fbk2;
    /**商品助记码 */
    @FieldDescribe(name = "商品助记码 ")
    private String fbk3;
    /**配送不拆中包装*/
    @FieldDescribe(name = "配送不拆中包装")
    private String fbk4;
    /**零售开单不拆小包装标志*/
    @FieldDescribe(name = "零售开单不拆小包装标志")
    private String fbk5;
    /**拆零品种*/
    @FieldDescribe(name = "拆零品种")
    private String fbk6;
    /**是否金额品种*/
    @FieldDescribe(name = "是否金额品种")
    private String fbk7;
    /**是否维价品种*/
    @FieldDescribe(name = "是否维价品种")
    private String fbk8;
    /**是否异形品 */
    @FieldDescribe(name = "是否异形品 ")
    private String fbk9;
    /**含套装商品*/
    @FieldDescribe(name = "含套装商品")
    private String fbk10;
    /**是否贵重药品*/
    @FieldDescribe(name = "是否贵重药品")
    private String fbk11;
    /**是否玻璃瓶液体*/
    @FieldDescribe(name = "是否玻璃瓶液体")
    private String fbk12;
    /**GSP类别*/
    @FieldDescribe(name = "GSP类别")
    private String fbk13;
    /**养护措施*/
    @FieldDescribe(name = "养护措施")
    private String fbk14;
    /**执行标准效期*/
    @FieldDescribe(name = "执行标准效期")
    private String fbk15;
    /**药品标志*/
    @FieldDescribe(name = "药品标志")
    private String fbk16;
    /**是否处方*/
    @FieldDescribe(name = "是否处方")
    private String fbk17;
    /**参与处方划价*/
    @FieldDescribe(name = "参与处方划价")
    private String fbk18;
    /**重点养护*/
    @FieldDescribe(name = "重点养护")
    private String fbk19;
    /**冷藏品种*/
    @FieldDescribe(name = "冷藏品种")
    private String fbk20;
    /**是否收集电子监管码 */
    @FieldDescribe(name = "是否收集电子监管码 ")
    private String fbk21;
    /**含麻标识*/
    @FieldDescribe(name = "含麻标识")
    private String fbk22;
    /**含特标识*/
    @FieldDescribe(name = "含特标识")
    private String fbk23;
    /**进口标志*/
    @FieldDescribe(name = "进口标志")
    private String fbk24;
    /**中药标志*/
    @FieldDescribe(name = "中药标志")
    private String fbk25;
    /**出库可不收集电子监管码 */
    @FieldDescribe(name = "出库可不收集电子监管码 ")
    private String fbk26;
    /**是否医保*/
    @FieldDescribe(name = "是否医保")
    private String fbk27;
    /**批次管理需求*/
    @FieldDescribe(name = "批次管理需求")
    private String fbk28;
    /**专利号*/
    @FieldDescribe(name = "专利号")
    private String fbk29;
    /**专利有效期*/
    @FieldDescribe(name = "专利有效期")
    private String fbk30;
    /**防疫商品*/
    @FieldDescribe(name = "防疫商品")
    private String fbk31;
    /**剩余效期*/
    @FieldDescribe(name = "剩余效期")
    private String fbk32;
    /**总效期 */
    @FieldDescribe(name = "总效期 ")
    private String fbk33;
    /**期间标识*/
    @FieldDescribe(name = "期间标识")
    private String fbk34;

    /**备注*/
    @FieldDescribe(name = "备注")
    private String remark;


}
