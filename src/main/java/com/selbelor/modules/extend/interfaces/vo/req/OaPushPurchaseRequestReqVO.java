package com.selbelor.modules.extend.interfaces.vo.req;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

/**
 * oa推送采购申请
 */
@Data
public class OaPushPurchaseRequestReqVO implements Serializable {

    /**
     * 请求数据
     */
    @NotEmpty(message = "请求数据不能为空！")
    @Valid
    @JSONField(name = "purchaseRequestDataList")
    private List<PurchaseRequestData> purchaseRequestDataList;

    /**
     * 采购请求数据
     */
    @Data
    public static class PurchaseRequestData implements Serializable {

        /**
         * srm单据id
         */
        @JSONField(name = "id",label = "srm单据id")
        private String id;

        /**
         * OA单号
         */
        @NotBlank(message = "【OA单号】必填！")
        @JSONField(name = "oaNumber",label = "OA单号")
        private String oaNumber;

        /**
         * 采购组织
         */
        @NotBlank(message = "【采购组织】必填！")
        @JSONField(name = "purchaseOrg",label = "采购组织")
        private String purchaseOrg;

        /**
         * 来源类型
         */
        @JSONField(name = "sourceType",label = "来源类型")
        private String sourceType;

        /**
         * OA需求类型
         */
        @JSONField(name = "oaDemandType",label = "OA需求类型")
        private String oaDemandType;

        /**
         * 标题
         */
        @JSONField(name = "title",label = "标题")
        private String title;

        /**
         * 申请单状态
         */
        @JSONField(name = "requestStatus",label = "申请单状态")
        private String requestStatus;

        /**
         * 物料编号是否必填
         */
        @JSONField(name = "mustMaterialNumber",label = "物料编号是否必填")
        private String mustMaterialNumber;

        /**
         * 申请日期
         */
        @NotNull(message = "【申请日期】必填！")
        @JSONField(name = "applyDate", label = "申请日期", format = "yyyy-MM-dd")
        private Date applyDate;

        /**
         * 申请人
         */
        @NotBlank(message = "【申请人】必填！")
        @JSONField(name = "applicant",label = "申请人")
        private String applicant;

        /**
         * Sourcing负责人
         */
        @NotBlank(message = "【Sourcing负责人】必填！")
        @JSONField(name = "purchasePrincipal",label = "Sourcing负责人")
        private String purchasePrincipal;

        /**
         * 图纸是否需要修改
         */
        @JSONField(name = "picChangeFlag",label = "图纸是否需要修改")
        private String picChangeFlag;

        /**
         * 项目阶段
         */
        @NotBlank(message = "【项目阶段】必填！")
        @JSONField(name = "phase",label = "项目阶段")
        private String phase;

        /**
         * 备注
         */
        @JSONField(name = "remark",label = "备注")
        private String remark;

        /**
         * 明细数据
         */
        @Valid
        @JSONField(name = "itemList")
        private List<PurchaseRequestDataItem> itemList;
    }

    /**
     * 采购请求数据明细
     */
    @Data
    public static class PurchaseRequestDataItem implements Serializable {

        /**
         * 明细行id
         */
        @JSONField(name = "id",label = "明细行id")
        private String id;

        /**
         * 处理状态
         */
        @JSONField(name = "itemStatus",label = "处理状态")
        private String itemStatus;

        /**
         * 物料编码
         */
        @JSONField(name = "materialNumber",label = "物料编码")
        private String materialNumber;

        /**
         * 物料名称
         */
        @NotBlank(message = "物料名称不能为空！")
        @JSONField(name = "materialName",label = "物料名称")
        private String materialName;

        /**
         * 制造商编码
         */
        @JSONField(name = "manufacturersCode",label = "制造商编码")
        private String manufacturersCode;

        /**
         * 制造商名称
         */
        @JSONField(name = "manufacturersName",label = "制造商名称")
        private String manufacturersName;

        /**
         * mpn
         */
        @JSONField(name = "mpn",label = "mpn")
        private String mpn;

        /**
         * 规格型号
         */
        @JSONField(name = "materialSpec",label = "规格型号")
        private String materialSpec;

        /**
         * 物料组
         */
        @JSONField(name = "materialGroup",label = "物料组")
        private String materialGroup;

        /**
         * 需求数量
         */
        @NotNull(message = "【需求数量】必填！")
        @JSONField(name = "quantity",label = "需求数量")
        private BigDecimal quantity;

        /**
         * 采购单位
         */
        @JSONField(name = "purchaseUnit",label = "采购单位")
        private String purchaseUnit;

        /**
         * 预估单价
         */
        @JSONField(name = "budgetPrice",label = "预估单价")
        private BigDecimal budgetPrice;

        /**
         * 预估金额
         */
        @JSONField(name = "budgetAmount",label = "预估金额")
        private BigDecimal budgetAmount;

        /**
         * 要求交期
         */
        @JSONField(name = "deliveryDate",label = "要求交期",format = "yyyy-MM-dd")
        private Date deliveryDate;

        /**
         * 收货地址
         */
        @JSONField(name = "receivedAddress",label = "收货地址")
        private String receivedAddress;

        /**
         * 收货人
         */
        @JSONField(name = "receivedUser",label = "收货人")
        private String receivedUser;

        /**
         * 收货人联系方式
         */
        @JSONField(name = "receivedPhone",label = "收货人联系方式")
        private String receivedPhone;

        /**
         * 项目编号
         */
        @JSONField(name = "projectNumber",label = "项目编号")
        private String projectNumber;

        /**
         * 成本中心
         */
        @JSONField(name = "costCenter",label = "成本中心")
        private String costCenter;

        /**
         * 内部订单
         */
        @JSONField(name = "innerOrderNumber",label = "内部订单")
        private String innerOrderNumber;

        /**
         * 总科账目
         */
        @JSONField(name = "ledgerAccount",label = "总科账目")
        private String ledgerAccount;

        /**
         * 附件下载链接
         */
        @JSONField(name = "attachmentUrl",label = "附件下载链接")
        private String attachmentUrl;

        /**
         * OA单行号
         */
        @NotBlank(message = "OA单行号不能为空！")
        @JSONField(name = "oaItemNumber",label = "OA单行号")
        private String oaItemNumber;

        /**
         * 项目阶段
         */
        @JSONField(name = "phase",label = "项目阶段")
        private String phase;

        /**
         * 申购类别
         */
        @NotBlank(message = "【申购类别】必填！")
        @JSONField(name = "subscriptionCategory",label = "申购类别")
        private String subscriptionCategory;

        /**
         * 产品分类
         */
        @NotBlank(message = "【产品分类】必填！")
        @JSONField(name = "classification",label = "产品分类")
        private String classification;

        /**
         * 模号
         */
        @JSONField(name = "moldNumber",label = "模号")
        private String moldNumber;

        /**
         * 治具编码
         */
        @JSONField(name = "fixtureCode",label = "治具编码")
        private String fixtureCode;

        /**
         * 资产分类
         */
        @JSONField(name = "assetClassification",label = "资产分类")
        private String assetClassification;
    }

}
