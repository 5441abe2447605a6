/*
 * Manages supplier information change documents, each stored as a head row plus one item row. The
 * item holds the before and after snapshots of a supplier master record as JSON and a JSON list of
 * changed fields. The save paths (saveMain, saveMainToChangInfo and the purchaser-side
 * insertPurchaseInfoChang) build or reuse a head, diff the snapshots through
 * SupplierFiledRecordAssist and write the item. The lifecycle methods (release, submit, confirm,
 * reject, invalid) move the head status; when a change takes effect they parse the stored after
 * snapshot and write it to master data through SupplierMasterDataService.updateMainNoAudit. The
 * read paths rebuild display JSON from the stored snapshots and the template configuration, and
 * most head updates assert a non-zero row count so a stale head fails the request.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataAndEnterpriseInfoDTO;
import com.selbelor.modules.supplier.entity.PurchaseMassTube;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierCertificatedInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierFinance;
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
import com.selbelor.modules.supplier.service.SupplierCertificatedInfoService;
import com.selbelor.modules.supplier.service.SupplierInfoChangeHeadService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.util.assist.SupplierFiledJointAssist;
import com.selbelor.modules.supplier.util.assist.SupplierFiledRecordAssist;
import com.selbelor.modules.supplier.vo.EnterpriseInfoVo;
import com.selbelor.modules.supplier.vo.FieldRecordVo;
import com.selbelor.modules.supplier.vo.SupplierInfoChangeHeadVO;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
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

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Spring service bean for the change head table. It inherits updateById, getById and sendMessage
 * from BaseServiceImpl and uses the injected mappers for everything else. Its fields are only
 * injected collaborators, so a head and its item are tied together solely through the item's
 * headId.
 */
@Service
public class SupplierInfoChangeHeadServiceImpl extends BaseServiceImpl<SupplierInfoChangeHeadMapper, SupplierInfoChangeHead> implements SupplierInfoChangeHeadService {

    private static final Logger log =  LoggerFactory.getLogger(SupplierInfoChangeHeadServiceImpl.class);

	@Autowired
	private SupplierInfoChangeHeadMapper supplierInfoChangeHeadMapper;
	@Autowired
	private SupplierInfoChangeItemMapper supplierInfoChangeItemMapper;
	@Autowired
	private SupplierInfoChangeRejectionMapper supplierInfoChangeRejectionMapper;
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;
	@Autowired
	private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;
	@Autowired
    private SupplierMasterDataService supplierMasterDataService;
	/**
	 * Both certificated-info services are injected through lazy proxies, so the real beans are
	 * resolved on first use instead of when this service is built.
	 */
	@Autowired
	@Lazy
	private PurchaseCertificatedInfoService purchaseCertificatedInfoService;
	@Autowired
	@Lazy
	private SupplierCertificatedInfoService supplierCertificatedInfoService;
	
	/**
	 * Saves a change draft started from the master data screen. The VO is normalised, then
	 * saveInfoHead creates or reloads the head and saveInfoItem records the snapshots and the
	 * field diff. The VO is then updated in place with the change id, its data version and an id
	 * pointing at the head, so the caller can send it back on the next save. Everything runs in
	 * one SrmTransaction rolled back on RuntimeException, so the "no change detected" exception
	 * from saveInfoItem also undoes the head write.
	 */
	@Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(SupplierMasterDataVO supplierMasterDataVO) {
        // 校验账号是否重复
        if (CollUtil.isNotEmpty(supplierMasterDataVO.getSupplierBankInfoList())){
            // Duplicate bank accounts are rejected before any row is written; with an empty or
            // null bank list the check is skipped.
            supplierMasterDataService.checkBankAccountIsRepeat(supplierMasterDataVO.getSupplierBankInfoList());
        }
	    // When supplierMasterDataId is sent, it replaces id. This matters because saveInfoHead
	    // takes the supplier id from id and saveInfoItem loads the old master data with it.
	    if(StringUtils.isNotBlank(supplierMasterDataVO.getSupplierMasterDataId())) {
	        supplierMasterDataVO.setId(supplierMasterDataVO.getSupplierMasterDataId());
        }
        if (StringUtils.isNotBlank(supplierMasterDataVO.getAccessCategory())){
            String accessCategory = supplierMasterDataVO.getAccessCategory();
            // Only one trailing semicolon is removed: "A;B;" becomes "A;B" and "A;;" becomes "A;".
            // The trimmed value is what saveInfoItem serialises into the after snapshot.
            String substring = accessCategory.substring(accessCategory.length() - 1);
            if (substring.equals(";")){
                accessCategory=accessCategory.substring(0, accessCategory.length() - 1);
                supplierMasterDataVO.setAccessCategory(accessCategory);
            }
        }
        // The tenant of the current request is passed as elsAccount, while the VO's own elsAccount
        // goes in as optElsAccount. saveInfoHead compares the two to tell whether the operator is
        // the account named in the VO.
        String elsAccount = TenantContext.getTenant();
	    String changeId= supplierMasterDataVO.getSupplierInfoChangeId();
        // Only the exact value "1" keeps an audit and yields AUDIT_NEW. "0", "2", blank or null
        // all become "0" with NO_AUDIT_REQUIRED. saveInfoHead reads these values from the VO
        // again.
        if( StringUtils.isNotBlank(supplierMasterDataVO.getNeedAudit())){
            if ("1".equals(supplierMasterDataVO.getNeedAudit())){
                supplierMasterDataVO.setNeedAudit("1");
                supplierMasterDataVO.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            }else {
                supplierMasterDataVO.setNeedAudit("0");
                supplierMasterDataVO.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            }
        }else {
            supplierMasterDataVO.setNeedAudit("0");
            supplierMasterDataVO.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        // The item copies the head id and change number, so the head must be inserted or updated
        // before saveInfoItem runs.
        SupplierInfoChangeHead supplierInfoChangeHead = saveInfoHead(supplierMasterDataVO, supplierMasterDataVO.getElsAccount(), elsAccount);
        SupplierInfoChangeItem supplierInfoChangeItem = saveInfoItem(changeId,supplierMasterDataVO,supplierInfoChangeHead,elsAccount);
        // The version written back is the one left on the head entity after the save. On the next
        // save of the same change, saveInfoHead copies this value from
        // supplierInfoChangeDataVersion onto the reloaded head before updating it.
        supplierMasterDataVO.setSupplierInfoChangeDataVersion(supplierInfoChangeHead.getDataVersion());
        supplierMasterDataVO.setSupplierInfoChangeId(supplierInfoChangeHead.getId());
        // The item's headId equals the head id, so after this call the VO's id names the change
        // head rather than the master record. Getting back to the master id on a later save
        // depends on supplierMasterDataId, which getAfterDataById fills.
        supplierMasterDataVO.setId(supplierInfoChangeItem.getHeadId());
	}

    /**
     * Creates or reloads the change head for a supplier save and returns it persisted. With a
     * change id, the stored head is reloaded and updated. Without one, the head gets a new change
     * number and, when the operator differs from optElsAccount, is refused if the supplier already
     * has an open published change. Audit and publish fields are then derived from the VO, the
     * master copy and the two accounts; the status defaults to NEW, and the row is either updated
     * with a row-count check or inserted.
     */
    public SupplierInfoChangeHead saveInfoHead(SupplierMasterDataVO supplierMasterDataVO, String optElsAccount, String elsAccount){
        SupplierMasterData masterData = new SupplierMasterData();
        // Spring BeanUtils copies same-named properties, so masterData.getId() is the master
        // record id that saveMain placed in the VO's id.
        BeanUtils.copyProperties(supplierMasterDataVO, masterData);
        // A blank needAudit on the copy defaults to "0". This value drives the audit fields
        // further down when the head has no publish status.
        String needAudit = StringUtils.isNotBlank(masterData.getNeedAudit()) ? masterData.getNeedAudit():"0";
        SupplierInfoChangeHead supplierInfoChangeHead=new SupplierInfoChangeHead();
        String changeId=supplierMasterDataVO.getSupplierInfoChangeId();
        if(StringUtils.isNotBlank(changeId)){
            log.info("获取供应商信息变更信息-----start");
            // The client's last seen version replaces the stored one before the update. The Assert
            // after updateById then fails with the refresh-and-resubmit message when the update
            // touches no row.
            supplierInfoChangeHead = supplierInfoChangeHeadMapper.selectById(changeId);
            supplierInfoChangeHead.setDataVersion(supplierMasterDataVO.getSupplierInfoChangeDataVersion());
        }else{
            // A new head gets its number from the code rule service, keyed on the VO's elsAccount;
            // an existing head keeps its number.
            String changeNumber = invokeBaseRpcService.getNextCode("supplierInfoChangeNumber", supplierInfoChangeHead, supplierMasterDataVO.getElsAccount());
            supplierInfoChangeHead.setChangeNumber(changeNumber);
            if(!optElsAccount.equals(elsAccount)){
                // Applies only when another account raises the change. Any non-deleted head for
                // this supplier with a non-null publish status and a status in supplierNotDoing()
                // blocks a second one. For example, one such head gives count 1 and the save fails
                // with the unfinished-change message.
                QueryWrapper<SupplierInfoChangeHead> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("supplier_id",supplierMasterDataVO.getId());
                queryWrapper.eq("is_deleted", "0");
                queryWrapper.isNotNull("publish_status");
                queryWrapper.in("status", SupplierInfoChangStatusEnum.supplierNotDoing());
                Integer count = supplierInfoChangeHeadMapper.selectCount(queryWrapper);
                if (count>0){
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_APMKLMLjAHtF_f81baf8c", "当前存在未完成的变更单据！"));
                }
            }
        }
        // Same rule as saveMain: "1" sets AUDIT_NEW, anything else NO_AUDIT_REQUIRED. The
        // publish-status block below may replace these values.
        if(StringUtils.isNotBlank(supplierMasterDataVO.getNeedAudit())){
            if ("1".equals(supplierMasterDataVO.getNeedAudit())){
                supplierInfoChangeHead.setNeedAudit("1");
                supplierInfoChangeHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            }else {
                supplierInfoChangeHead.setNeedAudit("0");
                supplierInfoChangeHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            }
        }else {
            supplierInfoChangeHead.setNeedAudit("0");
            supplierInfoChangeHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        supplierInfoChangeHead.setSupplierId(masterData.getId());
        // The initiator is set only once, so a reloaded head keeps the account that first raised
        // it.
        if (StringUtils.isBlank(supplierInfoChangeHead.getInitiatorElsAccount())) {
            supplierInfoChangeHead.setInitiatorElsAccount(elsAccount);
        }
        // Both elsAccount and busAccount come from the master record's elsAccount, not from the
        // tenant.
        supplierInfoChangeHead.setElsAccount(masterData.getElsAccount());
        supplierInfoChangeHead.setBusAccount(masterData.getElsAccount());
        // When the master data has no purchase name, the enterprise record for its elsAccount
        // supplies it.
        if(StringUtils.isBlank(masterData.getPurchaseName())){
            ElsEnterpriseInfoDTO elsEnterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(masterData.getElsAccount());
            supplierInfoChangeHead.setPurchaseName(elsEnterpriseInfo.getName());
        } else {
            supplierInfoChangeHead.setPurchaseName(masterData.getPurchaseName());
        }
        supplierInfoChangeHead.setAuditChangeTypeCode(supplierMasterDataVO.getAuditChangeTypeCode());
        supplierInfoChangeHead.setToElsAccount(masterData.getToElsAccount());
        supplierInfoChangeHead.setSupplierName(masterData.getSupplierName());
        supplierInfoChangeHead.setTemplateAccount(masterData.getTemplateAccount());
        supplierInfoChangeHead.setTemplateName(masterData.getTemplateName());
        supplierInfoChangeHead.setTemplateNumber(masterData.getTemplateNumber());
        supplierInfoChangeHead.setTemplateVersion(masterData.getTemplateVersion());
        supplierInfoChangeHead.setSupplierCode(masterData.getSupplierCode());
        // Change attachments are kept on the head as a JSON string rather than in the item
        // snapshots.
        supplierInfoChangeHead.setFile(JSONObject.toJSONString(supplierMasterDataVO.getSupplierInfoChangeAttachmentList()));

        // A head already published ("1") is left alone. Otherwise it is marked unpublished ("0")
        // when the operator is a different account. With the same account and a new head, the
        // publish status stays blank.
        if(!"1".equals(supplierInfoChangeHead.getPublishStatus())){
            if (!optElsAccount.equals(elsAccount)){
                supplierInfoChangeHead.setPublishStatus("0");
            }
        }

        // Only heads whose publish status is still blank get here. needAudit "0" gives audit
        // status "4" and any other value gives "0", overriding the enum values set above. A head
        // raised by another account already has publish status "0" and keeps those values.
        if(StringUtils.isBlank(supplierInfoChangeHead.getPublishStatus())){
            if (needAudit.equals("0")){
                supplierInfoChangeHead.setNeedAudit(needAudit);
                supplierInfoChangeHead.setAuditStatus("4");
            }else {
                supplierInfoChangeHead.setNeedAudit(needAudit);
                supplierInfoChangeHead.setAuditStatus("0");
            }
        }

        // An existing status is kept, so reloading a head never resets it; a new head starts as
        // NEW.
        supplierInfoChangeHead.setStatus(StringUtils.isBlank(supplierInfoChangeHead.getStatus())? SupplierInfoChangStatusEnum.NEW.getValue() : supplierInfoChangeHead.getStatus());
        // Existing heads go through the inherited updateById, whose boolean result is asserted;
        // new heads are inserted. saveInfoItem then reads the id that the insert leaves on the
        // entity.
        if(StringUtils.isNotBlank(changeId)){
            boolean count = updateById(supplierInfoChangeHead);
            Assert.isTrue(count, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }else{
            supplierInfoChangeHeadMapper.insert(supplierInfoChangeHead);
        }
        return supplierInfoChangeHead;
    }

    /**
     * Builds or refreshes the single item of a change. It stores the VO as the after snapshot,
     * rejects duplicate contact sub-accounts and loads the current master data as the before
     * snapshot. It then diffs head fields and every item group with SupplierFiledRecordAssist,
     * drops bookkeeping fields and saves the result. When nothing changed it throws, relying on
     * the caller's transaction to undo the head that saveInfoHead already wrote.
     */
    public SupplierInfoChangeItem saveInfoItem(String changeId,SupplierMasterDataVO supplierMasterDataVO, SupplierInfoChangeHead supplierInfoChangeHead, String elsAccount){
        SupplierInfoChangeItem supplierInfoChangeItem = new SupplierInfoChangeItem();
        if(StringUtils.isNotBlank(changeId)){
            // With a change id, the existing item (the first of the head's items) is reused, so
            // its id is kept and updateById can be used below.
            supplierInfoChangeItem = supplierInfoChangeItemMapper.selectByMainId(changeId).get(0);
        }
        supplierInfoChangeItem.setHeadId(supplierInfoChangeHead.getId());
        supplierInfoChangeItem.setChangeNumber(supplierInfoChangeHead.getChangeNumber());
        if (StringUtils.isBlank(supplierInfoChangeItem.getInitiatorElsAccount())) {
            supplierInfoChangeItem.setInitiatorElsAccount(elsAccount);
        }
        supplierInfoChangeItem.setElsAccount(supplierMasterDataVO.getElsAccount());
        supplierInfoChangeItem.setToElsAccount(supplierMasterDataVO.getToElsAccount());
        // Serialised before accessCategory is rebuilt further down, so the stored after snapshot
        // holds the value the caller passed in.
        supplierInfoChangeItem.setUpdateAfterData(JSONObject.toJSONString(supplierMasterDataVO));

        List<SupplierAddressInfo> addressInfoList = supplierMasterDataVO.getSupplierAddressInfoList();
        List<SupplierBankInfo> bankInfoList = supplierMasterDataVO.getSupplierBankInfoList();
        List<SupplierContactsInfo> contactsInfoList = supplierMasterDataVO.getSupplierContactsInfoList();
        List<SupplierOrgInfo> orgInfoList = supplierMasterDataVO.getSupplierOrgInfoList();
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

        if(CollUtil.isNotEmpty(contactsInfoList)){
            // Counts each non-empty sub-account and keeps those seen more than once. For contacts
            // with sub-accounts "a", "b", "a" and "" the counts are a=2 and b=1, so collect is
            // ["a"] and the error message ends with "[a]".
            List<String> collect = contactsInfoList.stream().map(SupplierContactsInfo::getSubAccount).filter(CharSequenceUtil::isNotEmpty).collect(Collectors.toList()).stream()
                .collect(Collectors.groupingBy(Function.identity(),
                    Collectors.counting()))
                .entrySet().stream()
                .filter(entry -> entry.getValue() > 1)
                .map(Map.Entry::getKey)
                .collect(Collectors.toList());
            if (!collect.isEmpty()){
                throw new ELSBootException(I18nUtil.translate("i18n_alert_JeyVB_bee6f0d9", "子账号重复:")+collect);
            }
        }

        log.info("获取修改前的【旧数据】-----start");
        // The before snapshot is read fresh from master data by the VO's id, which saveMain set to
        // the master id; it is never taken from the client.
        SupplierMasterDataVO oldMasterDataVO = supplierMasterDataService.getDataById(supplierMasterDataVO.getId());
        log.info("获取修改前的【旧数据】-----end");
        SupplierMasterData oldMasterData = new SupplierMasterData();
        // The entity copy is used only for its id, which labels the head-level diff records.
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
        supplierInfoChangeItem.setUpdateBeforeData(JSONObject.toJSONString(oldMasterDataVO));
        //获取修改的字段
        String accessCategroy="";
        // accessCategory is recomputed from the org rows as each non-blank category followed by
        // ";". Orgs with "A", "" and "B" give "A;B;". The rebuilt value affects only the diff,
        // because the after snapshot was already serialised.
        for(SupplierOrgInfo entity1 : orgInfoList) {
            if (StringUtils.isNotBlank(entity1.getAccessCategory())){
                accessCategroy += entity1.getAccessCategory()+";";
            }
        }
        supplierMasterDataVO.setAccessCategory(accessCategroy);

        List<FieldRecordVo> list = new ArrayList<>();
        // The group names passed here ("headData" and the list property names) are stored on each
        // FieldRecordVo. getDataById later filters on them with the same strings, so both places
        // must agree.
        list.addAll(SupplierFiledRecordAssist.getHeadFiledRecord("headData",oldMasterData.getId(), "1",oldMasterDataVO,supplierMasterDataVO));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierAddressInfoList",addressInfoList,oldAddressInfoList,new SupplierAddressInfo()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierBankInfoList",bankInfoList,oldBankInfoList,new SupplierBankInfo()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierContactsInfoList",contactsInfoList,oldContactsInfoList,new SupplierContactsInfo()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierOrgInfoList",orgInfoList,oldOrgInfoList,new SupplierOrgInfo()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom1List",custom1List,oldCustom1List,new SupplierMasterCustom1()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom2List",custom2List,oldCustom2List,new SupplierMasterCustom2()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom3List",custom3List,oldCustom3List,new SupplierMasterCustom3()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom4List",custom4List,oldCustom4List,new SupplierMasterCustom4()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom5List",custom5List,oldCustom5List,new SupplierMasterCustom5()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom6List",custom6List,oldCustom6List,new SupplierMasterCustom6()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom7List",custom7List,oldCustom7List,new SupplierMasterCustom7()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom8List",custom8List,oldCustom8List,new SupplierMasterCustom8()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom9List",custom9List,oldCustom9List,new SupplierMasterCustom9()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom10List",custom10List,oldCustom10List,new SupplierMasterCustom10()));
        // An empty diff aborts the save with the no-modification error, before any item row is
        // written.
        if(list.isEmpty()||list.size()<=0){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_sMKmWLIiucrjVHW_7dae2e32", "保存失败，未检测到修改的信息！"));
        }else{
            // 排除无需记录变更的字段
            String[] str = {"supplierInfoChangeId","supplierInfoChangeNumber","supplierInfoChangeDataVersion","supplierMasterDataId","auditChangeTypeCode","createBy","createById","id","createTime","updateBy","updateTime","deleted", "keyWord", "updateById"};
            // Identity, version, change-link and audit-trail fields are removed, and the save is
            // rejected again if nothing else is left. The filter matches on field name only, so an
            // "id" or "updateTime" difference inside an item group is dropped too.
            List<String> strList = Arrays.asList(str);
            list = list.stream().filter(o->!strList.contains(o.getField())).collect(Collectors.toList());
            if(list.isEmpty()||list.size()==0){
                throw new ELSBootException(I18nUtil.translate("i18n_alert_sMKmWLIiucrjVHW_7dae2e32", "保存失败，未检测到修改的信息！"));
            }
            // The filtered diff is what getDataById reads back to mark the changed fields.
            supplierInfoChangeItem.setUpdateFieldData(JSONObject.toJSONString(list));
            // A reloaded item is updated in place; otherwise a new item is inserted carrying the
            // head id and change number set above.
            if(StringUtils.isNotBlank(changeId)){
                supplierInfoChangeItemMapper.updateById(supplierInfoChangeItem);
            }else{
                supplierInfoChangeItemMapper.insert(supplierInfoChangeItem);
            }
        }

        return supplierInfoChangeItem;
    }

    
    /**
     * Batch entry for purchaser-side changes. Each DTO yields a new-state VO and an old-state VO
     * that share every copied property. They differ only in the enterprise data and in the
     * contact, address and bank rows from the DTO's New and Old lists, and the single-record
     * overload diffs and saves them. Returned heads are collected (null meaning nothing changed),
     * and the result is one message per head joined with a full-width comma.
     */
    @Override
	public String insertPurchaseInfoChang(List<SupplierMasterDataAndEnterpriseInfoDTO> purchaseList, String type) {
	    SupplierMasterDataVO newMasterDataVO=null;
        SupplierMasterDataVO oldMasterDataVO=null;
        List<SupplierInfoChangeHead> supplierInfoChangeIds = new ArrayList<>();
        for (SupplierMasterDataAndEnterpriseInfoDTO infoDTO : purchaseList){
            newMasterDataVO = (SupplierMasterDataVO) SysUtil.copyProperties(infoDTO, SupplierMasterDataVO.class);
            // Enterprise registration fields are overwritten from the new enterprise info, so any
            // difference from the old VO in those fields appears as a head-level change.
            newMasterDataVO=setPropertiesByEnterpriseInfo(newMasterDataVO,infoDTO.getElsEnterpriseInfoNew());
            // 联系人
            List<SupplierContactsInfo> contactsInfoListNew = newMasterDataVO.getSupplierContactsInfoList();
            // The contacts become the rows copied with the DTO followed by the DTO's new contacts;
            // address and bank rows are built the same way.
            contactsInfoListNew.addAll(SysUtil.copyProperties(infoDTO.getSupplierContactsInfoListNew(), SupplierContactsInfo.class));
            newMasterDataVO.setSupplierContactsInfoList(contactsInfoListNew);
            // 地址
            List<SupplierAddressInfo> addressInfoListNew = newMasterDataVO.getSupplierAddressInfoList();
            addressInfoListNew.addAll(SysUtil.copyProperties(infoDTO.getSupplierAddressInfoListNew(), SupplierAddressInfo.class));
            newMasterDataVO.setSupplierAddressInfoList(addressInfoListNew);
            // 银行
            List<SupplierBankInfo> bankInfoListNew = newMasterDataVO.getSupplierBankInfoList();
            bankInfoListNew.addAll(SysUtil.copyProperties(infoDTO.getSupplierBankInfoListNew(), SupplierBankInfo.class));
            newMasterDataVO.setSupplierBankInfoList(bankInfoListNew);

            // The old-state VO starts from the same DTO copy, so fields not replaced below are
            // equal on both sides and produce no diff records.
            oldMasterDataVO =(SupplierMasterDataVO) SysUtil.copyProperties(infoDTO, SupplierMasterDataVO.class);
            oldMasterDataVO=setPropertiesByEnterpriseInfo(oldMasterDataVO,infoDTO.getElsEnterpriseInfoOld());
            List<SupplierContactsInfo> contactsInfoListOld = oldMasterDataVO.getSupplierContactsInfoList();
            contactsInfoListOld.addAll(SysUtil.copyProperties(infoDTO.getSupplierContactsInfoListOld(), SupplierContactsInfo.class));
            oldMasterDataVO.setSupplierContactsInfoList(contactsInfoListOld);
            List<SupplierAddressInfo> addressInfoListOld = oldMasterDataVO.getSupplierAddressInfoList();
            addressInfoListOld.addAll(SysUtil.copyProperties(infoDTO.getSupplierAddressInfoListOld(), SupplierAddressInfo.class));
            oldMasterDataVO.setSupplierAddressInfoList(addressInfoListOld);
            List<SupplierBankInfo> bankInfoListOld = oldMasterDataVO.getSupplierBankInfoList();
            bankInfoListOld.addAll(SysUtil.copyProperties(infoDTO.getSupplierBankInfoListOld(), SupplierBankInfo.class));
            oldMasterDataVO.setSupplierBankInfoList(bankInfoListOld);

            // The parsed attachment list is put on both VOs, so both snapshots carry the same
            // attachments; the single-record overload then stores it on the head.
            List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = JSONObject.parseArray(infoDTO.getSupplierInfoChangeAttachmentJson(), PurchaseAttachmentDTO.class);
            newMasterDataVO.setSupplierInfoChangeAttachmentList(purchaseAttachmentDTOList);
            oldMasterDataVO.setSupplierInfoChangeAttachmentList(purchaseAttachmentDTOList);
            SupplierInfoChangeHead head = insertPurchaseInfoChang(newMasterDataVO,oldMasterDataVO,type);
            // A null head means the single-record call found no change on a new head and deleted
            // it, so that DTO produces no message.
            if(head!=null){
                supplierInfoChangeIds.add(head);
            }
        }

        //返回消息内容
        List<String> msgInfoList = getMsgInfoList(supplierInfoChangeIds);
        String join = String.join("，", msgInfoList);
        return join;
    }


    /**
     * True when the account has at least one non-deleted change sent to it (to_els_account) with
     * status "3" and publish status "1".
     */
    @Override
    public boolean isExistUnconfirmed(String elsAccount) {
        QueryWrapper<SupplierInfoChangeHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("to_els_account", elsAccount);
        queryWrapper.eq("is_deleted", "0");
        queryWrapper.eq("status", "3");
        queryWrapper.eq("publish_status", "1");
        Integer count = supplierInfoChangeHeadMapper.selectCount(queryWrapper);
        return count>0;
    }

    /**
     * Compares two enterprise views after copying each into the supplier-api ElsEnterpriseInfoDTO,
     * diffing head fields plus address, bank and contact rows. It returns true when the diff is
     * empty or holds only a supplierInfoChangeId record, and false when anything else differs. For
     * example, a single record for a changed phone number gives false.
     */
    @Override
    public boolean isExistInfoUpdate(EnterpriseInfoVo enterpriseInfoVo, EnterpriseInfoVo enterpriseInfoVoOld){
        com.selbelor.modules.supplier.api.dto.ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = new com.selbelor.modules.supplier.api.dto.ElsEnterpriseInfoDTO();
        BeanUtils.copyProperties(enterpriseInfoVo,elsEnterpriseInfoDTO);

        List<SupplierContactsInfo> supplierContactsInfoList = enterpriseInfoVo.getSupplierContactsInfoList();
        List<SupplierAddressInfo> supplierAddressInfoList = enterpriseInfoVo.getSupplierAddressInfoList();
        List<SupplierBankInfo> supplierBankInfoList = enterpriseInfoVo.getSupplierBankInfoList();

        com.selbelor.modules.supplier.api.dto.ElsEnterpriseInfoDTO elsEnterpriseInfoDTOOld = new com.selbelor.modules.supplier.api.dto.ElsEnterpriseInfoDTO();
        BeanUtils.copyProperties(enterpriseInfoVoOld,elsEnterpriseInfoDTOOld);

        List<SupplierContactsInfo> supplierContactsInfoListOld = enterpriseInfoVoOld.getSupplierContactsInfoList();
        List<SupplierAddressInfo> supplierAddressInfoListOld = enterpriseInfoVoOld.getSupplierAddressInfoList();
        List<SupplierBankInfo> supplierBankInfoListOld = enterpriseInfoVoOld.getSupplierBankInfoList();
        
        List<FieldRecordVo> list = new ArrayList<>();
        list.addAll(SupplierFiledRecordAssist.getHeadFiledRecord("headData", elsEnterpriseInfoDTOOld.getId(), "1",elsEnterpriseInfoDTOOld,elsEnterpriseInfoDTO));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierAddressInfoList",supplierAddressInfoList,supplierAddressInfoListOld,new SupplierAddressInfo()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierBankInfoList",supplierBankInfoList,supplierBankInfoListOld,new SupplierBankInfo()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierContactsInfoList",supplierContactsInfoList,supplierContactsInfoListOld,new SupplierContactsInfo()));
        
        if(list.isEmpty()||list.size()<=0){
            return true;
        }else {
            if (list.size()==1 && list.get(0).getField().equals("supplierInfoChangeId")){
                return true;
            }else {
                return false;
            }
        }
    }

    /**
     * Makes a supplier change effective directly. The head is marked no-audit with audit status
     * "4" and status EFFECTIVE, the stored after snapshot is written to master data, and the
     * purchaser side is notified. The head update is asserted first, so a stale head fails before
     * master data is touched, and the whole sequence rolls back together on a RuntimeException.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void submit(SupplierMasterDataVO supplierMasterDataVO){
        String supplierInfoChangeId = supplierMasterDataVO.getSupplierInfoChangeId();
        SupplierInfoChangeHead supplierInfoChangeHead = supplierInfoChangeHeadMapper.selectById(supplierInfoChangeId);
        supplierInfoChangeHead.setNeedAudit("0");
        supplierInfoChangeHead.setAuditStatus("4");
        supplierInfoChangeHead.setStatus(SupplierInfoChangStatusEnum.EFFECTIVE.getValue());
        int count = supplierInfoChangeHeadMapper.updateById(supplierInfoChangeHead);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        List<SupplierInfoChangeItem> changeItemList = supplierInfoChangeItemMapper.selectByMainId(supplierInfoChangeId);
        SupplierInfoChangeItem infoChangeItem = changeItemList.get(0);
        String updateAfterData = infoChangeItem.getUpdateAfterData();
        SupplierMasterDataVO masterDataVO = JSONObject.parseObject(updateAfterData, SupplierMasterDataVO.class);
        // The master record's current version replaces the version captured in the snapshot, so
        // updateMainNoAudit works on the latest row. When no record matches the two accounts, the
        // snapshot's version is kept.
        SupplierMasterData masterData = supplierMasterDataService.getByAccount(masterDataVO.getElsAccount(), masterDataVO.getToElsAccount());
        masterDataVO.setDataVersion(masterData != null ? masterData.getDataVersion() : masterDataVO.getDataVersion());
        supplierMasterDataService.updateMainNoAudit(masterDataVO);
        // The caller's VO id is pointed at the change id, the same convention saveMain uses.
        supplierMasterDataVO.setId(supplierInfoChangeId);
        // 变更生效后，往采购方发送发布消息
        super.sendMessage(supplierInfoChangeHead.getElsAccount(), "SupplierInfoChange",
            "purchasePublish", supplierInfoChangeHead.getId(),
            "supplierInfoChangeBusDataServiceImpl", Lists.newArrayList(supplierInfoChangeHead.getElsAccount()));

    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(SupplierMasterDataVO supplierMasterDataVO) {

	}

	/**
	 * Rebuilds a change for display. The before snapshot, parsed both as a VO and as raw JSON, is
	 * the base. Head fields and each item list are re-rendered by SupplierFiledJointAssist with
	 * their group's change records and, when available, the template configuration, so changed
	 * fields can be marked. Head metadata, group flags and the frozen data from the after snapshot
	 * are added last. A head with no item throws IndexOutOfBoundsException on get(0).
	 */
	@Override
	public JSONObject getDataById(String id) {

        SupplierInfoChangeHead changeHead = supplierInfoChangeHeadMapper.selectById(id);
        List<SupplierInfoChangeItem> supplierInfoChangeItemList = supplierInfoChangeItemMapper.selectByMainId(id);
        SupplierInfoChangeItem changeItem = supplierInfoChangeItemList.get(0);
        String beforeData = changeItem.getUpdateBeforeData();
        String updateAfterData = changeItem.getUpdateAfterData();
        SupplierMasterDataVO dataVO = JSONObject.parseObject(beforeData, SupplierMasterDataVO.class);
        SupplierMasterDataVO dataVOAfter = JSONObject.parseObject(updateAfterData, SupplierMasterDataVO.class);
        // Attachments are the only part taken from the after snapshot here, so the view shows the
        // change's attachments next to the before state.
        dataVO.setSupplierInfoChangeAttachmentList(dataVOAfter.getSupplierInfoChangeAttachmentList());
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
        List<SupplierFinance> financeList = dataVO.getFinanceList();
        List<PurchaseMassTube> massTubeList = dataVO.getMassTubeList();
        dataVO.getSalesmanList();
        List<SupplierCertificatedInfo> supplierCertificatedInfoList = dataVO.getSupplierCertificatedInfoList();
        
        String fieldData = changeItem.getUpdateFieldData();
        List<FieldRecordVo> recordVoList = JSONObject.parseArray(fieldData, FieldRecordVo.class);
        // When parseArray yields null, an empty list takes its place, so every group filter below
        // still runs and returns an empty list.
        if(recordVoList == null) {
        	recordVoList = new ArrayList<>();
        }
		// Records are split by the group names the save methods stored; a group with no matching
		// records simply yields an empty list.
		List<FieldRecordVo> headRecordList = recordVoList.parallelStream().filter(o -> "headData".equals(o.getGroup())).collect(Collectors.toList());
		List<FieldRecordVo> addressRecordList = recordVoList.parallelStream().filter(o -> "supplierAddressInfoList".equals(o.getGroup())).collect(Collectors.toList());
		List<FieldRecordVo> bankRecordList = recordVoList.parallelStream().filter(o -> "supplierBankInfoList".equals(o.getGroup())).collect(Collectors.toList());
		List<FieldRecordVo> contactsRecordList = recordVoList.parallelStream().filter(o -> "supplierContactsInfoList".equals(o.getGroup())).collect(Collectors.toList());
		List<FieldRecordVo> orgRecordList = recordVoList.parallelStream().filter(o -> "supplierOrgInfoList".equals(o.getGroup())).collect(Collectors.toList());
        List<FieldRecordVo> supplierRecordCertificatedInfoList = recordVoList.parallelStream().filter(o -> "supplierCertificatedInfoList".equals(o.getGroup())).collect(Collectors.toList());
        List<FieldRecordVo> financeRecordList = recordVoList.parallelStream().filter(o -> "financeList".equals(o.getGroup())).collect(Collectors.toList());
        List<FieldRecordVo> massTubeRecordList = recordVoList.parallelStream().filter(o -> "massTubeList".equals(o.getGroup())).collect(Collectors.toList());
        
        List<FieldRecordVo> custom1RecordList = recordVoList.parallelStream().filter(o -> "supplierMasterCustom1List".equals(o.getGroup())).collect(Collectors.toList());
        List<FieldRecordVo> custom2RecordList = recordVoList.parallelStream().filter(o -> "supplierMasterCustom2List".equals(o.getGroup())).collect(Collectors.toList());
        List<FieldRecordVo> custom3RecordList = recordVoList.parallelStream().filter(o -> "supplierMasterCustom3List".equals(o.getGroup())).collect(Collectors.toList());
        List<FieldRecordVo> custom4RecordList = recordVoList.parallelStream().filter(o -> "supplierMasterCustom4List".equals(o.getGroup())).collect(Collectors.toList());
        List<FieldRecordVo> custom5RecordList = recordVoList.parallelStream().filter(o -> "supplierMasterCustom5List".equals(o.getGroup())).collect(Collectors.toList());
        List<FieldRecordVo> custom6RecordList = recordVoList.parallelStream().filter(o -> "supplierMasterCustom6List".equals(o.getGroup())).collect(Collectors.toList());
        List<FieldRecordVo> custom7RecordList = recordVoList.parallelStream().filter(o -> "supplierMasterCustom7List".equals(o.getGroup())).collect(Collectors.toList());
        List<FieldRecordVo> custom8RecordList = recordVoList.parallelStream().filter(o -> "supplierMasterCustom8List".equals(o.getGroup())).collect(Collectors.toList());
        List<FieldRecordVo> custom9RecordList = recordVoList.parallelStream().filter(o -> "supplierMasterCustom9List".equals(o.getGroup())).collect(Collectors.toList());
        List<FieldRecordVo> custom10RecordList = recordVoList.parallelStream().filter(o -> "supplierMasterCustom10List".equals(o.getGroup())).collect(Collectors.toList());
              
        
        // The raw JSON keeps every key of the stored snapshot, including ones the VO does not map,
        // and the rendered head values below are layered on top of it.
        JSONObject jsonObject = JSONObject.parseObject(beforeData);
        // Template configuration is fetched only when SupplierMasterDataVO carries @ReadConfig;
        // otherwise null is passed to every renderer below.
        ReadConfig readConfig = SupplierMasterDataVO.class.getAnnotation(ReadConfig.class);
        TemplateHeadDTO templateConfig = null;
        if(null != readConfig) {
        	templateConfig = SpringContextUtils.getBean(InvokeBaseRpcService.class).getTemplateConfig(changeHead.getTemplateAccount(), changeHead.getTemplateNumber(), changeHead.getTemplateVersion());
        }        
        // Keys returned by the head renderer overwrite the same keys of the raw snapshot through
        // putAll.
        JSONObject headObject = SupplierFiledJointAssist.getHeadJsonObjectFromConfig(changeHead.getElsAccount(), headRecordList, dataVO, SupplierMasterDataVO.class, null == templateConfig ? null : templateConfig.getTemplateConfigHeadList());       
        jsonObject.putAll(headObject);
        // Runs after the merge, so the formatted strings replace whatever date values the merged
        // object holds.
        jsonObject = getDateTypeToString(jsonObject);
        // Both infoChangId and supplierInfoChangeId carry the head id. The infoChang* keys expose
        // the head's flow, audit, status and publish fields next to the master fields, and
        // supplierInfoChangeDataVersion lets a later save send the head version back.
        jsonObject.put("infoChangId", changeHead.getId());
        jsonObject.put("supplierInfoChangeId", changeHead.getId());
        jsonObject.put("infoChangFlowId", changeHead.getFlowId());
        jsonObject.put("infoChangWorkFlowType",changeHead.getWorkFlowType());
        jsonObject.put("infoChangAuditStatus", changeHead.getAuditStatus());
        jsonObject.put("infoChangStatus", changeHead.getStatus());
        jsonObject.put("infoChangPublishStatus", changeHead.getPublishStatus());
        jsonObject.put("infoChangNeedAudit", changeHead.getNeedAudit());
        jsonObject.put("auditChangeTypeCode", changeHead.getAuditChangeTypeCode());
        jsonObject.put("supplierInfoChangeDataVersion", changeHead.getDataVersion());
        // Group flags are computed from the template coordinates on the head and the records of
        // the head, address, bank, contact, org and ten custom groups, then merged into the top
        // level.
        JSONObject groupHasStart = SupplierFiledJointAssist.getGroupHasStart(changeHead.getTemplateAccount(), changeHead.getTemplateNumber(), changeHead.getTemplateVersion(), headRecordList, addressRecordList, bankRecordList, 
        																																				contactsRecordList, orgRecordList, custom1RecordList, custom2RecordList, custom3RecordList, custom4RecordList, custom5RecordList, 
        																																				custom6RecordList, custom7RecordList, custom8RecordList, custom9RecordList, custom10RecordList);
        jsonObject.putAll(groupHasStart);
        // For each list, the template item configuration is narrowed to entries whose group code
        // equals the list name; without a template, null is passed instead.
        jsonObject.put("supplierAddressInfoList", SupplierFiledJointAssist.getItemJsonArrayFromConfig(changeHead.getElsAccount(), addressRecordList, addressInfoList, SupplierAddressInfo.class, null == templateConfig ? null : templateConfig.getTemplateConfigItemList().stream().filter(x -> "supplierAddressInfoList".equals(x.getGroupCode())).collect(Collectors.toList())));		
        jsonObject.put("supplierBankInfoList", SupplierFiledJointAssist.getItemJsonArrayFromConfig(changeHead.getElsAccount(), bankRecordList, bankInfoList, SupplierBankInfo.class, null == templateConfig ? null : templateConfig.getTemplateConfigItemList().stream().filter(x -> "supplierBankInfoList".equals(x.getGroupCode())).collect(Collectors.toList())));
        jsonObject.put("supplierContactsInfoList", SupplierFiledJointAssist.getItemJsonArrayFromConfig(changeHead.getElsAccount(), contactsRecordList, contactsInfoList, SupplierContactsInfo.class, null == templateConfig ? null : templateConfig.getTemplateConfigItemList().stream().filter(x -> "supplierContactsInfoList".equals(x.getGroupCode())).collect(Collectors.toList())));
        jsonObject.put("supplierOrgInfoList", SupplierFiledJointAssist.getItemJsonArrayFromConfig(changeHead.getElsAccount(), orgRecordList, orgInfoList, SupplierOrgInfo.class, null == templateConfig ? null : templateConfig.getTemplateConfigItemList().stream().filter(x -> "supplierOrgInfoList".equals(x.getGroupCode())).collect(Collectors.toList())));
        jsonObject.put("financeList", SupplierFiledJointAssist.getItemJsonArrayFromConfig(changeHead.getElsAccount(), financeRecordList, financeList, SupplierFinance.class, null == templateConfig ? null : templateConfig.getTemplateConfigItemList().stream().filter(x -> "financeList".equals(x.getGroupCode())).collect(Collectors.toList())));
        jsonObject.put("supplierCertificatedInfoList", SupplierFiledJointAssist.getItemJsonArrayFromConfig(changeHead.getElsAccount(), supplierRecordCertificatedInfoList, supplierCertificatedInfoList, SupplierCertificatedInfo.class, null == templateConfig ? null : templateConfig.getTemplateConfigItemList().stream().filter(x -> "supplierCertificatedInfoList".equals(x.getGroupCode())).collect(Collectors.toList())));
        jsonObject.put("massTubeList", SupplierFiledJointAssist.getItemJsonArrayFromConfig(changeHead.getElsAccount(), massTubeRecordList, massTubeList, PurchaseMassTube.class, null == templateConfig ? null : templateConfig.getTemplateConfigItemList().stream().filter(x -> "massTubeList".equals(x.getGroupCode())).collect(Collectors.toList())));
        
        // The ten custom lists go through getItemJsonArray, which takes no template configuration.
        jsonObject.put("supplierMasterCustom1List", SupplierFiledJointAssist.getItemJsonArray(changeHead.getElsAccount(),custom1RecordList, custom1List, SupplierMasterCustom1.class));
        jsonObject.put("supplierMasterCustom2List", SupplierFiledJointAssist.getItemJsonArray(changeHead.getElsAccount(),custom2RecordList, custom2List, SupplierMasterCustom2.class));
        jsonObject.put("supplierMasterCustom3List", SupplierFiledJointAssist.getItemJsonArray(changeHead.getElsAccount(),custom3RecordList, custom3List, SupplierMasterCustom3.class));
        jsonObject.put("supplierMasterCustom4List", SupplierFiledJointAssist.getItemJsonArray(changeHead.getElsAccount(),custom4RecordList, custom4List, SupplierMasterCustom4.class));
        jsonObject.put("supplierMasterCustom5List", SupplierFiledJointAssist.getItemJsonArray(changeHead.getElsAccount(),custom5RecordList, custom5List, SupplierMasterCustom5.class));
        jsonObject.put("supplierMasterCustom6List", SupplierFiledJointAssist.getItemJsonArray(changeHead.getElsAccount(),custom6RecordList, custom6List, SupplierMasterCustom6.class));
        jsonObject.put("supplierMasterCustom7List", SupplierFiledJointAssist.getItemJsonArray(changeHead.getElsAccount(),custom7RecordList, custom7List, SupplierMasterCustom7.class));
        jsonObject.put("supplierMasterCustom8List", SupplierFiledJointAssist.getItemJsonArray(changeHead.getElsAccount(),custom8RecordList, custom8List, SupplierMasterCustom8.class));
        jsonObject.put("supplierMasterCustom9List", SupplierFiledJointAssist.getItemJsonArray(changeHead.getElsAccount(),custom9RecordList, custom9List, SupplierMasterCustom9.class));
        jsonObject.put("supplierMasterCustom10List", SupplierFiledJointAssist.getItemJsonArray(changeHead.getElsAccount(),custom10RecordList, custom10List, SupplierMasterCustom10.class));

        // Frozen fields come from the after snapshot, so the view shows the frozen state being
        // submitted rather than the one before the change.
        String afterData = changeItem.getUpdateAfterData();
        JSONObject afterDataJson = JSONObject.parseObject(afterData);
        jsonObject.put("frozenFunction", afterDataJson.getString("frozenFunction"));
        jsonObject.put("supplierMasterFrozenList", afterDataJson.getJSONArray("supplierMasterFrozenList"));
        jsonObject.put("supplierMasterFrozenHistoryList", afterDataJson.getJSONArray("supplierMasterFrozenHistoryList"));

        return jsonObject;
	}

    /**
     * Returns the after snapshot shaped for editing. The master id moves to supplierMasterDataId
     * and id becomes the change head id, with the change number, audit change type and head
     * version attached. saveMain expects this shape when the edited VO is saved again.
     */
    @Override
    public SupplierMasterDataVO getAfterDataById(String id) {
        SupplierInfoChangeHead changeHead = supplierInfoChangeHeadMapper.selectById(id);
        List<SupplierInfoChangeItem> supplierInfoChangeItemList = supplierInfoChangeItemMapper.selectByMainId(id);
        SupplierInfoChangeItem changeItem = supplierInfoChangeItemList.get(0);
        String afterData = changeItem.getUpdateAfterData();
        SupplierMasterDataVO dataVO = JSONObject.parseObject(afterData, SupplierMasterDataVO.class);
        dataVO.setSupplierInfoChangeId(id);
        dataVO.setSupplierInfoChangeNumber(changeHead.getChangeNumber());
        dataVO.setSupplierMasterDataId(dataVO.getId());
        dataVO.setId(changeHead.getId());
        dataVO.setAuditChangeTypeCode(changeHead.getAuditChangeTypeCode());
        dataVO.setSupplierInfoChangeDataVersion(changeHead.getDataVersion());
        return dataVO;
    }

    @Override
	public SupplierInfoChangeHead getInfoChangById(String id) {
        return supplierInfoChangeHeadMapper.selectById(id);
    }


	/**
	 * Items are deleted before their head inside one transaction, so a failure leaves both in
	 * place.
	 */
	@Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		supplierInfoChangeItemMapper.deleteByMainId(id);
		supplierInfoChangeHeadMapper.deleteById(id);
	}

    /**
     * Voids a change. A blank id does nothing. A head whose audit status is AUDIT_DOING is refused
     * with a message that names its change number. Otherwise the status becomes INVALID, and a
     * zero-row update fails the Assert.
     */
    @Override
    public void invalidById(String id) {
	    if(StringUtils.isNotBlank(id)){
            SupplierInfoChangeHead supplierInfoChangeHead = supplierInfoChangeHeadMapper.selectById(id);
            if (AuditStatusEnum.AUDIT_DOING.getValue().equals(supplierInfoChangeHead.getAuditStatus())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_AHty0nRCiKUzsShku_a8b00fdb", "变更单号:${0}采购方正在审批中，无法作废。", new String[]{supplierInfoChangeHead.getChangeNumber()}));
            }
            supplierInfoChangeHead.setStatus(SupplierInfoChangStatusEnum.INVALID.getValue());
            int count = supplierInfoChangeHeadMapper.updateById(supplierInfoChangeHead);
            Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    /**
     * Publishes one change to the supplier side. The head is marked published and confirmed by
     * default, with its audit flags taken from the after snapshot's needAudit; the account's
     * collaboration conditions may switch it to waiting for confirmation. A head that ends up
     * confirmed has its after snapshot applied to master data at once, with audit cleared. The
     * head update is asserted and a salePublish message goes to the toElsAccount.
     */
    @Override
	public void releaseByIds(String id) {
        Assert.hasText(id, I18nUtil.translate("i18n_alert_ESWWxOLV_a67a232", "业务id不能为空"));
        SupplierInfoChangeHead head = supplierInfoChangeHeadMapper.selectById(id);
        if (head == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_WFxMK_c3d350df", "数据不存在！"));
        }
        List<SupplierInfoChangeItem> changeItemList = supplierInfoChangeItemMapper.selectByMainId(id);
        String updateAfterData = changeItemList.get(0).getUpdateAfterData();
        SupplierMasterDataVO masterDataVO = JSONObject.parseObject(updateAfterData, SupplierMasterDataVO.class);

        head.setPublishStatus("1");
        head.setStatus(SupplierInfoChangStatusEnum.CONFIRM.getValue());
        // A rejected audit is reopened as AUDIT_NEW. The needAudit checks right after it then set
        // the final audit status when needAudit is "1" or "0".
        if (AuditStatusEnum.AUDIT_REJECT.getValue().equals(head.getAuditStatus())) {
            head.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }
        head.setNeedAudit(masterDataVO.getNeedAudit());
        if ("1".equals(head.getNeedAudit())) {
            head.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }
        if ("0".equals(head.getNeedAudit())) {
            head.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        // The conditions are matched with String.contains against the supplier status, which is a
        // substring test. With conditions "1,3", status "3" gives WAIT_CONFIRM and status "2"
        // gives CONFIRM with audit cleared; conditions "12" also match status "1". Blank
        // conditions leave the status at CONFIRM.
        String supicCoordination = supplierMasterDataService.getSupplierChangeCollaborationConditions(masterDataVO.getElsAccount());
        if (StringUtils.isNotBlank(supicCoordination)) {
            if (supicCoordination.contains(masterDataVO.getSupplierStatus())) {
                head.setStatus(SupplierInfoChangStatusEnum.WAIT_CONFIRM.getValue());
            } else {
                head.setStatus(SupplierInfoChangStatusEnum.CONFIRM.getValue());
                head.setNeedAudit("0");
                head.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            }
        }
        // Only a confirmed change touches master data here, and the version from getByAccount
        // keeps the write against the current master row.
        if (SupplierInfoChangStatusEnum.CONFIRM.getValue().equals(head.getStatus())) {
            SupplierMasterData masterData = supplierMasterDataService.getByAccount(masterDataVO.getElsAccount(), masterDataVO.getToElsAccount());
            masterDataVO.setDataVersion(masterData != null ? masterData.getDataVersion() : masterDataVO.getDataVersion());
            supplierMasterDataService.updateMainNoAudit(masterDataVO);
            head.setNeedAudit("0");
            head.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        int count = supplierInfoChangeHeadMapper.updateById(head);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        super.sendMessage(head.getElsAccount(), "SupplierInfoChange", "salePublish", head.getId(), "supplierInfoChangeBusDataServiceImpl", Lists.newArrayList(head.getToElsAccount()));

    }

    /**
     * Bulk variant taking comma-separated ids. Spaces are stripped before splitting, so "a, b"
     * becomes ["a","b"]. All matching heads are set to WAIT_CONFIRM and published in one update,
     * then reselected with the same wrapper so each toElsAccount gets a salePublish message.
     * Master data is not changed and no row count is checked.
     */
    public void releaseByIdsOld(String id) {
	    if(StringUtils.isNotBlank(id)){
            List<String> ids = Arrays.asList(id.replace(" ", "").split(","));

            SupplierInfoChangeHead supplierInfoChangeHead = new SupplierInfoChangeHead();
            supplierInfoChangeHead.setStatus(SupplierInfoChangStatusEnum.WAIT_CONFIRM.getValue());
            supplierInfoChangeHead.setPublishStatus("1");
            QueryWrapper<SupplierInfoChangeHead> queryWrapper = new QueryWrapper<>();
            queryWrapper.in("id", ids);
            supplierInfoChangeHeadMapper.update(supplierInfoChangeHead, queryWrapper);
            List<SupplierInfoChangeHead> headList = supplierInfoChangeHeadMapper.selectList(queryWrapper);
            if (!headList.isEmpty() && headList.size()>0 ){
                for (SupplierInfoChangeHead head : headList){
                    super.sendMessage(head.getElsAccount(), "SupplierInfoChange",
                            "salePublish", head.getId(),
                            "supplierInfoChangeBusDataServiceImpl", Lists.newArrayList(head.getToElsAccount()));
                }
            }
        }
    }

    /**
     * Purchaser confirmation. The head becomes CONFIRM with its row count asserted, then the after
     * snapshot is written to master data. Before the write, enterpriseInfoRecordId is blanked and
     * the version is refreshed from the current master row, as saveMainToChangInfo also does.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void confirmById(String id) {
        SupplierInfoChangeHead changeHead = supplierInfoChangeHeadMapper.selectById(id);
        SupplierInfoChangeItem changeItem = supplierInfoChangeItemMapper.selectByMainId(changeHead.getId()).get(0);
        String afterData = changeItem.getUpdateAfterData();
        changeHead.setStatus(SupplierInfoChangStatusEnum.CONFIRM.getValue());
        int count = supplierInfoChangeHeadMapper.updateById(changeHead);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        SupplierMasterDataVO masterDataVO = JSONObject.parseObject(afterData, SupplierMasterDataVO.class);

        masterDataVO.setEnterpriseInfoRecordId("");
        SupplierMasterData masterData = supplierMasterDataService.getByAccount(masterDataVO.getElsAccount(), masterDataVO.getToElsAccount());
        masterDataVO.setDataVersion(masterData != null ? masterData.getDataVersion() : masterDataVO.getDataVersion());
        supplierMasterDataService.updateMainNoAudit(masterDataVO);
    }


    /**
     * Rejects a change; a blank id does nothing. Otherwise the stored head gets status BLACKLIST
     * and the reason, and its purchase name is filled from enterprise data when blank (an empty
     * string when no enterprise record is found). A rejection row keeps the reason as its opinion,
     * and a purchaseReject message goes to the toElsAccount.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void rejectedById(SupplierInfoChangeHead head) {
	    if(StringUtils.isNotBlank(head.getId())){
            SupplierInfoChangeHead oldHead = supplierInfoChangeHeadMapper.selectById(head.getId());
            if(oldHead!=null ){
                if(StringUtils.isBlank(oldHead.getPurchaseName())){
                    ElsEnterpriseInfoDTO  elsEnterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(oldHead.getElsAccount());
                    oldHead.setPurchaseName(elsEnterpriseInfo!=null? elsEnterpriseInfo.getName():"");
                }
            }
            oldHead.setStatus(SupplierInfoChangStatusEnum.BLACKLIST.getValue());
            oldHead.setRejectReason(head.getRejectReason());
            int count = supplierInfoChangeHeadMapper.updateById(oldHead);
            Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
            SupplierInfoChangeRejection rejection = new SupplierInfoChangeRejection();
            rejection.setHeadId(oldHead.getId());
            rejection.setChangeNumber(oldHead.getChangeNumber());
            rejection.setElsAccount(oldHead.getElsAccount());
            rejection.setToElsAccount(oldHead.getToElsAccount());
            rejection.setOpinion(head.getRejectReason());
            supplierInfoChangeRejectionMapper.insert(rejection);
            super.sendMessage(oldHead.getElsAccount(), "SupplierInfoChange",
                    "purchaseReject", oldHead.getId(), "supplierInfoChangeBusDataServiceImpl", Lists.newArrayList(oldHead.getToElsAccount()));

        }
    }

    /**
     * Each id is removed as in delMain, items first. The loop shares one transaction, so a failure
     * on any id rolls back the earlier deletes too.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		for(Serializable id:idList) {
			supplierInfoChangeItemMapper.deleteByMainId(id.toString());
			supplierInfoChangeHeadMapper.deleteById(id);
		}
	}

    /**
     * True when the supplier has any change that is either NEW and still unpublished (blank or
     * null publish status), or WAIT_CONFIRM or BLACKLIST with publish status "1". The three cases
     * are OR-ed inside one nested condition, so they are ANDed with the supplier filter as a
     * whole.
     */
    @Override
    public boolean isHaveNewAndWaitConfirm(String supplierId, String status){
        QueryWrapper<SupplierInfoChangeHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.and(and -> and.eq("supplier_id", supplierId));
        queryWrapper.and(and -> and.or(wrapper -> wrapper.eq("status", SupplierInfoChangStatusEnum.NEW.getValue()).and(t -> t.eq("publish_status","").or().isNull("publish_status"))).or(wrapper -> wrapper.eq("status", SupplierInfoChangStatusEnum.WAIT_CONFIRM.getValue()).and(t -> t.eq("publish_status", "1"))).or(wrapper -> wrapper.eq("status", SupplierInfoChangStatusEnum.BLACKLIST.getValue()).and(t -> t.eq("publish_status", "1"))));
        Integer count = supplierInfoChangeHeadMapper.selectCount(queryWrapper);
        return count>0;
    }

    /**
     * Decides what the supplier screen may open, in three steps on one reused wrapper. A
     * non-deleted published head in the given status yields an error. Otherwise the first draft
     * with status "0" and publish status "0", blank or null is returned in a map with status "0".
     * Failing that, the first published head with status "5" is returned with status "5", and if
     * none exists status "-1" comes back with null data.
     */
    @Override
    public Result<?> isHaveNewAndWaitConfirmOrNewData(String supplierId, String status){
        QueryWrapper<SupplierInfoChangeHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("supplier_id", supplierId);
        queryWrapper.eq("is_deleted", "0");
        queryWrapper.eq("status", status);
        queryWrapper.isNotNull("publish_status");
        Integer count = supplierInfoChangeHeadMapper.selectCount(queryWrapper);
        if (count>0){
            return  Result.error(I18nUtil.translate("i18n_alert_rnRXMKLMLjAHtFW_b17a9e8b", "该采购商存在未完成的变更单据！"));
        }else{
            // clear() drops all earlier conditions, so each step's query is built from scratch on
            // the same wrapper.
            queryWrapper.clear();
            queryWrapper.eq("supplier_id", supplierId);
            queryWrapper.eq("is_deleted", "0");
            queryWrapper.eq("status", "0");
            queryWrapper.and(t->t.eq("publish_status", "0").or().eq("publish_status", "").or().isNull("publish_status"));
            List<SupplierInfoChangeHead> infoChangeHeadList = supplierInfoChangeHeadMapper.selectList(queryWrapper);
            if(!infoChangeHeadList.isEmpty() && infoChangeHeadList.size()>0){
                SupplierInfoChangeHead supplierInfoChangeHead = infoChangeHeadList.get(0);
                Map map = new HashMap();
                map.put("status", "0");
                map.put("data", supplierInfoChangeHead);
                return Result.ok(map);
            }else {
                queryWrapper.clear();
                queryWrapper.eq("supplier_id", supplierId);
                queryWrapper.eq("is_deleted", "0");
                queryWrapper.eq("status", "5");
                queryWrapper.eq("publish_status", "1");
                queryWrapper.and(t->t.eq("publish_status", "1").or().eq("publish_status", "").or().isNull("publish_status"));
                List<SupplierInfoChangeHead> list = supplierInfoChangeHeadMapper.selectList(queryWrapper);
                if(!list.isEmpty() && list.size()>0){
                    SupplierInfoChangeHead supplierInfoChangeHead = list.get(0);
                    Map map = new HashMap();
                    map.put("status", "5");
                    map.put("data", supplierInfoChangeHead);
                    return Result.ok(map);
                }else {
                    Map map = new HashMap();
                    map.put("status", "-1");
                    map.put("data", null);
                    return Result.ok(map);
                }
            }
        }
    }

    /**
     * The same lookup without the blocking step. It returns first a draft with status "0" and
     * publish "0", then a published head with status "5", each directly; if neither exists, an
     * error result is returned.
     */
    @Override
    public Result<?> isHaveNewData(String supplierId){
        QueryWrapper<SupplierInfoChangeHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("supplier_id", supplierId);
        queryWrapper.eq("is_deleted", "0");
        queryWrapper.eq("status", "0");
        queryWrapper.eq("publish_status", "0");
        List<SupplierInfoChangeHead> infoChangeHeadList = supplierInfoChangeHeadMapper.selectList(queryWrapper);
        if(!infoChangeHeadList.isEmpty() && infoChangeHeadList.size()>0){
            SupplierInfoChangeHead supplierInfoChangeHead = infoChangeHeadList.get(0);
            return Result.ok(supplierInfoChangeHead);
        }else {
            queryWrapper.clear();
            queryWrapper.eq("supplier_id", supplierId);
            queryWrapper.eq("is_deleted", "0");
            queryWrapper.eq("status", "5");
            queryWrapper.eq("publish_status", "1");
            List<SupplierInfoChangeHead> list = supplierInfoChangeHeadMapper.selectList(queryWrapper);
            if(!list.isEmpty() && list.size()>0){
                SupplierInfoChangeHead supplierInfoChangeHead = list.get(0);
                return Result.ok(supplierInfoChangeHead);
            }else{
                return Result.error("Unable to find data");
            }
        }
    }

    /**
     * Lists the supplier's non-deleted changes with status "1" or "4", newest first by
     * create_time.
     */
    @Override
    public List<SupplierInfoChangeHead> getEffectiveListBySupplierId(String supplierId) {
        List<String> status = new ArrayList<>();
        status.add("1");
        status.add("4");
        QueryWrapper<SupplierInfoChangeHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("supplier_id", supplierId);
        queryWrapper.eq("is_deleted", "0");
        queryWrapper.in("status", status);
        queryWrapper.orderByDesc("create_time");
        List<SupplierInfoChangeHead> list = supplierInfoChangeHeadMapper.selectList(queryWrapper);
        return list;
    }

    @Override
    public IPage<SupplierInfoChangeHead> selectChangInfoAndEnterprisePage(Page<SupplierInfoChangeHead> page, QueryWrapper<SupplierInfoChangeHead> queryWrapper) {
        return supplierInfoChangeHeadMapper.selectChangInfoAndEnterprisePage(page, queryWrapper);
    }

    /**
     * 获取变更单及变更后数据（含字典翻译）
     */
    @Override
    public JSONObject getChangInfoDataById(String id) {
        JSONObject object = new JSONObject();
        SupplierInfoChangeHead supplierInfoChangeHead = this.getById(id);
        if (supplierInfoChangeHead != null){
            // The head is copied to its VO and wrapped in a Result so DictAspect can translate
            // dictionary codes. The cast that follows requires parseDictText to leave a JSONObject
            // as the result.
            SupplierInfoChangeHeadVO supplierInfoChangeHeadVO = BeanUtil.copyProperties(supplierInfoChangeHead, SupplierInfoChangeHeadVO.class);
            Result<?> result = Result.ok(supplierInfoChangeHeadVO);
            DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
            dictAspect.parseDictText(result);
            object.putAll((JSONObject) result.getResult());

            // get(0) throws when the head has no item, so the null check only covers a null
            // element.
            SupplierInfoChangeItem changeItem = supplierInfoChangeItemMapper.selectByMainId(supplierInfoChangeHead.getId()).get(0);
            if (changeItem != null){
                String updateAfterData = changeItem.getUpdateAfterData();
                SupplierMasterDataVO masterDataVO = JSONObject.parseObject(updateAfterData, SupplierMasterDataVO.class);
                result = Result.ok(masterDataVO);
                dictAspect.parseDictText(result);
                // After-data keys are merged after the head keys, so when both define a key such
                // as id or elsAccount, the snapshot value wins.
                object.putAll((JSONObject) result.getResult());
            }
        }
        return object;
    }

    /**
     * Reports whether the VO differs from the stored master record. It uses the same diff as
     * saveInfoItem, but only for head fields and address, bank, contact, org and custom1 rows.
     * Unlike the save path it also ignores accessCategory and does not ignore
     * supplierInfoChangeNumber. It returns true when any record survives the filter, and it
     * rewrites the VO's accessCategory as a side effect.
     */
    @Override
    public boolean isExistSupplierMaterDataUpdate(SupplierMasterDataVO supplierMasterDataVO) {
        List<SupplierAddressInfo> addressInfoList = supplierMasterDataVO.getSupplierAddressInfoList();
        List<SupplierBankInfo> bankInfoList = supplierMasterDataVO.getSupplierBankInfoList();
        List<SupplierContactsInfo> contactsInfoList = supplierMasterDataVO.getSupplierContactsInfoList();
        List<SupplierOrgInfo> orgInfoList = supplierMasterDataVO.getSupplierOrgInfoList();
        List<SupplierMasterCustom1> custom1List = supplierMasterDataVO.getSupplierMasterCustom1List();

        SupplierMasterDataVO oldMasterDataVO = supplierMasterDataService.getDataById(supplierMasterDataVO.getId());
        List<SupplierAddressInfo> oldAddressInfoList = oldMasterDataVO.getSupplierAddressInfoList();
        List<SupplierBankInfo> oldBankInfoList = oldMasterDataVO.getSupplierBankInfoList();
        List<SupplierContactsInfo> oldContactsInfoList = oldMasterDataVO.getSupplierContactsInfoList();
        List<SupplierOrgInfo> oldOrgInfoList = oldMasterDataVO.getSupplierOrgInfoList();
        List<SupplierMasterCustom1> oldCustom1List = oldMasterDataVO.getSupplierMasterCustom1List();

        //获取修改的字段
        String accessCategroy="";
        // Same rebuild as in saveInfoItem: orgs with "A" and "B" give "A;B;", written back onto
        // the caller's VO.
        for(SupplierOrgInfo entity : orgInfoList) {
            if (StringUtils.isNotBlank(entity.getAccessCategory())){
                accessCategroy += entity.getAccessCategory()+";";
            }
        }
        supplierMasterDataVO.setAccessCategory(accessCategroy);

        List<FieldRecordVo> list = new ArrayList<>();
        list.addAll(SupplierFiledRecordAssist.getHeadFiledRecord("headData",oldMasterDataVO.getId(), "1",oldMasterDataVO,supplierMasterDataVO));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierAddressInfoList",addressInfoList,oldAddressInfoList,new SupplierAddressInfo()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierBankInfoList",bankInfoList,oldBankInfoList,new SupplierBankInfo()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierContactsInfoList",contactsInfoList,oldContactsInfoList,new SupplierContactsInfo()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierOrgInfoList",orgInfoList,oldOrgInfoList,new SupplierOrgInfo()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom1List",custom1List,oldCustom1List,new SupplierMasterCustom1()));

        if(CollUtil.isEmpty(list) ||list.size()<=0){
            return false;
        }else{
            // 排除无需记录变更的字段
            String[] str = {"supplierInfoChangeId","supplierInfoChangeDataVersion","supplierMasterDataId","auditChangeTypeCode","accessCategory","createBy","createById","id","createTime","updateBy","updateTime","deleted", "keyWord", "updateById"};
            // Bookkeeping fields are dropped by name before deciding; accessCategory is in this
            // list, so a difference only there reports no change.
            List<String> strList = Arrays.asList(str);
            list = list.stream().filter(o->!strList.contains(o.getField())).collect(Collectors.toList());
            if(!list.isEmpty() && list.size()!=0){
                return true;
            }else {
                return false;
            }
        }
    }

    /**
     * Saves a change that takes effect immediately. Audit is forced off, saveInfoHead and
     * saveInfoItem run as in saveMain, and the head is then set to EFFECTIVE. When isUpdMasterData
     * is true, the after snapshot is also written to master data in the same transaction. There is
     * no bank account check and no supplierMasterDataId mapping here, so the VO's id must already
     * be the master id.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMainToChangInfo(SupplierMasterDataVO supplierMasterDataVO, boolean isUpdMasterData) {
        if (StringUtils.isNotBlank(supplierMasterDataVO.getAccessCategory())){
            String accessCategory = supplierMasterDataVO.getAccessCategory();
            String substring = accessCategory.substring(accessCategory.length() - 1);
            if (substring.equals(";")){
                accessCategory=accessCategory.substring(0, accessCategory.length() - 1);
                supplierMasterDataVO.setAccessCategory(accessCategory);
            }
        }
        supplierMasterDataVO.setNeedAudit("0");
        supplierMasterDataVO.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());

        String elsAccount = TenantContext.getTenant();
        String changeId= supplierMasterDataVO.getSupplierInfoChangeId();
        SupplierInfoChangeHead supplierInfoChangeHead = saveInfoHead(supplierMasterDataVO, supplierMasterDataVO.getElsAccount(), elsAccount);
        SupplierInfoChangeItem supplierInfoChangeItem = saveInfoItem(changeId,supplierMasterDataVO,supplierInfoChangeHead,elsAccount);

        // The head returned by saveInfoHead is updated a second time through the mapper, and this
        // update's row count is not checked.
        supplierInfoChangeHead.setNeedAudit("0");
        supplierInfoChangeHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        supplierInfoChangeHead.setStatus(SupplierInfoChangStatusEnum.EFFECTIVE.getValue());
        supplierInfoChangeHeadMapper.updateById(supplierInfoChangeHead);
        if (isUpdMasterData){
            // The snapshot is parsed back from the item rather than taken from the VO, so master
            // data receives exactly what was stored, including the accessCategory trimmed before
            // serialisation.
            SupplierMasterDataVO masterDataVO = JSONObject.parseObject(supplierInfoChangeItem.getUpdateAfterData(), SupplierMasterDataVO.class);
            masterDataVO.setEnterpriseInfoRecordId("");
            SupplierMasterData masterData = supplierMasterDataService.getByAccount(masterDataVO.getElsAccount(), masterDataVO.getToElsAccount());
            masterDataVO.setDataVersion(masterData != null ? masterData.getDataVersion() : masterDataVO.getDataVersion());
            supplierMasterDataService.updateMainNoAudit(masterDataVO);
        }
    }

    /**
        采购方创建数据0和发布数据1时操作的方法
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public SupplierInfoChangeHead insertPurchaseInfoChang(SupplierMasterDataVO newMasterDataVO, SupplierMasterDataVO oldMasterDataVO, String updateType) {
        // Saves one purchaser-side change from a prepared new and old VO. An open head raised by
        // the same tenant for the supplier is reused; otherwise a numbered head is created.
        // updateType "0" keeps it as a draft, and "1" publishes it with a status set from the
        // collaboration conditions. The item gets both snapshots and the filtered diff. A new head
        // with no change is deleted and null is returned; a confirmed head also updates master
        // data, and a published one notifies the toElsAccount.
        List<SupplierAddressInfo> addressInfoList = newMasterDataVO.getSupplierAddressInfoList();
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
        
        SupplierMasterData oldMasterData = new SupplierMasterData();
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

        String elsAccount = TenantContext.getTenant();
        SupplierMasterData masterData = new SupplierMasterData();
        // Head fields such as supplier id, accounts, template, supplier code and purchase name are
        // all read from the old VO.
        BeanUtils.copyProperties(oldMasterDataVO, masterData);
        SupplierInfoChangeHead supplierInfoChangeHead=new SupplierInfoChangeHead();
        // 查找当前采购商未完成的变更单据，存在则复用
        QueryWrapper<SupplierInfoChangeHead> wrapper = new QueryWrapper<>();
        // An existing head is reused when it has the same supplier and initiator, status "0" or
        // "5", a non-null publish status and is not deleted; the first match wins.
        wrapper.eq("supplier_id", masterData.getId());
        wrapper.eq("initiator_els_account", elsAccount);
        wrapper.and(q -> q.eq("status","0").or().eq("status","5"));
        wrapper.isNotNull("publish_status");
        wrapper.eq("is_deleted", CommonConstant.DEL_FLAG_0);
        List<SupplierInfoChangeHead> changeHeadList = supplierInfoChangeHeadMapper.selectList(wrapper);
        if(CollUtil.isNotEmpty(changeHeadList) && changeHeadList.size()>0){
            supplierInfoChangeHead=changeHeadList.get(0);
        }
        // A head without a change number, which includes the fresh entity created above, is
        // replaced by a new entity with a generated number. A reused head keeps its number and id.
        if (supplierInfoChangeHead==null || StringUtils.isBlank(supplierInfoChangeHead.getChangeNumber())) {
            supplierInfoChangeHead = new SupplierInfoChangeHead();
            String changeNumber = invokeBaseRpcService.getNextCode("supplierInfoChangeNumber",
                    supplierInfoChangeHead, oldMasterDataVO.getElsAccount());
            supplierInfoChangeHead.setChangeNumber(changeNumber);
        }
        // A blank id marks a new head. It decides insert versus update, item reuse, isNewAdd, and
        // whether the head is deleted when nothing changed.
        String changeId = supplierInfoChangeHead.getId();

        supplierInfoChangeHead.setSupplierId(masterData.getId());
        if (StringUtils.isBlank(supplierInfoChangeHead.getInitiatorElsAccount())) {
            supplierInfoChangeHead.setInitiatorElsAccount(elsAccount);
        }
        supplierInfoChangeHead.setElsAccount(masterData.getElsAccount());
        supplierInfoChangeHead.setBusAccount(masterData.getElsAccount());
        if(StringUtils.isBlank(masterData.getPurchaseName())){
            ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = supplierinvokeEnterpriseRpcService.getByElsAccount(masterData.getElsAccount());
            supplierInfoChangeHead.setPurchaseName(elsEnterpriseInfoDTO != null ? elsEnterpriseInfoDTO.getName():"");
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
        supplierInfoChangeHead.setFile(JSONObject.toJSONString(newMasterDataVO.getSupplierInfoChangeAttachmentList()));

        // Audit flags come from the old master data's needAudit: "0" or blank gives audit status
        // "4", any other value gives "0".
        String needAudit =StringUtils.isNotBlank(masterData.getNeedAudit()) ? masterData.getNeedAudit():"0";
        if (needAudit.equals("0")){
            supplierInfoChangeHead.setNeedAudit(needAudit);
            supplierInfoChangeHead.setAuditStatus("4");
        }else {
            supplierInfoChangeHead.setNeedAudit(needAudit);
            supplierInfoChangeHead.setAuditStatus("0");
        }

        // Draft mode fills status and publish status only when they are blank, defaulting both to
        // "0", so a reused head keeps its values.
        if("0".equals(updateType)){
            supplierInfoChangeHead.setStatus(StringUtils.isBlank(supplierInfoChangeHead.getStatus())? "0" : supplierInfoChangeHead.getStatus());
            supplierInfoChangeHead.setPublishStatus(StringUtils.isBlank(supplierInfoChangeHead.getPublishStatus())? "0" : supplierInfoChangeHead.getPublishStatus());
        }

        // Publish mode follows releaseByIds: CONFIRM by default, WAIT_CONFIRM when the
        // collaboration conditions contain the new VO's supplier status, and the head is always
        // marked published.
        if("1".equals(updateType)){
            supplierInfoChangeHead.setStatus(SupplierInfoChangStatusEnum.CONFIRM.getValue());
            String supicCoordination = supplierMasterDataService.getSupplierChangeCollaborationConditions(supplierInfoChangeHead.getElsAccount());
            if (StringUtils.isNotBlank(supicCoordination)) {
                if (supicCoordination.contains(newMasterDataVO.getSupplierStatus())) {
                    supplierInfoChangeHead.setStatus(SupplierInfoChangStatusEnum.WAIT_CONFIRM.getValue());
                    if (AuditStatusEnum.AUDIT_REJECT.getValue().equals(supplierInfoChangeHead.getAuditStatus())) {
                        supplierInfoChangeHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
                    }
                } else {
                    supplierInfoChangeHead.setStatus(SupplierInfoChangStatusEnum.CONFIRM.getValue());
                }
            }
            supplierInfoChangeHead.setPublishStatus("1");
        }

        // A confirmed head is set to need no audit, whatever values were set above.
        if (SupplierInfoChangStatusEnum.CONFIRM.getValue().equals(supplierInfoChangeHead.getStatus())){
            supplierInfoChangeHead.setNeedAudit("0");
            supplierInfoChangeHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }

        // isNewAdd is "0" for an inserted head and "1" for a reused one; getMsgInfoList uses it to
        // choose between created and updated wording.
        if(StringUtils.isBlank(changeId)) {
            supplierInfoChangeHead.setIsNewAdd("0");
            supplierInfoChangeHeadMapper.insert(supplierInfoChangeHead);
        }else{
            supplierInfoChangeHead.setIsNewAdd("1");
            int count = supplierInfoChangeHeadMapper.updateById(supplierInfoChangeHead);
            Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
        
        SupplierInfoChangeItem supplierInfoChangeItem = new SupplierInfoChangeItem();
        if(StringUtils.isNotBlank(changeId)){
            supplierInfoChangeItem = supplierInfoChangeItemMapper.selectByMainId(changeId).get(0);
        }
        // The item is linked to the head only after the head write, because a new head has its id
        // only once it is inserted.
        supplierInfoChangeItem.setHeadId(supplierInfoChangeHead.getId());
        supplierInfoChangeItem.setChangeNumber(supplierInfoChangeHead.getChangeNumber());
        if (StringUtils.isBlank(supplierInfoChangeItem.getInitiatorElsAccount())) {
            supplierInfoChangeItem.setInitiatorElsAccount(elsAccount);
        }
        supplierInfoChangeItem.setElsAccount(masterData.getElsAccount());
        supplierInfoChangeItem.setToElsAccount(masterData.getToElsAccount());
        // Both snapshots are serialised before accessCategory is rebuilt, so neither contains the
        // rebuilt value.
        supplierInfoChangeItem.setUpdateAfterData(JSONObject.toJSONString(newMasterDataVO));
        supplierInfoChangeItem.setUpdateBeforeData(JSONObject.toJSONString(oldMasterDataVO));


        //获取修改的字段
        String accessCategroy="";
        // Rebuilt as in saveInfoItem, with each non-blank org category followed by ";", and used
        // only by the diff below.
        for(SupplierOrgInfo entity1 : orgInfoList) {
            if (StringUtils.isNotBlank(entity1.getAccessCategory())){
                accessCategroy += entity1.getAccessCategory()+";";
            }
        }
        newMasterDataVO.setAccessCategory(accessCategroy);

        List<FieldRecordVo> list = new ArrayList<>();
        list.addAll(SupplierFiledRecordAssist.getHeadFiledRecord("headData",oldMasterData.getId(), "1",oldMasterDataVO,newMasterDataVO));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierAddressInfoList",addressInfoList,oldAddressInfoList,new SupplierAddressInfo()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierBankInfoList",bankInfoList,oldBankInfoList,new SupplierBankInfo()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierContactsInfoList",contactsInfoList,oldContactsInfoList,new SupplierContactsInfo()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierOrgInfoList",orgInfoList,oldOrgInfoList,new SupplierOrgInfo()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom1List",custom1List,oldCustom1List,new SupplierMasterCustom1()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom2List",custom2List,oldCustom2List,new SupplierMasterCustom2()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom3List",custom3List,oldCustom3List,new SupplierMasterCustom3()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom4List",custom4List,oldCustom4List,new SupplierMasterCustom4()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom5List",custom5List,oldCustom5List,new SupplierMasterCustom5()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom6List",custom6List,oldCustom6List,new SupplierMasterCustom6()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom7List",custom7List,oldCustom7List,new SupplierMasterCustom7()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom8List",custom8List,oldCustom8List,new SupplierMasterCustom8()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom9List",custom9List,oldCustom9List,new SupplierMasterCustom9()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("supplierMasterCustom10List",custom10List,oldCustom10List,new SupplierMasterCustom10()));
        

        // When no record is produced, a new head is deleted and null is returned. A reused head
        // falls through, and its item keeps the field data it already had.
        if(list.isEmpty()||list.size()<=0){
            // 无修改且为新建的单据时，删除刚创建的表头
            if(StringUtils.isBlank(changeId)) {
                supplierInfoChangeHeadMapper.deleteById(supplierInfoChangeHead.getId());
                return null;
            }
        }else{
            // 排除无需记录变更的字段
            String[] str = {"supplierInfoChangeId","supplierInfoChangeNumber","supplierInfoChangeDataVersion","supplierMasterDataId","auditChangeTypeCode","createBy","createById","id","createTime","updateBy","updateTime","deleted", "keyWord", "updateById"};
            // Dropping bookkeeping fields can empty the list. A new head is then deleted, while a
            // reused head stores the empty list "[]".
            List<String> strList = Arrays.asList(str);
            list = list.stream().filter(o->!strList.contains(o.getField())).collect(Collectors.toList());
            if((list.isEmpty()||list.size()==0) && StringUtils.isBlank(changeId)){
                supplierInfoChangeHeadMapper.deleteById(supplierInfoChangeHead.getId());
                return null;
            }
            supplierInfoChangeItem.setUpdateFieldData(JSONObject.toJSONString(list));
        }


        // Decided by the item's own id, which is set only when an existing item was loaded.
        if(StringUtils.isBlank(supplierInfoChangeItem.getId())){
            supplierInfoChangeItemMapper.insert(supplierInfoChangeItem);
        }else{
            supplierInfoChangeItemMapper.updateById(supplierInfoChangeItem);
        }
        // 变更已确认时，更新主数据
        if(SupplierInfoChangStatusEnum.CONFIRM.getValue().equals(supplierInfoChangeHead.getStatus())) {
            // A confirmed change is applied right away, with the master version refreshed from the
            // current record found by the two accounts.
            String updateAfterData = supplierInfoChangeItem.getUpdateAfterData();
            SupplierMasterDataVO masterDataVO = JSONObject.parseObject(updateAfterData, SupplierMasterDataVO.class);
            masterData = supplierMasterDataService.getByAccount(masterDataVO.getElsAccount(), masterDataVO.getToElsAccount());
            masterDataVO.setDataVersion(masterData != null ? masterData.getDataVersion() : masterDataVO.getDataVersion());
            supplierMasterDataService.updateMainNoAudit(masterDataVO);
        }

        // Only publish mode notifies the supplier side; drafts send nothing.
        if("1".equals(updateType)){
            super.sendMessage(supplierInfoChangeHead.getElsAccount(), "SupplierInfoChange",
                    "salePublish", supplierInfoChangeHead.getId(), "supplierInfoChangeBusDataServiceImpl",
                    Lists.newArrayList(supplierInfoChangeHead.getToElsAccount()));
        }
        return supplierInfoChangeHead;
    }

    /**
     * Builds the result messages of the batch call. Heads with a non-blank status are grouped by
     * status. NEW, CONFIRM and WAIT_CONFIRM heads are split by isNewAdd "1" into updated and
     * created wording, BLACKLIST heads always use the updated wording, and other statuses add
     * nothing. groupingBy collects into a HashMap, so messages follow its key order rather than
     * input order.
     */
    private List<String> getMsgInfoList(List<SupplierInfoChangeHead> supplierInfoChangeIds) {
        List<String> msgList = new ArrayList<>();
        if (CollUtil.isNotEmpty(supplierInfoChangeIds)&&supplierInfoChangeIds.size()>0){
            Map<String, List<SupplierInfoChangeHead>> collect = supplierInfoChangeIds.stream().filter(item -> StringUtils.isNotBlank(item.getStatus())).
                    collect(Collectors.groupingBy(SupplierInfoChangeHead::getStatus));
            for (String key : collect.keySet()) {
                // 根据不同的情况获取信息
                List<SupplierInfoChangeHead> headList = collect.get(key);
                if(key.equals(SupplierInfoChangStatusEnum.NEW.getValue())){
                    // partitioningBy always yields both the true and false keys, possibly with
                    // empty lists. Heads from insertPurchaseInfoChang always have isNewAdd set, so
                    // the equals call has a value to work on.
                    Map<Boolean, List<SupplierInfoChangeHead>> map = headList.stream().collect(Collectors.partitioningBy(e -> e.getIsNewAdd().equals("1")));
                    List<SupplierInfoChangeHead> exists = map.get(true);
                    List<SupplierInfoChangeHead> notExists = map.get(false);
                    if(CollUtil.isNotEmpty(exists) && exists.size()>0){
                        exists.forEach(o->{
                            // Placeholders take the els account, purchase name and change number.
                            // A reused head for account 100 with purchase name P and number C1
                            // reads "[100-P]" and "(C1)".
                            String translate = I18nUtil.translate("i18n_alert_AE[01]VHAHtIHV2_2e9dd0f5", "企业[${0}-${1}]信息变更单已更新(${2})", new String[]{o.getElsAccount(), o.getPurchaseName(), o.getChangeNumber()});
                            msgList.add(translate);
                        });
                    }
                    if(CollUtil.isNotEmpty(notExists) && notExists.size()>0){
                        notExists.forEach(o->{
                            String translate = I18nUtil.translate("i18n_alert_AE[01]VHAHtIcI2_882bb5b8", "企业[${0}-${1}]信息变更单已创建(${2})", new String[]{o.getElsAccount(), o.getPurchaseName(), o.getChangeNumber()});
                            msgList.add(translate);
                        });
                    }
                }
                if(key.equals(SupplierInfoChangStatusEnum.BLACKLIST.getValue())&&CollUtil.isNotEmpty(headList)&&headList.size()>0){
                    headList.forEach(o->{
                        String translate = I18nUtil.translate("i18n_alert_AE[01]VHAHtIHV2_2e9dd0f5", "企业[${0}-${1}]信息变更单已更新(${2})", new String[]{o.getElsAccount(), o.getPurchaseName(), o.getChangeNumber()});
                        msgList.add(translate);
                    });
                }
                if(key.equals(SupplierInfoChangStatusEnum.CONFIRM.getValue())){
                    Map<Boolean, List<SupplierInfoChangeHead>> map = headList.stream().collect(Collectors.partitioningBy(e -> e.getIsNewAdd().equals("1")));
                    List<SupplierInfoChangeHead> exists = map.get(true);
                    List<SupplierInfoChangeHead> notExists = map.get(false);
                    if(CollUtil.isNotEmpty(exists) && exists.size()>0) {
                        exists.forEach(o -> {
                            String translate = I18nUtil.translate("i18n_alert_AE[01]VHAHtIHVGIRL2_f03318a7", "企业[${0}-${1}]信息变更单已更新并已确认(${2})", new String[]{o.getElsAccount(), o.getPurchaseName(), o.getChangeNumber()});
                            msgList.add(translate);
                        });
                    }
                    if(CollUtil.isNotEmpty(notExists) && notExists.size()>0){
                        notExists.forEach(o->{
                            String translate = I18nUtil.translate("i18n_alert_AE[01]VHAHtIcIGIRL2_52eae3ea", "企业[${0}-${1}]信息变更单已创建并已确认(${2})", new String[]{o.getElsAccount(), o.getPurchaseName(), o.getChangeNumber()});
                            msgList.add(translate);
                        });
                    }
                }
                if(key.equals(SupplierInfoChangStatusEnum.WAIT_CONFIRM.getValue())) {
                    Map<Boolean, List<SupplierInfoChangeHead>> map = headList.stream().collect(Collectors.partitioningBy(e -> e.getIsNewAdd().equals("1")));
                    List<SupplierInfoChangeHead> exists = map.get(true);
                    List<SupplierInfoChangeHead> notExists = map.get(false);
                    if (CollUtil.isNotEmpty(exists) && exists.size() > 0) {
                        exists.forEach(o -> {
                            String translate = I18nUtil.translate("i18n_alert_AE[01]VHAHtIHVGhx2_f998e5d1", "企业[${0}-${1}]信息变更单已更新并发布(${2})", new String[]{o.getElsAccount(), o.getPurchaseName(), o.getChangeNumber()});
                            msgList.add(translate);
                        });
                    }
                    if (CollUtil.isNotEmpty(notExists) && notExists.size() > 0) {
                        notExists.forEach(o -> {
                            String translate = I18nUtil.translate("i18n_alert_AE[01]VHAHtIcIGhx2_80e9262e", "企业[${0}-${1}]信息变更单已创建并发布(${2})", new String[]{o.getElsAccount(), o.getPurchaseName(), o.getChangeNumber()});
                            msgList.add(translate);
                        });
                    }
                }
            }
        }
        return msgList;
    }

    /**
     * 将JSONObject中的日期字段格式化为字符串
     */
    private JSONObject getDateTypeToString(JSONObject jsonObject){
        // fromTime is formatted date-only ("yyyy-MM-dd"), and every other key uses "yyyy-MM-dd
        // HH:mm:ss". A key that is missing or null is left untouched.
        if (jsonObject.getDate("fromTime") != null){
            jsonObject.put("fromTime", new SimpleDateFormat("yyyy-MM-dd").format(jsonObject.getDate("fromTime")));
        }
        // getDate converts the stored value, and the formatted string replaces it under the same
        // key; each key gets its own SimpleDateFormat instance.
        if (jsonObject.getDate("approvedTime") != null){
            jsonObject.put("approvedTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("approvedTime")));
        }
        if (jsonObject.getDate("updateTimes") != null){
            jsonObject.put("updateTimes", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("updateTimes")));
        }
        if (jsonObject.getDate("establishTime") != null){
            jsonObject.put("establishTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("establishTime")));
        }
        if (jsonObject.getDate("toTime") != null){
            jsonObject.put("toTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("toTime")));
        }
        if (jsonObject.getDate("revokeDate") != null){
            jsonObject.put("revokeDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("revokeDate")));
        }
        if (jsonObject.getDate("cancelDate") != null){
            jsonObject.put("cancelDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("cancelDate")));
        }
        if (jsonObject.getDate("registerDate") != null){
            jsonObject.put("registerDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("registerDate")));
        }
        if (jsonObject.getDate("createTime") != null){
            jsonObject.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("createTime")));
        }
        if (jsonObject.getDate("updateTime") != null){
            jsonObject.put("updateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("updateTime")));
        }
        if (jsonObject.getDate("supplierTermDate") != null){
            jsonObject.put("supplierTermDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("supplierTermDate")));
        }
        return jsonObject;
    }

    /**
     * Copies the enterprise registration fields of the supplier-api DTO onto the VO one by one and
     * returns the same instance. Fields not listed, such as ids, accounts and the contact, address
     * and bank lists, keep their copied values, so the batch path can append rows to those lists
     * afterwards.
     */
    private SupplierMasterDataVO setPropertiesByEnterpriseInfo(SupplierMasterDataVO supplierMasterDataVO,com.selbelor.modules.supplier.api.dto.ElsEnterpriseInfoDTO ElsEnterpriseInfoDTO){
        supplierMasterDataVO.setName(ElsEnterpriseInfoDTO.getName());
        supplierMasterDataVO.setPercentileScore(ElsEnterpriseInfoDTO.getPercentileScore());
        supplierMasterDataVO.setStaffNumRange(ElsEnterpriseInfoDTO.getStaffNumRange());
        supplierMasterDataVO.setFromTime(ElsEnterpriseInfoDTO.getFromTime());
        supplierMasterDataVO.setType(ElsEnterpriseInfoDTO.getType());
        supplierMasterDataVO.setBondBame(ElsEnterpriseInfoDTO.getBondBame());
        supplierMasterDataVO.setMicroEnt(ElsEnterpriseInfoDTO.getMicroEnt());
        supplierMasterDataVO.setUsedBondName(ElsEnterpriseInfoDTO.getUsedBondName());
        supplierMasterDataVO.setRegNumber(ElsEnterpriseInfoDTO.getRegNumber());
        supplierMasterDataVO.setRegCapital(ElsEnterpriseInfoDTO.getRegCapital());
        supplierMasterDataVO.setRegInstitute(ElsEnterpriseInfoDTO.getRegInstitute());
        supplierMasterDataVO.setRegLocation(ElsEnterpriseInfoDTO.getRegLocation());
        supplierMasterDataVO.setIndustry(ElsEnterpriseInfoDTO.getIndustry());
        supplierMasterDataVO.setApprovedTime(ElsEnterpriseInfoDTO.getApprovedTime());
        supplierMasterDataVO.setUpdateTimes(ElsEnterpriseInfoDTO.getUpdateTimes());
        supplierMasterDataVO.setSocialStaffNum(ElsEnterpriseInfoDTO.getSocialStaffNum());
        supplierMasterDataVO.setTags(ElsEnterpriseInfoDTO.getTags());
        supplierMasterDataVO.setTaxNumber(ElsEnterpriseInfoDTO.getTaxNumber());
        supplierMasterDataVO.setBusinessScope(ElsEnterpriseInfoDTO.getBusinessScope());
        supplierMasterDataVO.setProperty3(ElsEnterpriseInfoDTO.getProperty3());
        supplierMasterDataVO.setAlias(ElsEnterpriseInfoDTO.getAlias());
        supplierMasterDataVO.setOrgNumber(ElsEnterpriseInfoDTO.getOrgNumber());
        supplierMasterDataVO.setRegStatus(ElsEnterpriseInfoDTO.getRegStatus());
        supplierMasterDataVO.setEstablishTime(ElsEnterpriseInfoDTO.getEstablishTime());
        supplierMasterDataVO.setBondType(ElsEnterpriseInfoDTO.getBondType());
        supplierMasterDataVO.setLegalPersonName(ElsEnterpriseInfoDTO.getLegalPersonName());
        supplierMasterDataVO.setToTime(ElsEnterpriseInfoDTO.getToTime());
        supplierMasterDataVO.setActualCapital(ElsEnterpriseInfoDTO.getActualCapital());
        supplierMasterDataVO.setCompanyOrgType(ElsEnterpriseInfoDTO.getCompanyOrgType());
        supplierMasterDataVO.setBase(ElsEnterpriseInfoDTO.getBase());
        supplierMasterDataVO.setArea(ElsEnterpriseInfoDTO.getArea());
        supplierMasterDataVO.setCountry(ElsEnterpriseInfoDTO.getCountry());
        supplierMasterDataVO.setCreditCode(ElsEnterpriseInfoDTO.getCreditCode());
        supplierMasterDataVO.setHistoryNames(ElsEnterpriseInfoDTO.getHistoryNames());
        supplierMasterDataVO.setHistoryNameList(ElsEnterpriseInfoDTO.getHistoryNameList());
        supplierMasterDataVO.setBondNum(ElsEnterpriseInfoDTO.getBondNum());
        supplierMasterDataVO.setRegCapitalCurrency(ElsEnterpriseInfoDTO.getRegCapitalCurrency());
        supplierMasterDataVO.setActualCapitalCurrency(ElsEnterpriseInfoDTO.getActualCapitalCurrency());
        supplierMasterDataVO.setEmail(ElsEnterpriseInfoDTO.getEmail());
        supplierMasterDataVO.setWebsiteList(ElsEnterpriseInfoDTO.getWebsiteList());
        supplierMasterDataVO.setPhoneNumber(ElsEnterpriseInfoDTO.getPhoneNumber());
        supplierMasterDataVO.setRevokeDate(ElsEnterpriseInfoDTO.getRevokeDate());
        supplierMasterDataVO.setRevokeReason(ElsEnterpriseInfoDTO.getRevokeReason());
        supplierMasterDataVO.setCancelDate(ElsEnterpriseInfoDTO.getCancelDate());
        supplierMasterDataVO.setCancelReason(ElsEnterpriseInfoDTO.getCancelReason());
        supplierMasterDataVO.setCity(ElsEnterpriseInfoDTO.getCity());
        supplierMasterDataVO.setDistrict(ElsEnterpriseInfoDTO.getDistrict());
        supplierMasterDataVO.setCategory(ElsEnterpriseInfoDTO.getCategory());
        supplierMasterDataVO.setCategoryBig(ElsEnterpriseInfoDTO.getCategoryBig());
        supplierMasterDataVO.setCategoryMiddle(ElsEnterpriseInfoDTO.getCategoryMiddle());
        supplierMasterDataVO.setCategorySmall(ElsEnterpriseInfoDTO.getCategorySmall());
        supplierMasterDataVO.setRegisterDate(ElsEnterpriseInfoDTO.getRegisterDate());
        supplierMasterDataVO.setBusinessLicense(ElsEnterpriseInfoDTO.getBusinessLicense());
        supplierMasterDataVO.setStaging(ElsEnterpriseInfoDTO.getStaging());
        supplierMasterDataVO.setStagingReason(ElsEnterpriseInfoDTO.getStagingReason());
        return supplierMasterDataVO;
    }
}
