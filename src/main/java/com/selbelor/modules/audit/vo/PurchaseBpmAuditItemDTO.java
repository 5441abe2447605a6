package com.selbelor.modules.audit.vo;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * Lombok generates getters, setters, equals, hashCode and toString here. With chain = true each
 * setter returns this, so calls can be chained. The generated equals and hashCode use only the
 * fields declared in this class, not those inherited from BaseDTO.
 */
@Data
@Accessors(chain = true)
public class PurchaseBpmAuditItemDTO extends BaseDTO {
    /**
     * The version id is fixed, so adding or removing fields keeps older serialized instances
     * readable. Changing this value makes Java reject streams written with the old one.
     */
    private static final long serialVersionUID = 1L;

    /**主键id*/
    private String id;
    /**关联head主键id*/
    private String headId;
    /**物料编号*/
    private String productCode;
    /**物料名称*/
    private String productName;
    /**物料描述*/
    private String productDesc;
    /**物料规格*/
    private String productModel;
    /**物料分类*/
    private String cateCode;
    /**物料税率*/
    private String productRate;
    /**备注*/
    private String remark;
    /**物料单价*/
    private BigDecimal price;
    /**物料数量*/
    private BigDecimal quantity;
    /**计量单位*/
    private String purchaseUnit;
    /**物料总价*/
    private BigDecimal totalAmount;
    /**预算单价*/
    private BigDecimal budgetPrice;
    /**预算总价*/
    private BigDecimal budgetAmuont;
    /**报价单价*/
    private BigDecimal quotPrice;
    /**报价总价*/
    private BigDecimal quotAmount;

    //预留字段
    /**预留字段1*/
    private String fbk1;
    /**预留字段2*/
    private String fbk2;
    /**预留字段3*/
    private String fbk3;
    /**预留字段4*/
    private String fbk4;
    /**预留字段5*/
    private String fbk5;
    /**预留字段6*/
    private String fbk6;
    /**预留字段7*/
    private String fbk7;
    /**预留字段8*/
    private String fbk8;
    /**预留字段9*/
    private String fbk9;
    /**预留字段10*/
    private String fbk10;
    /**预留字段11*/
    private String fbk11;
    /**预留字段12*/
    private String fbk12;
    /**预留字段13*/
    private String fbk13;
    /**预留字段14*/
    private String fbk14;
    /**预留字段15*/
    private String fbk15;
    /**预留字段16*/
    private String fbk16;
    /**预留字段17*/
    private String fbk17;
    /**预留字段18*/
    private String fbk18;
    /**预留字段19*/
    private String fbk19;
    /**预留字段20*/
    private String fbk20;
}
