/*
 * Maintains a supplier's enterprise profile and the contact, address and bank rows that the
 * supplier module keeps for the same account. The main path starts in update. It checks the
 * submitted lists for duplicates and stops if an unconfirmed change form exists. It then snapshots
 * the current data and pushes the new data as change forms to every purchaser linked to the
 * account. Finally it hands off to updateEnterpriseInfo, which versions the old data, rewrites the
 * header row, replaces the three child lists through RPC, and updates the linked supplier master
 * records. Simple CRUD delegates and a per-province count of supplier master accounts complete the
 * service.
 */
package com.selbelor.modules.enterprise.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.enterprise.entity.ElsEnterpriseInfo;
import com.selbelor.modules.enterprise.entity.ElsEnterpriseInfoRecord;
import com.selbelor.modules.enterprise.mapper.ElsEnterpriseInfoMapper;
import com.selbelor.modules.enterprise.mapper.ElsEnterpriseInfoRecordMapper;
import com.selbelor.modules.enterprise.rpc.service.EnterpriseInvokeBaseRpcService;
import com.selbelor.modules.enterprise.rpc.service.EnterpriseInvokeSupplierRpcService;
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

import javax.annotation.Resource;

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

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
@Slf4j
public class ElsEnterpriseInfoServiceImpl extends ServiceImpl<ElsEnterpriseInfoMapper, ElsEnterpriseInfo> implements ElsEnterpriseInfoService {

    /**
     * Serves the custom queries (lookup by account, per-province counts); plain CRUD goes through
     * the inherited baseMapper.
     */
    @Lazy
    @Resource
    private ElsEnterpriseInfoMapper elsEnterpriseInfoMapper;

    /**
     * RPC gateway to the supplier module, used for the change-form check, reading and rewriting
     * child rows, listing purchasers and updating supplier master data.
     */
    @Lazy
    @Resource
    private EnterpriseInvokeSupplierRpcService invokeSupplierRpcService;

    /**
     * Writes the version snapshots that insertInfoRecord creates before each header update.
     */
    @Lazy
    @Resource
    private ElsEnterpriseInfoRecordMapper elsEnterpriseInfoRecordMapper;

    /**
     * Supplies the template field configuration (name, label, type) that parameterAssemble uses to
     * label changed fields.
     */
    @Lazy
    @Resource
    private EnterpriseInvokeBaseRpcService enterpriseInvokeBaseRpcService;

    @Override
    public void saveElsEnterpriseInfo(ElsEnterpriseInfo elsEnterpriseInfo) {
        this.baseMapper.insert(elsEnterpriseInfo);
    }

    @Override
    public void updateElsEnterpriseInfo(ElsEnterpriseInfo elsEnterpriseInfo) {
        this.baseMapper.updateById(elsEnterpriseInfo);
    }

    @Override
    public void delElsEnterpriseInfo(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void delBatchElsEnterpriseInfo(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    /**
     * Returns the enterprise row for the account. update copies this result with Spring BeanUtils,
     * which rejects a null source, so an account without a row fails there.
     */
    @Override
    public ElsEnterpriseInfo getByElsAccount(String elsAccount) {
        return elsEnterpriseInfoMapper.getByElsAccount(elsAccount);
    }

    /**
     * Runs inside a transaction that rolls back on RuntimeException. The validations and the
     * unconfirmed-change check come first so nothing is written on bad input. The old child lists
     * are read before updateEnterpriseInfo deletes them.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void update(EnterpriseInfoVo enterpriseInfoVo) {
        if (CollUtil.isNotEmpty(enterpriseInfoVo.getSupplierBankInfoList())) {

            // Groups only non-blank bank accounts, so blank ones may repeat; two rows with account
            // "6222" form a group of size 2 and the error names "6222".
            Map<String, List<SupplierBankInfoVo>> itemMap = enterpriseInfoVo.getSupplierBankInfoList().stream().filter(x -> StrUtil.isNotBlank(x.getBankAccount())).collect(Collectors.groupingBy(SupplierBankInfoVo::getBankAccount));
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

        if (CollUtil.isNotEmpty(enterpriseInfoVo.getSupplierContactsInfoList())) {

            // Counts each non-empty sub account; for the list a, b, a the counts are a=2 and b=1,
            // so only a is reported as duplicated.
            List<String> collect = enterpriseInfoVo.getSupplierContactsInfoList().stream().map(SupplierContactsInfoVo::getSubAccount).filter(CharSequenceUtil::isNotEmpty).collect(Collectors.toList())
            .stream().collect(Collectors.groupingBy(Function.identity(), Collectors.counting())).entrySet().stream().filter(entry -> entry.getValue() > 1).map(Map.Entry::getKey).collect(Collectors.toList());
            if (!collect.isEmpty()) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_JeyVB_bee6f0d9","子账号重复:")  + collect);
            }

        }

        // Default result message; a non-blank message returned by the purchaser push replaces it
        // later.
        enterpriseInfoVo.setMsgInfo(I18nUtil.translate("i18n_alert_savaSuccess", "保存成功!"));
        /**
         * 判断是否存在未完成的企业信息变更单
         */
        boolean supplierInfoChangExistUnconfirmed = invokeSupplierRpcService.isSupplierInfoChangExistUnconfirmed(enterpriseInfoVo.getElsAccount());
        // Stops before any write while an earlier change form for this account is still
        // unconfirmed.
        if (supplierInfoChangExistUnconfirmed) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_MKLMLjAEVHAHtW_4bc76bf5","存在未完成企业信息变更单！"));
        }

        // This single DTO instance is attached to every purchaser entry below as the new header
        // data.
        ElsEnterpriseInfoDTO elsEnterpriseInfoDTONew = new ElsEnterpriseInfoDTO();
        BeanUtils.copyProperties(enterpriseInfoVo, elsEnterpriseInfoDTONew);

        // copyToList creates new DTO lists. These same list objects go into the purchaser DTOs and
        // into updateEnterpriseInfo, which later clears their ids.
        List<SupplierContactsInfoDTO> contactsInfoNew = BeanUtil.copyToList(enterpriseInfoVo.getSupplierContactsInfoList(), SupplierContactsInfoDTO.class);
        List<SupplierAddressInfoDTO> addressInfoNew = BeanUtil.copyToList(enterpriseInfoVo.getSupplierAddressInfoList(), SupplierAddressInfoDTO.class);
        List<SupplierBankInfoDTO> bankInfoNew = BeanUtil.copyToList(enterpriseInfoVo.getSupplierBankInfoList(), SupplierBankInfoDTO.class);

        // Current header row, used both for the version snapshot and as the old side when
        // comparing changes.
        ElsEnterpriseInfo elsEnterpriseInfoOld = this.getByElsAccount(enterpriseInfoVo.getElsAccount());
        ElsEnterpriseInfoDTO elsEnterpriseInfoDTOOld = new ElsEnterpriseInfoDTO();
        BeanUtils.copyProperties(elsEnterpriseInfoOld, elsEnterpriseInfoDTOOld);

        // Read before updateEnterpriseInfo deletes these rows, so the snapshot holds the data as
        // it was before the save.
        List<SupplierContactsInfoDTO> contactsInfoOld = invokeSupplierRpcService.getContactsDataOnlyAccount(enterpriseInfoVo.getElsAccount());
        List<SupplierAddressInfoDTO> addressInfoOld = invokeSupplierRpcService.getAddressDataOnlyAccount(enterpriseInfoVo.getElsAccount());
        List<SupplierBankInfoDTO> bankInfoOld = invokeSupplierRpcService.getBankDataOnlyAccount(enterpriseInfoVo.getElsAccount());

        EnterpriseInfoVo oldEnterpriseInfoVo = new EnterpriseInfoVo();
        BeanUtils.copyProperties(elsEnterpriseInfoOld, oldEnterpriseInfoVo);
        oldEnterpriseInfoVo.setSupplierContactsInfoList(BeanUtil.copyToList(contactsInfoOld, SupplierContactsInfoVo.class));
        oldEnterpriseInfoVo.setSupplierAddressInfoList(BeanUtil.copyToList(addressInfoOld, SupplierAddressInfoVo.class));
        oldEnterpriseInfoVo.setSupplierBankInfoList(BeanUtil.copyToList(bankInfoOld, SupplierBankInfoVo.class));

        // 处理联系人，地址，银行信息的tagId
        handleTagId(contactsInfoNew, addressInfoNew, bankInfoNew);


        // Each purchaser linked to this account receives the same new header, child lists and
        // attachment JSON, so each gets its own change form.
        List<SupplierMasterDataAndEnterpriseInfoDTO> purchaseList = invokeSupplierRpcService.selectPurchaseByToElsAccount(enterpriseInfoVo.getElsAccount());
        // 以下字段用于发布变更单
        for (SupplierMasterDataAndEnterpriseInfoDTO infoDTO : purchaseList) {
            infoDTO.setSupplierInfoChangeAttachmentJson(JSONObject.toJSONString(enterpriseInfoVo.getSupplierInfoChangeAttachmentList()));
            infoDTO.setElsEnterpriseInfoNew(elsEnterpriseInfoDTONew);
            infoDTO.setSupplierContactsInfoListNew(contactsInfoNew);
            infoDTO.setSupplierAddressInfoListNew(addressInfoNew);
            infoDTO.setSupplierBankInfoListNew(bankInfoNew);
        }
        // When no purchaser is linked, update type "1" is refused. Any other type skips the push
        // and still saves locally.
        if (purchaseList.isEmpty() || purchaseList.size() <= 0) {
            if ("1".equals(enterpriseInfoVo.getUpdateType())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_SThxLIiuPhxjAEVHAHt_843be3ac","无需发布，未检测到要发布的企业信息变更单"));
            }
        } else {
            // 推送采购商
            String msgInfo = invokeSupplierRpcService.insertPurchaseInfoChang(purchaseList, enterpriseInfoVo.getUpdateType());
            // Keeps the push result as the message shown to the caller.
            if (StrUtil.isNotBlank(msgInfo)) {
                enterpriseInfoVo.setMsgInfo(msgInfo);
            }
            // 发布时未返回变更单信息
            if ("1".equals(enterpriseInfoVo.getUpdateType()) && StrUtil.isBlank(msgInfo)) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_SThxLIiuPhxjAEVHAHt_843be3ac","无需发布，未检测到要发布的企业信息变更单"));
            }
        }
        // Local persistence happens only after the purchaser push has returned without throwing.
        updateEnterpriseInfo(enterpriseInfoVo, contactsInfoNew, addressInfoNew, bankInfoNew, elsEnterpriseInfoOld, contactsInfoOld, addressInfoOld, bankInfoOld);
    }

    /**
     * Order matters here. The snapshot is written before the header changes, the header update
     * must hit a row, and each child list is deleted and then reinserted. The snapshot id is then
     * stored on every linked supplier master record.
     */
    public void updateEnterpriseInfo(EnterpriseInfoVo enterpriseInfoVo, List<SupplierContactsInfoDTO> contactsInfoNew, List<SupplierAddressInfoDTO> addressInfoNew, List<SupplierBankInfoDTO> bankInfoNew, ElsEnterpriseInfo elsEnterpriseInfoOld, List<SupplierContactsInfoDTO> contactsInfoOld, List<SupplierAddressInfoDTO> addressInfoOld, List<SupplierBankInfoDTO> bankInfoOld) {
        // The header entity is copied from the VO, so updateById targets the id the caller
        // submitted.
        ElsEnterpriseInfo elsEnterpriseInfo = new ElsEnterpriseInfo();
        BeanUtils.copyProperties(enterpriseInfoVo, elsEnterpriseInfo);
        /**
         * 记录明细数据版本信息
         */
        EnterpriseInfoVo infoRecord = insertInfoRecord(enterpriseInfoVo, elsEnterpriseInfoOld, contactsInfoOld, addressInfoOld, bankInfoOld);

        /**
         * 更新供应处企业信息
         */
        boolean count = this.updateById(elsEnterpriseInfo);
        // updateById returns false when no row matches. Assert then throws
        // IllegalArgumentException, a RuntimeException, so the transaction on update rolls back.
        Assert.isTrue(count, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));

        /**
         * 更新供应处联系人信息
         */
        if (contactsInfoNew != null) {
            // A null list leaves existing contacts untouched. An empty list deletes them all and
            // inserts nothing.
            invokeSupplierRpcService.deleteContactsByElsAccount(enterpriseInfoVo.getElsAccount());
            List<SupplierContactsInfoDTO> insertItems = new ArrayList<>();
            for (SupplierContactsInfoDTO info : contactsInfoNew) {
                // Clearing the id makes each row a fresh insert. The tagId set by handleTagId is
                // kept, so a row stays recognisable across saves; the IdWorker fallback covers
                // callers that skip handleTagId.
                info.setId(null);
                info.setTagId(StrUtil.isNotBlank(info.getTagId()) ? info.getTagId() : IdWorker.getIdStr());
                info.setDeleted(CommonConstant.DEL_FLAG_0);
                info.setCreateTime(new Date());
                insertItems.add(info);
            }
            // Skips the batch call when there is nothing to insert.
            if (!insertItems.isEmpty()) {
                invokeSupplierRpcService.insertContactsBatchSomeColumn(insertItems);
            }
        }

        /**
         * 更新供应处银行信息
         */
        if (bankInfoNew != null) {
            // Bank rows follow the same replace-all rule as contacts: null keeps them, empty
            // clears them.
            invokeSupplierRpcService.deleteBankByElsAccount(enterpriseInfoVo.getElsAccount());
            List<SupplierBankInfoDTO> insertItems = new ArrayList<>();
            for (SupplierBankInfoDTO info : bankInfoNew) {
                info.setId(null);
                info.setTagId(StrUtil.isNotBlank(info.getTagId()) ? info.getTagId() : IdWorker.getIdStr());
                info.setDeleted(CommonConstant.DEL_FLAG_0);
                info.setCreateTime(new Date());
                insertItems.add(info);
            }
            if (!insertItems.isEmpty()) {
                invokeSupplierRpcService.insertBankBatchSomeColumn(insertItems);
            }
        }

        /**
         * 更新供应处地址信息
         */
        if (addressInfoNew != null) {
            // Address rows follow the same replace-all rule: null keeps them, empty clears them.
            invokeSupplierRpcService.deleteAddressByElsAccount(enterpriseInfoVo.getElsAccount());
            List<SupplierAddressInfoDTO> insertItems = new ArrayList<>();
            for (SupplierAddressInfoDTO info : addressInfoNew) {
                info.setId(null);
                info.setTagId(StrUtil.isNotBlank(info.getTagId()) ? info.getTagId() : IdWorker.getIdStr());
                info.setDeleted(CommonConstant.DEL_FLAG_0);
                info.setCreateTime(new Date());
                insertItems.add(info);
            }
            if (!insertItems.isEmpty()) {
                invokeSupplierRpcService.insertAddressBatchSomeColumn(insertItems);
            }
        }

        // Supplier master records tied to this account; each one is kept in line with the new
        // enterprise name.
        List<SupplierMasterDataDTO> datas = invokeSupplierRpcService.listByToElsAccount(enterpriseInfoVo.getElsAccount());
        if (datas != null && datas.size() > 0) {
            for (SupplierMasterDataDTO data : datas) {
                // Writes the new name only when it differs from the stored supplier name.
                if (!data.getSupplierName().equals(elsEnterpriseInfo.getName())) {
                    data.setSupplierName(elsEnterpriseInfo.getName());
                    invokeSupplierRpcService.updateById(data);
                }
                // 供应商状态为2时组装变更消息参数
                if ("2".equals(data.getSupplierStatus())) {
                    // The receiver sub account is the part of principal before the first
                    // underscore, so "1002_x" gives "1002". A blank principal falls back to
                    // "1001".
                    this.parameterAssemble(data.getElsAccount(), StrUtil.isNotBlank(data.getPrincipal()) ? data.getPrincipal().split("_")[0] : "1001", infoRecord, enterpriseInfoVo);
                }
                // Links the master record to the snapshot just written, so it points at the
                // version the change replaced.
                data.setEnterpriseInfoRecordId(infoRecord.getElsEnterpriseInfoRecordId());
                invokeSupplierRpcService.updateById(data);
            }
        }
    }

    /**
     * Gives every new contact, address and bank row a tagId, keeping any existing one and
     * generating an IdWorker string otherwise. Null or empty lists are skipped.
     */
    private void handleTagId(List<SupplierContactsInfoDTO> contactsInfoNew, List<SupplierAddressInfoDTO> addressInfoNew, List<SupplierBankInfoDTO> bankInfoNew) {
        if (CollUtil.isNotEmpty(contactsInfoNew) && contactsInfoNew.size() > 0) {
            contactsInfoNew.forEach(o -> o.setTagId(StrUtil.isNotBlank(o.getTagId()) ? o.getTagId() : IdWorker.getIdStr()));
        }
        if (CollUtil.isNotEmpty(addressInfoNew) && addressInfoNew.size() > 0) {
            addressInfoNew.forEach(o -> o.setTagId(StrUtil.isNotBlank(o.getTagId()) ? o.getTagId() : IdWorker.getIdStr()));
        }
        if (CollUtil.isNotEmpty(bankInfoNew) && bankInfoNew.size() > 0) {
            bankInfoNew.forEach(o -> o.setTagId(StrUtil.isNotBlank(o.getTagId()) ? o.getTagId() : IdWorker.getIdStr()));
        }
    }

    @Override
    public List<ElsEnterpriseInfo> selectWithoutElsAccountByElsAccountList(List<String> elsAccountList) {
        return this.baseMapper.selectWithoutElsAccountByElsAccountList(elsAccountList);
    }


    /**
     * Counts supplier master accounts per province. Every value of the provinceAlias dictionary
     * appears in the result with 0 when no rows match; for dictionary values A and B with database
     * counts A=3, the result is A=3, B=0. Values not in the dictionary are dropped.
     */
    @Override
    public Map<String, Object> getEnterpriseOfSupplier(String elsAccount, String type) {

        List<String> supplierMasterElsAccount = invokeSupplierRpcService.getSupplierMasterElsAccount(elsAccount);
        QueryWrapper queryWrapper = new QueryWrapper();

        List<Map<String, Object>> stringObjectMap = elsEnterpriseInfoMapper.getSupplierMasterElsAccount(supplierMasterElsAccount);

        Map<String, Object> dbmap = new HashMap<>();

        for (Map<String, Object> objectMap : stringObjectMap) {
            // The keys "base" and "COUNT(id)" must match the column labels produced by the mapper
            // query.
            dbmap.put((String) objectMap.get("base"), objectMap.get("COUNT(id)"));
        }

        Map<String, Object> stringObjectHashMap = new HashMap<>();

        List<DictDTO> dictDTOS = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("provinceAlias", "100000");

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
     * Builds a change message. The sender is the logged-in user and the receiver is the given sub
     * account of the supplier master account. The params list old and new child lists and, for
     * each changed scalar field, its label with the old and new value.
     */
    private MsgParamsVO parameterAssemble(String elsAccount, String subAccount, EnterpriseInfoVo infoRecord, EnterpriseInfoVo infoVo) {

        MsgParamsVO msgObj = new MsgParamsVO();
        //设置发送人信息
        LoginUserDTO user = SysUtil.getLoginUser();
        ElsSubAccountDTO sendObj = (ElsSubAccountDTO) SysUtil.copyProperties(user, ElsSubAccountDTO.class);
        msgObj.setSendObj(sendObj);
        //设置接收人信息
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        ElsSubAccountDTO accountDTO = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getAccount(elsAccount, subAccount);
        accountList.add(accountDTO);
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        receiverMap.put(elsAccount, accountList);
        msgObj.setReceiverMap(receiverMap);
        DictTranslateAspectParam param = new DictTranslateAspectParam();
        // Both sides pass through dictionary translation, so a field may carry a companion
        // "_dictText" entry that is preferred for display.
        JSONObject oldObject = SpringContextUtils.getBean(DictTranslateService.class).parseJson(infoRecord, param);
        JSONObject newObject = SpringContextUtils.getBean(DictTranslateService.class).parseJson(infoVo, param);
        Set<String> properties = newObject.keySet();

        // Labels and types come from the first default "enterprise" template. With no template,
        // enterpriseColumn stays empty and no scalar change is reported.
        List<TemplateHeadDTO> headList = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getDefaultTemplateByType("enterprise");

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

        // The eight list keys are preset to empty arrays, so the message always carries them even
        // when a list field is absent.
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

        // A local formatter, created per call, used to compare date fields by day.
        SimpleDateFormat dateStr = new SimpleDateFormat("yyyy-MM-dd");

        for (String string : properties) {

            // The translated text wins over the raw value when present; blank fields are skipped
            // entirely.
            String newValue = StrUtil.isNotBlank(newObject.getString(string + "_dictText")) ? newObject.getString(string + "_dictText") : newObject.getString(string);

            //列表属性按子表处理，无法解析为数组时按普通字段比较新旧值
            if (StrUtil.isNotBlank(newValue)) {
                JSONArray tabArray = null;
                JSONArray oldArray = null;
                try {
                    // A value that is not a JSON array makes parseArray throw. The catch block
                    // below then treats the field as a scalar and compares old and new.
                    tabArray = JSONObject.parseArray(newObject.getString(string));
                    //获取新的数据
                    if (tabArray != null) {
                        for (Object object1 : tabArray) {
                            JSONObject jsonObject = JSONObject.parseObject(object1.toString());
                            Set<String> keys = jsonObject.keySet();
                            for (String key : keys) {
                                if (StrUtil.isNotBlank(jsonObject.getString(key + "_dictText"))) {
                                    jsonObject.put(key, jsonObject.getString(key + "_dictText"));
                                }
                            }
                        }
                    }
                    //获取旧的数据
                    oldArray = JSONObject.parseArray(oldObject.getString(string));
                    if (oldArray != null) {
                        for (Object object1 : oldArray) {
                            JSONObject jsonObject = JSONObject.parseObject(object1.toString());
                            Set<String> keys = jsonObject.keySet();
                            for (String key : keys) {
                                if (StrUtil.isNotBlank(jsonObject.getString(key + "_dictText"))) {
                                    jsonObject.put(key, jsonObject.getString(key + "_dictText"));
                                }
                            }
                        }
                    }
                    // Only these four list fields are copied into the message; other array-valued
                    // fields are parsed but ignored.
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


                    // The old value is taken the same way as the new one, preferring translated
                    // text.
                    String oldValue = StrUtil.isNotBlank(oldObject.getString(string + "_dictText")) ? oldObject.getString(string + "_dictText") : oldObject.getString(string);
                    // A change is reported only when the values differ, the field is not a
                    // timestamp, and the field appears in the template configuration.
                    if (!newValue.equals(oldValue) && !"updateTime".equals(string) && !"createTime".equals(string)) {
                        Map<String, String> map = enterpriseColumn.get(string);
                        if (map != null) {
                            JSONObject object = new JSONObject();
                            // Date fields are compared by day. parse ignores trailing text, so an
                            // old day with no time and a new value of the same day plus a time
                            // give equal times and produce no entry.
                            if ("date".equals(map.get("type"))) {
                                Long newTime = null;
                                Long oldTime = null;
                                try {
                                    newTime = dateStr.parse(newValue).getTime();
                                } catch (ParseException ex) {
                                    // 无法解析的日期忽略
                                }
                                // A blank old value is reported as added: old is empty and new is
                                // the formatted day, or the raw text if it did not parse.
                                if (StrUtil.isNotBlank(oldValue)) {
                                    try {
                                        oldTime = dateStr.parse(oldValue).getTime();
                                    } catch (ParseException ex) {
                                        // 无法解析的日期忽略
                                    }
                                    // An old date that fails to parse yields no entry at all.
                                    if (oldTime != null) {
                                        if (!oldTime.equals(newTime)) {
                                            object.put("column", map.get("label"));
                                            object.put("old", dateStr.format(new Date(oldTime)));
                                            object.put("new", newTime != null ? dateStr.format(new Date(newTime)) : newValue);
                                            array.add(object);
                                        }
                                    }
                                } else {
                                    object.put("column", map.get("label"));
                                    object.put("old", "");
                                    object.put("new", newTime != null ? dateStr.format(newTime) : newValue);
                                    array.add(object);
                                }
                            } else {
                                // Non-date fields report the raw old and new strings under the
                                // template label.
                                object.put("column", map.get("label"));
                                object.put("old", oldValue);
                                object.put("new", newValue);
                                array.add(object);

                            }
                        }


                    }
                }
            }

        }
        // Scalar field changes collected above, one object per field with column, old and new.
        data.put("enterpriseInfoList", array);

        // Converts the JSON into a plain Map so the extra entries below can be added beside the
        // list data.
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(data.toString());
        paramMap.put("userName", accountDTO.getRealname());
        paramMap.put("elsAccount", infoVo.getElsAccount());
        paramMap.put("name", infoVo.getName());
        paramMap.put("modifyPerson", "sale");

        msgObj.setParams(paramMap);
        return msgObj;
    }

    /**
     * Saves the state before the change as a JSON snapshot under the version number returned by
     * getMaxVersionByAccount. It returns that old state carrying the new record id, or null when
     * there is no old row.
     */
    public EnterpriseInfoVo insertInfoRecord(EnterpriseInfoVo enterpriseInfoVo, ElsEnterpriseInfo elsEnterpriseOldInfo, List<SupplierContactsInfoDTO> contactsInfo, List<SupplierAddressInfoDTO> addressInfo, List<SupplierBankInfoDTO> bankInfo) {
        if (elsEnterpriseOldInfo != null) {
            EnterpriseInfoVo enterpriseInfoOldVo = new EnterpriseInfoVo();
            BeanUtils.copyProperties(elsEnterpriseOldInfo, enterpriseInfoOldVo);
            enterpriseInfoOldVo.setSupplierContactsInfoList(BeanUtil.copyToList(contactsInfo, SupplierContactsInfoVo.class));
            enterpriseInfoOldVo.setSupplierAddressInfoList(BeanUtil.copyToList(addressInfo, SupplierAddressInfoVo.class));
            enterpriseInfoOldVo.setSupplierBankInfoList(BeanUtil.copyToList(bankInfo, SupplierBankInfoVo.class));

            // 获取当前版本号
            int version = elsEnterpriseInfoRecordMapper.getMaxVersionByAccount(enterpriseInfoVo.getElsAccount());
            ElsEnterpriseInfoRecord infoRecord = new ElsEnterpriseInfoRecord();
            infoRecord.setElsAccount(enterpriseInfoVo.getElsAccount());
            infoRecord.setVersion(version);
            infoRecord.setInfo(JSONObject.toJSONString(enterpriseInfoOldVo));
            elsEnterpriseInfoRecordMapper.insert(infoRecord);
            // The insert fills the record id, which updateEnterpriseInfo then stores on each
            // supplier master record.
            enterpriseInfoOldVo.setElsEnterpriseInfoRecordId(infoRecord.getId());
            return enterpriseInfoOldVo;
        }
        return null;
    }
}
