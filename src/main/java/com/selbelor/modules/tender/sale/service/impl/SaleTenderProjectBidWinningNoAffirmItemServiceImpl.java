/*
 * Provides create, update and delete for the supplier side's records of a winning bid that was not
 * affirmed, and builds a read view for one subpackage. queryBySubpackageId loads the current
 * tenant's record, copies it onto a view object and attaches files fetched over RPC by the
 * record's id. Unlike the affirm-item view, it adds no subpackage, quote, winner-amount or
 * price-opening data.
 */
package com.selbelor.modules.tender.sale.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectBidWinningNoAffirmItem;
import com.selbelor.modules.tender.sale.mapper.SaleTenderProjectBidWinningNoAffirmItemMapper;
import com.selbelor.modules.tender.sale.service.SaleTenderProjectBidWinningNoAffirmItemService;
import com.selbelor.modules.tender.sale.vo.SaleTenderProjectBidWinningNoAffirmItemVo;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @desc 销售方 中标未确认记录服务实现类
 *
 */
@Service
public class SaleTenderProjectBidWinningNoAffirmItemServiceImpl extends BaseServiceImpl<SaleTenderProjectBidWinningNoAffirmItemMapper, SaleTenderProjectBidWinningNoAffirmItem> implements SaleTenderProjectBidWinningNoAffirmItemService{

    @Override
    public void add(SaleTenderProjectBidWinningNoAffirmItem saleTenderProjectBidWinningNoAffirmItem){
        // Inserts through the base service save without further checks.
        save(saleTenderProjectBidWinningNoAffirmItem);
    }

    @Override
    public void edit(SaleTenderProjectBidWinningNoAffirmItem saleTenderProjectBidWinningNoAffirmItem){
        int count = baseMapper.updateById(saleTenderProjectBidWinningNoAffirmItem);
        // A zero row count means no row matched the entity's id; Assert.isTrue then throws
        // IllegalArgumentException with the translated refresh-and-resubmit message.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id){
        // Deletes by primary key with no row-count check, unlike edit.
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList){
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public SaleTenderProjectBidWinningNoAffirmItemVo queryBySubpackageId(String subpackageId) {
        SaleTenderProjectBidWinningNoAffirmItemVo noAffirmItemVo = new SaleTenderProjectBidWinningNoAffirmItemVo();
        // The lookup is scoped to the current tenant; when no record exists null is returned, so
        // callers must handle a missing view.
        SaleTenderProjectBidWinningNoAffirmItem saleTenderProjectBidWinningNoAffirmItem = baseMapper.selectBySubpackageId(subpackageId, TenantContext.getTenant());
        if (saleTenderProjectBidWinningNoAffirmItem == null) {
            return null;
        }
        // Copies every property the record shares by name with the view, nulls included; the
        // attachment list set next is fetched over RPC using the record's id.
        BeanUtils.copyProperties(saleTenderProjectBidWinningNoAffirmItem, noAffirmItemVo);
        List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(saleTenderProjectBidWinningNoAffirmItem.getId());
        noAffirmItemVo.setPurchaseAttachmentDTOList(purchaseAttachmentDTOList);
        return noAffirmItemVo;
    }
}
