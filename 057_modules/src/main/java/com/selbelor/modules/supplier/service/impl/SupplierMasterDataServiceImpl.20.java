package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRelationDTO;
import com.selbelor.modules.enterprise.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.supplier.api.dto.IpaasDTO;
import com.selbelor.modules.supplier.api.dto.IpaasQualificationsDTO;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.enumerate.SourceTypeEnum;
import com.selbelor.modules.supplier.enumerate.SupplierFrozenStatusEnum;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.PurchaseYhBranchBankService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.util.SupplierPasswordUtils;
import com.selbelor.modules.supplier.vo.EnterpriseInfoVo;
import com.selbelor.modules.supplier.vo.PurchaseYhBranchBankVO;
import com.selbelor.modules.supplier.vo.RegisterVO;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SupplierMasterDataServiceImpl extends BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData, SupplierMasterData> implements SupplierMasterDataService {

    private static final Logger log = LoggerFactory.getLogger(SupplierMasterDataServiceImpl.class);

    @Resource
    private SupplierMasterDataMapper supplierMasterDataMapper;
    @Resource
    private SupplierInvokeBaseRpcService supplierinvokeBaseRpcService;
    @Resource
    private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;
    @Autowired
    private PurchaseYhBranchBankService purchaseYhBranchBankService;
    @Autowired
    private ElsEnterpriseInfoRpcService enterpriseInfoRpcService;

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void batchSupplierMasterData(List<SupplierMasterDataVO> supplierMasterDataVOS, List<String> saveColumn, String sourceType) {
        String elsAccount = TenantContext.getTenant();
        // An empty or null list returns before any remote call is made.
        if (CollectionUtils.isEmpty(supplierMasterDataVOS)) {
            return ;
        }
        List<IpaasQualificationsDTO>IpaasQualificationsDTOs=null;
        //校验IPAAS接口
        Result<?> checkResult=checkIpaasQualifications("get-enterprise-info",TenantContext.getTenant());
        String isIpaasQualifications="";
        // Any non-200 result from the qualification check marks rows with "0" but does not stop
        // the import; only a 200 supplies the qualification list.
        if(!CommonConstant.SC_OK_200.equals(checkResult.getCode())){
            //说明校验有问题
            isIpaasQualifications="0";
        }else{
            isIpaasQualifications="1";
            IpaasQualificationsDTOs= (List<IpaasQualificationsDTO>) checkResult.getResult();
        }
        List<ElsEnterpriseInfoDTO> dbEnterpriseInfoList = enterpriseInfoRpcService.getElsEnterpriseInfoDTOs(SysUtil.copyProperties(supplierMasterDataVOS, SupplierMasterDataDTO.class));
        List<SupplierMasterData> dbMasterList = new ArrayList<>();
        // Master-data rows are loaded once for all matched entities of the current tenant, so the
        // loop compares against this snapshot rather than re-querying.
        if (CollUtil.isNotEmpty(dbEnterpriseInfoList)) {
            List<String> supplierAccountList = dbEnterpriseInfoList.stream().map(ElsEnterpriseInfoDTO::getElsAccount).collect(Collectors.toList());
            dbMasterList = supplierMasterDataMapper.selectList(new LambdaQueryWrapper<SupplierMasterData>()
                    .eq(SupplierMasterData::getElsAccount, elsAccount)
                    .in(SupplierMasterData::getToElsAccount, supplierAccountList));
        }
        int count = 0;
        for (SupplierMasterDataVO dataVO : supplierMasterDataVOS) {
            ElsEnterpriseInfoDTO elsEnterpriseInfo = null;
            EnterpriseInfoVo enterpriseInfoVo= new EnterpriseInfoVo();
            //新增ELS主体时 如果存在则不重复新增（去重逻辑：名称相同仅个人时为手机号相同时去重）
            List<ElsEnterpriseInfoDTO> enterpriseInfos = dbEnterpriseInfoList.stream().filter(i -> ((!"1".equals(dataVO.getIsPerson()) || dataVO.getPhoneNumber().equals(i.getPhoneNumber())) && i.getName().equals(dataVO.getSupplierName()))).collect(Collectors.toList());
            enterpriseInfoVo.setIsIpaasQualifications(isIpaasQualifications);
            if (!CollectionUtils.isEmpty(enterpriseInfos)) {
                //存在ELS主体
                dataVO.setToElsAccount(enterpriseInfos.get(0).getElsAccount());
                dataVO.setName(enterpriseInfos.get(0).getName());
                // When the tenant has no master-data rows at all, this branch is skipped and
                // elsEnterpriseInfo stays null, so a matched entity creates no supplier row on
                // this path.
                if (CollUtil.isNotEmpty(dbMasterList)) {
                    // An entity that already has a master-data row for this tenant leaves
                    // elsEnterpriseInfo null, so no new supplier row, relation or sub-account is
                    // created for it; the row is only refreshed by updateById below.
                    List<SupplierMasterData> collect = dbMasterList.stream().filter(i -> i.getToElsAccount().equals(enterpriseInfos.get(0).getElsAccount())).collect(Collectors.toList());
                    if (CollUtil.isEmpty(collect)) {
                        //不存在供应商时新增供应商企业信息
                        elsEnterpriseInfo = enterpriseInfos.get(0);
                    }
                    //新增IPaas供应商接口资质
                    if (CollectionUtils.isNotEmpty(IpaasQualificationsDTOs)){
                        enterpriseInfoVo.setIpaasQualificationsDTO(IpaasQualificationsDTOs);
                    }
                }
            } else {
                //不存在els主体 先调用iPaas 如果返回错误则不创建数据
                IpaasDTO ipaasvo = new IpaasDTO();
                ipaasvo.setCompanyName(dataVO.getSupplierName());
                ipaasvo.setSourceType(SourceTypeEnum.EXTERNAL_SYATEM.getValue());
                ipaasvo.setElsAccount(TenantContext.getTenant());
                ipaasvo.setIsPerson(dataVO.getIsPerson());
                ipaasvo.setPhoneNumber(dataVO.getPersonPhone());
                enterpriseInfoVo=getEnterpriseInfoSendIpaas(ipaasvo);
                if (StrUtil.isNotBlank(enterpriseInfoVo.getErrorMsg())) {
                    // An iPaaS error skips this row entirely: it gets no insert and no updateById,
                    // but it is still passed on to saveSupplierData at the end.
                    continue;
                }
                //新增供应商企业信息
                elsEnterpriseInfo = new ElsEnterpriseInfoDTO();
                BeanUtils.copyProperties(enterpriseInfoVo, elsEnterpriseInfo);
                ElsEnterpriseInfoDTO enterpriseInfo = enterpriseInfoRpcService.getByElsAccount(elsEnterpriseInfo.getElsAccount());
                dataVO.setToElsAccount(elsEnterpriseInfo.getElsAccount());
                dataVO.setName(elsEnterpriseInfo.getName());

                // The entity is inserted only when its account is not yet stored, so repeated
                // imports of the same company do not duplicate it.
                if (enterpriseInfo == null) {
                    count++;
                    elsEnterpriseInfo.setDeleted(0);
                    enterpriseInfoRpcService.insert(elsEnterpriseInfo);
                }
                SupplierMasterData data2 = supplierMasterDataMapper.getByAccount(elsAccount, elsEnterpriseInfo.getElsAccount());
                // An existing supplier row for this tenant and account clears elsEnterpriseInfo,
                // which skips the supplier insert and registration below.
                if (data2 != null) {
                    //存在供应商ELS代码 且导入逻辑不新增企业
                    elsEnterpriseInfo = null;
                }
            }

            if (elsEnterpriseInfo != null) {
                RegisterVO registerVO = new RegisterVO();
                registerVO.setContactsName(dataVO.getSupplierName());
                registerVO.setPhoneNumber(dataVO.getPersonPhone());
                registerVO.setCompanyName(elsEnterpriseInfo.getName());
                // Without a personal sub-account the default "1001" is used; the default password
                // is derived from the account plus that sub-account, so changing either changes
                // the password.
                registerVO.setSubAccount(StringUtils.isNotBlank(dataVO.getPersonSubAccount()) ? dataVO.getPersonSubAccount() : "1001");
                registerVO.setEmail(dataVO.getPersonEmail());
                registerVO.setSourceType(SourceTypeEnum.EXTERNAL_SYATEM.getValue());
                registerVO.setPassword(SupplierPasswordUtils.getDefaultPassword(elsEnterpriseInfo.getElsAccount() + registerVO.getSubAccount()));
                dataVO.setToElsAccount(elsEnterpriseInfo.getElsAccount());
                dataVO.setSourceType(registerVO.getSourceType());
                dataVO.setStatus(SupplierFrozenStatusEnum.NORMAL.getValue());
                dataVO.setPhoneNumber(dataVO.getPersonPhone());
                if (StringUtils.isEmpty(dataVO.getSupplierStatus())) {
                    dataVO.setSupplierStatus(SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue());
                }
                dataVO.setNeedCoordination("1");
                //新增保存供应商
                supplierMasterDataMapper.insert(dataVO);
                //新增IPaas接口(IPaaS企业关系新增接口)
                JSONObject jsonObject = supplierinvokeBaseRpcService.callIPaasInterface(getIpaaSRelationData(elsAccount, elsEnterpriseInfo.getElsAccount()), "enterpriseRelationship", null);
                // A failed iPaaS relationship call is only logged, so the supplier row and
                // relation below are still saved; jsonObject is unboxed directly, so a missing
                // "success" key would throw.
                if (!jsonObject.getBoolean("success")) {
                    log.error("调用IPaaS企业关系新增接口失败：" + jsonObject.getString("message"));
                }
                //新增主体关系
                ElsEnterpriseInfoRelationDTO enterpriseInfoRelationDTO = new ElsEnterpriseInfoRelationDTO();
                BeanUtils.copyProperties(elsEnterpriseInfo, enterpriseInfoRelationDTO);
                // The id copied from the entity is cleared so the relation is saved as a new
                // record rather than reusing the entity's id.
                enterpriseInfoRelationDTO.setId(null);
                enterpriseInfoRelationDTO.setElsAccount(dataVO.getElsAccount());
                enterpriseInfoRelationDTO.setToElsAccount(dataVO.getToElsAccount());
                enterpriseInfoRelationDTO.setDeleted(CommonConstant.DEL_FLAG_0);
                supplierinvokeEnterpriseRpcService.saveBatchRelation(Arrays.asList(enterpriseInfoRelationDTO));
                ElsSubAccountDTO subAccount = getSubAccount(elsEnterpriseInfo.getElsAccount());
                // A supplier with no sub-account gets the default registration created; an
                // existing one only has sales permission appended for this tenant.
                if (null == subAccount) {
                    //目标供应商不存在时需要将默认注册信息创建过去
                    saveSubAccountInfo(registerVO, elsEnterpriseInfo.getElsAccount(), true);
                } else {
                    this.appendSalePermissionIfNotExist(elsAccount, elsEnterpriseInfo.getElsAccount());
                }
            }
            // Runs for every processed row, including ones that were neither matched nor newly
            // inserted, so updateById also touches rows inserted just above.
            this.handleSupplierData(dataVO);
            supplierMasterDataMapper.updateById(dataVO);
        }
        saveSupplierData(supplierMasterDataVOS);
    }

    /**
     * 校验银行账号唯一性
     *
     * @param supplierBankInfoList
     */
    @Override
    public void checkBankAccountIsRepeat(List<SupplierBankInfo> supplierBankInfoList) {
        // Blank bank accounts are ignored, so several rows with no account never count as
        // duplicates.
        Map<String, List<SupplierBankInfo>> itemMap = supplierBankInfoList.stream()
                .filter(x -> StringUtils.isNotBlank(x.getBankAccount()))
                .collect(Collectors.groupingBy(SupplierBankInfo::getBankAccount));
        if (CollUtil.isNotEmpty(itemMap)) {
            for (String bankAccount : itemMap.keySet()) {
                List<SupplierBankInfo> itemMapList = itemMap.get(bankAccount);
                // Throws on the first account that appears more than once in the given list; only
                // duplicates within this list are checked, not accounts already stored.
                if (CollUtil.isNotEmpty(itemMapList) && itemMapList.size() > 1) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_0WEeyIMK_3f1623ff", "${0} 银行账号已存在",
                            new String[]{bankAccount}));
                }
            }
        }
    }

    /**
     * 查询银行联行号
     *
     * @param page         分页信息
     * @param queryWrapper 查询条件
     */
    @Override
     public IPage<PurchaseYhBranchBankVO>  seleBanksPage(Page<PurchaseYhBranchBankVO> page
            ,QueryWrapper<PurchaseYhBranchBankVO> queryWrapper){
      return  purchaseYhBranchBankService.seleBanksPage(page,queryWrapper);
    }
}
