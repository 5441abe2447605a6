/*
 * Applies signing-flow events to the documents they belong to, and offers helpers for signature
 * settings and masked contact matching. handleBusType sends a contract event to the purchase
 * contract and its linked sale contract, which are read and written through the local contract
 * services. It sends an order event to the purchase order and its sale order through the order RPC
 * service. Both paths refuse a repeated start with an ELSBootException. getOnlineSealed checks
 * whether a business type is listed in a company's electronicSignature setting, and the static
 * matchers compare two phones or emails only by the characters a mask leaves visible.
 */
package com.selbelor.modules.electronsign.util;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.entity.SaleContractHead;
import com.selbelor.modules.contract.enumerate.ContractStatusEnum;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;
import com.selbelor.modules.contract.service.SaleContractHeadService;
import com.selbelor.modules.electronsign.contractlock.enumerate.CLBusTypeEnum;
import com.selbelor.modules.electronsign.esign.rpc.service.EsignInvokeOrderRpcService;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.enumerate.EsignFinalStatusEnum;
import com.selbelor.modules.order.api.enumerate.OrderEsignStatusEnum;

import javax.annotation.Resource;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

@Component
@Slf4j
public class ESignUtil {

    @Resource
    private EsignInvokeOrderRpcService orderRpcService;

    @Resource
    private PurchaseContractHeadService purchaseContractHeadService;

    @Resource
    private SaleContractHeadService saleContractHeadService;


    /**
     * busType must be non-null, because switching on a null String throws NullPointerException;
     * any value other than "contract" or "order" is ignored.
     */
    public void handleBusType(String busType, String relationId, String signStatus, CLBusTypeEnum type,String signType) {
        // 业务类型 contract:合同 order:订单
        switch (busType) {
            case "contract":
                handleContractStatus(relationId, signStatus, type, signType);
                break;
            case "order":
                handleOrderStatus(relationId, type, signType);
                break;
            default:
                break;
        }
    }

    /**
     * The sale contract is found through the purchase contract's relationId and updated only after
     * the purchase contract is saved, so it copies the purchase values as they were just written.
     */
    private void handleContractStatus(String relationId, String signStatus, CLBusTypeEnum type,String signType) {
        //采购合同
        PurchaseContractHead contractHead = purchaseContractHeadService.getById(relationId);
        if(contractHead != null){
            // A start event on a contract whose startSign is already "1" is rejected before
            // anything changes.
            if("1".equals(contractHead.getStartSign()) && CLBusTypeEnum.isAdd(type)){
                throw new ELSBootException(I18nUtil.translate("i18n_alert_rtFIhARPWWqKCJPeWQLhARvsmA_dae99d52", "该单据已发起过签署，可在电子签章-流程发起管理中查看"));
            }

            // Set first for every event type; a return event overwrites it with "" further down,
            // so that reset wins.
            contractHead.setEndSign(signStatus);

            //产生单据
            if(CLBusTypeEnum.isAdd(type)){
                contractHead.setStartSign("1");  //已发起过签署
                contractHead.setSignType(signType); //签署方式
            }

            //结束
            if(CLBusTypeEnum.isFINISH(type)){
                contractHead.setContractStatus(ContractStatusEnum.ARCHIVED.getValue());//流转完成 改为已归档
            }

            //作废
            if(CLBusTypeEnum.isReturn(type)){
                // Clearing startSign back to "0" lets a later start event on this contract pass
                // the duplicate check above.
                contractHead.setStartSign("0"); //重置发起状态
                contractHead.setEndSign(""); //重置签署状态
            }
            purchaseContractHeadService.updateById(contractHead);

            //销售合同
            SaleContractHead saleContractHead = saleContractHeadService.getById(contractHead.getRelationId());
            if(saleContractHead != null){
                saleContractHead.setEndSign(contractHead.getEndSign());
                //产生单据
                if(CLBusTypeEnum.isAdd(type)){
                    saleContractHead.setStartSign("1");
                }

                //结束
                if(CLBusTypeEnum.isFINISH(type)){
                    // Copies ARCHIVED, since the purchase contract was given that status in the
                    // same finish event.
                    saleContractHead.setContractStatus(contractHead.getContractStatus());//流转完成 同步采购合同状态
                }
                saleContractHeadService.updateById(saleContractHead);
            }
        }
    }

    /**
     * On a start event, orderVersion decides the status: version "1" gets START_END and any other
     * value gets CHANGED_START_END. A return event picks NO_START or CHANGED_NO_START by the same
     * test. Either started status blocks another start.
     */
    private void handleOrderStatus(String relationId, CLBusTypeEnum type, String singType) {
        //采购订单
        PurchaseOrderHeadDTO purchaseOrderHeadDTO = orderRpcService.getPurchaseOrderById(relationId); // 调用订单微服务

        if(purchaseOrderHeadDTO != null){
            if(CLBusTypeEnum.isAdd(type) &&
                    ( OrderEsignStatusEnum.START_END.getValue().equals(purchaseOrderHeadDTO.getEsignStartStatus()) ||
                            OrderEsignStatusEnum.CHANGED_START_END.getValue().equals(purchaseOrderHeadDTO.getEsignStartStatus())) ){
                throw new ELSBootException(I18nUtil.translate("i18n_alert_rtFIhARPWWqKCJPeWQLhARvsmA_dae99d52", "该单据已发起过签署，可在电子签章-流程发起管理中查看"));
            }

            if(CLBusTypeEnum.isAdd(type)){
                purchaseOrderHeadDTO.setEsignStartStatus("1".equals(purchaseOrderHeadDTO.getOrderVersion()) ? OrderEsignStatusEnum.START_END.getValue() : OrderEsignStatusEnum.CHANGED_START_END.getValue());
                purchaseOrderHeadDTO.setSignType(singType); //签署方式
            }

            //作废
            if(CLBusTypeEnum.isReturn(type)){
                purchaseOrderHeadDTO.setEsignStartStatus("1".equals(purchaseOrderHeadDTO.getOrderVersion()) ? OrderEsignStatusEnum.NO_START.getValue() : OrderEsignStatusEnum.CHANGED_NO_START.getValue());
            }

        }



        //结束
        if(CLBusTypeEnum.isFINISH(type) && purchaseOrderHeadDTO != null){
            //流转完成 标记签署最终状态
            purchaseOrderHeadDTO.setEsignFinalStatus(EsignFinalStatusEnum.FINAL.getValue());
            //销售订单签署状态处理
            orderRpcService.updateSaleOrderByRelationId(purchaseOrderHeadDTO);
        }
        // The purchase order is written back for every event type; on finish this happens after
        // the sale order has been updated from the same DTO.
        orderRpcService.updatePurchaseOrderById(purchaseOrderHeadDTO);
    }

    /**
     * Returns "1" only when busType exactly matches one of the comma-separated entries. For
     * example, with "contract,order" and busType "order" the result is "1"; a missing or blank
     * setting gives "0".
     */
    public String getOnlineSealed(String busType, String toElsAccount) {
        BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
        List<ElsCompanySetDTO> list = baseRpcService.getCompanySetList(toElsAccount);
        JSONObject object = getObjBySet(list);
        if(object == null || StrUtil.isBlank(object.getString("electronicSignature"))){
            return "0";
        }
        // The split does not trim, so an entry stored as " order" would not match "order".
        List<String> rules = Arrays.asList(object.getString("electronicSignature").split(","));
        return rules.contains(busType) ? "1" : "0";

    }

    /**
     * Maps each itemCode to its defaultValue; when an itemCode repeats, the later entry overwrites
     * the earlier one.
     */
    private JSONObject getObjBySet(List<ElsCompanySetDTO> list){
        JSONObject result = new JSONObject();
        if(list != null) {
            for (ElsCompanySetDTO set : list) {
                result.put(set.getItemCode(), set.getDefaultValue());
            }
        }
        return result;
    }

    // 脱敏手机号比较：判断前三位和后四位是否一致
    public static boolean matchingMobilePhones(String phone, String otherPhone) {
        // 定义正则表达式，用于匹配前三位和后四位
        Pattern pattern = Pattern.compile("^(.{3}).*(.{4})$");

        // 应用正则表达式到两个手机号
        Matcher matcher1 = pattern.matcher(phone);
        // Both strings need at least seven characters to match, and "." skips line terminators.
        // For example, "123****6789" and "1230006789" both give "123" and "6789", so the result is
        // true.
        Matcher matcher2 = pattern.matcher(otherPhone);

        // 检查两个手机号是否都符合正则表达式格式
        if (matcher1.matches() && matcher2.matches()) {
            // 获取脱敏后的前三位和后四位
            String firstThree1 = matcher1.group(1);
            String firstThree2 = matcher2.group(1);
            String lastFour1 = matcher1.group(2);
            String lastFour2 = matcher2.group(2);

            // 比较脱敏后的前三位和后四位是否一致
            if (StrUtil.equals(firstThree1, firstThree2) && StrUtil.equals(lastFour1, lastFour2)) {
                return true;
            }
        }
        // 如果不符合正则表达式格式或者脱敏后的前三位和后四位不一致，则返回 false
        return false;
    }
    // 脱敏邮件比较：判断首位以及从@符号前一位开始的后缀是否一致
    public static boolean matchingEmail(String email, String otherEmail) {
        // Each email needs at least one character before its last "@"; the compared suffix starts
        // one character before that "@".
        String prefix1 = email.substring(0, 1);
        String prefix2 = otherEmail.substring(0, 1);

        String domain1 = email.substring(email.lastIndexOf("@") - 1);
        String domain2 = otherEmail.substring(otherEmail.lastIndexOf("@") - 1);

        if (StrUtil.equals(prefix1, prefix2) && StrUtil.equals(domain1, domain2)) {
            return true;
        } else {
            return false;
        }
    }
    public static void main(String[] args) {
        String email = "user@mail.example";
        String prefix = email.substring(0, 1);
        String domain = email.substring(email.lastIndexOf("@") - 1);
        System.out.println(prefix);
        System.out.println(domain);
    }
}
