/*
 * Resolves approver sub-account IDs from a department approval matrix for business documents.
 * getUserIds picks a route by business type; each route loads the document's lines through an RPC
 * service and collects department codes from them. departmentPrincipals then loads the matrix rows
 * for those codes, and getPrincipalIds reads the requested principal column by reflection and maps
 * the values to sub-account IDs. For enquiries, only accepted lines are considered, optionally
 * narrowed to listed line numbers, and two principal fields select departments by summed tax
 * amount. Missing data is reported by throwing through Assert or ELSBootException rather than by
 * returning an empty result, except for the enquiry cases noted below.
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.demand.api.service.PurchaseRequestHeadRpcService;
import com.selbelor.modules.extend.api.account.SupplierAccessMgmtRpcService;
import com.selbelor.modules.extend.api.dto.PurchaseEnquiryHeadDTO;
import com.selbelor.modules.extend.api.dto.PurchaseEnquiryItemDTO;
import com.selbelor.modules.extend.api.dto.SupplierAccessMgmtDTO;
import com.selbelor.modules.extend.api.enquiry.PurchaseEnquiryHeadRpcService;
import com.selbelor.modules.system.entity.DepartmentPrincipalData;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.enums.BusinessTypeEnum;
import com.selbelor.modules.system.enums.EnquiryAuditPurchaseOrgEnum;
import com.selbelor.modules.system.mapper.DepartmentPrincipalDataMapper;
import com.selbelor.modules.system.service.DepartmentPrincipalDataService;
import com.selbelor.modules.system.service.ElsSubAccountService;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class DepartmentPrincipalDataServiceImpl extends BaseServiceImpl<DepartmentPrincipalDataMapper, DepartmentPrincipalData>
        implements DepartmentPrincipalDataService {

    private static final Logger log = LoggerFactory.getLogger(DepartmentPrincipalDataServiceImpl.class);

    /**
     * Holds the custom mapper query getByDepartmentCode; the inherited baseMapper serves the plain
     * CRUD methods below.
     */
    @Resource
    private DepartmentPrincipalDataMapper mapper;

    @Resource
    private ElsSubAccountService elsSubAccountService;

    /**
     * Injected as a lazy proxy, so the RPC bean is resolved on first use rather than at startup.
     */
    @Resource
    @Lazy
    private SupplierAccessMgmtRpcService supplierAccessMgmtRpcService;

    /**
     * The four write methods below delegate straight to baseMapper with no validation or
     * defaulting.
     */
    @Override
    public void saveDepartmentPrincipalData(DepartmentPrincipalData departmentPrincipalData) {
        this.baseMapper.insert(departmentPrincipalData);
    }

    @Override
    public void updateDepartmentPrincipalData(DepartmentPrincipalData departmentPrincipalData) {
        this.baseMapper.updateById(departmentPrincipalData);
    }

    @Override
    public void delDepartmentPrincipalData(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void delBatchDepartmentPrincipalData(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    /**
     * The list returned holds sub-account IDs, not raw principal values; getPrincipalIds does that
     * mapping. Matrix rows come from the mapper's own query, not from departmentPrincipals, so no
     * deleted filter is applied here.
     */
    @Override
    public List<String> getDepartmentPrincipal(String departmentCode, String principalField) {
        Assert.isNotBlank(departmentCode, "部门编号不能为空!");
        Assert.isNotBlank(principalField, "对应部门负责人字段不能为空!");
        List<DepartmentPrincipalData> principalList = mapper.getByDepartmentCode(departmentCode);
        Assert.isNotEmpty(principalList, "部门审批矩阵未维护，请联系管理员");
        List<String> resultList = getPrincipalIds(principalList, principalField);
        return resultList;
    }

    @Override
    public List<String> getUserIds(String businessId, String businessType, String principalField) {
        Assert.isNotBlank(businessId, "业务单据ID不能为空!");
        Assert.isNotBlank(businessType, "业务类型不能为空!");
        Assert.isNotBlank(principalField, "对应部门负责人字段不能为空!");
        // An unknown code yields an empty lookup and fails here. The default branch below also
        // fails for enum constants that have no route.
        BusinessTypeEnum business = BusinessTypeEnum.get(businessType);
        if (ObjectUtils.isEmpty(business)) {
            throw new ELSBootException(String.format("不支持的业务类型[%s]!", businessType));
        }
        List<String> resultList = new ArrayList<>();
        switch (business) {
            case PURCHASE_RESUEST:
                resultList = getPurchaseRequestPrincipalIds(businessId, principalField);
                break;
            case ENQUIRY:
                resultList = getEnquiryPrincipalIds(businessId, principalField);
                break;
            case SUPPLIER_ACCESS:
                resultList = getSupplierAccessDepartmentPrincipalIds(businessId, principalField);
                break;
            default:
                throw new ELSBootException(String.format("不支持的业务类型[%s]!", businessType));
        }
        return resultList;
    }

    @Override
    public Set<String> getDataByPrincipal(String elsAccount, String principal) {
        // Matches only enabled rows ("1") for the given account and principal value. The set
        // removes duplicate department codes, and no match gives an empty set.
        LambdaQueryWrapper<DepartmentPrincipalData> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(DepartmentPrincipalData::getDepartmentPrincipal, principal)
                .eq(BaseEntity::getElsAccount, elsAccount)
                .eq(DepartmentPrincipalData::getEnable, "1");
        List<DepartmentPrincipalData> list = list(queryWrapper);
        Set<String> resultList = list.stream().map(DepartmentPrincipalData::getDepartmentCode).collect(Collectors.toSet());
        return resultList;
    }

    private List<String> getPurchaseRequestPrincipalIds(String businessId, String principalField) {
        // The RPC service is fetched from the Spring context on each call rather than injected.
        PurchaseRequestHeadRpcService service = (PurchaseRequestHeadRpcService) SpringContextUtils.getBean(PurchaseRequestHeadRpcService.class);
        List<PurchaseRequestItemDTO> items = service.selectPurchaseRequestItemListByMainId(businessId);
        Assert.isNotEmpty(items, String.format("采购申请行信息不能为空, 采购申请单据ID[%s]!", businessId));
        // Department codes come from each line's fbk7, with blanks dropped and duplicates removed.
        // For example, lines with "D1", "D1" and "" give ["D1"].
        List<String> departmentCodes = items.stream().map(PurchaseRequestItemDTO::getFbk7).filter(StringUtils::isNotBlank).distinct().collect(Collectors.toList());
        Assert.isNotEmpty(departmentCodes, String.format("采购申请行部门信息不能为空, 采购申请单据ID[%s]!", businessId));
        List<DepartmentPrincipalData> departmentPrincipals = departmentPrincipals(departmentCodes);
        return getPrincipalIds(departmentPrincipals, principalField);
    }

    private List<String> getEnquiryPrincipalIds(String businessId, String principalField) {
        String[] lineArray = new String[]{};
        // businessId 格式：单据ID_行号1,行号2...
        if (businessId.contains("_")) {
            String[] businessIds = businessId.split("_");
            businessId = businessIds[0];
            String lines = businessIds.length > 1 ? businessIds[1] : null;
            if (StringUtils.isNotBlank(lines)) {
                lineArray = lines.split(",");
            }

        }
        PurchaseEnquiryHeadRpcService service = (PurchaseEnquiryHeadRpcService) SpringContextUtils.getBean(PurchaseEnquiryHeadRpcService.class);
        List<PurchaseEnquiryItemDTO> items = service.selectPurchaseEnquiryItemByMainId(businessId);
        Assert.isNotEmpty(items, String.format("询价行信息不能为空, 询价单据ID[%s]!", businessId));
        Map<String, List<PurchaseEnquiryItemDTO>> auditMaps = new HashMap<>();
        // Keeps only lines that have a department and itemStatus "4", grouped by itemNumber.
        // Listed line numbers missing from this map are skipped without error.
        auditMaps = items.stream().filter(item -> StringUtils.isNotBlank(item.getFbk7()) && StringUtils.equals(item.getItemStatus(), "4")).collect(Collectors.groupingBy(PurchaseEnquiryItemDTO::getItemNumber));

        if (auditMaps.size() == 0) {
            throw new RuntimeException("询价单已接受的行部门不能为空！");
        }
        List<PurchaseEnquiryItemDTO> auditItems = new ArrayList<>();
        //本次提交或审批的行
        if (lineArray.length > 0) {
            for (int i = 0; i < lineArray.length; i++) {
                //如果审核行包含 需要审核的行，则执行
                if (auditMaps.containsKey(lineArray[i])) {
                    List<PurchaseEnquiryItemDTO> itemDTO = auditMaps.get(lineArray[i]);
                    auditItems.addAll(itemDTO);
                }
            }
        } else {
            //整单审批
            auditMaps.forEach((k, v) -> {
                auditItems.addAll(v);
            });
        }
        List<String> departmentCodes = new ArrayList<>();
        //superLeaderLv2：按部门汇总含税金额，超过采购组织审批金额的部门需要审批
        if ("superLeaderLv2".equals(principalField)) {
            // In this branch the method returns null, not an empty list, when the enquiry type is
            // not "1" or the purchase organisation has no configured amount.
            PurchaseEnquiryHeadDTO headDTO = service.getById(businessId);
            Assert.isNotNull(headDTO, String.format("询价单不存在, 询价单据ID[%s]!", businessId));

            //询价类型不为1时，不需要走部门负责人审批
            if (!"1".equals(headDTO.getEnquiryType())) {
                return null;
            }

            //采购组织未配置审批金额时，不需要走部门负责人审批
            EnquiryAuditPurchaseOrgEnum purchaseOrgEnum = EnquiryAuditPurchaseOrgEnum.get(headDTO.getPurchaseOrg());
            if (ObjectUtils.isEmpty(purchaseOrgEnum)) {
                return null;
            }
            // The threshold comes from the enum's string value, so that value must parse as a
            // number.
            BigDecimal auditAmount = new BigDecimal(purchaseOrgEnum.getValue());
            Map<String, List<PurchaseEnquiryItemDTO>> enquiryItemMap = auditItems.stream().collect(Collectors.groupingBy(BaseDTO::getFbk7));
            for (Map.Entry<String, List<PurchaseEnquiryItemDTO>> entry : enquiryItemMap.entrySet()) {
                String departmentCode = entry.getKey();
                List<PurchaseEnquiryItemDTO> enquiryItems = entry.getValue();
                BigDecimal totalTaxAmount = enquiryItems.stream()
                        .map(PurchaseEnquiryItemDTO::getTaxAmount)
                        .filter(ObjectUtils::isNotEmpty)
                        .reduce(BigDecimal.ZERO, BigDecimal::add);
                // A department qualifies only when its total is strictly above the threshold. With
                // a threshold of 50000, D1 lines of 30000 and 25000 (total 55000) qualify; D2 at
                // exactly 50000 does not. Lines with no tax amount add nothing.
                if (auditAmount.compareTo(totalTaxAmount) < 0) {
                    departmentCodes.add(departmentCode);
                }
            }
        } else if ("HNsuperLeaderLv2".equals(principalField)) {
            //部门含税金额超过10000的，走seniorLeaderLv2负责人审批
            List<String> deptList = submitAuditData(auditItems);
            // The field is switched so that the matrix lookup reads seniorLeaderLv2 for
            // departments over 10000.
            principalField = "seniorLeaderLv2";
            departmentCodes.addAll(deptList);
        } else {
            // Every other field uses all distinct departments of the selected lines, with no
            // amount check.
            departmentCodes = auditItems.stream().map(BaseDTO::getFbk7).distinct().collect(Collectors.toList());
        }
        List<String> allPrincipalIds = new ArrayList<>();
        // When no department qualifies, the method returns an empty list without touching the
        // matrix, so getPrincipalIds and its assertions are never reached.
        if (CollectionUtils.isNotEmpty(departmentCodes)) {
            List<DepartmentPrincipalData> departmentPrincipals = departmentPrincipals(departmentCodes);
            List<String> principalIds = getPrincipalIds(departmentPrincipals, principalField);
            if (CollectionUtils.isNotEmpty(principalIds)) {
                allPrincipalIds.addAll(principalIds);
            }
        }
        return allPrincipalIds;
    }

    /**
     * Reads the named field by reflection with getDeclaredField, which finds only fields declared
     * on DepartmentPrincipalData itself, not on BaseEntity. A non-empty value is cast to String
     * and empty values are skipped. The principals are then deduplicated and looked up as
     * sub-accounts under the first row's account. An empty input list leaves principals empty, so
     * the assertion below fails before get(0) is reached.
     */
    private List<String> getPrincipalIds(List<DepartmentPrincipalData> departmentPrincipals, String principalField) {
        List<String> principals = new ArrayList<>();
        for (DepartmentPrincipalData principalData : departmentPrincipals) {

            try {
                log.info("principalField 的字段值为：" + principalField);
                // 通过反射获取负责人字段
                Field field = principalData.getClass().getDeclaredField(principalField);
                // 设置对象的访问权限，保证对private的属性/私有成员的访问
                field.setAccessible(Boolean.TRUE);
                // 获取业务审批人
                if (ObjectUtils.isEmpty(field.get(principalData))) {
                    continue;
                }
                String principal = (String) field.get(principalData);
                principals.add(principal);
            } catch (NoSuchFieldException e) {
                throw new ELSBootException("对应部门负责人字段不存在！");
            } catch (IllegalAccessException e) {
                throw new ELSBootException("没有对应部门负责人字段访问权限！");
            }

        }
        Assert.isNotEmpty(principals, "部门审批矩阵未维护，请联系管理员");
        principals = principals.stream().distinct().collect(Collectors.toList());
        // The first row's account is used for every principal, even when the rows span several
        // departments.
        String elsAccount = departmentPrincipals.get(0).getElsAccount();
        List<ElsSubAccount> subAccounts = elsSubAccountService.getAccountList(elsAccount, principals);
        // The IDs returned are the sub-accounts found, so a principal with no matching sub-account
        // is dropped silently once at least one match exists.
        Assert.isNotEmpty(subAccounts, "部门审批矩阵维护错误，请联系管理员");
        return subAccounts.stream().map(BaseEntity::getId).collect(Collectors.toList());
    }

    /**
     * Selects rows whose code is in the list and whose deleted flag is "0"; the enable flag is not
     * checked here.
     */
    private List<DepartmentPrincipalData> departmentPrincipals(List<String> departmentCodes) {
        QueryWrapper<DepartmentPrincipalData> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().in(DepartmentPrincipalData::getDepartmentCode, departmentCodes)
                .eq(BaseEntity::getDeleted, "0");
        return list(queryWrapper);
    }

    private List<String> getSupplierAccessDepartmentPrincipalIds(String businessId, String principalField) {
        SupplierAccessMgmtDTO dto = supplierAccessMgmtRpcService.getById(businessId);
        Assert.isNotNull(dto, String.format("准入单未找到, 供应商准入单据ID[%s]!", businessId));
        List<String> departmentCodeList = new ArrayList<>();
        Assert.isNotBlank(dto.getFbk4(), String.format("准入单部门信息不能为空, 供应商准入单据ID[%s]!", businessId));
        // StringUtils.split drops empty tokens, so "D1,,D2" gives [D1, D2].
        departmentCodeList.addAll(Arrays.asList(StringUtils.split(dto.getFbk4(), ",")));
        // Catches fbk4 values such as "," that pass the blank check but yield no codes.
        Assert.isNotEmpty(departmentCodeList, String.format("准入单部门信息不能为空, 采购申请单据ID[%s]!", businessId));
        List<DepartmentPrincipalData> departmentPrincipals = departmentPrincipals(departmentCodeList);
        List<String> principalList = getPrincipalIds(departmentPrincipals, principalField);
        // Duplicate IDs are removed again here because several departments may share a principal.
        return principalList.stream().distinct().collect(Collectors.toList());
    }

    /**
     * Groups the lines by fbk7 and sums each group's tax amount, ignoring empty amounts. A
     * department is kept only when its total is strictly above 10000, so 6000 + 5000 = 11000
     * qualifies and exactly 10000 does not. Callers pass only lines with a non-blank fbk7, so
     * groupingBy never sees a null key.
     */
    private List<String> submitAuditData(List<PurchaseEnquiryItemDTO> itemList) {
        //返回的部门检查
        ArrayList<String> deptList = new ArrayList<>();
        //区分部门行
        Map<String, List<PurchaseEnquiryItemDTO>> groupList = itemList.stream().collect(Collectors.groupingBy(a -> a.getFbk7()));
        //然后循环各部门，金额求和，超过一万的就存入返回的部门检查里面
        groupList.keySet().stream().forEach(item -> {
            List<PurchaseEnquiryItemDTO> strs = groupList.get(item);
            BigDecimal amountSum = strs.stream().map(PurchaseEnquiryItemDTO::getTaxAmount)
                    .filter(ObjectUtils::isNotEmpty)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            if (amountSum.compareTo(BigDecimal.valueOf(10000)) > 0) {
                deptList.add(item);
            }
        });
        return deptList;
    }


}
