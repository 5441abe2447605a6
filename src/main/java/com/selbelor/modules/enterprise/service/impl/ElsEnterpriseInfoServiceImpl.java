/*
 * Keeps one enterprise record per ELS account and runs the flow in which a supplier edits its own
 * company data. update checks the submitted bank accounts and sub-accounts for duplicates and
 * refuses when a change form is still pending. It then loads the stored data, gives each new
 * contact, address and bank row a tag id and hands the new data to every purchaser relation as
 * change forms. Only after that does updateEnterpriseInfo store a versioned snapshot of the old
 * data, overwrite the base row and replace the three child tables through the supplier RPC
 * service. It then syncs supplier names and messages purchasers, with a field-by-field diff built
 * by parameterAssemble. The rest are plain CRUD, a province count and a company name lookup.
 */
package com.selbelor.modules.enterprise.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.enterprise.entity.ElsEnterpriseInfo;
import com.selbelor.modules.enterprise.entity.ElsEnterpriseInfoRecord;
import com.selbelor.modules.enterprise.mapper.ElsEnterpriseInfoMapper;
import com.selbelor.modules.enterprise.mapper.ElsEnterpriseInfoRecordMapper;
import com.selbelor.modules.enterprise.rpc.service.EnterpriseInvokeBaseRpcService;
import com.selbelor.modules.enterprise.rpc.service.EnterpriseInvokeSupplierRpcService;
import com.selbelor.modules.enterprise.service.ElsEnterpriseInfoRelationService;
import com.selbelor.modules.enterprise.service.ElsEnterpriseInfoService;
import com.selbelor.modules.enterprise.vo.EnterpriseInfoVo;
import com.selbelor.modules.enterprise.vo.SupplierAddressInfoVo;
import com.selbelor.modules.enterprise.vo.SupplierBankInfoVo;
import com.selbelor.modules.enterprise.vo.SupplierContactsInfoVo;
import com.selbelor.modules.supplier.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierAddressInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierBankInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierContactsInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataAndEnterpriseInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.CompanyService;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Extends the MyBatis-Plus ServiceImpl, so baseMapper and the injected elsEnterpriseInfoMapper are
 * both of the enterprise mapper type, and updateById is the generic base version. Contacts,
 * addresses and bank rows live behind EnterpriseInvokeSupplierRpcService rather than in this
 * class's mappers.
 */
@Service
public class ElsEnterpriseInfoServiceImpl extends ServiceImpl<ElsEnterpriseInfoMapper, ElsEnterpriseInfo> implements ElsEnterpriseInfoService, CompanyService {

    private static final Logger log = LoggerFactory.getLogger(ElsEnterpriseInfoServiceImpl.class);

    @Resource
    private ElsEnterpriseInfoMapper elsEnterpriseInfoMapper;
    @Resource
    private EnterpriseInvokeSupplierRpcService invokeSupplierRpcService;
    @Resource
    private ElsEnterpriseInfoRecordMapper elsEnterpriseInfoRecordMapper;
    @Autowired
    @Lazy
    private ElsSubAccountService elsSubAccountService;
    @Resource
    private EnterpriseInvokeBaseRpcService enterpriseInvokeBaseRpcService;
    @Autowired
    private ElsEnterpriseInfoRelationService elsEnterpriseInfoRelationService;
    @Resource
    @Lazy
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private RedisUtil redisUtil;


    private final String INFOCHANGE_KEY = "supplier:supplierinfochange:";


    /**
     * 添加
     *
     * @param elsEnterpriseInfo
     */
    @Override
    public void saveElsEnterpriseInfo(ElsEnterpriseInfo elsEnterpriseInfo) {
        // Plain insert through the base mapper. Nothing here checks whether the ELS account
        // already has a record.
        baseMapper.insert(elsEnterpriseInfo);
    }

    /**
     * 修改
     *
     * @param elsEnterpriseInfo
     */
    @Override
    public void updateElsEnterpriseInfo(ElsEnterpriseInfo elsEnterpriseInfo) {
        // Returns nothing, so a call that matches no row goes unnoticed here, unlike the asserted
        // updateById in updateEnterpriseInfo.
        baseMapper.updateById(elsEnterpriseInfo);
    }

    /**
     * 删除
     *
     * @param id
     */
    @Override
    public void delElsEnterpriseInfo(java.lang.String id) {
        baseMapper.deleteById(id);
    }

    /**
     * 批量删除
     *
     * @param idList
     */
    @Override
    public void delBatchElsEnterpriseInfo(List<java.lang.String> idList) {
        // Removes the rows for all given ids in one batch statement.
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public ElsEnterpriseInfo getByElsAccount(String elsAccount) {
        // Used by update to load the stored record before it is changed. Returns whatever the
        // custom mapper query yields, including null when no row exists.
        return elsEnterpriseInfoMapper.getByElsAccount(elsAccount);
    }

    /**
     * 供应商修改企业信息
     *
     * @param enterpriseInfoVo
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void update(EnterpriseInfoVo enterpriseInfoVo) {
        //校验银行账号是否存在
        if (CollUtil.isNotEmpty(enterpriseInfoVo.getSupplierBankInfoList())) {
            // Groups only non-blank bank accounts, so any number of blank entries pass. Example:
            // accounts A, A, B give groups A of size 2 and B of size 1, and the error names A. The
            // first duplicate found stops the save before any lookup or write.
            Map<String, List<SupplierBankInfoVo>> itemMap = enterpriseInfoVo.getSupplierBankInfoList().stream().filter(x -> StringUtils.isNotBlank(x.getBankAccount())).collect(Collectors.groupingBy(SupplierBankInfoVo::getBankAccount));
            if (CollUtil.isNotEmpty(itemMap)) {
                for (String bankAccount : itemMap.keySet()) {
                    List<SupplierBankInfoVo> itemMapList = itemMap.get(bankAccount);
                    if (CollUtil.isNotEmpty(itemMapList)) {
                        if (itemMapList.size() > 1) {
                            throw new ELSBootException(I18nUtil.translate("i18n_alert_0WEeyIMK_3f1623ff", "${0} 银行账号已存在", new String[]{bankAccount}));
                        }
                    }
                }
            }
        }
        //校验子账号是否重复
        if (CollUtil.isNotEmpty(enterpriseInfoVo.getSupplierContactsInfoList())) {
            // Collects the non-empty sub-account names of the submitted contacts. The next
            // statement keeps only names counted more than once.
            List<String> collect = enterpriseInfoVo.getSupplierContactsInfoList().stream().map(SupplierContactsInfoVo::getSubAccount).filter(CharSequenceUtil::isNotEmpty).collect(Collectors.toList());
            // Example: s1, s2, s1 count to s1 = 2 and s2 = 1, leaving [s1], which is appended to
            // the error text. Every duplicated name is listed at once, not just the first.
            collect = collect.stream()
                    .collect(Collectors.groupingBy(Function.identity(), Collectors.counting()))
                    .entrySet().stream()
                    .filter(entry -> entry.getValue() > 1)
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());
            if (!collect.isEmpty()) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_JeyVB_bee6f0d9", "子账号重复:") + collect);
            }
        }
        //默认提示信息
        enterpriseInfoVo.setMsgInfo(I18nUtil.translate("i18n_alert_savaSuccess", "保存成功!"));
        //判断是否存在未确认状态的变更单
        boolean supplierInfoChangExistUnconfirmed = invokeSupplierRpcService.isSupplierInfoChangExistUnconfirmed(enterpriseInfoVo.getElsAccount());
        // Checked before any data is built or written. A pending change form for this account
        // blocks every new edit.
        if (supplierInfoChangExistUnconfirmed) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_MKLMLjAEVHAHtW_4bc76bf5", "存在未完成企业信息变更单！"));
        }
        // The new data is copied into supplier DTOs. These same list objects later get tag ids, go
        // into the purchaser change forms and are written to the child tables, so all three see
        // identical rows.
        ElsEnterpriseInfoDTO elsEnterpriseInfoDTONew = new ElsEnterpriseInfoDTO();
        BeanUtils.copyProperties(enterpriseInfoVo, elsEnterpriseInfoDTONew);
        // updateEnterpriseInfo replaces a child table only when its new list is non-null. What
        // copyToList returns for a missing input list therefore decides whether that table is left
        // untouched.
        List<SupplierContactsInfoDTO> contactsInfoNew = BeanUtil.copyToList(enterpriseInfoVo.getSupplierContactsInfoList(), SupplierContactsInfoDTO.class);
        List<SupplierAddressInfoDTO> addressInfoNew = BeanUtil.copyToList(enterpriseInfoVo.getSupplierAddressInfoList(), SupplierAddressInfoDTO.class);
        List<SupplierBankInfoDTO> bankInfoNew = BeanUtil.copyToList(enterpriseInfoVo.getSupplierBankInfoList(), SupplierBankInfoDTO.class);
        //旧的供应商基础数据
        ElsEnterpriseInfo elsEnterpriseInfoOld = getByElsAccount(enterpriseInfoVo.getElsAccount());
        ElsEnterpriseInfoDTO elsEnterpriseInfoDTOOld = new ElsEnterpriseInfoDTO();
        // Spring's copyProperties rejects a null source, so an account with no stored enterprise
        // row fails here, before any RPC call.
        BeanUtils.copyProperties(elsEnterpriseInfoOld, elsEnterpriseInfoDTOOld);
        // The old child rows are read before anything is deleted. They form the snapshot that
        // insertInfoRecord stores and that parameterAssemble diffs against.
        List<SupplierContactsInfoDTO> contactsInfoOld = invokeSupplierRpcService.getContactsDataOnlyAccount(enterpriseInfoVo.getElsAccount());
        List<SupplierAddressInfoDTO> addressInfoOld = invokeSupplierRpcService.getAddressDataOnlyAccount(enterpriseInfoVo.getElsAccount());
        List<SupplierBankInfoDTO> bankInfoOld = invokeSupplierRpcService.getBankDataOnlyAccount(enterpriseInfoVo.getElsAccount());
        EnterpriseInfoVo oldEnterpriseInfoVo = new EnterpriseInfoVo();
        BeanUtils.copyProperties(elsEnterpriseInfoOld, oldEnterpriseInfoVo);
        oldEnterpriseInfoVo.setSupplierContactsInfoList(BeanUtil.copyToList(contactsInfoOld, SupplierContactsInfoVo.class));
        oldEnterpriseInfoVo.setSupplierAddressInfoList(BeanUtil.copyToList(addressInfoOld, SupplierAddressInfoVo.class));
        oldEnterpriseInfoVo.setSupplierBankInfoList(BeanUtil.copyToList(bankInfoOld, SupplierBankInfoVo.class));

        //判断是否需要确认，需要确认就发布
        handleTagId(contactsInfoNew, addressInfoNew, bankInfoNew);
        // Each purchaser relation of this supplier gets the same new header, child lists and
        // attachment JSON. handleTagId ran first, so the tag ids sent here match the rows inserted
        // later.
        List<SupplierMasterDataAndEnterpriseInfoDTO> purchaseList = invokeSupplierRpcService.selectPurchaseByToElsAccount(enterpriseInfoVo.getElsAccount());
        for (SupplierMasterDataAndEnterpriseInfoDTO infoDTO : purchaseList) {
            infoDTO.setSupplierInfoChangeAttachmentJson(JSONObject.toJSONString(enterpriseInfoVo.getSupplierInfoChangeAttachmentList()));
            infoDTO.setElsEnterpriseInfoNew(elsEnterpriseInfoDTONew);
            infoDTO.setSupplierContactsInfoListNew(contactsInfoNew);
            infoDTO.setSupplierAddressInfoListNew(addressInfoNew);
            infoDTO.setSupplierBankInfoListNew(bankInfoNew);
        }
        // With relations present, insertPurchaseInfoChang may return a message that replaces the
        // default success text. For updateType "1", a blank message, or having no relations at
        // all, throws before the local data is touched.
        if (!purchaseList.isEmpty() && purchaseList.size() > 0) {
            String msgInfo = invokeSupplierRpcService.insertPurchaseInfoChang(purchaseList, enterpriseInfoVo.getUpdateType());
            if (StringUtils.isNotBlank(msgInfo)) {
                enterpriseInfoVo.setMsgInfo(msgInfo);
            }
            if ("1".equals(enterpriseInfoVo.getUpdateType()) && StringUtils.isBlank(msgInfo)) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_SThxLIiuPhxjAEVHAHt_843be3ac", "无需发布，未检测到要发布的企业信息变更单"));
            }
        } else if ("1".equals(enterpriseInfoVo.getUpdateType())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_SThxLIiuPhxjAEVHAHt_843be3ac", "无需发布，未检测到要发布的企业信息变更单"));
        }
        // Reached only after the change forms were handed off, so the local overwrite comes after
        // the purchaser side was notified of the new data.
        updateEnterpriseInfo(enterpriseInfoVo, contactsInfoNew, addressInfoNew, bankInfoNew, elsEnterpriseInfoOld, contactsInfoOld, addressInfoOld, bankInfoOld);
    }

    /**
     * Order matters here. The old snapshot is recorded first, then the base row is updated, then
     * each child table is replaced. Relations are updated last, because they need the record id
     * and the new name. The old lists passed in must be read before this call, since the deletes
     * below remove them.
     */
    public void updateEnterpriseInfo(EnterpriseInfoVo enterpriseInfoVo, List<SupplierContactsInfoDTO> contactsInfoNew, List<SupplierAddressInfoDTO> addressInfoNew, List<SupplierBankInfoDTO> bankInfoNew, ElsEnterpriseInfo elsEnterpriseInfoOld, List<SupplierContactsInfoDTO> contactsInfoOld, List<SupplierAddressInfoDTO> addressInfoOld, List<SupplierBankInfoDTO> bankInfoOld) {
        ElsEnterpriseInfo elsEnterpriseInfo = new ElsEnterpriseInfo();
        BeanUtils.copyProperties(enterpriseInfoVo, elsEnterpriseInfo);
        //入库修改记录
        EnterpriseInfoVo infoRecord = insertInfoRecord(enterpriseInfoVo, elsEnterpriseInfoOld, contactsInfoOld, addressInfoOld, bankInfoOld);
        //更新基础资料
        boolean count = updateById(elsEnterpriseInfo);
        // updateById reports false when no row was changed. Spring's Assert then throws an
        // IllegalArgumentException with the "data expired, refresh and resubmit" text.
        Assert.isTrue(count, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        // A null list leaves the contacts alone. An empty list deletes every contact of the
        // account and inserts none. Ids are cleared so the RPC insert writes new rows, while tag
        // ids set by handleTagId are kept. The blank-tag fallback only matters for callers that
        // skip handleTagId.
        if (contactsInfoNew != null) {
            invokeSupplierRpcService.deleteContactsByElsAccount(enterpriseInfoVo.getElsAccount());
            List<SupplierContactsInfoDTO> insertItems = new ArrayList<>();
            for (SupplierContactsInfoDTO info : contactsInfoNew) {
                info.setId(null);
                info.setTagId(StringUtils.isNotBlank(info.getTagId()) ? info.getTagId() : IdWorker.getIdStr());
                info.setDeleted(CommonConstant.DEL_FLAG_0);
                info.setCreateTime(new Date());
                insertItems.add(info);
            }
            if(!insertItems.isEmpty()){
                invokeSupplierRpcService.insertContactsBatchSomeColumn(insertItems);
            }
        }
        // Same replace-all rule as contacts: delete every bank row of the account, then insert the
        // new list with cleared ids, delete flag 0 and the current time.
        if (bankInfoNew != null) {
            invokeSupplierRpcService.deleteBankByElsAccount(enterpriseInfoVo.getElsAccount());
            List<SupplierBankInfoDTO> insertItems = new ArrayList<>();
            for (SupplierBankInfoDTO info : bankInfoNew) {
                info.setId(null);
                info.setTagId(StringUtils.isNotBlank(info.getTagId()) ? info.getTagId() : IdWorker.getIdStr());
                info.setDeleted(CommonConstant.DEL_FLAG_0);
                info.setCreateTime(new Date());
                insertItems.add(info);
            }
            if(!insertItems.isEmpty()){
                invokeSupplierRpcService.insertBankBatchSomeColumn(insertItems);
            }
        }
        // Same replace-all rule for addresses. Each table's delete runs only when its own new list
        // is non-null.
        if (addressInfoNew != null) {
            invokeSupplierRpcService.deleteAddressByElsAccount(enterpriseInfoVo.getElsAccount());
            List<SupplierAddressInfoDTO> insertItems = new ArrayList<>();
            for (SupplierAddressInfoDTO info : addressInfoNew) {
                info.setId(null);
                info.setTagId(StringUtils.isNotBlank(info.getTagId()) ? info.getTagId() : IdWorker.getIdStr());
                info.setDeleted(CommonConstant.DEL_FLAG_0);
                info.setCreateTime(new Date());
                insertItems.add(info);
            }
            if(!insertItems.isEmpty()){
                invokeSupplierRpcService.insertAddressBatchSomeColumn(insertItems);
            }
        }
        //更新供应商信息
        List<SupplierMasterDataDTO> datas = invokeSupplierRpcService.listByToElsAccount(enterpriseInfoVo.getElsAccount());
        // A relation whose supplier name differs from the new enterprise name is saved right away
        // with the new name. Every relation is saved again below with the record id.
        if (datas != null && datas.size() > 0) {
            for (SupplierMasterDataDTO data : datas) {
                if (!data.getSupplierName().equals(elsEnterpriseInfo.getName())) {
                    data.setSupplierName(elsEnterpriseInfo.getName());
                    invokeSupplierRpcService.updateById(data);
                }
                // Only relations with status "2" get a confirm message. The receiver is the text
                // before the first underscore of the principal. For example, principal "2001_x"
                // gives sub-account "2001", and a blank principal falls back to "1001".
                if ("2".equals(data.getSupplierStatus())) {
                    //通知采购方确认信息变更
                    MsgParamsVO msgParamsVO = parameterAssemble(data.getElsAccount(), StringUtils.isNotBlank(data.getPrincipal()) ? data.getPrincipal().split("_")[0] : "1001", infoRecord, enterpriseInfoVo);
                    MqUtil.sendBusMsg(data.getElsAccount(), "SupplierInfoChange", "confirm", msgParamsVO);
                }
                //关联供应商基础数据修改记录id
                data.setEnterpriseInfoRecordId(infoRecord.getElsEnterpriseInfoRecordId());
                invokeSupplierRpcService.updateById(data);
            }
        }
    }

    /**
     * Gives each row without a tag id a generated one and keeps existing ones. Because the rows
     * are changed in place, the ids are fixed once and shared by the change forms and the later
     * inserts. Null or empty lists are skipped.
     */
    private void handleTagId(List<SupplierContactsInfoDTO> contactsInfoNew, List<SupplierAddressInfoDTO> addressInfoNew, List<SupplierBankInfoDTO> bankInfoNew) {
        if (CollUtil.isNotEmpty(contactsInfoNew) && contactsInfoNew.size() > 0) {
            contactsInfoNew.forEach(o -> o.setTagId(StringUtils.isNotBlank(o.getTagId()) ? o.getTagId() : IdWorker.getIdStr()));
        }
        if (CollUtil.isNotEmpty(addressInfoNew) && addressInfoNew.size() > 0) {
            addressInfoNew.forEach(o -> o.setTagId(StringUtils.isNotBlank(o.getTagId()) ? o.getTagId() : IdWorker.getIdStr()));
        }
        if (CollUtil.isNotEmpty(bankInfoNew) && bankInfoNew.size() > 0) {
            bankInfoNew.forEach(o -> o.setTagId(StringUtils.isNotBlank(o.getTagId()) ? o.getTagId() : IdWorker.getIdStr()));
        }
    }


    /**
     * 根据elsAccountList查询
     *
     * @param elsAccountList
     * @return
     */
    @Override
    public List<ElsEnterpriseInfo> selectWithoutElsAccountByElsAccountList(List<String> elsAccountList) {
        // Straight delegate to the custom mapper query for the given accounts.
        return baseMapper.selectWithoutElsAccountByElsAccountList(elsAccountList);
    }


    /**
     * 按省份统计供应商对应的企业数量
     *
     * @param elsAccount
     * @return
     */
    @Override
    public Map<String, Object> getEnterpriseOfSupplier(String elsAccount, String type) {
        // Counts this account's suppliers per province. The mapper returns rows with a "base" key
        // and a "COUNT(id)" key. The result has one entry per dictionary item, filled with the
        // count or 0. Example: database counts {X: 3} and dictionary values [X, Y] give {X: 3, Y:
        // 0}. Provinces missing from the dictionary are dropped.
        List<String> supplierMasterElsAccount = invokeSupplierRpcService.getSupplierMasterElsAccount(elsAccount);
        QueryWrapper qw = new QueryWrapper();
        List<Map<String, Object>> stringObjectMap = elsEnterpriseInfoMapper.getSupplierMasterElsAccount(supplierMasterElsAccount);
        Map<String, Object> dbmap = new HashMap<>();
        for (Map<String, Object> objectMap : stringObjectMap) {
            // The "COUNT(id)" key must match the column label produced by the mapper's SQL, or
            // every province reads as null.
            dbmap.put((String) objectMap.get("base"), objectMap.get("COUNT(id)"));
        }
        Map<String, Object> stringObjectHashMap = new HashMap<>();
        // The dictionary, not the database, decides which keys the result map has.
        List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode("provinceAlias", "100000");
        for (DictDTO dictDTO : dictDTOS) {
            if (dbmap.containsKey(dictDTO.getValue())) {
                stringObjectHashMap.put(dictDTO.getValue(), dbmap.get(dictDTO.getValue()));
            } else {
                stringObjectHashMap.put(dictDTO.getValue(), 0);
            }
        }
        return stringObjectHashMap;
    }

    /**
     * Builds the bus message for one purchaser sub-account. The sender is the logged-in user. The
     * params hold the new and old child lists, and an enterpriseInfoList of changed header fields
     * with template labels. Both objects go through DictAspect first, so values can be shown by
     * their dictionary text.
     */
    private MsgParamsVO parameterAssemble(String elsAccount, String subAccount, EnterpriseInfoVo infoRecord, EnterpriseInfoVo infoVo) {

        MsgParamsVO msgObj = new MsgParamsVO();
        LoginUser user = SysUtil.getLoginUser();
        // The sender is copied from the current login user, so this only works inside a request
        // that has one.
        ElsSubAccountDTO sendObj = (ElsSubAccountDTO) SysUtil.copyProperties(user, ElsSubAccountDTO.class);
        msgObj.setSendObj(sendObj);
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        // Looks up the receiving sub-account under the purchaser account. Its real name is also
        // written into the params at the end.
        ElsSubAccount subAccountInfo = elsSubAccountService.getByAccount(elsAccount, subAccount);
        ElsSubAccountDTO accountDTO = (ElsSubAccountDTO) SysUtil.copyProperties(subAccountInfo, ElsSubAccountDTO.class);
        accountList.add(accountDTO);
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        receiverMap.put(elsAccount, accountList);
        msgObj.setReceiverMap(receiverMap);
        // parseDictText rewrites the Result payload. The casts below expect it to become a
        // JSONObject with extra "_dictText" keys next to coded fields.
        Result<?> result = Result.ok(infoRecord);
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        dictAspect.parseDictText(result);
        JSONObject oldObject = (JSONObject) ((Result) result).getResult();
        result = Result.ok(infoVo);
        dictAspect.parseDictText(result);
        JSONObject newObject = (JSONObject) ((Result) result).getResult();
        Set<String> properties = newObject.keySet();

        // Only the first default "enterprise" template is read. Its field names map to a label and
        // a type. Header fields with no entry here are never reported as changed.
        List<TemplateHeadDTO> headList = enterpriseInvokeBaseRpcService.getDefaultTemplateByType("enterprise");
        Map<String, Map<String, String>> enterpriseColumn = new HashMap<>();
        if (!headList.isEmpty()) {
            String id = headList.get(0).getId();
            List<TemplateConfigHeadDTO> enterpriseList = enterpriseInvokeBaseRpcService.selectByMainId(id);
            if (enterpriseList != null && enterpriseList.size() > 0) {
                for (TemplateConfigHeadDTO templateConfigHead : enterpriseList) {
                    Map<String, String> map = new HashMap<>();
                    map.put("label", templateConfigHead.getFieldLabel());
                    map.put("type", templateConfigHead.getFieldType());
                    enterpriseColumn.put(templateConfigHead.getFieldName(), map);
                }
            }
        }
        // All eight list keys start as empty arrays, so the message params carry them even when a
        // list is absent or blank.
        JSONObject data = new JSONObject();
        data.put("supplierAddressInfoList", new JSONArray());
        data.put("supplierBankInfoList", new JSONArray());
        data.put("supplierCertificatedInfoList", new JSONArray());
        data.put("supplierContactsInfoList", new JSONArray());
        data.put("supplierAddressInfoListOld", new JSONArray());
        data.put("supplierBankInfoListOld", new JSONArray());
        data.put("supplierCertificatedInfoListOld", new JSONArray());
        data.put("supplierContactsInfoListOld", new JSONArray());
        JSONArray array = new JSONArray();
        SimpleDateFormat dateStr = new SimpleDateFormat("yyyy-MM-dd");

        // Walks the new object's properties. A property whose text parses as a JSON array is
        // treated as a child list. Anything else makes parseArray throw, and the catch block
        // handles it as a scalar field to diff.
        for (String string : properties) {
            // Dictionary text wins over the raw value. A blank new value skips the property
            // entirely, so clearing a field yields no entry.
            String newValue = StringUtils.isNotBlank(newObject.getString(string + "_dictText")) ? newObject.getString(string + "_dictText") : newObject.getString(string);
            if (StringUtils.isNotBlank(newValue)) {
                try {
                    JSONArray tabArray = JSONObject.parseArray(newObject.getString(string));
                    if (tabArray != null) {
                        for (Object object1 : tabArray) {
                            JSONObject jsonObject = JSONObject.parseObject(object1.toString());
                            Set<String> keys = jsonObject.keySet();
                            for (String key : keys) {
                                if (StringUtils.isNotBlank(jsonObject.getString(key + "_dictText"))) {
                                    jsonObject.put(key, jsonObject.getString(key + "_dictText"));
                                }
                            }
                        }
                    }
                    JSONArray oldArray = JSONObject.parseArray(oldObject.getString(string));
                    if (oldArray != null) {
                        for (Object object1 : oldArray) {
                            JSONObject jsonObject = JSONObject.parseObject(object1.toString());
                            Set<String> keys = jsonObject.keySet();
                            for (String key : keys) {
                                if (StringUtils.isNotBlank(jsonObject.getString(key + "_dictText"))) {
                                    jsonObject.put(key, jsonObject.getString(key + "_dictText"));
                                }
                            }
                        }
                    }
                    // Only these four list names are copied into the message. Any other
                    // array-valued property is dropped.
                    if ("supplierAddressInfoList".equals(string)) {
                        data.put("supplierAddressInfoList", tabArray);
                        data.put("supplierAddressInfoListOld", oldArray);
                    }
                    if ("supplierBankInfoList".equals(string)) {
                        data.put("supplierBankInfoList", tabArray);
                        data.put("supplierBankInfoListOld", oldArray);
                    }
                    if ("supplierCertificatedInfoList".equals(string)) {
                        data.put("supplierCertificatedInfoList", tabArray);
                        data.put("supplierCertificatedInfoListOld", oldArray);
                    }
                    if ("supplierContactsInfoList".equals(string)) {
                        data.put("supplierContactsInfoList", tabArray);
                        data.put("supplierContactsInfoListOld", oldArray);
                    }
                } catch (Exception e) {
                    // The old value is resolved the same way, with dictionary text first and the
                    // raw value second.
                    String oldValue = StringUtils.isNotBlank(oldObject.getString(string + "_dictText")) ? oldObject.getString(string + "_dictText") : oldObject.getString(string);
                    // Unchanged values and the two timestamp fields are skipped, as is any field
                    // without template config.
                    if (!newValue.equals(oldValue) && !"updateTime".equals(string) && !"createTime".equals(string)) {
                        Map<String, String> map = enterpriseColumn.get(string);
                        if (map != null) {
                            JSONObject object = new JSONObject();
                            // Date fields are compared by time parsed as yyyy-MM-dd. Parsing reads
                            // only the leading text, so two values that share the same leading
                            // year-month-day compare equal and are not reported.
                            if ("date".equals(map.get("type"))) {
                                Long newTime = null;
                                Long oldTime = null;
                                // An unparseable new value leaves newTime null. The entry then
                                // shows the raw new text.
                                try {
                                    newTime = dateStr.parse(newValue).getTime();
                                } catch (ParseException eParseException) {
                                }
                                // With a non-blank old value, an entry is added only when the old
                                // value parses and its time differs from the new one. An
                                // unparseable old value yields no entry.
                                if (StringUtils.isNotBlank(oldValue)) {
                                    try {
                                        oldTime = dateStr.parse(oldValue).getTime();
                                    } catch (ParseException e1) {
                                    }
                                    if (oldTime != null && !oldTime.equals(newTime)) {
                                        object.put("column", map.get("label"));
                                        object.put("old", dateStr.format(new Date(oldTime)));
                                        object.put("new", newTime != null ? dateStr.format(new Date(newTime)) : newValue);
                                        array.add(object);
                                    }
                                    continue;
                                }

                                // A blank old value with a new date counts as a change from empty.
                                object.put("column", map.get("label"));
                                object.put("old", "");
                                object.put("new", newTime != null ? dateStr.format(newTime) : newValue);
                                array.add(object);
                                continue;
                            }

                            // Non-date fields report the resolved old and new text as they are.
                            object.put("column", map.get("label"));
                            object.put("old", oldValue);
                            object.put("new", newValue);
                            array.add(object);
                        }
                    }
                }
            }
        }
        data.put("enterpriseInfoList", array);
        // The message tree is turned back into a plain map through JSON text before the extra keys
        // are added.
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(data.toString());
        paramMap.put("userName", subAccountInfo.getRealname());
        paramMap.put("elsAccount", infoVo.getElsAccount());
        paramMap.put("name", infoVo.getName());
        // modifyPerson is fixed to "sale" in this message.
        paramMap.put("modifyPerson", "sale");
        msgObj.setParams(paramMap);
        return msgObj;
    }

    /**
     * Stores the old data, header plus the three child lists, as one JSON record tagged with the
     * version the mapper returns for the account. It reads the inserted record's id back into the
     * returned object so relations can be linked to it. With no old header it writes nothing and
     * returns null.
     */
    public EnterpriseInfoVo insertInfoRecord(EnterpriseInfoVo enterpriseInfoVo, ElsEnterpriseInfo elsEnterpriseOldInfo, List<SupplierContactsInfoDTO> contactsInfo, List<SupplierAddressInfoDTO> addressInfo, List<SupplierBankInfoDTO> bankInfo) {
        if (elsEnterpriseOldInfo != null) {
            EnterpriseInfoVo enterpriseInfoOldVo = new EnterpriseInfoVo();
            BeanUtils.copyProperties(elsEnterpriseOldInfo, enterpriseInfoOldVo);
            enterpriseInfoOldVo.setSupplierContactsInfoList(BeanUtil.copyToList(contactsInfo, SupplierContactsInfoVo.class));
            enterpriseInfoOldVo.setSupplierAddressInfoList(BeanUtil.copyToList(addressInfo, SupplierAddressInfoVo.class));
            enterpriseInfoOldVo.setSupplierBankInfoList(BeanUtil.copyToList(bankInfo, SupplierBankInfoVo.class));
            int version = elsEnterpriseInfoRecordMapper.getMaxVersionByAccount(enterpriseInfoVo.getElsAccount());
            ElsEnterpriseInfoRecord infoRecord = new ElsEnterpriseInfoRecord();
            infoRecord.setElsAccount(enterpriseInfoVo.getElsAccount());
            infoRecord.setVersion(version);
            // The snapshot holds the old lists exactly as passed in. The caller must supply them
            // before the child tables are replaced.
            infoRecord.setInfo(JSONObject.toJSONString(enterpriseInfoOldVo));
            elsEnterpriseInfoRecordMapper.insert(infoRecord);
            enterpriseInfoOldVo.setElsEnterpriseInfoRecordId(infoRecord.getId());
            return enterpriseInfoOldVo;
        }
        return null;
    }

    @Override
    public Map<String, String> getCompanyName(String elsAccount) {
        // Returns an empty map when the account has no enterprise row. Otherwise the map has
        // fullName and shortName, taken from name and alias.
        Map<String, String> map = new HashMap<>();
        ElsEnterpriseInfo info = elsEnterpriseInfoMapper.getByElsAccount(elsAccount);
        if (info != null) {
            map.put("fullName", info.getName());
            map.put("shortName", info.getAlias());
        }
        return map;
    }
}
