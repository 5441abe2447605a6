/*
 * Applies e-sign process events to business documents and reads whether a company has online
 * sealing enabled. handleBusType routes by busType to contract or order handling. Each handler
 * loads the purchase-side record over RPC, adjusts its sign flags or status for the event (add,
 * finish or return) and writes it back. Contract changes are also mirrored onto the linked sale
 * contract, and finished orders onto the sale order. getOnlineSealed works apart from this,
 * deciding from the company's base settings whether a business type uses online seals.
 */
package com.selbelor.modules.electronsign.util;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.contract.dto.SaleContractHeadDTO;
import com.selbelor.modules.contract.enumerate.ContractStatusEnum;
import com.selbelor.modules.electronsign.contractlock.enumerate.CLBusTypeEnum;
import com.selbelor.modules.electronsign.esign.rpc.service.EsignInvokeContractRpcService;
import com.selbelor.modules.electronsign.esign.rpc.service.EsignInvokeOrderRpcService;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.enumerate.EsignFinalStatusEnum;
import com.selbelor.modules.order.api.enumerate.OrderEsignStatusEnum;
import com.selbelor.modules.system.rpc.service.InvokeBaseRpcService;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Slf4j
@Component
public class ESignUtil {

    @Autowired
    private EsignInvokeContractRpcService contractRpcService;

    @Autowired
    private EsignInvokeOrderRpcService orderRpcService;


    @Resource
    private InvokeBaseRpcService baseRpcService;

    /**
     * 按业务类型更新单据签署状态
     * @param busType
     * @param relationId
     * @param signStatus
     * @param type
     * @param signType
     */
    public void handleBusType(String busType, String relationId, String signStatus, CLBusTypeEnum type, String signType) {
        // A busType other than "contract" or "order" matches no case and changes nothing; a null
        // busType makes the string switch throw NullPointerException.
        switch (busType) {
            case "contract":
                handleContractStatus(relationId, signStatus, type, signType);
                break;
            case "order":
                handleOrderStatus(relationId, type, signType);
                break;
        }
    }

    /**
     * 处理合同状态
     * @param relationId
     * @param signStatus
     * @param type
     * @param signType
     */
    private void handleContractStatus(String relationId, String signStatus, CLBusTypeEnum type, String signType) {
        // If no purchase contract exists for relationId, the method returns without any update.
        PurchaseContractHeadDTO contractHead = contractRpcService.getPurchaseContractById(relationId);
        if (contractHead != null) {
            // Blocks a second start: an add event on a contract whose startSign is already "1"
            // throws before anything is written.
            if ("1".equals(contractHead.getStartSign()) && CLBusTypeEnum.isAdd(type)) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_rtFIhARPWWqKCJPeWQLhARvsmA_dae99d52", "该单据已发起过签署，可在电子签章-流程发起管理中查看"));
            }

            // Every event stores signStatus as endSign, but a return event clears it again below
            // because the return check runs later.
            contractHead.setEndSign(signStatus);
            if (CLBusTypeEnum.isAdd(type)) {
                contractHead.setStartSign("1");
                contractHead.setSignType(signType);
            }
            if (CLBusTypeEnum.isFINISH(type)) {
                contractHead.setContractStatus(ContractStatusEnum.ARCHIVED.getValue());
            }
            if (CLBusTypeEnum.isReturn(type)) {
                contractHead.setStartSign("0");
                contractHead.setEndSign("");
            }
            contractRpcService.updatePurchaseEntityById(contractHead);

            // The sale contract is found through the purchase contract's relationId and gets the
            // endSign just computed, startSign "1" only on add, and the archived status only on
            // finish.
            SaleContractHeadDTO saleContractHead = contractRpcService.getSaleContractById(contractHead.getRelationId());
            if (saleContractHead != null) {
                saleContractHead.setEndSign(contractHead.getEndSign());
                if (CLBusTypeEnum.isAdd(type)) {
                    saleContractHead.setStartSign("1");
                }
                if (CLBusTypeEnum.isFINISH(type)) {
                    saleContractHead.setContractStatus(contractHead.getContractStatus());
                }
                contractRpcService.updateSaleEntityById(saleContractHead);
            }
        }
    }

    /**
     * 处理订单状态
     * @param relationId
     * @param type
     * @param singType
     */
    private void handleOrderStatus(String relationId, CLBusTypeEnum type, String singType) {
        PurchaseOrderHeadDTO purchaseOrderHeadDTO = orderRpcService.getPurchaseOrderById(relationId);
        if (purchaseOrderHeadDTO != null) {
            // Rejects an add event when the order is already in either started status,
            // first-signing or changed, so signing cannot be launched twice.
            if (CLBusTypeEnum.isAdd(type) && (OrderEsignStatusEnum.START_END.getValue().equals(purchaseOrderHeadDTO.getEsignStartStatus()) || OrderEsignStatusEnum.CHANGED_START_END.getValue().equals(purchaseOrderHeadDTO.getEsignStartStatus()))) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_rtFIhARPWWqKCJPeWQLhARvsmA_dae99d52", "该单据已发起过签署，可在电子签章-流程发起管理中查看"));
            }
            if (CLBusTypeEnum.isAdd(type)) {
                // orderVersion "1" selects the first-signing status; any other version, null
                // included, selects the CHANGED variant, e.g. version "2" on add gives
                // CHANGED_START_END.
                purchaseOrderHeadDTO.setEsignStartStatus("1".equals(purchaseOrderHeadDTO.getOrderVersion()) ? OrderEsignStatusEnum.START_END.getValue() : OrderEsignStatusEnum.CHANGED_START_END.getValue());
                purchaseOrderHeadDTO.setSignType(singType);
            }
            if (CLBusTypeEnum.isReturn(type)) {
                purchaseOrderHeadDTO.setEsignStartStatus("1".equals(purchaseOrderHeadDTO.getOrderVersion()) ? OrderEsignStatusEnum.NO_START.getValue() : OrderEsignStatusEnum.CHANGED_NO_START.getValue());
            }
        }
        // A missing order ends here, so neither the final status nor any update is written.
        if (purchaseOrderHeadDTO == null) {
            return;
        }
        // On finish, the sale order is updated through the relation id with the final status
        // before the purchase order itself is saved.
        if (CLBusTypeEnum.isFINISH(type)) {
            purchaseOrderHeadDTO.setEsignFinalStatus(EsignFinalStatusEnum.FINAL.getValue());
            orderRpcService.updateSaleOrderByRelationId(purchaseOrderHeadDTO);
        }
        // The purchase order is written for every event type, including ones that changed nothing
        // on it.
        orderRpcService.updatePurchaseOrderById(purchaseOrderHeadDTO);
    }

    /**
     * 获取在线印章
     * @param toElsAccount
     * @param busType 业务类型
     * @return
     */
    public String getOnlineSealed(String busType, String toElsAccount) {
        List<ElsCompanySetDTO> list = baseRpcService.getCompanySetList(toElsAccount);
        JSONObject object = getObjBySet(list);
        // getObjBySet never returns null, so only a blank or missing electronicSignature setting
        // leads to "0".
        if (object != null && !StringUtils.isBlank(object.getString("electronicSignature"))) {
            // The setting is a comma-separated list matched exactly, with no trimming:
            // "contract,order" with busType "order" returns "1", but "contract, order" would not
            // match "order".
            List<String> rules = Arrays.asList(object.getString("electronicSignature").split(","));
            return rules.contains(busType) ? "1" : "0";
        } else {
            return "0";
        }
    }

    /**
     * 将基础设置的list集合转成JSONObject对象
     *
     * @param list
     * @return JSONObject
     */
    private JSONObject getObjBySet(List<ElsCompanySetDTO> list) {
        // A null list yields an empty object; a repeated itemCode keeps the value of its last
        // occurrence, since put overwrites the key.
        JSONObject result = new JSONObject();
        if (list != null) {
            for (ElsCompanySetDTO set : list) {
                result.put(set.getItemCode(), set.getDefaultValue());
            }
        }
        return result;
    }
}
