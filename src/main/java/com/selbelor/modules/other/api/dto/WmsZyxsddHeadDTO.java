package com.selbelor.modules.other.api.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class WmsZyxsddHeadDTO implements Serializable {
    /**
     * 序列化
     */
    private static final long serialVersionUID =  1L;
    //仓库ID	whseid
    private String whseid;
    //货主	storerkey
    private String storerkey;
    //订单号	externorderkey
    private String externorderkey;
    //别名客户编码	externalorderkey2
    private String externalorderkey2;
    //用药单位编码	consigneekey
    private String consigneekey;
    //用药单位名称	c_company
    private String c_company;
    //订单日期	orderdate
    private String orderdate;
    //输入人	addwho
    private String addwho;
    //备注	notes
    private String notes;
    //订单类型BSART	rtxbsart
    private String rtxbsart;
    //外部订单类型	rtxexternaltype
    private String rtxexternaltype;
    //销售区域RtxSalesP	rtxsalesp
    private String rtxsalesp;
    //订单类型	type
    private String type;
    //订单状态	status
    private String status;
    //用药单位联系人	c_contact1
    private String c_contact1;
    //用药单位联系人电话	c_phone1
    private String c_phone1;
    //省份	c_state
    private String c_state;
    //城市	c_city
    private String c_city;
    //国家	c_country
    private String c_country;
    //配送地址	c_address1
    private String c_address1;
    //邮编	c_zip
    private String c_zip;
    //本次配送商(提货时是提货方式)	carriercode
    private String carriercode;
    //快递单号	rtxexpresskey
    private String rtxexpresskey;
    //配送方式	rtxshippart
    private String rtxshippart;
    //总量	totalqty
    private BigDecimal totalqty;
    //充血时间	default02
    private String default02;
    //充血方式	qh_way
    private String qh_way;

    /**
     * Line items of this order, nested so the whole order serializes as one object. List elements
     * must also be Serializable; WmsZyxsddItemDTO is. Nothing here guards against null or an empty
     * list.
     */
    private List<WmsZyxsddItemDTO> details;
}
