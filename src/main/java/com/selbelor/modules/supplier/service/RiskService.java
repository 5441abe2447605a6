package com.selbelor.modules.supplier.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.supplier.entity.SupplierAbnormal;
import com.selbelor.modules.supplier.entity.SupplierActualControl;
import com.selbelor.modules.supplier.entity.SupplierBankruptcy;
import com.selbelor.modules.supplier.entity.SupplierCompanyHolding;
import com.selbelor.modules.supplier.entity.SupplierCustomer;
import com.selbelor.modules.supplier.entity.SupplierDishonest;
import com.selbelor.modules.supplier.entity.SupplierHumanHolding;
import com.selbelor.modules.supplier.entity.SupplierInvesttree;
import com.selbelor.modules.supplier.entity.SupplierJingpin;
import com.selbelor.modules.supplier.entity.SupplierJudicial;
import com.selbelor.modules.supplier.entity.SupplierLawsuit;
import com.selbelor.modules.supplier.entity.SupplierPunishment;
import com.selbelor.modules.supplier.entity.SupplierPunishmentInfo;
import com.selbelor.modules.supplier.entity.SupplierSupply;
import com.selbelor.modules.supplier.entity.SupplierZhixinginfo;
import com.selbelor.modules.supplier.vo.EnterpriseRiskVO;
import com.selbelor.modules.supplier.vo.RiskVO;
import java.util.List;

/**
 * Builds an enterprise risk view from stored rows, fetching from iPaaS interfaces and replacing
 * the stored rows when none are stored yet or a refresh is asked for. Every query method follows
 * the same rule: if updated is not "1" and stored rows exist, those rows are returned unchanged.
 * An empty store counts as a miss, so a supplier with no records is fetched again on every call.
 * Stored rows are deleted and rewritten only when the remote call succeeds; a failed call leaves
 * the old rows in place and returns whatever list was built before the failure.
 */
public interface RiskService {

    /**
     * Fills only the groups selected by riskType; the ALL value selects every group. The
     * enterprise must exist for the given account, or an ELSBootException is thrown before any
     * query runs.
     */
    EnterpriseRiskVO queryRiskByElsAccount(RiskVO riskVO);

    /**
     * Same lookup as queryRiskByElsAccount, wrapped in a successful Result.
     */
    Result<?> queryRisk(RiskVO riskVO);

    /**
     * Replaces all stored investment rows for the enterprise with the fetched ones. No paging is
     * done here; the whole result is parsed as one array.
     */
    List<SupplierInvesttree> queryInvesttree(RiskVO riskVO, ElsEnterpriseInfoDTO enterpriseInfo);

    /**
     * The actual-control response is one object, not a list, so at most one row is stored per
     * enterprise.
     */
    List<SupplierActualControl> queryActualControl(RiskVO riskVO,ElsEnterpriseInfoDTO enterpriseInfo);

    /**
     * Fetches every page of company holdings and replaces the stored rows with them.
     */
    List<SupplierCompanyHolding> queryCompanyHolding(RiskVO riskVO,ElsEnterpriseInfoDTO enterpriseInfo);

    /**
     * Same paging scheme as queryCompanyHolding, for human holdings.
     */
    List<SupplierHumanHolding> queryhumanHolding(RiskVO riskVO,ElsEnterpriseInfoDTO enterpriseInfo);

    /**
     * Same paging scheme as queryCompanyHolding, for competitor records.
     */
    List<SupplierJingpin> queryJingpin(RiskVO riskVO,ElsEnterpriseInfoDTO enterpriseInfo);

    /**
     * Fetches supply data for each of the three calendar years before the current one, one call
     * per year. Example: run during 2024, it asks for 2023, 2022 and 2021 in that order.
     */
    List<SupplierSupply> querySupply(RiskVO riskVO,ElsEnterpriseInfoDTO enterpriseInfo);

    /**
     * Same three-year scheme as querySupply, for customers, with the year kept in customerYear.
     */
    List<SupplierCustomer> queryCustomer(RiskVO riskVO,ElsEnterpriseInfoDTO enterpriseInfo);

    /**
     * Reads stored rows of the given version only. Rows of the other version for the same
     * enterprise are neither returned nor touched.
     */
    List<SupplierDishonest> queryDishonest(RiskVO riskVO,ElsEnterpriseInfoDTO enterpriseInfo,String version);

    /**
     * Fetches dishonest records from the interface that matches the version: NEW uses the current
     * code, and any other value uses the "old-" code. Stored rows of that version are then
     * replaced.
     */
    List<SupplierDishonest> updateDishonest(String companyName, String enterpriseId, String elsAccount, String version);

    /**
     * Version-scoped read of administrative-penalty info; on a miss or a forced refresh,
     * updatePunishmentInfo runs.
     */
    List<SupplierPunishmentInfo> queryPunishmentInfo(RiskVO riskVO,ElsEnterpriseInfoDTO enterpriseInfo,String version);

    /**
     * Same flow as updateDishonest, using the punishmentInfo or old-punishmentInfo interface code.
     */
    List<SupplierPunishmentInfo> updatePunishmentInfo(String companyName, String enterpriseId, String elsAccount, String version);

    /**
     * Version-scoped read of punishment rows; on a miss or a forced refresh, updatePunishment
     * runs.
     */
    List<SupplierPunishment> queryPunishment(RiskVO riskVO,ElsEnterpriseInfoDTO enterpriseInfo,String version);

    /**
     * Same flow as updateDishonest, using the punishment or old-punishment interface code.
     */
    List<SupplierPunishment> updatePunishment(String companyName, String enterpriseId, String elsAccount, String version);

    /**
     * Version-scoped read of abnormal-operation rows; on a miss or a forced refresh,
     * updateAbnromal runs.
     */
    List<SupplierAbnormal> queryAbnormal(RiskVO riskVO,ElsEnterpriseInfoDTO enterpriseInfo,String version);

    /**
     * Same flow as updateDishonest, using the abnormal or old-abnormal interface code.
     */
    List<SupplierAbnormal> updateAbnromal(String companyName, String enterpriseId, String elsAccount, String version);

    /**
     * Bankruptcy rows are not versioned: they are replaced by head id, and all pages are fetched
     * as in queryCompanyHolding.
     */
    List<SupplierBankruptcy> queryBankruptcy(RiskVO riskVO,ElsEnterpriseInfoDTO enterpriseInfo);

    /**
     * Version-scoped read of zhixing rows; on a miss or a forced refresh, updateZhixing runs.
     */
    List<SupplierZhixinginfo> queryZhixing(RiskVO riskVO,ElsEnterpriseInfoDTO enterpriseInfo,String version);

    /**
     * Same flow as updateDishonest, using the zhixing or old-zhixing interface code, and saving in
     * batches of 2000.
     */
    List<SupplierZhixinginfo> updateZhixing(String companyName, String enterpriseId, String elsAccount, String version);

    /**
     * Version-scoped read of judicial rows; on a miss or a forced refresh, updateJudicials runs.
     */
    List<SupplierJudicial> queryJudicial(RiskVO riskVO,ElsEnterpriseInfoDTO enterpriseInfo,String version);

    /**
     * Same flow as updateDishonest, using the judicials or old-judicials interface code.
     */
    List<SupplierJudicial> updateJudicials(String companyName, String enterpriseId, String elsAccount, String version);

    /**
     * Version-scoped read of lawsuit rows; on a miss or a forced refresh, updateLawsuit runs.
     */
    List<SupplierLawsuit> queryLawsuit(RiskVO riskVO,ElsEnterpriseInfoDTO enterpriseInfo,String version);

    /**
     * Same flow as updateDishonest, using the lawsuit or old-lawsuit interface code.
     */
    List<SupplierLawsuit> updateLawsuit(String companyName, String enterpriseId, String elsAccount, String version);

    /**
     * Result for a set of supplier names is cached for one calendar day. A successful result made
     * today is returned without a remote call. A failed result made today is retried, and the same
     * row is updated in place.
     */
    JSONObject queryBehindRelationship(List<String> supplierNameList);

    /**
     * Starts background refreshes of every risk group for the given accounts and returns at once.
     * Results are only logged. An empty input returns a one-message list; otherwise the return
     * value is null.
     */
    List<String> refreshAllRisk(List<String> collect);

}
