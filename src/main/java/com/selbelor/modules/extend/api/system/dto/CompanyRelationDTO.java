/*
 * Holds one relation between a creating company and a target company: the store on each side,
 * contact details, price group, sales channel, status, enable and disable records, and where the
 * data came from.
 */
package com.selbelor.modules.extend.api.system.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * Lombok generates the getters, setters, toString, equals and hashCode. Setters return this, so
 * calls chain, as in new CompanyRelationDTO().setName(n).setStatus(s). Equality skips BaseDTO's
 * fields.
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class CompanyRelationDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    @FieldDescribe(name = "名称")
    private String name;

    @FieldDescribe(name = "类型")
    private String type;

    @FieldDescribe(name = "联系人")
    private String contactName;

    @FieldDescribe(name = "联系电话")
    private String contactTel;

    @FieldDescribe(name="价格组ID")
    private String priceGroupId;

    @FieldDescribe(name="商品销售渠道ID")
    private String productChannelId;

    @FieldDescribe(name= "companyRelGroupId")
    private String companyRelGroupId;

    @FieldDescribe(name= "createdCompanyId")
    private String createdCompanyId;

    @FieldDescribe(name = "targetCompanyId")
    private String targetCompanyId;

    @FieldDescribe(name = "管理组织")
    private String manageOrgId;

    @FieldDescribe(name = "供应商类别")
    private String supplierType;

    @FieldDescribe(name = "供应商类别")
    private String customerType;

    @FieldDescribe(name= "createdStoreId")
    private String createdStoreId;

    /**
     * Pairs with createdStoreId in the same way that targetCompanyId pairs with createdCompanyId.
     */
    @FieldDescribe(name= "目标方的店铺")
    private String targetStoreId;

    /**
     * The Lombok getter hands back the stored Date itself, so a caller that mutates it also
     * changes this DTO.
     */
    @FieldDescribe(name = "disabledTime")
    private Date disabledTime;

    @FieldDescribe(name = "enableTime")
    private Date enableTime;

    @FieldDescribe(name = "status")
    private String status;

    @FieldDescribe(name = "disabledDescription")
    private String disabledDescription;

    @FieldDescribe(name = "enableDescription")
    private String enableDescription;

    @FieldDescribe(name = "customerLevelId")
    private String customerLevelId;

    @FieldDescribe(name = "业务员id")
    private String salerId;

    /**
     * allowCredit and canPlatformPay are Strings, not booleans, so callers must agree on how the
     * values are encoded.
     */
    @FieldDescribe(name = "allowCredit")
    private String allowCredit;

    @FieldDescribe(name = "supplyProvinces")
    private String supplyProvinces;

    @FieldDescribe(name = "描述")
    private String description;

    @FieldDescribe(name = "数据来源")
    private String fromSystem;

    /**
     * Keeps the value fromSystem had before it was converted, next to the time of that conversion.
     */
    @FieldDescribe(name = "数据来源转换之前的值")
    private String fromSystemConvertBefore;

    @FieldDescribe(name = "数据来源转换时间")
    private Date fromSystemConvertInstant;

    @FieldDescribe(name = "canPlatformPay")
    private String canPlatformPay;

    //当前处理人ID
    @FieldDescribe(name = "当前处理人ID")
    private String currentById;
}
