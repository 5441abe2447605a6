package com.selbelor.modules.bidding.service;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.bidding.entity.BiddingSupplier;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.bidding.vo.BiddingEvaResultVO;
import com.selbelor.modules.bidding.vo.BiddingSupplierVO;
import com.selbelor.modules.bidding.vo.SupplierRelationFindResultVO;
import com.selbelor.modules.bidding.vo.TalkPriceSupplierVo;

import javax.servlet.http.HttpServletResponse;

import java.util.List;
import java.util.Map;

/**
 * Supplier rows of a bidding head, keyed by mainId; the methods here cover shortlisting,
 * publishing, risk checks and export for those suppliers.
 */
public interface BiddingSupplierService extends IService<BiddingSupplier> {

    /**
     * Returns the supplier rows whose main ID is mainId.
     */
    List<BiddingSupplier> selectByMainId(String mainId);

    /**
     * Confirms the bid for the given suppliers under mainId; saveConfirmBid is the companion that
     * persists them.
     */
    void confirmBid(String mainId,List<BiddingSupplierVO> biddingSupplierVOS);

    /**
     * 根据条件保存多条数据
     * @Description
     * @param mainId
     * @param biddingSupplierVOS
     */
    void saveConfirmBid( String mainId,List<BiddingSupplierVO> biddingSupplierVOS);

    /**
     * 查询入围供应商
     * @Description
     * @param mainId
     */
    List<BiddingSupplierVO> findConfirmBidList(String mainId, boolean isBidConfirm);

    /**
     * 批量删除
     * @Description
     * @param queryWrapper
     */
    void delete(Wrapper<BiddingSupplier> queryWrapper);

    /**
     * 	发布供应商
     * @Description
     * @param mainId
     */
    void publish(String mainId);

    /**
     * 手工创建报价
     * 
	 * @Description
	 * @param mainId
	 */
	void manualCreatePrce(String mainId);

    /**
     * 补充物料编码
     * 
	 * @Description
	 * @param purchaseBiddingItem
	 */
	void replenishMaterialNumber(PurchaseBiddingItem purchaseBiddingItem);

	/**
	 * 供应商风险关系查询
	 * @param supplierEntityMap 供应商业务主体集合，key-供应商id，value-供应商业务主体
	 * @return 关联供应商风险集合
	 */
    List<SupplierRelationFindResultVO> queryRiskRelationFind(Map<String, BiddingSupplier> supplierEntityMap);

    /**
     * 获取供应商画像量化分数
     * @param mainId
     * @return 等级对应的数量集合
     */
    Map<String, Integer> getSupplierPortraitCount(String mainId);

    /**
     * 导出确认投标导出
     * @param mainId
     * @param response
     */
    void exportConfirmBidXls(String mainId, PurchaseBiddingHead head, List<BiddingSupplierVO> findConfirmBidList, List<BiddingEvaResultVO> findEvaBidList, HttpServletResponse response);

    /**
     * 检查竞拍类型供应商权限
     * @Description
     * @param mainId
     */
    void checkPermission(String mainId);

    /**
     * 查询议价记录
     * @param mainId
     * @return
     */
    List<TalkPriceSupplierVo> queryTalkPriceRecord(String mainId);

}
