package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 供应商地址信息，字段与供应商地址实体同名，批量保存时按属性复制回实体。
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SupplierAddressInfoDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    private String headId;

    private String quaHeadId;

    private String relationId;

    private String fileId;

    private String tagId;

    private String toElsAccount;

    /**
     * Keep this and the other odd spellings as they stand, because the copy back to the entity
     * matches property names exactly.
     */
    private String itemNmber;

    private String company;

    private String country;

    private String addressType;

    private String distrct;

    private String address;

    private String addressdetails;

    private String consignee;

    private String phoneNumber;

    private String province;

    private String city;

    private String telphone;

    private String fax;

    private String remark;

    /**
     * Typed as Object, so any shape the caller puts here is passed on as is.
     */
    private Object extendFields;
}
