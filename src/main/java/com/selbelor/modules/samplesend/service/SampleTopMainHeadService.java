package com.selbelor.modules.samplesend.service;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.samplesend.entity.LogisticsCompany;
import com.selbelor.modules.samplesend.entity.SampleTopMainHead;
import com.selbelor.modules.samplesend.vo.SampleTopMainHeadVo;
import java.util.Date;
import java.util.List;

/**
 * @Description: 计数商品件数
 */
public interface SampleTopMainHeadService extends IService<SampleTopMainHead> {

    void add(String status ,SampleTopMainHead sampleTopMainHead);

    void edit(String status ,SampleTopMainHead sampleTopMainHead);

    void  submit(SampleTopMainHead sampleTopMainHead);

    void updateGoodsStock(SampleTopMainHead sampleTopMainHead);

    void updatePurchaserTalenSampleStatus(String status, SampleTopMainHead sampleTopMainHead);

    void setSubclass(String status,SampleTopMainHead sampleTopMainHead);

    void delete(String id);

    SampleTopMainHead queryById(String id);

    void sampleDelivery(String status,SampleTopMainHead sampleTopMainHead);

    SampleTopMainHead changeVo(SampleTopMainHeadVo sampleTopMainHeadVo);

    void submitAudit(SampleTopMainHead sampleTopMainHead);

    LogisticsCompany selectExpress(String expressNumber);

    void receiveGoods(String id);

    void deleteBatch(List<String> idList);

    /**
     * 来源单据编号为 sourceBillCode 的本账号寄样单置为已收货（单据状态3）
     */
    default void updateStatusByBillCode(String sourceBillCode) {
        // Updates every head of the current tenant with this source bill code, not just one. The
        // tenant filter leaves other accounts' heads untouched.
        update(Wrappers.<SampleTopMainHead>lambdaUpdate()
                .eq(SampleTopMainHead::getSourceBillCode, sourceBillCode)
                .eq(BaseEntity::getElsAccount, TenantContext.getTenant())
                .set(SampleTopMainHead::getBillStatus, "3")
                .set(BaseEntity::getUpdateBy, SysUtil.getLoginUser().getSubAccount())
                .set(BaseEntity::getUpdateTime, new Date()));
    }

    /**
     * 由来源单据生成的寄样单（单据编号与状态由来源单据给出），与达人合作单发样时相同：add("1", ...)
     */
    default void add(SampleTopMainHead sampleTopMainHead) {
        // Delegates with status "1". Callers that need another status call add(status, head)
        // directly.
        add("1", sampleTopMainHead);
    }
}
