/*
 * Maintains category-division rows, each keyed by company, factory and category name with a start
 * and end date, a status and ten role fields, and keeps permission data and person configuration
 * in step with them. Save and update reject date ranges that overlap other non-failed rows with
 * the same key, derive the status from the dates, and for an effective row refresh permissions and
 * then person configuration before writing the row. Permission refresh resolves role values to
 * tenant sub-accounts fetched over RPC and decides per role whether to delete, extend or create a
 * permission record. refreshCategoryStatus moves stored rows between states as time passes, and
 * the query methods merge the role values of effective rows into comma-joined results.
 */
package com.selbelor.modules.category.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.category.entity.PurchaseCategoryDivision;
import com.selbelor.modules.category.enumerate.CategoryStatusEnum;
import com.selbelor.modules.category.mapper.PurchaseCategoryDivisionMapper;
import com.selbelor.modules.category.rpc.service.CategoryInvokeAccountRpcService;
import com.selbelor.modules.category.service.PurchaseCategoryDivisionService;
import com.selbelor.modules.category.service.PurchaseCategoryPersonConfigService;
import com.selbelor.modules.category.vo.CategoryDivisionParameterVO;
import com.selbelor.modules.category.vo.CategoryDivisionResultVO;
import com.selbelor.modules.extend.api.dto.category.vo.CategoryDivisionResultDTOVO;
import com.selbelor.modules.extend.api.dto.permission.PermissionDataExtendDTO;
import com.selbelor.modules.extend.api.service.permission.PermissionDataExtendService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * @Description: 品类分工表
 */
@Service
public class PurchaseCategoryDivisionServiceImpl extends BaseServiceImpl<PurchaseCategoryDivisionMapper, PurchaseCategoryDivision> implements PurchaseCategoryDivisionService {

    /**
     * Receives lists of rows that have just become effective and rebuilds the person configuration
     * for them; it is called only after the permission refresh for the same rows.
     */
    @Resource
    private PurchaseCategoryPersonConfigService purchaseCategoryPersonConfigService;

    /**
     * Source of every sub-account of the current tenant; callers group the result by sub-account
     * so a role value can be resolved to an account, user id and account number.
     */
    @Resource
    private CategoryInvokeAccountRpcService categoryInvokeAccountRpcService;

    /**
     * Reads, creates, extends and deletes permission records, looked up by account number,
     * sub-account and permission field name.
     */
    @Resource
    private PermissionDataExtendService permissionDataExtendService;

    /**
     * @param purchaseCategoryDivision
     * @description: 品类分工-新增方法
     */
    @Override
    @SrmTransaction
    public void savePurchaseCategoryDivision(PurchaseCategoryDivision purchaseCategoryDivision) {

        // Matches rows with the same company, factory and category name whose status is anything
        // but failed, since only those can clash with the new date range.
        QueryWrapper<PurchaseCategoryDivision> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("company", purchaseCategoryDivision.getCompany());
        queryWrapper.eq("factory", purchaseCategoryDivision.getFactory());
        queryWrapper.eq("cate_name", purchaseCategoryDivision.getCateName());
        queryWrapper.ne("status", CategoryStatusEnum.FAILURE.getValue());
        //根据品类、工厂、品类名 判断生效日期是否重叠
        List<PurchaseCategoryDivision> dbCategoryDivisionList = this.list(queryWrapper);

        // When no matching row exists, checkEffectiveDate is never reached, so missing dates are
        // not rejected here; setCategoryStatus then returns early and the row is inserted without
        // a computed status.
        if (!CollectionUtils.isEmpty(dbCategoryDivisionList)) {
            for (PurchaseCategoryDivision categoryDivision : dbCategoryDivisionList) {
                // Throws on the first existing row whose range overlaps, aborting the save before
                // anything is written; no id is excluded because the new row has none yet.
                checkEffectiveDate(purchaseCategoryDivision, categoryDivision.getStartDate(), categoryDivision.getEndDate());
            }
        }
        //新增时计算状态
        setCategoryStatus(purchaseCategoryDivision);

        //如果是生效状态，先刷新权限，再刷新人员配置
        if (CategoryStatusEnum.EFFECT.getValue().equals(purchaseCategoryDivision.getStatus())) {
            // Runs before the insert, so the permission queries inside see the database without
            // this row: it is absent from the effective list and only older failed rows count as
            // predecessors.
            this.manualRefreshPermission(purchaseCategoryDivision);
            List<PurchaseCategoryDivision> purchaseCategoryDivisionList = new ArrayList<>();
            purchaseCategoryDivisionList.add(purchaseCategoryDivision);
            //刷新人员配置表
            purchaseCategoryPersonConfigService.refreshPersonConfig(purchaseCategoryDivisionList);
        }
        //新增时参照设为0
        purchaseCategoryDivision.setReference("0");
        // Writes the row last, after its status has been derived, permissions and person
        // configuration refreshed and the reference set to "0".
        baseMapper.insert(purchaseCategoryDivision);
    }


    /**
     * @param purchaseCategoryDivision
     * @description: 品类分工-编辑方法
     */
    @Override
    @SrmTransaction
    public void updatePurchaseCategoryDivision(PurchaseCategoryDivision purchaseCategoryDivision) {
        // Same key and status filter as on save; the edited row itself is normally among the
        // results and is skipped below.
        QueryWrapper<PurchaseCategoryDivision> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("company", purchaseCategoryDivision.getCompany());
        queryWrapper.eq("factory", purchaseCategoryDivision.getFactory());
        queryWrapper.eq("cate_name", purchaseCategoryDivision.getCateName());
        queryWrapper.ne("status", CategoryStatusEnum.FAILURE.getValue());
        //根据品类、工厂、品类名 判断生效日期是否重叠
        List<PurchaseCategoryDivision> dbCategoryDivisionList = this.list(queryWrapper);

        if (!CollectionUtils.isEmpty(dbCategoryDivisionList)) {
            for (PurchaseCategoryDivision categoryDivision : dbCategoryDivisionList) {
                //判断不是同一条数据
                if (!purchaseCategoryDivision.getId().equals(categoryDivision.getId())) {
                    checkEffectiveDate(purchaseCategoryDivision, categoryDivision.getStartDate(), categoryDivision.getEndDate());
                }
            }
        }
        //编辑时计算状态
        setCategoryStatus(purchaseCategoryDivision);
        //如果是生效状态，先刷新权限，再刷新人员配置
        if (CategoryStatusEnum.EFFECT.getValue().equals(purchaseCategoryDivision.getStatus())) {
            // The stored copy still holds the old values at this point, because updateById runs
            // afterwards, so if the row was already effective its old role values are part of the
            // effective list the permission logic compares against.
            this.manualRefreshPermission(purchaseCategoryDivision);
            List<PurchaseCategoryDivision> purchaseCategoryDivisionList = new ArrayList<>();
            purchaseCategoryDivisionList.add(purchaseCategoryDivision);
            //刷新人员配置表
            purchaseCategoryPersonConfigService.refreshPersonConfig(purchaseCategoryDivisionList);
        }

        //编辑时，更新参数信息，参照设为0
        purchaseCategoryDivision.setReference("0");
        // Persists the recomputed status and the reference reset together with the edited fields.
        baseMapper.updateById(purchaseCategoryDivision);
    }


    /**
     * @param id
     * @description: 品类分工-删除方法
     */
    @Override
    public void delPurchaseCategoryDivision(String id) {
        // Removes only the division row; no permission record or person configuration is touched
        // here.
        baseMapper.deleteById(id);
    }

    /**
     * @param idList
     * @description: 品类分工-批量删除方法
     */
    @Override
    public void delBatchPurchaseCategoryDivision(List<String> idList) {
        // Batch counterpart of the single delete, with the same scope: division rows only.
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * @param purchaseCategoryDivision
     * @description: 根据开始日期与结束日期计算状态
     */
    @Override
    public void setCategoryStatus(PurchaseCategoryDivision purchaseCategoryDivision) {
        // Taken once so all three status comparisons below use the same instant.
        Date nowDate = new Date();

        // Without both dates no status can be derived, so the row keeps whatever status it already
        // had.
        if (ObjectUtils.isEmpty(purchaseCategoryDivision.getStartDate()) || ObjectUtils.isEmpty(purchaseCategoryDivision.getEndDate())) {
            return;
        }
        // Equal start and end dates are accepted; only a start strictly after the end is refused.
        if (purchaseCategoryDivision.getStartDate().after(purchaseCategoryDivision.getEndDate())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_vKBAxOlyWBAM_ef6d2775", "开始日期不能比结束日期晚"));
        }
        // The stored end date is moved one day later so the whole last day counts as effective: an
        // end date at midnight of day D becomes midnight of day D+1, so a check at noon on day D
        // still yields effective.
        Calendar calendar = new GregorianCalendar();
        //确保结束日期包含当天在内
        calendar.setTime(purchaseCategoryDivision.getEndDate());
        calendar.add(Calendar.DATE, 1);
        Date endDate = calendar.getTime();

        // Now lying between the start date and the shifted end gives effective.
        if (DateUtil.isIn(nowDate, purchaseCategoryDivision.getStartDate(), endDate)) {
            purchaseCategoryDivision.setStatus(CategoryStatusEnum.EFFECT.getValue());
        } else if (!nowDate.after(purchaseCategoryDivision.getStartDate())) {
            purchaseCategoryDivision.setStatus(CategoryStatusEnum.NOT_EFFECT.getValue());
        } else if (nowDate.after(endDate)) {
            // Reached when now is past the shifted end; if none of the three branches matches, the
            // status is left unchanged.
            purchaseCategoryDivision.setStatus(CategoryStatusEnum.FAILURE.getValue());
        }

    }

    /**
     * @param company
     * @param factory
     * @param cateName
     * @description: 接口方法-查询品类分工表
     */
    @Override
    public PurchaseCategoryDivision getPersons(String company, String factory, String cateName) {

        // Looks up only effective rows for the exact company, factory and category name
        // combination.
        QueryWrapper<PurchaseCategoryDivision> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("company", company);
        queryWrapper.eq("factory", factory);
        queryWrapper.eq("cate_name", cateName);
        queryWrapper.eq("status", CategoryStatusEnum.EFFECT.getValue());

        // If more than one effective row matches, the first returned by the query is used; the
        // query sets no ordering.
        List<PurchaseCategoryDivision> purchaseCategoryDivisions = this.list(queryWrapper);
        if (!CollectionUtils.isEmpty(purchaseCategoryDivisions)) {
            PurchaseCategoryDivision purchaseCategoryDivision = purchaseCategoryDivisions.get(0);
            return purchaseCategoryDivision;
        }
        // No effective row for the combination yields null, which queryPersons skips.
        return null;
    }

    /**
     * @param purchaseCategoryDivision
     * @param startDate
     * @param endDate
     * @description: 判断生效日期是否有重叠
     */
    @Override
    public void checkEffectiveDate(PurchaseCategoryDivision purchaseCategoryDivision, Date startDate, Date endDate) {
        // Both dates of the incoming row are required once there is any existing row to compare
        // against.
        if (ObjectUtils.isEmpty(purchaseCategoryDivision.getStartDate())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_vKBAxOLV_3fa09b75", "开始日期不能为空"));
        }
        if (ObjectUtils.isEmpty(purchaseCategoryDivision.getEndDate())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_yWBAxOLV_68c426d6", "结束日期不能为空"));
        }
        //判断开始日期或结束日期是否落在已有数据的开始日期与结束日期之间
        //或本次数据的日期区间完全覆盖已有数据的日期区间
        if (DateUtil.isIn(purchaseCategoryDivision.getStartDate(), startDate, endDate) ||
                DateUtil.isIn(purchaseCategoryDivision.getEndDate(), startDate, endDate) ||
                (purchaseCategoryDivision.getStartDate().before(startDate)
                        && purchaseCategoryDivision.getEndDate().after(endDate))) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_rNAzRMKjXBAVsjWFVIm_7bd726f8", "该品类分工存在有效日期重叠的数据，请检查 "));
        }


    }

    /**
     * @param categoryDivisionParameterVOList
     * @description: 接口方法-查询品类分工表
     */
    @Override
    public CategoryDivisionResultVO queryPersons(List<CategoryDivisionParameterVO> categoryDivisionParameterVOList) {
        //筛选出不重复的数据集合
        if (!CollectionUtils.isEmpty(categoryDivisionParameterVOList)) {
            // Duplicate parameter objects are dropped so the same combination is not queried
            // twice; what counts as duplicate depends on the parameter type's equals.
            categoryDivisionParameterVOList = categoryDivisionParameterVOList.stream().distinct().collect(Collectors.toList());
        }
        List<PurchaseCategoryDivision> purchaseCategoryDivisionList = new ArrayList<>();
        // One database query per distinct parameter; combinations with no effective row contribute
        // nothing.
        for (CategoryDivisionParameterVO categoryDivisionParameterVO : categoryDivisionParameterVOList) {
            PurchaseCategoryDivision dbCategoryDivision = this.getPersons(categoryDivisionParameterVO.getCompany(), categoryDivisionParameterVO.getFactory(), categoryDivisionParameterVO.getCateName());
            if (dbCategoryDivision != null) {
                purchaseCategoryDivisionList.add(dbCategoryDivision);
            }

        }
        // The empty result object created here is never returned: a caller gets either the merged
        // values or null.
        CategoryDivisionResultVO resultBody = new CategoryDivisionResultVO();
        if (!CollectionUtils.isEmpty(purchaseCategoryDivisionList)) {
            // Merges the role values of all found rows into one object, each role as a
            // comma-joined set.
            resultBody = getResultBody(purchaseCategoryDivisionList);
            return resultBody;
        }
        return null;
    }


    /**
     * @description: 初始化权限数据
     */
    @Override
    @SrmTransaction
    public void initPermissionData() {
        // Selects every effective row regardless of company, factory or category name, so
        // permission data is built for the whole table in one pass.
        QueryWrapper<PurchaseCategoryDivision> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("status", CategoryStatusEnum.EFFECT.getValue());

        List<PurchaseCategoryDivision> purchaseCategoryDivisions = this.list(queryWrapper);

        if (!CollectionUtils.isEmpty(purchaseCategoryDivisions)) {
            List<PermissionDataExtendDTO> permissionDataExtendDTOList = new ArrayList<>();
            //获取租户下的所有账号
            List<ElsSubAccountDTO> subAccountDTOList = categoryInvokeAccountRpcService.getAllByAccount(TenantContext.getTenant());

            // Groups accounts by sub-account name; getPermissionDatas uses the first account of a
            // group.
            Map<String, List<ElsSubAccountDTO>> subAccountMap = subAccountDTOList.stream().collect(Collectors.groupingBy(ElsSubAccountDTO::getSubAccount));

            //采购员
            List<String> buyerList = purchaseCategoryDivisions.stream().map(PurchaseCategoryDivision::getBuyer).collect(Collectors.toList()).stream().distinct().collect(Collectors.toList());
            //设置采购员的权限数据
            getPermissionDatas(permissionDataExtendDTOList, buyerList, subAccountMap, "buyer");

            //来料检验员
            List<String> incomingMaterialInspectorList = purchaseCategoryDivisions.stream().map(PurchaseCategoryDivision::getIncomingMaterialInspector).collect(Collectors.toList()).stream().distinct().collect(Collectors.toList());
            //设置来料检验员的权限数据
            getPermissionDatas(permissionDataExtendDTOList, incomingMaterialInspectorList, subAccountMap, "incomingMaterialInspector");

            //供应商管理员
            List<String> supplierAdministratorList = purchaseCategoryDivisions.stream().map(PurchaseCategoryDivision::getSupplierAdministrator).collect(Collectors.toList()).stream().distinct().collect(Collectors.toList());
            //设置供应商管理员的权限数据
            getPermissionDatas(permissionDataExtendDTOList, supplierAdministratorList, subAccountMap, "supplierAdministrator");

            //品质主管
            List<String> qualitySupervisorList = purchaseCategoryDivisions.stream().map(PurchaseCategoryDivision::getQualitySupervisor).collect(Collectors.toList()).stream().distinct().collect(Collectors.toList());
            //设置品质主管的权限数据
            getPermissionDatas(permissionDataExtendDTOList, qualitySupervisorList, subAccountMap, "qualitySupervisor");

            //工厂负责人
            List<String> factoryDirectorList = purchaseCategoryDivisions.stream().map(PurchaseCategoryDivision::getFactoryDirector).collect(Collectors.toList()).stream().distinct().collect(Collectors.toList());
            //设置工厂负责人的权限数据
            getPermissionDatas(permissionDataExtendDTOList, factoryDirectorList, subAccountMap, "factoryDirector");

            //供应负责人
            List<String> supplyDirectorList = purchaseCategoryDivisions.stream().map(PurchaseCategoryDivision::getSupplyDirector).collect(Collectors.toList()).stream().distinct().collect(Collectors.toList());
            //设置供应负责人的权限数据
            getPermissionDatas(permissionDataExtendDTOList, supplyDirectorList, subAccountMap, "supplyDirector");

            //质量负责人
            List<String> qualityDirectorList = purchaseCategoryDivisions.stream().map(PurchaseCategoryDivision::getQualityDirector).collect(Collectors.toList()).stream().distinct().collect(Collectors.toList());
            //设置质量负责人的权限数据
            getPermissionDatas(permissionDataExtendDTOList, qualityDirectorList, subAccountMap, "qualityDirector");

            //业务体系
            List<String> serviceSystemList = purchaseCategoryDivisions.stream().map(PurchaseCategoryDivision::getServiceSystem).collect(Collectors.toList()).stream().distinct().collect(Collectors.toList());
            //设置业务体系的权限数据
            getPermissionDatas(permissionDataExtendDTOList, serviceSystemList, subAccountMap, "serviceSystem");

            //集供体系
            List<String> aggregateSupplyList = purchaseCategoryDivisions.stream().map(PurchaseCategoryDivision::getAggregateSupply).collect(Collectors.toList()).stream().distinct().collect(Collectors.toList());
            //设置集供体系的权限数据
            getPermissionDatas(permissionDataExtendDTOList, aggregateSupplyList, subAccountMap, "aggregateSupply");

            //集团体系
            List<String> clusterSystemList = purchaseCategoryDivisions.stream().map(PurchaseCategoryDivision::getClusterSystem).collect(Collectors.toList()).stream().distinct().collect(Collectors.toList());
            //设置集团体系的权限数据
            getPermissionDatas(permissionDataExtendDTOList, clusterSystemList, subAccountMap, "clusterSystem");

            // Records from different roles stay distinct because their permission field differs;
            // the distinct step only removes records equal under the DTO's equals.
            if (!CollectionUtils.isEmpty(permissionDataExtendDTOList)) {
                //去重
                permissionDataExtendDTOList = permissionDataExtendDTOList.stream().distinct().collect(Collectors.toList());
                // Saves only new records: unlike the manual refresh, this path never looks for or
                // updates existing permission data.
                permissionDataExtendService.savePermissionDataBatch(permissionDataExtendDTOList);

            }
        }
    }

    /**
     * @param purchaseCategoryDivision
     * @description: [新增/编辑时] 手动刷新权限数据
     */
    @Override
    @SrmTransaction
    public void manualRefreshPermission(PurchaseCategoryDivision purchaseCategoryDivision) {

        //根据品类、公司、工厂 获取所有失效状态的数据
        List<PurchaseCategoryDivision> dbFailureList = this.lambdaQuery()
                .eq(PurchaseCategoryDivision::getCompany, purchaseCategoryDivision.getCompany())
                .eq(PurchaseCategoryDivision::getFactory, purchaseCategoryDivision.getFactory())
                .eq(PurchaseCategoryDivision::getCateName, purchaseCategoryDivision.getCateName())
                .eq(PurchaseCategoryDivision::getStatus, CategoryStatusEnum.FAILURE.getValue()).orderByDesc(PurchaseCategoryDivision::getEndDate).list();

        //查询所有生效状态的
        List<PurchaseCategoryDivision> dbAllEffectList = this.lambdaQuery()
                .eq(PurchaseCategoryDivision::getStatus, CategoryStatusEnum.EFFECT.getValue())
                .orderByDesc(PurchaseCategoryDivision::getEndDate).list();

        // Loaded once per call and passed to every role so new records can be tied to an account
        // and user id.
        List<ElsSubAccountDTO> subAccountDTOList = categoryInvokeAccountRpcService.getAllByAccount(TenantContext.getTenant());

        Map<String, List<ElsSubAccountDTO>> subAccountMap = subAccountDTOList.stream().collect(Collectors.groupingBy(ElsSubAccountDTO::getSubAccount));

        //需新增的权限配置
        List<PermissionDataExtendDTO> addPermissionDataList = new ArrayList<>();
        //需更新的权限配置
        List<PermissionDataExtendDTO> updatePermissionDataList = new ArrayList<>();

        //采购员
        String buyer = purchaseCategoryDivision.getBuyer();
        // Each role is handled independently, with the division's own account number used to look
        // up existing permission records; results only accumulate in the two lists until the end.
        this.getDetailPermissionDatas(buyer, dbFailureList, dbAllEffectList, purchaseCategoryDivision.getElsAccount(), addPermissionDataList, updatePermissionDataList, subAccountMap, "buyer");

        //来料检验员
        String incomingMaterialInspector = purchaseCategoryDivision.getIncomingMaterialInspector();
        this.getDetailPermissionDatas(incomingMaterialInspector, dbFailureList, dbAllEffectList, purchaseCategoryDivision.getElsAccount(), addPermissionDataList, updatePermissionDataList, subAccountMap, "incomingMaterialInspector");

        //供应商管理员
        String supplierAdministrator = purchaseCategoryDivision.getSupplierAdministrator();
        this.getDetailPermissionDatas(supplierAdministrator, dbFailureList, dbAllEffectList, purchaseCategoryDivision.getElsAccount(), addPermissionDataList, updatePermissionDataList, subAccountMap, "supplierAdministrator");

        //品质主管
        String qualitySupervisor = purchaseCategoryDivision.getQualitySupervisor();
        this.getDetailPermissionDatas(qualitySupervisor, dbFailureList, dbAllEffectList, purchaseCategoryDivision.getElsAccount(), addPermissionDataList, updatePermissionDataList, subAccountMap, "qualitySupervisor");

        //工厂负责人
        String factoryDirector = purchaseCategoryDivision.getFactoryDirector();
        this.getDetailPermissionDatas(factoryDirector, dbFailureList, dbAllEffectList, purchaseCategoryDivision.getElsAccount(), addPermissionDataList, updatePermissionDataList, subAccountMap, "factoryDirector");

        //供应负责人
        String supplyDirector = purchaseCategoryDivision.getSupplyDirector();
        this.getDetailPermissionDatas(supplyDirector, dbFailureList, dbAllEffectList, purchaseCategoryDivision.getElsAccount(), addPermissionDataList, updatePermissionDataList, subAccountMap, "supplyDirector");

        //质量负责人
        String qualityDirector = purchaseCategoryDivision.getQualityDirector();
        this.getDetailPermissionDatas(qualityDirector, dbFailureList, dbAllEffectList, purchaseCategoryDivision.getElsAccount(), addPermissionDataList, updatePermissionDataList, subAccountMap, "qualityDirector");

        //业务体系
        String serviceSystem = purchaseCategoryDivision.getServiceSystem();
        this.getDetailPermissionDatas(serviceSystem, dbFailureList, dbAllEffectList, purchaseCategoryDivision.getElsAccount(), addPermissionDataList, updatePermissionDataList, subAccountMap, "serviceSystem");

        //集供体系
        String aggregateSupply = purchaseCategoryDivision.getAggregateSupply();
        this.getDetailPermissionDatas(aggregateSupply, dbFailureList, dbAllEffectList, purchaseCategoryDivision.getElsAccount(), addPermissionDataList, updatePermissionDataList, subAccountMap, "aggregateSupply");

        //集团体系
        String clusterSystem = purchaseCategoryDivision.getClusterSystem();
        this.getDetailPermissionDatas(clusterSystem, dbFailureList, dbAllEffectList, purchaseCategoryDivision.getElsAccount(), addPermissionDataList, updatePermissionDataList, subAccountMap, "clusterSystem");

        // New records are saved before updates are applied; both lists may be empty when every
        // role already matched.
        if (!CollectionUtils.isEmpty(addPermissionDataList)) {
            permissionDataExtendService.savePermissionDataBatch(addPermissionDataList);
        }
        if (!CollectionUtils.isEmpty(updatePermissionDataList)) {
            permissionDataExtendService.updatePermissionDataBatch(updatePermissionDataList);
        }
    }

    /**
     * @param purchaseCategoryDivisionList
     * @description: [导入时] 手动刷新权限数据
     */
    @Override
    @SrmTransaction
    public void importRefreshPermission(List<PurchaseCategoryDivision> purchaseCategoryDivisionList) {
        //需新增的权限配置
        List<PermissionDataExtendDTO> addPermissionDataList = new ArrayList<>();
        //需更新的权限配置
        List<PermissionDataExtendDTO> updatePermissionDataList = new ArrayList<>();

        // Fetched once for the whole batch rather than per division.
        List<ElsSubAccountDTO> subAccountDTOList = categoryInvokeAccountRpcService.getAllByAccount(TenantContext.getTenant());

        Map<String, List<ElsSubAccountDTO>> subAccountMap = subAccountDTOList.stream().collect(Collectors.groupingBy(ElsSubAccountDTO::getSubAccount));

        // Adds and updates from all divisions are collected first and written together after the
        // loop, so a permission record created for one division is not yet visible to the lookups
        // made for the next.
        for (PurchaseCategoryDivision purchaseCategoryDivision : purchaseCategoryDivisionList) {
            //根据品类、公司、工厂 获取所有失效状态的数据
            List<PurchaseCategoryDivision> dbFailureList = this.lambdaQuery()
                    .eq(PurchaseCategoryDivision::getCompany, purchaseCategoryDivision.getCompany())
                    .eq(PurchaseCategoryDivision::getFactory, purchaseCategoryDivision.getFactory())
                    .eq(PurchaseCategoryDivision::getCateName, purchaseCategoryDivision.getCateName())
                    .eq(PurchaseCategoryDivision::getStatus, CategoryStatusEnum.FAILURE.getValue()).orderByDesc(PurchaseCategoryDivision::getEndDate).list();

            //查询所有生效状态的
            List<PurchaseCategoryDivision> dbAllEffectList = this.lambdaQuery()
                    .eq(PurchaseCategoryDivision::getStatus, CategoryStatusEnum.EFFECT.getValue())
                    .orderByDesc(PurchaseCategoryDivision::getEndDate).list();

            //采购员
            String buyer = purchaseCategoryDivision.getBuyer();
            // Same per-role handling as the manual refresh, using each division's own account
            // number.
            this.getDetailPermissionDatas(buyer, dbFailureList, dbAllEffectList, purchaseCategoryDivision.getElsAccount(), addPermissionDataList, updatePermissionDataList, subAccountMap, "buyer");

            //来料检验员
            String incomingMaterialInspector = purchaseCategoryDivision.getIncomingMaterialInspector();
            this.getDetailPermissionDatas(incomingMaterialInspector, dbFailureList, dbAllEffectList, purchaseCategoryDivision.getElsAccount(), addPermissionDataList, updatePermissionDataList, subAccountMap, "incomingMaterialInspector");

            //供应商管理员
            String supplierAdministrator = purchaseCategoryDivision.getSupplierAdministrator();
            this.getDetailPermissionDatas(supplierAdministrator, dbFailureList, dbAllEffectList, purchaseCategoryDivision.getElsAccount(), addPermissionDataList, updatePermissionDataList, subAccountMap, "supplierAdministrator");

            //品质主管
            String qualitySupervisor = purchaseCategoryDivision.getQualitySupervisor();
            this.getDetailPermissionDatas(qualitySupervisor, dbFailureList, dbAllEffectList, purchaseCategoryDivision.getElsAccount(), addPermissionDataList, updatePermissionDataList, subAccountMap, "qualitySupervisor");

            //工厂负责人
            String factoryDirector = purchaseCategoryDivision.getFactoryDirector();
            this.getDetailPermissionDatas(factoryDirector, dbFailureList, dbAllEffectList, purchaseCategoryDivision.getElsAccount(), addPermissionDataList, updatePermissionDataList, subAccountMap, "factoryDirector");

            //供应负责人
            String supplyDirector = purchaseCategoryDivision.getSupplyDirector();
            this.getDetailPermissionDatas(supplyDirector, dbFailureList, dbAllEffectList, purchaseCategoryDivision.getElsAccount(), addPermissionDataList, updatePermissionDataList, subAccountMap, "supplyDirector");

            //质量负责人
            String qualityDirector = purchaseCategoryDivision.getQualityDirector();
            this.getDetailPermissionDatas(qualityDirector, dbFailureList, dbAllEffectList, purchaseCategoryDivision.getElsAccount(), addPermissionDataList, updatePermissionDataList, subAccountMap, "qualityDirector");

            //业务体系
            String serviceSystem = purchaseCategoryDivision.getServiceSystem();
            this.getDetailPermissionDatas(serviceSystem, dbFailureList, dbAllEffectList, purchaseCategoryDivision.getElsAccount(), addPermissionDataList, updatePermissionDataList, subAccountMap, "serviceSystem");

            //集供体系
            String aggregateSupply = purchaseCategoryDivision.getAggregateSupply();
            this.getDetailPermissionDatas(aggregateSupply, dbFailureList, dbAllEffectList, purchaseCategoryDivision.getElsAccount(), addPermissionDataList, updatePermissionDataList, subAccountMap, "aggregateSupply");

            //集团体系
            String clusterSystem = purchaseCategoryDivision.getClusterSystem();
            this.getDetailPermissionDatas(clusterSystem, dbFailureList, dbAllEffectList, purchaseCategoryDivision.getElsAccount(), addPermissionDataList, updatePermissionDataList, subAccountMap, "clusterSystem");

        }
        // Two divisions with the same new role value and no existing record each produce an add
        // entry; identical entries are collapsed here before saving.
        if (!CollectionUtils.isEmpty(addPermissionDataList)) {
            //添加前去重
            addPermissionDataList = addPermissionDataList.stream().distinct().collect(Collectors.toList());
            permissionDataExtendService.savePermissionDataBatch(addPermissionDataList);
        }
        if (!CollectionUtils.isEmpty(updatePermissionDataList)) {
            // Update entries are sent as collected, without de-duplication.
            permissionDataExtendService.updatePermissionDataBatch(updatePermissionDataList);
        }
    }

    /**
     * @description: 刷新状态
     */
    @Override
    @SrmTransaction
    public void refreshCategoryStatus() {
        //未生效的数据
        List<PurchaseCategoryDivision> notEffectCategoryDivisionList = this.lambdaQuery()
                .eq(PurchaseCategoryDivision::getStatus, CategoryStatusEnum.NOT_EFFECT.getValue())
                .list();
        //已生效的数据
        List<PurchaseCategoryDivision> effectCategoryDivisionList = this.lambdaQuery()
                .eq(PurchaseCategoryDivision::getStatus, CategoryStatusEnum.EFFECT.getValue())
                .list();

        // Effective rows are handled first, so rows that have just expired are already stored as
        // failed when the failed-row queries inside importRefreshPermission run for the newly
        // effective ones.
        if (!CollectionUtils.isEmpty(effectCategoryDivisionList)) {
            // A row whose start is after its end makes setCategoryStatus throw and stops the whole
            // refresh.
            for (PurchaseCategoryDivision purchaseCategoryDivision : effectCategoryDivisionList) {
                //设置状态
                this.setCategoryStatus(purchaseCategoryDivision);
            }
            //筛选失效状态
            List<PurchaseCategoryDivision> categoryDivisions = effectCategoryDivisionList.stream().filter(item -> CategoryStatusEnum.FAILURE.getValue().equals(item.getStatus()))
                    .collect(Collectors.toList());
            //需将其中失效的数据进行批量更新
            if (!CollectionUtils.isEmpty(categoryDivisions)) {
                //FIXME 是否需要过滤掉失败的权限数据 及人员配置数据？？？？
                this.updateBatchById(categoryDivisions);
            }
        }

        // Pending rows that are still pending, or whose whole period has already passed, are not
        // written back; only those that turned effective are.
        if (!CollectionUtils.isEmpty(notEffectCategoryDivisionList)) {
            for (PurchaseCategoryDivision purchaseCategoryDivision : notEffectCategoryDivisionList) {
                //设置状态
                this.setCategoryStatus(purchaseCategoryDivision);
            }
            //筛选生效状态
            List<PurchaseCategoryDivision> categoryDivisions = notEffectCategoryDivisionList.stream().filter(item -> CategoryStatusEnum.EFFECT.getValue().equals(item.getStatus()))
                    .collect(Collectors.toList());
            //需将其中生效状态的数据进行批量更新
            if (!CollectionUtils.isEmpty(categoryDivisions)) {

                //刷新权限
                this.importRefreshPermission(categoryDivisions);

                //刷新人员配置表
                purchaseCategoryPersonConfigService.refreshPersonConfig(categoryDivisions);
                // Written after the permission and person-config refresh, so while those run the
                // database still lists these rows as not effective and they are absent from the
                // effective list used by the permission logic.
                this.updateBatchById(categoryDivisions);
            }
        }

    }

    /**
     * @param purchaseCategoryDivisionList
     * @description: 赋值权限字段
     */
    private CategoryDivisionResultVO getResultBody(List<PurchaseCategoryDivision> purchaseCategoryDivisionList) {
        // Builds one result from any number of rows by collecting each role's values into a set,
        // dropping duplicates.
        CategoryDivisionResultVO categoryDivisionResultVO = new CategoryDivisionResultVO();

        //采购员
        Set<String> buyerSet = new HashSet<>();
        //来料检验员
        Set<String> incomingMaterialInspectorSet = new HashSet<>();
        //供应商管理员
        Set<String> supplierAdministratorSet = new HashSet<>();
        //品质主管
        Set<String> qualitySupervisorSet = new HashSet<>();
        //工厂负责人
        Set<String> factoryDirectorSet = new HashSet<>();
        //供应负责人
        Set<String> supplyDirectorSet = new HashSet<>();
        //质量负责人
        Set<String> qualityDirectorSet = new HashSet<>();
        //业务体系
        Set<String> serviceSystemSet = new HashSet<>();
        //集采体系
        Set<String> aggregateSupplySet = new HashSet<>();
        //集团体系
        Set<String> clusterSystemSet = new HashSet<>();
        // A null role value goes into its set as null and is later joined as the text "null".
        for (PurchaseCategoryDivision purchaseCategoryDivision : purchaseCategoryDivisionList) {
            //采购员
            buyerSet.add(purchaseCategoryDivision.getBuyer());
            //来料检验员
            incomingMaterialInspectorSet.add(purchaseCategoryDivision.getIncomingMaterialInspector());
            //供应商管理员
            supplierAdministratorSet.add(purchaseCategoryDivision.getSupplierAdministrator());
            //品质主管
            qualitySupervisorSet.add(purchaseCategoryDivision.getQualitySupervisor());
            //工厂负责人
            factoryDirectorSet.add(purchaseCategoryDivision.getFactoryDirector());
            //供应负责人
            supplyDirectorSet.add(purchaseCategoryDivision.getSupplyDirector());
            //质量负责人
            qualityDirectorSet.add(purchaseCategoryDivision.getQualityDirector());
            //业务体系
            serviceSystemSet.add(purchaseCategoryDivision.getServiceSystem());
            //集采体系
            aggregateSupplySet.add(purchaseCategoryDivision.getAggregateSupply());
            //集团体系
            clusterSystemSet.add(purchaseCategoryDivision.getClusterSystem());
        }
        //采购员
        String buyer = String.join(",", buyerSet);
        // HashSet gives no ordering, so the order of names in the comma-joined string is not
        // stable between calls.
        categoryDivisionResultVO.setBuyer(buyer);
        //来料检验员
        String incomingMaterialInspector = String.join(",", incomingMaterialInspectorSet);
        categoryDivisionResultVO.setIncomingMaterialInspector(incomingMaterialInspector);
        //供应商管理员
        String supplierAdministrator = String.join(",", supplierAdministratorSet);
        categoryDivisionResultVO.setSupplierAdministrator(supplierAdministrator);
        //品质主管
        String qualitySupervisor = String.join(",", qualitySupervisorSet);
        categoryDivisionResultVO.setQualitySupervisor(qualitySupervisor);
        //工厂负责人
        String factoryDirector = String.join(",", factoryDirectorSet);
        categoryDivisionResultVO.setFactoryDirector(factoryDirector);
        //供应负责人
        String supplyDirector = String.join(",", supplyDirectorSet);
        categoryDivisionResultVO.setSupplyDirector(supplyDirector);
        //质量负责人
        String qualityDirector = String.join(",", qualityDirectorSet);
        categoryDivisionResultVO.setQualityDirector(qualityDirector);
        //业务体系
        String serviceSystem = String.join(",", serviceSystemSet);
        categoryDivisionResultVO.setServiceSystem(serviceSystem);
        //集采体系
        String aggregateSupply = String.join(",", aggregateSupplySet);
        categoryDivisionResultVO.setAggregateSupply(aggregateSupply);
        //集团体系
        String clusterSystem = String.join(",", clusterSystemSet);
        categoryDivisionResultVO.setClusterSystem(clusterSystem);

        // With one input row, each field holds exactly that row's value; with several, the
        // distinct values joined by commas.
        return categoryDivisionResultVO;
    }

    /**
     * @param permissionDataExtendDTOList
     * @param list
     * @param subAccountMap
     * @param permissionField
     * @description: 查询并设置权限数据
     */
    void getPermissionDatas(List<PermissionDataExtendDTO> permissionDataExtendDTOList, List<String> list, Map<String, List<ElsSubAccountDTO>> subAccountMap, String permissionField) {

        // The part before the first underscore of each value names the sub-account: a value
        // "abc_x" is looked up as "abc" and stored with permission value "abc_x|", the trailing
        // pipe being the separator the update logic splits on.
        for (String str : list) {
            PermissionDataExtendDTO permissionDataExtendDTO = new PermissionDataExtendDTO();
            //取下划线前的部分作为子账号
            List<ElsSubAccountDTO> subAccountDTOList = subAccountMap.get(str.split("_")[0]);
            // An unknown sub-account throws; values already appended to the target list stay
            // there, but the exception aborts the caller.
            if (!CollectionUtils.isEmpty(subAccountDTOList)) {
                // When several accounts share the sub-account name, only the first of the group is
                // used.
                ElsSubAccountDTO account = subAccountDTOList.get(0);
                permissionDataExtendDTO.setElsAccount(account.getElsAccount());
                permissionDataExtendDTO.setSubAccount(account.getSubAccount());
                permissionDataExtendDTO.setUserId(account.getId());
                // Records created here apply to every business type, are marked not deleted and
                // carry operation "1".
                permissionDataExtendDTO.setBusinessType("all");
                permissionDataExtendDTO.setPermissionField(permissionField);
                permissionDataExtendDTO.setPermissionValue(str + "|");

                permissionDataExtendDTO.setDeleted(CommonConstant.DEL_FLAG_0);
                permissionDataExtendDTO.setOperation("1");
                permissionDataExtendDTOList.add(permissionDataExtendDTO);
            } else {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_[0]eyxMKVIm_ca5ab7c3", "[${0}]账号不存在，请检查！",
                        new String[]{str.split("_")[0]}));
            }
        }
    }

    /**
     * @param permissionDataExtendDTOList
     * @param list
     * @param subAccountMap
     * @param permissionField
     * @param subAccount
     * @description: 查询并设置权限数据
     */
    void getPermissionDataList(List<PermissionDataExtendDTO> permissionDataExtendDTOList, List<String> list, Map<String, List<ElsSubAccountDTO>> subAccountMap, String permissionField, String subAccount) {

        // Unlike getPermissionDatas, the sub-account is supplied by the caller and the value is
        // stored exactly as given, because getDetailPermissionDatas passes an already pipe-joined
        // string.
        for (String str : list) {
            PermissionDataExtendDTO permissionDataExtendDTO = new PermissionDataExtendDTO();
            // The same sub-account is looked up for every element of the list.
            List<ElsSubAccountDTO> subAccountDTOList = subAccountMap.get(subAccount);
            if (!CollectionUtils.isEmpty(subAccountDTOList)) {
                ElsSubAccountDTO account = subAccountDTOList.get(0);
                permissionDataExtendDTO.setElsAccount(account.getElsAccount());
                permissionDataExtendDTO.setSubAccount(account.getSubAccount());
                permissionDataExtendDTO.setUserId(account.getId());
                permissionDataExtendDTO.setBusinessType("all");
                permissionDataExtendDTO.setPermissionField(permissionField);
                // No pipe is appended here; the caller has already terminated every joined value
                // with one.
                permissionDataExtendDTO.setPermissionValue(str);

                permissionDataExtendDTO.setDeleted(CommonConstant.DEL_FLAG_0);
                permissionDataExtendDTO.setOperation("1");
                permissionDataExtendDTOList.add(permissionDataExtendDTO);
            } else {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_[0]eyxMKVIm_ca5ab7c3", "[${0}]账号不存在，请检查！",
                        new String[]{str.split("_")[0]}));
            }
        }
    }

    /**
     * @param permissionValue                [最终需要保留的权限值]
     * @param dbFailureList                  [根据品类查询到失效状态的品类分工数据]
     * @param dbAllEffectList                [所有生效数据]
     * @param elsAccount
     * @param addPermissionDataList
     * @param updatePermissionDataList
     * @param subAccountMap
     * @param permissionField
     * @description: 获取小类的权限数据
     */
    private void getDetailPermissionDatas(String permissionValue, List<PurchaseCategoryDivision> dbFailureList,
                                          List<PurchaseCategoryDivision> dbAllEffectList, String elsAccount, List<PermissionDataExtendDTO> addPermissionDataList,
                                          List<PermissionDataExtendDTO> updatePermissionDataList,
                                          Map<String, List<ElsSubAccountDTO>> subAccountMap, String permissionField) {

        // With no failed predecessor for this company, factory and category name, the else branch
        // only ensures the new value is present; otherwise the predecessor's permission may also
        // be removed.
        if (!CollectionUtils.isEmpty(dbFailureList)) {

            //根据功能字段获取数据库中失效状态的数据 第一条为结束日期最近的
            List<String> dbFailurePermissionValueList = getPurchaseCategoryDivisionList(permissionField, dbFailureList);

            // Element 0 comes from the newest-ending failed row, since the list keeps the query's
            // descending end-date order after de-duplication.
            String failurePermissionValue = dbFailurePermissionValueList.get(0);

            //获取原始的权限配置数据
            PermissionDataExtendDTO oldPermiaaionData = permissionDataExtendService.getPermissionDataByPermissionField(elsAccount,
                    failurePermissionValue.split("_")[0], permissionField);
            // Stays empty when there are no effective rows, which in turn disables the deletion
            // test below.
            List<String> dbEffectPermissionList = new ArrayList<>();

            if (!CollectionUtils.isEmpty(dbAllEffectList)) {
                //根据功能字段获取所有已生效的数据
                dbEffectPermissionList = getPurchaseCategoryDivisionList(permissionField, dbAllEffectList);
            }

            //数据库中对应功能身份的最近结束日期的人员
            String dbFailurePermissionValue = dbFailurePermissionValueList.get(0);

            //需保留的人员小类 与数据库中最近结束日期的人员小类不一致
            if (!dbFailurePermissionValue.equals(permissionValue)) {
                //移除多余数据
                //删除用户权限配置表信息
                if (!CollectionUtils.isEmpty(dbEffectPermissionList) && !dbEffectPermissionList.contains(dbFailurePermissionValue) && oldPermiaaionData != null) {
                    //删除失效数据对应的权限
                    permissionDataExtendService.deleteFailurePermissionData(oldPermiaaionData);
                }

                //当页面小类人员不在失效小类人员集合中时 新增小类人员至用户权限配置表中
                if (!dbFailurePermissionValueList.contains(permissionValue)) {
                    //将现在的权限配置也纳入到失效人员集合中 一并处理
                    dbFailurePermissionValueList.add(permissionValue);
                    //根据权限字段 账号获取权限配置
                    PermissionDataExtendDTO permissionDataExtendDTO = permissionDataExtendService.getPermissionDataByPermissionField(elsAccount,
                            permissionValue.split("_")[0], permissionField);
                    //判断是否有原来的信息 若有则更新权限配置信息 反之新增
                    if (permissionDataExtendDTO != null) {
                        //判断权限数据中是否包含新增的值 若是一致则不进行任何操作
                        String[] dbPermissionValues = permissionDataExtendDTO.getPermissionValue().split("\\|");
                        // A stored value "a_1|b_2|" splits into "a_1" and "b_2" because Java's
                        // split drops the trailing empty piece, so an exact match on the new value
                        // decides whether it is already granted.
                        List<String> dbPermissionValueList = new ArrayList<>();
                        for (String dbPermissionValue : dbPermissionValues) {
                            dbPermissionValueList.add(dbPermissionValue);
                        }
                        if (!dbPermissionValueList.contains(permissionValue)) {
                            // Extends the existing record by appending the new value and a pipe,
                            // e.g. "a_1|" becomes "a_1|c_3|", and queues the record for a batch
                            // update.
                            permissionDataExtendDTO.setPermissionValue(permissionDataExtendDTO.getPermissionValue() + permissionValue + "|");
                            updatePermissionDataList.add(permissionDataExtendDTO);
                        }
                    } else {
                        //失效的人员集合拼接 类型
                        StringBuffer permissionValues = new StringBuffer();
                        // With no existing record, the new record grants the new value plus every
                        // earlier failed value: failed values "a_1" and "b_2" with new value "c_3"
                        // give "a_1|b_2|c_3|", created under sub-account "c".
                        for (String str : dbFailurePermissionValueList) {
                            permissionValues.append(str + "|");
                        }
                        List<String> permissionValueList = new ArrayList<>();
                        permissionValueList.add(permissionValues.toString());
                        //查询并设置权限数据
                        this.getPermissionDataList(addPermissionDataList, permissionValueList, subAccountMap, permissionField, permissionValue.split("_")[0]);
                    }

                }
            }
        } else {
            //根据权限字段 账号获取权限配置
            PermissionDataExtendDTO permissionDataExtendDTO = permissionDataExtendService.getPermissionDataByPermissionField(elsAccount,
                    permissionValue.split("_")[0], permissionField);
            //判断是否有原来的信息 若有则更新权限配置信息 反之新增
            if (permissionDataExtendDTO != null) {
                //判断权限数据中是否包含新增的值 若是一致则不进行任何操作
                String[] dbPermissionValues = permissionDataExtendDTO.getPermissionValue().split("\\|");
                // Same split-and-compare as in the failed-row branch, on the record found for the
                // new value's sub-account.
                List<String> dbPermissionValueList = new ArrayList<>();
                for (String dbPermissionValue : dbPermissionValues) {
                    dbPermissionValueList.add(dbPermissionValue);
                }
                // A value already granted produces no update entry.
                if (!dbPermissionValueList.contains(permissionValue)) {
                    permissionDataExtendDTO.setPermissionValue(permissionDataExtendDTO.getPermissionValue() + permissionValue + "|");
                    updatePermissionDataList.add(permissionDataExtendDTO);
                }
            } else {
                // A single-element list lets the general builder create the record, which appends
                // the trailing pipe.
                List<String> permissionValueList = new ArrayList<>();
                permissionValueList.add(permissionValue);
                //查询并设置权限数据
                this.getPermissionDatas(addPermissionDataList, permissionValueList, subAccountMap, permissionField);
            }
        }
    }

    /**
     * @param permissionField
     * @param purchaseCategoryDivisionList
     * @description: 获取品类分工对应属性的数据
     */
    private List<String> getPurchaseCategoryDivisionList(String permissionField, List<PurchaseCategoryDivision> purchaseCategoryDivisionList) {
        // Maps a permission field name to the matching role getter so callers can treat all ten
        // roles through one code path.
        List<String> permissionFieldList = new ArrayList<>();
        switch (permissionField) {
            case "buyer":
                permissionFieldList = purchaseCategoryDivisionList.stream().map(PurchaseCategoryDivision::getBuyer).collect(Collectors.toList());
                break;
            case "incomingMaterialInspector":
                permissionFieldList = purchaseCategoryDivisionList.stream().map(PurchaseCategoryDivision::getIncomingMaterialInspector).collect(Collectors.toList());
                break;
            case "supplierAdministrator":
                permissionFieldList = purchaseCategoryDivisionList.stream().map(PurchaseCategoryDivision::getSupplierAdministrator).collect(Collectors.toList());
                break;
            case "qualitySupervisor":
                permissionFieldList = purchaseCategoryDivisionList.stream().map(PurchaseCategoryDivision::getQualitySupervisor).collect(Collectors.toList());
                break;
            case "factoryDirector":
                permissionFieldList = purchaseCategoryDivisionList.stream().map(PurchaseCategoryDivision::getFactoryDirector).collect(Collectors.toList());
                break;
            case "supplyDirector":
                permissionFieldList = purchaseCategoryDivisionList.stream().map(PurchaseCategoryDivision::getSupplyDirector).collect(Collectors.toList());
                break;
            case "qualityDirector":
                permissionFieldList = purchaseCategoryDivisionList.stream().map(PurchaseCategoryDivision::getQualityDirector).collect(Collectors.toList());
                break;
            case "serviceSystem":
                permissionFieldList = purchaseCategoryDivisionList.stream().map(PurchaseCategoryDivision::getServiceSystem).collect(Collectors.toList());
                break;
            case "aggregateSupply":
                permissionFieldList = purchaseCategoryDivisionList.stream().map(PurchaseCategoryDivision::getAggregateSupply).collect(Collectors.toList());
                break;
            case "clusterSystem":
                permissionFieldList = purchaseCategoryDivisionList.stream().map(PurchaseCategoryDivision::getClusterSystem).collect(Collectors.toList());
                break;
            // An unknown field name yields an empty list; getDetailPermissionDatas would then fail
            // when it reads element 0.
            default:
                permissionFieldList = new ArrayList<>();
                break;
        }
        if (!CollectionUtils.isEmpty(permissionFieldList)) {
            // Duplicates are removed while keeping first-occurrence order, which preserves the
            // newest-first order of the failed-row list.
            permissionFieldList = permissionFieldList.stream().distinct().collect(Collectors.toList());
        }
        return permissionFieldList;
    }

    /**
     * Input keys have the form categoryName_company_factory, and the returned map uses the same
     * form, so callers can look up each key they passed; only effective rows are considered.
     */
    @Override
    public Map<String, CategoryDivisionResultDTOVO> queryCateDivisionBatch(List<String> concatList) {
        // key=品类_公司_工厂  value=CategoryDivisionResultDTOVO

        //以参数占位符传入查询值
        List<String> values = concatList.isEmpty() ? Collections.singletonList("") : concatList;
        // Builds numbered placeholders, e.g. "{0},{1},{2}" for three keys, so the values are bound
        // as query parameters by apply rather than pasted into the SQL text; an empty input is
        // replaced by a one-element list so the IN clause is never empty.
        String placeholders = IntStream.range(0, values.size()).mapToObj(i -> "{" + i + "}").collect(Collectors.joining(","));

        // The database CONCAT and the Java grouping key below must produce the same text, or
        // matched rows would be filed under keys the caller did not send.
        List<PurchaseCategoryDivision> categoryDivisionList = this.list(new LambdaQueryWrapper<PurchaseCategoryDivision>()
                .eq(PurchaseCategoryDivision::getStatus, CategoryStatusEnum.EFFECT.getValue())
                .apply("CONCAT(cate_name,'_',company,'_',factory) in (" + placeholders + ")", values.toArray()));

        if (CollectionUtil.isNotEmpty(categoryDivisionList)) {
            Map<String, CategoryDivisionResultDTOVO> resultMap = new HashMap<>();
            // Several effective rows sharing one key are merged into a single result for that key.
            Map<String, List<PurchaseCategoryDivision>> cateDivisionMap = categoryDivisionList.stream().collect(Collectors.groupingBy(o -> o.getCateName() + "_" + o.getCompany() + "_" + o.getFactory()));
            for (Map.Entry<String, List<PurchaseCategoryDivision>> entry : cateDivisionMap.entrySet()) {
                CategoryDivisionResultVO resultBody = this.getResultBody(entry.getValue());
                // The merged value object is converted into the DTO type exposed to callers.
                resultMap.put(entry.getKey(), Convert.convert(CategoryDivisionResultDTOVO.class, resultBody));
            }
            return resultMap;
        }

        // Returned when no key matched; this map cannot be modified.
        return Collections.emptyMap();
    }
}
