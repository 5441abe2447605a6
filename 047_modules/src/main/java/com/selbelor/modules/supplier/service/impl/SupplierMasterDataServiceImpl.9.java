package com.selbelor.modules.supplier.service.impl;
import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.context.TokenContext;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRelationDTO;
import com.selbelor.modules.supplier.entity.PurchaseCertificatedInfo;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierInfoChangeHead;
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
import com.selbelor.modules.supplier.entity.SupplierMasterDataAuditInfo;
import com.selbelor.modules.supplier.entity.SupplierMasterFrozen;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataAuditInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeAccountRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.PurchaseCertificatedInfoService;
import com.selbelor.modules.supplier.service.SupplierAddressInfoService;
import com.selbelor.modules.supplier.service.SupplierBankInfoService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoService;
import com.selbelor.modules.supplier.service.SupplierInfoChangeHeadService;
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
import com.selbelor.modules.supplier.service.SupplierMasterFrozenService;
import com.selbelor.modules.supplier.service.SupplierOrgInfoService;
import com.selbelor.modules.supplier.vo.RegisterVO;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;

import jakarta.annotation.Resource;
import java.util.List;
import java.util.concurrent.ExecutorService;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * Supplier master data service: handles supplier sub-account registration over RPC
 * and builds the full supplier master data view, including related address, bank,
 * contact, org, certificate, custom and frozen records.
 */
@Slf4j
@Service
public class SupplierMasterDataServiceImpl extends BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData, SupplierMasterData> implements SupplierMasterDataService {

    @Resource
    private SupplierMasterDataMapper supplierMasterDataMapper;

    @Autowired
    private SupplierContactsInfoService supplierContactsInfoService;

    @Autowired
    private SupplierAddressInfoService supplierAddressInfoService;

    @Autowired
    private SupplierBankInfoService supplierBankInfoService;

    @Autowired
    private SupplierMasterCustom1Service supplierMasterCustom1Service;
    @Autowired
    private SupplierMasterCustom2Service supplierMasterCustom2Service;
    @Autowired
    private SupplierMasterCustom3Service supplierMasterCustom3Service;
    @Autowired
    private SupplierMasterCustom4Service supplierMasterCustom4Service;
    @Autowired
    private SupplierMasterCustom5Service supplierMasterCustom5Service;
    @Autowired
    private SupplierMasterCustom6Service supplierMasterCustom6Service;
    @Autowired
    private SupplierMasterCustom7Service supplierMasterCustom7Service;
    @Autowired
    private SupplierMasterCustom8Service supplierMasterCustom8Service;
    @Autowired
    private SupplierMasterCustom9Service supplierMasterCustom9Service;
    @Autowired
    private SupplierMasterCustom10Service supplierMasterCustom10Service;

    @Autowired
    private SupplierOrgInfoService supplierOrgInfoService;

    /**
     * Lazy injection defers resolving this service until first use, so a mutual dependency between
     * the two services does not block bean creation.
     */
    @Autowired
    @Lazy
    private SupplierInfoChangeHeadService supplierInfoChangeHeadService;

    /**
     * Resolved lazily for the same reason: it is only needed when getDataById or getNewDataById
     * runs.
     */
    @Autowired
    @Lazy
    private PurchaseCertificatedInfoService purchaseCertificatedInfoService;

    @Autowired
    private SupplierMasterFrozenService supplierMasterFrozenService;

    @Resource
    private SupplierMasterDataAuditInfoMapper supplierMasterDataAuditInfoMapper;

    @Resource
    private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;

    /**
     * This is the shared named pool. Tasks submitted here run without the caller's thread-local
     * context unless it is copied in explicitly.
     */
    @Resource(name="srmPoolTaskExecutor")
    private ExecutorService srmPoolTaskExecutor;

    /**
     * The account RPC service is resolved lazily, on its first call from saveSubAccountInfoRpc.
     */
    @Lazy
    @Resource
    private SupplierInvokeAccountRpcService supplierInvokeAccountRpcService;

    /**
     * Registers a supplier sub-account through the account RPC service. The transaction rolls back
     * on RuntimeException, so an exception thrown by the RPC call undoes local writes made in the
     * same transaction.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveSubAccountInfoRpc(RegisterVO registerVO, String elsAccount) {
        ElsSubAccountDTO account = new ElsSubAccountDTO();
        account.setElsAccount(elsAccount);
        // A blank or missing sub-account falls back to "1001".
        account.setSubAccount(StrUtil.isNotBlank(registerVO.getSubAccount())?registerVO.getSubAccount():"1001");
        account.setRealname(registerVO.getContactsName());
        account.setFullName(registerVO.getContactsName());
        account.setPhone(registerVO.getPhoneNumber());

        // New sub-accounts are created with status 1 and deleted flag 0.
        account.setStatus(1);
        account.setEmail(registerVO.getEmail());

        // An eight-character random salt is generated per account and stored with it. It is needed
        // again to verify the password.
        String salt = ConvertUtils.randomGen(8);
        account.setSalt(salt);
        String password = registerVO.getPassword();

        // The password is encrypted with "elsAccount_subAccount" as its key and the random salt,
        // so it must run after the sub-account default is applied. For example, elsAccount
        // "200001" with no sub-account gives the key "200001_1001". Changing either part of the
        // key afterwards makes the stored password fail to verify.
        String passwordEncode = PasswordUtil.encrypt(elsAccount + "_" + account.getSubAccount(), password, salt);
        account.setPassword(passwordEncode);
        account.setDeleted(0);
        // The avatar is read from a freshly built DTO, so the default path is set whenever the
        // DTO's avatar starts empty.
        if (StrUtil.isEmpty(account.getAvatar())) {
            account.setAvatar("/im/layim-v3.9.6/dist/css/modules/layim/skin/default.png");
        }

        // The account returned by the RPC replaces the local object, so any field read after this
        // line comes from the remote result, not from the values set above.
        account= supplierInvokeAccountRpcService.initSupplierAccountInfo(elsAccount, account, registerVO.getCompanyName(), registerVO.getSourceType());

        account.getId();
        try {
            // Tenant, login user and token are thread-bound, so they are read here on the caller
            // thread. A pool thread would not see them if they were read inside the task.
            String tenant = TenantContext.getTenant();
            LoginUserDTO loginUser = SysUtil.getLoginUser();
            String token = TokenContext.getToken();

            // propagate the caller's token, user and tenant to the pool thread, then clear them
            srmPoolTaskExecutor.execute(() ->{
                try {
                    // The token is only set when the caller had one. The user and tenant are set
                    // even when they are null.
                    if(null != token){
                        TokenContext.setToken(token);
                    }
                    LoginUserContext.setUser(loginUser);
                    TenantContext.setTenant(tenant);
                } finally {
                    LoginUserContext.clear();
                    TenantContext.clear();
                    TokenContext.clear();
                }
            });

        } catch (Exception e) {
            log.error(":::添加好友分组异常:{}", e.getMessage());
        }
    }

    /**
     * Builds the full supplier view for one master-data id. The id must exist: getById returns
     * null otherwise, and the first account lookup below then throws a NullPointerException.
     */
    @Override
    public SupplierMasterDataVO getDataById(String id) {
        SupplierMasterData supplierMasterData = this.getById(id);
        SupplierMasterDataVO supplierMasterDataVO = new SupplierMasterDataVO();

        ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = new ElsEnterpriseInfoDTO();
        // The relation record between the purchaser (elsAccount) and the supplier (toElsAccount)
        // is preferred. Only when no relation exists is the supplier's own enterprise info used.
        ElsEnterpriseInfoRelationDTO elsEnterpriseInfoRelationDTO= supplierinvokeEnterpriseRpcService.getByElsAccountAndToelsAccount(supplierMasterData.getElsAccount(), supplierMasterData.getToElsAccount());
        if (elsEnterpriseInfoRelationDTO!=null){
            BeanUtils.copyProperties(elsEnterpriseInfoRelationDTO,elsEnterpriseInfoDTO);
        }else {
            elsEnterpriseInfoDTO = supplierinvokeEnterpriseRpcService.getByElsAccount(supplierMasterData.getToElsAccount());
        }

        // The master data is copied first, and the enterprise info is applied afterwards. Where
        // both carry a value, the enterprise value wins.
        BeanUtils.copyProperties(supplierMasterData, supplierMasterDataVO);
        if(elsEnterpriseInfoDTO!=null){
            supplierMasterDataVO = setPropertiesByEnterpriseInfo(supplierMasterDataVO, elsEnterpriseInfoDTO);
        }

        // These lookups take (toElsAccount, elsAccount), the reverse of the relation lookup above.
        // Keep the argument order when editing.
        List<SupplierAddressInfo> supplierAddressInfoList = supplierAddressInfoService.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierAddressInfoList(supplierAddressInfoList);

        List<SupplierBankInfo> supplierBankInfoList = supplierBankInfoService.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierBankInfoList(supplierBankInfoList);

        List<SupplierContactsInfo> supplierContactsInfoList = supplierContactsInfoService.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierContactsInfoList(supplierContactsInfoList);

        List<SupplierOrgInfo> supplierOrgInfoList = supplierOrgInfoService.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierOrgInfoList(supplierOrgInfoList);

        // The certificate lookup takes (elsAccount, toElsAccount), unlike the sibling getByAccount
        // calls.
        List<PurchaseCertificatedInfo> supplierCertificatedInfoList = purchaseCertificatedInfoService.getPurchaseCertificatedListByToElsAccount(supplierMasterData.getElsAccount(), supplierMasterData.getToElsAccount());
        supplierMasterDataVO.setSupplierCertificatedInfoList(supplierCertificatedInfoList);

        List<SupplierMasterCustom1> custom1s = supplierMasterCustom1Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom1List(custom1s);

        List<SupplierMasterCustom2> custom2s = supplierMasterCustom2Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom2List(custom2s);

        List<SupplierMasterCustom3> custom3s = supplierMasterCustom3Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom3List(custom3s);

        List<SupplierMasterCustom4> custom4s = supplierMasterCustom4Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom4List(custom4s);

        List<SupplierMasterCustom5> custom5s = supplierMasterCustom5Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom5List(custom5s);

        List<SupplierMasterCustom6> custom6s = supplierMasterCustom6Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom6List(custom6s);

        List<SupplierMasterCustom7> custom7s = supplierMasterCustom7Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom7List(custom7s);

        List<SupplierMasterCustom8> custom8s = supplierMasterCustom8Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom8List(custom8s);

        List<SupplierMasterCustom9> custom9s = supplierMasterCustom9Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom9List(custom9s);

        List<SupplierMasterCustom10> custom10s = supplierMasterCustom10Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom10List(custom10s);

        // Audit records, change heads and frozen records are keyed by the master-data id, not by
        // the account pair.
        List<SupplierMasterDataAuditInfo> auditInfos = supplierMasterDataAuditInfoMapper.selectByMainId(id);
        supplierMasterDataVO.setDataAuditInfos(auditInfos);

        // Only the list returned as effective by the change-head service is included here.
        List<SupplierInfoChangeHead> infoChangeHeadList = supplierInfoChangeHeadService.getEffectiveListBySupplierId(id);
        supplierMasterDataVO.setSupplierInfoChangeInfoList(infoChangeHeadList);

        // frozen/unfrozen records: "1" = invalidated history, "0" = current
        List<SupplierMasterFrozen> supplierMasterFrozenHistoryList = supplierMasterFrozenService.getDataListByHeadidAndIsInvalid(id, "1");
        List<SupplierMasterFrozen> supplierMasterFrozenList = supplierMasterFrozenService.getDataListByHeadidAndIsInvalid(id, "0");


        // Invalidated records and current records are kept in separate lists so the view can show
        // history apart from the present state.
        supplierMasterDataVO.setSupplierMasterFrozenHistoryList(supplierMasterFrozenHistoryList);
        supplierMasterDataVO.setSupplierMasterFrozenList(supplierMasterFrozenList);

        return supplierMasterDataVO;
    }

    /**
     * Same assembly as getDataById, including the relation-or-enterprise fallback and the override
     * order. It leaves out audit records, info-change heads and frozen records, so those lists
     * stay unset on the returned view. The same missing-id precondition applies.
     */
    @Override
    public SupplierMasterDataVO getNewDataById(String id) {
        SupplierMasterData supplierMasterData = this.getById(id);
        SupplierMasterDataVO supplierMasterDataVO = new SupplierMasterDataVO();

        ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = new ElsEnterpriseInfoDTO();
        ElsEnterpriseInfoRelationDTO elsEnterpriseInfoRelationDTO= supplierinvokeEnterpriseRpcService.getByElsAccountAndToelsAccount(supplierMasterData.getElsAccount(), supplierMasterData.getToElsAccount());
        if (elsEnterpriseInfoRelationDTO!=null){
            BeanUtils.copyProperties(elsEnterpriseInfoRelationDTO,elsEnterpriseInfoDTO);
        }else {
            elsEnterpriseInfoDTO = supplierinvokeEnterpriseRpcService.getByElsAccount(supplierMasterData.getToElsAccount());
        }

        BeanUtils.copyProperties(supplierMasterData, supplierMasterDataVO);
        if(elsEnterpriseInfoDTO!=null) {
            supplierMasterDataVO = setPropertiesByEnterpriseInfo(supplierMasterDataVO, elsEnterpriseInfoDTO);
        }
        List<SupplierAddressInfo> supplierAddressInfoList = supplierAddressInfoService.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierAddressInfoList(supplierAddressInfoList);

        List<SupplierBankInfo> supplierBankInfoList = supplierBankInfoService.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierBankInfoList(supplierBankInfoList);

        List<SupplierContactsInfo> supplierContactsInfoList = supplierContactsInfoService.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierContactsInfoList(supplierContactsInfoList);

        List<SupplierOrgInfo> supplierOrgInfoList = supplierOrgInfoService.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierOrgInfoList(supplierOrgInfoList);

        List<PurchaseCertificatedInfo> supplierCertificatedInfoList = purchaseCertificatedInfoService.getPurchaseCertificatedListByToElsAccount(supplierMasterData.getElsAccount(), supplierMasterData.getToElsAccount());
        supplierMasterDataVO.setSupplierCertificatedInfoList(supplierCertificatedInfoList);

        List<SupplierMasterCustom1> custom1s = supplierMasterCustom1Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom1List(custom1s);

        List<SupplierMasterCustom2> custom2s = supplierMasterCustom2Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom2List(custom2s);

        List<SupplierMasterCustom3> custom3s = supplierMasterCustom3Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom3List(custom3s);

        List<SupplierMasterCustom4> custom4s = supplierMasterCustom4Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom4List(custom4s);

        List<SupplierMasterCustom5> custom5s = supplierMasterCustom5Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom5List(custom5s);

        List<SupplierMasterCustom6> custom6s = supplierMasterCustom6Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom6List(custom6s);

        List<SupplierMasterCustom7> custom7s = supplierMasterCustom7Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom7List(custom7s);

        List<SupplierMasterCustom8> custom8s = supplierMasterCustom8Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom8List(custom8s);

        List<SupplierMasterCustom9> custom9s = supplierMasterCustom9Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom9List(custom9s);

        List<SupplierMasterCustom10> custom10s = supplierMasterCustom10Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom10List(custom10s);


        return supplierMasterDataVO;
    }

    /**
     * pageNo and pageSize are passed to MyBatis-Plus Page unchanged. The mapper query receives the
     * page and fills in its records and total.
     */
    @Override
    public IPage<SupplierMasterData> getSupplierDataByToElsAccount(Integer pageNo, Integer pageSize, String toElsAccount) {
        Page<SupplierMasterData> page = new Page<>(pageNo, pageSize);
        IPage<SupplierMasterData> iPage = supplierMasterDataMapper.getSupplierDataByToElsAccount(page, toElsAccount);
        return iPage;
    }
}
