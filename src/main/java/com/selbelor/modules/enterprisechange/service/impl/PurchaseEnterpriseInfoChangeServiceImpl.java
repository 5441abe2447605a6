package com.selbelor.modules.enterprisechange.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.enterprisechange.api.enumerate.EnterpriseIChangeStatusEnum;
import com.selbelor.modules.enterprisechange.entity.ElsEnterpriseInfoChange;
import com.selbelor.modules.enterprisechange.entity.SupplierAddressInfoChange;
import com.selbelor.modules.enterprisechange.entity.SupplierBankInfoChange;
import com.selbelor.modules.enterprisechange.entity.SupplierCompanyInfoChange;
import com.selbelor.modules.enterprisechange.entity.SupplierContactsInfoChange;
import com.selbelor.modules.enterprisechange.entity.SupplierMaterialGroupInfoChange;
import com.selbelor.modules.enterprisechange.entity.SupplierOrgInfoChange;
import com.selbelor.modules.enterprisechange.mapper.EnterpriseInfoChangeMapper;
import com.selbelor.modules.enterprisechange.mapper.SupplierAddressInfoChangeMapper;
import com.selbelor.modules.enterprisechange.mapper.SupplierBankInfoChangeMapper;
import com.selbelor.modules.enterprisechange.mapper.SupplierCompanyInfoChangeMapper;
import com.selbelor.modules.enterprisechange.mapper.SupplierContactsInfoChangeMapper;
import com.selbelor.modules.enterprisechange.mapper.SupplierMaterialGroupInfoChangeMapper;
import com.selbelor.modules.enterprisechange.mapper.SupplierOrgInfoChangeMapper;
import com.selbelor.modules.enterprisechange.service.PurchaseEnterpriseInfoChangeService;
import com.selbelor.modules.enterprisechange.service.SupplierAddressInfoChangeService;
import com.selbelor.modules.enterprisechange.service.SupplierBankInfoChangeService;
import com.selbelor.modules.enterprisechange.service.SupplierCompanyInfoChangeService;
import com.selbelor.modules.enterprisechange.service.SupplierContactsInfoChangeService;
import com.selbelor.modules.enterprisechange.service.SupplierMaterialGroupInfoChangeService;
import com.selbelor.modules.enterprisechange.service.SupplierOrgInfoChangeService;
import com.selbelor.modules.enterprisechange.utils.CompareObjectUtils;
import com.selbelor.modules.enterprisechange.utils.JsonUtil;
import com.selbelor.modules.enterprisechange.vo.CompareObjectVO;
import com.selbelor.modules.enterprisechange.vo.EnterpriseInfoChangeVo;
import com.selbelor.modules.enterprisechange.vo.MyForm;
import com.selbelor.modules.enterprisechange.vo.SupplierAddressInfoChangeVo;
import com.selbelor.modules.expandForm.entity.SupplierExpandForm;
import com.selbelor.modules.expandForm.service.SupplierExpandFormService;
import com.selbelor.modules.integration.service.CallInterfaceService;
import com.selbelor.modules.message.api.dto.ElsMsgConfigHeadDTO;
import com.selbelor.modules.message.api.service.MsgConfigRpcService;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom2;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom3;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom4;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom2Mapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom3Mapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom4Mapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierCallInterfaceRpcService;
import com.selbelor.modules.supplier.service.SupplierAddressInfoService;
import com.selbelor.modules.supplier.service.SupplierBankInfoService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import com.selbelor.modules.uflo.dto.AuditInputParamDTO;
import com.selbelor.modules.uflo.dto.AuditOutputParamDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.fasterxml.jackson.core.type.TypeReference;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * Spring service over the change header table; getById, updateById, list and baseMapper used below
 * come from the inherited base service typed on EnterpriseInfoChangeMapper and
 * ElsEnterpriseInfoChange.
 */
@Service
public class PurchaseEnterpriseInfoChangeServiceImpl extends BaseServiceImpl<EnterpriseInfoChangeMapper, ElsEnterpriseInfoChange> implements PurchaseEnterpriseInfoChangeService {
    /**
     * Logs the request and response bodies of the external interface calls and the failures that
     * getSupplierContacts catches instead of rethrowing.
     */
    private static final Logger log = LoggerFactory.getLogger(PurchaseEnterpriseInfoChangeServiceImpl.class);

    /**
     * Child change services read rows back by change number for the edit, compare and SAP-check
     * views, and by change number plus isCopy when updateSupplier rebuilds the master lists.
     */
    @Autowired
    private SupplierAddressInfoChangeService supplierAddressInfoChangeService;

    @Autowired
    private SupplierBankInfoChangeService supplierBankInfoChangeService;

    @Resource
    private SupplierContactsInfoChangeService supplierContactsInfoChangeService;

    @Resource
    private SupplierOrgInfoChangeService supplierOrgInfoChangeService;

    @Resource
    private SupplierCompanyInfoChangeService supplierCompanyInfoChangeService;

    @Resource
    private SupplierMaterialGroupInfoChangeService supplierMaterialGroupInfoChangeService;

    /**
     * Child change mappers do the writes: delete by change number in updateMain, batch inserts in
     * setInfoChangeRelation and checkSupplierFromSAP, and per-row select, insert or update for
     * company, org and material group rows.
     */
    @Resource
    private SupplierAddressInfoChangeMapper supplierAddressInfoChangeMapper;

    @Resource
    private SupplierBankInfoChangeMapper supplierBankInfoChangeMapper;

    @Resource
    private SupplierContactsInfoChangeMapper supplierContactsInfoChangeMapper;

    /**
     * Header mapper used directly for insert, select and the status queries, alongside the
     * inherited baseMapper used by delElsEnterpriseInfoChange.
     */
    @Resource
    private EnterpriseInfoChangeMapper enterpriseInfoChangeMapper;

    @Resource
    private SupplierOrgInfoChangeMapper supplierOrgInfoChangeMapper;

    @Resource
    private SupplierCompanyInfoChangeMapper supplierCompanyInfoChangeMapper;

    @Resource
    private SupplierMaterialGroupInfoChangeMapper supplierMaterialGroupInfoChangeMapper;

    /**
     * Supplies the next change number from a code rule and the attachment list shown with a
     * change.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Master-side contact, address and bank services; updateSupplier patches the first contact and
     * address and replaces the bank rows through them.
     */
    @Autowired
    private SupplierContactsInfoService supplierContactsInfoService;

    @Autowired
    private SupplierAddressInfoService supplierAddressInfoService;

    @Autowired
    private SupplierBankInfoService supplierBankInfoService;

    /**
     * Looks up the supplier master record by tenant and supplier account; its id is the headId for
     * the rebuilt master child rows.
     */
    @Resource
    private SupplierMasterDataMapper masterDataMapper;

    /**
     * Master child tables that updateSupplier clears by master id and refills from the org change
     * rows.
     */
    @Autowired
    private SupplierMasterCustom2Mapper supplierMasterCustom2Mapper;

    /**
     * Master child table refilled from the company change rows in updateSupplier and used as the
     * copy target in checkSupplierFromSAP.
     */
    @Autowired
    private SupplierMasterCustom3Mapper supplierMasterCustom3Mapper;

    /**
     * Master child table refilled from the material group change rows, each stamped with supplier
     * status, fbk7, code and name.
     */
    @Autowired
    private SupplierMasterCustom4Mapper supplierMasterCustom4Mapper;


    /**
     * Enterprise info is read once at creation for the lastContent snapshot and read again and
     * updated in updateSupplier.
     */
    @Autowired
    private ElsEnterpriseInfoRpcService elsEnterpriseInfoRpcService;


    /**
     * Message config and account lookups are used only inside getSupplierContacts.
     */
    @Autowired
    private MsgConfigRpcService msgConfigRpcService;

    @Autowired
    private AccountRpcService accountRpcService;

    /**
     * Expand form supplies principal and other fields at creation, fills a missing enterprise type
     * on read, and is updated in updateSupplier.
     */
    @Autowired
    private SupplierExpandFormService supplierExpandFormService;

    /**
     * Interface service for the SAP view check; the OA pushes use the separate
     * callInterfaceServiceA of another type.
     */
    @Autowired
    private SupplierCallInterfaceRpcService callInterfaceService;

    /**
     * 字段历史值拼接后缀
     */
    private static final String FIELD_HIS_SUBFIX = "_hisValue";

    /**
     * 各供应商信息json key
     */
    private static final String JSON_KEY_CONTACT = "supplierContactsInfoChangeList";
    /**
     * compareContent reads the serialized child arrays under these keys and indexes them by row
     * position, so each key has to equal the list property name as it appears in the JSON of
     * EnterpriseInfoChangeVo.
     */
    private static final String JSON_KEY_ADDR = "supplierAddressInfoChangeList";
    private static final String JSON_KEY_BANK = "supplierBankInfoChangeList";
    private static final String JSON_KEY_ORG = "supplierOrgInfoChangeList";

    /**
     * Sends the OA agency push and delete requests through callInterfacePostResult, whose response
     * is returned to the caller unchanged.
     */
    @Autowired
    private CallInterfaceService callInterfaceServiceA;

    /**
     * Creates a change header from the supplier's current master data and snapshots all child
     * lists into change rows, all within one transaction rolled back on a RuntimeException.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public ElsEnterpriseInfoChange saveMainForChange(EnterpriseInfoChangeVo enterpriseInfoChangeVo, SupplierMasterDataVO masterDataVO) {
        // Tenant account is captured once and later written as the header's createByElsAccount.
        String currentAccount = TenantContext.getTenant();
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        // The entity is built before the code rule call because getNextCode receives it as an
        // argument.
        ElsEnterpriseInfoChange elsEnterpriseInfoChange = new ElsEnterpriseInfoChange();
        // The change number comes from the "srmEnterpriseChangeNumber" code rule and is the key
        // linking every child change row to this header.
        enterpriseInfoChangeVo.setChangeNumber(invokeBaseRpcService.getNextCode("srmEnterpriseChangeNumber", elsEnterpriseInfoChange, TenantContext.getTenant()));
        // Title, change type and initiator are fixed texts for every change raised from this path.
        enterpriseInfoChangeVo.setTitle("供应商信息变更申请单");
        enterpriseInfoChangeVo.setChangeType("信息变更");
        enterpriseInfoChangeVo.setChangeDate(new Date());
        enterpriseInfoChangeVo.setInitiator("采购方");
        // Code, name, legal person, account group and tax number start as the supplier's current
        // master values, so an untouched change describes the supplier as it is.
        enterpriseInfoChangeVo.setSupplierCode(masterDataVO.getSupplierCode());
        enterpriseInfoChangeVo.setSupplierName(masterDataVO.getSupplierName());
        enterpriseInfoChangeVo.setLegalPersonName(masterDataVO.getLegalPersonName());
        enterpriseInfoChangeVo.setAccountGroup(masterDataVO.getAccountGroup());
        enterpriseInfoChangeVo.setTaxNumber(masterDataVO.getTaxNumber());
        // Master fbk6 is carried as companyPublic; updateSupplier writes a new companyPublic back
        // into both the enterprise and master fbk6.
        enterpriseInfoChangeVo.setCompanyPublic(masterDataVO.getFbk6());
        // Every new change starts with audit status "0" and the NEW change status, whatever the
        // caller's VO held.
        enterpriseInfoChangeVo.setAuditStatus("0");
        enterpriseInfoChangeVo.setChangeStatus(EnterpriseIChangeStatusEnum.NEW.getValue());
        // Archive tag, freeze and unpublished come from master fbk8, fbk9 and fbk10.
        enterpriseInfoChangeVo.setArchiveTag(masterDataVO.getFbk8());
        enterpriseInfoChangeVo.setFreeze(masterDataVO.getFbk9());
        enterpriseInfoChangeVo.setUnpublished(masterDataVO.getFbk10());
        // Current supplier status is recorded; updateSupplier only overwrites master status when
        // newSupplierStatus is not blank.
        enterpriseInfoChangeVo.setSupplierStatus(masterDataVO.getSupplierStatus());
        //所属企业
        if (null != masterDataVO.getExpandForm()) {
            //负责人
            if (null == enterpriseInfoChangeVo.getPrincipal()) {
                // A principal already on the incoming VO is kept; only a null one is filled from
                // the expand form.
                enterpriseInfoChangeVo.setPrincipal(masterDataVO.getExpandForm().getPrincipal());
            }
            //法人主体
            enterpriseInfoChangeVo.setLegalEntity(masterDataVO.getExpandForm().getFbk1());
            //税种
            enterpriseInfoChangeVo.setTaxCategory(masterDataVO.getExpandForm().getFbk2());
            //搜索词
            enterpriseInfoChangeVo.setSearchKey(masterDataVO.getExpandForm().getSearchKey());
            //语言
            enterpriseInfoChangeVo.setLanguage(masterDataVO.getExpandForm().getLanguage());

        }


        // Copy happens after all header fields are set on the VO; fields set on the VO later are
        // not carried onto the saved entity.
        BeanUtils.copyProperties(enterpriseInfoChangeVo, elsEnterpriseInfoChange);
        // Set on the entity after the bean copy so the copy cannot overwrite it.
        elsEnterpriseInfoChange.setCreateByElsAccount(currentAccount);
        //记录变更前的最新内容
        ElsEnterpriseInfoDTO enterpriseInfoDTO = elsEnterpriseInfoRpcService.getByElsAccount(enterpriseInfoChangeVo.getToElsAccount());
        EnterpriseInfoChangeVo lastVersion = SysUtil.copyProperties(enterpriseInfoDTO, EnterpriseInfoChangeVo.class);
        // Enterprise fbk28, fbk29 and fbk30 are exposed as chairman, supervisor and newManager in
        // the snapshot; updateSupplier writes new values back into the same three fields.
        lastVersion.setChairman(enterpriseInfoDTO.getFbk28());
        lastVersion.setSupervisor(enterpriseInfoDTO.getFbk29());
        lastVersion.setNewManager(enterpriseInfoDTO.getFbk30());
        // lastContent stores the pre-change state as JSON; getDataByIdWithHis and getHisById
        // deserialize it into the same VO type.
        elsEnterpriseInfoChange.setLastContent(JsonUtil.object2JsonWithString(lastVersion));

        //纳入历史地址
        List<SupplierAddressInfoChangeVo> addressInfoList = BeanUtil.copyToList(masterDataVO.getSupplierAddressInfoList(), SupplierAddressInfoChangeVo.class);
        // These lists go only onto the VO, after the header copy, so they reach the child tables
        // through setInfoChangeRelation and not through the header entity.
        enterpriseInfoChangeVo.setSupplierAddressInfoChangeList(addressInfoList);

        List<SupplierBankInfoChange> bankInfoList = BeanUtil.copyToList(masterDataVO.getSupplierBankInfoList(), SupplierBankInfoChange.class);
        // isCopy "1" marks rows copied from the master data; updateSupplier later reads back rows
        // by change number and isCopy to rebuild the master lists.
        for (SupplierBankInfoChange bankInfo : bankInfoList) {
            bankInfo.setIsCopy("1");
        }
        enterpriseInfoChangeVo.setSupplierBankInfoChangeList(bankInfoList);

        List<SupplierContactsInfoChange> contactsInfoList = BeanUtil.copyToList(masterDataVO.getSupplierContactsInfoList(), SupplierContactsInfoChange.class);
        enterpriseInfoChangeVo.setSupplierContactsInfoChangeList(contactsInfoList);

        // Org change rows are copied from master custom2 rows, the same table updateSupplier
        // refills from them.
        List<SupplierOrgInfoChange> orgInfoList = BeanUtil.copyToList(masterDataVO.getSupplierMasterCustom2List(), SupplierOrgInfoChange.class);
        for (SupplierOrgInfoChange orgInfo : orgInfoList) {
            orgInfo.setIsCopy("1");
        }
        enterpriseInfoChangeVo.setSupplierOrgInfoChangeList(orgInfoList);

        // Company change rows are copied from master custom3 rows, which updateSupplier clears and
        // refills.
        List<SupplierCompanyInfoChange> companyInfoList = BeanUtil.copyToList(masterDataVO.getSupplierMasterCustom3List(), SupplierCompanyInfoChange.class);
        for (SupplierCompanyInfoChange companyInfo : companyInfoList) {
            companyInfo.setIsCopy("1");
        }
        enterpriseInfoChangeVo.setSupplierCompanyInfoChangeList(companyInfoList);

        // Material group change rows are copied from master custom4 rows.
        List<SupplierMaterialGroupInfoChange> materialGroupList = BeanUtil.copyToList(masterDataVO.getSupplierMasterCustom4List(), SupplierMaterialGroupInfoChange.class);
        // The material group rows also carry supplier status, fbk7, code and name from the master
        // record, the same four values updateSupplier writes back when restoring them.
        for (SupplierMaterialGroupInfoChange materialGroup : materialGroupList) {
            materialGroup.setIsCopy("1");
            materialGroup.setFbk6(masterDataVO.getSupplierStatus());
            materialGroup.setFbk7(masterDataVO.getFbk7());
            materialGroup.setFbk9(masterDataVO.getSupplierCode());
            materialGroup.setFbk10(masterDataVO.getSupplierName());

        }
        enterpriseInfoChangeVo.setSupplierMaterialGroupInfoChangeList(materialGroupList);

        // The header must be inserted first so its generated id exists before child rows take it
        // as headId.
        this.enterpriseInfoChangeMapper.insert(elsEnterpriseInfoChange);
        // Flag "1" tells setInfoChangeRelation to insert company and org rows with new ids instead
        // of looking up existing ones.
        enterpriseInfoChangeVo.setAddOrUpdateflag("1");
        // Children are written with the header id just generated by the insert and the change
        // number from the code rule.
        setInfoChangeRelation(elsEnterpriseInfoChange, enterpriseInfoChangeVo.getChangeNumber(), enterpriseInfoChangeVo);

        // The returned entity carries the generated id, which callers need to address the change
        // later.
        return elsEnterpriseInfoChange;
    }


    /**
     * Saves an edited change: the header is updated and the address, bank and contact rows are
     * replaced, while company, material group and org rows are upserted by id because they are not
     * deleted here.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(EnterpriseInfoChangeVo enterpriseInfoChangeVo) {
        // A fresh entity is filled from the VO, so the VO must carry the header id for updateById
        // to find the row.
        ElsEnterpriseInfoChange elsEnterpriseInfoChange = new ElsEnterpriseInfoChange();
        BeanUtils.copyProperties(enterpriseInfoChangeVo, elsEnterpriseInfoChange);
        //内容变更之后 需改变时间
        elsEnterpriseInfoChange.setContentCompareTime(null);
        // An empty content string is enough to fail the isNotBlank cache test in
        // getDataByIdWithHis, so the next compare call rebuilds the diff.
        elsEnterpriseInfoChange.setChangeContent("");
        this.enterpriseInfoChangeMapper.updateById(elsEnterpriseInfoChange);

        //先删后加
        String changeNum = enterpriseInfoChangeVo.getChangeNumber();
        // Deletion must come before setInfoChangeRelation, which inserts these three lists with
        // cleared ids; otherwise each save would leave the earlier copies beside the new ones.
        this.supplierAddressInfoChangeMapper.deleteByChangeNumber(changeNum);
        this.supplierBankInfoChangeMapper.deleteByChangeNumber(changeNum);
        this.supplierContactsInfoChangeMapper.deleteByChangeNumber(changeNum);

        // The add/update flag comes from the caller here; unless it is "1", company, org and
        // material group rows are matched by their ids.
        setInfoChangeRelation(elsEnterpriseInfoChange, changeNum, enterpriseInfoChangeVo);
    }

    /**
     * Writes all child lists of a change under changeNumber and the header id; a null or empty
     * list is skipped entirely.
     */
    private void setInfoChangeRelation(ElsEnterpriseInfoChange infoChange, String changeNumber, EnterpriseInfoChangeVo enterpriseInfoChangeVo) {
        // A null or empty address list leaves existing address rows untouched in the database only
        // when the caller did not delete them first; updateMain deletes them, so an empty list
        // there clears all addresses.
        if (!CollectionUtils.isEmpty(enterpriseInfoChangeVo.getSupplierAddressInfoChangeList())) {
            List<SupplierAddressInfoChange> supplierAddressInfoChangeList = new ArrayList<>();
            for (SupplierAddressInfoChangeVo supplierAddressInfoChangeVo :
                    enterpriseInfoChangeVo.getSupplierAddressInfoChangeList()) {
                SupplierAddressInfoChange supplierAddressInfoChange = new SupplierAddressInfoChange();
                // Each VO is copied into a new entity, so the caller's address VOs are not
                // modified.
                BeanUtils.copyProperties(supplierAddressInfoChangeVo, supplierAddressInfoChange);
                supplierAddressInfoChange.setChangeNumber(changeNumber);
                supplierAddressInfoChange.setHeadId(infoChange.getId());
                // Every save stamps the current time on every address row, changed or not.
                supplierAddressInfoChange.setUpdateTime(new Date());
                // Ids are cleared so batch insert always creates new rows, which is why the caller
                // removes the old ones first.
                supplierAddressInfoChange.setId(null);
                supplierAddressInfoChangeList.add(supplierAddressInfoChange);
            }
            // One batch insert for all addresses of the change.
            supplierAddressInfoChangeMapper.insertBatchSomeColumn(supplierAddressInfoChangeList);
        }

        if (!CollectionUtils.isEmpty(enterpriseInfoChangeVo.getSupplierBankInfoChangeList())) {
            // The caller's own list objects are mutated: after this loop they carry the change
            // number, new item numbers and null ids.
            List<SupplierBankInfoChange> insertItems = enterpriseInfoChangeVo.getSupplierBankInfoChangeList();
            // Item numbers restart at 1 on every save and follow list order, e.g. three accounts
            // become "1", "2", "3".
            int i = 1;
            for (SupplierBankInfoChange e : insertItems) {
                e.setChangeNumber(changeNumber);
                e.setHeadId(infoChange.getId());
                e.setItemNumber(i + "");
                // The counter advances for every row, so numbering has no gaps even when rows were
                // reordered or removed.
                i++;
                // Only rows without a create time are treated as new and get creator, delete flag
                // and account filled; existing rows keep their creation data.
                if (null == e.getCreateTime()) {
                    //新数据补充创建信息
                    e.setCreateBy(infoChange.getCreateBy());
                    e.setCreateTime(new Date());
                    e.setUpdateBy(infoChange.getUpdateBy());
                    e.setDeleted(CommonConstant.DEL_FLAG_0);
                    e.setElsAccount(infoChange.getToElsAccount());
                }
                // Update time is reset on every row, old and new alike.
                e.setUpdateTime(new Date());
                // Clearing the id makes the batch insert create new rows; the previous rows were
                // deleted by change number beforehand.
                e.setId(null);
            }
            supplierBankInfoChangeMapper.insertBatchSomeColumn(insertItems);
        }

        if (!CollectionUtils.isEmpty(enterpriseInfoChangeVo.getSupplierContactsInfoChangeList())) {
            // The first element is safe to read because the list was just checked to be non-empty.
            List<SupplierContactsInfoChange> insertItems = enterpriseInfoChangeVo.getSupplierContactsInfoChangeList();
            // The first contact carries the header's fbk3 to fbk5 as its fbk1 to fbk3; getDataById
            // reverses this mapping and updateSupplier applies these values to the first master
            // contact.
            insertItems.get(0).setFbk1(enterpriseInfoChangeVo.getFbk3());
            insertItems.get(0).setFbk2(enterpriseInfoChangeVo.getFbk4());
            insertItems.get(0).setFbk3(enterpriseInfoChangeVo.getFbk5());
            // As with bank rows, the caller's contact objects are modified in place and lose their
            // ids.
            insertItems.forEach(e -> {
                e.setChangeNumber(changeNumber);
                e.setHeadId(infoChange.getId());
                e.setUpdateTime(new Date());
                e.setId(null);
            });
            // One batch insert for all contacts.
            supplierContactsInfoChangeMapper.insertBatchSomeColumn(insertItems);
        }

        //公司代码
        if (!CollectionUtils.isEmpty(enterpriseInfoChangeVo.getSupplierCompanyInfoChangeList())) {
            List<SupplierCompanyInfoChange> insertItems = enterpriseInfoChangeVo.getSupplierCompanyInfoChangeList();
            for (SupplierCompanyInfoChange e : insertItems) {
                // With flag "1" every row is a new insert with a fresh id; otherwise an existing
                // id is updated and an unknown or null id is inserted with a fresh id.
                if ("1".equals(enterpriseInfoChangeVo.getAddOrUpdateflag())) {
                    // IdWorker returns a new unique id string, so with flag "1" no existing
                    // company row is ever updated here.
                    e.setId(IdWorker.getIdStr());
                    e.setChangeNumber(changeNumber);
                    e.setHeadId(infoChange.getId());
                    e.setCreateBy(infoChange.getCreateBy());
                    e.setCreateTime(new Date());
                    e.setUpdateBy(infoChange.getUpdateBy());
                    e.setDeleted(CommonConstant.DEL_FLAG_0);
                    e.setElsAccount(infoChange.getToElsAccount());
                    supplierCompanyInfoChangeMapper.insert(e);

                } else {
                    // An existing row keeps its create fields as sent by the caller; only change
                    // number, head id, updater and account are refreshed.
                    SupplierCompanyInfoChange vo = supplierCompanyInfoChangeMapper.selectById(e.getId());
                    if (null != vo) {
                        e.setChangeNumber(changeNumber);
                        e.setHeadId(infoChange.getId());
                        e.setUpdateBy(infoChange.getUpdateBy());
                        e.setElsAccount(infoChange.getToElsAccount());
                        supplierCompanyInfoChangeMapper.updateById(e);
                    } else {
                        // A row unknown to the table is treated like a new one and gets a fresh
                        // id, so a client-side id is not persisted.
                        e.setId(IdWorker.getIdStr());
                        e.setChangeNumber(changeNumber);
                        e.setHeadId(infoChange.getId());
                        e.setCreateBy(infoChange.getCreateBy());
                        e.setCreateTime(new Date());
                        e.setUpdateBy(infoChange.getUpdateBy());
                        e.setDeleted(CommonConstant.DEL_FLAG_0);
                        e.setElsAccount(infoChange.getToElsAccount());
                        supplierCompanyInfoChangeMapper.insert(e);
                    }
                }

            }
        }

        //材料组
        if (!CollectionUtils.isEmpty(enterpriseInfoChangeVo.getSupplierMaterialGroupInfoChangeList())) {
            List<SupplierMaterialGroupInfoChange> insertItems = enterpriseInfoChangeVo.getSupplierMaterialGroupInfoChangeList();
            for (SupplierMaterialGroupInfoChange e : insertItems) {
                // On a new save material group rows get fresh ids; otherwise an id found is
                // updated and any other row is inserted with whatever id it carries.
                if ("1".equals(enterpriseInfoChangeVo.getAddOrUpdateflag())) {
                    // A fresh id means the lookup below finds nothing, so on a new save every
                    // material group row goes through the insert branch.
                    e.setId(IdWorker.getIdStr());
                }
                // Unlike company and org rows, the lookup runs on both paths; the flag only
                // decides whether the id is replaced first.
                SupplierMaterialGroupInfoChange vo = supplierMaterialGroupInfoChangeMapper.selectById(e.getId());
                if (null != vo) {
                    e.setChangeNumber(changeNumber);
                    e.setHeadId(infoChange.getId());
                    e.setUpdateBy(infoChange.getUpdateBy());
                    e.setElsAccount(infoChange.getToElsAccount());
                    // Update leaves create time, creator and delete flag as the row carries them.
                    supplierMaterialGroupInfoChangeMapper.updateById(e);
                } else {
                    e.setChangeNumber(changeNumber);
                    e.setHeadId(infoChange.getId());
                    e.setCreateBy(infoChange.getCreateBy());
                    e.setCreateTime(new Date());
                    e.setUpdateBy(infoChange.getUpdateBy());
                    e.setDeleted(CommonConstant.DEL_FLAG_0);
                    e.setElsAccount(infoChange.getToElsAccount());
                    supplierMaterialGroupInfoChangeMapper.insert(e);
                }
            }
        }

        //采购组织
        if (!CollectionUtils.isEmpty(enterpriseInfoChangeVo.getSupplierOrgInfoChangeList())) {
            List<SupplierOrgInfoChange> insertItems = enterpriseInfoChangeVo.getSupplierOrgInfoChangeList();
            for (SupplierOrgInfoChange e : insertItems) {
                // On a new save org rows get fresh ids; unlike the company branch, elsAccount is
                // not set here.
                if ("1".equals(enterpriseInfoChangeVo.getAddOrUpdateflag())) {
                    // The fresh id means these rows never collide with org rows of another change.
                    e.setId(IdWorker.getIdStr());
                    e.setChangeNumber(changeNumber);
                    e.setHeadId(infoChange.getId());
                    e.setCreateBy(infoChange.getCreateBy());
                    e.setCreateTime(new Date());
                    e.setUpdateBy(infoChange.getUpdateBy());
                    e.setDeleted(CommonConstant.DEL_FLAG_0);
                    supplierOrgInfoChangeMapper.insert(e);
                } else {
                    // The existing-id path sets elsAccount on both update and insert, unlike the
                    // new-save branch above.
                    SupplierOrgInfoChange vv = supplierOrgInfoChangeMapper.selectById(e.getId());
                    if (null != vv) {
                        e.setChangeNumber(changeNumber);
                        e.setHeadId(infoChange.getId());
                        e.setUpdateBy(infoChange.getUpdateBy());
                        e.setElsAccount(infoChange.getToElsAccount());
                        supplierOrgInfoChangeMapper.updateById(e);
                    } else {
                        e.setChangeNumber(changeNumber);
                        e.setHeadId(infoChange.getId());
                        e.setCreateBy(infoChange.getCreateBy());
                        e.setCreateTime(new Date());
                        e.setUpdateBy(infoChange.getUpdateBy());
                        e.setDeleted(CommonConstant.DEL_FLAG_0);
                        e.setElsAccount(infoChange.getToElsAccount());
                        // Insert keeps the id the row arrived with, so a client-supplied id
                        // becomes the stored id.
                        supplierOrgInfoChangeMapper.insert(e);
                    }
                }
            }
        }
    }

    /**
     * Builds the edit view of a change; the first contact and first address are also flattened
     * onto header fields for the form.
     */
    @Override
    public EnterpriseInfoChangeVo getDataById(String id) {
        EnterpriseInfoChangeVo enterpriseInfoChangeVo = new EnterpriseInfoChangeVo();
        // The header must exist, since its fields are read without a null check.
        ElsEnterpriseInfoChange elsEnterpriseInfoChange = getById(id);
        // A missing enterprise type is filled from the supplier expand form, which is expected to
        // exist for toElsAccount.
        if (StringUtils.isBlank(elsEnterpriseInfoChange.getEnterpriseType())) {
            // The expand form is looked up by the supplier account, not by the change id.
            SupplierExpandForm supplierExpandForm = supplierExpandFormService.getByHeadId(elsEnterpriseInfoChange.getToElsAccount());
            // The filled enterprise type goes only into the returned view; the header row is not
            // updated.
            elsEnterpriseInfoChange.setEnterpriseType(supplierExpandForm.getEnterpriseType());
        }
        // Copy happens after the enterprise type fill so the view receives it.
        BeanUtils.copyProperties(elsEnterpriseInfoChange, enterpriseInfoChangeVo);
        // Address rows are converted to VOs because the VO's address list uses the VO type, while
        // the other lists hold the entities directly.
        List<SupplierAddressInfoChange> supplierAddressInfoChangeList =
                supplierAddressInfoChangeService.getByChangeNumber(elsEnterpriseInfoChange.getChangeNumber());
        List<SupplierAddressInfoChangeVo> supplierAddressInfoChangeVoList = new ArrayList<>();
        for (SupplierAddressInfoChange supplierAddressInfoChange:supplierAddressInfoChangeList
             ) {
            SupplierAddressInfoChangeVo supplierAddressInfoChangeVo=new SupplierAddressInfoChangeVo();
            BeanUtils.copyProperties(supplierAddressInfoChange,supplierAddressInfoChangeVo);
            supplierAddressInfoChangeVoList.add(supplierAddressInfoChangeVo);
        }
        enterpriseInfoChangeVo.setSupplierAddressInfoChangeList(supplierAddressInfoChangeVoList);
        // Bank, contact, org, company and material group rows are all read by change number, the
        // key written by setInfoChangeRelation.
        List<SupplierBankInfoChange> supplierBankInfoChangeList =
                supplierBankInfoChangeService.getByChangeNumber(elsEnterpriseInfoChange.getChangeNumber());
        enterpriseInfoChangeVo.setSupplierBankInfoChangeList(supplierBankInfoChangeList);
        List<SupplierContactsInfoChange> supplierContactsInfoChangeList = supplierContactsInfoChangeService.
                getByChangeNumber(elsEnterpriseInfoChange.getChangeNumber());
        enterpriseInfoChangeVo.setSupplierContactsInfoChangeList(supplierContactsInfoChangeList);
        //采购组织
        List<SupplierOrgInfoChange> supplierOrgInfoChangeList = supplierOrgInfoChangeService.
                getByChangeNumber(elsEnterpriseInfoChange.getChangeNumber());
        enterpriseInfoChangeVo.setSupplierOrgInfoChangeList(supplierOrgInfoChangeList);

        //公司代码
        List<SupplierCompanyInfoChange> supplierCompanyInfoChangeList = supplierCompanyInfoChangeService.
                getByChangeNumber(elsEnterpriseInfoChange.getChangeNumber());
        enterpriseInfoChangeVo.setSupplierCompanyInfoChangeList(supplierCompanyInfoChangeList);

        //材料组
        List<SupplierMaterialGroupInfoChange> supplierMaterialGroupInfoChangeList = supplierMaterialGroupInfoChangeService.
                getByChangeNumber(elsEnterpriseInfoChange.getChangeNumber());
        enterpriseInfoChangeVo.setSupplierMaterialGroupInfoChangeList(supplierMaterialGroupInfoChangeList);

        //附件数据
        List<PurchaseAttachmentDTO> attachments = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        enterpriseInfoChangeVo.setPurchaseAttachmentList(attachments);

        //联系人
        if (!CollectionUtils.isEmpty(supplierContactsInfoChangeList)){
            // Only index 0 is flattened; further contacts remain only in the list.
            enterpriseInfoChangeVo.setName(supplierContactsInfoChangeList.get(0).getName());
            enterpriseInfoChangeVo.setTelphone(supplierContactsInfoChangeList.get(0).getTelphone());
            enterpriseInfoChangeVo.setEmail(supplierContactsInfoChangeList.get(0).getEmail());
            enterpriseInfoChangeVo.setFbk3(supplierContactsInfoChangeList.get(0).getFbk1());
            enterpriseInfoChangeVo.setFbk4(supplierContactsInfoChangeList.get(0).getFbk2());
            enterpriseInfoChangeVo.setFbk5(supplierContactsInfoChangeList.get(0).getFbk3());
        }

        //地址
        if (!CollectionUtils.isEmpty(supplierAddressInfoChangeVoList)){
            // The first address's own province, city, address and fax are shown as current values
            // and its fbk1 to fbk4 as the new ones; updateSupplier applies those same fbk1 to fbk4
            // to the first master address.
            enterpriseInfoChangeVo.setProvince(supplierAddressInfoChangeVoList.get(0).getProvince());
            enterpriseInfoChangeVo.setCity(supplierAddressInfoChangeVoList.get(0).getCity());
            enterpriseInfoChangeVo.setAddress(supplierAddressInfoChangeVoList.get(0).getAddress());
            enterpriseInfoChangeVo.setFax(supplierAddressInfoChangeVoList.get(0).getFax());
            enterpriseInfoChangeVo.setNewProvince(supplierAddressInfoChangeVoList.get(0).getFbk1());
            enterpriseInfoChangeVo.setNewCity(supplierAddressInfoChangeVoList.get(0).getFbk2());
            enterpriseInfoChangeVo.setNewAddress(supplierAddressInfoChangeVoList.get(0).getFbk3());
            enterpriseInfoChangeVo.setNewFax(supplierAddressInfoChangeVoList.get(0).getFbk4());
        }
        return enterpriseInfoChangeVo;
    }


    /**
     * 原供应商信息更新
     *
     * @param id
     */
    @Override
    public void updateSupplier(String id) {
        // The header must exist; its change number and supplier account drive every lookup below.
        ElsEnterpriseInfoChange info = this.getById(id);
        // The master record is looked up for the current tenant and supplier and is used
        // unconditionally below.
        SupplierMasterData supplierMasterData = masterDataMapper.getByAccount(TenantContext.getTenant(), info.getToElsAccount());
        // Enterprise info and the expand form may be missing and are then skipped, while the
        // master record is required.
        ElsEnterpriseInfoDTO enterpriseInfo = elsEnterpriseInfoRpcService.getByElsAccount(info.getToElsAccount());
        SupplierExpandForm supplierExpandForm = supplierExpandFormService.getByHeadId(info.getToElsAccount());
        // Each new value is applied only when not blank, so a blank change field means keep the
        // current value and a change can never clear a field to empty; e.g. newTaxNumber "" leaves
        // the tax number as it was.
        if (null != enterpriseInfo) {
            if (StrUtil.isNotBlank(info.getNewLegalPerson())) {
                enterpriseInfo.setLegalPersonName(info.getNewLegalPerson());
            }
            if (StrUtil.isNotBlank(info.getNewTaxNumber())) {
                enterpriseInfo.setTaxNumber(info.getNewTaxNumber());
            }
            if (StrUtil.isNotBlank(info.getNewChairman())) {
                enterpriseInfo.setFbk28(info.getNewChairman());
            }
            if (StrUtil.isNotBlank(info.getNewSupervisor())) {
                enterpriseInfo.setFbk29(info.getNewSupervisor());
            }
            if (StrUtil.isNotBlank(info.getNewManager())) {
                enterpriseInfo.setFbk30(info.getNewManager());
            }
            if (StrUtil.isNotBlank(info.getNewCompanyPublic())) {
                enterpriseInfo.setFbk6(info.getNewCompanyPublic());
            }
            if (StrUtil.isNotBlank(info.getNewSupplierName())) {
                // A new supplier name renames the enterprise record here and, further down, both
                // name fields of the master record.
                enterpriseInfo.setName(info.getNewSupplierName());
            }
            // One update carries all the fields applied above.
            elsEnterpriseInfoRpcService.updateById(enterpriseInfo);
        }
        if (null != supplierExpandForm) {
            if (StrUtil.isNotBlank(info.getNewLanguage())) {
                supplierExpandForm.setLanguage(info.getNewLanguage());
            }
            // Header fbk1 and fbk2 are written to expand form fbk1 and fbk2 as they stand.
            if (StrUtil.isNotBlank(info.getFbk1())) {
                supplierExpandForm.setFbk1(info.getFbk1());
            }
            if (StrUtil.isNotBlank(info.getFbk2())) {
                supplierExpandForm.setFbk2(info.getFbk2());
            }
            if (StrUtil.isNotBlank(info.getNewSearchKey())) {
                supplierExpandForm.setSearchKey(info.getNewSearchKey());
            }
            if (StrUtil.isNotBlank(info.getNewEnterpriseType())) {
                supplierExpandForm.setEnterpriseType(info.getNewEnterpriseType());
            }
            // The expand form is saved once after all its fields are applied.
            supplierExpandFormService.updateSupplierExpandForm(supplierExpandForm);
        }
        if (StrUtil.isNotBlank(info.getNewSupplierName())) {
            supplierMasterData.setSupplierName(info.getNewSupplierName());
        }

        if (StrUtil.isNotBlank(info.getNewSupplierName())) {
            supplierMasterData.setName(info.getNewSupplierName());
        }
        if (StrUtil.isNotBlank(info.getNewAccountGroup())) {
            supplierMasterData.setAccountGroup(info.getNewAccountGroup());
        }
        // Change fields fbk6, fbk7 and fbk8 map to master fbk8, fbk9 and fbk10, matching how
        // saveMainForChange filled archive tag, freeze and unpublished from those master fields.
        if (StrUtil.isNotBlank(info.getFbk6())) {
            supplierMasterData.setFbk8(info.getFbk6());
        }
        if (StrUtil.isNotBlank(info.getFbk7())) {
            supplierMasterData.setFbk9(info.getFbk7());
        }
        if (StrUtil.isNotBlank(info.getFbk8())) {
            supplierMasterData.setFbk10(info.getFbk8());
        }
        // New company public goes to master fbk6, the field saveMainForChange read companyPublic
        // from.
        if (StrUtil.isNotBlank(info.getNewCompanyPublic())) {
            supplierMasterData.setFbk6(info.getNewCompanyPublic());
        }
        if (StrUtil.isNotBlank(info.getNewSupplierStatus())) {
            supplierMasterData.setSupplierStatus(info.getNewSupplierStatus());
        }
        // All master field changes are saved in one update before the child tables are rebuilt.
        masterDataMapper.updateById(supplierMasterData);


        // Master contacts are looked up by the master record's toElsAccount and elsAccount pair.
        List<SupplierContactsInfo> contactsList = supplierContactsInfoService.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        List<SupplierContactsInfoChange> contactsChangeList = supplierContactsInfoChangeService.getByChangeNumber(info.getChangeNumber());
        // Only the first existing contact and first existing address are updated, and only when
        // both the master list and the change list are non-empty.
        if (CollectionUtil.isNotEmpty(contactsList) && CollectionUtil.isNotEmpty(contactsChangeList)) {
            // The change contact's fbk1 to fbk3 hold the new name, telephone and email, as
            // setInfoChangeRelation filled them from header fbk3 to fbk5.
            if (StrUtil.isNotBlank(contactsChangeList.get(0).getFbk1())) {
                contactsList.get(0).setName(contactsChangeList.get(0).getFbk1());
            }
            if (StrUtil.isNotBlank(contactsChangeList.get(0).getFbk2())) {
                contactsList.get(0).setTelphone(contactsChangeList.get(0).getFbk2());
            }
            if (StrUtil.isNotBlank(contactsChangeList.get(0).getFbk3())) {
                contactsList.get(0).setEmail(contactsChangeList.get(0).getFbk3());
            }
            // The whole list is written back, although only its first element was modified.
            supplierContactsInfoService.updateBatchById(contactsList);
        }

        // Addresses follow the same first-row rule as contacts, with fbk1 to fbk4 as the new
        // province, city, address and fax.
        List<SupplierAddressInfo> addressList = supplierAddressInfoService.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        List<SupplierAddressInfoChange> addressChangeList = supplierAddressInfoChangeService.getByChangeNumber(info.getChangeNumber());
        if (CollectionUtil.isNotEmpty(addressList) && CollectionUtil.isNotEmpty(addressChangeList)) {
            if (StrUtil.isNotBlank(addressChangeList.get(0).getFbk1())) {
                addressList.get(0).setProvince(addressChangeList.get(0).getFbk1());
            }
            if (StrUtil.isNotBlank(addressChangeList.get(0).getFbk2())) {
                addressList.get(0).setCity(addressChangeList.get(0).getFbk2());
            }
            if (StrUtil.isNotBlank(addressChangeList.get(0).getFbk3())) {
                addressList.get(0).setAddress(addressChangeList.get(0).getFbk3());
            }
            if (StrUtil.isNotBlank(addressChangeList.get(0).getFbk4())) {
                addressList.get(0).setFax(addressChangeList.get(0).getFbk4());
            }

            supplierAddressInfoService.updateBatchById(addressList);
        }
        //银行 先删后插
        supplierBankInfoService.deleteByElsAccount(info.getToElsAccount());
        // Only rows selected by change number and isCopy are restored, so bank rows added by other
        // paths without that flag do not reach the master table.
        List<SupplierBankInfoChange> bankChangeList = supplierBankInfoChangeService.getByChangeNumberAndIsCopy(info.getChangeNumber());
        if (CollectionUtil.isNotEmpty(bankChangeList)) {
            List<SupplierBankInfo> bankInfoList = BeanUtil.copyToList(bankChangeList, SupplierBankInfo.class);
            for (SupplierBankInfo bankInfo : bankInfoList) {
                // Rows are re-parented to the master record id, as the change rows point to the
                // change header.
                bankInfo.setHeadId(supplierMasterData.getId());
                bankInfo.setUpdateTime(new Date());
            }
            supplierBankInfoService.saveBatch(bankInfoList);
        }

        //采购组织 先删后插
        supplierMasterCustom2Mapper.deleteByMainId(supplierMasterData.getId());
        List<SupplierOrgInfoChange> orgChangeList = supplierOrgInfoChangeService.getByChangeNumberAndIsCopy(info.getChangeNumber());
        if (CollectionUtil.isNotEmpty(orgChangeList)) {
            List<SupplierMasterCustom2> orgList = BeanUtil.copyToList(orgChangeList, SupplierMasterCustom2.class);
            for (SupplierMasterCustom2 orgInfo : orgList) {
                orgInfo.setHeadId(supplierMasterData.getId());
                orgInfo.setUpdateTime(new Date());
            }
            // Rows are inserted as one batch per table.
            supplierMasterCustom2Mapper.insertBatchSomeColumn(orgList);
        }
        //公司代码 先删后插
        supplierMasterCustom3Mapper.deleteByMainId(supplierMasterData.getId());
        List<SupplierCompanyInfoChange> companyChangeList = supplierCompanyInfoChangeService.getByChangeNumberAndIsCopy(info.getChangeNumber());
        if (CollectionUtil.isNotEmpty(companyChangeList)) {
            List<SupplierMasterCustom3> companyList = BeanUtil.copyToList(companyChangeList, SupplierMasterCustom3.class);
            for (SupplierMasterCustom3 companyInfo : companyList) {
                companyInfo.setHeadId(supplierMasterData.getId());
                companyInfo.setUpdateTime(new Date());
            }
            supplierMasterCustom3Mapper.insertBatchSomeColumn(companyList);
        }
        //材料组 先删后插
        supplierMasterCustom4Mapper.deleteByMainId(supplierMasterData.getId());
        List<SupplierMaterialGroupInfoChange> materialGroupChangeList = supplierMaterialGroupInfoChangeService.getByChangeNumberAndIsCopy(info.getChangeNumber());
        if (CollectionUtil.isNotEmpty(materialGroupChangeList)) {
            List<SupplierMasterCustom4> materialGroupList = BeanUtil.copyToList(materialGroupChangeList, SupplierMasterCustom4.class);
            // The four supplier fields are refreshed from the just-updated master record, so a
            // renamed supplier shows its new name here.
            for (SupplierMasterCustom4 materialGroupInfo : materialGroupList) {
                materialGroupInfo.setHeadId(supplierMasterData.getId());
                // Status and fbk7 are read from the just-saved master record, so a status change
                // made above appears on every material group row.
                materialGroupInfo.setFbk6(supplierMasterData.getSupplierStatus());
                materialGroupInfo.setFbk7(supplierMasterData.getFbk7());
                materialGroupInfo.setFbk9(supplierMasterData.getSupplierCode());
                materialGroupInfo.setFbk10(supplierMasterData.getSupplierName());
                materialGroupInfo.setUpdateTime(new Date());
            }
            supplierMasterCustom4Mapper.insertBatchSomeColumn(materialGroupList);
        }
    }

    /**
     * 供应商信息变更内容对比 新增字段历史值
     *
     * @param id 变更表的ID
     * @return
     */
    @Override
    public Result<?> getDataByIdWithHis(String id) {
        // The header must exist; its cache fields decide which branch runs.
        ElsEnterpriseInfoChange info = this.getById(id);
        // The comparison result is cached on the header; it is reused only when both the compare
        // time and the content are present. updateMain clears both, so any edit forces a fresh
        // comparison on the next call.
        if (StringUtils.isNotBlank(info.getContentCompareTime()) && StringUtils.isNotBlank(info.getChangeContent())){
            Object content= info.getChangeContent();
            return Result.ok(content);
        }  else {
            // The current view is built like getDataById but loads only address, bank, contact and
            // org rows, so company and material group rows take no part in the comparison.
            EnterpriseInfoChangeVo enterpriseInfoChangeVo = new EnterpriseInfoChangeVo();
            BeanUtils.copyProperties(info, enterpriseInfoChangeVo);
            List<SupplierAddressInfoChange> supplierAddressInfoChangeList =
                    supplierAddressInfoChangeService.getByChangeNumber(info.getChangeNumber());
            List<SupplierAddressInfoChangeVo> supplierAddressInfoChangeVoList = new ArrayList<>();
            for (SupplierAddressInfoChange supplierAddressInfoChange:supplierAddressInfoChangeList
            ) {
                SupplierAddressInfoChangeVo supplierAddressInfoChangeVo=new SupplierAddressInfoChangeVo();
                // Each address also gets a PCD code array derived from its fbk3 to fbk5.
                BeanUtils.copyProperties(supplierAddressInfoChange,supplierAddressInfoChangeVo);
                List<String> list = new ArrayList<>();
                // The code array is built as a prefix: fbk4 is only added when fbk3 is present and
                // fbk5 only when fbk4 is, so a gap stops the chain, e.g. fbk3="A", fbk4 empty,
                // fbk5="C" gives ["A"].
                if (!StringUtils.isEmpty(supplierAddressInfoChangeVo.getFbk3())) {
                    list.add(supplierAddressInfoChangeVo.getFbk3());
                    if (!StringUtils.isEmpty(supplierAddressInfoChangeVo.getFbk4())) {
                        list.add(supplierAddressInfoChangeVo.getFbk4());
                        if (!StringUtils.isEmpty(supplierAddressInfoChangeVo.getFbk5())) {
                            list.add(supplierAddressInfoChangeVo.getFbk5());
                        }
                    }
                }
                if (!list.isEmpty()) {
                    // The array length equals the number of leading non-empty codes, from one to
                    // three.
                    String[] pcdCode = list.toArray(new String[list.size()]);
                    supplierAddressInfoChangeVo.setPCDCode(pcdCode);
                } else {
                    // An empty array rather than null is set so consumers always get an array.
                    supplierAddressInfoChangeVo.setPCDCode(new String[0]);
                }
                supplierAddressInfoChangeVoList.add(supplierAddressInfoChangeVo);
            }
            enterpriseInfoChangeVo.setSupplierAddressInfoChangeList(supplierAddressInfoChangeVoList);
            // Bank, contact and org rows are read by change number, as in getDataById.
            List<SupplierBankInfoChange> supplierBankInfoChangeList =
                    supplierBankInfoChangeService.getByChangeNumber(info.getChangeNumber());
            enterpriseInfoChangeVo.setSupplierBankInfoChangeList(supplierBankInfoChangeList);
            List<SupplierContactsInfoChange> supplierContactsInfoChangeList = supplierContactsInfoChangeService.
                    getByChangeNumber(info.getChangeNumber());
            enterpriseInfoChangeVo.setSupplierContactsInfoChangeList(supplierContactsInfoChangeList);

            List<SupplierOrgInfoChange> supplierOrgInfoChangeList = supplierOrgInfoChangeService.
                    getByChangeNumber(info.getChangeNumber());
            enterpriseInfoChangeVo.setSupplierOrgInfoChangeList(supplierOrgInfoChangeList);

            // Reads the master record for the tenant and the change's supplier account; the supplier
            // scope is taken from its fbk1 so it takes part in the comparison.
            SupplierMasterData masterData = masterDataMapper.getByAccount(TenantContext.getTenant(), enterpriseInfoChangeVo.getToElsAccount());
            enterpriseInfoChangeVo.setSupplierScope(masterData.getFbk1());


            //获取变更前的数据内容
            EnterpriseInfoChangeVo last = JsonUtil.json2Object(info.getLastContent(), new TypeReference<EnterpriseInfoChangeVo>() {
            });

            // The diff JSON holds the current view with dictionary texts and the added history
            // keys.
            String changeContent = compareContent(last, enterpriseInfoChangeVo);

            // Setting the compare time and content together marks the cache as valid for the next
            // call.
            info.setContentCompareTime(DateUtils.getDate(DateUtils.formatDateTime()));
            info.setChangeContent(changeContent);
            // This read path writes to the header, persisting the cached diff and its compare
            // time.
            this.updateById(info);

            Object content= info.getChangeContent();
            return Result.ok(content);

        }
    }


    /**
     * 改变内容对比,变更字段额外补充字段 [xxx]+"_hisValue" 作为具体字段的历史值
     *
     * @param last
     * @param curr
     * @return
     */
    private String compareContent(EnterpriseInfoChangeVo last, EnterpriseInfoChangeVo curr) {
        // Dictionary text is resolved first so the returned JSON carries both codes and their
        // display texts before the history values are appended.
        DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
        // Wrapping curr in a Result lets the dictionary aspect translate it the same way it treats
        // controller results.
        Result<?> result = Result.ok(curr);
        dictAspect.parseDictText(result);
        // The cast assumes parseDictText leaves a JSONObject in the result after translating.
        JSONObject jsonObject = (JSONObject) result.getResult();
        // Each reported difference becomes an extra property named field + "_hisValue" holding the
        // old value, e.g. a changed "taxNumber" adds "taxNumber_hisValue".
        List<CompareObjectVO> infoChanges = CompareObjectUtils.compareTwoClass(last, curr);
        //1.基础信息变更内容
        if (!CollectionUtils.isEmpty(infoChanges)) {
            // Header-level history keys are added at the top level of the JSON object.
            appendJsonProperty(jsonObject, infoChanges);
        }

        //2.联系人
        if (!CollectionUtils.isEmpty(curr.getSupplierContactsInfoChangeList())) {
            // Keys are the ids of the rows kept in the last snapshot; on a duplicate id the first
            // row wins, so toMap never throws on a repeated key.
            Map<String, SupplierContactsInfoChange> lastContactsMap = CollectionUtils.isEmpty(last.getSupplierContactsInfoChangeList()) ? Collections.EMPTY_MAP : last.getSupplierContactsInfoChangeList().stream().collect(Collectors.toMap(BaseEntity::getId, a -> a, (k1, k2) -> k1));
            for (int i = 0; i < curr.getSupplierContactsInfoChangeList().size(); i++) {
                SupplierContactsInfoChange con = curr.getSupplierContactsInfoChangeList().get(i);
                // A current row is matched to an old row only when its extendFields holds that old
                // row's id; otherwise it is compared with an empty contact, so its differences are
                // reported against blank values.
                infoChanges = CompareObjectUtils.compareTwoClass(lastContactsMap.containsKey(con.getExtendFields()) ? lastContactsMap.get(con.getExtendFields()) : new SupplierContactsInfoChange(), con);
                if (!CollectionUtils.isEmpty(infoChanges)) {
                    // The index i addresses the same position in the serialized JSON array, which
                    // holds only while the JSON list is produced from curr in the same order and
                    // without filtering.
                    JSONObject conJson = jsonObject.getJSONArray(JSON_KEY_CONTACT).getJSONObject(i);
                    appendJsonProperty(conJson, infoChanges);
                }
            }
        }

        //3.地址
        if (!CollectionUtils.isEmpty(curr.getSupplierAddressInfoChangeList())) {
            // Address rows use the same id map and extendFields lookup as contacts.
            Map<String, SupplierAddressInfoChangeVo> lastAddrMap = CollectionUtils.isEmpty(last.getSupplierAddressInfoChangeList()) ? Collections.EMPTY_MAP : last.getSupplierAddressInfoChangeList().stream().collect(Collectors.toMap(BaseEntity::getId, a -> a, (k1, k2) -> k1));
            for (int i = 0; i < curr.getSupplierAddressInfoChangeList().size(); i++) {
                SupplierAddressInfoChangeVo addr = curr.getSupplierAddressInfoChangeList().get(i);
                infoChanges = CompareObjectUtils.compareTwoClass(lastAddrMap.containsKey(addr.getExtendFields()) ? lastAddrMap.get(addr.getExtendFields()) : new SupplierAddressInfoChangeVo(), addr);
                if (!CollectionUtils.isEmpty(infoChanges)) {
                    // Position i in the address array is assumed to match position i in curr's
                    // address list.
                    JSONObject addrJson = jsonObject.getJSONArray(JSON_KEY_ADDR).getJSONObject(i);
                    appendJsonProperty(addrJson, infoChanges);
                }
            }
        }

        //4.银行
        if (!CollectionUtils.isEmpty(curr.getSupplierBankInfoChangeList())) {
            // Bank is the last per-row section; org rows are serialized into the JSON but get no
            // history keys.
            Map<String, SupplierBankInfoChange> lastBankMap = CollectionUtils.isEmpty(last.getSupplierBankInfoChangeList()) ? Collections.EMPTY_MAP : last.getSupplierBankInfoChangeList().stream().collect(Collectors.toMap(BaseEntity::getId, a -> a, (k1, k2) -> k1));
            for (int i = 0; i < curr.getSupplierBankInfoChangeList().size(); i++) {
                SupplierBankInfoChange bank = curr.getSupplierBankInfoChangeList().get(i);
                // An unmatched bank row is compared against an empty bank entity.
                infoChanges = CompareObjectUtils.compareTwoClass(lastBankMap.containsKey(bank.getExtendFields()) ? lastBankMap.get(bank.getExtendFields()) : new SupplierBankInfoChange(), bank);
                if (!CollectionUtils.isEmpty(infoChanges)) {
                    JSONObject bankJson = jsonObject.getJSONArray(JSON_KEY_BANK).getJSONObject(i);
                    appendJsonProperty(bankJson, infoChanges);
                }
            }
        }

        // Null strings are written as "" so the stored change content has every key present;
        // getDataByIdWithHis later tests this text with isNotBlank to decide whether to reuse it.
        return jsonObject.toString(SerializerFeature.WriteNullStringAsEmpty);
    }

    /**
     * 在json里追加字段及value
     *
     * @param jsonObject
     * @param infoChanges
     */
    private void appendJsonProperty(JSONObject jsonObject, List<CompareObjectVO> infoChanges) {
        // String.join with an empty separator gives name plus suffix; put replaces any existing
        // key of that name, and the history value may be null.
        infoChanges.forEach(change -> jsonObject.put(String.join("", change.getName(), FIELD_HIS_SUBFIX), change.getHisValue()));
    }

    /**
     * Returns the supplier state captured when the change was created, deserialized from
     * lastContent.
     */
    @Override
    public EnterpriseInfoChangeVo getHisById(String id) {
        // The header must exist; the result reflects only what lastContent captured at creation.
        ElsEnterpriseInfoChange elsEnterpriseInfoChange = getById(id);
        EnterpriseInfoChangeVo last = JsonUtil.json2Object(elsEnterpriseInfoChange.getLastContent(), new TypeReference<EnterpriseInfoChangeVo>() {
        });
        return last;
    }

    /**
     * 删除供应商信息变更
     *
     * @param id
     */
    @Override
    public void delElsEnterpriseInfoChange(String id) {

        // Only the header row is deleted; child rows stored under its change number are left in
        // their tables.
        baseMapper.deleteById(id);
    }

    @Override
    public ElsEnterpriseInfoChange getByAccountAndChangeStatus(String elsAccount, String changeStatus) {
        // Single-status lookup delegated to a mapper query; the result is one header.
        return enterpriseInfoChangeMapper.getByAccountAndChangeStatus(elsAccount, changeStatus);
    }

    @Override
    public List<ElsEnterpriseInfoChange> getByAccountAndChangeStatus(String elsAccount, List<String> changeStatusList) {
        // This list variant filters on els_account, while the count below filters on
        // to_els_account.
        QueryWrapper<ElsEnterpriseInfoChange> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account", elsAccount);
        queryWrapper.in("change_status", changeStatusList);
        return enterpriseInfoChangeMapper.selectList(queryWrapper);
    }

    @Override
    public long countByAccountAndChangeStatus(String toElsAccount, List<String> changeStatusList) {
        // Counts headers of the supplier whose change status is in the given list.
        QueryWrapper<ElsEnterpriseInfoChange> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("to_els_account", toElsAccount);
        queryWrapper.in("change_status", changeStatusList);
        // The count is narrowed to int before widening back to long.
        return enterpriseInfoChangeMapper.selectCount(queryWrapper).intValue();
    }

    /**
     * The record is re-read after the update so the message is built from the full stored row, not
     * only the fields passed in.
     */
    @Override
    public void ok(ElsEnterpriseInfoChange elsEnterpriseInfoChange) {
        // The caller's entity drives the status update; the message is built from the re-read row.
        updateById(elsEnterpriseInfoChange);
        ElsEnterpriseInfoChange infoChange = this.getById(elsEnterpriseInfoChange.getId());
        // "confirm" selects the link built from the change number in sendMessage.
        sendMessage(infoChange, "confirm");

    }

    @Override
    public void reject(ElsEnterpriseInfoChange elsEnterpriseInfoChange) {
        // Same update-then-reload order as ok, but "refund" sends the view link built from the
        // header id.
        updateById(elsEnterpriseInfoChange);
        ElsEnterpriseInfoChange infoChange = this.getById(elsEnterpriseInfoChange.getId());
        sendMessage(infoChange, "refund");
    }

    /**
     * 获取审批状态为2的供应商信息变更数据
     *
     * @param toElsAccount 供应商账号
     * @return 变更数据
     */
    @Override
    public List<ElsEnterpriseInfoChange> querySupplierInfoChange(String toElsAccount) {
        // Filters by the supplier account and audit_status "2" through the inherited list method.
        QueryWrapper<ElsEnterpriseInfoChange> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("to_els_account", toElsAccount);
        queryWrapper.eq("audit_status", "2");
        List<ElsEnterpriseInfoChange> infoChangeList = this.list(queryWrapper);
        return infoChangeList;
    }

    /**
     * 发送消息
     *
     * @param elsEnterpriseInfoChange 变更信息
     * @param operation               消息类型 confirm ：通过 refund ：驳回（退回）
     */

    private void sendMessage(ElsEnterpriseInfoChange elsEnterpriseInfoChange, String operation) {
        // The message has a single receiver, the supplier account of the change.
        List<String> toElsAccountList = new ArrayList<String>();
        toElsAccountList.add(elsEnterpriseInfoChange.getToElsAccount());
        if ("refund".equals(operation)) {
            // A refund links to the header by id with autoSkip=1 and page=view; a confirm links by
            // change number instead.
            String url = "id=" + elsEnterpriseInfoChange.getId() + "&autoSkip=1&page=view";
            // Both branches pass the tenant, the business type "SupplierInfoChange" and the
            // operation; only the url query differs.
            sendMsg(TenantContext.getTenant(), toElsAccountList, elsEnterpriseInfoChange, url, "SupplierInfoChange", operation);
        } else {
            String url = "changeNumber=" + elsEnterpriseInfoChange.getChangeNumber();
            sendMsg(TenantContext.getTenant(), toElsAccountList, elsEnterpriseInfoChange, url, "SupplierInfoChange", operation);
        }

    }

    /**
     * Looks for a message config for the tenant and falls back to the "100000" config; any
     * failure, including no config, is logged and null is returned rather than thrown.
     */
    private Map<String, ElsSubAccountDTO> getSupplierContacts(List<String> toElsAccountList, String businessType, String operateType) {
        try {
            List<ElsMsgConfigHeadDTO> elsMsgConfigHeadDTOS = msgConfigRpcService.getByOperation(TenantContext.getTenant(), businessType, operateType);
            if (elsMsgConfigHeadDTOS.isEmpty()) {
                // The "100000" config is tried only when the tenant has none for this business and
                // operation type.
                elsMsgConfigHeadDTOS = msgConfigRpcService.getByOperation("100000", businessType, operateType);
            }
            if (elsMsgConfigHeadDTOS.isEmpty()) {
                // This exception is caught below, so a missing config ends as a logged error and a
                // null return.
                throw new ELSBootException(I18nUtil.translate("i18n_alert_LYuXHERW_44d10b7d", "未找到消息配置！"));
            }

            Map<String, ElsSubAccountDTO> receiverMap = new HashMap<>();
            for (String toElsAccount : toElsAccountList) {
                // Each receiver's account is fetched with the "1001" argument; a repeated account
                // in the list is fetched again and overwrites its own map entry.
                ElsSubAccountDTO elsSubAccountDTO = accountRpcService.getAccount(toElsAccount, "1001");
                receiverMap.put(toElsAccount, elsSubAccountDTO);
            }
            return receiverMap;
        } catch (Exception e) {
            log.error("getSupplierContacts faild:", e);
        }
        return null;
    }

    /**
     * 供应商信息变更时 检查SAP公司组织视图调用接口平台 并保存
     *
     * @param vo
     * @return
     */
    @Override
    public Result<?> checkSupplierFromSAP(ElsEnterpriseInfoChange vo) {
        // Reads the header directly, so a wrong id fails fast with the error below.
        ElsEnterpriseInfoChange elsEnterpriseInfoChange = enterpriseInfoChangeMapper.selectById(vo.getId());
        if (elsEnterpriseInfoChange == null) {
            throw new ELSBootException("单据不存在！");
        }
        JSONObject body = new JSONObject();
        // The request is keyed by the supplier code recorded on the header.
        body.put("LIFNR", elsEnterpriseInfoChange.getSupplierCode());
        JSONArray orgArray = new JSONArray();
        JSONArray companyArray = new JSONArray();
        List<SupplierOrgInfoChange> orgChangeList = supplierOrgInfoChangeService.getByChangeNumber(elsEnterpriseInfoChange.getChangeNumber());
        if (CollectionUtil.isNotEmpty(orgChangeList)) {
            List<SupplierMasterCustom2> orgList = BeanUtil.copyToList(orgChangeList, SupplierMasterCustom2.class);
            for (SupplierMasterCustom2 orgInfo : orgList) {
                JSONObject data = new JSONObject();
                // JSONObject equality compares content, so duplicate org codes collapse; e.g. org
                // codes A, A, B give two entries, A and B.
                data.put("EKORG", orgInfo.getOrgCode());
                if (!orgArray.contains(data)) {
                    orgArray.add(data);
                }
            }
        }
        List<SupplierCompanyInfoChange> companyChangeList = supplierCompanyInfoChangeService.getByChangeNumber(elsEnterpriseInfoChange.getChangeNumber());
        if (CollectionUtil.isNotEmpty(companyChangeList)) {
            List<SupplierMasterCustom3> companyList = BeanUtil.copyToList(companyChangeList, SupplierMasterCustom3.class);
            for (SupplierMasterCustom3 companyInfo : companyList) {
                JSONObject dataA = new JSONObject();
                // Company codes are deduplicated the same way by BUKRS value.
                dataA.put("BUKRS", companyInfo.getCompany());
                if (!companyArray.contains(dataA)) {
                    companyArray.add(dataA);
                }

            }
        }
        body.put("EKORG_DETAIL", orgArray);
        body.put("BUKRS_DETAIL", companyArray);
        log.info("PurchaseEnterpriseInfoChangeServiceImpl.checkSupplierFromSAP请求参数：" + body.toString());
        // The interface is addressed by the "checkSupplierFromSAP" code with the body built above.
        Result<?> response = callInterfaceService.callInterfacePost("checkSupplierFromSAP", body);
        log.info("PurchaseEnterpriseInfoChangeServiceImpl.checkSupplierFromSAP响应结果：" + response.toString());
        if (response.isSuccess()) {
            // The success result is expected to be a JSONObject holding TYPE and the two lists.
            JSONObject jsonObject = (JSONObject) response.getResult();
            //将响应报文中采购组织和公司代码信息 落库保存
            String type = jsonObject.getString("TYPE");
            // Rows from the response are stored only when TYPE is not "s"; the comparison is
            // case-sensitive.
            if (!"s".equals(type)) {
                // EKORG_LIST arrives as a JSON string; each element is reparsed from its text
                // before its fields are read.
                String orgList = jsonObject.getString("EKORG_LIST");
                if (StringUtils.isNotBlank(orgList)) {
                    JSONArray parseArray1 = JSONArray.parseArray(orgList);
                    List<SupplierOrgInfoChange> insertItems = new ArrayList<>();
                    for (Object object2 : parseArray1) {
                        JSONObject jsonObject3 = JSONObject.parseObject(object2.toString());
                        SupplierOrgInfoChange VV = new SupplierOrgInfoChange();
                        String orgCode = jsonObject3.getString("EKORG");
                        String currency = jsonObject3.getString("WAERS");//WAERS 采购组织的货币
                        String payConditionCode = jsonObject3.getString("ZTERM");//ZTERM	付款条件
                        String incoterm = jsonObject3.getString("INCO1");//INCO1	国际贸易条款
                        String fbk3 = jsonObject3.getString("LFABC");//LFABC	ABC指示符
                        String fbk4 = jsonObject3.getString("WEBRE");//WEBRE	基于发票的采购
                        String fbk10 = jsonObject3.getString("LOEVM");//LOEVM	删除标记-采购组织

                        VV.setOrgCode(orgCode);
                        // toElsAccount is a fixed value on each row, while elsAccount takes the
                        // header's supplier account.
                        VV.setToElsAccount("1125579");
                        // isCopy "0" keeps these rows out of the master rebuild in updateSupplier,
                        // which reads isCopy rows only.
                        VV.setIsCopy("0");
                        VV.setCurrency(currency);
                        VV.setPayConditionCode(payConditionCode);
                        VV.setIncoterm(incoterm);
                        VV.setFbk3(fbk3);
                        VV.setFbk4(fbk4);
                        VV.setFbk10(fbk10);
                        VV.setChangeNumber(elsEnterpriseInfoChange.getChangeNumber());
                        VV.setHeadId(elsEnterpriseInfoChange.getId());
                        VV.setCreateBy(elsEnterpriseInfoChange.getCreateBy());
                        VV.setCreateTime(new Date());
                        VV.setUpdateBy(elsEnterpriseInfoChange.getUpdateBy());
                        VV.setDeleted(CommonConstant.DEL_FLAG_0);
                        VV.setElsAccount(elsEnterpriseInfoChange.getToElsAccount());
                        VV.setUpdateTime(new Date());

                        insertItems.add(VV);
                    }

                    // Each successful check appends new rows; rows stored by earlier checks for
                    // the same change stay in place.
                    supplierOrgInfoChangeMapper.insertBatchSomeColumn(insertItems);
                }

                // Company rows are stored only when BUKRS_LIST is present and not blank,
                // independently of the org list.
                String companyList = jsonObject.getString("BUKRS_LIST");
                if (StringUtils.isNotBlank(companyList)) {
                    JSONArray parseArray2 = JSONArray.parseArray(companyList);
                    List<SupplierCompanyInfoChange> infoChangeList = new ArrayList<>();
                    for (Object object3 : parseArray2) {
                        JSONObject jsonObject4 = JSONObject.parseObject(object3.toString());
                        SupplierCompanyInfoChange YY = new SupplierCompanyInfoChange();
                        String company = jsonObject4.getString("BUKRS");//BUKRS	公司代码
                        String ledgerSubject = jsonObject4.getString("AKONT");//AKONT	统驭科目
                        String fbk5 = jsonObject4.getString("ZUAWA");//ZUAWA	ZUAWA 排序
                        String fbk6 = jsonObject4.getString("FDGRV");
                        String paymentMethod = jsonObject4.getString("ZWELS");//ZWELS	付款方式
                        String bankBarnchName = jsonObject4.getString("HBKID");//HBKID	短码
                        String fbk8 = jsonObject4.getString("ZTERM");//ZTERM	付款条件
                        String fbk11 = jsonObject4.getString("SPERR");//SPERR	冻结标记
                        YY.setToElsAccount("1125579");
                        // Every company row from the response carries fbk7 "X" and isCopy "0".
                        YY.setFbk7("X");
                        YY.setIsCopy("0");
                        YY.setCompany(company);
                        YY.setLedgerSubject(ledgerSubject);
                        YY.setFbk5(fbk5);
                        YY.setFbk6(fbk6);
                        YY.setFbk8(fbk8);
                        YY.setFbk11(fbk11);
                        YY.setPaymentMethod(paymentMethod);
                        YY.setBankBarnchName(bankBarnchName);
                        YY.setChangeNumber(elsEnterpriseInfoChange.getChangeNumber());
                        YY.setHeadId(elsEnterpriseInfoChange.getId());
                        YY.setCreateBy(elsEnterpriseInfoChange.getCreateBy());
                        YY.setCreateTime(new Date());
                        YY.setUpdateBy(elsEnterpriseInfoChange.getUpdateBy());
                        YY.setDeleted(CommonConstant.DEL_FLAG_0);
                        YY.setElsAccount(elsEnterpriseInfoChange.getToElsAccount());
                        YY.setUpdateTime(new Date());
                        infoChangeList.add(YY);
                    }

                    // One batch insert for the company rows of this response.
                    supplierCompanyInfoChangeMapper.insertBatchSomeColumn(infoChangeList);

                }
            }
            // Success is judged only by the interface call; the returned result wraps the whole
            // response.
            return Result.ok(response);


        }
        // Returned when the interface call itself reports failure; no rows are written in that
        // case.
        return Result.error("供应商变更检查SAP公司组织视图调用接口平台失败!");

    }

    /**
     * 供应商信息变更-删除采购组织信息
     *
     * @param myForm
     */
    @Override
    public void deleteOrgInfo(MyForm myForm) {
        // Rows are deleted by id one at a time, with no check that they belong to any particular
        // change.
        String[] ss = myForm.getIds();
        for (String id : ss) {
            supplierOrgInfoChangeMapper.deleteById(id);
        }
    }

    /**
     * 供应商信息变更-删除公司代码信息
     *
     * @param myForm
     */
    @Override
    public void deleteCompanyInfo(MyForm myForm) {
        // Company rows are deleted by id in the same way as org rows.
        String[] ss = myForm.getIds();
        for (String id : ss) {
            supplierCompanyInfoChangeMapper.deleteById(id);
        }
    }

    /**
     * 供应商信息变更-删除材料组信息
     *
     * @param myForm
     */
    @Override
    public void deleteMaterialGroupInfo(MyForm myForm) {
        // Material group rows are deleted by id in the same way.
        String[] ss = myForm.getIds();
        for (String id : ss) {
            supplierMaterialGroupInfoChangeMapper.deleteById(id);

        }
    }

    /**
     * 供应商变更推OA 后置流程
     *
     * @param inputParamDTO
     * @param outputParamDTO
     * @return
     */
    @Override
    public Result<?> pushAgencyToOA(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // The header is found through the workflow business id; its fbk18 supplies the work code,
        // creator and receiver.
        ElsEnterpriseInfoChange infoChange = enterpriseInfoChangeMapper.
                selectById(inputParamDTO.getBusinessId());
        JSONObject body = new JSONObject();
        body.put("syscode", "SRM");
        // The workflow root process id is the flow id, the same key pushAgencyDeleteToOA sends to
        // remove this item.
        body.put("flowid", outputParamDTO.getProcessRootId());
        body.put("requestname", inputParamDTO.getAuditSubject());
        body.put("workflowname", inputParamDTO.getProcessName());

        String workcode = infoChange.getFbk18();
        // The same login address, carrying the work code, is sent as both pcurl and appurl.
        String pcurl = "http://srmtest.example/els/account/agencyLogin?workcode=" + workcode;
        body.put("pcurl", pcurl);
        body.put("appurl", pcurl);
        // isremark and viewtype are fixed "0" and the node name is a fixed text on every push.
        body.put("isremark", "0");
        body.put("viewtype", "0");
        body.put("creator", infoChange.getFbk18());
        body.put("nodename", "测试节点001");
        // Both time fields use the same formatting at call time; they can differ by the moment
        // between the two calls.
        body.put("createdatetime", getDateA(new Date()));
        body.put("receiver", infoChange.getFbk18());
        body.put("receivedatetime", getDateA(new Date()));
        log.info("PurchaseEnterpriseInfoChangeServiceImpl.pushAgencyToOA请求参数：" + body.toString());
        // The interface result is logged and returned unchanged; the header is not updated here.
        Result<?> response = callInterfaceServiceA.callInterfacePostResult("pushAgencyToOA", body);
        log.info("PurchaseEnterpriseInfoChangeServiceImpl.pushAgencyToOA响应结果：" + response.toString());
        return response;
    }

    /**
     * oa流程删除接口 后置流程设置
     *
     * @param inputParamDTO
     * @param outputParamDTO
     * @return
     */
    @Override
    public Result<?> pushAgencyDeleteToOA(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        ElsEnterpriseInfoChange infoChange = enterpriseInfoChangeMapper.
                selectById(inputParamDTO.getBusinessId());
        JSONObject body = new JSONObject();
        body.put("syscode", "SRM");
        body.put("flowid", outputParamDTO.getProcessRootId());
        // The delete request identifies the item by flow id and the header's fbk18 as user id.
        body.put("userid", infoChange.getFbk18());
        log.info("PurchaseEnterpriseInfoChangeServiceImpl.pushAgencyDeleteToOA请求参数：" + body.toString());
        Result<?> response = callInterfaceServiceA.callInterfacePostResult("pushAgencyDeleteToOA", body);
        log.info("PurchaseEnterpriseInfoChangeServiceImpl.pushAgencyDeleteToOA响应结果：" + response.toString());
        return response;
    }

    /**
     * A new SimpleDateFormat is built per call because the class is not thread-safe; output is
     * like "2024-01-05 09:03:07" in the JVM default zone.
     */
    public static String getDateA(Date date) {
        // A null date raises the platform's business exception with a message instead of a
        // NullPointerException from format.
        if (null == date) {
            throw new ELSBootException("时间不能为空！");
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateNowStr = sdf.format(date);
        return dateNowStr;
    }
}
