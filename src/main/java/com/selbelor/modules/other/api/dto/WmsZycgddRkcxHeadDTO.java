/*
 * Serializable holder for an order header: warehouse, owner, order numbers, consignee contact and
 * address, carrier and total quantity, all kept as strings, plus its line items.
 */
package com.selbelor.modules.other.api.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, with accessor
 * names built from the field names as written, such as getC_COMPANY.
 */
@Data
public class WmsZycgddRkcxHeadDTO implements Serializable {
    /**
     * Changing this id stops earlier serialized instances from deserializing.
     */
    private static final long serialVersionUID = 1L;

    /**仓库编码*/
    private String WHSEID;

    /**业务主体*/
    private String STORERKEY;

    /**业务单号*/
    private String EXTERNORDERKEY;

    /**WMS单号*/
    private String EXTERNALORDERKEY2;

    /**客户编码*/
    private String CONSIGNEEKEY;

    /**收货人名称*/
    private String C_COMPANY;

    /**交期*/
    private String ORDERDATE;

    /**制单人*/
    private String ADDWHO;

    /**描述*/
    private String NOTES;

    /**业务单据类型*/
    private String RTXBSART;

    /**业务对象类型*/
    private String RTXEXTERNALTYPE;

    /**销售员*/
    private String RTXSALESP;

    /**业务与订单类型*/
    private String TYPE;

    /**订单状态*/
    private String STATUS;

    /**收货人*/
    private String C_CONTACT1;

    /**收货人电话*/
    private String C_PHONE1;

    /**省*/
    private String C_STATE;

    /**市*/
    private String C_CITY;

    /**国家*/
    private String C_COUNTRY;

    /**地址*/
    private String C_ADDRESS1;

    /**邮编*/
    private String C_ZIP;

    /**快递代码*/
    private String CARRIERCODE;

    private String RTXEXPRESSKEY;

    /**运输方式*/
    private String RTXSHIPPART;

    /**总数量*/
    private String TOTALQTY;

    /**
     * Line items under this header; the generated equals and hashCode include this list, so two
     * headers differ when their items differ.
     */
    private List<WmsZycgddRkcxItemDTO> items;
}
