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
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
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
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeAccountRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.PurchaseYhBranchBankService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.util.SupplierPasswordUtils;
import com.selbelor.modules.supplier.vo.EnterpriseInfoVo;
import com.selbelor.modules.supplier.vo.PurchaseYhBranchBankVO;
import com.selbelor.modules.supplier.vo.RegisterVO;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;

import jakarta.annotation.Resource;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Slf4j
@Service
public class SupplierMasterDataServiceImpl
        extends BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData, SupplierMasterData>
        implements SupplierMasterDataService {

    @Resource
    private SupplierMasterDataMapper supplierMasterDataMapper;
    @Resource
    private SupplierInvokeBaseRpcService supplierinvokeBaseRpcService;
    @Resource
    private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;

    @Lazy
    @Resource
    private SupplierInvokeAccountRpcService supplierInvokeAccountRpcService;

    @Autowired
    private PurchaseYhBranchBankService purchaseYhBranchBankService;

    @Autowired
    private ElsEnterpriseInfoRpcService enterpriseInfoRpcService;

    @Override
    public SupplierMasterData addExternalSupplierMasterData(SupplierMasterData supplierMasterData) {
        String elsAccount = supplierMasterData.getElsAccount();
        String toElsAccount = supplierMasterData.getToElsAccount();

        // An existing relation for this buyer and supplier pair is returned as is, so repeated
        // calls do not insert duplicates.
        SupplierMasterData byAccount = this.getByAccount(elsAccount, toElsAccount);
        if (null != byAccount) {
            return byAccount;
        }

        ElsEnterpriseInfoDTO fEnterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(toElsAccount);
        ElsEnterpriseInfoDTO pEnterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(elsAccount);
        String templateNumber = "";
        String templateVersion = "";
        String templateAccount = "";
        String templateName = "";

        List<TemplateHeadDTO> heads = supplierinvokeBaseRpcService.getAllByAccountAndType(elsAccount, "supplierMasterData");
        // When the buyer has no supplierMasterData template, the template of account "100000" is
        // used instead; the first head found wins.
        if(heads.isEmpty()){
            heads = supplierinvokeBaseRpcService.getAllByAccountAndType("100000", "supplierMasterData");
        }
        if (heads != null && heads.size() > 0) {
            templateAccount = heads.get(0).getElsAccount();
            templateName = heads.get(0).getTemplateName();
            templateNumber = heads.get(0).getTemplateNumber();
            templateVersion = String.valueOf(heads.get(0).getTemplateVersion());
            SupplierMasterData data = this.buildDefaultValue(templateAccount, templateNumber, templateVersion);
            data.setElsAccount(elsAccount);
            data.setBusAccount(elsAccount);
            data.setPurchaseName(Objects.nonNull(pEnterpriseInfo)?pEnterpriseInfo.getName():"");
            data.setToElsAccount(toElsAccount);
            // Supplier name and phone fall back to the incoming values when the supplier
            // enterprise is not found, but the relation copy and sub-account lookup below still
            // read fEnterpriseInfo.
            data.setSupplierName(Objects.nonNull(fEnterpriseInfo)?fEnterpriseInfo.getName():supplierMasterData.getSupplierName());
            data.setIsPerson(Objects.nonNull(fEnterpriseInfo)?fEnterpriseInfo.getIsPerson():"");
            data.setPersonPhone(Objects.nonNull(fEnterpriseInfo)?fEnterpriseInfo.getPhone():supplierMasterData.getPersonPhone());

            // 供应商属性为空时，为陌生供应商
            if (StrUtil.isNotBlank(supplierMasterData.getSupplierStatus())) {
                data.setSupplierStatus(supplierMasterData.getSupplierStatus());
            }else {
                data.setSupplierStatus(SupplierStatusEnum.UNFAMILIAR_SUPPLIER.getValue());
            }
            // 未传审核状态时，按是否需要审核设置审核状态
            //0不审核 1需要审核
            if (StrUtil.isNotBlank(supplierMasterData.getAuditStatus())) {
                data.setAuditStatus(supplierMasterData.getAuditStatus());
            } else {
                // A blank needAudit is stored as "", and any value other than "0" keeps an
                // existing audit status or falls back to AUDIT_NEW.
                data.setNeedAudit(StrUtil.isNotBlank(data.getNeedAudit())?data.getNeedAudit():"");
                if(StrUtil.isNotBlank(data.getNeedAudit()) && "0".equals(data.getNeedAudit())){
                    data.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
                }else if(StrUtil.isNotBlank(data.getNeedAudit()) && "1".equals(data.getNeedAudit())){
                    data.setAuditStatus(StrUtil.isNotBlank(data.getAuditStatus())?data.getAuditStatus():AuditStatusEnum.AUDIT_NEW.getValue());
                }else{
                    data.setAuditStatus(StrUtil.isNotBlank(data.getAuditStatus())?data.getAuditStatus():AuditStatusEnum.AUDIT_NEW.getValue());
                }
            }
            if (StrUtil.isNotBlank(supplierMasterData.getSourceType())) {
                data.setSourceType(supplierMasterData.getSourceType());
            }else {
                data.setSourceType(SourceTypeEnum.GENERATION_REGISTER.getValue());
            }
            data.setStatus(SupplierFrozenStatusEnum.NORMAL.getValue());
            data.setDeleted(CommonConstant.DEL_FLAG_0);
            data.setTemplateAccount(templateAccount);
            data.setTemplateName(templateName);
            data.setTemplateNumber(templateNumber);
            data.setTemplateVersion(String.valueOf(templateVersion));

            // The master row is inserted before the enterprise relation, contacts and IPaaS link
            // are written, and this method opens no transaction of its own.
            supplierMasterDataMapper.insert(data);
            //复制企业数据写入中间表
            ElsEnterpriseInfoRelationDTO enterpriseInfoRelationDTO = new ElsEnterpriseInfoRelationDTO();
            BeanUtils.copyProperties(fEnterpriseInfo,enterpriseInfoRelationDTO);
            // The id copied from the enterprise record is cleared so the relation is saved as a
            // new row.
            enterpriseInfoRelationDTO.setId(null);
            enterpriseInfoRelationDTO.setElsAccount(data.getElsAccount());
            enterpriseInfoRelationDTO.setToElsAccount(data.getToElsAccount());
            enterpriseInfoRelationDTO.setDeleted(CommonConstant.DEL_FLAG_0);
            supplierinvokeEnterpriseRpcService.saveBatchRelation(Arrays.asList(enterpriseInfoRelationDTO));

            List<ElsSubAccountDTO> subAccounts = supplierInvokeAccountRpcService.getAllByAccount(fEnterpriseInfo.getElsAccount());
            if (subAccounts != null && !subAccounts.isEmpty() && subAccounts.size() > 0) {
                this.saveSupplierContactsInfoBatch(subAccounts, data);
            }

            //调用接口新增IPaaS企业关系
            SrmToIPaasRpcService srmToIPaasRpcService = (SrmToIPaasRpcService) SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class);
            String opType = "enterpriseRelationship";
            JSONObject jsonObject = getIpaaSRelationData(toElsAccount, elsAccount);
            // Here the supplier account goes first and the buyer second, the reverse of the order
            // used in batchSupplierMasterData; the result of the call is not checked.
            srmToIPaasRpcService.callIPaasInterface(
                    jsonObject,
                    opType,
                    null
            );
            return data;
        }
        // Reached only when neither the buyer nor account "100000" has a template, and then
        // nothing is saved.
        throw new ELSBootException(I18nUtil.translate("i18n_alert_YxuCLjESIrW_8bc926a5", "找不到默认的业务模板！"));
    }

    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void batchSupplierMasterData(List<SupplierMasterDataVO> supplierMasterDatas, List<String> saveColumn,String sourceType) {
        // The tenant is read once here and used for every row and for the relation lookup below;
        // the IPaaS call inside the loop reads it again, so all rows must belong to the same
        // tenant context.
        final String elsAccount = TenantContext.getTenant();
        if (org.apache.commons.collections.CollectionUtils.isEmpty(supplierMasterDatas)){
            return;
        }
        String isIpaasQualifications = "1";
        //判断租户是否有IPaaS接口权限
        Result<?> result = checkIpaasQualifications("get-enterprise-info", TenantContext.getTenant());
        //用于存储IPaaS接口的权限信息
        List<IpaasQualificationsDTO> IpaasQualificationsDTOs = null;
        // A non-200 answer marks every row in this batch as lacking IPaaS qualification; the
        // enterprise lookup by name is still tried for each unmatched row.
        if (!CommonConstant.SC_OK_200.equals(result.getCode())) {
            isIpaasQualifications = "0";
        }else {
            IpaasQualificationsDTOs = (List<IpaasQualificationsDTO>) result.getResult();
        }

        List<ElsEnterpriseInfoDTO> dbEnterpriseInfoList = enterpriseInfoRpcService.getElsEnterpriseInfoDTOs(SysUtil.copyProperties(supplierMasterDatas, SupplierMasterDataDTO.class));

        //查询当前采购商已关联的供应商，排除已注册并导入的供应商
        List<SupplierMasterData> dbMasterList = new ArrayList<>();
        if (CollUtil.isNotEmpty(dbEnterpriseInfoList)){
            List<String> supplierAccountList = dbEnterpriseInfoList.stream().map(ElsEnterpriseInfoDTO::getElsAccount).collect(Collectors.toList());
            dbMasterList =  this.supplierMasterDataMapper.selectList(new LambdaQueryWrapper<SupplierMasterData>()
                    .eq(SupplierMasterData::getElsAccount, elsAccount)
                    .in(SupplierMasterData::getToElsAccount, supplierAccountList));
        }

        int count = 0;
        for (SupplierMasterDataVO dataVO : supplierMasterDatas) {

            ElsEnterpriseInfoDTO elsEnterpriseInfo = null;
            // 个人供应商还需手机号一致
            List<ElsEnterpriseInfoDTO> enterpriseInfos = dbEnterpriseInfoList.stream()
                    .filter(i -> (
                            !"1".equals(dataVO.getIsPerson()) || ("1".equals(dataVO.getIsPerson()) && dataVO.getPhoneNumber().equals(i.getPhoneNumber()))) && i.getName().equals(dataVO.getSupplierName()))
                    .collect(Collectors.toList());


            EnterpriseInfoVo enterpriseInfoVo = new EnterpriseInfoVo();
            enterpriseInfoVo.setIsIpaasQualifications(isIpaasQualifications);

            //查询当前供应商是否在ElsEnterpriseInfo表有注册信息
            if (!CollectionUtils.isEmpty(enterpriseInfos)){

                // Only the first match is used when several registered enterprises pass the
                // filter; its account becomes the row's toElsAccount before any insert happens.
                dataVO.setToElsAccount(enterpriseInfos.get(0).getElsAccount());
                dataVO.setName(enterpriseInfos.get(0).getName());
                // When no relation rows were loaded, elsEnterpriseInfo stays null, so a matched
                // supplier gets no relation insert or account setup and only the update and final
                // save below.
                if (CollUtil.isNotEmpty(dbMasterList)){
                    List<SupplierMasterData> collect = dbMasterList.stream()
                            .filter(i -> i.getToElsAccount().equals(enterpriseInfos.get(0).getElsAccount()))
                            .collect(Collectors.toList());
                    // An empty result means this buyer has no relation to the supplier yet, so the
                    // relation, IPaaS link and account setup below are run for it.
                    if (CollUtil.isEmpty(collect)){
                        //当前采购商尚未关联该供应商
                        elsEnterpriseInfo = enterpriseInfos.get(0);
                    }
                    // The qualification list is attached only inside this branch, so rows resolved
                    // through IPaaS keep the VO returned by that call.
                    if(CollectionUtils.isNotEmpty(IpaasQualificationsDTOs)){
                        enterpriseInfoVo.setIpaasQualificationsDTO(IpaasQualificationsDTOs);
                    }
                }
            }else {
                //通过IPaaS接口按供应商名称、手机号获取供应商企业信息
                IpaasDTO ipaasvo = new IpaasDTO();
                ipaasvo.setCompanyName(dataVO.getSupplierName());
                ipaasvo.setSourceType(SourceTypeEnum.EXTERNAL_SYATEM.getValue());
                ipaasvo.setElsAccount(TenantContext.getTenant());
                ipaasvo.setIsPerson(dataVO.getIsPerson());
                ipaasvo.setPhoneNumber(dataVO.getPersonPhone());

                // This call replaces the VO built above, including the isIpaasQualifications flag
                // set on it.
                enterpriseInfoVo = this.getEnterpriseInfoSendIpaas(ipaasvo);
                if (StrUtil.isNotBlank(enterpriseInfoVo.getErrorMsg())){
                    // A row that IPaaS cannot resolve is skipped whole: no insert, no update and
                    // no call to handleSupplierData for it.
                    continue;
                }

                elsEnterpriseInfo = new ElsEnterpriseInfoDTO();
                BeanUtils.copyProperties(enterpriseInfoVo, elsEnterpriseInfo);

                ElsEnterpriseInfoDTO enterpriseInfo = enterpriseInfoRpcService.getByElsAccount(elsEnterpriseInfo.getElsAccount());

                dataVO.setToElsAccount(elsEnterpriseInfo.getElsAccount());
                dataVO.setName(elsEnterpriseInfo.getName());
                // The enterprise record is inserted only when the account does not exist yet;
                // count tracks how many new enterprises this batch created.
                if (null == enterpriseInfo){
                    count++;
                    elsEnterpriseInfo.setDeleted(0);
                    enterpriseInfoRpcService.insert(elsEnterpriseInfo);
                }
                SupplierMasterData data = supplierMasterDataMapper.getByAccount(elsAccount, elsEnterpriseInfo.getElsAccount());
                if (data != null) {
                    // An existing buyer-supplier relation clears elsEnterpriseInfo so the block
                    // below does not insert the relation a second time.
                    elsEnterpriseInfo = null;
                }
            }
            if (elsEnterpriseInfo != null){
                RegisterVO registerVO = new RegisterVO();
                registerVO.setContactsName(dataVO.getSupplierName());
                registerVO.setPhoneNumber(dataVO.getPersonPhone());
                registerVO.setCompanyName(elsEnterpriseInfo.getName());
                // The sub-account falls back to "1001" when the row gives none, and the default
                // password is derived from the enterprise account joined with that sub-account.
                registerVO.setSubAccount(StrUtil.isNotBlank(dataVO.getPersonSubAccount()) ? dataVO.getPersonSubAccount() : "1001");
                registerVO.setEmail(dataVO.getPersonEmail());
                registerVO.setSourceType(SourceTypeEnum.EXTERNAL_SYATEM.getValue());
                String password = SupplierPasswordUtils.getDefaultPassword(elsEnterpriseInfo.getElsAccount() + registerVO.getSubAccount());
                registerVO.setPassword(password);

                dataVO.setToElsAccount(elsEnterpriseInfo.getElsAccount());
                dataVO.setSourceType(registerVO.getSourceType());
                dataVO.setStatus(SupplierFrozenStatusEnum.NORMAL.getValue());
                dataVO.setPhoneNumber(dataVO.getPersonPhone());
                if (StrUtil.isBlank(dataVO.getSupplierStatus())) {
                    dataVO.setSupplierStatus(SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue());
                }
                //需要和供应商协同
                dataVO.setNeedCoordination("1");

                //初始化采购商与供应商的关系
                supplierMasterDataMapper.insert(dataVO);

                SrmToIPaasRpcService srmToIPaasRpcService = (SrmToIPaasRpcService) SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class);
                String opType = "enterpriseRelationship";
                JSONObject jsonObject = getIpaaSRelationData(elsAccount,elsEnterpriseInfo.getElsAccount());
                JSONObject ipaasResult = srmToIPaasRpcService.callIPaasInterface(
                        jsonObject,
                        opType,
                        null
                );
                // A failed IPaaS relation call is only logged; the local insert stays and the
                // transaction does not roll back for it.
                if (!ipaasResult.getBoolean("success")){
                    log.error("调用IPaaS企业关系新增接口失败："+ipaasResult.getString("message"));
                }
                //处理企业信息
                ElsEnterpriseInfoRelationDTO enterpriseInfoRelationDTO = new ElsEnterpriseInfoRelationDTO();
                BeanUtils.copyProperties(elsEnterpriseInfo,enterpriseInfoRelationDTO);
                enterpriseInfoRelationDTO.setId(null);
                enterpriseInfoRelationDTO.setElsAccount(dataVO.getElsAccount());
                enterpriseInfoRelationDTO.setToElsAccount(dataVO.getToElsAccount());
                enterpriseInfoRelationDTO.setDeleted(CommonConstant.DEL_FLAG_0);
                supplierinvokeEnterpriseRpcService.saveBatchRelation(Arrays.asList(enterpriseInfoRelationDTO));

                //查询当前供应商是否已有子账号
                ElsSubAccountDTO subAccount = this.getSubAccount(elsEnterpriseInfo.getElsAccount());
                // A supplier with no sub-account gets a new one from the register data; otherwise
                // only the sale permission for this buyer is added when it is missing.
                if (null == subAccount){
                    this.saveSubAccountInfo(registerVO, elsEnterpriseInfo.getElsAccount(),true);
                }else {
                    this.appendSalePermissionIfNotExist(elsAccount, elsEnterpriseInfo.getElsAccount());
                }
            }
            // Every row that reaches here is updated by id, including matched suppliers that
            // skipped the insert above.
            handleSupplierData(dataVO);
            supplierMasterDataMapper.updateById(dataVO);
        }

        saveSupplierData(supplierMasterDatas);
    }

    @Override
    public void checkBankAccountIsRepeat(List<SupplierBankInfo> supplierBankInfoList) {
        // Rows with a blank bank account are ignored, and the first account number that appears
        // more than once stops the whole list with an exception. For example, accounts A, A, B
        // fail on A, while A, B and a blank one pass.
        Map<String, List<SupplierBankInfo>> itemMap = supplierBankInfoList.stream().filter(x -> StrUtil.isNotBlank(x.getBankAccount())).collect(Collectors.groupingBy(SupplierBankInfo::getBankAccount));
        if (CollUtil.isNotEmpty(itemMap)) {
            for (String bankAccount : itemMap.keySet()) {
                List<SupplierBankInfo> itemMapList = itemMap.get(bankAccount);
                if (CollUtil.isNotEmpty(itemMapList) && itemMapList.size() > 1) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_0WEeyIMK_3f1623ff", "${0} 银行账号已存在", new String[]{bankAccount}));
                }
            }
        }
    }

    @Override
    public IPage<PurchaseYhBranchBankVO> seleBanksPage(Page<PurchaseYhBranchBankVO> page, QueryWrapper<PurchaseYhBranchBankVO> queryWrapper) {
        return purchaseYhBranchBankService.seleBanksPage(page, queryWrapper);
    }
}
