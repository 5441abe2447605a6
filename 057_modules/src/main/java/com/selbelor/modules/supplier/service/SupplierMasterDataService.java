package com.selbelor.modules.supplier.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.service.BaseOpenService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataAndEnterpriseInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierCertificatedInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.vo.EnterpriseBaseInfoVO;
import com.selbelor.modules.supplier.vo.EnterpriseResult;
import com.selbelor.modules.supplier.vo.PurchaseYhBranchBankVO;
import com.selbelor.modules.supplier.vo.RegisterMqDataVo;
import com.selbelor.modules.supplier.vo.RegisterVO;
import com.selbelor.modules.supplier.vo.SupplierMasterDataImportVo;
import com.selbelor.modules.supplier.vo.SupplierMasterDataResVO;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import com.selbelor.modules.supplier.vo.SupplierPortraitInfoVO;
import com.selbelor.modules.supplier.vo.SupplierSearchVO;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 供应商主数据
 */
public interface SupplierMasterDataService extends BaseOpenService<SupplierMasterData> {

    /**
     * 添加
     *
     * @param supplierMasterData
     * @param updateSupplierMasterDataVO
     */
    void saveMain(SupplierMasterData supplierMasterData, SupplierMasterDataVO updateSupplierMasterDataVO);

    /**
     * 修改
     *
     * @param supplierMasterDataVO
     */
    void updateMain(SupplierMasterDataVO supplierMasterDataVO);

    /**
     * 修改
     *
     * @param supplierMasterDataVO
     */
    void updateMainNoAudit(SupplierMasterDataVO supplierMasterDataVO);

    /**
     * 删除
     *
     * @param id
     */
    void delMain(String id);

    /**
     * 批量删除
     *
     * @param ids
     */
    void delBatchMain(List<String> ids);

    /**
     * @Description:    根据ELS账号获取数据
     * @return com.selbelor.modules.supplier.entity.SupplierMasterData
     */
    SupplierMasterData getByAccount(String elsAccount, String toElsAccount);

    /**
     * Rewrites the master data from enterprise information. Each child list replaces the matching
     * child data for that supplier.
     */
    void updateMainByEnterprise(ElsEnterpriseInfoDTO infoDTO,
                                List<SupplierAddressInfo> addressInfoList,
                                List<SupplierBankInfo> bankInfoList,
                                List<SupplierCertificatedInfo> certificatedInfoList,
                                List<SupplierContactsInfo> contactsInfoList,
                                List<SupplierOrgInfo> orgInfoList);

    /**
     * 注册
     * @param registerVO
     * @return
     */
    Result<?> register(RegisterVO registerVO);

    /**
     * Processes the registration data carried in a message.
     */
    void registerMqdataDeal(RegisterMqDataVo registerMqDataVo);

    /**
     * 不同状态下根据Id获取供应商主数据
     * @param id
     * @return
     */
    SupplierMasterDataVO getDataById(String id);
    /**
     * Reads master data by id, as getDataById does, but is kept as a separate entry point.
     */
    SupplierMasterDataVO getNewDataById(String id);

    /**
     * 不同租户根据账号获取供应商主数据
     * @param pageNo
     * @param pageSize
     * @param toElsAccount
     * @return
     */
    IPage<SupplierMasterData> getSupplierDataByToElsAccount(Integer pageNo, Integer pageSize, String toElsAccount);

    /**
     * 根据elsAccount新增不熟关系中的潜在供应商
     * @param elsAccount
     * @return
     */
    SupplierMasterData addUnfamiliarSupplier(String elsAccount);

    /**
     * 搜索供应商及其主页展示
     * @param searchVO
     * @param pageNo
     * @param pageSize
     * @return
     */
    EnterpriseResult searchSupplier(SupplierSearchVO searchVO, Integer pageNo, Integer pageSize);

    /**
     * 生成供应商相关信息
     * @param searchVO
     * @return
     */
    JSONObject search(SupplierSearchVO searchVO);

    /**
     * 通过工商信息建立合格供应商关系
     * @return
     */
    Result<?> queryEnterpriseNew(String qcc, String toElsAccount);

    /**
     * 生成工商信息
     * @param name
     * @param registrationNumber
     * @return
     */
    ElsEnterpriseInfoDTO queryEnterprise(String name, String registrationNumber);

    /**
     * 构造默认值供应商主数据
     * @param elsAccount 供应商账号
     * @param toElsAccount 采购方租户ID
     * @param supplierCode 供应商编号
     * @return
     */
    SupplierMasterData buildDefaultValue(String elsAccount, String toElsAccount, String supplierCode);

    /**
     * 不熟变潜在
     * @param registerVO
     * @return
     */
    Result<?> unfamiliarToPotential(RegisterVO registerVO);

    /**
     * 发现变不熟
     * @param registerVO
     * @return
     */
    Result<?> discoverToUnfamiliar(RegisterVO registerVO);

    /**
     * Stores master data records already built by an import.
     */
    void saveImportData(List<SupplierMasterData> list);

    /**
     * Runs the import of a single record; the name marks it as the asynchronous path.
     */
    void importSupplierMasterDataAsynsDo(SupplierMasterDataImportVo masterData);

    /**
     * 供应商同步（来自外部系统）
     * @param dataList
     * @return
     */
    Integer saveDataFromExternalSystem(List<SupplierMasterDataVO> dataList);

    /**
     * 更新供应商基础信息，进入工作流
     * @param registerVO
     * @return
     */
    Result<?> updateBaseInfo(SupplierMasterData registerVO);

    /**
     * 更新供应商基础信息，流程走完后回调
     * @param infoVO
     */
    void confirmUpdateBaseInfo(EnterpriseBaseInfoVO infoVO);

    /**
     * 获取合格供应商列表
     * @param elsAccount 采购方账号
     * @param excludeElsAccount 需要排除的供应商的账号list
     * @return
     */
    List<SupplierMasterData> selectSupplerList(String elsAccount, List<String> excludeElsAccount);

    /**
     * 首营获取合格供应商列表
     * @param pageNo 页码
     * @param pageSize 条数
     * @param toElsAccount 账号
     * @return
     */
    IPage<SupplierMasterData> pageSupplierDataByToElsAccount(Integer pageNo, Integer pageSize, String toElsAccount);

    /**
     * Fetches master data for several supplier accounts in one call.
     */
    List<SupplierMasterData> listByElsAccount(List<String> elsAccounts);

    /**
     * 批量获取合格供应商信息
     * @param masterDataRecordId
     * @return
     */
    List<SupplierMasterData> getSupplierMasterDataBySupplierCode(List<String> masterDataRecordId);

    /**
     * 查询建立不熟过关系得供应商账号
     * @param elsAccount
     * @return
     */
    List<String> getSupplierMasterDataBigB(String elsAccount);

    /**
     * 获取合格供应商账号（不需要明确租户）
     * @param elsAccount
     * @return
     */
    List<String> getSupplierMasterElsAccount(String elsAccount);

    /**
     * Despite the singular name, the parameter is a list of accounts.
     */
    List<SupplierMasterData> listByElsAndToElsAccount(List<String> elsAccount);

    /**
     * Returns account ids filtered by both the purchase account and the tenant account.
     */
    List<String> selectWithoutElsAccountToGetELsAccount(String purchaseAccount, String toElsAccount);

    /**
     * 获取合格供应商及其对应企业信息
     * @param elsAccount 采购方账号
     * @return
     */
    List<SupplierMasterDataAndEnterpriseInfoDTO> selectPurchaseByToElsAccount(String elsAccount);

    /**
     * Returns account ids for a single tenant account.
     */
    List<String> selectWithoutElsAccountToListSupplierMasterData(String toElsAccount);

    /**
     * Groups account ids under each of the given purchase accounts.
     */
    Map<String, List<String>> selectWithoutElsAccountToMapSupplierMasterData(List<String> purchaseElsAccount);

    /**
     * Like selectWithoutElsAccountToMapSupplierMasterData, but each map value is a Set, so
     * duplicates under one key collapse.
     */
    Map<String, Set<String>> selectWithoutElsAccountToLoadAllPurchaseBySale(List<String> purchaseElsAccount);

    /**
     * Builds the portrait view for one supplier account.
     */
    SupplierPortraitInfoVO getSupplierPortraitInfo(String elsAccount);

    /**
     * 供应商一键从外部系统同步
     */
    void getDataByErp();

    /**
     * 供应商一键向外部系统同步
     */
    void pushDataToErp(String id);

    /**
     * The meaning of the int argument is set by the implementation, so read it there before
     * passing a value.
     */
    void updateDataToErp(SupplierMasterDataVO supplierMasterDataVO, int i);

    /**
     * 根据租户Id列表查询供应商信息
     *
     * @param tElsAccount
     * @return
     */
    List<SupplierMasterData> listByToElsAccount(List<String> tElsAccount);

    /**
     * 根据供应商ELS账号获取建立关系的采购商账号
     * @param elsAccount 供应商ELS账号
     * @return
     */
    SupplierMasterDataDTO getToELsAccount(String elsAccount);

    /**
     * 获取建立潜在关系供应商名称列表
     * @return
     */
    List<String> geSupplierNameListByElsAccount(String toElsAccount);

    /**
     * 导出供应商信息
     *
     * @param elsAccount
     * @param status
     * @param response
     */
    void exportDetailData(String elsAccount, String status, HttpServletResponse response);

    /**
     * 获取供应商通用信息
     *
     * @param commonVoPage
     * @return
     */
    IPage<SupplierMasterDataVO> convertToSupplierMasterDataVO(IPage<SupplierMasterData> commonVoPage, String elsAccount);

    /**
     * 根据账户组、租户id获取供应商主数据
     *
     * @param elsAccountGroup
     * @param toElsAccount
     * @return
     */
    List<SupplierMasterDataDTO> getSupplierMasterDataByAccountGroup(String elsAccountGroup, List<String> toElsAccount);

    /**
     * 修改平台供应商内容
     *
     * @param masterDataVO
     */
    void updateCommonEnterpriseInfoRelation(SupplierMasterDataVO masterDataVO);

    /**
     * 校验供应商是否允许退出合作
     *
     * @param toElsAccount
     * @return
     */
    String getSupplierChangeCollaborationConditions(String toElsAccount);

    /**
     * 校验当前账号存在且维护当前账号主数据
     *
     * @param registerVO
     * @param elsAccount
     * @return
     */
    SupplierMasterData saveAccount(RegisterVO registerVO, String elsAccount);

    /**
     * 补救老的数据
     */
    void compensateForOldData();

    /**
     * Both the page and the wrapper are raw types, so the compiler does not check the row type.
     */
    IPage<SupplierMasterDataResVO> pagePerformanceSupplier(IPage pageParam, Wrapper wrapper);

    /**
     * 根据加密采购方账号获取对应供应商
     *
     * @param purchaseElsAccount
     * @return
     */
    List<SupplierMasterData> selectWithoutElsAccountToLoadAllPurchaseBySaleList(@Param("toElsAccountList") List<String> purchaseElsAccount);

    /**
     * 新增外部供应商
     *
     * @param supplierMasterData
     * @return
     */
    SupplierMasterData addExternalSupplierMasterData(SupplierMasterData supplierMasterData);

    /**
     * 新增或修改联系人信息
     *
     * @param supplierMasterDataVOS
     * @param accountType
     * @param elsAccount
     */
    void batchSupplierMasterData(List<SupplierMasterDataVO> supplierMasterDataVOS, List<String> accountType, String elsAccount);

    /**
     * 检查银行账号是否重复
     *
     * @param supplierMasterDataVOS
     */
    void checkBankAccountIsRepeat(List<SupplierBankInfo> supplierMasterDataVOS);

    /**
     * 银行代码信息
     *
     * @param branchBankPage
     * @param queryWrapper
     * @return
     */
    IPage<PurchaseYhBranchBankVO> seleBanksPage(Page<PurchaseYhBranchBankVO> branchBankPage, QueryWrapper<PurchaseYhBranchBankVO> queryWrapper);

    /**
     * 根据供应商租户id获取主数据
     *
     * @param toElsAccount
     * @return
     */
    SupplierMasterDataVO getDataByToElsAccount(String toElsAccount);

    /**
     * Paged query that uses a wrapper typed on the VO, not on the entity.
     */
    IPage<SupplierMasterDataVO> selectMasterDataList(IPage<SupplierMasterDataVO> masterDataVOIPage, QueryWrapper<SupplierMasterDataVO> wrapper);

    /**
     * Counts the rows matching the wrapper. Pass the same wrapper as selectMasterDataList so the
     * total and the page agree.
     */
    Long selectMasterDataCount(QueryWrapper<SupplierMasterDataVO> query);

    /**
     * 冻结供应商
     *
     * @param id
     */
    String frozenSupplier(String id);

    /**
     * Lists the qualified suppliers for one tenant account, with no paging.
     */
    List<SupplierMasterData> listAllQualifiedSupplier(String toElsAccount);
}
