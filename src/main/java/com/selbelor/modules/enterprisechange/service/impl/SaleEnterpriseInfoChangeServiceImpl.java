/*
 * Manages supplier-side change requests for enterprise master data: a header row plus address,
 * bank, contact, organisation and company child rows, all tied together by a shared change number
 * and head id. saveMainForChange snapshots the current enterprise record as JSON, copies the
 * supplier's master data into child rows and inserts everything, and updateMain rewrites the
 * header and child rows of an existing request. getDataById reassembles a request for editing.
 * getDataByIdWithHis builds a JSON document marking each changed field with its previous value,
 * and stores it on the header until the next update clears it. publish copies sale attachments to
 * the purchase side and sends a bus message, and recall removes those attachments again.
 */
package com.selbelor.modules.enterprisechange.service.impl;

import cn.hutool.core.bean.BeanUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.enterprisechange.api.enumerate.EnterpriseIChangeStatusEnum;
import com.selbelor.modules.enterprisechange.entity.ElsEnterpriseInfoChange;
import com.selbelor.modules.enterprisechange.entity.SupplierAddressInfoChange;
import com.selbelor.modules.enterprisechange.entity.SupplierBankInfoChange;
import com.selbelor.modules.enterprisechange.entity.SupplierCompanyInfoChange;
import com.selbelor.modules.enterprisechange.entity.SupplierContactsInfoChange;
import com.selbelor.modules.enterprisechange.entity.SupplierOrgInfoChange;
import com.selbelor.modules.enterprisechange.mapper.EnterpriseInfoChangeMapper;
import com.selbelor.modules.enterprisechange.mapper.SupplierAddressInfoChangeMapper;
import com.selbelor.modules.enterprisechange.mapper.SupplierBankInfoChangeMapper;
import com.selbelor.modules.enterprisechange.mapper.SupplierCompanyInfoChangeMapper;
import com.selbelor.modules.enterprisechange.mapper.SupplierContactsInfoChangeMapper;
import com.selbelor.modules.enterprisechange.mapper.SupplierOrgInfoChangeMapper;
import com.selbelor.modules.enterprisechange.service.SaleEnterpriseInfoChangeService;
import com.selbelor.modules.enterprisechange.service.SupplierAddressInfoChangeService;
import com.selbelor.modules.enterprisechange.service.SupplierBankInfoChangeService;
import com.selbelor.modules.enterprisechange.service.SupplierCompanyInfoChangeService;
import com.selbelor.modules.enterprisechange.service.SupplierContactsInfoChangeService;
import com.selbelor.modules.enterprisechange.service.SupplierOrgInfoChangeService;
import com.selbelor.modules.enterprisechange.utils.CompareObjectUtils;
import com.selbelor.modules.enterprisechange.utils.JsonUtil;
import com.selbelor.modules.enterprisechange.vo.CompareObjectVO;
import com.selbelor.modules.enterprisechange.vo.EnterpriseInfoChangeVo;
import com.selbelor.modules.enterprisechange.vo.MyForm;
import com.selbelor.modules.enterprisechange.vo.SupplierAddressInfoChangeVo;
import com.selbelor.modules.expandForm.entity.SupplierExpandForm;
import com.selbelor.modules.expandForm.service.SupplierExpandFormService;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.service.SupplierContactsInfoService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.fasterxml.jackson.core.type.TypeReference;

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
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * Child rows are always written through setInfoChangeRelation, which needs the header id to exist
 * first. Reads locate child rows by change number through the child services.
 */
@Service
public class SaleEnterpriseInfoChangeServiceImpl extends BaseServiceImpl<EnterpriseInfoChangeMapper, ElsEnterpriseInfoChange> implements SaleEnterpriseInfoChangeService {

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
    private SupplierAddressInfoChangeMapper supplierAddressInfoChangeMapper;

    @Resource
    private SupplierBankInfoChangeMapper supplierBankInfoChangeMapper;

    @Resource
    private SupplierContactsInfoChangeMapper supplierContactsInfoChangeMapper;
    @Resource
    private EnterpriseInfoChangeMapper enterpriseInfoChangeMapper;

    @Resource
    private SupplierOrgInfoChangeMapper supplierOrgInfoChangeMapper;

    @Resource
    private SupplierCompanyInfoChangeMapper supplierCompanyInfoChangeMapper;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private SupplierContactsInfoService supplierContactsInfoService;
    @Resource
    private SupplierMasterDataMapper masterDataMapper;
    @Autowired
    private ElsEnterpriseInfoRpcService elsEnterpriseInfoRpcService;
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;
    @Autowired
    private SupplierExpandFormService supplierExpandFormService;

    /**
     * 有历史值字段的后缀
     */
    private static final String FIELD_HIS_SUBFIX = "_hisValue";

    /**
     * 子信息json key
     */
    private static final String JSON_KEY_CONTACT = "supplierContactsInfoChangeList";

    private static final String JSON_KEY_ADDR = "supplierAddressInfoChangeList";

    private static final String JSON_KEY_BANK = "supplierBankInfoChangeList";

    private static final String JSON_KEY_ORG = "supplierOrgInfoChangeList";

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public ElsEnterpriseInfoChange saveMainForChange(EnterpriseInfoChangeVo enterpriseInfoChangeVo, SupplierMasterDataVO masterDataVO) {
        // The tenant account is read before any RPC call and is recorded as the creator account on
        // the new header.
        String currentAccount = TenantContext.getTenant();
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        //变更单号
        ElsEnterpriseInfoChange elsEnterpriseInfoChange = new ElsEnterpriseInfoChange();
        // The change number comes from the numbering rule named here and is written into the VO
        // before the header is copied from it. It also becomes the link key for every child row.
        enterpriseInfoChangeVo.setChangeNumber(invokeBaseRpcService.getNextCode(
                "srmEnterpriseChangeNumber", elsEnterpriseInfoChange, "100000"));
        enterpriseInfoChangeVo.setTitle("供应商信息变更申请单");
        enterpriseInfoChangeVo.setChangeType("信息变更");
        enterpriseInfoChangeVo.setChangeDate(new Date());
        enterpriseInfoChangeVo.setInitiator("供应商");
        enterpriseInfoChangeVo.setSupplierCode(masterDataVO.getSupplierCode());
        enterpriseInfoChangeVo.setSupplierName(masterDataVO.getSupplierName());
        enterpriseInfoChangeVo.setLegalPersonName(masterDataVO.getLegalPersonName());
        enterpriseInfoChangeVo.setAccountGroup(masterDataVO.getAccountGroup());
        enterpriseInfoChangeVo.setTaxNumber(masterDataVO.getTaxNumber());
        // A new request starts with the new audit status and the sale-new change status. Those are
        // the values that getByAccountAndChangeStatus and countByAccountAndChangeStatus later
        // filter on.
        enterpriseInfoChangeVo.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        enterpriseInfoChangeVo.setChangeStatus(EnterpriseIChangeStatusEnum.SALE_NEW.getValue());
        // fbk8, fbk9 and fbk10 of the master data are carried over as archive tag, freeze and
        // unpublished flags.
        enterpriseInfoChangeVo.setArchiveTag(masterDataVO.getFbk8());
        enterpriseInfoChangeVo.setFreeze(masterDataVO.getFbk9());
        enterpriseInfoChangeVo.setUnpublished(masterDataVO.getFbk10());
        // The expand form is optional. Without it, principal, legal entity, tax category, search
        // key and language stay as the caller sent them. publish later needs principal to build
        // the message receiver.
        if (null != masterDataVO.getExpandForm()) {
            // 负责人
            enterpriseInfoChangeVo.setPrincipal(masterDataVO.getExpandForm().getPrincipal());
            // 法人主体
            enterpriseInfoChangeVo.setLegalEntity(masterDataVO.getExpandForm().getFbk1());
            // 纳税类别
            enterpriseInfoChangeVo.setTaxCategory(masterDataVO.getExpandForm().getFbk2());
            // 搜索关键字
            enterpriseInfoChangeVo.setSearchKey(masterDataVO.getExpandForm().getSearchKey());
            // 语言记录
            enterpriseInfoChangeVo.setLanguage(masterDataVO.getExpandForm().getLanguage());
        }
        // Every header field must be set on the VO before this copy. Anything set on the VO
        // afterwards, such as the child lists below, reaches the database only through
        // setInfoChangeRelation.
        BeanUtils.copyProperties(enterpriseInfoChangeVo, elsEnterpriseInfoChange);
        elsEnterpriseInfoChange.setCreateByElsAccount(currentAccount);

        // The current enterprise record is stored as JSON in lastContent. getDataByIdWithHis later
        // compares against this snapshot, and getHisById returns it as is.
        ElsEnterpriseInfoDTO enterpriseInfoDTO = elsEnterpriseInfoRpcService.getByElsAccount(enterpriseInfoChangeVo.getElsAccount());
        EnterpriseInfoChangeVo lastVersion = SysUtil.copyProperties(enterpriseInfoDTO, EnterpriseInfoChangeVo.class);
        elsEnterpriseInfoChange.setLastContent(JsonUtil.object2JsonWithString(lastVersion));

        //地址信息
        List<SupplierAddressInfoChangeVo> addressInfoList = BeanUtil.copyToList(masterDataVO.getSupplierAddressInfoList(), SupplierAddressInfoChangeVo.class);
        enterpriseInfoChangeVo.setSupplierAddressInfoChangeList(addressInfoList);
        //银行信息
        List<SupplierBankInfoChange> bankInfoList = BeanUtil.copyToList(masterDataVO.getSupplierBankInfoList(), SupplierBankInfoChange.class);
        for (SupplierBankInfoChange bankInfo : bankInfoList) {
            bankInfo.setIsCopy("1");
            bankInfo.setId(null);
        }
        enterpriseInfoChangeVo.setSupplierBankInfoChangeList(bankInfoList);
        //联系人
        List<SupplierContactsInfoChange> contactsInfoList = BeanUtil.copyToList(masterDataVO.getSupplierContactsInfoList(), SupplierContactsInfoChange.class);
        enterpriseInfoChangeVo.setSupplierContactsInfoChangeList(contactsInfoList);
        //机构信息
        List<SupplierOrgInfoChange> orgInfoList = BeanUtil.copyToList(masterDataVO.getSupplierMasterCustom2List(), SupplierOrgInfoChange.class);
        for (SupplierOrgInfoChange orgInfo : orgInfoList) {
            orgInfo.setIsCopy("1");
        }
        enterpriseInfoChangeVo.setSupplierOrgInfoChangeList(orgInfoList);
        //公司信息
        List<SupplierCompanyInfoChange> companyInfoList = BeanUtil.copyToList(masterDataVO.getSupplierMasterCustom3List(), SupplierCompanyInfoChange.class);
        for (SupplierCompanyInfoChange companyInfo : companyInfoList) {
            companyInfo.setIsCopy("1");
        }
        enterpriseInfoChangeVo.setSupplierCompanyInfoChangeList(companyInfoList);

        // The header must be inserted first so its generated id is available as headId for every
        // child row written next.
        enterpriseInfoChangeMapper.insert(elsEnterpriseInfoChange);
        //保存子信息
        setInfoChangeRelation(elsEnterpriseInfoChange, enterpriseInfoChangeVo.getChangeNumber(), enterpriseInfoChangeVo);
        return elsEnterpriseInfoChange;

    }

    /**
     * Rewrites an existing request from the VO. The VO must carry the header id for updateById and
     * the change number used to find the child rows.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(EnterpriseInfoChangeVo enterpriseInfoChangeVo) {
        ElsEnterpriseInfoChange elsEnterpriseInfoChange = new ElsEnterpriseInfoChange();
        BeanUtils.copyProperties(enterpriseInfoChangeVo, elsEnterpriseInfoChange);
        // This sets the timestamp on the VO after the copy to the entity has already happened, so
        // it is not part of the entity being updated.
        enterpriseInfoChangeVo.setUpdateTime(new Date());
        // Blanking the stored comparison makes getDataByIdWithHis fail its cache check and rebuild
        // the diff from the edited data.
        elsEnterpriseInfoChange.setContentCompareTime(null);
        elsEnterpriseInfoChange.setChangeContent("");
        enterpriseInfoChangeMapper.updateById(elsEnterpriseInfoChange);

        //删除历史数据
        String changeNum = enterpriseInfoChangeVo.getChangeNumber();
        // Address, contact, organisation and company rows are deleted and reinserted. Bank rows
        // are not deleted here; setInfoChangeRelation updates a bank row in place when its id
        // already exists and inserts it otherwise.
        supplierAddressInfoChangeMapper.deleteByChangeNumber(changeNum);
        supplierContactsInfoChangeMapper.deleteByChangeNumber(changeNum);
        supplierOrgInfoChangeMapper.deleteByChangeNumber(changeNum);
        supplierCompanyInfoChangeMapper.deleteByChangeNumber(changeNum);
        //保存子信息
        setInfoChangeRelation(elsEnterpriseInfoChange, changeNum, enterpriseInfoChangeVo);
    }

    /**
     * Writes all child rows for one request, stamping each with the change number and the header
     * id. Address and contact rows are always written, even when their lists are empty, while
     * bank, company and organisation rows are written only when present.
     */
    private void setInfoChangeRelation(ElsEnterpriseInfoChange infoChange, String changeNumber, EnterpriseInfoChangeVo enterpriseInfoChangeVo) {
        //地址
        if (!CollectionUtils.isEmpty(enterpriseInfoChangeVo.getSupplierAddressInfoChangeList())) {
            List<SupplierAddressInfoChange> supplierAddressInfoChangeList = new ArrayList<>();
            for (SupplierAddressInfoChangeVo supplierAddressInfoChangeVo : enterpriseInfoChangeVo.getSupplierAddressInfoChangeList()) {
                SupplierAddressInfoChange supplierAddressInfoChange = new SupplierAddressInfoChange();
                // Ids are cleared so the batch insert creates new rows instead of reusing ids from
                // master data or from the rows just deleted by updateMain.
                BeanUtils.copyProperties(supplierAddressInfoChangeVo, supplierAddressInfoChange);
                supplierAddressInfoChange.setChangeNumber(changeNumber);
                supplierAddressInfoChange.setHeadId(infoChange.getId());
                supplierAddressInfoChange.setId(null);
                supplierAddressInfoChangeList.add(supplierAddressInfoChange);
            }
            // The edited province, city, address and fax live only in fbk1 to fbk4 of the first
            // address row. getDataById reads them back from that same row into the newProvince,
            // newCity, newAddress and newFax fields.
            supplierAddressInfoChangeList.get(0).setFbk1(enterpriseInfoChangeVo.getNewProvince());
            supplierAddressInfoChangeList.get(0).setFbk2(enterpriseInfoChangeVo.getNewCity());
            supplierAddressInfoChangeList.get(0).setFbk3(enterpriseInfoChangeVo.getNewAddress());
            supplierAddressInfoChangeList.get(0).setFbk4(enterpriseInfoChangeVo.getNewFax());

            supplierAddressInfoChangeMapper.insertBatchSomeColumn(supplierAddressInfoChangeList);
        } else {
            // When there are no address rows, one placeholder row still stores the new address
            // values. It takes its system fields from the header and the supplier account from
            // toElsAccount, so a later read finds a first row to take them from.
            SupplierAddressInfoChange supplierAddressInfoChange = new SupplierAddressInfoChange();
            SysUtil.setSysParam(supplierAddressInfoChange, infoChange);
            supplierAddressInfoChange.setElsAccount(infoChange.getToElsAccount());
            supplierAddressInfoChange.setChangeNumber(changeNumber);
            supplierAddressInfoChange.setHeadId(infoChange.getId());
            supplierAddressInfoChange.setFbk1(enterpriseInfoChangeVo.getNewProvince());
            supplierAddressInfoChange.setFbk2(enterpriseInfoChangeVo.getNewCity());
            supplierAddressInfoChange.setFbk3(enterpriseInfoChangeVo.getNewAddress());
            supplierAddressInfoChange.setFbk4(enterpriseInfoChangeVo.getNewFax());
            supplierAddressInfoChangeMapper.insert(supplierAddressInfoChange);
        }

        // Bank rows are reconciled by id. A row whose id already exists is updated with the new
        // change number, head id and updater; any other row is inserted as a new, not-deleted row
        // with a creation time.
        if (!CollectionUtils.isEmpty(enterpriseInfoChangeVo.getSupplierBankInfoChangeList())) {
            List<SupplierBankInfoChange> insertItems = enterpriseInfoChangeVo.getSupplierBankInfoChangeList();
            for (SupplierBankInfoChange e : insertItems) {
                SupplierBankInfoChange vv = (SupplierBankInfoChange) supplierBankInfoChangeMapper.selectById(e.getId());
                if (null != vv) {
                    e.setChangeNumber(changeNumber);
                    e.setHeadId(infoChange.getId());
                    e.setUpdateBy(infoChange.getUpdateBy());
                    e.setElsAccount(infoChange.getToElsAccount());
                    supplierBankInfoChangeMapper.updateById(e);
                } else {
                    e.setChangeNumber(changeNumber);
                    e.setHeadId(infoChange.getId());
                    e.setCreateBy(infoChange.getCreateBy());
                    e.setCreateTime(new Date());
                    e.setUpdateBy(infoChange.getUpdateBy());
                    e.setDeleted(CommonConstant.DEL_FLAG_0);
                    supplierBankInfoChangeMapper.insert(e);
                }
            }
        }

        //联系人
        if (!CollectionUtils.isEmpty(enterpriseInfoChangeVo.getSupplierContactsInfoChangeList())) {
            // Every contact row gets the VO's fbk3, fbk4 and fbk5 in its fbk1, fbk2 and fbk3.
            // getDataById maps them back from the first contact row.
            List<SupplierContactsInfoChange> insertItems = BeanUtil.copyToList(enterpriseInfoChangeVo.getSupplierContactsInfoChangeList(), SupplierContactsInfoChange.class);
            insertItems.forEach(e -> {
                e.setChangeNumber(changeNumber);
                e.setHeadId(infoChange.getId());
                e.setFbk1(enterpriseInfoChangeVo.getFbk3());
                e.setFbk2(enterpriseInfoChangeVo.getFbk4());
                e.setFbk3(enterpriseInfoChangeVo.getFbk5());
                e.setId(null);
            });
            supplierContactsInfoChangeMapper.insertBatchSomeColumn(insertItems);
        } else {
            // As with addresses, an empty contact list still produces one placeholder contact row
            // that carries the VO's fbk3 to fbk5 values.
            SupplierContactsInfoChange contactsInfoChange = new SupplierContactsInfoChange();
            SysUtil.setSysParam(contactsInfoChange, infoChange);
            contactsInfoChange.setElsAccount(infoChange.getToElsAccount());
            contactsInfoChange.setChangeNumber(changeNumber);
            contactsInfoChange.setHeadId(infoChange.getId());
            contactsInfoChange.setSubAccount("1001");
            contactsInfoChange.setFbk1(enterpriseInfoChangeVo.getFbk3());
            contactsInfoChange.setFbk2(enterpriseInfoChangeVo.getFbk4());
            contactsInfoChange.setFbk3(enterpriseInfoChangeVo.getFbk5());
            supplierContactsInfoChangeMapper.insert(contactsInfoChange);
        }

        if (!CollectionUtils.isEmpty(enterpriseInfoChangeVo.getSupplierCompanyInfoChangeList())) {
            // Company rows are changed on the VO's own list objects, not on copies, so the
            // caller's list ends up with cleared ids and new head ids.
            List<SupplierCompanyInfoChange> insertItems = enterpriseInfoChangeVo.getSupplierCompanyInfoChangeList();
            insertItems.forEach(e -> {
                e.setChangeNumber(changeNumber);
                e.setHeadId(infoChange.getId());
                e.setId(null);
            });
            supplierCompanyInfoChangeMapper.insertBatchSomeColumn(insertItems);
        }

        if (!CollectionUtils.isEmpty(enterpriseInfoChangeVo.getSupplierOrgInfoChangeList())) {
            List<SupplierOrgInfoChange> insertItems = BeanUtil.copyToList(enterpriseInfoChangeVo.getSupplierOrgInfoChangeList(), SupplierOrgInfoChange.class);
            insertItems.forEach(e -> {
                e.setChangeNumber(changeNumber);
                e.setHeadId(infoChange.getId());
                e.setId(null);
            });
            supplierOrgInfoChangeMapper.insertBatchSomeColumn(insertItems);
        }
    }


    /**
     * Loads one request for editing. It copies the header into a VO, attaches every child list and
     * the sale attachments, and then lifts the first contact's and first address's values onto the
     * top-level fields.
     */
    @Override
    public EnterpriseInfoChangeVo getDataById(String id) {
        EnterpriseInfoChangeVo enterpriseInfoChangeVo = new EnterpriseInfoChangeVo();
        ElsEnterpriseInfoChange elsEnterpriseInfoChange = this.getById(id);
        // A header without an enterprise type takes the type from the supplier expand form keyed
        // by toElsAccount. This changes only the returned copy, not the stored row.
        if (StringUtils.isBlank(elsEnterpriseInfoChange.getEnterpriseType())){
            //查询供应商扩展信息 赋值供应商类型
            SupplierExpandForm supplierExpandForm = supplierExpandFormService.getByHeadId(elsEnterpriseInfoChange.getToElsAccount());
            elsEnterpriseInfoChange.setEnterpriseType(supplierExpandForm.getEnterpriseType());
        }
        BeanUtils.copyProperties(elsEnterpriseInfoChange, enterpriseInfoChangeVo);
        //地址
        List<SupplierAddressInfoChange> supplierAddressInfoChangeList = supplierAddressInfoChangeService.getByChangeNumber(elsEnterpriseInfoChange.getChangeNumber());
        List<SupplierAddressInfoChangeVo> supplierAddressInfoChangeVoList = new ArrayList<>();
        for (SupplierAddressInfoChange supplierAddressInfoChange : supplierAddressInfoChangeList) {
            SupplierAddressInfoChangeVo supplierAddressInfoChangeVo = new SupplierAddressInfoChangeVo();
            BeanUtils.copyProperties(supplierAddressInfoChange, supplierAddressInfoChangeVo);
            supplierAddressInfoChangeVoList.add(supplierAddressInfoChangeVo);
        }
        enterpriseInfoChangeVo.setSupplierAddressInfoChangeList(supplierAddressInfoChangeVoList);
        //银行
        List<SupplierBankInfoChange> supplierBankInfoChangeList = supplierBankInfoChangeService.getByChangeNumber(elsEnterpriseInfoChange.getChangeNumber());
        enterpriseInfoChangeVo.setSupplierBankInfoChangeList(supplierBankInfoChangeList);
        //联系人
        List<SupplierContactsInfoChange> supplierContactsInfoChangeList = supplierContactsInfoChangeService.getByChangeNumber(elsEnterpriseInfoChange.getChangeNumber());
        enterpriseInfoChangeVo.setSupplierContactsInfoChangeList(supplierContactsInfoChangeList);

        //机构
        List<SupplierOrgInfoChange> supplierOrgInfoChangeList = supplierOrgInfoChangeService.getByChangeNumber(elsEnterpriseInfoChange.getChangeNumber());
        enterpriseInfoChangeVo.setSupplierOrgInfoChangeList(supplierOrgInfoChangeList);
        //公司信息
        List<SupplierCompanyInfoChange> supplierCompanyInfoChangeList = supplierCompanyInfoChangeService.getByChangeNumber(elsEnterpriseInfoChange.getChangeNumber());
        enterpriseInfoChangeVo.setSupplierCompanyInfoChangeList(supplierCompanyInfoChangeList);

        List<SaleAttachmentDTO> attachments = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
        enterpriseInfoChangeVo.setSaleAttachmentList(attachments);

        // Only the first contact feeds the top-level name, phone, email and fbk3 to fbk5 fields,
        // reversing the mapping applied in setInfoChangeRelation.
        if (!CollectionUtils.isEmpty(supplierContactsInfoChangeList)) {
            enterpriseInfoChangeVo.setName(supplierContactsInfoChangeList.get(0).getName());
            enterpriseInfoChangeVo.setTelphone(supplierContactsInfoChangeList.get(0).getTelphone());
            enterpriseInfoChangeVo.setEmail(supplierContactsInfoChangeList.get(0).getEmail());

            enterpriseInfoChangeVo.setFbk3(supplierContactsInfoChangeList.get(0).getFbk1());
            enterpriseInfoChangeVo.setFbk4(supplierContactsInfoChangeList.get(0).getFbk2());
            enterpriseInfoChangeVo.setFbk5(supplierContactsInfoChangeList.get(0).getFbk3());
        }

        // Province, city, address and fax come from the first address row's own columns, while the
        // new values come from its fbk1 to fbk4.
        if (!CollectionUtils.isEmpty(supplierAddressInfoChangeVoList)) {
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
     * Returns the change-comparison JSON for a request. It is computed once and stored in
     * changeContent with contentCompareTime, and served from there while both are non-blank.
     */
    @Override
    public Result<?> getDataByIdWithHis(String id) {
        ElsEnterpriseInfoChange info = (ElsEnterpriseInfoChange) this.getById(id);
        if (StringUtils.isNotBlank(info.getContentCompareTime()) && StringUtils.isNotBlank(info.getChangeContent())) {
            Object content = info.getChangeContent();
            return Result.ok(content);
        }
        // Company rows are not loaded on this path, so they take no part in the comparison.
        EnterpriseInfoChangeVo enterpriseInfoChangeVo = new EnterpriseInfoChangeVo();
        BeanUtils.copyProperties(info, enterpriseInfoChangeVo);
        //地址
        List<SupplierAddressInfoChange> supplierAddressInfoChangeList = supplierAddressInfoChangeService.getByChangeNumber(info.getChangeNumber());
        List<SupplierAddressInfoChangeVo> supplierAddressInfoChangeVoList = new ArrayList<>();
        for (SupplierAddressInfoChange supplierAddressInfoChange : supplierAddressInfoChangeList) {
            SupplierAddressInfoChangeVo supplierAddressInfoChangeVo = new SupplierAddressInfoChangeVo();
            BeanUtils.copyProperties(supplierAddressInfoChange, supplierAddressInfoChangeVo);
            // 省市区编码
            List<String> list = new ArrayList<>();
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
                String[] pcdCode = list.toArray(new String[list.size()]);
                supplierAddressInfoChangeVo.setPCDCode(pcdCode);
            } else {
                // When the first level is empty, an empty array is set rather than null.
                supplierAddressInfoChangeVo.setPCDCode(new String[0]);
            }
            supplierAddressInfoChangeVoList.add(supplierAddressInfoChangeVo);
        }
        enterpriseInfoChangeVo.setSupplierAddressInfoChangeList(supplierAddressInfoChangeVoList);
        //银行
        List<SupplierBankInfoChange> supplierBankInfoChangeList = supplierBankInfoChangeService.getByChangeNumber(info.getChangeNumber());
        enterpriseInfoChangeVo.setSupplierBankInfoChangeList(supplierBankInfoChangeList);
        //联系人
        List<SupplierContactsInfoChange> supplierContactsInfoChangeList = supplierContactsInfoChangeService.getByChangeNumber(info.getChangeNumber());
        enterpriseInfoChangeVo.setSupplierContactsInfoChangeList(supplierContactsInfoChangeList);
        //机构
        List<SupplierOrgInfoChange> supplierOrgInfoChangeList = supplierOrgInfoChangeService.getByChangeNumber(info.getChangeNumber());
        enterpriseInfoChangeVo.setSupplierOrgInfoChangeList(supplierOrgInfoChangeList);
        //供应商分类
        SupplierMasterData masterData = masterDataMapper.getByAccount(enterpriseInfoChangeVo.getElsAccount(), enterpriseInfoChangeVo.getToElsAccount());
        enterpriseInfoChangeVo.setSupplierScope(masterData.getFbk1());

        // The previous version is the snapshot taken in saveMainForChange, not the request's own
        // earlier edits.
        EnterpriseInfoChangeVo last = JsonUtil.json2Object(info.getLastContent(), new TypeReference<EnterpriseInfoChangeVo>() {
        });

        String changeContent = compareContent(last, enterpriseInfoChangeVo);
        // Storing the time together with the content makes later calls return the cached JSON
        // until updateMain blanks it again.
        info.setContentCompareTime(DateUtils.getDate(DateUtils.formatDateTime()));
        info.setChangeContent(changeContent);
        this.updateById(info);
        Object content = info.getChangeContent();
        return Result.ok(content);
    }

    /**
     * Builds the comparison as dictionary-parsed JSON of the current VO, then adds a
     * field_hisValue entry beside every field that differs from the previous version. This is done
     * at header level and for each contact, address and bank row.
     */
    private String compareContent(EnterpriseInfoChangeVo last, EnterpriseInfoChangeVo curr) {
        DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);

        Result<?> result = Result.ok(curr);
        // The cast below relies on parseDictText having replaced the result with a JSONObject that
        // includes dictionary text. Rows are later located in it by list position.
        dictAspect.parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        List<CompareObjectVO> infoChanges = CompareObjectUtils.compareTwoClass(last, curr);
        if (!CollectionUtils.isEmpty(infoChanges)) {
            appendJsonProperty(jsonObject, infoChanges);
        }
        // 联系人
        if (!CollectionUtils.isEmpty(curr.getSupplierContactsInfoChangeList())) {
            // Previous rows are keyed by id, keeping the first on duplicates, and each current row
            // is looked up by its getExtendFields value. A row with no match is compared against a
            // blank instance, so each of its set fields is reported against an empty old value.
            Map<String, SupplierContactsInfoChange> lastContactsMap = CollectionUtils.isEmpty(last.getSupplierContactsInfoChangeList()) ? Collections.emptyMap() :
                    last.getSupplierContactsInfoChangeList().stream().collect(Collectors.toMap(BaseEntity::getId, a -> a, (k1, k2) -> k1));
            SupplierContactsInfoChange con;
            for (int i = 0; i < curr.getSupplierContactsInfoChangeList().size(); i++) {
                con = curr.getSupplierContactsInfoChangeList().get(i);
                infoChanges = CompareObjectUtils.compareTwoClass(lastContactsMap.containsKey(con.getExtendFields()) ? lastContactsMap.get(con.getExtendFields()) : new SupplierContactsInfoChange(), con);
                if (!CollectionUtils.isEmpty(infoChanges)) {
                    // Index i addresses the same position in the JSON array, so the serialized
                    // list must keep the order of the VO's list.
                    JSONObject conJson = jsonObject.getJSONArray(JSON_KEY_CONTACT).getJSONObject(i);
                    appendJsonProperty(conJson, infoChanges);
                }
            }
        }
        //地址
        if (!CollectionUtils.isEmpty(curr.getSupplierAddressInfoChangeList())) {
            Map<String, SupplierAddressInfoChangeVo> lastAddrMap = CollectionUtils.isEmpty(last.getSupplierAddressInfoChangeList()) ? Collections.emptyMap() :
                    last.getSupplierAddressInfoChangeList().stream().collect(Collectors.toMap(BaseEntity::getId, a -> a, (k1, k2) -> k1));
            for (int i = 0; i < curr.getSupplierAddressInfoChangeList().size(); i++) {
                SupplierAddressInfoChangeVo addr = curr.getSupplierAddressInfoChangeList().get(i);
                infoChanges = CompareObjectUtils.compareTwoClass(lastAddrMap.containsKey(addr.getExtendFields()) ? lastAddrMap.get(addr.getExtendFields()) : new SupplierAddressInfoChangeVo(), addr);
                if (!CollectionUtils.isEmpty(infoChanges)) {
                    JSONObject addrJson = jsonObject.getJSONArray(JSON_KEY_ADDR).getJSONObject(i);
                    appendJsonProperty(addrJson, infoChanges);
                }
            }
        }
        //银行
        if (!CollectionUtils.isEmpty(curr.getSupplierBankInfoChangeList())) {
            Map<String, SupplierBankInfoChange> lastBankMap = CollectionUtils.isEmpty(last.getSupplierBankInfoChangeList()) ? Collections.emptyMap() :
                    last.getSupplierBankInfoChangeList().stream().collect(Collectors.toMap(BaseEntity::getId, a -> a, (k1, k2) -> k1));
            SupplierBankInfoChange bank;
            for (int i = 0; i < curr.getSupplierBankInfoChangeList().size(); i++) {
                bank = curr.getSupplierBankInfoChangeList().get(i);
                infoChanges = CompareObjectUtils.compareTwoClass(lastBankMap.containsKey(bank.getExtendFields()) ? lastBankMap.get(bank.getExtendFields()) : new SupplierBankInfoChange(), bank);
                if (!CollectionUtils.isEmpty(infoChanges)) {
                    JSONObject bankJson = jsonObject.getJSONArray(JSON_KEY_BANK).getJSONObject(i);
                    appendJsonProperty(bankJson, infoChanges);
                }
            }
        }

        // Null string fields are written as empty strings so the front end never sees null for
        // them.
        return jsonObject.toString(SerializerFeature.WriteNullStringAsEmpty);
    }

    /**
     * 给json补充前端所需属性值
     *
     * @param jsonObject
     * @param infoChanges
     */
    private void appendJsonProperty(JSONObject jsonObject, List<CompareObjectVO> infoChanges) {
        infoChanges.forEach(change -> {
            jsonObject.put(String.join("", change.getName(), FIELD_HIS_SUBFIX), change.getHisValue());
        });
    }

    /**
     * Returns only the snapshot stored at creation, parsed back into a VO, without any child rows
     * loaded from the tables.
     */
    @Override
    public EnterpriseInfoChangeVo getHisById(String id) {
        ElsEnterpriseInfoChange elsEnterpriseInfoChange = (ElsEnterpriseInfoChange) this.getById(id);
        EnterpriseInfoChangeVo last = JsonUtil.json2Object(elsEnterpriseInfoChange.getLastContent(), new TypeReference<EnterpriseInfoChangeVo>() {
        });
        return last;
    }

    /**
     * Deletes only the header row; child rows and attachments are left as they are.
     */
    @Override
    public void delElsEnterpriseInfoChange(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public ElsEnterpriseInfoChange getByAccountAndChangeStatus(String elsAccount, String changeStatus) {
        return enterpriseInfoChangeMapper.getByAccountAndChangeStatus(elsAccount, changeStatus);
    }

    /**
     * Matches on to_els_account, the supplier side, and accepts any of the given statuses.
     */
    @Override
    public List<ElsEnterpriseInfoChange> getByAccountAndChangeStatus(String elsAccount, List<String> changeStatusList) {
        QueryWrapper<ElsEnterpriseInfoChange> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("to_els_account", elsAccount);
        queryWrapper.in("change_status", changeStatusList);
        return enterpriseInfoChangeMapper.selectList(queryWrapper);
    }

    /**
     * Unlike the list query above, this counts by els_account rather than to_els_account.
     */
    @Override
    public long countByAccountAndChangeStatus(String elsAccount, List<String> changeStatusList) {
        QueryWrapper<ElsEnterpriseInfoChange> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account", elsAccount);
        queryWrapper.in("change_status", changeStatusList);
        return enterpriseInfoChangeMapper.selectCount(queryWrapper).intValue();
    }

    /**
     * Persists the caller's header state, such as a new status, and then mirrors each sale
     * attachment as a purchase attachment. Finally it notifies the principal through the message
     * bus.
     */
    @Override
    public void publish(ElsEnterpriseInfoChange elsEnterpriseInfoChange, List<SaleAttachmentDTO> saleAttachmentList) {
        //更新状态
        this.updateById(elsEnterpriseInfoChange);
        //    附件
        if (saleAttachmentList != null && saleAttachmentList.size() > 0) {
            List<PurchaseAttachmentDTO> purchaseAttachments = new ArrayList<>();
            for (SaleAttachmentDTO saleAttachment : saleAttachmentList) {
                // The send flag is set on the sale object before copying, so the purchase copy
                // carries send status "1" as well.
                saleAttachment.setSendStatus("1");
                PurchaseAttachmentDTO purchaseAttachment = new PurchaseAttachmentDTO();
                BeanUtils.copyProperties(saleAttachment, purchaseAttachment);
                // A cleared id makes the batch insert create a new purchase row, while relationId
                // keeps the link to the sale attachment it came from and headId links it to this
                // request.
                purchaseAttachment.setId(null);
                purchaseAttachment.setElsAccount(elsEnterpriseInfoChange.getElsAccount());
                purchaseAttachment.setHeadId(elsEnterpriseInfoChange.getId());
                purchaseAttachment.setRelationId(saleAttachment.getId());
                purchaseAttachment.setDeleted(CommonConstant.DEL_FLAG_0);
                purchaseAttachments.add(purchaseAttachment);
            }

            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachments);
        }
        MsgParamsVO msgParamsVO = this.parameterAssemble(elsEnterpriseInfoChange);
        // The message is sent after the header update and the attachment insert, under business
        // type SupplierInfoChange and action publish.
        MqUtil.sendBusMsg(elsEnterpriseInfoChange.getElsAccount(), "SupplierInfoChange", "publish", msgParamsVO);
    }

    /**
     * Undoes the attachment side of a publish by removing both the sale attachments and their
     * purchase copies for the request id; the header row is left unchanged.
     */
    @Override
    public void recall(String id) {
        invokeBaseRpcService.deleteSaleAttachmentByMainId(id);
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
    }

    /**
     * Builds a bus message whose only receiver is the principal's sub-account under elsAccount.
     * The header's fields, plus userName, serve as template parameters.
     */
    private MsgParamsVO parameterAssemble(ElsEnterpriseInfoChange elsEnterpriseInfoChange) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // Principal must be non-null, and the sub-account is the text before its first underscore,
        // so "abc_xyz" gives "abc" and a value without an underscore is used whole.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(elsEnterpriseInfoChange.getElsAccount(),
                elsEnterpriseInfoChange.getPrincipal().split("_")[0]);
        accountList.add(subAccount);
        receiverMap.put(elsEnterpriseInfoChange.getElsAccount(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        // Converting through JSON turns the entity into a plain map so it can carry the extra
        // userName key.
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(JSONObject.toJSON(elsEnterpriseInfoChange).toString());
        paramMap.put("userName", subAccount.getRealname());
        msgParamsVO.setParams(paramMap);
        return msgParamsVO;
    }

    /**
     * Deletes bank change rows one id at a time; no other child table is touched.
     */
    @Override
    public void deleteBankInfo(MyForm myForm) {
        String[] ss = myForm.getIds();
        for (String id : ss) {
            supplierBankInfoChangeMapper.deleteById(id);
        }
    }
}
