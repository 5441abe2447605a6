package com.selbelor.modules.contract.vo.nuonuo;

import com.selbelor.common.util.UUIDGenerator;
import lombok.Data;

import java.util.List;

@Data
public class NuoNuoOrder {

    private String terminalNumber;
    /**发票详情**/
    private List<NuoNuoInvoiceDetail> invoiceDetail;
    /**购方电话**/
    private String buyerTel;
    /**清单标志
     * "0"：非清单项目，“1”:清单项目
     * **/
    private String listFlag;
    /**推送方式 0 或者 null：表示推送 失败方式：1：表示手动**/
    private String pushMode;
    private String departmentId;
    private String clerkId;
    /**备注**/
    private String remark;
    /**复核人**/
    private String checker;
    /**收款人**/
    private String payee;
    /**购方地址 **/
    private String buyerAddress;
    /**购买方税号*******/
    private String buyerTaxNum;
    /**	发票类型
     *1 蓝票（默认是蓝票）
     * 0 普通发票
     * 2 收购凭票(实物)
     * 3 全电发票**/
    private String invoiceType = "1";
    /**发票种类：0：增值税专用发票
     * 4：收购发票(电子)
     * s：增值税普通发票(电子)
     * p：增值税普通发票(电子卷票)
     * c：增值税普通发票(电子)(含收购卷票)
     * b:全电发票(蓝字)**/

    private String invoiceLine;
     /**二手车信息**/
    private NuoNuoSecondHandCarInfo secondHandCarInfo;
    /**红冲原因
     * 1表示开票有误
     * 2 表示销货退回
     * 3 服务中止
     * 4:销售折让
     * 5:差额征税发票用到
     * 7 纳税人代开的增值税专用发票以总局开票原始信息发起红冲**/
    private String redReason;
    /**邮箱**/
    private String email;
    /**销售方开户行及账号**/
    private String salerAccount = "示例银行示例支行6200000000000000";
    /***销售方电话**/
    private String salerTel;
    /**订单号**/
    private String orderNo;
    /**回调地址**/
    private String callBackUrl;
    /**机器编号**/
    private String machineCode;
    /**待开发票-第三方业务单号**/
    private String billInfoNo;
    private NuoNuoVehicleInfo vehicleInfo;
    /**	当invoiceDetail.kplx=3时走新逻辑, 此时vehicleFlag=true 否则false**/
    private String vehicleFlag;
    /**购方名称**/
    private String buyerName;
    /**开票日期 格式 yyyyMMdd**/
    private String invoiceDate;
    /**发票代码: 如果使用已报告的发票授权请传入 **/
    private String invoiceCode;
    /**发票号码:  如果使用已报告的发票授权请传入**/
    private String invoiceNum;
    /**备案编码版本号**/
    private String hiddenBmbbbh;
    /**销售方地址及电话**/
    private String salerAddress = "示例省示例市示例区示例路1号0000-00000000";
    /**开票人**/
    private String clerk;
    /**购方手机号**/
    private String buyerPhone;
    /**	购方银行账号**/
    private String buyerAccount;
    /**是否成品油标志（0或者空为非成品油，1:为成品油）**/
    private String productOilFlag;
    /**分机号**/
    private String extensionNumber;
    /***销售方税号**/
    private String salerTaxNum = "91000000000000000X";

    /**清单项目名称**/
    private String listName;

    /**是否代开专用发票**/
    private String proxyInvoiceFlag;

    /**
     * The invoiceType argument only picks invoiceLine; the invoiceType field keeps its default "1"
     * unless set separately.
     */
    public NuoNuoOrder(String companyName,String invoiceType){
        // Each new order gets a fresh orderNo from UUIDGenerator, so two orders built from the
        // same arguments still differ.
        this.orderNo= UUIDGenerator.generate();

        /**按销方公司确定开票人**/
        if ("示例甲科技有限公司".equals(companyName)) {
            // Any company name other than the two listed, including null, leaves clerk null.
            this.clerk = "张三";
        } else if ("示例乙科技有限公司".equals(companyName)) {
            this.clerk = "李四";
        }

        /**按发票类型确定发票种类**/
        if ("0".equals(invoiceType)) {
            // Only "0" and "1" are matched exactly; null, empty or any other value falls through
            // to "p".
            this.invoiceLine = "c";
        } else if ("1".equals(invoiceType)) {
            // For example, invoiceType "1" gives invoiceLine "s", and "2" gives "p".
            this.invoiceLine = "s";
        } else {
            this.invoiceLine = "p";
        }

    }



}
