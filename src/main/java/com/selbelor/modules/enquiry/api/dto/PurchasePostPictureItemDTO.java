/*
 * Carries one line of a purchaser's posting as plain string fields: a link to its header through
 * headId, material codes for three parties, source-document references, mould details, the
 * supplier and counterpart account, and an interface return state and message. Lombok generates
 * getters, setters that return this so calls can be chained, and toString. Lombok also generates
 * equals and hashCode, which compare only the fields declared here and ignore BaseDTO's fields
 * because callSuper is false. Two fields, itemStatus and sourceType, are tied by the Dict
 * annotation to the dictionary codes named on them.
 */
package com.selbelor.modules.enquiry.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: 购方发布信息行
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class PurchasePostPictureItemDTO extends BaseDTO {

    /**
     * Fixing the serialization version at 1 keeps serialized forms of this class matching across
     * builds. Changing the value makes data serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 表头id
     */
    private String headId;
    /**
     * 条目状态
     */
    @Dict(dicCode = "srmPostPictureItemStatus")
    private String itemStatus;
    /**
     * 行号
     */
    private String itemNumber;
    /**
     * 业务账号
     */
    private String busAccount;
    /**
     * 关联单号id
     */
    private String relationId;
    /**
     * 发图单号
     */
    private String postPictureNumber;
    /**
     * 采购订单号
     */
    private String orderNumber;
    /**
     * 物料编号
     */
    private String materialNumber;
    /**
     * 物料名称
     */
    private String materialName;
    /**
     * 物料描述
     */
    private String materialDesc;
    /**
     * 物料规格
     */
    private String materialSpec;
    /**
     * 本方物料代码
     */
    private String supplierCode01;
    /**
     * 本方物料代码名称
     */
    private String supplierCode01Name;
    /**
     * 客户物料代码
     */
    private String supplierCode02;
    /**
     * 客户物料代码名称
     */
    private String supplierCode02Name;
    /**
     * 供应商物料代码
     */
    private String supplierCode03;
    /**
     * 供应商物料代码名称
     */
    private String supplierCode03Name;
    /**
     * 备注
     */
    private String remark;
    /**
     * 来源类型(字典码：srmPostPictureSourceType)
     */
    @Dict(dicCode = "srmPostPictureSourceType")
    private String sourceType;
    /**
     * 来源单号
     */
    private String sourceNumber;
    /**
     * 来源id
     */
    private String sourceId;
    /**
     * 来源单据行号
     */
    private String sourceItemNumber;
    /**
     * 来源单据行id
     */
    private String sourceItemId;
    /**
     * 模具编号
     */
    private String mouldNumber;
    /**
     * 模具名称
     */
    private String mouldName;
    /**
     * 模具规格
     */
    private String mouldSpec;
    /**
     * 模具材质
     */
    private String mouldTimber;
    /**
     * 模具参数
     */
    private String mouldParameter;
    /**
     * 供应商代码
     */
    private String supplierCode;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 对方账号
     */
    private String toElsAccount;
    /**
     * 返回状态
     */
    private String returnState;
    /**
     * 接口消息
     */
    private String interfaceMsg;
    /**
     * 扩展参数
     */
    private String extendField;
    /**
     * 销售单号
     */
    private String saleOrderNumber;
}
