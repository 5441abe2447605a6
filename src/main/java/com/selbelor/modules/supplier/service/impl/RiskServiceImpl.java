/*
 * Builds supplier risk reports for an enterprise account from rows stored per enterprise, or, when
 * none are stored or a refresh is asked for, from a remote iPaaS interface whose result then
 * replaces the stored rows. queryRiskByElsAccount looks up the enterprise and runs the group of
 * per-category query methods chosen by the risk type. Each query method follows the same cycle:
 * check the stored rows, call the remote interface, fetch further pages if needed, stamp each
 * record with the enterprise's account, id and name, then delete the old rows and save the new
 * ones. Several categories also split rows by a distinction value, so data fetched through the
 * plain and the "old-" interface codes is stored and read apart. queryBehindRelationship keeps one
 * remote result per sorted name list per day, and refreshAllRisk hands batches of accounts to a
 * thread pool that refreshes them one by one.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.util.StrUtil;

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
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.IpaasConfigApiRpcService;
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

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Holds no per-request state: every method works only on its arguments, the injected services and
 * locals, so one singleton bean can serve concurrent calls and the pool tasks started by
 * refreshAllRisk.
 */
@Slf4j
@Service
public class RiskServiceImpl implements RiskService {
    /**
     * Service name passed with every remote call in this class; only the interface code differs
     * between categories.
     */
    private static final String SERVICE = "valueAddedApplication";

    /**
     * Used in two roles: as the distinction value for current-interface rows, and as the version
     * every category query in queryRiskByElsAccount passes.
     */
    private static final String NEW = "0";

    /**
     * Also used in two roles: when RiskVO.updated equals it, stored rows are skipped and the
     * remote interface is always called; as a version value, it selects the "old-" interface code
     * and the matching distinction.
     */
    private static final String OLD = "1";

    /**
     * Supplies the enterprise record whose id, name and account drive every query; the name is the
     * keyword sent to the remote interface and the id is the head id that stored rows hang from.
     */
    @Autowired
    private ElsEnterpriseInfoRpcService elsEnterpriseInfoService;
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
     * Supply rows are read and deleted through this mapper, while their batch save goes through
     * the SupplierSupplyService bean looked up at call time in querySupply.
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
    /**
     * Stores one row per day for each comma-joined supplier name list, holding the serialized
     * remote response and its status.
     */
    @Autowired
    SupplierBehindRelationshipService supplierBehindRelationshipService;
    /**
     * Runs the background batches queued by refreshAllRisk.
     */
    @Autowired
    private ExecutorService srmPoolTaskExecutor;

    /**
     * Looks up the enterprise by account, copies its matching properties onto a new
     * EnterpriseRiskVO, then fills the lists of each category group whose risk type equals
     * RiskVO.riskType; the ALL value fills all four groups. A risk type that matches no group
     * still returns the VO, with only the copied enterprise properties set. Whether stored rows or
     * fresh remote data come back is decided inside each query method from RiskVO.updated.
     */
    @Override
    public EnterpriseRiskVO queryRiskByElsAccount(RiskVO riskVO) {
        ElsEnterpriseInfoDTO enterpriseInfo = elsEnterpriseInfoService.getByElsAccount(riskVO.getElsAccount());
        // Without the enterprise record there is no name to search by and no id to store rows
        // under, so the whole request stops here with a translated error.
        if (enterpriseInfo == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_AEVHxMKWShHcGWWFmh_d2cdfb2","企业信息不存在，无法进行风险数据查询"));
        }

        EnterpriseRiskVO enterpriseRiskVO = new EnterpriseRiskVO();
        // Copies properties by matching name and type, so the VO carries the enterprise's own
        // fields next to the risk lists set below.
        BeanUtils.copyProperties(enterpriseInfo, enterpriseRiskVO);

        // Legal group: lawsuits, judicial records, bankruptcy, zhixing and dishonest records. All
        // but bankruptcy are split by distinction and are read here with NEW.
        if (RiskTypeEnum.LEGAL_RISK.getValue().equals(riskVO.getRiskType()) || RiskTypeEnum.ALL.getValue().equals(riskVO.getRiskType())) {
            enterpriseRiskVO.setSupplierLawsuitList(queryLawsuit(riskVO, enterpriseInfo, NEW));
            enterpriseRiskVO.setSupplierJudicialList(queryJudicial(riskVO, enterpriseInfo, NEW));
            enterpriseRiskVO.setSupplierBankruptcyList(queryBankruptcy(riskVO, enterpriseInfo));
            enterpriseRiskVO.setSupplierZhixinginfoList(queryZhixing(riskVO, enterpriseInfo, NEW));
            enterpriseRiskVO.setSupplierDishonestList(queryDishonest(riskVO, enterpriseInfo, NEW));
        }
        // Industry position group: customers and suppliers for the three years before the current
        // one, and jingpin records.
        if (RiskTypeEnum.INDUSTRY_POSTION.getValue().equals(riskVO.getRiskType()) || RiskTypeEnum.ALL.getValue().equals(riskVO.getRiskType())) {
            /*企业客户*/
            enterpriseRiskVO.setSupplierCustomerList(queryCustomer(riskVO, enterpriseInfo));
            /*企业供应商*/
            enterpriseRiskVO.setSupplierSupplyList(querySupply(riskVO, enterpriseInfo));
            /*企业竞品*/
            enterpriseRiskVO.setSupplierJingpinList(queryJingpin(riskVO, enterpriseInfo));
        }
        // Manage risk group; all three of its categories are split by distinction and are read
        // with NEW.
        if (RiskTypeEnum.MANAGE_RISK.getValue().equals(riskVO.getRiskType()) || RiskTypeEnum.ALL.getValue().equals(riskVO.getRiskType())){
            /*企业行政处罚信息*/
            enterpriseRiskVO.setSupplierPunishmentInfoList( queryPunishmentInfo(riskVO, enterpriseInfo, NEW));
            enterpriseRiskVO.setSupplierPunishmentList( queryPunishment(riskVO, enterpriseInfo, NEW));
            /*企业经营异常*/
            enterpriseRiskVO.setSupplierAbnormalList( queryAbnormal(riskVO, enterpriseInfo, NEW));
        }
        // Relation group; none of these four categories uses a distinction, so each keeps a single
        // row set per enterprise.
        if (RiskTypeEnum.RELATION_FIND.getValue().equals(riskVO.getRiskType()) || RiskTypeEnum.ALL.getValue().equals(riskVO.getRiskType())) {
            /*企业对外投资*/
            enterpriseRiskVO.setSupplierInvesttreeList( queryInvesttree(riskVO, enterpriseInfo));
            /*企业最终受益人*/
            enterpriseRiskVO.setSupplierHumanHoldingList(queryhumanHolding(riskVO, enterpriseInfo));
            /*企业最终受益企业*/
            enterpriseRiskVO.setSupplierCompanyHoldingList(queryCompanyHolding(riskVO, enterpriseInfo));
            /*企业实际控制人*/
            enterpriseRiskVO.setSupplierActualControlList(queryActualControl(riskVO, enterpriseInfo));
        }
        // Categories outside the requested groups are left unset on the VO rather than set to
        // empty lists.
        return enterpriseRiskVO;
    }


    /**
     * Wraps the report in a success Result; an unknown account still ends in the ELSBootException
     * thrown by queryRiskByElsAccount.
     */
    @Override
    public Result<?> queryRisk(RiskVO riskVO) {
        EnterpriseRiskVO enterpriseRiskVO = queryRiskByElsAccount(riskVO);
        return Result.ok(enterpriseRiskVO);
    }


    /**
     * Returns the stored investtree rows when a refresh isn't forced and some exist. Otherwise it
     * asks the remote interface once, with no paging, and on success replaces the stored rows with
     * the parsed list. A failed call returns an empty list and leaves the stored rows untouched.
     */
    public List<SupplierInvesttree> queryInvesttree(RiskVO riskVO, ElsEnterpriseInfoDTO enterpriseInfo){
        List<SupplierInvesttree> investtrees = new ArrayList<>();
        // OLD.equals is null-safe, so a missing updated flag counts as "use stored rows".
        if (!OLD.equals(riskVO.getUpdated())) {
            investtrees = supplierInvesttreeService.selectByMainId(enterpriseInfo.getId());
            if (investtrees.size() > 0) {
                return investtrees;
            }
        }

        // The request body is {"base": {"keyword": enterprise name}}; the other categories build
        // the same shape and add pageNum or year where they need them.
        JSONObject requestObject = new JSONObject();
        JSONObject object = new JSONObject();
        object.put("keyword",enterpriseInfo.getName());
        requestObject.put("base",object);
        // The config key is mapped to the interface code through the IpaasConfigApiRpcService
        // implementation, so the code sent to the remote side comes from configuration rather than
        // from this class.
        String interfaceCode = SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("investtre");
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(requestObject, SERVICE, interfaceCode);
        if (response.isSuccess()) {
            // The whole result is read as a JSON array of investtree items, unlike most categories
            // here, which read an "items" field with a "total" count.
            investtrees = JSON.parseArray(response.getResult().toString(), SupplierInvesttree.class);
            for (SupplierInvesttree investtree : investtrees) {
                // Drops any id parsed from the response before the rows are saved.
                investtree.setId(null);
                investtree.setElsAccount(enterpriseInfo.getElsAccount());
                investtree.setHeadId(enterpriseInfo.getId());
                investtree.setDeleted(CommonConstant.DEL_FLAG_0);
                investtree.setSupplierName(enterpriseInfo.getName());
            }
            // Runs even when the parsed list is empty, so a successful empty response clears the
            // stored rows for this enterprise.
            supplierInvesttreeService.deleteByMainId(enterpriseInfo.getId());
            supplierInvesttreeService.saveBatch(investtrees);
        }
        return investtrees;
    }

    /**
     * Returns stored actual-control rows when a refresh isn't forced and some exist; otherwise it
     * parses the remote result as a single object, so the returned list has at most one element.
     */
    public List<SupplierActualControl> queryActualControl(RiskVO riskVO,ElsEnterpriseInfoDTO enterpriseInfo){
        List<SupplierActualControl> actualControls = new ArrayList<>();
        // An empty stored list falls through to the remote call, so a category with no data is
        // fetched again on each request.
        if (!OLD.equals(riskVO.getUpdated())){
            actualControls = supplierActualControlService.selectByMainId(enterpriseInfo.getId());
            if(actualControls.size() > 0){
                return actualControls;
            }
        }

        JSONObject requestObject = new JSONObject();
        JSONObject object = new JSONObject();
        object.put("keyword",enterpriseInfo.getName());
        requestObject.put("base",object);
        String interfaceCode = SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("actualControl");
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(requestObject, SERVICE, interfaceCode);
        if(response.isSuccess()) {
            // A successful result is cast to a JSONObject, so the remote side must return an
            // object here, not an array.
            JSONObject returnData = (JSONObject) response.getResult();
            SupplierActualControl actualControl = JSON.parseObject(returnData.toString(),SupplierActualControl.class);
            actualControl.setElsAccount(enterpriseInfo.getElsAccount());
            actualControl.setHeadId(enterpriseInfo.getId());
            actualControl.setDeleted(CommonConstant.DEL_FLAG_0);
            actualControl.setSupplierName(enterpriseInfo.getName());
            actualControls.add(actualControl);
        }
        // Only a successful call adds a row, so a failed call keeps the stored rows instead of
        // wiping them.
        if(!actualControls.isEmpty()){
            supplierActualControlService.deleteByMainId(enterpriseInfo.getId());
            supplierActualControlService.saveBatch(actualControls);
        }
        return actualControls;
    }

    /**
     * Fetches company holdings for the enterprise, reading all pages when "total" exceeds 20, and
     * replaces the stored rows. Paging stops at the first failed page, and the method then returns
     * what it has collected.
     */
    public List<SupplierCompanyHolding> queryCompanyHolding(RiskVO riskVO,ElsEnterpriseInfoDTO enterpriseInfo){
        List<SupplierCompanyHolding> companyHoldings = new ArrayList<>();
        if (!OLD.equals(riskVO.getUpdated())){
            companyHoldings = supplierCompanyHoldingService.selectByMainId(enterpriseInfo.getId());
            if(companyHoldings.size() > 0){
                return companyHoldings;
            }
        }

        JSONObject requestObject = new JSONObject();
        JSONObject object = new JSONObject();
        object.put("keyword",enterpriseInfo.getName());
        requestObject.put("base",object);
        String interfaceCode = SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("companyHolding");
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(requestObject, SERVICE, interfaceCode);
        if(response.isSuccess()) {
            JSONObject returnData = (JSONObject) response.getResult();
            // The first request carries no pageNum, and its items form the start of the list.
            companyHoldings = JSON.parseArray(returnData.getString("items"),SupplierCompanyHolding.class);
            // Only a non-blank "total" above 20 triggers paging; a blank or absent total keeps the
            // first page alone.
            if(StrUtil.isNotBlank(returnData.getString("total")) && Integer.parseInt(returnData.getString("total")) > 20){
                Integer total = Integer.parseInt(returnData.getString("total"));
                // Page count is total divided by 20, rounded up. For total 45: 45 / 20 = 2,
                // remainder 5, so the count becomes 3, and pages 2 and 3 are requested below.
                Integer pageCount = total / 20;
                if (total % 20 > 0){
                    pageCount += 1;
                }
                // Starts at 2 because the first request already returned page 1.
                for (int i = 2; i <= pageCount; i++) {
                    // pageNum is written into the same base object the request holds, so each loop
                    // overwrites the previous page number.
                    object.put("pageNum",i);
                    requestObject.put("base",object);
                    List<SupplierCompanyHolding> page = companyHoldings(requestObject, interfaceCode);
                    // A null page means that call failed; the method returns at once, so the
                    // stamping and the delete-and-save below are skipped and the stored rows are
                    // left as they were.
                    if (page == null) {
                        return companyHoldings;
                    }
                    companyHoldings.addAll(page);
                }
            }
            // Records from the remote side carry no link to this enterprise, so each one gets its
            // account, head id, supplier name and a not-deleted flag before saving.
            for (SupplierCompanyHolding holding : companyHoldings) {
                holding.setElsAccount(enterpriseInfo.getElsAccount());
                holding.setHeadId(enterpriseInfo.getId());
                holding.setDeleted(CommonConstant.DEL_FLAG_0);
                holding.setSupplierName(enterpriseInfo.getName());
            }
            // Deletes all rows under this head id before inserting, so the table holds only the
            // latest fetch.
            supplierCompanyHoldingService.deleteByMainId(enterpriseInfo.getId());
            // The second argument is the MyBatis-Plus batch size, so the inserts are flushed in
            // groups of up to 2000 rows.
            supplierCompanyHoldingService.saveBatch(companyHoldings,2000);
        }
        return companyHoldings;
    }
    /**
     * Fetches one further page of company holdings and returns its parsed "items", or null when
     * the call fails so the caller can stop paging.
     */
    private List<SupplierCompanyHolding> companyHoldings(JSONObject requestObject,String interfaceCode){
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(requestObject, SERVICE, interfaceCode);
        if(response.isSuccess()){
            JSONObject returnData = (JSONObject) response.getResult();
            return JSON.parseArray(returnData.getString("items"),SupplierCompanyHolding.class);
        }
        return null;
    }

    /**
     * Same cycle as queryCompanyHolding, for human holdings: stored rows unless refreshed, remote
     * first page, extra pages when "total" exceeds 20, then stamping and replacement.
     */
    public List<SupplierHumanHolding> queryhumanHolding(RiskVO riskVO,ElsEnterpriseInfoDTO enterpriseInfo){
        List<SupplierHumanHolding> holdings = new ArrayList<>();
        if (!OLD.equals(riskVO.getUpdated())){
            holdings = supplierHumanHoldingService.selectByMainId(enterpriseInfo.getId());
            if(holdings.size() > 0){
                return holdings;
            }
        }

        JSONObject requestObject = new JSONObject();
        JSONObject object = new JSONObject();
        object.put("keyword",enterpriseInfo.getName());
        requestObject.put("base",object);
        String interfaceCode = SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("humanHolding");
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(requestObject, SERVICE, interfaceCode);
        if(response.isSuccess()) {
            JSONObject returnData = (JSONObject) response.getResult();
            holdings = JSON.parseArray(returnData.getString("items"),SupplierHumanHolding.class);
            // Page count is total / 20 rounded up; for total 21, pages 2 through 2 are fetched,
            // one extra call.
            if(StrUtil.isNotBlank(returnData.getString("total")) && Integer.parseInt(returnData.getString("total")) > 20){
                Integer total = Integer.parseInt(returnData.getString("total"));
                Integer pageCount = total / 20;
                if (total % 20 > 0){
                    pageCount += 1;
                }
                for (int i = 2; i <= pageCount; i++) {
                    object.put("pageNum",i);
                    requestObject.put("base",object);
                    List<SupplierHumanHolding> page = holdings(requestObject, interfaceCode);
                    if (page == null) {
                        return holdings;
                    }
                    holdings.addAll(page);
                }
            }
            for (SupplierHumanHolding holding : holdings) {
                // Each record gets a fresh id from IdWorker in place of whatever id was parsed
                // from the response.
                holding.setId(IdWorker.getIdStr());
                holding.setElsAccount(enterpriseInfo.getElsAccount());
                holding.setHeadId(enterpriseInfo.getId());
                holding.setDeleted(CommonConstant.DEL_FLAG_0);
                holding.setSupplierName(enterpriseInfo.getName());
            }
            supplierHumanHoldingService.deleteByMainId(enterpriseInfo.getId());
            // Deletes then saves in groups of up to 2000; an empty successful result still clears
            // the stored rows.
            supplierHumanHoldingService.saveBatch(holdings,2000);
        }
        return holdings;
    }

    /**
     * Returns one further page of human holdings, or null on a failed call to stop the paging
     * loop.
     */
    private List<SupplierHumanHolding> holdings(JSONObject requestObject,String interfaceCode){
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(requestObject, SERVICE, interfaceCode);
        if(response.isSuccess()){
            JSONObject returnData = (JSONObject) response.getResult();
            return JSON.parseArray(returnData.getString("items"),SupplierHumanHolding.class);
        }
        return null;
    }


    /**
     * Fetches jingpin records with the same paging rule as the holdings methods and replaces the
     * rows stored under the enterprise id.
     */
    public List<SupplierJingpin> queryJingpin(RiskVO riskVO,ElsEnterpriseInfoDTO enterpriseInfo){
        List<SupplierJingpin> jingpins = new ArrayList<>();
        if (!OLD.equals(riskVO.getUpdated())){
            jingpins = supplierJingpinService.selectByMainId(enterpriseInfo.getId());
            if(jingpins.size() > 0){
                return jingpins;
            }
        }

        JSONObject requestObject = new JSONObject();
        JSONObject object = new JSONObject();
        object.put("keyword",enterpriseInfo.getName());
        requestObject.put("base",object);
        String interfaceCode = SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("jingpin");
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(requestObject, SERVICE, interfaceCode);
        if(response.isSuccess()) {
            JSONObject returnData = (JSONObject) response.getResult();
            // The first page's items become the list that later pages are appended to.
            jingpins = JSON.parseArray(returnData.getString("items"),SupplierJingpin.class);
            // For total 40, 40 / 20 = 2 with no remainder, so only page 2 is fetched after the
            // first.
            if(StrUtil.isNotBlank(returnData.getString("total")) && Integer.parseInt(returnData.getString("total")) > 20){
                Integer total = Integer.parseInt(returnData.getString("total"));
                Integer pageCount = total / 20;
                if (total % 20 > 0){
                    pageCount += 1;
                }
                for (int i = 2; i <= pageCount; i++) {
                    object.put("pageNum",i);
                    requestObject.put("base",object);
                    List<SupplierJingpin> page = jingpins(requestObject, interfaceCode);
                    // On a failed page the rows collected so far are returned unstamped and
                    // unsaved.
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
            // Delete and save run only after all pages have arrived, so a partial fetch never
            // replaces stored rows.
            supplierJingpinService.deleteByMainId(enterpriseInfo.getId());
            supplierJingpinService.saveBatch(jingpins,2000);
        }
        return jingpins;
    }

    /**
     * Returns one further page of jingpin records, or null when the call fails.
     */
    private List<SupplierJingpin> jingpins(JSONObject requestObject,String interfaceCode){
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(requestObject, SERVICE, interfaceCode);
        if(response.isSuccess()){
            JSONObject returnData = (JSONObject) response.getResult();
            return JSON.parseArray(returnData.getString("items"),SupplierJingpin.class);
        }
        return null;
    }


    /**
     * Returns stored supply rows unless a refresh is forced; otherwise it asks the remote
     * interface once for each of the three years before the current one and keeps one record per
     * successful year. Stored rows are replaced only when at least one year came back, so a fully
     * failed refresh leaves them as they were.
     */
    public List<SupplierSupply> querySupply(RiskVO riskVO,ElsEnterpriseInfoDTO enterpriseInfo){
        List<SupplierSupply> supplies = new ArrayList<>();
        // Reads through the mapper rather than a service; an empty result falls through to the
        // remote calls.
        if (!OLD.equals(riskVO.getUpdated())){
            supplies = supplierSupplyMapper.selectByMainId(enterpriseInfo.getId());
            if(supplies.size() > 0){
                return supplies;
            }
        }

        JSONObject requestObject = new JSONObject();
        JSONObject object = new JSONObject();
        object.put("keyword",enterpriseInfo.getName());
        // One Calendar instance is used for the whole run, so the request years and the stored
        // suppliesYear values agree.
        Calendar rightNow = Calendar.getInstance();
        // The first call asks for the current year minus one; the later calls change only this key
        // on the same object.
        object.put("year",rightNow.get(Calendar.YEAR)-1);
        requestObject.put("base",object);
        String interfacecCode = SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("supply");
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(requestObject, SERVICE, interfacecCode);
        if(response.isSuccess()) {
            JSONObject jsonObject = (JSONObject) response.getResult();
            // Each successful year yields a single record parsed from the result object.
            SupplierSupply supply = JSON.parseObject(jsonObject.toString(), SupplierSupply.class);
            supply.setElsAccount(enterpriseInfo.getElsAccount());
            supply.setHeadId(enterpriseInfo.getId());
            supply.setDeleted(CommonConstant.DEL_FLAG_0);
            supply.setSupplierName(enterpriseInfo.getName());
            // The year is stored as a string, and the result itself carries no year, so the
            // requested year is recorded here.
            supply.setSuppliesYear(String.valueOf(rightNow.get(Calendar.YEAR)-1));
            supplies.add(supply);
        }

        // Re-puts year with the current year minus two; the keyword stays from the first request.
        object.put("year",rightNow.get(Calendar.YEAR)-2);
        requestObject.put("base",object);
        response = TianyanchaResultAnaLysisUtils.callIpaas(requestObject, SERVICE, interfacecCode);
        if(response.isSuccess()) {
            JSONObject jsonObject = (JSONObject) response.getResult();
            SupplierSupply supply = JSON.parseObject(jsonObject.toString(),SupplierSupply.class);
            supply.setElsAccount(enterpriseInfo.getElsAccount());
            supply.setHeadId(enterpriseInfo.getId());
            supply.setDeleted(CommonConstant.DEL_FLAG_0);
            supply.setSupplierName(enterpriseInfo.getName());
            supply.setSuppliesYear(String.valueOf(rightNow.get(Calendar.YEAR)-2));
            supplies.add(supply);
        }

        // The third call uses the current year minus three, so at most three supply records
        // result.
        object.put("year",rightNow.get(Calendar.YEAR)-3);
        requestObject.put("base",object);
        response = TianyanchaResultAnaLysisUtils.callIpaas(requestObject, SERVICE, interfacecCode);
        if(response.isSuccess()) {
            JSONObject jsonObject = (JSONObject) response.getResult();
            SupplierSupply supply = JSON.parseObject(jsonObject.toString(),SupplierSupply.class);
            supply.setElsAccount(enterpriseInfo.getElsAccount());
            supply.setHeadId(enterpriseInfo.getId());
            supply.setDeleted(CommonConstant.DEL_FLAG_0);
            supply.setSupplierName(enterpriseInfo.getName());
            supply.setSuppliesYear(String.valueOf(rightNow.get(Calendar.YEAR)-3));
            supplies.add(supply);
        }

        // Without this check a run where every year failed would delete the stored rows and save
        // nothing.
        if(!supplies.isEmpty()){
            supplierSupplyMapper.deleteByMainId(enterpriseInfo.getId());
            // The batch save comes from the SupplierSupplyService bean looked up in the Spring
            // context, while the delete above goes through the mapper field.
            SpringContextUtils.getBean(SupplierSupplyService.class).saveBatch(supplies);
        }
        return supplies;
    }

    /**
     * Same three-year cycle as querySupply for customer records, with the requested year kept in
     * customerYear and the rows read, deleted and saved through SupplierCustomerService.
     */
    public List<SupplierCustomer> queryCustomer(RiskVO riskVO,ElsEnterpriseInfoDTO enterpriseInfo){
        List<SupplierCustomer> customers = new ArrayList<>();
        if (!OLD.equals(riskVO.getUpdated())){
            customers = supplierCustomerService.selectByMainId(enterpriseInfo.getId());
            if(customers.size() > 0){
                return customers;
            }
        }

        JSONObject requestObject = new JSONObject();
        JSONObject object = new JSONObject();
        object.put("keyword",enterpriseInfo.getName());
        // The year is read from one Calendar instance, so the three requests and the stored years
        // line up.
        Calendar rightNow = Calendar.getInstance();
        object.put("year",rightNow.get(Calendar.YEAR)-1);
        requestObject.put("base",object);
        String interfaceCode = SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("customer");
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(requestObject, SERVICE, interfaceCode);
        if(response.isSuccess()) {
            JSONObject jsonObject = (JSONObject) response.getResult();
            SupplierCustomer customer = JSON.parseObject(jsonObject.toString(),SupplierCustomer.class);
            customer.setElsAccount(enterpriseInfo.getElsAccount());
            customer.setHeadId(enterpriseInfo.getId());
            customer.setDeleted(CommonConstant.DEL_FLAG_0);
            customer.setSupplierName(enterpriseInfo.getName());
            // Records the requested year, the current year minus one, on the customer record.
            customer.setCustomerYear(String.valueOf(rightNow.get(Calendar.YEAR)-1));
            customers.add(customer);
        }

        // Changes only the year key for the second call; the interface code and keyword stay the
        // same.
        object.put("year",rightNow.get(Calendar.YEAR)-2);
        requestObject.put("base",object);
        response = TianyanchaResultAnaLysisUtils.callIpaas(requestObject, SERVICE, interfaceCode);
        if(response.isSuccess()) {
            JSONObject jsonObject = (JSONObject) response.getResult();
            SupplierCustomer customer = JSON.parseObject(jsonObject.toString(),SupplierCustomer.class);
            customer.setElsAccount(enterpriseInfo.getElsAccount());
            customer.setHeadId(enterpriseInfo.getId());
            customer.setDeleted(CommonConstant.DEL_FLAG_0);
            customer.setSupplierName(enterpriseInfo.getName());
            customer.setCustomerYear(String.valueOf(rightNow.get(Calendar.YEAR)-2));
            customers.add(customer);
        }

        // Third and last year, the current year minus three.
        object.put("year",rightNow.get(Calendar.YEAR)-3);
        requestObject.put("base",object);
        response = TianyanchaResultAnaLysisUtils.callIpaas(requestObject, SERVICE, interfaceCode);
        if(response.isSuccess()) {
            JSONObject jsonObject = (JSONObject) response.getResult();
            SupplierCustomer customer = JSON.parseObject(jsonObject.toString(),SupplierCustomer.class);
            customer.setElsAccount(enterpriseInfo.getElsAccount());
            customer.setHeadId(enterpriseInfo.getId());
            customer.setDeleted(CommonConstant.DEL_FLAG_0);
            customer.setSupplierName(enterpriseInfo.getName());
            customer.setCustomerYear(String.valueOf(rightNow.get(Calendar.YEAR)-3));
            customers.add(customer);
        }

        // Stored rows are replaced only when at least one of the three calls succeeded.
        if(!customers.isEmpty()){
            supplierCustomerService.deleteByMainId(enterpriseInfo.getId());
            supplierCustomerService.saveBatch(customers);
        }

        return customers;
    }

    /**
     * Returns stored dishonest rows whose head id and distinction match the enterprise and
     * version, unless a refresh is forced or none exist; otherwise it delegates to
     * updateDishonest.
     */
    public List<SupplierDishonest> queryDishonest(RiskVO riskVO,ElsEnterpriseInfoDTO enterpriseInfo,String version){
        // OLD here is the value of the updated flag, not a version.
        if (!OLD.equals(riskVO.getUpdated())){
            QueryWrapper<SupplierDishonest> wrapper = new QueryWrapper<>();
            wrapper.eq("head_id",enterpriseInfo.getId());
            // The distinction filter keeps rows fetched through one interface version apart from
            // those fetched through the other.
            wrapper.eq("distinction",version);
            List<SupplierDishonest> dishonests = supplierDishonestService.list(wrapper);
            if(dishonests.size()>0){
                return dishonests;
            }
        }
        // Passes the enterprise's name, id and account one by one, so updateDishonest can also be
        // called with no RiskVO.
        return updateDishonest(enterpriseInfo.getName(),enterpriseInfo.getId(),enterpriseInfo.getElsAccount(),version);
    }

    /**
     * Fetches dishonest records for a company name through the interface picked by version, pages
     * when "total" exceeds 20, stamps each record with the given account, head id, version and
     * name, then replaces only the stored rows with that head id and distinction.
     */
    public List<SupplierDishonest> updateDishonest(String companyName, String enterpriseId, String elsAccount, String version) {
        List<SupplierDishonest> dishonests = new ArrayList<>();
        JSONObject requestObject = new JSONObject();
        JSONObject object = new JSONObject();
        object.put("keyword", companyName);
        requestObject.put("base",object);
        String interfaceCode = null;
        // NEW selects the "dishonests" config key; any other version value, including null,
        // selects "old-dishonests".
        if(NEW.equals(version)){
            interfaceCode = SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("dishonests");
        }else {
            interfaceCode = SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("old-dishonests");
        }
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(requestObject, SERVICE, interfaceCode);
        if(response.isSuccess()) {
            JSONObject returnData = (JSONObject) response.getResult();
            // Items of the first response; later pages are appended to this list.
            dishonests = JSON.parseArray(returnData.getString("items"),SupplierDishonest.class);
            // Page count rounds up: total 61 gives 61 / 20 = 3, remainder 1, so 4 pages, and pages
            // 2 to 4 are fetched.
            if(StrUtil.isNotBlank(returnData.getString("total")) && Integer.parseInt(returnData.getString("total")) > 20){
                Integer total = Integer.parseInt(returnData.getString("total"));
                Integer pageCount = total / 20;
                if (total % 20 > 0){
                    pageCount += 1;
                }
                for (int i = 2; i <= pageCount; i++) {
                    object.put("pageNum",i);
                    requestObject.put("base",object);
                    List<SupplierDishonest> page = dishonests(requestObject, interfaceCode);
                    // Early return on a failed page: the partial list goes back to the caller and
                    // nothing is deleted or saved.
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
                // Tags each record with the version used to fetch it, which is what queryDishonest
                // filters on.
                dishonest.setDistinction(version);
                dishonest.setSupplierName(companyName);
            }
            // Deletes by head id and distinction together, so rows of the other version for the
            // same enterprise survive.
            QueryWrapper<SupplierDishonest> wrapper = new QueryWrapper<>();
            wrapper.eq("head_id",enterpriseId);
            wrapper.eq("distinction",version);
            supplierDishonestService.remove(wrapper);
            // Inserts in groups of up to 200 rows.
            supplierDishonestService.saveBatch(dishonests,200);
        }
        return dishonests;
    }
    /**
     * Returns one further page of dishonest records, or null when the call fails so the caller
     * stops paging.
     */
    private List<SupplierDishonest> dishonests(JSONObject requestObject,String interfaceCode){
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(requestObject, SERVICE, interfaceCode);
        if(response.isSuccess()){
            JSONObject returnData = (JSONObject) response.getResult();
            return JSON.parseArray(returnData.getString("items"),SupplierDishonest.class);
        }
        return null;
    }


    /**
     * Version-filtered read of stored punishment-info rows; falls through to updatePunishmentInfo
     * when a refresh is forced or none match.
     */
    public List<SupplierPunishmentInfo> queryPunishmentInfo(RiskVO riskVO,ElsEnterpriseInfoDTO enterpriseInfo,String version){
        if (!OLD.equals(riskVO.getUpdated())){
            QueryWrapper<SupplierPunishmentInfo> wrapper = new QueryWrapper<>();
            wrapper.eq("head_id",enterpriseInfo.getId());
            wrapper.eq("distinction",version);
            List<SupplierPunishmentInfo> punishmentInfos = supplierPunishmentInfoService.list(wrapper);
            if(punishmentInfos.size()>0){
                return punishmentInfos;
            }
        }
        return updatePunishmentInfo(enterpriseInfo.getName(),enterpriseInfo.getId(),enterpriseInfo.getElsAccount(),version);
    }

    /**
     * Fetches punishment-info records through the interface picked by version, pages past 20,
     * stamps each record with the version and enterprise values, and replaces the stored rows for
     * that head id and distinction.
     */
    public List<SupplierPunishmentInfo> updatePunishmentInfo(String companyName, String enterpriseId, String elsAccount, String version) {
        List<SupplierPunishmentInfo> punishmentInfos = new ArrayList<>();
        JSONObject requestObject = new JSONObject();
        JSONObject object = new JSONObject();
        object.put("keyword", companyName);
        requestObject.put("base",object);
        String interfaceCode = null;
        // NEW maps to the "punishmentInfo" key and every other version to "old-punishmentInfo".
        if(NEW.equals(version)){
            interfaceCode = SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("punishmentInfo");
        }else {
            interfaceCode = SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("old-punishmentInfo");
        }
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(requestObject, SERVICE, interfaceCode);
        if(response.isSuccess()) {
            JSONObject returnData = (JSONObject) response.getResult();
            punishmentInfos = JSON.parseArray(returnData.getString("items"),SupplierPunishmentInfo.class);
            if(StrUtil.isNotBlank(returnData.getString("total")) && Integer.parseInt(returnData.getString("total")) > 20){
                Integer total = Integer.parseInt(returnData.getString("total"));
                Integer pageCount = total / 20;
                if (total % 20 > 0){
                    pageCount += 1;
                }
                for (int i = 2; i <= pageCount; i++) {
                    object.put("pageNum",i);
                    requestObject.put("base",object);
                    List<SupplierPunishmentInfo> page = punishmentInfos(requestObject, interfaceCode);
                    // Returns the partial list on the first failed page, before the stamping and
                    // saving below.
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
            QueryWrapper<SupplierPunishmentInfo> wrapper = new QueryWrapper<>();
            wrapper.eq("head_id",enterpriseId);
            wrapper.eq("distinction",version);
            // Only rows of this head id and version are removed; the save after it uses the
            // default batch size of the service's saveBatch.
            supplierPunishmentInfoService.remove(wrapper);
            supplierPunishmentInfoService.saveBatch(punishmentInfos);
        }
        return punishmentInfos;
    }
    /**
     * Returns one further page of punishment-info records, or null when the call fails.
     */
    private List<SupplierPunishmentInfo> punishmentInfos(JSONObject requestObject,String interfaceCode){
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(requestObject, SERVICE, interfaceCode);
        if(response.isSuccess()){
            JSONObject returnData = (JSONObject) response.getResult();
            return JSON.parseArray(returnData.getString("items"),SupplierPunishmentInfo.class);
        }
        return null;
    }


    /**
     * Version-filtered read of stored punishment rows; delegates to updatePunishment when a
     * refresh is forced or none are stored for this version.
     */
    public List<SupplierPunishment> queryPunishment(RiskVO riskVO,ElsEnterpriseInfoDTO enterpriseInfo,String version){
        if (!OLD.equals(riskVO.getUpdated())){
            QueryWrapper<SupplierPunishment> wrapper = new QueryWrapper<>();
            wrapper.eq("head_id",enterpriseInfo.getId());
            wrapper.eq("distinction",version);
            List<SupplierPunishment> punishments = supplierPunishmentService.list(wrapper);
            if(punishments.size()>0){
                return punishments;
            }
        }
        return updatePunishment(enterpriseInfo.getName(),enterpriseInfo.getId(),enterpriseInfo.getElsAccount(),version);
    }

    /**
     * Fetches punishment records for the company name, reading extra pages when "total" exceeds
     * 20, and replaces the stored rows that match head id and version.
     */
    public List<SupplierPunishment> updatePunishment(String companyName, String enterpriseId, String elsAccount, String version) {
        List<SupplierPunishment> punishments = new ArrayList<>();
        JSONObject requestObject = new JSONObject();
        JSONObject object = new JSONObject();
        object.put("keyword", companyName);
        requestObject.put("base",object);
        String interfaceCode = null;
        // Chooses between the "punishment" and "old-punishment" config keys by the version
        // argument.
        if(NEW.equals(version)){
            interfaceCode = SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("punishment");
        }else {
            interfaceCode = SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("old-punishment");
        }
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(requestObject, SERVICE, interfaceCode);
        if(response.isSuccess()) {
            JSONObject returnData = (JSONObject) response.getResult();
            punishments = JSON.parseArray(returnData.getString("items"),SupplierPunishment.class);
            if(StrUtil.isNotBlank(returnData.getString("total")) && Integer.parseInt(returnData.getString("total")) > 20){
                Integer total = Integer.parseInt(returnData.getString("total"));
                Integer pageCount = total / 20;
                if (total % 20 > 0){
                    pageCount += 1;
                }
                for (int i = 2; i <= pageCount; i++) {
                    object.put("pageNum",i);
                    requestObject.put("base",object);
                    List<SupplierPunishment> page = punishments(requestObject, interfaceCode);
                    // A failed page returns what was collected so far, with no stamping and no
                    // write.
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
            wrapper.eq("head_id",enterpriseId);
            wrapper.eq("distinction",version);
            // Removes this version's rows for the enterprise and saves the new list, even when it
            // is empty.
            supplierPunishmentService.remove(wrapper);
            supplierPunishmentService.saveBatch(punishments);
        }
        return punishments;
    }
    /**
     * Returns one further page of punishment records, or null when the call fails.
     */
    private List<SupplierPunishment> punishments(JSONObject requestObject,String interfaceCode){
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(requestObject, SERVICE, interfaceCode);
        if(response.isSuccess()){
            JSONObject returnData = (JSONObject) response.getResult();
            return JSON.parseArray(returnData.getString("items"),SupplierPunishment.class);
        }
        return null;
    }


    /**
     * Version-filtered read of stored abnormal-operation rows, falling through to updateAbnromal
     * when refreshing or when none are stored.
     */
    public List<SupplierAbnormal> queryAbnormal(RiskVO riskVO,ElsEnterpriseInfoDTO enterpriseInfo,String version){
        if (!OLD.equals(riskVO.getUpdated())){
            QueryWrapper<SupplierAbnormal> wrapper = new QueryWrapper<>();
            wrapper.eq("head_id",enterpriseInfo.getId());
            wrapper.eq("distinction",version);
            List<SupplierAbnormal> abnormals = supplierAbnormalService.list(wrapper);
            if(abnormals.size()>0){
                return abnormals;
            }
        }
        return updateAbnromal(enterpriseInfo.getName(),enterpriseInfo.getId(),enterpriseInfo.getElsAccount(),version);
    }

    /**
     * Fetches abnormal-operation records through the version's interface, pages when "total"
     * exceeds 20, stamps each record with the version and enterprise values, and replaces the
     * matching stored rows.
     */
    public List<SupplierAbnormal> updateAbnromal(String companyName, String enterpriseId, String elsAccount, String version) {
        List<SupplierAbnormal> abnormals = new ArrayList<>();
        JSONObject requestObject = new JSONObject();
        JSONObject object = new JSONObject();
        object.put("keyword", companyName);
        requestObject.put("base",object);
        String interfaceCode = null;
        // The "abnormal" key serves NEW and "old-abnormal" serves every other version.
        if(NEW.equals(version)){
            interfaceCode = SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("abnormal");
        }else {
            interfaceCode = SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("old-abnormal");
        }
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(requestObject, SERVICE, interfaceCode);
        if(response.isSuccess()) {
            JSONObject returnData = (JSONObject) response.getResult();
            abnormals = JSON.parseArray(returnData.getString("items"),SupplierAbnormal.class);
            if(StrUtil.isNotBlank(returnData.getString("total")) && Integer.parseInt(returnData.getString("total")) > 20){
                Integer total = Integer.parseInt(returnData.getString("total"));
                Integer pageCount = total / 20;
                if (total % 20 > 0){
                    pageCount += 1;
                }
                for (int i = 2; i <= pageCount; i++) {
                    object.put("pageNum",i);
                    requestObject.put("base",object);
                    List<SupplierAbnormal> page = abnormals(requestObject, interfaceCode);
                    // Stops on the first failed page and returns the records gathered so far
                    // without saving them.
                    if (page == null) {
                        return abnormals;
                    }
                    abnormals.addAll(page);
                }
            }
            for (SupplierAbnormal abnormal : abnormals) {
                abnormal.setElsAccount(elsAccount);
                abnormal.setHeadId(enterpriseId);
                abnormal.setDeleted(CommonConstant.DEL_FLAG_0);
                abnormal.setDistinction(version);
                abnormal.setSupplierName(companyName);
            }
            QueryWrapper<SupplierAbnormal> wrapper = new QueryWrapper<>();
            wrapper.eq("head_id",enterpriseId);
            wrapper.eq("distinction",version);
            // Delete and save are scoped to head id and distinction, leaving the other version's
            // rows intact.
            supplierAbnormalService.remove(wrapper);
            supplierAbnormalService.saveBatch(abnormals);
        }
        return abnormals;
    }
    /**
     * Returns one further page of abnormal-operation records, or null when the call fails.
     */
    private List<SupplierAbnormal> abnormals(JSONObject requestObject,String interfaceCode){
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(requestObject, SERVICE, interfaceCode);
        if(response.isSuccess()){
            JSONObject returnData = (JSONObject) response.getResult();
            return JSON.parseArray(returnData.getString("items"),SupplierAbnormal.class);
        }
        return null;
    }


    /**
     * Bankruptcy records are kept per enterprise with no distinction, so a refresh replaces all
     * stored rows under the head id.
     */
    public List<SupplierBankruptcy> queryBankruptcy(RiskVO riskVO,ElsEnterpriseInfoDTO enterpriseInfo){
        List<SupplierBankruptcy> bankruptcies = new ArrayList<>();
        // When the updated flag isn't OLD and rows exist, they are returned and no remote call is
        // made.
        if (!OLD.equals(riskVO.getUpdated())){
            bankruptcies = supplierBankruptcyService.selectByMainId(enterpriseInfo.getId());
            if(bankruptcies.size()>0){
                return bankruptcies;
            }
        }

        JSONObject requestObject = new JSONObject();
        JSONObject object = new JSONObject();
        object.put("keyword",enterpriseInfo.getName());
        requestObject.put("base",object);
        String interfaceCode = SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("bankruptcy");
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(requestObject, SERVICE, interfaceCode);
        if(response.isSuccess()) {
            JSONObject returnData = (JSONObject) response.getResult();
            // First page items; the loop below appends the rest when "total" exceeds 20.
            bankruptcies = JSON.parseArray(returnData.getString("items"),SupplierBankruptcy.class);
            if(StrUtil.isNotBlank(returnData.getString("total")) && Integer.parseInt(returnData.getString("total")) > 20){
                Integer total = Integer.parseInt(returnData.getString("total"));
                Integer pageCount = total / 20;
                if (total % 20 > 0){
                    pageCount += 1;
                }
                for (int i = 2; i <= pageCount; i++) {
                    object.put("pageNum",i);
                    requestObject.put("base",object);
                    List<SupplierBankruptcy> page = bankruptcies(requestObject, interfaceCode);
                    // On a failed page the list collected so far is returned as is, and the stored
                    // rows stay.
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
            // Deletes by head id, then inserts in groups of up to 200 rows.
            supplierBankruptcyService.deleteByMainId(enterpriseInfo.getId());
            supplierBankruptcyService.saveBatch(bankruptcies,200);
        }
        return bankruptcies;
    }
    /**
     * Returns one further page of bankruptcy records, or null when the call fails.
     */
    private List<SupplierBankruptcy> bankruptcies(JSONObject requestObject,String interfaceCode){
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(requestObject, SERVICE, interfaceCode);
        if(response.isSuccess()){
            JSONObject returnData = (JSONObject) response.getResult();
            return JSON.parseArray(returnData.getString("items"),SupplierBankruptcy.class);
        }
        return null;
    }

    /**
     * Version-filtered read of stored zhixing rows; calls updateZhixing when refreshing or when
     * none are stored for this version.
     */
    public List<SupplierZhixinginfo> queryZhixing(RiskVO riskVO,ElsEnterpriseInfoDTO enterpriseInfo,String version){
        if (!OLD.equals(riskVO.getUpdated())){
            QueryWrapper<SupplierZhixinginfo> wrapper = new QueryWrapper<>();
            wrapper.eq("head_id",enterpriseInfo.getId());
            wrapper.eq("distinction",version);
            List<SupplierZhixinginfo> zhixinginfos = supplierZhixinginfoService.list(wrapper);
            if(zhixinginfos.size()>0){
                return zhixinginfos;
            }
        }
        return updateZhixing(enterpriseInfo.getName(),enterpriseInfo.getId(),enterpriseInfo.getElsAccount(),version);
    }

    /**
     * Fetches zhixing records for the company name through the version's interface, collects extra
     * pages when "total" exceeds 20, stamps each record and replaces the rows matching head id and
     * version.
     */
    public List<SupplierZhixinginfo> updateZhixing(String companyName, String enterpriseId, String elsAccount, String version) {
        List<SupplierZhixinginfo> zhixinginfos = new ArrayList<>();
        JSONObject requestObject = new JSONObject();
        JSONObject object = new JSONObject();
        object.put("keyword", companyName);
        requestObject.put("base",object);
        String interfaceCode = null;
        // NEW selects "zhixing" and other versions "old-zhixing".
        if(NEW.equals(version)){
            interfaceCode = SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("zhixing");
        }else {
            interfaceCode = SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("old-zhixing");
        }
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(requestObject, SERVICE, interfaceCode);
        if(response.isSuccess()) {
            JSONObject returnData = (JSONObject) response.getResult();
            zhixinginfos = JSON.parseArray(returnData.getString("items"),SupplierZhixinginfo.class);
            if(StrUtil.isNotBlank(returnData.getString("total")) && Integer.parseInt(returnData.getString("total")) > 20){
                Integer total = Integer.parseInt(returnData.getString("total"));
                Integer pageCount = total / 20;
                if (total % 20 > 0){
                    pageCount += 1;
                }
                for (int i = 2; i <= pageCount; i++) {
                    object.put("pageNum",i);
                    requestObject.put("base",object);
                    List<SupplierZhixinginfo> page = zhixinginfos(requestObject, interfaceCode);
                    // A failed page ends the method with the partial list and no database write.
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
            wrapper.eq("head_id",enterpriseId);
            wrapper.eq("distinction",version);
            // Removes this version's rows, then inserts in groups of up to 2000.
            supplierZhixinginfoService.remove(wrapper);
            supplierZhixinginfoService.saveBatch(zhixinginfos,2000);
        }
        return zhixinginfos;
    }
    /**
     * Returns one further page of zhixing records, or null when the call fails.
     */
    private List<SupplierZhixinginfo> zhixinginfos(JSONObject requestObject,String interfaceCode){
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(requestObject, SERVICE, interfaceCode);
        if(response.isSuccess()){
            JSONObject returnData = (JSONObject) response.getResult();
            return JSON.parseArray(returnData.getString("items"),SupplierZhixinginfo.class);
        }
        return null;
    }


    /**
     * Version-filtered read of stored judicial rows; falls through to updateJudicials when
     * refreshing or when none match.
     */
    public List<SupplierJudicial> queryJudicial(RiskVO riskVO,ElsEnterpriseInfoDTO enterpriseInfo,String version){
        if (!OLD.equals(riskVO.getUpdated())){
            QueryWrapper<SupplierJudicial> wrapper = new QueryWrapper<>();
            wrapper.eq("head_id",enterpriseInfo.getId());
            wrapper.eq("distinction",version);
            List<SupplierJudicial> judicials = supplierJudicialService.list(wrapper);
            if(judicials.size()>0){
                return judicials;
            }
        }
        return updateJudicials(enterpriseInfo.getName(),enterpriseInfo.getId(),enterpriseInfo.getElsAccount(),version);
    }

    /**
     * Fetches judicial records through the version's interface, pages past 20, stamps each record
     * with the version and enterprise values, and replaces the stored rows for that head id and
     * distinction.
     */
    public List<SupplierJudicial> updateJudicials(String companyName, String enterpriseId, String elsAccount, String version) {
        List<SupplierJudicial> judicials = new ArrayList<>();
        JSONObject requestObject = new JSONObject();
        JSONObject object = new JSONObject();
        object.put("keyword", companyName);
        requestObject.put("base",object);
        String interfaceCode = null;
        // NEW selects "judicials"; any other version selects "old-judicials".
        if(NEW.equals(version)){
            interfaceCode = SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("judicials");
        }else {
            interfaceCode = SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("old-judicials");
        }
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(requestObject, SERVICE, interfaceCode);
        if(response.isSuccess()) {
            JSONObject returnData = (JSONObject) response.getResult();
            judicials = JSON.parseArray(returnData.getString("items"),SupplierJudicial.class);

            // For total 100 the page count is exactly 5, so pages 2 to 5 are fetched after the
            // first.
            if(StrUtil.isNotBlank(returnData.getString("total")) && Integer.parseInt(returnData.getString("total")) > 20){
                Integer total = Integer.parseInt(returnData.getString("total"));
                Integer pageCount = total / 20;
                if (total % 20 > 0){
                    pageCount += 1;
                }
                for (int i = 2; i <= pageCount; i++) {
                    object.put("pageNum",i);
                    requestObject.put("base",object);
                    List<SupplierJudicial> page = judicials(requestObject, interfaceCode);
                    // Returns the records gathered so far when a page call fails, skipping the
                    // stamping and the write.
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
            wrapper.eq("head_id",enterpriseId);
            wrapper.eq("distinction",version);
            // Only this version's rows are removed before the new list is saved in groups of up to
            // 2000.
            supplierJudicialService.remove(wrapper);
            supplierJudicialService.saveBatch(judicials,2000);
        }
        return judicials;
    }
    /**
     * Returns one further page of judicial records, or null when the call fails.
     */
    private List<SupplierJudicial> judicials(JSONObject requestObject,String interfaceCode){
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(requestObject, SERVICE, interfaceCode);
        if(response.isSuccess()){
            JSONObject returnData = (JSONObject) response.getResult();
            return JSON.parseArray(returnData.getString("items"),SupplierJudicial.class);
        }
        return null;
    }


    /**
     * Version-filtered read of stored lawsuit rows; delegates to updateLawsuit when refreshing or
     * when none are stored for this version.
     */
    public List<SupplierLawsuit> queryLawsuit(RiskVO riskVO,ElsEnterpriseInfoDTO enterpriseInfo,String version){
        if (!OLD.equals(riskVO.getUpdated())){
            QueryWrapper<SupplierLawsuit> wrapper = new QueryWrapper<>();
            wrapper.eq("head_id",enterpriseInfo.getId());
            wrapper.eq("distinction",version);
            List<SupplierLawsuit> lawsuits = supplierLawsuitService.list(wrapper);
            if(lawsuits.size()>0){
                return lawsuits;
            }
        }
        // Passes the enterprise fields directly, the same way the other version-split categories
        // do.
        return updateLawsuit(enterpriseInfo.getName(),enterpriseInfo.getId(),enterpriseInfo.getElsAccount(),version);
    }

    /**
     * Fetches lawsuit records for the company name through the version's interface, collects extra
     * pages when "total" exceeds 20, clears parsed ids, stamps each record and replaces the rows
     * matching head id and version.
     */
    public List<SupplierLawsuit> updateLawsuit(String companyName, String enterpriseId, String elsAccount, String version) {
        List<SupplierLawsuit> lawsuits = new ArrayList<>();
        JSONObject requestObject = new JSONObject();
        JSONObject object = new JSONObject();
        object.put("keyword", companyName);
        requestObject.put("base",object);
        String interfaceCode = null;
        // NEW selects "lawsuit" and any other version "old-lawsuit".
        if(NEW.equals(version)){
            interfaceCode = SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("lawsuit");
        }else {
            interfaceCode = SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("old-lawsuit");
        }
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(requestObject, SERVICE, interfaceCode);
        if(response.isSuccess()) {
            JSONObject returnData = (JSONObject) response.getResult();
            lawsuits = JSON.parseArray(returnData.getString("items"),SupplierLawsuit.class);
            if(StrUtil.isNotBlank(returnData.getString("total")) && Integer.parseInt(returnData.getString("total")) > 20) {
                Integer total = Integer.parseInt(returnData.getString("total"));
                // Rounds the page count up: total 21 gives 1 remainder 1, so 2 pages.
                Integer pageCount = total / 20;
                if (total % 20 > 0) {
                    pageCount += 1;
                }
                for (int i = 2; i <= pageCount; i++) {
                    object.put("pageNum",i);
                    requestObject.put("base",object);
                    List<SupplierLawsuit> page = lawsuit(requestObject, interfaceCode);
                    // A failed page returns the partial list without touching the stored rows.
                    if (page == null) {
                        return lawsuits;
                    }
                    lawsuits.addAll(page);
                }
            }
            for (SupplierLawsuit supplierLawsuit : lawsuits) {
                // Drops any id parsed from the response before the rows are saved.
                supplierLawsuit.setId(null);
                supplierLawsuit.setElsAccount(elsAccount);
                supplierLawsuit.setHeadId(enterpriseId);
                supplierLawsuit.setDeleted(CommonConstant.DEL_FLAG_0);
                supplierLawsuit.setDistinction(version);
                supplierLawsuit.setSupplierName(companyName);
            }
            QueryWrapper<SupplierLawsuit> wrapper = new QueryWrapper<>();
                wrapper.eq("head_id",enterpriseId);
                wrapper.eq("distinction",version);
            // Removes this version's lawsuit rows for the enterprise, then saves in groups of up
            // to 2000.
            supplierLawsuitService.remove(wrapper);
            supplierLawsuitService.saveBatch(lawsuits,2000);
        }
        return lawsuits;
    }
    /**
     * Returns one further page of lawsuit records, or null when the call fails.
     */
    private List<SupplierLawsuit> lawsuit(JSONObject requestObject,String interfaceCode){
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaas(requestObject, SERVICE, interfaceCode);
        if(response.isSuccess()){
            JSONObject returnData = (JSONObject) response.getResult();
            return JSON.parseArray(returnData.getString("items"),SupplierLawsuit.class);
        }
        return null;
    }

    /**
     * Finds the relationships behind a set of suppliers, reusing today's stored result when its
     * last request succeeded. Otherwise it calls the remote interface, stores the serialized
     * response on a new row or on today's latest row, and returns that stored JSON.
     */
    @Override
    public JSONObject queryBehindRelationship(List<String> supplierNameList) {
        // Sorts the caller's list in place, so the same names in any order build the same key.
        Collections.sort(supplierNameList);
        // The comma-joined sorted names are both the lookup key in supplier_name and the
        // companyNames value sent to the remote side.
        String supplierNames = StrUtil.join(",",supplierNameList);
        QueryWrapper<SupplierBehindRelationship> queryWrapper = new QueryWrapper<SupplierBehindRelationship>();
        // Matches the joined string exactly, so a list with one more or one fewer name is a
        // separate entry.
        queryWrapper.eq("supplier_name", supplierNames);
        // Compares create_time, formatted by the database as YYYY-MM-DD, with today's date from
        // DateUtils in yyyy-MM-dd, so only rows created today match.
        queryWrapper.apply("TO_CHAR (create_time,'YYYY-MM-DD') = '"+DateUtils.getDate("yyyy-MM-dd")+"'");
        // Newest first, so get(0) below is today's latest row for this key.
        queryWrapper.orderByDesc("create_time");
        List<SupplierBehindRelationship> relationships = supplierBehindRelationshipService.list(queryWrapper);
        // Fresh id for the new row; replaced by the existing row's id when today's row is retried.
        String uuid = IdWorker.getIdStr();
        SupplierBehindRelationship relationship = null;
        // No row today means a first request, and the new-row path below is taken.
        if(relationships != null && relationships.size() > 0){
            relationship = relationships.get(0);
            // Status 0 is set by processProperties on success, so today's successful result is
            // returned with no remote call.
            if (0 == relationship.getRequestStatus()){
                String requestResult = relationship.getRequestResult();
                JSONObject jsonObject = JSONObject.parseObject(requestResult);
                return jsonObject;
            }else {
                // A failed row is retried under its own id, so the uuid sent and the row updated
                // stay the same.
                uuid = relationship.getId();
            }
        }
        JSONObject requestObject = new JSONObject();
        JSONObject object = new JSONObject();
        // The remote request carries the joined names and the uuid, which is also the stored row's
        // id.
        object.put("companyNames", supplierNames);
        object.put("uuid", uuid);
        requestObject.put("base",object);
        // Config key for this interface; the actual interface code is looked up from it.
        String ipaasConfigCode = "enterprise_behind_relationship";
        String interfaceCode = SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode(ipaasConfigCode);
        // Uses the string-result variant of the call helper, unlike the category queries.
        Result<?> response = TianyanchaResultAnaLysisUtils.callIpaasStringResult(requestObject, SERVICE, interfaceCode);
        log.info("[幕后关系发现（异步）-1140]-查询企业[{}]幕后关系结果为:[{}]", supplierNames, JSONObject.toJSONString(response));
        if(response.isSuccess()) {
        }
        // No row today: a new one is built with the current tenant, the joined names and the login
        // user as creator.
        if (relationship == null){
            relationship = new SupplierBehindRelationship();
            relationship.setId(uuid);
            // The account comes from the tenant context of the calling thread, not from a
            // parameter.
            relationship.setElsAccount(TenantContext.getTenant());
            relationship.setSupplierName(supplierNames);
            relationship.setDeleted(CommonConstant.DEL_FLAG_0);
            // Requires a logged-in user; processProperties reads it again for the update fields.
            relationship.setCreateBy(SysUtil.getLoginUser().getSubAccount());
            relationship.setCreateTime(new Date());
            // Stores the response and status before the insert, so a failed call is saved too and
            // retried on the next request today.
            processProperties(relationship, response);
            supplierBehindRelationshipService.save(relationship);
        }else {
            // Existing row: its result, status and update fields are overwritten in place.
            processProperties(relationship, response);
            supplierBehindRelationshipService.updateById(relationship);
        }
        // Returns the whole serialized Result as stored, so the caller gets its success flag along
        // with the payload, the same way a cached hit does.
        return JSONObject.parseObject(relationship.getRequestResult());
    }

    /**
     * Splits the account list into batches and queues each batch on the pool for a forced refresh
     * of every risk category. Returns a one-element message list for empty input; otherwise it
     * returns null at once, while the batches are still running.
     */
    @Override
    public List<String> refreshAllRisk(List<String> collect) {
        // Arrays.asList returns a fixed-size list holding the message.
        if(collect.isEmpty()){
            return Arrays.asList("传入供应商列表为空");
        }
        // Accounts are added to list1 one by one and a batch is flushed whenever i reaches a
        // non-zero multiple of 2000.
        int listCount = collect.size();
        List<String> list1 = new ArrayList<>();
        for (int i = 0; i < listCount; i++) {
            list1.add(collect.get(i));
            // Skips i = 0 so an empty batch isn't flushed. At i = 2000 list1 holds indices 0 to
            // 2000, 2001 accounts; each later flush holds the next 2000, so 4500 accounts queue
            // 2001, 2000 and then 499 in the tail.
            if (i ==0 ? false:(i%2000==0)){
                // snapshot the batch before list1 is cleared for the next one
                List<String> strings1 = new ArrayList<>(list1);
                // Each batch runs on its own pool task, so batches can run at the same time on
                // different threads.
                srmPoolTaskExecutor.execute(() -> {
                    // Sets a fixed tenant on the pool thread before any query runs.
                    TenantContext.setTenant("1517606");
                    List<String> strings = runRiskElsAccount(strings1);
                    log.error("执行完毕,执行失败供应商"+StrUtil.join(",", strings));
                });
                // Clearing is fine because the task holds its own copy made just above.
                list1.clear();
            }
        }
        // Tail batch for the accounts left after the last multiple of 2000.
        if (list1.size()>0){
            // Passes list1 itself instead of a copy; nothing touches it after this point.
            srmPoolTaskExecutor.execute(() -> {
                TenantContext.setTenant("1517606");
                List<String> strings = runRiskElsAccount(list1);
                log.error("执行完毕,执行失败供应商"+StrUtil.join(",", strings));
            });
        }
        // Callers can't tell success from failure by the return value; failures are only logged by
        // each task.
        return null;
    }

    /**
     * Refreshes each account in turn and returns the accounts whose refresh threw, so one bad
     * account doesn't stop the rest of the batch.
     */
    private List<String> runRiskElsAccount(List<String> riskVOS) {
        List<String> strings = new ArrayList<>();
        for (String elsAccount : riskVOS) {
            try {
                RiskVO riskVO1 = new RiskVO();
                riskVO1.setElsAccount(elsAccount);
                // "1" matches OLD, so each category method skips stored rows and calls the remote
                // interface.
                riskVO1.setUpdated("1");
                // Risk type "5" is compared against the RiskTypeEnum values in
                // queryRiskByElsAccount to choose which category groups run.
                riskVO1.setRiskType("5");
                // The returned report is discarded; only the side effect of replacing stored rows
                // is wanted.
                queryRiskByElsAccount(riskVO1);
                // Two-second pause after each successful account; it sits inside the try, so a
                // failing account skips the pause.
                Thread.sleep(2000);
            }catch (Exception e){
                strings.add(elsAccount);
                log.error(e.getMessage()+"#####"+e);
            }
        }
        return strings;
    }

    /**
     * Stamps a relationship row with the serialized response, the current user and time, and a
     * status that queryBehindRelationship reads to choose between returning the cached result and
     * retrying.
     */
    private void processProperties(SupplierBehindRelationship relationship, Result<?> response) {
        // Stores the whole Result, not just its payload, which is why queryBehindRelationship
        // returns the same shape from cache and from a fresh call.
        relationship.setRequestResult(JSONObject.toJSONString(response));
        relationship.setUpdateBy(SysUtil.getLoginUser().getSubAccount());
        relationship.setUpdateTime(new Date());
        // 0 marks success and 1 failure; only 0 lets a later call today reuse the stored result.
        if (response.isSuccess()){
            relationship.setRequestStatus(0);
        }else {
            relationship.setRequestStatus(1);
        }
    }

}
