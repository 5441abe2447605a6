package com.selbelor.modules.electronsign.contractlock.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.contractlock.entity.PurchaseClSeals;
import com.selbelor.modules.electronsign.contractlock.vo.ClCallback;
import com.selbelor.modules.electronsign.contractlock.vo.PurchaseClSealsVo;

import java.util.List;

/**
 * 契约锁印章管理（采购方）
 */
public interface PurchaseClSealsService extends IService<PurchaseClSeals> {

    /**
     * 新增
     */
    void add(PurchaseClSeals purchaseClSeals);

    /**
     * 编辑
     */
    void edit(PurchaseClSeals purchaseClSeals);

    /**
     * 根据id删除
     */
    void delete(String id);

    /**
     * 根据id批量删除
     */
    void deleteBatch(List<String> idList);

    /**
     * 推送印章到契约锁
     */
    void push(PurchaseClSeals purchaseClSeals);

    /**
     * 从契约锁刷新印章状态
     */
    void refresh();

    /**
     * 处理契约锁印章回调
     */
    void handleCallBack(ClCallback.Seals seals);

    /**
     * 查询印章详情（含印章图片与使用人）
     */
    PurchaseClSealsVo getByIdShow(String id);

    /**
     * 按印章id与契约锁公司id查询
     */
    PurchaseClSeals selectByRequestIdAndCompanyId(String sealId, String companyId);
}
