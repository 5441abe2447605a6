package com.selbelor.modules.extend.srmInterface.vo.req;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * OA推送订单VO（接收OA推送过来的采购申请单信息）
 */
@Data
public class OaPushPurchaseRequestVO implements Serializable {

    /**
     * 实体集合
     */
    @JSONField(name = "purchaseRequestDataList")
    private List<PurchaseRequestData> purchaseRequestDataList;

    /**
     * 采购申请单数据
     */
    @Data
    public static class PurchaseRequestData implements Serializable {

        /**
         * 编号
         */
        @JSONField(name = "sourceNumber", label = "申请单编号")
        private String sourceNumber;

        /**
         * 来源类型
         */
        @JSONField(name = "sourceType", label = "来源类型")
        private String sourceType;

        /**
         * OA需求类型
         */
        @JSONField(name = "oaDemandType", label = "OA需求类型")
        private String oaDemandType;

        /**
         * 标题
         */
        @JSONField(name = "title", label = "标题")
        private String title;

        /**
         * 申请单状态
         */
        @JSONField(name = "requestStatus", label = "申请单状态")
        private String requestStatus;

        /**
         * 物料编号是否必填
         */
        @JSONField(name = "mustMaterialNumber", label = "物料编号必填")
        private String mustMaterialNumber;

        /**
         * 申请日期
         */
        @JSONField(name = "applyDate", label = "申请日期", format = "yyyy-MM-dd")
        private Date applyDate;

        /**
         * 申请人
         */
        @JSONField(name = "applicant", label = "申请人")
        private String applicant;

        /**
         * 负责人
         */
        @JSONField(name = "applicant", label = "Sourcing负责人")
        private String purchasePrincipal;

        /**
         * 是否需要修改图纸
         */
        @JSONField(name = "picChangeFlag", label = "图纸是否需要修改")
        private String picChangeFlag;

        /**
         * 备注
         */
        @JSONField(name = "remark", label = "备注")
        private String remark;

        /**
         * 物料明细
         */
        @JSONField(name = "itemList")
        private List<PurchaseRequestDataItem> itemList;

    }

    /**
     * 采购申请单定义明细
     */
    @Data
    public static class PurchaseRequestDataItem implements Serializable {

        /**
         * 行状态
         */
        @JSONField(name = "itemStatus", label = "处理状态")
        private String itemStatus;

        /**
         * 物料编码
         */
        @JSONField(name = "materialNumber", label = "物料编码")
        private String materialNumber;

        /**
         * 物料名称
         */
        @JSONField(name = "materialName", label = "物料名称")
        private String materialName;

        /**
         * 制造商
         */
        @JSONField(name = "manufacturersCode", label = "制造商")
        private String manufacturersCode;

        /**
         * mpn
         */
        @JSONField(name = "mpn", label = "mpn")
        private String mpn;

        /**
         * 规格型号
         */
        @JSONField(name = "materialSpec", label = "规格型号")
        private String materialSpec;

        /**
         * 物料组
         */
        @JSONField(name = "materialGroup", label = "物料组")
        private String materialGroup;

        /**
         * 数量
         */
        @JSONField(name = "quantity", label = "需求数量")
        private BigDecimal quantity;

        /**
         * 单位
         */
        @JSONField(name = "purchaseUnit", label = "采购单位")
        private String purchaseUnit;

        /**
         * 单价
         */
        @JSONField(name = "budgetPrice", label = "预估单价")
        private BigDecimal budgetPrice;

        /**
         * 总价
         */
        @JSONField(name = "budgetAmount", label = "预估金额")
        private BigDecimal budgetAmount;

        /**
         * 申请物料到货时间
         */
        @JSONField(name = "deliveryDate", label = "要求交期")
        private Date deliveryDate;

        /**
         * 收货地址
         */
        @JSONField(name = "receivedAddress", label = "收货地址")
        private String receivedAddress;

        /**
         * 收货人
         */
        @JSONField(name = "receivedUser", label = "收货人")
        private String receivedUser;

        /**
         * 收货人联系方式
         */
        @JSONField(name = "receivedPhone", label = "收货人联系方式")
        private String receivedPhone;

        /**
         * 项目号
         */
        @JSONField(name = "projectNumber", label = "projectNumber")
        private String projectNumber;

        /**
         * 成本中心
         */
        @JSONField(name = "costCenter", label = "成本中心")
        private String costCenter;

        /**
         * 内部订单
         */
        @JSONField(name = "innerOrderNumber", label = "内部订单")
        private String innerOrderNumber;

        /**
         * 总科账目
         */
        @JSONField(name = "ledgerAccount", label = "总科账目")
        private String ledgerAccount;

        /**
         * 附件下载地址
         */
        @JSONField(name = "attachmentUrl", label = "附件下载链接")
        private String attachmentUrl;
    }
}
