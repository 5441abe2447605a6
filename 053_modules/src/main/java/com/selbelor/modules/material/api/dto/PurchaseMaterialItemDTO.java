/*
 * Holds one material's purchasing settings at a single factory as a plain data object, linked to a
 * parent record through headId. Lombok @Data generates getters and setters for every field, and
 * each @FieldDescribe attaches a display name to its field.
 */
package com.selbelor.modules.material.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;

@Data
public class PurchaseMaterialItemDTO extends BaseDTO {
    /**
     * Keeping this fixed at 1L lets previously serialized instances still deserialize after
     * compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    @FieldDescribe(name = "headId")
    private String headId;


    @FieldDescribe(name = "materialNumber")
    private String materialNumber;

    @FieldDescribe(name = "工厂编码")
    private String factory;

    @FieldDescribe(name = "工厂名称")
    private String factoryName;

    @FieldDescribe(name = "采购组编码")
    private String purchaseGroup;

    @FieldDescribe(name = "采购组描述")
    private String purchaseGroupName;

    /**
     * The value is a code string, "1" to "4" per the label, not a number.
     */
    @FieldDescribe(name = "采购类型(1:自制生产、2:外部采购、3:不采购、4:自制&外购)")
    private String purchaseType;

    /**
     * This and the later yes/no flags store "0" or "1" as strings, per their labels.
     */
    @FieldDescribe(name = "是否批次管理:0：否、1：是")
    private String batch;

    @FieldDescribe(name = "是否目录物料:0：否、1：是")
    private String catalog;

    @FieldDescribe(name = "是否资产管理:0：否、1：是")
    private String asset;

    @FieldDescribe(name = "是否启用货源清单0：否、1：是")
    private String source;

    @FieldDescribe(name = "工厂级删除(SAP)0：否、1：是")
    private String factoryDel;

    @FieldDescribe(name = "配额安排")
    private String quotaArrangement;

    @FieldDescribe(name = "是否传入SAP0：否、1：是")
    private String writeErp;

    @FieldDescribe(name = "提前期")
    private String leadTime;

    @FieldDescribe(name = "收货处理时间")
    private String receivingTime;

    @FieldDescribe(name = "JIT标识0：否、1：是")
    private String jit;

    @FieldDescribe(name = "备注")
    private String remark;

    private String fbk1;

    private String fbk2;

    private String fbk3;

    private String fbk4;

    private String fbk5;

    private String fbk6;

    private String fbk7;

    private String fbk8;

    private String fbk9;

    private String fbk10;

    /*
     * 交货安排
     * */
    private  String deliveryArrange;

}
