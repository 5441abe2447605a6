/*
 * Builds purchase reconciliation statements from voucher items selected by a JSON condition. check
 * validates the condition, queries the vouchers and reports how many statements are expected: one
 * per supplier group, or one when nothing matches. run validates again and queries the same
 * vouchers, grouped by supplier account. It then walks the comma-separated supplier list of the
 * condition. For each supplier it assembles a PurchaseReconciliationVO from accept/return lines
 * made by getByPurchaseVoucherItemDTO, deductions, additional charges, prepayment write-offs and
 * the first default template. In preview mode the VOs are returned in dataList; otherwise each is
 * saved and its number is collected in numberList.
 */
package com.selbelor.modules.finance.api.service.impl;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.ai.dto.AiOrderCreationDto;
import com.selbelor.modules.ai.service.AiOrderCreatorRpcService;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.finance.service.PurchaseAddCostService;
import com.selbelor.modules.finance.service.PurchaseDeductCostService;
import com.selbelor.modules.finance.service.PurchasePaymentApplyItemService;
import com.selbelor.modules.reconciliation.entity.PurchasePrePaymentWriteOffReconciliation;
import com.selbelor.modules.reconciliation.entity.PurchaseRecAcceptReturn;
import com.selbelor.modules.reconciliation.entity.PurchaseRecAdditionalCharges;
import com.selbelor.modules.reconciliation.entity.PurchaseRecCharge;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.enumerate.ReconcilationItemTypeEmun;
import com.selbelor.modules.reconciliation.rpc.AiOrderCreationPurchaseVoucherItemLocalRpcService;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationService;
import com.selbelor.modules.reconciliation.vo.PurchaseReconciliationVO;
import com.selbelor.modules.reconciliation.vo.ReconciliationVO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.rpc.service.CoreInvokeSupplierRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * 用于智能创建付款对账单内部方法
 */
@Service("reconciliationAiOrderCreationRpcServiceImpl")
public class ReconciliationAiOrderCreationRpcServiceImpl implements AiOrderCreatorRpcService {
    /**
     * Supplies the voucher items that match the condition. The other services add charges,
     * templates and supplier master data, and persist the statements.
     */
    @Autowired
    private AiOrderCreationPurchaseVoucherItemLocalRpcService voucherItemLocalRpcService;
    @Autowired
    private PurchaseDeductCostService purchaseDeductCostService;
    @Autowired
    private PurchaseAddCostService purchaseAddCostService;
    @Autowired
    private PurchaseReconciliationService purchaseReconciliationService;
    @Autowired
    private PurchasePaymentApplyItemService purchasePaymentApplyItemService;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private CoreInvokeSupplierRpcService coreInvokeSupplierRpcService;


    /**
     * Turns each voucher item into one accept/return line, in input order. Same-named properties
     * are copied first, then renamed fields and amounts are filled in. The exchange rate comes
     * from vo and defaults to 1 when absent.
     */
    public List<PurchaseRecAcceptReturn> getByPurchaseVoucherItemDTO(PurchaseReconciliationVO vo,List<PurchaseVoucherItemDTO> voucherItems){
        List<PurchaseRecAcceptReturn> acceptReturns = new ArrayList<>();
        for(PurchaseVoucherItemDTO purchaseVoucherItem:voucherItems){
            PurchaseRecAcceptReturn acceptReturn = new PurchaseRecAcceptReturn();
            BeanUtils.copyProperties(purchaseVoucherItem,acceptReturn);
            //价格单位
            if (StrUtil.isNotBlank(purchaseVoucherItem.getPriceUnit())) {
                // A non-numeric unit makes parseInt throw NumberFormatException. A unit of 0 makes
                // every later division throw ArithmeticException.
                acceptReturn.setPriceUnit(Integer.parseInt(purchaseVoucherItem.getPriceUnit()));
            } else {
                acceptReturn.setPriceUnit(1);
            }
            BigDecimal exchangeRate = vo.getExchangeRate();
            if(exchangeRate == null){
                exchangeRate = BigDecimal.ONE;
            }
            acceptReturn.setItemType(ReconcilationItemTypeEmun.RECEIVING_REFUND.getValue());
            acceptReturn.setVoucherItemNumber(purchaseVoucherItem.getItemNumber());
            acceptReturn.setVoucherTime(purchaseVoucherItem.getVoucherDate());
            acceptReturn.setMobileType(purchaseVoucherItem.getMoveType());
            acceptReturn.setDirectionBorrowing(purchaseVoucherItem.getLoanDirection());
            acceptReturn.setPurchaseFactory(purchaseVoucherItem.getFactory());
            acceptReturn.setStorageLocation(purchaseVoucherItem.getStorageLocation());
            acceptReturn.setStorageLocationName(purchaseVoucherItem.getStorageLocationName());
            acceptReturn.setUnitQuantity(purchaseVoucherItem.getQuantityUnit());
            acceptReturn.setNoTaxUnitPrice(purchaseVoucherItem.getNetPrice());
            acceptReturn.setTaxRate(StrUtil.isNotBlank(purchaseVoucherItem.getTaxRate()) ? new BigDecimal(purchaseVoucherItem.getTaxRate()) : null);
            //含税金额：含税金额 = （含税单价/价格单位）×凭证数量×汇率。
            if (purchaseVoucherItem.getPrice() != null && purchaseVoucherItem.getVoucherQuantity() != null) {
                // The division is kept to 8 decimals before multiplying. For example, price 113,
                // unit 100, quantity 50 and rate 1 give 1.13000000 × 50 × 1 = 56.5.
                acceptReturn.setTotalAmount((purchaseVoucherItem.getPrice().divide(BigDecimal.valueOf(acceptReturn.getPriceUnit()), 8, RoundingMode.HALF_UP))
                        .multiply(purchaseVoucherItem.getVoucherQuantity())
                        .multiply(exchangeRate));
            }
            //未税金额：未税金额 = （未税单价/价格单位）×凭证数量×汇率。
            if (purchaseVoucherItem.getNetPrice() != null && purchaseVoucherItem.getVoucherQuantity() != null) {
                acceptReturn.setTotalNonTaxAmount((purchaseVoucherItem.getNetPrice().divide(BigDecimal.valueOf(acceptReturn.getPriceUnit()), 8, RoundingMode.HALF_UP))
                        .multiply(purchaseVoucherItem.getVoucherQuantity())
                        .multiply(exchangeRate));
            }
            // Tax amount is set only when both totals could be computed. Otherwise it stays unset,
            // as does any total whose price or quantity was null.
            if (acceptReturn.getTotalAmount() != null && acceptReturn.getTotalNonTaxAmount() != null) {
                acceptReturn.setTaxAmount(acceptReturn.getTotalAmount().subtract(acceptReturn.getTotalNonTaxAmount()));
            }
            //可对账数量
            acceptReturn.setCanReconciliationQuantity(purchaseVoucherItem.getVoucherQuantity().subtract(purchaseVoucherItem.getReconciliationQuantity()));
            //本次对账数量
            acceptReturn.setThisReconciliationQuantity(acceptReturn.getCanReconciliationQuantity());
            //本次对账净额=未税单价/价格单位*本次对账数量
            BigDecimal thisReconciliationNetAmount = (purchaseVoucherItem.getNetPrice()
                    .divide(BigDecimal.valueOf(acceptReturn.getPriceUnit()), 6, RoundingMode.HALF_UP))
                    .multiply(acceptReturn.getThisReconciliationQuantity());
            acceptReturn.setThisReconciliationNetAmount(thisReconciliationNetAmount);
            //本次对账含税额=含税单价/价格单位*本次对账数量
            BigDecimal thisReconciliationTaxAmount = (purchaseVoucherItem.getPrice()
                    .divide(BigDecimal.valueOf(acceptReturn.getPriceUnit()), 6, RoundingMode.HALF_UP))
                    .multiply(acceptReturn.getThisReconciliationQuantity());
            acceptReturn.setThisReconciliationTaxAmount(thisReconciliationTaxAmount);
            // businessId keeps the link to the source voucher. The id copied over by
            // copyProperties is cleared so the line does not carry the voucher's key as its own.
            acceptReturn.setBusinessId(purchaseVoucherItem.getId());
            acceptReturn.setId(null);
            acceptReturns.add(acceptReturn);
        }
        return acceptReturns;
    }


    @Override
    public AiOrderCreationDto run(AiOrderCreationDto creationPojo, String... args) {

        // businessType selects the default templates below.
        String businessType = creationPojo.getBusinessType();
        String elsAccount = creationPojo.getElsAccount();
        JSONObject condition = creationPojo.getCondition();
        creationPojo.getSchemaList();

        // The same condition is read twice: as the voucher query filter and as the VO that
        // supplies the supplier list.
        PurchaseVoucherItemDTO purchaseVoucherItemDTO = condition.toJavaObject(PurchaseVoucherItemDTO.class);
        purchaseVoucherItemDTO.setElsAccount(elsAccount);
        PurchaseReconciliationVO vo = condition.toJavaObject(PurchaseReconciliationVO.class);
        // check tests the same four fields but reports the failure in its result rather than
        // throwing.
        if (CharSequenceUtil.isEmpty(purchaseVoucherItemDTO.getToElsAccount()) || CharSequenceUtil.isEmpty(purchaseVoucherItemDTO.getCompany()) || null == purchaseVoucherItemDTO.getBeginDate() || null == purchaseVoucherItemDTO.getEndDate()) {
            throw new ELSBootException("[\u4f9b\u5e94\u5546\u3001\u516c\u53f8\u3001\u5bf9\u8d26\u5f00\u59cb\u65e5\u671f\u3001\u5bf9\u8d26\u7ed3\u675f\u65e5\u671f]\u662f\u521b\u5efa\u5bf9\u8d26\u5355\u7684\u5fc5\u8981\u6761\u4ef6");
        }

        // 先通过需要对账的条件查询到所有的凭证数据
        List<PurchaseVoucherItemDTO> voucherItems = voucherItemLocalRpcService.selectReconciliationVoucherToAiOrderCreation(purchaseVoucherItemDTO);

        // 根据供应商进行分组，一组生成一个对账单
        Map<String, List<PurchaseVoucherItemDTO>> groupVoucherItemMap = voucherItems.stream().collect(Collectors.groupingBy(PurchaseVoucherItemDTO::getToElsAccount));
        List<TemplateHeadDTO> templateList = invokeBaseRpcService.getDefaultTemplateByType(businessType);
        // Assert.notEmpty throws IllegalArgumentException when no template is configured, before
        // anything is built or saved.
        Assert.notEmpty(templateList, I18nUtil.translate("", "\u8bf7\u5148\u914d\u7f6e\u4e1a\u52a1\u6a21\u677f\u3002"));


        // One statement is built per listed account, in list order, even if it has no vouchers. A
        // repeated account yields repeated statements.
        List<String> toElsAccountList = Arrays.stream(vo.getToElsAccount().split(",")).toList();
        List<SupplierMasterDataDTO> supplierMasterDataDTOS = coreInvokeSupplierRpcService.selectSupplerList(elsAccount,toElsAccountList);
        // If master data repeats an account, the later entry wins.
        Map<String, SupplierMasterDataDTO> supplierMap = supplierMasterDataDTOS.stream().collect(Collectors.toMap(SupplierMasterDataDTO::getToElsAccount, Function.identity(), (v1, v2) -> v2));

        AiOrderCreationDto result = new AiOrderCreationDto();
        List<String> numberList = new ArrayList<>();
        List<PurchaseReconciliationVO> dataList = new ArrayList<>();
        result.setNumberList(numberList);
        result.setDataList(dataList);
        for (String toElsAccount : toElsAccountList){
            // A fresh VO is parsed for each supplier so that fields set for one statement never
            // leak into the next.
            PurchaseReconciliationVO temVo = condition.toJavaObject(PurchaseReconciliationVO.class);
            temVo.setElsAccount(elsAccount);
            temVo.setToElsAccount(toElsAccount);
            temVo.setCreateAccount(elsAccount);
            // The principal is formatted as subAccount_realname of the logged-in user.
            temVo.setPurchasePrincipal(SysUtil.getLoginUser().getSubAccount() +"_"+ SysUtil.getLoginUser().getRealname());
            SupplierMasterDataDTO masterDataDTO = supplierMap.get(toElsAccount);
            if (null != masterDataDTO){
                temVo.setSupplierName(masterDataDTO.getSupplierName());
                temVo.setSupplierCode(masterDataDTO.getSupplierCode());
            }

            List<PurchaseVoucherItemDTO> purchaseVoucherItemDTOS = groupVoucherItemMap.get(toElsAccount);
            // Suppliers without vouchers get a null line list, not an empty one.
            if (CollectionUtils.isEmpty(purchaseVoucherItemDTOS)){
                temVo.setRecAcceptReturnList(null);

            } else {
                List<PurchaseRecAcceptReturn> acceptReturns = getByPurchaseVoucherItemDTO(temVo,purchaseVoucherItemDTOS);
                temVo.setRecAcceptReturnList(acceptReturns);
            }

            // The copy is taken after the accept/return lines are set, so the three charge
            // services see those lines along with the header fields.
            ReconciliationVO targetReconciliationVO = new ReconciliationVO();
            BeanUtils.copyProperties(temVo,targetReconciliationVO);
            // 组装扣款信息
            List<PurchaseRecCharge> charges = purchaseDeductCostService.getByPurchaseDeductCost(targetReconciliationVO, elsAccount);
            temVo.setRecChargeList(charges);

            // 附加费用
            List<PurchaseRecAdditionalCharges> additionalCharges = purchaseAddCostService.getByPurchaseAddCost(targetReconciliationVO, elsAccount);
            temVo.setRecAdditionalChargesList(additionalCharges);

            // 组装预付款核销对账信息
            List<PurchasePrePaymentWriteOffReconciliation> prePaymentWriteOff = purchasePaymentApplyItemService.getPurchasePrePaymentWriteOffReconciliations(targetReconciliationVO, elsAccount);
            temVo.setPrePaymentWriteOffList(prePaymentWriteOff);

            // 取第一个默认模板
            TemplateHeadDTO templateHeadDTO = templateList.get(0);
            temVo.setTemplateAccount(templateHeadDTO.getElsAccount());
            temVo.setTemplateNumber(templateHeadDTO.getTemplateNumber());
            temVo.setTemplateName(templateHeadDTO.getTemplateName());
            temVo.setTemplateVersion(templateHeadDTO.getTemplateVersion() + "");

            // The entity is only filled and saved on the non-preview path.
            PurchaseReconciliation purchaseReconciliation = new PurchaseReconciliation();


            //  开始进行对账单的创建
            if (creationPojo.isPreView()){
                // 预览只添加到数组中，等待返回
                dataList.add(temVo);
            } else {
                BeanUtils.copyProperties(temVo, purchaseReconciliation);
                // The number is read from the entity after saveMain returns, so it reflects
                // whatever saveMain stored there.
                purchaseReconciliationService.saveMain(purchaseReconciliation, temVo);
                numberList.add(purchaseReconciliation.getReconciliationNumber());
            }
        }
        // Exactly one of the two lists has entries, depending on preview mode: the VOs in preview,
        // otherwise the saved numbers.
        return result;
    }

    @Override
    public AiOrderCreationDto check(AiOrderCreationDto creationPojo, String... args) {

        // check needs no businessType, because it neither loads templates nor builds statements.
        String elsAccount = creationPojo.getElsAccount();
        JSONObject condition = creationPojo.getCondition();
        creationPojo.getSchemaList();
        AiOrderCreationDto result = new AiOrderCreationDto();

        PurchaseVoucherItemDTO purchaseVoucherItemDTO = condition.toJavaObject(PurchaseVoucherItemDTO.class);
        purchaseVoucherItemDTO.setElsAccount(elsAccount);
        // The same required fields as run, but failure returns checkPass false with a message
        // instead of throwing.
        if (CharSequenceUtil.isEmpty(purchaseVoucherItemDTO.getToElsAccount()) || CharSequenceUtil.isEmpty(purchaseVoucherItemDTO.getCompany()) || null == purchaseVoucherItemDTO.getBeginDate() || null == purchaseVoucherItemDTO.getEndDate()) {
            result.setCheckMessage("[\u4f9b\u5e94\u5546\u3001\u516c\u53f8\u3001\u51ed\u8bc1\u5f00\u59cb\u65f6\u95f4\u3001\u51ed\u8bc1\u7ed3\u675f\u65f6\u95f4]\u662f\u521b\u5efa\u5bf9\u8d26\u5355\u7684\u5fc5\u8981\u6761\u4ef6!");
            result.setCheckPass(false);
            return result;
        }
        // 先通过需要对账的条件查询到所有的凭证数据
        List<PurchaseVoucherItemDTO> voucherItems = voucherItemLocalRpcService.selectReconciliationVoucherToAiOrderCreation(purchaseVoucherItemDTO);
        // No matching vouchers still passes, with count 1: one statement without vouchers is
        // expected.
        if(CollectionUtils.isEmpty(voucherItems)){
            result.setCheckMessage("\u6682\u65f6\u672a\u5339\u914d\u5230\u7b26\u5408\u6761\u4ef6\u7684\u51ed\u8bc1\u6570\u636e\uff0c\u9884\u8ba1\u53ea\u4f1a\u751f\u6210\u4e00\u6761\u65e0\u51ed\u8bc1\u5bf9\u8d26\u5355!");
            result.setCheckPass(true);
            result.setCount(1);
            return result;
        }

        // 根据供应商进行分组，一组生成一个对账单
        int mapSize = voucherItems.stream().collect(Collectors.groupingBy(PurchaseVoucherItemDTO::getToElsAccount)).size();
        result.setCheckMessage("\u6210\u529f\u5339\u914d" + voucherItems.size() + "\u6761\u51ed\u8bc1\u6570\u636e\uff0c\u9884\u8ba1\u751f\u6210" + mapSize + "\u6761\u5bf9\u8d26\u5355\u6570\u636e\uff01");
        result.setCheckPass(true);
        result.setCount(mapSize);
        return result;
    }

}
