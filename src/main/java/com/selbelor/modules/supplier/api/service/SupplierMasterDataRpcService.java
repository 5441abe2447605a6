package com.selbelor.modules.supplier.api.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.supplier.api.dto.EnterpriseRiskDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataAndEnterpriseInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * 供应商主数据
 */
public interface SupplierMasterDataRpcService {

    /**
     * 获取供应商在各采购方的主数据，没有时返回 null
     *
     * @param toElsAccount 供应商账号
     * @return 供应商主数据
     */
    List<SupplierMasterDataDTO> listByToElsAccount(String toElsAccount);

    /**
     * 按供应商名称模糊查询采购方的供应商
     *
     * @param elsAccount   采购方账号
     * @param supplierName 供应商名称，为空时不过滤
     * @return 供应商主数据
     */
    List<SupplierMasterDataDTO> findSupplierList(String elsAccount, String supplierName);

    /**
     * 按供应商名称精确匹配当前企业的供应商
     *
     * @param supplierName 供应商名称
     * @return 供应商主数据
     */
    default List<SupplierMasterDataDTO> listBySupplierName(String supplierName) {
        // A null or empty name returns an empty list at once. findSupplierList treats an empty
        // name as no filter and would return every supplier.
        if (supplierName == null || supplierName.isEmpty()) {
            return Collections.emptyList();
        }
        // Searches the current tenant's suppliers. The match is fuzzy here and is narrowed to
        // exact names below.
        List<SupplierMasterDataDTO> list = findSupplierList(TenantContext.getTenant(), supplierName);
        // The remote call may return null, but callers of this method always get a list.
        if (list == null) {
            return Collections.emptyList();
        }
        // Exact, case-sensitive match, and items with a null name are dropped. For example, "ABC"
        // keeps "ABC" but not "ABC Ltd".
        return list.stream().filter(item -> supplierName.equals(item.getSupplierName())).collect(Collectors.toList());
    }

    /**
     * 按id更新供应商主数据
     *
     * @param dataDTO 供应商主数据
     */
    void updateById(SupplierMasterDataDTO dataDTO);

    /**
     * 获取采购方与供应商之间的主数据，没有时返回 null
     *
     * @param elsAccount   采购方账号
     * @param toELsAccount 供应商账号
     * @return 供应商主数据
     */
    SupplierMasterDataDTO getByAccount(String elsAccount, String toELsAccount);

    /**
     * 把陌生供应商加入当前企业的供应商主数据
     *
     * @param elsAccount 供应商账号
     * @return 新增的供应商主数据
     */
    SupplierMasterDataDTO addUnfamiliarSupplier(String elsAccount);

    /**
     * 获取采购方的一批供应商
     *
     * @param elsAccount    采购方账号
     * @param toElsAccounts 供应商账号
     * @return 供应商主数据
     */
    List<SupplierMasterDataDTO> selectSupplerList(String elsAccount, List<String> toElsAccounts);

    /**
     * 新增供应商主数据
     *
     * @param dataDTO 供应商主数据
     * @return 新增条数
     */
    int insert(SupplierMasterDataDTO dataDTO);

    /**
     * 获取供应商关联的、未冻结某项功能的采购方账号；当前企业既不是该供应商也不是平台账号时只返回当前企业，没有时返回 null
     *
     * @param toElsAccount   供应商账号（当前登录企业不是供应商时传平台账号 100000）
     * @param frozenFunction 冻结功能，为空时不过滤
     * @return 采购方账号
     */
    List<String> list(String toElsAccount, String frozenFunction);

    /**
     * 根据物料组、采购组织、供应商状态，过滤掉正在使用和将要使用的供应商
     *
     * @param frozenFunctionValue 冻结功能
     * @param cateCodeValue       物料分类
     * @param purchaseOrgValue    采购组织
     * @param supplierStatus      供应商状态
     * @return key为可用的供应商账号，value为这些供应商的补充信息
     */
    Map<List<String>, Map<String, String>> queryAccessSupplier(String frozenFunctionValue, String cateCodeValue, String purchaseOrgValue, String supplierStatus);

    /**
     * 按供应商编码获取供应商主数据
     *
     * @param supplierCode 供应商编码
     * @return 供应商主数据
     */
    List<SupplierMasterDataDTO> getSupplierMasterDataBySupplierCode(List<String> supplierCode);

    /**
     * 按供应商编码获取供应商主数据，同 {@link #getSupplierMasterDataBySupplierCode(List)}
     *
     * @param supplierCodeList 供应商编码
     * @return 供应商主数据
     */
    default List<SupplierMasterDataDTO> getSupplierMasterDataListBySupplierCode(List<String> supplierCodeList) {
        // Pure delegation, so implementations need only override the List overload.
        return getSupplierMasterDataBySupplierCode(supplierCodeList);
    }

    /**
     * 按一个供应商编码获取供应商主数据，没有时返回 null
     *
     * @param supplierCode 供应商编码
     * @return 供应商主数据
     */
    default SupplierMasterDataDTO getSupplierMasterDataBySupplierCode(String supplierCode) {
        // A null code returns null without a remote call. An empty string is still sent.
        if (supplierCode == null) {
            return null;
        }
        // singletonList is immutable, so the implementation must not add to or remove from it.
        List<SupplierMasterDataDTO> list = getSupplierMasterDataBySupplierCode(Collections.singletonList(supplierCode));
        // A null list, or one holding only null items, yields null. With several matches, the
        // first in returned order wins.
        return list == null ? null : list.stream().filter(Objects::nonNull).findFirst().orElse(null);
    }

    /**
     * 获取企业主数据关联的大B账号
     *
     * @param elsAccount 企业账号
     * @return 大B账号
     */
    List<String> getSupplierMasterDataBigB(String elsAccount);

    /**
     * 获取企业主数据关联的账号，同 {@link #getSupplierMasterDataBigB(String)}
     *
     * @param elsAccount 企业账号
     * @return 关联账号
     */
    List<String> getSupplierMasterElsAccount(String elsAccount);

    /**
     * 获取供应商的采购方及其企业信息
     *
     * @param elsAccount 供应商账号
     * @return 采购方主数据与企业信息
     */
    List<SupplierMasterDataAndEnterpriseInfoDTO> selectPurchaseByToElsAccount(String elsAccount);

    /**
     * 查询企业风险关系，失败或超时的账号不在结果中
     *
     * @param elsAccounts 企业账号
     * @param riskType    风险类型
     * @return 风险信息
     */
    List<EnterpriseRiskDTO> queryRiskRelationFind(Set<String> elsAccounts, String riskType);

    /**
     * 按“采购方账号_供应商账号”获取供应商主数据
     *
     * @param elsToElsAccountList 采购方账号与供应商账号拼接的键
     * @return 供应商主数据
     */
    List<SupplierMasterDataDTO> listByElsAndToElsAccount(List<String> elsToElsAccountList);

    /**
     * 按名称获取当前企业的供应商账号
     *
     * @param name 供应商名称
     * @return 供应商账号
     */
    List<String> getSupplierElsAccount(String name);

    /**
     * 获取当前企业全部供应商的账号
     *
     * @param name 供应商名称
     * @return 供应商账号
     */
    List<String> getSupplierToElsAccount(String name);

    /**
     * 获取采购方的全部供应商账号
     *
     * @param elsAccount 采购方账号
     * @return 供应商账号
     */
    List<String> listSupplierMasterData(String elsAccount);

    /**
     * 获取多个采购方的供应商账号，key为采购方账号
     *
     * @param elsAccount 采购方账号
     * @return 供应商账号
     */
    Map<String, List<String>> mapSupplierMasterData(List<String> elsAccount);

    /**
     * 获取供应商的全部采购方，key为供应商账号
     *
     * @param toElsAccountList 供应商账号
     * @return 采购方账号
     */
    Map<String, Set<String>> loadAllPurchaseBySale(List<String> toElsAccountList);

    /**
     * 获取供应商的组织信息
     *
     * @param orgDataKeyList 组织数据的键
     * @return 供应商组织信息
     */
    List<SupplierOrgInfoDTO> selectSupplierOrgInfoList(List<String> orgDataKeyList);

    /**
     * 获取以这些企业为供应商的主数据
     *
     * @param elsAccount 供应商账号
     * @return 供应商主数据
     */
    List<SupplierMasterDataDTO> listByElsAccount(List<String> elsAccount);

    /**
     * 获取供应商的一条主数据
     *
     * @param toELsAccount 供应商账号
     * @return 供应商主数据
     */
    SupplierMasterDataDTO getToELsAccount(String toELsAccount);

    /**
     * 查询供应商之间的关联关系
     *
     * @param supplierNameList 供应商名称
     * @return 关联关系
     */
    JSONObject queryBehindRelationship(List<String> supplierNameList);

    /**
     * 按id获取供应商主数据
     *
     * @param ids 主数据id
     * @return 供应商主数据
     */
    List<SupplierMasterDataDTO> listByIds(List<String> ids);

    /**
     * 获取采购方某些账户组的供应商
     *
     * @param currentElsAccount 采购方账号
     * @param accountGroupList  账户组
     * @return 供应商主数据
     */
    List<SupplierMasterDataDTO> getSupplierMasterDataByAccountGroup(String currentElsAccount, List<String> accountGroupList);
}
