package com.selbelor.modules.supplier.service.impl;
import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierCertificatedInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom1;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom10;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom2;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom3;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom4;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom5;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom6;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom7;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom8;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom9;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.enumerate.SourceTypeEnum;
import com.selbelor.modules.supplier.mapper.SupplierAddressInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierBankInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierCertificatedInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierContactsInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.mapper.SupplierOrgInfoMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SupplierAddressInfoService;
import com.selbelor.modules.supplier.service.SupplierBankInfoService;
import com.selbelor.modules.supplier.service.SupplierCertificatedInfoService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoService;
import com.selbelor.modules.supplier.service.SupplierMasterCustom10Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom1Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom2Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom3Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom4Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom5Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom6Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom7Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom8Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom9Service;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.service.SupplierOrgInfoService;
import com.selbelor.modules.supplier.vo.RegisterVO;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;

import jakarta.annotation.Resource;

import java.io.File;
import java.io.Serializable;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * @Description: 供应商主数据
 */
@Slf4j
@Service
public class SupplierMasterDataServiceImpl extends BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData, SupplierMasterData> implements SupplierMasterDataService {


	@Resource
	private SupplierMasterDataMapper supplierMasterDataMapper;
	@Resource
	private SupplierContactsInfoMapper supplierContactsInfoMapper;
	@Resource
	private SupplierCertificatedInfoMapper supplierCertificatedInfoMapper;
	@Resource
	private SupplierAddressInfoMapper supplierAddressInfoMapper;
	@Resource
	private SupplierBankInfoMapper supplierBankInfoMapper;
	@Resource
	private SupplierOrgInfoMapper supplierOrgInfoMapper;
	@Resource
	private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;

	/**
	 * 传值存明细
	 * @param supplierMasterData
	 * @param supplierMasterDataPage
	 */
	public void insterCustom( SupplierMasterData supplierMasterData,SupplierMasterDataVO supplierMasterDataPage){
        // Each custom list is numbered separately from 1, so the counter is reset to 1 before
        // every loop. For example, two Custom1 rows get "1","2" and three Custom2 rows get
        // "1","2","3". Every list must be non-null because the for-each loops call iterator() on
        // it; an empty list skips both its loop and its save.
        Integer itemHumber = 1;
        for(SupplierMasterCustom1 supplierMasterCustom1 :supplierMasterDataPage.getSupplierMasterCustom1List()){
            // Rows are linked to the header by its id, so the header must already be saved and
            // hold an id before this method runs.
            supplierMasterCustom1.setHeadId(supplierMasterData.getId());
            SysUtil.setSysParam(supplierMasterCustom1,supplierMasterData);
            // The accounts are crossed: the row's elsAccount is the header's toElsAccount, and the
            // row's toElsAccount is the header's elsAccount. They are set after
            // SysUtil.setSysParam, so these values are the ones that get stored.
            supplierMasterCustom1.setElsAccount(supplierMasterData.getToElsAccount());
            supplierMasterCustom1.setToElsAccount(supplierMasterData.getElsAccount());
            supplierMasterCustom1.setItemNumber(String.valueOf(itemHumber));
            itemHumber ++;
        }
        if(!supplierMasterDataPage.getSupplierMasterCustom1List().isEmpty()){
            // The service is fetched from the Spring context only when there is something to save.
            // saveBatch is never called with an empty list.
            SupplierMasterCustom1Service supplierMasterCustom1Service = SpringContextUtils.getBean(SupplierMasterCustom1Service.class);
            supplierMasterCustom1Service.saveBatch(supplierMasterDataPage.getSupplierMasterCustom1List());
        }
        itemHumber = 1;
        for(SupplierMasterCustom2 supplierMasterCustom2 :supplierMasterDataPage.getSupplierMasterCustom2List()){
            supplierMasterCustom2.setHeadId(supplierMasterData.getId());
            SysUtil.setSysParam(supplierMasterCustom2,supplierMasterData);
            supplierMasterCustom2.setElsAccount(supplierMasterData.getToElsAccount());
            supplierMasterCustom2.setToElsAccount(supplierMasterData.getElsAccount());
            supplierMasterCustom2.setItemNumber(String.valueOf(itemHumber));
            itemHumber ++;
        }
        if(!supplierMasterDataPage.getSupplierMasterCustom2List().isEmpty()){
            SupplierMasterCustom2Service supplierMasterCustom2Service = SpringContextUtils.getBean(SupplierMasterCustom2Service.class);
            supplierMasterCustom2Service.saveBatch(supplierMasterDataPage.getSupplierMasterCustom2List());
        }
        itemHumber = 1;
        for(SupplierMasterCustom3 supplierMasterCustom3 :supplierMasterDataPage.getSupplierMasterCustom3List()){
            supplierMasterCustom3.setHeadId(supplierMasterData.getId());
            SysUtil.setSysParam(supplierMasterCustom3,supplierMasterData);
            supplierMasterCustom3.setElsAccount(supplierMasterData.getToElsAccount());
            supplierMasterCustom3.setToElsAccount(supplierMasterData.getElsAccount());
            supplierMasterCustom3.setItemNumber(String.valueOf(itemHumber));
            itemHumber ++;
        }
        if(!supplierMasterDataPage.getSupplierMasterCustom3List().isEmpty()){
            SupplierMasterCustom3Service supplierMasterCustom3Service = SpringContextUtils.getBean(SupplierMasterCustom3Service.class);
            supplierMasterCustom3Service.saveBatch(supplierMasterDataPage.getSupplierMasterCustom3List());
        }
        itemHumber = 1;
        for(SupplierMasterCustom4 supplierMasterCustom4 :supplierMasterDataPage.getSupplierMasterCustom4List()){
            supplierMasterCustom4.setHeadId(supplierMasterData.getId());
            SysUtil.setSysParam(supplierMasterCustom4,supplierMasterData);
            supplierMasterCustom4.setElsAccount(supplierMasterData.getToElsAccount());
            supplierMasterCustom4.setToElsAccount(supplierMasterData.getElsAccount());
            supplierMasterCustom4.setItemNumber(String.valueOf(itemHumber));
            itemHumber ++;
        }
        if(!supplierMasterDataPage.getSupplierMasterCustom4List().isEmpty()){
            SupplierMasterCustom4Service supplierMasterCustom4Service = SpringContextUtils.getBean(SupplierMasterCustom4Service.class);
            supplierMasterCustom4Service.saveBatch(supplierMasterDataPage.getSupplierMasterCustom4List());
        }
        itemHumber = 1;
        for(SupplierMasterCustom5 supplierMasterCustom5 :supplierMasterDataPage.getSupplierMasterCustom5List()){
            supplierMasterCustom5.setHeadId(supplierMasterData.getId());
            SysUtil.setSysParam(supplierMasterCustom5,supplierMasterData);
            supplierMasterCustom5.setElsAccount(supplierMasterData.getToElsAccount());
            supplierMasterCustom5.setToElsAccount(supplierMasterData.getElsAccount());
            supplierMasterCustom5.setItemNumber(String.valueOf(itemHumber));
            itemHumber ++;
        }
        if(!supplierMasterDataPage.getSupplierMasterCustom5List().isEmpty()){
            SupplierMasterCustom5Service supplierMasterCustom5Service = SpringContextUtils.getBean(SupplierMasterCustom5Service.class);
            supplierMasterCustom5Service.saveBatch(supplierMasterDataPage.getSupplierMasterCustom5List());
        }
        itemHumber = 1;
        for(SupplierMasterCustom6 supplierMasterCustom6 :supplierMasterDataPage.getSupplierMasterCustom6List()){
            supplierMasterCustom6.setHeadId(supplierMasterData.getId());
            SysUtil.setSysParam(supplierMasterCustom6,supplierMasterData);
            supplierMasterCustom6.setElsAccount(supplierMasterData.getToElsAccount());
            supplierMasterCustom6.setToElsAccount(supplierMasterData.getElsAccount());
            supplierMasterCustom6.setItemNumber(String.valueOf(itemHumber));
            itemHumber ++;
        }
        if(!supplierMasterDataPage.getSupplierMasterCustom6List().isEmpty()){
            SupplierMasterCustom6Service supplierMasterCustom6Service = SpringContextUtils.getBean(SupplierMasterCustom6Service.class);
            supplierMasterCustom6Service.saveBatch(supplierMasterDataPage.getSupplierMasterCustom6List());
        }
        itemHumber = 1;
        for(SupplierMasterCustom7 supplierMasterCustom7 :supplierMasterDataPage.getSupplierMasterCustom7List()){
            supplierMasterCustom7.setHeadId(supplierMasterData.getId());
            SysUtil.setSysParam(supplierMasterCustom7,supplierMasterData);
            supplierMasterCustom7.setElsAccount(supplierMasterData.getToElsAccount());
            supplierMasterCustom7.setToElsAccount(supplierMasterData.getElsAccount());
            supplierMasterCustom7.setItemNumber(String.valueOf(itemHumber));
            itemHumber ++;
        }
        if(!supplierMasterDataPage.getSupplierMasterCustom7List().isEmpty()){
            SupplierMasterCustom7Service supplierMasterCustom7Service = SpringContextUtils.getBean(SupplierMasterCustom7Service.class);
            supplierMasterCustom7Service.saveBatch(supplierMasterDataPage.getSupplierMasterCustom7List());
        }
        itemHumber = 1;
        for(SupplierMasterCustom8 supplierMasterCustom8 :supplierMasterDataPage.getSupplierMasterCustom8List()){
            supplierMasterCustom8.setHeadId(supplierMasterData.getId());
            SysUtil.setSysParam(supplierMasterCustom8,supplierMasterData);
            supplierMasterCustom8.setElsAccount(supplierMasterData.getToElsAccount());
            supplierMasterCustom8.setToElsAccount(supplierMasterData.getElsAccount());
            supplierMasterCustom8.setItemNumber(String.valueOf(itemHumber));
            itemHumber ++;
        }
        if(!supplierMasterDataPage.getSupplierMasterCustom8List().isEmpty()){
            SupplierMasterCustom8Service supplierMasterCustom8Service = SpringContextUtils.getBean(SupplierMasterCustom8Service.class);
            supplierMasterCustom8Service.saveBatch(supplierMasterDataPage.getSupplierMasterCustom8List());
        }
        itemHumber = 1;
        for(SupplierMasterCustom9 supplierMasterCustom9 :supplierMasterDataPage.getSupplierMasterCustom9List()){
            supplierMasterCustom9.setHeadId(supplierMasterData.getId());
            SysUtil.setSysParam(supplierMasterCustom9,supplierMasterData);
            supplierMasterCustom9.setElsAccount(supplierMasterData.getToElsAccount());
            supplierMasterCustom9.setToElsAccount(supplierMasterData.getElsAccount());
            supplierMasterCustom9.setItemNumber(String.valueOf(itemHumber));
            itemHumber ++;
        }
        if(!supplierMasterDataPage.getSupplierMasterCustom9List().isEmpty()){
            SupplierMasterCustom9Service supplierMasterCustom9Service = SpringContextUtils.getBean(SupplierMasterCustom9Service.class);
            supplierMasterCustom9Service.saveBatch(supplierMasterDataPage.getSupplierMasterCustom9List());
        }
        itemHumber = 1;
        for(SupplierMasterCustom10 supplierMasterCustom10 :supplierMasterDataPage.getSupplierMasterCustom10List()){
            supplierMasterCustom10.setHeadId(supplierMasterData.getId());
            SysUtil.setSysParam(supplierMasterCustom10,supplierMasterData);
            supplierMasterCustom10.setElsAccount(supplierMasterData.getToElsAccount());
            supplierMasterCustom10.setToElsAccount(supplierMasterData.getElsAccount());
            supplierMasterCustom10.setItemNumber(String.valueOf(itemHumber));
            itemHumber ++;
        }
        if(!supplierMasterDataPage.getSupplierMasterCustom10List().isEmpty()){
            SupplierMasterCustom10Service supplierMasterCustom10Service = SpringContextUtils.getBean(SupplierMasterCustom10Service.class);
            supplierMasterCustom10Service.saveBatch(supplierMasterDataPage.getSupplierMasterCustom10List());
        }
    }

	/**
	 * Child rows for this header id are removed first and the header row last. The whole method
	 * runs in one transaction that rolls back on a RuntimeException, so a failure leaves no
	 * half-deleted supplier.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		supplierAddressInfoMapper.deleteByMainId(id);
		supplierBankInfoMapper.deleteByMainId(id);
		supplierCertificatedInfoMapper.deleteByMainId(id);
		supplierContactsInfoMapper.deleteByMainId(id);
		supplierOrgInfoMapper.deleteByMainId(id);
		supplierMasterDataMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id goes through the same child-then-header order as delMain. The batch shares one
		// transaction, so one failing id undoes the earlier ones. An empty list deletes nothing.
		for (Serializable id : idList) {
			supplierAddressInfoMapper.deleteByMainId(id.toString());
			supplierBankInfoMapper.deleteByMainId(id.toString());
			supplierCertificatedInfoMapper.deleteByMainId(id.toString());
			supplierContactsInfoMapper.deleteByMainId(id.toString());
			supplierOrgInfoMapper.deleteByMainId(id.toString());
			supplierMasterDataMapper.deleteById(id);
		}
	}

	@Override
	public SupplierMasterData getByAccount(String elsAccount, String toElsAccount) {
		return supplierMasterDataMapper.getByAccount(elsAccount,toElsAccount);
	}

	@SrmTransaction(rollbackFor = RuntimeException.class)
	@Override
	public void updateMainByEnterprise(ElsEnterpriseInfoDTO enterpriseInfo, List<SupplierAddressInfo> supplierAddressInfoList, List<SupplierBankInfo> supplierBankInfoList, List<SupplierCertificatedInfo> supplierCertificatedInfoList, List<SupplierContactsInfo> supplierContactsInfoList, List<SupplierOrgInfo> supplierOrgInfoList) {
		// The enterprise record is stamped and updated first. The five child tables are then fully
		// replaced: every row with this els_account is deleted before the given lists are
		// inserted.
		enterpriseInfo.setUpdateTime(new Date());
		supplierinvokeEnterpriseRpcService.updateById(enterpriseInfo);
		QueryWrapper<SupplierAddressInfo> supplierAddressInfoQueryWrapper = new QueryWrapper<>();
		supplierAddressInfoQueryWrapper.eq("els_account", enterpriseInfo.getElsAccount());
		supplierAddressInfoMapper.delete(supplierAddressInfoQueryWrapper);
		QueryWrapper<SupplierBankInfo> supplierBankInfoQueryWrapper = new QueryWrapper<>();
		supplierBankInfoQueryWrapper.eq("els_account", enterpriseInfo.getElsAccount());
		supplierBankInfoMapper.delete(supplierBankInfoQueryWrapper);
		QueryWrapper<SupplierCertificatedInfo> supplierCertificatedInfoQueryWrapper = new QueryWrapper<>();
		supplierCertificatedInfoQueryWrapper.eq("els_account", enterpriseInfo.getElsAccount());
		supplierCertificatedInfoMapper.delete(supplierCertificatedInfoQueryWrapper);
		QueryWrapper<SupplierContactsInfo> supplierContactsInfoQueryWrapper = new QueryWrapper<>();
		supplierContactsInfoQueryWrapper.eq("els_account", enterpriseInfo.getElsAccount());
		supplierContactsInfoMapper.delete(supplierContactsInfoQueryWrapper);
		QueryWrapper<SupplierOrgInfo> supplierOrgInfoQueryWrapper = new QueryWrapper<>();
		supplierOrgInfoQueryWrapper.eq("els_account", enterpriseInfo.getElsAccount());
		supplierOrgInfoMapper.delete(supplierOrgInfoQueryWrapper);
		// One counter is shared by the first four lists. It is set back to 0 when it reaches a
		// list's size, so each list is numbered from 1. For example, 3 addresses get "1".."3" and
		// 2 banks then get "1","2". An empty list never moves the counter, so the next list still
		// starts at 1.
		int i=0;
		for (SupplierAddressInfo supplierAddressInfo : supplierAddressInfoList) {
			i++;
			supplierAddressInfo.setItemNmber(String.valueOf(i));
			// The id is cleared so that saveBatch inserts a new row instead of updating the one
			// that was just deleted.
			supplierAddressInfo.setId(null);
			setSysParam(supplierAddressInfo, enterpriseInfo);
			//循环到最后一个的时候，将i重置，目的是为了防止下次在其他集合循环时，i不是自己从0开始了
			if (i==supplierAddressInfoList.size()){
				i=0;
			}
		}
		if (!supplierAddressInfoList.isEmpty()) {
			((SupplierAddressInfoService)SpringContextUtils.getBean(SupplierAddressInfoService.class)).saveBatch(supplierAddressInfoList);
		}
		for (SupplierBankInfo supplierBankInfo : supplierBankInfoList) {
			i++;
			supplierBankInfo.setItemNumber(String.valueOf(i));
			supplierBankInfo.setId(null);
			setSysParam(supplierBankInfo, enterpriseInfo);
			//循环到最后一个的时候，将i重置，目的是为了防止下次在其他集合循环时，i不是自己从0开始了
			if (i==supplierBankInfoList.size()){
				i=0;
			}
		}
		if (!supplierBankInfoList.isEmpty()) {
			((SupplierBankInfoService)SpringContextUtils.getBean(SupplierBankInfoService.class)).saveBatch(supplierBankInfoList);
		}
		for (SupplierCertificatedInfo supplierCertificatedInfo : supplierCertificatedInfoList) {
			i++;
			supplierCertificatedInfo.setItemNumber(String.valueOf(i));
			supplierCertificatedInfo.setId(null);
			setSysParam(supplierCertificatedInfo, enterpriseInfo);
			//循环到最后一个的时候，将i重置，目的是为了防止下次在其他集合循环时，i不是自己从0开始了
			if (i==supplierCertificatedInfoList.size()){
				i=0;
			}
		}
		if (!supplierCertificatedInfoList.isEmpty()) {
			((SupplierCertificatedInfoService)SpringContextUtils.getBean(SupplierCertificatedInfoService.class)).saveBatch(supplierCertificatedInfoList);
		}
		for (SupplierContactsInfo supplierContactsInfo : supplierContactsInfoList) {
			i++;
			supplierContactsInfo.setItemNumber(String.valueOf(i));
			supplierContactsInfo.setId(null);
			setSysParam(supplierContactsInfo, enterpriseInfo);
			//循环到最后一个的时候，将i重置，目的是为了防止下次在其他集合循环时，i不是自己从0开始了
			if (i==supplierContactsInfoList.size()){
				i=0;
			}
		}
		if (!supplierContactsInfoList.isEmpty()) {
			((SupplierContactsInfoService)SpringContextUtils.getBean(SupplierContactsInfoService.class)).saveBatch(supplierContactsInfoList);
		}
		// Org rows get no item number, only a cleared id and the common fields.
		for (SupplierOrgInfo supplierOrgInfo : supplierOrgInfoList) {
			supplierOrgInfo.setId(null);
			setSysParam(supplierOrgInfo,enterpriseInfo);
		}
		if (!supplierOrgInfoList.isEmpty()) {
			((SupplierOrgInfoService)SpringContextUtils.getBean(SupplierOrgInfoService.class)).saveBatch(supplierOrgInfoList);
		}
	}
	/**
	 * 设置基本的共同属性
	 */
	void setSysParam(BaseEntity baseEntity, BaseDTO baseDTO) {
		baseEntity.setElsAccount(baseDTO.getElsAccount());
		if (StrUtil.isBlank(baseEntity.getCreateBy())) {
			// A null creator in the DTO falls back to "els". A blank creator string in the DTO is
			// still copied as it is, because only null is checked here.
			baseEntity.setCreateBy(baseDTO.getCreateBy() == null ? "els" : baseDTO.getCreateBy());
		}
		if (baseEntity.getCreateTime() == null) {
			// A missing time in the DTO falls back to the current time.
			baseEntity.setCreateTime(baseDTO.getCreateTime() == null ? new Date() : baseDTO.getCreateTime());
		}
		baseEntity.setUpdateBy(baseDTO.getUpdateBy() == null ? "els" : baseDTO.getUpdateBy());
		baseEntity.setUpdateTime(baseDTO.getUpdateTime() == null ? new Date() : baseDTO.getUpdateTime());
		// The row is always marked as not deleted, even when the incoming entity carried another
		// flag.
		baseEntity.setDeleted(CommonConstant.DEL_FLAG_0);
	}

	/**
	 * Runs in one transaction that rolls back on a RuntimeException, covering both the
	 * new-enterprise path and the join path.
	 */
	@SrmTransaction(rollbackFor = RuntimeException.class)
	@Override
	public Result<?> register(RegisterVO registerVO) {
		// The lookup is by company name and the person flag. A null or empty result means the
		// enterprise does not exist yet, so it is created and saved.
		List<ElsEnterpriseInfoDTO> enterprisesList = supplierinvokeEnterpriseRpcService.selectList(registerVO.getCompanyName(),registerVO.getIsPerson());
		if (enterprisesList == null || enterprisesList.size() <= 0) {
			return getAndSaveEnterpriseYouhua(registerVO);
		}
		// When several enterprises match, only the first one is used.
		ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = enterprisesList.get(0);
		// Only invite, generation and mall registrations may attach to an existing enterprise. Any
		// other source type with a match is rejected.
		if(SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType())||
				SourceTypeEnum.GENERATION_REGISTER.getValue().equals(registerVO.getSourceType())||
				SourceTypeEnum.MALL_REGISTER.getValue().equals(registerVO.getSourceType())
		){
			//针对邀请注册的供应商加入
			return inviteAndGenerationBuildSupplier(registerVO, elsEnterpriseInfoDTO);
		}
		// The same translated message is logged and returned, with the existing enterprise's
		// account appended.
		log.error("====="+ I18nUtil.translate("i18n_alert_rAEIMKWWWWAEeyLW_3e09770","该企业已存在,SRM企业账号为：") +enterprisesList.get(0).getElsAccount());
		return Result.error(I18nUtil.translate("i18n_alert_rAEIMKWWWWAEeyLW_3e09770","该企业已存在,SRM企业账号为：") +enterprisesList.get(0).getElsAccount());
	}
	/**
	 * Builds a relative storage path of the form separator/files/tenant/yyyyMMdd. For example, on
	 * Unix it is "/files/" + tenant + "/" + the eight-digit date. The tenant comes from
	 * TenantContext for the current thread. If no tenant is set, the string "null" appears in the
	 * path.
	 */
	private String getFilePath(){
		String bizPath = "files";
		LocalDateTime time = LocalDateTime.now();
		// 格式化
		DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyyMMdd");
		// 现在的日期
		String nowDay = dtf.format(time);
		String elsAccount = TenantContext.getTenant();
		String filePath = File.separator + bizPath + File.separator + elsAccount + File.separator +  nowDay;
		return filePath;
	}
}
