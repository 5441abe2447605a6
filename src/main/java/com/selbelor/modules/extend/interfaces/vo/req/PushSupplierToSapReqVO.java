/*
 * Builds the JSON request body that pushes one supplier's data to SAP. fastjson writes each field
 * under the upper-case key in its JSONField name, so the Java field names never appear in the
 * output. The root holds header values (idempotency id, sender, and the send date and time as two
 * strings) and a list of items. Each item holds one general-data block and lists of bank,
 * purchasing-organisation and company-code entries. Lombok's Data generates the accessors, and
 * chained Accessors make each setter return this, so a whole request can be built in one
 * expression.
 */
package com.selbelor.modules.extend.interfaces.vo.req;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the payload. The nested types are static, so they can be created without an instance of
 * this class.
 */
@Data
@Accessors(chain = true)
public class PushSupplierToSapReqVO implements Serializable {
    /**
     * Has the same label as EXTERNAL_SYSTEM_IDENTIFICATION below, but the two are separate keys
     * and each must be set on its own.
     */
    @JSONField(name = "IDEMPOTENT_ID",label = "供应商id")
    private String idempotentId;
    @JSONField(name = "EXTERNAL_SYSTEM_IDENTIFICATION",label = "供应商id")
    private String externalSystemIdentification;
    /**
     * 业务类型
     */
    @JSONField(name = "BUSINESS_TYPE",label = "业务类型，固定值",defaultValue = "BP_MAINTAIN")
    private String businessType;
    /**
     * 发送用户
     */
    @JSONField(name = "SEND_USER",label = "推送用户")
    private String sendUser;
    /**
     * 发送日期
     */
    @JSONField(name = "SEND_DATE",label = "推送时间年月日")
    private String sendDate;
    /**
     * 发送时间
     */
    @JSONField(name = "SEND_TIME",label = "推送时间时分秒")
    private String sendTime;
    /**
     * 明细项
     */
    @JSONField(name = "ITEMS",label = "推送实体")
    private List<PushSupplierToSapReqItem> items;

    /**
     * One entry of ITEMS. Each item sends one supplier block together with its related lists.
     */
    @Data
    @Accessors(chain = true)
    public static class PushSupplierToSapReqItem implements Serializable{
        /**
         * Kept as a String, so the sequence number is sent quoted, as "10" rather than 10.
         */
        @JSONField(name = "IDEMPOTENT_ITEM",label = "序号",defaultValue = "10")
        private String idempotentItem;
        /**
         * A single object, unlike the three sibling blocks below, which are lists.
         */
        @JSONField(name = "GENERAL_DATA",label = "供应商基本信息")
        private SapSupplierInfo generalData;
        /**
         * The Java name differs from the wire key BANK_INFORMATION, so renaming the field changes
         * only the accessors. Under fastjson's default settings, a null list is left out of the
         * JSON instead of being written as null.
         */
        @JSONField(name = "BANK_INFORMATION",label = "银行信息")
        private List<BankInformation> bankList;
        @JSONField(name = "PURCHASING_ORGANIZATION_DATA",label = "组织信息")
        private List<PurchasingOrganizationData> orgList;
        @JSONField(name = "COMPANY_CODE_DATA",label = "公司信息")
        private List<CompanyCodeData> companyList;
    }
    /**
     * Every field here is a String, including the category and tax code, so values such as "2" and
     * "CN5" are sent as text.
     */
    @Data
    @Accessors(chain = true)
    public static class SapSupplierInfo implements Serializable {
        @JSONField(name = "SAP_SYSTEM_VENDOR_CODING",label = "供应商编号")
        private String sapSystemVendorCoding;
        @JSONField(name = "EXTERNAL_SYSTEM_VENDOR_CODING",label = "供应商租户号")
        private String externalSystemVendorCoding;
        @JSONField(name = "BP_CATEGORY",label = "分类",defaultValue = "2")
        private String bpCategory;
        @JSONField(name = "BP_ACCOUNT_GROUP",label = "账户组")
        private String bpAccountGroup;
        /**
         * The supplier name, short name and street are each split over a ...1 and a ...2 key that
         * share one label.
         */
        @JSONField(name = "BP_VENDOR_NAME1",label = "供应商名称")
        private String bpVendorName1;
        @JSONField(name = "BP_VENDOR_NAME2",label = "供应商名称")
        private String bpVendorName2;
        @JSONField(name = "BP_SEARCH1",label = "供应商简称")
        private String bpSearch1;
        @JSONField(name = "BP_SEARCH2",label = "供应商简称")
        private String bpSearch2;
        @JSONField(name = "BP_STREET1",label = "供应商注册地址")
        private String bpStreet1;
        @JSONField(name = "BP_STREET2",label = "供应商注册地址")
        private String bpStreet2;
        @JSONField(name = "BP_LANGUAGE",label = "语言")
        private String bpLanguage;
        @JSONField(name = "BP_COUNTRY",label = "国家")
        private String bpCountry;
        @JSONField(name = "BP_REGION",label = "省份")
        private String bpRegion;
        @JSONField(name = "BP_CITY",label = "城市")
        private String bpCity;
        /**
         * The same kind of value is sent again as PHONE_NUMBER in each purchasing-organisation
         * entry, and the two are filled separately.
         */
        @JSONField(name = "BP_CONTACT_PHONE",label = "销售联系人手机")
        private String bpContactPhone;
        @JSONField(name = "BP_EMAIL",label = "销售联系人邮箱")
        private String bpEmail;
        @JSONField(name = "TAX_CATEGORY",label = "税码",defaultValue = "CN5")
        private String taxCategory;
        @JSONField(name = "BP_CREDIT_CODE",label = "统一社会信用码")
        private String bpCreditCode;
    }
    /**
     * One entry for each purchasing organisation the supplier is kept under.
     */
    @Data
    @Accessors(chain = true)
    public static class PurchasingOrganizationData implements Serializable {
        @JSONField(name = "PROCUREMENT_ORGANIZATION_CODE",label = "组织编码")
        private String procurementOrganizationCode;
        @JSONField(name = "CURRENCY_CODE",label = "币别")
        private String currencyCode;
        @JSONField(name = "PAYMENT_TERMS_CODE",label = "付款条件代码")
        private String paymentTermsCode;
        @JSONField(name = "SALESPERSON",label = "销售联系人名称")
        private String salesperson;
        @JSONField(name = "PHONE_NUMBER",label = "销售联系人手机")
        private String phoneNumber;
        @JSONField(name = "BLOCK_TYPE_INDICATOR",label = "冻结标识")
        private String blockTypeIndicator;
        @JSONField(name = "CONDITIONS_FOR_INCOTERMS",label = "国际贸易条件")
        private String conditionsForIncoterms;
        /**
         * Flag-style fields declare "X" as their default value.
         */
        @JSONField(name = "GR_BASED_INVOICE_VERIFICATION",label = "基于收货的发票校验",defaultValue = "X")
        private String grBasedInvoiceVerification;
        @JSONField(name = "SOLUTION_GROUP",label = "方案组（供应商）")
        private String solutionGroup;
        @JSONField(name = "AUTOMATIC_PURCHASE_ORDER",label = "自动采购订单",defaultValue = "X")
        private String automaticPurchaseOrder;
    }
    /**
     * One entry for each company code, holding payment and accounting settings.
     */
    @Data
    @Accessors(chain = true)
    public static class CompanyCodeData implements Serializable {
        @JSONField(name = "COMPANY_CODE",label = "公司编码")
        private String companyCode;
        @JSONField(name = "PAYMENT_TERMS",label = "付款条件")
        private String paymentTerms;
        @JSONField(name = "PAYMENT_METHOD",label = "付款方式",defaultValue = "2")
        private String paymentMethod;
        /**
         * Held as a String so the leading zeros of "0022020200" survive. As a number it would
         * become 22020200.
         */
        @JSONField(name = "RECONCILIATION_ACCOUNTS",label = "统驭科目",defaultValue = "0022020200")
        private String reconciliationAccounts;
    }
    /**
     * One entry for each bank account, listed under BANK_INFORMATION.
     */
    @Data
    @Accessors(chain = true)
    public static class BankInformation implements Serializable {
        @JSONField(name = "BANK_CODE",label = "银行编号")
        private String bankCode;
        @JSONField(name = "BANK_ACCOUNT",label = "银行账号")
        private String bankAccount;
        @JSONField(name = "BANK_NAME",label = "银行名称")
        private String bankName;
        @JSONField(name = "BANK_COUNTRY",label = "银行国家")
        private String bankCountry;
        @JSONField(name = "BANK_REGION",label = "银行省份")
        private String bankRegion;
        @JSONField(name = "BANK_CITY",label = "银行城市")
        private String bankCity;
        @JSONField(name = "BANK_ACCOUNT_HOLDER",label = "银行账号名")
        private String bankAccountHolder;
    }
}
