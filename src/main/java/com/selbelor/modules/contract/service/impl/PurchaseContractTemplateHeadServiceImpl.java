/*
 * Maintains contract templates, a head row with item rows joined by headId, together with their
 * versions. saveMain sets version 1, draws a template number from the base RPC service when none
 * is given, inserts the head and then batch-inserts items stamped with its id; updateMain replaces
 * all items under the head. copy resets the identity and audit fields of a VO and saves it as a
 * new template through saveMain. upgradeVersion copies the head and its stored items into the
 * history tables, then raises the head's templateVersion and resets its status fields.
 */
package com.selbelor.modules.contract.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.contract.entity.PurchaseContractTemplateHead;
import com.selbelor.modules.contract.entity.PurchaseContractTemplateHeadHis;
import com.selbelor.modules.contract.entity.PurchaseContractTemplateItem;
import com.selbelor.modules.contract.entity.PurchaseContractTemplateItemHis;
import com.selbelor.modules.contract.mapper.PurchaseContractTemplateHeadHisMapper;
import com.selbelor.modules.contract.mapper.PurchaseContractTemplateHeadMapper;
import com.selbelor.modules.contract.mapper.PurchaseContractTemplateItemHisMapper;
import com.selbelor.modules.contract.mapper.PurchaseContractTemplateItemMapper;
import com.selbelor.modules.contract.service.PurchaseContractTemplateHeadService;
import com.selbelor.modules.contract.vo.PurchaseContractTemplateHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 合同模板单头表
 */
@Service
public class PurchaseContractTemplateHeadServiceImpl extends ServiceImpl<PurchaseContractTemplateHeadMapper, PurchaseContractTemplateHead> implements PurchaseContractTemplateHeadService {


    @Resource
    private PurchaseContractTemplateHeadMapper purchaseContractTemplateHeadMapper;
    @Resource
    private PurchaseContractTemplateItemMapper purchaseContractTemplateItemMapper;
    @Resource
    private PurchaseContractTemplateHeadHisMapper purchaseContractTemplateHeadHisMapper;
    @Resource
    private PurchaseContractTemplateItemHisMapper purchaseContractTemplateItemHisMapper;
    /**
     * In the code here it is used only by saveMain, to draw the next template number.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseContractTemplateHead purchaseContractTemplateHead, List<PurchaseContractTemplateItem> purchaseContractTemplateItemList) {
        // Every saved head starts at contractTemplateVersion 1, copies included, whatever the
        // caller passed.
        purchaseContractTemplateHead.setContractTemplateVersion(1);
        // A blank or null number is replaced with the next code for the "srmContractTempNumber"
        // rule, with the head passed as context; a number that is already given is kept as is.
        if(StringUtils.isBlank(purchaseContractTemplateHead.getContractTemplateNumber())){
            String nextCode = invokeBaseRpcService.getNextCode("srmContractTempNumber", purchaseContractTemplateHead);
            purchaseContractTemplateHead.setContractTemplateNumber(nextCode);
        }
        purchaseContractTemplateHeadMapper.insert(purchaseContractTemplateHead);
        insertData(purchaseContractTemplateHead, purchaseContractTemplateItemList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseContractTemplateHead purchaseContractTemplateHead, List<PurchaseContractTemplateItem> purchaseContractTemplateItemList) {
        // Items are replaced wholesale: all rows under the head id are deleted, then the given
        // list is reinserted with fresh ids.
        purchaseContractTemplateHeadMapper.updateById(purchaseContractTemplateHead);
        //1.先删除子表数据
        purchaseContractTemplateItemMapper.deleteByMainId(purchaseContractTemplateHead.getId());
        //2.子表数据重新插入
        insertData(purchaseContractTemplateHead, purchaseContractTemplateItemList);
    }

    /**
     * A null or empty list inserts nothing. Each item's id is cleared so the insert assigns a new
     * one, which lets updateMain reinsert items that still carry the ids of the rows it just
     * deleted.
     */
    private void insertData(PurchaseContractTemplateHead purchaseContractTemplateHead, List<PurchaseContractTemplateItem> purchaseContractTemplateItemList) {
        if(!CollectionUtils.isEmpty(purchaseContractTemplateItemList)) {
            for (PurchaseContractTemplateItem entity : purchaseContractTemplateItemList) {
                entity.setId(null);
                //外键设置
                entity.setHeadId(purchaseContractTemplateHead.getId());
                //设置系统字段信息
                SysUtil.setSysParam(entity, purchaseContractTemplateHead);
            }
            if (!purchaseContractTemplateItemList.isEmpty()) {
                purchaseContractTemplateItemMapper.insertBatchSomeColumn(purchaseContractTemplateItemList);
            }
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        purchaseContractTemplateItemMapper.deleteByMainId(id);
        purchaseContractTemplateHeadMapper.deleteById(id);
    }
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void cancel(String id) {
        // Sets templateStatus to "2" on the row with this id and touches no other column and no
        // items; an unknown id updates nothing.
        lambdaUpdate().eq(BaseEntity::getId,id)
                .set(PurchaseContractTemplateHead::getTemplateStatus,"2")
                .update();
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void copy(PurchaseContractTemplateHeadVO vo) {
        // Properties are copied from the VO into a new head entity, and builderHead then clears
        // the fields that must not carry over.
        PurchaseContractTemplateHead purchaseBiddingHead = SysUtil.copyProperties(vo, PurchaseContractTemplateHead.class);
        builderHead(purchaseBiddingHead);
        //构建行信息
        List<PurchaseContractTemplateItem> purchaseContractTemplateItemList = vo.getPurchaseContractTemplateItemList();
        // The VO's item list must not be null, because forEach is called on it directly.
        purchaseContractTemplateItemList.forEach(item->{
            item.setId(null);
        });
        // saveMain sees the cleared number, so the copy gets a freshly drawn number and version 1.
        this.saveMain(purchaseBiddingHead, purchaseContractTemplateItemList);
    }
    /**
     * Resets the head to look new: no id, number, creator or updater details, and no flow, with
     * audit status "0". All other fields keep the values copied from the VO.
     */
    public void builderHead(PurchaseContractTemplateHead purchaseBiddingHead){
        purchaseBiddingHead.setId(null);
        purchaseBiddingHead.setContractTemplateNumber(null);
        purchaseBiddingHead.setCreateBy(null);
        purchaseBiddingHead.setCreateTime(null);
        purchaseBiddingHead.setUpdateBy(null);
        purchaseBiddingHead.setUpdateTime(null);
        purchaseBiddingHead.setAuditStatus("0");
        purchaseBiddingHead.setFlowId(null);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        for (Serializable id : idList) {
            purchaseContractTemplateItemMapper.deleteByMainId(id.toString());
            purchaseContractTemplateHeadMapper.deleteById(id);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void upgradeVersion(PurchaseContractTemplateHead head) {
        //根据主键获取行信息
        final List<PurchaseContractTemplateItem> itemList = purchaseContractTemplateItemMapper.selectByMainId(head.getId());

        final PurchaseContractTemplateHeadHis headHis = new PurchaseContractTemplateHeadHis();
        BeanUtils.copyProperties(head,headHis);
        // Clears the id so the insert assigns the history head its own id; the live template id is
        // kept in templateId instead.
        headHis.setId(null);//id制空，采用mybatis插入获取
        headHis.setTemplateId(head.getId());
        //单头历史数据新增入库
        purchaseContractTemplateHeadHisMapper.insert(headHis);

        List<PurchaseContractTemplateItemHis> itemHisList = new ArrayList<PurchaseContractTemplateItemHis>();
        for (PurchaseContractTemplateItem item : itemList) {
            final PurchaseContractTemplateItemHis itemHis = new PurchaseContractTemplateItemHis();
            BeanUtils.copyProperties(item,itemHis);
            itemHis.setId(null);
            // Links each history item to the history head rather than to the live template.
            itemHis.setHeadId(headHis.getId());
            itemHisList.add(itemHis);
        }
        //单身历史数据新增
        if (!itemHisList.isEmpty()) {
            purchaseContractTemplateItemHisMapper.insertBatchSomeColumn(itemHisList);
        }

        String templateVersion = head.getTemplateVersion();
        // A blank version counts as 1, so the first upgrade writes "2", and "3" becomes "4". A
        // non-numeric value makes Integer.parseInt throw NumberFormatException, a
        // RuntimeException, before the head is updated.
        int version = StrUtil.isBlank(templateVersion) ? 1 : Integer.parseInt(templateVersion);
        version +=1;
        head.setTemplateVersion(version+"");
        // The upgraded head gets the AUDIT_NEW audit status, templateStatus "1" and an empty flow
        // id before it is written back.
        head.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        head.setTemplateStatus("1");
        head.setFlowId("");

        purchaseContractTemplateHeadMapper.updateById(head);
    }
}
