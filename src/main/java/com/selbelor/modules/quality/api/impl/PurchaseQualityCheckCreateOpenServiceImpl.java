/*
 * Turns inspection lines pushed from an ERP system into stored purchase-side incoming quality
 * check documents, and returns the document and line numbers given to each line. invoke takes a
 * Redis lock, checks every line for required fields, rejects lines whose transaction id is already
 * stored, and fills in supplier, material, responsible-person and category-division data through
 * remote calls. It then groups the lines into headers and numbers them through
 * handleQualityCheckData and handleHeadData, and saves all headers and then all items in batches.
 * Any failure stops the call before the saves, so nothing is stored, and the lock is released in
 * every case.
 */
package com.selbelor.modules.quality.api.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.delivery.enumerate.CheckStatusEnum;
import com.selbelor.modules.extend.api.dto.category.PurchaseCategoryDivisionDTO;
import com.selbelor.modules.extend.api.dto.category.vo.CategoryDivisionParameterDTOVO;
import com.selbelor.modules.extend.api.dto.category.vo.CategoryDivisionResultDTOVO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.quality.entity.PurchaseQualityCheckHead;
import com.selbelor.modules.quality.entity.PurchaseQualityCheckItem;
import com.selbelor.modules.quality.entity.SaleQualityCheckHead;
import com.selbelor.modules.quality.entity.SaleQualityCheckItem;
import com.selbelor.modules.quality.rpc.service.QualityInvokeAccountExtendRpcService;
import com.selbelor.modules.quality.rpc.service.QualityInvokeMaterialRpcService;
import com.selbelor.modules.quality.rpc.service.QualityInvokeOrderExtendRpcService;
import com.selbelor.modules.quality.rpc.service.QualityInvokeSupplierRpcService;
import com.selbelor.modules.quality.service.PurchaseQualityCheckHeadService;
import com.selbelor.modules.quality.service.PurchaseQualityCheckItemService;
import com.selbelor.modules.quality.service.SaleQualityCheckHeadService;
import com.selbelor.modules.quality.service.SaleQualityCheckItemService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Description: 来料检测创建-采方接口
 */
@Service
public class PurchaseQualityCheckCreateOpenServiceImpl implements SimpleOpenApiRpcService {
    private static final Logger log = LoggerFactory.getLogger(PurchaseQualityCheckCreateOpenServiceImpl.class);
    @Resource
    private PurchaseQualityCheckHeadService purchaseQualityCheckHeadService;
    @Resource
    private PurchaseQualityCheckItemService purchaseQualityCheckItemService;
    @Resource
    private SaleQualityCheckHeadService saleQualityCheckHeadService;
    @Resource
    private SaleQualityCheckItemService saleQualityCheckItemService;
    @Resource
    private QualityInvokeMaterialRpcService qualityInvokeMaterialRpcService;
    @Resource
    private QualityInvokeSupplierRpcService qualityInvokeSupplierRpcService;
    @Resource
    private QualityInvokeOrderExtendRpcService qualityInvokeOrderExtendRpcService;
    @Resource
    private QualityInvokeAccountExtendRpcService qualityInvokeAccountExtendRpcService;
    /**
     * Used only to fetch the default "qualityCheck" template; invokeBaseRpcService below is the
     * same type and is used for document numbers.
     */
    @Resource
    private InvokeBaseRpcService baseRpcService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private RedisUtil redisUtil;
    /**
     * A single fixed key, so every call of invoke, from any node sharing this Redis, competes for
     * the same lock and calls run one at a time.
     */
    private static final String LOCK_KEY = "ERP_qualityCheck_";
    /**
     * Lock lifetime in milliseconds: 120 * 1000 = 120000, two minutes, after which Redis drops the
     * lock even if it was never released.
     */
    private static final Long LOCK_EXPIRE_TIME = 120 * 1000L;
    /**
     * Passed to tryLockWithTimeout as its wait limit.
     */
    private static final Long TIME_OUT = 30L;

    /**
     * Entry point for the open API; the reply holds a "checkItemData" array with one entry per
     * saved line, and it is empty when the request has no "headList".
     */
    @Override
    public JSONObject invoke(JSONObject jsonObject) {
        List<PurchaseQualityCheckHead> insertHeadList = new ArrayList<>();
        List<PurchaseQualityCheckItem> insertItemList = new ArrayList<>();
        log.info("来料检测接口入参为" + jsonObject.toString());
        Assert.isTrue(ObjectUtil.isNotEmpty(jsonObject), I18nUtil.translate("i18n_alert_wLIiyVNsLVVImWF_4d897788", "来料检测接口入参为空，请检查数据"));
        // Fixed owner value for the lock; the same value must be passed to releaseDistributedLock
        // or the release would not match the holder.
        String requestId = "100000";
        // A failed acquire throws before the try block, so the finally release never runs for a
        // call that did not get the lock.
        if (!redisUtil.tryLockWithTimeout(LOCK_KEY, requestId, LOCK_EXPIRE_TIME, TIME_OUT)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_wLIiyViKRcsVxPVBRc_19e2634a", "来料检测接口正在执行中，请不要重复执行"));
        }
        try {
            // Without "headList" no lists are filled, nothing is saved, and the call still returns
            // an empty checkItemData array.
            if (jsonObject.containsKey("headList")) {
                JSONArray qualityCheckItemArray = jsonObject.getJSONArray("headList");
                // Each element of "headList" is read as one PurchaseQualityCheckItem; headers are
                // built later from groups of these items.
                List<PurchaseQualityCheckItem> qualityCheckItemList = JSONObject.parseArray(qualityCheckItemArray.toString(), PurchaseQualityCheckItem.class);
                // Validation runs before any query or remote call, so a request missing one field
                // does no further work.
                qualityCheckItemList.forEach(item -> checkRequiredParam(item));
                List<String> transactionIdList = qualityCheckItemList.stream().map(PurchaseQualityCheckItem::getTransactionId).collect(Collectors.toList());
                // Only rows with deleted = "0" count, so a transaction id whose earlier row was
                // logically deleted may be pushed again.
                List<PurchaseQualityCheckItem> dbQualityCheckItemList = purchaseQualityCheckItemService.list(new LambdaQueryWrapper<PurchaseQualityCheckItem>().in(PurchaseQualityCheckItem::getTransactionId, transactionIdList).eq(PurchaseQualityCheckItem::getDeleted, "0"));
                if (CollectionUtil.isNotEmpty(dbQualityCheckItemList)) {
                    List<String> dbTransactionIdList = dbQualityCheckItemList.stream().map(PurchaseQualityCheckItem::getTransactionId).collect(Collectors.toList());
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_wLIiIDL0jIitRHKSRMHeIMKxqVBYd_b8280971", "来料检测ID为${0}的检测单明细在SRM系统已存在，不可重复推送", new String[]{dbTransactionIdList.toString()}));
                }
                //补充物料\供应商\责任人等相关信息
                supplementQualityCheckData(qualityCheckItemList);
                // Fetched after supplementQualityCheckData, which must run first because the
                // grouping below keys on incomingMaterialInspector and that value is filled from
                // category division. For example, two lines with company C1, factory F1, supplier
                // S1 and inspector I1 fall under "C1_F1_S1_I1" and share one header.
                // handleHeadData uses the first template in this list, so at least one default
                // template must exist.
                List<TemplateHeadDTO> templateHeadDTOList=baseRpcService.getDefaultTemplateByType("qualityCheck");
                //按照事业部+组织机构+供应商CODE+物料检验员相等的条件进行分组
                Map<String,List<PurchaseQualityCheckItem>> qualityCheckItemMap=qualityCheckItemList.stream().collect(Collectors.groupingBy(item->item.getCompany()+"_"+item.getFactory()+"_"+item.getSupplierCode()+"_"+item.getIncomingMaterialInspector()));
                //执行来料检测单据明细数据处理逻辑
                handleQualityCheckData(qualityCheckItemMap,insertHeadList,insertItemList,templateHeadDTOList);
            }
            // Headers are saved before items; both lists are only filled by
            // handleQualityCheckData, so they are empty when "headList" was absent.
            if (CollectionUtil.isNotEmpty(insertHeadList)) {
                purchaseQualityCheckHeadService.saveBatch(insertHeadList);
            }
            if (CollectionUtil.isNotEmpty(insertItemList)) {
                purchaseQualityCheckItemService.saveBatch(insertItemList);
            }
            // One result entry per saved item, in insert order, so the caller can map each
            // transactionId to its checkNumber and itemNumber.
            JSONArray resultJsonArray = new JSONArray();
            insertItemList.forEach(item->{
                JSONObject resultJsonObject = new JSONObject();
                resultJsonObject.put("checkNumber",item.getCheckNumber());
                resultJsonObject.put("itemNumber", item.getItemNumber());
                resultJsonObject.put("transactionId",item.getTransactionId());
                resultJsonArray.add(resultJsonObject);
            });
            JSONObject returnJsonObject = new JSONObject();
            returnJsonObject.put("checkItemData",resultJsonArray);
            return returnJsonObject;
        } catch (ELSBootException e) {
            // Only ELSBootException is caught and rewrapped; the IllegalArgumentException from the
            // Hutool asserts passes through unchanged, and the lock is still released.
            throw new ELSBootException(e);
        } finally {
            // Runs on success and on every exception once the lock is held, so a failed request
            // does not block later calls until the two-minute expiry.
            redisUtil.releaseDistributedLock(LOCK_KEY, requestId);
        }
    }

    /**
     * Hutool Assert.isTrue throws IllegalArgumentException with the translated message, so the
     * first missing field in this order is the only one reported for the request.
     */
    public void checkRequiredParam(PurchaseQualityCheckItem item) {
        Assert.isTrue(StringUtils.isNotBlank(item.getResponsible()), I18nUtil.translate("i18n_alert_wLIiyVsFLLxqLV_319bf4b4", "来料检测接口中责任人不可为空"));
        Assert.isTrue(StringUtils.isNotBlank(item.getCompany()), I18nUtil.translate("i18n_alert_wLIiyVsESKDxqLV_ff77a04e", "来料检测接口中业务实体不可为空"));
        Assert.isTrue(StringUtils.isNotBlank(item.getFactory()), I18nUtil.translate("i18n_alert_wLIiyVsGMVRxqLV_c54b633a", "来料检测接口中库存组织不可为空"));
        Assert.isTrue(StringUtils.isNotBlank(item.getSupplierCode()), I18nUtil.translate("i18n_alert_wLIiyVsRdXERPAoxqLV_53bb7a93", "来料检测接口中供应商ERP编码不可为空"));
        Assert.isTrue(StringUtils.isNotBlank(item.getOrderNumber()), I18nUtil.translate("i18n_alert_wLIiyVsnRItyxqLV_453ff90", "来料检测接口中采购订单号不可为空"));
        Assert.isTrue(StringUtils.isNotBlank(item.getOrderItemNumber()), I18nUtil.translate("i18n_alert_wLIiyVsnRItEyxqLV_23f32076", "来料检测接口中采购订单行号不可为空"));
        Assert.isTrue(StringUtils.isNotBlank(item.getMaterialNumber()), I18nUtil.translate("i18n_alert_wLIiyVsSLAoxqLV_eb1b374d", "来料检测接口中物料编码不可为空"));
        // checkQuantity is tested with ObjectUtil.isNotEmpty rather than isNotBlank, so any
        // non-null, non-empty value passes.
        Assert.isTrue(ObjectUtil.isNotEmpty(item.getCheckQuantity()), I18nUtil.translate("i18n_alert_wLIiyVsIOWRxqLV_eaab87d", "来料检测接口中检验数量不可为空"));
        Assert.isTrue(StringUtils.isNotBlank(item.getTransactionId()), I18nUtil.translate("i18n_alert_wLIiyVsERPwLIicIDxqLV_fdd16b57", "来料检测接口中ERP来料检测行ID不可为空"));
        Assert.isTrue(StringUtils.isNotBlank(item.getSourceNumber()), I18nUtil.translate("i18n_alert_wLIiyVshStyxqLV_9f4d220a", "来料检测接口中发货单号不可为空"));
        Assert.isTrue(StringUtils.isNotBlank(item.getSourceItemNumber()), I18nUtil.translate("i18n_alert_wLIiyVshStEyxqLV_e81e4d3c", "来料检测接口中发货单行号不可为空"));
    }

    /**
     * Runs one remote lookup per kind of data for the whole list, not one per item, and fills each
     * item from the resulting maps. Every item must find its supplier, material and sub-account,
     * or the request fails.
     */
    private void supplementQualityCheckData(List<PurchaseQualityCheckItem> itemList) {
        //查询供应商信息，获取SRM供应商信息
        Map<String, SupplierMasterDataDTO> supplierMap = new HashMap<>();
        List<String> supplierCodeList = itemList.stream().map(PurchaseQualityCheckItem::getSupplierCode).distinct().collect(Collectors.toList());
        // The supplier lookup runs under the purchase account's tenant, and the caller's tenant is
        // put back right after the call.
        String tenant = TenantContext.getTenant();
        TenantContext.setTenant(SysUtil.getPurchaseAccount());
        List<SupplierMasterDataDTO> supplierList = qualityInvokeSupplierRpcService.getSupplierListByCode(supplierCodeList);
        TenantContext.setTenant(tenant);
        if (CollectionUtil.isNotEmpty(supplierList)) {
            // If two suppliers share a code, the first one returned is kept; the material map
            // below uses the same rule.
            supplierMap = supplierList.stream().collect(Collectors.toMap(SupplierMasterDataDTO::getSupplierCode, Function.identity(),(v1,v2)->v1));
        }
        //查询物料主数据信息
        Map<String, PurchaseMaterialHeadDTO> materialHeadMap = new HashMap<>();
        List<String> materialNumberList = itemList.stream().map(PurchaseQualityCheckItem::getMaterialNumber).distinct().collect(Collectors.toList());
        List<PurchaseMaterialHeadDTO> materialHeadList = qualityInvokeMaterialRpcService.listByMaterialNumbers(materialNumberList);
        if (CollectionUtil.isNotEmpty(materialHeadList)) {
            materialHeadMap = materialHeadList.stream().collect(Collectors.toMap(PurchaseMaterialHeadDTO::getMaterialNumber, Function.identity(),(v1, v2)->v1));
        }
        // 查询责任人信息
        Map<String, String> subAccountDataMap = new HashMap<>();
        List<String> subAccountList = itemList.stream().map(PurchaseQualityCheckItem::getResponsible).distinct().collect(Collectors.toList());
        List<ElsSubAccountDTO> subAccountDataList = qualityInvokeAccountExtendRpcService.getAccountList(SysUtil.getPurchaseAccount(), subAccountList);
        if (CollectionUtil.isNotEmpty(subAccountDataList)) {
            // No merge function is given here, so two accounts with the same subAccount in the
            // reply make Collectors.toMap throw IllegalStateException. Each value has the form
            // subAccount + "_" + realname, e.g. "u01" becomes "u01_" followed by the real name.
            subAccountDataMap = subAccountDataList.stream().collect(Collectors.toMap(ElsSubAccountDTO::getSubAccount, sub -> sub.getSubAccount() + "_" + sub.getRealname()));
        }
        // Items are processed in order and the first missing supplier, material or account throws.
        // The category-division lookup at the end of each pass needs cateName, which is set from
        // the material master earlier in the same pass, so that order must be kept.
        for (PurchaseQualityCheckItem item : itemList) {
            if (supplierMap.containsKey(item.getSupplierCode())) {
                item.setToElsAccount(supplierMap.get(item.getSupplierCode()).getToElsAccount());
                item.setSupplierName(supplierMap.get(item.getSupplierCode()).getSupplierName());
            } else {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_SRMHeLmhuRdXAoL0jRdXWF_27f903c8", "SRM系统未查询到供应商编码为${0}的供应商主数据", new String[]{item.getSupplierCode()}));
            }
            if (materialHeadMap.containsKey(item.getMaterialNumber())) {
                PurchaseMaterialHeadDTO materialHead = materialHeadMap.get(item.getMaterialNumber());
                item.setMaterialName(materialHead.getMaterialName());
                item.setMaterialDesc(materialHead.getMaterialDesc());
                item.setCateCode(materialHead.getCateCode());
                item.setCateName(materialHead.getCateName());
                item.setMaterialGroup(materialHead.getMaterialGroup());
                item.setMaterialSpec(materialHead.getMaterialSpec());
            } else {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_SRMHeLmhuSLAoL0jSLdWF_faa00cad", "SRM系统未查询到物料编码为${0}的物料主数据", new String[]{item.getMaterialNumber()}));
            }
            if (subAccountDataMap.containsKey(item.getResponsible())) {
                // responsible is overwritten with the combined "account_realname" text, and
                // handleHeadData later copies that text onto the header.
                item.setResponsible(subAccountDataMap.get(item.getResponsible()));
            } else {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_SRMHeLmhujDJeyL0jjDWF_b6e8312a", "SRM系统未查询到用户子账号为${0}的用户数据", new String[]{item.getResponsible()}));
            }
            //获取采方系统来料检测人员信息
            handleItemAuthorizedPersonnel(item.getCompany(), item.getFactory(), item);
        }
    }

    /**
     * Builds one header per group and fills in all of that group's items, adding both to the
     * caller's lists; it saves nothing itself.
     */
    private void handleQualityCheckData(Map<String, List<PurchaseQualityCheckItem>> qualityCheckItemMap, List<PurchaseQualityCheckHead> insertHeadList, List<PurchaseQualityCheckItem> insertItemList, List<TemplateHeadDTO> templateHeadDTOList) {
        // Asks for exactly as many document numbers as there are groups, e.g. three groups give
        // three codes, used at indices 0, 1 and 2.
        List<String> nextCodeList = invokeBaseRpcService.getNextCodes("srmCheckNumber", new PurchaseQualityCheckHead(), qualityCheckItemMap.keySet().size());
        // A counter the lambda can change, since a plain local int cannot be changed inside
        // forEach.
        AtomicInteger codeIndex = new AtomicInteger();
        qualityCheckItemMap.forEach((key, value) -> {
            PurchaseQualityCheckHead qualityCheckHead = new PurchaseQualityCheckHead();
            qualityCheckHead.setCheckNumber(nextCodeList.get(codeIndex.getAndIncrement()));
            // Must run before the item loop, because items copy the header's id, relationId,
            // elsAccount and createTime, which are set there.
            handleHeadData(qualityCheckHead, value, nextCodeList, templateHeadDTOList.get(0));
            // Line numbers restart at 1 for each header, so items are told apart by checkNumber
            // together with itemNumber.
            int itemNumber=1;
            for (PurchaseQualityCheckItem item : value) {
                item.setCheckNumber(qualityCheckHead.getCheckNumber());
                item.setItemNumber(String.valueOf(itemNumber));
                itemNumber++;
                item.setId(IdWorker.getIdStr());
                // Each item gets its own purchase-side id and a separate relationId;
                // syncItemToSupplier uses relationId as the sale-side id.
                item.setRelationId(IdWorker.getIdStr());
                item.setHeadId(qualityCheckHead.getId());
                // saleHeadId holds the header's relationId, which syncHeadToSupplier uses as the
                // sale-side header id, so each sale item points at its sale header.
                item.setSaleHeadId(qualityCheckHead.getRelationId());
                item.setElsAccount(qualityCheckHead.getElsAccount());
                item.setCreateTime(qualityCheckHead.getCreateTime());
                item.setDeleted(CommonConstant.DEL_FLAG_0);
                item.setSourceType("ERP");
                // The received check quantity also becomes the actual batch value.
                item.setActualBatch(item.getCheckQuantity());
                item.setCheckType("2");
                insertItemList.add(item);
            }
            insertHeadList.add(qualityCheckHead);
        });
    }

    /**
     * Fills a header with fresh ids, the purchase account on both elsAccount and busAccount, the
     * template's name, number, version and account, and fixed starting values: checking status,
     * ERP source, new audit status and sendStatus "0".
     */
    private void handleHeadData(PurchaseQualityCheckHead qualityCheckHead, List<PurchaseQualityCheckItem> qualityCheckItemList, List<String> nextCodeList, TemplateHeadDTO templateHead) {
        TenantContext.getTenant();
        String purchaseAccount = SysUtil.getPurchaseAccount();
        Date currentTime = new Date();
        qualityCheckHead.setId(IdWorker.getIdStr());
        qualityCheckHead.setRelationId(IdWorker.getIdStr());
        qualityCheckHead.setElsAccount(purchaseAccount);
        qualityCheckHead.setBusAccount(purchaseAccount);
        qualityCheckHead.setCreateTime(currentTime);
        qualityCheckHead.setDeleted(CommonConstant.DEL_FLAG_0);
        qualityCheckHead.setTemplateName(templateHead.getTemplateName());
        qualityCheckHead.setTemplateNumber(templateHead.getTemplateNumber());
        qualityCheckHead.setTemplateVersion(templateHead.getTemplateVersion());
        qualityCheckHead.setTemplateAccount(templateHead.getElsAccount());
        qualityCheckHead.setCheckStatus(CheckStatusEnum.CHECK_ING.getValue());
        qualityCheckHead.setSourceType("ERP");
        qualityCheckHead.setSourceSystem("ERP");
        // Group-level fields are taken from the first item. Company, factory and supplier code are
        // part of the group key, so every item in the group has the same values for them.
        qualityCheckHead.setToElsAccount(qualityCheckItemList.get(0).getToElsAccount());
        qualityCheckHead.setSupplierName(qualityCheckItemList.get(0).getSupplierName());
        qualityCheckHead.setCheckStartDate(new Date());
        qualityCheckHead.setPublishAudit("1");
        qualityCheckHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        qualityCheckHead.setResultSyncSupplier("1");
        qualityCheckHead.setSendStatus("0");
        // responsible is not part of the group key, so the header carries the first item's
        // responsible person even if later items differ.
        qualityCheckHead.setResponsible(qualityCheckItemList.get(0).getResponsible());
        qualityCheckHead.setCompany(qualityCheckItemList.get(0).getCompany());
        qualityCheckHead.setFactory(qualityCheckItemList.get(0).getFactory());
        qualityCheckHead.setToElsAccount(qualityCheckItemList.get(0).getToElsAccount());
        qualityCheckHead.setSupplierCode(qualityCheckItemList.get(0).getSupplierCode());
        qualityCheckHead.setSupplierName(qualityCheckItemList.get(0).getSupplierName());
        //进行品类分工的授权人数据封装
        handleHeadAuthorizedPersonnel(qualityCheckHead, qualityCheckItemList);
    }

    /**
     * Sends one (company, factory, cateName) entry per item and applies the single returned result
     * to the header.
     */
    private void handleHeadAuthorizedPersonnel(PurchaseQualityCheckHead head, List<PurchaseQualityCheckItem> itemList) {
        List<CategoryDivisionParameterDTOVO> collect = itemList.stream().map(item -> new CategoryDivisionParameterDTOVO(head.getCompany(), head.getFactory(), item.getCateName())).collect(Collectors.toList());
        CategoryDivisionResultDTOVO categoryDivisionResultVO = qualityInvokeMaterialRpcService.queryPersons(collect);
        // Unlike the item-level lookup, an empty result here is not an error: the header's
        // personnel fields are simply left unset.
        if (ObjectUtil.isNotEmpty(categoryDivisionResultVO)) {
            head.setBuyer(categoryDivisionResultVO.getBuyer());
            head.setIncomingMaterialInspector(categoryDivisionResultVO.getIncomingMaterialInspector());
            head.setSupplierAdministrator(categoryDivisionResultVO.getSupplierAdministrator());
            head.setQualitySupervisor(categoryDivisionResultVO.getQualitySupervisor());
            head.setFactoryDirector(categoryDivisionResultVO.getFactoryDirector());
            head.setSupplyDirector(categoryDivisionResultVO.getSupplyDirector());
            head.setQualityDirector(categoryDivisionResultVO.getQualityDirector());
            head.setServiceSystem(categoryDivisionResultVO.getServiceSystem());
            head.setAggregateSupply(categoryDivisionResultVO.getAggregateSupply());
            head.setClusterSystem(categoryDivisionResultVO.getClusterSystem());
        }
    }

    /**
     * One remote call per item; it fills the ten personnel fields, including
     * incomingMaterialInspector, which invoke later uses for grouping.
     */
    private void handleItemAuthorizedPersonnel(String company, String factory, PurchaseQualityCheckItem item) {
        PurchaseCategoryDivisionDTO purchaseCategoryDivision = qualityInvokeMaterialRpcService.queryCategoryDivision(company, factory, item.getCateName());
        if (ObjectUtil.isNotEmpty(purchaseCategoryDivision)) {
            item.setBuyer(purchaseCategoryDivision.getBuyer());
            item.setIncomingMaterialInspector(purchaseCategoryDivision.getIncomingMaterialInspector());
            item.setSupplierAdministrator(purchaseCategoryDivision.getSupplierAdministrator());
            item.setQualitySupervisor(purchaseCategoryDivision.getQualitySupervisor());
            item.setFactoryDirector(purchaseCategoryDivision.getFactoryDirector());
            item.setSupplyDirector(purchaseCategoryDivision.getSupplyDirector());
            item.setQualityDirector(purchaseCategoryDivision.getQualityDirector());
            item.setServiceSystem(purchaseCategoryDivision.getServiceSystem());
            item.setAggregateSupply(purchaseCategoryDivision.getAggregateSupply());
            item.setClusterSystem(purchaseCategoryDivision.getClusterSystem());
        } else {
            // The message names the failing key as company_factory_cateName, e.g. "C1_F1_Bolts",
            // so the missing division entry can be found.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_SRMHeLmhu[0]dRjNAzRWF_6596a567", "SRM系统未查询到[${0}]相关的品类分工数据", new String[]{company+"_"+factory+"_"+item.getCateName()}));
        }
    }

    /**
     * Builds the sale-side copy of each header by swapping the purchase header's id with
     * relationId and elsAccount with toElsAccount, so each side points at the other.
     */
    private void syncHeadToSupplier(List<PurchaseQualityCheckHead> insertHeadList, List<SaleQualityCheckHead> saletHeadList) {
        for (PurchaseQualityCheckHead head : insertHeadList) {
            SaleQualityCheckHead saleHead = new SaleQualityCheckHead();
            BeanUtil.copyProperties(head, saleHead);
            saleHead.setId(head.getRelationId());
            saleHead.setRelationId(head.getId());
            saleHead.setElsAccount(head.getToElsAccount());
            saleHead.setToElsAccount(head.getElsAccount());
            saletHeadList.add(saleHead);
        }
    }

    /**
     * Builds the sale-side copy of each item: its id is the item's relationId and its headId is
     * saleHeadId, which matches the id syncHeadToSupplier gives the sale header.
     */
    private void syncItemToSupplier(List<PurchaseQualityCheckItem> insertItemList, List<SaleQualityCheckItem> saleItemList) {
        for (PurchaseQualityCheckItem item : insertItemList) {
            SaleQualityCheckItem saleItem = new SaleQualityCheckItem();
            BeanUtil.copyProperties(item, saleItem);
            saleItem.setId(item.getRelationId());
            saleItem.setHeadId(item.getSaleHeadId());
            saleItem.setRelationId(item.getId());
            saleItem.setCheckNumber(item.getCheckNumber());
            saleItem.setItemNumber(item.getItemNumber());
            // Only elsAccount is reassigned here; toElsAccount keeps the value copied by
            // BeanUtil.copyProperties.
            saleItem.setElsAccount(item.getToElsAccount());
            saleItemList.add(saleItem);
        }
    }
}
