/*
 * Holds one supplier-side attribute collaboration record for a material: buyer and supplier
 * identity, manufacturer, quota, price, validity windows and order constraints, plus ten spare
 * text slots and creator and updater ids. Lombok's @Data and chained @Accessors generate the
 * getters and the setters, and each generated setter returns this. The setters for the spare slots
 * and the two user ids override BaseDTO methods by hand and return this class, so a chain stays
 * typed as SaleAttributeCollaborationDTO after any of them.
 */
package com.selbelor.modules.attribute.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok does not generate a setter where a method of that name is already written, so the twelve
 * hand-written overrides below are the only setters for fbk1 to fbk10, createById and updateById.
 */
@Data
@Accessors(chain = true)
public class SaleAttributeCollaborationDTO extends BaseDTO {

    /**
     * A fixed serialVersionUID lets serialized instances stay readable after recompiling, as long
     * as field changes remain serialization-compatible.
     */
    private static final long serialVersionUID = 1L;

    @FieldDescribe(name="关联id")
    private String relationId;

    @FieldDescribe(name="物料编码")
    private String materialNumber;

    @FieldDescribe(name="物料名称")
    private String materialName;

    @FieldDescribe(name="状态")
    private String status;

    @FieldDescribe(name="EMS工厂")
    private String emsOemFactory;

    /**
     * The flag is stored as text, and its label gives the values as 0 for no and 1 for yes, so
     * compare it against the strings "0" and "1", not numbers.
     */
    @FieldDescribe(name="是否阶梯报价,0否;1是")
    private String ladderQuota;

    @FieldDescribe(name="MPN")
    private String mpn;

    @FieldDescribe(name="采购方ELS账号")
    private String toElsAccount;

    @FieldDescribe(name="采购方名称")
    private String purchaseName;

    @FieldDescribe(name="供应商ERP编码")
    private String supplierCode;

    @FieldDescribe(name="供应商名称")
    private String supplierName;

    @FieldDescribe(name="制造商账号")
    private String manufacturersAccount;

    @FieldDescribe(name="制造商编码")
    private String manufacturersCode;

    @FieldDescribe(name="制造商简称")
    private String manufacturersAlias;

    @FieldDescribe(name="制造商名称")
    private String manufacturersName;

    @FieldDescribe(name="ASL状态描述")
    private String aslStatusDesc;

    @FieldDescribe(name="最大数量")
    private BigDecimal maxQuantity;

    @FieldDescribe(name="采购属性")
    private String purchaseAttribute;

    @FieldDescribe(name="配额")
    private BigDecimal quota;

    @FieldDescribe(name="数量范围")
    private String quantityRange;

    @FieldDescribe(name="含税价")
    private BigDecimal price;

    @FieldDescribe(name="币别")
    private String currency;

    @FieldDescribe(name="税码")
    private String taxCode;

    @FieldDescribe(name="税率")
    private String taxRate;

    /**
     * Quota validity and price validity are kept as two separate from/to Date pairs, so one record
     * can carry a quota window and a price window that differ.
     */
    @FieldDescribe(name="配额有效期从")
    private Date quotaEffectiveDate;

    @FieldDescribe(name="配额有效期至")
    private Date quotaExpiryDate;

    @FieldDescribe(name="价格有效期从")
    private Date priceEffectiveDate;

    @FieldDescribe(name="价格有效期至")
    private Date priceExpiryDate;

    /**
     * Lead time, minimum order, minimum pack and cancel window are BigDecimal, so fractional
     * quantities are held exactly rather than rounded as binary floating point.
     */
    @FieldDescribe(name="LT（交期）")
    private BigDecimal ltDeliveryTime;

    @FieldDescribe(name="MOQ（最小起定量）")
    private BigDecimal minOrderQuantity;

    @FieldDescribe(name="订单单位")
    private String orderUnit;

    @FieldDescribe(name="MPQ（最小包装量）")
    private BigDecimal minPackQuantity;

    @FieldDescribe(name="Cancel Windows（取消周期）")
    private BigDecimal cancelWindows;

    @FieldDescribe(name="采购信息记录")
    private String infoRecordNumber;

    @FieldDescribe(name="采购信息记录")
    private String sourcing;

    @FieldDescribe(name="创建人ID")
    private String createById;

    @FieldDescribe(name="修改人ID")
    private String updateById;

    @FieldDescribe(name="备注")
    private String remark;

    @FieldDescribe(name="备用字段1")
    private String fbk1;

    @FieldDescribe(name="备用字段2")
    private String fbk2;

    @FieldDescribe(name="备用字段")
    private String fbk3;

    @FieldDescribe(name="备用字段4")
    private String fbk4;

    @FieldDescribe(name="备用字段5")
    private String fbk5;

    @FieldDescribe(name="备用字段6")
    private String fbk6;

    @FieldDescribe(name="备用字段7")
    private String fbk7;

    @FieldDescribe(name="备用字段8")
    private String fbk8;

    @FieldDescribe(name="备用字段9")
    private String fbk9;

    @FieldDescribe(name="备用字段10")
    private String fbk10;

    /**
     * Overriding with this class as the return type makes a chain such as new
     * SaleAttributeCollaborationDTO().setFbk10(x).setMpn(y) compile, because setMpn is declared
     * only on this class.
     */
    @Override
    public SaleAttributeCollaborationDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    @Override
    public SaleAttributeCollaborationDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    @Override
    public SaleAttributeCollaborationDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public SaleAttributeCollaborationDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public SaleAttributeCollaborationDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public SaleAttributeCollaborationDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public SaleAttributeCollaborationDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public SaleAttributeCollaborationDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public SaleAttributeCollaborationDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public SaleAttributeCollaborationDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    /**
     * Assigns this class's own updateById field, which the Lombok-generated getUpdateById reads
     * back.
     */
    @Override
    public SaleAttributeCollaborationDTO setUpdateById(String updateById) {
        this.updateById = updateById;
        return this;
    }

    /**
     * Same covariant override for the creator id, so setCreateById can also sit in the middle of a
     * chain of this class's setters.
     */
    @Override
    public SaleAttributeCollaborationDTO setCreateById(String createById) {
        this.createById = createById;
        return this;
    }

}
