/*
 * Manages a purchaser's cooperation record with a talent, stored as one head row plus four child
 * line tables (potency, sample, schedule, works), all scoped to the tenant from TenantContext.
 * Saving and editing write the head and then pass it to setSubclass, which maps every line's
 * status from a mode string and replaces the stored lines. On submit, the head is either sent to
 * workflow audit or published directly. Publishing first adds the quantities of unconfirmed sample
 * and schedule lines to goods stock through updateGoodsStock. It then saves the lines and mirrors
 * the head and lines into the supplier tables, swapping the two account fields. cancelById and
 * finishCooperation move an in-progress record to status "3" or "2", and finishing requires every
 * line to be confirmed first.
 */
package com.selbelor.modules.purchasercooperation.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.purchasercooperation.common.utils.BeanEntityUtils;
import com.selbelor.modules.purchasercooperation.common.utils.PurchaseTalentStatusEnum;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentManageHead;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentManageHeadVo;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentPotencyItem;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentSampleItem;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentScheduleItem;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentWorksItem;
import com.selbelor.modules.purchasercooperation.exception.PurchaseTalentDataCheckException;
import com.selbelor.modules.purchasercooperation.mapper.PurchaserTalentManageHeadMapper;
import com.selbelor.modules.purchasercooperation.mapper.PurchaserTalentPotencyItemMapper;
import com.selbelor.modules.purchasercooperation.mapper.PurchaserTalentSampleItemMapper;
import com.selbelor.modules.purchasercooperation.mapper.PurchaserTalentScheduleItemMapper;
import com.selbelor.modules.purchasercooperation.mapper.PurchaserTalentWorksItemMapper;
import com.selbelor.modules.purchasercooperation.service.PurchaserTalentManageHeadService;
import com.selbelor.modules.samplesend.entity.MerchandiseInventoryHead;
import com.selbelor.modules.samplesend.entity.SampleTopMainHead;
import com.selbelor.modules.samplesend.entity.SampleTopMainItem;
import com.selbelor.modules.samplesend.mapper.MerchandiseInventoryHeadMapper;
import com.selbelor.modules.samplesend.service.SampleTopMainHeadService;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentManageHead;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentPotencyItem;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentSampleItem;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentScheduleItem;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentWorksItem;
import com.selbelor.modules.suppliercooperation.mapper.SupplierTalentManageHeadMapper;
import com.selbelor.modules.suppliercooperation.mapper.SupplierTalentPotencyItemMapper;
import com.selbelor.modules.suppliercooperation.mapper.SupplierTalentSampleItemMapper;
import com.selbelor.modules.suppliercooperation.mapper.SupplierTalentScheduleItemMapper;
import com.selbelor.modules.suppliercooperation.mapper.SupplierTalentWorksItemMapper;
import com.selbelor.modules.workflow.api.service.WorkflowAuditRpcService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * @Description: 采购商达人合作管理主表
 */
@Service
public class PurchaserTalentManageHeadServiceImpl extends BaseServiceImpl<PurchaserTalentManageHeadMapper, PurchaserTalentManageHead> implements PurchaserTalentManageHeadService {

    private static final Logger log = LoggerFactory.getLogger(PurchaserTalentManageHeadServiceImpl.class);
    @Autowired
    private PurchaserTalentManageHeadMapper manageHeadMapper;
    @Autowired
    private PurchaserTalentPotencyItemMapper potencyItemMapper;
    @Autowired
    private PurchaserTalentSampleItemMapper sampleItemMapper;
    @Autowired
    private PurchaserTalentScheduleItemMapper scheduleItemMapper;
    @Autowired
    private PurchaserTalentWorksItemMapper worksItemMapper;
    /**
     * Source of bill numbers via getNextCode, for both cooperation records and the sample-sending
     * records created by saveSample.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * This and the next four supplier mappers are the targets of changeClassSupplierCooperate,
     * which writes a copy of the purchaser head and lines with the accounts swapped.
     */
    @Autowired
    private SupplierTalentManageHeadMapper supplierTalentManageHeadMapper;
    @Autowired
    private SupplierTalentPotencyItemMapper supplierTalentPotencyItemMapper;
    @Autowired
    private SupplierTalentSampleItemMapper supplierTalentSampleItemMapper;
    @Autowired
    private SupplierTalentScheduleItemMapper supplierTalentScheduleItemMapper;
    @Autowired
    private SupplierTalentWorksItemMapper supplierTalentWorksItemMapper;
    /**
     * Receives the audit request built in submitAudit when a submitted record needs approval.
     */
    @Resource
    private WorkflowAuditRpcService workflowAuditRpcService;
    /**
     * Creates sample-sending records from newly published sample lines (see saveSample).
     */
    @Autowired
    private SampleTopMainHeadService sampleTopMainHeadService;
    /**
     * Used only by updateGoodsStock for a single batch update of per-material assigned quantities.
     */
    @Autowired
    private MerchandiseInventoryHeadMapper merchandiseInventoryHeadMapper;
    /**
     * @methodName: saveMain
     * @description: 保存达人合作管理
     * @param: purchaserTalentManageHeadVO
     * @return: void
     */
    @Override
    @Transactional
    public void saveMain(PurchaserTalentManageHead purchaserTalentManageHeadVO) {
        //1.设置默认单据属性
        setDefaultParam(purchaserTalentManageHeadVO);
        //2.保存主表
        int insert = manageHeadMapper.insert(purchaserTalentManageHeadVO);
        //3.保存子表
        if (insert>0){
            // Child lines are written only if the head insert affected a row. Mode "0" takes the
            // final branch of the status mapping, so every line is saved with itemStatus "0"
            // whatever the caller sent.
            setSubclass("0",purchaserTalentManageHeadVO);
        }
    }

    /**
     * Edits a record that passes checkPrivilege, then writes the head and replaces its lines using
     * the given status as the setSubclass mode. With status "0" the head's status fields are reset
     * by setDefaultParam. With any other status they are written as the caller sent them.
     */
    @Override
    @Transactional
    public void editMain(String status, PurchaserTalentManageHead purchaserTalentManageHeadVO) {
        //1.校验更新
        String id = purchaserTalentManageHeadVO.getId();
        // Throws NotExist, InvalidState or NoPermission instead of returning false, so reaching
        // the next line means the stored record is new, not under audit, and owned by this tenant.
        checkPrivilege(id);
        // setDefaultParam keeps an existing bill number and only draws a new one when it is blank,
        // so re-saving a draft does not renumber it.
        if ("0".equals(status)) {
            //1.设置默认单据属性
            setDefaultParam(purchaserTalentManageHeadVO);
        }
        //2.保存主表
        int i = manageHeadMapper.updateById(purchaserTalentManageHeadVO);
        // updateById returns 0 when no row has this id. In that case the stored lines are left
        // untouched.
        if (i>0){
            //3.保存子表
            setSubclass(status,purchaserTalentManageHeadVO);
        }
    }
    /**
    * 设置子类及其子类对应的状态
    *@param status
    * @param purchaserTalentManageHeadVO
    * @return
    */
   @Override
   public PurchaserTalentManageHead setSubclass(String status, PurchaserTalentManageHead purchaserTalentManageHeadVO) {
       //保存效能行
       String id = purchaserTalentManageHeadVO.getId();
       // Every line list follows the same rule. A non-empty list replaces all stored lines of this
       // head in the current tenant (delete, then batch insert). An empty list only deletes. A
       // null list leaves the stored lines untouched, so callers can send null to skip a line
       // type.
       List<PurchaserTalentPotencyItem> potencyItems = purchaserTalentManageHeadVO.getPotencyItems();
       if (CollectionUtils.isNotEmpty(potencyItems)) {
           potencyItems.forEach(potencyItem -> {
               // Shared helper applied to each line before the head link, the account and the
               // status are set on it.
               BeanEntityUtils.initSysPram(potencyItem);
               potencyItem.setHeadId(id);
               // Every line gets the head's counterpart account. changeClassSupplierCooperate
               // relies on this when it takes the first line's toElsAccount as the delete scope
               // for the whole supplier table.
               potencyItem.setToElsAccount(purchaserTalentManageHeadVO.getToElsAccount());
               String s = null;
               if ("2".equals(status)) {
                   // Mode "2" keeps any confirmed status and turns blank into "0". For example, an
                   // item at "3" stays "3", and an item with a null status becomes "0".
                   s = StringUtils.isEmpty(potencyItem.getItemStatus()) || "0".equals(potencyItem.getItemStatus()) ? "0" : potencyItem.getItemStatus();
               } else if ("1".equals(status)) {
                   // Mode "1" (publish) promotes blank or "0" to "1" and keeps later statuses. For
                   // example, "0" becomes "1", and "2" stays "2".
                   s = StringUtils.isEmpty(potencyItem.getItemStatus()) || "0".equals(potencyItem.getItemStatus()) ? "1" : potencyItem.getItemStatus();
               } else {
                   // Any other mode ignores the item's own status: mode "0" gives "0", and every
                   // other value gives "1".
                   s = "0".equals(status) ? "0" : "1";
               }
               // The status is set on the caller's object before the insert, so the caller's lists
               // carry the mapped values afterwards. saveSample depends on this.
               potencyItem.setItemStatus(s);
           });
           // Delete then insert is a full replacement: lines missing from the request disappear.
           // Inside the transactional callers, both steps commit or roll back together.
           potencyItemMapper.deleteByHeadId(id, TenantContext.getTenant());
           potencyItemMapper.insertBatchSomeColumn(potencyItems);
       } else if (potencyItems != null) {
           potencyItemMapper.deleteByHeadId(id, TenantContext.getTenant());
       }
       //保存样品行
       List<PurchaserTalentSampleItem> sampleItems = purchaserTalentManageHeadVO.getSampleItems();
       if (CollectionUtils.isNotEmpty(sampleItems)) {
           // 中间哈希表
           Map<String, String> paramMap = new HashMap<>();
           sampleItems.forEach(sampleItem -> {
               BeanEntityUtils.initSysPram(sampleItem);
               sampleItem.setHeadId(id);
               sampleItem.setToElsAccount(purchaserTalentManageHeadVO.getToElsAccount());
               String s = null;
               if ("2".equals(status)) {
                   s = StringUtils.isEmpty(sampleItem.getItemStatus()) || "0".equals(sampleItem.getItemStatus()) ? "0" : sampleItem.getItemStatus();
               } else if ("1".equals(status)) {
                   // A line counts as already published only if it has an id and its incoming
                   // status is not "0". For example, id "a" with status "1" is recorded. Id "b"
                   // with status "0", or a line with no id, is treated as new.
                   if (!"0".equals(sampleItem.getItemStatus())&&StringUtils.isNotEmpty(sampleItem.getId())){
                       // 生成哈希表
                       paramMap.put(sampleItem.getId(),sampleItem.getId());
                   }
                   // Evaluated after the check above, which used the incoming status, so a "0"
                   // line recorded as new here still ends up saved as "1".
                   s = StringUtils.isEmpty(sampleItem.getItemStatus()) || "0".equals(sampleItem.getItemStatus()) ? "1" : sampleItem.getItemStatus();
               } else {
                   s = "0".equals(status) ? "0" : "1";
               }
               sampleItem.setItemStatus(s);
           });
           // The mapped statuses are persisted before any sample-sending work. If saveSample fails
           // inside a transactional caller, this replacement is rolled back with it.
           sampleItemMapper.deleteByHeadId(id, TenantContext.getTenant());
           sampleItemMapper.insertBatchSomeColumn(sampleItems);
            //如果有新增的样品则保存到样品寄送管理
           if ("1".equals(status)){
               log.info("paramMap="+paramMap);
               // When some lines already existed, a copy of the head carries only the new lines to
               // saveSample. The copy is shallow, but setSampleItems on the copy replaces only its
               // own reference, so the caller's head keeps the full list. An empty map means every
               // line is new, so the original head is passed whole.
               if (paramMap != null && paramMap.size() > 0){
                   // 新增样品的数据
                   List<PurchaserTalentSampleItem> sampleItemList = new ArrayList<>();
                   PurchaserTalentManageHead purchaserTalentManageHead = new PurchaserTalentManageHead();
                   BeanUtils.copyProperties(purchaserTalentManageHeadVO, purchaserTalentManageHead);
                   int size = sampleItems.size();
                   for (int i = 0; i < size; i++) {
                       // Lines without an id are never put in the map, so containsKey is false for
                       // them and they are included as new.
                       if (!paramMap.containsKey(sampleItems.get(i).getId())){
                           sampleItemList.add(sampleItems.get(i));
                       }
                   }
                   // If every sample line was already published, no sample-sending record is
                   // created.
                   if (CollectionUtils.isNotEmpty(sampleItemList)) {
                       purchaserTalentManageHead.setSampleItems(sampleItemList);
                       saveSample(purchaserTalentManageHead);
                   }
               } else {
                   //没有已存在的样品行，全部保存
                   saveSample(purchaserTalentManageHeadVO);
               }
           }

       } else if (sampleItems != null) {
           // An explicitly empty sample list clears the stored sample lines. It never triggers
           // sample sending.
           sampleItemMapper.deleteByHeadId(id, TenantContext.getTenant());
       }
       //保存档期
       List<PurchaserTalentScheduleItem> scheduleItems = purchaserTalentManageHeadVO.getScheduleItems();
       // Schedule lines use the same status mapping and replacement rule as potency lines, with no
       // side effects.
       if (CollectionUtils.isNotEmpty(scheduleItems)) {
           scheduleItems.forEach(scheduleItem -> {
               BeanEntityUtils.initSysPram(scheduleItem);
               scheduleItem.setHeadId(id);
               scheduleItem.setToElsAccount(purchaserTalentManageHeadVO.getToElsAccount());
               String s = null;
               if ("2".equals(status)) {
                   s = StringUtils.isEmpty(scheduleItem.getItemStatus()) || "0".equals(scheduleItem.getItemStatus()) ? "0" : scheduleItem.getItemStatus();
               } else if ("1".equals(status)) {
                   s = StringUtils.isEmpty(scheduleItem.getItemStatus()) || "0".equals(scheduleItem.getItemStatus()) ? "1" : scheduleItem.getItemStatus();
               } else {
                   s = "0".equals(status) ? "0" : "1";
               }
               scheduleItem.setItemStatus(s);
           });
           scheduleItemMapper.deleteByHeadId(id, TenantContext.getTenant());
           scheduleItemMapper.insertBatchSomeColumn(scheduleItems);
       } else if (scheduleItems != null) {
           scheduleItemMapper.deleteByHeadId(id, TenantContext.getTenant());
       }
       //保存作品
       List<PurchaserTalentWorksItem> worksItems = purchaserTalentManageHeadVO.getWorksItems();
       // Works lines follow the identical mapping and replacement rule.
       if (CollectionUtils.isNotEmpty(worksItems)) {
           worksItems.forEach(worksItem -> {
               BeanEntityUtils.initSysPram(worksItem);
               worksItem.setHeadId(id);
               worksItem.setToElsAccount(purchaserTalentManageHeadVO.getToElsAccount());
               String s = null;
               if ("2".equals(status)) {
                   s = StringUtils.isEmpty(worksItem.getItemStatus()) || "0".equals(worksItem.getItemStatus()) ? "0" : worksItem.getItemStatus();
               } else if ("1".equals(status)) {
                   s = StringUtils.isEmpty(worksItem.getItemStatus()) || "0".equals(worksItem.getItemStatus()) ? "1" : worksItem.getItemStatus();
               } else {
                   s = "0".equals(status) ? "0" : "1";
               }
               worksItem.setItemStatus(s);
           });
           worksItemMapper.deleteByHeadId(id,TenantContext.getTenant());
           worksItemMapper.insertBatchSomeColumn(worksItems);
       } else if (worksItems != null) {
           worksItemMapper.deleteByHeadId(id,TenantContext.getTenant());
       }
       // Returns the same instance it received, now carrying head ids, accounts and mapped
       // statuses. submit passes it straight to submitAudit.
       return purchaserTalentManageHeadVO;
   }
    /**
     * @methodName: findBillNumberByTopManId
     * @description: 通过TopmanId查询单号列表
     * @param: java.lang.String topManId
     * @param: com.baomidou.mybatisplus.extension.plugins.pagination.Page<com.selbelor.modules.purchasercooperation.entity.PurchaserTalentManageHead> page
     * @return: com.baomidou.mybatisplus.core.metadata.IPage<com.selbelor.modules.purchasercooperation.entity.PurchaserTalentManageHead>
     */
    @Override
    public IPage<PurchaserTalentManageHead> findBillNumberByTopManId(String topManId, Page<PurchaserTalentManageHead> page) {
        // Limits the page to records in progress ("1", the only status cancelById accepts) or
        // finished ("2", set by finishCooperation). New drafts ("0") and cancelled records ("3")
        // are excluded.
        List<String> statusList = Arrays.asList("1", "2");
        QueryWrapper<PurchaserTalentManageHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(PurchaserTalentManageHead::getTopmanId,topManId)
                .eq(BaseEntity::getDeleted,0)
                .eq(BaseEntity::getElsAccount,TenantContext.getTenant())
                .in(PurchaserTalentManageHead::getCooperateBillStatus,statusList);
        // Paging is driven by the caller's Page. selectPage fills that same object's records and
        // total and returns it.
        Page<PurchaserTalentManageHead> pageList = baseMapper.selectPage(page, queryWrapper);
        return pageList;
    }

    /**
     * @methodName: delete
     * @description: 删除达人合作管理信息
     * @param: id
     * @return: void
     */
    @Override
    @Transactional
    public void delete(String id) {
        //1.校验
        checkPrivilege(id);
        //2.删主
        int i = manageHeadMapper.deleteById(id);
        // Child rows are deleted only when the head delete matched a row. The map keys are raw
        // column names, because deleteByMap builds its WHERE clause from them.
        if (i > 0) {
            //3.删子
            Map paramMap = new HashMap();
            paramMap.put("head_id", id);
            paramMap.put("els_account",TenantContext.getTenant());
            // Each line table is cleared for this head within the current tenant. All four deletes
            // share the transaction opened for delete.
            potencyItemMapper.deleteByMap(paramMap);
            sampleItemMapper.deleteByMap(paramMap);
            scheduleItemMapper.deleteByMap(paramMap);
            worksItemMapper.deleteByMap(paramMap);
        }
    }
    /**
     * @methodName: cancelById
     * @description: 采购商中止合作
     * @param: id
     * @return: int
     */
    @Override
    public int cancelById(String id) {
        // Returns the number of rows changed. That is 0 only when the update's WHERE clause
        // matches nothing, for example a record owned by another tenant, since a missing record or
        // a wrong status throws first.
        int update =0;
        //1.校验采购商合作状态
        PurchaserTalentManageHead purchaserTalentManageHead = super.getById(id);
        if (purchaserTalentManageHead == null) {
            throw new PurchaseTalentDataCheckException.NotExist("头部ID"+id+"的记录不存在，请核对该记录是否被删除");
        } else {
            //1.判断单据状态是否为进行中
            if (StringUtils.isNotEmpty(purchaserTalentManageHead.getCooperateBillStatus())&&purchaserTalentManageHead.getCooperateBillStatus().equals("1")) {
                //2.更新状态为中止合作
                UpdateWrapper<PurchaserTalentManageHead> updateWrapper = new UpdateWrapper<>();
                updateWrapper.lambda().eq(BaseEntity::getId, purchaserTalentManageHead.getId())
                        .eq(BaseEntity::getElsAccount,TenantContext.getTenant())
                        .set(PurchaserTalentManageHead::getCooperateBillStatus, "3")
                        .set(BaseEntity::getUpdateBy, SysUtil.getLoginUser().getSubAccount())
                        .set(BaseEntity::getUpdateTime, new Date());
                // A null entity means only the set clauses are applied: status "3", updater and
                // update time.
                update = super.baseMapper.update(null, updateWrapper);
            } else {
                throw new PurchaseTalentDataCheckException.InvalidState("头部ID"+id+"操作的记录状态无效：只能编辑单据状态为进行中的达人合作管理信息");
            }
        }
        return update;
    }

    /**
     * @methodName: queryById
     * @description: 查询达人合作管理信息
     * @param: id
     * @return: com.selbelor.modules.purchasercooperation.entity.PurchaserTalentManageHead
     */
    @Override
    public PurchaserTalentManageHead queryById(String id) {
        //1.查主
        PurchaserTalentManageHead purchaserTalentManageHead = manageHeadMapper.selectById(id);
        // A missing record and a record owned by another tenant both return null, so callers
        // cannot tell the two apart.
        if (purchaserTalentManageHead == null || !TenantContext.getTenant().equals(purchaserTalentManageHead.getElsAccount())) {
            return null;
        }
        //2.查子
        Map paramMap = new HashMap();
        paramMap.put("head_id",id);
        paramMap.put("els_account",TenantContext.getTenant());
        // The child lookups use the same head id and tenant map. An id with no lines gives empty
        // lists, not null, so every list on the returned head is non-null.
        List<PurchaserTalentPotencyItem> potencyItemList = potencyItemMapper.selectByMap(paramMap);
        List<PurchaserTalentSampleItem> sampleItemList = sampleItemMapper.selectByMap(paramMap);
        List<PurchaserTalentScheduleItem> scheduleItemList = scheduleItemMapper.selectByMap(paramMap);
        List<PurchaserTalentWorksItem> worksItemList = worksItemMapper.selectByMap(paramMap);
        purchaserTalentManageHead.setPotencyItems(potencyItemList);
        purchaserTalentManageHead.setSampleItems(sampleItemList);
        purchaserTalentManageHead.setScheduleItems(scheduleItemList);
        purchaserTalentManageHead.setWorksItems(worksItemList);
        return purchaserTalentManageHead;
    }

    /**
     * @methodName: updateSupplierCooperate
     * @description: 更新供应商达人合作管理
     * @param: isFalse
     * @param: purchaserTalentManageHead
     * @return: void
     */
    @Override
    public void updateSupplierCooperate(boolean isFalse, PurchaserTalentManageHead purchaserTalentManageHead) {
        // Uses the stored status, not the one on the passed object. Mirroring to the supplier
        // happens only when the stored record is in progress ("1") or finished ("2"), so drafts
        // under audit are never mirrored.
        PurchaserTalentManageHead byId = baseMapper.selectById(purchaserTalentManageHead.getId());
        //1.判断单据状态是否为进行中或已完成，是就赋值供应商合作管理信息
        if ("1".equals(byId.getCooperateBillStatus()) || "2".equals(byId.getCooperateBillStatus())) {
            // 改变供应商合作管理信息类对应值
            changeClassSupplierCooperate(isFalse,purchaserTalentManageHead);
        }
    }

    /**
    * 改变供应商合作管理信息类对应值
    * @param isFalse 是否发布的信息，
    * true：是相反变改，
    * false：只修改供应等合作管理信息
    * @param purchaserTalentManageHeadVO
    */
    private void changeClassSupplierCooperate(boolean isFalse, PurchaserTalentManageHead purchaserTalentManageHeadVO) {
        //1.保存主表
        SupplierTalentManageHead supplierTalentManageHead = new SupplierTalentManageHead();
        // copyProperties copies the id as well, so the supplier head shares the purchaser head's
        // id. That id is then used as the head_id for the supplier lines.
        BeanUtils.copyProperties(purchaserTalentManageHeadVO,supplierTalentManageHead);
        // When isFalse is true, the supplier head is replaced (delete by id, then insert) with the
        // accounts swapped and the deleted flag cleared. When it is false, the supplier head is
        // left as is and only the line tables below are rewritten.
        if (isFalse) {
            supplierTalentManageHead.setElsAccount(purchaserTalentManageHeadVO.getToElsAccount());
            supplierTalentManageHead.setToElsAccount(purchaserTalentManageHeadVO.getElsAccount());
            supplierTalentManageHead.setDeleted(0);
            supplierTalentManageHeadMapper.deleteById(supplierTalentManageHead.getId());
            supplierTalentManageHeadMapper.insert(supplierTalentManageHead);
        }
        String id = supplierTalentManageHead.getId();
        Map paramMap = new HashMap<>();
        paramMap.put("head_id",id);
        //2.保存效能行
        List<PurchaserTalentPotencyItem> potencyItems = purchaserTalentManageHeadVO.getPotencyItems();
        // Each purchaser line becomes a supplier line with the two accounts swapped. For example,
        // elsAccount A and toElsAccount B become elsAccount B and toElsAccount A. The delete
        // therefore uses the first line's toElsAccount, which is the supplier's tenant, and
        // setSubclass made that value equal on every line.
        List<SupplierTalentPotencyItem> potencyItemList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(potencyItems)) {
            potencyItems.forEach(potencyItem -> {
                SupplierTalentPotencyItem potency = new SupplierTalentPotencyItem();
                BeanUtils.copyProperties(potencyItem, potency);
                potency.setElsAccount(potencyItem.getToElsAccount());
                potency.setToElsAccount(potencyItem.getElsAccount());
                potencyItemList.add(potency);
            });
            supplierTalentPotencyItemMapper.deleteByHeadId(id,potencyItems.get(0).getToElsAccount());
            supplierTalentPotencyItemMapper.insertBatchSomeColumn(potencyItemList);
        } else if (potencyItems != null) {
            // As in setSubclass, an empty list clears the supplier lines and a null list leaves
            // them untouched. The supplier tenant here comes from the head's toElsAccount.
            supplierTalentPotencyItemMapper.deleteByHeadId(id,purchaserTalentManageHeadVO.getToElsAccount());
        }
        //3.保存样品行
        List<PurchaserTalentSampleItem> sampleItems = purchaserTalentManageHeadVO.getSampleItems();
        // Sample lines are mirrored with the same swap and replacement rule as potency lines.
        List<SupplierTalentSampleItem> sampleItemList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(sampleItems)) {
            sampleItems.forEach(sampleItem ->{
                SupplierTalentSampleItem sample = new SupplierTalentSampleItem();
                BeanUtils.copyProperties(sampleItem, sample);
                sample.setElsAccount(sampleItem.getToElsAccount());
                sample.setToElsAccount(sampleItem.getElsAccount());
                sampleItemList.add(sample);
            });
            supplierTalentSampleItemMapper.deleteByHeadId(id,sampleItems.get(0).getToElsAccount());
            supplierTalentSampleItemMapper.insertBatchSomeColumn(sampleItemList);
        } else if (sampleItems != null) {
            supplierTalentSampleItemMapper.deleteByHeadId(id,purchaserTalentManageHeadVO.getToElsAccount());
        }
        //4.保存档期行
        List<PurchaserTalentScheduleItem> scheduleItems = purchaserTalentManageHeadVO.getScheduleItems();
        // Schedule lines are mirrored the same way.
        List<SupplierTalentScheduleItem> scheduleItemList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(scheduleItems)) {
            scheduleItems.forEach(scheduleItem -> {
                SupplierTalentScheduleItem schedu = new SupplierTalentScheduleItem();
                BeanUtils.copyProperties(scheduleItem, schedu);
                schedu.setElsAccount(scheduleItem.getToElsAccount());
                schedu.setToElsAccount(scheduleItem.getElsAccount());
                scheduleItemList.add(schedu);
            });
            supplierTalentScheduleItemMapper.deleteByHeadId(id,scheduleItems.get(0).getToElsAccount());
            supplierTalentScheduleItemMapper.insertBatchSomeColumn(scheduleItemList);
        } else if (scheduleItems != null) {
            supplierTalentScheduleItemMapper.deleteByHeadId(id,purchaserTalentManageHeadVO.getToElsAccount());
        }
        //5.保存作品行
        List<PurchaserTalentWorksItem> worksItems = purchaserTalentManageHeadVO.getWorksItems();
        // Works lines are mirrored the same way.
        List<SupplierTalentWorksItem> worksItemList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(worksItems)) {
            worksItems.forEach(worksItem -> {
                SupplierTalentWorksItem works = new SupplierTalentWorksItem();
                BeanUtils.copyProperties(worksItem, works);
                works.setElsAccount(worksItem.getToElsAccount());
                works.setToElsAccount(worksItem.getElsAccount());
                worksItemList.add(works);
            });
            supplierTalentWorksItemMapper.deleteByHeadId(id,worksItems.get(0).getToElsAccount());
            supplierTalentWorksItemMapper.insertBatchSomeColumn(worksItemList);
        } else if (worksItems != null) {
            supplierTalentWorksItemMapper.deleteByHeadId(id,purchaserTalentManageHeadVO.getToElsAccount());
        }
    }

    /**
     * 提交
     * @param purchaserTalentManageHead
     * @return
     */
    @Override
    @Transactional
    public void submit(PurchaserTalentManageHead purchaserTalentManageHead) {
        // Accepts both new and existing records. checkTenant rejects only an existing record owned
        // by another tenant. A missing record is inserted below, with a bill number drawn if it
        // has none.
        String id = purchaserTalentManageHead.getId();
        PurchaserTalentManageHead byId = super.getById(id);
        // Throws before any field is changed, so a rejected call leaves the caller's object
        // untouched.
        checkTenant(id, byId);
        //1.校验字段，设置单据，审核状态
        boolean b = setApproveParamStatus(purchaserTalentManageHead);
        //2.保存主表
        if (byId == null) {
            // Only the insert path fills in a missing bill number. The update path writes whatever
            // number the caller sent.
            purchaserTalentManageHead.setBillNumber( StringUtils.isEmpty(purchaserTalentManageHead.getBillNumber()) ?
                    invokeBaseRpcService.getNextCode("purchaseTalentManageNumber",purchaserTalentManageHead) : purchaserTalentManageHead.getBillNumber());
            manageHeadMapper.insert(purchaserTalentManageHead);
        } else {
            manageHeadMapper.updateById(purchaserTalentManageHead);
        }
        // true means isNeedAudit was not "0". The record stays a draft, its lines are saved with
        // status "0" and it goes to audit. Otherwise it is published at once.
        if (b) {
            //3.保存子表
           PurchaserTalentManageHead p =  setSubclass("0",purchaserTalentManageHead);
            //4.提交审批
            submitAudit(p);
        } else {
            //更新商品库存
            updateGoodsStock(purchaserTalentManageHead);
            //3.保存子表
            setSubclass("1",purchaserTalentManageHead);
            // The mirror that follows reads the head just written with status "1", so the
            // stored-status check passes and the supplier head and lines are replaced.
            log.info("发布后的数据复制一份到供应商="+purchaserTalentManageHead);
            //4.复制一份到供应商
            updateSupplierCooperate(true,purchaserTalentManageHead);
        }
    }
    /**
     * 提交审批
     * @param purchaserTalentManageHead
     * @return
     */
    @Override
    public void submitAudit(PurchaserTalentManageHead purchaserTalentManageHead) {
        // The business id links the audit to this head. The whole head, child lists included, is
        // sent as JSON params.
        AuditInputParamDTO auditInputParamVO = new AuditInputParamDTO();
        auditInputParamVO.setBusinessId(purchaserTalentManageHead.getId());
        // A non-blank flowId must hold a decimal long. Otherwise parseLong throws
        // NumberFormatException and nothing is submitted.
        if (StringUtils.isNotBlank(purchaserTalentManageHead.getFlowId())){
            auditInputParamVO.setRootProcessInstanceId(Long.parseLong(purchaserTalentManageHead.getFlowId()));
        }
        auditInputParamVO.setBusinessType("talentManageApprove");
        auditInputParamVO.setAuditSubject("达人合作管理审批单据:"+purchaserTalentManageHead.getBillNumber());
        auditInputParamVO.setParams(JSONObject.toJSONString(purchaserTalentManageHead));
        JSONObject.toJSONString(purchaserTalentManageHead);
        workflowAuditRpcService.submit(auditInputParamVO);
    }

    /**
     * Updates only the lines of an existing record, never the head row. Status "0" saves them with
     * mode "2", which keeps confirmed statuses. Any other status publishes: it adds the "0" lines
     * to stock, saves the lines as "1", and mirrors the lines (not the head) to the supplier.
     */
    @Override
    @Transactional
    public void updateMain(String status, PurchaserTalentManageHead purchaserTalentManageHeadVO) {
        String headId = purchaserTalentManageHeadVO.getId();
        // A missing id passes checkTenant, because it rejects only an existing record owned by
        // another tenant.
        checkTenant(headId, super.getById(headId));
        //更新供应商合作管理信息
        if ("0".equals(status)){
            //3.保存子表
            setSubclass("2",purchaserTalentManageHeadVO);
        }else {
            //更新商品库存
            updateGoodsStock(purchaserTalentManageHeadVO);
            //3.保存子表
            setSubclass("1",purchaserTalentManageHeadVO);
            //复制一份到供应商
            updateSupplierCooperate(false,purchaserTalentManageHeadVO);
        }
    }

    /**
     * checkUpdate must pass first. Then the status is set to "2", and the record is reloaded and
     * mirrored with the supplier head replaced. The mirror only rewrites a supplier line table
     * when the matching list on the reloaded head is non-null.
     */
    @Override
    @Transactional
    public void finishCooperation(String id) {
        //1.校验字段
        checkUpdate(id);
        //1.更新状态为已完成合作
        UpdateWrapper<PurchaserTalentManageHead> queryWrapper = new UpdateWrapper<>();
        // The tenant condition keeps the update from touching another tenant's row, though
        // checkUpdate already throws in that case.
        queryWrapper.lambda().eq(BaseEntity::getId,id)
                .eq(BaseEntity::getElsAccount,TenantContext.getTenant())
                .set(PurchaserTalentManageHead::getCooperateBillStatus,"2")
                .set(BaseEntity::getUpdateBy, SysUtil.getLoginUser().getSubAccount())
                .set(BaseEntity::getUpdateTime, new Date());
        manageHeadMapper.update(null,queryWrapper);
        //复制一份到供应商
        updateSupplierCooperate(true,manageHeadMapper.selectById(id));
    }

    /**
     * @methodName: changeVO
     * @description: 类变更
     * @param: purchaserTalentManageHeadVO
     * @return: com.selbelor.modules.purchasercooperation.entity.PurchaserTalentManageHead
     */
    @Override
    public PurchaserTalentManageHead changeVO(PurchaserTalentManageHeadVo purchaserTalentManageHeadVo) {
        PurchaserTalentManageHead purchaserTalentManageHead = new PurchaserTalentManageHead();
        // The result is the head object held inside the Vo, with the Vo's four line lists
        // attached. Changes to the returned object are therefore visible through the Vo too.
        purchaserTalentManageHead = purchaserTalentManageHeadVo.getPurchaserTalentManageHead();
        purchaserTalentManageHead.setPotencyItems(purchaserTalentManageHeadVo.getPotencyItems());
        purchaserTalentManageHead.setSampleItems(purchaserTalentManageHeadVo.getSampleItems());
        purchaserTalentManageHead.setScheduleItems(purchaserTalentManageHeadVo.getScheduleItems());
        purchaserTalentManageHead.setWorksItems(purchaserTalentManageHeadVo.getWorksItems());
        return purchaserTalentManageHead;
    }
    /**
     * 审批字段，设置单据，审核状态
     * @param purchaserTalentManageHead
     * @return
     */
    private boolean setApproveParamStatus(PurchaserTalentManageHead purchaserTalentManageHead) {
        // isNeedAudit "0" publishes directly: status "1", no audit required, submitted "1", and
        // the method returns false. Any other non-empty value keeps a draft: status "0", new
        // audit, submitted "0", and the method returns true. An empty value throws NotExist. In
        // both cases the login user's sub-account and real name are stamped, and topManAccount is
        // set to toElsAccount.
        boolean isApprove = false;
        //1.校验流程状态
        if (StringUtils.isEmpty(purchaserTalentManageHead.getIsNeedAudit())) {
            throw new PurchaseTalentDataCheckException.NotExist("发布审批策略不能为空");
        }

        if ("0".equals(purchaserTalentManageHead.getIsNeedAudit())) {
            purchaserTalentManageHead.setCooperateBillStatus("1");
            purchaserTalentManageHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            purchaserTalentManageHead.setSubmitStatus("1");
        }else {
            purchaserTalentManageHead.setCooperateBillStatus("0");
            purchaserTalentManageHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            purchaserTalentManageHead.setSubmitStatus("0");
            isApprove = true;
        }
        purchaserTalentManageHead.setSubAccount(SysUtil.getLoginUser().getSubAccount());
        purchaserTalentManageHead.setRealname(SysUtil.getLoginUser().getRealname());
        purchaserTalentManageHead.setTopManAccount(purchaserTalentManageHead.getToElsAccount());
        return isApprove;
    }

    /**
     * The checks run in order. The record must exist (via queryById, which also hides other
     * tenants' records) and must be in the doing state unless its status is empty. Then every
     * loaded line must be in a finished status, and the first one that is not aborts the call.
     */
    private boolean checkUpdate(String id) {
        PurchaserTalentManageHead purchaserTalentManageHead = queryById(id);
        //1.是否数据存在
        if (purchaserTalentManageHead == null) {
            throw new PurchaseTalentDataCheckException.NotExist("头部ID"+id+"的记录不存在，请核对该记录是否被删除");
        }
        //2.单据状态判断
        else if (StringUtils.isNotEmpty(purchaserTalentManageHead.getCooperateBillStatus())&&!PurchaseTalentStatusEnum.doing(purchaserTalentManageHead.getCooperateBillStatus())) {
            throw new PurchaseTalentDataCheckException.InvalidState("头部ID"+id+"操作的记录状态无效：只能更新单据状态为进行中的达人合作管理信息");

        }
        //3.判断当前账户是否为本条数据的所属租户
        else if (!TenantContext.getTenant().equals(purchaserTalentManageHead.getElsAccount())) {
            throw new PurchaseTalentDataCheckException.NoPermission("您无权操作头部ID"+id+"的数据记录，请确认是否使用正规渠道进行本次操作");
        }
        //4.检查效能行状态
        List<PurchaserTalentPotencyItem> potencyItems = purchaserTalentManageHead.getPotencyItems();
        if (CollectionUtils.isNotEmpty(potencyItems)) {
            potencyItems.forEach(item -> {
                // Assert.isTrue throws IllegalArgumentException with the translated message.
                // Inside finishCooperation this aborts before the status update. Potency lines
                // need "2".
                Assert.isTrue("2".equals(item.getItemStatus()),I18nUtil.translate("","效能行状态有未确认的，请先确认"));
            });
        }
        //5.样品行状态检查
        List<PurchaserTalentSampleItem> sampleItems = purchaserTalentManageHead.getSampleItems();
        if (CollectionUtils.isNotEmpty(sampleItems)) {
            sampleItems.forEach(item -> {
                // Sample lines need "3"; anything else, including "1" or "2", blocks finishing.
                Assert.isTrue("3".equals(item.getItemStatus()),I18nUtil.translate("","样品行状态有未收货的，请先确认收货"));
            });
        }
        //6.档期行状态检查
        List<PurchaserTalentScheduleItem> scheduleItems = purchaserTalentManageHead.getScheduleItems();
        if (CollectionUtils.isNotEmpty(scheduleItems)) {
            scheduleItems.forEach(item -> {
                // Schedule lines may be "2" or "3". For example, one line at "1" blocks finishing
                // even if all others are "3".
                Assert.isTrue("2".equals(item.getItemStatus())||"3".equals(item.getItemStatus()),I18nUtil.translate("","档期行状态有待确认的，请先确认或者拒绝"));
            });
        }
        //7.作品行状态检查
        List<PurchaserTalentWorksItem> worksItems = purchaserTalentManageHead.getWorksItems();
        if (CollectionUtils.isNotEmpty(worksItems)) {
            worksItems.forEach(item -> {
                // Works lines may be "2", "3" or "4".
                Assert.isTrue("2".equals(item.getItemStatus())||"3".equals(item.getItemStatus())||"4".equals(item.getItemStatus()),I18nUtil.translate("","作品行状态有待确认的，请先确认"));
            });
        }
        return true;
    }

    /**
     * Passes when no record exists, so callers that allow creation (submit, updateMain) can still
     * go ahead. It only rejects a record whose elsAccount differs from the current tenant.
     */
    private void checkTenant(String id, PurchaserTalentManageHead existing) {
        if (existing != null && !TenantContext.getTenant().equals(existing.getElsAccount())) {
            throw new PurchaseTalentDataCheckException.NoPermission("您无权操作头部ID"+id+"的数据记录，请确认是否使用正规渠道进行本次操作");
        }
    }

    /**
     * The order of checks decides the exception: missing gives NotExist; a non-empty status that
     * is not new gives InvalidState; an audit status in doing gives InvalidState; another tenant
     * gives NoPermission. Empty status fields skip their checks.
     */
    private boolean checkPrivilege(String id) {
        PurchaserTalentManageHead purchaserTalentManageHead = super.getById(id);
        //1.是否数据存在
        if (purchaserTalentManageHead == null) {
            throw new PurchaseTalentDataCheckException.NotExist("头部ID"+id+"的记录不存在，请核对该记录是否被删除");
        }
        //2.单据状态是否为新建
        else if (StringUtils.isNotEmpty(purchaserTalentManageHead.getCooperateBillStatus())&&!PurchaseTalentStatusEnum.isNew(purchaserTalentManageHead.getCooperateBillStatus())) {
            throw new PurchaseTalentDataCheckException.InvalidState("头部ID"+id+"操作的记录状态无效：只能编辑单据状态为新建的达人合作管理信息");

        }
        //3.审核状态是否为进行中
        else if (StringUtils.isNotEmpty(purchaserTalentManageHead.getAuditStatus())&&PurchaseTalentStatusEnum.doing(purchaserTalentManageHead.getAuditStatus())) {
            throw new PurchaseTalentDataCheckException.InvalidState("该单据已在审批中，无法进行操作");

        }
        //4.判断当前账户是否为本条数据的所属租户
        else if (!TenantContext.getTenant().equals(purchaserTalentManageHead.getElsAccount())) {
            throw new PurchaseTalentDataCheckException.NoPermission("您无权操作头部ID"+id+"的数据记录，请确认是否使用正规渠道进行本次操作");
        }
        return true;
    }

    /**
     * Resets a record to a draft: submit status "0", cooperate status "0", and a bill number kept
     * or newly drawn.
     */
    public void setDefaultParam(PurchaserTalentManageHead purchaserTalentManageHead) {
        purchaserTalentManageHead.setBillNumber( StringUtils.isEmpty(purchaserTalentManageHead.getBillNumber()) ?
                invokeBaseRpcService.getNextCode("purchaseTalentManageNumber",purchaserTalentManageHead) : purchaserTalentManageHead.getBillNumber());
        purchaserTalentManageHead.setCooperateBillStatus("0");
        purchaserTalentManageHead.setSubmitStatus("0");
        // A blank isNeedAudit defaults to "0". Because it is written back first, the emptiness
        // test on the next line never matches, and the audit status depends only on "0" or not.
        // For example, null gives "0" and then "4", while "1" gives "0".
        String pubishAudit = StringUtils.isEmpty(purchaserTalentManageHead.getIsNeedAudit()) ? "0" : purchaserTalentManageHead.getIsNeedAudit();
        purchaserTalentManageHead.setIsNeedAudit(pubishAudit);
        String s = StringUtils.isEmpty(purchaserTalentManageHead.getIsNeedAudit())||"0".equals(purchaserTalentManageHead.getIsNeedAudit()) ? "4" : "0";
        purchaserTalentManageHead.setAuditStatus(s);
        purchaserTalentManageHead.setSubAccount(SysUtil.getLoginUser().getSubAccount());
        purchaserTalentManageHead.setRealname(SysUtil.getLoginUser().getRealname());
        purchaserTalentManageHead.setTopManAccount(purchaserTalentManageHead.getToElsAccount());
    }

    /**
     * 保存样品寄送管理信息
     * @param purchaserTalentManageHead 达人合作管理信息
     */
    public void saveSample(PurchaserTalentManageHead purchaserTalentManageHead) {
        // Builds one sample-sending head from the cooperation head. It takes the talent details,
        // addresses and audit fields, uses the bill number as the source code, and sets the submit
        // and bill status to "1".
        log.info("purchaserTalentManageHead=" + purchaserTalentManageHead);
        //1、初始化样品寄送管理信息主订单
        SampleTopMainHead sampleTopMainHead = new SampleTopMainHead();
        sampleTopMainHead.setTemplateNumber("TC2022052902");
        sampleTopMainHead.setTemplateName("样品寄送管理");
        sampleTopMainHead.setTemplateAccount("100000");
        sampleTopMainHead.setTemplateVersion("3");
        sampleTopMainHead.setPlatform(purchaserTalentManageHead.getPlatform());
        sampleTopMainHead.setToElsAccount(purchaserTalentManageHead.getToElsAccount());
        sampleTopMainHead.setBrand(purchaserTalentManageHead.getBrand());
        sampleTopMainHead.setTopmanId(purchaserTalentManageHead.getTopmanId());
        sampleTopMainHead.setTopmanName(purchaserTalentManageHead.getTalent());
        sampleTopMainHead.setTopmanSex(purchaserTalentManageHead.getTopmanSex());
        sampleTopMainHead.setTopmanRegion(purchaserTalentManageHead.getTopmanRegion());
        sampleTopMainHead.setMobile(purchaserTalentManageHead.getPhone());
        sampleTopMainHead.setWechat(purchaserTalentManageHead.getWechatNumber());
        sampleTopMainHead.setSendAddress(purchaserTalentManageHead.getAddress());
        sampleTopMainHead.setSourceBillType("0");
        sampleTopMainHead.setSourceBillCode(purchaserTalentManageHead.getBillNumber());
        sampleTopMainHead.setLead(purchaserTalentManageHead.getProjectPerson());
        sampleTopMainHead.setLeadSubAccount(purchaserTalentManageHead.getSubAccount());
        sampleTopMainHead.setPubishAudit(purchaserTalentManageHead.getIsNeedAudit());
        sampleTopMainHead.setPubishAuditStatus(purchaserTalentManageHead.getAuditStatus());
        sampleTopMainHead.setPubishFlowId(purchaserTalentManageHead.getFlowId());
        sampleTopMainHead.setSubmitStatus("1");
        sampleTopMainHead.setBillStatus("1");
        // The sending bill code is drawn before the lines are checked, so a code is consumed even
        // when no line qualifies and nothing is saved.
        sampleTopMainHead.setBillCode(invokeBaseRpcService.getNextCode("sampleTopMainNumber",sampleTopMainHead));
        //2、初始化样品寄送管理信息子订单
        List<PurchaserTalentSampleItem> sampleItems = purchaserTalentManageHead.getSampleItems();
        // An empty or null sample list throws IllegalArgumentException here, so callers only call
        // this with lines present.
        Assert.isTrue(CollectionUtils.isNotEmpty(sampleItems),I18nUtil.translate("","作品行信息不能为空!"));
        List<SampleTopMainItem> sampleTopMainItemList = new ArrayList<>();
        sampleItems.forEach(item -> {
            // Only status "1" lines are sent. In setSubclass's publish path, blank and "0" lines
            // were already promoted to "1", while lines at later statuses such as "3" are skipped.
            if ("1".equals(item.getItemStatus())){
                SampleTopMainItem sampleTopMainItem = new SampleTopMainItem();
                sampleTopMainItem.setGoodsCode(item.getMatterNumber());
                sampleTopMainItem.setGoodsName(item.getMatterName());
                sampleTopMainItem.setGoodsCategory(item.getMatterCategory());
                sampleTopMainItem.setGoodsGroup(item.getMatterGroup());
                sampleTopMainItem.setQuantity(item.getNumber());
                // The sending line reuses the sample line's id, which ties the two records
                // together.
                sampleTopMainItem.setId(item.getId());
                sampleTopMainItem.setToElsAccount(item.getToElsAccount());
                sampleTopMainItem.setItemStatus(item.getItemStatus());
                sampleTopMainItemList.add(sampleTopMainItem);
            }
        });
        //3、保存样品寄送管理信息
        if (CollectionUtils.isNotEmpty(sampleTopMainItemList)){
            sampleTopMainHead.setSampleTopMainItems(sampleTopMainItemList);
            sampleTopMainHeadService.add("1",sampleTopMainHead);
        }
    }

    /**
     * 更新商品库存
     * @param purchaserTalentManageHeadVO
     */
    @Override
    public void updateGoodsStock(PurchaserTalentManageHead purchaserTalentManageHeadVO) {
        // Adds up, per material id, the quantities of sample lines (number) and schedule lines
        // (stockNumber) whose status is exactly "0". Blank statuses are not counted. For example,
        // samples of M1 with 2 and 3 and a schedule line of M1 with 5 give a single M1 entry with
        // assignedQuantity 10.
        List<PurchaserTalentSampleItem> sampleItems = purchaserTalentManageHeadVO.getSampleItems();
        // update 的集合
        List<MerchandiseInventoryHead> updateList = new ArrayList<>();
        // 中间哈希表
        Map<String,MerchandiseInventoryHead> paramMap = new HashMap<>();
        //样品行
        if (CollectionUtils.isNotEmpty(sampleItems)) {
            // The first line of a material creates its entry, stamped with the updater, time,
            // tenant and the material number as supplierNo. Later lines only add to
            // assignedQuantity.
            sampleItems.forEach(sampleItem ->{
                if ("0".equals(sampleItem.getItemStatus())){
                    // 判断是否含有当前的物料
                    if (paramMap.containsKey(sampleItem.getMatterId())){
                        // 获取物料
                        MerchandiseInventoryHead merchandiseInventoryHead = paramMap.get(sampleItem.getMatterId());
                        // 已分配数量累加
                        merchandiseInventoryHead.setAssignedQuantity(merchandiseInventoryHead.getAssignedQuantity().add(sampleItem.getNumber()));
                        paramMap.put(sampleItem.getMatterId(),merchandiseInventoryHead);
                    }else {
                        MerchandiseInventoryHead merchandiseInventoryHead = new MerchandiseInventoryHead();
                        merchandiseInventoryHead.setId(sampleItem.getMatterId());
                        merchandiseInventoryHead.setUpdateBy(SysUtil.getLoginUser().getSubAccount());
                        merchandiseInventoryHead.setUpdateTime(new Date());
                        merchandiseInventoryHead.setAssignedQuantity(sampleItem.getNumber());
                        merchandiseInventoryHead.setElsAccount(TenantContext.getTenant());
                        merchandiseInventoryHead.setSupplierNo(sampleItem.getMatterNumber());
                        paramMap.put(sampleItem.getMatterId(),merchandiseInventoryHead);
                    }
                }
            });
        }
        //档期行
        List<PurchaserTalentScheduleItem> scheduleItems = purchaserTalentManageHeadVO.getScheduleItems();
        if (CollectionUtils.isNotEmpty(scheduleItems)) {
            // Schedule lines add to the same map, so a material on both sample and schedule lines
            // yields one combined entry.
            scheduleItems.forEach(scheduleItem ->{
                if ("0".equals(scheduleItem.getItemStatus())){
                    // 判断是否含有当前的物料
                    if (paramMap.containsKey(scheduleItem.getMatterId())){
                        // 获取物料
                        MerchandiseInventoryHead merchandiseInventoryHead = paramMap.get(scheduleItem.getMatterId());
                        // 已分配数量累加
                        merchandiseInventoryHead.setAssignedQuantity(merchandiseInventoryHead.getAssignedQuantity().add(scheduleItem.getStockNumber()));
                        paramMap.put(scheduleItem.getMatterId(),merchandiseInventoryHead);
                    }else {
                        MerchandiseInventoryHead merchandiseInventoryHead = new MerchandiseInventoryHead();
                        merchandiseInventoryHead.setId(scheduleItem.getMatterId());
                        merchandiseInventoryHead.setUpdateBy(SysUtil.getLoginUser().getSubAccount());
                        merchandiseInventoryHead.setUpdateTime(new Date());
                        merchandiseInventoryHead.setAssignedQuantity(scheduleItem.getStockNumber());
                        merchandiseInventoryHead.setElsAccount(TenantContext.getTenant());
                        merchandiseInventoryHead.setSupplierNo(scheduleItem.getMatterNumber());
                        paramMap.put(scheduleItem.getMatterId(),merchandiseInventoryHead);
                    }
                }
            });
        }
        // A HashMap is used, so the batch is in no set order.
        List<MerchandiseInventoryHead> ids = new ArrayList<>(paramMap.values());
        if (CollectionUtils.isNotEmpty(ids)) {
            log.info("updateGoodsStock :"+ids);
            // A single batch call covers all affected materials. The assert only requires at least
            // one row to be affected. A zero result throws IllegalArgumentException, which rolls
            // back the calling submit or updateMain transaction.
            int i = merchandiseInventoryHeadMapper.updateGoodsStock(ids);
            Assert.isTrue(i > 0, I18nUtil.translate("", "商品数量校验失败，请重试"));
        }
    }
}
