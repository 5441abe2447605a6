/*
 * Holds one internal order record: company, order code, description, type, frozen flag, remark,
 * spare text fields, version and interface status, with each field tagged by FieldDescribe with a
 * readable name. Each setter written out here stores its argument unchanged and returns the same
 * instance, so calls can be chained, for example new
 * PurchaseInternalOrderDTO().setCompany(c).setInternalOrderCode(code). No setter checks or
 * converts its input, so null and empty values are stored as given.
 */
package com.selbelor.modules.internalorder.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;

@Data
public class PurchaseInternalOrderDTO extends BaseDTO {

    /**
     * Fixed version id for Java serialization, so editing the fields does not change the value
     * that would otherwise be computed from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /**公司代码*/
    @FieldDescribe(name = "公司代码")
    private String company;
    /**内部订单编码*/
    @FieldDescribe(name = "内部订单编码")
    private String internalOrderCode;
    /**内部订单描述*/
    @FieldDescribe(name = "内部订单描述")
    private String internalOrderDesc;
    /**内部订单类型*/
    @FieldDescribe(name = "内部订单类型")
    private String internalOrderType;
    /**冻结标识：0否，1是*/
    @FieldDescribe(name = "冻结标识：0否，1是")
    private String frozenIdentification;
    /**创建人ID*/
    @FieldDescribe(name = "创建人ID")
    private String createById;
    /**修改人ID*/
    @FieldDescribe(name = "修改人ID")
    private String updateById;
    /**备注*/
    @FieldDescribe(name = "备注")
    private String remark;
    /**扩展字段*/
    @FieldDescribe(name = "扩展字段")
    private Object extendFields;
    /**备用字段1*/
    @FieldDescribe(name = "备用字段1")
    private String fbk1;
    /**备用字段2*/
    @FieldDescribe(name = "备用字段2")
    private String fbk2;
    /**备用字段3*/
    @FieldDescribe(name = "备用字段3")
    private String fbk3;
    /**备用字段4*/
    @FieldDescribe(name = "备用字段4")
    private String fbk4;
    /**备用字段5*/
    @FieldDescribe(name = "备用字段5")
    private String fbk5;
    /**备用字段6*/
    @FieldDescribe(name = "备用字段6")
    private String fbk6;
    /**备用字段7*/
    @FieldDescribe(name = "备用字段7")
    private String fbk7;
    /**备用字段8*/
    @FieldDescribe(name = "备用字段8")
    private String fbk8;
    /**备用字段9*/
    @FieldDescribe(name = "备用字段9")
    private String fbk9;
    /**备用字段10*/
    @FieldDescribe(name = "备用字段10")
    private String fbk10;
    /**版本号*/
    @FieldDescribe(name = "版本号")
    private Integer dataVersion;
    /**接口状态*/
    @FieldDescribe(name = "接口状态")
    private String interfaceStatus;
    /**接口返回信息*/
    @FieldDescribe(name = "接口返回信息")
    private Object interfaceMessage;

    /**
     * Stores the company code and returns this instance so the next setter can be called on the
     * result.
     */
    public PurchaseInternalOrderDTO setCompany(String company) {
        this.company = company;
        return this;
    }

    public PurchaseInternalOrderDTO setInternalOrderCode(String internalOrderCode) {
        this.internalOrderCode = internalOrderCode;
        return this;
    }

    public PurchaseInternalOrderDTO setInternalOrderDesc(String internalOrderDesc) {
        this.internalOrderDesc = internalOrderDesc;
        return this;
    }

    public PurchaseInternalOrderDTO setInternalOrderType(String internalOrderType) {
        this.internalOrderType = internalOrderType;
        return this;
    }

    /**
     * Any string is stored here; nothing in this setter limits the value to 0 or 1.
     */
    public PurchaseInternalOrderDTO setFrozenIdentification(String frozenIdentification) {
        this.frozenIdentification = frozenIdentification;
        return this;
    }

    /**
     * Overrides a setter declared in BaseDTO; narrowing the return type to this class keeps a
     * chained call typed as PurchaseInternalOrderDTO, so its other setters stay reachable after
     * this one.
     */
    @Override
    public PurchaseInternalOrderDTO setCreateById(String createById) {
        this.createById = createById;
        return this;
    }

    /**
     * Same pattern as setCreateById: the BaseDTO setter is overridden only to keep the chain typed
     * as this class.
     */
    @Override
    public PurchaseInternalOrderDTO setUpdateById(String updateById) {
        this.updateById = updateById;
        return this;
    }

    public PurchaseInternalOrderDTO setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    /**
     * The field is typed Object, so a map, list or any other value is accepted and its reference
     * is kept as is; readers must know which shape was stored.
     */
    public PurchaseInternalOrderDTO setExtendFields(Object extendFields) {
        this.extendFields = extendFields;
        return this;
    }

    /**
     * setFbk1 to setFbk10 each override a BaseDTO setter in the same way and differ only in which
     * spare field they write.
     */
    @Override
    public PurchaseInternalOrderDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    @Override
    public PurchaseInternalOrderDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public PurchaseInternalOrderDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public PurchaseInternalOrderDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public PurchaseInternalOrderDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public PurchaseInternalOrderDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public PurchaseInternalOrderDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public PurchaseInternalOrderDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public PurchaseInternalOrderDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    @Override
    public PurchaseInternalOrderDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    /**
     * The version is a boxed Integer, so null is accepted; code that unboxes it to int must check
     * for null first.
     */
    public PurchaseInternalOrderDTO setDataVersion(Integer dataVersion) {
        this.dataVersion = dataVersion;
        return this;
    }

    public PurchaseInternalOrderDTO setInterfaceStatus(String interfaceStatus) {
        this.interfaceStatus = interfaceStatus;
        return this;
    }

    /**
     * Like extendFields, this accepts any object and keeps the reference passed in.
     */
    public PurchaseInternalOrderDTO setInterfaceMessage(Object interfaceMessage) {
        this.interfaceMessage = interfaceMessage;
        return this;
    }
}
