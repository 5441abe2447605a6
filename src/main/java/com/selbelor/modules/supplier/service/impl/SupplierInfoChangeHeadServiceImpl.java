/*
 * Records edits to a supplier's master data as change documents. Each document is a head row plus
 * an item row. The item stores JSON of the master before and after the edit, and a list of changed
 * fields built by SupplierFiledRecordAssist. The save paths write the head first, then diff the
 * form against the old master over the head and the address, bank, contacts, org and custom
 * groups, drop system fields by name, and reject or discard a save that has nothing left. Publish,
 * submit, confirm, reject and void move the head's status and audit fields, and when a document
 * reaches a confirmed or effective state, most of these paths parse the stored after-JSON and push
 * it to the master through updateMainNoAudit with the master's current version. Read methods
 * rebuild a display JSON from the snapshots and diff records, or look up heads by supplier and
 * status code, and they use only the first item row of a head.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataAndEnterpriseInfoDTO;
import com.selbelor.modules.supplier.entity.PurchaseCertificatedInfo;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierInfoChangeHead;
import com.selbelor.modules.supplier.entity.SupplierInfoChangeItem;
import com.selbelor.modules.supplier.entity.SupplierInfoChangeRejection;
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
import com.selbelor.modules.supplier.enumerate.SupplierInfoChangStatusEnum;
import com.selbelor.modules.supplier.mapper.SupplierInfoChangeHeadMapper;
import com.selbelor.modules.supplier.mapper.SupplierInfoChangeItemMapper;
import com.selbelor.modules.supplier.mapper.SupplierInfoChangeRejectionMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.PurchaseCertificatedInfoService;
import com.selbelor.modules.supplier.service.SupplierInfoChangeHeadService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.util.assist.SupplierFiledJointAssist;
import com.selbelor.modules.supplier.util.assist.SupplierFiledRecordAssist;
import com.selbelor.modules.supplier.vo.EnterpriseInfoVo;
import com.selbelor.modules.supplier.vo.FieldRecordVo;
import com.selbelor.modules.supplier.vo.SupplierInfoChangeHeadVO;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: SupplierInfoChangeHeadService
 */
@Service
@Slf4j
public class SupplierInfoChangeHeadServiceImpl extends BaseServiceImpl<SupplierInfoChangeHeadMapper, SupplierInfoChangeHead> implements SupplierInfoChangeHeadService {

    /**
     * Head mapper, used here for selects, counts, inserts and updates next to the inherited
     * getById and updateById of the base service. Its selectCount result is a long and is narrowed
     * with Math.toIntExact at each call.
     */
    @Autowired
    private SupplierInfoChangeHeadMapper supplierInfoChangeHeadMapper;

    /**
     * Item mapper. selectByMainId returns the item rows of one head, and every reader in this
     * class uses index 0 of that list. A head without items therefore fails at get(0) in each of
     * those readers.
     */
    @Autowired
    private SupplierInfoChangeItemMapper supplierInfoChangeItemMapper;

    /**
     * Written only by rejectedById, which adds one row per rejection holding the head id, change
     * number, both accounts and the reason.
     */
    @Autowired
    private SupplierInfoChangeRejectionMapper supplierInfoChangeRejectionMapper;

    /**
     * Looks up an enterprise by its account. It is called only when a purchase name is blank, and
     * its name fills the head's purchaseName.
     */
    @Autowired
    private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;

    /**
     * Master-data service. It is used for the bank-account check, for loading the stored master
     * that forms the old side of a diff, for the collaboration conditions string, and for writing
     * after-data to the master without audit.
     */
    @Autowired
    private SupplierMasterDataService supplierMasterDataService;

    /**
     * Injected lazily, so Spring places a proxy here and resolves the real bean on first use. It
     * is used only to attach the certification list when a document is read for display or
     * editing.
     */
    @Autowired
    @Lazy
    private PurchaseCertificatedInfoService purchaseCertificatedInfoService;

    /**
     * 处理表单数据成主子表,并保存
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(SupplierMasterDataVO supplierMasterDataVO) {
        //校验银行账号重复
        if (CollUtil.isNotEmpty(supplierMasterDataVO.getSupplierBankInfoList())) {
            // This runs first, and only when the form carries bank rows, so any failure it raises
            // happens before a head or item is written.
            supplierMasterDataService.checkBankAccountIsRepeat(supplierMasterDataVO.getSupplierBankInfoList());
        }
        //修改数据时将id赋值为当前修改信息的主键id
        if (StrUtil.isNotBlank(supplierMasterDataVO.getSupplierMasterDataId())) {
            // For an edit, the form's id is switched to the master row id. The head's supplierId
            // and the "before" lookup in saveInfoItem both read this id.
            supplierMasterDataVO.setId(supplierMasterDataVO.getSupplierMasterDataId());
        }

        //若供应商品类编码末尾包含分号【;】 则去掉末尾分号
        if (StrUtil.isNotBlank(supplierMasterDataVO.getAccessCategory())) {
            // isNotBlank above guarantees at least one character, so substring(length - 1) cannot
            // go out of range. A value of only ";" is not blank and becomes the empty string.
            String accessCategory = supplierMasterDataVO.getAccessCategory();
            // Only one trailing semicolon is removed. For example, "A;B;" becomes "A;B", and "A;;"
            // becomes "A;".
            if ((accessCategory.substring(accessCategory.length() - 1)).equals(";")) {
                supplierMasterDataVO.setAccessCategory(accessCategory.substring(0, accessCategory.length() - 1));
            }
        }

        // The current tenant is passed to saveInfoHead as elsAccount next to the form's own
        // elsAccount. When the two match, saveInfoHead skips the open-document check and the
        // forced publish status "0".
        String elsAccount = TenantContext.getTenant();
        // Captured before saving and passed to saveInfoItem, where a blank value means a new item
        // row is inserted and a set value means the first existing item of that head is updated.
        String changeId = supplierMasterDataVO.getSupplierInfoChangeId();
        // needAudit is normalised to "1" or "0", so any value other than "1", including blank,
        // means no audit is needed.
        if (StrUtil.isNotBlank(supplierMasterDataVO.getNeedAudit())) {
            // The normalised needAudit and auditStatus stay on the VO, and saveInfoItem serialises
            // the whole VO as after-data. releaseByIds later reads needAudit from that after-data
            // to choose the audit path, so the value set here decides it.
            if ("1".equals(supplierMasterDataVO.getNeedAudit())) {
                supplierMasterDataVO.setNeedAudit("1");
                supplierMasterDataVO.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            } else {
                supplierMasterDataVO.setNeedAudit("0");
                supplierMasterDataVO.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            }
        } else {
            // A blank or missing needAudit takes the same path as "0". For example, null and "2"
            // both end as needAudit "0" with NO_AUDIT_REQUIRED.
            supplierMasterDataVO.setNeedAudit("0");
            supplierMasterDataVO.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }

        //1、单据主表处理
        SupplierInfoChangeHead supplierInfoChangeHead = this.saveInfoHead(supplierMasterDataVO, supplierMasterDataVO.getElsAccount(), elsAccount);
        //2、单据行表处理
        SupplierInfoChangeItem supplierInfoChangeItem = this.saveInfoItem(changeId, supplierMasterDataVO, supplierInfoChangeHead, elsAccount);
        // These values are handed back on the same object, so the caller gets the new version, the
        // document id, and the head id for the next save.
        supplierMasterDataVO.setSupplierInfoChangeDataVersion(supplierInfoChangeHead.getDataVersion());
        // saveInfoHead never changes supplierInfoChangeId on the VO, so this is the first place a
        // new document id reaches the form. The next saveMain then passes it as changeId and
        // updates instead of inserting.
        supplierMasterDataVO.setSupplierInfoChangeId(supplierInfoChangeHead.getId());
        // From here id holds the change document id, not the master id. A following save needs
        // supplierMasterDataId set, so that the branch at the top of this method switches id back
        // before saveInfoItem reloads the master.
        supplierMasterDataVO.setId(supplierInfoChangeItem.getHeadId());
    }

    /**
     * Builds or updates the change document head. A new head gets a change number, and the
     * open-document rule applies to it. An existing head is reloaded and its version is taken from
     * the client.
     */
    public SupplierInfoChangeHead saveInfoHead(SupplierMasterDataVO supplierMasterDataVO, String optElsAccount, String elsAccount) {
        //复制对象
        SupplierMasterData masterData = new SupplierMasterData();
        // Spring's BeanUtils copies properties that match by name and type, so masterData shares
        // the VO's master id, accounts, template fields and purchase name. The head fields below
        // are read from this copy.
        BeanUtils.copyProperties(supplierMasterDataVO, masterData);

        // This default is used only in the blank-publish-status branch further down. The needAudit
        // written onto the head just below is read directly from the VO.
        String needAudit = StrUtil.isNotBlank(masterData.getNeedAudit()) ? masterData.getNeedAudit() : "0";

        // 获取当前对应信息分表数据
        SupplierInfoChangeHead supplierInfoChangeHead = new SupplierInfoChangeHead();
        // A non-blank changeId means the document already exists. The head is reloaded so that
        // status, publish status and initiator already on it are kept.
        String changeId = supplierMasterDataVO.getSupplierInfoChangeId();
        if (StrUtil.isNotBlank(changeId)) {
            log.info("获取供应商信息变更信息-----start");
            // changeId must name an existing head, because the next line dereferences the result.
            // The client's version then replaces the stored one, so the updateById at the end
            // matches only if no other save changed the row in between.
            supplierInfoChangeHead = supplierInfoChangeHeadMapper.selectById(changeId);
            //数据版本 乐观锁
            supplierInfoChangeHead.setDataVersion(supplierMasterDataVO.getSupplierInfoChangeDataVersion());
        } else {
            //供应商信息变更单 获取编码
            String changeNumber = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).
                    getNextCode("supplierInfoChangeNumber", supplierInfoChangeHead, supplierMasterDataVO.getElsAccount());
            // A number is drawn only for a new head. An existing head keeps the number it was
            // created with, and saveInfoItem copies it onto the item.
            supplierInfoChangeHead.setChangeNumber(changeNumber);

            // 验证未完成的变更单  供应商可不控制
            if (!optElsAccount.equals(elsAccount)) {
                // Counts non-deleted heads of this supplier that have any non-null publish status
                // and a status from supplierNotDoing(). The VO id is the master id here because
                // saveMain switched it. Any match blocks a second document.
                QueryWrapper<SupplierInfoChangeHead> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("supplier_id", supplierMasterDataVO.getId());
                queryWrapper.eq("is_deleted", "0");
                queryWrapper.isNotNull("publish_status");
                queryWrapper.in("status", SupplierInfoChangStatusEnum.supplierNotDoing());
                // Math.toIntExact throws if the long count exceeds the int range. Only the
                // comparison with zero matters below.
                int count = Math.toIntExact(supplierInfoChangeHeadMapper.selectCount(queryWrapper));
                if (count > 0) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_APMKLMLjAHtF_f81baf8c", "当前存在未完成的变更单据！"));
                }
            }

        }

        // Both callers in this class have already set needAudit to "1" or "0" before calling, so
        // this block copies that value and its audit status onto the head. The blank branch
        // applies only to other callers.
        if (StrUtil.isNotBlank(supplierMasterDataVO.getNeedAudit())) {
            if ("1".equals(supplierMasterDataVO.getNeedAudit())) {
                supplierInfoChangeHead.setNeedAudit("1");
                supplierInfoChangeHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            } else {
                supplierInfoChangeHead.setNeedAudit("0");
                supplierInfoChangeHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            }
        } else {
            supplierInfoChangeHead.setNeedAudit("0");
            supplierInfoChangeHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }

        //给主表赋值
        supplierInfoChangeHead.setSupplierId(masterData.getId());
        // The initiator is set only once, so later edits by another account never change who
        // started the document.
        if (StrUtil.isBlank(supplierInfoChangeHead.getInitiatorElsAccount())) {
            supplierInfoChangeHead.setInitiatorElsAccount(elsAccount);
        }
        // Both elsAccount and busAccount come from the form's elsAccount, not the tenant. The
        // messages sent elsewhere in this class address the document by these fields.
        supplierInfoChangeHead.setElsAccount(masterData.getElsAccount());
        supplierInfoChangeHead.setBusAccount(masterData.getElsAccount());

        //采购方名称为空时，需去企业信息重新获取值赋值
        if (StrUtil.isBlank(masterData.getPurchaseName())){
            //去企业相关信息
            ElsEnterpriseInfoDTO elsEnterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(masterData.getElsAccount());
            // The enterprise name is looked up by the form's elsAccount only when the form carries
            // no purchase name. A form value is copied as given.
            supplierInfoChangeHead.setPurchaseName(elsEnterpriseInfo.getName());
        }else {
            supplierInfoChangeHead.setPurchaseName(masterData.getPurchaseName());
        }

        // This is read from the VO rather than from the copied entity. getDataById and
        // getAfterDataById later read it back from the head.
        supplierInfoChangeHead.setAuditChangeTypeCode(supplierMasterDataVO.getAuditChangeTypeCode());
        supplierInfoChangeHead.setToElsAccount(masterData.getToElsAccount());
        supplierInfoChangeHead.setSupplierName(masterData.getSupplierName());
        supplierInfoChangeHead.setTemplateAccount(masterData.getTemplateAccount());
        supplierInfoChangeHead.setTemplateName(masterData.getTemplateName());
        supplierInfoChangeHead.setTemplateNumber(masterData.getTemplateNumber());
        supplierInfoChangeHead.setTemplateVersion(masterData.getTemplateVersion());
        // The template account, number and version stored on the head are what getDataById passes
        // to getGroupHasStart when it builds the display.
        supplierInfoChangeHead.setSupplierCode(masterData.getSupplierCode());
        // The attachment list is stored on the head as JSON. A null list is written as the JSON
        // text of null.
        supplierInfoChangeHead.setFiled(JSONObject.toJSONString(supplierMasterDataVO.getSupplierInfoChangeAttachmentList()));

        //供应商不开放编辑状态
        if (!"1".equals(supplierInfoChangeHead.getPublishStatus()) && !optElsAccount.equals(elsAccount)) {
            // An existing "1" is never downgraded. For a new head saved by an account other than
            // the tenant, the publish status is null and becomes "0". When the tenant matches the
            // form's account, the value is left as loaded.
            supplierInfoChangeHead.setPublishStatus("0");
        }

        // A blank publish status means a document the owner side has not handled yet. Its audit
        // status is reset from needAudit to "4" (no audit) or "0", overriding the values set a few
        // lines above.
        if (StrUtil.isBlank(supplierInfoChangeHead.getPublishStatus())) {
            // The block above fills the publish status whenever the tenant differs from the form's
            // account, so this branch runs only when they match and the head's publish status is
            // still blank. A new head saved by the form's own account is one example.
            if (needAudit.equals("0")) {
                supplierInfoChangeHead.setNeedAudit(needAudit);
                supplierInfoChangeHead.setAuditStatus("4");
            } else {
                supplierInfoChangeHead.setNeedAudit(needAudit);
                supplierInfoChangeHead.setAuditStatus("0");
            }
        }
        //单据状态为空时默认新建
        supplierInfoChangeHead.setStatus(StrUtil.isBlank(supplierInfoChangeHead.getStatus()) ? SupplierInfoChangStatusEnum.NEW.getValue() : supplierInfoChangeHead.getStatus());
        // With a changeId this is an update guarded by the dataVersion copied from the request. A
        // false result means another save changed the row first, and the assertion aborts the
        // transaction.
        if (StrUtil.isNotBlank(changeId)) {
            boolean count = this.updateById(supplierInfoChangeHead);
            Assert.isTrue(count, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        } else {
            // saveInfoItem reads the head's id right after this call to link the item, so the
            // insert is expected to fill the id on this object.
            supplierInfoChangeHeadMapper.insert(supplierInfoChangeHead);
        }

        // The returned head carries the id, change number and version that saveMain copies back to
        // the form and saveInfoItem copies onto the item.
        return supplierInfoChangeHead;
    }

    /**
     * Writes the item row holding the before and after JSON and the list of changed fields. It
     * throws if nothing except system fields changed.
     */
    public SupplierInfoChangeItem saveInfoItem(String changeId, SupplierMasterDataVO supplierMasterDataVO, SupplierInfoChangeHead supplierInfoChangeHead, String elsAccount) {
        // A fresh item is used only for a new document. With a changeId the stored item is loaded
        // so that its id and initiator are kept for the update.
        SupplierInfoChangeItem supplierInfoChangeItem = new SupplierInfoChangeItem();
        if (StrUtil.isNotBlank(changeId)) {
            // An existing document is assumed to have at least one item row. Only the first row is
            // used, and an empty result throws here.
            supplierInfoChangeItem = supplierInfoChangeItemMapper.selectByMainId(changeId).get(0);
        }
        // The head id and change number are written on every save, so a reloaded item always
        // matches the head it was saved with.
        supplierInfoChangeItem.setHeadId(supplierInfoChangeHead.getId());
        supplierInfoChangeItem.setChangeNumber(supplierInfoChangeHead.getChangeNumber());
        // The initiator is kept from the first save, as on the head.
        if (StrUtil.isBlank(supplierInfoChangeItem.getInitiatorElsAccount())) {
            supplierInfoChangeItem.setInitiatorElsAccount(elsAccount);
        }
        // The item's accounts come from the form VO directly, while the head took the same values
        // through the copied entity.
        supplierInfoChangeItem.setElsAccount(supplierMasterDataVO.getElsAccount());
        supplierInfoChangeItem.setToElsAccount(supplierMasterDataVO.getToElsAccount());
        // updateAfterData is serialised before accessCategory is rebuilt below, so the stored JSON
        // keeps the incoming value rather than the semicolon-joined one.
        supplierInfoChangeItem.setUpdateAfterData(JSONObject.toJSONString(supplierMasterDataVO));

        //获取对应变字段
        List<SupplierAddressInfo> addressInfoList = supplierMasterDataVO.getSupplierAddressInfoList();
        List<SupplierBankInfo> bankInfoList = supplierMasterDataVO.getSupplierBankInfoList();
        List<SupplierContactsInfo> contactsInfoList = supplierMasterDataVO.getSupplierContactsInfoList();
        List<SupplierOrgInfo> orgInfoList = supplierMasterDataVO.getSupplierOrgInfoList();
        // Each new-side list is taken as its getter returns it and paired with the old list of the
        // same group in the diff below.
        List<SupplierMasterCustom1> custom1List = supplierMasterDataVO.getSupplierMasterCustom1List();
        List<SupplierMasterCustom2> custom2List = supplierMasterDataVO.getSupplierMasterCustom2List();
        List<SupplierMasterCustom3> custom3List = supplierMasterDataVO.getSupplierMasterCustom3List();
        List<SupplierMasterCustom4> custom4List = supplierMasterDataVO.getSupplierMasterCustom4List();
        List<SupplierMasterCustom5> custom5List = supplierMasterDataVO.getSupplierMasterCustom5List();
        List<SupplierMasterCustom6> custom6List = supplierMasterDataVO.getSupplierMasterCustom6List();
        List<SupplierMasterCustom7> custom7List = supplierMasterDataVO.getSupplierMasterCustom7List();
        List<SupplierMasterCustom8> custom8List = supplierMasterDataVO.getSupplierMasterCustom8List();
        List<SupplierMasterCustom9> custom9List = supplierMasterDataVO.getSupplierMasterCustom9List();
        List<SupplierMasterCustom10> custom10List = supplierMasterDataVO.getSupplierMasterCustom10List();

        //子账号重复校验
        if (CollUtil.isNotEmpty(contactsInfoList)) {
            // Blank sub-accounts are ignored. Any value that occurs more than once is reported in
            // full. For example, ["a","b","a",""] rejects with [a].
            List<String> collect = contactsInfoList.stream().map(SupplierContactsInfo::getSubAccount).filter(CharSequenceUtil::isNotEmpty).collect(Collectors.toList());
            List<String> collect1 = collect.stream().collect(Collectors.groupingBy(Function.identity(), Collectors.counting())).entrySet().stream()
                    .filter(entry -> entry.getValue() > 1)
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());
            // The message ends with the list's toString, so duplicates a and b appear as "[a, b]".
            // The order follows the grouping map and is not fixed.
            if (!collect1.isEmpty()) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_JeyVB_bee6f0d9", "子账号重复:") + collect1);
            }
        }

        //获取当前数据表数据
        log.info("获取修改前的【旧数据】-----start");
        // The master row is read again here, after the head has been saved, so the comparison uses
        // the current stored state.
        SupplierMasterDataVO oldMasterDataVO = supplierMasterDataService.getDataById(supplierMasterDataVO.getId());
        log.info("获取修改前的【旧数据】-----end");
        SupplierMasterData oldMasterData = new SupplierMasterData();
        // The entity copy is used only for its id, which the head diff receives as the record id.
        // The VO itself is what gets compared.
        BeanUtils.copyProperties(oldMasterDataVO, oldMasterData);

        // The old lists come from the master just loaded and form the stored side of each item
        // diff, with the form's lists as the new side.
        List<SupplierAddressInfo> oldAddressInfoList = oldMasterDataVO.getSupplierAddressInfoList();
        List<SupplierBankInfo> oldBankInfoList = oldMasterDataVO.getSupplierBankInfoList();
        List<SupplierContactsInfo> oldContactsInfoList = oldMasterDataVO.getSupplierContactsInfoList();
        List<SupplierOrgInfo> oldOrgInfoList = oldMasterDataVO.getSupplierOrgInfoList();
        List<SupplierMasterCustom1> oldCustom1List = oldMasterDataVO.getSupplierMasterCustom1List();
        List<SupplierMasterCustom2> oldCustom2List = oldMasterDataVO.getSupplierMasterCustom2List();
        List<SupplierMasterCustom3> oldCustom3List = oldMasterDataVO.getSupplierMasterCustom3List();
        List<SupplierMasterCustom4> oldCustom4List = oldMasterDataVO.getSupplierMasterCustom4List();
        List<SupplierMasterCustom5> oldCustom5List = oldMasterDataVO.getSupplierMasterCustom5List();
        List<SupplierMasterCustom6> oldCustom6List = oldMasterDataVO.getSupplierMasterCustom6List();
        List<SupplierMasterCustom7> oldCustom7List = oldMasterDataVO.getSupplierMasterCustom7List();
        List<SupplierMasterCustom8> oldCustom8List = oldMasterDataVO.getSupplierMasterCustom8List();
        List<SupplierMasterCustom9> oldCustom9List = oldMasterDataVO.getSupplierMasterCustom9List();
        List<SupplierMasterCustom10> oldCustom10List = oldMasterDataVO.getSupplierMasterCustom10List();
        // The snapshot taken here is the live master data at save time. On a repeated save of the
        // same draft it is refreshed, so the "before" side always reflects the master row as it is
        // now, not as it was when the draft was first created.
        supplierInfoChangeItem.setUpdateBeforeData(JSONObject.toJSONString(oldMasterDataVO));

        //仅限供应商中品类的变化
        String accessCategroy = "";
        // accessCategory is rebuilt from the org rows as "a;b;" with a trailing semicolon. This
        // replaces the trimmed value set in saveMain before the head diff is computed. If
        // orgInfoList is null, this loop throws.
        for (SupplierOrgInfo entity : orgInfoList) {
            if (StrUtil.isNotBlank(entity.getAccessCategory())) {
                // Example: org rows with categories "A", blank and "B" give "A;B;". If every row
                // is blank, the value becomes the empty string and replaces whatever the form
                // sent.
                accessCategroy += entity.getAccessCategory() + ";";
            }
        }
        supplierMasterDataVO.setAccessCategory(accessCategroy);

        // The group strings passed below are the same keys getDataById filters the records by and
        // uses as JSON keys for each list. A rename must change both places.
        List<FieldRecordVo> list = new ArrayList<>();
        // head 数据
        list.addAll(SupplierFiledRecordAssist.getHeadFiledRecord("headData", oldMasterData.getId(), "1", oldMasterDataVO, supplierMasterDataVO));
        // item 数据
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierAddressInfoList", addressInfoList, oldAddressInfoList, new SupplierAddressInfo()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierBankInfoList", bankInfoList, oldBankInfoList, new SupplierBankInfo()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierContactsInfoList", contactsInfoList, oldContactsInfoList, new SupplierContactsInfo()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierOrgInfoList", orgInfoList, oldOrgInfoList, new SupplierOrgInfo()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom1List", custom1List, oldCustom1List, new SupplierMasterCustom1()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom2List", custom2List, oldCustom2List, new SupplierMasterCustom2()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom3List", custom3List, oldCustom3List, new SupplierMasterCustom3()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom4List", custom4List, oldCustom4List, new SupplierMasterCustom4()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom5List", custom5List, oldCustom5List, new SupplierMasterCustom5()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom6List", custom6List, oldCustom6List, new SupplierMasterCustom6()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom7List", custom7List, oldCustom7List, new SupplierMasterCustom7()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom8List", custom8List, oldCustom8List, new SupplierMasterCustom8()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom9List", custom9List, oldCustom9List, new SupplierMasterCustom9()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom10List", custom10List, oldCustom10List, new SupplierMasterCustom10()));

        // An empty diff and a diff holding only excluded system fields both end in the same "no
        // change detected" error, so a save with nothing real to record never writes an item.
        if (!list.isEmpty()) {
            if (list.size() > 0) {
                //过滤系统字段
                String[] excludedFields = {"supplierInfoChangeId", "supplierInfoChangeNumber", "supplierInfoChangeDataVersion", "supplierMasterDataId", "auditChangeTypeCode"
                        , "createBy", "createById", "id", "createTime", "updateBy", "updateTime", "deleted", "keyWord", "updateById"};
                // Fields are matched by name only, whatever their group. An "id" or "createTime"
                // difference inside any item list is dropped just like the head's own.
                List<String> strList = Arrays.asList(excludedFields);
                list = list.stream()
                        .filter(o -> !strList.contains(o.getField()))
                        .collect(Collectors.toList());

                // Saving with no real field change is rejected here. This aborts the surrounding
                // transaction, so the head written by saveInfoHead in the same call is rolled back
                // with it.
                if (list.isEmpty() || list.size() == 0) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_sMKmWLIiucrjVHW_7dae2e32", "保存失败，未检测到修改的信息！"));
                }

                // This JSON is parsed back into FieldRecordVo lists by getDataById for display and
                // by isNeedPushToSap to decide on a push.
                supplierInfoChangeItem.setUpdateFieldData(JSONObject.toJSONString(list));
                // Insert or update follows changeId, as it did for the head, so a new document
                // always gets exactly one new item.
                if (StrUtil.isNotBlank(changeId)) {
                    supplierInfoChangeItemMapper.updateById(supplierInfoChangeItem);
                } else {
                    supplierInfoChangeItemMapper.insert(supplierInfoChangeItem);
                }
            } else {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_sMKmWLIiucrjVHW_7dae2e32", "保存失败，未检测到修改的信息！"));
            }
        } else {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_sMKmWLIiucrjVHW_7dae2e32", "保存失败，未检测到修改的信息！"));
        }
        // The returned item's headId is what saveMain copies back to the form's id.
        return supplierInfoChangeItem;
    }

    /**
     * 采购方新增供应商时对供应商新增默认变更记录
     *
     * @param purchaseList 企业相关信息
     * @return java.lang.String
     */
    @Override
    public String insertPurchaseInfoChang(List<SupplierMasterDataAndEnterpriseInfoDTO> purchaseList, String type) {

        // These holders are reassigned on each loop pass. Each DTO yields its own before and after
        // pair.
        SupplierMasterDataVO newMasterDataVO = null;
        SupplierMasterDataVO oldMasterDataVO = null;
        // Only non-null heads are collected. getMsgInfoList reads each head's status, isNewAdd,
        // elsAccount, purchaseName and changeNumber.
        List<SupplierInfoChangeHead> supplierInfoChangeIds = new ArrayList<>();
        // Each DTO is turned into its own before and after pair and handed to the three-argument
        // overload. An exception for one DTO ends the loop.
        for (SupplierMasterDataAndEnterpriseInfoDTO infoDTO : purchaseList) {
            //处理更新后数据
            newMasterDataVO = (SupplierMasterDataVO) SysUtil.copyProperties(infoDTO, SupplierMasterDataVO.class);
            // 获取更新后的企业信息dto对象
            newMasterDataVO = setPropertiesByEnterpriseInfo(newMasterDataVO, infoDTO.getElsEnterpriseInfoNew());
            // The new side starts as a copy of the whole DTO, overlaid with the enterprise fields
            // of getElsEnterpriseInfoNew.
            List<SupplierContactsInfo> contactsInfoListNew = newMasterDataVO.getSupplierContactsInfoList();
            // The rows from the "New" DTO lists are appended to whatever rows the copied DTO
            // already carried. This assumes the copied lists are not null.
            contactsInfoListNew.addAll(SysUtil.copyProperties(infoDTO.getSupplierContactsInfoListNew(), SupplierContactsInfo.class));
            // The same list instance is set back. The call keeps the VO holding the merged list
            // even if the getter returned a copy.
            newMasterDataVO.setSupplierContactsInfoList(contactsInfoListNew);

            List<SupplierAddressInfo> addressInfoListNew = newMasterDataVO.getSupplierAddressInfoList();
            addressInfoListNew.addAll(SysUtil.copyProperties(infoDTO.getSupplierAddressInfoListNew(), SupplierAddressInfo.class));
            newMasterDataVO.setSupplierAddressInfoList(addressInfoListNew);

            List<SupplierBankInfo> bankInfoListNew = newMasterDataVO.getSupplierBankInfoList();
            bankInfoListNew.addAll(SysUtil.copyProperties(infoDTO.getSupplierBankInfoListNew(), SupplierBankInfo.class));
            newMasterDataVO.setSupplierBankInfoList(bankInfoListNew);

            //处理更新前数据
            oldMasterDataVO = (SupplierMasterDataVO) SysUtil.copyProperties(infoDTO, SupplierMasterDataVO.class);
            // 获取更新前的企业信息dto对象
            oldMasterDataVO = setPropertiesByEnterpriseInfo(oldMasterDataVO, infoDTO.getElsEnterpriseInfoOld());
            List<SupplierContactsInfo> contactsInfoListOld = oldMasterDataVO.getSupplierContactsInfoList();
            contactsInfoListOld.addAll(SysUtil.copyProperties(infoDTO.getSupplierContactsInfoListOld(), SupplierContactsInfo.class));
            oldMasterDataVO.setSupplierContactsInfoList(contactsInfoListOld);

            List<SupplierAddressInfo> addressInfoListOld = oldMasterDataVO.getSupplierAddressInfoList();
            addressInfoListOld.addAll(SysUtil.copyProperties(infoDTO.getSupplierAddressInfoListOld(), SupplierAddressInfo.class));
            oldMasterDataVO.setSupplierAddressInfoList(addressInfoListOld);

            List<SupplierBankInfo> bankInfoListOld = oldMasterDataVO.getSupplierBankInfoList();
            bankInfoListOld.addAll(SysUtil.copyProperties(infoDTO.getSupplierBankInfoListOld(), SupplierBankInfo.class));
            oldMasterDataVO.setSupplierBankInfoList(bankInfoListOld);
            //拼接附件
            List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = JSONObject.parseArray(infoDTO.getSupplierInfoChangeAttachmentJson(), PurchaseAttachmentDTO.class);
            // The same parsed list is put on both sides. The new side's copy is what the overload
            // serialises into the head's filed column.
            newMasterDataVO.setSupplierInfoChangeAttachmentList(purchaseAttachmentDTOList);
            oldMasterDataVO.setSupplierInfoChangeAttachmentList(purchaseAttachmentDTOList);
            // A null result means nothing changed for this supplier, so no document is kept and no
            // message is produced.
            SupplierInfoChangeHead head = insertPurchaseInfoChang(newMasterDataVO, oldMasterDataVO, type);
            if (head != null) {
                supplierInfoChangeIds.add(head);
            }
        }

        List<String> msgInfoList = getMsgInfoList(supplierInfoChangeIds);
        // Messages are joined with a full-width comma, "，", to match the localised message text.
        String join = String.join("，", msgInfoList);
        // With no changed suppliers the list is empty and String.join returns the empty string.
        return join;
    }

    /**
     * True when this account has a published change document in status "3" waiting for it.
     */
    @Override
    public boolean isExistUnconfirmed(String elsAccount) {
        // Matches heads addressed to this account through to_els_account, not heads this account
        // owns.
        QueryWrapper<SupplierInfoChangeHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("to_els_account", elsAccount);
        queryWrapper.eq("is_deleted", "0");
        queryWrapper.eq("status", "3");
        queryWrapper.eq("publish_status", "1");
        // Only the comparison with zero is used, so one matching head is enough.
        int count = Math.toIntExact(supplierInfoChangeHeadMapper.selectCount(queryWrapper));
        return count > 0;
    }


    /**
     * Diffs a new enterprise view against an old one. The head comparison runs on DTO copies made
     * with BeanUtils, so only properties the DTO shares by name and type with the VO take part.
     * Contacts, addresses and banks come straight from the views, and the org and custom groups
     * are not compared.
     */
    @Override
    public boolean isExistInfoUpdate(EnterpriseInfoVo enterpriseInfoVo, EnterpriseInfoVo enterpriseInfoVoOld) {

        //获取对应变字段
        com.selbelor.modules.supplier.api.dto.ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = new com.selbelor.modules.supplier.api.dto.ElsEnterpriseInfoDTO();
        // Spring's BeanUtils copies matching properties only. Fields the DTO lacks are simply not
        // compared.
        BeanUtils.copyProperties(enterpriseInfoVo, elsEnterpriseInfoDTO);
        List<SupplierContactsInfo> supplierContactsInfoList = enterpriseInfoVo.getSupplierContactsInfoList();
        List<SupplierAddressInfo> supplierAddressInfoList = enterpriseInfoVo.getSupplierAddressInfoList();
        List<SupplierBankInfo> supplierBankInfoList = enterpriseInfoVo.getSupplierBankInfoList();

        //获取修改前的旧数据
        com.selbelor.modules.supplier.api.dto.ElsEnterpriseInfoDTO elsEnterpriseInfoDTOOld = new com.selbelor.modules.supplier.api.dto.ElsEnterpriseInfoDTO();
        BeanUtils.copyProperties(enterpriseInfoVoOld, elsEnterpriseInfoDTOOld);
        // The old lists are read from enterpriseInfoVoOld the same way, so both views must carry
        // their lists for the item diffs to mean anything.
        List<SupplierContactsInfo> supplierContactsInfoListOld = enterpriseInfoVoOld.getSupplierContactsInfoList();
        List<SupplierAddressInfo> supplierAddressInfoListOld = enterpriseInfoVoOld.getSupplierAddressInfoList();
        List<SupplierBankInfo> supplierBankInfoListOld = enterpriseInfoVoOld.getSupplierBankInfoList();

        List<FieldRecordVo> list = new ArrayList<>();
        // head 数据
        list.addAll(SupplierFiledRecordAssist.getHeadFiledRecord("headData", elsEnterpriseInfoDTOOld.getId(), "1", elsEnterpriseInfoDTOOld, elsEnterpriseInfoDTO));
        // item 数据
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierAddressInfoList", supplierAddressInfoList, supplierAddressInfoListOld, new SupplierAddressInfo()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierBankInfoList", supplierBankInfoList, supplierBankInfoListOld, new SupplierBankInfo()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierContactsInfoList", supplierContactsInfoList, supplierContactsInfoListOld, new SupplierContactsInfo()));
        // Returns true when nothing differs, and also when the only difference is
        // supplierInfoChangeId, which changes on every document. Any other difference returns
        // false.
        if (list.isEmpty()) {
            return true;
        }else {
            //仅变更单id不同时视为无更新
            if(list.size() > 0){
                // Example: a single record for supplierInfoChangeId returns true, while that
                // record plus one for any other field returns false, because the size is then two.
                if(list.size() == 1 && list.get(0).getField().equals("supplierInfoChangeId")){
                    return true;
                }else {
                    return false;
                }
            }else {
                return true;
            }
        }
    }

    /**
     * 提交变更单并同步至供应商主数据
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void submit(SupplierMasterDataVO supplierMasterDataVO) {

        // Submitting skips auditing: the head becomes EFFECTIVE with needAudit "0". The stored
        // after-data is then written to the master.
        String supplierInfoChangeId = supplierMasterDataVO.getSupplierInfoChangeId();
        // The change id from the form must exist, because the head is dereferenced right away. Its
        // version is the stored one, so the update below fails only if another write changed the
        // row after this read.
        SupplierInfoChangeHead supplierInfoChangeHead = supplierInfoChangeHeadMapper.selectById(supplierInfoChangeId);
        // 无需审核
        supplierInfoChangeHead.setNeedAudit("0");
        supplierInfoChangeHead.setAuditStatus("4");
        supplierInfoChangeHead.setStatus(SupplierInfoChangStatusEnum.EFFECTIVE.getValue());
        // The mapper's updateById returns a row count, unlike the boolean of the service-level
        // updateById used in saveInfoHead.
        int count = supplierInfoChangeHeadMapper.updateById(supplierInfoChangeHead);
        // A zero row count means the version no longer matches, so the master update below never
        // runs.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));

        // The after-data of the first item is applied as a whole. Changes that were never saved
        // through saveMain are not part of it.
        List<SupplierInfoChangeItem> changeItemList = supplierInfoChangeItemMapper.selectByMainId(supplierInfoChangeId);
        SupplierInfoChangeItem infoChangeItem = changeItemList.get(0);
        String updateAfterData = infoChangeItem.getUpdateAfterData();
        SupplierMasterDataVO masterDataVO = JSONObject.parseObject(updateAfterData, SupplierMasterDataVO.class);

        // The master is found by the pair of elsAccount and toElsAccount from the after-data. If
        // none is found, the version already inside the after-data is kept.
        SupplierMasterData masterData = supplierMasterDataService.getByAccount(masterDataVO.getElsAccount(), masterDataVO.getToElsAccount());
        // The latest master version is taken so that updateMainNoAudit is not rejected by its own
        // version check.
        masterDataVO.setDataVersion(masterData != null ? masterData.getDataVersion() : masterDataVO.getDataVersion());
        // The master write follows the head update in the same annotated method, so the head
        // reaches EFFECTIVE in the same call that applies its data.
        supplierMasterDataService.updateMainNoAudit(masterDataVO);

        // The form id is switched to the change document id so the caller can address the
        // document.
        supplierMasterDataVO.setId(supplierInfoChangeId);

        // The message is addressed to the head's elsAccount under the "purchasePublish" code and
        // is sent only after both writes succeed.
        super.sendMessage(supplierInfoChangeHead.getElsAccount(), "SupplierInfoChange", "purchasePublish",
                supplierInfoChangeHead.getId(), "supplierInfoChangeBusDataServiceImpl", Lists.newArrayList(supplierInfoChangeHead.getElsAccount()));
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(SupplierMasterDataVO supplierMasterDataVO) {
    }

    /**
     * Builds the display JSON. The base is the before-snapshot, and changed fields are merged in
     * per group using the template of the after-data.
     */
    @Override
    public JSONObject getDataById(String id) {
        //主表数据
        SupplierInfoChangeHead changeHead = supplierInfoChangeHeadMapper.selectById(id);
        //子表数据
        List<SupplierInfoChangeItem> supplierInfoChangeItemList = supplierInfoChangeItemMapper.selectByMainId(id);
        // Only the first item is used. A head without items fails here.
        SupplierInfoChangeItem changeItem = supplierInfoChangeItemList.get(0);
        //修改前数据ObjectStr
        String beforeData = changeItem.getUpdateBeforeData();
        //修改后数据ObjectStr
        String updateAfterData = changeItem.getUpdateAfterData();

        // The before-snapshot is the base of the view, so unchanged fields show stored values and
        // changed fields are overlaid from the diff records.
        SupplierMasterDataVO dataVO = JSONObject.parseObject(beforeData, SupplierMasterDataVO.class);
        // The certification list is fetched live by the head's two accounts, not from either
        // snapshot, so it reflects the current state.
        List<PurchaseCertificatedInfo> supplierCertificatedInfoList = purchaseCertificatedInfoService.getPurchaseCertificatedListByToElsAccount(changeHead.getElsAccount(), changeHead.getToElsAccount());
        dataVO.setSupplierCertificatedInfoList(supplierCertificatedInfoList);
        
        // The after-data is parsed once here for attachments and template fields, and again
        // further down as raw JSON for the freeze fields.
        SupplierMasterDataVO dataVOAfter = JSONObject.parseObject(updateAfterData, SupplierMasterDataVO.class);
        // Attachments come from the after-data because they are not part of the field diff.
        dataVO.setSupplierInfoChangeAttachmentList(dataVOAfter.getSupplierInfoChangeAttachmentList());

        // These lists are the before-side rows. The item helpers combine them with the change
        // records of their group.
        List<SupplierAddressInfo> addressInfoList = dataVO.getSupplierAddressInfoList();
        List<SupplierBankInfo> bankInfoList = dataVO.getSupplierBankInfoList();
        List<SupplierContactsInfo> contactsInfoList = dataVO.getSupplierContactsInfoList();
        List<SupplierOrgInfo> orgInfoList = dataVO.getSupplierOrgInfoList();
        List<SupplierMasterCustom1> custom1List = dataVO.getSupplierMasterCustom1List();
        List<SupplierMasterCustom2> custom2List = dataVO.getSupplierMasterCustom2List();
        List<SupplierMasterCustom3> custom3List = dataVO.getSupplierMasterCustom3List();
        List<SupplierMasterCustom4> custom4List = dataVO.getSupplierMasterCustom4List();
        List<SupplierMasterCustom5> custom5List = dataVO.getSupplierMasterCustom5List();
        List<SupplierMasterCustom6> custom6List = dataVO.getSupplierMasterCustom6List();
        List<SupplierMasterCustom7> custom7List = dataVO.getSupplierMasterCustom7List();
        List<SupplierMasterCustom8> custom8List = dataVO.getSupplierMasterCustom8List();
        List<SupplierMasterCustom9> custom9List = dataVO.getSupplierMasterCustom9List();
        List<SupplierMasterCustom10> custom10List = dataVO.getSupplierMasterCustom10List();

        //拿到修改字段数据
        String fieldData = changeItem.getUpdateFieldData();
        //解析修改字段记录
        List<FieldRecordVo> recordVoList = JSONObject.parseArray(fieldData, FieldRecordVo.class);
        //截取对应变字段
        if (recordVoList == null) {
            // A missing or unparseable field list is treated as no changes, so every group then
            // shows its before-data without change marks.
            recordVoList = new ArrayList<>();
        }
        // Each group is filtered in its own pass over the same list. Collecting a parallel stream
        // into a list keeps the original order, so records stay in the order they were saved.
        List<FieldRecordVo> headRecordList = recordVoList.parallelStream()
                .filter(fieldRecord -> "headData".equals(fieldRecord.getGroup()))
                .collect(Collectors.toList());
        List<FieldRecordVo> addressRecordList = recordVoList.parallelStream()
                .filter(fieldRecord -> "supplierAddressInfoList".equals(fieldRecord.getGroup()))
                .collect(Collectors.toList());
        List<FieldRecordVo> bankRecordList = recordVoList.parallelStream()
                .filter(fieldRecord -> "supplierBankInfoList".equals(fieldRecord.getGroup()))
                .collect(Collectors.toList());
        List<FieldRecordVo> contactsRecordList = recordVoList.parallelStream()
                .filter(fieldRecord -> "supplierContactsInfoList".equals(fieldRecord.getGroup()))
                .collect(Collectors.toList());
        List<FieldRecordVo> orgRecordList = recordVoList.parallelStream()
                .filter(fieldRecord -> "supplierOrgInfoList".equals(fieldRecord.getGroup()))
                .collect(Collectors.toList());
        List<FieldRecordVo> custom1RecordList = recordVoList.parallelStream()
                .filter(fieldRecord -> "supplierMasterCustom1List".equals(fieldRecord.getGroup()))
                .collect(Collectors.toList());
        List<FieldRecordVo> custom2RecordList = recordVoList.parallelStream()
                .filter(fieldRecord -> "supplierMasterCustom2List".equals(fieldRecord.getGroup()))
                .collect(Collectors.toList());
        List<FieldRecordVo> custom3RecordList = recordVoList.parallelStream()
                .filter(fieldRecord -> "supplierMasterCustom3List".equals(fieldRecord.getGroup()))
                .collect(Collectors.toList());
        List<FieldRecordVo> custom4RecordList = recordVoList.parallelStream()
                .filter(fieldRecord -> "supplierMasterCustom4List".equals(fieldRecord.getGroup()))
                .collect(Collectors.toList());
        List<FieldRecordVo> custom5RecordList = recordVoList.parallelStream()
                .filter(fieldRecord -> "supplierMasterCustom5List".equals(fieldRecord.getGroup()))
                .collect(Collectors.toList());
        List<FieldRecordVo> custom6RecordList = recordVoList.parallelStream()
                .filter(fieldRecord -> "supplierMasterCustom6List".equals(fieldRecord.getGroup()))
                .collect(Collectors.toList());
        List<FieldRecordVo> custom7RecordList = recordVoList.parallelStream()
                .filter(fieldRecord -> "supplierMasterCustom7List".equals(fieldRecord.getGroup()))
                .collect(Collectors.toList());
        List<FieldRecordVo> custom8RecordList = recordVoList.parallelStream()
                .filter(fieldRecord -> "supplierMasterCustom8List".equals(fieldRecord.getGroup()))
                .collect(Collectors.toList());
        List<FieldRecordVo> custom9RecordList = recordVoList.parallelStream()
                .filter(fieldRecord -> "supplierMasterCustom9List".equals(fieldRecord.getGroup()))
                .collect(Collectors.toList());
        List<FieldRecordVo> custom10RecordList = recordVoList.parallelStream()
                .filter(fieldRecord -> "supplierMasterCustom10List".equals(fieldRecord.getGroup()))
                .collect(Collectors.toList());

        //获取更新信息dataVO主表信息 ,返回json
        JSONObject jsonObject = JSONObject.parseObject(beforeData);
        // Reflection on the VO class decides whether template config is fetched at all. The result
        // is the same on every call.
        ReadConfig readConfig = SupplierMasterDataVO.class.getAnnotation(ReadConfig.class);
        TemplateHeadDTO templateConfig = null;
        // The template config is fetched only when SupplierMasterDataVO carries @ReadConfig.
        // Without it, null is passed and the helpers work without a template.
        if (null != readConfig) {
            // The template is taken from the after-data's account, number and version, so a
            // document that changed template is shown with the new one.
            templateConfig = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).
                    getConfig(dataVOAfter.getTemplateAccount(), dataVOAfter.getTemplateNumber(), dataVOAfter.getTemplateVersion());
        }
        // Dictionary translation runs under the head's elsAccount and the after-data's template
        // fields, the same template used for the config lookup.
        DictTranslateAspectParam dictTranslateAspectParam = new DictTranslateAspectParam();
        dictTranslateAspectParam.setBusAccount(changeHead.getElsAccount());
        dictTranslateAspectParam.setTemplateNumber(dataVOAfter.getTemplateNumber());
        dictTranslateAspectParam.setTemplateVersion(dataVOAfter.getTemplateVersion());
        dictTranslateAspectParam.setTemplateAccount(dataVOAfter.getTemplateAccount());
        // Only the head records and the before-view go in here. Item groups are built separately
        // below and stored under their own keys.
        JSONObject headObject = SupplierFiledJointAssist.getHeadJsonObjectFromConfig(changeHead.getElsAccount(), headRecordList, dataVO, SupplierMasterDataVO.class,
                null == templateConfig ? null : templateConfig.getTemplateConfigHeadList(), dictTranslateAspectParam);

        // Head fields produced from the config overwrite the raw before-values under the same
        // keys.
        jsonObject.putAll(headObject);
        //日期字段转为字符串
        jsonObject = getDateTypeToString(jsonObject);


        //添加当前信息变更单相互操作 主键id
        jsonObject.put("infoChangId", changeHead.getId());
        // The head id is stored under two keys, infoChangId and supplierInfoChangeId. The second
        // is the one saveMain reads to update this document instead of creating a new one.
        jsonObject.put("supplierInfoChangeId", changeHead.getId());
        jsonObject.put("infoChangFlowId", changeHead.getFlowId());
        jsonObject.put("infoChangWorkFlowType", changeHead.getWorkFlowType());
        jsonObject.put("infoChangAuditStatus", changeHead.getAuditStatus());
        jsonObject.put("infoChangStatus", changeHead.getStatus());
        jsonObject.put("infoChangPublishStatus", changeHead.getPublishStatus());
        jsonObject.put("infoChangNeedAudit", changeHead.getNeedAudit());
        jsonObject.put("auditChangeTypeCode", changeHead.getAuditChangeTypeCode());
        // A client editing from this view must send this value back, because saveInfoHead copies
        // it onto the head before its version-checked update.
        jsonObject.put("supplierInfoChangeDataVersion", changeHead.getDataVersion());

        // The head's stored template, not the after-data's, is used here, along with every group's
        // record list. The returned keys are merged at the top level.
        JSONObject groupHasStart = SupplierFiledJointAssist.getGroupHasStart(changeHead.getTemplateAccount(), changeHead.getTemplateNumber(), changeHead.getTemplateVersion(), headRecordList, addressRecordList, bankRecordList,
                contactsRecordList, orgRecordList, custom1RecordList, custom2RecordList, custom3RecordList, custom4RecordList, custom5RecordList, custom6RecordList,
                custom7RecordList, custom8RecordList, custom9RecordList, custom10RecordList);
        jsonObject.putAll(groupHasStart);

        // When a template config exists, its item list must not be null, because it is streamed
        // and filtered by group code for each of the four standard groups.
        jsonObject.put("supplierAddressInfoList", SupplierFiledJointAssist.
                getItemJsonArrayFromConfig(changeHead.getElsAccount(), addressRecordList, addressInfoList, SupplierAddressInfo.class,
                        (null == templateConfig) ? null : templateConfig.getTemplateConfigItemList().stream().filter(x -> "supplierAddressInfoList".equals(x.getGroupCode())).collect(Collectors.toList())
                        , dictTranslateAspectParam));
        jsonObject.put("supplierBankInfoList", SupplierFiledJointAssist.
                getItemJsonArrayFromConfig(changeHead.getElsAccount(), bankRecordList, bankInfoList, SupplierBankInfo.class,
                        (null == templateConfig) ? null : templateConfig.getTemplateConfigItemList().stream().filter(x -> "supplierBankInfoList".equals(x.getGroupCode())).collect(Collectors.toList())
                        , dictTranslateAspectParam));
        jsonObject.put("supplierContactsInfoList", SupplierFiledJointAssist.
                getItemJsonArrayFromConfig(changeHead.getElsAccount(), contactsRecordList, contactsInfoList, SupplierContactsInfo.class,
                        (null == templateConfig) ? null : templateConfig.getTemplateConfigItemList().stream().filter(x -> "supplierContactsInfoList".equals(x.getGroupCode())).collect(Collectors.toList())
                        , dictTranslateAspectParam));
        jsonObject.put("supplierOrgInfoList", SupplierFiledJointAssist.
                getItemJsonArrayFromConfig(changeHead.getElsAccount(), orgRecordList, orgInfoList, SupplierOrgInfo.class,
                        (null == templateConfig) ? null : templateConfig.getTemplateConfigItemList().stream().filter(x -> "supplierOrgInfoList".equals(x.getGroupCode())).collect(Collectors.toList())
                        , dictTranslateAspectParam));

        // The custom groups have no template filter and use getItemJsonArray instead of the config
        // variant.
        jsonObject.put("supplierMasterCustom1List", SupplierFiledJointAssist.getItemJsonArray(changeHead.getElsAccount(), custom1RecordList, custom1List, SupplierMasterCustom1.class
                , dictTranslateAspectParam));
        jsonObject.put("supplierMasterCustom2List", SupplierFiledJointAssist.getItemJsonArray(changeHead.getElsAccount(), custom2RecordList, custom2List, SupplierMasterCustom2.class
                , dictTranslateAspectParam));
        jsonObject.put("supplierMasterCustom3List", SupplierFiledJointAssist.getItemJsonArray(changeHead.getElsAccount(), custom3RecordList, custom3List, SupplierMasterCustom3.class
                , dictTranslateAspectParam));
        jsonObject.put("supplierMasterCustom4List", SupplierFiledJointAssist.getItemJsonArray(changeHead.getElsAccount(), custom4RecordList, custom4List, SupplierMasterCustom4.class
                , dictTranslateAspectParam));
        jsonObject.put("supplierMasterCustom5List", SupplierFiledJointAssist.getItemJsonArray(changeHead.getElsAccount(), custom5RecordList, custom5List, SupplierMasterCustom5.class
                , dictTranslateAspectParam));
        jsonObject.put("supplierMasterCustom6List", SupplierFiledJointAssist.getItemJsonArray(changeHead.getElsAccount(), custom6RecordList, custom6List, SupplierMasterCustom6.class
                , dictTranslateAspectParam));
        jsonObject.put("supplierMasterCustom7List", SupplierFiledJointAssist.getItemJsonArray(changeHead.getElsAccount(), custom7RecordList, custom7List, SupplierMasterCustom7.class
                , dictTranslateAspectParam));
        jsonObject.put("supplierMasterCustom8List", SupplierFiledJointAssist.getItemJsonArray(changeHead.getElsAccount(), custom8RecordList, custom8List, SupplierMasterCustom8.class
                , dictTranslateAspectParam));
        jsonObject.put("supplierMasterCustom9List", SupplierFiledJointAssist.getItemJsonArray(changeHead.getElsAccount(), custom9RecordList, custom9List, SupplierMasterCustom9.class
                , dictTranslateAspectParam));
        jsonObject.put("supplierMasterCustom10List", SupplierFiledJointAssist.getItemJsonArray(changeHead.getElsAccount(), custom10RecordList, custom10List, SupplierMasterCustom10.class
                , dictTranslateAspectParam));
        // This is the same after-data string read earlier, parsed here as a generic JSON object so
        // fields not on the VO class can be read.
        String afterData = changeItem.getUpdateAfterData();
        JSONObject afterDataJson = JSONObject.parseObject(afterData);
        // Freeze data is always taken from the after-data, not from the before-snapshot.
        jsonObject.put("frozenFunction", afterDataJson.getString("frozenFunction"));
        jsonObject.put("supplierMasterFrozenList", afterDataJson.getJSONArray("supplierMasterFrozenList"));
        jsonObject.put("supplierMasterFrozenHistoryList", afterDataJson.getJSONArray("supplierMasterFrozenHistoryList"));
        // The returned object holds before-values, overlays from the change records, document
        // status keys and the after-data's freeze fields.
        return jsonObject;
    }

    /**
     * Loads the after-snapshot of a change document as a VO for an edit form. It adds the
     * document's id, number, version and audit change type, and the live certification list for
     * the head's two accounts. Only the first item row is read.
     */
    @Override
    public SupplierMasterDataVO getAfterDataById(String id) {
        //主表数据
        SupplierInfoChangeHead changeHead = supplierInfoChangeHeadMapper.selectById(id);

        //子表数据
        List<SupplierInfoChangeItem> supplierInfoChangeItemList = supplierInfoChangeItemMapper.selectByMainId(id);
        SupplierInfoChangeItem changeItem = supplierInfoChangeItemList.get(0);
        //修改后数据ObjectStr
        String afterData = changeItem.getUpdateAfterData();

        // The id is swapped after parsing: the master id moves to supplierMasterDataId, and id
        // becomes the change document id. saveMain reverses this on the next save.
        SupplierMasterDataVO dataVO = JSONObject.parseObject(afterData, SupplierMasterDataVO.class);
        // The change id and number come from the head, not from the snapshot, which may have been
        // saved before they existed.
        dataVO.setSupplierInfoChangeId(id);
        dataVO.setSupplierInfoChangeNumber(changeHead.getChangeNumber());
        // The certification list is fetched live, as in getDataById, so the form sees current data
        // rather than what was serialised.
        List<PurchaseCertificatedInfo> supplierCertificatedInfoList = purchaseCertificatedInfoService.getPurchaseCertificatedListByToElsAccount(changeHead.getElsAccount(), changeHead.getToElsAccount());
        //设置认证信息
        dataVO.setSupplierCertificatedInfoList(supplierCertificatedInfoList);
        // 原主键赋给新字段，用于后面操作入参
        dataVO.setSupplierMasterDataId(dataVO.getId());
        //单据id赋给主表 id
        dataVO.setId(changeHead.getId());
        dataVO.setAuditChangeTypeCode(changeHead.getAuditChangeTypeCode());
        // This value must come back as supplierInfoChangeDataVersion on the next saveMain, or
        // saveInfoHead's update is refused.
        dataVO.setSupplierInfoChangeDataVersion(changeHead.getDataVersion());

        // id is now the change document id and supplierMasterDataId the master id, which is the
        // shape saveMain expects back.
        return dataVO;
    }

    /**
     * A direct lookup with no status or deletion filter. An unknown id gives null.
     */
    @Override
    public SupplierInfoChangeHead getInfoChangById(String id) {
        return supplierInfoChangeHeadMapper.selectById(id);
    }

    /**
     * Removes a document and its items in one annotated transaction. There is no status check, so
     * any document can be removed this way.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Items go first, by head id, and then the head by its id.
        supplierInfoChangeItemMapper.deleteByMainId(id);
        supplierInfoChangeHeadMapper.deleteById(id);
    }

    /**
     * A document under audit ("AUDIT_DOING") cannot be voided. A blank id does nothing.
     */
    @Override
    public void invalidById(String id) {
        // A blank id returns without any action or error.
        if (StrUtil.isNotBlank(id)) {
            SupplierInfoChangeHead supplierInfoChangeHead = supplierInfoChangeHeadMapper.selectById(id);
            // The id must exist, because the head is dereferenced here. Any audit status other
            // than AUDIT_DOING, including effective or rejected, may be voided.
            if (AuditStatusEnum.AUDIT_DOING.getValue().equals(supplierInfoChangeHead.getAuditStatus())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_AHty0nRCiKUzsShku_a8b00fdb", "变更单号:${0}采购方正在审批中，无法作废。", supplierInfoChangeHead.getChangeNumber()));
            }
            // The whole loaded head is written back with only the status changed, under its stored
            // version.
            supplierInfoChangeHead.setStatus(SupplierInfoChangStatusEnum.INVALID.getValue());
            int count = supplierInfoChangeHeadMapper.updateById(supplierInfoChangeHead);
            Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    /**
     * Publishing to the supplier first sets CONFIRM, then lets the needAudit value from the
     * after-data and the collaboration conditions decide whether the supplier must confirm first.
     */
    @Override
    public void releaseByIds(String id) {
        // Assert.hasText throws for a null, empty or whitespace-only id before any query runs.
        Assert.hasText(id, I18nUtil.translate("i18n_alert_ESWWxOLV_a67a232", "业务id不能为空"));
        SupplierInfoChangeHead head = supplierInfoChangeHeadMapper.selectById(id);
        if (head == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_WFxMK_c3d350df", "数据不存在！"));
        }
        List<SupplierInfoChangeItem> changeItemList = supplierInfoChangeItemMapper.selectByMainId(id);
        // The after-data of the first item decides the audit path and, for a CONFIRM result, is
        // also written to the master.
        String updateAfterData = changeItemList.get(0).getUpdateAfterData();
        SupplierMasterDataVO masterDataVO = JSONObject.parseObject(updateAfterData, SupplierMasterDataVO.class);


        // Publishing always marks the head published and starts from CONFIRM. The collaboration
        // check below may change that to WAIT_CONFIRM.
        head.setPublishStatus("1");
        head.setStatus(SupplierInfoChangStatusEnum.CONFIRM.getValue());
        // A rejected audit starts over as new when the document is published again.
        if (AuditStatusEnum.AUDIT_REJECT.getValue().equals(head.getAuditStatus())) {
            head.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }
        // The after-data's needAudit sets the audit status: "1" gives AUDIT_NEW and "0" gives
        // NO_AUDIT_REQUIRED. The reject reset above therefore lasts only when the value is
        // something else, such as null.
        head.setNeedAudit(masterDataVO.getNeedAudit());
        if ("1".equals(head.getNeedAudit())) {
            //需审核流程 --> 等待审批
            head.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }
        if ("0".equals(head.getNeedAudit())) {
            //直接生效
            head.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }

        //供应商变更协作条件
        String supicCoordination = supplierMasterDataService.getSupplierChangeCollaborationConditions(masterDataVO.getElsAccount());
        if (StrUtil.isNotBlank(supicCoordination)) {
            //当前状态 若是在 协作数据内则状态为待确认
            if (supicCoordination.contains(masterDataVO.getSupplierStatus())) {
                head.setStatus(SupplierInfoChangStatusEnum.WAIT_CONFIRM.getValue());
            } else {
                head.setStatus(SupplierInfoChangStatusEnum.CONFIRM.getValue());
                head.setNeedAudit("0");
                head.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            }
        }
        // A CONFIRM document takes effect immediately: the master is updated and any audit flag is
        // cleared.
        if (SupplierInfoChangStatusEnum.CONFIRM.getValue().equals(head.getStatus())) {
            // As in submit, the current master version replaces the one in the after-data so that
            // updateMainNoAudit is not refused by its version check.
            SupplierMasterData masterData = supplierMasterDataService.getByAccount(masterDataVO.getElsAccount(), masterDataVO.getToElsAccount());
            masterDataVO.setDataVersion(masterData != null ? masterData.getDataVersion() : masterDataVO.getDataVersion());
            supplierMasterDataService.updateMainNoAudit(masterDataVO);

            // After the master write, a confirmed document never waits for audit, whatever
            // needAudit the after-data held.
            head.setNeedAudit("0");
            head.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());

        }
        // The head is saved after the master write, under the version it was read with.
        int count = supplierInfoChangeHeadMapper.updateById(head);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));

        // The message goes to the supplier side, the head's toElsAccount, under the "salePublish"
        // code, whether the result is CONFIRM or WAIT_CONFIRM.
        super.sendMessage(head.getElsAccount(), "SupplierInfoChange", "salePublish",
                head.getId(), "supplierInfoChangeBusDataServiceImpl", Lists.newArrayList(head.getToElsAccount()));

    }

    /**
     * Comma-separated variant. Spaces are removed before splitting, so "a, b" gives ["a","b"].
     * Every matching head is set to WAIT_CONFIRM and published, then one message is sent per head.
     */
    public void releaseByIdsOld(String id) {
        if (StrUtil.isNotBlank(id)) {
            // Example: "a, b,c" becomes ["a","b","c"]. An empty piece between two commas is kept
            // as an id that matches nothing.
            List<String> ids = Arrays.asList(id.replace(" ", "").split(","));
            SupplierInfoChangeHead supplierInfoChangeHead = new SupplierInfoChangeHead();
            supplierInfoChangeHead.setStatus(SupplierInfoChangStatusEnum.WAIT_CONFIRM.getValue());
            supplierInfoChangeHead.setPublishStatus("1");
            QueryWrapper<SupplierInfoChangeHead> queryWrapper = new QueryWrapper<>();
            queryWrapper.in("id", ids);
            // One bulk update writes only the fields set on the template entity, status and
            // publish status, to every listed id. There is no per-row version handling.
            supplierInfoChangeHeadMapper.update(supplierInfoChangeHead, queryWrapper);
            // The same wrapper is reused to read the updated rows back, so unknown ids simply
            // yield no row and no message.
            List<SupplierInfoChangeHead> headList = supplierInfoChangeHeadMapper.selectList(queryWrapper);
            if (!headList.isEmpty() && headList.size() > 0) {
                // Each head gets its own message to its toElsAccount.
                for (SupplierInfoChangeHead head : headList) {
                    super.sendMessage(head.getElsAccount(), "SupplierInfoChange", "salePublish",
                            head.getId(), "supplierInfoChangeBusDataServiceImpl", Lists.newArrayList(head.getToElsAccount()));
                }
            }
        }

    }

    /**
     * Sets the head to CONFIRM and writes its after-data to the master. The head's status and the
     * master write share one annotated method that rolls back on RuntimeException.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void confirmById(String id) {
        SupplierInfoChangeHead changeHead = supplierInfoChangeHeadMapper.selectById(id);
        //单据行处理 确认
        SupplierInfoChangeItem changeItem = supplierInfoChangeItemMapper.selectByMainId(changeHead.getId()).get(0);
        String afterData = changeItem.getUpdateAfterData();

        // Only the status changes. needAudit and auditStatus keep whatever the head held.
        changeHead.setStatus(SupplierInfoChangStatusEnum.CONFIRM.getValue());
        //数据版本 乐观锁
        int count = supplierInfoChangeHeadMapper.updateById(changeHead);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        SupplierMasterDataVO masterDataVO = JSONObject.parseObject(afterData, SupplierMasterDataVO.class);
        // The enterprise record link is cleared before the write so that the master update does
        // not carry it over.
        masterDataVO.setEnterpriseInfoRecordId("");
        // The current master version is copied in before the write, as in the other confirm paths.
        SupplierMasterData masterData = supplierMasterDataService.getByAccount(masterDataVO.getElsAccount(), masterDataVO.getToElsAccount());
        masterDataVO.setDataVersion(masterData != null ? masterData.getDataVersion() : masterDataVO.getDataVersion());
        // No message is sent on confirm, unlike submit, release and reject.
        supplierMasterDataService.updateMainNoAudit(masterDataVO);


    }

    /**
     * Rejects a document: it stores the reason on the head under the BLACKLIST status, appends a
     * rejection record, and notifies the head's toElsAccount under the "purchaseReject" code.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void rejectedById(SupplierInfoChangeHead head) {
        // A blank id does nothing. An unknown id still throws at setStatus, because only the
        // lookup of the purchase name is null-guarded.
        if (StrUtil.isNotBlank(head.getId())) {
            // The head is reloaded so that only status, reason and possibly purchase name change,
            // and the stored version guards the update.
            SupplierInfoChangeHead oldHead = supplierInfoChangeHeadMapper.selectById(head.getId());
            if (oldHead != null) {
                if (StrUtil.isBlank(oldHead.getPurchaseName())) {
                    // A lookup that finds no enterprise leaves the purchase name as the empty
                    // string.
                    ElsEnterpriseInfoDTO elsEnterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(oldHead.getElsAccount());
                    oldHead.setPurchaseName(elsEnterpriseInfo != null ? elsEnterpriseInfo.getName() : "");
                }
            }

            // Rejection uses the BLACKLIST status value and also writes an audit row that keeps
            // the reason.
            oldHead.setStatus(SupplierInfoChangStatusEnum.BLACKLIST.getValue());
            // The reason is taken from the argument head. Every other field of the argument is
            // ignored.
            oldHead.setRejectReason(head.getRejectReason());

            int count = supplierInfoChangeHeadMapper.updateById(oldHead);
            Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));

            //已发布流程驳回记录 供应商信息变更单操作记录
            SupplierInfoChangeRejection rejection = new SupplierInfoChangeRejection();
            // The rejection row copies the head's id, number and both accounts, so it can be
            // listed without joining the head.
            rejection.setHeadId(oldHead.getId());
            rejection.setChangeNumber(oldHead.getChangeNumber());
            rejection.setElsAccount(oldHead.getElsAccount());
            rejection.setToElsAccount(oldHead.getToElsAccount());
            rejection.setOpinion(head.getRejectReason());
            // The rejection row is inserted only after the version-checked head update succeeds.
            supplierInfoChangeRejectionMapper.insert(rejection);

            //发消息
            super.sendMessage(oldHead.getElsAccount(), "SupplierInfoChange", "purchaseReject", oldHead.getId(), "supplierInfoChangeBusDataServiceImpl", Lists.newArrayList(oldHead.getToElsAccount()));
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Items are deleted before their head, inside one transaction, so a failure leaves
        // neither.
        for (Serializable id : idList) {
            // toString is needed for the item delete, which takes a string, while deleteById takes
            // the id as a Serializable.
            supplierInfoChangeItemMapper.deleteByMainId(id.toString());
            supplierInfoChangeHeadMapper.deleteById(id);
        }
    }

    /**
     * Counts a supplier's documents that are still in progress, by three status and publish-status
     * pairs. supplierId is the only input used.
     */
    @Override
    public boolean isHaveNewAndWaitConfirm(String supplierId, String status) {
        QueryWrapper<SupplierInfoChangeHead> queryWrapper = new QueryWrapper<>();
        // The supplier condition and the OR block are joined with AND. For example, a NEW head
        // with publish status "0" is not counted, while a WAIT_CONFIRM head with "1" is.
        queryWrapper.and(and -> and.eq("supplier_id", supplierId));
        // Counts the supplier's open documents: unpublished NEW rows (blank or null publish
        // status), and published WAIT_CONFIRM or BLACKLIST rows. The status parameter is ignored.
        queryWrapper.and(and -> and.
                or(wrapper -> wrapper.eq("status", SupplierInfoChangStatusEnum.NEW.getValue()).and(t -> t.eq("publish_status", "").or().isNull("publish_status")))
                .or(wrapper -> wrapper.eq("status", SupplierInfoChangStatusEnum.WAIT_CONFIRM.getValue()).and(t -> t.eq("publish_status", "1")))
                .or(wrapper -> wrapper.eq("status", SupplierInfoChangStatusEnum.BLACKLIST.getValue()).and(t -> t.eq("publish_status", "1")))
        );
        // Only the comparison with zero matters, so one matching head is enough.
        int count = Math.toIntExact(supplierInfoChangeHeadMapper.selectCount(queryWrapper));
        return count > 0;

    }

    /**
     * Decides whether a new change may start for a supplier. It returns an error if a published
     * document in the given status exists, otherwise the first draft or published "5" document,
     * otherwise status "-1".
     */
    @Override
    public Result<?> isHaveNewAndWaitConfirmOrNewData(String supplierId, String status) {
        QueryWrapper<SupplierInfoChangeHead> queryWrapper = new QueryWrapper<>();
        // All three queries below filter by supplier and is_deleted "0". Each one rebuilds these
        // conditions after clear().
        queryWrapper.eq("supplier_id", supplierId);
        queryWrapper.eq("is_deleted", "0");
        // First a published document in the given status blocks the action. Next an unpublished
        // draft "0" is returned. Then a published "5". Otherwise status "-1" is returned with no
        // data.
        queryWrapper.eq("status", status);
        // isNotNull lets an empty publish status through, so a blank-published row in the given
        // status also blocks.
        queryWrapper.isNotNull("publish_status");
        int count = Math.toIntExact(supplierInfoChangeHeadMapper.selectCount(queryWrapper));
        if (count > 0) {
            return Result.error(I18nUtil.translate("i18n_alert_rnRXMKLMLjAHtFW_b17a9e8b", "该采购商存在未完成的变更单据！"));
        }
        // clear() drops every condition on the reused wrapper, so each query starts fresh and must
        // restate supplier and deletion.
        queryWrapper.clear();
        queryWrapper.eq("supplier_id", supplierId);
        queryWrapper.eq("is_deleted", "0");
        queryWrapper.eq("status", "0");
        // Here publish status "0", an empty string or null all count as unpublished.
        queryWrapper.and(t -> t.eq("publish_status", "0").or().eq("publish_status", "").or().isNull("publish_status"));
        List<SupplierInfoChangeHead> infoChangeHeadList = supplierInfoChangeHeadMapper.selectList(queryWrapper);
        // The result map has two keys, "status" with "0", "5" or "-1" and "data" with the head or
        // null, so callers branch on the status text.
        Map map;
        if (!infoChangeHeadList.isEmpty() && infoChangeHeadList.size() > 0) {
            // With several matching drafts, the first row returned is used. The query sets no
            // order, so which one comes first is not fixed.
            SupplierInfoChangeHead supplierInfoChangeHead = infoChangeHeadList.get(0);

            map = new HashMap<>();
            map.put("status", "0");
            map.put("data", supplierInfoChangeHead);
            return Result.ok(map);
        }
        queryWrapper.clear();
        queryWrapper.eq("supplier_id", supplierId);
        queryWrapper.eq("is_deleted", "0");
        queryWrapper.eq("status", "5");
        queryWrapper.eq("publish_status", "1");
        // This OR block repeats the publish status "1" condition above, so it adds no rows beyond
        // that.
        queryWrapper.and(t -> t.eq("publish_status", "1").or().eq("publish_status", "").or().isNull("publish_status"));
        List<SupplierInfoChangeHead> list = supplierInfoChangeHeadMapper.selectList(queryWrapper);
        if (!list.isEmpty() && list.size() > 0) {
            SupplierInfoChangeHead supplierInfoChangeHead = list.get(0);
            map = new HashMap<>();
            map.put("status", "5");
            map.put("data", supplierInfoChangeHead);
            return Result.ok(map);
        }
        map = new HashMap<>();
        map.put("status", "-1");
        // The "-1" case is still a success result. Only the blocking case at the top returns an
        // error.
        map.put("data", null);
        return Result.ok(map);
    }

    /**
     * Looks up a supplier's reusable document without a blocking check: first a draft, then a
     * published "5" document. If neither exists, it returns an error result.
     */
    @Override
    public Result<?> isHaveNewData(String supplierId) {

        // Returns the first unpublished draft "0" with publish status exactly "0", else the first
        // published "5", else an error.
        QueryWrapper<SupplierInfoChangeHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("supplier_id", supplierId);
        queryWrapper.eq("is_deleted", "0");
        queryWrapper.eq("status", "0");
        // This is stricter than isHaveNewAndWaitConfirmOrNewData: a blank or null publish status
        // does not match here.
        queryWrapper.eq("publish_status", "0");
        List<SupplierInfoChangeHead> infoChangeHeadList = supplierInfoChangeHeadMapper.selectList(queryWrapper);
        if (!infoChangeHeadList.isEmpty() && infoChangeHeadList.size() > 0) {
            SupplierInfoChangeHead supplierInfoChangeHead = infoChangeHeadList.get(0);
            return Result.ok(supplierInfoChangeHead);
        }
        // clear() resets the wrapper before the second query, so the draft conditions do not carry
        // over.
        queryWrapper.clear();
        queryWrapper.eq("supplier_id", supplierId);
        queryWrapper.eq("is_deleted", "0");
        queryWrapper.eq("status", "5");
        queryWrapper.eq("publish_status", "1");
        List<SupplierInfoChangeHead> list = supplierInfoChangeHeadMapper.selectList(queryWrapper);
        SupplierInfoChangeHead supplierInfoChangeHead;
        if (!list.isEmpty() && list.size() > 0) {
            supplierInfoChangeHead = list.get(0);
            return Result.ok(supplierInfoChangeHead);
        }

        // This error text is a fixed English string and does not go through I18nUtil like the
        // other messages here.
        return Result.error("Unable to find data");
    }

    /**
     * 获取供应商状态为1、4的信息变更单，按创建时间倒序
     *
     * @param supplierId 供应商id
     * @return List<SupplierInfoChangeHead>
     */
    @Override
    public List<SupplierInfoChangeHead> getEffectiveListBySupplierId(String supplierId) {
        // "1" and "4" count as effective statuses here. The newest document comes first.
        List<String> status = new ArrayList<>();
        status.add("1");
        status.add("4");
        QueryWrapper<SupplierInfoChangeHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("supplier_id", supplierId);
        queryWrapper.eq("is_deleted", "0");
        queryWrapper.in("status", status);
        // The newest first by creation time. Ties keep the database's order.
        queryWrapper.orderByDesc("create_time");
        List<SupplierInfoChangeHead> list = supplierInfoChangeHeadMapper.selectList(queryWrapper);

        // The list is returned as the mapper gives it. With no match it holds no entries.
        return list;
    }

    /**
     * Delegates to the mapper's own paged query with the caller's page and wrapper. This method
     * adds no conditions of its own.
     */
    @Override
    public IPage<SupplierInfoChangeHead> selectChangInfoAndEnterprisePage(Page<SupplierInfoChangeHead> page, QueryWrapper<SupplierInfoChangeHead> queryWrapper) {
        return supplierInfoChangeHeadMapper.selectChangInfoAndEnterprisePage(page, queryWrapper);
    }

    /**
     * Merges two dictionary-translated views into one JSON. The head, as SupplierInfoChangeHeadVO,
     * goes in first, then the after-snapshot, so a key present in both takes the after-data's
     * value. An unknown id returns an empty object.
     */
    @Override
    public JSONObject getChangInfoDataById(String id) {
        JSONObject object = new JSONObject();
        //主表数据
        SupplierInfoChangeHead supplierInfoChangeHead = this.getById(id);
        if (supplierInfoChangeHead != null) {
            SupplierInfoChangeHeadVO supplierInfoChangeHeadVO = BeanUtil.copyProperties(supplierInfoChangeHead, SupplierInfoChangeHeadVO.class);
            // A fresh DictTranslateAspectParam with no account or template set is used for both
            // views.
            object.putAll(SpringContextUtils.getBean(DictTranslateService.class).parseJson(supplierInfoChangeHeadVO, new DictTranslateAspectParam()));
            // get(0) throws on a head without items, so the null check below never sees an empty
            // list.
            SupplierInfoChangeItem changeItem = supplierInfoChangeItemMapper.selectByMainId(supplierInfoChangeHead.getId()).get(0);
            if (changeItem != null) {
                //修改后数据ObjectStr
                String updateAfterData = changeItem.getUpdateAfterData();

                SupplierMasterDataVO masterDataVO = JSONObject.parseObject(updateAfterData, SupplierMasterDataVO.class);
                // putAll overwrites the head keys added above wherever the snapshot has the same
                // key.
                object.putAll(SpringContextUtils.getBean(DictTranslateService.class).parseJson(masterDataVO, new DictTranslateAspectParam()));
            }
        }
        return object;
    }

    /**
     * Same diff as saveInfoItem, but only over address, bank, contacts, org and custom1.
     * accessCategory is also excluded. Returns true only when a real field changed.
     */
    @Override
    public boolean isExistSupplierMaterDataUpdate(SupplierMasterDataVO supplierMasterDataVO) {
        //获取对应变字段
        List<SupplierAddressInfo> addressInfoList = supplierMasterDataVO.getSupplierAddressInfoList();
        List<SupplierBankInfo> bankInfoList = supplierMasterDataVO.getSupplierBankInfoList();
        List<SupplierContactsInfo> contactsInfoList = supplierMasterDataVO.getSupplierContactsInfoList();
        List<SupplierOrgInfo> orgInfoList = supplierMasterDataVO.getSupplierOrgInfoList();
        List<SupplierMasterCustom1> custom1List = supplierMasterDataVO.getSupplierMasterCustom1List();


        //获取当前数据表数据
        SupplierMasterDataVO oldMasterDataVO = supplierMasterDataService.getDataById(supplierMasterDataVO.getId());
        List<SupplierAddressInfo> oldAddressInfoList = oldMasterDataVO.getSupplierAddressInfoList();
        List<SupplierBankInfo> oldBankInfoList = oldMasterDataVO.getSupplierBankInfoList();
        List<SupplierContactsInfo> oldContactsInfoList = oldMasterDataVO.getSupplierContactsInfoList();
        List<SupplierOrgInfo> oldOrgInfoList = oldMasterDataVO.getSupplierOrgInfoList();
        List<SupplierMasterCustom1> oldCustom1List = oldMasterDataVO.getSupplierMasterCustom1List();

        // accessCategory is rebuilt with a trailing semicolon, as in saveInfoItem. Because it is
        // excluded below, this never counts as a change.
        String accessCategroy = "";
        // orgInfoList must not be null, because the loop iterates it directly.
        for (SupplierOrgInfo entity : orgInfoList) {
            if (StrUtil.isNotBlank(entity.getAccessCategory())) {
                accessCategroy += entity.getAccessCategory() + ";";
            }
        }
        // The caller's VO keeps the rebuilt value, with a trailing semicolon, after this method
        // returns.
        supplierMasterDataVO.setAccessCategory(accessCategroy);

        // Only five item groups are compared. For example, a change only in custom2 returns false
        // here, although saveInfoItem would record it.
        List<FieldRecordVo> list = new ArrayList<>();
        // head 数据
        list.addAll(SupplierFiledRecordAssist.getHeadFiledRecord("headData", oldMasterDataVO.getId(), "1", oldMasterDataVO, supplierMasterDataVO));

        // item 数据
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierAddressInfoList", addressInfoList, oldAddressInfoList, new SupplierAddressInfo()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierBankInfoList", bankInfoList, oldBankInfoList, new SupplierBankInfo()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierContactsInfoList", contactsInfoList, oldContactsInfoList, new SupplierContactsInfo()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierOrgInfoList", orgInfoList, oldOrgInfoList, new SupplierOrgInfo()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom1List", custom1List, oldCustom1List, new SupplierMasterCustom1()));

        if (CollUtil.isNotEmpty(list)) {
            if (list.size() > 0) {
                //过滤系统字段
                String[] excludedFields = {"supplierInfoChangeId", "supplierInfoChangeDataVersion", "supplierMasterDataId", "auditChangeTypeCode"
                        , "accessCategory", "createBy", "createById", "id", "createTime", "updateBy", "updateTime", "deleted", "keyWord", "updateById"};
                // This list differs from the one in saveInfoItem: it adds accessCategory and
                // leaves out supplierInfoChangeNumber, so a difference in that field alone counts
                // as a change here.
                List<String> strList = Arrays.asList(excludedFields);
                list = list.stream()
                        .filter(o -> !strList.contains(o.getField()))
                        .collect(Collectors.toList());

                if (list.isEmpty() || list.size() == 0) {
                    // Every path that finds nothing after filtering returns false. True is
                    // returned only below, once a real field survived.
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * 同步更新主数据至信息变更
     *
     * @param supplierMasterDataVO 供应商表单数据VO
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMainToChangInfo(SupplierMasterDataVO supplierMasterDataVO, boolean isUpdMasterData) {
        //若供应商品类编码末尾包含分号【;】 则去掉末尾分号
        if (StrUtil.isNotBlank(supplierMasterDataVO.getAccessCategory())) {
            // As in saveMain, one trailing semicolon is removed. For example, "A;B;" becomes
            // "A;B".
            String accessCategory = supplierMasterDataVO.getAccessCategory();
            if ((accessCategory.substring(accessCategory.length() - 1)).equals(";")) {
                supplierMasterDataVO.setAccessCategory(accessCategory.substring(0, accessCategory.length() - 1));
            }
        }

        //不开启审核流程 直接保存 并生效
        supplierMasterDataVO.setNeedAudit("0");
        // With needAudit "0" set here, saveInfoHead gives the head no-audit values, and the
        // after-data records needAudit "0".
        supplierMasterDataVO.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());

        // The tenant becomes the initiator on first save, and saveInfoHead compares it with the
        // form's elsAccount as it does for saveMain.
        String elsAccount = TenantContext.getTenant();
        String changeId = supplierMasterDataVO.getSupplierInfoChangeId();

        //1、单据主表处理
        SupplierInfoChangeHead supplierInfoChangeHead = this.saveInfoHead(supplierMasterDataVO, supplierMasterDataVO.getElsAccount(), elsAccount);
        //2、单据行表处理
        SupplierInfoChangeItem supplierInfoChangeItem = this.saveInfoItem(changeId, supplierMasterDataVO, supplierInfoChangeHead, elsAccount);
        // This runs only if saveInfoItem recorded a change, because it throws otherwise, so an
        // unchanged save never marks a head EFFECTIVE.
        supplierInfoChangeHead.setNeedAudit("0");
        supplierInfoChangeHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        supplierInfoChangeHead.setStatus(SupplierInfoChangStatusEnum.EFFECTIVE.getValue());
        // This second update does not check its row count.
        supplierInfoChangeHeadMapper.updateById(supplierInfoChangeHead);

        // The master is written only when the caller asks for it, with the current master version
        // copied in.
        if (isUpdMasterData) {
            // The after-data is the VO as saveInfoItem serialised it, before accessCategory was
            // rebuilt from the org rows.
            SupplierMasterDataVO masterDataVO = JSONObject.parseObject(supplierInfoChangeItem.getUpdateAfterData(), SupplierMasterDataVO.class);

            // The enterprise record link is cleared before the master write, as in confirmById.
            masterDataVO.setEnterpriseInfoRecordId("");
            SupplierMasterData masterData = supplierMasterDataService.getByAccount(masterDataVO.getElsAccount(), masterDataVO.getToElsAccount());
            masterDataVO.setDataVersion(masterData != null ? masterData.getDataVersion() : masterDataVO.getDataVersion());
            supplierMasterDataService.updateMainNoAudit(masterDataVO);
        }
    }


    /**
     * 采购方新增供应商时对供应商新增默认变更记录
     * 同步至信息变更单
     *
     * @param newMasterDataVO 更新后的供应商信息vo
     * @param oldMasterDataVO 更新前的供应商信息vo
     * @param updateType      状态 1-立即发布
     * @return com.selbelor.modules.supplier.entity.SupplierInfoChangeHead
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public SupplierInfoChangeHead insertPurchaseInfoChang(SupplierMasterDataVO newMasterDataVO, SupplierMasterDataVO oldMasterDataVO, String updateType) {

        //获取对应变字段
        List<SupplierAddressInfo> addressInfoList = newMasterDataVO.getSupplierAddressInfoList();
        // These are the new-side lists, paired with the old-side lists read just below for the
        // diff.
        List<SupplierBankInfo> bankInfoList = newMasterDataVO.getSupplierBankInfoList();
        List<SupplierContactsInfo> contactsInfoList = newMasterDataVO.getSupplierContactsInfoList();
        List<SupplierOrgInfo> orgInfoList = newMasterDataVO.getSupplierOrgInfoList();
        List<SupplierMasterCustom1> custom1List = newMasterDataVO.getSupplierMasterCustom1List();
        List<SupplierMasterCustom2> custom2List = newMasterDataVO.getSupplierMasterCustom2List();
        List<SupplierMasterCustom3> custom3List = newMasterDataVO.getSupplierMasterCustom3List();
        List<SupplierMasterCustom4> custom4List = newMasterDataVO.getSupplierMasterCustom4List();
        List<SupplierMasterCustom5> custom5List = newMasterDataVO.getSupplierMasterCustom5List();
        List<SupplierMasterCustom6> custom6List = newMasterDataVO.getSupplierMasterCustom6List();
        List<SupplierMasterCustom7> custom7List = newMasterDataVO.getSupplierMasterCustom7List();
        List<SupplierMasterCustom8> custom8List = newMasterDataVO.getSupplierMasterCustom8List();
        List<SupplierMasterCustom9> custom9List = newMasterDataVO.getSupplierMasterCustom9List();
        List<SupplierMasterCustom10> custom10List = newMasterDataVO.getSupplierMasterCustom10List();

        //获取当前数据表数据
        SupplierMasterData oldMasterData = new SupplierMasterData();
        // This entity copy supplies only the id passed to the head diff.
        BeanUtils.copyProperties(oldMasterDataVO, oldMasterData);
        List<SupplierAddressInfo> oldAddressInfoList = oldMasterDataVO.getSupplierAddressInfoList();
        List<SupplierBankInfo> oldBankInfoList = oldMasterDataVO.getSupplierBankInfoList();
        List<SupplierContactsInfo> oldContactsInfoList = oldMasterDataVO.getSupplierContactsInfoList();
        List<SupplierOrgInfo> oldOrgInfoList = oldMasterDataVO.getSupplierOrgInfoList();
        List<SupplierMasterCustom1> oldCustom1List = oldMasterDataVO.getSupplierMasterCustom1List();
        List<SupplierMasterCustom2> oldCustom2List = oldMasterDataVO.getSupplierMasterCustom2List();
        List<SupplierMasterCustom3> oldCustom3List = oldMasterDataVO.getSupplierMasterCustom3List();
        List<SupplierMasterCustom4> oldCustom4List = oldMasterDataVO.getSupplierMasterCustom4List();
        List<SupplierMasterCustom5> oldCustom5List = oldMasterDataVO.getSupplierMasterCustom5List();
        List<SupplierMasterCustom6> oldCustom6List = oldMasterDataVO.getSupplierMasterCustom6List();
        List<SupplierMasterCustom7> oldCustom7List = oldMasterDataVO.getSupplierMasterCustom7List();
        List<SupplierMasterCustom8> oldCustom8List = oldMasterDataVO.getSupplierMasterCustom8List();
        List<SupplierMasterCustom9> oldCustom9List = oldMasterDataVO.getSupplierMasterCustom9List();
        List<SupplierMasterCustom10> oldCustom10List = oldMasterDataVO.getSupplierMasterCustom10List();

        // The tenant is both the filter for reusable drafts and the initiator written on a new
        // head or item.
        String elsAccount = TenantContext.getTenant();
        SupplierMasterData masterData = new SupplierMasterData();
        // A second copy of the old side. The head's supplier id, accounts, name, template and code
        // are all taken from the before data, not the after data.
        BeanUtils.copyProperties(oldMasterDataVO, masterData);
        //1、单据主表处理
        SupplierInfoChangeHead supplierInfoChangeHead = new SupplierInfoChangeHead();
        QueryWrapper<SupplierInfoChangeHead> wrapper = new QueryWrapper<>();
        wrapper.eq("supplier_id", masterData.getId());
        wrapper.eq("initiator_els_account", elsAccount);
        // An open draft is a row for the same supplier, started by the current tenant, with status
        // "0" or "5" and any non-null publish status. The first such row is reused instead of
        // creating a second change document.
        wrapper.and(q -> q.eq("status", "0").or().eq("status", "5"));
        wrapper.isNotNull("publish_status");
        wrapper.eq("is_deleted", CommonConstant.DEL_FLAG_0);
        // The query sets no order, so when several drafts match, which one is reused is not fixed.
        List<SupplierInfoChangeHead> changeHeadList = supplierInfoChangeHeadMapper.selectList(wrapper);
        //若存在未完成的单据直接修改
        if (CollUtil.isNotEmpty(changeHeadList) && changeHeadList.size() > 0) {
            // The reused head keeps its id, number, status and version. Its version guards the
            // update further down.
            supplierInfoChangeHead = changeHeadList.get(0);
        }
        //否则新建单据并获取编码
        if (supplierInfoChangeHead == null || StrUtil.isBlank(supplierInfoChangeHead.getChangeNumber())) {
            // This runs when no draft matched, or when the reused row has a blank change number.
            // In the second case a new head is created and the old row is left as it was.
            supplierInfoChangeHead = new SupplierInfoChangeHead();
            String changeNumber = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).
                    getNextCode("supplierInfoChangeNumber", supplierInfoChangeHead, oldMasterDataVO.getElsAccount());
            // The number is drawn with the fresh head and the old side's elsAccount, before any
            // insert.
            supplierInfoChangeHead.setChangeNumber(changeNumber);
        }
        // changeId is read before any insert, so it stays blank for a new head. Later steps use
        // that blank value to choose between insert and update and to decide whether an unchanged
        // new head is deleted.
        String changeId = supplierInfoChangeHead.getId();

        //给供应商—信息变更单赋值
        supplierInfoChangeHead.setSupplierId(masterData.getId());
        if (StrUtil.isBlank(supplierInfoChangeHead.getInitiatorElsAccount())) {
            supplierInfoChangeHead.setInitiatorElsAccount(elsAccount);
        }
        supplierInfoChangeHead.setElsAccount(masterData.getElsAccount());
        supplierInfoChangeHead.setBusAccount(masterData.getElsAccount());

        //采购方名称为空时，从企业信息获取
        if (StrUtil.isBlank(masterData.getPurchaseName())) {
            // An unknown enterprise leaves the purchase name as the empty string.
            ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = supplierinvokeEnterpriseRpcService.getByElsAccount(masterData.getElsAccount());
            supplierInfoChangeHead.setPurchaseName(elsEnterpriseInfoDTO != null ? elsEnterpriseInfoDTO.getName() : "");
        } else {
            supplierInfoChangeHead.setPurchaseName(masterData.getPurchaseName());
        }
        supplierInfoChangeHead.setToElsAccount(masterData.getToElsAccount());
        supplierInfoChangeHead.setSupplierName(masterData.getSupplierName());
        supplierInfoChangeHead.setTemplateAccount(masterData.getTemplateAccount());
        supplierInfoChangeHead.setTemplateName(masterData.getTemplateName());
        supplierInfoChangeHead.setTemplateNumber(masterData.getTemplateNumber());
        supplierInfoChangeHead.setTemplateVersion(masterData.getTemplateVersion());
        supplierInfoChangeHead.setSupplierCode(masterData.getSupplierCode());
        // Attachments come from the new side and are stored as JSON. A null list is written as the
        // JSON text of null.
        supplierInfoChangeHead.setFiled(JSONObject.toJSONString(newMasterDataVO.getSupplierInfoChangeAttachmentList()));

        // needAudit comes from the before-snapshot. "0" or blank sets audit status "4", and
        // anything else sets "0".
        String needAudit = StrUtil.isNotBlank(masterData.getNeedAudit()) ? masterData.getNeedAudit() : "0";
        // Example: a blank needAudit on the old side gives "0" and audit status "4", and "1" gives
        // "1" and "0". A CONFIRM status below clears both again.
        if (needAudit.equals("0")) {
            //不开启审批流
            supplierInfoChangeHead.setNeedAudit(needAudit);
            supplierInfoChangeHead.setAuditStatus("4");
        } else {
            supplierInfoChangeHead.setNeedAudit(needAudit);
            supplierInfoChangeHead.setAuditStatus("0");
        }

        //不发布 保留原状态，为空时默认0
        if ("0".equals(updateType)) {
            // Example: a reused head with status "5" and publish status "1" keeps both, and a new
            // head gets "0" and "0". An updateType other than "0" or "1" leaves both fields as
            // they are, blank on a new head.
            supplierInfoChangeHead.setStatus(StrUtil.isBlank(supplierInfoChangeHead.getStatus()) ? "0" : supplierInfoChangeHead.getStatus());
            supplierInfoChangeHead.setPublishStatus(StrUtil.isBlank(supplierInfoChangeHead.getPublishStatus()) ? "0" : supplierInfoChangeHead.getPublishStatus());
        }

        // 直接发布
        if ("1".equals(updateType)) {
            // Direct publishing starts from CONFIRM, as releaseByIds does. The collaboration check
            // may turn it into WAIT_CONFIRM.
            supplierInfoChangeHead.setStatus(SupplierInfoChangStatusEnum.CONFIRM.getValue());
            String supicCoordination = supplierMasterDataService.getSupplierChangeCollaborationConditions(supplierInfoChangeHead.getElsAccount());
            // With no collaboration conditions configured, the status stays CONFIRM. When the
            // supplier's status text appears in the conditions string, the supplier must confirm
            // first (WAIT_CONFIRM). This is a substring test, so a short status code can match
            // inside a longer entry.
            if (StrUtil.isNotBlank(supicCoordination)) {
                if (supicCoordination.contains(newMasterDataVO.getSupplierStatus())) {
                    supplierInfoChangeHead.setStatus(SupplierInfoChangStatusEnum.WAIT_CONFIRM.getValue());
                    //审核驳回的单据重新发布时 审核状态重置为新建
                    if (AuditStatusEnum.AUDIT_REJECT.getValue().equals(supplierInfoChangeHead.getAuditStatus())) {
                        supplierInfoChangeHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
                    }
                } else {
                    supplierInfoChangeHead.setStatus(SupplierInfoChangStatusEnum.CONFIRM.getValue());
                }
            }
            // Both CONFIRM and WAIT_CONFIRM results are published, so the supplier side can see
            // the document.
            supplierInfoChangeHead.setPublishStatus("1");
        }

        //已确认时无需审核
        if (SupplierInfoChangStatusEnum.CONFIRM.getValue().equals(supplierInfoChangeHead.getStatus())) {
            // A CONFIRM head is applied to the master further down in this call, so its audit
            // fields are cleared whatever needAudit was chosen above.
            supplierInfoChangeHead.setNeedAudit("0");
            supplierInfoChangeHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }

        // isNewAdd is "0" for a newly inserted head and "1" for an updated existing one.
        // getMsgInfoList relies on this flag to choose between the "created" and "updated" message
        // texts.
        if (StrUtil.isBlank(changeId)) {
            supplierInfoChangeHead.setIsNewAdd("0");
            // The insert is expected to fill the head's id, which the item's headId takes below. A
            // later delete of this head uses the same id.
            supplierInfoChangeHeadMapper.insert(supplierInfoChangeHead);
        } else {
            //是否修改
            supplierInfoChangeHead.setIsNewAdd("1");
            //修改数据时 数据版本 乐观锁
            int count = supplierInfoChangeHeadMapper.updateById(supplierInfoChangeHead);
            // A reused head is updated under the version it was read with. A concurrent change
            // aborts before any item is written.
            Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }


        //2、单据行表处理
        SupplierInfoChangeItem supplierInfoChangeItem = new SupplierInfoChangeItem();
        if (StrUtil.isNotBlank(changeId)) {
            // A reused head is assumed to have an item. The first one is loaded so its id and
            // initiator are kept.
            supplierInfoChangeItem = supplierInfoChangeItemMapper.selectByMainId(changeId).get(0);
        }

        supplierInfoChangeItem.setHeadId(supplierInfoChangeHead.getId());
        supplierInfoChangeItem.setChangeNumber(supplierInfoChangeHead.getChangeNumber());
        if (StrUtil.isBlank(supplierInfoChangeItem.getInitiatorElsAccount())) {
            supplierInfoChangeItem.setInitiatorElsAccount(elsAccount);
        }
        // The item's accounts come from the before-side copy, matching the head.
        supplierInfoChangeItem.setElsAccount(masterData.getElsAccount());
        supplierInfoChangeItem.setToElsAccount(masterData.getToElsAccount());
        supplierInfoChangeItem.setUpdateAfterData(JSONObject.toJSONString(newMasterDataVO));
        // Unlike saveInfoItem, the before-data is the caller's old VO as given, not a fresh read
        // of the stored master.
        supplierInfoChangeItem.setUpdateBeforeData(JSONObject.toJSONString(oldMasterDataVO));

        //仅限供应商中品类的变化
        String accessCategroy = "";
        // orgInfoList comes from the new side and must not be null. The rebuilt value goes onto
        // the new VO only, after both snapshots were serialised.
        for (SupplierOrgInfo entity : orgInfoList) {
            if (StrUtil.isNotBlank(entity.getAccessCategory())) {
                accessCategroy += entity.getAccessCategory() + ";";
            }
        }
        newMasterDataVO.setAccessCategory(accessCategroy);
        // This is filled as in saveInfoItem, with the same head key and the same fourteen group
        // keys, so getDataById can read the records later.
        List<FieldRecordVo> list = new ArrayList<>();
        // head 数据
        list.addAll(SupplierFiledRecordAssist.getHeadFiledRecord("headData", oldMasterData.getId(), "1", oldMasterDataVO, newMasterDataVO));

        //item数据
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierAddressInfoList", addressInfoList, oldAddressInfoList, new SupplierAddressInfo()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierBankInfoList", bankInfoList, oldBankInfoList, new SupplierBankInfo()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierContactsInfoList", contactsInfoList, oldContactsInfoList, new SupplierContactsInfo()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierOrgInfoList", orgInfoList, oldOrgInfoList, new SupplierOrgInfo()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom1List", custom1List, oldCustom1List, new SupplierMasterCustom1()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom2List", custom2List, oldCustom2List, new SupplierMasterCustom2()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom3List", custom3List, oldCustom3List, new SupplierMasterCustom3()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom4List", custom4List, oldCustom4List, new SupplierMasterCustom4()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom5List", custom5List, oldCustom5List, new SupplierMasterCustom5()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom6List", custom6List, oldCustom6List, new SupplierMasterCustom6()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom7List", custom7List, oldCustom7List, new SupplierMasterCustom7()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom8List", custom8List, oldCustom8List, new SupplierMasterCustom8()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom9List", custom9List, oldCustom9List, new SupplierMasterCustom9()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom10List", custom10List, oldCustom10List, new SupplierMasterCustom10()));

        // This method never throws for an unchanged diff. It either deletes the new head and
        // returns null, or keeps a reused draft.
        if (!list.isEmpty()) {
            if (list.size() > 0) {
                //过滤系统字段
                String[] excludedFields = {"supplierInfoChangeId", "supplierInfoChangeNumber", "supplierInfoChangeDataVersion", "supplierMasterDataId", "auditChangeTypeCode",
                        "createBy", "createById", "id", "createTime", "updateBy", "updateTime", "deleted", "keyWord", "updateById"};
                List<String> strList = Arrays.asList(excludedFields);
                list = list.stream()
                        .filter(fieldRecord -> !strList.contains(fieldRecord.getField()))
                        .collect(Collectors.toList());

                // With no changes left after filtering, a brand-new head inserted earlier in this
                // call is deleted and null is returned, so the caller skips it in its summary. An
                // existing draft (changeId set) is kept and falls through to save its item row
                // unchanged.
                if ((list.isEmpty() || list.size() == 0) && StrUtil.isBlank(changeId)) {
                    supplierInfoChangeHeadMapper.deleteById(supplierInfoChangeHead.getId());
                    return null;
                }

                // For a reused draft with nothing left after filtering, the empty list is stored
                // as "[]", so its earlier field changes are replaced.
                supplierInfoChangeItem.setUpdateFieldData(JSONObject.toJSONString(list));
            } else if (StrUtil.isBlank(changeId)) {
                //校验内容相同，则过滤不做保存
                supplierInfoChangeHeadMapper.deleteById(supplierInfoChangeHead.getId());
                return null;
            }
        } else if (StrUtil.isBlank(changeId)) {
            //校验内容相同，则过滤不做保存
            supplierInfoChangeHeadMapper.deleteById(supplierInfoChangeHead.getId());
            // This returns right after deleting the head inserted moments before. For a reused
            // draft this branch is skipped, and its item keeps the field data it already had.
            return null;
        }

        // The item is inserted if it has no id yet. That happens for new heads, and for a reused
        // head whose item was just loaded only if that item had no id.
        if (StrUtil.isBlank(supplierInfoChangeItem.getId())) {
            supplierInfoChangeItemMapper.insert(supplierInfoChangeItem);
        } else {
            supplierInfoChangeItemMapper.updateById(supplierInfoChangeItem);
        }

        //若是确认时 则 同步至供应商主数据
        if (SupplierInfoChangStatusEnum.CONFIRM.getValue().equals(supplierInfoChangeHead.getStatus())) {
            // Only a CONFIRM head reaches the master. The after-data here is the new VO as
            // serialised before accessCategory was rebuilt.
            String updateAfterData = supplierInfoChangeItem.getUpdateAfterData();
            SupplierMasterDataVO masterDataVO = JSONObject.parseObject(updateAfterData, SupplierMasterDataVO.class);

            // masterData is replaced by the stored master found by the two accounts. Its version
            // is copied in so updateMainNoAudit accepts the write.
            masterData = supplierMasterDataService.getByAccount(masterDataVO.getElsAccount(), masterDataVO.getToElsAccount());
            masterDataVO.setDataVersion(masterData != null ? masterData.getDataVersion() : masterDataVO.getDataVersion());
            supplierMasterDataService.updateMainNoAudit(masterDataVO);
        }
        //立即发布时发送消息
        if ("1".equals(updateType)) {
            // Sent only for updateType "1", to the head's toElsAccount, whether the result was
            // CONFIRM or WAIT_CONFIRM.
            super.sendMessage(supplierInfoChangeHead.getElsAccount(), "SupplierInfoChange", "salePublish",
                    supplierInfoChangeHead.getId(), "supplierInfoChangeBusDataServiceImpl", Lists.newArrayList(supplierInfoChangeHead.getToElsAccount()));
        }
        // The returned head carries isNewAdd and the final status, which is all getMsgInfoList
        // needs besides the account, name and number.
        return supplierInfoChangeHead;
    }

    /**
     * Groups the changed heads by status and builds one message per head. NEW and WAIT_CONFIRM or
     * CONFIRM are split by isNewAdd into "updated" and "created" texts. BLACKLIST always uses
     * "updated". Other statuses give no message.
     */
    private List<String> getMsgInfoList(List<SupplierInfoChangeHead> supplierInfoChangeIds) {
        // An empty or null input list gives an empty message list.
        List<String> msgList = new ArrayList<>();
        if (CollUtil.isNotEmpty(supplierInfoChangeIds) && supplierInfoChangeIds.size() > 0) {
            // Heads with a blank status are dropped. groupingBy collects into a hash map, so the
            // order of status groups, and so of messages, is not fixed.
            Map<String, List<SupplierInfoChangeHead>> collect = supplierInfoChangeIds.stream()
                    .filter(item -> StrUtil.isNotBlank(item.getStatus()))
                    .collect(Collectors.groupingBy(SupplierInfoChangeHead::getStatus));
            // Each status key is compared with all four branches. A status matching none adds no
            // message.
            for (String key : collect.keySet()) {
                List<SupplierInfoChangeHead> headList = collect.get(key);
                if (key.equals(SupplierInfoChangStatusEnum.NEW.getValue())) {
                    Map<Boolean, List<SupplierInfoChangeHead>> map = headList.stream()
                            .collect(Collectors.partitioningBy(e -> e.getIsNewAdd().equals("1")));
                    List<SupplierInfoChangeHead> exists = map.get(true);
                    List<SupplierInfoChangeHead> notExists = map.get(false);

                    if (CollUtil.isNotEmpty(exists) && exists.size() > 0) {
                        exists.forEach(o -> {
                            // The three message parameters are the head's elsAccount, purchase
                            // name and change number, in that order.
                            String translate = I18nUtil.translate("i18n_alert_AE[01]VHAHtIHV2_2e9dd0f5", "企业[${0}-${1}]信息变更单已更新(${2})", o.getElsAccount(), o.getPurchaseName(), o.getChangeNumber());
                            msgList.add(translate);
                        });
                    }
                    if (CollUtil.isNotEmpty(notExists) && notExists.size() > 0) {
                        notExists.forEach(o -> {
                            String translate = I18nUtil.translate("i18n_alert_AE[01]VHAHtIcI2_882bb5b8", "企业[${0}-${1}]信息变更单已创建(${2})", o.getElsAccount(), o.getPurchaseName(), o.getChangeNumber());
                            msgList.add(translate);
                        });
                    }
                }
                // Every head in this group gets the "updated" text, without a split by isNewAdd.
                if (key.equals(SupplierInfoChangStatusEnum.BLACKLIST.getValue())) {
                    if (CollUtil.isNotEmpty(headList) && headList.size() > 0) {
                        headList.forEach(o -> {
                            String translate = I18nUtil.translate("i18n_alert_AE[01]VHAHtIHV2_2e9dd0f5", "企业[${0}-${1}]信息变更单已更新(${2})", o.getElsAccount(), o.getPurchaseName(), o.getChangeNumber());
                            msgList.add(translate);
                        });
                    }
                }
                // Confirmed heads use the "confirmed" variants of the created and updated texts.
                if (key.equals(SupplierInfoChangStatusEnum.CONFIRM.getValue())) {
                    Map<Boolean, List<SupplierInfoChangeHead>> map = headList.stream()
                            .collect(Collectors.partitioningBy(e -> e.getIsNewAdd().equals("1")));
                    List<SupplierInfoChangeHead> exists = map.get(true);
                    List<SupplierInfoChangeHead> notExists = map.get(false);

                    if (CollUtil.isNotEmpty(exists) && exists.size() > 0) {
                        exists.forEach(o -> {
                            String translate = I18nUtil.translate("i18n_alert_AE[01]VHAHtIHVGIRL2_f03318a7", "企业[${0}-${1}]信息变更单已更新并已确认(${2})", o.getElsAccount(), o.getPurchaseName(), o.getChangeNumber());
                            msgList.add(translate);
                        });
                    }
                    if (CollUtil.isNotEmpty(notExists) && notExists.size() > 0) {
                        notExists.forEach(o -> {
                            String translate = I18nUtil.translate("i18n_alert_AE[01]VHAHtIcIGIRL2_52eae3ea", "企业[${0}-${1}]信息变更单已创建并已确认(${2})", o.getElsAccount(), o.getPurchaseName(), o.getChangeNumber());
                            msgList.add(translate);
                        });
                    }
                }
                // Waiting heads use the "published" variants of the created and updated texts.
                if (key.equals(SupplierInfoChangStatusEnum.WAIT_CONFIRM.getValue())) {
                    Map<Boolean, List<SupplierInfoChangeHead>> map = headList.stream()
                            .collect(Collectors.partitioningBy(e -> e.getIsNewAdd().equals("1")));
                    List<SupplierInfoChangeHead> exists = map.get(true);
                    List<SupplierInfoChangeHead> notExists = map.get(false);

                    if (CollUtil.isNotEmpty(exists) && exists.size() > 0) {
                        exists.forEach(o -> {
                            String translate = I18nUtil.translate("i18n_alert_AE[01]VHAHtIHVGhx2_f998e5d1", "企业[${0}-${1}]信息变更单已更新并发布(${2})", o.getElsAccount(), o.getPurchaseName(), o.getChangeNumber());
                            msgList.add(translate);
                        });
                    }
                    if (CollUtil.isNotEmpty(notExists) && notExists.size() > 0) {
                        notExists.forEach(o -> {
                            String translate = I18nUtil.translate("i18n_alert_AE[01]VHAHtIcIGhx2_80e9262e", "企业[${0}-${1}]信息变更单已创建并发布(${2})", o.getElsAccount(), o.getPurchaseName(), o.getChangeNumber());
                            msgList.add(translate);
                        });
                    }
                }
            }
        }
        // One message per head in a handled status. The caller joins them into one string.
        return msgList;
    }

    /**
     * "fromTime" keeps only the date. All other listed fields are formatted with seconds. Missing
     * or null keys are left unchanged.
     */
    private JSONObject getDateTypeToString(JSONObject jsonObject) {
        // getDate parses the stored value with fastjson. The key is replaced in place on the same
        // object, which is also returned.
        if (jsonObject.getDate("fromTime") != null) {
            // fromTime loses its time part. A new SimpleDateFormat is built each time, and it
            // formats in the JVM's default time zone.
            jsonObject.put("fromTime", new SimpleDateFormat("yyyy-MM-dd").format(jsonObject.getDate("fromTime")));
        }
        if (jsonObject.getDate("approvedTime") != null) {
            // The remaining keys use the same pattern with seconds. A missing key or a null value
            // leaves the entry untouched.
            jsonObject.put("approvedTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("approvedTime")));
        }
        if (jsonObject.getDate("updateTimes") != null) {
            jsonObject.put("updateTimes", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("updateTimes")));
        }
        if (jsonObject.getDate("establishTime") != null) {
            jsonObject.put("establishTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("establishTime")));
        }
        if (jsonObject.getDate("toTime") != null) {
            jsonObject.put("toTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("toTime")));
        }
        if (jsonObject.getDate("revokeDate") != null) {
            jsonObject.put("revokeDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("revokeDate")));
        }
        if (jsonObject.getDate("cancelDate") != null) {
            jsonObject.put("cancelDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("cancelDate")));
        }
        if (jsonObject.getDate("registerDate") != null) {
            jsonObject.put("registerDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("registerDate")));
        }
        if (jsonObject.getDate("createTime") != null) {
            jsonObject.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("createTime")));
        }
        if (jsonObject.getDate("updateTime") != null) {
            jsonObject.put("updateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("updateTime")));
        }
        if (jsonObject.getDate("supplierTermDate") != null) {
            jsonObject.put("supplierTermDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("supplierTermDate")));
        }
        // The same instance is returned, so the caller's reassignment changes nothing beyond the
        // edits already made.
        return jsonObject;
    }

    /**
     * Overwrites the VO's enterprise fields with those of the given DTO. The DTO must not be null.
     */
    private SupplierMasterDataVO setPropertiesByEnterpriseInfo(SupplierMasterDataVO supplierMasterDataVO, com.selbelor.modules.supplier.api.dto.ElsEnterpriseInfoDTO elsEnterpriseInfo) {
        // 复制企业信息属性至供应商主数据VO
        supplierMasterDataVO.setName(elsEnterpriseInfo.getName());
        // Every listed field is overwritten, with null too when the DTO field is null, so the
        // enterprise side fully replaces these VO fields.
        supplierMasterDataVO.setPercentileScore(elsEnterpriseInfo.getPercentileScore());
        supplierMasterDataVO.setStaffNumRange(elsEnterpriseInfo.getStaffNumRange());
        supplierMasterDataVO.setFromTime(elsEnterpriseInfo.getFromTime());
        supplierMasterDataVO.setType(elsEnterpriseInfo.getType());
        supplierMasterDataVO.setBondBame(elsEnterpriseInfo.getBondBame());
        supplierMasterDataVO.setMicroEnt(elsEnterpriseInfo.getMicroEnt());
        supplierMasterDataVO.setUsedBondName(elsEnterpriseInfo.getUsedBondName());
        supplierMasterDataVO.setRegNumber(elsEnterpriseInfo.getRegNumber());
        supplierMasterDataVO.setRegCapital(elsEnterpriseInfo.getRegCapital());
        supplierMasterDataVO.setRegInstitute(elsEnterpriseInfo.getRegInstitute());
        supplierMasterDataVO.setRegLocation(elsEnterpriseInfo.getRegLocation());
        supplierMasterDataVO.setIndustry(elsEnterpriseInfo.getIndustry());
        supplierMasterDataVO.setApprovedTime(elsEnterpriseInfo.getApprovedTime());
        supplierMasterDataVO.setUpdateTimes(elsEnterpriseInfo.getUpdateTimes());
        supplierMasterDataVO.setSocialStaffNum(elsEnterpriseInfo.getSocialStaffNum());
        supplierMasterDataVO.setTags(elsEnterpriseInfo.getTags());
        supplierMasterDataVO.setTaxNumber(elsEnterpriseInfo.getTaxNumber());
        supplierMasterDataVO.setBusinessScope(elsEnterpriseInfo.getBusinessScope());
        supplierMasterDataVO.setProperty3(elsEnterpriseInfo.getProperty3());
        supplierMasterDataVO.setAlias(elsEnterpriseInfo.getAlias());
        supplierMasterDataVO.setOrgNumber(elsEnterpriseInfo.getOrgNumber());
        supplierMasterDataVO.setRegStatus(elsEnterpriseInfo.getRegStatus());
        supplierMasterDataVO.setEstablishTime(elsEnterpriseInfo.getEstablishTime());
        supplierMasterDataVO.setBondType(elsEnterpriseInfo.getBondType());
        supplierMasterDataVO.setLegalPersonName(elsEnterpriseInfo.getLegalPersonName());
        supplierMasterDataVO.setToTime(elsEnterpriseInfo.getToTime());
        supplierMasterDataVO.setActualCapital(elsEnterpriseInfo.getActualCapital());
        supplierMasterDataVO.setCompanyOrgType(elsEnterpriseInfo.getCompanyOrgType());
        supplierMasterDataVO.setBase(elsEnterpriseInfo.getBase());
        supplierMasterDataVO.setArea(elsEnterpriseInfo.getArea());
        supplierMasterDataVO.setCountry(elsEnterpriseInfo.getCountry());
        supplierMasterDataVO.setCreditCode(elsEnterpriseInfo.getCreditCode());
        supplierMasterDataVO.setHistoryNames(elsEnterpriseInfo.getHistoryNames());
        supplierMasterDataVO.setHistoryNameList(elsEnterpriseInfo.getHistoryNameList());
        supplierMasterDataVO.setBondNum(elsEnterpriseInfo.getBondNum());
        supplierMasterDataVO.setRegCapitalCurrency(elsEnterpriseInfo.getRegCapitalCurrency());
        supplierMasterDataVO.setActualCapitalCurrency(elsEnterpriseInfo.getActualCapitalCurrency());
        supplierMasterDataVO.setEmail(elsEnterpriseInfo.getEmail());
        supplierMasterDataVO.setWebsiteList(elsEnterpriseInfo.getWebsiteList());
        supplierMasterDataVO.setPhoneNumber(elsEnterpriseInfo.getPhoneNumber());
        supplierMasterDataVO.setRevokeDate(elsEnterpriseInfo.getRevokeDate());
        supplierMasterDataVO.setRevokeReason(elsEnterpriseInfo.getRevokeReason());
        supplierMasterDataVO.setCancelDate(elsEnterpriseInfo.getCancelDate());
        supplierMasterDataVO.setCancelReason(elsEnterpriseInfo.getCancelReason());
        supplierMasterDataVO.setCity(elsEnterpriseInfo.getCity());
        supplierMasterDataVO.setDistrict(elsEnterpriseInfo.getDistrict());
        supplierMasterDataVO.setCategory(elsEnterpriseInfo.getCategory());
        supplierMasterDataVO.setCategoryBig(elsEnterpriseInfo.getCategoryBig());
        supplierMasterDataVO.setCategoryMiddle(elsEnterpriseInfo.getCategoryMiddle());
        supplierMasterDataVO.setCategorySmall(elsEnterpriseInfo.getCategorySmall());
        supplierMasterDataVO.setRegisterDate(elsEnterpriseInfo.getRegisterDate());
        supplierMasterDataVO.setBusinessLicense(elsEnterpriseInfo.getBusinessLicense());
        supplierMasterDataVO.setStaging(elsEnterpriseInfo.getStaging());
        supplierMasterDataVO.setStagingReason(elsEnterpriseInfo.getStagingReason());
        // The same instance is returned, which lets callers assign the result straight back.
        return supplierMasterDataVO;
    }



    /**
     * SAP holds the head fields name, code, account group, currency and payment clause, and the bank,
     * purchasing organisation (custom2) and company (custom3) rows; a supplier without a SAP code is not there yet.
     * The recorded field changes of the item (updateFieldData) decide.
     */
    @Override
    public boolean isNeedPushToSap(SupplierMasterDataVO masterDataVO, SupplierInfoChangeItem infoChangeItem) {
        // infoChangeItem must not be null. With no supplier code or no recorded changes, nothing
        // needs pushing.
        if (masterDataVO == null || StrUtil.isBlank(masterDataVO.getSupplierCode()) || StrUtil.isBlank(infoChangeItem.getUpdateFieldData())) {
            return false;
        }
        // Head records count only for these five field names. Any other headData field is ignored.
        List<String> sapHeadFields = Arrays.asList("supplierName", "supplierCode", "accountGroup", "currency", "paymentClause");
        // A record in any of these three groups counts, whatever its field.
        List<String> sapGroups = Arrays.asList("supplierBankInfoList", "supplierMasterCustom2List", "supplierMasterCustom3List");
        // The first matching record returns true. For example, any record in supplierBankInfoList,
        // or a headData record for supplierName, is enough.
        for (FieldRecordVo record : JSONObject.parseArray(infoChangeItem.getUpdateFieldData(), FieldRecordVo.class)) {
            if (sapGroups.contains(record.getGroup()) || ("headData".equals(record.getGroup()) && sapHeadFields.contains(record.getField()))) {
                return true;
            }
        }
        // Reached when no record matched. For example, changes only to contacts or to other head
        // fields give false.
        return false;
    }
}
