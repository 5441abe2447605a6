/*
 * Collects the codes that other parts of the program compare against: status values, type names,
 * option keys and text prefixes, grouped as constants in nested interfaces and enums. Nearly every
 * member is a fixed value. The only logic is translateRelationType, which turns a RelationType
 * code into a Chinese display label, and three static lookups on the enums, which match input
 * case-insensitively against enum names or process keys. Constants declared in the nested
 * interfaces are implicitly public, static and final, so they are read straight from the interface
 * without any instance. No member holds changing state, so calls need no particular order.
 */
package com.selbelor.modules.extend.api.store;

import org.apache.commons.lang3.StringUtils;

/**
 * 系统相关常量类
 */
public final class CommonConstants {

    /**
     * Accepts a login made only of ASCII letters, digits, underscore, dot, at sign and hyphen; the
     * hyphen is literal because it sits last in the class. The star quantifier means an empty
     * string also matches, so this pattern alone sets no minimum length. For example,
     * "user.name@x-1" matches, while "user name" fails on the space.
     */
    public static final String LOGIN_REGEX = "^[_.@A-Za-z0-9-]*$";

    /**
     * Fixed account code kept in lower case; matching it with equals is case-sensitive, so
     * "System" is a different value.
     */
    public static final String SYSTEM_ACCOUNT = "system";

    /**
     * Prefix ending in a colon, so text appended directly stays visibly separate. For example,
     * appending SystemConfigKey.ADDRESS_DEFAULT_MEMO gives systemConfig:ADDRESS_DEFAULT_MEMO.
     */
    public static final String SYSTEM_CONFIG_PREFIX = "systemConfig:";

    /**
     * Ends with a colon like the other prefixes, here after a hyphenated word, giving
     * product-image: followed by whatever is appended.
     */
    public static final String PRODUCT_IMAGE_KEY = "product-image:";

    /**
     * Lower-case code with no separator; compare it with equals exactly as written.
     */
    public static final String ANONYMOUSUSER_CODE = "anonymoususer";

    /**
     * Same colon-terminated form as SYSTEM_CONFIG_PREFIX, giving systemDictionary: followed by the
     * appended part.
     */
    public static final String SYSTEM_DICTIONARY_PREFIX = "systemDictionary:";

    /**
     * Maps a RelationType code to its Chinese display label by exact, case-sensitive match, and
     * returns an empty string for any code it does not know. It reuses the parameter as the result
     * variable, so the caller's own reference is untouched and only the returned value carries the
     * label. For example, "SUPPLIER" returns the supplier label, while "supplier" in lower case
     * falls to default and returns "".
     */
    public static String translateRelationType(String relationType){
        // Switching on a String calls hashCode and equals on the argument, so a null relationType
        // throws NullPointerException here instead of reaching the default branch. The case labels
        // are allowed only because RelationType fields are compile-time constants.
        switch (relationType){
            case RelationType.PARENTCOMPANY:
                relationType = "父公司";
                break;
            case RelationType.SUBCOMPANY:
                relationType = "子公司";
                break;
            case RelationType.SUPPLIER:
                relationType = "供应商";
                break;
            case RelationType.CUSTOMER:
                relationType = "客户";
                break;
            case RelationType.PARTER:
                relationType = "合作伙伴";
                break;
            case RelationType.OTHER:
                relationType = "其他";
                break;
            default:
                // Unknown codes, blank ones included, end here and yield the empty string rather
                // than null, so callers test for "" to spot an unrecognized code.
                relationType = "";
        }
        // Every branch, default included, assigns before the break, so the value returned is
        // always a label or "".
        return relationType;
    }
    /**
     * Status codes run from -1 to 3 and are boxed Integer objects. Comparing one against an int
     * unboxes it, while comparing two Integer objects with equals compares their values rather
     * than their references.
     */
    public interface ImportLogStatus {

        /**
         *状态，-1-错误、0-等待执行、1-执行成功、2-执行中,3-附件上传中
         */
        //错误
        Integer ERROR = -1;
        //等待执行
        Integer Begin = 0;
        //执行成功
        Integer SUCCESS = 1;
        //执行中
        Integer TASK = 2;
        //附件上传中
        Integer UPLOAD = 3;
    }


    /**
     * Site codes whose enum names are the canonical spelling; getSiteCode turns loosely cased
     * input into one of these names.
     */
    public enum SiteCodeEnum {

        //let and qqt site code
        QQTPURCHASE,
        QQTPURCHASERMANAGER,
        QQTSUPPLIERMANAGER,
        QQTMANAGER,

        //b2b2b site code
        B2B2BPLATFORMMANAGER,
        /**
         * The last constant ends with a semicolon because the static method follows in the same
         * enum body.
         */
        B2B2BSUPPLIERMANAGER;

        /**
         * Normalizes a site code by matching it, ignoring case, against each constant name in
         * declaration order and returning that constant's upper-case name. Null or empty input
         * returns null at once. Input with stray spaces, such as " qqtmanager", finds no match and
         * also returns null. For example, "qqtManager" returns "QQTMANAGER".
         */
        public static String getSiteCode(String siteCode) {
            // isEmpty is true only for null and "", so a whitespace-only code passes this check
            // and is rejected later by the loop.
            if (StringUtils.isEmpty(siteCode)) {
                return null;
            }
            // values() returns a fresh copy of the constants array on every call, and the loop
            // walks the six constants at most once.
            for (SiteCodeEnum siteCodeEnum : values()) {
                // The comparison folds case character by character, so "qqtpurchase" and
                // "QqtPurchase" both match QQTPURCHASE; the method returns the constant's name,
                // not the caller's spelling.
                if (siteCodeEnum.name().equalsIgnoreCase(siteCode)) {
                    return siteCodeEnum.name();
                }
            }
            // Reached when no name matches; callers get the same null as for empty input, so the
            // two cases look alike.
            return null;
        }

    }

    /**
     * Business method codes; as in SiteCodeEnum, the constant names are the canonical spellings
     * that its lookup returns.
     */
    public enum BusMethodEnum {

        //let and qqt bus method
        PURCHASE,
        SUPPLIER;

        /**
         * Same case-insensitive normalization as getSiteCode, over the two constants. "Purchase"
         * returns "PURCHASE", while null, "" or an unknown word such as "seller" returns null.
         */
        public static String getBusMethod(String busMethod) {
            if (StringUtils.isEmpty(busMethod)) {
                return null;
            }
            for (BusMethodEnum busMethodEnum : values()) {
                if (busMethodEnum.name().equalsIgnoreCase(busMethod)) {
                    return busMethodEnum.name();
                }
            }
            return null;
        }

    }


    /**
     * 流程实例状态
     */
    public interface ProcessInstanceStatus{
        /** 已提交 */
        String SUBMITTED = "SUBMITTED";

        /** 已取消 */
        String CANCELLED = "CANCELLED";

        /** 审核中 */
        String APPROVING = "APPROVING";

        /** 已通过 */
        String APPROVED = "APPROVED";

        /** 已拒绝 */
        String REJECTED = "REJECTED";
    }

    /**
     * 审核流程定义key
     */
    public enum ProcessDefKeyEnum {

        /**
         * Each constant carries a hyphenated process key and a Chinese display name; exists
         * compares against the key, not the enum name.
         */
        SO_APPROVE_PROCESS("so-approve-process","销售单审核流程"),
        PURCHASE_APPLY_PROCESS("purchase-apply-process","采购申请审核流程"),
        PO_APPROVE_PROCESS("po-approve-process","采购单审核流程")
        ;

        /**
         * Reports whether the given text matches any constant's key, ignoring case; null or empty
         * text gives false. For example, "PO-APPROVE-PROCESS" is true because it equals
         * "po-approve-process" ignoring case. "PO_APPROVE_PROCESS", the enum name, is false
         * because underscores are not hyphens.
         */
        public static boolean exists(String key) {
            if (StringUtils.isEmpty(key)) {
                return false;
            }
            // Stops at the first key that matches; the three keys all differ, so the order of the
            // constants does not change the result.
            for (ProcessDefKeyEnum processDefKeyEnum : values()) {
                if (processDefKeyEnum.getKey().equalsIgnoreCase(key)) {
                    return true;
                }
            }
            return false;
        }


        /**
         * Enum constructors are implicitly private, so only the three constants above ever set
         * these two fields.
         */
        ProcessDefKeyEnum(String key, String name){
            this.key = key;
            this.name = name;
        }

        /**
         * Assigned once in the constructor and read through getKey; this enum declares no setter
         * for it.
         */
        private String key;

        private String name;

        /**
         * Returns the hyphenated key that exists matches against.
         */
        public String getKey() {
            return key;
        }

        /**
         * Returns the display name; exists never looks at it.
         */
        public String getName() {
            return name;
        }

    }

    /**
     * 流程处理策略
     */
    public interface FlowStrategy{

        /** 无 */
        String NONE = "NONE";

        /** 按钮 */
        String BUTTON = "BUTTON";

        /** 流程引擎 */
        String FLOWABLE = "FLOWABLE";

        /** 接口 */
        String INTERFACE = "INTERFACE";

    }

    /**
     * 运费规则状态
     */
    public interface FreightRuleState{

        /** 已创建 */
        Integer CREATED = 1;

        /** 生效中 */
        Integer ENABLED = 2;

        /** 失效 */
        Integer DISABLED = 3;

    }

    /**
     * 运费模板状态
     */
    public interface FreightTemplateState{

        /** 已创建 */
        Integer CREATED = 1;

        /** 生效中 */
        Integer ENABLED = 2;

        /** 失效 */
        Integer DISABLED = 3;

    }

    /**
     * 流程处理业务类型
     */
    public interface FlowBusinessType {
        /** 订单 */
        String Order = "Order";
    }

    /**
     * 质保金申请单状态
     */
    public interface DepositCashApplyGuaranteePeriodState {
        /** 单据创建时，在发货日期到质保到期日之间 */
        String RUNING = "RUNING";

        /** 单据创建时，没到发货日期 */
        String NOT_EXIST = "NOT_EXIST";

        /** 单据创建时，大于到期日 */
        String EXIST = "EXIST";

    }

    /**
     * 计划方案状态
     */
    public interface ProjectSchemeStatus {

        /** 进行中 */
        String INPROGRESS = "INPROGRESS";

        /** 完成 */
        String FINISH = "FINISH";
    }

    /**
     * 保证金流水单据类型
     */
    public interface DepositOrderType {

        /** 充值付款 */
        String PAID = "PAID";

        /** 售后退款 */
        String AFTERSALE = "AFTERSALE";

        /** 提现扣减 */
        String WITHDRAW = "WITHDRAW";

    }

    /**
     * 保证金流水交易类型
     */
    public interface DepositTradeType {

        /** 充值 */
        String RECHARGE = "RECHARGE";

        /** 扣款 */
        String DEDUCT = "DEDUCT";

        /** 提现 */
        String CASH = "CASH";

    }

    /**
     * 保证金状态
     */
    public interface DepositStatus {

        /** 正常 */
        String NORMAL = "NORMAL";

        /** 预警 */
        String WARNING = "WARNING";

        /** 未缴纳 */
        String UNPAID = "UNPAID";

        /** 已退出 */
        String QUIT = "QUIT";

        /** 提现中 */
        String CASHING = "CASHING";

    }

    /**
     * 保证金成功失败标识  1成功 0失败 ，-1标识系统异常
     */
    public interface DepositTradeStatus {
        /**
         * Three distinct outcome values, so testing for SUCCESS alone leaves both 0 and -1 on the
         * non-success side.
         */
        Integer SUCCESS=1;
        Integer FAILED=0;
        Integer ERROR=-1;

    }

    /**
     * 合同订单状态
     */
    public interface ContractPerfromStatus {
        /**
         * Contract states are numbered 0 to 7 in declaration order; PERCREATED takes 0, so 0 is a
         * real state here.
         */
        Integer PERCREATED=0;
        Integer CREATED=1;
        Integer PRODGESS=2;
        Integer SEND=3;
        Integer SUPPLIERBACK=4;
        Integer SUPPLIERCONFIRM=5;
        Integer ACCEPTANCE=6;
        /**
         * FINISH holds the highest value, 7.
         */
        Integer FINISH=7;

    }

    /**
     * 合同订单阶段
     */
    public interface ContractPerfromPhase {
        /**
         * Phase codes start at 1 and run to 5 without gaps.
         */
        Integer QUALITYMONEY=1;
        Integer PREPAIDMONEY=2;
        Integer PHASEMONEY=3;
        Integer ONLINEMONEY=4;
        Integer ACCEPTANCEMONEY=5;

    }

    /**
     * 合同其他配置
     */
    public interface ContractPerfromOther {
        /**
         * Two numbering runs share this interface: PAY1 and PAY2 use 1 and 2, and BANKPAY through
         * Other use 1 to 5. So 1 equals both PAY1 and BANKPAY, and 2 equals both PAY2 and CASH.
         * Which meaning applies depends on the field the number is read from.
         */
        Integer PAY1=1;
        Integer PAY2=2;
        /**
         * Starts the second run at 1 again.
         */
        Integer BANKPAY=1;
        Integer CASH=2;
        Integer WIRETRANSFER=3;
        Integer PROMISEPAY=4;
        Integer Other=5;

    }

    /**
     * 付款条件参数
     */
    public interface PayConditions {
        /**
         * Payment condition codes 1 to 3, held as boxed Integer values like the other numeric
         * groups here.
         */
        Integer FIXEDDATE=1;
        Integer RECEIPTGOODS=2;
        Integer RECEIPTTICKET=3;
    }

    /**
     * 系统支付编码
     */
    public interface SystemPayCode {
        /**
         * Payment channel codes whose values spell out their constant names exactly.
         */
        String WEIXINPAY = "WEIXINPAY";
        String ALIPAY = "ALIPAY";
        String CHINAPAY = "CHINAPAY";
        String MYBANK = "MYBANK";
    }

    /**
     * 网商银行用户状态
     */
    public interface MyBankUserstatus {
        /**
         * Bank user states, ordered 0 to 2 from not created through active.
         */
        Integer NOT_CREATED = 0;
        Integer NOT_ACTIVE = 1;
        Integer ACTIVED = 2;
    }

    /**
     * 项目类型
     */
    public interface ProjectType
    {

        /**
         * 未知
         */
        String UNKNOWN = "0";

        /**
         * 联盟商项目
         */
        String ALLIANCE_BUSINESS = "1";

        /**
         * 自营项目
         */
        String SELF_SUPPORT = "2";

    }

    /**
     *
     * 租户公司简称
     */
    public interface TenantCompanyName{
        /**
         * Tenant short names stored in upper case; each value equals its constant name.
         */
        String STANDARD = "STANDARD";
        String YHT = "YHT";
        String LYX = "LYX";
    }


    /**
     * 扣款明细单默认状态
     *
     */
    public interface DeductConfigState {

        /** 已创建 */
        String CREATED = "CREATED";

        /** 提交审核状态 */
        String UNAPPROVED = "UNAPPROVED";

        /** 通过审核状态 */
        String APPROVED = "APPROVED";

        /** 拒绝审核状态 */
        String REJECTED = "REJECTED";

        /** 取消状态 */
        String DISABLED = "DISABLED";

    }

    /**
     * 仓库类型
     */
    public interface WarehouseType {

        /** 管理 */
        String MANAGE = "MANAGE";

        /** 商流 */
        String COMMERCE = "COMMERCE";

        /** 物流 */
        String TRANSFER = "TRANSFER";

        /**虚拟*/
        String VIRTUAL = "VIRTUAL";
    }

    /**
     * Message template codes; each value repeats its constant name exactly, so the name of a
     * constant is also its code.
     */
    public interface SmsTemplateCode {
        String SMS_CUSTOMER_BILL_PUSH = "SMS_CUSTOMER_BILL_PUSH";  //对账单推送客户确认提醒
        String SMS_SUPPLIER_BILL_PUSH = "SMS_SUPPLIER_BILL_PUSH";  //对账单推送供应商确认提醒
        String SMS_SUPPLIER_INVOICE_NOTICE = "SMS_SUPPLIER_INVOICE_NOTICE"; //供应商开票提醒
        String SMS_CUSTOMER_INVOICE_NOTICE = "SMS_CUSTOMER_INVOICE_NOTICE"; //客户开票提醒
        String SMS_SUPPLIER_PASS_NOTICE = "SMS_SUPPLIER_PASS_NOTICE";      //供应商开票已通过通知
        String SMS_CUSTOMER_PASS_NOTICE = "SMS_CUSTOMER_PASS_NOTICE";      //客户开票已通过通知
        String SMS_ORDER_SHIPMENTS_NOTICE = "SMS_ORDER_SHIPMENTS_NOTICE"; //订单发货通知
        String SMS_ORDER_PAYED_NOTICE = "SMS_ORDER_PAYED_NOTICE"; //订单支付成功通知
        String SMS_ORDER_REFUND_NOTICE = "SMS_ORDER_REFUND_NOTICE"; //订单退款通知

        String SMS_AFTER_SALE_REQ_NOTICE = "SMS_AFTER_SALE_REQ_NOTICE";   //供应商售后申请通知(b2b2b)
        String SMS_AFTER_SALE_REQ_PROGRESS_NOTICE = "SMS_AFTER_SALE_REQ_PROGRESS_NOTICE";       //供应商售后流程执行结果通知(b2b2b)
        String SMS_SUPPLIER_REGIST_REQ_NOTICE = "SMS_SUPPLIER_REGIST_REQ_NOTICE";   //供应商注册申请通知(b2b2b)
        String SMS_CUSTOMER_REGIST_REQ_NOTICE = "SMS_CUSTOMER_REGIST_REQ_NOTICE";   //客户注册申请通知(b2b2b)
        String SMS_ORDER_SIGN_TO_SUPPLIER_NOTICE = "SMS_ORDER_SIGN_TO_SUPPLIER_NOTICE";       //订单签收通知供应商(b2b2b)
        String SMS_ORDER_SIGN_TO_PLATFORM_NOTICE = "SMS_ORDER_SIGN_TO_PLATFORM_NOTICE";       //订单签收通知平台账号(b2b2b)
        String SMS_ORDER_REFUND_PASS_NOTICE = "SMS_ORDER_REFUND_PASS_NOTICE";   //供应商审核退款通过(b2b2b)
        String SMS_ORDER_REFUND_REJECT_NOTICE = "SMS_ORDER_REFUND_REJECT_NOTICE";   //供应商审核退款驳回(b2b2b)
        String SMS_ORDER_REFUND_SUCCESS_NOTICE = "SMS_ORDER_REFUND_SUCCESS_NOTICE";       //支付服务商成功执行退款(b2b2b)
        String SMS_REJECT_PACKAGE_REQ_PASS_NOTICE = "SMS_REJECT_PACKAGE_REQ_PASS_NOTICE";
        String SMS_REJECT_PACKAGE_REQ_REJECT_NOTICE = "SMS_REJECT_PACKAGE_REQ_REJECT_NOTICE";
        String SMS_REJECT_INVOICE_APPLICATION="SMS_REJECT_INVOICE_APPLICATION";

    }

    /**
     * 导入通用事件类型
     */
    public interface LoadDataEventType {
        /**公司*/
        String COMPANY = "COMPANY";
        /**用户组*/
        String USERGROUP = "USERGROUP";
        /**用户*/
        String USER = "USER";
        /**站点 */
        String SITE = "SITE";
        /**店铺 */
        String STORE = "STORE";
        /**地址 */
        String ADDRESS = "ADDRESS";
        /**客户层级 */
        String CUSTOMERLEVEL = "CUSTOMERLEVEL";
        /**公司用户组 */
        String COMPANYGROUP = "COMPANYGROUP";
        /**国*/
        String COUNTRY = "COUNTRY";
        /**省*/
        String PROVINCE = "PROVINCE";
        /**市*/
        String CITY = "CITY";
        /**区县*/
        String DISTRICT = "DISTRICT";
    }

    /**
     * 状态
     */
    public interface DbStatus {

        /** 未设置 */
        String UNSET = "UNSET";

        /** 未导入 */
        String UNINIT = "UNINIT";

        /** 已导入 */
        String INITED = "INITED";

    }

    /**
     * 价格范围配置有效类型
     */
    public interface PriceRangeEffectiveType {
        /** 创建成功时 */
        String STARTTIME = "startTime";
        /** 审核通过时 */
        String APPROVED = "approved";
    }

    /**
     * 矩阵价格配置 取值范围赋值
     */
    public interface priceRangeType{
        /**
         * Direction values for a matrix price range, stored in lower case.
         */
        String DOWN = "down";
        String UP = "up";
    }

    /**
     * 价格调整执行状态
     */
    public interface PriceAdjustmentExecuteStatus {

        /** 待执行 */
        String CREATE = "CREATE";

        /** 已执行 */
        String EXECUTED = "EXECUTED";

        /** 执行失败 */
        String CANCELLED = "CANCELLED";

    }

    /**
     * 调价类型
     */
    public interface salePriceAdjustmentType {
        /**
         * Adjustment kinds are digit strings, not numbers, so they compare as text; "1" never
         * equals the Integer 1.
         */
        String COEFFICIENT = "1";
        String ADD = "2";
        String FIXED = "3";
    }

    /**
     * 调价维度
     */
    public interface priceAdjustmentDimension{
        /**
         * Dimension values identical to those in salePriceAdjustmentDimension, so a value from
         * either interface equals the matching one in the other.
         */
        String CATEGORY = "category";
        String SKU = "sku";
    }

    /**
     * Declared with the same two strings as priceAdjustmentDimension.
     */
    public interface salePriceAdjustmentDimension{
        String CATEGORY = "category";
        String SKU = "sku";
    }

    /**
     * 售价调整单审核状态
     */

    public interface SalePriceAdjustmentStatus {

        /** 已创建 */
        String CREATED = "CREATED";

        /** 审核通过 */
        String APPROVED = "APPROVED";

        /** 审核拒绝 */
        String REJECTED = "REJECTED";

        /** 已取消 */
        String CANCELLED = "CANCELLED";

    }

    /**
     * 调价单审核状态
     */
    public interface PriceAdjustmentStatus {

        /** 已创建 */
        String CREATED = "CREATED";

        /** 已提交 */
        String SUBMITTED = "SUBMITTED";

        /** 审批通过 */
        String APPROVED = "APPROVED";

        /** 审批打回 */
        String RETURNED = "RETURNED";

        /** 审批拒绝 */
        String REJECTED = "REJECTED";

        /** 已取消 */
        String CANCELLED = "CANCELLED";

    }

    /**
     * 订单审核范围
     */
    public interface OrderApproveScope {

        /** 全部定审核 */
        String ALL = "all";

        /** 超限额审核 */
        String PORTION = "portion";

    }

    /**
     * 导出任务状态
     */
    public interface exportTaskStatus {

        /** 执行中 */
        String RUNING = "runing";

        /** 成功 */
        String SUCCESS = "success";

        /** 失败 */
        String FAIL = "fail";

    }

    /**
     * 导出任务类型
     */
    public interface exportTaskType {

        /** 订单 */
        String ORDER = "order";

        /** 产品 */
        String PRODUCT = "product";

        /** 报价 */
        String PRICE = "price";

        /** 账单 */
        String CHECKSHEET = "checksheet";

        /** 付款单 */
        String ORDERPAYMENT = "orderPayment";

        /** 供应商关系 */
        String SUPPLIERRELATION = "supplierRelation";

        /** 客户关系 */
        String CUSTOMERRELATION = "customerRelation";

        /** 发货明细 */
        String CONSIGNMENT_ENTRY = "consignmentEntry";

        /** 付款申请*/
        String PAY_REQUEST = "payRequest";

        /** 开票申请单 */
        String INVOICE_APPLICATION = "invoiceApplication";
    }

    /**
     * 用户组用户
     */
    public interface UserGroupUser {

        /** 用户组用户 */
        String GROUP2USER = "Group2User";

        /** 用户组公司 */
        String GROUP2COMPANY = "Group2Company";

    }

    /**
     * 提货门店状态
     */
    public interface payStoreStatus {

        /** 停用 */
        String UNUSE = "0";

        /** 可用 */
        String USE = "1";

    }

    /**
     * 支付方式
     */
    public interface payType {

        /** 在线付款 */
        String ONLINE = "online";

        /** 线下付款 */
        String OFFLINE = "offline";

    }

    /**
     * 状态
     */
    public interface statusType {

        /** 启用 */
        String ENABLED = "enabled";

        /** 禁用 */
        String DISABLED = "disabled";

    }

    /**
     * 消息类型
     */
    public interface MessageBusinessType {

        /** 订单消息 */
        String ORDER = "ORDER";

        /** 注册申请消息 */
        String REGISTER = "REGISTER";

        /** 审核消息 */
        String APPROVE = "APPROVE";

    }

    /**
     * 系统版本
     */
    public interface SysVersion {

        /** 标准版 */
        String SYSTEM_VERSION_1_KEY = "SYSTEM_VERSION_1";

        /** 标准版 前缀为Q3K */
        String SYSTEM_VERSION_1_VALUE = "Q3K";


    }

    /**
     * 开票资料审核状态
     */
    public interface InvoiceInfoAuditState {

        /** 已创建 */
        String CREATED = "CREATED";

        /** 提交审核状态 */
        String UNAPPROVED = "UNAPPROVED";

        /** 通过审核状态 */
        String APPROVED = "APPROVED";

        /** 拒绝审核状态 */
        String REJECTED = "REJECTED";

        /** 已取消 */
        String CANCELLED = "CANCELLED";

    }

    /**
     * 内容文章类型
     */
    public interface CMSContentType {

        /**
         * 平台类型
         */
        String PLATFORM = "platform";

        /**
         * 公司类型
         */
        String COMPANY = "company";

    }

    /**
     * Text prefixes that each start with b2b_ and end with an underscore, so a suffix appended
     * directly stays separated, as in b2b_api_log_ followed by the suffix.
     */
    public interface KafkaTopicPrefix {

        String API_LOG = "b2b_api_log_";
        String ERROR_LOG = "b2b_error_log_";
        String USUAL_LOG = "b2b_usual_log_";
        String OPERATE_LOG = "b2b_operate_log_";
        String PAY_LOG = "b2b_pay_log_";
        String DATA_OPERATE_LOG = "b2b_data_operate_log_";
        /**
         * The only prefix in this group that does not end in _log_.
         */
        String SESSION_CACHE = "b2b_session_cache_";
    }

    /**
     * 公司关系申请类型
     */
    public interface CompanyRelRequestType {

        /** 公司提交的请求 */
        String SUBMITCUSTOMER = "SUBMITCUSTOMER";

        /** 公司接收的请求 */
        String RECEIVESUPPLIER = "RECEIVESUPPLIER";

        /** 公司提交的请求 */
        String SUBMITSUPPLIER = "SUBMITSUPPLIER";

        /** 公司接收的请求 */
        String RECEIVECUSTOMER = "RECEIVECUSTOMER";

    }

    /**
     * 系统配置参数key
     */
    public interface SystemConfigKey {

        /** 地址默认开票单位参数key */
        String ADDRESS_DEFAULT_MEMO = "ADDRESS_DEFAULT_MEMO";

        /** 地址有效期参数key */
        String TLZ_ADDRESS_APPROVED_CONFIG = "TLZ_ADDRESS_APPROVED_CONFIG_";

        /** 员工购物配置key */
        String ENABLE_EMPLOYEE_SHOPPING = "ENABLE_EMPLOYEE_SHOPPING";

    }

    /**
     * 注册公司类型
     */
    public interface RegisterRequestType {

        /** 供应商注册 */
        String SUPPLIER = "SUPPLIER";

        /** 客户注册 */
        String CUSTOMER = "CUSTOMER";

    }

    /**
     * 注册公司注册类型
     */
    public interface RegisterRequestRegisterType {

        /** 企业注册 */
        String ENTERPRISE = "ENTERPRISE";

        /** 个人注册 */
        String PERSONAL = "PERSONAL";

        /** 代理商注册 */
        String PROXY = "PROXY";

    }

    /**
     * 注册公司注册状态
     */
    public interface RegisterRequestStatus {

        /** 已创建 */
        String CREATED = "CREATED";

        /** 处理中 */
        String PROCESSING = "PROCESSING";

        /** 注册成功 */
        String CONFIRMED = "CONFIRMED";

        /** 注册拒绝 */
        String REPULSE = "REPULSE";

    }

    /**
     * 公司类型
     */
    public interface CompanyType {

        /** 供应商 */
        String SUPPLIER = "SUPPLIER";

        /** 采购商 */
        String PURCHASER = "PURCHASER";

        /** 第三方供应商 */
        String THIRD_SUPPLIER = "THIRD_SUPPLIER";

        /**
         * 子公司
         */
        String SUBCOMPANY = "SUBCOMPANY";

        /**
         * 租户
         */
        String TENANT = "TENANT";

        /**
         * 加盟店
         */
        String LEAGUE_STORE = "LEAGUE_STORE";

        /**
         * 直营店
         */
        String DIRECT_SALE_STORE = "DIRECT_SALE_STORE";

    }

    /**
     * 公司关系申请状态
     */
    public interface CompanyRelRequestStatus {

        /** 已创建 */
        String CREATED = "CREATED";

        /** 允许 */
        String PASS = "PASS";

        /** 拒绝 */
        String REJECT = "REJECT";

    }

    /**
     * 地址类型
     */
    public interface AddressType {

        /** 公司地址 */
        String COMPANY = "company";

        /** 个人地址 */
        String PERSON = "person";
        /** 仓库地址*/
        String WAREHOUSE = "warehouse";

        /** 发票地址*/
        String INVOICE = "invoice";

    }

    /**
     * 地址库状态
     */
    public interface AddressStatus {

        /** 未审核 */
        String UNAPPROVED = "UNAPPROVED";

        /** 已审核 */
        String APPROVED = "APPROVED";

        /** 已禁用 */
        String DISABLE = "DISABLE";

    }

    /**
     * cms模版明细返回类型
     */
    public interface CmsPageVersionResType {

        /** 单个*/
        String ONE = "ONE";

        /** 全部*/
        String ALL = "ALL";

    }

    /**
     * cms模版版本类型
     */
    public interface CmsPageVersionType {

        /** 全部租户权限 */
        String DEFAULT = "DEFAULT";

        /** 个人租户权限*/
        String PERSONAL = "PERSONAL";

    }

    /**
     * cms页签状态
     */
    public interface CmsPageStatus {

        /** 已创建 */
        String CREATED = "CREATED";

        /** 已确认 */
        String CONFIRMED = "CONFIRMED";

        /** 已取消 */
        String CANCELLED = "CANCELLED";

    }

    /**
     * 公司关系类型
     */
    public interface CompanyRelationType {

        /** 供应商 */
        String SUPPLIER = "SUPPLIER";

        /** 客户 */
        String CUSTOMER = "CUSTOMER";
    }

    /**
     * 公司关系用户组类型
     */
    public interface CompanyRelationUserGroupType {


        /** 客户的销售办公室类型*/
        String CUSTOMER_2_SALE_OFFICE = "Customer2SaleOffice";

        /** 客户的销售组织类型 */
        String CUSTOMER_2_SALE_ORG = "Customer2SaleOrg";

    }

    /**
     * 用户组关系类型
     */
    public interface UserGroupRelationType {

        /** 采购组织与采购方组织 */
        String PURCHASEORG2ADMINORG = "PurchaseOrg2AdminOrg";

        /** 采购组织与预算组织 */
        String PURCHASEORG2BUDGETORG = "PurchaseOrg2BudgetOrg";

        /** 采购组织与采购组 */
        String PURCHASEORG2PURCHASEGROUP = "PurchaseOrg2PurchaseGroup";

        /** 部门与成本中心 */
        String DEPARTMENT2COSTCENTER = "Department2CostCenter";

        /** 部门与财务组 */
        String DEPARTMENT2FINANCEGROUP = "Department2FinanceGroup";

        /** 采购方组织与预算组织 */
        String ADMINORG2BUDGETORG = "AdminOrg2BudgetOrg";

        /** 采购方组织与成本中心 */
        String ADMINORG2COSTCENTER = "AdminOrg2CostCenter";
        /** 销售组织与渠道*/
        String SALE_ORG_2_DISTRIBUTION_CHANNEL = "SaleOrg2DistributionChannel";
        /** 销售组织与产品组*/
        String SALE_ORG_2_PRODUCT_GROUP = "SaleOrg2ProductGroup";

        /** 销售办公室与销售组*/
        String SALE_OFFICE_2_SALE_GROUP = "SaleOffice2SaleGroup";

        /** 采购方组织与销售组织*/
        String ADMIN_ORG_2_SALE_ORG = "AdminOrg2SaleOrg";
        /** 采购方组织与产品组*/
        String ADMIN_ORG_2_PRODUCT_GROUP = "AdminOrg2ProductGroup";


    }

    /**
     * 分类类型
     */
    public interface CategoryType {

        /**
         * 管理平台
         */
        String MANAGER = "MANAGER";

        /**
         * 展示平台
         */
        String DISPLAY = "DISPLAY";

    }

    /**
     * 站点类型
     */
    public interface SiteType {

        /** B2B */
        String B2B = "B2B";

        /** B2B2B */
        String B2B2B = "B2B2B";

        /**
         * Site type codes without their own Javadoc; each value equals its constant name.
         */
        String S2B2B = "S2B2B";

        String B2P2B = "B2P2B";

        /** B2C */
        String B2C = "B2C";

        String PR = "PR";

        /** 管理 */
        String MANAGER = "MANAGER";

        /** 供应商管理平台 */
        String SUPPLIER_MANAGER = "SUPPLIER";

        /** b2b2b商家管理平台 */
        String B2B2B_SUPPLIER_MANAGER = "MERCHANT";

        /** 平台管理赋能平台 */
        String PLATFORM_MANAGER = "PLATFORM";

        /** 采购管理平台 */
        String PURCHASE_MANAGER = "PURCHASE";

        /** 积分商城*/
        String POINTMALL = "POINTMALL";

    }

    /**
     * CMS页签状态
     */
    public interface PageContentStatus {

        /** 已创建 */
        String CREATED = "CREATED";

        /** 已确认 */
        String CONFIRMED = "CONFIRMED";

        /** 已取消 */
        String CANCELLED = "CANCELLED";

    }

    /**
     * 组织类别
     */
    public interface OrgClass {


        /**
         * 行政组织
         */
        String ADMINORG="AdminOrg";
        /**
         * 商流组织
         */
        String BUSINESSORG="BusinessOrg";
        /**
         * 系统组织
         */
        String SYSTEMORG="SystemOrg";


    }

    /**
     * 组织类型
     */
    public interface OrgType {

        /**
         * 预算组织
         */
        String BUDGETORG="BudgetOrg";
        /**
         *采购组织
         */
        String PURCHASEORG="PurchaseOrg";
        /**
         *销售组织
         */
        String SALEORG="SaleOrg";
        /**
         *采购组
         */
        String PURCHASEGROUP="PurchaseGroup";
        /**
         *人事组织
         */
        String HRORG="HROrg";
        /**
         *权限组
         */
        String PERMISSONGROUP="PermissonGroup";
        /**
         *成本中心
         */
        String COSTCENTER="CostCenter";
        /**
         *部门
         */
        String DEPARTMENT="Department";
        /**
         *子公司
         */
        String SUBCOMPANY="SubCompany";
        /**
         *仓库组织
         */
        String WAREHOUSEORG="WarehouseOrg";
        /**
         *财务组织
         */
        String FINANCEORG="FinanceOrg";
        /**
         *用户组
         */
        String GROUP="Group";
        /**
         *工厂
         */
        String Factory="Factory";
        /**
         * 财务组
         */
        String FINANCEGROUP= "FinanceGroup";
        /**
         *销售办公室
         */
        String SALEOFFICE="SaleOffice";
        /**
         * 销售组
         */
        String SALEGROUP = "SaleGroup";
        /**
         * 分销渠道
         */
        String DISTRIBUTION_CHANNEL = "DistributionChannel";
        /**
         * 商品分组
         */
        String PRODUCT_GROUP = "ProductGroup";
        /**
         *审批组
         */
        String APPROVALGROUP="ApprovalGroup";


    }


    /**
     * 动态访问权限CODE验证统一常量
     */
    public interface StoreCodeFunction {
        /**
         * Single access code for the store function check, written in lower case with underscores.
         */
        String VISUAL_STORE_COMMON = "visual_store_common";
    }

    /**
     * 店铺类型
     */
    public interface StoreType {

        /** 平台自营 */
        String PLATFORM = "PLATFORM";

        /** 品牌 */
        String BRAND = "BRAND";

        /** 虚拟 */
        String VIRTUAL = "VIRTUAL";

        /** 集采 */
        String PURCHASE = "PURCHASE";

        /** 集销 */
        String SALEIN = "SALEIN";

        /** 总代理 */
        String AGENT = "AGENT";
    }

    /**
     * 公司关系类型
     */
    public interface RelationType {

        /**
         * 父公司
         */
        String PARENTCOMPANY="PARENTCOMPANY";
        /**
         * 子公司
         */
        String SUBCOMPANY="SUBCOMPANY";

        /**
         * 供应商
         */
        String SUPPLIER="SUPPLIER";
        /**
         * 客户
         */
        String CUSTOMER="CUSTOMER";
        /**
         * 合作伙伴
         */
        String PARTER="PARTER";
        /**
         * 其他
         */
        String OTHER="OTHER";

    }


    /**
     * 系统参数配置
     */
    public interface SystemOptionItemKey {

        //菜单状态控制
        String COMMON_ENABLE = "enabled";
        /**
         * Same strings as statusType.ENABLED and statusType.DISABLED, so values from either
         * interface compare equal.
         */
        String COMMON_DISABLED = "disabled";
        String ENABLESTATUS = "enableStatus";//启用 禁用
        String SUPPLIERFIND = "supplierFind";//供应商找平台
        String PURCHASERFIND = "purchaserFind";//采购找供应商
        /**
         * These two keys use lower camel case in their constant names as well as in their values,
         * unlike the rest of the group.
         */
        String noManageOrgShowProd = "noManageOrgShowProd";//未维护采购组织是否展示商品
        String noManageOrgPlaceOrder = "noManageOrgPlaceOrder";//未维护采购组织是否可以下单

        //规则
        String SUPPLIERWHITELIST = "supplierWhiteList";//供应商白名单
        String HANDSELECTAUTOSHELF = "handSelectAutoShelf";//手工筛选自动上下架
        String RULESELECTAUTOSHELF = "ruleSelectAutoShelf";//规则筛选自动上下架
        String DEFAULTIMAGE = "defaultImage";//默认图片
        String UNSHELFREASON = "unshelfReason";//下架原因
        String REQUISITBUYTIP = "requisitBuyTip";//手工下单隔多少天提示上次购买
        String ENQUIRYAUTOSHELF = "enquiryAutoShelf";//询报价是否允许批量上下架
        String DISCUSSEXPIRE = "discussExpire";//超多少天不回复，订单自动关闭
        String NOMINPRICEPLACEORDER = "noMinPricePlaceOrder";//未达到最低价是否可以下单
        String CARTGROUPSUBMIT = "cartGroupSubmit";//购物车商品混合下单
        String TIMEOUTRELEASE = "timeoutRelease";//支付超时订单释放
        String ORDERAUTOSUBMIT = "orderAutoSubmit";//订单超此时间自动提交
        String PARTSIGN = "partSign";//部分签收
        String REJECTRECE = "rejectRece";//签收拒绝自动拆分订单
        String COPYPREQUEST = "copyPRequest";//订单复制是否包括采购申请
        String IFCOSTCENTER = "ifCostCenter";//成本中是否必填成本中心
        String CONTRACTDEADLINETIP = "contractDeadlineTip";//合同到期提醒天数
        String AUTOEXPENSETYPE = "autoExpenseType";//是否自动生成费用类型
        String AUTOBUDGETCENTER = "autoBudgetCenter";//是否自动生成预算中心
        String DEFAUTMSGCONFIG = "defautMsgConfig";//消息配置
        String DEMANDORDERATTACH = "demandOrderAttach";//枢纽订单是否允许上传附件
        String THIRDMERGEORDER = "thirdMergeOrder";//第三方订单合并
        String ENABLEPURCHASEDISPLAYCATEGORY = "enablePurchaseDisplayCategory";//采购是否启用展示专场
        /**
         * Same value as INVOICE_APPLICANT further down, so both constants name one option key.
         */
        String INVOICEAPPLICANT = "invoiceApplicant";//开票申请人
        String PRODUCTFREIGHT = "productFreight";//产品运费模板配置
        String DIFF_ASSET_TYPE_SPLIT = "diffAssetTypeSplit";//不同资产类型是否允许递交
        String MANAGE_CONSUMING = "manageConsuming";//管理耗材是否自动审批通过
        String MANAGE_CODE = "manageCode";//管理编码是否自动审批通过
        String ENABLE_TRANSFER_RULE = "enableTransferRule";//是否启用转运范围配置
        String DEFAULT_ASSET_TYPE = "defaultAssetType";//默认资产类型
        String NO_MANAGE_CONSUMING = "noManageConsuming";//非管理耗材是否自动审批通过
        String NO_MANAGE_CODE = "noManageCode";//非管理编码是否自动审批通过
        String BUDGET_ADJUST_AUDIT = "budgetAdjustAudit";//预算调整单是否提交审批
        String INNERSALETAB = "innerSaleTab";//集销页签是否显示
        String AWAITRESTOCKTAB = "awaitRestockTab";//待再采购页签是否显示
        String PRODUCTTAB = "productTab";//商品页签
        String ORDERPAYCONTROL = "orderPayControl";//订单付款控制
        String ENABLE_ONLINE_REFUND = "enableOnlineRefund";//是否允许线上申请退款
        String UNIFORM_RECEIPT = "uniformReceipt";// 是否启用统驭收货
        String ALLOW_CREDIT = "allowCredit";// 是否允许挂账

        /**
         * From here the values switch to upper snake case, so these keys differ in form from the
         * camelCase keys above.
         */
        String ENABLE_STORE_VISIBLE_RULE = "ENABLE_STORE_VISIBLE_RULE";// 是否启用店铺 规则可见性配置
        String INVOICE_DEVICE_NO = "INVOICE_DEVICE_NO";// 税盘号

        // 客户下单开启线上付款后是否需要先收款再发货
        String CHECKOUT_BEFORE_CUSTOMER_PAY = "CHECKOUT_BEFORE_CUSTOMER_PAY" ;

        /**
         * The value is in camelCase even though the constant name is upper snake case.
         */
        String  PLATFORM_PURCHASE_MODE= "platformPurchaseMode";//平台采购模式

        /**
         * Holds the same value as INVOICEAPPLICANT, "invoiceApplicant"; reading either constant
         * gives the same key.
         */
        String INVOICE_APPLICANT = "invoiceApplicant";//开票申请人

    }

    /**
     * Favorite type values in lower case; TYPE_PRODUCT_SALEIN extends the product value with an
     * underscore suffix.
     */
    public interface FavoriteType {
        /** 收藏类型：商品 */
        String TYPE_PRODUCT = "product";

        /** 收藏类型：集销商品 */
        String TYPE_PRODUCT_SALEIN = "product_salein";

        /** 收藏类型：店铺 */
        String TYPE_STORE = "store";

    }


    /**
     * 用户数据权限拉取选项
     */
    public interface UserOptions {

        /**基础信息*/
        String OPTIONS_BASIC = "basic";

        /**公司*/
        String OPTIONS_COMPANY = "company";

        /**部门*/
        String OPTIONS_DEPT = "department";

        /**用户组*/
        String OPTIONS_USER_GROUP = "userGroup";

        /**角色*/
        String OPTIONS_ROLE = "role";
    }

}
