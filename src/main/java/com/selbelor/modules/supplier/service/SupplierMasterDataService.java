package com.selbelor.modules.supplier.service;

import com.selbelor.config.mybatis.TenantContext;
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
import com.selbelor.modules.supplier.api.dto.IpaasDTO;
import com.selbelor.modules.supplier.vo.EnterpriseInfoVo;
import com.selbelor.modules.supplier.vo.EnterpriseResult;
import com.selbelor.modules.supplier.vo.PurchaseYhBranchBankVO;
import com.selbelor.modules.supplier.vo.RegisterMqDataVo;
import com.selbelor.modules.supplier.vo.RegisterVO;
import com.selbelor.modules.supplier.vo.SupplierMasterDataImportVo;
import com.selbelor.modules.supplier.vo.SupplierMasterDataResVO;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import com.selbelor.modules.supplier.vo.SupplierPortraitInfoVO;
import com.selbelor.modules.supplier.vo.SupplierSearchVO;

import javax.servlet.http.HttpServletResponse;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

/**
 * Service for supplier master data and its child tables; the data is keyed by the elsAccount and
 * toElsAccount pair.
 */
public interface SupplierMasterDataService extends BaseOpenService<SupplierMasterData> {

	/**
	 * 添加一对多
	 */
	void saveMain(SupplierMasterData supplierMasterData, SupplierMasterDataVO supplierMasterDataVO);

	/**
	 * 修改一对多
	 */
	void updateMain(SupplierMasterDataVO supplierMasterDataVO);

	/**
	 * 修改供应商信息
	 * @param supplierMasterDataVO
	 */
	void updateMainNoAudit(SupplierMasterDataVO supplierMasterDataVO);

	/**
	 * 删除一对多
	 */
	void delMain(String id);

	/**
	 * 批量删除一对多
	 */
	void delBatchMain(List<String> idList);



	/**
	 * 根据账号获取供应商信息
	 */
	SupplierMasterData getByAccount(String elsAcct, String toElsAcct);

	/**
	 * The master data of a supplier of the current tenant.
	 */
	default SupplierMasterData getByAccount(String toElsAcct) {
		return getByAccount(TenantContext.getTenant(), toElsAcct);
	}

	/**
	 * The master data of the current tenant with the given supplier code; null when there is none.
	 */
	default SupplierMasterData getBySupplierCode(String supplierCode) {
		return lambdaQuery().eq(SupplierMasterData::getElsAccount, TenantContext.getTenant())
				.eq(SupplierMasterData::getSupplierCode, supplierCode).last("limit 1").one();
	}

	/**
	 * 根据enterpriseInfo的修改更改供应商信息
	 * @param enterpriseInfo
	 * @param addressInfos
	 * @param bankInfos
	 * @param certificatedInfos
	 * @param contactsInfos
	 * @param orgInfos
	 */
	void updateMainByEnterprise(ElsEnterpriseInfoDTO enterpriseInfo, List<SupplierAddressInfo> addressInfos , List<SupplierBankInfo> bankInfos, List<SupplierCertificatedInfo> certificatedInfos, List<SupplierContactsInfo> contactsInfos, List<SupplierOrgInfo> orgInfos);

    /**
     * 注册
     * @param registerVO
     * @return com.selbelor.common.api.vo.Result
     */
    Result<?> register(RegisterVO registerVO);

    /**
     * 供应商注册数据处理
     * @param registerMqDataVo
     */
    void registerMqdataDeal(RegisterMqDataVo registerMqDataVo);

    /**
     * 根据id获取供应商主数据及所有子表数据
     * @param id
     * @return com.selbelor.modules.supplier.vo.SupplierMasterDataVO
     */
	SupplierMasterDataVO getDataById(String id);

    /**
     * 根据id获取供应商主数据及所有子表数据，如有报修预警数据，返回供应商主数据的预警和异常数量
     * @param id
     * @return com.selbelor.modules.supplier.vo.SupplierMasterDataVO
     */
    SupplierMasterDataVO getNewDataById(String id);

    /**
     * 分页获取自己的供应商数据
     * @param pageNo
     * @param pageSize
     * @param toElsAccount
     * @return com.baomidou.mybatisplus.core.metadata.IPage<com.selbelor.modules.supplier.entity.SupplierMasterData>
     */
    IPage<SupplierMasterData> getSupplierDataByToElsAccount(Integer pageNo, Integer pageSize, String toElsAccount);

    /**
     * 拓展手机录入的供应商
     * @param supplierName
     * @return com.selbelor.modules.supplier.entity.SupplierMasterData
     */
    SupplierMasterData addUnfamiliarSupplier(String supplierName);

    /**
     * 全网采购供应商搜索
     * @param searchVO
     * @param pageNo
     * @param pageSize
     * @return com.selbelor.modules.supplier.vo.EnterpriseResult
     */
    EnterpriseResult searchSupplier(SupplierSearchVO searchVO, Integer pageNo, Integer pageSize);

    /**
     * 通识单位查询企业基础数据
     * @param enterpriseName
     * @param creditCode
     * @return com.selbelor.common.api.vo.Result
     */
    Result<?> queryEnterpriseNew(String enterpriseName, String creditCode);
    
    /**
     * app：新增供应商，供应商参数集合
     * @param searchVO
     * @return JSONObject
     */
    JSONObject search(SupplierSearchVO searchVO);

    /**
     * Looks up enterprise base data by name or credit code and returns it as a DTO, where
     * queryEnterpriseNew wraps its answer in a Result.
     */
    ElsEnterpriseInfoDTO queryEnterprise(String enterpriseName, String creditCode);

    /**
     * 根据供应商elsAccount获取生成默认供应商主数据
     * @param elsAccount
     * @param toElsAccount
     * @param supplierCode
     * @return SupplierMasterData
     */
    SupplierMasterData buildDefaultValue(String elsAccount, String toElsAccount, String supplierCode);

	/**
	 * Moves a registered supplier from the unfamiliar stage to the potential stage, and returns
	 * the outcome as a Result.
	 */
	Result<?> unfamiliarToPotential(RegisterVO registerVO);

	/**
	 * Moves a discovered supplier into the unfamiliar stage, and returns the outcome as a Result.
	 */
	Result<?> discoverToUnfamiliar(RegisterVO registerVO);

	/**
	 * 保存供应商主数据导入数据，供应商年营业额单独导入
	 * @param dataList
	 */
	void saveImportData(List<SupplierMasterData> dataList);

	/**
	 * 供应商主数据导入异步处理方法
	 * @param importVo
	 */
	void importSupplierMasterDataAsynsDo(SupplierMasterDataImportVo importVo);

	/**
	 * 接受外部系统的数据，转换成供应商需要的数据
	 * @param list
	 * @return
	 */
	Integer saveDataFromExternalSystem(List<SupplierMasterDataVO> list);


	/**
	 * 供应商更新信息
	 * @param supplierMasterData
	 * @return
	 */
	Result<?> updateBaseInfo(SupplierMasterData supplierMasterData);

	/**
	 * 变更审批完成确认后，更新数据
	 * @param baseInfoVO
	 */
	void confirmUpdateBaseInfo(EnterpriseBaseInfoVO baseInfoVO);

	/**
	 * 获取我的供应商信息
	 * @param toElsAccount
	 * @param elsAccount
	 */
	List<SupplierMasterData> selectSupplerList(String elsAccount,List<String> toElsAccount);

	/**
	 * 分页获取自己的供应商数据为活跃用户数据
	 * @param pageNo
	 * @param pageSize
	 * @param toElsAccount
	 * @return com.baomidou.mybatisplus.core.metadata.IPage<com.selbelor.modules.supplier.entity.SupplierMasterData>
	 */
	IPage<SupplierMasterData> pageSupplierDataByToElsAccount(Integer pageNo, Integer pageSize, String toElsAccount);

    /**
     * 通过account查询供应商不只是活跃用户
     * @return
     */
    List<SupplierMasterData> listByElsAccount(List<String> elsAccounts);

    /**
     * 根据供应商主数据获取
     * @param supplierCodeList
     * @return java.util.List<com.selbelor.modules.supplier.entity.SupplierMasterData>
     */
    List<SupplierMasterData> getSupplierMasterDataBySupplierCode(List<String> supplierCodeList);

    /**
     * 获取大B用户信息
     * @param elsAccount
     * @return
     */
    List<String> getSupplierMasterDataBigB(String elsAccount);

    /**
     * 获取数据库里面所有的采购的els账号
     * @return
     */
    List<String> getSupplierMasterElsAccount(String toElsAccount);

    /**
     * 通过account查询供应商不只是活跃用户
     * @return
     */
    List<SupplierMasterData> listByElsAndToElsAccount(List<String> toElsAccounts);

    /**
     *  根据供应商名称获取供应商主数据中的elsAccounts  （排除自身的elsAccount）
     */
    List<String> selectWithoutElsAccountToGetELsAccount(String supplierName,String toElsAccount);
    
    /**
     * @Description: 根据供应商的租户id查询供应商主数据及企业档案表
     * @return:		返回供应商主数据及企业档案表集合
     */
   List<SupplierMasterDataAndEnterpriseInfoDTO> selectPurchaseByToElsAccount(String toElsAccount);

   /**
     *  根据租户id获取SupplierMasterData  （排除自身的租户id）
     */
    List<String> selectWithoutElsAccountToListSupplierMasterData(String elsAccount);

    /**
     * 根据租户id获取登记的供应商elsAccounts  得到list
     */
    Map<String,List<String>> selectWithoutElsAccountToMapSupplierMasterData(List<String> SaleElsAccounts);

    /**
     * Keyed by sale account like the map method above, but each value is a Set, so a purchaser
     * listed twice for one sale account shows up only once.
     */
    Map<String, Set<String>> selectWithoutElsAccountToLoadAllPurchaseBySale(List<String> SaleElsAccounts);

    /**
     * 获取供应商画像主要的信息
     * @param elsAccount
     * @return
     */
    SupplierPortraitInfoVO getSupplierPortraitInfo(String elsAccount);

    /**
     * 定时推送数据到ERP
     */
    void getDataByErp();

    /**
     *
     * @param id 供应商id(主键)
     */
    void pushDataToErp(String id);

    /**
     * 供应商主要数据修改后推送修改
     * @param dataVO
     */
    void updateDataToErp(SupplierMasterDataVO dataVO,int isTotal);

    /**
     * 获取客户中存在的供应商信息
     * @param elsAccounts
     * @return
     */
    List<SupplierMasterData> listByToElsAccount(List<String> elsAccounts);

    /**
     * 根据从账号获取主库中保存的toElsAccount
     * @param elsAccount
     * @return
     */
    SupplierMasterDataDTO getToELsAccount(String elsAccount);

    /**
     * 公司ID 获取所有供应商名称
     * @param elsAccount
     * @return
     */
    List<String> geSupplierNameListByElsAccount(String elsAccount);

    /**
     * 导出详情
     * @param supplierId
     * @param toElsAccount
     * @param response
     */
    void exportDetailData(String supplierId,String toElsAccount, HttpServletResponse response);

    /**
     * 转换成基础信息确认VO，SupplierMasterDataVO
     * @param pageList
     * @param supplierBelongToElsAccount
     * @return
     */
    IPage<SupplierMasterDataVO> convertToSupplierMasterDataVO(IPage<SupplierMasterData> pageList, String supplierBelongToElsAccount);

    /**
     * 根据账户集团分类标识跟客户ID获取供应商主要信息
     * @param accountGroup
     * @param toElsAccounts
     * @return
     */
    List<SupplierMasterDataDTO> getSupplierMasterDataByAccountGroup(String accountGroup, List<String> toElsAccounts);

    /**
     * 修改信息
     * @param supplierMasterDataVO
     */
    void updateCommonEnterpriseInfoRelation(SupplierMasterDataVO supplierMasterDataVO);

    /**
     * 是否触发供应商主要数据变更协同流程
     * @param supplierMasterDataId
     * @return
     */
    String getSupplierChangeCollaborationConditions(String supplierMasterDataId);

    /**
     * 历史数据供应商附件根据附件ID补全附件名称和格式 和 根据
     */
    void compensateForOldData();

    /**
     * 供应商绩效
     * @param page
     * @param queryWrapper
     * @return
     */
    IPage<SupplierMasterDataResVO> pagePerformanceSupplier(IPage page, Wrapper queryWrapper);

    /**
     * 根据销售els查询所有的采购商
     * @param toElsAccountList
     * @return
     */
    List<SupplierMasterData> selectWithoutElsAccountToLoadAllPurchaseBySaleList(@Param("toElsAccountList") List<String> toElsAccountList);

    /**
     * 添加外部预警附件
     * @param supplierMasterData
     * @return
     */
    SupplierMasterData addExternalSupplierMasterData(SupplierMasterData supplierMasterData);

    /**
     *
     * @param dataList
     * @param ids
     * @param type 0表示审批通过，1表示审批驳回
     */
    void batchSupplierMasterData(List<SupplierMasterDataVO> dataList, List<String> ids, String type);

    /**
     * 检查供应商银行复数口座
     * @param bankInfos
     */
    public void checkBankAccountIsRepeat(List<SupplierBankInfo> bankInfos);

    /**
     * @Description: 分页查询云汇总行信息
     * @param page
     * @param queryWrapper
     */
    public IPage<PurchaseYhBranchBankVO> seleBanksPage(Page<PurchaseYhBranchBankVO> page, QueryWrapper<PurchaseYhBranchBankVO> queryWrapper);

    SupplierMasterDataVO insertInfoRecord(String id);

    Result<?> inviteAndGenerationBuildSupplier(RegisterVO registerVO, ElsEnterpriseInfoDTO elsEnterpriseInfoDTO);

    Result<?> getAndSaveEnterpriseYouhua(RegisterVO registerVO);

    EnterpriseInfoVo getEnterpriseInfoSendIpaas(IpaasDTO ipaasvo);

    /**
     * 校验当前账号存在且维护当前账号主数据
     */
    SupplierMasterData saveAccount(RegisterVO registerVO, String elsAccount);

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

    /**
     * 供应商文件有效期通知：当前租户下30天内到期的供应商文件，发邮件通知其收件人
     */
    void supplerFileEffectiveDateNotify();

	/**
	 * Sends the supplier to SAP: operation type "I" creates, "U" updates; the bill number of the form that
	 * caused it goes along. Throws when the interface platform or SAP does not accept it.
	 */
	void addorUpdateSupplierSap(SupplierMasterDataVO vo);

	/**
	 * Sends the master data of this id to SAP as an update.
	 */
	void pushToSap(String id);

	/**
	 * Sends this master data to SAP as an update (account period changes); throws when not accepted.
	 */
	void handleSendSAP(SupplierMasterData supplierMasterData);

	/**
	 * Raises the supplier of this account, for the current purchaser, to a qualified supplier (after its
	 * up-to-standard approval).
	 */
	void updateByLevel(String supplierAccount);

	/**
	 * 供应商不合格管理新增数据查询: 当前采购方下, 账号在 elsAccountList 中、状态在 supplierStatusList 中的供应商,
	 * 按 fromIndex/pageSize 分页.
	 */
	IPage<com.selbelor.modules.supplier.vo.SupplierAccessInfoVO> getSupplierNonconformityInfoVO(com.selbelor.modules.supplier.vo.SupplierAccessInfoVO supplierAccessInfoVO);

	/**
	 * 采购方 elsAccount 下尚无采购业务状态(supplierStatusPurchase 为空)且未发过转采购业务提醒的供应商.
	 */
	List<SupplierMasterData> listNotPurBusiness(String elsAccount);

	/**
	 * 将这些供应商标记为已发转采购业务提醒.
	 */
	void updateSupplierMasterDataStatus(List<SupplierMasterData> supplierMasterDataList);

	/**
	 * 当前采购方下这些供应商账号的企业信息(关系表)
	 */
	List<com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRelationDTO> listEnterpriseInfoByToElsAccountList(List<String> toElsAccountList);

	/**
	 * 企业层级供应商列表 (export rows of the master data the wrapper selects)
	 */
	List<com.selbelor.modules.supplier.vo.SupplierMasterDataNewVO> enterpriseList(com.baomidou.mybatisplus.core.conditions.Wrapper<SupplierMasterData> wrapper);

	/**
	 * 供应商分类字典(srmSupplierClassify)的树; with a key word, the first-level branches whose name or
	 * any deeper name contains it
	 */
	List<com.selbelor.modules.system.vo.DictItemNode> getDictItemNodes(String keyWord);
}
