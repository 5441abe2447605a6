/*
 * Refreshes the personnel fields on material records from effective category-division rows, run as
 * a job through execute. execute takes a Redis distributed lock, then handleCategoryDivision pages
 * through the division rows 100 at a time and hands each page to handleMaterial. handleMaterial
 * pages through the material items whose category, company and factory appear in that page and
 * copies three personnel fields from the division matching each item's exact
 * category/company/factory key. It sets ten personnel fields on each item's head from all
 * divisions in the page with the head's category, merged by getResultBody, and writes the heads
 * back with one batch update per item page.
 */
package com.selbelor.modules.material.job;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.category.entity.PurchaseCategoryDivision;
import com.selbelor.modules.category.enumerate.CategoryStatusEnum;
import com.selbelor.modules.category.service.PurchaseCategoryDivisionService;
import com.selbelor.modules.category.vo.CategoryDivisionResultVO;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.entity.PurchaseMaterialItem;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.material.service.PurchaseMaterialItemService;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * 刷新物料主数据权限人员
 */
@Slf4j
@Service
public class RefreshMaterialAuthPersonnelJob implements JobRpcService {

    @Resource
    private PurchaseCategoryDivisionService purchaseCategoryDivisionService;

    @Resource
    private PurchaseMaterialHeadService purchaseMaterialHeadService;

    @Resource
    private PurchaseMaterialItemService purchaseMaterialItemService;

    @Resource
    private RedisUtil redisUtil;

    /** 分布式锁缓存-key */
    private final String LOCK_KEY = "RefreshMaterialAuthPersonnel_";

    /** 分布式锁-过期时间：默认过期时间1小时 */
    private final long EXPIRE_TIME = 3600000L;

    /**
     * Page size shared by the division paging and the material-item paging; both the page counts
     * and the limit offsets derive from it.
     */
    private final Integer pageSize = 100;

    /**
     * Entry point for the job; the parameter is only logged. The lock is taken before the try
     * block, so a run that fails to get it throws without reaching finally and never releases the
     * lock held by the run in progress.
     */
    @Override
    public void execute(String parameter) {
        log.info("刷新物料主数据权限人员定时任务参数：" + parameter);
        // The same value goes to both the acquire call and the release call as the lock owner.
        String requestId = "3083188";
        boolean locked = redisUtil.tryGetDistributedLock(LOCK_KEY, requestId, EXPIRE_TIME);
        // A false result means another run holds LOCK_KEY, so this run stops with an error instead
        // of refreshing at the same time.
        if (!locked) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_XVSLdWFbWLjIKLSiKRcVxPVBRc_e4d23cab","刷新物料主数据权限人员定时任务正在执行，请不要重复执行"));
        }
        try {
            log.info("刷新物料主数据权限人员定时任务开始执行");
            handleCategoryDivision();
            log.info("刷新物料主数据权限人员定时任务执行结束");
        } catch (Exception e) {
            throw new ELSBootException("刷新物料主数据权限人员定时任务出现异常" + e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, requestId);
        }
    }

    /**
     * Selects division rows with reference "0", effective status and deleted "0"; the count query
     * and the page query use the same three conditions so the page count fits the rows listed.
     */
    private void handleCategoryDivision() {
        int categoryDivisionCount = purchaseCategoryDivisionService.count(new LambdaQueryWrapper<PurchaseCategoryDivision>()
                .eq(PurchaseCategoryDivision::getReference, "0")
                .eq(PurchaseCategoryDivision::getStatus, CategoryStatusEnum.EFFECT.getValue())
                .eq(BaseEntity::getDeleted, "0"));
        if (categoryDivisionCount > 0) {
            // Ceiling division: 250 rows give (250 + 99) / 100 = 3 pages, read at offsets 0, 100
            // and 200; a count of 0 skips paging through the guard above.
            int cateTotalPageNum = (categoryDivisionCount + pageSize - 1) / pageSize;
            for (int cate = 0; cate < cateTotalPageNum; cate++) {
                // The limit clause is appended raw as "limit offset,size", so cate = 2 reads rows
                // 200 to 299.
                List<PurchaseCategoryDivision> categoryDivisionList = purchaseCategoryDivisionService.list(new LambdaQueryWrapper<PurchaseCategoryDivision>()
                        .eq(PurchaseCategoryDivision::getReference, "0")
                        .eq(PurchaseCategoryDivision::getStatus, CategoryStatusEnum.EFFECT.getValue())
                        .eq(BaseEntity::getDeleted, "0")
                        .last("limit " + cate * pageSize + "," + pageSize));
                // Each division page is processed fully, head updates included, before the next
                // page is read.
                this.handleMaterial(categoryDivisionList);
            }
        }
    }

    /**
     * The first map keys one division per category_company_factory triple, keeping the first row
     * when two share a key; the second groups the page's divisions by category alone for the
     * head-level merge.
     */
    private void handleMaterial(List<PurchaseCategoryDivision> categoryDivisionList) {
        // 品类代码_公司代码_工厂
        Map<String, PurchaseCategoryDivision> categoryDivisionMapByccf = categoryDivisionList.stream()
                .collect(Collectors.toMap(o -> o.getCateName() + "_" + o.getCompany() + "_" + o.getFactory(), Function.identity(), (v1, v2) -> v1));
        // 品类代码
        Map<String, List<PurchaseCategoryDivision>> categoryDivisionMapByCateName = categoryDivisionList.stream()
                .collect(Collectors.groupingBy(PurchaseCategoryDivision::getCateName));
        // These three lists feed independent IN conditions, so an item matches when each of its
        // category, company and factory appears somewhere in the page, not necessarily in the same
        // division row.
        List<String> cateNameList = categoryDivisionList.stream().map(PurchaseCategoryDivision::getCateName).collect(Collectors.toList());
        List<String> companyList = categoryDivisionList.stream().map(PurchaseCategoryDivision::getCompany).collect(Collectors.toList());
        List<String> factoryList = categoryDivisionList.stream().map(PurchaseCategoryDivision::getFactory).collect(Collectors.toList());
        int materialItemCount = purchaseMaterialItemService.count(new LambdaQueryWrapper<PurchaseMaterialItem>()
                .in(PurchaseMaterialItem::getCateName, cateNameList)
                .in(PurchaseMaterialItem::getCompany, companyList)
                .in(PurchaseMaterialItem::getFactory, factoryList));
        if (materialItemCount > 0) {
            // Same ceiling-division paging as for divisions, applied to the item count under the
            // same IN conditions.
            int materialItemTotalPageNum = (materialItemCount + pageSize - 1) / pageSize;
            for (int material = 0; material < materialItemTotalPageNum; material++) {
                List<PurchaseMaterialItem> materialItemList = purchaseMaterialItemService.list(new LambdaQueryWrapper<PurchaseMaterialItem>()
                        .in(PurchaseMaterialItem::getCateName, cateNameList)
                        .in(PurchaseMaterialItem::getCompany, companyList)
                        .in(PurchaseMaterialItem::getFactory, factoryList)
                        .last("limit " + material * pageSize + "," + pageSize));
                // 1.物料明细刷新权限人员
                materialItemList.forEach(item -> {
                    // Lookup by the item's exact category_company_factory key; an item whose
                    // combination passed the IN conditions but matches no single division gets
                    // null here and is left unchanged.
                    this.handleItemAuthorizedPersonnel(
                            categoryDivisionMapByccf.get(item.getCateName() + "_" + item.getCompany() + "_" + item.getFactory()),
                            item);
                });
                // 2.物料主表刷新权限人员
                List<String> headIdList = materialItemList.stream().map(PurchaseMaterialItem::getHeadId).distinct().collect(Collectors.toList());
                // Heads are loaded once per item page by distinct head id, so a head shared by
                // several items in the page is fetched and updated once.
                List<PurchaseMaterialHead> materialHeadList = purchaseMaterialHeadService.listByIds(headIdList);
                // Grouping by head id gives each head the subset of this page's items that belong
                // to it.
                Map<String, List<PurchaseMaterialItem>> materialItemMapByHeadId = materialItemList.stream().collect(Collectors.groupingBy(PurchaseMaterialItem::getHeadId));
                for (PurchaseMaterialHead head : materialHeadList) {
                    List<PurchaseMaterialItem> materialItemListByHead = materialItemMapByHeadId.get(head.getId());
                    // Head personnel come from every division in the page sharing the head's
                    // category, merged across companies and factories, rather than from the
                    // item-level triple match.
                    this.handleHeadAuthorizedPersonnel(categoryDivisionMapByCateName.get(head.getCateName()), head, materialItemListByHead);
                }
                // Only heads are written here, one batch per item page; a head whose items span
                // several pages is recalculated and saved again in each of those pages.
                purchaseMaterialHeadService.updateBatchById(materialHeadList);
            }
        }
    }

    /**
     * 物料主表刷新权限人员（按品类代码汇总品类分工数据）
     * @param categoryDivisionList 品类分工数据
     * @param head 物料主表
     * @param itemList 物料明细列表
     */
    private void handleHeadAuthorizedPersonnel(List<PurchaseCategoryDivision> categoryDivisionList, PurchaseMaterialHead head, List<PurchaseMaterialItem> itemList) {
        // getResultBody merges the division rows into one comma-joined value per role, and those
        // ten values overwrite the head's fields.
        CategoryDivisionResultVO categoryDivisionResultVO = this.getResultBody(categoryDivisionList);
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
     * 物料明细刷新权限人员
     * @param categoryDivision 品类分工数据
     * @param item 物料明细
     */
    private void handleItemAuthorizedPersonnel(PurchaseCategoryDivision categoryDivision, PurchaseMaterialItem item) {
        // A null division leaves the item's buyer, incoming-material inspector and supplier
        // administrator untouched; only these three roles are copied at item level.
        if (ObjectUtil.isNotEmpty(categoryDivision)) {
            item.setBuyer(categoryDivision.getBuyer());
            item.setIncomingMaterialInspector(categoryDivision.getIncomingMaterialInspector());
            item.setSupplierAdministrator(categoryDivision.getSupplierAdministrator());
        }
    }

    /**
     * Collects each role's values from all given divisions into a set, which drops duplicates,
     * then joins each set with commas. For buyers "A", "A" and "B" the buyer field becomes "A,B"
     * or "B,A", since HashSet iteration order is unspecified.
     */
    private CategoryDivisionResultVO getResultBody(List<PurchaseCategoryDivision> purchaseCategoryDivisionList){
        CategoryDivisionResultVO categoryDivisionResultVO = new CategoryDivisionResultVO();

        // 采购员
        Set<String> buyerSet = new HashSet<>();
        // 来料检验员
        Set<String> incomingMaterialInspectorSet = new HashSet<>();
        // 供应商管控
        Set<String> supplierAdministratorSet = new HashSet<>();
        // 品质跟进员
        Set<String> qualitySupervisorSet = new HashSet<>();
        // 厂长
        Set<String> factoryDirectorSet = new HashSet<>();
        // 供应总监
        Set<String> supplyDirectorSet = new HashSet<>();
        // 品质总监
        Set<String> qualityDirectorSet = new HashSet<>();
        // 服务体系及流程
        Set<String> serviceSystemSet = new HashSet<>();
        // 合成产肉供
        Set<String> aggregateSupplySet = new HashSet<>();
        // 鸡种鸡苗供
        Set<String> clusterSystemSet = new HashSet<>();

        // One pass over the divisions fills all ten sets at once.
        for (PurchaseCategoryDivision purchaseCategoryDivision : purchaseCategoryDivisionList) {
            buyerSet.add(purchaseCategoryDivision.getBuyer());
            incomingMaterialInspectorSet.add(purchaseCategoryDivision.getIncomingMaterialInspector());
            supplierAdministratorSet.add(purchaseCategoryDivision.getSupplierAdministrator());
            qualitySupervisorSet.add(purchaseCategoryDivision.getQualitySupervisor());
            factoryDirectorSet.add(purchaseCategoryDivision.getFactoryDirector());
            supplyDirectorSet.add(purchaseCategoryDivision.getSupplyDirector());
            qualityDirectorSet.add(purchaseCategoryDivision.getQualityDirector());
            serviceSystemSet.add(purchaseCategoryDivision.getServiceSystem());
            aggregateSupplySet.add(purchaseCategoryDivision.getAggregateSupply());
            clusterSystemSet.add(purchaseCategoryDivision.getClusterSystem());
        }

        categoryDivisionResultVO.setBuyer(String.join(",", buyerSet));
        categoryDivisionResultVO.setIncomingMaterialInspector(String.join(",", incomingMaterialInspectorSet));
        categoryDivisionResultVO.setSupplierAdministrator(String.join(",", supplierAdministratorSet));
        categoryDivisionResultVO.setQualitySupervisor(String.join(",", qualitySupervisorSet));
        categoryDivisionResultVO.setFactoryDirector(String.join(",", factoryDirectorSet));
        categoryDivisionResultVO.setSupplyDirector(String.join(",", supplyDirectorSet));
        categoryDivisionResultVO.setQualityDirector(String.join(",", qualityDirectorSet));
        categoryDivisionResultVO.setServiceSystem(String.join(",", serviceSystemSet));
        categoryDivisionResultVO.setAggregateSupply(String.join(",", aggregateSupplySet));
        categoryDivisionResultVO.setClusterSystem(String.join(",", clusterSystemSet));
        return categoryDivisionResultVO;
    }

}
