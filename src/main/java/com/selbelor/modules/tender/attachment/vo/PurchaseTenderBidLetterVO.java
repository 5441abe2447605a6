package com.selbelor.modules.tender.attachment.vo;

import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetter;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderPriceOpeningsTemplate;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 投标函分组信息
 * @Title: PurchaseTenderBidLetterVO对象
 */
@ApiModel("投标函分组信息")
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseTenderBidLetterVO extends PurchaseTenderBidLetter {


    /**
     * 自定义列模型数据
     */
    @ApiModelProperty(value = "自定义列模型数据",position = 10)
    private String customizeFieldModel;

    /**
     * 自定义列业务数据
     */
    @ApiModelProperty(value = "自定义列业务数据",position = 10)
    private String customizeFieldData;

    /**
     * 价格一览表
     */
    @ApiModelProperty(value = "价格一览表")
    private PurchaseTenderPriceOpeningsTemplate priceOpenings;

    /**
     * 报价物料行
     */
    @ApiModelProperty("报价物料行")
    private List<PurchaseQuoteMaterialDataVO> quoteColumnList = new ArrayList<>(0);


}
