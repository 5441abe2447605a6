/*
 * Counts pending to-do records for one account, covering purchase and sale contract heads and
 * their promises. Each method builds a MyBatis-Plus QueryWrapper filtered by els_account, a list
 * of statuses and is_deleted = '0', then returns the matching service's count. Every method first
 * calls initPermissionData with the business type. The purchase head counts, and the purchase
 * promise count in the status "4" case, also limit rows to the creator account that getAccount
 * returns when it is non-empty. The promise counts add an EXISTS subquery that ties each promise
 * to a live contract head with a chosen promise_type.
 */
package com.selbelor.modules.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.util.PermissionDataQueryUtil;
import com.selbelor.modules.api.service.ContractTodoListRpcService;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.entity.PurchaseContractPromise;
import com.selbelor.modules.contract.entity.SaleContractHead;
import com.selbelor.modules.contract.entity.SaleContractPromise;
import com.selbelor.modules.contract.service.PurchaseContractHeadHisService;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;
import com.selbelor.modules.contract.service.PurchaseContractPromiseService;
import com.selbelor.modules.contract.service.SaleContractHeadService;
import com.selbelor.modules.contract.service.SaleContractPromiseService;

import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class ContractTodoListSingleServiceImpl implements ContractTodoListRpcService {
    @Lazy
    @Resource
    private PurchaseContractHeadService purchaseContractHeadService;
    @Resource
    private PurchaseContractHeadHisService purchaseContractHeadHisService;
    @Resource
    private PurchaseContractPromiseService purchaseContractPromiseService;
    @Lazy
    @Resource
    private SaleContractHeadService saleContractHeadService;
    @Lazy
    @Resource
    private SaleContractPromiseService saleContractPromiseService;

    @Autowired
    private PermissionDataQueryUtil permissionDataQueryUtil;

    /**
     * 采购合同待办
     *
     * @param elsAccount
     * @param statusList
     * @return
     */
    @Override
    public Integer countPurchaseContractHeadList(String elsAccount, List<String> statusList, String accountBusinessType) {
        // This runs before the wrapper is built and before getAccount reads the creator account
        // for the same business type.
        this.permissionDataQueryUtil.initPermissionData(accountBusinessType);
        // The generator is given an empty entity and an empty parameter map. The conditions that
        // decide the count are the eq, in and ne calls added after it.
        QueryWrapper<PurchaseContractHead> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseContractHead(), new HashMap<>());
        String accountNumber = this.permissionDataQueryUtil.getAccount(accountBusinessType);
        // A null or empty account adds no create_by condition, so the count then spans every
        // creator within the els_account.
        if (!StringUtils.isEmpty(accountNumber)) {
            queryWrapper.eq("create_by", accountNumber);
        }
        queryWrapper.eq("els_account", elsAccount);
        queryWrapper.in("contract_status", statusList);
        // Excluding contract_type "3" keeps this count apart from
        // countPurchaseContractHeadHisList, which asks for exactly "3" on the same head table.
        queryWrapper.ne("contract_type", "3");
        queryWrapper.eq("is_deleted", "0");
        int count = purchaseContractHeadService.count(queryWrapper);
        return count;
    }

    /**
     * 采购合同历史待办
     * @param elsAccount
     * @param statusList
     * @param accountBusinessType
     * @return
     */
    @Override
    public Integer countPurchaseContractHeadHisList(String elsAccount, List<String> statusList, String accountBusinessType) {
        this.permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<PurchaseContractHead> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseContractHead(), new HashMap<>());
        String accountNumber = this.permissionDataQueryUtil.getAccount(accountBusinessType);
        if (!StringUtils.isEmpty(accountNumber)) {
            queryWrapper.eq("create_by", accountNumber);
        }
        queryWrapper.eq("els_account", elsAccount);
        queryWrapper.in("contract_status", statusList);
        // Apart from this condition, the query matches the plain to-do count above, including the
        // optional create_by filter.
        queryWrapper.eq("contract_type", "3");
        queryWrapper.eq("is_deleted", "0");
        int count = purchaseContractHeadService.count(queryWrapper);
        return count;
    }

    /**
     * 采购合同承诺待办
     *
     * @param elsAccount
     * @param statusList
     * @return
     */
    @Override
    public Integer countPurchaseContractPromiseList(String elsAccount, List<String> statusList, String accountBusinessType) {
        this.permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<PurchaseContractPromise> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseContractPromise(), new HashMap<>());
        queryWrapper.in("promise_status", statusList);
        queryWrapper.eq("els_account", elsAccount);
        queryWrapper.eq("is_deleted", "0");

        // promisePurchase is the default. It stays in force when statusList contains neither "1"
        // nor "4".
        String promiseType = PurchaseContractPromise.PruchasePromiseType.promisePurchase.name();
        // "1" is checked first, so a list such as ["1","4"] picks promiseSale and adds no
        // create_by filter.
        if (statusList.contains("1")) {
            promiseType = PurchaseContractPromise.PruchasePromiseType.promiseSale.name();
        } else if (statusList.contains("4")) {
            promiseType = PurchaseContractPromise.PruchasePromiseType.promisePurchase.name();
            // The creator restriction applies only in the status "4" branch. Counts for other
            // statuses cover every creator.
            String accountNumber = this.permissionDataQueryUtil.getAccount(accountBusinessType);
            if (!StringUtils.isEmpty(accountNumber)) {
                queryWrapper.eq("create_by", accountNumber);
            }
        }
        // apply binds elsAccount and promiseType as parameters for {0} and {1}. The unqualified
        // els_account, promise_type and is_deleted resolve to purchase_contract_head. A promise is
        // therefore counted only if a non-deleted head with the same contract_number, account and
        // promise type exists.
        queryWrapper.apply("exists (select 1 from purchase_contract_head where purchase_contract_head.contract_number = purchase_contract_promise.contract_number and els_account = {0} and promise_type = {1} and is_deleted = '0')", elsAccount, promiseType);
        return purchaseContractPromiseService.count(queryWrapper);
    }

    /**
     * 销售合同待办
     *
     * @param elsAccount
     * @param statusList
     * @return
     */
    @Override
    public Integer countSaleContractHeadList(String elsAccount, List<String> statusList, String accountBusinessType) {
        this.permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<SaleContractHead> queryWrapper = QueryGenerator.initQueryWrapper(new SaleContractHead(), new HashMap<>());
        // Unlike the purchase head counts, this query has no creator filter and no contract_type
        // condition.
        queryWrapper.eq("els_account", elsAccount);
        queryWrapper.in("contract_status", statusList);
        queryWrapper.eq("is_deleted", "0");
        int count = saleContractHeadService.count(queryWrapper);
        return count;
    }

    /**
     * 销售合同承诺
     *
     * @param elsAccount
     * @param statusList
     * @return
     */
    @Override
    public Integer countSaleContractPromiseList(String elsAccount, List<String> statusList, String accountBusinessType) {
        this.permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<SaleContractPromise> queryWrapper = QueryGenerator.initQueryWrapper(new SaleContractPromise(), new HashMap<>());
        queryWrapper.eq("els_account", elsAccount);
        queryWrapper.in("promise_status", statusList);
        queryWrapper.eq("is_deleted", "0");
        // The mapping is the reverse of the purchase promise count. "1" keeps promisePurchase and
        // "4" switches to promiseSale, so ["4"] matches heads whose promise_type is promiseSale.
        String promiseType = SaleContractPromise.SalePromiseType.promisePurchase.name();
        if (statusList.contains("1")) {
            promiseType = SaleContractPromise.SalePromiseType.promisePurchase.name();
        } else if (statusList.contains("4")) {
            promiseType = SaleContractPromise.SalePromiseType.promiseSale.name();
        }
        // This is the same EXISTS check as in the purchase promise count, run against
        // sale_contract_head with the chosen promise type.
        queryWrapper.apply("exists (select 1 from sale_contract_head where sale_contract_head.contract_number = sale_contract_promise.contract_number and els_account = {0} and promise_type = {1} and is_deleted = '0')", elsAccount, promiseType);
        int count = saleContractPromiseService.count(queryWrapper);
        return count;
    }
}
