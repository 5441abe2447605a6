/*
 * Builds an enterprise's risk profile category by category. Each category is served from rows
 * already stored for the enterprise, or, when none exist or a refresh is requested, from a remote
 * data interface reached through the base RPC service; the returned rows are stamped with the
 * enterprise's account, id and name and then replace the stored rows. queryRiskByElsAccount is the
 * entry point: it resolves the enterprise, then runs the fetchers of the requested risk-type
 * group, most of which follow the same steps of cache read, remote fetch, paging in pages of 20,
 * and delete-then-save. Several legal and management categories also key their stored rows by a
 * version value in the distinction column, and that value also picks between two interface codes.
 * refreshAllRisk forces a refresh for many accounts in batches on a thread pool, and
 * queryBehindRelationship keeps a per-day record of a hidden-relationship lookup for a set of
 * supplier names.
 */
package com.selbelor.modules.supplier.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.supplier.entity.SupplierAbnormal;
import com.selbelor.modules.supplier.entity.SupplierActualControl;
import com.selbelor.modules.supplier.entity.SupplierBankruptcy;
import com.selbelor.modules.supplier.entity.SupplierBehindRelationship;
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
import com.selbelor.modules.supplier.enumerate.RiskTypeEnum;
import com.selbelor.modules.supplier.mapper.SupplierSupplyMapper;
import com.selbelor.modules.supplier.service.RiskService;
import com.selbelor.modules.supplier.service.SupplierAbnormalService;
import com.selbelor.modules.supplier.service.SupplierActualControlService;
import com.selbelor.modules.supplier.service.SupplierBankruptcyService;
import com.selbelor.modules.supplier.service.SupplierBehindRelationshipService;
import com.selbelor.modules.supplier.service.SupplierCompanyHoldingService;
import com.selbelor.modules.supplier.service.SupplierCustomerService;
import com.selbelor.modules.supplier.service.SupplierDishonestService;
import com.selbelor.modules.supplier.service.SupplierHumanHoldingService;
import com.selbelor.modules.supplier.service.SupplierInvesttreeService;
import com.selbelor.modules.supplier.service.SupplierJingpinService;
import com.selbelor.modules.supplier.service.SupplierJudicialService;
import com.selbelor.modules.supplier.service.SupplierLawsuitService;
import com.selbelor.modules.supplier.service.SupplierPunishmentInfoService;
import com.selbelor.modules.supplier.service.SupplierPunishmentService;
import com.selbelor.modules.supplier.service.SupplierSupplyService;
import com.selbelor.modules.supplier.service.SupplierZhixinginfoService;
import com.selbelor.modules.supplier.util.TianyanchaResultAnaLysisUtils;
import com.selbelor.modules.supplier.vo.EnterpriseRiskVO;
import com.selbelor.modules.supplier.vo.RiskVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * Spring service bean. Every remote call goes through TianyanchaResultAnaLysisUtils with the
 * SERVICE name and an interface code that invokeBaseRpcService resolves from a config key. Every
 * risk row it saves carries the enterprise id as its head id, which is the key later used to read
 * and delete that category.
 */
@Service
public class RiskServiceImpl implements RiskService {
    private static final Logger log = LoggerFactory.getLogger(RiskServiceImpl.class);

    /**
     * Service name passed to every callIpaas and callIpaasStringResult call in this class, so all
     * lookups go through the same remote application.
     */
    private static final String SERVICE = "valueAddedApplication";

    /**
     * NEW is the version value that queryRiskByElsAccount passes to the versioned fetchers; it is
     * stored in the distinction column and selects the interface codes without the old- prefix.
     * OLD is compared against RiskVO.updated, and a match skips the stored-row shortcut and forces
     * a remote fetch.
     */
    private static final String NEW = "0";
    private static final String OLD = "1";

    @Autowired
    private ElsEnterpriseInfoRpcService elsEnterpriseInfoService;

    /**
     * Injected lazily, so the RPC service is resolved on first use rather than when this bean is
     * built; every fetcher depends on it for both the interface code and the remote call.
     */
    @Lazy
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Autowired
    private SupplierLawsuitService supplierLawsuitService;

    @Autowired
    private SupplierJudicialService supplierJudicialService;

    @Autowired
    private SupplierBankruptcyService supplierBankruptcyService;

    @Autowired
    private SupplierAbnormalService supplierAbnormalService;

    @Autowired
    private SupplierPunishmentService supplierPunishmentService;

    @Autowired
    private SupplierPunishmentInfoService supplierPunishmentInfoService;
    @Autowired
    private SupplierDishonestService supplierDishonestService;

    @Autowired
    private SupplierCustomerService supplierCustomerService;

    /**
     * The supply category talks to its mapper directly for reading and deleting, while its batch
     * save goes through the SupplierSupplyService bean fetched from the Spring context in
     * querySupply.
     */
    @Resource
    private SupplierSupplyMapper supplierSupplyMapper;

    @Autowired
    private SupplierJingpinService supplierJingpinService;

    @Autowired
    private SupplierInvesttreeService supplierInvesttreeService;

    @Autowired
    private SupplierHumanHoldingService supplierHumanHoldingService;
    @Autowired
    private SupplierCompanyHoldingService supplierCompanyHoldingService;

    @Autowired
    private SupplierActualControlService supplierActualControlService;

    @Autowired
    private SupplierZhixinginfoService supplierZhixinginfoService;

    @Autowired
    SupplierBehindRelationshipService supplierBehindRelationshipService;

    /**
     * Pool that runs the background batches submitted by refreshAllRisk; the caller does not wait
     * for them.
     */
    @Autowired
    private ThreadPoolExecutor srmPoolExecutor;

    /**
     * Fills an EnterpriseRiskVO for one account, running only the fetchers of the group named by
     * riskVO.riskType, or all four groups when it equals the ALL value. Each fetcher decides on
     * its own whether to use stored rows or to call the remote interface, so one call can mix
     * cached and freshly fetched categories. Lists for groups that are not selected stay unset on
     * the result.
     */
    @Override
    public EnterpriseRiskVO queryRiskByElsAccount(RiskVO riskVO) {
        // The enterprise record supplies the name used as the remote search keyword, the id used
        // as head id, and the account stamped on every saved row; without it no category can be
        // queried.
        ElsEnterpriseInfoDTO enterpriseInfo = elsEnterpriseInfoService.getByElsAccount(riskVO.getElsAccount());
        if (enterpriseInfo == null) {
            // Fails the whole request with a translated message instead of returning a partial
            // result when the account has no enterprise record.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_AEVHxMKWShHcGWWFmh_d2cdfb2", "企业信息不存在，无法进行风险数据查询"));
        }

        EnterpriseRiskVO enterpriseRiskVO = new EnterpriseRiskVO();
        // Copies the matching enterprise fields onto the result first, so the risk lists set below
        // are added on top of the enterprise's basic information.
        BeanUtils.copyProperties(enterpriseInfo, enterpriseRiskVO);

        // 法律纠纷->诉讼、法院公告、破产重整、被执行人、失信人
        if (RiskTypeEnum.LEGAL_RISK.getValue().equals(riskVO.getRiskType()) || RiskTypeEnum.ALL.getValue().equals(riskVO.getRiskType())) {
            // Legal group: lawsuit, judicial notice, executed-person and dishonest lists are
            // versioned with NEW, while bankruptcy has no version and is keyed by head id only.
            enterpriseRiskVO.setSupplierLawsuitList(queryLawsuit(riskVO, enterpriseInfo, NEW));
            enterpriseRiskVO.setSupplierJudicialList(queryJudicial(riskVO, enterpriseInfo, NEW));
            enterpriseRiskVO.setSupplierBankruptcyList(queryBankruptcy(riskVO, enterpriseInfo));
            enterpriseRiskVO.setSupplierZhixinginfoList(queryZhixing(riskVO, enterpriseInfo, NEW));
            enterpriseRiskVO.setSupplierDishonestList(queryDishonest(riskVO, enterpriseInfo, NEW));
        }

        // 行业地位->客户、供应商、竞品
        if (RiskTypeEnum.INDUSTRY_POSTION.getValue().equals(riskVO.getRiskType()) || RiskTypeEnum.ALL.getValue().equals(riskVO.getRiskType())) {
            // Industry-position group: customers and suppliers are fetched per year for the three
            // previous years, and competitors are paged.
            enterpriseRiskVO.setSupplierCustomerList(queryCustomer(riskVO, enterpriseInfo));
            enterpriseRiskVO.setSupplierSupplyList(querySupply(riskVO, enterpriseInfo));
            enterpriseRiskVO.setSupplierJingpinList(queryJingpin(riskVO, enterpriseInfo));
        }

        // 经营风险->行政处罚简要、行政处罚详情、经营异常
        if (RiskTypeEnum.MANAGE_RISK.getValue().equals(riskVO.getRiskType()) || RiskTypeEnum.ALL.getValue().equals(riskVO.getRiskType())) {
            // Management-risk group; all three categories are stored with the NEW version in the
            // distinction column.
            enterpriseRiskVO.setSupplierPunishmentInfoList(queryPunishmentInfo(riskVO, enterpriseInfo, NEW));
            enterpriseRiskVO.setSupplierPunishmentList(queryPunishment(riskVO, enterpriseInfo, NEW));
            enterpriseRiskVO.setSupplierAbnormalList(queryAbnormal(riskVO, enterpriseInfo, NEW));
        }

        // 关联发现->对外投资、主要人员、控股企业、实际控制人
        if (RiskTypeEnum.RELATION_FIND.getValue().equals(riskVO.getRiskType()) || RiskTypeEnum.ALL.getValue().equals(riskVO.getRiskType())) {
            // Relation-discovery group; none of these categories is versioned.
            enterpriseRiskVO.setSupplierInvesttreeList(queryInvesttree(riskVO, enterpriseInfo));
            enterpriseRiskVO.setSupplierHumanHoldingList(queryhumanHolding(riskVO, enterpriseInfo));
            enterpriseRiskVO.setSupplierCompanyHoldingList(queryCompanyHolding(riskVO, enterpriseInfo));
            enterpriseRiskVO.setSupplierActualControlList(queryActualControl(riskVO, enterpriseInfo));
        }

        return enterpriseRiskVO;
    }

    /**
     * Wraps queryRiskByElsAccount in a success Result. The missing-enterprise case is not
     * converted here; its exception propagates to the caller.
     */
    @Override
    public Result<?> queryRisk(RiskVO riskVO) {
        EnterpriseRiskVO enterpriseRiskVO = queryRiskByElsAccount(riskVO);
        return Result.ok(enterpriseRiskVO);
    }


    // === 关联发现 ===

    // 对外投资
    public List<SupplierInvesttree> queryInvesttree(RiskVO riskVO, ElsEnterpriseInfoDTO enterpriseInfo) {
        // Outbound investments. Unless riskVO.updated equals OLD, stored rows for the enterprise
        // id are returned whenever at least one exists; an empty store falls through to a remote
        // fetch. The response result is parsed directly as a JSON array, with no items or total
        // wrapper and no paging.
        List<SupplierInvesttree> investtrees = new ArrayList<>();
        // 判断数据库数据是否需要更新
        if (!OLD.equals(riskVO.getUpdated())) {
            // A null updated flag also takes this path, because the check only skips the store
            // when the flag equals OLD.
            investtrees = supplierInvesttreeService.selectByMainId(enterpriseInfo.getId());
            if (investtrees.size() > 0) {
                return investtrees;
            }
        }

        // Request shape shared by all fetchers: a base object holding the company name as keyword.
        JSONObject requestObject = new JSONObject();
        JSONObject object = new JSONObject();
        object.put("keyword", enterpriseInfo.getName());
        requestObject.put("base", object);
        // The config key is translated into the actual interface code by the RPC service, so which
        // remote endpoint is used is decided by configuration rather than by this class.
        String interfaceCode = invokeBaseRpcService.getIpaasInterfaceCode("investtre");
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(invokeBaseRpcService, requestObject, SERVICE, interfaceCode);
        if (response.isSuccess()) {
            // Replaces any list read from the store; on a failed response the method returns
            // whatever list it already holds, which is the empty stored result on the cache path.
            investtrees = JSON.parseArray(response.getResult().toString(), SupplierInvesttree.class);
            for (SupplierInvesttree investtree : investtrees) {
                // The remote id is cleared so that any id in the response is not reused as the row
                // key.
                investtree.setId(null);
                investtree.setElsAccount(enterpriseInfo.getElsAccount());
                investtree.setHeadId(enterpriseInfo.getId());
                investtree.setDeleted(CommonConstant.DEL_FLAG_0);
                investtree.setSupplierName(enterpriseInfo.getName());
            }

            // Old rows for this head id are deleted only after a successful response, so a failed
            // fetch leaves the stored rows in place.
            supplierInvesttreeService.deleteByMainId(enterpriseInfo.getId());
            supplierInvesttreeService.saveBatch(investtrees);
        }
        return investtrees;
    }

    // 实际控制人
    public List<SupplierActualControl> queryActualControl(RiskVO riskVO, ElsEnterpriseInfoDTO enterpriseInfo) {
        // Actual controller. The remote result is one JSON object mapped to a single entity, so
        // the list holds at most one element. Unlike the paged categories, nothing is deleted
        // unless that element exists.
        List<SupplierActualControl> actualControls = new ArrayList<>();
        // 判断数据库数据是否需要更新
        if (!OLD.equals(riskVO.getUpdated())) {
            // Returns stored rows when refresh is not forced and at least one row exists.
            actualControls = supplierActualControlService.selectByMainId(enterpriseInfo.getId());
            if (actualControls.size() > 0) {
                return actualControls;
            }
        }

        JSONObject requestObject = new JSONObject();
        JSONObject object = new JSONObject();
        object.put("keyword", enterpriseInfo.getName());
        requestObject.put("base", object);
        String interfaceCode = invokeBaseRpcService.getIpaasInterfaceCode("actualControl");
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(invokeBaseRpcService, requestObject, SERVICE, interfaceCode);
        if (response.isSuccess()) {
            // The whole result object is re-serialised and parsed as one SupplierActualControl;
            // there is no items array to read here.
            JSONObject returnData = (JSONObject) response.getResult();
            SupplierActualControl actualControl = JSON.parseObject(returnData.toString(), SupplierActualControl.class);
            actualControl.setElsAccount(enterpriseInfo.getElsAccount());
            actualControl.setHeadId(enterpriseInfo.getId());
            actualControl.setDeleted(CommonConstant.DEL_FLAG_0);
            actualControl.setSupplierName(enterpriseInfo.getName());
            actualControls.add(actualControl);
        }
        // The list is non-empty only when the remote call succeeded, so stored rows are replaced
        // only on success and kept when the fetch fails.
        if (!actualControls.isEmpty()) {
            supplierActualControlService.deleteByMainId(enterpriseInfo.getId());
            supplierActualControlService.saveBatch(actualControls);
        }
        return actualControls;
    }

    // 控股情况
    public List<SupplierCompanyHolding> queryCompanyHolding(RiskVO riskVO, ElsEnterpriseInfoDTO enterpriseInfo) {
        // Controlled companies, fetched page by page. The first response gives items plus a total,
        // and further pages are requested until every page implied by the total has been fetched
        // or one of them fails. Rows are saved with a batch size of 2000.
        List<SupplierCompanyHolding> companyHoldings = new ArrayList<>();
        // 判断数据库数据是否需要更新
        if (!OLD.equals(riskVO.getUpdated())) {
            companyHoldings = supplierCompanyHoldingService.selectByMainId(enterpriseInfo.getId());
            if (companyHoldings.size() > 0) {
                return companyHoldings;
            }
        }
        JSONObject requestObject = new JSONObject();
        JSONObject object = new JSONObject();
        object.put("keyword", enterpriseInfo.getName());
        requestObject.put("base", object);
        String interfaceCode = invokeBaseRpcService.getIpaasInterfaceCode("companyHolding");
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(invokeBaseRpcService, requestObject, SERVICE, interfaceCode);
        if (response.isSuccess()) {
            JSONObject returnData = (JSONObject) response.getResult();
            // The first page comes from the initial call with no pageNum set, so the extra page
            // requests start from page 2.
            companyHoldings = JSON.parseArray(returnData.getString("items"), SupplierCompanyHolding.class);
            // 超过20
            if (StringUtils.isNotBlank(returnData.getString("total")) && Integer.parseInt(returnData.getString("total")) > 20) {
                // Page count is the ceiling of total over a page size of 20. For example, total 45
                // gives 45/20 = 2 with remainder 5, so 3 pages, and pages 2 and 3 are requested. A
                // total of exactly 20 fails the guard above, so only the first call is made.
                Integer total = Integer.parseInt(returnData.getString("total"));
                Integer pageCount = total / 20;
                int number = total % 20;
                if (number > 0) {
                    pageCount += 1;
                }
                // The same nested object is mutated each round, so pageNum carries the current
                // page; putting it back under base again changes nothing, because it is the same
                // object already stored there.
                for (int i = 2; i <= pageCount; i++) {
                    object.put("pageNum", i);
                    requestObject.put("base", object);
                    List<SupplierCompanyHolding> page = companyHoldings(requestObject, interfaceCode);
                    // A failed page request ends the method at once and returns the rows gathered
                    // so far. On that path the rows are not stamped with account or head id and
                    // nothing is deleted or saved.
                    if (page == null) {
                        return companyHoldings;
                    }
                    companyHoldings.addAll(page);
                }
            }

            // Stamping runs only after all pages are merged, so rows from every page get the same
            // account, head id, delete flag and supplier name.
            for (SupplierCompanyHolding holding : companyHoldings) {
                holding.setElsAccount(enterpriseInfo.getElsAccount());
                holding.setHeadId(enterpriseInfo.getId());
                holding.setDeleted(CommonConstant.DEL_FLAG_0);
                holding.setSupplierName(enterpriseInfo.getName());
            }

            // Delete-then-save replaces this enterprise's controlled-company rows as a whole. The
            // second argument to saveBatch is the number of rows per batch.
            supplierCompanyHoldingService.deleteByMainId(enterpriseInfo.getId());
            supplierCompanyHoldingService.saveBatch(companyHoldings, 2000);
        }
        return companyHoldings;
    }

    /**
     * Fetches one further page of controlled companies with the request as currently mutated by
     * the caller. It returns null, not an empty list, on failure, and the caller treats null as
     * the signal to stop paging.
     */
    private List<SupplierCompanyHolding> companyHoldings(JSONObject requestObject, String interfaceCode) {
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(invokeBaseRpcService, requestObject, SERVICE, interfaceCode);
        if (response.isSuccess()) {
            JSONObject returnData = (JSONObject) response.getResult();
            return JSON.parseArray(returnData.getString("items"), SupplierCompanyHolding.class);
        }
        return null;
    }

    // 主要人员
    public List<SupplierHumanHolding> queryhumanHolding(RiskVO riskVO, ElsEnterpriseInfoDTO enterpriseInfo) {
        // Key people, paged in the same way as controlled companies: pages of 20 after the first,
        // stop at the first failed page, then stamp, delete and save in batches of 2000.
        List<SupplierHumanHolding> holdings = new ArrayList<>();
        // 判断数据库数据是否需要更新
        if (!OLD.equals(riskVO.getUpdated())) {
            holdings = supplierHumanHoldingService.selectByMainId(enterpriseInfo.getId());
            if (holdings.size() > 0) {
                return holdings;
            }
        }
        JSONObject requestObject = new JSONObject();
        JSONObject object = new JSONObject();
        object.put("keyword", enterpriseInfo.getName());
        requestObject.put("base", object);
        String interfaceCode = invokeBaseRpcService.getIpaasInterfaceCode("humanHolding");
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(invokeBaseRpcService, requestObject, SERVICE, interfaceCode);
        if (response.isSuccess()) {
            JSONObject returnData = (JSONObject) response.getResult();
            // Parses the items array of the first response; the total field drives the extra page
            // requests below. For example, a total of 61 gives 3 full pages plus a remainder of 1,
            // so 4 pages and requests for pages 2 to 4.
            holdings = JSON.parseArray(returnData.getString("items"), SupplierHumanHolding.class);
            // 超过20
            if (StringUtils.isNotBlank(returnData.getString("total")) && Integer.parseInt(returnData.getString("total")) > 20) {
                Integer total = Integer.parseInt(returnData.getString("total"));
                Integer pageCount = total / 20;
                int number = total % 20;
                if (number > 0) {
                    pageCount += 1;
                }
                for (int i = 2; i <= pageCount; i++) {
                    object.put("pageNum", i);
                    requestObject.put("base", object);
                    List<SupplierHumanHolding> page = holdings(requestObject, interfaceCode);
                    if (page == null) {
                        return holdings;
                    }
                    holdings.addAll(page);
                }
            }

            for (SupplierHumanHolding holding : holdings) {
                // Each row gets a fresh generated id string from IdWorker before saving, so ids in
                // the remote data are never used as keys.
                holding.setId(IdWorker.getIdStr());
                holding.setElsAccount(enterpriseInfo.getElsAccount());
                holding.setHeadId(enterpriseInfo.getId());
                holding.setDeleted(CommonConstant.DEL_FLAG_0);
                holding.setSupplierName(enterpriseInfo.getName());
            }

            // Old rows are removed only on a successful first response, just before the new ones
            // are written.
            supplierHumanHoldingService.deleteByMainId(enterpriseInfo.getId());
            supplierHumanHoldingService.saveBatch(holdings, 2000);
        }
        return holdings;
    }

    /**
     * One extra page of key people; a null return tells the caller to stop paging.
     */
    private List<SupplierHumanHolding> holdings(JSONObject requestObject, String interfaceCode) {
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(invokeBaseRpcService, requestObject, SERVICE, interfaceCode);
        if (response.isSuccess()) {
            JSONObject returnData = (JSONObject) response.getResult();
            return JSON.parseArray(returnData.getString("items"), SupplierHumanHolding.class);
        }
        return null;
    }


    // === 行业地位 ===

    // 竞品分析
    public List<SupplierJingpin> queryJingpin(RiskVO riskVO, ElsEnterpriseInfoDTO enterpriseInfo) {
        // Competitor analysis. It uses the stored rows when refresh is not forced and rows exist;
        // otherwise it fetches the first page, pages on in steps of 20 while the total exceeds 20,
        // and replaces the stored rows in batches of 2000.
        List<SupplierJingpin> jingpins = new ArrayList<>();
        // 判断数据库数据是否需要更新
        if (!OLD.equals(riskVO.getUpdated())) {
            jingpins = supplierJingpinService.selectByMainId(enterpriseInfo.getId());
            if (jingpins.size() > 0) {
                return jingpins;
            }
        }

        JSONObject requestObject = new JSONObject();
        JSONObject object = new JSONObject();
        object.put("keyword", enterpriseInfo.getName());
        requestObject.put("base", object);
        String interfaceCode = invokeBaseRpcService.getIpaasInterfaceCode("jingpin");
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(invokeBaseRpcService, requestObject, SERVICE, interfaceCode);
        if (response.isSuccess()) {
            JSONObject returnData = (JSONObject) response.getResult();
            // Items of the first page; the total string must parse as an integer once it is
            // non-blank, and the extra pages are counted from it as the ceiling of total over 20.
            jingpins = JSON.parseArray(returnData.getString("items"), SupplierJingpin.class);
            // 超过20
            if (StringUtils.isNotBlank(returnData.getString("total")) && Integer.parseInt(returnData.getString("total")) > 20) {
                Integer total = Integer.parseInt(returnData.getString("total"));
                Integer pageCount = total / 20;
                int number = total % 20;
                if (number > 0) {
                    pageCount += 1;
                }
                for (int i = 2; i <= pageCount; i++) {
                    object.put("pageNum", i);
                    requestObject.put("base", object);
                    // A null page means that request failed: the method returns the partial list
                    // as it stands, unsaved.
                    List<SupplierJingpin> page = jingpins(requestObject, interfaceCode);
                    if (page == null) {
                        return jingpins;
                    }
                    jingpins.addAll(page);
                }
            }

            for (SupplierJingpin jingpin : jingpins) {
                jingpin.setElsAccount(enterpriseInfo.getElsAccount());
                jingpin.setHeadId(enterpriseInfo.getId());
                jingpin.setDeleted(CommonConstant.DEL_FLAG_0);
                jingpin.setSupplierName(enterpriseInfo.getName());
            }

            supplierJingpinService.deleteByMainId(enterpriseInfo.getId());
            supplierJingpinService.saveBatch(jingpins, 2000);
        }
        return jingpins;
    }

    /**
     * One extra page of competitors, or null if the call was not successful.
     */
    private List<SupplierJingpin> jingpins(JSONObject requestObject, String interfaceCode) {
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(invokeBaseRpcService, requestObject, SERVICE, interfaceCode);
        if (response.isSuccess()) {
            JSONObject returnData = (JSONObject) response.getResult();
            return JSON.parseArray(returnData.getString("items"), SupplierJingpin.class);
        }
        return null;
    }

    // 供应商
    public List<SupplierSupply> querySupply(RiskVO riskVO, ElsEnterpriseInfoDTO enterpriseInfo) {
        // Suppliers of the enterprise for the three calendar years before the current one. Each
        // year is requested separately, mapped to one SupplierSupply record and tagged with its
        // year, so the list holds zero to three records.
        List<SupplierSupply> supplies = new ArrayList<>();
        // 判断数据库数据是否需要更新
        if (!OLD.equals(riskVO.getUpdated())) {
            // Reads stored supply rows through the mapper directly; any stored row, from any year,
            // satisfies the cache.
            supplies = supplierSupplyMapper.selectByMainId(enterpriseInfo.getId());
            if (supplies.size() > 0) {
                return supplies;
            }
        }

        JSONObject requestObject = new JSONObject();
        JSONObject object = new JSONObject();
        object.put("keyword", enterpriseInfo.getName());
        // The current time is read once, so all three requests and their year tags use the same
        // base year Y: the requests ask for Y-1, Y-2 and Y-3.
        Calendar rightNow = Calendar.getInstance();
        object.put("year", rightNow.get(Calendar.YEAR) - 1);
        requestObject.put("base", object);
        String interfacecCode = invokeBaseRpcService.getIpaasInterfaceCode("supply");
        // A failed year is simply skipped; the next years are still requested with the same
        // request object and only its year value changed.
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(invokeBaseRpcService, requestObject, SERVICE, interfacecCode);
        if (response.isSuccess()) {
            JSONObject jsonObject = (JSONObject) response.getResult();
            // The whole result object is mapped to one record for that year; the year is set from
            // the request rather than read from the response.
            SupplierSupply supply = JSON.parseObject(jsonObject.toString(), SupplierSupply.class);
            supply.setElsAccount(enterpriseInfo.getElsAccount());
            supply.setHeadId(enterpriseInfo.getId());
            supply.setDeleted(CommonConstant.DEL_FLAG_0);
            supply.setSupplierName(enterpriseInfo.getName());
            supply.setSuppliesYear(String.valueOf(rightNow.get(Calendar.YEAR) - 1));
            supplies.add(supply);
        }


        // Second request: the year value in the shared object is overwritten with two years back.
        object.put("year", rightNow.get(Calendar.YEAR) - 2);
        requestObject.put("base", object);
        response = TianyanchaResultAnaLysisUtils.callIpaas(invokeBaseRpcService, requestObject, SERVICE, interfacecCode);
        if (response.isSuccess()) {
            JSONObject jsonObject = (JSONObject) response.getResult();
            SupplierSupply supply = JSON.parseObject(jsonObject.toString(), SupplierSupply.class);
            supply.setElsAccount(enterpriseInfo.getElsAccount());
            supply.setHeadId(enterpriseInfo.getId());
            supply.setDeleted(CommonConstant.DEL_FLAG_0);
            supply.setSupplierName(enterpriseInfo.getName());
            supply.setSuppliesYear(String.valueOf(rightNow.get(Calendar.YEAR) - 2));
            supplies.add(supply);
        }

        // Third request, three years back; as with the other years, only a successful response
        // adds a record.
        object.put("year", rightNow.get(Calendar.YEAR) - 3);
        requestObject.put("base", object);
        response = TianyanchaResultAnaLysisUtils.callIpaas(invokeBaseRpcService, requestObject, SERVICE, interfacecCode);
        if (response.isSuccess()) {
            JSONObject jsonObject = (JSONObject) response.getResult();
            SupplierSupply supply = JSON.parseObject(jsonObject.toString(), SupplierSupply.class);
            supply.setElsAccount(enterpriseInfo.getElsAccount());
            supply.setHeadId(enterpriseInfo.getId());
            supply.setDeleted(CommonConstant.DEL_FLAG_0);
            supply.setSupplierName(enterpriseInfo.getName());
            supply.setSuppliesYear(String.valueOf(rightNow.get(Calendar.YEAR) - 3));
            supplies.add(supply);
        }

        // Stored rows are replaced as soon as any single year succeeded. For example, if only Y-1
        // returns, the stored Y-2 and Y-3 rows are deleted and just the Y-1 record is saved.
        if (!supplies.isEmpty()) {
            supplierSupplyMapper.deleteByMainId(enterpriseInfo.getId());
            // The batch save goes through the SupplierSupplyService bean fetched from the Spring
            // context, since this class holds only the mapper for this category.
            SpringContextUtils.getBean(SupplierSupplyService.class).saveBatch(supplies);
        }
        return supplies;
    }

    // 客户
    public List<SupplierCustomer> queryCustomer(RiskVO riskVO, ElsEnterpriseInfoDTO enterpriseInfo) {
        // Customers of the enterprise for the three calendar years before the current one; the
        // same per-year request, tag and replace steps as the supply category, using the customer
        // service for both reading and writing.
        List<SupplierCustomer> customers = new ArrayList<>();
        // 判断数据库数据是否需要更新
        if (!OLD.equals(riskVO.getUpdated())) {
            customers = supplierCustomerService.selectByMainId(enterpriseInfo.getId());
            if (customers.size() > 0) {
                return customers;
            }
        }

        JSONObject requestObject = new JSONObject();
        JSONObject object = new JSONObject();
        object.put("keyword", enterpriseInfo.getName());
        // One Calendar read fixes the base year Y for all three requests. Each record's
        // customerYear is the requested year, Y-1, Y-2 or Y-3, as a string.
        Calendar rightNow = Calendar.getInstance();
        object.put("year", rightNow.get(Calendar.YEAR) - 1);
        requestObject.put("base", object);
        String interfaceCode = invokeBaseRpcService.getIpaasInterfaceCode("customer");
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(invokeBaseRpcService, requestObject, SERVICE, interfaceCode);
        if (response.isSuccess()) {
            JSONObject jsonObject = (JSONObject) response.getResult();
            SupplierCustomer customer = JSON.parseObject(jsonObject.toString(), SupplierCustomer.class);
            customer.setElsAccount(enterpriseInfo.getElsAccount());
            customer.setHeadId(enterpriseInfo.getId());
            customer.setDeleted(CommonConstant.DEL_FLAG_0);
            customer.setSupplierName(enterpriseInfo.getName());
            customer.setCustomerYear(String.valueOf(rightNow.get(Calendar.YEAR) - 1));
            customers.add(customer);
        }


        // Reuses the request object with the year moved to Y-2; a failed call for this year does
        // not stop the Y-3 request.
        object.put("year", rightNow.get(Calendar.YEAR) - 2);
        requestObject.put("base", object);
        response = TianyanchaResultAnaLysisUtils.callIpaas(invokeBaseRpcService, requestObject, SERVICE, interfaceCode);
        if (response.isSuccess()) {
            JSONObject jsonObject = (JSONObject) response.getResult();
            SupplierCustomer customer = JSON.parseObject(jsonObject.toString(), SupplierCustomer.class);
            customer.setElsAccount(enterpriseInfo.getElsAccount());
            customer.setHeadId(enterpriseInfo.getId());
            customer.setDeleted(CommonConstant.DEL_FLAG_0);
            customer.setSupplierName(enterpriseInfo.getName());
            customer.setCustomerYear(String.valueOf(rightNow.get(Calendar.YEAR) - 2));
            customers.add(customer);
        }

        object.put("year", rightNow.get(Calendar.YEAR) - 3);
        requestObject.put("base", object);
        response = TianyanchaResultAnaLysisUtils.callIpaas(invokeBaseRpcService, requestObject, SERVICE, interfaceCode);
        if (response.isSuccess()) {
            JSONObject jsonObject = (JSONObject) response.getResult();
            SupplierCustomer customer = JSON.parseObject(jsonObject.toString(), SupplierCustomer.class);
            customer.setElsAccount(enterpriseInfo.getElsAccount());
            customer.setHeadId(enterpriseInfo.getId());
            customer.setDeleted(CommonConstant.DEL_FLAG_0);
            customer.setSupplierName(enterpriseInfo.getName());
            customer.setCustomerYear(String.valueOf(rightNow.get(Calendar.YEAR) - 3));
            customers.add(customer);
        }

        // Replaces stored customer rows only when at least one year succeeded; with all three
        // calls failing, the stored rows remain and an empty list is returned.
        if (!customers.isEmpty()) {
            supplierCustomerService.deleteByMainId(enterpriseInfo.getId());
            supplierCustomerService.saveBatch(customers);
        }

        return customers;
    }


    // === 法律纠纷 ===

    // 失信人
    public List<SupplierDishonest> queryDishonest(RiskVO riskVO, ElsEnterpriseInfoDTO enterpriseInfo, String version) {
        // 判断数据库数据是否需要更新
        if (!OLD.equals(riskVO.getUpdated())) {
            // Stored rows must match both the head id and the requested version, so rows kept for
            // one version never serve a query for another.
            QueryWrapper<SupplierDishonest> wrapper = new QueryWrapper<>();
            wrapper.eq("head_id", enterpriseInfo.getId());
            // The distinction column separates version NEW from any other version value passed in,
            // such as OLD.
            wrapper.eq("distinction", version);
            List<SupplierDishonest> dishonests = supplierDishonestService.list(wrapper);
            if (dishonests.size() > 0) {
                return dishonests;
            }
        }
        // When nothing is stored, or refresh is forced, fetching and saving are delegated to the
        // public update method, which can also be called on its own with raw enterprise fields.
        return updateDishonest(enterpriseInfo.getName(), enterpriseInfo.getId(), enterpriseInfo.getElsAccount(), version);
    }

    /**
     * Fetches dishonest-person records by company name, pages through them in steps of 20, stamps
     * each with account, enterprise id, version and name, then replaces only this enterprise's
     * rows of that version in batches of 200. On a failed first call it returns an empty list and
     * touches nothing stored.
     */
    public List<SupplierDishonest> updateDishonest(String companyName, String enterpriseId, String elsAccount, String version) {
        List<SupplierDishonest> dishonests = new ArrayList<>();
        JSONObject requestObject = new JSONObject();
        JSONObject object = new JSONObject();
        object.put("keyword", companyName);
        requestObject.put("base", object);
        String interfaceCode = null;
        // NEW selects the dishonests interface code; any other version value, null included,
        // selects the old-dishonests code.
        if (NEW.equals(version)) {
            interfaceCode = invokeBaseRpcService.getIpaasInterfaceCode("dishonests");
        } else {
            interfaceCode = invokeBaseRpcService.getIpaasInterfaceCode("old-dishonests");
        }
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(invokeBaseRpcService, requestObject, SERVICE, interfaceCode);
        if (response.isSuccess()) {
            JSONObject returnData = (JSONObject) response.getResult();
            // Items of the first page. The total field, when non-blank, must be an integer;
            // otherwise parseInt throws and the call fails.
            dishonests = JSON.parseArray(returnData.getString("items"), SupplierDishonest.class);
            // 超过20
            if (StringUtils.isNotBlank(returnData.getString("total")) && Integer.parseInt(returnData.getString("total")) > 20) {
                Integer total = Integer.parseInt(returnData.getString("total"));
                // Ceiling division by the page size of 20. For example, total 21 gives 1 with
                // remainder 1, so 2 pages and a single extra request for page 2.
                Integer pageCount = total / 20;
                int number = total % 20;
                if (number > 0) {
                    pageCount += 1;
                }
                for (int i = 2; i <= pageCount; i++) {
                    object.put("pageNum", i);
                    requestObject.put("base", object);
                    List<SupplierDishonest> page = dishonests(requestObject, interfaceCode);
                    // If an extra page fails, the rows fetched so far are returned without being
                    // stamped, and the stored rows of this version are left as they were.
                    if (page == null) {
                        return dishonests;
                    }
                    dishonests.addAll(page);
                }
            }

            for (SupplierDishonest dishonest : dishonests) {
                dishonest.setElsAccount(elsAccount);
                dishonest.setHeadId(enterpriseId);
                dishonest.setDeleted(CommonConstant.DEL_FLAG_0);
                dishonest.setDistinction(version);
                dishonest.setSupplierName(companyName);
            }
            // Deletes by head id and version, so rows of other versions for the same enterprise
            // survive the replace.
            QueryWrapper<SupplierDishonest> wrapper = new QueryWrapper<>();
            wrapper.eq("head_id", enterpriseId);
            wrapper.eq("distinction", version);
            supplierDishonestService.remove(wrapper);
            // Saves in batches of 200 rows.
            supplierDishonestService.saveBatch(dishonests, 200);

        }
        return dishonests;
    }

    /**
     * One extra page of dishonest records, or null when the call fails, which stops the paging
     * loop.
     */
    private List<SupplierDishonest> dishonests(JSONObject requestObject, String interfaceCode) {
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(invokeBaseRpcService, requestObject, SERVICE, interfaceCode);
        if (response.isSuccess()) {
            JSONObject returnData = (JSONObject) response.getResult();
            return JSON.parseArray(returnData.getString("items"), SupplierDishonest.class);
        }
        return null;
    }

    // 经营风险->行政处罚简要
    public List<SupplierPunishmentInfo> queryPunishmentInfo(RiskVO riskVO, ElsEnterpriseInfoDTO enterpriseInfo, String version) {
        // 判断数据库数据是否需要更新
        if (!OLD.equals(riskVO.getUpdated())) {
            // Brief administrative-penalty records. Stored rows are looked up by head id and
            // version and returned when any exist and refresh is not forced.
            QueryWrapper<SupplierPunishmentInfo> wrapper = new QueryWrapper<>();
            wrapper.eq("head_id", enterpriseInfo.getId());
            wrapper.eq("distinction", version);
            List<SupplierPunishmentInfo> punishmentInfos = supplierPunishmentInfoService.list(wrapper);
            if (punishmentInfos.size() > 0) {
                return punishmentInfos;
            }
        }
        // Falls through to a remote fetch that replaces only the rows of this version.
        return updatePunishmentInfo(enterpriseInfo.getName(), enterpriseInfo.getId(), enterpriseInfo.getElsAccount(), version);
    }

    /**
     * Fetches brief penalty records, choosing the punishmentInfo interface for NEW and
     * old-punishmentInfo for any other version, then pages, stamps and replaces the rows of this
     * version. The save uses saveBatch without a batch size argument, so the service's default
     * size applies.
     */
    public List<SupplierPunishmentInfo> updatePunishmentInfo(String companyName, String enterpriseId, String elsAccount, String version) {
        List<SupplierPunishmentInfo> punishmentInfos = new ArrayList<>();
        JSONObject requestObject = new JSONObject();
        JSONObject object = new JSONObject();
        object.put("keyword", companyName);
        requestObject.put("base", object);
        String interfaceCode = null;
        if (NEW.equals(version)) {
            interfaceCode = invokeBaseRpcService.getIpaasInterfaceCode("punishmentInfo");
        } else {
            interfaceCode = invokeBaseRpcService.getIpaasInterfaceCode("old-punishmentInfo");
        }
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(invokeBaseRpcService, requestObject, SERVICE, interfaceCode);
        if (response.isSuccess()) {
            JSONObject returnData = (JSONObject) response.getResult();
            // First page of items. The loop below asks for pages 2 up to the ceiling of total over
            // 20, for example pages 2 to 5 for a total of 100.
            punishmentInfos = JSON.parseArray(returnData.getString("items"), SupplierPunishmentInfo.class);
            // 超过20
            if (StringUtils.isNotBlank(returnData.getString("total")) && Integer.parseInt(returnData.getString("total")) > 20) {
                Integer total = Integer.parseInt(returnData.getString("total"));
                Integer pageCount = total / 20;
                int number = total % 20;
                if (number > 0) {
                    pageCount += 1;
                }
                for (int i = 2; i <= pageCount; i++) {
                    object.put("pageNum", i);
                    requestObject.put("base", object);
                    List<SupplierPunishmentInfo> page = punishmentInfos(requestObject, interfaceCode);
                    if (page == null) {
                        return punishmentInfos;
                    }
                    punishmentInfos.addAll(page);
                }
            }

            for (SupplierPunishmentInfo punishmentInfo : punishmentInfos) {
                punishmentInfo.setElsAccount(elsAccount);
                punishmentInfo.setHeadId(enterpriseId);
                punishmentInfo.setDeleted(CommonConstant.DEL_FLAG_0);
                punishmentInfo.setDistinction(version);
                punishmentInfo.setSupplierName(companyName);
            }
            // Remove-then-save is scoped to the enterprise id plus version, so a refresh of one
            // version does not clear the other.
            QueryWrapper<SupplierPunishmentInfo> wrapper = new QueryWrapper<>();
            wrapper.eq("head_id", enterpriseId);
            wrapper.eq("distinction", version);
            supplierPunishmentInfoService.remove(wrapper);
            supplierPunishmentInfoService.saveBatch(punishmentInfos);
        }
        return punishmentInfos;
    }

    /**
     * One extra page of brief penalty records; null marks a failed call.
     */
    private List<SupplierPunishmentInfo> punishmentInfos(JSONObject requestObject, String interfaceCode) {
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(invokeBaseRpcService, requestObject, SERVICE, interfaceCode);
        if (response.isSuccess()) {
            JSONObject returnData = (JSONObject) response.getResult();
            return JSON.parseArray(returnData.getString("items"), SupplierPunishmentInfo.class);
        }
        return null;
    }


    // 经营风险->行政处罚
    public List<SupplierPunishment> queryPunishment(RiskVO riskVO, ElsEnterpriseInfoDTO enterpriseInfo, String version) {
        // 判断数据库数据是否需要更新
        if (!OLD.equals(riskVO.getUpdated())) {
            // Detailed administrative penalties, looked up by head id and version before any
            // remote call is made.
            QueryWrapper<SupplierPunishment> wrapper = new QueryWrapper<>();
            wrapper.eq("head_id", enterpriseInfo.getId());
            wrapper.eq("distinction", version);
            List<SupplierPunishment> punishments = supplierPunishmentService.list(wrapper);
            if (punishments.size() > 0) {
                return punishments;
            }
        }
        return updatePunishment(enterpriseInfo.getName(), enterpriseInfo.getId(), enterpriseInfo.getElsAccount(), version);
    }

    /**
     * Fetches detailed penalty records from the punishment interface for NEW or old-punishment
     * otherwise, pages through them in steps of 20, stamps them with the given account, id,
     * version and name, and replaces the stored rows of that version.
     */
    public List<SupplierPunishment> updatePunishment(String companyName, String enterpriseId, String elsAccount, String version) {
        List<SupplierPunishment> punishments = new ArrayList<>();
        JSONObject requestObject = new JSONObject();
        JSONObject object = new JSONObject();
        object.put("keyword", companyName);
        requestObject.put("base", object);
        String interfaceCode = null;
        if (NEW.equals(version)) {
            interfaceCode = invokeBaseRpcService.getIpaasInterfaceCode("punishment");
        } else {
            interfaceCode = invokeBaseRpcService.getIpaasInterfaceCode("old-punishment");
        }
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(invokeBaseRpcService, requestObject, SERVICE, interfaceCode);
        if (response.isSuccess()) {
            JSONObject returnData = (JSONObject) response.getResult();
            // The total of the first response decides the page count. For example, total 40 gives
            // exactly 2 pages with remainder 0, so only page 2 is requested.
            punishments = JSON.parseArray(returnData.getString("items"), SupplierPunishment.class);
            // 超过20
            if (StringUtils.isNotBlank(returnData.getString("total")) && Integer.parseInt(returnData.getString("total")) > 20) {
                Integer total = Integer.parseInt(returnData.getString("total"));
                Integer pageCount = total / 20;
                int number = total % 20;
                if (number > 0) {
                    pageCount += 1;
                }
                for (int i = 2; i <= pageCount; i++) {
                    object.put("pageNum", i);
                    requestObject.put("base", object);
                    List<SupplierPunishment> page = punishments(requestObject, interfaceCode);
                    if (page == null) {
                        return punishments;
                    }
                    punishments.addAll(page);
                }
            }

            for (SupplierPunishment punishment : punishments) {
                punishment.setElsAccount(elsAccount);
                punishment.setHeadId(enterpriseId);
                punishment.setDeleted(CommonConstant.DEL_FLAG_0);
                punishment.setDistinction(version);
                punishment.setSupplierName(companyName);
            }
            QueryWrapper<SupplierPunishment> wrapper = new QueryWrapper<>();
            wrapper.eq("head_id", enterpriseId);
            wrapper.eq("distinction", version);
            supplierPunishmentService.remove(wrapper);
            // Saved with the service's default batch size after the version-scoped delete above.
            supplierPunishmentService.saveBatch(punishments);
        }
        return punishments;
    }

    /**
     * One extra page of detailed penalty records, or null on a failed call.
     */
    private List<SupplierPunishment> punishments(JSONObject requestObject, String interfaceCode) {
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(invokeBaseRpcService, requestObject, SERVICE, interfaceCode);
        if (response.isSuccess()) {
            JSONObject returnData = (JSONObject) response.getResult();
            return JSON.parseArray(returnData.getString("items"), SupplierPunishment.class);
        }
        return null;
    }

    // 经营风险->经营异常
    public List<SupplierAbnormal> queryAbnormal(RiskVO riskVO, ElsEnterpriseInfoDTO enterpriseInfo, String version) {
        // 判断数据库数据是否需要更新
        if (!OLD.equals(riskVO.getUpdated())) {
            // Business-abnormality records; the version in the distinction column keeps separate
            // sets per version for the same enterprise.
            QueryWrapper<SupplierAbnormal> wrapper = new QueryWrapper<>();
            wrapper.eq("head_id", enterpriseInfo.getId());
            wrapper.eq("distinction", version);
            List<SupplierAbnormal> abnormals = supplierAbnormalService.list(wrapper);
            if (abnormals.size() > 0) {
                return abnormals;
            }
        }
        return updateAbnromal(enterpriseInfo.getName(), enterpriseInfo.getId(), enterpriseInfo.getElsAccount(), version);
    }

    /**
     * Fetches abnormality records from the abnormal interface for NEW or old-abnormal otherwise,
     * follows further pages of 20, stamps every row with the version and enterprise data, and
     * replaces this version's stored rows. If the first call fails, an empty list is returned.
     */
    public List<SupplierAbnormal> updateAbnromal(String companyName, String enterpriseId, String elsAccount, String version) {
        List<SupplierAbnormal> abnormals = new ArrayList<>();
        JSONObject requestObject = new JSONObject();
        JSONObject object = new JSONObject();
        object.put("keyword", companyName);
        requestObject.put("base", object);
        String interfaceCode = null;
        if (NEW.equals(version)) {
            interfaceCode = invokeBaseRpcService.getIpaasInterfaceCode("abnormal");
        } else {
            interfaceCode = invokeBaseRpcService.getIpaasInterfaceCode("old-abnormal");
        }
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(invokeBaseRpcService, requestObject, SERVICE, interfaceCode);
        if (response.isSuccess()) {
            JSONObject returnData = (JSONObject) response.getResult();
            // First page of items; a blank or missing total means a single page, whatever its
            // length.
            abnormals = JSON.parseArray(returnData.getString("items"), SupplierAbnormal.class);
            // 超过20
            if (StringUtils.isNotBlank(returnData.getString("total")) && Integer.parseInt(returnData.getString("total")) > 20) {
                Integer total = Integer.parseInt(returnData.getString("total"));
                Integer pageCount = total / 20;
                int number = total % 20;
                if (number > 0) {
                    pageCount += 1;
                }
                for (int i = 2; i <= pageCount; i++) {
                    object.put("pageNum", i);
                    requestObject.put("base", object);
                    List<SupplierAbnormal> page = abnormals(requestObject, interfaceCode);
                    if (page == null) {
                        return abnormals;
                    }
                    abnormals.addAll(page);
                }
            }
            // Stamped after all pages are merged; the distinction value written here is what the
            // cache query in queryAbnormal filters on.
            for (SupplierAbnormal abnormal : abnormals) {
                abnormal.setElsAccount(elsAccount);
                abnormal.setHeadId(enterpriseId);
                abnormal.setDeleted(CommonConstant.DEL_FLAG_0);
                abnormal.setDistinction(version);
                abnormal.setSupplierName(companyName);
            }
            QueryWrapper<SupplierAbnormal> wrapper = new QueryWrapper<>();
            wrapper.eq("head_id", enterpriseId);
            wrapper.eq("distinction", version);
            // Default batch size, as with the other penalty categories.
            supplierAbnormalService.remove(wrapper);
            supplierAbnormalService.saveBatch(abnormals);
        }
        return abnormals;
    }

    /**
     * One extra page of abnormality records; returns null on failure so that the caller stops.
     */
    private List<SupplierAbnormal> abnormals(JSONObject requestObject, String interfaceCode) {
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(invokeBaseRpcService, requestObject, SERVICE, interfaceCode);
        if (response.isSuccess()) {
            JSONObject returnData = (JSONObject) response.getResult();
            return JSON.parseArray(returnData.getString("items"), SupplierAbnormal.class);
        }
        return null;
    }

    // 破产重整
    public List<SupplierBankruptcy> queryBankruptcy(RiskVO riskVO, ElsEnterpriseInfoDTO enterpriseInfo) {
        // Bankruptcy and reorganisation records. Not versioned: stored rows are found and deleted
        // by head id only, and the remote result is paged in steps of 20 and saved in batches of
        // 200.
        List<SupplierBankruptcy> bankruptcies = new ArrayList<>();
        // 判断数据库数据是否需要更新
        if (!OLD.equals(riskVO.getUpdated())) {
            bankruptcies = supplierBankruptcyService.selectByMainId(enterpriseInfo.getId());
            if (bankruptcies.size() > 0) {
                return bankruptcies;
            }
        }
        JSONObject requestObject = new JSONObject();
        JSONObject object = new JSONObject();
        object.put("keyword", enterpriseInfo.getName());
        requestObject.put("base", object);
        String interfaceCode = invokeBaseRpcService.getIpaasInterfaceCode("bankruptcy");
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(invokeBaseRpcService, requestObject, SERVICE, interfaceCode);
        if (response.isSuccess()) {
            JSONObject returnData = (JSONObject) response.getResult();
            // Items of the first page. For example, a total of 25 means 2 pages, so page 2 is
            // requested once.
            bankruptcies = JSON.parseArray(returnData.getString("items"), SupplierBankruptcy.class);
            // 超过20
            if (StringUtils.isNotBlank(returnData.getString("total")) && Integer.parseInt(returnData.getString("total")) > 20) {
                Integer total = Integer.parseInt(returnData.getString("total"));
                Integer pageCount = total / 20;
                int number = total % 20;
                if (number > 0) {
                    pageCount += 1;
                }
                for (int i = 2; i <= pageCount; i++) {
                    object.put("pageNum", i);
                    requestObject.put("base", object);
                    // A failed extra page returns the partial list unsaved, leaving the stored
                    // bankruptcy rows unchanged.
                    List<SupplierBankruptcy> page = bankruptcies(requestObject, interfaceCode);
                    if (page == null) {
                        return bankruptcies;
                    }
                    bankruptcies.addAll(page);
                }
            }

            for (SupplierBankruptcy bankruptcy : bankruptcies) {
                bankruptcy.setElsAccount(enterpriseInfo.getElsAccount());
                bankruptcy.setHeadId(enterpriseInfo.getId());
                bankruptcy.setDeleted(CommonConstant.DEL_FLAG_0);
                bankruptcy.setSupplierName(enterpriseInfo.getName());
            }

            // Deletes every stored bankruptcy row of the enterprise before saving the fresh set.
            supplierBankruptcyService.deleteByMainId(enterpriseInfo.getId());
            supplierBankruptcyService.saveBatch(bankruptcies, 200);
        }
        return bankruptcies;
    }

    /**
     * One extra page of bankruptcy records, or null if the call was not successful.
     */
    private List<SupplierBankruptcy> bankruptcies(JSONObject requestObject, String interfaceCode) {
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(invokeBaseRpcService, requestObject, SERVICE, interfaceCode);
        if (response.isSuccess()) {
            JSONObject returnData = (JSONObject) response.getResult();
            return JSON.parseArray(returnData.getString("items"), SupplierBankruptcy.class);
        }
        return null;
    }

    // 被执行人
    public List<SupplierZhixinginfo> queryZhixing(RiskVO riskVO, ElsEnterpriseInfoDTO enterpriseInfo, String version) {
        // 判断数据库数据是否需要更新
        if (!OLD.equals(riskVO.getUpdated())) {
            // Executed-person records, cached per head id and version just like the other legal
            // categories.
            QueryWrapper<SupplierZhixinginfo> wrapper = new QueryWrapper<>();
            wrapper.eq("head_id", enterpriseInfo.getId());
            wrapper.eq("distinction", version);
            List<SupplierZhixinginfo> zhixinginfos = supplierZhixinginfoService.list(wrapper);
            if (zhixinginfos.size() > 0) {
                return zhixinginfos;
            }
        }
        return updateZhixing(enterpriseInfo.getName(), enterpriseInfo.getId(), enterpriseInfo.getElsAccount(), version);
    }

    /**
     * Fetches executed-person records from the zhixing interface for NEW or old-zhixing otherwise,
     * pages in steps of 20, stamps each row with the version and enterprise data, and replaces
     * this version's rows in batches of 2000.
     */
    public List<SupplierZhixinginfo> updateZhixing(String companyName, String enterpriseId, String elsAccount, String version) {
        List<SupplierZhixinginfo> zhixinginfos = new ArrayList<>();
        JSONObject requestObject = new JSONObject();
        JSONObject object = new JSONObject();
        object.put("keyword", companyName);
        requestObject.put("base", object);
        String interfaceCode = null;
        if (NEW.equals(version)) {
            interfaceCode = invokeBaseRpcService.getIpaasInterfaceCode("zhixing");
        } else {
            interfaceCode = invokeBaseRpcService.getIpaasInterfaceCode("old-zhixing");
        }
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(invokeBaseRpcService, requestObject, SERVICE, interfaceCode);
        if (response.isSuccess()) {
            JSONObject returnData = (JSONObject) response.getResult();
            // First page of items; the extra pages below are appended in order, so the list
            // follows the remote paging order.
            zhixinginfos = JSON.parseArray(returnData.getString("items"), SupplierZhixinginfo.class);
            // 超过20
            if (StringUtils.isNotBlank(returnData.getString("total")) && Integer.parseInt(returnData.getString("total")) > 20) {
                Integer total = Integer.parseInt(returnData.getString("total"));
                Integer pageCount = total / 20;
                int number = total % 20;
                if (number > 0) {
                    pageCount += 1;
                }
                for (int i = 2; i <= pageCount; i++) {
                    object.put("pageNum", i);
                    requestObject.put("base", object);
                    List<SupplierZhixinginfo> page = zhixinginfos(requestObject, interfaceCode);
                    if (page == null) {
                        return zhixinginfos;
                    }
                    zhixinginfos.addAll(page);
                }
            }

            for (SupplierZhixinginfo zhixinginfo : zhixinginfos) {
                zhixinginfo.setElsAccount(elsAccount);
                zhixinginfo.setHeadId(enterpriseId);
                zhixinginfo.setDeleted(CommonConstant.DEL_FLAG_0);
                zhixinginfo.setDistinction(version);
                zhixinginfo.setSupplierName(companyName);
            }
            QueryWrapper<SupplierZhixinginfo> wrapper = new QueryWrapper<>();
            wrapper.eq("head_id", enterpriseId);
            wrapper.eq("distinction", version);
            supplierZhixinginfoService.remove(wrapper);
            // Batch size of 2000 rows per save round.
            supplierZhixinginfoService.saveBatch(zhixinginfos, 2000);
        }
        return zhixinginfos;
    }

    /**
     * One extra page of executed-person records; null signals failure.
     */
    private List<SupplierZhixinginfo> zhixinginfos(JSONObject requestObject, String interfaceCode) {
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(invokeBaseRpcService, requestObject, SERVICE, interfaceCode);
        if (response.isSuccess()) {
            JSONObject returnData = (JSONObject) response.getResult();
            return JSON.parseArray(returnData.getString("items"), SupplierZhixinginfo.class);
        }
        return null;
    }

    // 法院公告
    public List<SupplierJudicial> queryJudicial(RiskVO riskVO, ElsEnterpriseInfoDTO enterpriseInfo, String version) {
        // 判断数据库数据是否需要更新
        if (!OLD.equals(riskVO.getUpdated())) {
            // Court notices, returned from the store when rows of this enterprise and version
            // exist and refresh is not forced.
            QueryWrapper<SupplierJudicial> wrapper = new QueryWrapper<>();
            wrapper.eq("head_id", enterpriseInfo.getId());
            wrapper.eq("distinction", version);
            List<SupplierJudicial> judicials = supplierJudicialService.list(wrapper);
            if (judicials.size() > 0) {
                return judicials;
            }
        }
        return updateJudicials(enterpriseInfo.getName(), enterpriseInfo.getId(), enterpriseInfo.getElsAccount(), version);
    }

    /**
     * Fetches court notices from the judicials interface for NEW or old-judicials otherwise, pages
     * through them in steps of 20, and replaces the stored rows of the same enterprise and
     * version.
     */
    public List<SupplierJudicial> updateJudicials(String companyName, String enterpriseId, String elsAccount, String version) {
        List<SupplierJudicial> judicials = new ArrayList<>();
        JSONObject requestObject = new JSONObject();
        JSONObject object = new JSONObject();
        object.put("keyword", companyName);
        requestObject.put("base", object);
        String interfaceCode = null;
        if (NEW.equals(version)) {
            interfaceCode = invokeBaseRpcService.getIpaasInterfaceCode("judicials");
        } else {
            interfaceCode = invokeBaseRpcService.getIpaasInterfaceCode("old-judicials");
        }
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(invokeBaseRpcService, requestObject, SERVICE, interfaceCode);
        if (response.isSuccess()) {
            JSONObject returnData = (JSONObject) response.getResult();
            // Items of the first page. For example, total 59 gives 2 full pages plus 19, so 3
            // pages and requests for pages 2 and 3.
            judicials = JSON.parseArray(returnData.getString("items"), SupplierJudicial.class);
            // 超过20
            if (StringUtils.isNotBlank(returnData.getString("total")) && Integer.parseInt(returnData.getString("total")) > 20) {
                Integer total = Integer.parseInt(returnData.getString("total"));
                Integer pageCount = total / 20;
                int number = total % 20;
                if (number > 0) {
                    pageCount += 1;
                }
                for (int i = 2; i <= pageCount; i++) {
                    object.put("pageNum", i);
                    requestObject.put("base", object);
                    List<SupplierJudicial> page = judicials(requestObject, interfaceCode);
                    if (page == null) {
                        return judicials;
                    }
                    judicials.addAll(page);
                }
            }
            for (SupplierJudicial judicial : judicials) {
                judicial.setElsAccount(elsAccount);
                judicial.setHeadId(enterpriseId);
                judicial.setDeleted(CommonConstant.DEL_FLAG_0);
                judicial.setDistinction(version);
                judicial.setSupplierName(companyName);
            }
            QueryWrapper<SupplierJudicial> wrapper = new QueryWrapper<>();
            wrapper.eq("head_id", enterpriseId);
            wrapper.eq("distinction", version);
            supplierJudicialService.remove(wrapper);
            // Saved in batches of 2000 after the version-scoped removal.
            supplierJudicialService.saveBatch(judicials, 2000);
        }
        return judicials;
    }

    /**
     * One extra page of court notices, or null when the call fails.
     */
    private List<SupplierJudicial> judicials(JSONObject requestObject, String interfaceCode) {
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(invokeBaseRpcService, requestObject, SERVICE, interfaceCode);
        if (response.isSuccess()) {
            JSONObject returnData = (JSONObject) response.getResult();
            return JSON.parseArray(returnData.getString("items"), SupplierJudicial.class);
        }
        return null;
    }

    // 诉讼
    public List<SupplierLawsuit> queryLawsuit(RiskVO riskVO, ElsEnterpriseInfoDTO enterpriseInfo, String version) {
        // 判断数据库数据是否需要更新
        if (!OLD.equals(riskVO.getUpdated())) {
            // Lawsuits, matched on head id and version; any stored row is enough to skip the
            // remote call unless refresh is forced.
            QueryWrapper<SupplierLawsuit> wrapper = new QueryWrapper<>();
            wrapper.eq("head_id", enterpriseInfo.getId());
            wrapper.eq("distinction", version);
            List<SupplierLawsuit> lawsuits = supplierLawsuitService.list(wrapper);
            if (lawsuits.size() > 0) {
                return lawsuits;
            }
        }

        return updateLawsuit(enterpriseInfo.getName(), enterpriseInfo.getId(), enterpriseInfo.getElsAccount(), version);
    }

    /**
     * Fetches lawsuits from the lawsuit interface for NEW or old-lawsuit otherwise, pages in steps
     * of 20, clears each remote id, stamps the version and enterprise data, and replaces the
     * stored rows of that version in batches of 2000.
     */
    public List<SupplierLawsuit> updateLawsuit(String companyName, String enterpriseId, String elsAccount, String version) {
        List<SupplierLawsuit> lawsuits = new ArrayList<>();
        JSONObject requestObject = new JSONObject();
        JSONObject object = new JSONObject();
        object.put("keyword", companyName);
        requestObject.put("base", object);
        String interfaceCode = null;
        if (NEW.equals(version)) {
            interfaceCode = invokeBaseRpcService.getIpaasInterfaceCode("lawsuit");
        } else {
            interfaceCode = invokeBaseRpcService.getIpaasInterfaceCode("old-lawsuit");
        }
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(invokeBaseRpcService, requestObject, SERVICE, interfaceCode);
        if (response.isSuccess()) {
            JSONObject returnData = (JSONObject) response.getResult();
            // Items of the first page; paging continues only when total is above 20.
            lawsuits = JSON.parseArray(returnData.getString("items"), SupplierLawsuit.class);
            // 超过20
            if (StringUtils.isNotBlank(returnData.getString("total")) && Integer.parseInt(returnData.getString("total")) > 20) {
                Integer total = Integer.parseInt(returnData.getString("total"));
                Integer pageCount = total / 20;
                int number = total % 20;
                if (number > 0) {
                    pageCount += 1;
                }
                for (int i = 2; i <= pageCount; i++) {
                    object.put("pageNum", i);
                    requestObject.put("base", object);
                    List<SupplierLawsuit> page = lawsuit(requestObject, interfaceCode);
                    if (page == null) {
                        return lawsuits;
                    }
                    lawsuits.addAll(page);
                }
            }

            for (SupplierLawsuit supplierLawsuit : lawsuits) {
                // Clears the id taken from the response so that it does not become the stored
                // row's key.
                supplierLawsuit.setId(null);
                supplierLawsuit.setElsAccount(elsAccount);
                supplierLawsuit.setHeadId(enterpriseId);
                supplierLawsuit.setDeleted(CommonConstant.DEL_FLAG_0);
                supplierLawsuit.setDistinction(version);
                supplierLawsuit.setSupplierName(companyName);
            }
            QueryWrapper<SupplierLawsuit> wrapper = new QueryWrapper<>();
            wrapper.eq("head_id", enterpriseId);
            wrapper.eq("distinction", version);
            supplierLawsuitService.remove(wrapper);
            // Runs only after a successful first response and a complete paging run, so partial
            // results never replace stored rows.
            supplierLawsuitService.saveBatch(lawsuits, 2000);

        }
        return lawsuits;
    }

    /**
     * One extra page of lawsuits; null tells the caller to stop and return what it has.
     */
    private List<SupplierLawsuit> lawsuit(JSONObject requestObject, String interfaceCode) {
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(invokeBaseRpcService, requestObject, SERVICE, interfaceCode);
        if (response.isSuccess()) {
            JSONObject returnData = (JSONObject) response.getResult();
            return JSON.parseArray(returnData.getString("items"), SupplierLawsuit.class);
        }
        return null;
    }

    /**
     * 幕后关系发现首先判断当天是否发起过请求，如果已请求成功则直接返回结果
     */
    @Override
    public JSONObject queryBehindRelationship(List<String> supplierNameList) {
        // Sorts the given list in place, so the same set of names in any order yields the same
        // joined key; the caller's list is reordered as a result.
        Collections.sort(supplierNameList);
        // The comma-joined sorted names are both the lookup key stored in supplier_name and the
        // companyNames value sent to the remote interface.
        String supplierNames = StringUtils.join(supplierNameList, ",");
        QueryWrapper<SupplierBehindRelationship> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("supplier_name", supplierNames);
        // Limits the match to records whose create_time falls on today's date as formatted by the
        // application, so each name set gets at most one reusable result per day.
        queryWrapper.apply("date_format (create_time,'%Y-%m-%d') = '" + DateUtils.getDate("yyyy-MM-dd") + "'");
        queryWrapper.orderByDesc("create_time");
        List<SupplierBehindRelationship> relationships = supplierBehindRelationshipService.list(queryWrapper);
        // A fresh id is prepared for the case where no record exists today; it is sent as the uuid
        // and becomes the new record's id.
        String uuid = IdWorker.getIdStr();
        SupplierBehindRelationship relationship = null;
        // Only the newest record of today is considered, because of the descending order on
        // create_time.
        if (relationships != null && relationships.size() > 0) {
            relationship = relationships.get(0);
            // Status 0 is what processProperties writes on a successful response, so a successful
            // lookup made earlier today is returned without calling the remote interface.
            if (0 == relationship.getRequestStatus()) {
                String requestResult = relationship.getRequestResult();
                JSONObject jsonObject = JSONObject.parseObject(requestResult);
                return jsonObject;
            } else {
                // A failed earlier attempt today is retried under the same id, and that record is
                // updated instead of a new one being created.
                uuid = relationship.getId();
            }
        }

        // Request body for the lookup: the joined names plus the uuid that identifies this record.
        JSONObject requestObject = new JSONObject();
        JSONObject object = new JSONObject();
        object.put("companyNames", supplierNames);
        object.put("uuid", uuid);
        requestObject.put("base", object);
        String ipaasConfigCode = "enterprise_behind_relationship";
        String interfaceCode = invokeBaseRpcService.getIpaasInterfaceCode(ipaasConfigCode);
        // Uses the string-result variant of the call; the whole Result, success or not, is what
        // gets stored below.
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaasStringResult(invokeBaseRpcService, requestObject, SERVICE, interfaceCode);
        log.info("[幕后关系发现（异步）-1140]-查询企业[{}]幕后关系结果为:[{}]", supplierNames, JSONObject.toJSONString(response));
        if (response.isSuccess()) {
        }
        // With no record for today, a new record is built with the prepared id, the current tenant
        // as account, the joined names and the login user's sub-account as creator.
        if (relationship == null) {
            relationship = new SupplierBehindRelationship();
            relationship.setId(uuid);
            relationship.setElsAccount(TenantContext.getTenant());
            relationship.setSupplierName(supplierNames);
            relationship.setDeleted(CommonConstant.DEL_FLAG_0);
            relationship.setCreateBy(SysUtil.getLoginUser().getSubAccount());
            relationship.setCreateTime(new Date());
            processProperties(relationship, response);
            supplierBehindRelationshipService.save(relationship);
        } else {
            // An existing record for today, which must have had a failed status, is overwritten
            // with the new response and status.
            processProperties(relationship, response);
            supplierBehindRelationshipService.updateById(relationship);
        }
        // Returns the stored serialised Result parsed back to JSON, which is the same shape the
        // cached path returns.
        return JSONObject.parseObject(relationship.getRequestResult());
    }

    /**
     * Starts a forced full-risk refresh for many accounts in background batches and returns at
     * once. An empty list returns a one-element list holding a message; any non-empty list returns
     * null, because the failures are only logged by the tasks.
     */
    @Override
    public List<String> refreshAllRisk(List<String> collect) {
        // Only the empty case is reported to the caller; a null list would throw here.
        if (collect.isEmpty()) return Arrays.asList("传入供应商列表为空");
        int listCount = collect.size();
        List<String> list1 = new ArrayList<>();
        // Adds each account to the current batch and submits the batch whenever index i is a
        // positive multiple of 2000. For example, with 4500 accounts the first batch, indices 0 to
        // 2000, holds 2001 accounts, the second holds indices 2001 to 4000, and the last 499 go to
        // the tail task below.
        for (int i = 0; i < listCount; i++) {
            list1.add(collect.get(i));
            if (i != 0 && i % 2000 == 0) {
                // 先复制当前批次，list1 随后会被清空复用
                List<String> strings1 = new ArrayList<>(list1);
                // Each batch runs as its own pool task; the copy captured above stays unchanged
                // while list1 is cleared and refilled.
                srmPoolExecutor.execute(() -> {
                            // Sets the tenant context inside the task, so the tenant applies to
                            // whichever pool thread runs this batch.
                            TenantContext.setTenant("1517606");
                            List<String> strings = runRiskElsAccount(strings1);
                            log.error("执行完毕,执行失败供应商" + StringUtils.join(strings, ","));
                        }
                );
                // Clearing after the copy starts the next batch empty without affecting the task
                // already submitted.
                list1.clear();

            }
        }
        // 收尾，处理剩余不足一批的数据
        if (list1.size() > 0) {
            // The tail task captures list1 itself, which is safe because nothing modifies list1
            // after this point.
            srmPoolExecutor.execute(() -> {
                        TenantContext.setTenant("1517606");
                        List<String> strings = runRiskElsAccount(list1);
                        log.error("执行完毕,执行失败供应商" + StringUtils.join(strings, ","));
                    }
            );
        }
        // Non-empty input always returns null; results and failures appear only in the log.
        return null;

    }

    /**
     * 执行失败的加入到返回的集合
     */
    private List<String> runRiskElsAccount(List<String> riskVOS) {
        // Runs each account one after another with updated set to "1", which equals OLD, so every
        // category skips the stored rows and refetches. The risk type is the literal code "5".
        // Accounts whose query throws are collected and returned, and the loop continues with the
        // next account.
        List<String> strings = new ArrayList<>();
        for (String elsAccount : riskVOS) {
            try {
                RiskVO riskVO1 = new RiskVO();
                riskVO1.setElsAccount(elsAccount);
                // Because this equals OLD, each fetcher skips its stored-row shortcut and always
                // calls the remote interface.
                riskVO1.setUpdated("1");
                riskVO1.setRiskType("5");
                queryRiskByElsAccount(riskVO1);
                // Waits 2000 ms after each successful account, spacing out the remote calls; the
                // wait is skipped when the query throws.
                Thread.sleep(2000);
            } catch (Exception e) {
                // Any exception, including an interrupt during the sleep, only records the account
                // as failed; the loop goes on to the rest.
                strings.add(elsAccount);
                log.error(e.getMessage() + "#####" + e);
            }
        }
        return strings;
    }

    /**
     * Stamps a relationship record with the full serialised response, the updating user and the
     * time, and sets requestStatus to 0 on success or 1 on failure. queryBehindRelationship relies
     * on status 0 to reuse a result later the same day.
     */
    private void processProperties(SupplierBehindRelationship relationship, Result<?> response) {
        // The whole Result wrapper is stored, not just its payload, so the stored string also
        // records a failed response.
        relationship.setRequestResult(JSONObject.toJSONString(response));
        relationship.setUpdateBy(SysUtil.getLoginUser().getSubAccount());
        relationship.setUpdateTime(new Date());
        // This status is the only thing the same-day lookup checks before returning a stored
        // result instead of calling again.
        if (response.isSuccess()) {
            relationship.setRequestStatus(0);
        } else {
            relationship.setRequestStatus(1);
        }
    }
}
