/*
 * Takes payment-status rows, each keyed by fbk1, and copies them onto matching purchase
 * reconciliation records and their linked sale reconciliation records. doCreateInvoke parses the
 * rows, loads the purchase records whose fbk1 is among the incoming keys, and indexes them by fbk1
 * in a map shared with the later steps. It then walks the rows again: for each match it changes
 * the in-memory purchase record and issues a direct update on the linked sale record. The changed
 * purchase records are gathered in a list and saved in one batch at the end, so the sale updates
 * are written before the purchase ones.
 */
package com.selbelor.modules.reconciliation.api.impl;

import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import java.util.Collections;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.entity.SaleReconciliation;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationService;
import com.selbelor.modules.reconciliation.service.SaleReconciliationService;
import com.selbelor.modules.reconciliation.vo.ReconciliationIsPaymentVO;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class ReconciliationIsPaymentBySapServiceImpl implements OpenApiRpcService {
    @Resource
    private PurchaseReconciliationService purchaseReconciliationService;

    @Resource
    private SaleReconciliationService saleReconciliationService;

    @Override
    public JSONObject doCreateInvoke(JSONArray jsonArray, TemplateHeadDTO templateHeadDTO, Map<String, String> paramMap, Map<String, String> extraMap) {
        // The rows are parsed here only to collect their fbk1 keys, and parsed again element by
        // element in handleReconciliation; fbk1 values may be null or repeated.
        List<ReconciliationIsPaymentVO> paymentList = JSONObject.parseArray(jsonArray.toString(), ReconciliationIsPaymentVO.class);
        List<String> businessIdList = paymentList.stream().map(ReconciliationIsPaymentVO::getFbk1).collect(Collectors.toList());
        // 根据接收的付款结算单单据编号获取所有的付款结算单数据
        List<PurchaseReconciliation> reconciliationList = handleReconciliationList(businessIdList);
        // Filled by the next call and keyed by fbk1; when two loaded records share an fbk1, the
        // one later in the query result wins.
        Map<String, PurchaseReconciliation> reconciliationMap = new HashMap<>();
        handleReconciliation(businessIdList, reconciliationMap, reconciliationList);

        // 存放需要更新的付款结算单
        List<PurchaseReconciliation> updateList = new ArrayList<>();
        handleReconciliation(jsonArray, reconciliationMap, updateList);
        // Skips the batch call when no row matched a loaded record.
        if (!CollectionUtils.isEmpty(updateList)) {
            purchaseReconciliationService.updateBatchById(updateList);
        }
        // Returns null whether or not anything was updated.
        return null;
    }



    void handleReconciliation(JSONArray jsonArray, Map<String, PurchaseReconciliation> reconciliationMap, List<PurchaseReconciliation> updateList) {
        for (Object obj : jsonArray) {
            // The cast requires every array element to be a JSON object.
            JSONObject object = (JSONObject) obj;
            ReconciliationIsPaymentVO reconciliationIsPaymentVO = JSONObject.parseObject(object.toString(), ReconciliationIsPaymentVO.class);
            handleUpdateReconciliation(reconciliationIsPaymentVO, reconciliationMap, updateList);
        }
    }

    void handleUpdateReconciliation(ReconciliationIsPaymentVO reconciliationIsPaymentVO, Map<String, PurchaseReconciliation> reconciliationMap, List<PurchaseReconciliation> updateList) {
        // 根据付款结算单编号更新付款结算单信息
        String fbk1 = reconciliationIsPaymentVO.getFbk1();
        String isPayment = reconciliationIsPaymentVO.getIsPayment();
        Date paymentDueDate = reconciliationIsPaymentVO.getPaymentDueDate();
        String uniqueIdentifierSAP = reconciliationIsPaymentVO.getUniqueIdentifierSAP();
        BigDecimal fbk36 = reconciliationIsPaymentVO.getFbk36();
        // A row is processed only if at least one of fbk1, isPayment, paymentDueDate or
        // uniqueIdentifierSAP is present and some record was loaded; a row carrying only fbk36 is
        // skipped.
        if ((StringUtils.isNotBlank(fbk1) || StringUtils.isNotBlank(isPayment) || null != paymentDueDate || StringUtils.isNotBlank(uniqueIdentifierSAP))
                && !CollectionUtils.isEmpty(reconciliationMap)) {
            PurchaseReconciliation purchaseReconciliation = reconciliationMap.get(fbk1);
            if (null != purchaseReconciliation) {
                // A stored isPayment of "2" is kept: stored "1" with incoming "2" becomes "2",
                // while stored "2" with incoming "1" stays "2". A blank stored value, or any value
                // other than "2", is overwritten, even by a null.
                if (!StringUtils.isNotBlank(purchaseReconciliation.getIsPayment()) || !purchaseReconciliation.getIsPayment().equals("2")) {
                    purchaseReconciliation.setIsPayment(isPayment);
                }
                // The remaining fields are overwritten every time, with null when the row lacks
                // them.
                purchaseReconciliation.setFbk18(uniqueIdentifierSAP);
                purchaseReconciliation.setFbk36(fbk36);
                // A new formatter is created on each call, so no SimpleDateFormat instance, which
                // is not thread-safe, is shared. fbk19 stores the due date as text in this
                // pattern, or null when the row has no date.
                SimpleDateFormat dateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String currentTime = paymentDueDate == null ? null : dateStr.format(paymentDueDate);
                purchaseReconciliation.setFbk19(currentTime);
                purchaseReconciliation.setPaymentExpiredate(paymentDueDate);
                // If a row's fbk1 repeats, the same object is added to the list again.
                updateList.add(purchaseReconciliation);

                // 更新销售对账单
                String relationId = purchaseReconciliation.getRelationId();
                // The sale row must match both id = relationId and the same fbk1; when none
                // matches, the update changes nothing.
                LambdaUpdateWrapper<SaleReconciliation> updateWrapper = new LambdaUpdateWrapper<>();
                updateWrapper.eq(BaseEntity::getId, relationId);
                updateWrapper.eq(SaleReconciliation::getFbk1, fbk1);

                // This is the same guard as above, but it reads the purchase record after the
                // assignment above has run.
                if (!StringUtils.isNotBlank(purchaseReconciliation.getIsPayment()) || !purchaseReconciliation.getIsPayment().equals("2")) {
                    updateWrapper.set(SaleReconciliation::getIsPayment, isPayment);
                }
                updateWrapper.set(SaleReconciliation::getFbk18, uniqueIdentifierSAP);
                updateWrapper.set(SaleReconciliation::getFbk36, fbk36);
                updateWrapper.set(SaleReconciliation::getFbk19, currentTime);
                updateWrapper.set(SaleReconciliation::getPaymentExpiredate, paymentDueDate);
                // Runs at once for each row, so it is written before the purchase batch in
                // doCreateInvoke.
                saleReconciliationService.update(updateWrapper);
            }
        }
    }

    List<PurchaseReconciliation> handleReconciliationList(List<String> businessIdList) {
        // Splits the keys into chunks of at most 900, and each chunk becomes an IN clause joined
        // with OR; for example, 2000 keys give chunks of 900, 900 and 200.
        List<List<String>> businessIds = Lists.partition(businessIdList, 900);
        LambdaQueryWrapper<PurchaseReconciliation> queryWrapper = new LambdaQueryWrapper<>();
        // The tenant account is read from TenantContext for the current caller and added as a
        // nested AND condition.
        String account = TenantContext.getTenant();
        for (List<String> list : businessIds) {
            queryWrapper.or().in(PurchaseReconciliation::getFbk1, list);
        }
        queryWrapper.and(query -> query.eq(BaseEntity::getElsAccount, account));
        return purchaseReconciliationService.list(queryWrapper);
    }

    /**
     * removeAll changes the caller's list in place, so afterwards it holds only the keys that have
     * no loaded record. The map is filled only when some record was loaded.
     */
    void handleReconciliation(List<String> businessIdList, Map<String, PurchaseReconciliation> reconciliationMap, List<PurchaseReconciliation> reconciliationList) {
        if (!CollectionUtils.isEmpty(reconciliationList)) {
            List<String> businessIdQueryList = reconciliationList.stream().map(PurchaseReconciliation::getFbk1).collect(Collectors.toList());
            businessIdList.removeAll(businessIdQueryList);
            // 此处代表还缺少对应的 businessIdList 数据
            if (!CollectionUtils.isEmpty(businessIdList)) {
                StringBuffer fbk1S = new StringBuffer();
                for (String fbk1 : businessIdList) {
                    if (StringUtils.isNotBlank(fbk1S)) {
                        fbk1S = fbk1S.append(",").append(fbk1);
                    } else {
                        fbk1S = fbk1S.append(fbk1);
                    }
                }
            }

            // Indexes each loaded record by fbk1 for the lookup in handleUpdateReconciliation.
            for (PurchaseReconciliation reconciliation : reconciliationList) {
                reconciliationMap.put(reconciliation.getFbk1(), reconciliation);
            }
        }
    }

    /**
     * Fills the map by fbk1 in the same way and joins, comma-separated, the fbk1 of every record
     * whose isPayment is "2".
     */
    void checkIsPayment(Map<String, PurchaseReconciliation> reconciliationMap, List<PurchaseReconciliation> reconciliationList) {
        StringBuffer fbk1Next = new StringBuffer();
        for (PurchaseReconciliation reconciliation : reconciliationList) {
            if (null != reconciliation && StringUtils.isNotBlank(reconciliation.getIsPayment())
                    && reconciliation.getIsPayment().equals("2")) {
                if (StringUtils.isNotBlank(fbk1Next)) {
                    fbk1Next = fbk1Next.append(",").append(reconciliation.getFbk1());
                } else {
                    fbk1Next = fbk1Next.append(reconciliation.getFbk1());
                }
            }
            reconciliationMap.put(reconciliation.getFbk1(), reconciliation);
        }
        if (StringUtils.isNotBlank(fbk1Next)) {

        }
    }

    @Override
    public void doParamCheck(JSONArray jsonArray, TemplateHeadDTO templateHeadDTO, Map<String, String> paramMap, Map<String, String> extraMap, List<TemplateConfigHeadDTO> headConfigList, List<TemplateConfigItemDTO> itemConfigList) {

    }

    @Override
    public String getBusinessType() {
        // Reports "order" as the business type of this implementation.
        return "order";
    }

    @Override
    public List<String> supportItemList() {
        // header rows only
        return Collections.emptyList();
    }

    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        // Declares no export column classes.
        return Collections.emptyList();
    }
}
